/* Stand-in for AndEngine: raises the alpha from 0 to 1. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class FadeInModifier extends SingleValueSpanEntityModifier {
    public FadeInModifier(float pDuration) {
        super(pDuration, 0, 1, null, null);
    }

    @Override
    protected void apply(Entity pEntity, float pValue) {
        pEntity.setAlpha(pValue);
    }
}
