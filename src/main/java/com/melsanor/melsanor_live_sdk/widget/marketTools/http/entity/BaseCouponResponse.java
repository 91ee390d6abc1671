package com.melsanor.melsanor_live_sdk.widget.marketTools.http.entity;

/**
 * The coupon service's answer: flag 1 is success, otherwise message says why.
 */
public class BaseCouponResponse {
    /**
     * Filled from the parsed response. No code here sets it.
     */
    private int flag;
    private String message;

    public int getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }
}
