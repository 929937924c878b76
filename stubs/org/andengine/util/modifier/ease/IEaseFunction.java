/* Stand-in for AndEngine: maps the share of time passed to the share of the change made. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    float getPercentage(float pPercentage);
}
