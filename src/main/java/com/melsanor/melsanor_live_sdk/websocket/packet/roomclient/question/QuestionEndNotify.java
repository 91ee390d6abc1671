/*
 * Read-only end-of-question details: sequence and an end reason, with constants for the two reason
 * codes.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.question;

/**
 * 结束答题时服务器通知学生的问题信息
 *
 */

public class QuestionEndNotify {
    public static final int NORMAL_END = 0;//正常结束
    public static final int CANCEL_END = 1;//取消结束

    private long lSequence;
    /**
     * Compare this value with NORMAL_END (0) and CANCEL_END (1).
     */
    private int reason;//结束的原因，0：正常结束 1：取消结束

    public int getReason() {
        return reason;
    }

    public long getlSequence() {
        return lSequence;
    }
}
