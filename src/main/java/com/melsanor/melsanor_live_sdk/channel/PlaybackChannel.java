/*
 * Runs the playback session over HTTP against LiveNetEnv.getVideoHttpHost(). A login request in
 * one of three shapes (inner token, platform, pseudo-live) is posted first. On success the room id
 * is stored, isVideoTokenValid is set and the HeartbeatCenter is started, which calls back
 * sendHeartbeatPacket to post /video/heartbeat. Incremental-message and page requests reuse the
 * room id and token, and CoursewareEventManager's boolean verdict on each reply updates
 * isVideoTokenValid. OkHttp callbacks arrive off the main thread: login, increment and page
 * replies are reposted to a main-looper Handler, while heartbeat replies are handled in place.
 */
package com.melsanor.melsanor_live_sdk.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melsanor.melsanor_live_sdk.R;
import com.melsanor.melsanor_live_sdk.courseware.CoursewareEventManager;
import com.melsanor.melsanor_live_sdk.courseware.CoursewareSynchronizer;
import com.melsanor.melsanor_live_sdk.launch.InnerLaunchResult;
import com.melsanor.melsanor_live_sdk.launch.LaunchResult;
import com.melsanor.melsanor_live_sdk.launch.LauncherMode;
import com.melsanor.melsanor_live_sdk.utils.JsonParser;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.utils.LogUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.melsanor.melsanor_live_sdk.websocket.HeartbeatCenter;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.LoginReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.LoginReqPlatform;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PseudoInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PseudoLoginRequest;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ShortVideoLoginReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ShortVideoPlatformLoginReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.GetIncreamentMsgReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.GetPage;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.ShortVideoLoginParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.ThridPartyVideoLoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.VideoHttpHeartbeatReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.VideoHttpHeartbeatRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.VideoLoginRes;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 回放模块
 */
public class PlaybackChannel implements HeartbeatCenter.Listener {

    private static final String TAG = "PlaybackChannel";

    /**
     * Created for PlayType.PLAYBACK; it consumes increment and page replies, and its boolean
     * result decides whether the token is still treated as valid.
     */
    private final CoursewareEventManager coursewareEventManager;
    /**
     * Created lazily by the first login. The increment, page and heartbeat requests reach it only
     * when isVideoTokenValid is true, which is set only by a login reply, so they never run before
     * it exists.
     */
    private OkHttpClient mHttpClient;
    /**
     * Zero for normal playback. It is set by loginWithPseudoMode, and a non-zero value makes
     * isPseudoLive true and becomes the room id after login; it is never reset.
     */
    private long resource;
    /**
     * Taken from InnerLaunchResult for inner-token login, or replaced by the token in a
     * third-party login reply; it is sent with the increment, page and heartbeat requests.
     */
    private String mLiveToken;
    /**
     * Set on each successful login reply and sent with the increment, page and heartbeat requests.
     */
    private long roomId;
    private PlaybackListener mPlaybackListener;
    // 巡航心跳
    private HeartbeatCenter heartbeatCenter;

    /**
     * Bound to the main looper, so reply handling that changes state or calls the listener runs on
     * the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    // 点播token 是否有效标志, 登录成功后置为有效
    private boolean isVideoTokenValid;
    //是否是刷新token标志, 默认false
    // 这个flag是专为播放时刷新token设计
    private boolean refreshTokenFlag = false;
    // http心跳第一次发送时字段要填0
    private boolean isFirstHttpHeartbeat = true;

    /**
     * Nulled by release, so a second release call skips the unregister step.
     */
    private Context mContext;
    private NetWorkReceiver mNetWorkReceiver;

    public PlaybackChannel(PlaybackListener iPlayback, Context context) {
        this.mContext = context;
        mPlaybackListener = iPlayback;
        coursewareEventManager = new CoursewareEventManager(context, PlayType.PLAYBACK);
        // This object is the HeartbeatCenter's Listener, so sendHeartbeatPacket and
        // onHeartbeatDeath are driven by it.
        heartbeatCenter = new HeartbeatCenter(this, 30L);
        // Registered here and unregistered in release, so each instance must be released to drop
        // the receiver.
        registerNetworkReceiver();
    }

