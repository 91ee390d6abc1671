/*
 * User fields fetched before the discover courses. DiscoverRepository copies firstBind,
 * orderNumber and isPaid into UserSession and sends firstBind as the key of the course request.
 */
package com.melsanor.commonlib.data.discover;

/**
 * Description : 用户信息
 */

public class DiscoverUserInfo {

    private boolean firstBind;

    //订单号
    private String orderNumber;

    /**
     * Defaults to false until set.
     */
    private boolean isPaid;

    public String getOrderNumber() {
        return orderNumber;
    }

    public boolean isFirstBind() {
        return firstBind;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setFirstBind(boolean firstBind) {
        this.firstBind = firstBind;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * The setter named setPaid writes this field.
     */
    public void setPaid(boolean paid) {
        isPaid = paid;
    }
}
