/*
 * Moves an enemy toward a randomly chosen map corner and ends its turn without attacking. start
 * runs prePureSearch, which writes move costs from the enemy's block with budget 20. It then calls
 * getTarget, which picks a reachable corner and builds a path to it. refrain trims the path to the
 * enemy's ACT before moving, and onFinishedMove moves the enemy's occupancy to the new block and
 * ends the turn.
 */
package com.game.wadachi.PixelStrategy.AI;

import com.game.wadachi.PixelStrategy.Enemy.EnemyAnimation;
import com.game.wadachi.PixelStrategy.Enemy.EnemyInf;
import com.game.wadachi.PixelStrategy.InformationData.BlockInf;
import com.game.wadachi.PixelStrategy.My.MyInstance;
import com.game.wadachi.PixelStrategy.S;

import java.security.SecureRandom;
import java.util.Collections;

import org.andengine.entity.primitive.Rectangle;

public class AI_Forgetfulness extends AI_Parent {
    public AI_Forgetfulness(MyInstance mIn) {
        super(mIn);
    }

    @Override
    public void start() {
        prePureSearch();
    }

    @Override
    protected void prePureSearch() {
        costRefresh();
        // 自身当前位置
        Integer[] position = S.getEnemyInf(sp).getPosition();
        int row = position[0];
        int col = position[1];
        // The start block gets cost 20, the same value passed to pureSearch as its range.
        S.getBlockInf(map[row][col]).setMoveCost(20);
        pureSearch(row, col, 20);
        getTarget();
    }

    @Override
    protected void getTarget() {
        // Makes up to 10 random picks among the four corner blocks (0,0), (0,15), (8,0) and
        // (8,15). A corner is accepted only if its move cost is above zero. If no pick qualifies
        // in 10 tries, the turn ends with delay().
        for (int i = 0; i < 10; i++) {
            int random = new SecureRandom().nextInt(4);
            Rectangle rec = map[0][0];
            switch (random) {
                case 0:
                    rec = map[0][0];
                    break;
                case 1:
                    rec = map[0][15];
                    break;
                case 2:
                    rec = map[8][0];
                    break;
                case 3:
                    rec = map[8][15];
                    break;
            }
            if (S.getBlockInf(rec).getMoveCost() > 0) {
                targetCost = S.getBlockInf(rec).getMoveCost();
                preShortestPath(rec);
                return;
            }
        }
        delay();
    }

    @Override
    protected void refrain() {
        if (directionList.size() == 0) {
            delay();
        } else {
            // After reversing, steps are dropped from the end until the list is no longer than
            // ACT. For example, 5 steps with ACT 3 removes indices 4 and 3, leaving 3 steps. If
            // ACT is 0, every step is removed and the turn ends.
            Collections.reverse(directionList);
            for (int i = directionList.size() - 1;
                 i >= 0 && directionList.size() > S.getEnemyInf(sp).getACT(); i--) {
                directionList.remove(i);
            }
            if (directionList.size() == 0)
                delay();
            else
                preMove();
        }
    }

    // 移动完成后更新位置信息
    @Override
    protected void onFinishedMove() {
        mSound.RUN.pause();
        sp.stopAnimation();
        EnemyAnimation.idle(flag.getFaceDirection(), sp);
        EnemyInf inf = S.getEnemyInf(sp);
        Integer[] p = inf.getPosition();
        // p 为移动前的位置，newP 为移动后的位置
        Integer[] newP = {preY, preX};
        inf.setPosition(newP);
        // The old block is cleared before the new one is marked. If the enemy ends where it
        // started, the block is still left marked as occupied.
        BlockInf block = S.getBlockInf(map[p[0]][p[1]]);
        block.setOnEnemy(false);
        block.setOnObjects(null);
        block = S.getBlockInf(map[newP[0]][newP[1]]);
        // 记录摄像头位置
        flag.setPreCameraX(sp.getX());
        block.setOnEnemy(true);
        block.setOnObjects(sp);
        delay();
    }
}
