/*
 * Main sign-in page, offering SMS-code login, WeChat login, links to the privacy policy and user
 * agreement, and a scrolling banner. SMS login works as on the bind page: validity callbacks gate
 * the button, and UserViewModel LiveData reports the results. A WeChat OAuth code reaches this
 * page only through WeChatLoginReceiver. The receiver passes the code to weChatLogin, and
 * weChatLoginLiveData then either preloads data or routes to the bind page when the account has no
 * phone. Every successful path ends in the studyLiveData observer, which clears loading, opens
 * home and finishes. The receiver is registered at the end of setup and unregistered in onDestroy,
 * and banner scrolling follows onResume and onPause.
 */
package com.melsanor.user;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.melsanor.commonlib.banner.LoginBannerView;
import com.melsanor.commonlib.base.BaseActivity;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.wechat.WeChatSupport;
import com.melsanor.user.repository.WeChatLoginResp;
import com.melsanor.user.views.LoginButton;
import com.melsanor.user.views.PhoneCodeEditText;
import com.melsanor.user.views.PhoneNumberEditText;
import com.melsanor.user.views.ProtocolTextView;

import java.util.List;

import unnamed.BannerDataUtils;
import unnamed.DensityUtils;
import androidx.lifecycle.ViewModelProvider;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.StatusBarUtil;
import androidx.lifecycle.Observer;

/**
 * 描述	: 登录页面
 */
@Route(path = "/user/login")
public class LoginActivity extends BaseActivity {

    /**
     * All of these are assigned in setCustomContentView; the listeners, lifecycle methods and
     * receiver read them afterwards.
     */
    public PhoneNumberEditText phoneNumberInput;
    public PhoneCodeEditText phoneCodeInput;
    public LoginButton loginButton;
    public Button wechatLogoButton;
    public ProtocolTextView protocolTextView;
    public UserViewModel userViewModel;
    /**
     * This field is set only when the receiver is registered, so the null check in onDestroy skips
     * unregistering if setup never got that far.
     */
    public WeChatLoginReceiver weChatLoginReceiver;
    public LoginBannerView bannerView;

