/*
 * Runs the live-room WebSocket session on top of WebSocketChannel: it picks the host from the
 * launch result, sends the login packet, and checks for a login reply with a delayed Handler
 * message. Heartbeats start once login succeeds. Incoming text is parsed into a ClientMsgBody.
 * dispatchLiveEvent routes it by type to a parser that calls WSListener, and the same type and
 * body then go to a CoursewareEventManager. The shared flags hasLogged and noNeedReConnect decide
 * whether the timeout check retries and whether shouldReConnect lets the base class reconnect.
 * Connections are started through connectLiveWs so the timeout check is armed, and release stops
 * both the callbacks and the pending check.
 */
package com.melsanor.melsanor_live_sdk.channel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melsanor.melsanor_live_sdk.courseware.CoursewareEventManager;
import com.melsanor.melsanor_live_sdk.launch.InnerLaunchResult;
import com.melsanor.melsanor_live_sdk.launch.LaunchResult;
import com.melsanor.melsanor_live_sdk.launch.LauncherMode;
import com.melsanor.melsanor_live_sdk.report.SunlandLiveReporter;
import com.melsanor.melsanor_live_sdk.utils.JsonParser;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.utils.LogUtil;
import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ChangeCdnNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ClientMsgBody;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.HeartBeat;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.LoginReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.LoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PromoteNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RaffleNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RaffleResultNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SuiTangKaoNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.cluster.ClusterNty;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.question.QuestionAnswer;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.question.QuestionBeginNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.question.QuestionEndNotify;

import java.util.Date;

/**
 * 直播频道：通过webSocket协议把房间里的人连接起来，并接受直播相关的业务消息<br/>
 * 本类主要实现直播特有的业务处理(如直播登录，发送问答答案等)和直播特有事件的派发
 *
 */
public class LiveWsChannel extends WebSocketChannel<ClientMsgBody> {

    /**
     * 登录超时的最大重试次数
     */
    private static final long MAX_RETRY_COUNTT = 2;
    /**
     * 登录超时检测时间
     */
    private static final long LOGIN_TIMEOUT = 5000;
    /**
     * 心跳检测时间
     */
    private static final long HEARTBEAT_INTERVAL = 30L;
    /**
     * 检测登录超时的消息
     */
    private static final int MSG_CHECK_LOGIN_TIMEOUT = 100;
    private final String TAG = LiveWsChannel.class.getSimpleName();
    /**
     * Receives every parsed message type and body right after dispatchLiveEvent has handled it,
     * including types the switch ignores.
     */
    private CoursewareEventManager coursewareEventManager;
    /**
     * Set to null by release; each callback below is guarded by a null check, so events arriving
     * after release are parsed but go nowhere.
     */
    private WSListener listener;
    /**
     * 发送登录超时重试的次数，当登录成功后重试的次数重置为0
     */
    private int retryCount = 0;
    /**
     * 是否登录过,收到登录回执后为true，在下次连接前为false
     */
    private boolean hasLogged;
    /**
     * 当前的ws调起信息
     */
    private LaunchResult mLaunchResult;
    /**
     * 处理登录超时的Handler
     */
    @SuppressLint("HandlerLeak")
    private Handler mLoginCheckHandler = new Handler() {
        // Runs on the looper of the thread that built the channel, LOGIN_TIMEOUT after each
        // connectLiveWs call; msg is not inspected because only MSG_CHECK_LOGIN_TIMEOUT is ever
        // posted.
        @Override
        public void handleMessage(Message msg) {
            // A reply arrived before the check fired, so the retry budget is restored for the next
            // connection and any queued check is dropped.
            if (hasLogged) {
                retryCount = 0;
                stopLoginTimeoutCheck();
            } else {
                // The report is skipped on the first timeout and sent on every later one, so it
                // only marks timeouts of retried connections.
                if (retryCount > 0) {
                    mReporter.report(16, "");
                }

                // Trace with MAX_RETRY_COUNTT = 2: the first timeout reconnects with retryCount
                // 0→1, the second reconnects with 1→2, and the third gives up. That is about three
                // LOGIN_TIMEOUT periods after the first connect.
                if (retryCount < MAX_RETRY_COUNTT) {
                    // connectLiveWs posts a fresh delayed check, which is what keeps this retry
                    // loop going.
                    connectLiveWs();
                    retryCount++;
                    LogUtil.dTag("ws超时", "登录超时重试，第" + retryCount + "次");
                } else {
                    // Once released there is no listener, and then the channel neither disconnects
                    // nor reports the timeout.
                    if (listener != null) {
                        disconnect();
                        listener.onLoginTimeout();
                    }
                }
            }
        }
    };
    /**
     * 这个标志位为true时，在断线重连的时候不再进行尝试
     */
    private boolean noNeedReConnect;
    /**
     * 上报工具
     */
    private SunlandLiveReporter mReporter;

