/*
 * Keeps the latest product response, coupon list, deposit entry and promote entries in one
 * process-wide instance reached through get(), so one screen can read what another stored. Values
 * are held by reference and returned as given, and each getter returns null until its setter has
 * run.
 */
package com.melsanor.live.data.repository;

import com.melsanor.live.data.CouponEntry;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.ProductResp;
import com.melsanor.live.data.PromoteEntry;

import java.util.List;

public class PromoteRepository {
    private static PromoteRepository INSTANCE;
    private ProductResp productResp;
    private List<CouponEntry> couponEntries;
    private DepositEntry depositEntry;
    private List<PromoteEntry> promoteEntries;

    private PromoteRepository() {

    }

    /**
     * Creates the instance on the first call and hands back that same object on every later call.
     */
    public static PromoteRepository get() {
        if (INSTANCE == null) {
            INSTANCE = new PromoteRepository();
        }
        return INSTANCE;
    }


    public List<CouponEntry> getCouponEntries() {
        return couponEntries;
    }

    public DepositEntry getDepositEntry() {
        return depositEntry;
    }

    public ProductResp getProductResp() {
        return productResp;
    }

    public List<PromoteEntry> getPromoteEntries() {
        return promoteEntries;
    }

    public void setCouponEntries(List<CouponEntry> couponEntries) {
        this.couponEntries = couponEntries;
    }

    public void setDepositEntry(DepositEntry depositEntry) {
        this.depositEntry = depositEntry;
    }

    public void setProductResp(ProductResp productResp) {
        this.productResp = productResp;
    }

    public void setPromoteEntries(List<PromoteEntry> promoteEntries) {
        this.promoteEntries = promoteEntries;
    }
}
