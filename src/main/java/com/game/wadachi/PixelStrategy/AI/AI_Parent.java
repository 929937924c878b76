/*
 * Drives one enemy's turn as a chain of calls that must run in order. start marks every block with
 * the move budget left on reaching it, and getTarget takes the reached player with the most budget
 * left. preShortestPath walks those marks back into a list of directions, refrain cuts the list to
 * the unit's reach, and preMove animates it one block per timer tick. Each branch ends in
 * checkAttack or an attack and then delay, which lets the battle scene start the next enemy. The
 * marks live in the map's shared BlockInf objects, so each search first wipes the previous enemy's
 * values.
 */
package com.game.wadachi.PixelStrategy.AI;

import com.game.wadachi.PixelStrategy.Enemy.EnemyAnimation;
import com.game.wadachi.PixelStrategy.Enemy.EnemyInf;
import com.game.wadachi.PixelStrategy.Enemy.EnemySpecialSkill;
import com.game.wadachi.PixelStrategy.InformationData.BlockInf;
import com.game.wadachi.PixelStrategy.My.Flag;
import com.game.wadachi.PixelStrategy.My.MyEffect;
import com.game.wadachi.PixelStrategy.My.MyInstance;
import com.game.wadachi.PixelStrategy.My.MySound;
import com.game.wadachi.PixelStrategy.Player.PlayerInf;
import com.game.wadachi.PixelStrategy.S;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;

/**
 * Base of the enemy AIs. A turn searches the map, picks a target, walks toward it up to ACT steps
 * and then checks for an attack. Every action ends with delay(), which hands on to the next enemy.
 */
public class AI_Parent {
    // Steps by direction, the rows of a unit's sheet: 0 down, 1 left, 2 right, 3 up.
    private static final int[] DY = {1, 0, 0, -1}, DX = {0, -1, 1, 0};
    protected final MyInstance myInstance;
    /**
     * The battle's grid, the same array the scene holds; each Rectangle's user data is its
     * BlockInf.
     */
    protected final Rectangle[][] map;
    protected final Scene mScene;
    protected final MySound mSound;
    protected final MyEffect mEffect;
    protected final EnemySpecialSkill enemySpecialSkill;
    /**
     * One Flag for all AIs of a battle, also read every frame by the battle scene's camera
     * handler.
     */
    protected final Flag flag;
    /**
     * Must be set with setSprite before start, since every step of a turn reads this sprite's
     * EnemyInf.
     */
    protected AnimatedSprite sp;
    // 从目标倒推回起点的方向
    protected final ArrayList<Integer> directionList = new ArrayList<Integer>();
    /**
     * preY and preX follow the block reached so far while walking; targetCost is the budget left
     * at the target chosen by getTarget.
     */
    protected int preY, preX, targetCost;
    // The walk stops this many steps short of the target.
    protected int range = 1;

    public AI_Parent(MyInstance mIn) {
        myInstance = mIn;
        map = mIn.getMap();
        mScene = mIn.getScene();
        mSound = mIn.getMySound();
        mEffect = mIn.getMyEffect();
        enemySpecialSkill = mIn.getEnemySpecialSkill();
        flag = mIn.getFlag();
    }

    public void setSprite(AnimatedSprite sp) {
        this.sp = sp;
    }

    public void start() {
        preSearchToGetTarget();
    }

    /**
     * Neighbours off the grid come back as null so the floods can skip them; the column bound is
     * taken from row 0.
     */
    private BlockInf block(int row, int col) {
        if (row < 0 || col < 0 || row >= map.length || col >= map[0].length)
            return null;
        return S.getBlockInf(map[row][col]);
    }

    /**
     * Every block back to -1 (unreached), so marks from the previous enemy's search can't block or
     * mislead this one.
     */
    protected void costRefresh() {
        for (Rectangle[] rl : map)
            for (Rectangle rc : rl)
                S.getBlockInf(rc).setMoveCost(-1);
    }

    protected void preSearchToGetTarget() {
        costRefresh();
        Integer[] position = S.getEnemyInf(sp).getPosition();
        // 9 + 16 steps reach the whole map.
        S.getBlockInf(map[position[0]][position[1]]).setMoveCost(25);
        // The start block holds this enemy, so search never re-enters it and it keeps 25, the
        // value preShortestPath walks back to.
        searchToGetTarget(position[0], position[1], 25);
        // getTarget only reads the marks, so it must come after the search.
        getTarget();
    }

    /** A search without targets; a wandering AI fills it in. */
    protected void prePureSearch() {
    }

    // 只经过空方块
    protected void pureSearch(int row, int col, int rest) {
        search(row, col, rest, false);
    }

