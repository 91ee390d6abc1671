/*
 * Shows replay progress as "current / duration", with both times given in milliseconds.
 * setDuration picks the hour or minute formatter and stores the formatted duration text.
 * setCurrent formats the position with the formatter that was chosen. Until setDuration or
 * setTimeFormatter supplies a formatter, setCurrent shows nothing.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ReplayTimeTextView extends AppCompatTextView {
    public String durationText;
    /**
     * Example: 3725000 ms is 3725 s, which gives 1 h, (3725 - 3600) / 60 = 2 min and 3725 % 60 = 5
     * s, so the output is "01:02:05 / " followed by the duration.
     */
    public static TimeFormatter hourFormatter = new TimeFormatter() {
        @Override
        public String format(int current, String duration) {
            current = current / 1000;
            int hours = current / 3600;
            int minutes = (current - hours * 3600) / 60;
            int seconds = current % 60;
            return String.format("%02d:%02d:%02d / %s", hours, minutes, seconds, duration);
        }
    };

    /**
     * Minutes are not capped at 59: 4000000 ms is 4000 s and formats as "66:40".
     */
    public static TimeFormatter minuteFormatter = new TimeFormatter() {
        @Override
        public String format(int current, String duration) {
            current = current / 1000;
            int minutes = current / 60;
            int seconds = current % 60;
            return String.format("%02d:%02d / %s", minutes, seconds, duration);
        }
    };

    public TimeFormatter formatter; //HH:mm:ss / HH:mm:ss or mm:ss / mm:ss

    public ReplayTimeTextView(Context context) {
        this(context, null);
    }

    public ReplayTimeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplayTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hours are written only when non-zero. For example, 3725000 gives "01:02:05" and 65000 gives
     * "01:05". Zero or negative gives "", and 1–999 ms gives "00:00".
     */
    public final String formatTime(long time) {
        if (time <= 0) {
            return "";
        }

        time = time / 1000;

        int second = (int) time;
        int h = second / 3600;
        int l = (int) ((second - h * 3600) / 60);
        int s = (int) (second - 3600 * h - l * 60);

        StringBuilder sb = new StringBuilder();

        if (h > 0 && h < 10) {
            sb.append(0).append(h).append(":");
        } else if (h >= 10) {
            sb.append(h).append(":");
        }

        if (l < 10) {
            sb.append(0).append(l);
        } else {
            sb.append(l);
        }

        sb.append(":");

        if (s < 10) {
            sb.append(0).append(s);
        } else {
            sb.append(s);
        }

        return sb.toString();
    }

    public void setCurrent(int currentTime) {
        if (formatter != null) {
            setText(formatter.format(currentTime, durationText));
        }
    }

    public void setDuration(int duration) {
        // A negative duration is ignored and the previous formatter stays. Zero is accepted, but
        // its duration text is "".
        if (duration < 0) {
            return;
        }

        // The boundary is strict: exactly 3600000 ms uses the minute formatter, and its duration
        // reads "60:00".
        if (duration > 3600 * 1000) {
            formatter = hourFormatter;
        } else {
            formatter = minuteFormatter;
        }

        durationText = formatTime(duration);
    }

    public interface TimeFormatter {
        String format(int current, String duration);
    }

    public void setTimeFormatter(TimeFormatter formatter) {
        this.formatter = formatter;
    }
}
