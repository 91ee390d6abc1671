/*
 * Retrofit service interface: each method posts its request object as the body to a path relative
 * to the base URL. Each returns an RxJava Observable of the BaseResp envelope.
 */
package com.melsanor.live.data;

import com.melsanor.commonlib.base.BaseResp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The live room's promotions on the backend: coupons, deposits and products, and their orders.
 */
public interface PromoteApi {
    @POST("sophon/live/promote/coupon")
    Observable<BaseResp<List<CouponEntry>>> getCoupon(@Body CouponReq req);

    /**
     * Raw BaseResp: its data is untyped, so callers read only code and message without casts.
     */
    @POST("sophon/live/promote/receiveCoupon")
    Observable<BaseResp> receiveCoupon(@Body ReceiveCouponReq req);

    @POST("sophon/live/promote/deposit")
    Observable<BaseResp<DepositEntry>> getDeposit(@Body DepositReq req);

    @POST("sophon/live/promote/depositOrder")
    Observable<BaseResp<DepositOrderResp>> createDepositOrder(@Body DepositOrderReq req);

    @POST("sophon/live/promote/product")
    Observable<BaseResp<ProductResp>> getProduct(@Body ProductReq req);

    @POST("sophon/live/promote/productOrder")
    Observable<BaseResp<ProductOrderResp>> createProductOrder(@Body ProductOrderReq req);
}
