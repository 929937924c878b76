/* Stand-in for AndEngine: a sprite sheet of equal tiles, one shown at a time, that can run
 * through a span of them. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
    private int tile, first, last;
    private float frame, elapsed;
    private boolean running;

    public AnimatedSprite(float pX, float pY, TextureRegion pTextureRegion, int pTileColumns, int pTileRows,
                          VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        width /= pTileColumns;
        height /= pTileRows;
    }

    public void setCurrentTileIndex(int pTileIndex) {
        tile = pTileIndex;
    }

    /**
     * pLoop is ignored, so it always loops, where AndEngine stops on the last tile when it is
     * false.
     */
    public void animate(long pFrameDurationEach, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
        frame = pFrameDurationEach / 1000f;
        tile = first = pFirstTileIndex;
        last = pLastTileIndex;
        elapsed = 0;
        running = true;
    }

    public void stopAnimation() {
        running = false;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (running && (elapsed += pSecondsElapsed) >= frame) {
            elapsed -= frame;
            tile = tile == last ? first : tile + 1;
        }
        super.onUpdate(pSecondsElapsed);
    }

    @Override
    protected String shows() {
        return super.shows() + '#' + tile;
    }
}
