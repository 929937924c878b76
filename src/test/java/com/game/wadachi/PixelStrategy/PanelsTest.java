/*
 * Plays the three menu panels through taps on the pictures shown: the setting table's volume steps
 * and saving, the others table's panels and pause, and the help over the ability screen. Each test
 * starts the app afresh through control().
 */
package com.game.wadachi.PixelStrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.game.wadachi.PixelStrategy.Scene.ControlScene;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.junit.Test;
import org.robolectric.annotation.Config;

public class PanelsTest extends GameTest {
    /**
     * Repeats the same tap, each with its own wait.
     */
    private void tap(String name, int nth, int times) {
        for (int i = 0; i < times; i++)
            tap(name, nth);
    }

    @Test
    public void settingsChangeVolumesWithinBoundsAndSaveOnlyAfterAChange() {
        ControlScene control = control();
        Music music = control.getMyMusic().getPlayingMusic();
        Sound decide = control.getMySound().DECIDE;
        assertEquals(0.5f, music.getVolume(), 0.001);
        tap("control_setting_1.png", 0);
        tap("setting_ok_1.png", 0);
        // Pressing OK with no change writes no music volume to the save preferences.
        assertFalse(activity.getSharedPreferences("save", Context.MODE_PRIVATE).contains("volume_music"));
        assertTrue(screen().contains("control_battle_1.png 50,439"));

        tap("control_setting_1.png", 0);
        // From 0.5, five steps of 0.1 reach 1 and the sixth shows the cap; the step size follows
        // from one minus giving 0.9 further down.
        tap("plus_button_1.png", 0, 6);
        assertEquals(1f, music.getVolume(), 0.001);
        assertFalse(screen().contains("volume_sprite.png 322,479 alpha"));
        // The second minus button sets the sound volume, and that one setting drives both DECIDE
        // and RUN.
        tap("minus_button_1.png", 1, 6);
        assertEquals(0f, decide.getVolume(), 0.001);
        assertEquals(0f, control.getMySound().RUN.getVolume(), 0.001);
        assertTrue(screen().contains("volume_sprite.png 142,579 alpha 0.3"));
        tap("minus_button_1.png", 0);
        tap("setting_ok_1.png", 0);

        // control() starts the app again, so the 0.9 and 0 read here come back from the saved
        // data.
        control = control();
        assertEquals(0.9f, control.getMyMusic().getPlayingMusic().getVolume(), 0.001);
        assertEquals(0f, control.getMySound().DECIDE.getVolume(), 0.001);
        tap("control_setting_1.png", 0);
        assertTrue(screen().contains("volume_sprite.png 302,479\n"));
        assertTrue(screen().contains("volume_sprite.png 322,479 alpha 0.3"));
    }

    @Test
    @Config(qualifiers = "ja")
    public void othersTableAnswersByTagAndNotWhilePaused() {
        control();
        tap("control_others_1.png", 0);
        tap("top_credits_1.png", 0);
        assertTrue(screen().contains("credits.png 39,389"));
        // While the credits panel is up the others table is paused, so its back button leaves the
        // table shown.
        tap("top_back_1.png", 0);
        assertTrue(screen().contains("top_back_1.png"));
        tap("credits.png", 0);
        assertFalse(screen().contains("credits.png"));
        tap("top_back_1.png", 0);
        assertTrue(screen().contains("control_battle_1.png"));
        assertFalse(screen().contains("top_back_1.png"));

        tap("control_others_1.png", 0);
        tap("top_title_1.png", 0);
        assertEquals("title.png 0,0\n", screen());
    }

    @Test
    public void helpOpensOverTheAbilityScreenAndItsCrossAnswersOnlyWhileOpen() {
        ControlScene control = control();
        tap("control_ability_1.png", 0);
        Sound decide = control.getMySound().DECIDE;
        decide.pause();
        // DECIDE is paused first so that a play caused by touching where the help cross sits would
        // show as playing; with help closed, nothing answers.
        scene().touch(390, 160);
        assertFalse(decide.isPlaying());
        tap("help_button_1.png", 0);
        assertTrue(screen().endsWith("help_status_eng.png 4,149\nplus_button_1.png 384,154\n"));
        tap("plus_button_1.png", 0);
        assertFalse(screen().contains("help_status"));
        tap("help_button_1.png", 0);
        tap("help_button_1.png", 0);
        assertFalse(screen().contains("help_status"));
        tap("back_button_1.png", 0);
        assertTrue(scene() instanceof ControlScene);
    }
}
