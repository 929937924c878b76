/*
 * Builds one battle and runs its turn loop. The constructor lays out a grid of 48-pixel blocks
 * inside a field entity, places three players and four enemies with their AIs, and adds the
 * turn-end button. Pressing it starts the enemy phase. nextEnemy runs the next living enemy's AI,
 * whose action ends in delay, which calls nextEnemy again. Once the list is done, the button is
 * touchable again. A per-frame handler scrolls the field to follow Flag's camera x.
 */
package com.game.wadachi.PixelStrategy.Scene;

import com.game.wadachi.PixelStrategy.AI.AI_DANCER;
import com.game.wadachi.PixelStrategy.AI.AI_DEVIL;
import com.game.wadachi.PixelStrategy.AI.AI_Forgetfulness;
import com.game.wadachi.PixelStrategy.AI.AI_GUNNER;
import com.game.wadachi.PixelStrategy.AI.AI_Parent;
import com.game.wadachi.PixelStrategy.Enemy.EnemyAnimation;
import com.game.wadachi.PixelStrategy.Enemy.EnemyInf;
import com.game.wadachi.PixelStrategy.Engine.ResourceUtil;
import com.game.wadachi.PixelStrategy.InformationData.BlockInf;
import com.game.wadachi.PixelStrategy.My.MyInstance;
import com.game.wadachi.PixelStrategy.Player.PlayerInf;
import com.game.wadachi.PixelStrategy.S;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;

/**
 * The battle on a 9 x 16 map. The enemy phase runs each living enemy's AI in turn, the camera
 * following it; the player phase ends with the turn-end button. When no player is left, the
 * control scene returns.
 */
public class BattleScene extends Scene implements ButtonSprite.OnClickListener {
    private static final int BLOCK = 48;
    private final ControlScene controlScene;
    private final Entity field = new Entity();
    private final Rectangle[][] map = new Rectangle[9][16];
    final MyInstance myInstance;
    /**
     * enemies and ais are parallel lists: index i of each belongs to the same enemy, and turn
     * indexes both.
     */
    final ArrayList<AnimatedSprite> enemies = new ArrayList<AnimatedSprite>();
    private final ArrayList<AI_Parent> ais = new ArrayList<AI_Parent>();
    private final ButtonSprite turnEnd;
    // 行动中的敌人序号，玩家阶段时超出列表
    private int turn;

    public BattleScene(ControlScene controlScene) {
        this.controlScene = controlScene;
        field.setPosition(0, 160);
        attachChild(field);
        for (int row = 0; row < map.length; row++) {
            for (int col = 0; col < map[row].length; col++) {
                map[row][col] = new Rectangle(col * BLOCK, row * BLOCK, BLOCK, BLOCK,
                        controlScene.getContext().getVertexBufferObjectManager());
                map[row][col].setUserData(new BlockInf());
                field.attachChild(map[row][col]);
            }
        }
        // Built after the blocks exist and before the enemies, whose AIs copy its objects in their
        // constructors.
        myInstance = new MyInstance(this, map, controlScene.getMySound(), controlScene.getMyFont(),
                controlScene.getContext());
        player(2, 1, false);
        player(4, 2, false);
        player(6, 1, true);
        // EnemyInf takes position, HP, MP, ATK and ACT; for example, the devil has 150 HP, 150 MP,
        // 15 ATK and 2 steps a turn.
        enemy("enemy_dancer.png", new EnemyInf(new Integer[]{2, 12}, 60, 100, 8, 3), new AI_DANCER(myInstance));
        enemy("enemy_devil.png", new EnemyInf(new Integer[]{4, 14}, 150, 150, 15, 2), new AI_DEVIL(myInstance));
        enemy("enemy_gunner.png", new EnemyInf(new Integer[]{6, 12}, 70, 100, 10, 2), new AI_GUNNER(myInstance));
        enemy("enemy_forgetfulness.png", new EnemyInf(new Integer[]{4, 10}, 50, 0, 5, 3),
                new AI_Forgetfulness(myInstance));

        turnEnd = controlScene.getContext().getResourceUtil().getButtonSprite("turn_end_1.png", "turn_end_2.png");
        turnEnd.setPosition(140, 680);
        turnEnd.setOnClickListener(this);
        attachChild(turnEnd);
        registerTouchArea(turnEnd);
        // turn at the list's end marks the player phase.
        turn = ais.size();
        // 镜头跟随行动中的敌人
        registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                // Centres the actor: x 576 gives 240 - 24 - 576 = -360, clamped to -288 (480 -
                // 768); x 96 gives 120, clamped to 0.
                float x = 240 - BLOCK / 2 - myInstance.getFlag().getPreCameraX();
                field.setX(Math.max(480 - 16 * BLOCK, Math.min(0, x)));
            }
        });
    }

    /**
     * Cuts the sprite into the 3 x 4 sheet EnemyAnimation uses and places it on the block's
     * pixels. It is attached after the blocks, so it draws over them.
     */
    private AnimatedSprite unit(String file, int row, int col, Object inf) {
        ResourceUtil resourceUtil = controlScene.getContext().getResourceUtil();
        AnimatedSprite sp = resourceUtil.getAnimatedSprite(resourceUtil.getTextureRegion(file), 3, 4);
        sp.setPosition(col * BLOCK, row * BLOCK);
        sp.setUserData(inf);
        S.getBlockInf(map[row][col]).setOnObjects(sp);
        field.attachChild(sp);
        return sp;
    }

    private void player(int row, int col, boolean noPARALYSIS) {
        unit("player.png", row, col, new PlayerInf(new Integer[]{row, col}, 100, noPARALYSIS));
        S.getBlockInf(map[row][col]).setOnPlayer(true);
    }

    private void enemy(String file, EnemyInf inf, AI_Parent ai) {
        Integer[] p = inf.getPosition();
        AnimatedSprite sp = unit(file, p[0], p[1], inf);
        S.getBlockInf(map[p[0]][p[1]]).setOnEnemy(true);
        EnemyAnimation.idle(0, sp);
        ai.setSprite(sp);
        enemies.add(sp);
        ais.add(ai);
    }

    @Override
    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        controlScene.getMySound().DECIDE.play();
        // Not touchable during the enemy phase, so the phase can't be started twice.
        unregisterTouchArea(turnEnd);
        // -1, so the first ++turn in nextEnemy gives 0.
        turn = -1;
        nextEnemy();
    }

    public AnimatedSprite getActor() {
        // Valid only while an enemy acts; in the player phase turn equals the list size.
        return enemies.get(turn);
    }

    /** Ends the acting enemy's action: the next one acts half a second later. */
    public void delay() {
        // Runs once after 0.5 seconds, the time an effect stays on screen.
        registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                nextEnemy();
            }
        }));
    }

    private void nextEnemy() {
        boolean playerLeft = false;
        // If no block holds a player, the battle ends and no further enemy acts.
        for (Rectangle[] rl : map)
            for (Rectangle rc : rl)
                playerLeft |= S.getBlockInf(rc).getOnPlayer();
        if (!playerLeft) {
            controlScene.getContext().getEngine().setScene(controlScene);
            return;
        }
        while (++turn < ais.size()) {
            AnimatedSprite sp = enemies.get(turn);
            // Dead enemies are skipped, and the camera jumps to the new actor before its AI
            // starts.
            if (S.getEnemyInf(sp).getCurrentHP() > 0) {
                myInstance.getFlag().setPreCameraX(sp.getX());
                ais.get(turn).start();
                return;
            }
        }
        // All enemies have acted; turn stays at the list size for the player phase.
        registerTouchArea(turnEnd);
    }
}
