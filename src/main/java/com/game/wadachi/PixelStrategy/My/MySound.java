/*
 * Loads the sound effects from assets. DEVIL stays null until devilLoad, which copies DECIDE's
 * volume so a late load matches the saved setting.
 */
package com.game.wadachi.PixelStrategy.My;

import android.content.Context;

import org.andengine.audio.sound.Sound;

/**
 * The game's sounds; the devil's is loaded only for a battle with it.
 */
public class MySound {
    public final Sound DECIDE, RUN;
    public Sound DEVIL;
    private final Context context;

    public MySound(Context context) {
        this.context = context;
        DECIDE = new Sound(context.getAssets(), "decide.ogg");
        RUN = new Sound(context.getAssets(), "run.ogg");
    }

    public void devilLoad() {
        DEVIL = new Sound(context.getAssets(), "devil.ogg");
        DEVIL.setVolume(DECIDE.getVolume());
    }

    public void setVolume(float volume) {
        // Skips DEVIL while it is still null.
        for (Sound sound : new Sound[]{DECIDE, RUN, DEVIL})
            if (sound != null)
                sound.setVolume(volume);
    }
}
