package com.melsanor.live.data;

/**
 * An order for a deposit (and the product it holds a place in, where one is loaded).
 */
public class DepositOrderReq {
    private String depositNo;
    /**
     * The amount is sent as text, unlike DepositEntry's float.
     */
    private String depositAmount;
    /**
     * itemNo, provinceId and termType are set only when a product is loaded. If left unset, they
     * are sent as null and 0.
     */
    private String itemNo;
    private long provinceId;
    private String termType;

    public void setDepositNo(String depositNo) {
        this.depositNo = depositNo;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public void setTermType(String termType) {
        this.termType = termType;
    }
}
