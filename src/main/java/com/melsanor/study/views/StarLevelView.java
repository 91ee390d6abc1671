/*
 * Draws a row of star images for a level, at most five, with a fixed gap between them.
 */
package com.melsanor.study.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melsanor.study.R;

import unnamed.DensityUtils;

public class StarLevelView extends LinearLayout {
    public final int starSize;
    public final int starMargin;

    public StarLevelView(Context context) {
        this(context, null);
    }

    public StarLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // The size and the gap are 12dp and 2dp, converted to pixels once at construction.
        starSize = DensityUtils.dp2px(context, 12);
        starMargin = DensityUtils.dp2px(getContext(), 2);
    }

    public void setLevel(int level) {
        // Levels above 5 are clamped to 5; a zero or negative level leaves the row empty after the
        // old views are removed.
        if (level > 5) {
            level = 5;
        }
        // The stars of an earlier level go first, so a reused row shows only this level.
        removeAllViews();
        for (int i = 0; i < level; i++) {
            ImageView starView = new ImageView(getContext());
            starView.setImageResource(R.drawable.micro_course_star);
            LayoutParams params = new LayoutParams(starSize, starSize);
            // Only the gaps between stars get the margin: level 3 gives two stars with a right
            // margin and a last one without, so there is no trailing space.
            if (i != level - 1) {
                params.rightMargin = starMargin;
            }
            addView(starView, params);
        }
    }
}
