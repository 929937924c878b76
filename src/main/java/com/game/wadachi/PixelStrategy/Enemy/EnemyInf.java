/*
 * Holds one enemy's stats as the user data of its sprite: fixed maximum HP, ATK and ACT, with
 * current HP and MP changed by attacks, skills and heals.
 */
package com.game.wadachi.PixelStrategy.Enemy;

/**
 * What an enemy sprite carries: its block [row, col], HP, MP, attack and steps a turn (ACT).
 */
public class EnemyInf {
    private Integer[] position;
    private final int HP, ATK, ACT;
    private int currentHP, currentMP;

    public EnemyInf(Integer[] position, int HP, int MP, int ATK, int ACT) {
        this.position = position;
        // HP starts full; MP keeps only a current value with no stored maximum.
        this.HP = currentHP = HP;
        this.currentMP = MP;
        this.ATK = ATK;
        this.ACT = ACT;
    }

    public Integer[] getPosition() {
        return position;
    }

    public void setPosition(Integer[] position) {
        this.position = position;
    }

    public int getHP() {
        return HP;
    }

    public int getCurrentHP() {
        return currentHP;
    }

    public void setCurrentHP(int currentHP) {
        this.currentHP = currentHP;
    }

    public int getCurrentMP() {
        return currentMP;
    }

    public void setCurrentMP(int currentMP) {
        this.currentMP = currentMP;
    }

    public int getATK() {
        return ATK;
    }

    public int getACT() {
        return ACT;
    }

    // 体力不足一半才需要治疗
    public boolean getNeedHealOrNot() {
        // With HP 60, a current HP of 29 gives 58 < 60 and needs healing; 30 gives 60 and does
        // not.
        return currentHP * 2 < HP;
    }
}
