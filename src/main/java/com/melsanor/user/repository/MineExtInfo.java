package com.melsanor.user.repository;

/**
 * Tab控制
 */

public class MineExtInfo {

    /**
     * 问答Tab布尔值
     */
    private boolean hasQuestion;
    /**
     * 问答Tab布尔值（V1）
     */
    private boolean hasQuestionV1;

    /**
     * Getter names follow the isHasX form so the bean property name stays hasQuestion.
     */
    public boolean isHasQuestion() {
        return hasQuestion;
    }

    public boolean isHasQuestionV1() {
        return hasQuestionV1;
    }

    public void setHasQuestion(boolean hasQuestion) {
        this.hasQuestion = hasQuestion;
    }

    public void setHasQuestionV1(boolean hasQuestionV1) {
        this.hasQuestionV1 = hasQuestionV1;
    }

}
