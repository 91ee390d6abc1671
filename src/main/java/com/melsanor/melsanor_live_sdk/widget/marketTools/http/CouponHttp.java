/*
 * Posts a JSON body of token, commodity id and user id to one of two paths on the live host, and
 * parses the reply into the type the caller asks for. Both public calls go through post, so they
 * send the same body shape and share one OkHttpClient.
 */
package com.melsanor.melsanor_live_sdk.widget.marketTools.http;

import com.google.gson.JsonObject;
import com.melsanor.melsanor_live_sdk.utils.JsonParser;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.widget.marketTools.http.entity.BaseCouponResponse;
import com.melsanor.melsanor_live_sdk.widget.marketTools.http.entity.CouponStatusRes;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The live host's coupon calls, made on the caller's thread: claiming a coupon and asking whether
 * the user holds it.
 */
public class CouponHttp {
    /**
     * One client per CouponHttp, reused by both calls so they share its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    public BaseCouponResponse obtainCoupon(String token, long commodityId, String userId) throws IOException {
        // The id goes out as a JSON string, so 42 is sent as "42", the same shape that
        // getCouponStatus sends.
        return post("/liveapi/coupon/obtain", token, String.valueOf(commodityId), userId, BaseCouponResponse.class);
    }

    public CouponStatusRes getCouponStatus(String token, String commodityId, String userId) throws IOException {
        return post("/liveapi/coupon/status", token, commodityId, userId, CouponStatusRes.class);
    }

    private <T> T post(String path, String token, String commodityId, String userId, Class<T> type) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("commodityId", commodityId);
        body.addProperty("userId", userId);
        Request request = new Request.Builder().url(LiveNetEnv.getLiveHttpHost() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        // execute() blocks until the reply arrives and throws IOException on a network failure, so
        // callers must be off the main thread. The try block closes the response either way, and a
        // null body gives a null result.
        try (Response response = client.newCall(request).execute()) {
            return response.body() == null ? null : JsonParser.parseJsonObject(response.body().string(), type);
        }
    }
}
