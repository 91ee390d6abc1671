/*
 * Shows the deposit already paid as one text line, with the amount cut to a whole number.
 */
package com.melsanor.live.product;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A deposit paid towards the product.
 */
public class ProductDepositView extends LinearLayout {
    public TextView valueText;

    public ProductDepositView(Context context) {
        super(context);
        valueText = new TextView(context);
        addView(valueText);
    }

    public void setDepositValue(float value) {
        // The int cast drops the fraction rather than rounding, so 99.9 shows as 99.
        valueText.setText("已付定金：￥" + (int) value);
    }
}
