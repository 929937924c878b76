/* Stand-in for AndEngine: calls its callback once, when the entity it is registered on has run
 * for the given seconds. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float seconds;
    private final ITimerCallback callback;
    private float elapsed;

    public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
        seconds = pTimerSeconds;
        callback = pTimerCallback;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (elapsed < seconds && (elapsed += pSecondsElapsed) >= seconds)
            callback.onTimePassed(this);
    }
}
