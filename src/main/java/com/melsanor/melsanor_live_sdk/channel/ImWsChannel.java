/*
 * Runs the chat-room side of a live session over a WebSocket: it logs in, keeps a heartbeat going,
 * sends chat messages and turns incoming JSON pushes into WsListener callbacks. handleData reads
 * the cmd of each frame and hands the raw JSON to one private handler, which parses its own packet
 * type and calls the listener if one is still set. A successful login stores the token returned by
 * the server, and later heartbeat, send and logout packets carry that token, so they depend on the
 * login response having arrived first. Several server notices set noNeedReConnect, which
 * shouldReConnect then uses to stop automatic reconnection. All outgoing packets go through
 * sendPacket, which serializes them on the channel's executor.
 */
package com.melsanor.melsanor_live_sdk.channel;

import android.content.Context;

import com.melsanor.melsanor_live_sdk.launch.LaunchResult;
import com.melsanor.melsanor_live_sdk.launch.LauncherMode;
import com.melsanor.melsanor_live_sdk.utils.JsonParser;
import com.melsanor.melsanor_live_sdk.utils.LogUtil;
import com.melsanor.melsanor_live_sdk.utils.SunlandLiveUtil;
import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ExpandPlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveAnnouncement;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveChatRoomDissolveNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveForbidStatus;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveHeartbeatReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveHeartbeatRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveKickOutNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveKickOutNotifyByTeacher;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLogOutReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLoginReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLivePlatformLoginReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveUserBatchOffline;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseRequest;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveUserInOutNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;

/**
 * 消息长链接
 */
public class ImWsChannel extends WebSocketChannel<ImLiveBaseRequest> {
    /**
     * Used as the log tag for exceptions caught in handleData and sendPacket.
     */
    private String TAG = ImWsChannel.class.getSimpleName();
    /**
     * 聊天室编号
     */
    private long mImId;
    /**
     * 加密过的用户token
     */
    private String mEncryptedToken;
    /**
     * 未加密的用户token
     */
    private String mUserToken;
    /**
     * 是否无需再重连
     */
    private boolean noNeedReConnect;

    /**
     * Nulled in release; every handler checks it, so events that arrive after release are parsed
     * and then dropped.
     */
    private WsListener listener;

    /**
     * Stays null unless the launch mode is THIRD_PARTY, and isPlatformMode depends on that.
     */
    private PlatformInitParam platformInitParam;

    /**
     * Direct login: the plain user token is kept for loginWebSocket, and liveId becomes mImId,
     * which fills the liveId of outgoing packets and is compared against incoming notices.
     */
    public ImWsChannel(WsListener listener, Context context, String channelUrl, long channelId, String userToken, long liveId) {
        super(context, channelId);
        setHost(channelUrl);
        this.listener = listener;
        this.mUserToken = userToken;
        this.mImId = liveId;
    }

    /**
     * Launcher-based setup: mUserToken is not set here, and platformInitParam is kept only when
     * the launch mode is THIRD_PARTY.
     */
    public ImWsChannel(WsListener listener, Context context, String imChannelUrl, long id, LaunchResult initParam, long chatId) {
        super(context, id);
        setHost(imChannelUrl);
        this.listener = listener;
        this.mImId = chatId;
        if (initParam.getMode() == LauncherMode.THIRD_PARTY) {
            this.platformInitParam = (PlatformInitParam) initParam;
        }
    }

    @Override
    public void onStateChanged(WebSocketClient.State state) {
        // Forwards connection state changes from the base channel unchanged.
        if (listener != null) {
            listener.onImStateChanged(state);
        }
    }

    @Override
    public void handleData(String message) {
        try {
            // Every frame is parsed once as the base response only to read cmd; the matched
            // handler then parses the same string again as its own packet type.
            int cmdType = JsonParser.parseJsonObject(message, ImLiveBaseResponse.class).getCmd();
            // A cmd with no case here is silently ignored. An exception thrown by any handler,
            // including a null packet or data, is caught below and logged, so one bad frame does
            // not stop later frames.
            switch (cmdType) {
                case 1:
                    onHeartbeatAck(message);
                    break;
                case 2:
                    onLoginResponse(message);
                    break;
                case 4:
                    onSendMsgSuccess(message);
                    break;
                case 5:
                    onReceiveMsgNotify(message);
                    break;
                case 9:
                    onKickOutNotifyByRepeatLogin(message);
                    break;
                case 19:
                    onKickOutNotifyByTeacher(message);
                    break;
                // Cmds 8 and 14 share one handler and differ only in the isForbidden flag: 8
                // passes true and 14 passes false.
                case 8:
                    onForbidStatusNotify(message, true);
                    break;
                case 14:
                    onForbidStatusNotify(message, false);
                    break;
                case 11:
                    onChatRoomDissolve(message);
                    break;
                case 10:
                    onUserInOut(message);
                    break;
                case 12:
                    onUserBatchOffline(message);
                    break;
                case 21:
                    onAnnouncementNotify(message);
                    break;
            }
        } catch (Exception e) {
            LogUtil.eTag(TAG, e);
        }
    }

