/*
 * Routes each call of the three statistics interfaces to one of two delegates, both built once
 * from the application context. The six login calls and eight business calls go to the platform
 * profile, and the four click events go to the umeng profile. The manager adds no logic and no
 * state beyond these two delegates, so timing and callbacks are the delegates' own. Callers reach
 * it through a static instance that init must create first.
 */
package com.melsanor.commonlib.statistic;

import android.content.Context;

import com.melsanor.commonlib.statistic.platform.PlatformLoginProfile;
import com.melsanor.commonlib.statistic.umeng.UMengUserProfile;

/**
 * One entry for all statistics: login and business events go to the backend, click events to
 * the analytics SDK.
 */
public class UserProfileManger implements LoginProfile, BusinessProfile, UserProfile {

    /**
     * Null until init runs, so get returns null before then; a second init replaces the instance
     * and both delegates.
     */
    private static UserProfileManger INSTANCE;

    private final PlatformLoginProfile platform;
    private final UMengUserProfile umeng;

    private UserProfileManger(Context context) {
        platform = new PlatformLoginProfile(context);
        umeng = new UMengUserProfile(context);
    }

    public static void init(Context context) {
        // Only the application context reaches the delegates, even when init is given an activity.
        INSTANCE = new UserProfileManger(context.getApplicationContext());
    }

    public static UserProfileManger get() {
        return INSTANCE;
    }

    @Override
    public void statisticQuickLogin() {
        platform.statisticQuickLogin();
    }

    @Override
    public void statisticQuickLoginAction() {
        platform.statisticQuickLoginAction();
    }

    @Override
    public void statisticPhoneLogin() {
        platform.statisticPhoneLogin();
    }

    @Override
    public void statisticBindPhoneLogin() {
        platform.statisticBindPhoneLogin();
    }

    @Override
    public void statisticGetVerifyCodeClick() {
        platform.statisticGetVerifyCodeClick();
    }

    @Override
    public void statisticMsgLoginClick() {
        platform.statisticMsgLoginClick();
    }

    /**
     * Both banner calls pass the url and callback through unchanged; whether and when onSuccess
     * fires is up to the platform profile.
     */
    @Override
    public void statisticBannerShow(String url, StatisticCallback callback) {
        platform.statisticBannerShow(url, callback);
    }

    @Override
    public void statisticBannerClick(String url, StatisticCallback callback) {
        platform.statisticBannerClick(url, callback);
    }

    @Override
    public void statisticsArticleDetail() {
        platform.statisticsArticleDetail();
    }

    @Override
    public void statisticsArticleFloating() {
        platform.statisticsArticleFloating();
    }

    @Override
    public void statisticsQuestion() {
        platform.statisticsQuestion();
    }

    @Override
    public void statisticsQuestionDialog() {
        platform.statisticsQuestionDialog();
    }

    @Override
    public void statisticsFreeConsultation() {
        platform.statisticsFreeConsultation();
    }

    @Override
    public void statisticsFreeConsultationDialog() {
        platform.statisticsFreeConsultationDialog();
    }

    @Override
    public void findTeacherEvent() {
        umeng.findTeacherEvent();
    }

    @Override
    public void microClassEvent() {
        umeng.microClassEvent();
    }

    @Override
    public void recommendLessonEvent() {
        umeng.recommendLessonEvent();
    }

    @Override
    public void welfareEvent() {
        umeng.welfareEvent();
    }
}
