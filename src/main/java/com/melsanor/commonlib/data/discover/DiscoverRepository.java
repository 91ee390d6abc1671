/*
 * Singleton data layer for the discover page that wraps DiscoverApi calls in RxJava and keeps
 * successful results in memory. Each cached method checks its field first. If the field is set, it
 * returns an Observable that emits a code-1 BaseResp holding that value and completes. Otherwise
 * it returns the network call on the io scheduler, with a doOnNext that stores the data when the
 * code is 1. Suggestion lists are cached per category key, news details are never cached, and
 * clearCache drops everything so later calls go back to the network.
 */
package com.melsanor.commonlib.data.discover;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.base.CustomException;
import com.melsanor.commonlib.user.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import unnamed.NetworkClient;

/**
 * Description : 发现页，数据层
 */
public class DiscoverRepository {

    /**
     * Course response from getDiscovers; null means not yet loaded or cleared.
     */
    private DiscoverResp discoverResp;

    private List<DiscoverBannerResp> bannerResp;

    private List<SuggestionTabResp> suggestionTabResp;

    /**
     * Suggestion lists keyed by category key; a key with no entry, or one stored with null data,
     * leads to a fresh request.
     */
    private Map<String,List<SuggestionResp>> suggestionRespMap = new HashMap<>();

    private static volatile DiscoverRepository INSTANCE;

    /**
     * Double-checked locking; volatile keeps other threads from seeing a partly built instance.
     */
    public static DiscoverRepository get() {
        if (INSTANCE == null) {
            synchronized (DiscoverRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DiscoverRepository();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 清除内存缓存
     */
    public void clearCache() {
        // Resets all four caches, so the next call to each getter takes its network path.
        discoverResp = null;

        bannerResp = null;

        suggestionTabResp = null;

        suggestionRespMap.clear();
    }

    /*************************************** Banner **********************************************/

    public List<DiscoverBannerResp> getBannerResp() {
        // Returns the cached list directly: null until a subscribed getBanners has received a
        // code-1 response.
        return bannerResp;
    }

    public Observable<BaseResp<List<DiscoverBannerResp>>> getBanners() {

        if (bannerResp != null) {
            return Observable.create(new ObservableOnSubscribe<BaseResp<List<DiscoverBannerResp>>>() {
                @Override
                public void subscribe(ObservableEmitter<BaseResp<List<DiscoverBannerResp>>> emitter) throws Exception {
                    BaseResp<List<DiscoverBannerResp>> resp = new BaseResp<>();
                    resp.setCode(1);
                    // bannerResp is read when the Observable is subscribed, not when getBanners is
                    // called.
                    resp.setData(bannerResp);
                    emitter.onNext(resp);
                    emitter.onComplete();
                }
            });
        }

        // Runs on the io scheduler and passes each response to the subscriber whatever its code.
        return NetworkClient.getRetrofit().create(DiscoverApi.class).getDiscoverBanners()
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResp<List<DiscoverBannerResp>>>() {
                    @Override
                    public void accept(BaseResp<List<DiscoverBannerResp>> listBaseResp) throws
                            Exception {
                        // Other codes leave the cache empty, so the next call retries over the
                        // network.
                        if(listBaseResp.getCode() == 1) {
                            bannerResp = listBaseResp.getData();
                        }
                    }
                });
    }

    /*************************************** discover **********************************************/

    public DiscoverResp getDiscoverResp() {
        return discoverResp;
    }

    /**
     * 获取推荐课程：先取用户信息，再按 firstBind 请求课程
     *
     * @return Observable<BaseResp<DiscoverResp>>
     */
    public Observable<BaseResp<DiscoverResp>> getDiscovers() {

        // Same cached pattern as getBanners; discoverResp is read at subscribe time.
        if (discoverResp != null) {
            return Observable.create(new ObservableOnSubscribe<BaseResp<DiscoverResp>>() {
                @Override
                public void subscribe(ObservableEmitter<BaseResp<DiscoverResp>> emitter) throws Exception {
                    BaseResp<DiscoverResp> resp = new BaseResp<>();
                    resp.setCode(1);
                    resp.setData(discoverResp);
                    emitter.onNext(resp);
                    emitter.onComplete();
                }
            });
        }

        // One API instance serves both the user info request and the course request.
        final DiscoverApi discoverApi = NetworkClient.getRetrofit().create(DiscoverApi.class);

        // Two steps: fetch user info, then request courses with its firstBind flag. The
        // subscribeOn placed after flatMap still moves the getUserInfo subscription onto the io
        // scheduler. The inner course request is subscribed on the thread that delivers the user
        // info.
        return discoverApi.getUserInfo()
                .flatMap(new Function<BaseResp<DiscoverUserInfo>, Observable<BaseResp<DiscoverResp>>>() {
                    @Override
                    public Observable<BaseResp<DiscoverResp>> apply(BaseResp<DiscoverUserInfo> discoverUserInfoBaseResp) throws Exception {

                        // A non-1 code ends the chain with a CustomException carrying that code,
                        // so getDiscoverCourses is never called.
                        if(discoverUserInfoBaseResp.getCode() != 1) {
                            throw new CustomException(discoverUserInfoBaseResp.getCode(),"服务异常");
                        }

                        DiscoverUserInfo userInfo = discoverUserInfoBaseResp.getData();


                        // A code-1 response with no data fails with code 0 instead.
                        if(userInfo == null) {
                            throw new CustomException(0,"服务异常");
                        }

                        // UserSession is updated before the course request, so these three values
                        // stay set even if that request fails.
                        UserSession.get().setFirstBind(userInfo.isFirstBind());
                        UserSession.get().setOrderNumber(userInfo.getOrderNumber());
                        UserSession.get().setIsPaid(userInfo.isPaid());

                        Map<String,Object> reqMap = new HashMap<>();
                        // The request body is a map with the single key firstBind taken from the
                        // user info.
                        reqMap.put("firstBind",userInfo.isFirstBind());

                        return discoverApi.getDiscoverCourses(reqMap);
                    }
                }).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResp<DiscoverResp>>() {
                    @Override
                    public void accept(BaseResp<DiscoverResp> discoverRespBaseResp) throws Exception {
                        // A null response is skipped rather than read.
                        if(discoverRespBaseResp == null) {
                            return;
                        }
                        if(discoverRespBaseResp.getCode() == 1) {
                            discoverResp = discoverRespBaseResp.getData();
                        }
                    }
                });
    }


    /*************************************** Suggestion **********************************************/

    /**
     * 通过categoryId获取Suggestion列表
     *
     * @param categoryKey categoryKey
     * @return Observable<BaseResp<List<SuggestionResp>>>
     */
    public Observable<BaseResp<List<SuggestionResp>>> getSuggestion(final String categoryKey) {

        // The list is read once and captured, so the cached Observable emits this list even if the
        // map changes later.
        final List<SuggestionResp> suggestionResp = suggestionRespMap.get(categoryKey);

        if (suggestionResp != null) {
            return Observable.create(new ObservableOnSubscribe<BaseResp<List<SuggestionResp>>>() {
                @Override
                public void subscribe(ObservableEmitter<BaseResp<List<SuggestionResp>>> emitter) throws Exception {
                    BaseResp<List<SuggestionResp>> resp = new BaseResp<>();
                    resp.setCode(1);
                    resp.setData(suggestionResp);
                    emitter.onNext(resp);
                    emitter.onComplete();
                }
            });
        }

        // Each category key is sent in its own SuggestionReq; results from different keys never
        // mix.
        return NetworkClient.getRetrofit().create(DiscoverApi.class)
                .getSuggestionByCategory(new SuggestionReq(categoryKey))
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResp<List<SuggestionResp>>>() {
                    @Override
                    public void accept(BaseResp<List<SuggestionResp>> listBaseResp) throws Exception {
                        if(listBaseResp.getCode() == 1) {
                            // Writing under the key replaces any earlier list, and null data can
                            // be stored, which counts as not cached.
                            suggestionRespMap.put(categoryKey,listBaseResp.getData());
                        }
                    }
                });
    }


