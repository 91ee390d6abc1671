/*
 * Snapshot of a live room: status, time window, ids, latest watch sequence, user count, names, the
 * current Page and pull-stream addresses. Fields are public. Setters exist only for page, iImId
 * and iStatus.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class RoomInfo {
    public static final int STATUS_UNKNOW  = 0;
    public static final int STATUS_NOT_BEGIN = 1;
    public static final int STATUS_LIVING = 2;
    public static final int STATUS_PAUSE = 3;
    public static final int STATUS_END = 4;
    /**
     * Lies outside the 0 to 4 range of the other status codes, so it cannot match any of them.
     */
    public static final int STATUS_ERROR = -1; // 自定义错误

    public static final int PSEUDO_MODE_SYNC = 1;
    public static final int PSEUDO_MODE_ASYNC = 2;

    /**
     * Holds one of the STATUS_ codes above. setiStatus stores any int without checking.
     */
    public int        iStatus;                 //是否开始
    public long       lBeginTime;              //房间开始时间
    public long       lEndTime;                //房间结束时间
    public long       iRoomId;                 //房间id
    public long       iImId;                   //发送im消息对应的组id
    public long       iResourceId;
    public long       lWatchSequence;          //房间最新的sequence
    public int        iUserCount;              //房间人数
    public String     sName;                   //直播名
    public String     sTeacher;                //老师名
    /**
     * setPage stores the given reference. The Page(Page) constructor gives a copy with its own
     * trace map.
     */
    public Page       page;                    //房间页面信息
    public PlayUrlInfo[] streamPullUrls;       // 流地址

    public Page getPage() {
        return page;
    }

    /**
     * 获取流地址
     * @return 流地址 null则没有
     */
    public PlayUrlInfo[] getStreamPullUrls() {
        return streamPullUrls;
    }

    public long getiImId() {
        return iImId;
    }

    public long getiResourceId() {
        return iResourceId;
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

    public long getlWatchSequence() {
        return lWatchSequence;
    }

    public String getsName() {
        return sName;
    }

    public String getsTeacher() {
        return sTeacher;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setiImId(long iImId) {
        this.iImId = iImId;
    }

    public void setiStatus(int iStatus) {
        this.iStatus = iStatus;
    }
}
