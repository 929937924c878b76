/*
 * Sets up a 480 x 800 engine, loads sounds, music, the font and the saved volumes, and shows a
 * title scene that a touch leaves for the control scene. AndEngine calls onCreateResources before
 * onCreateScene, so the loaded objects exist when the control scene receives them.
 */
package com.game.wadachi.PixelStrategy;

import com.game.wadachi.PixelStrategy.Engine.MultiSceneActivity;
import com.game.wadachi.PixelStrategy.My.MyFont;
import com.game.wadachi.PixelStrategy.My.MyMusic;
import com.game.wadachi.PixelStrategy.My.MySound;
import com.game.wadachi.PixelStrategy.Save.Hozon;
import com.game.wadachi.PixelStrategy.Save.SaveData;
import com.game.wadachi.PixelStrategy.Scene.ControlScene;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * The app's start: loads sounds, music and fonts, applies the saved volumes and shows the title
 * screen, which a touch leaves for the control scene.
 */
public class MainActivity extends MultiSceneActivity {
    private MySound mySound;
    private MyMusic myMusic;
    private MyFont myFont;
    private SaveData sv;
    private ControlScene controlScene;

    @Override
    protected EngineOptions onCreateEngineOptions() {
        return new EngineOptions(480, 800);
    }

    @Override
    protected void onCreateResources() {
        mySound = new MySound(this);
        myMusic = new MyMusic(this);
        myFont = new MyFont();
        sv = Hozon.getInstance(this).getSaveData();
        // 按存档设定音量
        myMusic.getPlayingMusic().setVolume((float) sv.getVolume_music() / 10);
        // Set before DEVIL is loaded; MySound.devilLoad copies this volume from DECIDE.
        mySound.setVolume((float) sv.getVolume_sound() / 10);
        myMusic.getPlayingMusic().play();
    }

    @Override
    protected Scene onCreateScene() {
        Scene title = new Scene() {
            @Override
            public boolean onAreaTouched(float pTouchAreaLocalX, float pTouchAreaLocalY) {
                mySound.DECIDE.play();
                // The field is read at touch time, by which point onCreateScene has built it.
                getEngine().setScene(controlScene);
                return true;
            }
        };
        title.attachChild(getResourceUtil().getSprite("title.png"));
        controlScene = new ControlScene(this, title, mySound, myMusic, myFont, sv);
        return title;
    }
}
