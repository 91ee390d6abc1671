package com.melsanor.user.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScreenUtils;

/**
 * ScrollView that, when its parent gives only an upper bound, reports a height of maxHeight, capped to
 * that bound, instead of wrapping its content.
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
        // height is maxHeight, capped to the bound the parent offered.
        if (mode == MeasureSpec.AT_MOST) {
            int height = Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec));
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // This width comes from the measure pass just above.
            int width = getMeasuredWidth();
            setMeasuredDimension(width, height);
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
