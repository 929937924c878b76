/*
 * Provides a settings panel for music and sound volume. Each volume is an integer level from 0 to
 * 10, read from SaveData, and shown as ten segment sprites. The plus and minus buttons step a
 * level, apply level / 10 to the playing music or to MySound, and light or dim one segment.
 * register slides the panel from x 519 to 39 and enables touch. OK saves the levels only if a
 * button was pressed, then slides the panel back and re-registers the control table from
 * controlScene.
 */
package com.game.wadachi.PixelStrategy.Design;

import com.game.wadachi.PixelStrategy.Engine.MultiSceneActivity;
import com.game.wadachi.PixelStrategy.My.MyFont;
import com.game.wadachi.PixelStrategy.My.MyMusic;
import com.game.wadachi.PixelStrategy.My.MySound;
import com.game.wadachi.PixelStrategy.Save.Hozon;
import com.game.wadachi.PixelStrategy.Save.SaveData;
import com.game.wadachi.PixelStrategy.Scene.ControlScene;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBackOut;

public class SettingTable
{
    /**
     * Levels 0 to 10; the first level segments are lit, and the applied volume is level / 10.
     */
    private int music_volume, sound_volume;

    private Scene mScene;
    private MultiSceneActivity context;

    private MyFont myFont;
    private MyMusic myMusic;
    private MySound mySound;

    private Sprite table;

    private ButtonSprite minus_music, minus_sound, plus_music, plus_sound, ok;

    /**
     * Segment i is lit (alpha 1) when i is below the level and dimmed (alpha 0.3) otherwise.
     */
    private Sprite[] music_volume_sprites, sound_volume_sprites;

    private ControlScene controlScene;

    // データ保存用
    private SaveData sv;
    /**
     * Set by any plus or minus press, even one at a limit; it decides whether OK writes the save
     * data.
     */
    private boolean changed;


    public SettingTable(ControlScene controlScene)
    {
        this.mScene = controlScene.getScene();
        this.context = controlScene.getContext();
        this.myFont = controlScene.getMyFont();
        this.myMusic = controlScene.getMyMusic();
        this.mySound = controlScene.getMySound();
        this.controlScene = controlScene;
        sv = controlScene.getSv();
        init();
    }


    private void init()
    {
        // table
        table = context.getResourceUtil().getSprite("control_table.png");
        // x 519 is the rest position; register and unregister move the panel between this and 39.
        table.setPosition(519, 389);
        mScene.attachChild(table);

        Text music_text = new Text(0, 0, myFont.tableFont1, "MUSIC", context.getVertexBufferObjectManager());
        // Centres the label on x 201 of the table: a text 80 wide is placed at 190 - 40 + 11 =
        // 161.
        music_text.setPosition(190 - music_text.getWidth()/2 + 11, 40);
        table.attachChild(music_text);

        music_volume_sprites = new Sprite[10];
        for(int i=0; i<music_volume_sprites.length; i++)
        {
            music_volume_sprites[i] = context.getResourceUtil().getSprite("volume_sprite.png");
            if(i == 0)
                music_volume_sprites[i].setPosition(103.5f, 90);
            else
                music_volume_sprites[i].setPosition(music_volume_sprites[i - 1].getX() + 20, 90);
            music_volume_sprites[i].setAlpha(0.3f);
            table.attachChild(music_volume_sprites[i]);
        }

        minus_music = context.getResourceUtil().getButtonSprite("minus_button_1.png",
                "minus_button_2.png");
        minus_music.setPosition(21, 60);
        table.attachChild(minus_music);
        plus_music = context.getResourceUtil().getButtonSprite("plus_button_1.png",
                "plus_button_2.png");
        plus_music.setPosition(301, 60);
        table.attachChild(plus_music);

        Text sound_text = new Text(0, 0, myFont.tableFont1, "SOUND", context.getVertexBufferObjectManager());
        sound_text.setPosition(190 - sound_text.getWidth()/2 +11 , 140);
        table.attachChild(sound_text);

        sound_volume_sprites = new Sprite[10];
        for(int i=0; i<sound_volume_sprites.length; i++)
        {
            sound_volume_sprites[i] = context.getResourceUtil().getSprite("volume_sprite.png");
            if(i == 0)
                sound_volume_sprites[i].setPosition(103.5f, 190);
            else
                sound_volume_sprites[i].setPosition(sound_volume_sprites[i - 1].getX() + 20, 190);
            sound_volume_sprites[i].setAlpha(0.3f);
            table.attachChild(sound_volume_sprites[i]);
        }

        minus_sound = context.getResourceUtil().getButtonSprite("minus_button_1.png",
                "minus_button_2.png");
        minus_sound.setPosition(21,160);
        table.attachChild(minus_sound);
        plus_sound = context.getResourceUtil().getButtonSprite("plus_button_1.png",
                "plus_button_2.png");
        plus_sound.setPosition(301, 160);
        table.attachChild(plus_sound);


        ok = context.getResourceUtil().getButtonSprite("setting_ok_1.png", "setting_ok_2.png");
        ok.setPosition(90,250);
        table.attachChild(ok);

        volumeInitialize();

        onClick();
    }


