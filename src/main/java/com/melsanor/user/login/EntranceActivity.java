/*
 * Runs the entry screen, which offers phone login, WeChat login and links to the privacy policy
 * and user agreement. The phone button opens the "/user/login" route. The WeChat button sends an
 * OAuth request. Its result returns as an "action.we.chat.oauth" broadcast, and
 * WeChatOAuthReceiver passes that broadcast's key_code to viewModel.weChatLogin. Three
 * UserViewModel LiveData streams then decide what happens next: weChatLoginLiveData, studyLiveData
 * and errLiveData. The receiver is registered at the end of setCustomContentView and unregistered
 * in onDestroy, and it dereferences viewModel, so viewModel must be assigned before registration.
 */
package com.melsanor.user.login;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melsanor.commonlib.base.BaseActivity;
import com.melsanor.commonlib.wechat.WeChatSupport;
import com.melsanor.user.R;
import com.melsanor.user.UserViewModel;
import com.melsanor.user.repository.WeChatLoginResp;
import com.melsanor.user.views.ProtocolTextView;

import unnamed.FlutterHelper;
import unnamed.StatusBarUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import com.alibaba.android.arouter.facade.Postcard;

@Route(path = "/user/entry")
public class EntranceActivity extends BaseActivity {

    public View phoneLoginButton, wechatLoginButton;
    public ProtocolTextView protocolTextView;
    public WeChatOAuthReceiver wechatReceiver;
    public UserViewModel viewModel;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // wechatReceiver stays null until setCustomContentView reaches its registration step.
        // Unregistering a receiver that was never registered throws IllegalArgumentException.
        if (wechatReceiver != null) {
            unregisterReceiver(wechatReceiver);
        }
    }

    @Override
    public void setCustomContentView(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, Color.WHITE);
        setContentView(R.layout.activity_entrance);
        phoneLoginButton = findViewById(R.id.entrance_phone_login_button);
        wechatLoginButton = findViewById(R.id.entrance_wechat_login_button);
        protocolTextView = findViewById(R.id.login_protocol);
        phoneLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/user/login").navigation();
            }
        });
        wechatLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The OAuth result does not come back through this call; it arrives later as the
                // broadcast handled by WeChatOAuthReceiver.
                WeChatSupport.get().sendOAuthRequest();
            }
        });
        // Both links open the same "/web/web" route and differ only in the page title and the URL
        // string resource passed as extras.
        protocolTextView.setOnProtocolListener(new ProtocolTextView.ProtocolListener() {
            @Override
            public void onPrivacyPolicyClick() {
                Postcard routeRequest = ARouter.getInstance().build("/web/web");
                routeRequest.withString("web_title", "隐私政策");
                routeRequest.withString("web_url", getString(R.string.privacy_policy_url));
                routeRequest.navigation();
            }

            @Override
            public void onUserAgreementClick() {
                Postcard routeRequest = ARouter.getInstance().build("/web/web");
                routeRequest.withString("web_title", "用户协议");
                routeRequest.withString("web_url", getString(R.string.user_protocol_url));
                routeRequest.navigation();
            }
        });
        // The view model is created here, before the receiver is registered at the end of this
        // method, because onReceive calls viewModel.weChatLogin.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        viewModel.weChatLoginLiveData.observe(this, new Observer<WeChatLoginResp>() {
            @Override
            public void onChanged(WeChatLoginResp weChatLoginResp) {
                // The openid is stored before the branch, so it is set both when data is preloaded
                // and when the login page is opened.
                WeChatSupport.get().setOpenId(weChatLoginResp.getOpenid());
                // hasPhoneNumber is true only when haveMobile equals 1; a response with haveMobile
                // 0 goes to the login page.
                if (weChatLoginResp.hasPhoneNumber()) {
                    //手机号存在时，预加载数据
                    viewModel.preloadData();
                } else {
                    //手机号不存在时，跳转登录页填写手机号
                    ARouter.getInstance().build("/user/login").navigation();
                }
            }
        });
        viewModel.studyLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasStudied) {
                // The Boolean value is not read, so any emission, true or false, navigates to
                // "/home/main" and then calls FlutterHelper.warmUp.
                ARouter.getInstance().build("/home/main").navigation();
                FlutterHelper.warmUp();
            }
        });
        viewModel.errLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String err) {
                showToast(err);
            }
        });
        wechatReceiver = new WeChatOAuthReceiver();
        IntentFilter wechatFilter = new IntentFilter("action.we.chat.oauth");
        // On API 33 (TIRAMISU) and above, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps
        // out. Earlier versions have no such flag, so they use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wechatReceiver, wechatFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wechatReceiver, wechatFilter);
        }
    }

    /**
     * This is an inner, non-static class so that onReceive can reach the enclosing activity's
     * viewModel.
     */
    public class WeChatOAuthReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "action.we.chat.oauth")) {
                String code = intent.getStringExtra("key_code");
                // TextUtils.isEmpty rejects both a missing extra (null) and an empty string, so no
                // login request is sent without a code.
                if (!TextUtils.isEmpty(code)) {
                    viewModel.weChatLogin(code);
                }
            }
        }
    }
}
