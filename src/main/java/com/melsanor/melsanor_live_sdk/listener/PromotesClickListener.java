/*
 * Notified when a user clicks a promotion item, and receives that item's data bean.
 */
package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;

public interface PromotesClickListener {
    /**
     * 推广项点击监听。
     *
     * @param data 推广项实体类
     */
    void onPromoteClick(Promote.DataBean data);
}
