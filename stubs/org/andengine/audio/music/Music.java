/* Stand-in for AndEngine: a piece of music. */
package org.andengine.audio.music;

import android.content.res.AssetManager;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
    public Music(AssetManager pAssetManager, String pAssetPath) {
        super(pAssetManager, pAssetPath);
    }
}
