/*
 * Reads and writes the two volume settings in a private preferences file; each getInstance makes a
 * new wrapper over the same file.
 */
package com.game.wadachi.PixelStrategy.Save;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps SaveData in the app's preferences; both volumes start at 5.
 */
public class Hozon {
    private final SharedPreferences preferences;

    private Hozon(Context context) {
        preferences = context.getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    public static Hozon getInstance(Context context) {
        return new Hozon(context);
    }

    public SaveData getSaveData() {
        SaveData sv = new SaveData();
        sv.setVolume_music(preferences.getInt("volume_music", 5));
        sv.setVolume_sound(preferences.getInt("volume_sound", 5));
        return sv;
    }

    public void setSaveData(SaveData sv) {
        // Both values go in one edit; apply writes it in the background.
        preferences.edit().putInt("volume_music", sv.getVolume_music())
                .putInt("volume_sound", sv.getVolume_sound()).apply();
    }
}
