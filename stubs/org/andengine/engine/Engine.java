/* Stand-in for AndEngine: shows one scene and updates it a frame every 1/60 s on the main looper;
 * it draws nothing. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public class Engine implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EngineOptions options;
    private Scene scene;

    public Engine(EngineOptions pEngineOptions) {
        options = pEngineOptions;
    }

    public void setScene(Scene pScene) {
        scene = pScene;
    }

    public Scene getScene() {
        return scene;
    }

    public void start() {
        handler.postDelayed(this, 1000 / 60);
    }

    @Override
    public void run() {
        scene.onUpdate(1 / 60f);
        start();
    }

    /** What the screen shows: a line per visible picture or text, with its place. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        scene.describe(out, options.getCameraWidth(), options.getCameraHeight());
        return out.toString();
    }
}
