/*
 * Draws a row of dot images that marks which banner is showing. Each call rebuilds every dot from
 * scratch. dotCount remembers the last count, so setSelectedIndex can redraw the same number of
 * dots with a new highlight.
 */
package com.melsanor.study.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melsanor.study.R;

import unnamed.DensityUtils;

public class BannerIndicatorView extends LinearLayout {


    public int dotCount;

    public BannerIndicatorView(Context context) {
        this(context, null);
    }

    public BannerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    public void setupIndicator(int size) {
        populateDots(size, 0);
    }

    public void setSelectedIndex(int position) {
        populateDots(dotCount, position);
    }

    /**
     * Example: count 3 and selectedIndex 1 give dots 0 and 1 a 6dp right margin and highlight dot
     * 1, while dot 2 keeps default layout params. An index outside 0..count-1 highlights nothing,
     * and count 0 leaves the row empty.
     */
    public void populateDots(int count, int selectedIndex) {
        removeAllViews();
        LayoutParams dotLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        dotLayoutParams.rightMargin = DensityUtils.dp2px(getContext(), 6);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            if (i == selectedIndex) {
                imageView.setImageResource(R.drawable.banner_dot_selected_shape);
            } else {
                imageView.setImageResource(R.drawable.banner_dot_shape);
            }
            // The last dot gets no right margin
            if (i != count - 1) {
                imageView.setLayoutParams(dotLayoutParams);
            }
            addView(imageView);
        }
        dotCount = count;
    }


}