    // 玩家所在方块也记下步数，但不穿过
    protected void searchToGetTarget(int row, int col, int rest) {
        search(row, col, rest, true);
    }

    /**
     * A depth-first flood that re-enters a block whenever a path leaves it more budget than
     * before, so each reached block ends at 25 minus its shortest step count; a block 3 steps away
     * ends at 22 even if a longer path first gave it 20.
     */
    private void search(int row, int col, int rest, boolean toPlayer) {
        for (int d = 0; d < 4; d++) {
            BlockInf block = block(row + DY[d], col + DX[d]);
            // rest <= 1 stops the flood, so reached blocks keep at least 1 and 0 or -1 reads as
            // unreached.
            if (rest <= 1 || block == null || block.getOnEnemy() || block.getOnPlayer() && !toPlayer
                    || block.getMoveCost() >= rest - 1)
                continue;
            block.setMoveCost(rest - 1);
            // A player's block gets its mark but the flood stops there, so no path runs through a
            // player.
            if (!block.getOnPlayer())
                search(row + DY[d], col + DX[d], rest - 1, toPlayer);
        }
    }

    /** The nearest reached player, the one with the most budget left; with none, no move. */
    protected void getTarget() {
        Rectangle target = null;
        targetCost = 0;
        for (Rectangle[] rl : map) {
            for (Rectangle rc : rl) {
                BlockInf block = S.getBlockInf(rc);
                // Strictly greater: on a tie the first player in row order stays, and unreached
                // players at -1 never beat the starting 0.
                if (block.getOnPlayer() && block.getMoveCost() > targetCost) {
                    target = rc;
                    targetCost = block.getMoveCost();
                }
            }
        }
        // No player within reach means no move, straight to the attack check.
        if (target == null)
            checkAttack();
        else
            preShortestPath(target);
    }

    protected void preShortestPath(Rectangle target) {
        directionList.clear();
        int row = 0, col = 0;
        // Finds the target's row and column by identity.
        for (int r = 0; r < map.length; r++)
            for (int c = 0; c < map[r].length; c++)
                if (map[r][c] == target) {
                    row = r;
                    col = c;
                }
        Integer[] position = S.getEnemyInf(sp).getPosition();
        // Each step back goes to a block with one more budget left, until the start.
        for (int cost = targetCost; cost < S.getBlockInf(map[position[0]][position[1]]).getMoveCost(); cost++) {
            for (int d = 0; d < 4; d++) {
                // Looks at the block a move in direction d would have come from, which must hold
                // one more budget; d is stored as a forward move, last move first, and ties go to
                // down, left, right, up in that order.
                BlockInf block = block(row - DY[d], col - DX[d]);
                if (block != null && block.getMoveCost() == cost + 1 && !block.getOnPlayer()) {
                    directionList.add(d);
                    row -= DY[d];
                    col -= DX[d];
                    break;
                }
            }
        }
        refrain();
    }

    protected void refrain() {
        Collections.reverse(directionList);
        // Keeps at most ACT moves and drops range moves from the end, the last of which steps onto
        // the target; a 5-move path with range 1 and ACT 3 gives min(4, 3) = 3, and a 2-move path
        // with range 3 gives -1, clamped to 0.
        int steps = Math.min(directionList.size() - range, S.getEnemyInf(sp).getACT());
        while (directionList.size() > Math.max(steps, 0))
            directionList.remove(directionList.size() - 1);
        // Nothing to walk: the attack check runs from where the unit stands.
        if (directionList.size() == 0)
            checkAttack();
        else
            preMove();
    }

    /**
     * The unit's EnemyInf keeps its old position until onFinishedMove; only preY and preX advance
     * during the walk.
     */
    protected void preMove() {
        Integer[] p = S.getEnemyInf(sp).getPosition();
        preY = p[0];
        preX = p[1];
        // Plays through the whole walk and is paused in onFinishedMove.
        mSound.RUN.play();
        step(0);
    }

