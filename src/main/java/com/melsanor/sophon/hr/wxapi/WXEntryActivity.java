/*
 * Handles WeChat Open SDK callbacks for this package. Each incoming intent goes to WeChatSupport
 * with this activity as the event handler, which routes results to onReq or onResp. Unlike the
 * other entry activities, logging goes through AppLogger.log. A successful login code is
 * rebroadcast inside the app as "action.we.chat.oauth" with extra "key_code", the broadcast that
 * FlutterBridgeActivity listens for.
 */
package com.melsanor.sophon.hr.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melsanor.commonlib.wechat.WeChatSupport;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.AppLogger;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // onCreate leaves finishing to the callbacks, each of which calls finish().
        WeChatSupport.get().handleIntent(intent, this);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeChatSupport.get().handleIntent(intent, this);
        finish();
    }


    @Override
    public void onReq(BaseReq req) {
        AppLogger.log("WXEntryActivity", "onReq(),  getType()=" + req.getType());
        finish();
    }


    @Override
    public void onResp(BaseResp resp) {
        AppLogger.log("WXEntryActivity", "onResp(),  getType()=" + resp.getType());
        // Type 1 is read as a login authorization response; the SendAuth.Resp cast relies on it.
        if (resp.getType() == 1) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;

            AppLogger.log("WXEntryActivity", "authResp.errCode=" + authResp.errCode);
            // Only a zero errCode passes the code on; anything else is logged and dropped.
            if (authResp.errCode == 0) {
                String code = authResp.code;
                AppLogger.log("WXEntryActivity", "authResp.code received");
                Intent intent = new Intent("action.we.chat.oauth");
                // Restricting the package means only this app's receivers get the code.
                intent.setPackage(getPackageName());
                intent.putExtra("key_code", code);
                sendBroadcast(intent);

            }

        }
        else if (resp.getType() == 19) {
            WXLaunchMiniProgram.Resp launchResp = (WXLaunchMiniProgram.Resp) resp;
            String extMsg = launchResp.extMsg;
        }
        finish();
    }

}
