/*
 * Shows the result report for a submitted practice. start packs the commit time, question options,
 * answer info and submit result into an Intent, and onContentCreated reads them back to fill the
 * time, correct-rate, statistics and per-question grid views and the knowledge-point list.
 * onHeadCreated adds a clickable state label to the header; setPracticeState sets its text or
 * hides it, and onClick acts on it. Both analysis buttons and the state label go through
 * openAnalysis, which rewrites flags on the shared questionOption before opening the question
 * page. Leaving the page posts a PracticeUpdateEvent for the subject and closes through
 * FlutterHelper.
 */
package com.melsanor.practice.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.practice.R;
import com.melsanor.practice.answer.QuestionAndAnalysisActivity;
import com.melsanor.practice.data.AnswerInfo;
import com.melsanor.practice.data.AnswerItemInfo;
import com.melsanor.practice.data.AnswerSubmitResult;
import com.melsanor.practice.data.QuestionOption;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.AnswerListUtils;
import unnamed.DialogHelper;
import unnamed.CollectionUtils;
import androidx.core.content.ContextCompat;
import unnamed.DensityUtils;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.FlutterHelper;
import androidx.core.content.res.ResourcesCompat;
import unnamed.KnowledgePointAdapter;
import unnamed.CollectionUtils;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import unnamed.PracticeUpdateEvent;

public class PracticeReportActivity extends BaseHeadActivity implements View.OnClickListener {

    public TextView practiceTypeView;

    public TextView commitTimeView;

    public TimeConsumingView timeConsumingView;

    public CorrectRateView correctRateView;

    public AnswerStatisticsView answerStatisticsView;

    public ReportDetailView reportDetailView;

    public RecyclerView knowledgePointRecycler;

    public LinearLayout stateLayout;

    public TextView stateText;

    public Button parseAllButton;

    public Button parseWrongButton;

    /**
     * Set from the question_option extra in onContentCreated and stays null when that extra is
     * absent, in which case openAnalysis does nothing; openAnalysis also changes this object in
     * place on every call.
     */
    public QuestionOption questionOption;

    /**
     * Stored only when the answer_info extra is present; the redo confirmation dialog reads its
     * practice title.
     */
    public AnswerInfo answerInfo;

    /**
     * Submit result type: 1 shows the continue label, 2 shows the redo label, and any other value
     * hides the label and makes onClick do nothing.
     */
    public int practiceState = 0;

    /**
     * 是否全对
     */
    public boolean allCorrect = false;

