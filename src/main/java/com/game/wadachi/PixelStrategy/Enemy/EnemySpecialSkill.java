/*
 * Four enemy skills that act on the unit on a given block. Each applies its effect, then end
 * charges the acting enemy's MP (30, or 50 for forget), shows the effect tile and calls the
 * scene's delay to end the action.
 */
package com.game.wadachi.PixelStrategy.Enemy;

import com.game.wadachi.PixelStrategy.My.MyInstance;
import com.game.wadachi.PixelStrategy.S;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;

/**
 * The enemies' special skills, each cast by the acting enemy on the unit of a block. Each spends
 * its MP, shows its effect and ends the action.
 */
public class EnemySpecialSkill {
    private final MyInstance myInstance;

    public EnemySpecialSkill(MyInstance myInstance) {
        this.myInstance = myInstance;
    }

    // 回复三成体力
    public void heal(Rectangle rec) {
        // The block must hold an enemy, since its sprite's info is read as EnemyInf; curse and
        // forget need a player there.
        EnemyInf inf = S.getEnemyInf(S.getBlockInf(rec).getOnObjects());
        // Integer math capped at the maximum: HP 150 heals 45, so 120 becomes 150, not 165.
        inf.setCurrentHP(Math.min(inf.getHP(), inf.getCurrentHP() + inf.getHP() * 3 / 10));
        end(rec, 30, 2, 0);
    }

    public void curse(Rectangle rec) {
        S.getPlayerInf(S.getBlockInf(rec).getOnObjects()).getAbnormalState().setCurse(true);
        end(rec, 30, 2, 1);
    }

    public void forget(Rectangle rec) {
        S.getPlayerInf(S.getBlockInf(rec).getOnObjects()).getAbnormalState().setForgetfulness(true);
        end(rec, 50, 2, 2);
    }

    public void darkCharge(Rectangle rec) {
        // DEVIL is set only by MySound.devilLoad, and sheet 3 only by MyEffect.devilLoad.
        myInstance.getMySound().DEVIL.play();
        end(rec, 30, 3, 0);
    }

    private void end(Rectangle rec, int mp, int type, int index) {
        // The MP is charged to the enemy the scene says is acting, not through Flag's needsMP.
        EnemyInf inf = S.getEnemyInf(myInstance.getScene().getActor());
        inf.setCurrentMP(inf.getCurrentMP() - mp);
        AnimatedSprite target = S.getBlockInf(rec).getOnObjects();
        myInstance.getMyEffect().show(type, index, target);
        myInstance.getScene().delay();
    }
}
