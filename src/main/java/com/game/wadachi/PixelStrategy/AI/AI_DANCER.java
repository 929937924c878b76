/*
 * Runs one enemy's action phase: heal an ally, curse a player, make a player forget, or make a
 * normal attack. checkAttack first marks blocks within distance 3 and scans the whole map,
 * gathering injured enemies and uncursed players in that range. It then rolls random numbers and
 * checks MP to pick one action. Each chosen action is scheduled on mScene to run 1.0 second later.
 * When nothing applies, delay() is called instead.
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

public class AI_DANCER extends AI_Bully {
    public AI_DANCER(MyInstance mIn) {
        super(mIn);
    }

    @Override
    protected void checkAttack() {
        // 清空列表
        healList.clear();
        // healList and curseList are not declared in this class and outlive a single call, so they
        // are emptied first. Without this, sprites gathered on an earlier turn would stay in them.
        curseList.clear();
        // 自身位置
        Integer[] spPos = S.getEnemyInf(sp).getPosition();
        int spRow = spPos[0], spCol = spPos[1];
        // 搜索距离3可攻击范围
        preGetDistance(spRow, spCol, 3);
        // 搜索范围内需要治疗的敌人与未被诅咒的玩家
        for (Rectangle[] rl : map) {
            for (Rectangle rc : rl) {
                BlockInf block = S.getBlockInf(rc);
                // A block counts as in range when preGetDistance left a non-negative distance on
                // it.
                if (block.getOnEnemy() && block.getDistance() >= 0
                        && S.getEnemyInf(block.getOnObjects()).getNeedHealOrNot())
                    healList.add(block.getOnObjects());
                if (block.getOnPlayer() && block.getDistance() >= 0
                        && !S.getPlayerInf(block.getOnObjects()).getAbnormalState().isCurse())
                    curseList.add(block.getOnObjects());
            }
        }
        // nextInt(3) yields 0, 1 or 2, so the heal branch is taken one time in three when an
        // injured ally is in range and MP is at least 30.
        int random = new SecureRandom().nextInt(3);
        // 治愈优先
        if (healList.size() != 0 && S.getEnemyInf(sp).getCurrentMP() >= 30 && random == 0) {
            Collections.sort(healList, new Comparator<AnimatedSprite>() {
                @Override
                public int compare(AnimatedSprite lhs, AnimatedSprite rhs) {
                    int lHP = S.getEnemyInf(lhs).getCurrentHP();
                    int rHP = S.getEnemyInf(rhs).getCurrentHP();
                    // Sorts by current HP, lowest first, so get(0) is the most wounded ally. For
                    // example, with HP 40 and 25 the method returns 1 for (40, 25), which puts 25
                    // first.
                    return lHP > rHP ? 1 : (lHP == rHP ? 0 : -1);
                }
            });
            Integer[] pos = S.getEnemyInf(healList.get(0)).getPosition();
            // The map is indexed [row][col], matching position[0] and position[1]. rec is final so
            // the timer callback can capture it.
            final Rectangle rec = map[pos[0]][pos[1]];
            mScene.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
                @Override
                public void onTimePassed(TimerHandler pTimerHandler) {
                    enemySpecialSkill.heal(rec);
                }
            }));
        } else {
            // 可攻击的玩家列表
            ArrayList<AnimatedSprite> targetList = new ArrayList<AnimatedSprite>();
            // 计算距离1的攻击范围
            preGetProtectedDistance(spRow, spCol, 1);
            // 找出攻击范围内的玩家
            for (Rectangle[] rl : map) {
                for (Rectangle rc : rl) {
                    BlockInf block = S.getBlockInf(rc);
                    // These protected distances come from preGetProtectedDistance with range 1,
                    // separate from the range-3 distances used for the heal and curse lists.
                    if (block.getProtectedDistance() >= 0 && block.getOnPlayer())
                        targetList.add(block.getOnObjects());
                }
            }
            // 攻击范围内没有玩家
            if (targetList.size() == 0) {
                // With no player adjacent, a fresh nextInt(2) gives the curse a one-in-two chance,
                // provided an uncursed player is within 3 and MP is at least 30.
                random = new SecureRandom().nextInt(2);
                // 诅咒第二选择
                if (curseList.size() != 0 && random == 0 && S.getEnemyInf(sp).getCurrentMP() >= 30) {
                    // curseList is not sorted, so the first uncursed player in map scan order is
                    // cursed.
                    Integer[] pos = S.getPlayerInf(curseList.get(0)).getPosition();
                    final Rectangle rec = map[pos[0]][pos[1]];
                    mScene.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
                        @Override
                        public void onTimePassed(TimerHandler pTimerHandler) {
                            enemySpecialSkill.curse(rec);
                        }
                    }));
                } else {
                    delay();
                }
            } else {
                // 将目标按HP从低到高排列
                Collections.sort(targetList, new Comparator<AnimatedSprite>() {
                    @Override
                    public int compare(AnimatedSprite lhs, AnimatedSprite rhs) {
                        int lHP = S.getPlayerInf(lhs).getCurrentHP();
                        int rHP = S.getPlayerInf(rhs).getCurrentHP();
                        return lHP > rHP ? 1 : (lHP == rHP ? 0 : -1);
                    }
                });
                random = new SecureRandom().nextInt(2);
                // Forget is tried half the time, only with MP of at least 50 and only if the
                // lowest-HP adjacent player is not already forgetful. Otherwise that player gets a
                // normal attack.
                if (random == 0 && S.getEnemyInf(sp).getCurrentMP() >= 50
                        && !S.getPlayerInf(targetList.get(0)).getAbnormalState().isForgetfulness()) {
                    Integer[] pos = S.getPlayerInf(targetList.get(0)).getPosition();
                    final Rectangle rec = map[pos[0]][pos[1]];
                    mScene.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
                        @Override
                        public void onTimePassed(TimerHandler pTimerHandler) {
                            enemySpecialSkill.forget(rec);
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
}
