/*
 * Builds the main menu panel of four buttons on one sprite and switches it on and off. The
 * constructor attaches it hidden and sends each button's clicks to the control scene. register
 * shows it and makes its buttons touchable, and unregister hides it and drops their touch areas.
 */
package com.game.wadachi.PixelStrategy.Design;

import com.game.wadachi.PixelStrategy.Engine.MultiSceneActivity;
import com.game.wadachi.PixelStrategy.Scene.ControlScene;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

/**
 * The main menu table: battle, ability, setting and others. It hides while another table takes
 * its place.
 */
public class ControlTable
{
    private Scene mScene;
    private Sprite table;
    private ButtonSprite[] buttons = new ButtonSprite[4];

    public ControlTable(ControlScene controlScene)
    {
        this.mScene = controlScene.getScene();
        MultiSceneActivity context = controlScene.getContext();
        table = context.getResourceUtil().getSprite("control_table.png");
        table.setPosition(39, 389);
        table.setVisible(false);
        mScene.attachChild(table);

        String[] names = {"battle", "ability", "setting", "others"};
        // Offsets inside the table, in the order of names: three in a row, the fourth centred
        // below.
        float[][] places = {{11, 50}, {141, 50}, {271, 50}, {141, 185}};
        for(int i=0; i<buttons.length; i++)
        {
            // Each button's normal and pressed pictures are named control_<name>_1 and _2.
            buttons[i] = context.getResourceUtil().getButtonSprite("control_" + names[i] + "_1.png",
                    "control_" + names[i] + "_2.png");
            // Relative to the table, since the buttons are its children.
            buttons[i].setPosition(places[i][0], places[i][1]);
            // Tags 8 to 11, told apart by controlScene like those of the others table.
            buttons[i].setTag(8 + i);
            buttons[i].setOnClickListener(controlScene);
            table.attachChild(buttons[i]);
        }
    }

    public void register()
    {
        table.setVisible(true);
        // Touch areas live on the scene, not the table, so hiding the table does not remove them;
        // unregister does.
        for(ButtonSprite button : buttons)
            mScene.registerTouchArea(button);
    }

    public void unregister()
    {
        table.setVisible(false);
        for(ButtonSprite button : buttons)
            mScene.unregisterTouchArea(button);
    }
}
