/*
 * Lazily created singleton that fetches the config over the network and then serves it from
 * memory. getConfig returns a network Observable that stores the data when the response code is 1.
 * After that, each call returns an Observable that emits a code-1 response wrapping the stored
 * object and completes. A response with another code is passed on but not stored, so the next call
 * asks the network again.
 */
package com.melsanor.commonlib.data.config;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.user.LoginApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import unnamed.NetworkClient;

/**
 * Description : Config 数据存储库
 */
public class ConfigRepository {

    private static volatile ConfigRepository INSTANCE;

    private ConfigResp configResp;

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static ConfigRepository get() {
        if (INSTANCE == null) {
            synchronized (ConfigRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ConfigRepository();
                }
            }
        }
        return INSTANCE;
    }


    public Observable<BaseResp<ConfigResp>> getConfig() {

        // This cached branch has no subscribeOn, so it emits on whichever thread subscribes.
        if (configResp != null) {
            return Observable.create(new ObservableOnSubscribe<BaseResp<ConfigResp>>() {
                @Override
                public void subscribe(ObservableEmitter<BaseResp<ConfigResp>> emitter) throws Exception {
                    BaseResp<ConfigResp> resp = new BaseResp<>();
                    resp.setCode(1);
                    resp.setData(configResp);
                    emitter.onNext(resp);
                    emitter.onComplete();
                }
            });
        }

        // The request runs on the io scheduler, and the cache is written in doOnNext before the
        // value reaches the subscriber, so only a subscribed call fills it.
        return NetworkClient.getRetrofit().create(LoginApi.class).getConfig()
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResp<ConfigResp>>() {
                    @Override
                    public void accept(BaseResp<ConfigResp> configRespBaseResp) throws
                            Exception {
                        if(configRespBaseResp.getCode() == 1) {
                            configResp = configRespBaseResp.getData();
                        }
                    }
                });
    }




}
