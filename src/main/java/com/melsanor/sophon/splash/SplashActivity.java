/*
 * Runs the app's start screen in three steps: it makes sure the privacy policy is accepted, then
 * asks for phone-state permission, then waits out a short countdown before opening home or login.
 * acceptedLiveData in the view model drives the flow. A false value shows the privacy dialog,
 * whose accept button saves consent and posts true. A true value leads to requestPhonePermission,
 * which reaches proceedAfterPermission either directly or through the permission result.
 * proceedAfterPermission creates the countdown handler and then starts the countdown and SDK
 * setup, or closes the screen on denial. onStart resumes the countdown and onStop halts it.
 */
package com.melsanor.sophon.splash;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.melsanor.commonlib.base.BaseActivity;
import com.melsanor.commonlib.config.CommonConfigUtil;
import com.melsanor.commonlib.user.LoginSupport;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.sophon.hr.R;

import java.lang.ref.WeakReference;

import unnamed.DialogBuilder;
import unnamed.FlutterHelper;
import unnamed.LinkSpan;
import unnamed.NetworkUtils;
import androidx.core.content.ContextCompat;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.lifecycle.Observer;

public class SplashActivity extends BaseActivity {

    public SplashViewModel viewModel;

    public Dialog privacyDialog;
    public Dialog protocolDialog;

    /**
     * Static, with only a weak reference to the activity, so delayed messages waiting in the queue
     * don't keep a closed splash screen in memory. The first message is sent with no delay, so
     * starting from 3 the steps run t=0 3→2, t=1s 2→1, t=2s 1→0, and at t=3s it navigates, about
     * three seconds in all.
     */
    public static class CountdownHandler extends Handler {

        public WeakReference<SplashActivity> activityRef;
        /**
         * This value is never reset, so a countdown halted in onStop picks up where it stopped.
         * Once it reaches 0, no further message is scheduled.
         */
        public int countdown;

