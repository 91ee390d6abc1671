/*
 * Mutable request body filled through setters and posted by createProductOrder; it has no getters,
 * and fields left unset keep Java defaults of null or 0.
 */
package com.melsanor.live.data;

/**
 * An order for a product.
 */
public class ProductOrderReq {
    private String itemNo;
    private String itemName;
    private float price;
    private String termType;

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setTermType(String termType) {
        this.termType = termType;
    }
}
