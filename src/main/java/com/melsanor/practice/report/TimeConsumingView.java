/*
 * Shows the total answering time as a large value above a small fixed caption on a drawable
 * background. The constructor builds both TextViews: the value, given id 100, is centred in the
 * parent with a 20dp bottom margin, and the caption is constrained below id 100. setConsumingTime
 * turns seconds into a string with formatTime and shrinks each unit character to 12sp, so the
 * digits keep their 18sp size.
 */
package com.melsanor.practice.report;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.melsanor.practice.R;

import unnamed.DensityUtils;
import androidx.core.content.res.ResourcesCompat;

/**
 * 答题用时控件
 */
public class TimeConsumingView extends ConstraintLayout {

    public TextView timeValueView;

    public TimeConsumingView(Context context) {
        this(context, null);
    }

    public TimeConsumingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeConsumingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.drawable.time_consuming_bg);

        // 创建时间值
        TextView timeValueView = new TextView(context);
        // The caption's topToBottom refers to this id, which places the caption under the value.
        timeValueView.setId(100);
        timeValueView.setTextColor(Color.parseColor("#F39700"));
        // setTextSize without a unit is taken as sp.
        timeValueView.setTextSize(18);
        Typeface typeface = ResourcesCompat.getFont(context,
            R.font.pingfangsc_semibold);
        timeValueView.setTypeface(typeface);

        Constraints.LayoutParams valueLp =
            new Constraints.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
        valueLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        valueLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        valueLp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        valueLp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        valueLp.bottomMargin = DensityUtils.dp2px(context, 20);

        addView(timeValueView, valueLp);
        this.timeValueView = timeValueView;

        // 创建标题
        TextView centerTextView = new TextView(context);
        centerTextView.setTextColor(Color.parseColor("#999999"));
        centerTextView.setTextSize(13);
        centerTextView.setText("总用时");

        Constraints.LayoutParams titleLp =
            new Constraints.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.topToBottom = 100;
        titleLp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        titleLp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        titleLp.topMargin = DensityUtils.dp2px(context, 8);

        addView(centerTextView, titleLp);
    }

    /**
     * Splits seconds into hours, minutes and seconds. Zero or negative input returns an empty
     * string. Hours appear only when above 0 and are zero-padded below 10; minutes and seconds
     * always get two digits. Example: 3725 gives hour 1, minute (3725 - 3600) / 60 = 2 and second
     * 5, so 01时02分05秒; 45 gives 00分45秒; 36000 gives 10时00分00秒.
     */
    public final String formatTime(int time) {
        if (time <= 0) {
            return "";
        }

        int hour = time / 3600;
        int minute = (time - hour * 3600) / 60;
        int second = (time - hour * 3600 - minute * 60);

        StringBuilder space = new StringBuilder();

        if (hour > 0 && hour < 10) {
            space.append(0).append(hour).append("时");
        } else if (hour >= 10) {
            space.append(hour).append("时");
        }

        if (minute < 10) {
            space.append(0).append(minute);
        } else {
            space.append(minute);
        }
        space.append("分");

        if (second < 10) {
            space.append(0).append(second);
        } else {
            space.append(second);
        }
        space.append("秒");

        return space.toString();
    }

    /**
     * 将秒转换为时分秒
     */
    public void setConsumingTime(long second) {
        String originTime = formatTime((int) second);
        SpannableString spannableString = new SpannableString(originTime);

        // AbsoluteSizeSpan takes pixels, so 12sp is converted first. Each unit character appears
        // at most once, so indexOf finds it; for an empty string all three lookups return -1 and
        // no span is set.
        int hourIndex = originTime.indexOf("时");
        if (hourIndex != -1) {
            AbsoluteSizeSpan sizeSpan =
                new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 12));
            spannableString.setSpan(sizeSpan, hourIndex, hourIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        int minuteIndex = originTime.indexOf("分");
        if (minuteIndex != -1) {
            AbsoluteSizeSpan sizeSpan =
                new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 12));
            spannableString.setSpan(sizeSpan, minuteIndex, minuteIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        int secondIndex = originTime.indexOf("秒");
        if (secondIndex != -1) {
            AbsoluteSizeSpan sizeSpan =
                new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 12));
            spannableString.setSpan(sizeSpan, secondIndex, secondIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        timeValueView.setText(spannableString);
    }
}
