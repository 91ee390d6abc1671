/*
 * Integer message-type codes for the websocket protocol. Client-to-server codes (CMT_) all sit
 * below 10000, and server-to-client codes (SMT_) all start at 10000. CMT_BEGIN and SMT_BEGIN mark
 * the start of each group. The numbers are not contiguous, so use the constants rather than
 * assuming ranges.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.type;

public class ClientMsgType {
    /**
     * 客户端消息类型
     */
    public final static int CMT_BEGIN = 0;

    /**
     * 直播
     */
    public final static int CMT_BEGIN_LIVE = 1;
    /**
     * Live control, heartbeat and page-change codes run from 1 to 4, and the drawing and
     * courseware codes continue from 5 to 10.
     */
    public final static int CMT_END_LIVE = 2;
    public final static int CMT_HEARTBEAT = 3;    // 心跳
    public final static int CMT_PAGE_CHANGE = 4;

    /**
     * 涂鸦
     */
    public final static int CMT_ADD_TRACE = 5;
    public final static int CMT_ERASE_TRACE = 6;    // 橡皮
    public final static int CMT_DOWNLOAD_DOCUMENT = 7;    // 课件
    public final static int CMT_CREATE_TABULA = 8;
    public final static int CMT_LOGIN_REQUEST = 9;
    public final static int CMT_DESTROY_TABULA = 10;
    /**
     * CMT_VIDEO_BEGIN (5000) and CMT_VIDEO_END (8000) bracket the video message codes. The two
     * codes below, 5001 and 5002, fall inside that span.
     */
    public final static int CMT_VIDEO_BEGIN = 5000;
    public final static int CMT_VIDEO_END = 8000;

    /**
     * Page fetch and incremental message codes sit just above CMT_VIDEO_BEGIN.
     */
    public final static int CMT_GET_PAGE = 5001;
    public final static int CMT_GET_INCREAMENT_MSG = 5002;

    /**
     * 答题相关
     */
    public final static int CMT_BEGIN_LITTLE_ANSWER_REQ = 30;

    //房间内登录第一个请求包
    public final static int CMT_LOGIN_PLATFORM_REQUEST = 23;

    /**
     * 服务器发往客户端的消息类型
     */

    public final static int SMT_BEGIN = 10000;
    /**
     * Server codes skip some numbers, for example 10002, 10009 and 10011 to 10014 have no constant
     * here.
     */
    public final static int SMT_LOGIN_REPLY = 10001;
    public final static int SMT_BEGIN_LIVE = 10003;
    public final static int SMT_END_LIVE = 10004;
    public final static int SMT_HEARTBEAT = 10005;
    public final static int SMT_ADD_TRACE = 10006;
    public final static int SMT_ERASE_TRACE = 10007;    // 橡皮
    public final static int SMT_PAGE_CHANGE_NOTIFY = 10008;
    /**
     * The CDN-change, pause and continue notices follow at 10015 to 10017, with the paper-begin
     * notice at 10018.
     */
    public final static int SMT_ERROR = 10010;
    public final static int SMT_CHANGE_CDN_NOTIFY = 10015;
    public final static int SMT_PAUSE_LIVE_NOTIFY = 10016;
    public final static int SMT_CONTINUE_LIVE_NOTIFY = 10017;
    public final static int SMT_BEGIN_PAPER_NOTIFY = 10018;

    /**
     * 页面滑动
     */
    public final static int SMT_PAGE_SCROLL_NOTIFY = 10021;

    /**
     * SMT_PROMOTE sits between the page-scroll code (10021) and the raffle codes (10027 and
     * 10028).
     */
    public final static int SMT_PROMOTE = 10026;

    /**
     * 抽奖相关
     */
    public final static int SMT_BEGIN_RAFFLE_INFO = 10027;
    /**
     * The raffle result code directly follows the raffle info code.
     */
    public final static int SMT_RAFFLE_RESULT = 10028;

    /**
     * 集群相关
     */
    /**
     * 进入集群通知
     */
    public final static int SMT_ENTER_CLUSTER_NOTIFY = 10032;

    /**
     * 离开集群通知
     */
    public final static int SMT_LEAVE_CLUSTER_NOTIFY = 10033;





    /**
     * 开始小题问题信息
     */
    public final static int SMT_LITTLE_QUESTION_INFO = 10040;

    /**
     * 结束小题问题信息
     */
    public final static int SMT_END_QUESTION_INFO = 10042;

}
