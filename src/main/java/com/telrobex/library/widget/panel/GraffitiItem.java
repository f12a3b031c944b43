/*
 * Keeps the state of a movable, rotatable graffiti element and answers hit tests against it.
 * Bounds live in the item's own unrotated frame, and the subclass's updateBounds refills them.
 * Each hit test first shifts the touch point so that the position from
 * GraffitiUtils.computePosition becomes the origin. It then turns the point back by the item's
 * angle and compares it with those bounds. moveTo stores a new origin taken from
 * GraffitiUtils.toLocalPoint.
 */
package com.telrobex.library.widget.panel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class GraffitiItem implements GraffitiElement {
    public static final int HANDLE_WIDTH = 80;
    private float size;
    private GraffitiColor color;
    private int stride;
    private float rotation;
    private Rect bounds = new Rect();
    private GraffitiView.Pen pen;

    private float originX;
    private float originY;
    float pivotX;
    float pivotY;

    public GraffitiItem(
        GraffitiView.Pen pen,
        float size,
        GraffitiColor color,
        int degrees,
        int stride,
        float left,
        float top,
        float pivotX,
        float pivotY
    ) {
        this.pen = pen;
        this.size = size;
        this.color = color;
        this.rotation = degrees;
        this.stride = stride;
        this.originX = left;
        this.originY = top;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        // updateBounds is abstract and runs here before any subclass constructor body, so subclass
        // fields are still unset on this first call.
        this.updateBounds(this.bounds);
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public Rect getBoundsAt(int stride) {
        return this.bounds;
    }

    public GraffitiColor getColor() {
        return this.color;
    }

    public int getStride() {
        return stride;
    }

    public float getRotation() {
        return rotation;
    }

    public float getSize() {
        return this.size;
    }

    public void setColor(GraffitiColor color) {
        this.color = color;
    }

    public void setRotation(float degrees) {
        this.rotation = degrees;
    }

    public void setSize(float size) {
        this.size = size;
        this.updateBounds(this.bounds);
    }

    public float[] getPosition(int stride)
    {
        return GraffitiUtils.computePosition(stride, this.stride, this.originX, this.originY, this.pivotX, this.pivotY);
    }

    public boolean isOnRightHandle(int stride, float x, float y)
    {
        float[] point = this.getPosition(stride);

        x -= point[0];
        y -= point[1];

        // The angle to undo is the rotation plus the stride difference, negated and truncated to
        // whole degrees. With own stride 0, rotation 30.7 and stride 90 it gives -120.
        int rotation = (int) (-(stride - this.stride + this.rotation));
        point = GraffitiUtils.rotatePoint(rotation, x, y, 0.0f, 0.0f);

        // Accepts a strip to the right of the bounds that is HANDLE_WIDTH times density wide (160
        // px at density 2) and spans the bounds' height, edges included.
        return point[0] >= this.bounds.right
            && point[0] <= this.bounds.right + GraffitiUtils.density * HANDLE_WIDTH
            && point[1] >= this.bounds.top
            && point[1] <= this.bounds.bottom;
    }

    public boolean containsPoint(int stride, float x, float y, GraffitiView.Pen pen)
    {
        // Items match only the very Pen object they were created with, compared by reference.
        if (pen != this.pen) {
            return false;
        }

        float[] point = this.getPosition(stride);

        x -= point[0];
        y -= point[1];

        int rotation = (int) (-(stride - this.stride + this.rotation));
        point = GraffitiUtils.rotatePoint(rotation, x, y, 0.0f, 0.0f);

        // Rect.contains includes left and top but excludes right and bottom, and the rotated point
        // is truncated to ints before the check.
        return this.bounds.contains((int) point[0], (int) point[1]);
    }

    public void moveTo(int stride, float x, float y) {
        float[] point = GraffitiUtils.toLocalPoint(stride, this.stride, x, y, this.pivotX, this.pivotY);
        this.originX = point[0];
        this.originY = point[1];
    }

    public abstract void draw(Canvas canvas, GraffitiView view, Paint paint);
    public abstract void updateBounds(Rect rect);
}