    /*************************************** SuggestionNews **********************************************/

    /**
     * 通过newsId获取资讯详情
     *
     * @param newsId newsId
     * @return Observable<BaseResp<SuggestionNewsResp>>
     */
    public Observable<BaseResp<SuggestionNewsResp>> getSuggestionNews(final String newsId) {

        // Not cached: every call builds a new request on the io scheduler.
        return NetworkClient.getRetrofit().create(DiscoverApi.class)
                .getSuggestionNewsById(new SuggestionNewsReq(newsId))
                .subscribeOn(Schedulers.io());
    }


    /*************************************** SuggestionTab **********************************************/


    public List<SuggestionTabResp> getSuggestionTabResp() {
        // Null until a subscribed getSuggestionTabs has received a code-1 response.
        return suggestionTabResp;
    }

    /**
     * 获取Tab
     *
     * @return Observable<BaseResp<List<SuggestionTabResp>>>
     */
    public Observable<BaseResp<List<SuggestionTabResp>>> getSuggestionTabs() {

        // Cached path; suggestionTabResp is read at subscribe time.
        if (suggestionTabResp != null) {
            return Observable.create(new ObservableOnSubscribe<BaseResp<List<SuggestionTabResp>>>() {
                @Override
                public void subscribe(ObservableEmitter<BaseResp<List<SuggestionTabResp>>> emitter) throws Exception {
                    BaseResp<List<SuggestionTabResp>> resp = new BaseResp<>();
                    resp.setCode(1);
                    resp.setData(suggestionTabResp);
                    emitter.onNext(resp);
                    emitter.onComplete();
                }
            });
        }

        return NetworkClient.getRetrofit().create(DiscoverApi.class)
                .getSuggestionTab()
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResp<List<SuggestionTabResp>>>() {
                    @Override
                    public void accept(BaseResp<List<SuggestionTabResp>> listBaseResp) throws
                            Exception {
                        // Non-1 codes reach the subscriber but leave the tab cache empty.
                        if(listBaseResp.getCode() == 1) {
                            suggestionTabResp = listBaseResp.getData();
                        }
                    }
                });

    }
}
