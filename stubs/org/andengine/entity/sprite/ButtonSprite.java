/* Stand-in for AndEngine: a picture that calls its listener when a touch on it is released. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends Sprite {
    public interface OnClickListener {
        void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    private OnClickListener listener;

    public ButtonSprite(float pX, float pY, TextureRegion pNormalTextureRegion, TextureRegion pPressedTextureRegion,
                        VertexBufferObjectManager pVertexBufferObjectManager) {
        // The pressed region is dropped, where AndEngine shows it while the button is held.
        super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager);
    }

    public void setOnClickListener(OnClickListener pOnClickListener) {
        listener = pOnClickListener;
    }

    @Override
    public boolean onAreaTouched(float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (listener != null)
            listener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
        return true;
    }
}
