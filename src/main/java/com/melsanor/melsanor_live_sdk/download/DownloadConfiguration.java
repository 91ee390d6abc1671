package com.melsanor.melsanor_live_sdk.download;

/**
 * 下载器配置
 */

public class DownloadConfiguration {


    /**
     * These are the defaults when no setter is called: up to 3 tasks, 1 thread each.
     */
    public static final int DEFAULT_MAX_THREAD_NUMBER = 3;
    public static final int DEFAULT_THREAD_NUMBER = 1;

    /**
     * Both setters store any value as given. Zero or negative counts are not rejected here.
     */
    private int maxThreadNum = DEFAULT_MAX_THREAD_NUMBER; // 最大任务数

    private int threadNum = DEFAULT_THREAD_NUMBER; // 线程数

    /**
     * 最大任务数
     * @return 任务数
     */
    public int getMaxThreadNum() {
        return maxThreadNum;
    }

    /**
     * 线程数
     * @return 线程数
     */
    public int getThreadNum() {
        return threadNum;
    }

    /**
     * 最大任务数 默认3
     * @param maxThreadNum 任务数
     */
    public void setMaxThreadNum(int maxThreadNum) {
        this.maxThreadNum = maxThreadNum;
    }

    /**
     * 线程数
     * @param threadNum 线程数
     */
    public void setThreadNum(int threadNum) {
        this.threadNum = threadNum;
    }
}
