/*
 * Holds the one font that RunStream draws floating words with.
 */
package com.game.wadachi.PixelStrategy.My;

import org.andengine.opengl.font.Font;

public class MyFont {
    public final Font tableFont1 = new Font(32);
}
