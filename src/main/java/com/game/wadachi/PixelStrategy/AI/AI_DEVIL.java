/*
 * Drives an enemy that moves toward the weakest player and picks from heals, a two-turn charged
 * attack, a paralysing skill and melee skills. preSearchToGetTarget seeds a move search with
 * budget 3 and then calls getTarget. getTarget sorts player blocks by HP and either paths to the
 * weakest one or falls back to the parent's choice. checkAttack walks a cascade of random rolls
 * and MP thresholds, and every action is scheduled 1.0 second later on mScene. The charge field
 * carries state between turns: a darkCharge turn sets it, and a later turn with MP of at least 100
 * spends it on a multi-target attack.
 */
package com.game.wadachi.PixelStrategy.AI;

import com.game.wadachi.PixelStrategy.InformationData.BlockInf;
import com.game.wadachi.PixelStrategy.My.MyInstance;
import com.game.wadachi.PixelStrategy.Player.PlayerInf;
import com.game.wadachi.PixelStrategy.RunStream;
import com.game.wadachi.PixelStrategy.S;
import com.game.wadachi.PixelStrategy.Turn.AbnormalState;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;

public class AI_DEVIL extends AI_Bully {
    /**
     * Becomes true inside the darkCharge callback and false inside the multi-target attack
     * callback. Being a field, it survives from one turn to the next.
     */
    private boolean charge;

    public AI_DEVIL(MyInstance mIn) {
        super(mIn);
        // Calls devilLoad on the effect and sound helpers when the AI is created, before
        // checkAttack can use the special skills.
        mEffect.devilLoad();
        mSound.devilLoad();
    }

    @Override
    protected void preSearchToGetTarget() {
        // Move costs are refreshed before the search. The start block is then given cost 3, the
        // same value passed as the search range.
        costRefresh();
        // 自身当前位置
        Integer[] position = S.getEnemyInf(sp).getPosition();
        int row = position[0];
        int col = position[1];
        S.getBlockInf(map[row][col]).setMoveCost(3);
        searchToGetTarget(row, col, 3);
        // getTarget reads the move costs that searchToGetTarget just wrote, so it must run after
        // the search.
        getTarget();
    }

