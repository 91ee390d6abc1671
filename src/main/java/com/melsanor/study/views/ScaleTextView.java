/*
 * A text view that keeps pulsing its scale. startScaleAnimation builds a repeating ValueAnimator
 * that drives scaleX and scaleY together. The window attach and detach callbacks restart and stop
 * that same animator.
 */
package com.melsanor.study.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ScaleTextView extends AppCompatTextView {

    private ValueAnimator animator;

    public ScaleTextView(Context context) {
        this(context, null);
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The animation starts in the constructor, so every instance pulses from creation.
        startScaleAnimation();
    }

    public final void startScaleAnimation() {
        // Cancelling the previous animator first keeps two animators from writing the scale at
        // once when this method is called again.
        if (animator != null) {
            animator.cancel();
        }
        // One cycle goes from 0.9 to 1.1 and back to 0.9 over 800 ms, a swing of 10% each side of
        // normal size.
        animator = ValueAnimator.ofFloat(0.9f, 1.1f, 0.9f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setScaleX(value);
                setScaleY(value);
            }
        });
        animator.setDuration(800);
        // Repeats without end; cancelled when the view is detached and started again on reattach.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled animator reports that it has not started, so reattaching restarts it; one
        // that is already running is left alone.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
