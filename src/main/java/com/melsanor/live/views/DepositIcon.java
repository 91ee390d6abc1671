/*
 * Shows a deposit amount that reports selection to a PromoteListener. Taps and setChecked(true)
 * both end in onClick and report true, while setChecked(false) reports false without a click. With
 * no listener set, nothing is reported.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsanor.live.R;

import unnamed.PromoteIcon;
import unnamed.PromoteListener;

/**
 *
 * 定金抢购的图标
 *
 */
public class DepositIcon extends FrameLayout implements PromoteIcon, View.OnClickListener {

    public TextView valueText;
    public PromoteListener promoteListener;

    public DepositIcon(Context context) {
        this(context, null);
    }

    public DepositIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepositIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_deposit_icon, this);
        valueText = findViewById(R.id.deposit_value);
        // The whole icon, not only the text, is the click target.
        setOnClickListener(this);
    }

    @Override
    public void setChecked(boolean check) {
        if(check) {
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
     * 设置定金金额
     */
    public void setDepositValue(String value) {
        // Wraps the value with a currency sign and the deposit label, so 99 shows ￥99订金; a null
        // value prints as the text null.
        valueText.setText("￥" + value + "订金");
    }

    public void setPromoteListener(PromoteListener listener) {
        promoteListener = listener;
    }
}
