// Stand-in for the HintCase library (com.joanfuentes.hintcase, not served here): the shape of the
// hole that a hint cuts in its dimmed overlay around the target view.
package com.joanfuentes.hintcase;

import android.graphics.Canvas;
import android.view.View;

public abstract class Shape {
    private float centerX;
    private float centerY;
    private int width;
    private int height;

    /**
     * Places the shape on the target, in the coordinates of the overlay that covers parent.
     */
    public void setShapeInfo(View targetView, View parent) {
        int[] target = new int[2];
        int[] origin = new int[2];
        targetView.getLocationInWindow(target);
        parent.getLocationInWindow(origin);
        width = targetView.getWidth();
        height = targetView.getHeight();
        centerX = target[0] - origin[0] + width / 2f;
        centerY = target[1] - origin[1] + height / 2f;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Clears the hole out of the dimmed canvas.
     */
    public abstract void draw(Canvas canvas);
}
