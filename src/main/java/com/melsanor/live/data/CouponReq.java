package com.melsanor.live.data;

/**
 * Asks for coupons by id.
 */
public class CouponReq {
    /**
     * The ids are sent as they are, and an empty array is passed on unchanged.
     */
    private final long[] couponIds;

    public CouponReq(long[] couponIds) {
        this.couponIds = couponIds;
    }
}