    /**
     * initConfig must run before any connect because it sets the host; the courseware manager is
     * always created for PlayType.LIVE.
     */
    public LiveWsChannel(WSListener listener, Context context, LaunchResult launchResult) {
        super(context, HEARTBEAT_INTERVAL);
        this.listener = listener;
        initConfig(launchResult);
        coursewareEventManager = new CoursewareEventManager(context, PlayType.LIVE);
    }

    /**
     * 开始检测登录超时(5秒钟)
     */
    private void beginLoginTimeoutCheck() {
        // Tagging the message with MSG_CHECK_LOGIN_TIMEOUT lets stopLoginTimeoutCheck remove every
        // pending check by that value.
        Message message = Message.obtain();
        message.what = MSG_CHECK_LOGIN_TIMEOUT;
        mLoginCheckHandler.sendMessageDelayed(message, LOGIN_TIMEOUT);
    }

    /**
     * 分发业务消息
     *
     * @param eType 业务消息类型
     * @param data  业务消息的数据  String类型
     */
    private void dispatchLiveEvent(int eType, String data) {
        String message = "dispatchLiveEvent(), " +
                " type=" + eType +
                " ,bytes=" + data;
        // The codes map to the handler methods below; any other value is ignored here but still
        // reaches the courseware manager from parseData.
        switch (eType) {
            case 10010:
                onError(data);
                break;
            case 10005:
                onReceiveHeartbeatPacket(data);
                break;
            case 10001:
                onLiveLoginReply(data);
                break;
            case 10003:
                onBeginLive(data);
                break;
            case 10004:
                onEndLive(data);
                break;
            case 10016:
                onPauseLive(data);
                break;
            case 10017:
                onContinueLive(data);
                break;
            case 10015:
                onChangeCdnNotify(data);
                break;
            case 10018:
                onReceiveSuiTangKaoNotify(data);
                break;
            //上麦通知
            case 10026:
                onPromoteNotify(data);
                break;
            //问答开始通知
            case 10040:
                onQuestionBegin(data);
                break;
            //问答结束通知
            case 10042:
                onQuestionEnd(data);
                break;
            //抽奖开始
            case 10027:
                onRaffleBeginNotify(data);
                break;
            //抽奖结果通知
            case 10028:
                onRaffleResultNotify(data);
                break;
            case 10032:
                onEnterClusterNty(data);
                break;
            case 10033:
                onLeaveClusterNty(data);
                break;
            default:
                break;
        }
    }

    /**
     * 处理登录错误的情况
     *
     * @param loginRes 当前登录信息
     */
    private void handleLoginError(LoginRes loginRes) {
        // Codes 2, 40003, 40004, 40007 and 40008 get their own messages, and 40003 alone passes 2
        // as the third Error argument. Any other nonzero code falls to the generic login-failure
        // error with 1.
        if (loginRes.getiCode() == 2) {
            listener.onLiveError(new Error("直播房间未发现",
                    loginRes.getiCode(), 1));
        } else if (loginRes.getiCode() == 40003) {
            listener.onLiveError(new Error("直播内部服务错误", loginRes.getiCode(), 2));
        } else if (loginRes.getiCode() == 40004) {
            listener.onLiveError(new Error("直播token过期，请退出重进",
                    loginRes.getiCode(), 1));
        } else if (loginRes.getiCode() == 40007) {
            listener.onLiveError(new Error("第三方签名校验错误",
                    loginRes.getiCode(), 1));
        } else if (loginRes.getiCode() == 40008) {
            listener.onLiveError(new Error("第三方合作方id不存在",
                    loginRes.getiCode(), 1));

        } else {
            listener.onLiveError(new Error("直播登录失败",
                    loginRes.getiCode(), 1));
        }
    }

