package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.question.QuestionBeginNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.question.QuestionEndNotify;

/**
 * 问卷模块 -- 客户端通知监听
 * */
public interface OnQuestionListener {

    /**
     * 问卷开始
     * */
    void onQuestionBeginNotify(QuestionBeginNotify question);

    /**
     * 问卷结束
     * */
    void onQuestionEndNotify(QuestionEndNotify question);
}
