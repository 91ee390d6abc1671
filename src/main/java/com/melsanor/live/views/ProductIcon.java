/*
 * A 45dp square icon that passes promotion actions to its listener. A show request goes through
 * performClick, so it behaves like a tap and reaches onClick, which calls the listener with true.
 * A hide request calls the listener with false directly. With no listener set, both do nothing.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melsanor.live.R;

import unnamed.DensityUtils;
import unnamed.PromoteIcon;
import unnamed.PromoteListener;

public class ProductIcon extends FrameLayout implements PromoteIcon, View.OnClickListener {
    public PromoteListener promoteListener;
    public ImageView iconImage;

    public ProductIcon(Context context) {
        this(context, null);
    }

    public ProductIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconImage = new ImageView(context);
        iconImage.setImageResource(R.drawable.promote_product_icon);
        final int iconSize = DensityUtils.dp2px(context, 45);
        final LayoutParams layoutParams = new LayoutParams(iconSize, iconSize);
        addView(iconImage, layoutParams);
        setOnClickListener(this);
    }

    @Override
    public void onPromoteAction(boolean show) {
        if (show) {
            // performClick also plays the click sound and sends the accessibility click event, the
            // same as a real tap.
            performClick();
        } else {
            if (promoteListener != null) {
                promoteListener.onPromoteAction(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (promoteListener != null) {
            promoteListener.onPromoteAction(true);
        }
    }

    /**
     * Replacing the listener changes what both show and hide do, because both read this field when
     * they run.
     */
    public void setPromoteListener(PromoteListener promoteListener) {
        this.promoteListener = promoteListener;
    }
}
