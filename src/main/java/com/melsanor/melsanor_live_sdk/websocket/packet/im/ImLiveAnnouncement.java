/*
 * Holds an announcement pushed to a live room. The base response carries the common fields, and
 * data holds the text with liveId, the sender's name, portrait, identity and token, and a message
 * timestamp.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

/**
 * 直播间公告推送接收
 */
public class ImLiveAnnouncement extends ImLiveBaseResponse {

    /**
     * liveId : 200001
     * announce : 公告内容
     * name : 示例老师
     * portrait : https://img.example/portrait.jpg
     * userIdentity : 0
     * userToken : xxxxxxxxxxxxxxxxxxxxx
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean has getters only, with no setters or constructor, so its fields stay at their
     * defaults (0 or null) unless they are filled reflectively.
     */
    public static class DataBean {
        private long liveId;
        private String announce;

        public String getAnnounce() {
            return announce;
        }

        public long getLiveId() {
            return liveId;
        }

        public long getMsgTimestamp() {
            return msgTimestamp;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the portrait field; callers must use the method name as spelled, getProtrait.
         */
        public String getProtrait() {
            return portrait;
        }

        public int getUserIdentity() {
            return userIdentity;
        }

        public String getUserToken() {
            return userToken;
        }

        /**
         * msgTimestamp is readable through getMsgTimestamp but is not among the sample keys above.
         */
        private long msgTimestamp;
        private String name;
        private String portrait;
        private int userIdentity;
        private String userToken;
    }
}
