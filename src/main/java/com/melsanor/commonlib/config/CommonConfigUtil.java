/*
 * Keeps a static set of registered classes. On updateCommonConfig it creates a fresh instance of
 * each one and passes it the current login state. Each class must implement CommonConfigAction and
 * have an accessible no-argument constructor. Registering the same class twice keeps one entry,
 * since the set is a HashSet.
 */
package com.melsanor.commonlib.config;

import com.melsanor.commonlib.user.UserSession;

import java.util.HashSet;
import java.util.Set;

/**
 * 公共配置管理
 */

public class CommonConfigUtil {

    private static CommonConfigUtil sInstance = new CommonConfigUtil();
    private static Set<Class> mSet = new HashSet<>();

    public static CommonConfigUtil getInstance() {
        return sInstance;
    }


    /**
     * 注册配置
     *
     * @param configClass 配置Action
     */
    public void registerConfigClass(Class configClass) {
        mSet.add(configClass);
    }


    /**
     * 更新公共配置
     */
    public void updateCommonConfig() {
        CommonConfigAction action;

        try {
            for (Class clazz : mSet) {
                // A new instance is made on every update, so an action keeps nothing between
                // calls; a class that is not a CommonConfigAction fails the cast here.
                action = (CommonConfigAction) clazz.newInstance();
                action.onCommonConfigApply(UserSession.get().isLogin());
            }
        } catch (Exception e) {
            System.out.println("出现异常");
        }
    }


    public interface CommonConfigAction {

        /**
         * 配置更改
         *
         * @param isUserLogin 是否登录
         */
        void onCommonConfigApply(boolean isUserLogin);
    }
}
