/*
 * Wraps each promote item in a copy that also carries a claimed-coupon flag, which starts false on
 * every new wrapper.
 */
package com.melsanor.melsanor_live_sdk.widget.marketTools.http.entity;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;

import java.util.ArrayList;
import java.util.List;

/**
 * A promote item as the promote list shows it: the item itself, and for a coupon whether the user
 * has claimed it.
 */
public class PromoteViewModel extends Promote.DataBean {
    private boolean couponChecked;

    public PromoteViewModel(Promote.DataBean data) {
        // Copies all twelve fields through the parent constructor, so the wrapper is a separate
        // object from data.
        super(data.getId(), data.getName(), data.getPictureUrl(), data.getLocateUrl(), data.getType(), data.getCommodityId(),
                data.getDeposit(), data.getAmount(), data.getOriginalPrice(), data.getRedirectUrl(), data.getCouponType(),
                data.getCouponValue());
    }

    public static List<PromoteViewModel> convert(List<Promote.DataBean> data) {
        List<PromoteViewModel> list = new ArrayList<>();
        // A null list gives an empty list, never null; otherwise there is one wrapper per item, in
        // the same order.
        if (data != null) {
            for (Promote.DataBean item : data) {
                list.add(new PromoteViewModel(item));
            }
        }
        return list;
    }

    public boolean isCouponChecked() {
        return couponChecked;
    }

    public void setCouponChecked(boolean couponChecked) {
        this.couponChecked = couponChecked;
    }
}
