package com.melsanor.live.data;

/**
 * A deposit order made: the page where it is paid.
 */
public class DepositOrderResp {
    /**
     * The page where the deposit order is paid.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
