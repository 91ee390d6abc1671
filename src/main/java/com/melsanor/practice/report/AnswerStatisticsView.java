/*
 * Shows a centred correct-answer count, with a fixed caption under it, on a rounded background.
 * The constructor builds both text views in code and links them with ConstraintLayout parameters.
 * setProgressText fills the count as "num/total", with the leading digits of num enlarged and
 * coloured.
 */
package com.melsanor.practice.report;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Constraints;

import com.melsanor.practice.R;

import unnamed.DensityUtils;
import androidx.core.content.res.ResourcesCompat;

public class AnswerStatisticsView extends ConstraintLayout {
    /**
     * Kept so setProgressText can update the count after construction.
     */
    public TextView countView;

    public AnswerStatisticsView(Context context) {
        this(context, null);
    }

    public AnswerStatisticsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.answer_statistics_bg);

        TextView countView = new TextView(context);
        // A fixed id is needed because the caption below is constrained to this view's bottom edge
        // by id.
        countView.setId(100);
        countView.setTextColor(Color.parseColor("#666666"));
        countView.setTextSize(18);
        Constraints.LayoutParams params = new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topToTop = ConstraintSet.PARENT_ID;
        params.bottomToBottom = ConstraintSet.PARENT_ID;
        params.leftToLeft = ConstraintSet.PARENT_ID;
        params.rightToRight = ConstraintSet.PARENT_ID;
        // The view is centred in the parent by all four constraints, and the bottom margin moves
        // it up to leave space for the caption.
        params.bottomMargin = DensityUtils.dp2px(context,20);
        addView(countView, params);

        this.countView = countView;
        TextView titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#999999"));
        titleView.setTextSize(13);
        titleView.setText("答对题目数");

        params = new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the caption just below the count and centres it horizontally; it has no bottom
        // constraint.
        params.topToBottom=countView.getId();
        params.leftToLeft = ConstraintSet.PARENT_ID;
        params.rightToRight = ConstraintSet.PARENT_ID;
        params.topMargin = DensityUtils.dp2px(context,4);

        addView(titleView, params);
    }

    /**
     * Styles only the first digit of num when it is under 10 and the first two digits otherwise;
     * for 7/20 the span covers "7", for 12/20 it covers "12".
     */
    public void setProgressText(int num,int total){
        int sdkInt = Build.VERSION.SDK_INT;
        SpannableString string = new SpannableString(num+"/"+total);
        if (num<10){
            string.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 32)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#2BC8A0")),0,1,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The TypefaceSpan constructor that takes a Typeface exists only from API 28, so older
            // devices keep the default font for the count.
            if (sdkInt >= Build.VERSION_CODES.P) {
                string.setSpan(new TypefaceSpan(ResourcesCompat.getFont(getContext(), R.font.pingfangsc_semibold)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }else {

            string.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 32)), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#2BC8A0")),0,2,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (sdkInt >= Build.VERSION_CODES.P) {
                string.setSpan(new TypefaceSpan(ResourcesCompat.getFont(getContext(), R.font.pingfangsc_semibold)), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        countView.setText(string);
    }
}
