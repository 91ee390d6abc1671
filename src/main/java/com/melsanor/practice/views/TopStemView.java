/*
 * Header for a question page, showing a title path, a position counter and the question stem. The
 * constructor inflates layout_stem_view into this view and binds its four child views, which every
 * setter relies on. The stem is handed to QuestionHtmlUtils.loadImages, and the counter is a
 * styled span over the formatted position string.
 */
package com.melsanor.practice.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsanor.practice.R;

import unnamed.QuestionHtmlUtils;

public class TopStemView extends LinearLayout {

    public Context context;
    public TextView titleText;
    public TextView positionText;
    public TextView stemText;
    public RelativeLayout questionTitleContainer;

    public TopStemView(Context context) {
        this(context, null);
    }

    public TopStemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflation must happen before bindViews, since the child views only exist after it.
        inflate(context, R.layout.layout_stem_view, this);
        setOrientation(LinearLayout.VERTICAL);
        bindViews();
    }

    public final void bindViews() {
        questionTitleContainer = findViewById(R.id.question_title);
        titleText = findViewById(R.id.tv_question_title);
        positionText = findViewById(R.id.tv_question_position);
        stemText = findViewById(R.id.tv_question);
    }

    public void setQuestionPosition(int position, int allQuestionCount) {
        // like 15/64
        String questionPositionText = String.format(getResources().getString(R.string.str_viewpager_indicator), position + 1, allQuestionCount);
        SpannableString spannableString = new SpannableString(questionPositionText);
        // The spans run from the start to just before the first '/', so the format string must
        // contain a '/'. With 15/64, only the 15 gets the colour, the 16 dip size and the bold
        // style.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_question_main)),
                        0,
                        questionPositionText.indexOf("/"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(16, true),
                0,
                questionPositionText.indexOf("/"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                questionPositionText.indexOf("/"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        positionText.setText(spannableString);
    }

    public void setQuestionPath(String questionPath) {
        titleText.setText(questionPath);
        titleText.setSingleLine(true);
        // A marquee only scrolls while its view is selected, which is why setSelected(true)
        // follows the single-line and horizontal-scrolling settings.
        titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleText.setHorizontallyScrolling(true);
        titleText.setSelected(true);
    }

    public void setQuestionStem(String stem) {
        QuestionHtmlUtils.loadImages(context, stemText, stem, true);
    }

    public void hideTitle() {
        // GONE removes the title row from the layout, not just from sight.
        questionTitleContainer.setVisibility(GONE);
    }

    public void setTitleBg(int bgColor) {
        questionTitleContainer.setBackgroundColor(bgColor);
    }
}
