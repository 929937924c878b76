/*
 * Makes and shows floating words over a unit. generateStream builds a Text from an enum constant's
 * name, and throwStream attaches it to a sprite and fades it out over 1.5 seconds.
 */
package com.game.wadachi.PixelStrategy;

import com.game.wadachi.PixelStrategy.My.MyFont;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

/**
 * Floating words over units.
 */
public class RunStream {
    public enum Special {
        paralyzed
    }

    private final MyFont myFont;
    private final VertexBufferObjectManager vbom;

    public RunStream(MyFont myFont, VertexBufferObjectManager vbom) {
        this.myFont = myFont;
        this.vbom = vbom;
    }

    public Text generateStream(Special special) {
        // (0, -32) is relative to the sprite once attached, placing the text above its top.
        return new Text(0, -32, myFont.tableFont1, special.name(), vbom);
    }

    // 文字在单位上方淡出后移除
    public void throwStream(AnimatedSprite sp, final Text text) {
        // As a child of the sprite, the text moves with the unit while it fades.
        sp.attachChild(text);
        text.registerEntityModifier(new FadeOutModifier(1.5f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                // Detached when the fade ends, so repeated calls don't pile spent texts on the
                // sprite.
                text.detachSelf();
            }
        }));
    }
}
