/*
 * Holds one player's block, current HP and abnormal state as its sprite's user data; no maximum HP
 * is stored.
 */
package com.game.wadachi.PixelStrategy.Player;

import com.game.wadachi.PixelStrategy.Turn.AbnormalState;

/**
 * What a player sprite carries: its block [row, col], HP and abnormal state.
 */
public class PlayerInf {
    /**
     * Never replaced; multiSkillAttack reads it to clear a dead player's block.
     */
    private final Integer[] position;
    private int currentHP;
    /**
     * Each player has its own state, which curse and forget set.
     */
    private final AbnormalState abnormalState = new AbnormalState();
    private final boolean noPARALYSIS;

    public PlayerInf(Integer[] position, int HP, boolean noPARALYSIS) {
        this.position = position;
        this.currentHP = HP;
        this.noPARALYSIS = noPARALYSIS;
    }

    public Integer[] getPosition() {
        return position;
    }

    public int getCurrentHP() {
        return currentHP;
    }

    public void setCurrentHP(int currentHP) {
        this.currentHP = currentHP;
    }

    public AbnormalState getAbnormalState() {
        return abnormalState;
    }

    // 免疫麻痹
    public boolean isNoPARALYSIS() {
        return noPARALYSIS;
    }
}
