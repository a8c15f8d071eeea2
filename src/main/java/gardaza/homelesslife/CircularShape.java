package gardaza.homelesslife;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.joanfuentes.hintcase.Shape;

/**
 * Hint shape that cuts a circle out of the overlay around the target. The minimum radius just
 * holds the target, the maximum one reaches the farthest corner of the overlay; the animators
 * move the current radius between the two.
 */
public class CircularShape extends Shape {
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minRadius;
    private float maxRadius;
    private float currentRadius;

    public CircularShape() {
        // CLEAR erases the overlay's pixels under the circle, which makes the hole.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void setShapeInfo(View targetView, View parent) {
        super.setShapeInfo(targetView, parent);
        // Half the target's diagonal, so the circle covers the target's corners: a 60x80 target
        // gives hypot 100 and radius 50.
        minRadius = (float) Math.hypot(getWidth(), getHeight()) / 2;
        // Distance from the centre to the farther side edge of the overlay, whichever side that
        // is.
        float farthestX = Math.max(getCenterX(), parent.getWidth() - getCenterX());
        float farthestY = Math.max(getCenterY(), parent.getHeight() - getCenterY());
        // Never below minRadius, even when the target is larger than the overlay, so an animation
        // from min to max never shrinks.
        maxRadius = Math.max(minRadius, (float) Math.hypot(farthestX, farthestY));
        // Starts fully open; the animators move it from here.
        currentRadius = maxRadius;
    }

    public float getMinRadius() {
        return minRadius;
    }

    public float getMaxRadius() {
        return maxRadius;
    }

    public float getCurrentRadius() {
        return currentRadius;
    }

    public void setCurrentRadius(float currentRadius) {
        this.currentRadius = currentRadius;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(getCenterX(), getCenterY(), currentRadius, clearPaint);
    }
}
