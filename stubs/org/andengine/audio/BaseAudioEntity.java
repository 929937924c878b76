/* Stand-in for AndEngine: a sound or music loaded from the app's assets (a missing file fails),
 * with its volume and whether it plays; no sound comes out. */
package org.andengine.audio;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.UncheckedIOException;

public class BaseAudioEntity {
    private float volume = 1;
    private boolean playing;

    public BaseAudioEntity(AssetManager pAssetManager, String pAssetPath) {
        try {
            pAssetManager.open(pAssetPath).close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float pVolume) {
        volume = pVolume;
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
