/* Stand-in for AndEngine: the root of what the engine shows, with its touch areas. */
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;

public class Scene extends Entity {
    private final ArrayList<Entity> touchAreas = new ArrayList<Entity>();

    public void registerTouchArea(Entity pTouchArea) {
        touchAreas.add(pTouchArea);
    }

    public void unregisterTouchArea(Entity pTouchArea) {
        touchAreas.remove(pTouchArea);
    }

    /** A touch at a scene point: the last registered area under it takes it, else the scene. */
    public boolean touch(float pX, float pY) {
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            Entity area = touchAreas.get(i);
            if (area.contains(pX, pY)) {
                float[] p = area.convertLocalToSceneCoordinates(0, 0);
                return area.onAreaTouched(pX - p[0], pY - p[1]);
            }
        }
        return onAreaTouched(pX, pY);
    }
}
