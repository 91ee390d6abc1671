/*
 * Resolves base URLs for the live, video, report and IM services from a process-wide Env setting
 * that defaults to RELEASE. DEBUG and QA use fixed hosts. The RELEASE hosts are static fields that
 * setHost can replace at runtime. Each getter builds its URL on every call, so a change to env or
 * to a host shows up on the next call.
 */
package com.melsanor.melsanor_live_sdk.utils;

import com.melsanor.melsanor_live_sdk.utils.blankjUtils.StringUtils;

public class LiveNetEnv {

    public enum Env {
        DEBUG, QA, RELEASE
    }

    private static Env env = Env.RELEASE;

    /**
     * Only these four release hosts can change; the DEBUG and QA constants below stay fixed.
     */
    private static String LIVE_HOST = "live.vendor.example";
    private static String VIDEO_HOST = "video.vendor.example";
    private static String REPORT_HOST = "caton-report-live.vendor.example";
    private static String IM_HOST = "liveim.vendor.example";


    private static final String LIVE_HOST_DEBUG = "dev-live.devhost.example";
    private static final String IM_HOST_DEBUG = "test-liveim.vendor.example";
    private static final String VIDEO_HOST_DEBUG = "dev-video.devhost.example";

    private static final String LIVE_HOST_QA = "test-live.vendor.example";
    private static final String VIDEO_HOST_QA = "test-video.vendor.example";


    private static final String IM_AVATAR_HOST = "http://static.vendor.example";

    private static final String WS_LIVE_PROTOCOL = "wss:";

    public static String getLiveWsProtocol() {
        return WS_LIVE_PROTOCOL;
    }


    public static String getLiveHttpHost() {
        if (env == Env.DEBUG) {
            return "http://" + LIVE_HOST_DEBUG;
        } else if (env == Env.QA) {
            return "http://" + LIVE_HOST_QA;
        } else {
            return "http://" + LIVE_HOST;
        }
    }

    /**
     * In DEBUG and QA, reports go to the live host itself; only RELEASE uses the separate report
     * host.
     */
    public static String getReportHttpHost() {
        if (env == Env.DEBUG) {
            return "http://" + LIVE_HOST_DEBUG;
        } else if (env == Env.QA) {
            return "http://" + LIVE_HOST_QA;
        } else {
            return "http://" + REPORT_HOST;
        }
    }

    public static String getVideoHttpHost() {
        if (env == Env.DEBUG) {
            return "http://" + VIDEO_HOST_DEBUG;
        } else if (env == Env.QA) {
            return "http://" + VIDEO_HOST_QA;
        } else {
            return "http://" + VIDEO_HOST;
        }
    }

    public static String getImHttpHost() {
        // DEBUG and QA share one IM host, and IM URLs use https, unlike the http getters above.
        if (env == Env.DEBUG || env == Env.QA) {
            return "https://" + IM_HOST_DEBUG;
        } else {
            return "https://" + IM_HOST;
        }

    }


    public static String getImWsHost() {
        if (env == Env.DEBUG || env == Env.QA) {
            return "wss://" + IM_HOST_DEBUG;
        } else {
            return "wss://" + IM_HOST;
        }

    }


    public static String getPlatformLiveWsHost() {
        String host;
        if (env == Env.DEBUG) {
            host = LIVE_HOST_DEBUG;
        } else if (env == Env.QA) {
            host = LIVE_HOST_QA;
        } else {
            host = LIVE_HOST;
        }
        return "wss://" + host + "/gate";
    }

    public static String getImAvatarHost() {
        return IM_AVATAR_HOST;
    }

    public static void setEnvironment(Env env) {
        LiveNetEnv.env = env;
    }


    public static void setHost(String live_host, String video_host, String qa_host) {
        if (!StringUtils.isTrimEmpty(live_host)) {
            LIVE_HOST = live_host;
            REPORT_HOST = live_host;
        }
        if (!StringUtils.isTrimEmpty(video_host)) {
            VIDEO_HOST = video_host;
        }
        if (!StringUtils.isTrimEmpty(qa_host)) {
            IM_HOST = qa_host;
        }
    }
}
