/*
 * Models the reply to a room login. data carries the logged-in user's token, name, portrait,
 * identity and level, the room's liveId and number, the single-user and room-wide mute flags, the
 * announcement text, and a list of earlier messages. liveId, userLevel, forbiddenStatusSingle and
 * roomAnnounce have getters but no setters, so they keep their defaults (0 or null) unless filled
 * reflectively. The other DataBean fields can also be changed through setters.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

import java.util.List;

public class ImLiveLoginRes extends ImLiveBaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * userToken : userToken
     * liveId : 1234
     * name : name
     * portrait : portrait
     * userIdentity : 1
     * number : 10
     * forbiddenStatus : 0:允许聊天，1禁止聊天
     * messageData : [{"msgType":5,"msgData":"","fromUserToken":"userToken1","name":"name","portrait":"portrait","recordId":"获取聊天记录的标志-互动区不需要，回顾区需要"}]
     */

    public static class DataBean {
        private String userToken;
        private long liveId;
        private String name;
        private String portrait;
        private int userIdentity;
        private int number;
        /**
         * userLevel has no setter; getUserLevel returns 0 when the value was never filled.
         */
        private int userLevel;
        //单用户禁言状态（0：允许聊天，1：禁止聊天）
        private int forbiddenStatusSingle;
        // 全体禁言状态（0：允许聊天，1：禁止聊天）
        private int forbiddenStatus;

        // 公告信息
        private String roomAnnounce;

        /**
         * This stays null when never set, and getMessageData returns it as it is, so callers must
         * handle null as well as an empty list.
         */
        private List<MessageDataBean> messageData;

        /**
         * This getter reports the room-wide flag and getForbiddenStatusSingle reports the flag for
         * this user alone. Both use 0 for allowed and 1 for forbidden, so a caller checking
         * whether this user may chat has to read both.
         */
        public int getForbiddenStatus() {
            return forbiddenStatus;
        }

        public int getForbiddenStatusSingle() {
            return forbiddenStatusSingle;
        }

        public long getLiveId() {
            return liveId;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes entries
         * changes this object.
         */
        public List<MessageDataBean> getMessageData() {
            return messageData;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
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

        public void setForbiddenStatus(int forbiddenStatus) {
            this.forbiddenStatus = forbiddenStatus;
        }

        public void setMessageData(List<MessageDataBean> messageData) {
            this.messageData = messageData;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        /**
         * roomAnnounce has no setter and is null when the reply carried no announcement.
         */
        public String getRoomAnnounce() {
            return roomAnnounce;
        }

        public void setUserIdentity(int userIdentity) {
            this.userIdentity = userIdentity;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        /**
         * One earlier chat message: msgType and msgData give its kind and body, while
         * fromUserToken, name, portrait and fromUserIdentity describe the sender.
         */
        public static class MessageDataBean {
            private int msgType;
            private String msgData;
            private String fromUserToken;
            private String name;
            private String portrait;
            /**
             * recordId is held as an int, so only numeric values fit it.
             */
            private int recordId;
            /**
             * fromUserIdentity and msgTimestamp have getters only; they read 0 unless filled
             * reflectively.
             */
            private int fromUserIdentity;
            private long msgTimestamp;

            public int getFromUserIdentity() {
                return fromUserIdentity;
            }

            public String getFromUserToken() {
                return fromUserToken;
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

            public void setFromUserToken(String fromUserToken) {
                this.fromUserToken = fromUserToken;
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
}
