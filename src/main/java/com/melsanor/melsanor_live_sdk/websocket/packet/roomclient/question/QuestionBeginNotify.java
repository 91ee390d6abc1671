/*
 * Read-only question details for the start of answering: sequence, question type, option count and
 * answer, with constants for the two type codes.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.question;

/**
 *
 * 开始答题时服务器通知学生的问题信息
 *
 */

public class QuestionBeginNotify {
    /**
     * Code qtype against these values rather than literals: 1 marks single choice and 2 marks
     * multiple choice.
     */
    public static final int SINGLE_CHOICE = 1;//单选
    public static final int MULTIPLE_CHOICE =2;//多选

    private long lSequence;
    private int qtype;//问题类型,1表示单选题, 2表示多选题
    private int optionCount;//问题选项个数
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public int getQtype() {
        return qtype;
    }

    public long getlSequence() {
        return lSequence;
    }
}
