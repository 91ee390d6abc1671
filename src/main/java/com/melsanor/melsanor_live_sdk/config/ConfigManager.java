/*
 * Fetches timeout settings from the live server and saves them locally through SLConfig.
 * syncConfig serializes a ConfigRequest to JSON and POSTs it to the getConfig path on the host
 * from LiveNetEnv. It returns at once; OkHttp runs the callback on a background thread. There the
 * body is parsed into a ConfigResponse and each positive timeout is persisted. Network failures
 * and parse errors are only logged, so the stored or default values stay in effect.
 */
package com.melsanor.melsanor_live_sdk.config;

import com.melsanor.melsanor_live_sdk.config.entity.ConfigRequest;
import com.melsanor.melsanor_live_sdk.config.entity.ConfigResponse;
import com.melsanor.melsanor_live_sdk.utils.JsonParser;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.utils.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ConfigManager {

    private static final String TAG = ConfigManager.class.getSimpleName();
    /**
     * Eagerly created singleton; the class keeps no other state, so each syncConfig call is
     * independent.
     */
    private static ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public void syncConfig(){

        // The platform and SDK version sent to the server are fixed literals.
        ConfigRequest request = new ConfigRequest("android", "1.7.5");

        String requestJson = JsonParser.toJson(request);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);

        Request.Builder builder = new Request.Builder();
        builder.url(LiveNetEnv.getLiveHttpHost() + "/liveapi/cfg/getConfig");
        builder.post(requestBody);
        Request httpRequest = builder.build();

        // A new OkHttpClient is built on every sync call.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e(TAG,e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reads the whole body as a string; if parsing yields no object, the getter
                    // calls below throw and the catch block logs the error.
                    String rspJson = response.body().string();
                    ConfigResponse configResponse = JsonParser.parseJsonObject(rspJson, ConfigResponse.class);
                    // Only positive values are stored, so an error response or one lacking a
                    // field leaves the previously saved or default timeout in effect.
                    if (response.isSuccessful() && configResponse.getPullStreamTimeout() > 0) {
                        SLConfig.savePullStreamTimeout(configResponse.getPullStreamTimeout());
                    }
                    if (response.isSuccessful() && configResponse.getPullPictureTimeout() > 0) {
                        SLConfig.savePullPictureTimeout(configResponse.getPullPictureTimeout());
                    }
                    // Logs the raw JSON even when the HTTP status was not successful.
                    LogUtil.json(TAG + ":" + rspJson);
                } catch (Exception e) {
                    LogUtil.e(TAG,e);
                }

            }
        });

    }
}
