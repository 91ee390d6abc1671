/*
 * Draws a row of dot images for the login banner, one dot per real page, with the selected dot in
 * its own drawable. Every call funnels into setDots, which rebuilds all dots and stores the count
 * that later selection changes reuse.
 */
package com.melsanor.commonlib.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melsanor.commonlib.R;

import unnamed.DensityUtils;

/**
 * 登录页面banner下部的指示器
 */

public class LoginBannerIndicatorView extends LinearLayout {

    /**
     * Count from the last setDots call; it is zero until then, so calling setSelectedIndex first
     * draws nothing.
     */
    public int dotCount;

    public LoginBannerIndicatorView(Context context) {
        this(context,null);
    }

    public LoginBannerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoginBannerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Clears and recreates every dot. An index outside 0..dotCount-1 leaves every dot unselected,
     * and a count of zero or less leaves the row empty.
     */
    public void setDots(int dotCount, int selectedIndex) {
        removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object is shared by all dots except the last, which gives a 6 dp gap between
        // neighbours.
        lp.rightMargin = DensityUtils.dp2px(getContext(), 6);
        for (int i = 0; i < dotCount; i++) {
            ImageView imageView = new ImageView(getContext());
            if (i == selectedIndex)
                imageView.setImageResource(R.drawable.login_banner_dot_selected_shape);
            else
                imageView.setImageResource(R.drawable.login_banner_dot_shape);
            //最后一个不设置marginRight
            if (i != dotCount - 1) {
                imageView.setLayoutParams(lp);
            }
            addView(imageView);
        }
        this.dotCount = dotCount;
    }

    public void setSelectedIndex(int index) {
       setDots(dotCount, index);
    }

    public void setupIndicator(int dotCount) {
        setDots(dotCount, 0);
    }

}
