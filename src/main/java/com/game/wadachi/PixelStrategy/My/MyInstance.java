/*
 * Bundles one battle's shared objects, made by the battle scene and handed to each AI and to
 * EnemySpecialSkill. Every AI gets the same Flag, map and effects. So what one enemy's action
 * writes, such as the next attack's MP cost or the camera x, is what the scene and the next actor
 * see.
 */
package com.game.wadachi.PixelStrategy.My;

import com.game.wadachi.PixelStrategy.Enemy.EnemySpecialSkill;
import com.game.wadachi.PixelStrategy.Engine.MultiSceneActivity;
import com.game.wadachi.PixelStrategy.RunStream;
import com.game.wadachi.PixelStrategy.Scene.BattleScene;

import org.andengine.entity.primitive.Rectangle;

/**
 * The objects a battle's AIs share.
 */
public class MyInstance {
    private final BattleScene scene;
    private final Rectangle[][] map;
    private final MySound mySound;
    private final MyEffect myEffect;
    /**
     * Field initializers run before the constructor body, so the skill receives this instance
     * before scene and map are set; it reads them only later, through getters.
     */
    private final EnemySpecialSkill enemySpecialSkill = new EnemySpecialSkill(this);
    private final Flag flag = new Flag();
    private final RunStream runStream;

    public MyInstance(BattleScene scene, Rectangle[][] map, MySound mySound, MyFont myFont, MultiSceneActivity context) {
        this.scene = scene;
        this.map = map;
        this.mySound = mySound;
        this.myEffect = new MyEffect(context.getResourceUtil());
        this.runStream = new RunStream(myFont, context.getVertexBufferObjectManager());
    }

    public BattleScene getScene() {
        return scene;
    }

    public Rectangle[][] getMap() {
        return map;
    }

    public MySound getMySound() {
        return mySound;
    }

    public MyEffect getMyEffect() {
        return myEffect;
    }

    public EnemySpecialSkill getEnemySpecialSkill() {
        return enemySpecialSkill;
    }

    public Flag getFlag() {
        return flag;
    }

    public RunStream getRunStream() {
        return runStream;
    }
}
