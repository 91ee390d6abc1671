package com.melsanor.melsanor_live_sdk.widget.answerQuestion;

import android.view.ViewGroup;

import com.melsanor.melsanor_live_sdk.listener.OnQuestionListener;

/**
 * 答疑的对应的功能界面（答题卡片，结果反馈，答案提示）
 */

public interface QuestionWidgetInterface extends OnQuestionListener {
    /**
     * 添加状态改变监听
     */
    void addOnStateListener(AnswerQuestionWidget.OnStateListener listener);

    /**
     * 设置需要添加到的父容器
     */
    void setAnchorView(ViewGroup anchorView);


    /**
     * 设置提交回调
     */
    void setSubmitListener(AnswerQuestionWidget.SubmitListener submitListener);


    /**
     * 展示或关闭答题卡片
     */
    void showQuestionCard(boolean isShow);

}
