/*
 * Network data source: each call wraps its arguments in a request object and hands it to the
 * Retrofit-generated PromoteApi, returning that Observable unchanged. No caching, retry or error
 * mapping happens here, so responses and failures reach the subscriber exactly as the API
 * observable delivers them.
 */
package com.melsanor.live.data.repository.remote;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.live.data.CouponEntry;
import com.melsanor.live.data.CouponReq;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.DepositOrderReq;
import com.melsanor.live.data.DepositOrderResp;
import com.melsanor.live.data.DepositReq;
import com.melsanor.live.data.ProductOrderReq;
import com.melsanor.live.data.ProductOrderResp;
import com.melsanor.live.data.ProductReq;
import com.melsanor.live.data.ProductResp;
import com.melsanor.live.data.PromoteApi;
import com.melsanor.live.data.ReceiveCouponReq;
import com.melsanor.live.data.repository.PromoteDataSource;

import java.util.List;

import unnamed.NetworkClient;
import io.reactivex.Observable;

/**
 * <p>
 * 远程数据源
 */
public class PromoteDataSourceRemote implements PromoteDataSource {
    /**
     * Created once per instance from the shared Retrofit client in NetworkClient; every method
     * forwards to it.
     */
    private PromoteApi mPromoteApi;

    private PromoteDataSourceRemote() {
        // Builds the API proxy at construction, so each create() call makes a fresh proxy from the
        // shared Retrofit instance.
        mPromoteApi = NetworkClient.getRetrofit().create(PromoteApi.class);
    }

    /**
     * Declared to return the PromoteDataSource interface, so callers can use it in place of the
     * local source.
     */
    public static PromoteDataSource create() {
        return new PromoteDataSourceRemote();
    }

    @Override
    public Observable<BaseResp<DepositOrderResp>> createDepositOrder(DepositOrderReq orderReq) {
        return mPromoteApi.createDepositOrder(orderReq);
    }

    @Override
    public Observable<BaseResp<ProductOrderResp>> createProductOrder(ProductOrderReq orderReq) {
        return mPromoteApi.createProductOrder(orderReq);
    }

    @Override
    public Observable<BaseResp<List<CouponEntry>>> getCoupon(long[] couponIds) {
        // The id array becomes the CouponReq body; for example getCoupon(new long[]{7}) returns
        // the API observable for a request wrapping the single id 7.
        return mPromoteApi.getCoupon(new CouponReq(couponIds));
    }

    @Override
    public Observable<BaseResp<DepositEntry>> getDeposit(long promotId, String eid, String userId) {
        return mPromoteApi.getDeposit(new DepositReq(promotId, eid, userId));
    }

    @Override
    public Observable<BaseResp<ProductResp>> getProduct(List<String> commodityIds, String liveRoomId) {
        return mPromoteApi.getProduct(new ProductReq(commodityIds, liveRoomId));
    }

    @Override
    public Observable<BaseResp> receiveCoupon(long activityId, String couponId) {
        return mPromoteApi.receiveCoupon(new ReceiveCouponReq(activityId, couponId));
    }
}
