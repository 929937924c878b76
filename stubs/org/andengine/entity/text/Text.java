/* Stand-in for AndEngine: a line of text; each character is half the font size wide. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
    private final CharSequence text;

    public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pText.length() * pFont.getSize() / 2, pFont.getSize());
        text = pText;
    }

    @Override
    protected String shows() {
        return text.toString();
    }
}
