/*
 * Integer result codes for the IM channel, which callers compare with result fields such as
 * ImLiveBaseResponse.getResult(). SUCCESS is 0 and every other value is a failure.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im.base;

/**
 * 错误码
 */


public class ImResultCode {
    public static final int SUCCESS = 0; // 成功
    public static final int DB_ERROR = 1; // 数据库操作失败
    public static final int PARAMS_ERROR = 2; // 参数错误
    public static final int LIVE_ROOM_NO_EXIST = 3; // 房间不存在
    public static final int JSON_PARSE_ERROR = 4; // json解析错误
    public static final int LIVE_ROOM_NO_MEMBER = 5; // 房间没有成员
    public static final int LIVE_ROOM_FORBID = 6; // 房间停用
    public static final int SENSITIVE_WORD_BLOCK = 7; // 敏感词屏蔽
    public static final int UNREGISTER_USER = 8; // 未注册用户
    public static final int NO_OPERATION_PERMISSION = 9;  // 没有操作权限
    public static final int LIVE_ROOM_FULL = 10; // 房间已满
    /**
     * Values 11 and 12 are not defined, so a result of 11 or 12 matches none of these constants
     * and needs a default branch in any switch over them.
     */
    public static final int MSG_TOO_LONG = 13;  // 消息内容过长
    public static final int MSG_TWO_SECONDS_LIMIT_ERROR = 14;   // 两秒只能发送一条
    public static final int IM_SIGN_ERROR = 15; // 签名错误
    public static final int IM_PARTNER_ID_ERROR = 16; // 合作方id错误

}
