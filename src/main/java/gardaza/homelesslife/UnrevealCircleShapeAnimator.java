/*
 * Animates a circular hint shape by growing its radius from the shape's minimum to its maximum,
 * redrawing the host view on every frame and notifying a listener once the radius reaches the
 * maximum. The shape passed in must be a CircularShape, because getAnimator casts it without
 * checking.
 */
package gardaza.homelesslife;

import android.animation.ValueAnimator;
import android.view.View;

import com.joanfuentes.hintcase.Shape;
import com.joanfuentes.hintcase.ShapeAnimator;

public class UnrevealCircleShapeAnimator extends ShapeAnimator {

    public UnrevealCircleShapeAnimator() {
    }

    public UnrevealCircleShapeAnimator(int durationMillis) {
        super(durationMillis);
    }

    @Override
    public ValueAnimator getAnimator(final View view, Shape shape, final OnFinishListener listener) {
        // Any other Shape type makes this cast throw a ClassCastException.
        final CircularShape circularShape = (CircularShape) shape;
        float minRadius = circularShape.getMinRadius();
        float maxRadius = circularShape.getMaxRadius();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(minRadius, maxRadius);
        // b holds the start delay, a the duration
        valueAnimator.setStartDelay(this.b);
        valueAnimator
                .setDuration(this.a)
                .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float currentPercent = (float) animation.getAnimatedValue();
                        // The radius is stored on the shape itself, so the view's next draw picks
                        // up the new value.
                        circularShape.setCurrentRadius(currentPercent);
                        // The listener fires only on a frame whose radius equals the maximum
                        // exactly. With a null listener nothing is notified, but the view still
                        // redraws.
                        if (circularShape.getCurrentRadius() == circularShape.getMaxRadius()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        }
                        view.invalidate();
                    }
                });
        return valueAnimator;
    }
}
