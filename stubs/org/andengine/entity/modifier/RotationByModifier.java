/* Stand-in for AndEngine: turns an entity by an angle from where it stands. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class RotationByModifier extends SingleValueSpanEntityModifier {
    private final float angle;

    public RotationByModifier(float pDuration, float pRotation) {
        super(pDuration, 0, 0, null, null);
        angle = pRotation;
    }

    @Override
    protected void onStart(Entity pEntity) {
        from = pEntity.getRotation();
        to = from + angle;
    }

    @Override
    protected void apply(Entity pEntity, float pValue) {
        pEntity.setRotation(pValue);
    }
}
