/*
 * Builds the sign-up bar in code, with the protocol link above a full-width sign-up text whose
 * wording and enabled state follow the state number. The countdown text is stored and appended in
 * states 0 and 1, and setCountDownTime reapplies the current state. So setCountDownTime and
 * setProductState can be called in either order and the text stays consistent.
 */
package com.melsanor.live.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The product's sign-up bar: state 0 sign up, 1 ordered and waiting to be paid (with the time the
 * offer is held), 2 paid; and the purchase protocol link.
 */
public class ProductSignUpButton extends LinearLayout {
    public TextView protocolText;
    public TextView signUpText;
    private int state;
    private String countDownTime = "";

    public ProductSignUpButton(Context context) {
        this(context, null);
    }

    public ProductSignUpButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        protocolText = new TextView(context);
        protocolText.setText("《购买协议》");
        addView(protocolText);
        signUpText = new TextView(context);
        signUpText.setGravity(Gravity.CENTER);
        addView(signUpText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts in state 0 with an empty countdown, so the sign-up wording shows first.
        setProductState(0);
    }

    public void setProductState(int state) {
        this.state = state;
        // Only state 2 disables the tap; any other number, even one out of range, falls through to
        // the sign-up wording.
        signUpText.setEnabled(state != 2);
        signUpText.setText(state == 2 ? "已支付" : state == 1 ? "去支付 " + countDownTime : "立即报名 " + countDownTime);
    }

    public void setCountDownTime(String time) {
        countDownTime = time;
        setProductState(state);
    }

    public void setOnSignUpClickListener(OnClickListener listener) {
        signUpText.setOnClickListener(listener);
    }

    public void setOnProtocolClickListener(OnClickListener listener) {
        protocolText.setOnClickListener(listener);
    }
}