    /**
     * Returns silently for a null context. The four extra keys must match the ones read in
     * onContentCreated, where the three objects are read back with getParcelableExtra and the
     * commit time with getLongExtra.
     */
    public static void start(Context context,
                             long commitTime,
                             QuestionOption option,
                             AnswerInfo answerInfo,
                             AnswerSubmitResult answerResult) {

        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, PracticeReportActivity.class);
        intent.putExtra("commit_time", commitTime);
        intent.putExtra("answer_info", answerInfo);
        intent.putExtra("question_option", option);
        intent.putExtra("answer_result", answerResult);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_report;
    }

    @Override
    public void onBack() {
        // The event is posted before the page closes, carrying the subject id of the practice just
        // reported.
        EventBus.getDefault().post(
                new PracticeUpdateEvent(this.questionOption.getSubjectId()));
        FlutterHelper.closePage();
    }

    @Override
    public String getHeadTitle() {
        return "习题报告";
    }

    @Override
    public void onContentCreated(View rootView) {
        super.onContentCreated(rootView);

        practiceTypeView = rootView.findViewById(R.id.report_practice_type);
        commitTimeView = rootView.findViewById(R.id.report_commit_time);
        timeConsumingView = rootView.findViewById(R.id.report_time_consume);
        correctRateView = rootView.findViewById(R.id.report_correct_rate);
        answerStatisticsView = rootView.findViewById(R.id.report_answer_statistics);
        reportDetailView = rootView.findViewById(R.id.report_detail_view);
        knowledgePointRecycler = rootView.findViewById(R.id.report_knowledge_point_recycler);
        // The knowledge-point list needs a layout manager before the adapter set at the end of
        // this method can show rows.
        knowledgePointRecycler.setLayoutManager(new LinearLayoutManager(this));

        parseAllButton = rootView.findViewById(R.id.report_parse_all);
        parseWrongButton = rootView.findViewById(R.id.report_parse_wrong);

        parseAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the questionOption field at click time, so it uses whatever the Intent
                // extra set, with all three flags true.
                openAnalysis(questionOption, true, true, true);
            }
        });
        parseWrongButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // allCorrect is true only when at least one question was counted and all were
                // correct; in every other case the wrong-only analysis opens.
                if (allCorrect) {
                    // 没有错题
                    showToast("没有错题");
                    return;
                }
                openAnalysis(questionOption, true, true, false);
            }
        });

        Intent intent = getIntent();
        // A missing extra gives 0, which formats as the epoch instant in the device time zone.
        long commitTime = intent.getLongExtra("commit_time", 0);
        commitTimeView.setText("交卷时间：" + formatCommitTime(commitTime));

        QuestionOption option = intent.getParcelableExtra("question_option");
        if (option != null) {
            practiceTypeView.setText("练习类型：" + option.getPracticeName());
            // The field is only replaced when the extra exists, so it keeps its null default
            // otherwise.
            questionOption = option;
        }

        // This local answerInfo shadows the field of the same name; the field is assigned from it
        // only at the end of this block.
        AnswerInfo answerInfo = intent.getParcelableExtra("answer_info");
        if (answerInfo != null) {
            // The raw list goes both to countCorrectAnswers and to reportDetailView, and each
            // filters it with the same AnswerListUtils.filterAnswerItems call, so the counts and
            // the grid cover the same items.
            List<AnswerItemInfo> answerItems = answerInfo.getQuestionAnswerList();

            // 统计正确数和总答题数
            int[] result = countCorrectAnswers(answerItems);
            // result[0] is the correct count and result[1] the total, both taken over the filtered
            // list.
            int correctNum = result[0];
            int totalCount = result[1];

            // With no counted questions allCorrect keeps its false default, so for an empty report
            // the wrong-only button opens analysis instead of showing the toast.
            if (totalCount != 0) {
                allCorrect = (correctNum == totalCount);
            }

            // 答题用时
            timeConsumingView.setConsumingTime(answerInfo.getTotalTime());

            // 正确率
            correctRateView.setRateByCount(correctNum, totalCount);

            // 答题统计
            answerStatisticsView.setProgressText(correctNum, totalCount);

            // 答题详情
            reportDetailView.setReportData(answerItems);

            this.answerInfo = answerInfo;
        }

        // 练习状态
        AnswerSubmitResult answerResult = intent.getParcelableExtra("answer_result");
        if (answerResult != null) {
            // setPracticeState uses stateText and stateLayout, which only exist after
            // onHeadCreated has built them.
            setPracticeState(answerResult.getType());
        }


        // The knowledge-point list gets no adapter unless both extras were present; the adapter
        // receives the answer level, answer id and the result's knowledge list.
        if (answerInfo != null && answerResult != null) {
            // 知识点
            KnowledgePointAdapter knowledgeAdapter = new KnowledgePointAdapter(getApplicationContext(), answerInfo.getLevel(),
                answerInfo.getId(), answerResult.getKnowledgeList());
            knowledgePointRecycler.setAdapter(knowledgeAdapter);
        }
    }

    @Override
    public void onHeadCreated(View view) {
        super.onHeadCreated(view);

        // The header root is cast to ViewGroup; the ConstraintLayout params built below only
        // position the row when that root is a ConstraintLayout.
        ViewGroup parent = (ViewGroup) view;

        // 创建水平方向排布的LinearLayout
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        // 创建 TextView
        TextView textView = new TextView(this);
        textView.setTextColor(ContextCompat.getColor(this,
            R.color.color_report_state_text));
        // The label uses a 14sp semibold font and a colour resource; its text is filled in later
        // by setPracticeState.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Typeface typeface = ResourcesCompat.getFont(this,
            R.font.pingfangsc_semibold);
        textView.setTypeface(typeface);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_VERTICAL;
        // 将 TextView 添加到 LinearLayout 中
        layout.addView(textView, textParams);
        // Kept so setPracticeState can change the text after the header is built.
        this.stateText = textView;

        // 创建 ImageView
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.report_right_arrow);
        // The arrow is 8dp wide and 12dp tall, with a 6dp gap after the text.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
            DensityUtils.dp2px(this,
                8), DensityUtils.dp2px(this, 12));
        imageParams.leftMargin = DensityUtils.dp2px(this,
            6);
        imageParams.gravity = Gravity.CENTER_VERTICAL;
        // 将 ImageView 添加到 LinearLayout 中
        layout.addView(imageView, imageParams);

        // 设置目标 ViewGroup 的 LayoutParams
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the parent's top, bottom and right edges, so the row sits vertically centred
        // at the right end of the header, 16dp in from the edge.
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightMargin = DensityUtils.dp2px(this, 16);
        parent.addView(layout, layoutParams);
        stateLayout = layout;

        // The whole row, text and arrow together, is the click target, handled by this activity's
        // onClick.
        layout.setOnClickListener(this);
    }

    /**
     * Stores the state for onClick, then shows or hides the label. INVISIBLE rather than GONE
     * keeps the row's space in the header. Example: state 2 shows the redo text, and state 0 hides
     * the row.
     */
    public final void setPracticeState(int state) {
        practiceState = state;
        if (state == 1) {
            stateText.setText("继续练习");
            stateLayout.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            stateText.setText("重新练习");
            stateLayout.setVisibility(View.VISIBLE);
        } else {
            stateLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 提交时间格式化
     */
    public final String formatCommitTime(long time) {
        // Starts empty, so if formatting throws, the exception is printed and an empty string is
        // returned.
        String result = "";
        // A new formatter is made on each call; the pattern gives year.month.day hour:minute in
        // the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        try {
            // DateFormat.format(Object) takes the boxed long as epoch milliseconds.
            result = formatter.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Every filtered item adds one to the total, and only answer state 1 adds to the correct
     * count. Example: 10 filtered items, 7 with state 1 and 3 with other states, give {7, 10}.
     */
    public final int[] countCorrectAnswers(List<AnswerItemInfo> items) {
        items = AnswerListUtils.filterAnswerItems(items);

        int correctNum = 0;
        int totalCount = 0;

        // With an empty filtered list both counts stay 0 and {0, 0} is returned.
        if (CollectionUtils.isNotEmpty(items)) {
            totalCount = items.size();
            for (AnswerItemInfo item: items) {
                if (item.getAnswerState().intValue() == 1) {
                    correctNum++;
                }
            }
        }

        return new int[]{correctNum, totalCount};
    }

    @Override
    public void onClick(View v) {
        // Continue opens the question page with all three flags false, then closes this page at
        // once.
        if (practiceState == 1) {
            // 继续练习
            openAnalysis(questionOption, false, false, false);
            FlutterHelper.closePage();
        } else if (practiceState == 2) {
            // 重新练习
            DialogHelper.showConfirmDialog(this, "",
                answerInfo.getPracticeTitle() + "，全部作业已做完，如果重新练习，之前的做题记录将被清除，是否继续重新练习？",
                "取消", new OnCancelListener() {
                    // Cancel only dismisses the dialog; the state and the page stay as they are.
                    @Override
                    public void onCancel() {
                        // 不响应
                    }
                },
                "继续", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming takes the same path as continue: open the questions with all
                        // flags false, then close this page.
                        openAnalysis(questionOption, false, false, false);
                        FlutterHelper.closePage();
                    }
                }, false, true);
        }
    }

    /**
     * 打开解析
     */
    public final void openAnalysis(QuestionOption option,
                              boolean isContinue,
                              boolean isShowAnalysis,
                              boolean isAnalysisAll) {
        // Does nothing for a null option. Otherwise it mutates the shared option in place: it sets
        // the three flags, resets the current item's continue time to 0 and its parent position
        // and position to -1, and then starts QuestionAndAnalysisActivity with it. Callers pass
        // (true, true, true) for parse-all, (true, true, false) for parse-wrong, and (false,
        // false, false) for continue and redo.
        if (option != null) {
            option.setContinue(isContinue);
            option.getCurrentItem().setTimeIfContinue(0L);
            option.getCurrentItem().setParentPosition(-1);
            option.getCurrentItem().setPosition(-1);
            option.setShowAnalysis(isShowAnalysis);
            option.setAnalysisAll(isAnalysisAll);
            QuestionAndAnalysisActivity.start(this, option);
        }
    }
}
