/*
 * Integer codes for whether a question is unanswered, answered correctly or answered wrongly.
 */
package com.melsanor.practice.data

class AnswerState {
    companion object {
        const val ANSWER_STATE_UN_DO = 0//未答题状态
        const val ANSWER_STATE_CORRECT = 1//答题正确
        const val ANSWER_STATE_WRONG = 2//答题错误
    }
}
