/*
 * Promotion message. operate opens or closes it, lSequence orders messages, and data lists the
 * items to show, each a DataBean. Field names match the keys in the sample JSON above.
 * PromoteNotify extends this class with a play-timing flag.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import java.util.List;

/**
 * Description : 促单
 * {
 * "operate": 0,
 * "lSequence": 1,
 * "data": [
 * {
 * "id": "75543199312547840",
 * "name": "测试111",
 * "pictureUrl": "178c9f2d549445419c2c7dfb1f27ce8a",
 * "type": 1,
 * "locateUrl": "www.baidu.com",
 * "commodityId": 189,
 * "deposit": 0,
 * "amount": 5000,
 * "originalPrice": 5000,
 * "redirectUrl": "",
 * "couponType": 1,
 * "couponValue": "5000"
 * },
 * {
 * "id": "75543199312547841",
 * "name": "测试111",
 * "pictureUrl": "178c9f2d549445419c2c7dfb1f27ce8a",
 * "type": 1,
 * "locateUrl": "www.baidu.com",
 * "commodityId": 189,
 * "deposit": 0,
 * "amount": 5000,
 * "originalPrice": 5000,
 * "redirectUrl": "",
 * "couponType": 1,
 * "couponValue": "5000"
 * }
 * ]
 * }
 */
public class Promote {
    public static final int OPEN = 0;    // 打开促单类
    public static final int CLOSE = 1;   // 关闭促单类

    /**
     * Meant to hold OPEN or CLOSE. The constructor does not check it, so any int is stored as
     * given.
     */
    private int operate;
    private long lSequence;
    /**
     * The constructor and setData keep the caller's list object itself. Later edits to that list
     * show through getData.
     */
    private List<DataBean> data;

    public Promote(int operate, long sequence, List<DataBean> data) {
        this.operate = operate;
        this.lSequence = sequence;
        this.data = data;
    }

    public List<DataBean> getData() {
        return data;
    }

    public long getLSequence() {
        return lSequence;
    }

    public int getOperate() {
        return operate;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * One promoted item. type takes COUPON, DOWN_PAYMENT, PRODUCT or CUSTOM_PRODUCT, that is 1 to
     * 4.
     */
    public static class DataBean {
        public static final int COUPON = 1;
        public static final int DOWN_PAYMENT = 2;
        public static final int PRODUCT = 3;
        public static final int CUSTOM_PRODUCT = 4;

        /**
         * Kept as a String. The sample ids are long digit strings sent as JSON strings.
         */
        private String id;
        private String name;
        private String pictureUrl;
        private int type;
        private String locateUrl;
        private long commodityId;
        private long deposit;
        private long amount;
        private long originalPrice;
        /**
         * In the sample this is an empty string rather than missing.
         */
        private String redirectUrl;
        private int couponType;
        /**
         * A String even though amount and originalPrice are longs. The sample sends "5000" quoted.
         */
        private String couponValue;

        /**
         * Parameter order differs from field order: locateUrl comes before type. Positional calls
         * must follow this signature, not the field list.
         */
        public DataBean(String id, String name, String pictureUrl, String locateUrl, int type, long commodityId, long deposit, long amount, long originalPrice, String redirectUrl, int couponType, String couponValue) {
            this.id = id;
            this.name = name;
            this.pictureUrl = pictureUrl;
            this.locateUrl = locateUrl;
            this.type = type;
            this.commodityId = commodityId;
            this.deposit = deposit;
            this.amount = amount;
            this.originalPrice = originalPrice;
            this.redirectUrl = redirectUrl;
            this.couponType = couponType;
            this.couponValue = couponValue;
        }

        public long getAmount() {
            return amount;
        }

        public long getCommodityId() {
            return commodityId;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getCouponValue() {
            return couponValue;
        }

        public long getDeposit() {
            return deposit;
        }

        public String getId() {
            return id;
        }

        public String getLocateUrl() {
            return locateUrl;
        }

        public String getName() {
            return name;
        }

        public long getOriginalPrice() {
            return originalPrice;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public int getType() {
            return type;
        }

    }


}
