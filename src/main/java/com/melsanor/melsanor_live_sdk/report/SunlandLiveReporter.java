/*
 * Sends playback diagnostics as JSON POST requests to the report host from LiveNetEnv. Session
 * data lives in static fields set by initBasicInfo and updatePageInfo. Each RecordEntity reads
 * those fields when it is built, so those calls must come before report() for their values to
 * appear. Every report() overload builds a RecordEntity, and the load-time overloads first drop
 * out-of-range times. request() then checks the app state before enqueuing an asynchronous OkHttp
 * call whose outcome is only logged or closed.
 */
package com.melsanor.melsanor_live_sdk.report;

import com.melsanor.melsanor_live_sdk.report.entity.RecordEntity;
import com.melsanor.melsanor_live_sdk.utils.JsonParser;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.utils.LogUtil;
import com.blankj.utilcode.util.AppUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 日志上报功能
 */
public class SunlandLiveReporter {

    private final static String TAG = SunlandLiveReporter.class.getSimpleName();
    private OkHttpClient mOkHttpClient;

    public final static String sdkVersion = "1.7.5";
    public static String appVersion;

    /**
     * When true during a live session, request() sends nothing; release() resets it to false.
     */
    public static boolean isEndLive = false;
    private static boolean isLive;
    public static long roomId;
    public static String uid;


    public static int courseId;
    public static int pageId;

    public SunlandLiveReporter() {
        if (mOkHttpClient == null)
            mOkHttpClient = new OkHttpClient();
    }

    private static final long MAX_LOAD_TIME_THRESHOLD = 2 * 60 * 1000;

    /**
     * True means discard: zero, negative and anything above 120000 ms, such as 150000, are
     * rejected, while 5000 passes.
     */
    private boolean checkUnusualLoadTime(long loadTime) {
        if (loadTime <= 0 || loadTime > MAX_LOAD_TIME_THRESHOLD) {
            return true;
        }
        return false;
    }

    private RecordEntity getRecordEntity(int msgType, String uri, long loadTime, String failMsg, int load_speed) {
        // biz is 1 when the session is not live and 0 when it is.
        return new RecordEntity(msgType, uri, loadTime, failMsg, !isLive ? 1 : 0, load_speed);
    }

    private RecordEntity getRecordEntity(int msgType, String failMsg) {
        return new RecordEntity(msgType, "", 0L, failMsg, !isLive? 1:0, 0);
    }

    public static void initBasicInfo(long roomId, int uid, boolean isLiveCourse) {
        SunlandLiveReporter.roomId = roomId;
        SunlandLiveReporter.uid = String.valueOf(uid);
        SunlandLiveReporter.isLive = isLiveCourse;
    }

    /**
     * uid and isLive are not reset here, so they keep their values until initBasicInfo runs again.
     */
    public static void release() {
        isEndLive = false;
        roomId = 0;
        courseId = 0;
        pageId = 0;
    }

    private void request(RecordEntity recordEntity) {
        // Reports made while the app is in the background are dropped, not queued for later.
        if (!AppUtils.isAppForeground()) {
            return;
        }

        if (isLive && isEndLive) {
            return;
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonParser.toJson(recordEntity));
        final Request request = new Request.Builder()
                .url(LiveNetEnv.getReportHttpHost() + "/stream/report")
                .post(body)
                .build();

        if (mOkHttpClient != null) {
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.eTag(TAG, e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Closing the response releases its connection; the body is never read.
                    response.close();
                }
            });
        }
    }

    public static void updatePageInfo(int courseId, int pageId) {
        SunlandLiveReporter.courseId = courseId;
        SunlandLiveReporter.pageId = pageId;
    }

    /**
     * This overload skips the load-time check, so reports without a duration still go out with
     * loadTime 0.
     */
    public void report(int msgType, String failMsg) {
        request(getRecordEntity(msgType, failMsg));
    }

    public void report(int msgType, String uri, long loadTime, String failMsg, int load_speed) {
        if (checkUnusualLoadTime(loadTime)) {
            return;
        }
        request(getRecordEntity(msgType, uri, loadTime, failMsg, load_speed));
    }

    public void report(int msgType, String uri, long loadTime, String failMsg, int load_speed, int netSpeed) {
        if (checkUnusualLoadTime(loadTime)) {
            return;
        }
        RecordEntity recordEntity = getRecordEntity(msgType, uri, loadTime, failMsg, load_speed);
        // Only this overload fills net_speed; the others leave it at 0.
        recordEntity.setNet_speed(netSpeed);
        request(recordEntity);
    }
}