        public CountdownHandler(final SplashActivity activity) {
            activityRef = new WeakReference<>(activity);
            countdown = 3; // 倒计时3s
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (countdown == 0) {
                    // If the activity has already been collected, nothing navigates. The login
                    // route takes the application context, so it doesn't need this activity to
                    // stay alive.
                    Activity activity = activityRef.get();
                    if (activity != null) {
                        if (UserSession.get().isLogin()) {
                            ARouter.getInstance().build("/home/main").navigation();
                            FlutterHelper.warmUp();
                        } else {
                            LoginSupport.get().toLogin(activity.getApplicationContext());
                        }
                    }
                } else {
                    countdown -= 1;
                    sendEmptyMessageDelayed(1, 1000);
                }
            }
        }

    }

    /**
     * Stops a second chain of messages from starting; with two chains running, the count would
     * fall twice per second.
     */
    public volatile boolean countdownActive;
    public CountdownHandler countdownHandler;

    public final void startCountdown() {
        // Until proceedAfterPermission creates the handler, this does nothing, so the call from
        // onStart on first launch has no effect.
        if (countdownHandler != null && !countdownActive) {
            countdownActive = true;
            countdownHandler.sendEmptyMessage(1);
        }
    }

    public final void stopCountdown() {
        if (countdownHandler != null && countdownActive) {
            countdownActive = false;
            countdownHandler.removeMessages(1);
            // This clears every pending message and posted Runnable on the handler, not only the
            // countdown ticks.
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

    public final void proceedAfterPermission(boolean granted) {
        // The handler is created once, on the main thread, so its messages run on the main looper.
        // Once it exists, onStop also finishes the activity.
        if (countdownHandler == null) {
            countdownHandler = new CountdownHandler(this);
        }
        if (granted) {
            // 开始倒计时
            startCountdown();
            // 初始化SDK
            initSdks();
        } else {
            showToast("未授权相关权限");
            // The 1500 ms delay leaves the toast on screen before the activity closes; the
            // Runnable goes through the same handler.
            countdownHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1500);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            boolean hasPermission = false;
            if (permissions != null) {
                // READ_PHONE_STATE is looked up by name rather than assumed to be at position 0.
                // If it is missing, or the arrays are empty (as when the request is interrupted),
                // hasPermission stays false and the denial path runs.
                int index = -1;
                for (int i = 0; i < permissions.length; i++) {
                    if (TextUtils.equals(permissions[i], Manifest.permission.READ_PHONE_STATE)) {
                        index = i;
                        break;
                    }
                }
                if (grantResults != null) {
                    if (index >= 0 && index < grantResults.length) {
                        hasPermission = grantResults[index] == PackageManager.PERMISSION_GRANTED;
                    }
                }
            }
            proceedAfterPermission(hasPermission);
        }
    }

    public final void requestPhonePermission() {
        // A permission that is already granted goes on at once with no system dialog. Otherwise
        // the answer comes back later through onRequestPermissionsResult with code 101.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            proceedAfterPermission(true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 101);
            // onRequestPermissionsResult() -> proceedAfterPermission()
        }
    }

    /**
     * This runs only after the permission is granted, by which point the countdown is already
     * ticking. The analytics setup runs in the background and doesn't hold the countdown back.
     */
    public final void initSdks() {
        viewModel.initUMengSDK(SplashActivity.this);
        viewModel.initJVerifier(SplashActivity.this, 5000);
        if (UserSession.get().isLogin()) { // 已登录用户预加载数据
            LoginSupport.get().preloadData();
        }
        CommonConfigUtil.getInstance().updateCommonConfig(); // 更新配置
    }

    public final SpannableString buildPrivacyText() {
        String text = getString(R.string.user_privacy_detail);
        SpannableString span = new SpannableString(getString(R.string.user_privacy_detail));
        final int colorLink = Color.parseColor("#2A68FB");

        // Both titles must appear in user_privacy_detail, because indexOf returns -1 for a missing
        // one and setSpan would then get a negative start. Each span runs from the start index to
        // start+6, since 《用户协议》 and 《隐私政策》 are six characters each, brackets included.
        int indexProtocol = text.indexOf("《用户协议》");
        int indexPrivacy = text.indexOf("《隐私政策》");

        // Both links check connectivity first and then open the shared web route with a title and
        // a URL from string resources. When offline they only show a toast.
        span.setSpan(new LinkSpan(colorLink, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isConnected(getApplicationContext())) {
                    Postcard postcard = ARouter.getInstance().build("/web/web");
                    postcard.withString("web_title", "用户协议");
                    postcard.withString("web_url", getString(R.string.user_protocol_url));
                    postcard.navigation();
                } else {
                    showToast("网络异常，请检查您的网络");
                }
            }
        }), indexProtocol, indexProtocol + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        span.setSpan(new LinkSpan(colorLink, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isConnected(getApplicationContext())) {
                    Postcard postcard = ARouter.getInstance().build("/web/web");
                    postcard.withString("web_title", "隐私政策");
                    postcard.withString("web_url", getString(R.string.privacy_policy_url));
                    postcard.navigation();
                } else {
                    showToast("网络异常，请检查您的网络");
                }
            }
        }), indexPrivacy, indexPrivacy + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return span;
    }

    public final void showProtocolDialog() {
        // The dialog is built once and cached; later calls reuse it, and the isShowing check stops
        // it being shown twice. The listeners read protocolDialog, which is assigned on build,
        // before any click can happen.
        if (protocolDialog == null) {
            DialogBuilder.Builder builder = DialogBuilder.create(this);
            builder.setTitle("若您不同意协议，将无法继续使用呦");

            builder.setImage(new DialogBuilder.ContentHolder(15));

            // Declining here closes the splash screen, while "再想想" goes back to the privacy
            // dialog. The user moves between the two dialogs until they accept or leave.
            builder.setNegativeText("不同意并退出");
            builder.setNegativeListener(new DialogBuilder.NegativeListener() {
                @Override
                public void onClick(View view) {
                    protocolDialog.dismiss();
                    finish();
                }
            });

            builder.setPositiveText("再想想");
            builder.setPositiveListener(new DialogBuilder.PositiveListener() {
                @Override
                public void onClick(View view) {
                    protocolDialog.dismiss();
                    showPrivacyDialog();
                }
            });

            protocolDialog = builder.build();
        }
        if (!protocolDialog.isShowing()) {
            protocolDialog.show();
        }
    }

    public final void showPrivacyDialog() {
        if (privacyDialog == null) {
            DialogBuilder.Builder builder = DialogBuilder.create(this);
            builder.setTitle(getString(R.string.user_privacy));

            builder.setContent(new DialogBuilder.ContentHolder(buildPrivacyText()));

            builder.setNegativeText("不同意");
            builder.setNegativeListener(new DialogBuilder.NegativeListener() {
                @Override
                public void onClick(View view) {
                    privacyDialog.dismiss();
                    showProtocolDialog();
                }
            });

            builder.setPositiveText("同意并继续");
            builder.setPositiveListener(new DialogBuilder.PositiveListener() {
                @Override
                public void onClick(View view) {
                    // Accepting stores consent and posts true, which the observer then turns into
                    // the permission request. On later launches loadPrivacy reads the stored value
                    // and skips this dialog.
                    privacyDialog.dismiss();
                    // 保存个人信息收集使用政策
                    viewModel.savePrivacyAndNotify(SplashActivity.this);
                }
            });

            privacyDialog = builder.build();
        }
        if (!privacyDialog.isShowing()) {
            privacyDialog.show();
        }
    }

    @Override
    public void setCustomContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        // init view model
        viewModel = getViewModelProvider().get(SplashViewModel.class);
        // The observer is bound to this activity's lifecycle, so a value posted while the activity
        // is stopped arrives once it becomes active again.
        viewModel.acceptedLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {
                    // 判断是否需要申请手机状态权限
                    // requestPhonePermission() -> proceedAfterPermission() -> startCountdown() + initSdks()
                    requestPhonePermission();
                } else {
                    // 第一次进入app, 没有同意隐私政策, 展示隐私确认信息
                    showPrivacyDialog();
                }
            }
        });
        // 加载隐私协议是否同意状态
        viewModel.loadPrivacy(this);
    }

    @Override
    public void onSessionExpired() {
        UserSession.get().logout();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes a countdown that onStop halted. It does nothing before the handler exists or
        // while the countdown is already running.
        startCountdown();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopCountdown();
        // Once consent and permission have set the countdown going, the start moves on (the
        // countdown, or a logged-in user's preload, opens login or home) and the splash leaves the
        // history; a page opened from the consent dialog comes back to it.
        if (countdownHandler != null) {
            finish();
        }
    }

}
