/*
 * Pushed chat message: data holds the message type and body, the sender's name, portrait,
 * identity, level and token, the room, a timestamp and recordId. The key fromUserToken is mapped
 * onto the field userId, so getUserId returns the sender's token string. userIdentity, userId,
 * msgTimestamp and userLevel have getters only and keep their defaults unless filled reflectively.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 推送消息data
 */
public class ImLiveReceiveMsgNotify extends ImLiveBaseResponse {

    /**
     * msgType : 1
     * msgData : {"文本消息":""}
     * fromUserToken : 835458
     * name : name
     * portrait : https://img.example/portrait.jpg
     * userIdentity : 1
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * msgType is an int here, whereas ImLiveSendMsgRes types msgType as a String.
         */
        private int userIdentity;
        private int msgType;
        private String msgData;
        private String name;
        private String portrait;
        private int recordId; // 获取聊天记录的标志-互动区不需要，回顾区需要
        /**
         * Gson reads and writes this field under the key fromUserToken. The Java field can be
         * renamed freely, but changing the annotation value breaks the mapping.
         */
        @SerializedName("fromUserToken")
        private String userId;
        private long msgTimestamp;
        private long liveId;
        private int userLevel;

        public long getLiveId() {
            return liveId;
        }

        public String getMsgData() {
            return msgData;
        }

        public long getMsgTimestamp() {
            return msgTimestamp;
        }

        public int getMsgType() {
            return msgType;
        }

        public String getName() {
            return name;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getRecordId() {
            return recordId;
        }

        /**
         * Returns the token that arrived under fromUserToken; it is null when that key was absent.
         */
        public String getUserId() {
            return userId;
        }

        public int getUserIdentity() {
            return userIdentity;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setLiveId(long liveId) {
            this.liveId = liveId;
        }

        public void setMsgData(String msgData) {
            this.msgData = msgData;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }
    }
}
