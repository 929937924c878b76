/*
 * Shows a help overlay on the ChangeAbility scene and hides it again. The overlay image is chosen
 * by language. clickedHelpStatus toggles it using the boo_help flag. The close button inside the
 * overlay is touchable only while the overlay is open, and closing it by either route resets the
 * flag.
 */
package com.game.wadachi.PixelStrategy.Design;

import com.game.wadachi.PixelStrategy.Engine.MultiSceneActivity;
import com.game.wadachi.PixelStrategy.My.MySound;
import com.game.wadachi.PixelStrategy.S;
import com.game.wadachi.PixelStrategy.Scene.ChangeAbility;
import com.game.wadachi.PixelStrategy.Scene.ControlScene;

import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

public class Help
{
    private MultiSceneActivity context;
    private ChangeAbility changeAbility;
    private Sprite help_status;
    private ButtonSprite help_status_close;
    /**
     * True while the overlay is shown; decides whether the next clickedHelpStatus opens or closes
     * it.
     */
    private boolean boo_help;
    private MySound mySound;

    public Help(ControlScene controlScene)
    {
        this.context = controlScene.getContext();
        this.changeAbility = controlScene.getChangeAbility();
        this.mySound = controlScene.getMySound();
        init();
    }

    private void init()
    {
        if(S.isJpn())
            help_status = context.getResourceUtil().getSprite("help_status_jpn.png");
        else
            help_status = context.getResourceUtil().getSprite("help_status_eng.png");
        help_status.setPosition(4,149);
        // Hidden and fully transparent at start, so the fade-in in openHelpStatus begins from
        // alpha 0.
        help_status.setVisible(false);
        help_status.setAlpha(0);

        // help statusを閉じるボタン
        help_status_close = context.getResourceUtil().getButtonSprite("plus_button_1.png", "plus_button_2.png");
        // The plus button, turned 45 degrees, serves as the close control.
        help_status_close.setRotation(45);
        help_status_close.setPosition(380, 5);
        help_status_close.setOnClickListener(new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                mySound.DECIDE.play();
                closeHelpStatus();
            }
        });
        // As a child, the button is drawn, hidden and positioned relative to help_status, so its
        // (380, 5) lies inside the overlay.
        help_status.attachChild(help_status_close);

        // 追加
        changeAbility.attachChild(help_status);
    }

    private void openHelpStatus()
    {
        help_status.setVisible(true);
        // Sets the z-index to the current child count and re-sorts, so the overlay draws after any
        // sibling with a lower z-index.
        help_status.setZIndex(changeAbility.getChildCount());
        changeAbility.sortChildren(true);
        help_status.registerEntityModifier(new FadeInModifier(0.5f));
        // Registered only on open and removed on close, so the button cannot be pressed while the
        // overlay is hidden.
        changeAbility.registerTouchArea(help_status_close);
        boo_help = true;
    }

    public void clickedHelpStatus()
    {
        if(boo_help)
        {
            closeHelpStatus();
        }else
        {
            openHelpStatus();
        }
    }

    private void closeHelpStatus()
    {
        // Closing hides at once with no fade; the next open fades in again.
        help_status.setVisible(false);
        changeAbility.unregisterTouchArea(help_status_close);
        boo_help = false;
    }
}
