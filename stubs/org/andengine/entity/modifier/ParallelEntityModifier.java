/* Stand-in for AndEngine: runs several modifiers at once, until all are finished. */
package org.andengine.entity.modifier;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier implements IEntityModifier {
    private final ArrayList<IEntityModifier> running;

    /**
     * AndEngine throws when given no modifiers; here an empty set finishes on its first update.
     */
    public ParallelEntityModifier(IEntityModifier... pEntityModifiers) {
        running = new ArrayList<IEntityModifier>(Arrays.asList(pEntityModifiers));
    }

    @Override
    public boolean onUpdate(float pSecondsElapsed, IEntity pItem) {
        running.removeIf(m -> m.onUpdate(pSecondsElapsed, pItem));
        return running.isEmpty();
    }
}
