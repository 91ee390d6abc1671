/*
 * onDraw paints a translucent rectangle first and then lets the text view draw the text over it.
 */
package com.melsanor.commonlib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A title with a marker-pen highlight behind the lower part of its text.
 */
public class HiLightTextView extends AppCompatTextView {

    private final Paint highlight = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HiLightTextView(Context context) {
        this(context, null);
    }

    public HiLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 0x55 out of 0xFF makes the colour about one third opaque.
        highlight.setColor(0x552A68FB);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Measures the whole text as a single line; the bar runs that width from the left padding.
        float textWidth = getPaint().measureText(String.valueOf(getText()));
        // The bottom sits half the descent below the baseline and the top a third of the text size
        // above it: with size 30, baseline 40 and descent 8, the bar spans 34 to 44.
        float bottom = getBaseline() + getPaint().descent() / 2;
        canvas.drawRect(getPaddingLeft(), bottom - getTextSize() / 3, getPaddingLeft() + textWidth, bottom, highlight);
        // Runs after drawRect, so the text lies on top of the bar.
        super.onDraw(canvas);
    }
}
