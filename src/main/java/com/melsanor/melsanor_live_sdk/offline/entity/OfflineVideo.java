/*
 * Value holder for one offline download: URL, file name, file size and playback duration. All four
 * are set once in the constructor and read through getters, and there are no setters.
 */
package com.melsanor.melsanor_live_sdk.offline.entity;

/**
 * 离线下载类
 */
public class OfflineVideo {

    /**
     * 离线下载地址
     */
    private String url;

    /**
     * 离线文件名
     */
    private String fileName;

    /**
     * 该视频文件大小
     */
    private long fileSize;

    /**
     * 视频播放时长
     */
    private double duration;

    public OfflineVideo(String url, String fileName, long fileSize, double duration) {
        this.url = url;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.duration = duration;
    }

    public double getDuration() {
        return duration;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getUrl() {
        return url;
    }
}
