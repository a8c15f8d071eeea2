/*
 * Drives the reveal of a circular hint spotlight by animating the circle's radius from its maximum
 * down to its minimum. Each frame stores the radius in the CircularShape and redraws the view. The
 * finish listener is called when the radius reaches the minimum.
 */
package gardaza.homelesslife;

import android.animation.ValueAnimator;
import android.view.View;

import com.joanfuentes.hintcase.Shape;
import com.joanfuentes.hintcase.ShapeAnimator;

public class RevealCircleShapeAnimator extends ShapeAnimator {
    public RevealCircleShapeAnimator() { }

    /**
     * The duration is handed to the library's base class, which keeps it in the field read as the
     * animator duration.
     */
    public RevealCircleShapeAnimator(int durationAnimation) {
        super(durationAnimation);
    }

    @Override
    public ValueAnimator getAnimator(final View view, final Shape shape,
                                     final OnFinishListener listener) {
        // The cast requires the hint to be built with a CircularShape; any other shape throws
        // ClassCastException here.
        final CircularShape circularShape = (CircularShape) shape;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(circularShape.getMaxRadius(),
                circularShape.getMinRadius());
        // library fields: b is the start delay, a is the duration
        valueAnimator.setStartDelay(this.b);
        valueAnimator.setDuration(this.a).addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener(){
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        circularShape.setCurrentRadius((Float) animation.getAnimatedValue());
                        // The finish check compares floats for exact equality with the minimum
                        // radius and also skips a null listener.
                        if(circularShape.getCurrentRadius() == circularShape.getMinRadius()
                                && listener != null) {
                            listener.onFinish();
                        }
                        // Invalidating on every update makes the view redraw the circle at its new
                        // radius.
                        view.invalidate();
                    }
                });
        return valueAnimator;
    }
}