    private void onClick()
    {
        minus_music.setOnClickListener(new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                changed = true;
                mySound.DECIDE.play();
                // The lower stop is judged by the playing music's real volume, not by
                // music_volume.
                if(myMusic.getPlayingMusic().getVolume() <= 0f)
                {

                } else {
                    // Example: level 3 becomes 2, the volume is set to 0.2, and segment 2 is
                    // dimmed, leaving segments 0 and 1 lit.
                    music_volume--;
                    // Clamps at 0; the volume becomes exactly 0 and segment 0 is dimmed.
                    if (music_volume <= 0) {
                        music_volume = 0;
                        myMusic.getPlayingMusic().setVolume(0f);
                        music_volume_sprites[0].setAlpha(0.3f);
                    } else {
                        myMusic.getPlayingMusic().setVolume((float) music_volume / 10);
                        music_volume_sprites[music_volume].setAlpha(0.3f);
                    }
                }
            }
        });
        plus_music.setOnClickListener(new ButtonSprite.OnClickListener()
        {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                changed = true;
                mySound.DECIDE.play();
                // The upper stop is judged by the playing music's volume reaching 1.
                if(myMusic.getPlayingMusic().getVolume() >= 1)
                {
                } else {
                    // Example: level 2 becomes 3, the volume is set to 0.3, and segment 2 (index
                    // level - 1) is lit.
                    music_volume++;
                    // Clamps at 10; the volume becomes exactly 1 and the last segment, 9, is lit.
                    if (music_volume >= 10) {
                        music_volume = 10;
                        myMusic.getPlayingMusic().setVolume(1f);
                        music_volume_sprites[9].setAlpha(1f);
                    } else {
                        myMusic.getPlayingMusic().setVolume((float) music_volume / 10);
                        music_volume_sprites[music_volume - 1].setAlpha(1f);
                    }
                }
            }
        });

        minus_sound.setOnClickListener(new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                changed = true;
                // Sound limits are checked on DECIDE's volume. The click sound plays after each
                // change, so it is heard at the new level; at 0 it is silent.
                if (mySound.DECIDE.getVolume() <= 0f)
                {
                    mySound.DECIDE.play();
                } else {
                    sound_volume--;
                    if (sound_volume <= 0) {
                        sound_volume = 0;
                        mySound.setVolume(0f);
                        sound_volume_sprites[0].setAlpha(0.3f);
                        mySound.DECIDE.play();
                    } else {
                        // Same stepping as the music minus, but applied through mySound.setVolume;
                        // for example, level 5 becomes 4, giving volume 0.4 and dimming segment 4.
                        mySound.setVolume((float) sound_volume / 10);
                        sound_volume_sprites[sound_volume].setAlpha(0.3f);
                        mySound.DECIDE.play();
                    }
                }
            }
        });
        plus_sound.setOnClickListener(new ButtonSprite.OnClickListener()
        {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                changed = true;
                // At full volume the press only plays the click; otherwise the level steps up as
                // for music.
                if(mySound.DECIDE.getVolume() >= 1f) {
                    mySound.DECIDE.play();
                } else {
                    sound_volume++;
                    if (sound_volume >= 10) {
                        sound_volume = 10;
                        mySound.setVolume(1f);
                        sound_volume_sprites[9].setAlpha(1f);
                        mySound.DECIDE.play();
                    } else {
                        mySound.setVolume((float) sound_volume / 10);
                        sound_volume_sprites[sound_volume - 1].setAlpha(1f);
                        mySound.DECIDE.play();
                    }
                }
            }
        });

        ok.setOnClickListener(new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                mySound.DECIDE.play();
                // Copies both levels into sv and hands it to Hozon only when a plus or minus was
                // pressed since this panel was created.
                if(changed)
                {
                    sv.setVolume_music(music_volume);
                    sv.setVolume_sound(sound_volume);
                    Hozon.getInstance(context).setSaveData(sv);
                }
                // The unregister call also re-registers the control table, so OK returns control
                // to it.
                unregister();
            }
        });

    }

    /** データを元に音量をセット */
    private void volumeInitialize()
    {
        // Lights the first N segments; the rest keep the 0.3 alpha set in init. Saved levels must
        // lie in 0 to 10, or the loop would index past the ten-element arrays.
        music_volume = sv.getVolume_music();
        for(int i=0; i<music_volume; i++)
            music_volume_sprites[i].setAlpha(1f);
        sound_volume = sv.getVolume_sound();
        for(int i=0; i<sound_volume; i++)
            sound_volume_sprites[i].setAlpha(1f);
    }

    public void register()
    {
        // Slides from the current x to 39 over 0.5 s with an overshoot ease; touch is enabled at
        // once, before the slide ends.
        table.registerEntityModifier(new MoveXModifier(0.5f, table.getX(), 39, EaseBackOut.getInstance()));
        mScene.registerTouchArea(minus_music);
        mScene.registerTouchArea(plus_music);
        mScene.registerTouchArea(minus_sound);
        mScene.registerTouchArea(plus_sound);
        mScene.registerTouchArea(ok);
    }

    private void unregister()
    {
        // Slides from the current x back to 519 and removes touch at once, so the panel cannot be
        // pressed while leaving.
        table.registerEntityModifier(new MoveXModifier(0.5f, table.getX(), 519, EaseBackIn.getInstance()));
        mScene.unregisterTouchArea(minus_music);
        mScene.unregisterTouchArea(plus_music);
        mScene.unregisterTouchArea(minus_sound);
        mScene.unregisterTouchArea(plus_sound);
        mScene.unregisterTouchArea(ok);
        controlScene.getControlTable().register();
    }
}
