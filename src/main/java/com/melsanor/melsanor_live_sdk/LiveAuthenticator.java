/*
 * Exchanges a token and a live id or invitation code for a websocket address and a room token.
 * auth first checks its inputs and reports bad ones at once. It then posts a JSON request to the
 * /auth path of the live or video host and reports the server's answer through OnAuthListener on
 * the main thread. All calls of an instance share one OkHttpClient, so release cancels every auth
 * still pending.
 */
package com.melsanor.melsanor_live_sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melsanor.melsanor_live_sdk.utils.JsonParser;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.StringUtils;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.LiveAuthReq;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.LiveAuthRes;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LiveAuthenticator {
    /**
     * These codes are passed as errorCode to onAuthFailed; a server rejection passes the server's
     * own rs value instead.
     */
    private static final int LIVE_ID_EMPTY      = 10044;
    private static final int TOKEN_EMPTY        = 10033;
    private static final int NETWORK_ERROR      = 10001;
    private static final int SERVER_DATA_ERROR  = 10002;/**服务器返回数据异常*/

    private final OkHttpClient mOkHttpClient;

    /**
     * Moves each result from OkHttp's callback thread to the main thread before the listener runs.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public LiveAuthenticator() {
        mOkHttpClient = new OkHttpClient();
    }

    public interface OnAuthListener {
        void onAuthSuccess(String auth_url, String auth_token);

        void onAuthFailed(String failReason, Exception e, int errorCode);
    }

    /**
     * 服务器认证
     *
     * @param token    Token
     * @param username 用户名
     * @param liveId   直播间号或邀请码
     * @param listener 认证回调
     */
    public void auth(final boolean isLive, final boolean isLiveId, final String token, final String username, final String liveId, final OnAuthListener listener) {
        // Inputs are checked in the order token, empty id, then the literal "0". These failures
        // call the listener on the caller's thread before any request is made.
        if (StringUtils.isTrimEmpty(token)) {
            if (listener != null) {
                String failure = "Token can not be empty";
                listener.onAuthFailed(failure, new Exception(failure), TOKEN_EMPTY);
            }
            return;
        }
        if (StringUtils.isTrimEmpty(liveId)) {
            if (listener != null) {
                String failure = isLiveId ? "LiveId can not be empty" : "InviteCode can not be empty";
                listener.onAuthFailed(failure, new Exception(failure), LIVE_ID_EMPTY);
            }
            return;
        }
        // Only the exact string "0" is caught here; a value such as "00" goes on to the request.
        if ("0".equals(liveId)) {
            if (listener != null) {
                String failure = isLiveId ? "LiveId can not be 0" : "InviteCode can not be 0";
                listener.onAuthFailed(failure, new Exception(failure), LIVE_ID_EMPTY);
            }
            return;
        }

        // isLive picks both the host and the type string sent in the body, so the two always
        // agree.
        String url = isLive ? LiveNetEnv.getLiveHttpHost() : LiveNetEnv.getVideoHttpHost();
        String type = isLive ? "live" : "video";
        LiveAuthReq liveAuthReq = null;
        // The live-id form passes 2 as the first argument together with the numeric id; the
        // invitation form passes 3 and the code as given. Long.valueOf throws
        // NumberFormatException on a non-numeric id, and that exception propagates out of auth.
        if (isLiveId) {
            liveAuthReq = new LiveAuthReq(2, token, username, type, 1);
            liveAuthReq.setLiveId(Long.valueOf(liveId));
        } else {
            liveAuthReq = new LiveAuthReq(3, token, username, type, 1);
            liveAuthReq.setInvitation(liveId);
        }

        String json = JsonParser.toJson(liveAuthReq);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Request.Builder builder = new Request.Builder();
        builder.url(url + "/auth");
        builder.post(body);

        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                e.printStackTrace();

                // A failure after release() cancelled the call, or a "Socket closed" failure,
                // sends no callback.
                if (!call.isCanceled() && !"Socket closed".equals(e.getMessage()))
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAuthFailed("认证失败, 请检查您的网络", e, NETWORK_ERROR);
                            }
                        }
                    });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String result = response.body().string();
                    final LiveAuthRes authRes = JsonParser.parseJsonObject(result, LiveAuthRes.class);
                    // rs is cast to int both for this check and for the reported error code, and
                    // the server's error text becomes the exception message.
                    if ((int)authRes.getRs() != 0) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onAuthFailed("认证失败，错误码: " + authRes.getRs(), new Exception(authRes.getError()), (int)authRes.getRs());
                                }
                            }
                        });
                        return;
                    }

                    // The websocket protocol from LiveNetEnv is prefixed to the returned address
                    // to form the host handed to onAuthSuccess.
                    String wsHost = LiveNetEnv.getLiveWsProtocol() + authRes.getAddr();
                    String liveToken = authRes.getToken();
                    // If either value is missing, the call ends with SERVER_DATA_ERROR and no
                    // success callback.
                    if (TextUtils.isEmpty(wsHost) || TextUtils.isEmpty(liveToken)) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onAuthFailed(
                                            "服务器返回数据异常", new Exception("websocket host or liveToken can not be empty!"),
                                            SERVER_DATA_ERROR);
                                }
                            }
                        });
                        return;
                    }

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAuthSuccess(wsHost, liveToken);
                            }
                        }
                    });
                } catch (final Exception e) {
                    // Any exception while reading or parsing, including a null body or a null
                    // parse result, is reported as SERVER_DATA_ERROR with the exception attached.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAuthFailed("服务器返回数据异常", e, SERVER_DATA_ERROR);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Cancels every pending call on this client; cancelled calls give no failure callback because
     * of the cancelled-call check.
     */
    public void release() {
        mOkHttpClient.dispatcher().cancelAll();
    }
}
