/*
 * Notice of a change to the user list when someone logs in. It carries the user id, the total user
 * count, the role, an icon and a name. All fields are public and also have getter and setter
 * pairs, so either path changes the same value.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

// 用户登陆-用户列表变更通知

public class LoginNotify {
    /**
     * The id is an int here, while LoginReqPlatform sends userId as a String, so converting
     * between the two is left to callers.
     */
    public int         iUserId;    // 用户ID
    public int         iUserCount; // 用户总数
    public int         role;           // 角色: 主播[RR_TEACHER]、助教[RR_TEACHER]、学生[RR_STUDENT]
    public String      sIcon;          // 头像地址，目前此字段暂不启用
    public String      sUserName;      // 用户名称

    public int getRole() {
        return role;
    }

    public int getiUserCount() {
        return iUserCount;
    }

    public int getiUserId() {
        return iUserId;
    }

    public String getsIcon() {
        return sIcon;
    }

    public String getsUserName() {
        return sUserName;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setiUserCount(int iUserCount) {
        this.iUserCount = iUserCount;
    }

    public void setiUserId(int iUserId) {
        this.iUserId = iUserId;
    }

    public void setsIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public void setsUserName(String sUserName) {
        this.sUserName = sUserName;
    }
}
