/*
 * Login response for recording playback. It adds user profile fields, the encryption flag, the
 * playback URLs, room info, promotions and an ended flag to the inherited error. The public fields
 * can also be read directly. promotes and ended are private and exposed only through getters, and
 * the setters cover only some of the public fields.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;

/**
 * 录播            登录 返回 实体类
 *
 */
public class VideoLoginRes extends BaseVideoHttpRes {

    /**
     * 用户UID
     */
    public int iUserId;
    /**
     * 用户名
     */
    public String sUserName;
    /**
     * 用户头像
     */
    public String sIcon;
    /**
     * 用户性别
     */
    public int iSex;
    /**
     * (iCode==0:表示加密,1:表示明文)
     * 1:不需解密, 0:需解密
     */
    public int iCode;

    // 视频播放url 列表[数组]
    public PlaybackUrlInfo[] videoPlayUrls;
    // 直播间信息
    public RoomInfo roomInfo;

    /**
     * No setter exists for promotes, so it is filled only by writing the field itself, not through
     * this class's methods.
     */
    private Promote[] promotes;
    //直播间是否结束标志,false直播中,true直播已结束
    private boolean ended;

    /**
     * Returns the stored array itself, so callers share it with this response.
     */
    public Promote[] getPromotes() {
        return promotes;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public PlaybackUrlInfo[] getVideoPlayUrls() {
        return videoPlayUrls;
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

    public String getsUserName() {
        return sUserName;
    }

    /**
     * Reads false unless the field was populated, which the field comment treats as live.
     */
    public boolean isEnded() {
        return ended;
    }

    //**********************************Get and Set***********************************************//

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setVideoPlayUrls(PlaybackUrlInfo[] videoPlayUrls) {
        this.videoPlayUrls = videoPlayUrls;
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
