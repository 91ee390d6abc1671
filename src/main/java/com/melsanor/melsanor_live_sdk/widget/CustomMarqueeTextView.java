/*
 * Text view that keeps its marquee scrolling regardless of focus and counts down its own repeats.
 * setMarqueeText pads the text, sets the repeat limit and posts a task. That task uses reflection
 * on TextView's internal marquee object to swap in mRestartCallback. On each restart the callback
 * lowers the limit and hides the view when it reaches zero. If the view reports it cannot scroll,
 * it is hidden five seconds later instead. Reflection errors are only printed, which leaves the
 * stock marquee behaviour in place.
 */
package com.melsanor.melsanor_live_sdk.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ReflectUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 跑马灯
 *
 */
public class CustomMarqueeTextView extends AppCompatTextView {
    /**
     * These are compared with the byte read from the marquee's mStatus field; only the running
     * value is checked in this class.
     */
    private static final byte MARQUEE_STOPPED = 0x00;
    private static final byte MARQUEE_STARTING = 0x01;
    private static final byte MARQUEE_RUNNING = 0x02;

    /**
     * 跑马灯结束回调
     */
    public interface OnMarqueeListener {
        public void onMarqueeEnd(int times);
    }

    public CustomMarqueeTextView(Context context) {
        super(context);
    }

    public CustomMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Always reporting focus lets the TextView marquee run without the view holding real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus loss is ignored, so losing focus never reaches the superclass call that could stop
        // scrolling.
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused)
            super.onWindowFocusChanged(focused);
    }

    /**
     * 设置跑马灯重复次数,小于0表无限循环
     *
     * @param text
     * @param repeatLimit
     */
    public void setMarqueeText(String text, int repeatLimit) {
        StringBuilder sb = new StringBuilder();
        // The bounds are inclusive, so the loop runs 41 times and adds 82 dashes in front of the
        // text.
        for (int i = 0; i <= 40; i++) {
            sb.append("--");
        }
        setText(sb.toString() + text);
        setMarqueeRepeatLimit(repeatLimit);
        // This must come after setText and setMarqueeRepeatLimit, because the posted task reads
        // the marquee state they produce.
        setMarqueeListener();
    }

    private void setMarqueeListener() {
        // Posting defers the work to a later pass of the view's message queue, after the marquee
        // object may have been created.
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field marqueeField = TextView.class.getDeclaredField("mMarquee");
                    if (null != marqueeField) {
                        marqueeField.setAccessible(true);
                        // If the marquee object is still null, no callback is installed and the
                        // default restart logic stays in effect.
                        Object objMarquee = marqueeField.get(CustomMarqueeTextView.this);
                        if (null != objMarquee) {
                            Class<?> marqueeClass = objMarquee.getClass();
                            Field statusField = marqueeClass.getDeclaredField("mStatus");
                            if (null != statusField) {
                                statusField.setAccessible(true);
                            }
                            Field restartCallback = marqueeClass.getDeclaredField("mRestartCallback");
                            if (null != restartCallback) {
                                restartCallback.setAccessible(true);
                                // Replaces the marquee's own restart callback, so every restart
                                // goes through mRestartCallback below.
                                restartCallback.set(objMarquee, mRestartCallback);
                            }
                        }
                    }
                    boolean canScroll = ReflectUtils.reflect(CustomMarqueeTextView.this).method("canMarquee").get();
                    if (!canScroll) {
                        // When the text cannot scroll, the view is hidden after 5000 ms instead of
                        // being counted down.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setVisibility(GONE);
                            }
                        }, 5000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private Choreographer.FrameCallback mRestartCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            try {
                Field marqueeField = TextView.class.getDeclaredField("mMarquee");
                if (null != marqueeField) {
                    marqueeField.setAccessible(true);
                    Object objMarquee = marqueeField.get(CustomMarqueeTextView.this);
                    if (null != objMarquee) {

                        Class<?> marqueeClass = objMarquee.getClass();
                        Field statusField = marqueeClass.getDeclaredField("mStatus");
                        if (null != statusField) {
                            statusField.setAccessible(true);
                            Byte markStatus = (Byte) statusField.get(objMarquee);
                            if (markStatus == MARQUEE_RUNNING) {
                                Field repeatLimitField = marqueeClass.getDeclaredField("mRepeatLimit");
                                repeatLimitField.setAccessible(true);
                                int mRepeatLimit = (int) repeatLimitField.get(objMarquee);
                                // A negative limit means endless looping and passes through
                                // unchanged. Otherwise one repeat is used up: a limit of 3
                                // restarts with 2, and a limit of 1 gives 0.
                                int lastTimes = mRepeatLimit < 0 ? mRepeatLimit : mRepeatLimit - 1;
                                // At zero the view is hidden and the current limit is written back
                                // to the field before start is called with 0.
                                if (0 == lastTimes) {
                                    setVisibility(GONE);
                                    repeatLimitField.set(objMarquee, mRepeatLimit);
                                }
                                Method startMethod = marqueeClass.getDeclaredMethod("start", int.class);
                                startMethod.setAccessible(true);
                                startMethod.invoke(objMarquee, lastTimes);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
