/*
 * Six no-argument login hooks; UserProfileManger implements them and forwards each to its platform
 * profile.
 */
package com.melsanor.commonlib.statistic;

/**
 * Statistics of the login pages.
 */
public interface LoginProfile {
    void statisticQuickLogin();

    void statisticQuickLoginAction();

    void statisticPhoneLogin();

    void statisticBindPhoneLogin();

    void statisticGetVerifyCodeClick();

    void statisticMsgLoginClick();
}