    /**
     * A null loginParam means a caller without short-video fields. mLiveToken must already be set,
     * as login does before calling this.
     */
    private String assembleInnerLoginParam(ShortVideoLoginParam loginParam) {
        String loginParamJson;
        if (loginParam == null) {
            // 非短视频业务方, 只拼装token
            loginParamJson = JsonParser.toJson(new LoginReq(mLiveToken));
        } else {
            // 短视频业务方
            loginParamJson = JsonParser.toJson(new ShortVideoLoginReq(mLiveToken, loginParam));
        }
        return loginParamJson;
    }

    /**
     * As with the inner variant, a null loginParam selects the request without short-video fields.
     */
    private String assemblePlatformLoginParam(PlatformInitParam platformInitParam, ShortVideoLoginParam loginParam){
        String loginParamJson;
        if (loginParam == null) {
            // 非短视频业务方, 只拼装平台参数
            loginParamJson = JsonParser.toJson(new LoginReqPlatform(platformInitParam));
        } else {
            // 短视频业务方
            loginParamJson = JsonParser.toJson(new ShortVideoPlatformLoginReq(platformInitParam, loginParam));
        }
        return loginParamJson;
    }

    private String assemblePseudoLoginParam(PseudoInitParam pseudoInitParam, PlatformInitParam platformInitParam) {
        return JsonParser.toJson(new PseudoLoginRequest(platformInitParam, pseudoInitParam));
    }