    @Override
    public boolean shouldReConnect() {
        // Reconnects only if the base channel allows it and no login failure, kick or dissolve
        // notice has set noNeedReConnect. The flag is never cleared in this class.
        return super.shouldReConnect() && !noNeedReConnect;
    }

    @Override
    public void sendHeartbeatPacket() {
        // Carries mEncryptedToken, which is null until a successful login response has been
        // handled.
        ImLiveHeartbeatReq request = new ImLiveHeartbeatReq(1, new ImLiveHeartbeatReq.DataBean(mEncryptedToken, mImId));
        sendPacket(request);
    }

    /**
     * 社区登录 || 直接登录，登录参数不同
     */
    @Override
    public void loginWebSocket() {
        // Platform login sends the launch parameters as a cmd 80 packet, while direct login sends
        // cmd 2 with the live id and the plain user token.
        if (isPlatformMode()) {
            // The cast picks the request constructor that takes the ExpandPlatformInitParam
            // subtype when the parameters are of that type.
            if (platformInitParam instanceof ExpandPlatformInitParam) {
                sendPacket(new ImLivePlatformLoginReq(80, ((ExpandPlatformInitParam) platformInitParam)));
            } else {
                sendPacket(new ImLivePlatformLoginReq(80, platformInitParam));
            }
            return;
        }
        ImLiveLoginReq.DataBean data = new ImLiveLoginReq.DataBean();
        data.setLiveId(mImId);
        data.setUserToken(mUserToken);
        sendPacket(new ImLiveLoginReq(2, data));
    }

    @Override
    public void release() {
        // The logout packet is queued before the listener is cleared and before super.release
        // runs. sendPacket drops it if the executor thread is not working or the socket is not
        // connected.
        logoutWebSocket();
        listener = null;
        super.release();
    }

    /**
     * 是否是平台模式
     *
     * @return true 是，false 否
     */
    private boolean isPlatformMode() {
        // Returns false whenever the second constructor was not used with a THIRD_PARTY launch, so
        // every other setup is handled as direct login.
        return (platformInitParam != null && platformInitParam.getMode() == LauncherMode.THIRD_PARTY);
    }

    /**
     * 登出长链接
     */
    private void logoutWebSocket() {
        // 平台接入模式不发送登出指令
        if (!isPlatformMode()) {
            // Logout is cmd 3 and is sent with the encrypted token, not the plain one used at
            // login.
            ImLiveLogOutReq.DataBean data = new ImLiveLogOutReq.DataBean();
            data.setLiveId(mImId);
            data.setUserToken(mEncryptedToken);
            sendPacket(new ImLiveLogOutReq(3, data));
        }
    }

    /**
     * 发送信息
     *
     * @param content 信息内容
     */
    public void sendMsg(String content) {
        // A message sent without an explicit type uses type 1.
        sendMsg(content, 1);
    }

    /**
     * 发送信息
     *
     * @param content 内容
     * @param type    类型
     */
    public void sendMsg(String content, final int type) {
        ImLiveSendMsgReq.DataBean data = new ImLiveSendMsgReq.DataBean();
        data.setLiveId(mImId);
        data.setMsgData(content);
        data.setMsgType(type);
        data.setUserToken(mEncryptedToken);
        sendPacket(new ImLiveSendMsgReq(4, data));
    }

    /**
     * 处理心跳响应
     *
     * @param json json 报文
     */
    private void onHeartbeatAck(String json) {
        ImLiveHeartbeatRes heartbeatRes = JsonParser.parseJsonObject(json, ImLiveHeartbeatRes.class);
        // Only a result of 0 counts as an acknowledgement; any other result leaves the heartbeat
        // center unacknowledged for that beat.
        if (heartbeatRes.getResult() == 0) {
            heartbeatCenter.onHeartbeatPacketAck();
        }
    }

    /**
     * 处理消息的发送回调
     *
     * @param json json 报文
     */
    private void onSendMsgSuccess(String json) {
        ImLiveSendMsgRes sendMsgRes = JsonParser.parseJsonObject(json, ImLiveSendMsgRes.class);
        if (listener != null && sendMsgRes != null) {
            ImLiveSendMsgRes.DataBean dataBean = sendMsgRes.getData();
            // A success needs both result 0 and data. For example, result 0 with no data calls
            // onSendMsgFailed(0, null), and a non-zero result passes its code and whatever data
            // came back, which may be null.
            if (sendMsgRes.getResult() == 0 && dataBean != null) {
                // 处理头像画质
                dataBean.setPortrait(SunlandLiveUtil.concatPortraitUrl(dataBean.getPortrait()));
                listener.onSendMsgSuccess(dataBean);
            } else {
                listener.onSendMsgFailed(sendMsgRes.getResult(), dataBean);
            }
        }
    }

