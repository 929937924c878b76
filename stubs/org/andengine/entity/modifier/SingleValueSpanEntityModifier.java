/* Stand-in for AndEngine: moves one value of an entity from one end of a span to the other over
 * its duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
    private final float duration;
    private final IEaseFunction ease;
    private final IEntityModifierListener listener;
    private float elapsed = -1;
    protected float from, to;

    protected SingleValueSpanEntityModifier(float pDuration, float pFrom, float pTo, IEaseFunction pEaseFunction,
                                            IEntityModifierListener pListener) {
        duration = pDuration;
        from = pFrom;
        to = pTo;
        ease = pEaseFunction;
        listener = pListener;
    }

    /** Sets the value on the entity. */
    protected abstract void apply(Entity pEntity, float pValue);

    /** Called on the first update, before any value is set. */
    protected void onStart(Entity pEntity) {
    }

    @Override
    public boolean onUpdate(float pSecondsElapsed, IEntity pItem) {
        Entity entity = (Entity) pItem;
        if (elapsed < 0) {
            elapsed = 0;
            onStart(entity);
            if (listener != null)
                listener.onModifierStarted(this, pItem);
        }
        elapsed = Math.min(duration, elapsed + pSecondsElapsed);
        float t = elapsed / duration;
        apply(entity, from + (to - from) * (ease == null ? t : ease.getPercentage(t)));
        if (elapsed < duration)
            return false;
        if (listener != null)
            listener.onModifierFinished(this, pItem);
        return true;
    }
}
