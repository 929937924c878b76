/*
 * Builds the ability screen from the control scene's resources: a background picture, a help
 * button at (20, 40) and a back button at (340, 40), both answered by this scene. Every click
 * plays the DECIDE sound; the help button hands off to the control scene's Help, and any other
 * button sets the engine back to the control scene.
 */
package com.game.wadachi.PixelStrategy.Scene;

import com.game.wadachi.PixelStrategy.Engine.ResourceUtil;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;

/**
 * The ability screen, with a help button and a button back to the control scene.
 */
public class ChangeAbility extends Scene implements ButtonSprite.OnClickListener {
    private final ControlScene controlScene;
    private final ButtonSprite help;

    public ChangeAbility(ControlScene controlScene) {
        this.controlScene = controlScene;
        // The control scene must already hold its activity here, since every picture is fetched
        // through it.
        ResourceUtil resourceUtil = controlScene.getContext().getResourceUtil();
        attachChild(resourceUtil.getSprite("ability.png"));
        help = resourceUtil.getButtonSprite("help_button_1.png", "help_button_2.png");
        help.setPosition(20, 40);
        ButtonSprite back = resourceUtil.getButtonSprite("back_button_1.png", "back_button_2.png");
        back.setPosition(340, 40);
        for (ButtonSprite button : new ButtonSprite[]{help, back}) {
            button.setOnClickListener(this);
            attachChild(button);
            registerTouchArea(button);
        }
    }

    @Override
    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        controlScene.getMySound().DECIDE.play();
        if (pButtonSprite == help)
            controlScene.getHelp().clickedHelpStatus();
        else
            controlScene.getContext().getEngine().setScene(controlScene);
    }
}
