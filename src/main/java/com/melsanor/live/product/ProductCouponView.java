/*
 * View built in code that holds one text line for a coupon discount.
 */
package com.melsanor.live.product;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The coupon value the product can use.
 */
public class ProductCouponView extends LinearLayout {
    public TextView valueText;

    public ProductCouponView(Context context) {
        super(context);
        valueText = new TextView(context);
        addView(valueText);
    }

    public void setCouponValue(float value) {
        // The cast truncates toward zero, so 12.9 shows as -￥12.
        valueText.setText("可用优惠券：-￥" + (int) value);
    }
}
