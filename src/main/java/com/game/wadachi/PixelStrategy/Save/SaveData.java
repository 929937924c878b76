package com.game.wadachi.PixelStrategy.Save;

/**
 * What the game keeps on the device: the volumes, 0 to 10.
 */
public class SaveData {
    private int volume_music, volume_sound;

    public int getVolume_music() {
        return volume_music;
    }

    public void setVolume_music(int volume_music) {
        this.volume_music = volume_music;
    }

    public int getVolume_sound() {
        return volume_sound;
    }

    public void setVolume_sound(int volume_sound) {
        this.volume_sound = volume_sound;
    }
}
