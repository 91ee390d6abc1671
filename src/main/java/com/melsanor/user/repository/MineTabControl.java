package com.melsanor.user.repository;

/**
 * Tab控制
 */

public class MineTabControl {

   private boolean hasQuestion;
   private boolean hasQuestionV1;

    /**
     * Same fields as MineExtInfo; this is the type the extInfo endpoint returns.
     */
    public boolean isHasQuestion(){
        return hasQuestion;
    }
    public boolean isHasQuestionV1(){
        return hasQuestionV1;
    }

    public void setHasQuestion(boolean hasQuestion){
        this.hasQuestion=hasQuestion;
    }
    public void setHasQuestionV1(boolean hasQuestionV1){
        this.hasQuestionV1=hasQuestionV1;
    }
}
