/*
 * Runs a ranged enemy's action phase. It gathers every player within the inherited range, using
 * protected distances, and ends the turn with delay() if there are none. Otherwise it sorts the
 * targets by current HP and attacks the weakest. A single nextInt(2) roll plus an MP check chooses
 * skill 8, skill 34 or a normal attack. The chosen action runs 1.0 second later through a
 * TimerHandler on mScene.
 */
package com.game.wadachi.PixelStrategy.AI;

import com.game.wadachi.PixelStrategy.InformationData.BlockInf;
import com.game.wadachi.PixelStrategy.My.MyInstance;
import com.game.wadachi.PixelStrategy.S;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;

public class AI_GUNNER extends AI_WideRange {
    public AI_GUNNER(MyInstance mIn) {
        super(mIn);
    }

    @Override
    protected void checkAttack() {
        ArrayList<AnimatedSprite> targetList = new ArrayList<AnimatedSprite>();
        Integer[] position = S.getEnemyInf(sp).getPosition();
        int row = position[0];
        int col = position[1];
        // 计算射程内的攻击范围
        preGetProtectedDistance(row, col, range);
        // 找出攻击范围内的玩家
        for (Rectangle[] rl : map) {
            for (Rectangle rc : rl) {
                BlockInf block = S.getBlockInf(rc);
                if (block.getProtectedDistance() >= 0 && block.getOnPlayer())
                    targetList.add(block.getOnObjects());
            }
        }
        if (targetList.size() == 0) {
            delay();
        } else {
            Collections.sort(targetList, new Comparator<AnimatedSprite>() {
                @Override
                public int compare(AnimatedSprite lhs, AnimatedSprite rhs) {
                    int lHP = S.getPlayerInf(lhs).getCurrentHP();
                    int rHP = S.getPlayerInf(rhs).getCurrentHP();
                    // Sorts ascending, so get(0) is the player with the lowest current HP.
                    return lHP > rHP ? 1 : (lHP == rHP ? 0 : -1);
                }
            });
            // A roll of 0 uses skill 8 if MP is at least 30, and a roll of 1 uses skill 34 if MP
            // is at least 80. A failed MP check falls through to a normal attack rather than the
            // other skill. For example, a roll of 1 with MP 50 gives a normal attack.
            int random = new SecureRandom().nextInt(2);
            if (random == 0 && S.getEnemyInf(sp).getCurrentMP() >= 30) {
                mScene.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        // The MP cost is set on the shared flag before simpleSkillAttack runs, so
                        // the attack sees the correct cost.
                        myInstance.getFlag().setNeedsMP(30);
                        simpleSkillAttack(targetList.get(0), 1, 8, 1.5f);
                    }
                }));
            } else if (random == 1 && S.getEnemyInf(sp).getCurrentMP() >= 80) {
                mScene.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        myInstance.getFlag().setNeedsMP(80);
                        simpleSkillAttack(targetList.get(0), 1, 34, 2.0f);
                    }
                }));
            } else {
                mScene.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        normalAttack(targetList.get(0));
                    }
                }));
            }
        }
    }
}
