/*
 * Integer error codes for the live websocket and for login. 0 is OK, 1 to 8 and 100 are general
 * module errors, 10001 to 10034 are room and live API errors inside the 10000 to 19999 room-server
 * band, and codes from 40000 up belong to login.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class LiveWsErrorCode {

    public static final int    EC_OK = 0;//正常
    /** 直播模块相关 */
    public static final int    EC_PARAMETER_ERROR = 1;           //  请求参数错误
    public static final int    EC_ROOM_NOT_FOUND = 2;            //  指定房间号的房间不存在
    public static final int    EC_SESSION_NOT_FOUND = 3;         //  指定sessionId的session不存在
    public static final int    EC_ENCODE_ERROR = 4;              //  编码错误
    public static final int 	EC_DECODE_ERROR = 5;             //	解码错误
    public static final int 	EC_INVOKE_ERROR = 6;             //	调用错误
    public static final int 	EC_INVOKE_TIME_OUT = 7;          //	调用超时
    public static final int 	EC_SYSTEM_ERROR = 8;             //	系统错误
    /**
     * 100 stands apart from the 1 to 8 run, so a range test such as code <= 8 misses it.
     */
    public static final int 	EC_MYSQL_EXEC_FAILED = 100;      //	MySQL执行失败

    /** ROOM服务器相关错误 */
    public static final int    EC_ROOM_SERVER_BEGIN     = 10000;
    public static final int    EC_ROOM_SERVER_END       = 19999;


    /** 直播接口相关错误 */
    public static final int 	EC_USER_NOT_FOUND = 10001;           //	用户未找到(该用户未登陆，通常服务器被重启导致)
    public static final int 	EC_USER_AUTH_ERROR = 10002;          //	用户认证失败
    /**
     * This is a separate value from EC_SYSTEM_ERROR (8), so code that handles system errors must
     * check both.
     */
    public static final int 	EC_SYSTEM_NEW_ERROR = 10003;         //	系统内部错误(一般是由于低级Bug带来的错误，如空指针访问)

    public static final int 	EC_ROOM_NOT_REGISTERED = 10004;      //	房间没有注册

    public static final int 	EC_BROADCAST_TYPE_ERROR = 10005;     //	广播消息类型不存在
    public static final int 	EC_PROTOCOL_NOT_SUPPORT = 10006;     //	协议号不支持
    public static final int 	EC_ROOM_NOT_LIVE = 10007;            //	房间未直播(该房间还未开始直播)
    public static final int 	EC_ROOM_REPEAT_LOGIN = 10008;        //	重复调用登陆接口
    public static final int 	EC_HEARTBEAT_TIMEOUT = 10009;        //	心跳包超时
    public static final int 	EC_SESSION_TIMEOUT = 10010;          //	session超时(频繁调用心跳接口，一般存在逻辑错误)
    public static final int 	EC_STREAM_PUSH_URL = 10011;          //	获取流推送URL失败
    public static final int 	EC_STREAM_PULL_URL = 10012;          //	获取流拉取URL失败
    public static final int 	EC_STREAM_PLAY_URL = 10013;          //	获取分辨率对应流播放URL失败

    public static final int 	EC_LOGIN_TOO_EARLY = 10014;          //	直播未开始就登陆
    public static final int 	EC_LOGIN_TOO_MANY = 10015;           //	登陆人数过多

    public static final int 	EC_ROOM_ALREADY_LIVE = 10016;        //	房间已经直播
    public static final int 	EC_ROOM_LIVE_TOO_EARLY = 10017;      //	直播开始过早
    public static final int 	EC_ROOM_LIVE_TOO_LATE = 10018;       //	直播开始过晚
    public static final int 	EC_ROOM_NOT_TEACHER = 10019;         //	主持人没有登陆(在其它端登陆后，主播在此端重新登陆时认证失败)
    public static final int 	EC_ROOM_UPLOAD_TOKEN_ERROR = 10020;  //	上传Token错误
    public static final int 	EC_REDIS_EXEC_ERROR = 10021;         //	Redis执行操作错误
    public static final int 	EC_ROOM_DB_ERROR = 10022;            // 数据库错误
    public static final int 	EC_ROOM_LIVE_END = 10023;            // 直播已经结束
    public static final int 	EC_ROOM_LIVE_NOT_END = 10024;        // 房间已经存在结束后的直播,不能重复创建新的直播
    public static final int 	EC_ROOM_LIVE_NOT_READY = 10025;      // 不能是非直播状态
    public static final int 	EC_ROOM_LIVE_NOT_PAUSE = 10026;      // 不能是非暂停状态
    public static final int 	EC_ROOM_VIDEO_NOT_DONE = 10027;      // 录像上传未完成


    /**
     * Values 10028 to 10033 are not defined here, so such codes match no constant.
     */
    public static final int 	EC_KICK_BY_ADMIN = 10034;            // 被管理员踢下线

    /**以下是登陆相关错误码*/

    public static final int EC_AUTH_BEGIN   = 40000;
    public static final int EC_AUTH_FAILED  = 40001; //认证失败
    public static final int EC_NO_ADDRESS   = 40002; //后台无地址
    /**
     * This constant and LIVE_TOKEN_EXPIRED drop the EC_ prefix but still belong to the 40000 login
     * block.
     */
    public static final int INTERNEL_ERROR  = 40003; //内部错误
    public static final int LIVE_TOKEN_EXPIRED = 40004;//登运token过期
    public static final int EC_AUTH_SIGN_ERROR = 40007 ;  //平台认证签名错误
    public static final int EC_AUTH_PARTNER_NOT_EXISTED = 40008; //合作方在紫钻未注册



}