    /**
     * 初始化配置信息
     *
     * @param launchResult 当前连接信息
     */
    private void initConfig(LaunchResult launchResult) {
        this.mLaunchResult = launchResult;
        String host;
        // INNER_TOKEN results are cast to InnerLaunchResult for their own ws host; every other
        // mode uses the environment's platform host.
        if (mLaunchResult.getMode() == LauncherMode.INNER_TOKEN) {
            host = ((InnerLaunchResult) mLaunchResult).getWsHost();
        } else {
            host = LiveNetEnv.getPlatformLiveWsHost();
        }
        setHost(host);
        mReporter = new SunlandLiveReporter();
    }

    /**
     * 开始直播
     *
     * @param json 消息的body
     */
    private void onBeginLive(String json) {
        BeginLive beginLive = JsonParser.parseJsonObject(json, BeginLive.class);
        if (listener != null) {
            listener.onBeginLive(beginLive);
        }
    }

    /**
     * CDN源切换
     *
     * @param json
     */
    private void onChangeCdnNotify(String json) {
        ChangeCdnNotify changeCdnNotify = JsonParser.parseJsonObject(json, ChangeCdnNotify.class);
        if (listener != null) {
            listener.onChangeCdnNotify(changeCdnNotify);
        }
    }

    /**
     * 继续直播
     *
     * @param json
     */
    private void onContinueLive(String json) {
        ContinueLive continueLive = JsonParser.parseJsonObject(json, ContinueLive.class);
        if (listener != null) {
            listener.onContinueLive(continueLive);
        }
    }

    /**
     * 结束直播
     *
     * @param json
     */
    private void onEndLive(String json) {
        EndLive endLive = JsonParser.parseJsonObject(json, EndLive.class);
        if (listener != null) {
            listener.onEndLive(endLive);
        }
        // Set before disconnecting so shouldReConnect already returns false while the connection
        // closes. The reconnector count is then cleared so a later connectLiveWs starts fresh.
        noNeedReConnect = true;
        disconnect();
        //清除重连次数
        reConnector.reSet();
    }

    /**
     * 进班消息
     *
     * @param json
     */
    private void onEnterClusterNty(String json) {
        ClusterNty clusterNty = JsonParser.parseJsonObject(json, ClusterNty.class);
        // A body that fails to parse into a ClusterNty is dropped without a callback.
        if (clusterNty == null) {
            return;
        }
        if (listener != null) {
            listener.onEnterClusterNty(clusterNty);
        }
    }

    /**
     * 服务器发回的错误消息
     *
     * @param json
     */
    private void onError(String json) {
        Error error = JsonParser.parseJsonObject(json, Error.class);
        if (listener != null) {
            // Codes 10008 and 10034 are delivered as a kick-out carrying only the code; every
            // other error object goes to onLiveError.
            if (error.getiCode() == 10008
                    || error.getiCode() == 10034) {
                listener.onVideoKickOutNotify(error.getiCode());
            } else {
                listener.onLiveError(error);
            }
        }

        // Every branch blocks reconnection. Operation 1 also clears the reconnector count,
        // operation 3 additionally disconnects, and 2 or any other value only sets the flag.
        switch (error.getOperation()) {
            case 2:
                noNeedReConnect = true;
                break;
            case 1:
                noNeedReConnect = true;
                //清除重连次数
                reConnector.reSet();
                break;
            case 3:
                noNeedReConnect = true;
                disconnect();
                //清除重连次数
                reConnector.reSet();
                break;
            default:
                noNeedReConnect = true;
                break;
        }
    }

    /**
     * 出班消息
     *
     * @param json
     */
    private void onLeaveClusterNty(String json) {
        ClusterNty clusterNty = JsonParser.parseJsonObject(json, ClusterNty.class);
        if (clusterNty == null) {
            return;
        }
        if (listener != null) {
            listener.onLeaveClusterNty(clusterNty);
        }
    }

