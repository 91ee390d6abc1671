/*
 * Wraps the WeChat open SDK as a process-wide singleton. registerToWeChat creates and registers
 * the API object that the login, mini program and intent methods need afterwards. sendOAuthRequest
 * stores a random state string, and handleIntent checks the returned login response against it,
 * turning a mismatch into a denied result before the caller's handler sees it. The openId field
 * only holds a value that callers set and read.
 */
package com.melsanor.commonlib.wechat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;
import java.util.Objects;

import lombok.Getter;

public class WeChatSupport {
    /**
     * volatile makes the double-checked lock in get publish a fully built instance.
     */
    private static volatile WeChatSupport INSTANCE;

    /**
     * 微信AppID
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 微信AppID密钥
     */
    private static final String SECRET_KEY = "YOUR_WECHAT_APP_SECRET";
    /**
     * 目标小程序的原始Id
     */
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

    /**
     * 拉起小程序页面的可带参路径
     */
    private static final String MINI_PROGRAM_PATH = "pages/drainage/drainage";

    private Context context;
    private IWXAPI api;
    @Getter
    private String openId;
    /**
     * sendOAuthRequest sets this and the next login response clears it, so each state value can
     * match at most one response.
     */
    private volatile String oauthState;

    private WeChatSupport() {}

    public static WeChatSupport get() {
        if (INSTANCE == null) {
            synchronized (WeChatSupport.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WeChatSupport();
                }
            }
        }

        return INSTANCE;
    }

    public void handleIntent(Intent intent, final IWXAPIEventHandler eventHandler) {
        Objects.requireNonNull(api).handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
                eventHandler.onReq(req);
            }

            @Override
            public void onResp(BaseResp resp) {
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    // The stored state is read and cleared before the check, so a second response
                    // to the same request finds null and is rejected.
                    String expected = oauthState;
                    oauthState = null;
                    // Only successful responses are changed. If no state is pending, or the states
                    // differ, the code is dropped and the error is set to denied, so the handler
                    // never receives that code.
                    if (authResp.errCode == BaseResp.ErrCode.ERR_OK
                            && (expected == null || !expected.equals(authResp.state))) {
                        authResp.code = null;
                        authResp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
                    }
                }
                eventHandler.onResp(resp);
            }
        });
    }

    private static String newOAuthState() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two lowercase hex digits, for example 10 gives 0a and -1 gives ff,
            // so the result is 32 characters long.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }


    public void launchMiniProgram(long id) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;  // 填小程序原始id
        // The id is appended without encoding, so id 42 gives pages/drainage/drainage?id=42.
        req.path = MINI_PROGRAM_PATH + "?id=" + id;                  // 拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        // When sendReq returns false, a short toast is shown instead of launching; api must
        // already be registered.
        if (!api.sendReq(req)) Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
    }

    public void launchMiniProgram(String page, String id) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;  // 填小程序原始id
        req.path = MINI_PROGRAM_PATH + "?id=" + id;                  // 拉起小程序页面的可带参路径
        // With page "vip" and id "7" the path ends in ?id=7&type=vip; a null or empty page adds
        // nothing.
        if (!TextUtils.isEmpty(page)) {
            req.path += "&type=" + page;
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        if (!api.sendReq(req)) Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
    }

    public void registerToWeChat(Context context) {
        Objects.requireNonNull(context);
        // Only the first call creates the API object and keeps its context for toasts; later calls
        // change nothing.
        if (api == null) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(context, APP_ID, true);
            // 将应用的appId注册到微信
            api.registerApp(APP_ID);
            this.context = context;
        }
    }

    public void sendOAuthRequest() {
        Objects.requireNonNull(api);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = newOAuthState();
        oauthState = req.state;
        boolean success = api.sendReq(req);
        if (!success) Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
