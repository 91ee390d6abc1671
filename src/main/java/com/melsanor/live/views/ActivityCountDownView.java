/*
 * Shows a countdown as two-digit hour, minute and second fields inflated from a layout.
 * setCountDownDuration replaces any running timer with a TickTimer that counts down in one-second
 * steps. Each tick formats the remaining milliseconds into the three fields, and the finish
 * callback sets all three to 00. The timer holds the view only weakly and skips updates once the
 * view has been collected.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsanor.live.R;

import java.lang.ref.WeakReference;

/**
 *
 * 抢购活动倒计时（时分秒）View
 *
 */
public class ActivityCountDownView extends FrameLayout {

    public TextView hourText;
    public TextView minuteText;
    public TextView secondText;

    private CountDownTimer timer;

    public ActivityCountDownView(Context context) {
        this(context, null);
    }

    public ActivityCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_activity_count_down, this);
        hourText = findViewById(R.id.count_down_hour);
        minuteText = findViewById(R.id.count_down_minute);
        secondText = findViewById(R.id.count_down_second);
    }

    /**
     * 设置倒计时时长，单位是秒
     * @param duration  时长
     */
    public void setCountDownDuration(int duration) {
        // Zero or negative durations start no timer and leave the text untouched. A new duration
        // stops the timer already running, so only the newest one writes the text.
        if(duration > 0) {
            if(timer != null) {
                timer.cancel();
            }
            // Seconds become milliseconds with a one-second tick, so 90 gives a 90000 ms timer.
            timer = new TickTimer(this, duration * 1000, 1000);
            timer.start();
        }
    }

    public static class TickTimer extends CountDownTimer {

        /**
         * A weak reference keeps a still-running timer from holding the view and its context in
         * memory.
         */
        public WeakReference<ActivityCountDownView> viewRef;

        public TickTimer(ActivityCountDownView view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ActivityCountDownView actView = viewRef.get();
            if(actView != null) {
                String[] values = formatDuration(millisUntilFinished);
                actView.hourText.setText(values[0]);
                actView.minuteText.setText(values[1]);
                actView.secondText.setText(values[2]);
            }
        }

        @Override
        public void onFinish() {
            ActivityCountDownView actView = viewRef.get();
            if(actView != null) {
                actView.hourText.setText("00");
                actView.minuteText.setText("00");
                actView.secondText.setText("00");
            }
        }

        public final String[] formatDuration(long duration) {
            if(duration >= 0) {
                // Remaining milliseconds are truncated to whole seconds and split. For example,
                // 3725999 ms gives 3725 s, which is hour 1, min 2 and sec 5, shown as 01, 02 and
                // 05.
                int total = (int) duration / 1000;
                int hour = total / 3600;
                int min = (total - hour * 3600) / 60;
                int sec = total - hour * 3600 - min * 60;
                // Values under 10 get a leading zero. Hours are not capped, so 100 or more hours
                // print three or more digits.
                return new String[] {
                    hour < 10 ? "0" + hour : String.valueOf(hour),
                    min < 10 ? "0" + min : String.valueOf(min),
                    sec < 10 ? "0" + sec : String.valueOf(sec)
                };
            } else {
                // Negative input shows all zeros rather than negative digits.
                return new String[] {"00", "00", "00"};
            }
        }
    }
}
