/*
 * Keeps the activity, the title scene, sound, music, font and save data it is handed, builds the
 * control, setting and others tables and the ability and help screens, and starts with only the
 * control table registered. Buttons whose listener is this scene are told apart by tag. Each click
 * plays DECIDE and then switches scene, swaps which table is registered, or lays a closable panel
 * over the paused others table. The getters let the tables and screens reach these shared objects
 * through this one scene.
 */
package com.game.wadachi.PixelStrategy.Scene;

import com.game.wadachi.PixelStrategy.Design.ControlTable;
import com.game.wadachi.PixelStrategy.Design.Help;
import com.game.wadachi.PixelStrategy.Design.OthersTable;
import com.game.wadachi.PixelStrategy.Design.SettingTable;
import com.game.wadachi.PixelStrategy.Engine.MultiSceneActivity;
import com.game.wadachi.PixelStrategy.My.MyFont;
import com.game.wadachi.PixelStrategy.My.MyMusic;
import com.game.wadachi.PixelStrategy.My.MySound;
import com.game.wadachi.PixelStrategy.Save.SaveData;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;

/**
 * The menu: the control table and the tables that take its place, and the ability screen. It
 * listens to the buttons of the control and others tables and tells them apart by tag.
 */
public class ControlScene extends Scene implements ButtonSprite.OnClickListener {
    private final MultiSceneActivity context;
    private final Scene title;
    private final MySound mySound;
    private final MyMusic myMusic;
    private final MyFont myFont;
    private final SaveData sv;
    private final ControlTable controlTable;
    private final SettingTable settingTable;
    private final OthersTable othersTable;
    private final ChangeAbility changeAbility;
    private final Help help;

    public ControlScene(MultiSceneActivity context, Scene title, MySound mySound, MyMusic myMusic, MyFont myFont,
                        SaveData sv) {
        this.context = context;
        this.title = title;
        this.mySound = mySound;
        this.myMusic = myMusic;
        this.myFont = myFont;
        this.sv = sv;
        controlTable = new ControlTable(this);
        settingTable = new SettingTable(this);
        othersTable = new OthersTable(this);
        // Help takes the ability screen from here, so it is built after it.
        changeAbility = new ChangeAbility(this);
        help = new Help(this);
        // Only the control table starts registered; the setting and others tables wait for tags 10
        // and 11.
        controlTable.register();
    }

    @Override
    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        mySound.DECIDE.play();
        // A tag with no case only plays the sound.
        switch (pButtonSprite.getTag()) {
            case 8:
                // A new BattleScene is built for each tap rather than reused.
                context.getEngine().setScene(new BattleScene(this));
                break;
            case 9:
                context.getEngine().setScene(changeAbility);
                break;
            case 10:
                // The control table is taken off before the other table goes on; tags 12 and 15
                // reverse this swap for the others table.
                controlTable.unregister();
                settingTable.register();
                break;
            case 11:
                controlTable.unregister();
                othersTable.register();
                break;
            case 13:
            case 14:
                // 排行或制作人员面板盖在表上，点击关闭
                othersTable.pause();
                // Both states of the panel use the same picture, so it does not change when
                // pressed, and tag 16 routes its own click back here to close it.
                ButtonSprite panel = pButtonSprite.getTag() == 13
                        ? context.getResourceUtil().getButtonSprite("ranking.png", "ranking.png")
                        : context.getResourceUtil().getButtonSprite("credits.png", "credits.png");
                panel.setPosition(39, 389);
                panel.setTag(16);
                panel.setOnClickListener(this);
                attachChild(panel);
                registerTouchArea(panel);
                break;
            case 16:
                // The panel was both attached and registered as a touch area, so it leaves both,
                // and the paused others table is resumed only once the panel is gone.
                pButtonSprite.detachSelf();
                unregisterTouchArea(pButtonSprite);
                othersTable.resume();
                break;
            case 12:
                context.getEngine().setScene(title);
                // the others table closes on the way to the title as on back
            case 15:
                othersTable.unregister();
                controlTable.register();
                break;
        }
    }

    public MultiSceneActivity getContext() {
        return context;
    }

    public Scene getScene() {
        return this;
    }

    public ChangeAbility getChangeAbility() {
        return changeAbility;
    }

    public Help getHelp() {
        return help;
    }

    public MySound getMySound() {
        return mySound;
    }

    public MyMusic getMyMusic() {
        return myMusic;
    }

    public MyFont getMyFont() {
        return myFont;
    }

    public SaveData getSv() {
        return sv;
    }

    public ControlTable getControlTable() {
        return controlTable;
    }
}
