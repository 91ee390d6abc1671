package com.melsanor.user.repository;

/**
 * The newest app version, as the version endpoint reports it.
 */
public class VersionInfo {

    /**
     * Compared with the installed version code. Only a greater value means an update.
     */
    private int versionCode;
    private String versionName;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
