/*
 * Gives practice and exam screens one host type: four view-model fields plus three empty hooks for
 * subject change, page selection and question update, which subclasses override.
 * BasePracticeFragment.toggleFavorStatus reaches questionAnswerViewModel through this type, so
 * hosts of those fragments need that field assigned.
 */
package com.melsanor.practice.base;

import com.melsanor.commonlib.base.BaseActivity;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.viewmodels.AnswerCardViewModel;
import com.melsanor.practice.viewmodels.ExaminationAnswerCardViewModel;
import com.melsanor.practice.viewmodels.ExaminationViewModel;
import com.melsanor.practice.viewmodels.QuestionAnswerViewModel;

public class BasePracticeActivity extends BaseActivity {

    public QuestionAnswerViewModel questionAnswerViewModel;
    public AnswerCardViewModel answerCardViewModel;
    public ExaminationViewModel examinationViewModel;
    public ExaminationAnswerCardViewModel examinationAnswerCardViewModel;

    public void onSubjectChanged(int subjectId) {}

    public void onPageSelected(int position) {}

    public void onQuestionUpdated(int position, QuestionItem currQuestionItem) {

    }

}
