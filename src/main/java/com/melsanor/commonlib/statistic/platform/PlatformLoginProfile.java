/*
 * Reports login and business events to the backend. Each interface method maps to a fixed numeric
 * type code, which is put in a LoginStatisticReq and posted through ProfileApi. Four events
 * (article floating, article detail, get verify code, message login) go through
 * StatisticUtils.runDaily under their own key instead of being sent directly. Every request ends
 * up in the two-argument statisticLogin. That method builds the Retrofit service, subscribes on
 * the IO scheduler and calls the optional callback only when the response code is 1.
 */
package com.melsanor.commonlib.statistic.platform;

import android.content.Context;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.statistic.BusinessProfile;
import com.melsanor.commonlib.statistic.LoginProfile;
import com.melsanor.commonlib.statistic.StatisticCallback;

import kotlin.jvm.functions.Function0;
import io.reactivex.schedulers.Schedulers;
import unnamed.NetworkClient;
import io.reactivex.Observer;
import unnamed.StatisticUtils;
import io.reactivex.disposables.Disposable;

public class PlatformLoginProfile implements LoginProfile, BusinessProfile {
    private Context context;

    public PlatformLoginProfile(Context context) {
        this.context = context;
    }

    @Override
    public void statisticQuickLogin() {
        LoginStatisticReq req = new LoginStatisticReq(3);
        statisticLogin(req);
    }

    @Override
    public void statisticQuickLoginAction() {
        LoginStatisticReq req = new LoginStatisticReq(5);
        statisticLogin(req);
    }

    @Override
    public void statisticsArticleFloating() {
        // The key names this event for runDaily; the request is only built and sent inside the
        // function that runDaily invokes.
        StatisticUtils.runDaily(BaseApplication.getInstance(), "daily_article_floating", new Function0<Void>() {
            @Override
            public Void invoke() {
                LoginStatisticReq req = new LoginStatisticReq(15);
                statisticLogin(req);
                return null;
            }
        });
    }

    @Override
    public void statisticsArticleDetail() {
        StatisticUtils.runDaily(BaseApplication.getInstance(), "daily_article_detail", new Function0<Void>() {
            @Override
            public Void invoke() {
                LoginStatisticReq req = new LoginStatisticReq(14);
                statisticLogin(req);
                return null;
            }
        });
    }

    @Override
    public void statisticsQuestion() {
        LoginStatisticReq req = new LoginStatisticReq(10);
        statisticLogin(req);
    }

    @Override
    public void statisticsQuestionDialog() {
        LoginStatisticReq req = new LoginStatisticReq(9);
        statisticLogin(req);
    }

    @Override
    public void statisticsFreeConsultationDialog() {
        LoginStatisticReq req = new LoginStatisticReq(8);
        statisticLogin(req);
    }

    @Override
    public void statisticsFreeConsultation() {
        LoginStatisticReq req = new LoginStatisticReq(7);
        statisticLogin(req);
    }

    @Override
    public void statisticPhoneLogin() {
        LoginStatisticReq req = new LoginStatisticReq(4);
        statisticLogin(req);
    }

    @Override
    public void statisticBindPhoneLogin() {
        LoginStatisticReq req = new LoginStatisticReq(13);
        statisticLogin(req);
    }

    @Override
    public void statisticBannerShow(String url, StatisticCallback callback) {
        // The banner URL travels in param, and the caller's callback is passed along so it is told
        // about a code-1 response.
        LoginStatisticReq req = new LoginStatisticReq(11, url);
        statisticLogin(req, callback);
    }

    @Override
    public void statisticBannerClick(String url, StatisticCallback callback) {
        LoginStatisticReq req = new LoginStatisticReq(12, url);
        statisticLogin(req, callback);
    }

    @Override
    public void statisticGetVerifyCodeClick() {
        StatisticUtils.runDaily(BaseApplication.getInstance(), "daily_get_verify_code", new Function0<Void>() {
            @Override
            public Void invoke() {
                LoginStatisticReq req = new LoginStatisticReq(16);
                statisticLogin(req);
                return null;
            }
        });
    }

    @Override
    public void statisticMsgLoginClick() {
        StatisticUtils.runDaily(BaseApplication.getInstance(), "daily_msg_login", new Function0<Void>() {
            @Override
            public Void invoke() {
                LoginStatisticReq req = new LoginStatisticReq(17);
                statisticLogin(req);
                return null;
            }
        });
    }

    /**
     * Variant with no callback, so the caller never learns whether the report succeeded.
     */
    public void statisticLogin(LoginStatisticReq req) {
        statisticLogin(req, null);
    }

    public void statisticLogin(LoginStatisticReq req, final StatisticCallback callback) {
        // A new service proxy is created on every call from the Retrofit instance NetworkClient
        // returns.
        ProfileApi api = NetworkClient.getRetrofit().create(ProfileApi.class);
        // Work starts on the IO scheduler and no observeOn is applied, so onNext and the callback
        // are not switched to the main thread; a callback that touches views must switch threads
        // itself.
        api.loginStatistic(req)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResp>() {
                    // The Disposable is not stored, so a started report cannot be cancelled from
                    // here.
                    @Override
                    public void onSubscribe(Disposable subscription) {

                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        // 仅在返回码为 1 时回调成功
                        if (baseResp.getCode() == 1) {
                            // callback is null whenever the one-argument overload was used.
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    }

                    // Failures end here without calling the callback, so the caller sees a failure
                    // and a non-1 code the same way: no callback at all.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