    /**
     * 处理接收到的消息
     *
     * @param json json 报文
     */
    private void onReceiveMsgNotify(String json) {
        ImLiveReceiveMsgNotify receiveMsgNotify = JsonParser.parseJsonObject(json, ImLiveReceiveMsgNotify.class);
        if (receiveMsgNotify == null) {
            return;
        }
        ImLiveReceiveMsgNotify.DataBean dataBean = receiveMsgNotify.getData();
        if (listener != null && dataBean != null) {
            // The portrait URL is rewritten before the listener sees the message, as on the send
            // and login paths.
            dataBean.setPortrait(SunlandLiveUtil.concatPortraitUrl(dataBean.getPortrait()));
            listener.onReceiveMsgNotify(dataBean);
        }
    }

    /**
     * 收到老师踢人的广播通知
     *
     * @param json json 报文
     */
    private void onKickOutNotifyByTeacher(String json) {
        ImLiveKickOutNotifyByTeacher result = JsonParser.parseJsonObject(json, ImLiveKickOutNotifyByTeacher.class);
        ImLiveKickOutNotifyByTeacher.DataBean data = result.getData();
        // The no-reconnect flag is set only when a listener is present and the notice carries
        // data.
        if (listener != null && data != null) {
            listener.onImKickOutNotifyByTeacher(data);
            // 被老师踢人，无需再重连
            noNeedReConnect = true;
        }
    }

    /**
     * 收到禁言的通知
     *
     * @param json json 报文
     */
    private void onForbidStatusNotify(String json, boolean isForbidden) {
        ImLiveForbidStatus status = JsonParser.parseJsonObject(json, ImLiveForbidStatus.class);
        ImLiveForbidStatus.DataBean data = status.getData();
        if (listener != null && data != null) {
            listener.onForbidStatusNotify(data, isForbidden);
        }
    }

    /**
     * 处理登录的响应
     *
     * @param json json 报文
     */
    private void onLoginResponse(String json) {
        // Login response handling: result 0 stores the encrypted token, runs the success callback
        // and starts the heartbeat. Any other result blocks reconnection.
        ImLiveLoginRes loginRes = JsonParser.parseJsonObject(json, ImLiveLoginRes.class);
        int result = loginRes.getResult();
        if (result == 0) {
            ImLiveLoginRes.DataBean dataBean = loginRes.getData();
            if (dataBean != null) {
                handleLoginPortrait(dataBean);
                // Saves the encrypted token from the response for later heartbeat, send and logout
                // packets.
                mEncryptedToken = dataBean.getUserToken();
                if (listener != null) {
                    listener.onImLoginSuccess(dataBean);
                }
            }
            // The heartbeat starts on result 0 even when data is null. In that case
            // mEncryptedToken stays as it was, so heartbeats carry whatever value it already held.
            heartbeatCenter.startHeartbeat();
        } else {
            // Any non-zero result blocks reconnection, but only codes 2, 3, 15 and 16 reach
            // onImLoginFailed. For example, result 7 stops reconnects without a failure callback.
            noNeedReConnect = true;
            if (listener != null) {
                if (result == 2) {
                    listener.onImLoginFailed(result, "参数错误");
                } else if (result == 3) {
                    listener.onImLoginFailed(result, "直播间不存在");
                } else if (result == 15) {
                    listener.onImLoginFailed(result, "签名错误");
                } else if (result == 16) {
                    listener.onImLoginFailed(result, "partnerId不存在");
                }
            }
        }
    }

    /**
     * 处理登录响应中各个头像的画质
     *
     * @param dataBean 登录数据
     */
    private void handleLoginPortrait(ImLiveLoginRes.DataBean dataBean) {
        // The user's own portrait is rewritten first, then every portrait in the message list that
        // came with the login response. A null or empty list skips the loop.
        dataBean.setPortrait(SunlandLiveUtil.concatPortraitUrl(dataBean.getPortrait()));
        if (dataBean.getMessageData() == null || dataBean.getMessageData().size() == 0) {
            return;
        }
        for (ImLiveLoginRes.DataBean.MessageDataBean item : dataBean.getMessageData()) {
            item.setPortrait(SunlandLiveUtil.concatPortraitUrl(item.getPortrait()));
        }
    }

