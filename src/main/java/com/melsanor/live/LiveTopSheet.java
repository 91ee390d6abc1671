/*
 * Inflates the top bar and drives its slide with one lazily built AnimatorSet of three steps: a
 * 200 ms slide up by the measured height, a 5000 ms wait, and a 200 ms slide back down. start
 * builds and runs the set. pause cancels it, and resume and playHint seek into it and run it
 * again, so start must come first. Touches are reported to the AnimSetCallback rather than acting
 * on the set directly.
 */
package com.melsanor.live;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.AnimTarget;

/**
 * The room's top bar (back, the course's name, settings). Like the bottom sheet, it slides up out
 * of view, waits, then slides back in, and holds while the user touches it.
 */
public class LiveTopSheet extends FrameLayout implements AnimTarget {

    public TextView titleView;
    public AnimSetCallback animSetCallback;
    public AnimatorSet animatorSet;

    public LiveTopSheet(Context context) {
        this(context, null);
    }

    public LiveTopSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTopSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_top_sheet, this);
        titleView = findViewById(R.id.top_sheep_text);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnBackListener(OnClickListener listener) {
        findViewById(R.id.top_sheep_back).setOnClickListener(listener);
    }

    public void setOnSettingListener(OnClickListener listener) {
        findViewById(R.id.iv_setting).setOnClickListener(listener);
    }

    public void setAnimSetCoordinatorCallback(AnimSetCallback callback) {
        animSetCallback = callback;
    }

    @Override
    public void start() {
        // Read only when the set is first built; later calls reuse that first height, and a height
        // of 0 before layout gives a slide of 0.
        int height = getMeasuredHeight();
        if (animatorSet == null) {
            ValueAnimator slideOut = ObjectAnimator.ofFloat(this, "translationY", 0, -height);
            slideOut.setDuration(200);
            // Animates nothing visible; it only fills the 5000 ms gap between the two slides.
            ValueAnimator hideTimer = ValueAnimator.ofInt(1, 0);
            hideTimer.setDuration(5000);
            ValueAnimator slideIn = ObjectAnimator.ofFloat(this, "translationY", -height, 0);
            slideIn.setDuration(200);
            animatorSet = new AnimatorSet();
            animatorSet.playSequentially(slideOut, hideTimer, slideIn);
        }
        animatorSet.start();
    }

    @Override
    public void playHint() {
        // Seeks to 5200 ms, where the slide-in step begins, then starts the set.
        animatorSet.setCurrentPlayTime(200 + 5000);
        animatorSet.start();
    }

    @Override
    public boolean isRunning() {
        // True only while translationY is exactly minus the measured height, that is, with the bar
        // fully slid out.
        return getMeasuredHeight() == Math.abs(getTranslationY());
    }

    @Override
    public void pause() {
        // cancel stops the set where it is and leaves the current translationY in place.
        animatorSet.cancel();
    }

    @Override
    public void resume() {
        // Seeks to 200 ms, the end of the slide-out step, before starting.
        animatorSet.setCurrentPlayTime(200);
        animatorSet.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (animSetCallback != null) {
            // DOWN pauses and UP or CANCEL resumes, both through the callback; with no callback
            // set, the touch is still consumed.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                animSetCallback.onPause();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                animSetCallback.onResume();
            }
        }
        // Always consumes the event, so touches on the bar don't reach views beneath it.
        return true;
    }
}
