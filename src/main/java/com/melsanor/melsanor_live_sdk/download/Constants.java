/*
 * Shared HTTP settings for the download module: the GET method name, connect and read timeouts of
 * 4000, and a debug switch.
 */
package com.melsanor.melsanor_live_sdk.download;

/**
 * 常量
 */

public class Constants {

    public static final class HTTP {

        public static final String GET = "GET";

        public static final int CONNECT_TIME_OUT = 4000;

        public static final int READ_TIME_OUT = 4000;
    }

    public static final class CONFIG {
        public static final boolean DEBUG = false;
    }
}
