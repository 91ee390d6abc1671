package com.melsanor.live.product;

import android.content.Context;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A product's price row: the price, struck through when a deposit or a coupon counts towards it.
 */
public class ProductPriceView extends LinearLayout {
    public TextView priceText;

    public ProductPriceView(Context context) {
        super(context);
        priceText = new TextView(context);
        addView(priceText);
    }

    public void updatePriceDisplay(float price, boolean discounted) {
        priceText.setText("价格：￥" + (int) price);
        // Only the strike-through bit is set or cleared, so any other paint flags on the text are
        // kept.
        priceText.setPaintFlags(discounted ? priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
                : priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
