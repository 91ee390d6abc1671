package com.melsanor.melsanor_live_sdk.offline.entity;

/**
 * A lesson's audio file: its URL and its size in bytes.
 */
public class AudioInfo {
    private String url;
    private long fileSize;

    /**
     * fileSize is in bytes, as given.
     */
    public AudioInfo(String url, long fileSize) {
        this.url = url;
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public long getFileSize() {
        return fileSize;
    }
}
