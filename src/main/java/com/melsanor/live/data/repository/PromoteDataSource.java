package com.melsanor.live.data.repository;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.live.data.CouponEntry;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.DepositOrderReq;
import com.melsanor.live.data.DepositOrderResp;
import com.melsanor.live.data.ProductOrderReq;
import com.melsanor.live.data.ProductOrderResp;
import com.melsanor.live.data.ProductResp;

import java.util.List;

import retrofit2.http.Body;
import io.reactivex.Observable;

/**
 * Promotion data contract shared by the local and remote sources; every call returns a
 * Observable wrapping a BaseResp, so callers read success and payload the same way whichever
 * source answers.
 */
public interface PromoteDataSource {

    Observable<BaseResp<DepositOrderResp>> createDepositOrder(@Body DepositOrderReq orderReq);

    Observable<BaseResp<ProductOrderResp>> createProductOrder(ProductOrderReq orderReq);

    Observable<BaseResp<List<CouponEntry>>> getCoupon(long[] couponIds);

    Observable<BaseResp<DepositEntry>> getDeposit(long promotId, String eid, String userId);

    Observable<BaseResp<ProductResp>> getProduct(List<String> commodityIds, String liveRoomId);

    /**
     * The response carries no typed payload, so callers can only check the BaseResp status.
     */
    Observable<BaseResp> receiveCoupon(long activityId, String couponId);

}
