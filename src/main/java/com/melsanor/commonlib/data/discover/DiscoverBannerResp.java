/*
 * One entry of the discover banner list, holding an activity's id, name, picture URL and load URL;
 * DiscoverRepository caches a list of these after a code-1 response.
 */
package com.melsanor.commonlib.data.discover;

/**
 * Description : 发现，广告实体类
 */
public class DiscoverBannerResp {

    private int activityId;
    private String activityName;
    private String activityPicUrl; //活动图片Url
    private String activityLoadUrl;

    /**
     * The constructor and setters store values without checks, so any string may be null and the
     * id may be 0.
     */
    public DiscoverBannerResp(int activityId, String activityName, String activityPicUrl, String
            activityLoadUrl) {
        this.activityId = activityId;
        this.activityName = activityName;
        this.activityPicUrl = activityPicUrl;
        this.activityLoadUrl = activityLoadUrl;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getActivityLoadUrl() {
        return activityLoadUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityPicUrl() {
        return activityPicUrl;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityLoadUrl(String activityLoadUrl) {
        this.activityLoadUrl = activityLoadUrl;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityPicUrl(String activityPicUrl) {
        this.activityPicUrl = activityPicUrl;
    }

    /**
     * For logging: string fields are printed in quotes, and null fields print as null.
     */
    @Override
    public String toString() {
        return "DiscoverBannerResp{" +
                "activityId=" + activityId +
                ", activityName='" + activityName + '\'' +
                ", activityPicUrl='" + activityPicUrl + '\'' +
                ", activityLoadUrl='" + activityLoadUrl + '\'' +
                '}';
    }
}
