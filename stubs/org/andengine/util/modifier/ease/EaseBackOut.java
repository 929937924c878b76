/* Stand-in for AndEngine: overshoots the end a little, then settles on it. */
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
    private static final EaseBackOut INSTANCE = new EaseBackOut();

    public static EaseBackOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float t) {
        return 1 - EaseBackIn.getInstance().getPercentage(1 - t);
    }
}
