/*
 * Shows the result of a submitted exam paper, all read from three Parcelable extras that start
 * puts on the Intent. onContentCreated binds the views and wires the two analysis buttons to
 * reopen SimulateExamActivity through startSimulateExam. It then fills the header from the submit
 * result, and the time, rate, statistics and detail views from the answer info. Before counting,
 * every question of type 5 has its answer state forced to 0, so it can never count as correct.
 * Type 5 questions are also taken out of the denominator of the correct rate only. The
 * knowledge-point list is built only when both extras are present.
 */
package com.melsanor.practice.examination;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.practice.R;
import com.melsanor.practice.data.AnswerInfo;
import com.melsanor.practice.data.AnswerItemInfo;
import com.melsanor.practice.data.ExaminationSubmitResult;
import com.melsanor.practice.data.PaperOption;
import com.melsanor.practice.report.AnswerStatisticsView;
import com.melsanor.practice.report.CorrectRateView;
import com.melsanor.practice.report.ReportDetailView;
import com.melsanor.practice.report.TimeConsumingView;

import java.util.List;

import unnamed.DialogHelper;
import unnamed.AnswerListUtils;
import unnamed.CollectionUtils;
import unnamed.DialogUtils;
import unnamed.KnowledgePointAdapter;

/**
 * 试卷报告页
 */

public class ExaminationReportActivity extends BaseHeadActivity {

    public TextView practiceTypeText;
    public TextView commitTimeText;
    public TextView gradeText;
    public TextView totalGradeText;
    public TimeConsumingView timeConsumingView;
    public CorrectRateView correctRateView;
    public AnswerStatisticsView answerStatisticsView;
    public ReportDetailView reportDetailView;
    public RecyclerView knowledgePointRecycler;
    public Button parseAllButton;
    public Button parseWrongButton;
    /**
     * Stays false unless at least one counted question exists and every counted question is
     * correct; the wrong-only button reads it at click time, after onContentCreated has set it.
     */
    public boolean allCorrect;

    /**
     * Does nothing for a null context; the three extra keys must match the ones read back in
     * onContentCreated.
     */
    public static void start(Context context, PaperOption paperOption, AnswerInfo answerInfo, ExaminationSubmitResult result) {
        if (context != null) {
            Intent intent = new Intent(context, ExaminationReportActivity.class);
            intent.putExtra("paper_option", paperOption);
            intent.putExtra("examination_info", answerInfo);
            intent.putExtra("examination_result", result);
            context.startActivity(intent);
        }
    }

    public int getLayoutId() {
        return R.layout.activity_examination_report;
    }

