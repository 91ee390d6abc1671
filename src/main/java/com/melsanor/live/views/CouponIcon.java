/*
 * Shows a 45 dp coupon image that reports selection to a PromoteListener. A tap and
 * setChecked(true) both reach onClick and report true, while setChecked(false) reports false
 * directly. setCouponState swaps the image between the plain and received drawables.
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

/**
 *
 * 优惠券抢购图标
 *
 */
public class CouponIcon extends FrameLayout implements PromoteIcon, View.OnClickListener {

    public ImageView iconView;
    public PromoteListener promoteListener;
    public boolean couponReceived;

    public CouponIcon(Context context) {
        this(context, null);
    }

    public CouponIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.promote_coupon_icon);

        int iconSize = DensityUtils.dp2px(context, 45);
        LayoutParams params = new LayoutParams(iconSize, iconSize);
        addView(iconView, params);

        setOnClickListener(this);
    }

    @Override
    public void setChecked(boolean check) {
        if(check) {
            // Goes through performClick so programmatic selection takes the same path as a tap,
            // including the click listener set in the constructor.
            performClick();
        } else {
            if(promoteListener != null) {
                promoteListener.onPromote(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if(promoteListener != null) {
            promoteListener.onPromote(true);
        }
    }

    /**
     * 设置优惠券领取状态
     */
    public void setCouponState(boolean received) {
        // Only a change redraws the icon. The field starts false, which matches the plain drawable
        // set in the constructor.
        if(couponReceived != received) {
            couponReceived = received;

            if(couponReceived) {
                iconView.setImageResource(R.drawable.promote_coupon_received_icon);
            } else {
                iconView.setImageResource(R.drawable.promote_coupon_icon);
            }
        }
    }

    public void setPromoteListener(PromoteListener listener) {
        promoteListener = listener;
    }
}
