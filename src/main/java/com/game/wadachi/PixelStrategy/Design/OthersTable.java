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

/**
 * Top-menu table with four buttons that fade in and out over the control scene.
 */
public class OthersTable
{
    private Scene mScene;
    private MultiSceneActivity context;

    private Sprite table;

    private ButtonSprite sp1, sp2, sp3, sp5;

    private ControlScene controlScene;


    public OthersTable(ControlScene controlScene)
    {
        this.mScene = controlScene.getScene();
        this.context = controlScene.getContext();
        this.controlScene = controlScene;
        init();
    }

    /**
     * Both loaders must set all four buttons, since init uses them without checks.
     */
    private void loadForJpn()
    {
        sp1 = context.getResourceUtil().getButtonSprite("top_title_1.png", "top_title_2.png");
        sp2 = context.getResourceUtil().getButtonSprite("top_credits_1.png", "top_credits_2.png");
        sp3 = context.getResourceUtil().getButtonSprite("top_ranking_1.png", "top_ranking_2.png");
        sp5 = context.getResourceUtil().getButtonSprite("top_back_1.png", "top_back_2.png");
    }
    private void loadForEng()
    {
        sp1 = context.getResourceUtil().getButtonSprite("top_title_eng_1.png", "top_title_eng_2.png");
        sp2 = context.getResourceUtil().getButtonSprite("top_credits_eng_1.png", "top_credits_eng_2.png");
        sp3 = context.getResourceUtil().getButtonSprite("top_ranking_eng_1.png", "top_ranking_eng_2.png");
        sp5 = context.getResourceUtil().getButtonSprite("top_back_eng_1.png", "top_back_eng_2.png");

    }

    private void init()
    {
        // table
        table = context.getResourceUtil().getSprite("control_table.png");
        // Shares control_table.png and its spot (39, 389) with the settings table, which slides
        // into the same place.
        table.setPosition(39, 389);
        // The table's alpha is never raised here, so only its buttons ever show.
        table.setAlpha(0f); // 透明
        table.setVisible(false);
        mScene.attachChild(table);

        if(S.isJpn())
            loadForJpn();
        else
            loadForEng();

        // 1
        sp1.setPosition(11, 50);
        // All four buttons share controlScene as listener, so these tags are all that tells them
        // apart here and must stay in step with it.
        sp1.setTag(12);
        sp1.setAlpha(0f);
        table.attachChild(sp1);
        sp1.setOnClickListener(controlScene);

        // 2
        sp2.setPosition(141,50);
        sp2.setTag(14);
        table.attachChild(sp2);
        sp2.setAlpha(0f);
        sp2.setOnClickListener(controlScene);

        // 3
        sp3.setPosition(271,50);
        sp3.setTag(13);
        table.attachChild(sp3);
        sp3.setAlpha(0f);
        sp3.setOnClickListener(controlScene);

        // 5
        sp5.setPosition(141, 185);
        sp5.setTag(15);
        table.attachChild(sp5);
        sp5.setAlpha(0f);
        sp5.setOnClickListener(controlScene);
    }

    /**
     * Stops touches without hiding or animating, for when another panel covers this one; resume
     * restores them.
     */
    public void pause()
    {
        mScene.unregisterTouchArea(sp1);
        mScene.unregisterTouchArea(sp2);
        mScene.unregisterTouchArea(sp3);
        mScene.unregisterTouchArea(sp5);
    }

    /**
     * Assumes the table is currently shown.
     */
    public void resume()
    {
        mScene.registerTouchArea(sp1);
        mScene.registerTouchArea(sp2);
        mScene.registerTouchArea(sp3);
        mScene.registerTouchArea(sp5);
    }

    public void register()
    {
        table.setVisible(true);

        // sp1 spins a full turn one way and sp3 the other, each over the same 0.5 s as its fade.
        sp1.registerEntityModifier(
                new ParallelEntityModifier(new RotationByModifier(0.5f, -360), new FadeInModifier(0.5f))
        );
        sp2.registerEntityModifier(
                new FadeInModifier(0.5f)
        );
        sp3.registerEntityModifier(
                new ParallelEntityModifier(new RotationByModifier(0.5f, 360), new FadeInModifier(0.5f))
        );
        sp5.registerEntityModifier(
                new FadeInModifier(0.5f)
        );

        mScene.registerTouchArea(sp1);
        mScene.registerTouchArea(sp2);
        mScene.registerTouchArea(sp3);
        mScene.registerTouchArea(sp5);
    }

    /**
     * Touch areas go at once, so the buttons cannot be clicked while they fade.
     */
    public void unregister()
    {
        sp1.registerEntityModifier(
                new FadeOutModifier(0.2f)
        );
        sp2.registerEntityModifier(
                new FadeOutModifier(0.2f)
        );
        sp3.registerEntityModifier(
                new FadeOutModifier(0.2f)
        );
        // All four fades last 0.2 s, so sp5's end stands for all of them; only then is the table
        // hidden.
        sp5.registerEntityModifier(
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

        mScene.unregisterTouchArea(sp1);
        mScene.unregisterTouchArea(sp2);
        mScene.unregisterTouchArea(sp3);
        mScene.unregisterTouchArea(sp5);
    }
}
