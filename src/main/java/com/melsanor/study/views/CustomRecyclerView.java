/*
 * Caps a RecyclerView's height at the android:maxHeight value from its styleable. After the normal
 * measure, a taller result is replaced by the cap and the width is kept.
 */
package com.melsanor.study.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.study.R;

public class CustomRecyclerView extends RecyclerView {
    /**
     * Public and read on every measure, so a new value takes effect at the next measure pass.
     */
    public int maxHeight;

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRecyclerView);
        // The dimension is converted to whole pixels; without the attribute the default 0 is
        // stored.
        maxHeight = typedArray.getDimensionPixelOffset(R.styleable.CustomRecyclerView_android_maxHeight, 0);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int measuredHeight = getMeasuredHeight();
        // A maxHeight of 0 (attribute absent) means no cap, so the measured height is kept
        // unless the attribute is set.
        if (maxHeight > 0 && maxHeight < measuredHeight) {
            // The cap applies whatever the parent's measure spec: a measured 300px with a 200px
            // cap becomes 200px.
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }
}