    public void onContentCreated(View view) {
        super.onContentCreated(view);
        this.practiceTypeText = view.findViewById(R.id.report_practice_type);
        this.commitTimeText = view.findViewById(R.id.report_commit_time);
        this.gradeText = view.findViewById(R.id.report_grade_text);
        this.totalGradeText = view.findViewById(R.id.report_total_grade);
        this.timeConsumingView = view.findViewById(R.id.report_time_consume);
        this.correctRateView = view.findViewById(R.id.report_correct_rate);
        this.answerStatisticsView = view.findViewById(R.id.report_answer_statistics);
        this.reportDetailView = view.findViewById(R.id.report_detail_view);
        this.knowledgePointRecycler = view.findViewById(R.id.report_knowledge_point_recycler);
        // The layout manager is set here, before the adapter is attached further down, because a
        // RecyclerView without one lays out no items.
        this.knowledgePointRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.parseAllButton = view.findViewById(R.id.report_parse_all);
        this.parseWrongButton = view.findViewById(R.id.report_parse_wrong);
        view.findViewById(R.id.report_tips).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DialogHelper.showTips(ExaminationReportActivity.this, "提示", "1.总分为本试卷所有题目加和\n2.得分为本试卷所有正确题目分值加和，如有简答题，则不计算简答题分值");
            }
        });
        Intent intent = this.getIntent();
        // Both button listeners capture this option, which may be null when the extra is missing;
        // startSimulateExam then does nothing.
        PaperOption paperOption = (PaperOption) intent.getParcelableExtra("paper_option");
        this.parseAllButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Reopens the paper in continue mode with analysis shown for all questions.
                ExaminationReportActivity.this.startSimulateExam(paperOption, true, true, true);
            }
        });
        this.parseWrongButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ExaminationReportActivity.this.allCorrect) {
                    ExaminationReportActivity.this.showToast("没有错题");
                } else {
                    // Same as the parse-all button, except that isAllAnalysis is false.
                    ExaminationReportActivity.this.startSimulateExam(paperOption, true, true, false);
                }

            }
        });
        // When this extra is missing, the four header texts keep whatever the layout gives them.
        ExaminationSubmitResult examinationSubmitResult = (ExaminationSubmitResult) intent.getParcelableExtra("examination_result");
        if (examinationSubmitResult != null) {
            this.commitTimeText.setText("交卷时间：" + examinationSubmitResult.getSubmitTime());
            this.practiceTypeText.setText("练习类型：" + examinationSubmitResult.getPaperName());
            // Concatenating with an empty string turns the grade into text; a bare int passed to
            // setText would pick the string-resource-id overload instead.
            this.gradeText.setText("" + examinationSubmitResult.getTotalGrade());
            this.totalGradeText.setText("总分" + examinationSubmitResult.getPaperGrade() + "分");
        }

        AnswerInfo answerInfo = (AnswerInfo) intent.getParcelableExtra("examination_info");
        if (answerInfo != null) {
            List<AnswerItemInfo> questionAnswerList = answerInfo.getQuestionAnswerList();
            if (questionAnswerList != null) {
                for (AnswerItemInfo answerItemInfo : questionAnswerList) {
                    // The items are changed in place. The same list later goes to
                    // reportDetailView, which therefore also sees type 5 items with state 0.
                    if (answerItemInfo.getQuestionType() == 5) {
                        answerItemInfo.setAnswerState(0);
                    }
                }
            }
            // Element 0 holds the correct count and element 1 the total of the filtered list.
            int[] correctAnswers = this.countCorrectAnswers(questionAnswerList);
            int correctQuestionCount = correctAnswers[0];
            int totalQuestionCount = correctAnswers[1];
            // With no counted questions, allCorrect stays false, so the wrong-only button opens
            // the analysis instead of showing the toast.
            if (totalQuestionCount != 0) {
                this.allCorrect = correctQuestionCount == totalQuestionCount;
            }

            this.timeConsumingView.setConsumingTime(answerInfo.getTotalTime());
            // Only the rate's denominator drops type 5 items, counted over the unfiltered list;
            // for example, 7 correct out of 10 counted, with 2 type 5 items, gives
            // setRateByCount(7, 8).
            this.correctRateView.setRateByCount(correctQuestionCount, this.excludeShortAnswers(totalQuestionCount, questionAnswerList));
            // Unlike the correct rate, the statistics view gets the total with type 5 items still
            // included.
            this.answerStatisticsView.setProgressText(correctQuestionCount, totalQuestionCount);
            this.reportDetailView.setReportData(questionAnswerList);
        }


        if (answerInfo != null && examinationSubmitResult != null) {
            KnowledgePointAdapter knowledgePointAdapter = new KnowledgePointAdapter(
                    getApplicationContext(),
                    answerInfo.getLevel(),
                    answerInfo.getId(),
                    examinationSubmitResult.getKnowledgeList()
            );
            this.knowledgePointRecycler.setAdapter(knowledgePointAdapter);

        }
    }

    /**
     * Subtracts one from total for each type 5 item in answerItems; a total of 10 with 3 such
     * items returns 7.
     */
    public int excludeShortAnswers(int total, List<AnswerItemInfo> answerItems) {
        for (AnswerItemInfo answerItemInfo : answerItems) {
            if (answerItemInfo.getQuestionType() == 5) {
                --total;
            }
        }
        return total;
    }

    /**
     * Counts over the list returned by AnswerListUtils.filterAnswerItems. The total is its size,
     * and the correct count is the items whose answer state equals 1. An empty filtered list gives
     * {0, 0}.
     */
    public final int[] countCorrectAnswers(List<AnswerItemInfo> answerItems) {
        int correctQuestionCount = 0;
        int totalQuestionCount = 0;
        List<AnswerItemInfo> questionAnswerList = AnswerListUtils.filterAnswerItems(answerItems);
        if (CollectionUtils.isNotEmpty(questionAnswerList)) {
            totalQuestionCount = questionAnswerList.size();
            for (AnswerItemInfo answerItemInfo : questionAnswerList) {
                if (answerItemInfo.getAnswerState() == 1) {
                    ++correctQuestionCount;
                }
            }
        }
        return new int[]{correctQuestionCount, totalQuestionCount};
    }

    public String getHeadTitle() {
        return "试卷报告";
    }

    /**
     * Changes the option taken from the Intent in place. It sets timeIfContinue to 0 and both
     * positions to -1 on its current item, then applies the two analysis flags. Repeated clicks
     * reuse and overwrite the same instance, and a null option starts nothing.
     */
    public final void startSimulateExam(PaperOption option, boolean isContinue, boolean isShowAnalysis, boolean isAllAnalysis) {
        if (option != null) {
            option.setContinue(isContinue);
            option.getCurrentItem().setTimeIfContinue(0L);
            option.getCurrentItem().setParentPosition(-1);
            option.getCurrentItem().setPosition(-1);
            option.setShowAnalysis(isShowAnalysis);
            option.setAnalysisAll(isAllAnalysis);
            SimulateExamActivity.start(this, option);
        }
    }
}
