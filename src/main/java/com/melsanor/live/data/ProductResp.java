/*
 * Response model of the product call: a list of items, each a read-only bundle of identity,
 * pricing, order and region fields, with a nested region list. Nothing here computes or checks
 * values. Every getter returns its stored field, or null, 0 or 0f where nothing set it.
 */
package com.melsanor.live.data;

import java.util.List;

/**
 * The products a promotion offers, each with its price, the deposit and coupon that count
 * towards it, its regions, and the user's order.
 */
public class ProductResp {
    /**
     * Null when nothing sets it; getItemList returns this same list, not a copy.
     */
    private List<Item> itemList;

    public List<Item> getItemList() {
        return itemList;
    }

    public static class Item {
        private String itemNo;
        private String itemName;
        private String mainPicUrl;
        /**
         * Amounts are float, so values such as 0.1 are not exact and arithmetic on them can show
         * rounding.
         */
        private float price;
        private float totalDeposit;
        private float maxUsableValue;
        private float realPayTotal;
        private String orderStatus;
        private String payDirectUrl;
        private int hasRegion;
        private long provinceId;
        private String provinceName;
        private List<Region> regionList;

        public String getItemNo() {
            return itemNo;
        }

        public String getItemName() {
            return itemName;
        }

        public String getMainPicUrl() {
            return mainPicUrl;
        }

        public float getPrice() {
            return price;
        }

        public float getTotalDeposit() {
            return totalDeposit;
        }

        public float getMaxUsableValue() {
            return maxUsableValue;
        }

        public float getRealPayTotal() {
            return realPayTotal;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPayDirectUrl() {
            return payDirectUrl;
        }

        public int getHasRegion() {
            return hasRegion;
        }

        public long getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public List<Region> getRegionList() {
            return regionList;
        }
    }

    public static class Region {
        /**
         * Has no getter, so regionName is the only readable part of a region.
         */
        private long regionId;
        private String regionName;

        public String getRegionName() {
            return regionName;
        }
    }
}
