// Stand-in for the HintCase library (com.joanfuentes.hintcase, not served here): show() lays an
// overlay over the root view that dims all of it but the hole the shape cuts around the target,
// runs the first shape animator and puts the hint block below the hole (above it when the
// target sits in the lower half). A tap on the overlay runs the second animator, removes the
// overlay and calls the OnClosedListener.
package com.joanfuentes.hintcase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class HintCase {
    public static final int BACKGROUND_COLOR = Color.argb(0xCC, 0, 0, 0);

    private final ViewGroup parent;
    private View target;
    private Shape shape;
    private ShapeAnimator showAnimator;
    private ShapeAnimator hideAnimator;
    private HintContentHolder hintBlock;
    private OnClosedListener onClosedListener;
    private HintCaseView overlay;
    private boolean closing;

    public HintCase(View rootView) {
        parent = (ViewGroup) rootView;
    }

    public HintCase setTarget(View target, Shape shape) {
        this.target = target;
        this.shape = shape;
        return this;
    }

    public HintCase setShapeAnimators(ShapeAnimator showAnimator, ShapeAnimator hideAnimator) {
        this.showAnimator = showAnimator;
        this.hideAnimator = hideAnimator;
        return this;
    }

    public HintCase setHintBlock(HintContentHolder hintBlock) {
        this.hintBlock = hintBlock;
        return this;
    }

    public HintCase setOnClosedListener(OnClosedListener onClosedListener) {
        this.onClosedListener = onClosedListener;
        return this;
    }

    public void show() {
        overlay = new HintCaseView(parent.getContext());
        parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        shape.setShapeInfo(target, parent);
        if (hintBlock != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View block = hintBlock.getView(parent.getContext(), this, overlay);
            block.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.UNSPECIFIED);
            // The hole reaches half the target's diagonal from its centre; where the block does not
            // fit beyond it, it stays on the screen's edge, over the dimmed part.
            float reach = (float) Math.hypot(shape.getWidth(), shape.getHeight()) / 2f;
            int room = parent.getHeight() - block.getMeasuredHeight();
            if (shape.getCenterY() < parent.getHeight() / 2f) {
                params.topMargin = (int) Math.min(shape.getCenterY() + reach, room);
            } else {
                params.gravity = Gravity.BOTTOM;
                params.bottomMargin = (int) Math.min(parent.getHeight() - shape.getCenterY() + reach, room);
            }
            overlay.addView(block, params);
        }
        showAnimator.getAnimator(overlay, shape, null).start();
    }

    /**
     * Runs the closing animation, then removes the overlay and tells the listener.
     */
    public void hide() {
        if (closing) {
            return;
        }
        closing = true;
        hideAnimator.getAnimator(overlay, shape, new ShapeAnimator.OnFinishListener() {
            @Override
            public void onFinish() {
                parent.removeView(overlay);
                if (onClosedListener != null) {
                    onClosedListener.onClosed();
                }
            }
        }).start();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    private class HintCaseView extends FrameLayout {
        HintCaseView(Context context) {
            super(context);
            setWillNotDraw(false);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    hide();
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.drawColor(BACKGROUND_COLOR);
            shape.draw(canvas);
            canvas.restoreToCount(layer);
        }
    }
}
