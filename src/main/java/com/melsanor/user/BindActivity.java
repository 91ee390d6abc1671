/*
 * Lets a user attach a phone number by entering it and an SMS code, then signs in through
 * UserViewModel. The two input views report their validity through checker callbacks, and the
 * login button is enabled only while both the number and the code are valid. Clicks call the view
 * model, and its LiveData results drive the rest of the flow. A sent code shows a toast, a failed
 * login resets the button, and a successful login calls preloadData. studyLiveData then opens the
 * home route and closes this page, while errLiveData messages appear as toasts.
 */
package com.melsanor.user;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melsanor.commonlib.base.BaseActivity;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.user.views.LoginButton;
import com.melsanor.user.views.PhoneCodeEditText;
import com.melsanor.user.views.PhoneNumberEditText;

import unnamed.DensityUtils;
import androidx.lifecycle.ViewModelProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.StatusBarUtil;
import androidx.lifecycle.Observer;

/**
 * 描述	: 绑定页面
 */
@Route(path = "/user/bind")
public class BindActivity extends BaseActivity {

    /**
     * All four fields are assigned in setCustomContentView, and the listeners and onDestroy read
     * them afterwards.
     */
    public PhoneNumberEditText phoneNumberInput;
    public PhoneCodeEditText phoneCodeInput;
    public LoginButton loginButton;
    public UserViewModel userViewModel;

    @Override
    public void setCustomContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind);
        StatusBarUtil.setColor(this, Color.WHITE);
        phoneNumberInput = findViewById(R.id.login_phone_number);
        // This callback reads phoneCodeInput and loginButton, which are assigned further down this
        // method, so it must not run before setup ends.
        phoneNumberInput.setOnPhoneNumberChecker(new PhoneNumberEditText.PhoneNumberChecker() {
            @Override
            public void onPhoneNumberChecked(boolean isRight) {
                // The send-code button follows the number alone, but login also needs a complete
                // code: a valid number with a half-typed code enables sending and keeps login
                // disabled.
                phoneCodeInput.setSendCodeEnabled(isRight);
                if (isRight && phoneCodeInput.isCodeComplete()) {
                    loginButton.setEnabledState();
                } else {
                    loginButton.setDisabledState();
                }
            }
        });
        phoneCodeInput = findViewById(R.id.login_phone_code);
        phoneCodeInput.setOnPhoneCodeChecker(new PhoneCodeEditText.PhoneCodeChecker() {
            @Override
            public void onCodeChecked(boolean isRight) {
                // This mirrors the number checker from the code side, so whichever field changes
                // last, the button reflects both.
                if (isRight && phoneNumberInput.isPhoneNumberValid()) {
                    loginButton.setEnabledState();
                } else {
                    loginButton.setDisabledState();
                }
            }
        });
        phoneCodeInput.setOnSendCodeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 请求发送验证码
                if (userViewModel != null) {
                    // The null check covers clicks before userViewModel is assigned near the end
                    // of setup.
                    userViewModel.requestSendCode(phoneNumberInput.getPhoneNumber());
                }
            }
        });
        loginButton = findViewById(R.id.login_phone_button);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 登录按钮
                if (userViewModel != null) {
                    // The button stays in its loading state until loginLiveData reports back: a
                    // failure resets it, and a success leads on to closing the page.
                    loginButton.setLoadingState();
                    userViewModel.requestLogin(phoneNumberInput.getPhoneNumber(),
                            phoneCodeInput.getText());
                }
            }
        });
        // The provider is scoped to this activity, so every observer below shares one instance and
        // receives values only while the page is active.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // 验证码发送成功回调
        userViewModel.sendCodeLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    // The toast is shown and the countdown stopped only for a true value; a false
                    // value does nothing here.
                    notifyCodeSent();
                    phoneCodeInput.stopCountdown();
                }
            }
        });
        // 观察登录回调
        userViewModel.loginLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    // A successful login does not leave the page directly; preloadData runs first,
                    // and studyLiveData below performs the navigation.
                    userViewModel.preloadData();
                } else {
                    loginButton.commitPendingState();//复位登录按钮
                }
            }
        });
        // Any value, true or false, sends the user to the home route and finishes this page.
        userViewModel.studyLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // 登录成功关闭当前页面
                ARouter.getInstance().build("/home/main").navigation();
                finish();
            }
        });
        // 观察错误信息
        userViewModel.errLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                showToast(message);
            }
        });
        // This is recorded once each time the page's content is set up.
        UserProfileManger.get().statisticBindPhoneLogin();
    }

    @Override
    public void onDestroy() {
        // Input state and the button's pending state are reset when the page goes away.
        super.onDestroy();
        if (phoneCodeInput != null) {
            phoneCodeInput.reset();
        }
        if (phoneNumberInput != null) {
            phoneNumberInput.clearInput();
        }
        if (loginButton != null) {
            loginButton.commitPendingState();
        }
    }

    /**
     * 显示自己的提示
     */
    public final void notifyCodeSent() {
        showCustomToast("验证码发送成功");
    }

    /**
     * Inflates the custom toast layout and places it at the top of the screen, just below the code
     * field. The y offset is the field's bottom plus 8dp. For example, a field ending at 600px on
     * a density-2 screen gives 600 + 16 = 616px.
     */
    public final void showCustomToast(String text) {
        LayoutInflater inflater = LayoutInflater.from(BindActivity.this);
        // With a null parent, the layout's root layout parameters are not applied.
        View layout = inflater.inflate(R.layout.layout_send_code, null);
        TextView message = layout.findViewById(R.id.toast_text);
        message.setText(text);
        Toast toast = new Toast(BindActivity.this);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, phoneCodeInput.getBottom() + DensityUtils.dp2px(BindActivity.this, 8));
        toast.show();
    }
}
