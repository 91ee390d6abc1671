/*
 * Full-message page response that adds the page data to the error inherited from BaseVideoHttpRes,
 * with read access only.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;

/**
 * 录播            全量消息 返回 实体类
 *
 */
public class GetPageRes extends BaseVideoHttpRes {

    /*
     *获取图文消息成功后的响应数据部分
     * */
    private Page page;

    public Page getPage() {
        return page;
    }
}
