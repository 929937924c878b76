/*
 * Loads the single background track that MainActivity sets the volume of and starts.
 */
package com.game.wadachi.PixelStrategy.My;

import android.content.Context;

import org.andengine.audio.music.Music;

public class MyMusic {
    private final Music music;

    public MyMusic(Context context) {
        music = new Music(context.getAssets(), "bgm.ogg");
    }

    public Music getPlayingMusic() {
        return music;
    }
}
