/* Stand-in for AndEngine: a picture, as large as its texture region. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
    private final TextureRegion region;

    /**
     * Ignores the buffer manager, which AndEngine draws with.
     */
    public Sprite(float pX, float pY, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
        region = pTextureRegion;
    }

    @Override
    protected String shows() {
        return region.getName();
    }
}
