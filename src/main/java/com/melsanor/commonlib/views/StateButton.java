/*
 * A ConstraintLayout that builds its own label and spinner in code and runs actions supplied by
 * the caller as its visual states. setState runs an action at once unless loading is true. While
 * loading, the action is held in pendingState until commitPendingState clears loading and runs it.
 * setState itself changes neither the loading flag nor any view.
 */
package com.melsanor.commonlib.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.melsanor.commonlib.R;

import unnamed.DensityUtils;

public class StateButton extends ConstraintLayout {

    public interface StateAction {
        void perform();
    }

    public ProgressBar stateProgressBar;
    public String stateText;
    public TextView stateTextView;

    /**
     * pendingState is the action the next commitPendingState will run; currentState is the action
     * that ran last.
     */
    public StateAction pendingState;
    public StateAction currentState;
    public volatile boolean loading;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The label text comes from the LoginButton styleable, and the array is recycled right
        // after reading, as TypedArray requires.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginButton);
        stateText = typedArray.getString(R.styleable.LoginButton_state_text);
        typedArray.recycle();

        TextView textView = new TextView(context);
        // The fixed id 101 lets the spinner's constraint below refer to this view.
        textView.setId(101);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(20);
        LayoutParams stateTextParam = new Constraints.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        stateTextParam.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        stateTextParam.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        stateTextParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        stateTextParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(textView, stateTextParam);
        stateTextView = textView;

        // progress bar
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setId(102);
        // The tint setters exist only from API 21, so older devices keep the default spinner
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
        }
        int size = DensityUtils.dp2px(context, 40);
        LayoutParams progressParams = new Constraints.LayoutParams(size, size);
        progressParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        progressParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        progressParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        // The spinner is centered vertically and placed between the parent's left edge and the
        // label's left edge, so the 40 dp spinner sits left of the centered text.
        progressParams.rightToLeft = 101;
        addView(progressBar, progressParams);
        stateProgressBar = progressBar;
    }

    /**
     * This runs pendingState whether it was queued while loading or saved by the last setState
     * that ran outside loading. With no pending action, it only clears loading.
     */
    public void commitPendingState() {
        loading = false;
        currentState = pendingState;
        if (currentState != null) {
            currentState.perform();
        }
    }

    public ProgressBar getStateProgressBar() {
        return stateProgressBar;
    }

    public String getStateText() {
        // Returns an empty string when the attribute was not set.
        return stateText == null ? "" : stateText;
    }

    public TextView getStateTextView() {
        return stateTextView;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setState(StateAction state) {
        if (state == null) return;

        // while loading, the state is queued and applied by commitPendingState()
        if (loading) {
            this.pendingState = state;
        } else {
            // The replaced action stays pending. Example: with A current, setState(B) runs B and
            // leaves A pending, and a later commitPendingState runs A again.
            this.pendingState = this.currentState;
            this.currentState = state;
            this.currentState.perform();
        }
    }
}
