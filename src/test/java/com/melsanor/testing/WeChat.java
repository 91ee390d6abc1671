/*
 * Plays WeChat's side of an authorisation reply. It reads WeChatSupport's private oauthState when
 * called, builds a successful SendAuth response with the given code and that state, and packs it
 * into intent extras the way the WeChat SDK's message channel reads them. It then builds
 * WXEntryActivity with those extras, so the app handles the reply as it would one from WeChat.
 * Call it after the app has made its request, since the state is read at call time.
 */
package com.melsanor.testing;

import android.content.Intent;
import android.os.Bundle;

import com.melsanor.commonlib.wechat.WeChatSupport;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays WeChat: answers the app's authorisation request as WeChat's app does on a phone. */
public final class WeChat {

    private WeChat() {
    }

    /** WeChat opens the app's WXEntryActivity with a successful SendAuth response carrying the code. */
    public static void authorise(String code) throws ReflectiveOperationException {
        // The field is private, so it is read through reflection.
        Field state = WeChatSupport.class.getDeclaredField("oauthState");
        state.setAccessible(true);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = (String) state.get(WeChatSupport.get()); // WeChat echoes the request's state
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + "YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x27000D00;
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", sdkVersion);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        // The checksum is computed over the same content string, SDK version and package that the
        // extras carry, so a change to any of those three values must also be passed here.
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.melsanor.sophon.hr.wxapi.WXEntryActivity").putExtras(extras);
        // setup() runs create, start and resume at once, so the response has been handed to the
        // activity by the time authorise returns.
        Robolectric.buildActivity(com.melsanor.sophon.hr.wxapi.WXEntryActivity.class, intent).setup();
    }
}
