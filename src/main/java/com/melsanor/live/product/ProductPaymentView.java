/*
 * Shows the amount actually to pay as one text line, set through setActualPaymentValue.
 */
package com.melsanor.live.product;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What is left to pay for the product.
 */
public class ProductPaymentView extends LinearLayout {
    public TextView valueText;

    public ProductPaymentView(Context context) {
        super(context);
        valueText = new TextView(context);
        addView(valueText);
    }

    public void setActualPaymentValue(float value) {
        // The int cast truncates towards zero, so 12.7 shows as 12.
        valueText.setText("实付：￥" + (int) value);
    }
}