    /**
     * 同一个用户另外一端登录的通知
     *
     * @param json json 报文
     */
    private void onKickOutNotifyByRepeatLogin(String json) {
        ImLiveKickOutNotify kickOutNotify = JsonParser.parseJsonObject(json, ImLiveKickOutNotify.class);
        ImLiveKickOutNotify.DataBean data = kickOutNotify.getData();
        if (listener != null && data != null) {
            // A notice for a different live id is ignored, so only a kick from this chat room
            // stops reconnection.
            if (data.getLiveId() == mImId) {
                listener.onImKickOutNotifyByRepeatLogin(data);
                noNeedReConnect = true;
            }
        }
    }

    /**
     * 有人加入/退出聊天室
     *
     * @param json json 报文
     */
    private void onUserInOut(String json) {
        ImLiveUserInOutNotify userInOutNotify = JsonParser.parseJsonObject(json, ImLiveUserInOutNotify.class);
        ImLiveUserInOutNotify.DataBean data = userInOutNotify.getData();
        if (listener != null && data != null) {
            listener.onUserInOutNotify(data);
        }
    }

    /**
     * 直播间停止服务
     *
     * @param json json 报文
     */
    private void onChatRoomDissolve(String json) {
        ImLiveChatRoomDissolveNotify chatRoomDissolveNotify = JsonParser.parseJsonObject(json, ImLiveChatRoomDissolveNotify.class);
        if (listener != null) {
            // A dissolve notice for another live id is ignored. For this room, reconnection is
            // blocked before the listener is told.
            if (chatRoomDissolveNotify.getData().getLiveId() == mImId) {
                noNeedReConnect = true;
                listener.onChatRoomDissolve();
            }
        }
    }

    /**
     * 批量下线的通知
     *
     * @param json json 报文
     */
    private void onUserBatchOffline(String json) {
        ImLiveUserBatchOffline userBatchOffline = JsonParser.parseJsonObject(json, ImLiveUserBatchOffline.class);
        ImLiveUserBatchOffline.DataBean data = userBatchOffline.getData();
        if (listener != null && data != null) {
            // Only the number field is forwarded, and only for this room's live id.
            if (data.getLiveId() == mImId) {
                listener.onUserBatchOffline(data.getNumber());
            }
        }
    }

    /**
     * 收到公告广播
     *
     * @param msg 响应数据
     */
    private void onAnnouncementNotify(String msg) {
        final ImLiveAnnouncement rsp = JsonParser.parseJsonObject(msg, ImLiveAnnouncement.class);
        ImLiveAnnouncement.DataBean data = rsp.getData();
        if (listener != null && data != null) {
            listener.onAnnouncementNotify(data);
        }
    }

    /**
     * 发送数据
     *
     * @param packet 发送的数据包
     */
    @Override
    public void sendPacket(final ImLiveBaseRequest packet) {
        // A packet is dropped without logging when the worker thread is not working or the socket
        // is not connected.
        if (isThreadNotWork()) {
            return;
        }
        if (!isConnected()) {
            return;
        }
        try {
            threadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Serialization and the send both run on the executor thread. wsClient is read
                    // into a local when the task runs, and a null client drops the packet.
                    String json = JsonParser.toJson(packet);
                    final WebSocketClient webSocketClient = wsClient;
                    if (webSocketClient != null) {
                        webSocketClient.sendPacket(json);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while submitting to the executor are logged and the packet is
            // lost; the packet is not retried.
            LogUtil.eTag(TAG, e.getMessage());
        }
    }

    /**
     * Callbacks that the handlers above invoke. Each one is invoked only while the listener field
     * is non-null, so none are invoked after release.
     */
    public interface WsListener {

        void onImStateChanged(WebSocketClient.State state);

        void onImLoginSuccess(ImLiveLoginRes.DataBean dataBean);

        void onImLoginFailed(int result, String reason);

        void onImKickOutNotifyByRepeatLogin(ImLiveKickOutNotify.DataBean data);

        void onImKickOutNotifyByTeacher(ImLiveKickOutNotifyByTeacher.DataBean data);

        void onUserInOutNotify(ImLiveUserInOutNotify.DataBean dataBean);

        void onSendMsgFailed(int result, ImLiveSendMsgRes.DataBean dataBean);

        void onSendMsgSuccess(ImLiveSendMsgRes.DataBean dataBean);

        void onReceiveMsgNotify(ImLiveReceiveMsgNotify.DataBean dataBean);

        /**
         * 禁止发言的通知
         *
         * @param dataBean 禁言数据
         */
        void onForbidStatusNotify(ImLiveForbidStatus.DataBean dataBean, boolean isForbidden);

        void onChatRoomDissolve();

        /**
         * 批量下线的通知
         *
         * @param number 下线人数
         */
        void onUserBatchOffline(int number);

        /**
         * 公告广播
         *
         * @param data 广播数据
         */
        void onAnnouncementNotify(ImLiveAnnouncement.DataBean data);
    }
}
