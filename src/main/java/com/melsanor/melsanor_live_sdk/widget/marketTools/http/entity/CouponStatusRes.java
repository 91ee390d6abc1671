package com.melsanor.melsanor_live_sdk.widget.marketTools.http.entity;

/**
 * Whether the user already holds a coupon: status 1 is claimed.
 */
public class CouponStatusRes extends BaseCouponResponse {
    /**
     * Comes in the same response as the inherited flag and message.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
