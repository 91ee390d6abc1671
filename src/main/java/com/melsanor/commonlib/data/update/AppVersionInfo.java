package com.melsanor.commonlib.data.update;

import com.melsanor.commonlib.update.model.DownloadInfo;

/**
 * The newest app version that the update check reports.
 */
public class AppVersionInfo {

    private String versionId;
    private int versionCode;
    private String title;
    /** Update notes, one per line, separated by ";;". */
    private String content;
    private String downloadUrl;
    private long fileSize;
    /** 1: the user must update; the update screen can't be closed. */
    private int forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * The update screen's view of this version: it shows md5 as the title and fileName as the
     * notes, reports appName as the versionId, and treats status 2 as a forced update.
     */
    public DownloadInfo toDownloadInfo(String filePath) {
        // Any forceUpdate other than 1, including 0 or a missing field, gives status 0.
        return new DownloadInfo()
                .setUrl(downloadUrl)
                .setVersionCode(versionCode)
                .setFilePath(filePath)
                .setMd5(title)
                .setFileName(content)
                .setAppName(versionId)
                .setFileSize(fileSize)
                .setStatus(forceUpdate == 1 ? 2 : 0);
    }
}
