/*
 * Starts app-wide services when the process comes up: it publishes a static instance, then
 * initialises ARouter, AppConfig, the update SDK, LoadSir's default status pages and the
 * network-state receiver. A login-state listener refreshes the common config each time the login
 * state changes. The class also keeps a process-wide key/value table of config objects, which can
 * be read back as strings, longs or booleans with fallbacks.
 */
package com.melsanor.commonlib.base;

import android.app.Application;
import android.text.TextUtils;

import com.kingja.loadsir.core.LoadSir;
import com.melsanor.commonlib.config.CommonConfigUtil;
import com.melsanor.commonlib.data.update.AppVersionInfo;
import com.melsanor.commonlib.update.CustomUpdateActivity;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.commonlib.utils.net.NetStateReceiver;

import java.util.Hashtable;

import unnamed.EmptyCallback;
import unnamed.LoadingCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SessionExpiredCallback;
import unnamed.ErrorCallback;
import unnamed.ChannelUtils;
import unnamed.UpdateConfig;
import unnamed.ApiHost;
import unnamed.SdkManager;
import unnamed.AppConfig;

/**
 * Applicatoin基类
 */

public class BaseApplication extends Application {

    /**
     * Set in onCreate, so it is null before that runs.
     */
    public static BaseApplication instance;
    public static BaseApplication getInstance() {
        return instance;
    }
    /**
     * Hashtable is synchronized and rejects null keys and values, so putConfigValue with either
     * one null throws NullPointerException.
     */
    private final Hashtable<String, Object> configHashtable = new Hashtable<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = BaseApplication.this;
        ARouter.init(this);
        AppConfig.init(BaseApplication.this);
        UserSession.get().registerLoginStateChangeListener(new UserSession.OnLoginStateChangeListener() {
            @Override
            public void onLoginStateChange(boolean isLogin) {
                CommonConfigUtil.getInstance().updateCommonConfig();
            }
        });
        //init update
        UpdateConfig sophonConfig = new UpdateConfig();
        // Version-check settings for the update SDK: the endpoint under the API base URL, this
        // build's channel, the version info class and the activity that shows an update prompt.
        sophonConfig.setUrl(ApiHost.BASE_URL + "sophon/app/config/version");
        sophonConfig.setAppType(11);
        sophonConfig.setPlatform(21);
        sophonConfig.setAutoCheck(true);
        sophonConfig.setChannel(ChannelUtils.getChannel(this));
        sophonConfig.setVersionInfoClass(AppVersionInfo.class);
        sophonConfig.setUpdateActivity(CustomUpdateActivity.class);
        SdkManager.init(this, sophonConfig);
        //页面状态初始化
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new SessionExpiredCallback())
                .addCallback(new EmptyCallback())
                .commit();
        //网络监听
        NetStateReceiver.register();
    }


    /**
     * 存放config数据
     *
     * @param key
     * @param config
     */
    public void putConfigValue(String key, Object config) {
        configHashtable.put(key, config);
    }

    /**
     * 获取config数据，String
     *
     * @param key
     * @return
     */
    public String getConfigValue(String key) {
        try {
            // A missing key gives "". A stored value is turned into text with String.valueOf, so a
            // Long 5 reads back as "5".
            if (configHashtable.containsKey(key)) {
                return String.valueOf(configHashtable.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取config数据，转为指定类型
     *
     * @param key
     * @param type
     * @param <T>
     * @return
     */
    public <T> T getConfigValue(String key, Class<T> type) {
        if (type == null)
            return null;
        try {
            // The cast is unchecked: type is only tested for null, and a missing key yields null.
            return (T) configHashtable.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取config数据，转为long类型
     *
     * @param key
     * @param defalutValue
     * @return
     */
    public long getConfigValue(String key, long defalutValue) {
        try {
            String value = getConfigValue(key);
            // A missing or empty value gives the default. "42" gives 42, and text that does not
            // parse, such as "abc", is caught and also gives the default.
            if (!TextUtils.isEmpty(value))
                return Long.parseLong(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defalutValue;
    }

    /**
     * 获取config数据，转为boolean类型
     * long 数值大于0=true
     *
     * @param key
     * @param defalutValue
     * @return
     */
    public boolean getConfigValue(String key, boolean defalutValue) {
        try {
            String value = getConfigValue(key);
            if (!TextUtils.isEmpty(value)) {
                // "TRUE" or "false" are parsed as booleans in any letter case. Other text is read
                // as a number, so "3" is true and "0" or "-1" are false, while "yes" fails to
                // parse and gives the default.
                if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                    return Boolean.parseBoolean(value);
                } else {
                    return Long.parseLong(value) > 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defalutValue;
    }

    /**
     * 清空
     */
    public void clear() {
        configHashtable.clear();
    }

    /**
     * Returns a boxed Boolean; a null key makes Hashtable throw.
     */
    public Boolean containsKey(String key) {
        return configHashtable.containsKey(key);
    }

}
