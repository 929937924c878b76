/* Stand-in for AndEngine: a change applied to an item over time. */
package org.andengine.util.modifier;

public interface IModifier<T> {
    /** Moves the change on by the seconds passed; true once it is finished. */
    boolean onUpdate(float pSecondsElapsed, T pItem);
}
