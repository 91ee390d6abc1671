/*
 * Filters log calls by a static level before passing them to the LogUtils library, whose shared
 * config is set once when the class loads. DEFAULT lets both debug and error output through. DEBUG
 * allows only debug output and ERROR only errors. SILENT, or any other value, blocks both.
 */
package com.melsanor.melsanor_live_sdk.utils;

import com.blankj.utilcode.util.LogUtils;

/**
 * LogUtil <br>
 */
public class LogUtil {
    public static final int DEFAULT = 0;
    public static final int DEBUG = 1;
    public static final int ERROR = 2;
    public static final int SILENT = 3;

    /**
     * Starts at DEFAULT, so all output is on until setLogLevel changes it.
     */
    public static int level = 0;

    static {
        LogUtils.Config config = LogUtils.getConfig();
        // Runs once on class load and applies to every later LogUtils call in the process.
        config.setLogHeadSwitch(true).setBorderSwitch(true).setSingleTagSwitch(false).setStackOffset(1);
    }


    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }

    public static void setGlobalTag(String globalTag) {
        LogUtils.getConfig().setGlobalTag(globalTag);
    }

    public static void json(String json) {

        if (isDebugAllowed()) {
            LogUtils.json(json);
        }
    }

    public static void d(Object... contents) {

        if (isDebugAllowed()) {
            LogUtils.d(contents);
        }
    }

    public static void e(Object... contents) {

        if (isErrorAllowed()) {
            LogUtils.e(contents);
        }
    }


    public static void dTag(String tag, Object... contents) {

        if (isDebugAllowed()) {
            LogUtils.d(contents);
        }
    }

    public static void eTag(String tag, Object... contents) {

        if (isErrorAllowed()) {
            LogUtils.eTag(tag, contents);
        }
    }

    private static boolean isDebugAllowed() {
        return level == DEBUG || level == DEFAULT;
    }

    private static boolean isErrorAllowed() {
        return level == ERROR || level == DEFAULT;
    }
}
