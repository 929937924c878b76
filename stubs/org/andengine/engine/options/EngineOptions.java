/* Stand-in for AndEngine: the engine's settings; here only the size of what the camera shows. */
package org.andengine.engine.options;

public class EngineOptions {
    private final float cameraWidth, cameraHeight;

    public EngineOptions(float pCameraWidth, float pCameraHeight) {
        cameraWidth = pCameraWidth;
        cameraHeight = pCameraHeight;
    }

    public float getCameraWidth() {
        return cameraWidth;
    }

    public float getCameraHeight() {
        return cameraHeight;
    }
}
