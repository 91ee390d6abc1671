/*
 * Drives a deposit payment button through its display states. Each state constant is a separate
 * bit. setState switches on the exact value passed, redraws the countdown, tip, progress bar and
 * button for that state, and stores it in the state field. togglePaying flips the paying bit on
 * and off on top of the current state. The click handlers that setState installs read
 * signUpListener and continuePayListener when tapped, so the listeners can be set before or after
 * the state.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melsanor.live.R;

/**
 *
 * 定金抢占立即支付按钮
 *
 */
public class DepositSignUpButton extends FrameLayout {

    /**
     * Distinct bits let the paying flag be combined with a base state in the state field.
     */
    private static final int STATE_READY_PAY = 0x1;         // 准备支付
    private static final int STATE_PAY_SUCCESS = 0x2;       // 名额已抢占，待继续支付
    private static final int STATE_FINAL = 0x4;             // 最终状态
    private static final int STATE_PAYING = 0x8;            // 支付中

    public ActivityCountDownView countDownView;
    public TextView payedTips;
    public Button payButton;
    public ProgressBar progressBar;

    public int state;

    public OnClickListener signUpListener;
    public OnClickListener continuePayListener;

    public DepositSignUpButton(Context context) {
        this(context, null);
    }

    public DepositSignUpButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepositSignUpButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_deposit_sign_up, this);
        countDownView = findViewById(R.id.deposit_count_down);
        payedTips = findViewById(R.id.deposit_payed_tips);
        payButton = findViewById(R.id.deposit_button);
        progressBar = findViewById(R.id.deposit_progress);
        // Only the field is set here; the child views keep their layout defaults until setState is
        // called.
        state = STATE_READY_PAY;
    }

    /**
     * First call adds the paying bit and shows the paying view through setState(STATE_PAYING),
     * and removing the bit passes the plain
     * state back to setState.
     */
    public void togglePaying() {
        // Example: from ready (1) the XOR gives 9, so setState(8) shows the paying view and keeps
        // the field at 9. The next call gives 1 and redraws the ready state.
        state = state ^ STATE_PAYING;
        setState((state & STATE_PAYING) != 0 ? STATE_PAYING : state);
    }

    public void setCountDownTime(int seconds) {
        countDownView.setCountDownDuration(seconds);
    }

    public void setOnContinuePayListener(OnClickListener listener) {
        continuePayListener = listener;
    }

    public void setOnSignUpListener(OnClickListener listener) {
        signUpListener = listener;
    }

    public void setState(int state) {
        // A value that matches no case, such as the combined value 9, leaves both the views and
        // the state field unchanged.
        switch (state) {
            case STATE_FINAL:
                this.state = STATE_FINAL;
                countDownView.setVisibility(INVISIBLE);
                payedTips.setVisibility(INVISIBLE);
                progressBar.setVisibility(INVISIBLE);
                // A disabled button ignores taps, so neither the final state nor the paying state
                // calls a listener.
                payButton.setEnabled(false);
                payButton.setBackgroundResource(R.drawable.shape_sign_up_disable);
                payButton.setText("名额预订成功！");
                payButton.setTextColor(Color.parseColor("#969AA7"));
                break;
            case STATE_PAY_SUCCESS:
                this.state = STATE_PAY_SUCCESS;
                countDownView.setVisibility(INVISIBLE);
                payedTips.setVisibility(VISIBLE);

                Spannable fontSpan = new SpannableString("名额已抢占成功，请在24小时内支付");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                // Colours characters 10 to 14, the 24小时内 part of the tip, red.
                fontSpan.setSpan(colorSpan, 10, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                payedTips.setText(fontSpan);

                progressBar.setVisibility(INVISIBLE);
                payButton.setEnabled(true);
                payButton.setBackgroundResource(R.drawable.shape_sign_up_enable);
                payButton.setText("继续支付");
                payButton.setTextColor(Color.WHITE);
                // Replaces any earlier click handler each time this state is set, so only the
                // continue-pay listener is called from here.
                payButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(continuePayListener != null) {
                            continuePayListener.onClick(view);
                        }
                    }
                });
                break;
            case STATE_READY_PAY:
                this.state = STATE_READY_PAY;
                countDownView.setVisibility(VISIBLE);
                payedTips.setVisibility(INVISIBLE);
                progressBar.setVisibility(INVISIBLE);
                payButton.setEnabled(true);

                payButton.setBackgroundResource(R.drawable.shape_sign_up_enable);
                payButton.setText("立即支付");
                payButton.setTextColor(Color.WHITE);
                payButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(signUpListener != null) {
                            signUpListener.onClick(view);
                        }
                    }
                });
                break;
            case STATE_PAYING:
                // OR keeps the base state bits so togglePaying can restore them. The other cases
                // assign the state outright, which clears the paying bit.
                this.state |= STATE_PAYING;
                countDownView.setVisibility(VISIBLE);
                payedTips.setVisibility(INVISIBLE);
                progressBar.setVisibility(VISIBLE);
                payButton.setEnabled(false);
                payButton.setBackgroundResource(R.drawable.shape_sign_up_enable);
                payButton.setText("支付中...");
                payButton.setTextColor(Color.WHITE);
                break;
        }
    }
}
