package com.game.wadachi.PixelStrategy.My;

import com.game.wadachi.PixelStrategy.Engine.ResourceUtil;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * The shown effects of attacks and skills: sheets of 8 x 8 tiles, by type 0 (blows), 1 (shots),
 * 2 (special skills) and 3 (the devil's, loaded by devilLoad).
 */
public class MyEffect {
    private final ResourceUtil resourceUtil;
    private final TextureRegion[] sheets = new TextureRegion[4];

    public MyEffect(ResourceUtil resourceUtil) {
        this.resourceUtil = resourceUtil;
        for (int i = 0; i < 3; i++)
            sheets[i] = resourceUtil.getTextureRegion("effect_" + i + ".png");
    }

    public void devilLoad() {
        sheets[3] = resourceUtil.getTextureRegion("effect_devil.png");
    }

    /** Shows tile index of sheet type over the target for half a second. */
    public void show(int type, int index, AnimatedSprite target) {
        final AnimatedSprite effect = resourceUtil.getAnimatedSprite(sheets[type], 8, 8);
        effect.setCurrentTileIndex(index);
        effect.setPosition(target.getX(), target.getY());
        target.getParent().attachChild(effect);
        effect.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                effect.detachSelf();
            }
        }));
    }
}
