/* Stand-in for AndEngine: backs off a little, then speeds to the end. */
package org.andengine.util.modifier.ease;

public class EaseBackIn implements IEaseFunction {
    private static final EaseBackIn INSTANCE = new EaseBackIn();

    public static EaseBackIn getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float t) {
        return t * t * (2.70158f * t - 1.70158f);
    }
}
