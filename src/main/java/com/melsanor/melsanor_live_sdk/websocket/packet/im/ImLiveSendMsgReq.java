/*
 * Outgoing chat message request: the command goes to ImLiveBaseRequest, and data carries liveId,
 * msgType, msgData and the sender's userToken. msgData is a single string, so any structured body,
 * like the key=value form in the sample above, must be encoded by the caller.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseRequest;

/**
 * 发送消息data
 */
public class ImLiveSendMsgReq extends ImLiveBaseRequest {
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * msgType : 0
     * msgData : msg=ppp&identityId=&headUrl=...
     * userToken : xxxxxxxxxxxxxxxxxxxxx
     */

    private DataBean data;

    /**
     * data is stored as given, so fill it completely before building the request.
     */
    public ImLiveSendMsgReq(int cmd, DataBean data) {
        super(cmd);
        this.data = data;
    }

    /**
     * Only the implicit no-argument constructor exists, so set every field through its setter
     * before passing the bean in. liveId has a setter but no getter.
     */
    public static class DataBean {
        private long liveId;
        private int msgType;
        private String msgData;
        private String userToken;

        public String getMsgData() {
            return msgData;
        }

        public int getMsgType() {
            return msgType;
        }

        public String getUserToken() {
            return userToken;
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

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }
    }
}
