/*
 * Label with a small numbered badge to its left, both built in code from the order_number and
 * order_text attributes. The text view is added first and given a fixed id, and the badge is then
 * constrained against that id, so the two must keep this order and the same id value.
 */
package com.melsanor.user.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsanor.user.R;

import unnamed.DensityUtils;

public class OrderedTextView extends ConstraintLayout {
    public OrderedTextView(Context context) {
        this(context, null);
    }

    public OrderedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OrderedTextView);
        String num = array.getString(R.styleable.OrderedTextView_order_number);
        String text = array.getString(R.styleable.OrderedTextView_order_text);
        array.recycle();

        TextView textView = new TextView(context);
        // 100 is the id that the badge's three constraints refer to below; changing it means
        // changing those constraints too.
        textView.setId(100);
        textView.setText(text);
        textView.setTextColor(context.getResources().getColor(R.color.logoff_consult_step));
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // These constraint fields point at the parent, to centre the text within the parent.
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // With no left constraint, the text is pinned to the parent's right edge and centred only
        // vertically.
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(textView, params);

        TextView sortNum = new TextView(context);
        sortNum.setText(num);
        sortNum.setTextColor(context.getResources().getColor(R.color.logoff_warning_tips_color));
        sortNum.setTextSize(9);
        sortNum.setBackgroundResource(R.drawable.shape_order_text);
        sortNum.setGravity(Gravity.CENTER);
        // The badge is a 12 dp square; rightToLeft on id 100 places it just left of the text, 4 dp
        // away through rightMargin.
        params = new LayoutParams(DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 12));
        params.topToTop = 100;
        params.bottomToBottom = 100;
        params.rightToLeft = 100;
        params.topMargin = DensityUtils.dp2px(context, 1);
        params.rightMargin = DensityUtils.dp2px(context, 4);
        addView(sortNum, params);
    }
}
