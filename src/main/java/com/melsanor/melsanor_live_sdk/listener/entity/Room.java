/*
 * Holds a read-only snapshot of one live room, copied field by field from a RoomInfo packet when
 * constructed and then exposed through public fields and matching getters.
 */
package com.melsanor.melsanor_live_sdk.listener.entity;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;

public class Room {
    public String sName;//直播标题
    public String sTeacher;//老师名称
    public long lBeginTime;//开始时间的时间戳
    public long lEndTime;//结束时间的时间戳
    public int iUserCount;//当前用户总人数
    public int iStatus; //直播状态
    public long iRoomId;//平台的频道号

    /**
     * Reads every value once, so these fields do not follow later changes made to roomInfo;
     * passing null throws NullPointerException.
     */
    public Room(RoomInfo roomInfo) {
       this.sName=roomInfo.getsName();
       this.sTeacher=roomInfo.getsTeacher();
       this.lBeginTime=roomInfo.getlBeginTime();
       this.lEndTime=roomInfo.getlEndTime();
       this.iUserCount=roomInfo.getiUserCount();
       this.iStatus=roomInfo.getiStatus();
       this.iRoomId=roomInfo.getiRoomId();


    }

    public long getiRoomId() {
        return iRoomId;
    }

    public int getiStatus() {
        return iStatus;
    }

    public int getiUserCount() {
        return iUserCount;
    }

    public long getlBeginTime() {
        return lBeginTime;
    }

    public long getlEndTime() {
        return lEndTime;
    }

    public String getsName() {

        return sName;
    }

    public String getsTeacher() {
        return sTeacher;
    }
}
