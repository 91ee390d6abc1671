/*
 * Backs the login screens. It loads the login banner pictures from the config, preloads four
 * course and discover sources, sends SMS codes, and logs in by phone and code or by a WeChat code.
 * Each network result is reported through one of the LiveData fields that the screen observes.
 * Values are sent with postValue because the callbacks may run on background threads. A successful
 * login writes the session into UserSession before the screen is told. Failures are turned into
 * display text on errLiveData, except in preloadData, where they only set studyLiveData to false.
 */
package com.melsanor.user;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.config.ConfigRepository;
import com.melsanor.commonlib.data.config.ConfigResp;
import com.melsanor.commonlib.data.discover.DiscoverBannerResp;
import com.melsanor.commonlib.data.discover.DiscoverRepository;
import com.melsanor.commonlib.data.discover.DiscoverResp;
import com.melsanor.commonlib.data.discover.SuggestionTabResp;
import com.melsanor.commonlib.data.study.CourseRepository;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.user.Drainage;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.commonlib.wechat.WeChatSupport;
import com.melsanor.user.repository.LoginApi;
import com.melsanor.user.repository.LoginReq;
import com.melsanor.user.repository.LoginResp;
import com.melsanor.user.repository.SendCodeReq;
import com.melsanor.user.repository.WeChatLoginReq;
import com.melsanor.user.repository.WeChatLoginResp;

import java.util.List;

import unnamed.NetworkClient;
import io.reactivex.functions.Function4;
import io.reactivex.Observable;
import unnamed.DeviceInfo;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import unnamed.AppUtils;

public class UserViewModel extends BaseViewModel {

    /**
     * sendCodeLiveData only ever receives true. A failed code request goes to errLiveData instead.
     */
    public MutableLiveData<Boolean> sendCodeLiveData = new MutableLiveData<>();
    /**
     * Set to true after the session has been stored, and to false on any login error.
     */
    public MutableLiveData<Boolean> loginLiveData = new MutableLiveData<>();
    public MutableLiveData<WeChatLoginResp> weChatLoginLiveData = new MutableLiveData<>();
    /**
     * Set to true when all four preload sources complete, and to false as soon as any one of them
     * fails.
     */
    public MutableLiveData<Boolean> studyLiveData = new MutableLiveData<>();
    /**
     * Holds the display text for failures of phone login, code sending and WeChat login.
     */
    public MutableLiveData<String> errLiveData = new MutableLiveData<>();
    /**
     * Holds the config's login picture list, which may be null or empty. It is null when the
     * config request fails.
     */
    public MutableLiveData<List<String>> bannerLiveData = new MutableLiveData<>();

    /**
     * An error posts null so the observer still gets a value and can stop waiting.
     */
    public void getConfig(){
        ConfigRepository.get().getConfig()
                .subscribe(new LifecycleObserver<ConfigResp>(this) {
                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        bannerLiveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(ConfigResp value) {
                        super.onSuccess(value);
                        if(value.getLoginPicList()!= null && value.getLoginPicList().size()>0) {
                            bannerLiveData.postValue(value.getLoginPicList());
                        }
                        bannerLiveData.postValue(value.getLoginPicList());
                    }
                });
    }

