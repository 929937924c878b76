/* Stand-in for AndEngine: a node of the scene tree, with its place, look, children, modifiers and
 * update handlers, updated once a frame. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
    private float x, y, rotation, alpha = 1;
    protected float width, height;
    private boolean visible = true;
    private int zIndex, tag;
    private Object userData;
    private Entity parent;
    private final ArrayList<Entity> children = new ArrayList<Entity>();
    private final ArrayList<IEntityModifier> modifiers = new ArrayList<IEntityModifier>();
    private final ArrayList<IUpdateHandler> handlers = new ArrayList<IUpdateHandler>();

    public Entity() {
    }

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        setPosition(pX, pY);
        width = pWidth;
        height = pHeight;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float pX) {
        x = pX;
    }

    public void setPosition(float pX, float pY) {
        x = pX;
        y = pY;
    }

    public float getWidth() {
        return width;
    }

    public void setAlpha(float pAlpha) {
        alpha = pAlpha;
    }

    public void setVisible(boolean pVisible) {
        visible = pVisible;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float pRotation) {
        rotation = pRotation;
    }

    public void setZIndex(int pZIndex) {
        zIndex = pZIndex;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int pTag) {
        tag = pTag;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object pUserData) {
        userData = pUserData;
    }

    public Entity getParent() {
        return parent;
    }

    public int getChildCount() {
        return children.size();
    }

    public void attachChild(Entity pEntity) {
        pEntity.parent = this;
        children.add(pEntity);
    }

    public boolean detachSelf() {
        if (parent == null)
            return false;
        parent.children.remove(this);
        parent = null;
        return true;
    }

    /** Orders the children by z-index; the later ones are drawn on top. */
    public void sortChildren(boolean pImmediate) {
        children.sort(Comparator.comparingInt(e -> e.zIndex));
    }

    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        modifiers.add(pEntityModifier);
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        handlers.add(pUpdateHandler);
    }

    /** Runs the handlers, the modifiers (dropping the finished ones) and the children. */
    public void onUpdate(float pSecondsElapsed) {
        for (IUpdateHandler h : new ArrayList<IUpdateHandler>(handlers))
            h.onUpdate(pSecondsElapsed);
        for (IEntityModifier m : new ArrayList<IEntityModifier>(modifiers))
            if (m.onUpdate(pSecondsElapsed, this))
                modifiers.remove(m);
        for (Entity e : new ArrayList<Entity>(children))
            e.onUpdate(pSecondsElapsed);
    }

    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        for (Entity e = this; e != null; e = e.parent) {
            pX += e.x;
            pY += e.y;
        }
        return new float[]{pX, pY};
    }

    /** Whether the scene point lies on this entity; rotation is not taken into account. */
    public boolean contains(float pX, float pY) {
        float[] p = convertLocalToSceneCoordinates(0, 0);
        return pX >= p[0] && pY >= p[1] && pX < p[0] + width && pY < p[1] + height;
    }

    /** Called with the local point when a touch reaches this entity as a touch area. */
    public boolean onAreaTouched(float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    /** The picture or text that this entity shows, if any. */
    protected String shows() {
        return null;
    }

    /** Lists what this entity and its children show within the camera, with their places. */
    public void describe(StringBuilder out, float cameraWidth, float cameraHeight) {
        if (!visible)
            return;
        float[] p = convertLocalToSceneCoordinates(0, 0);
        if (alpha > 0 && shows() != null && p[0] < cameraWidth && p[1] < cameraHeight && p[0] + width > 0
                && p[1] + height > 0)
            out.append(shows()).append(' ').append((int) p[0]).append(',').append((int) p[1])
                    .append(alpha < 1 ? " alpha " + alpha : "").append('\n');
        for (Entity e : children)
            e.describe(out, cameraWidth, cameraHeight);
    }
}
