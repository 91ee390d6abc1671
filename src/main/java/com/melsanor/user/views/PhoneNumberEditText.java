/*
 * Phone number input, inflated from layout_phone_number, that shows the number in 3-4-4 groups
 * while typing and reports validity to a PhoneNumberChecker after every change. Spaces are only
 * for display: validation and getPhoneNumber strip them. A number counts as valid when the
 * remaining text starts with "1" and is 11 characters long.
 */
package com.melsanor.user.views;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melsanor.user.R;

public class PhoneNumberEditText extends FrameLayout {
    public EditText phoneNumberInput;
    public ImageView deleteButton;
    public boolean updating;

    public PhoneNumberChecker phoneNumberChecker;

    public PhoneNumberEditText(Context context) {
        this(context, null);
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_phone_number, this);

        phoneNumberInput = findViewById(R.id.phone_number);

        SpannableString spannableString = new SpannableString("请输入手机号");
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(sizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneNumberInput.setHint(spannableString);

        phoneNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!updating) {
                    // The append below fires this watcher again; the flag makes that nested call
                    // do nothing.
                    updating = true;
                    String phone = phoneNumberInput.getText().toString();
                    // Only insertions add spaces. Typing the third character turns "138" into "138
                    // ", and typing the eighth, counting that space, turns "138 1234" into "138
                    // 1234 ", which gives 3-4-4 groups. Deletions leave existing spaces in place.
                    if (before == 0) {
                        if (phone.length() == 3 || phone.length() == 8) {
                            phoneNumberInput.getText().append(" ");
                        }
                    }
                    updating = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // The delete button shows whenever the box holds any text, even a lone space.
                deleteButton.setVisibility(TextUtils.isEmpty(phone) ? INVISIBLE : VISIBLE);
                // Called on each change, so the checker gets false as well as true and may get the
                // same value several times in a row.
                validatePhoneNumber(phone);
            }
        });

        deleteButton = findViewById(R.id.phone_number_delete);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNumberInput.setText("");
            }
        });
    }

    public final void validatePhoneNumber(String phone) {
        // With spaces removed, "138 1234 5678" becomes "13812345678", which has 11 characters and
        // starts with "1", so isEnable is true.
        String noSpace = phone.replace(" ", "").trim();
        boolean isEnable = !TextUtils.isEmpty(noSpace)
                && noSpace.startsWith("1") && noSpace.length() == 11;
        if (isEnable) {
            if (phoneNumberChecker != null)
                phoneNumberChecker.onPhoneNumberChecked(true);
        } else {
            if (phoneNumberChecker != null)
                phoneNumberChecker.onPhoneNumberChecked(false);
        }
    }

    /**
     * 清空输入框
     */
    public void clearInput() {
        if (phoneNumberInput != null) {
            phoneNumberInput.getText().clear();
        }
    }

    /**
     * 获取不带空格的手机号码
     */
    public String getPhoneNumber() {
        return phoneNumberInput.getText().toString().replace(" ", "").trim();
    }

    /**
     * 判断当前手机号码是否有效
     */
    public boolean isPhoneNumberValid() {
        // Applies the same rule as validatePhoneNumber but reads the box directly and notifies no
        // one.
        String phone = phoneNumberInput.getText().toString().replace(" ", "").trim();
        return !TextUtils.isEmpty(phone) && phone.startsWith("1") && phone.length() == 11;
    }

    public void setOnPhoneNumberChecker(PhoneNumberChecker checker) {
        this.phoneNumberChecker = checker;
    }

    public interface PhoneNumberChecker {
        /**
         * 验证输入的电话号码是否合法
         *
         * @param enable true可用，否则不可用
         */
        void onPhoneNumberChecked(boolean enable);
    }
}
