/*
 * Per-block state kept as a map rectangle's user data: whether a player or an enemy stands there,
 * the sprite on it, and three marks written by the AI floods, each -1 until set.
 */
package com.game.wadachi.PixelStrategy.InformationData;

import org.andengine.entity.sprite.AnimatedSprite;

/**
 * One block of the map: the unit on it and the marks of the last search and range checks.
 */
public class BlockInf {
    private boolean onPlayer, onEnemy;
    private AnimatedSprite onObjects;
    /**
     * moveCost is the budget left (start 25, reached blocks 1 to 24); distance goes negative
     * outside range; protectedDistance stays -1 where the flood didn't reach.
     */
    private int moveCost = -1, distance = -1, protectedDistance = -1;

    public boolean getOnPlayer() {
        return onPlayer;
    }

    public void setOnPlayer(boolean onPlayer) {
        this.onPlayer = onPlayer;
    }

    public boolean getOnEnemy() {
        return onEnemy;
    }

    public void setOnEnemy(boolean onEnemy) {
        this.onEnemy = onEnemy;
    }

    public AnimatedSprite getOnObjects() {
        return onObjects;
    }

    public void setOnObjects(AnimatedSprite onObjects) {
        this.onObjects = onObjects;
    }

    public int getMoveCost() {
        return moveCost;
    }

    public void setMoveCost(int moveCost) {
        this.moveCost = moveCost;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getProtectedDistance() {
        return protectedDistance;
    }

    public void setProtectedDistance(int protectedDistance) {
        this.protectedDistance = protectedDistance;
    }
}
