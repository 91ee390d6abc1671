/*
 * Receives callbacks from the WeChat SDK in an activity with no layout of its own. Each incoming
 * intent goes to the shared WeChatSupport wrapper, with this activity as the event handler, so
 * answers are expected to arrive in onReq and onResp. Every handled request or response closes the
 * activity. A successful login authorization is passed on to the rest of the app as a broadcast
 * carrying the auth code, and a mini-program launch response is read but not passed on.
 */
package com.melsanor.sophon.postgraduate.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melsanor.commonlib.wechat.WeChatSupport;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.AppLogger;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        WeChatSupport.get().handleIntent(intent, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent() pointing at the latest launch rather than the
        // one that first created this activity.
        setIntent(intent);
        WeChatSupport.get().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        AppLogger.log(TAG, "onReq(),  getType()=" + baseReq.getType());
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        AppLogger.log(TAG, "onResp(),  getType()=" + baseResp.getType());
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The type check on the previous line is what makes this cast match the actual
            // response class.
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            AppLogger.log(TAG, "authResp.errCode=" + authResp.errCode);
            if (authResp.errCode == 0) { // 成功
                String code = authResp.code;
                // 发出广播
                Intent intent = new Intent("action.we.chat.oauth");
                // Limiting the broadcast to this app's package means only receivers inside the app
                // get the auth code. A receiver registered for "action.we.chat.oauth" reads it
                // from the "key_code" extra.
                intent.setPackage(getPackageName());
                intent.putExtra("key_code", code);
                sendBroadcast(intent);
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extMsg = launchMiniProgramResp.extMsg; // 对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
        }
        // Every branch falls through to here, so a failed, cancelled or unrecognised response also
        // closes the screen.
        finish();
    }

}
