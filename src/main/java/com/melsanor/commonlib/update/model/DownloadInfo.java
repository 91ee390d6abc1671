/*
 * Holds the details of one update download (URL, version code, local path, MD5 text, file name,
 * status, size and app name) and passes them between Android components as a Parcelable. Setters
 * change the instance in place. The Parcel constructor reads the fields back in the same order
 * that writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.melsanor.commonlib.update.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadInfo implements Parcelable {
    public String url;

    public int versionCode;

    public String filePath;

    public String md5;

    public String fileName;

    public int status;

    public long fileSize;

    public String appName;

    public String getUrl() {
        return url;
    }

    public String getAppName() {
        return appName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getStatus() {
        return status;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMd5() {
        return md5;
    }

    // status 2 marks a finished download
    public boolean isFinished() {
        return status == 2;
    }

    /**
     * Each setter returns this so calls can be chained, e.g. new
     * DownloadInfo().setUrl(u).setStatus(2).setFileSize(1024).
     */
    public DownloadInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadInfo setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public DownloadInfo setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public DownloadInfo setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public DownloadInfo setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public DownloadInfo setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public DownloadInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public DownloadInfo setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadInfo() {

    }

    /**
     * Reads in exactly the order and types writeToParcel uses. Changing one side alone shifts
     * every later field, e.g. reading fileSize before status would mix up their bytes.
     */
    public DownloadInfo(Parcel in) {
        url = in.readString();
        versionCode = in.readInt();
        filePath = in.readString();
        md5 = in.readString();
        fileName = in.readString();
        status = in.readInt();
        fileSize = in.readLong();
        appName = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor, and both lists must cover the same
        // eight fields.
        dest.writeString(url);
        dest.writeInt(versionCode);
        dest.writeString(filePath);
        dest.writeString(md5);
        dest.writeString(fileName);
        dest.writeInt(status);
        dest.writeLong(fileSize);
        dest.writeString(appName);
    }

    /**
     * The Parcelable contract requires this; Android uses it to unmarshal single instances and
     * arrays from a Parcel.
     */
    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