    /**
     * 收到登录消息回执
     *
     * @param json 消息报文体
     */
    private void onLiveLoginReply(String json) {
        // Set even when the reply carries an error code, so the pending timeout check sees a reply
        // and does not retry a rejected login.
        hasLogged = true;
        // Re-enables reconnection that connectLiveWs had blocked while waiting for this reply.
        noNeedReConnect = false;
        LoginRes loginRes = JsonParser.parseJsonObject(json, LoginRes.class);
        if (listener != null) {
            // Code 0 means success, and the callback used depends on the launch mode so platform
            // launches also get their LaunchResult back.
            if (loginRes.getiCode() == 0) {
                if (mLaunchResult.getMode() == LauncherMode.INNER_TOKEN) {
                    listener.onLoginReply(loginRes);
                } else {
                    listener.onPlatformLoginReply(loginRes, mLaunchResult);
                }
                // Heartbeats start only after a successful reply that arrives while a listener is
                // attached.
                heartbeatCenter.startHeartbeat();
            } else {
                // A rejected login must not trigger base-class reconnects, so the flag is raised
                // again before the error is reported.
                noNeedReConnect = true;
                handleLoginError(loginRes);
            }
        }
    }

    /**
     * 收到暂停直播消息
     *
     * @param json
     */
    private void onPauseLive(String json) {
        PauseLive pauseLive = JsonParser.parseJsonObject(json, PauseLive.class);
        if (listener != null) {
            listener.onPauseLive(pauseLive);
        }
    }

    /**
     * 上麦通知
     *
     * @param json 消息Body
     */
    private void onPromoteNotify(String json) {
        PromoteNotify promoteNotify = JsonParser.parseJsonObject(json, PromoteNotify.class);
        // Null results from parsing are dropped rather than forwarded.
        if (promoteNotify == null) {
            return;
        }
        if (listener != null) {
            listener.onPromoteNotify(promoteNotify);
        }
    }

    /**
     * 问答开始通知
     *
     * @param json
     */
    private void onQuestionBegin(String json) {
        QuestionBeginNotify questionBeginNotify = JsonParser.parseJsonObject(json, QuestionBeginNotify.class);
        if (questionBeginNotify == null) {
            return;
        }
        if (listener != null) {
            listener.onQuestionBegin(questionBeginNotify);
        }
    }

    /**
     * 问答结束通知
     *
     * @param json
     */
    private void onQuestionEnd(String json) {
        QuestionEndNotify questionEndNotify = JsonParser.parseJsonObject(json, QuestionEndNotify.class);
        if (questionEndNotify == null) {
            return;
        }
        if (listener != null) {
            listener.onQuestionEnd(questionEndNotify);
        }
    }

    /**
     * 抽奖发起通知
     *
     * @param json
     */
    private void onRaffleBeginNotify(String json) {
        RaffleNotify raffleNotify = JsonParser.parseJsonObject(json, RaffleNotify.class);
        if (raffleNotify == null) {
            return;
        }
        if (listener != null) {
            listener.onRaffleBeginNotify(raffleNotify);
        }
    }

    /**
     * 抽奖结果通知
     *
     * @param json
     */
    private void onRaffleResultNotify(String json) {
        RaffleResultNotify raffleResultNotify = JsonParser.parseJsonObject(json, RaffleResultNotify.class);
        if (raffleResultNotify == null) {
            return;
        }
        if (listener != null) {
            listener.onRaffleResultNotify(raffleResultNotify);
        }

    }

    /**
     * 收到心跳包回应
     */
    private void onReceiveHeartbeatPacket(String json) {
        HeartBeat heartBeat = JsonParser.parseJsonObject(json, HeartBeat.class);
        // The ack is recorded before the null check on the listener, so heartbeat tracking
        // continues even after release.
        heartbeatCenter.onHeartbeatPacketAck();
        if (listener != null) {
            // The server's user count from the reply is forwarded; the outgoing heartbeat always
            // sends 0.
            listener.onUserCountChange(heartBeat.getiUserCount());
        }
    }

    /**
     * 收到随堂考通知
     */
    private void onReceiveSuiTangKaoNotify(String json) {
        SuiTangKaoNotify suiTangKaoNotify = JsonParser.parseJsonObject(json, SuiTangKaoNotify.class);
        if (suiTangKaoNotify == null) {
            return;
        }
        if (listener != null) {
            listener.onReceiveSuiTangKaoNotify(suiTangKaoNotify);
        }
    }