    @Override
    protected void checkAttack() {
        Integer[] position = S.getEnemyInf(sp).getPosition();
        int row = position[0];
        int col = position[1];
        // rec is the devil's own block, so both heal branches heal itself.
        final Rectangle rec = map[position[0]][position[1]];
        int random = new SecureRandom().nextInt(4);
        // There is a one-in-four chance to heal itself, but only when getNeedHealOrNot is true and
        // MP is at least 30.
        if (random == 0 && S.getEnemyInf(sp).getNeedHealOrNot() && S.getEnemyInf(sp).getCurrentMP() >= 30) {
            mScene.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
                @Override
                public void onTimePassed(TimerHandler pTimerHandler) {
                    enemySpecialSkill.heal(rec);
                }
            }));
        } else {
            // Marks blocks within distance 4. Later branches read these distances without
            // recomputing them.
            preGetDistance(row, col, 4);
            ArrayList<AnimatedSprite> targetList = new ArrayList<AnimatedSprite>();
            for (Rectangle[] rl : map) {
                for (Rectangle rc : rl) {
                    BlockInf block = S.getBlockInf(rc);
                    if (block.getDistance() >= 0 && block.getOnPlayer()) {
                        targetList.add(block.getOnObjects());
                    }
                }
            }
            if (targetList.size() == 0) {
                // With no player in range, it heals whenever current HP differs from HP and MP is
                // at least 30, even if the earlier need-heal check was false. Otherwise it ends
                // the turn.
                if (S.getEnemyInf(sp).getHP() != S.getEnemyInf(sp).getCurrentHP()
                        && S.getEnemyInf(sp).getCurrentMP() >= 30) {
                    mScene.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
                        @Override
                        public void onTimePassed(TimerHandler pTimerHandler) {
                            enemySpecialSkill.heal(rec);
                        }
                    }));
                } else {
                    delay();
                }
            } else if (charge && S.getEnemyInf(sp).getCurrentMP() >= 100) {
                mScene.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        myInstance.getFlag().setNeedsMP(100);
                        // setNeedsMP(100) is called before the attack, so the attack sees the MP
                        // cost through the shared flag object.
                        multiSkillAttack(targetList, 0, 52, 4.0f);
                        charge = false;
                    }
                }));
            } else if (targetList.size() >= 2 && S.getEnemyInf(sp).getCurrentMP() >= 30 && !charge
                    && new SecureRandom().nextInt(5) == 0) {
                mScene.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        enemySpecialSkill.darkCharge(rec);
                        // charge is set inside the callback, so it becomes true one second after
                        // scheduling, not when this branch is chosen.
                        charge = true;
                    }
                }));
            } else {
                // One chance in four, with MP of at least 50, for the paralysing skill 53. The
                // list is rebuilt from the same range-4 distances, because nothing has recomputed
                // them since.
                if (new SecureRandom().nextInt(4) == 0 && S.getEnemyInf(sp).getCurrentMP() >= 50) {
                    targetList.clear();
                    for (Rectangle[] rl : map) {
                        for (Rectangle rc : rl) {
                            BlockInf block = S.getBlockInf(rc);
                            if (block.getDistance() >= 0 && block.getOnPlayer()) {
                                targetList.add(block.getOnObjects());
                            }
                        }
                    }
                    Collections.sort(targetList, new Comparator<AnimatedSprite>() {
                        @Override
                        public int compare(AnimatedSprite lhs, AnimatedSprite rhs) {
                            int lHP = S.getPlayerInf(lhs).getCurrentHP();
                            int rHP = S.getPlayerInf(rhs).getCurrentHP();
                            return lHP > rHP ? 1 : (lHP == rHP ? 0 : -1);
                        }
                    });
                    AnimatedSprite paraT = null;
                    // Picks the lowest-HP player who is not already paralysed. If every target is
                    // paralysed, paraT stays null and the else branch uses the lowest-HP player
                    // anyway.
                    for (AnimatedSprite as : targetList) {
                        if (S.getPlayerInf(as).getAbnormalState().isParalysis())
                            continue;
                        paraT = as;
                        break;
                    }
                    if (paraT != null) {
                        final AnimatedSprite finalParaT = paraT;
                        mScene.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
                            @Override
                            public void onTimePassed(TimerHandler pTimerHandler) {
                                PlayerInf playerInf = S.getPlayerInf(finalParaT);
                                AbnormalState state = playerInf.getAbnormalState();
                                // Paralysis is applied only if the player is neither already
                                // paralysed nor flagged isNoPARALYSIS. This is checked again when
                                // the timer fires, and the MP-50 skill attack happens either way.
                                if (!state.isParalysis() && !playerInf.isNoPARALYSIS()) {
                                    state.setParalysis(true);
                                    myInstance.getRunStream().throwStream(finalParaT,
                                            myInstance.getRunStream().generateStream(RunStream.Special.paralyzed));
                                }
                                myInstance.getFlag().setNeedsMP(50);
                                simpleSkillAttack(finalParaT, 0, 53, 1.5f);
                            }
                        }));
                    } else {
                        mScene.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
                            @Override
                            public void onTimePassed(TimerHandler pTimerHandler) {
                                PlayerInf playerInf = S.getPlayerInf(targetList.get(0));
                                AbnormalState state = playerInf.getAbnormalState();
                                if (!state.isParalysis() && !playerInf.isNoPARALYSIS()) {
                                    state.setParalysis(true);
                                    myInstance.getRunStream().throwStream(targetList.get(0),
                                            myInstance.getRunStream().generateStream(RunStream.Special.paralyzed));
                                }
                                myInstance.getFlag().setNeedsMP(50);
                                simpleSkillAttack(targetList.get(0), 0, 53, 1.5f);
                            }
                        }));
                    }
                } else {
                    targetList.clear();
                    // 计算距离1的攻击范围
                    preGetProtectedDistance(row, col, 1);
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
                                return lHP > rHP ? 1 : (lHP == rHP ? 0 : -1);
                            }
                        });
                        // One chance in three with MP of at least 100 uses skill 14. Otherwise MP
                        // of at least 30 uses skill 0, and anything less uses a normal attack. For
                        // example, with MP 60 and a roll of 0, the first test fails and skill 0 is
                        // used.
                        random = new SecureRandom().nextInt(3);
                        if (random == 0 && S.getEnemyInf(sp).getCurrentMP() >= 100) {
                            mScene.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
                                @Override
                                public void onTimePassed(TimerHandler pTimerHandler) {
                                    myInstance.getFlag().setNeedsMP(100);
                                    simpleSkillAttack(targetList.get(0), 0, 14, 2.5f);
                                }
                            }));
                        } else if (S.getEnemyInf(sp).getCurrentMP() >= 30) {
                            mScene.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
                                @Override
                                public void onTimePassed(TimerHandler pTimerHandler) {
                                    myInstance.getFlag().setNeedsMP(30);
                                    simpleSkillAttack(targetList.get(0), 0, 0, 1.5f);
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
    }

    @Override
    protected void getTarget() {
        // Gathers the blocks of every player on the map and sorts them by current HP, lowest
        // first. At least one player must be on the map, or get(0) throws
        // IndexOutOfBoundsException.
        ArrayList<Rectangle> targetList = new ArrayList<Rectangle>();
        // 收集地图上所有玩家所在的方块
        for (Rectangle[] rl : map) {
            for (Rectangle rc : rl) {
                BlockInf block = S.getBlockInf(rc);
                if (block.getOnPlayer())
                    targetList.add(rc);
            }
        }
        Collections.sort(targetList, new Comparator<Rectangle>() {
            @Override
            public int compare(Rectangle lhs, Rectangle rhs) {
                AnimatedSprite lAS = S.getBlockInf(lhs).getOnObjects();
                AnimatedSprite rAS = S.getBlockInf(rhs).getOnObjects();
                int lHP = S.getPlayerInf(lAS).getCurrentHP();
                int rHP = S.getPlayerInf(rAS).getCurrentHP();
                return lHP > rHP ? 1 : (lHP == rHP ? 0 : -1);
            }
        });
        // A negative move cost means the search did not reach the weakest player's block, so the
        // choice is left to the parent's getTarget. Otherwise that block's cost becomes targetCost
        // and a path is built to it.
        if (S.getBlockInf(targetList.get(0)).getMoveCost() < 0) {
            super.getTarget();
        } else {
            targetCost = S.getBlockInf(targetList.get(0)).getMoveCost();
            preShortestPath(targetList.get(0));
        }
    }
}
