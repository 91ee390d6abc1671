/*
 * Input row for a four-character code, inflated from layout_phone_code, with a clear button and a
 * send-code button. A TextWatcher keeps a space after each typed character. On every change it
 * reports to the PhoneCodeChecker whether four non-space characters are present, and it hides the
 * keyboard once they are. The send button's state is changed only through setSendCodeEnabled,
 * startCountdown, stopCountdown and reset, and its clicks are forwarded to the listener from
 * setOnSendCodeListener.
 */
package com.melsanor.user.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melsanor.user.R;

public class PhoneCodeEditText extends FrameLayout {
    public EditText codeInput;
    public ImageView deleteButton;
    public SendCodeTextView sendButton;
    public boolean updating;
    public View.OnClickListener sendCodeListener;

    public PhoneCodeChecker phoneCodeChecker;

    public PhoneCodeEditText(Context context) {
        this(context, null);
    }

    public PhoneCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_phone_code, this);

        codeInput = findViewById(R.id.phone_code);

        SpannableString spannableString = new SpannableString("输入验证码");
        // true makes the 13 a dp value, so the hint keeps its size across screen densities.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(sizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString spannedString = new SpannedString(spannableString);
        codeInput.setHint(spannedString);

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The append and delete below fire this watcher again; the flag makes that nested
                // call skip the edit, so each user change is adjusted only once.
                if (!updating) {
                    updating = true;
                    String codeStr = codeInput.getText().toString();
                    // before == 0 means nothing was replaced, so characters were inserted, and one
                    // space is appended to the end of the text.
                    if (before == 0) {
                        codeInput.getText().append(" ");
                    } else {
                        // On a deletion, the last character of the remaining text is removed too.
                        // For example, "5 3 " loses its end space to become "5 3" (length 3), and
                        // then becomes "5 ". From "5 ", the result "5" has length 1, which is at
                        // most 2, so the box is cleared.
                        if (codeStr.length() <= 2) {
                            codeInput.getText().clear();
                        } else {
                            codeInput.getText().delete(codeStr.length() - 1, codeStr.length());
                        }
                    }
                    updating = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This method is not guarded by the flag, so it also runs for the nested edits
                // made above, and the checker can receive the same result more than once.
                String codeStr = s.toString();
                notifyCodeChecker(codeStr);
                deleteButton.setVisibility(TextUtils.isEmpty(codeStr) ? INVISIBLE : VISIBLE);
                if (!TextUtils.isEmpty(codeStr) && (codeStr.replace(" ", "").length() == 4)) {
                    // Reached only when exactly four non-space characters are present; the cast
                    // below requires the view to be created with an Activity context.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }

                }
            }
        });

        deleteButton = findViewById(R.id.phone_code_delete);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                codeInput.setText("");
            }
        });

        sendButton = findViewById(R.id.phone_code_send);
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped until setOnSendCodeListener is called.
                if (sendCodeListener != null)
                    sendCodeListener.onClick(v);
            }
        });
    }

    public final void notifyCodeChecker(String codeStr) {
        // Spaces are stripped before counting, so "1 2 3 4 " counts as four.
        String noSpace = codeStr.replace(" ", "").trim();
        boolean isEnable = !TextUtils.isEmpty(noSpace) && noSpace.length() == 4;
        if (isEnable) {
            if (phoneCodeChecker != null) {
                phoneCodeChecker.onCodeChecked(true);
            }
        } else {
            if (phoneCodeChecker != null) {
                phoneCodeChecker.onCodeChecked(false);
            }
        }
    }

    /**
     * 获取不带空格的验证码字符串
     */
    public String getText() {
        return codeInput.getText().toString().replace(" ", "").trim();
    }

    /**
     * 重置输入框
     */
    public void reset() {
        if (codeInput != null) {
            codeInput.getText().clear();
        }
        // Clearing the box also disables the send button, so reset returns both parts to their
        // starting state.
        setSendCodeEnabled(false);
    }

    /**
     * 发送验证码按钮是否可用
     *
     * @param enabled true可用，否则不可用
     */
    public void setSendCodeEnabled(boolean enabled) {
        sendButton.setState(enabled ? 1 : 0);
    }

    /**
     * 输入的验证码是否符合填写规范
     *
     * @return true符合，否则不符合
     */
    public boolean isCodeComplete() {
        String codeStr = codeInput.getText().toString().replace(" ", "").trim();
        return !TextUtils.isEmpty(codeStr) && codeStr.length() == 4;
    }

    /**
     * 开始发送验证码倒计时
     */
    public void startCountdown() {
        sendButton.setState(2);
    }

    /**
     * 停止倒计时
     */
    public void stopCountdown() {
        sendButton.setState(3);
    }

    public void setOnPhoneCodeChecker(PhoneCodeChecker checker) {
        this.phoneCodeChecker = checker;
    }

    public void setOnSendCodeListener(View.OnClickListener listener) {
        this.sendCodeListener = listener;
    }

    public interface PhoneCodeChecker {
        /**
         * 输入的验证码校验结果回调
         *
         * @param enable 是否可用,可用true，否则不可用
         */
        void onCodeChecked(boolean enable);
    }
}