    /**
     * 解析Packet数据
     *
     * @param clientMsgBody 包的数据部分
     */
    private void parseData(ClientMsgBody clientMsgBody) {
        // handleData passes null here when its JSON parse throws, so a bad frame is logged and
        // skipped.
        if (clientMsgBody == null) {
            LogUtil.eTag(TAG, "clientMsgBody is null");
            return;
        }
        // One catch covers both dispatches: an exception inside a live handler is logged, and the
        // courseware dispatch for that message is skipped.
        try {
            int type = clientMsgBody.geteType();
            String bytes = clientMsgBody.getBytes();

            String message = "parseData(), " +
                    " type=" + type +
                    "  ,bytes=" + bytes;

            // Live listener handling runs first, then the courseware manager sees the same type
            // and raw body string.
            dispatchLiveEvent(type, bytes);
            coursewareEventManager.dispatch(type, bytes);

        } catch (Exception exception) {
            LogUtil.eTag(TAG, exception);
        }
    }

    /**
     * 结束登录校验
     */
    private void stopLoginTimeoutCheck() {
        // Removes pending checks only; a handleMessage call already running is not affected.
        mLoginCheckHandler.removeMessages(MSG_CHECK_LOGIN_TIMEOUT);
    }

    /**
     * 建立websocket直播连接
     * PS:该连接方式与普通webSocketClient的连接方式不一样，这里是定时检测登录状态，如若登录成功，则不管
     * 如果login状态不正确，则重新连接
     */
    public void connectLiveWs() {
        // The connection is opened before the flags are reset. The login packet is sent from
        // loginWebSocket, which the base class is expected to call.
        super.connect();
        hasLogged = false;
        // Blocks base-class reconnects until onLiveLoginReply clears the flag, so the timeout
        // handler is the only retry path during login.
        noNeedReConnect = true;//收到登录回执前不重连
        // Each call posts one delayed check, and retries call back into this method, so checks
        // chain one LOGIN_TIMEOUT apart.
        beginLoginTimeoutCheck();
    }

    @Override
    public void handleData(String data) {
        // Stays null if parsing throws, and the finally block still hands it on so parseData does
        // the null handling in one place.
        ClientMsgBody clientMsgBody = null;
        try {
            clientMsgBody = JsonParser.parseJsonObject(data, ClientMsgBody.class);
            String message = "handleData(), " +
                    " receivedData=" + data;
        } catch (Exception e) {
            LogUtil.eTag(TAG, e);
        } finally {
            parseData(clientMsgBody);
        }

    }

    @Override
    public void loginWebSocket() {
        // Token launches send a LoginReq built from the live token under type 9. Any other mode
        // serializes the launch result itself as a PlatformInitParam under type 23.
        if (mLaunchResult.getMode() == LauncherMode.INNER_TOKEN) {
            InnerLaunchResult innerLaunchResult = (InnerLaunchResult) mLaunchResult;
            LoginReq loginReq = new LoginReq(innerLaunchResult.getLiveToken());
            ClientMsgBody loginClientMsg = new ClientMsgBody(9,
                    JsonParser.toJson(loginReq));
            sendPacket(loginClientMsg);
        } else {
            // This cast assumes every non-INNER_TOKEN LaunchResult is a PlatformInitParam.
            PlatformInitParam platformInitParam = (PlatformInitParam) mLaunchResult;
            ClientMsgBody loginClientMsg = new ClientMsgBody(23,
                    JsonParser.toJson(platformInitParam, PlatformInitParam.class));
            sendPacket(loginClientMsg);
        }
    }

