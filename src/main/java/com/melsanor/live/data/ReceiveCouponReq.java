package com.melsanor.live.data;

/**
 * Claims a coupon of an activity.
 */
public class ReceiveCouponReq {
    private final long activityId;
    private final String couponId;

    public ReceiveCouponReq(long activityId, String couponId) {
        this.activityId = activityId;
        this.couponId = couponId;
    }
}
