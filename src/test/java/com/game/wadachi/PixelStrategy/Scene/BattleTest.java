/*
 * Tests enemy behaviour in a real battle. Each test opens a fresh battle from the control scene,
 * moves enemies by giving them new EnemyInf values and rewriting block occupancy, then ends the
 * turn and lets the enemy phase play out. Results are read back from the values on the map blocks,
 * and loops bound how many phases a test waits for an action.
 */
package com.game.wadachi.PixelStrategy.Scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.wadachi.PixelStrategy.Enemy.EnemyInf;
import com.game.wadachi.PixelStrategy.GameTest;
import com.game.wadachi.PixelStrategy.InformationData.BlockInf;
import com.game.wadachi.PixelStrategy.Player.PlayerInf;
import com.game.wadachi.PixelStrategy.S;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.Test;

/** Players stand at [2, 1], [4, 2] and [6, 1], the last immune to paralysis. */
public class BattleTest extends GameTest {
    private BattleScene battle;
    private Rectangle[][] map;

    @Before
    public void openBattle() {
        control();
        tap("control_battle_1.png", 0);
        battle = (BattleScene) scene();
        map = battle.myInstance.getMap();
    }

    private BlockInf block(int row, int col) {
        return S.getBlockInf(map[row][col]);
    }

    private PlayerInf player(int row, int col) {
        return S.getPlayerInf(block(row, col).getOnObjects());
    }

    /** Puts enemy i (0 dancer, 1 devil, 2 gunner, 3 wanderer) on a block with new values. */
    private EnemyInf put(int i, int row, int col, int HP, int MP, int ACT) {
        // The old block is cleared first so it no longer reports an enemy; a block is 48 pixels,
        // so x comes from the column and y from the row.
        AnimatedSprite sp = battle.enemies.get(i);
        Integer[] p = S.getEnemyInf(sp).getPosition();
        block(p[0], p[1]).setOnEnemy(false);
        block(p[0], p[1]).setOnObjects(null);
        EnemyInf inf = new EnemyInf(new Integer[]{row, col}, 100, MP, 10, ACT);
        inf.setCurrentHP(HP);
        sp.setUserData(inf);
        sp.setPosition(col * 48, row * 48);
        block(row, col).setOnEnemy(true);
        block(row, col).setOnObjects(sp);
        return inf;
    }

    /** Leaves enemy i the only living one: the others lie at 0 HP in far corners. */
    private void alone(int i) {
        // alone(2) puts enemy 0 at (0, 15), 1 at (8, 15) and 3 at (0, 14), skipping the kept
        // enemy's corner.
        int[][] far = {{0, 15}, {8, 15}, {8, 14}, {0, 14}};
        for (int k = 0; k < 4; k++)
            if (k != i)
                put(k, far[k][0], far[k][1], 0, 0, 0);
    }

    private void enemyPhase() {
        tap("turn_end_1.png", 0);
        run(10);
        assertTrue(screen().contains("turn_end_1.png") || !(scene() instanceof BattleScene));
    }

    @Test
    public void dancerCursesAPlayerInRangeAndHealsAHurtAlly() {
        alone(0);
        EnemyInf dancer = put(0, 2, 4, 100, 40, 0);
        for (int i = 0; i < 40 && !player(2, 1).getAbnormalState().isCurse(); i++)
            enemyPhase();
        assertTrue(player(2, 1).getAbnormalState().isCurse());
        // The curse costs 30 MP, 40 down to 10; the heal below also costs 30, 100 to 70, and
        // restores 30 HP, 30 to 60.
        assertEquals(10, dancer.getCurrentMP());

        dancer = put(0, 4, 8, 100, 100, 0);
        EnemyInf gunner = put(2, 4, 10, 30, 0, 0);
        for (int i = 0; i < 40 && gunner.getCurrentHP() == 30; i++)
            enemyPhase();
        assertEquals(60, gunner.getCurrentHP());
        assertEquals(70, dancer.getCurrentMP());
    }

