/*
 * Animates a ProgressBar by setting its progress from the interpolated time.
 */
package gardaza.homelesslife;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * Moves a bar's progress from one value to another.
 */
public class ProgressBarAnimation extends Animation {
    private ProgressBar progressBar;
    private float from;
    private float to;

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        super();
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Going from 20 to 80 at interpolatedTime 0.5 sets (int) 50.0 = 50; the cast truncates
        // partial steps toward zero.
        progressBar.setProgress((int) (from + (to - from) * interpolatedTime));
    }
}
