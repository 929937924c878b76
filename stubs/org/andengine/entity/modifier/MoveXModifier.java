/* Stand-in for AndEngine: moves the x of an entity. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends SingleValueSpanEntityModifier {
    public MoveXModifier(float pDuration, float pFromX, float pToX, IEaseFunction pEaseFunction) {
        super(pDuration, pFromX, pToX, pEaseFunction, null);
    }

    @Override
    protected void apply(Entity pEntity, float pValue) {
        pEntity.setX(pValue);
    }
}
