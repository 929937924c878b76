package com.game.wadachi.PixelStrategy.My;

/**
 * The state of the acting enemy's action: the MP its next attack spends, where it faces and the
 * x that the camera follows.
 */
public class Flag {
    private int needsMP, faceDirection;
    private float preCameraX;

    public int getNeedsMP() {
        return needsMP;
    }

    public void setNeedsMP(int needsMP) {
        this.needsMP = needsMP;
    }

    public int getFaceDirection() {
        return faceDirection;
    }

    public void setFaceDirection(int faceDirection) {
        this.faceDirection = faceDirection;
    }

    public float getPreCameraX() {
        return preCameraX;
    }

    public void setPreCameraX(float preCameraX) {
        this.preCameraX = preCameraX;
    }
}
