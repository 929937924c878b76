package com.game.wadachi.PixelStrategy.AI;

import com.game.wadachi.PixelStrategy.My.MyInstance;

import java.util.ArrayList;

import org.andengine.entity.sprite.AnimatedSprite;

/**
 * A close-range AI: it walks up to a player; its subclasses gather allies to heal and players to
 * curse.
 */
public class AI_Bully extends AI_Parent {
    protected final ArrayList<AnimatedSprite> healList = new ArrayList<AnimatedSprite>();
    protected final ArrayList<AnimatedSprite> curseList = new ArrayList<AnimatedSprite>();

    public AI_Bully(MyInstance mIn) {
        super(mIn);
    }
}
