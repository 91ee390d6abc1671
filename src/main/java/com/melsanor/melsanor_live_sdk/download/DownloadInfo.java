/*
 * Mutable record of one download: its target directory and name, source uri, bytes finished
 * against total length, whether range requests are accepted, and a progress value. Callers fill
 * and read it through plain getters and setters.
 */
package com.melsanor.melsanor_live_sdk.download;

import java.io.File;

/**
 * 下载文件信息
 */

public class DownloadInfo {

    private File dir; // 下载存放路径
    private String name; // 下载名称
    private long finished; // 已下载
    private long length; // 长度
    private boolean acceptRanges; // 断点续传
    private String uri; // uri
    private int status; // 下载状态
    /**
     * Stored as given; nothing here derives it from finished and length.
     */
    private int progress; // 下载进度

    public DownloadInfo() {
    }

    public File getDir() {
        return dir;
    }

    public long getFinished() {
        return finished;
    }

    public long getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public int getProgress() {
        return progress;
    }

    public String getUri() {
        return uri;
    }

    public boolean isAcceptRanges() {
        return acceptRanges;
    }

    public void setAcceptRanges(boolean acceptRanges) {
        this.acceptRanges = acceptRanges;
    }

    public void setDir(File dir) {
        this.dir = dir;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Leaves finished, length and progress at 0 and acceptRanges false until their setters are
     * called.
     */
    public DownloadInfo(String name, String uri, File dir) {
        this.name = name;
        this.uri = uri;
        this.dir = dir;
    }
}
