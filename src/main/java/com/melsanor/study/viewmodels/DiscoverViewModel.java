/*
 * Fetches the discover screen's data from DiscoverRepository with RxJava and passes it to the UI
 * through MutableLiveData fields. getDiscovers, getBanners and getSuggestions each subscribe to
 * one repository stream and post to their own field. loadDiscoverData zips all three streams into
 * one DiscoverWrapper and posts it to dataLiveData. Every subscriber is a LifecycleObserver bound
 * to this view model, and its onSuccess receives the unwrapped payload; postValue delivers it to
 * observers on the main thread.
 */
package com.melsanor.study.viewmodels;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.discover.DiscoverBannerResp;
import com.melsanor.commonlib.data.discover.DiscoverRepository;
import com.melsanor.commonlib.data.discover.DiscoverResp;
import com.melsanor.commonlib.data.discover.DiscoverWrapper;
import com.melsanor.commonlib.data.discover.SuggestionTabResp;
import com.melsanor.commonlib.user.UserSession;

import java.util.List;

import unnamed.BindPromptHelper;
import io.reactivex.Observable;
import kotlin.Pair;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Function3;

/**
 * Loads the discover screen either as separate requests, each feeding its own MutableLiveData, or as one
 * combined request that feeds dataLiveData.
 */
public class DiscoverViewModel extends BaseViewModel {
    public MutableLiveData<DiscoverResp> discoverLiveData = new MutableLiveData<>();
    public MutableLiveData<List<DiscoverBannerResp>> bannerLiveData = new MutableLiveData<>();
    public MutableLiveData<List<SuggestionTabResp>> suggestionLiveData = new MutableLiveData<>();
    public MutableLiveData<DiscoverWrapper> dataLiveData = new MutableLiveData<>();

    public void getBanners() {
        // Only this stream is moved to the io scheduler here; getDiscovers and getSuggestions
        // subscribe on whatever thread their repository streams use.
        DiscoverRepository.get().getBanners()
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<List<DiscoverBannerResp>>(this) {
                    @Override
                    public void onSuccess(List<DiscoverBannerResp> data) {
                        super.onSuccess(data);
                        bannerLiveData.postValue(data);
                    }
                });
    }

    public void getDiscovers() {
        DiscoverRepository.get().getDiscovers()
                .subscribe(new LifecycleObserver<DiscoverResp>(this) {
                    @Override
                    public void onSuccess(DiscoverResp data) {
                        super.onSuccess(data);
                        discoverLiveData.postValue(data);
                    }
                });

    }

    public void getSuggestions() {
        DiscoverRepository.get().getSuggestionTabs()
                .subscribe(new LifecycleObserver<List<SuggestionTabResp>>(this) {
                    @Override
                    public void onSuccess(List<SuggestionTabResp> data) {
                        super.onSuccess(data);
                        suggestionLiveData.postValue(data);
                    }
                });
    }

    public void loadDiscoverData() {

        // zip waits for one emission from each of the three streams and combines them in this
        // order; if any stream fails, the combined stream fails and the combiner never runs.
        Observable.zip(DiscoverRepository.get().getDiscovers(),
                DiscoverRepository.get().getBanners(),
                DiscoverRepository.get().getSuggestionTabs(),
                new Function3<BaseResp<DiscoverResp>, BaseResp<List<DiscoverBannerResp>>,
                        BaseResp<List<SuggestionTabResp>>, BaseResp<DiscoverWrapper>>() {
                    @Override
                    public BaseResp<DiscoverWrapper> apply(BaseResp<DiscoverResp> discoverResp, BaseResp<List<DiscoverBannerResp>> bannerResp,
                                                             BaseResp<List<SuggestionTabResp>> suggestionTabResp) {
                        // The wrapper is filled from what DiscoverRepository's getDiscoverResp,
                        // getBannerResp and getSuggestionTabResp return, not from the zipped
                        // arguments; those arguments are read only for their codes and messages.
                        DiscoverWrapper wrapper = new DiscoverWrapper(
                                DiscoverRepository.get().getDiscoverResp(),
                                DiscoverRepository.get().getBannerResp(),
                                DiscoverRepository.get().getSuggestionTabResp());
                        BaseResp<DiscoverWrapper> baseResp = new BaseResp<>();
                        baseResp.setData(wrapper);
                        // Code 1 counts as success for each response. When any code is not 1, the
                        // first failing response in the order discover, banner, suggestions
                        // supplies the code and message: with codes 1, 3 and 5 the result takes
                        // the banner's code 3 and message, and the suggestion failure is dropped.
                        if (discoverResp.getCode() != 1 ||
                                bannerResp.getCode() != 1 ||
                                suggestionTabResp.getCode() != 1) {
                            if (discoverResp.getCode() != 1) {
                                baseResp.setCode(discoverResp.getCode());
                                baseResp.setMessage(discoverResp.getMessage());
                            } else if (bannerResp.getCode() != 1) {
                                baseResp.setCode(bannerResp.getCode());
                                baseResp.setMessage(bannerResp.getMessage());
                            } else if (suggestionTabResp.getCode() != 1) {
                                baseResp.setCode(suggestionTabResp.getCode());
                                baseResp.setMessage(suggestionTabResp.getMessage());
                            }

                        } else {
                            baseResp.setCode(1);
                            baseResp.setMessage("请求成功");
                        }
                        return baseResp;
                    }
                })
                .subscribe(new LifecycleObserver<DiscoverWrapper>(this) {
                    @Override
                    public void onSuccess(DiscoverWrapper data) {
                        // When BindPromptHelper.shouldPrompt holds for the application, markShown
                        // is called with the session's first-bind flag before the data is posted;
                        // unlike the single-request handlers, super.onSuccess is not called.
                        if (BindPromptHelper.shouldPrompt(BaseApplication.getInstance())) {
                            BindPromptHelper.markShown(BaseApplication.getInstance(), UserSession.get().isFirstBind());
                        }
                        dataLiveData.postValue(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The code and message go to the shared baseErrorLiveData as a pair, and
                        // the base onError is not called.
                        baseErrorLiveData.postValue(new Pair<>(code, msg));
                    }
                });
    }


}
