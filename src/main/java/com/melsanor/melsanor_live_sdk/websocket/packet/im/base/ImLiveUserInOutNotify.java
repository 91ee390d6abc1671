/*
 * Notifies that a user entered or left a live room, adding a DataBean payload to the inherited cmd
 * and result header. The payload can be replaced through setData, but its own fields only have
 * getters, so they are filled by deserialization. getData returns null when the message carried no
 * data.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im.base;

import com.google.gson.annotations.SerializedName;

public class ImLiveUserInOutNotify extends ImLiveBaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Gson reads this field from the JSON key "cuserToken", so renaming the Java field does
         * not change the wire key, but editing the annotation does.
         */
        @SerializedName("cuserToken")
        private String userId;
        private String cname;
        private String cportrait;
        private int cuserIdentity;
        private int userLevel;
        private int number;
        private int status;
        /**
         * liveId has no getter, so nothing outside the class reads it.
         */
        private long liveId;

        public String getCname() {
            return cname;
        }

        public String getCportrait() {
            return cportrait;
        }

        public int getCuserIdentity() {
            return cuserIdentity;
        }

        public int getNumber() {
            return number;
        }

        public int getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserLevel() {
            return userLevel;
        }
    }
}
