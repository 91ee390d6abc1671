/*
 * Holds one diagnostic report that Gson turns into the request body, with each JSON key taken from
 * its SerializedName. Field initializers copy the reporter's static session values when the entity
 * is built, so later changes to those statics do not reach an existing entity. The constructor
 * then stores the caller's values and samples device model, OS version, carrier and network type
 * at that moment.
 */
package com.melsanor.melsanor_live_sdk.report.entity;

import com.melsanor.melsanor_live_sdk.report.SunlandLiveReporter;
import com.melsanor.melsanor_live_sdk.utils.SunlandLiveUtil;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;

import com.google.gson.annotations.SerializedName;

public class RecordEntity {
    public RecordEntity(int msgType, String uri, long loadTime, String failMsg, int biz, int load_speed) {
        this.msgType = msgType;
        this.uri = uri;
        // Derived from the uri; the two-argument report path passes an empty uri here.
        this.uri_ip = SunlandLiveUtil.getIPByUrl(uri);
        this.loadTime = loadTime;
        this.failMsg = failMsg;
        this.biz = biz;
        this.load_speed = load_speed;
        this.net_env = getNetworkType();
        // Manufacturer and model joined by one space.
        this.devc_type = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
        this.os_env = "Android " + DeviceUtils.getSDKVersionName();
        this.ISP = NetworkUtils.getNetworkOperatorName();
    }

    /**
     * Always 1 for entities built by this class.
     */
    @SerializedName("appType")
    private int appType = 1;
    /**
     * If appVersion was never set, Java string concatenation writes it as the text "null" before
     * the separator.
     */
    @SerializedName("appVersion")
    private String appVersion = SunlandLiveReporter.appVersion + " | " + SunlandLiveReporter.sdkVersion;
    @SerializedName("rid")
    private long rid = SunlandLiveReporter.roomId;
    @SerializedName("uid")
    private String uid = SunlandLiveReporter.uid;
    @SerializedName("courseId")
    private int courseId = SunlandLiveReporter.courseId;
    @SerializedName("pageId")
    private int pageId = SunlandLiveReporter.pageId;

    /**
     * 日志类型
     */
    @SerializedName("msgType")
    private int msgType;

    /**
     * 请求地址
     */
    @SerializedName("uri")
    private String uri;

    @SerializedName("uri_ip")
    private String uri_ip;

    /**
     * 请求耗时
     */
    @SerializedName("loadTime")
    private long loadTime;

    /**
     * 失败原因
     */
    @SerializedName("failMsg")
    private String failMsg;

    /**
     * 业务类型 0 直播 1 录播
     */
    @SerializedName("biz")
    private int biz;

    /**
     * 请求下载速度
     */
    @SerializedName("load_speed")
    private int load_speed;

    /**
     * 网络类型  0 其他 1 4G 2 WiFi 3 3G
     */
    @SerializedName("net_env")
    private int net_env;

    /**
     * 设备类型 品牌 + 机型
     */
    @SerializedName("devc_type")
    private String devc_type;

    /**
     * 系统环境
     */
    @SerializedName("os_env")
    private String os_env;

    /**
     * 网络运营商
     */
    @SerializedName("ISP")
    private String ISP;

    /**
     * Set only through setNet_speed; otherwise it is serialized as 0.
     */
    @SerializedName("net_speed")
    private int net_speed;

    public void setNet_speed(int net_speed) {
        this.net_speed = net_speed;
    }

    /**
     * Any type other than 4G, WiFi or 3G, such as 2G or no network, maps to 0.
     */
    private int getNetworkType() {
        NetworkUtils.NetworkType netType = NetworkUtils.getNetworkType();
        int type = 0;
        if (netType == NetworkUtils.NetworkType.NETWORK_4G)
            type = 1;
        else if (netType == NetworkUtils.NetworkType.NETWORK_WIFI)
            type = 2;
        else if (netType == NetworkUtils.NetworkType.NETWORK_3G)
            type = 3;

        return type;
    }
}
