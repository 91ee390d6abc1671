/*
 * A plain mutable holder of update-check settings: the check URL, app type, platform, channel, the
 * automatic-check and Wi-Fi-only flags, and two classes. One class is the AppVersionInfo subtype
 * and the other is the Activity to open. Every field starts at its Java default (null, 0 or false)
 * until its setter is called, and the getters return the values as they were stored.
 */
package unnamed;

import android.app.Activity;

import com.melsanor.commonlib.data.update.AppVersionInfo;

/**
 * What SdkManager checks for updates: where, for which app and channel, and which screen offers
 * the update.
 */
public class UpdateConfig {

    private String url;
    private int appType;
    private int platform;
    private boolean autoCheck;
    private boolean wifiOnly;
    private String channel;
    /**
     * Bounded to AppVersionInfo subtypes, so only a version-info class can be stored here.
     */
    private Class<? extends AppVersionInfo> versionInfoClass;
    /**
     * Accepts any Activity subclass and stays null until set.
     */
    private Class<? extends Activity> updateActivity;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public boolean isAutoCheck() {
        return autoCheck;
    }

    public void setAutoCheck(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Class<? extends AppVersionInfo> getVersionInfoClass() {
        return versionInfoClass;
    }

    public void setVersionInfoClass(Class<? extends AppVersionInfo> versionInfoClass) {
        this.versionInfoClass = versionInfoClass;
    }

    public Class<? extends Activity> getUpdateActivity() {
        return updateActivity;
    }

    public void setUpdateActivity(Class<? extends Activity> updateActivity) {
        this.updateActivity = updateActivity;
    }
}
