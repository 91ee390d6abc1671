/*
 * Reply to a sent message: data repeats the room, the message type and body, and the sender's
 * token, name and portrait, and adds msgTimestamp, userIdentity and userLevel. liveId,
 * msgTimestamp, userIdentity and userLevel have getters only and stay 0 unless set reflectively.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

/**
 * 发送消息回执data
 */
public class ImLiveSendMsgRes extends ImLiveBaseResponse {

    /**
     * liveId : 200001
     * msgType : group_msg
     * msgData : 消息内容
     * msgTimestamp : 1497580512
     * userToken : xxxxxxxxxxxxxxxxxxxxx
     * name : name
     * portrait : https://img.example/portrait.jpg
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private long liveId;
        /**
         * msgType is a String here (sample group_msg), while the request, notify and login
         * messages use an int, so callers must compare it as text.
         */
        private String msgType;
        private String msgData;
        private long msgTimestamp;
        private String userToken;
        /**
         * userIdentity and userLevel are not among the sample keys above, so they read 0 whenever
         * the reply leaves them out.
         */
        private int userIdentity;
        private int userLevel;
        private String name;
        private String portrait;

        public long getLiveId() {
            return liveId;
        }

        public String getMsgData() {
            return msgData;
        }

        public long getMsgTimestamp() {
            return msgTimestamp;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getName() {
            return name;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getUserIdentity() {
            return userIdentity;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setMsgData(String msgData) {
            this.msgData = msgData;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }
    }
}
