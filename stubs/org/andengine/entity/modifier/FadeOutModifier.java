/* Stand-in for AndEngine: lowers the alpha from 1 to 0. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class FadeOutModifier extends SingleValueSpanEntityModifier {
    public FadeOutModifier(float pDuration) {
        this(pDuration, null);
    }

    public FadeOutModifier(float pDuration, IEntityModifierListener pListener) {
        super(pDuration, 1, 0, null, pListener);
    }

    @Override
    protected void apply(Entity pEntity, float pValue) {
        pEntity.setAlpha(pValue);
    }
}
