/* Stand-in for AndEngine: work that an entity does once a frame. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);
}
