/*
 * RecyclerView for the report grid that handles no touch events of its own.
 */
package com.melsanor.practice.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 不可滑动的Recycler，用来展示答题详情
 */
public class UnScrollableRecyclerView extends RecyclerView {

    public UnScrollableRecyclerView(Context context) {
        this(context, null);
    }

    public UnScrollableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnScrollableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns false without calling the RecyclerView implementation, so this view does not turn
     * drags into scrolling, and the event goes back to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // 不响应触摸事件
        return false;
    }
}
