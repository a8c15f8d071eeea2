// Stand-in for the HintCase library (com.joanfuentes.hintcase, not served here): animates a shape
// when a hint opens or closes. Field a is the duration and b the start delay, in milliseconds.
package com.joanfuentes.hintcase;

import android.animation.ValueAnimator;
import android.view.View;

public abstract class ShapeAnimator {
    public static final int DEFAULT_ANIMATION_DURATION_IN_MILLISECONDS = 300;

    protected int a;
    protected int b;

    public ShapeAnimator() {
        this(DEFAULT_ANIMATION_DURATION_IN_MILLISECONDS);
    }

    public ShapeAnimator(int durationInMilliseconds) {
        a = durationInMilliseconds;
        b = 0;
    }

    public abstract ValueAnimator getAnimator(View view, Shape shape, OnFinishListener onFinishListener);

    public interface OnFinishListener {
        void onFinish();
    }
}
