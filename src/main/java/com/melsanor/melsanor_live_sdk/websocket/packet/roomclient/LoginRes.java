/*
 * Reply to LoginReq, carrying an error code, user id, sex, icon, name, token and room information.
 * All fields are public and most also have get and set pairs.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

// LoginReq callback object
public class LoginRes {
    public int iCode;           // 错误码
    public int iUserId;         // 用户ID
    public int iSex;            // 用户性别
    public String sIcon;        // 头像
    public String sUserName;    // 用户名
    /**
     * sToken and iUserId have getters but no setters. Because they are public fields, they can
     * still be assigned directly.
     */
    public String sToken;       // 用户Token
    /**
     * getRoomInfo returns this reference itself, which is null when the reply had no room
     * information, so callers should check it before use.
     */
    public RoomInfo roomInfo;   // 房间信息

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public int getiCode() {
        return iCode;
    }

    public int getiSex() {
        return iSex;
    }

    public int getiUserId() {
        return iUserId;
    }

    public String getsIcon() {
        return sIcon;
    }

    public String getsToken() {
        return sToken;
    }

    public String getsUserName() {
        return sUserName;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setiCode(int iCode) {
        this.iCode = iCode;
    }

    public void setiSex(int iSex) {
        this.iSex = iSex;
    }

    public void setsIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public void setsUserName(String sUserName) {
        this.sUserName = sUserName;
    }
}
