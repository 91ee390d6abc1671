/*
 * Callback set for one live session: the four lifecycle events each carry their server packet,
 * while user counts, kick-out reasons and IM and video websocket states arrive as plain values or
 * WebSocketClient.State. Each event is a separate method, so any order between them, such as begin
 * before end, comes from the caller and not from this interface.
 */
package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SuiTangKaoNotify;

/**
 * 直播流程各类事件通知
 * */
public interface OnLiveListener {

    /**
     * 直播开始
     * */
    void onBeginLive(BeginLive beginLive);

    /**
     * 直播暂停
     * */
    void onPauseLive(PauseLive pauseLive);

    /**
     * 直播继续
     * */
    void onContinueLive(ContinueLive continueLive);

    /**
     * 直播结束
     * */
    void onEndLive(EndLive endLive);

    /**
     * 视频直播在线人数变更
     * @param userCount 用户个数
     * */
    void onUserCountChange(int userCount);


    /**
     * 服务器踢人
     * @param status 1：被其他端挤掉；2：未登录，房间人数过多
     * */
    void onVideoKickOutNotify(int status);

    /**
     * IM-websocket状态变化
     * @param state {@link com.melsanor.melsanor_live_sdk.websocket.WebSocketClient.State}
     * */
    void onImWebSocketStateChanged(WebSocketClient.State state);

    /**
     * 视频直播-websocket状态变化
     * @param state {@link com.melsanor.melsanor_live_sdk.websocket.WebSocketClient.State}
     * */
    void onVideoWebSocketStateChanged(WebSocketClient.State state);

    /**
     * Receives the SuiTangKaoNotify packet whole, like the lifecycle callbacks, rather than a
     * value taken from it.
     */
    void onReceiveSuiTangKaoNotify(SuiTangKaoNotify suiTangKaoNotify);
}
