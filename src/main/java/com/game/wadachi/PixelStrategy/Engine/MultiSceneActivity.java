package com.game.wadachi.PixelStrategy.Engine;

import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * An activity whose engine shows one of several scenes, with the builder of their sprites.
 */
public abstract class MultiSceneActivity extends SimpleBaseGameActivity {
    private final ResourceUtil resourceUtil = new ResourceUtil(this);

    public ResourceUtil getResourceUtil() {
        return resourceUtil;
    }
}
