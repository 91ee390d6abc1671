/*
 * Error notice with a description, a code and an operation value, all three set by the constructor
 * and exposed through getters only. ErrorType defines the values 0 to 2.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

// 错误通知（目前暂定不包括踢人的情况）

public class Error {
    public static class ErrorType {
        public static final int ET_BEGIN = 0;   // 此时错误有开始直播信息，但是房间未结束直播
        public static final int ET_KICK  = 1;   // 在某房间登录后，此时又在另一房间登录，感觉给原房间发送此通知
        public static final int ET_END   = 2;   // 错误消息由服务器直接发给客户端后可以直接断开链接（已经收到LOGOUT消息）
    }

    public String sError;  //错误描述
    public int     iCode;  //错误码
    /**
     * Nothing in this class ties operation to ErrorType, so no check limits it to 0 to 2.
     */
    public int     operation;

    public Error(String sError, int iCode, int operation) {
        this.sError = sError;
        this.iCode = iCode;
        this.operation = operation;
    }

    public int getOperation() {
        return operation;
    }

    public int getiCode() {
        return iCode;
    }

    public String getsError() {
        return sError;
    }
}
