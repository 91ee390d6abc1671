/*
 * A callback for the token request that turns the network reply into a dispatcher result. A
 * retcode other than 1, or a reply without access_token, is sent as a failure. Otherwise the phone
 * number, if given, is added to the reply JSON, and the whole object is sent as a success.
 */
package com.unicom.xiaowo.login.result;

import android.text.TextUtils;

import com.unicom.xiaowo.login.UniAuthHelper;
import com.unicom.xiaowo.login.network.RequestCallback;

import org.json.JSONObject;

public final class TokenResponseHandler implements RequestCallback {

    private String mobile;

    public TokenResponseHandler(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public final void onResponse(int retcode, String result) {
        if (retcode != 1) {
            { ResultDispatcher.getInstance().sendErrorMessage("网络请求失败"); }
        } else {
            try {
                final JSONObject jo = new JSONObject(result);
                // optString returns an empty string for a missing key, so the isEmpty check below
                // covers both a missing and an empty token.
                String accessToken = jo.optString("access_token");
                // The failure message is the raw response body.
                if (TextUtils.isEmpty(accessToken)) {
                    { ResultDispatcher.getInstance().sendErrorMessage(result); }
                } else {
                    if (!TextUtils.isEmpty(mobile)) {
                        // When present, this overwrites any "mobile" key the server sent.
                        jo.put("mobile", mobile);
                    }
                    { ResultDispatcher.getInstance().sendSuccess("登录成功", jo.toString()); }
                }
            } catch (Exception e) {
                // A body that isn't JSON lands here and is reported with a generic parse-error
                // message.
                UniAuthHelper.error("requestToken result error!", e);
                { ResultDispatcher.getInstance().sendErrorMessage("数据解析异常"); }
            }
        }
    }
}
