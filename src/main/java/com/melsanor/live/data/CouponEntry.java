package com.melsanor.live.data;

/**
 * A coupon the room offers: its activity, whether the user holds it, and its terms.
 */
public class CouponEntry {
    private long activityId;
    /**
     * Tells whether the user already holds this coupon.
     */
    private boolean received;
    private Detail detail;

    public long getActivityId() {
        return activityId;
    }

    public boolean isReceived() {
        return received;
    }

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {
        private String couponType;
        /**
         * The value is kept as text, as the backend sends it.
         */
        private String couponValue;

        public String getCouponType() {
            return couponType;
        }

        public String getCouponValue() {
            return couponValue;
        }
    }
}
