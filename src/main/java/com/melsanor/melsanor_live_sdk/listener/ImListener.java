package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveAnnouncement;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveForbidStatus;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveUserInOutNotify;

import java.util.List;

/**
 * IM room callbacks: login, messages, forbid status, announcements, kick-outs and room
 * dissolution.
 */
public interface ImListener {

    /**
     * isAllForbid separates a whole-room mute from a per-user one described by data.
     */
    void onForbidStatusNotify(ImLiveForbidStatus.DataBean data, boolean isAllForbid);

    /**
     * @param status 原因。1：接口返回被踢出；2：Im Websocket返回被踢出
     * */
    void onImKickOutNotify(int status);

    /**
     * 用户数批量下线通知
     * @param size 大小
     * */
    void onUserBatchOffline(int size);

    /**
     * 删除房间数据结构体
     * */
    void onChatRoomDissolve();

    /**
     * 公告发布或更新通知 {@link ImLiveAnnouncement}
     **/

    void onAnnouncementNotify(ImLiveAnnouncement.DataBean data);


    /**
     * 用户进入或离开房间完成通知 {@link com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveUserInOutNotify}
     **/
    void onUserInOutNotify(ImLiveUserInOutNotify.DataBean data);


    /**
     * 接收消息通知 {@link ImLiveReceiveMsgNotify}
     **/
    void onReceiveMsgNotify(ImLiveReceiveMsgNotify.DataBean data);

    /**
     * notifyCode 消息发送完成通知 {@link ImLiveSendMsgRes}
     **/
    void onSendMsgSuccess(ImLiveSendMsgRes.DataBean data);

    /***
     * im接口响应失败--failed
     * @param reason 失败原因码
     * @param data ImLiveSendMsgRes.DataBean
     *
     * notifyCode 消息发送完成通知 {@link ImLiveSendMsgRes}
     **/
    void onSendMsgFailed(int reason, ImLiveSendMsgRes.DataBean data);

    /**
     * notifyCode 房间消息拉取 {@link PullVideoMsgRecord.MessageRecord}
     **/
    void onVideoMsgRecordFetch(List<PullVideoMsgRecord.MessageRecord> messages);

    /**
     * notifyCode 房间消息拉取 错误
     * */
    void onVideoMsgRecordFetchFailed(String errorMsg);

    /**
     * im登录成功，服务器返回{@link ImLiveLoginRes.DataBean}
     *
     **/
    void onImLoginSuccess(ImLiveLoginRes.DataBean data);

    /**
     * im登录失败
     *
     * @param reason 原因
     **/
    void onImLoginFailed(int reason,String errorMsg);

}
