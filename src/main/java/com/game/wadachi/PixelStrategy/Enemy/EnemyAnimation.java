package com.game.wadachi.PixelStrategy.Enemy;

import org.andengine.entity.sprite.AnimatedSprite;

/**
 * An enemy sheet has a row of three frames for each facing: 0 down, 1 left, 2 right, 3 up.
 */
public class EnemyAnimation {
    public static void idle(int direction, AnimatedSprite sp) {
        sp.animate(250, direction * 3, direction * 3 + 2, true);
    }
}
