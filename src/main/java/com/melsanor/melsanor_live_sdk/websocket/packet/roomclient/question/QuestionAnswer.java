/*
 * Pairs a sequence number with an answer string, kept only after StringUtils.sortString has
 * processed it.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.question;

import com.melsanor.melsanor_live_sdk.utils.blankjUtils.StringUtils;

/**
 *
 * 答题信息对象
 */

public class QuestionAnswer {
    private long lSequence;
    private String answer;

    public QuestionAnswer(long lSequence, String answer) {
        this.lSequence = lSequence;
        // The stored answer is whatever StringUtils.sortString returns for the argument, not the
        // raw string passed in.
        this.answer = StringUtils.sortString(answer);
    }
}
