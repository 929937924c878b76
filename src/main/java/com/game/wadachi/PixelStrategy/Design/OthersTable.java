/*
 * Builds a panel of four language-dependent buttons (title, credits, ranking, back) that starts
 * invisible on the scene. Every button reports its clicks to ControlScene, and the buttons are
 * told apart by tag. register shows the panel, animates the buttons in and enables their touch
 * areas. unregister fades the buttons out, disables touch at once and hides the panel when the
 * fade ends. pause and resume only remove or re-add the touch areas and leave the visuals as they
 * are.
 */
package com.game.wadachi.PixelStrategy.Design;

import com.game.wadachi.PixelStrategy.Engine.MultiSceneActivity;
import com.game.wadachi.PixelStrategy.S;
import com.game.wadachi.PixelStrategy.Scene.ControlScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

public class OthersTable
{
    private Scene mScene;
    private MultiSceneActivity context;

    private Sprite table;

    /**
     * All four buttons are children of table, so their positions are relative to it and they hide
     * with it.
     */
    private ButtonSprite titleButton, creditsButton, rankingButton, backButton;

    private ControlScene controlScene;


    public OthersTable(ControlScene controlScene)
    {
        this.mScene = controlScene.getScene();
        this.context = controlScene.getContext();
        this.controlScene = controlScene;
        init();
    }

    private void loadForJpn()
    {
        titleButton = context.getResourceUtil().getButtonSprite("top_title_1.png", "top_title_2.png");
        creditsButton = context.getResourceUtil().getButtonSprite("top_credits_1.png", "top_credits_2.png");
        rankingButton = context.getResourceUtil().getButtonSprite("top_ranking_1.png", "top_ranking_2.png");
        backButton = context.getResourceUtil().getButtonSprite("top_back_1.png", "top_back_2.png");
    }
    private void loadForEng()
    {
        titleButton = context.getResourceUtil().getButtonSprite("top_title_eng_1.png", "top_title_eng_2.png");
        creditsButton = context.getResourceUtil().getButtonSprite("top_credits_eng_1.png", "top_credits_eng_2.png");
        rankingButton = context.getResourceUtil().getButtonSprite("top_ranking_eng_1.png", "top_ranking_eng_2.png");
        backButton = context.getResourceUtil().getButtonSprite("top_back_eng_1.png", "top_back_eng_2.png");

    }

    private void init()
    {
        // table
        table = context.getResourceUtil().getSprite("control_table.png");
        table.setPosition(39, 389);
        table.setAlpha(0f); // 透明
        table.setVisible(false);
        mScene.attachChild(table);

        // The two loaders differ only in image names; each sets all four buttons, so the code
        // below never sees a null button.
        if(S.isJpn())
            loadForJpn();
        else
            loadForEng();

        titleButton.setPosition(11, 50);
        // Tags 12 to 15 are what the shared ControlScene listener can use to tell the four buttons
        // apart.
        titleButton.setTag(12);
        // Each button starts at alpha 0 so its fade-in in register has something to rise from.
        titleButton.setAlpha(0f);
        table.attachChild(titleButton);
        titleButton.setOnClickListener(controlScene);

        creditsButton.setPosition(141,50);
        creditsButton.setTag(14);
        table.attachChild(creditsButton);
        creditsButton.setAlpha(0f);
        creditsButton.setOnClickListener(controlScene);

        rankingButton.setPosition(271,50);
        rankingButton.setTag(13);
        table.attachChild(rankingButton);
        rankingButton.setAlpha(0f);
        rankingButton.setOnClickListener(controlScene);

        backButton.setPosition(141, 185);
        backButton.setTag(15);
        table.attachChild(backButton);
        backButton.setAlpha(0f);
        backButton.setOnClickListener(controlScene);
    }

    /**
     * Removes touch without any animation or visibility change; resume re-adds the same four
     * areas.
     */
    public void pause()
    {
        mScene.unregisterTouchArea(titleButton);
        mScene.unregisterTouchArea(creditsButton);
        mScene.unregisterTouchArea(rankingButton);
        mScene.unregisterTouchArea(backButton);
    }

    public void resume()
    {
        mScene.registerTouchArea(titleButton);
        mScene.registerTouchArea(creditsButton);
        mScene.registerTouchArea(rankingButton);
        mScene.registerTouchArea(backButton);
    }

    public void register()
    {
        // The table appears at once, and the buttons on it then fade in over 0.5 s.
        table.setVisible(true);

        // titleButton spins a full turn one way and rankingButton the other, each over the same
        // 0.5 s as its fade.
        titleButton.registerEntityModifier(
                new ParallelEntityModifier(new RotationByModifier(0.5f, -360), new FadeInModifier(0.5f))
        );
        creditsButton.registerEntityModifier(
                new FadeInModifier(0.5f)
        );
        rankingButton.registerEntityModifier(
                new ParallelEntityModifier(new RotationByModifier(0.5f, 360), new FadeInModifier(0.5f))
        );
        backButton.registerEntityModifier(
                new FadeInModifier(0.5f)
        );

        // Touch is enabled immediately, so the buttons can be pressed while they are still fading
        // and spinning in.
        mScene.registerTouchArea(titleButton);
        mScene.registerTouchArea(creditsButton);
        mScene.registerTouchArea(rankingButton);
        mScene.registerTouchArea(backButton);
    }

    public void unregister()
    {
        titleButton.registerEntityModifier(
                new FadeOutModifier(0.2f)
        );
        creditsButton.registerEntityModifier(
                new FadeOutModifier(0.2f)
        );
        rankingButton.registerEntityModifier(
                new FadeOutModifier(0.2f)
        );
        // All four fades last 0.2 s, so backButton's end stands for all of them; only then is the
        // table hidden.
        backButton.registerEntityModifier(
                new FadeOutModifier(0.2f, new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        table.setVisible(false);
                    }
                })
        );

        // Touch is removed at once rather than after the 0.2 s fade, so the fading buttons can no
        // longer be pressed.
        mScene.unregisterTouchArea(titleButton);
        mScene.unregisterTouchArea(creditsButton);
        mScene.unregisterTouchArea(rankingButton);
        mScene.unregisterTouchArea(backButton);
    }
}
