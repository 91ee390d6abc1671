package com.melsanor.melsanor_live_sdk.websocket.packet.im;

/**
 * cmd for websocket event
 */

public class ImCmd {

    //发送心跳包
    public static final int HEARTBEAT = 0x0001;

    //登录
    public static final int LOGIN = 0x0002;

    //退出直播间
    public static final int LOGOUT = 0x0003;

    //发送消息
    public static final int SEND_MSG = 0x0004;

    //接收消息推送
    public static final int RECEIVE_MSG_NOTIFY = 0x0005;

    //单用户禁言状态通知
    public static final int SINGLE_USER_FORBID_STATUS_NTY = 0x000E;

    //全体禁言状态通知
    public static final int ALL_FORBID_STATUS_NTY = 0x0008;

    //被踢通知 (重复登录)
    public static final int KICK_OUT_NOTIFY_BY_REPEAT_LOGIN = 0x0009;

    //用户进出通知
    public static final int USER_IN_OUT = 0x000a;

    //房间解散通知
    public static final int ROOM_DISSOLVE = 0x000b;

    //用户批量下线
    public static final int USER_BATCH_OFFLINE = 0x000c;

    //被踢通知 (老师主动请出房间)
    public static final int KICK_OUT_NOTIFY_BY_TEACHER = 0x0013;

    //新公告推送
    public static final int ANNOUNCEMENT_NOTIFY = 0x0015;

    // 平台登录接口
    public static final int LOGIN_PLATFORM = 0x0050;

}
