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

import unnamed.Body;
import unnamed.DataCombiner;

/**
 * Promotion data contract shared by the local and remote sources; every call returns a
 * DataCombiner wrapping a BaseResp, so callers read success and payload the same way whichever
 * source answers.
 */
public interface PromoteDataSource {

    DataCombiner<BaseResp<DepositOrderResp>> createDepositOrder(@Body DepositOrderReq orderReq);

    DataCombiner<BaseResp<ProductOrderResp>> createProductOrder(ProductOrderReq orderReq);

    DataCombiner<BaseResp<List<CouponEntry>>> getCoupon(long[] couponIds);

    DataCombiner<BaseResp<DepositEntry>> getDeposit(long promotId, String eid, String userId);

    DataCombiner<BaseResp<ProductResp>> getProduct(List<String> commodityIds, String liveRoomId);

    /**
     * The response carries no typed payload, so callers can only check the BaseResp status.
     */
    DataCombiner<BaseResp> receiveCoupon(long activityId, String couponId);

}
