/*
 * In-memory data source that replays responses stored through its setters instead of making
 * requests. getCoupon, getDeposit and getProduct ignore their arguments and emit the stored
 * BaseResp once, or complete with no item when none is stored. The order and claim calls always
 * complete empty, so their subscribers never see onNext.
 */
package com.melsanor.live.data.repository.local;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.live.data.CouponEntry;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.DepositOrderReq;
import com.melsanor.live.data.DepositOrderResp;
import com.melsanor.live.data.ProductOrderReq;
import com.melsanor.live.data.ProductOrderResp;
import com.melsanor.live.data.ProductResp;
import com.melsanor.live.data.repository.PromoteDataSource;

import java.util.List;

import io.reactivex.Observable;

/**
 * <p>
 * 本地数据源
 */
public class PromoteDataSourceLocal implements PromoteDataSource {

    /**
     * Each field is the whole response one query replays, set from outside through the setters
     * below; null makes that query complete empty.
     */
    private BaseResp<DepositEntry> depositBaseResp;
    private BaseResp<List<CouponEntry>> couponsBaseResp;
    private BaseResp<ProductResp> productBaseResp;

    private PromoteDataSourceLocal() {
    }

    /**
     * Returns a new instance on each call, so stored responses are not shared between instances.
     */
    public static PromoteDataSourceLocal create() {
        return new PromoteDataSourceLocal();
    }

    @Override
    public Observable<BaseResp<DepositOrderResp>> createDepositOrder(DepositOrderReq orderReq) {
        // Observable.empty() completes without emitting, so a caller's onNext never runs for a
        // local order.
        return Observable.empty();
    }

    @Override
    public Observable<BaseResp<ProductOrderResp>> createProductOrder(ProductOrderReq orderReq) {
        return Observable.empty();
    }

    @Override
    public Observable<BaseResp<List<CouponEntry>>> getCoupon(long[] couponIds) {
        // For example, after setCouponsBaseResp(r), a call such as getCoupon(new long[]{1, 2})
        // emits r and completes; before that, the same call completes at once with nothing.
        return couponsBaseResp != null ? Observable.just(couponsBaseResp) : Observable.empty();
    }

    @Override
    public Observable<BaseResp<DepositEntry>> getDeposit(long promotId, String eid, String userId) {
        return depositBaseResp != null ? Observable.just(depositBaseResp) : Observable.empty();
    }

    @Override
    public Observable<BaseResp<ProductResp>> getProduct(List<String> commodityIds, String liveRoomId) {
        return productBaseResp != null ? Observable.just(productBaseResp) : Observable.empty();
    }

    @Override
    public Observable<BaseResp> receiveCoupon(long activityId, String couponId) {
        return Observable.empty();
    }
    public BaseResp<List<CouponEntry>> getCouponsBaseResp() {
        return couponsBaseResp;
    }

    public BaseResp<DepositEntry> getDepositBaseResp() {
        return depositBaseResp;
    }

    public BaseResp<ProductResp> getProductBaseResp() {
        return productBaseResp;
    }

    public void setCouponsBaseResp(BaseResp<List<CouponEntry>> couponsBaseResp) {
        this.couponsBaseResp = couponsBaseResp;
    }

    public void setDepositBaseResp(BaseResp<DepositEntry> depositBaseResp) {
        this.depositBaseResp = depositBaseResp;
    }

    public void setProductBaseResp(BaseResp<ProductResp> productBaseResp) {
        this.productBaseResp = productBaseResp;
    }
}
