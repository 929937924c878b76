/*
 * Static helpers that cast an entity's user data to the info type BattleScene stored there, and
 * report whether the device language is Japanese.
 */
package com.game.wadachi.PixelStrategy;

import com.game.wadachi.PixelStrategy.Enemy.EnemyInf;
import com.game.wadachi.PixelStrategy.InformationData.BlockInf;
import com.game.wadachi.PixelStrategy.Player.PlayerInf;

import java.util.Locale;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;

/**
 * Shortcuts: the information an entity carries as its user data, and the device's language.
 */
public class S {
    public static BlockInf getBlockInf(Rectangle rec) {
        // A rectangle whose user data is not a BlockInf throws ClassCastException; the sprite
        // getters behave the same way.
        return (BlockInf) rec.getUserData();
    }

    public static EnemyInf getEnemyInf(AnimatedSprite sp) {
        return (EnemyInf) sp.getUserData();
    }

    public static PlayerInf getPlayerInf(AnimatedSprite sp) {
        return (PlayerInf) sp.getUserData();
    }

    // 日语设备使用日语图片
    public static boolean isJpn() {
        return Locale.getDefault().getLanguage().equals("ja");
    }
}
