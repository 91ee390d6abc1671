/*
 * Applies the common config switch to the "global_key_practice" flag. When the switch is enabled,
 * it fetches the mine-tab control on the io scheduler and stores its hasQuestionV1 value. When it
 * is disabled, it stores false right away.
 */
package com.melsanor.user.config;

import android.annotation.SuppressLint;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.config.CommonConfigUtil;
import com.melsanor.user.repository.MineApi;
import com.melsanor.user.repository.MineTabControl;

import unnamed.NetworkClient;
import io.reactivex.schedulers.Schedulers;

public class UserConfig implements CommonConfigUtil.CommonConfigAction {

    @SuppressLint("CheckResult")
    @Override
    public void onCommonConfigApply(boolean enabled) {
        if (enabled) {
            MineApi mineApi = NetworkClient.getRetrofit().create(MineApi.class);
            mineApi.getMineTabControl()
                    .subscribeOn(Schedulers.io())
                    .subscribe(new LifecycleObserver<MineTabControl>(new BaseViewModel()) {
                        @Override
                        public void onSuccess(MineTabControl controlData) {
                            super.onSuccess(controlData);
                            // If the request fails, the flag is not written, so it keeps whatever
                            // value it had before.
                            BaseApplication.getInstance().putConfigValue("global_key_practice", controlData.isHasQuestionV1());
                        }
                    });
        } else {
            BaseApplication.getInstance().putConfigValue("global_key_practice", false);
        }
    }
}