    /**
     * 拼接调用登录接口的传递参数,并发送Http请求
     * @param loginParamJson 登录接口的json包体
     */
    private void loginWithLaunchMode(String loginParamJson, final LauncherMode launcherMode) {
        // Built on the first login and kept for every later request, including re-logins after a
        // token refresh.
        if (mHttpClient == null) {
            mHttpClient = new OkHttpClient();
        }
        // http请求
        String url = launcherMode == LauncherMode.INNER_TOKEN ? "/video/login" : "/video/thirdLogin";
        Request.Builder builder = new Request.Builder();
        // INNER_TOKEN posts to /video/login; every other mode, including the pseudo-live path,
        // posts to /video/thirdLogin.
        builder.url(LiveNetEnv.getVideoHttpHost() + url);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), loginParamJson);
        builder.post(body);
        Request request = builder.build();
        mHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp thread; handleLoginNetworkError does its own repost to the
                // main thread.
                handleLoginNetworkError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread, and only the resulting string is
                // handed to the Handler.
                final String bytes = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onVideoLoginResponse(bytes, launcherMode);
                    }
                });
            }
        });
    }

    @Override
    public void sendHeartbeatPacket() {
        // 判断 VideoToken 是否可用
        if (!isVideoTokenValid) {
            // Nothing is sent until a later login sets the flag again.
            return;
        }

        sendHttpHeartbeatPacket();
    }

    @Override
    public void onHeartbeatDeath() {
        // Called by HeartbeatCenter when acks stop. After this, the next getIncrementMsg requests
        // a token refresh instead of fetching.
        isVideoTokenValid = false;
    }


    /**
     * Description: 获取视频的增量信息
     */
    public void getIncrementMsg(long lastMsgId, int channelId) {
        // 点播token失效, 刷新token
        if (!isVideoTokenValid) {
            // Asks for a new token and returns without fetching, so the caller must request the
            // increment again after the re-login completes.
            refreshToken();
            return;
        }


        Request.Builder builder = new Request.Builder();
        builder.url(LiveNetEnv.getVideoHttpHost() + "/video/getincrmsg");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonParser.toJson(new GetIncreamentMsgReq(lastMsgId, channelId, roomId, mLiveToken)));
        builder.post(body);
        Request request = builder.build();
        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The manager's result becomes the token state, so a reply it rejects
                        // makes the next call refresh the token. A failed request leaves the flag
                        // unchanged.
                        isVideoTokenValid = coursewareEventManager.onVideoBatchRes(json);
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Description: 切换视频页码
     *
     * @param pageId 页码
     */
    public void getVideoPage(long pageId) {
        // Unlike getIncrementMsg, an invalid token here just drops the request without asking for
        // a refresh.
        if (!isVideoTokenValid) {
            return;
        }

        // 切换视频页面, 缓存数据清空
        CoursewareSynchronizer.getInstance().clear();
        // The shared synchronizer cache has already been cleared at this point, so it stays empty
        // even if this request fails.
        Request.Builder builder = new Request.Builder();
        builder.url(LiveNetEnv.getVideoHttpHost() + "/video/getpage");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonParser.toJson(new GetPage(pageId, roomId, mLiveToken)));
        builder.post(body);
        Request request = builder.build();
        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The page reply likewise decides the token state.
                        isVideoTokenValid = coursewareEventManager.onChangeVideoPage(json);
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void onVideoLoginResponse(String json, LauncherMode launcherMode){
        // Any exception is only logged and the listener hears nothing. This includes a null parse
        // result, whose getErr call throws.
        try {
            // http请求
            VideoLoginRes videoLoginRes = parseLoginResponse(json, launcherMode);
            Error err = videoLoginRes.getErr();

            if (mPlaybackListener != null) {
                RoomInfo roomInfo = videoLoginRes.getRoomInfo();
                // Success needs both code 0 and a room info; a code-0 reply without room info
                // falls to the error branch.
                if (videoLoginRes.getiCode() == 0 && roomInfo != null) {
                    // 登录成功, 获取房间ID, 这个roomID用于http心跳使用
                    if (isPseudoLive()) {
                        // Pseudo-live uses resource as the room id and writes it into the room
                        // info as its IM id before the listener sees it.
                        this.roomId = this.resource;
                        roomInfo.setiImId(roomId);
                    } else {
                        this.roomId = roomInfo.getiRoomId();
                    }

                    // During a token refresh the listener is not told of the login again. The flag
                    // is cleared either way, so the next login reports normally.
                    if (!refreshTokenFlag) {
                        mPlaybackListener.onPlaybackLoginRes(videoLoginRes);
                    }

                    refreshTokenFlag = false;
                    isVideoTokenValid = true;
                    // Heartbeats start only after the token is marked valid, since
                    // sendHeartbeatPacket skips sends otherwise.
                    heartbeatCenter.startHeartbeat();
                } else {
                    /** **********http 请求失败处理******************** */
                    if (err == null) {
                        // A failure reply without an error object is dropped without notifying the
                        // listener.
                        return;// 数据异常
                    }

                    int errorCode = err.getiCode();
                    int operation = err.getOperation();
                    String errorStr = err.getsError();
                    if (mPlaybackListener == null) {
                        return;
                    }
                    handleLoginError(errorCode, operation, errorStr);
                }
            }
        } catch (Exception e) {
            LogUtil.eTag(TAG, e);
        }
        return;

    }

    private void handleLoginNetworkError(IOException e) {
        LogUtil.eTag(TAG, e);
        String errMsg = e.getMessage();
        // A failure whose message is exactly "Socket closed" is only logged. Every other failure
        // is reported on the main thread as an Error with code 0 and operation 1.
        if (!"Socket closed".equals(errMsg)) {
            // 网络错误
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mPlaybackListener != null) {
                        mPlaybackListener.onVideoError(new Error("点播登录错误，请检查您的网络", 0, 1));
                    }
                }
            });
        }
    }

    private VideoLoginRes parseLoginResponse(String json, LauncherMode launcherMode){
        VideoLoginRes videoLoginRes;
        if (launcherMode == LauncherMode.INNER_TOKEN) {
            videoLoginRes = JsonParser.parseJsonObject(json, VideoLoginRes.class);
        } else {
            // Non-inner replies carry their own token, which replaces mLiveToken for later
            // requests. This runs before the success check in onVideoLoginResponse.
            videoLoginRes = JsonParser.parseJsonObject(json, ThridPartyVideoLoginRes.class);
            mLiveToken = ((ThridPartyVideoLoginRes)videoLoginRes).getToken();
        }
        return videoLoginRes;
    }

    private void handleLoginError(int errorCode, int operation, String errorStr) {
        // Each listed code uses the server text when present and a built-in text otherwise, while
        // any other code uses the video_login_error string resource. An operation of 0 becomes 1
        // in every case: 10027 with empty text and operation 0 yields Error(built-in text, 10027,
        // 1), while operation 3 stays 3.
        switch (errorCode) {
            case 2:
                mPlaybackListener.onVideoError(new Error(TextUtils.isEmpty(errorStr) ? "找不到房间" : errorStr, errorCode,
                        operation == 0 ? 1 : operation));
                break;
            case 10013:
                mPlaybackListener.onVideoError(new Error(TextUtils.isEmpty(errorStr) ? "获取回放流地址失败" : errorStr, errorCode,
                        operation == 0 ? 1 : operation));
                break;
            case 10024://点播时直播还未结束
                mPlaybackListener.onVideoError(new Error(TextUtils.isEmpty(errorStr) ? "直播还未结束" : errorStr, errorCode,
                        operation == 0 ? 1 : operation));
                break;
            case 10027://点播时视频还未生成
                mPlaybackListener.onVideoError(new Error(TextUtils.isEmpty(errorStr) ? "点播视频还未生成" : errorStr, errorCode,
                        operation == 0 ? 1 : operation));
                break;
            case 40007:
                mPlaybackListener.onVideoError(new Error(TextUtils.isEmpty(errorStr) ? "第三方签名校验错误" : errorStr, errorCode,
                        operation == 0 ? 1 : operation));
                break;
            case 40008:
                mPlaybackListener.onVideoError(new Error(TextUtils.isEmpty(errorStr) ? "第三方合作方id不存在" : errorStr, errorCode,
                        operation == 0 ? 1 : operation));
                break;
            default:
                mPlaybackListener.onVideoError(new Error(mContext.getString(R.string.video_login_error), errorCode,
                        operation == 0 ? 1 : operation));
                break;

        }
    }

    private void refreshToken() {
        LogUtil.dTag(TAG, "refreshToken 是否前台：" + AppUtils.isAppForeground());
        // No refresh is requested while the app is in the background or offline. refreshTokenFlag
        // then stays unchanged and the next getIncrementMsg tries again.
        if (!AppUtils.isAppForeground() || !NetworkUtils.isConnected()) {
            return;
        }
        // 通知上游调用登录接口的服务端，重新刷新Token后，再退后重新登录
        if (mPlaybackListener != null) {
            // Set before the callback, so the login that follows the refresh does not re-send
            // onPlaybackLoginRes.
            refreshTokenFlag = true;
            mPlaybackListener.refreshVideoToken();
        }
    }

    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Listens for an app-defined action; the sender must put a NetworkUtils.NetworkType under
        // the "netType" extra.
        intentFilter.addAction("com.melsanor.melsanor_live_sdk.RECEIVED_NETWORK_CHANGE");
        mNetWorkReceiver = new NetWorkReceiver();
        if (mContext != null) {
            mContext.registerReceiver(mNetWorkReceiver, intentFilter);
        }
    }

    /**
     * Description: 发送http心跳包
     */
    private void sendHttpHeartbeatPacket() {
        boolean isPause = true;
        if (mPlaybackListener != null) {
            // isPause takes the listener's isPlaying() value, and stays true when no listener is
            // set.
            isPause = mPlaybackListener.isPlaying();
        }

        Request.Builder builder = new Request.Builder();
        builder.url(LiveNetEnv.getVideoHttpHost() + "/video/heartbeat");
        // The last field is 0 when isPause is true or this is the first heartbeat, and 1
        // otherwise. For example, a second heartbeat while isPlaying() returns false sends 1.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonParser.toJson(new VideoHttpHeartbeatReq(roomId, mLiveToken, isPause || isFirstHttpHeartbeat ? 0 : 1)));
        builder.post(body);
        Request request = builder.build();

        // Cleared once the first request is built and never set back, so only the first heartbeat
        // of this instance is forced to 0.
        if (isFirstHttpHeartbeat) {
            isFirstHttpHeartbeat = false;
        }
        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on the OkHttp thread, not through mHandler, so the flag change and
                // HeartbeatCenter calls below happen off the main thread. An unparsable body is
                // logged and ignored.
                VideoHttpHeartbeatRes heartbeatRes = null;
                try {
                    String json = response.body().string();
                    heartbeatRes = JsonParser.parseJsonObject(json, VideoHttpHeartbeatRes.class);
                } catch (Exception e) {
                    LogUtil.eTag(TAG, e);
                }

                if (heartbeatRes == null) {
                    return;
                }

                Error err = heartbeatRes.getErr();
                // Error codes 40002 and 40004 invalidate the token and stop heartbeats; other
                // errors leave both unchanged. Separately, any reply with a non-zero heartbeat
                // timestamp counts as an ack, even one carrying such an error.
                if (err != null && (err.getiCode() == 40002 || err.getiCode() == 40004)) {
                    isVideoTokenValid = false;
                    heartbeatCenter.stopHeartbeat();
                }

                // 只要心跳包返回的时间戳不为0即可
                if (heartbeatRes.getHeartBeat() != null && heartbeatRes.getHeartBeat().getlTimestamp() != 0) {
                    // 收到心跳包响应, 重置计数
                    heartbeatCenter.onHeartbeatPacketAck();
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    public void login(LaunchResult launchResult, ShortVideoLoginParam loginParam){
        // INNER_TOKEN results are cast to InnerLaunchResult and supply mLiveToken. Any other mode
        // must be a PlatformInitParam, or the cast throws.
        if (launchResult.getMode() == LauncherMode.INNER_TOKEN) {
            mLiveToken = ((InnerLaunchResult)launchResult).getLiveToken();
            String loginParamJson = assembleInnerLoginParam(loginParam);
            loginWithLaunchMode(loginParamJson, launchResult.getMode());
        } else {
            PlatformInitParam platformInitParam = (PlatformInitParam) launchResult;
            String loginParamJson = assemblePlatformLoginParam(platformInitParam, loginParam);
            loginWithLaunchMode(loginParamJson, launchResult.getMode());
        }
    }

    public void loginWithPseudoMode(LaunchResult launchResult, PseudoInitParam pseudoInitParam) {
        // The result must be a PlatformInitParam. A non-zero resource makes the next successful
        // login use it as the room id.
        PlatformInitParam platformInitParam = (PlatformInitParam) launchResult;
        resource = pseudoInitParam.getResource();
        String loginParamJson = assemblePseudoLoginParam(pseudoInitParam, platformInitParam);
        // The mode of launchResult picks the endpoint, as in login.
        loginWithLaunchMode(loginParamJson, launchResult.getMode());
    }

    public void release() {
        // Listener and context are nulled, so login replies still queued on mHandler skip their
        // listener calls. cancelAll then drops queued and running requests.
        if (mNetWorkReceiver != null && mContext != null) {
            mContext.unregisterReceiver(mNetWorkReceiver);
        }
        mContext = null;
        mPlaybackListener = null;
        if (heartbeatCenter != null) {
            heartbeatCenter.release();
        }
        if (mHttpClient != null){
            mHttpClient.dispatcher().cancelAll();
        }
    }

    private boolean isPseudoLive() {
        // Any non-zero resource counts, so pseudo mode lasts for the rest of this instance.
        return resource != 0;
    }

    /**
     * 内部成员
     */
    public interface PlaybackListener {
        /**
         * video token 过期, 请刷新token
         */
        void refreshVideoToken();

        /**
         * 点播视频状态对外通知
         **/
        void onPlaybackLoginRes(VideoLoginRes roomInfo);

        /**
         * 视频部分错误状态回调
         **/
        void onVideoError(Error err);

        /**
         * Called when the network broadcast reports no network.
         */
        void pauseIjkPlayer();

        /**
         * Its result is sent as the heartbeat's pause state; see sendHttpHeartbeatPacket.
         */
        boolean isPlaying();
    }

    /**
     * Non-static, so it reads the enclosing mPlaybackListener, which release nulls.
     */
    public class NetWorkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            NetworkUtils.NetworkType netType = (NetworkUtils.NetworkType) intent.getSerializableExtra("netType");
            // Only NETWORK_NO pauses the player. Other types are ignored, and so is a missing
            // extra, which arrives as null.
            if (netType == NetworkUtils.NetworkType.NETWORK_NO) {
                if (mPlaybackListener != null) {
                    mPlaybackListener.pauseIjkPlayer();
                }
            }
        }
    }
}
