/*
 * Runs process-wide setup when the application is created: routing, WeChat registration, plugins,
 * the user session, the practice database, config class registration, module and user-profile
 * initialisation, then the JVerification SDK.
 */
package com.melsanor.sophon;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.config.CommonConfigUtil;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.commonlib.wechat.WeChatSupport;
import com.melsanor.practice.data.local.PracticeDatabase;
import com.melsanor.user.config.UserConfig;

import unnamed.ModuleInitializer;
import unnamed.PluginRegistrar;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainApplication extends BaseApplication {


    @Override
    public void onCreate() {
        super.onCreate();
        // ARouter is set up first so that route navigation, such as HomeActivity's "/home/main",
        // works for anything started later.
        ARouter.init(this);
        WeChatSupport.get().registerToWeChat(getApplicationContext());
        PluginRegistrar.init(this);

        UserSession.get().init(this);

        PracticeDatabase.init(this);
        CommonConfigUtil.getInstance().registerConfigClass(UserConfig.class);

        ModuleInitializer.init(this);

        UserProfileManger.init(this);

        // Debug mode is set before init so the SDK starts with it off.
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(this);
    }

}
