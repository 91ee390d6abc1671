package com.melsanor.live.data;

/**
 * A product order made: the page where it is paid.
 */
public class ProductOrderResp {
    /**
     * The page where the product order is paid.
     */
    private String payDirectUrl;

    public String getPayDirectUrl() {
        return payDirectUrl;
    }
}