    @Override
    public void onStateChanged(WebSocketClient.State state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    @Override
    public void release() {
        // The listener is cleared first so nothing is reported during teardown, and the pending
        // check is removed so the handler cannot reconnect a released channel.
        listener = null;
        stopLoginTimeoutCheck();
        // Resetting the flag keeps a late reply from being mistaken for a past login if the
        // channel is reused.
        hasLogged = false;
        super.release();
    }

    @Override
    public void sendHeartbeatPacket() {
        // The heartbeat carries the current wall-clock time in milliseconds and a user count of 0,
        // wrapped under type 3.
        ClientMsgBody heartBeatClientMsgBody = new ClientMsgBody(3, JsonParser.toJson(HeartBeat.builder()
                .withLTimestamp(new Date().getTime())
                .withIUserCount(0)
                .build()));
        sendPacket(heartBeatClientMsgBody);
    }

    @Override
    public boolean shouldReConnect() {
        // Both conditions must hold: the base-class rule and the absence of a block set during
        // login, end of live, a rejected login or a server error.
        return super.shouldReConnect() && !noNeedReConnect;
    }

    /**
     * 发送问答用户的答案
     *
     * @param options 所有答案选项
     */
    public void submitQuestionAnswer(String options) {
        // The answer is stamped with the send time in milliseconds, and options is passed through
        // as the caller formatted it.
        long currentTime = System.currentTimeMillis();
        ClientMsgBody questionMsg = new ClientMsgBody(30,
                JsonParser.toJson(new QuestionAnswer(currentTime, options)));
        sendPacket(questionMsg);
    }

    /**
     * 发送数据包，在线程中执行
     *
     * @param packet Packet包
     */
    @Override
    public void sendPacket(final ClientMsgBody packet) {
        // Packets are dropped silently when the executor cannot run tasks.
        if (isThreadNotWork()) {
            return;
        }
        threadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The connection is checked when the task runs, not when it is queued, so a packet
                // queued just before a disconnect is dropped.
                if (!isConnected()) {
                    return;
                }
                String jsonString = JsonParser.toJson(packet);
                wsClient.sendPacket(jsonString);
            }
        });
    }

    /**
     * 关于LiveWsChannel的回调
     */
    public interface WSListener {

        /**
         * 收到开始直播命令
         */
        void onBeginLive(BeginLive status);

        /**
         * 收到CDN切换消息
         */
        void onChangeCdnNotify(ChangeCdnNotify changeCdnNotify);

        /**
         * 收到继续直播命令
         */
        void onContinueLive(ContinueLive status);

        /**
         * 收到结束直播命令
         */
        void onEndLive(EndLive status);

        /**
         * 进班
         */
        void onEnterClusterNty(ClusterNty clusterNty);

        /**
         * 收到错误命令
         */
        void onLiveError(Error error);

        /**
         * 收到登录消息回执
         */
        void onLoginReply(LoginRes loginRes);

        /**
         * 登录超时
         * 登录超时重试次数用完后仍未登录成功，则触发超时，断开连接。
         */
        void onLoginTimeout();

        /**
         * 平台直播登录成功回执
         */
        void onPlatformLoginReply(LoginRes loginRes, LaunchResult launchResult);

        /**
         * 收到暂停直播命令
         */
        void onPauseLive(PauseLive status);

        /**
         * 上麦通知
         */
        void onPromoteNotify(PromoteNotify promoteNotify);

        /**
         * 问答开始通知
         *
         * @param questionBeginNotify 问答开始body
         */
        void onQuestionBegin(QuestionBeginNotify questionBeginNotify);

        /**
         * 问答结束通知
         *
         * @param questionEndNotify 问答结束body
         */
        void onQuestionEnd(QuestionEndNotify questionEndNotify);

        /**
         * 抽奖发起通知
         *
         * @param raffleNotify 抽奖发起body
         */
        void onRaffleBeginNotify(RaffleNotify raffleNotify);

        /**
         * 抽奖结果通知
         *
         * @param raffleResultNotify 抽奖结果body
         */
        void onRaffleResultNotify(RaffleResultNotify raffleResultNotify);

        /**
         * 收到随堂考通知
         *
         * @param suiTangKaoNotify 随堂考body
         */
        void onReceiveSuiTangKaoNotify(SuiTangKaoNotify suiTangKaoNotify);

        /**
         * 连接状态变化
         *
         * @param state 连接状态
         */
        void onStateChanged(WebSocketClient.State state);

        /**
         * 收到心跳包回应，当前在线人数变化回调
         */
        void onUserCountChange(int count);

        /**
         * 收到踢出通知
         */
        void onVideoKickOutNotify(int code);

        /**
         * 离班
         */
        void onLeaveClusterNty(ClusterNty clusterNty);

    }

}
