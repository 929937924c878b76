/*
 * Holds three independent flags, curse, forgetfulness and paralysis, each false until set; the
 * setters overwrite with no checks, so any mix of them may hold at once.
 */
package com.game.wadachi.PixelStrategy.Turn;

/**
 * The abnormal states of a player.
 */
public class AbnormalState {
    private boolean curse, forgetfulness, paralysis;

    public boolean isCurse() {
        return curse;
    }

    public void setCurse(boolean curse) {
        this.curse = curse;
    }

    public boolean isForgetfulness() {
        return forgetfulness;
    }

    public void setForgetfulness(boolean forgetfulness) {
        this.forgetfulness = forgetfulness;
    }

    public boolean isParalysis() {
        return paralysis;
    }

    public void setParalysis(boolean paralysis) {
        this.paralysis = paralysis;
    }
}
