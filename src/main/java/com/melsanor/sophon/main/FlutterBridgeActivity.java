/*
 * Flutter-hosting activity that links the Dart side to native features. configureFlutterEngine
 * opens the "com.melsanor.sophon/plugin" method channel with a ChannelCallHandler holding this
 * activity, and attaches FlutterEventBus to the engine. initSdks and openHomeOrLogin are public
 * entry points whose path depends on UserSession's login state. onCreate builds the
 * SplashViewModel and registers AuthCodeReceiver, which turns the WeChat code broadcast into a
 * "wechat_auth" event on FlutterEventBus; onDestroy unregisters it.
 */
package com.melsanor.sophon.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.melsanor.commonlib.config.CommonConfigUtil;
import com.melsanor.commonlib.data.config.ConfigRepository;
import com.melsanor.commonlib.data.discover.DiscoverRepository;
import com.melsanor.commonlib.data.study.CourseRepository;
import com.melsanor.commonlib.user.LoginSupport;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.sophon.splash.SplashViewModel;

import io.flutter.embedding.android.FlutterActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppLogger;
import unnamed.ChannelCallHandler;
import io.reactivex.Observable;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import unnamed.FlutterEventBus;
import unnamed.FlutterHelper;
import io.reactivex.Observer;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.disposables.Disposable;

public class FlutterBridgeActivity extends FlutterActivity {

    /**
     * Created in onCreate, and initSdks dereferences it, so initSdks must not run before onCreate.
     */
    public SplashViewModel splashViewModel;
    public MethodChannel channel;
    public AuthCodeReceiver authReceiver;

    // preloads courses, discovers, banners and suggestion tabs together
    public void loadHomeData() {
        // zip emits once each of the four sources has produced an item; the combiner throws them
        // away and emits true. Every observer callback is empty, so results and errors are dropped
        // and the caller gets nothing back.
        Observable.zip(CourseRepository.get().getCourses(),
                DiscoverRepository.get().getDiscovers(),
                DiscoverRepository.get().getBanners(),
                DiscoverRepository.get().getSuggestionTabs(),
                (courses, discovers, banners, tabs) -> {
                    return true;
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable subscription) {

                    }

                    @Override
                    public void onNext(Boolean data) {
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void initSdks() {
        splashViewModel.initUMengSDK(getApplicationContext());
        splashViewModel.initJVerifier(this, 5000);
        // Logged-in users get the home data load; otherwise only the config is fetched, with both
        // callbacks empty. updateCommonConfig runs either way.
        if (UserSession.get().isLogin()) {
            loadHomeData();
        }
        else {
            ConfigRepository.get().getConfig().subscribe(resp -> { }, error -> { });
        }
        CommonConfigUtil.getInstance().updateCommonConfig();
    }

    public void openHomeOrLogin() {
        if (UserSession.get().isLogin()) {
            // The route is HomeActivity's; FlutterHelper is released only on this branch, not when
            // the login screen opens instead.
            ARouter.getInstance().build("/home/main").navigation();
            FlutterHelper.release();
        }
        else {
            LoginSupport.get().toLogin(getApplicationContext());
        }

    }


    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);

        // The channel name has to match the one used on the Dart side, or calls never reach
        // ChannelCallHandler.
        channel = new MethodChannel(flutterEngine.getDartExecutor(), "com.melsanor.sophon/plugin");
        channel.setMethodCallHandler(new ChannelCallHandler(this));

        FlutterEventBus.getInstance().attach(flutterEngine);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets up the Flutter engine, which is when configureFlutterEngine runs.
        super.onCreate(savedInstanceState);
        FlutterHelper.attach(this);
        // setStatusBarColor exists from API 21; 0 is a fully transparent colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(0);
        }
        splashViewModel = new SplashViewModel();

        authReceiver = new AuthCodeReceiver();
        IntentFilter authFilter = new IntentFilter("action.we.chat.oauth");
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps cannot
        // send to it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(authReceiver, authFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        else {
            registerReceiver(authReceiver, authFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(authReceiver);
    }

    public class AuthCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "action.we.chat.oauth")) {
                String data = intent.getStringExtra("key_code");
                AppLogger.log("wechat code received");

                // TextUtils.isEmpty covers both a missing extra (null) and an empty string. A
                // valid code is sent as a one-entry map under the key "code".
                if (!TextUtils.isEmpty(data)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", data);
                    FlutterEventBus.getInstance().post("wechat_auth", map);
                }

            }
        }
    }
}
