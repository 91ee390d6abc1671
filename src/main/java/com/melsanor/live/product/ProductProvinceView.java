package com.melsanor.live.product;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The region row of a product; a tap on it opens the region picker.
 */
public class ProductProvinceView extends LinearLayout {
    public TextView regionText;

    public ProductProvinceView(Context context) {
        super(context);
        regionText = new TextView(context);
        addView(regionText);
    }

    /**
     * A null name shows the prompt to choose a region; an empty string shows an empty region.
     */
    public void setProvincesData(String regionName) {
        regionText.setText("报考地区：" + (regionName == null ? "请选择" : regionName));
    }
}
