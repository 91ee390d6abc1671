/*
 * Shows a study count over a total from an inflated layout, with a helper icon whose click
 * listener callers supply.
 */
package com.melsanor.study.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsanor.study.R;

public class LearningTimeView extends FrameLayout {

    public TextView studyTime;
    public TextView totalTime;
    public ImageView helperIcon;

    public LearningTimeView(Context context) {
        this(context, null);
    }

    public LearningTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LearningTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_learning_time, this);
        studyTime = findViewById(R.id.learning_time_study);
        totalTime = findViewById(R.id.learning_time_total);
        helperIcon = findViewById(R.id.learning_time_helper);
        // Starts hidden, while still taking its layout space, until updateTime receives a positive
        // total.
        setVisibility(INVISIBLE);
    }

    public void updateTime(long study, long total) {
        // A zero or negative total hides the view and leaves the texts unchanged; study is shown
        // without checks, so study 30 and total 120 give "30" and "/120".
        if (total > 0) {
            studyTime.setText(String.valueOf(study));
            totalTime.setText("/" + total);
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    public void setOnHelperListener(View.OnClickListener listener) {
        helperIcon.setOnClickListener(listener);
    }
}
