package com.melsanor.user.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScreenUtils;

/**
 * ScrollView that, when its parent gives only an upper bound, reports a fixed height of maxHeight
 * instead of wrapping its content.
 */
public class CustomScrollView extends ScrollView {
    public int maxHeight;

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyledAttr) {
        super(context, attrs, defStyledAttr);
        // The screen height is read once here; assign maxHeight before the first measure to use a
        // different limit.
        maxHeight = ScreenUtils.getScreenHeight(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Under EXACTLY or UNSPECIFIED the normal ScrollView measuring applies. Under AT_MOST the
        // height is maxHeight even if it exceeds the bound the parent offered.
        if (mode == MeasureSpec.AT_MOST) {
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            // This width is whatever the previous measure pass left behind, because this branch
            // never measures the view itself.
            int width = getMeasuredWidth();
            setMeasuredDimension(width, maxHeight);
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