    @Test
    public void devilChargesThenHitsEveryPlayerWithin4() {
        alone(1);
        EnemyInf devil = put(1, 3, 3, 100, 40, 0);
        for (int i = 0; i < 100 && devil.getCurrentMP() == 40; i++)
            enemyPhase();
        // The first action costs 30 MP, 40 to 10. From (3, 3) the players lie 3, 2 and 5 steps
        // away, so only the first two take 40 damage.
        assertEquals(10, devil.getCurrentMP());
        devil.setCurrentMP(100);
        enemyPhase();
        assertEquals(60, player(2, 1).getCurrentHP());
        assertEquals(60, player(4, 2).getCurrentHP());
        assertEquals(100, player(6, 1).getCurrentHP());
        assertEquals(0, devil.getCurrentMP());
    }

    @Test
    public void devilParalysesTheWeakestUnparalysedPlayerAndHitsIt() {
        alone(1);
        EnemyInf devil = put(1, 3, 3, 100, 60, 0);
        player(2, 1).setCurrentHP(50);
        player(2, 1).getAbnormalState().setParalysis(true);
        for (int i = 0; i < 100 && !player(4, 2).getAbnormalState().isParalysis(); i++) {
            devil.setCurrentMP(60);
            enemyPhase();
        }
        assertTrue(player(4, 2).getAbnormalState().isParalysis());
        // The player at (2, 1) is weaker at 50 but already paralysed, so (4, 2) is chosen: 100 to
        // 85 HP, and MP 60 to 10.
        assertEquals(85, player(4, 2).getCurrentHP());
        assertEquals(50, player(2, 1).getCurrentHP());
        assertEquals(10, devil.getCurrentMP());
    }

    @Test
    public void gunnerShootsTheWeakestPlayerInRangeButNotPastAUnit() {
        alone(2);
        // A dead enemy at (4, 3) stands between the gunner at (4, 5) and the player at (4, 2), so
        // no shot lands.
        put(3, 4, 3, 0, 0, 0);
        put(2, 4, 5, 100, 0, 0);
        enemyPhase();
        assertEquals(100, player(4, 2).getCurrentHP());

        put(2, 3, 2, 100, 0, 0);
        player(2, 1).setCurrentHP(30);
        enemyPhase();
        // From (3, 2), the 30 HP player at (2, 1) is the weakest in reach and loses 10.
        assertEquals(20, player(2, 1).getCurrentHP());
        assertEquals(100, player(4, 2).getCurrentHP());
    }

    @Test
    public void wandererWalksACTStepsTowardACornerOrStaysWhenNoneIsReached() {
        alone(3);
        AnimatedSprite wanderer = battle.enemies.get(3);
        put(3, 4, 8, 100, 0, 3);
        enemyPhase();
        Integer[] p = S.getEnemyInf(wanderer).getPosition();
        assertEquals(3, Math.abs(p[0] - 4) + Math.abs(p[1] - 8));
        assertFalse(block(4, 8).getOnEnemy());
        assertEquals(wanderer, block(p[0], p[1]).getOnObjects());
        assertEquals(p[1] * 48, wanderer.getX(), 0);

        // Dead enemies at (0, 1) and (1, 0) wall in (0, 0), so the wanderer with ACT 3 does not
        // move.
        put(1, 0, 1, 0, 0, 0);
        put(2, 1, 0, 0, 0, 0);
        put(3, 0, 0, 100, 0, 3);
        enemyPhase();
        assertEquals(0, S.getEnemyInf(wanderer).getPosition()[1] + S.getEnemyInf(wanderer).getPosition()[0]);
    }

    @Test
    public void defeatedPlayersLeaveTheMapAndTheBattleEndsWithTheLast() {
        alone(2);
        put(2, 4, 1, 100, 0, 0);
        AnimatedSprite first = block(2, 1).getOnObjects();
        // With every player at 5 HP and the gunner at (4, 1), one phase defeats the first player,
        // which leaves its block and the scene tree; two more phases end the battle in the control
        // scene.
        for (int[] p : new int[][]{{2, 1}, {4, 2}, {6, 1}})
            player(p[0], p[1]).setCurrentHP(5);
        enemyPhase();
        assertEquals(0, S.getPlayerInf(first).getCurrentHP());
        assertFalse(block(2, 1).getOnPlayer());
        assertNull(first.getParent());
        enemyPhase();
        enemyPhase();
        assertTrue(scene() instanceof ControlScene);
    }
}
