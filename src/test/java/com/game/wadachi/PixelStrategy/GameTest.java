package com.game.wadachi.PixelStrategy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import com.game.wadachi.PixelStrategy.Scene.ControlScene;

import org.andengine.entity.scene.Scene;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app and plays it as a player would: by the pictures the screen shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected MainActivity activity;

    protected void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the app and touches the title. */
    protected ControlScene control() {
        start();
        scene().touch(240, 400);
        run(0.1);
        return (ControlScene) scene();
    }

    protected void run(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    protected Scene scene() {
        return activity.getEngine().getScene();
    }

    protected String screen() {
        return activity.getEngine().describe();
    }

    /** Touches the nth shown picture of that name and lets the game run on. */
    protected void tap(String name, int nth) {
        for (String line : screen().split("\n")) {
            if (line.startsWith(name + " ") && nth-- == 0) {
                String[] place = line.split(" ")[1].split(",");
                scene().touch(Float.parseFloat(place[0]) + 2, Float.parseFloat(place[1]) + 2);
                run(0.6);
                return;
            }
        }
        fail(name + " is not shown:\n" + screen());
    }
}
