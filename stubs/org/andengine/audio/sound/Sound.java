/* Stand-in for AndEngine: a short sound. */
package org.andengine.audio.sound;

import android.content.res.AssetManager;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
    public Sound(AssetManager pAssetManager, String pAssetPath) {
        super(pAssetManager, pAssetPath);
    }
}
