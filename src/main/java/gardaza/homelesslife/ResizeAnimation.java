/*
 * Animates a view's layout width and height from the size it had when the animation was built to a
 * target size. On each frame it writes the interpolated size into the view's layout params and
 * requests a new layout, so the view's real bounds change rather than a scaled copy of its
 * drawing.
 */
package gardaza.homelesslife;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {
    final int targetHeight;
    View targetView;
    final int targetWidth;
    final int startHeight;
    final int startWidth;
    public ResizeAnimation(View targetView, int targetWidth, int targetHeight) {
        this.targetView = targetView;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        // The start size is taken at construction, so a view that has not been laid out yet starts
        // from 0 by 0.
        this.startWidth = targetView.getWidth();
        this.startHeight = targetView.getHeight();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation truncated to int, for example startWidth 100, targetWidth 300 and
        // interpolatedTime 0.25 give 100 + 200 × 0.25 = 150.
        int newWidth = (int) (this.startWidth + (this.targetWidth - this.startWidth) * interpolatedTime);
        int newHeight = (int) (this.startHeight + (this.targetHeight - this.startHeight) * interpolatedTime);
        this.targetView.getLayoutParams().width = newWidth;
        this.targetView.getLayoutParams().height = newHeight;
        this.targetView.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        // Returning true tells the animation framework that this animation changes the view's
        // bounds.
        return true;
    }
}
