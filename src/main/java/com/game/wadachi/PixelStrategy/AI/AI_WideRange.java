package com.game.wadachi.PixelStrategy.AI;

import com.game.wadachi.PixelStrategy.My.MyInstance;

/**
 * A ranged AI: it stops `range` steps short of its target and shoots from there.
 */
public class AI_WideRange extends AI_Parent {
    public AI_WideRange(MyInstance mIn) {
        super(mIn);
        range = 3;
    }
}