    // 每0.2秒走一格
    private void step(final int i) {
        if (i == directionList.size()) {
            onFinishedMove();
            return;
        }
        int d = directionList.get(i);
        preY += DY[d];
        preX += DX[d];
        // Remembered so the unit keeps facing its last move once it stops.
        flag.setFaceDirection(d);
        EnemyAnimation.idle(d, sp);
        // The block index moves at once, but the sprite only jumps there when the timer fires; the
        // next move is scheduled from inside the callback, so moves run strictly one after
        // another.
        mScene.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                sp.setPosition(map[preY][preX].getX(), map[preY][preX].getY());
                step(i + 1);
            }
        }));
    }

    protected void onFinishedMove() {
        mSound.RUN.pause();
        sp.stopAnimation();
        EnemyAnimation.idle(flag.getFaceDirection(), sp);
        EnemyInf inf = S.getEnemyInf(sp);
        // The old block is read from EnemyInf before setPosition replaces it; in the other order
        // the new block would be cleared instead.
        BlockInf from = S.getBlockInf(map[inf.getPosition()[0]][inf.getPosition()[1]]);
        from.setOnEnemy(false);
        from.setOnObjects(null);
        inf.setPosition(new Integer[]{preY, preX});
        BlockInf to = S.getBlockInf(map[preY][preX]);
        to.setOnEnemy(true);
        to.setOnObjects(sp);
        // The battle scene's camera handler follows this x.
        flag.setPreCameraX(sp.getX());
        checkAttack();
    }

    /**
     * As written here, the check only ends the action.
     */
    protected void checkAttack() {
        delay();
    }

    /**
     * Hands control back to the battle scene, which starts the next enemy half a second later.
     */
    protected void delay() {
        myInstance.getScene().delay();
    }

    /** Each block gets distance minus its steps from [row, col]: 0 or more within it. */
    protected void preGetDistance(int row, int col, int distance) {
        // Plain Manhattan distance that ignores units: with distance 3 from [4, 10], block [5, 12]
        // gets 3 - 1 - 2 = 0 (just in range) and [6, 12] gets -1.
        for (int r = 0; r < map.length; r++)
            for (int c = 0; c < map[r].length; c++)
                S.getBlockInf(map[r][c]).setDistance(distance - Math.abs(r - row) - Math.abs(c - col));
    }

    /** As preGetDistance, but only through free blocks: a unit shields what stands behind it. */
    protected void preGetProtectedDistance(int row, int col, int distance) {
        // Reset to -1 so blocks the flood doesn't reach read as out of range.
        for (Rectangle[] rl : map)
            for (Rectangle rc : rl)
                S.getBlockInf(rc).setProtectedDistance(-1);
        S.getBlockInf(map[row][col]).setProtectedDistance(distance);
        protect(row, col, distance);
    }

    /**
     * Like search, each block keeps the best remaining distance over any path, units' blocks
     * included, but the flood only goes on through empty blocks; with distance 2 and an enemy one
     * step east, that block gets 1 and the one behind it stays -1.
     */
    private void protect(int row, int col, int rest) {
        for (int d = 0; d < 4; d++) {
            BlockInf block = block(row + DY[d], col + DX[d]);
            // rest <= 0 stops the flood, so marked blocks keep 0 or more.
            if (rest <= 0 || block == null || block.getProtectedDistance() >= rest - 1)
                continue;
            block.setProtectedDistance(rest - 1);
            if (!block.getOnPlayer() && !block.getOnEnemy())
                protect(row + DY[d], col + DX[d], rest - 1);
        }
    }

    /**
     * A plain blow: sheet 0, tile 1, full ATK.
     */
    protected void normalAttack(AnimatedSprite target) {
        simpleSkillAttack(target, 0, 1, 1.0f);
    }

    /**
     * A single target goes through the multi-target path, so MP is spent and delay called there
     * once.
     */
    protected void simpleSkillAttack(AnimatedSprite target, int type, int index, float rate) {
        multiSkillAttack(Collections.singletonList(target), type, index, rate);
    }

    /**
     * Spends the MP set by setNeedsMP and hits each target for ATK times rate, showing effect index
     * of sheet type. A player at 0 HP leaves the map.
     */
    protected void multiSkillAttack(List<AnimatedSprite> targets, int type, int index, float rate) {
        // The cost comes from the shared Flag and is then zeroed, so a later attack that sets no
        // cost spends nothing.
        EnemyInf inf = S.getEnemyInf(sp);
        inf.setCurrentMP(inf.getCurrentMP() - flag.getNeedsMP());
        flag.setNeedsMP(0);
        for (AnimatedSprite target : targets) {
            // The effect attaches to the target's parent, so it is shown before the target may be
            // detached below and stays visible afterwards.
            mEffect.show(type, index, target);
            PlayerInf playerInf = S.getPlayerInf(target);
            // Damage is ATK times rate cut to an int, and HP floors at 0: ATK 15 at rate 0.5 deals
            // 7.
            playerInf.setCurrentHP(Math.max(0, playerInf.getCurrentHP() - (int) (inf.getATK() * rate)));
            if (playerInf.getCurrentHP() == 0) {
                // The dead player's block is cleared, so searches pass through it and the scene's
                // check for remaining players no longer counts it.
                BlockInf block = S.getBlockInf(map[playerInf.getPosition()[0]][playerInf.getPosition()[1]]);
                block.setOnPlayer(false);
                block.setOnObjects(null);
                target.detachSelf();
            }
        }
        // One delay for all targets, so the next enemy is started only once.
        delay();
    }
}