    @Override
    public void setCustomContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        StatusBarUtil.setColor(this, Color.WHITE);
        bannerView = findViewById(R.id.view_banner);
        phoneNumberInput = findViewById(R.id.login_phone_number);
        // This callback uses phoneCodeInput and loginButton, which are assigned below, so it must
        // not fire before setup completes.
        phoneNumberInput.setOnPhoneNumberChecker(new PhoneNumberEditText.PhoneNumberChecker() {
            @Override
            public void onPhoneNumberChecked(boolean isRight) {
                // Sending a code needs only a valid number, while login also needs a complete
                // code.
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
                // This is the same combined check as above, run when the code changes.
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
                    // The countdown starts before the request is sent, and the sendCodeLiveData
                    // observer stops it on success.
                    phoneCodeInput.startCountdown();
                    UserProfileManger.get().statisticGetVerifyCodeClick();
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
                    // The loading state lasts until loginLiveData arrives: a failure resets the
                    // button, and a success moves on to preloadData.
                    loginButton.setLoadingState();
                    UserProfileManger.get().statisticMsgLoginClick();
                    userViewModel.requestLogin(phoneNumberInput.getPhoneNumber(),
                            phoneCodeInput.getText());
                }
            }
        });
        wechatLogoButton = findViewById(R.id.wechat_logo);
        // The click only starts the OAuth request; this page receives a resulting code only
        // through WeChatLoginReceiver below.
        wechatLogoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发起微信登录认证
                WeChatSupport.get().sendOAuthRequest();
            }
        });
        protocolTextView = findViewById(R.id.login_protocol);
        // Both links open the same web route and differ only in the title and URL string extras.
        protocolTextView.setOnProtocolListener(new ProtocolTextView.ProtocolListener() {
            @Override
            public void onPrivacyPolicyClick() {
                // 隐私政策
                Postcard card = ARouter.getInstance().build("/web/web");
                card.withString("web_title", "隐私政策");
                card.withString("web_url", getString(R.string.privacy_policy_url));
                card.navigation();
            }

            @Override
            public void onUserAgreementClick() {
                // 用户协议
                Postcard card = ARouter.getInstance().build("/web/web");
                card.withString("web_title", "用户协议");
                card.withString("web_url", getString(R.string.user_protocol_url));
                card.navigation();
            }
        });
        // The provider is scoped to this activity, so every observer below shares one instance and
        // receives values only while the page is active.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // 验证码发送成功回调
        userViewModel.sendCodeLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Only a true value shows the toast and stops the countdown.
                if (success) {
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
                    // Success waits for studyLiveData before leaving the page; a failure only
                    // re-enables the button.
                    userViewModel.preloadData();
                } else {
                    loginButton.commitPendingState();//复位登录按钮
                }
            }
        });
        // 观察微信登录状态
        userViewModel.weChatLoginLiveData.observe(this, new Observer<WeChatLoginResp>() {
            @Override
            public void onChanged(WeChatLoginResp weChatLoginResp) {
                // The open id is stored before branching, so it is set in both outcomes.
                WeChatSupport.get().setOpenId(weChatLoginResp.getOpenid());
                if (weChatLoginResp.hasPhoneNumber()) {
                    userViewModel.preloadData();
                } else {
                    // 跳转至绑定页面
                    ARouter.getInstance().build("/user/bind").navigation();
                    finish();
                }
            }
        });
        userViewModel.studyLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // 登录成功关闭当前页面
                showLoading(false);
                JVerificationInterface.dismissLoginAuthActivity();
                ARouter.getInstance().build("/home/main").navigation();
                finish();
            }
        });
        // 观察错误信息
        userViewModel.errLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Loading is cleared here too, so a failed WeChat login does not leave the loading
                // indicator showing.
                showLoading(false);
                showToast(message);
            }
        });
        userViewModel.bannerLiveData.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> urlList) {
                // The URL list is converted into banner data and handed to the banner with this
                // activity as context.
                bannerView.setBanners(LoginActivity.this, BannerDataUtils.fromUrls(urlList));
            }
        });
        // The config is requested only after every observer above is registered.
        userViewModel.getConfig();
        // The phone-login page view is recorded once per setup.
        UserProfileManger.get().statisticPhoneLogin();
        weChatLoginReceiver = new WeChatLoginReceiver();
        // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts from within this app; onReceive
        // still checks the action again.
        ContextCompat.registerReceiver(this, weChatLoginReceiver,
                new IntentFilter("action.we.chat.oauth"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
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
        // This pairs with the registration at the end of setup.
        if (weChatLoginReceiver != null) {
            unregisterReceiver(weChatLoginReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner scrolls only between onResume and onPause, so it stops while the page is
        // hidden.
        pauseBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeBanner();
    }

    public final void resumeBanner() {
        // The null checks cover lifecycle calls made before bannerView is found.
        if (bannerView != null) {
            bannerView.startAutoScroll();
        }
    }

    public final void pauseBanner() {
        if (bannerView != null) {
            bannerView.stopAutoScroll();
        }
    }

    /**
     * 显示自己的提示
     */
    public final void notifyCodeSent() {
        showCustomToast("验证码发送成功");
    }

    /**
     * This builds the same top-of-screen toast as the bind page, offset below the code field by
     * its bottom plus 8dp.
     */
    public final void showCustomToast(String text) {
        LayoutInflater inflater = LayoutInflater.from(LoginActivity.this);
        View layout = inflater.inflate(R.layout.layout_send_code, null);
        TextView message = layout.findViewById(R.id.toast_text);
        message.setText(text);
        Toast toast = new Toast(LoginActivity.this);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, phoneCodeInput.getBottom() + DensityUtils.dp2px(LoginActivity.this, 8));
        toast.show();
    }

    public class WeChatLoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with another action, or with a missing or empty "key_code", are ignored, and
            // no loading indicator is shown for them.
            if (TextUtils.equals(intent.getAction(), "action.we.chat.oauth")) {
                String code = intent.getStringExtra("key_code");
                if (!TextUtils.isEmpty(code)) {
                    // The loading shown here is cleared by the studyLiveData or errLiveData
                    // observer.
                    showLoading(true);
                    // 发起微信登录请求
                    userViewModel.weChatLogin(code);
                }
            }
        }
    }
}
