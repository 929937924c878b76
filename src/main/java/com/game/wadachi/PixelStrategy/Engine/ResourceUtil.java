/*
 * Turns asset file names into AndEngine texture regions and sprites for the activity it holds.
 * Each call loads a new region, and sprites start at (0, 0) for the caller to place.
 */
package com.game.wadachi.PixelStrategy.Engine;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Builds sprites from pictures under assets/.
 */
public class ResourceUtil {
    private final MultiSceneActivity context;

    public ResourceUtil(MultiSceneActivity context) {
        this.context = context;
    }

    public TextureRegion getTextureRegion(String file) {
        return new TextureRegion(context.getAssets(), file);
    }

    public Sprite getSprite(String file) {
        return new Sprite(0, 0, getTextureRegion(file), context.getVertexBufferObjectManager());
    }

    public ButtonSprite getButtonSprite(String normal, String pressed) {
        return new ButtonSprite(0, 0, getTextureRegion(normal), getTextureRegion(pressed),
                context.getVertexBufferObjectManager());
    }

    /**
     * The sheet is cut into columns x rows tiles: units use 3 x 4 and effects 8 x 8.
     */
    public AnimatedSprite getAnimatedSprite(TextureRegion sheet, int columns, int rows) {
        return new AnimatedSprite(0, 0, sheet, columns, rows, context.getVertexBufferObjectManager());
    }
}
