package com.melsanor.commonlib.data.config;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.user.LoginApi;

import unnamed.DataCombiner;
import unnamed.DataEmitter;
import unnamed.DataSource;
import unnamed.IoScheduler;
import unnamed.ResultConsumer;
import unnamed.RetrofitManager;

/**
 * Description : Config 数据存储库
 */
public class ConfigRepository {

    /**
     * volatile makes the double-checked lazy singleton publish a fully built instance.
     */
    private static volatile ConfigRepository INSTANCE;

    /**
     * Memory cache of the last successful config; never cleared here, so it lives as long as the
     * singleton.
     */
    private ConfigResp configResp;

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


    public DataCombiner<BaseResp<ConfigResp>> getConfig() {

        // Cached path: a synthetic success response with code 1, so callers cannot tell it from a
        // network result.
        if (configResp != null) {
            return DataCombiner.just(new DataSource<BaseResp<ConfigResp>>() {
                @Override
                public void subscribe(DataEmitter<BaseResp<ConfigResp>> emitter) throws Exception {
                    BaseResp<ConfigResp> resp = new BaseResp<>();
                    resp.setCode(1);
                    resp.setData(configResp);
                    emitter.onNext(resp);
                    emitter.onComplete();
                }
            });
        }

        // Network path runs on the IO scheduler; only code 1 responses are cached, and a null data
        // payload leaves the cache empty, so the next call fetches again.
        return RetrofitManager.getRetrofit().create(LoginApi.class).getConfig()
                .subscribeOn(IoScheduler.get())
                .doOnNext(new ResultConsumer<BaseResp<ConfigResp>>() {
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
