/* Stand-in for AndEngine: a font, known by its size alone. */
package org.andengine.opengl.font;

public class Font {
    private final float size;

    public Font(float pSize) {
        size = pSize;
    }

    public float getSize() {
        return size;
    }
}