    /**
     * No scheduler is set here, so the threads are decided by the repositories' observables.
     */
    public void preloadData() {
        Observable<BaseResp<CourseResp>> courses=CourseRepository.get().getCourses();
        Observable<BaseResp<DiscoverResp>> discovers=DiscoverRepository.get().getDiscovers();
        Observable<BaseResp<List<DiscoverBannerResp>>> banners=DiscoverRepository.get().getBanners();
        Observable<BaseResp<List<SuggestionTabResp>>> tabs=DiscoverRepository.get().getSuggestionTabs();
        // The combiner returns a placeholder; the results are not used here, and only completion or failure
        // of all four sources counts.
        Observable.zip(
                courses,
                discovers,
                banners,
                tabs,
                new Function4<BaseResp<CourseResp>, BaseResp<DiscoverResp>, BaseResp<List<DiscoverBannerResp>>, BaseResp<List<SuggestionTabResp>>, Object>() {
                    @Override
                    public Object apply(BaseResp<CourseResp> courseRespBaseResp, BaseResp<DiscoverResp> discoverRespBaseResp, BaseResp<List<DiscoverBannerResp>> listBaseResp, BaseResp<List<SuggestionTabResp>> listBaseResp2) throws Exception {
                        return new Object();
                    }
                }).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable vd) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // One failing source ends the whole zip. No result from the other sources
                        // is kept.
                        studyLiveData.postValue(false);
                    }

                    @Override
                    public void onNext(Object courseRespBaseResp) {
                    }

                    @Override
                    public void onComplete() {
                        // Runs once zip has finished, which happens after one of the sources
                        // completes and no full set of four items can be formed any more.
                        studyLiveData.postValue(true);
                    }
                });
    }

    /**
     * Builds a LoginReq from the phone, the code, the client identity fields, the WeChat openid
     * and the Drainage series id, then sends it on the io scheduler.
     */
    public void requestLogin(String phone, String code) {
        LoginApi loginService = NetworkClient.getRetrofit().create(LoginApi.class);
        LoginReq loginReq = new LoginReq();

        loginReq.setMobile(phone);
        loginReq.setVerificationCode(code);
        loginReq.setClientId("sophon-android-renli");
        loginReq.setClientVersion(AppUtils.getVersionName(BaseApplication.getInstance()));
        loginReq.setClientSystem("android");
        loginReq.setClientModel(DeviceInfo.MODEL);
        loginReq.setOpenid(WeChatSupport.get().getOpenId());
        loginReq.setSeriesId(Drainage.get().getSerialId());

        loginService.login(loginReq)
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<LoginResp>(this) {
                    @Override
                    public void onSuccess(LoginResp loginResp) {
                        super.onSuccess(loginResp);
                        // The session is stored before true is posted, so an observer that reacts
                        // to loginLiveData already sees a logged-in UserSession.
                        UserSession.get()
                                .login(
                                        loginResp.getSessionId(),
                                        loginResp.getSessionKey(),
                                        loginResp.getUserId(),
                                        loginResp.getNickname(),
                                        loginResp.getAvatarUrl(),
                                        loginResp.getUserRole(),
                                        loginResp.isFirstBind(),
                                        loginResp.getMobile(),
                                        phone);
                        loginLiveData.postValue(true);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // False is posted before the error text, so an observer may see the
                        // failure before the message arrives.
                        loginLiveData.postValue(false);
                        // Error code 1000 is replaced by a fixed "network error, please retry"
                        // message. Every other code shows the server's own message.
                        if (code == 1000) {
                            errLiveData.postValue("网络异常，请重试");
                        } else {
                            errLiveData.postValue(message);
                        }
                    }
                });
    }

    /**
     * Only success is reported on sendCodeLiveData. Failures reach the screen only as text on
     * errLiveData.
     */
    public void requestSendCode(String phone) {
        LoginApi loginService = NetworkClient.getRetrofit().create(LoginApi.class);

        loginService.sendPhoneCod(new SendCodeReq(phone))
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<String>(this) {
                    @Override
                    public void onSuccess(String value) {
                        super.onSuccess(value);
                        sendCodeLiveData.postValue(true);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        if (code == 1000) {
                            errLiveData.postValue("网络异常，请重试");
                        } else {
                            errLiveData.postValue(message);
                        }
                    }
                });
    }

    /**
     * Unlike requestLogin, no openid or phone number is sent. Only the WeChat code and the client
     * fields go in the request.
     */
    public void weChatLogin(String code) {
        LoginApi loginService = NetworkClient.getRetrofit().create(LoginApi.class);
        WeChatLoginReq loginReq = new WeChatLoginReq();

        loginReq.setCode(code);
        loginReq.setClientId("sophon-android-renli");
        loginReq.setClientVersion(AppUtils.getVersionName(BaseApplication.getInstance()));
        loginReq.setClientSystem("android");
        loginReq.setClientModel(DeviceInfo.MODEL);
        loginReq.setSeriesId(Drainage.get().getSerialId());

        loginService.weChatLogin(loginReq)
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<WeChatLoginResp>(this) {
                    @Override
                    public void onSuccess(WeChatLoginResp weChatLoginResp) {
                        super.onSuccess(weChatLoginResp);
                        LoginResp loginResp = weChatLoginResp.getLoginInfo();
                        // When the response has no login info, no session is stored. The response
                        // is still posted so the observer can act on it.
                        if (loginResp != null) {
                            UserSession.get()
                                    .login(
                                            loginResp.getSessionId(),
                                            loginResp.getSessionKey(),
                                            loginResp.getUserId(),
                                            loginResp.getNickname(),
                                            loginResp.getAvatarUrl(),
                                            loginResp.getUserRole(),
                                            weChatLoginResp.isFirstBind(),
                                            loginResp.getMobile(),
                                            "");
                        }
                        weChatLoginLiveData.postValue(weChatLoginResp);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // Every error code passes the server message through unchanged. There is
                        // no special case for 1000 here.
                        errLiveData.postValue(message);
                    }
                });
    }
}
