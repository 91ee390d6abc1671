/*
 * Shows one practice question and records the learner's answer and time on it. The constructor
 * stores the question and its position in the arguments bundle, and onCreate reads them back, so
 * onCreate must run before initViews. initViews builds the stem and, for types 1 to 4, an option
 * list whose taps rewrite the question's selected answer, then save it and report it to the
 * parent. Single choice and judgment (types 1 and 4) move to the next page 300 ms after a pick.
 * With showAnalysis set, showAnalysisView compares the sorted picks with the correct answer, marks
 * every option and sets answerResult. onFragmentLoad and onViewReady start the timer, and
 * onFragmentLoadStop adds the elapsed whole seconds to the question's stored time.
 */
package com.melsanor.practice.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.practice.R;
import com.melsanor.practice.base.BasePracticeActivity;
import com.melsanor.practice.base.BasePracticeFragment;
import com.melsanor.practice.data.OptionsItem;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.views.CustomFlowView;
import com.melsanor.practice.views.TopStemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppLogger;
import unnamed.BaseOptionAdapter;
import unnamed.DurationFormatter;
import unnamed.OptionAdapter;
import unnamed.QuestionHtmlUtils;
import unnamed.SpanTextBuilder;

public class QuestionFragment extends BasePracticeFragment {
    public static final String TAG = QuestionFragment.class.getSimpleName();
    public TopStemView topStemView;
    public RecyclerView optionsList;
    public BaseOptionAdapter adapter;
    public ViewStub analysisStub;
    /**
     * Stays null until the stub is first inflated; a ViewStub can be inflated only once, so a
     * later call to showAnalysisView reuses this view.
     */
    public View analysisView = null;
    public QuestionItem question;
    public String questionPath;
    /**
     * Copied from the question in initViews; the labels show 1 single, 2 multiple, 3 indefinite, 4
     * judgment, 5 short answer and 6 material.
     */
    public int questionType;
    public boolean inMaterial;
    public boolean showAnalysis;
    public LinearLayout nextLayout;
    public TextView nextText;
    public int index;
    public int total;
    public int numberOffset;
    /**
     * 0 unanswered, 1 right, 2 wrong; set only by showAnalysisView and passed to the parent's
     * title background in onFragmentLoad.
     */
    public int answerResult = 0;
    /**
     * Row of the one picked option for types 1 and 4, or -1 while nothing is picked.
     */
    public int selectedPosition = -1;

    /**
     * isTiming turns time counting on or off as a whole, while timerStarted stops one open stretch
     * of time from being added twice.
     */
    public boolean isTiming = true;
    public boolean timerStarted = false;
    public long startTime = System.currentTimeMillis();
    public long elapsedTime = 0;

    /**
     * Posts the delayed step to the next page on the main thread, and is cleared when a new tap
     * comes or the view is destroyed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Needed when the fragment manager recreates the page; the fields are then filled from the
     * arguments in onCreate.
     */
    public QuestionFragment() {
    }

    /**
     * The values go in the arguments too, which the fragment manager keeps when it rebuilds the
     * page.
     */
    public QuestionFragment(QuestionItem question, String questionPath, int numberOffset, int index, int total, boolean showAnalysis, boolean inMaterial) {
        this.question = question;
        this.questionPath = questionPath;
        this.numberOffset = numberOffset;
        this.index = index;
        this.total = total;
        this.showAnalysis = showAnalysis;
        this.inMaterial = inMaterial;
        Bundle arguments = new Bundle();
        arguments.putParcelable("question", question);
        arguments.putString("question_path", questionPath);
        arguments.putInt("number_offset", numberOffset);
        arguments.putInt("index", index);
        arguments.putInt("total", total);
        arguments.putBoolean("show_analysis", showAnalysis);
        arguments.putBoolean("in_material", inMaterial);
        setArguments(arguments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A step to the next question still waiting from a tap must not run once the page is gone.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initViews(View view) {
        topStemView = view.findViewById(R.id.topStemView);
        topStemView.setQuestionPath(questionPath);
        // The shown number is the position plus an offset, e.g. index 2 with offset 10 shows
        // question 12 of total.
        topStemView.setQuestionPosition(index + numberOffset, total);
        optionsList = view.findViewById(R.id.rv_options);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        optionsList.setLayoutManager(linearLayoutManager);

        nextLayout = view.findViewById(R.id.ll_next);
        nextText = view.findViewById(R.id.tv_next);
        questionType = question.getType();
        // Multiple and indefinite choice need several taps, so they get an explicit next button
        // instead of the automatic step.
        if (questionType == 2 || questionType == 3) {
            nextLayout.setVisibility(View.VISIBLE);
            nextText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Inside a material question the step goes to the next sub-question of the
                    // parent fragment, otherwise to the next page of the activity.
                    if (inMaterial) {
                        ((MaterialFragment) getParentFragment()).goToSubQuestion(index + 1);
                    } else {
                        ((BasePracticeActivity) getActivity()).onPageSelected(index + 1);
                    }
                }
            });
        }

        // In analysis mode the answer is already fixed, so the next button is hidden again even
        // for types 2 and 3.
        if (showAnalysis) {
            nextLayout.setVisibility(View.GONE);
            showAnalysisView(view);
        }

        String questionTypeStr = "";
        switch (questionType) {
            case 1:
            case 2:
            case 3:
            case 4:
                switch (questionType) {
                    case 1:
                        questionTypeStr = "(单选)";
                        break;
                    case 2:
                        questionTypeStr = "(多选)";
                        break;
                    case 3:
                        questionTypeStr = "(不定选项)";
                        break;
                    case 4:
                        questionTypeStr = "(判断)";
                        break;
                }
                // Restores earlier picks: an option counts as picked if its opt string occurs in
                // the saved answer, e.g. "A,C" marks A and C. For types 1 and 4 the last match
                // becomes selectedPosition.
                for (int i = 0; i < question.getOptions().size(); i++) {
                    if (!TextUtils.isEmpty(question.getSelectedAnswer()) && question.getSelectedAnswer().contains(question.getOptions().get(i).getOpt())) {
                        question.getOptions().get(i).setSelected(true);
                        if (questionType == 1 || questionType == 4) {
                            selectedPosition = i;
                        }
                    }
                }

                adapter = new OptionAdapter(getActivity(), question.getOptions(), R.layout.layout_item_option, questionType);
                optionsList.setAdapter(adapter);

                adapter.setOnItemClickListener(new BaseOptionAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Single pick: tapping the picked row again toggles it off, and tapping
                        // another row clears the old row, refreshes it and picks the new one.
                        if (questionType == 1 || questionType == 4) {
                            if (selectedPosition == position) {
                                question.getOptions().get(selectedPosition).setSelected(!question.getOptions().get(selectedPosition).isSelected());
                            } else {
                                if (selectedPosition != -1) {
                                    question.getOptions().get(selectedPosition).setSelected(false);
                                    adapter.notifyItemChanged(selectedPosition);
                                }
                                selectedPosition = position;
                                question.getOptions().get(selectedPosition).setSelected(true);
                            }

                            //当用户选中选项才保存
                            if (question.getOptions().get(selectedPosition).isSelected()) {
                                question.setSelectedAnswer(question.getOptions().get(selectedPosition).getOpt());
                            } else {
                                question.setSelectedAnswer("");
                            }
                            //取消尚未执行的自动跳页
                            mainHandler.removeCallbacksAndMessages(null);
                            adapter.notifyItemChanged(selectedPosition);
                        } else {
                            // Multiple pick: the tapped row is toggled and the answer is rebuilt
                            // from all picked rows in list order, so tapping C then A gives "A,C".
                            question.getOptions().get(position).setSelected(!question.getOptions().get(position).isSelected());
                            adapter.notifyItemChanged(position);
                            List<String> answerList = new ArrayList<>();
                            for (int i = 0; i < question.getOptions().size(); i++) {
                                if (question.getOptions().get(i).isSelected()) {
                                    answerList.add(question.getOptions().get(i).getOpt());
                                }
                            }
                            question.setSelectedAnswer(TextUtils.join(",", answerList));
                        }
                        //保存答案
                        saveAnswer(question.getQuestionId(), question.getSelectedAnswer());
                        reportQuestion();

                        // Only single pick steps on by itself; the check inside the runnable skips
                        // the step if the option is no longer picked when it runs.
                        if (questionType == 1 || questionType == 4) {
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (question.getOptions().get(selectedPosition).isSelected()) {
                                        //下一题
                                        if (inMaterial) {
                                            ((MaterialFragment) getParentFragment()).goToSubQuestion(index + 1);
                                        } else {
                                            ((BasePracticeActivity) getActivity()).onPageSelected(index + 1);
                                        }
                                    }
                                }
                            }, 300);
                        }
                    }
                });
                break;
            // Short answer and material types have no options, so the list is hidden and taps
            // never reach an adapter.
            case 5:
                questionTypeStr = "(简答)";
                optionsList.setVisibility(View.GONE);
                break;
            case 6:
                questionTypeStr = "(材料)";
                optionsList.setVisibility(View.GONE);
                break;
        }

        String questionStem = question.getStem();
        // A leading "<p>" of three characters is cut before the stem is handed to the html
        // builder.
        if (questionStem != null && questionStem.startsWith("<p>")) {
            questionStem = questionStem.substring(3);
        }
        // Inside a material question the stem is built with the sub-question's index and the
        // view's title is hidden.
        if (inMaterial) {
            topStemView.setQuestionStem(QuestionHtmlUtils.buildNumberedHtml(questionTypeStr, questionStem, index));
            topStemView.hideTitle();
        } else {
            topStemView.setQuestionStem(QuestionHtmlUtils.buildQuestionHtml(questionTypeStr, questionStem));
        }
    }

    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();
        AppLogger.log(TAG, " ----fragment " + index + " 真正更新界面");
        // Each time the page becomes visible a new stretch of time starts from now.
        startTime = System.currentTimeMillis();
        timerStarted = true;
        ((BasePracticeActivity) getActivity()).onSubjectChanged(question.getIsFavorite()); // 同步题目收藏状态
        // The position is saved here or through the parent, always with -1 as the second value.
        if (!inMaterial) {
            saveKnowledgePosition(index, -1);
        } else {
            ((MaterialFragment) getParentFragment()).saveKnowledgePosition(index, -1);
            if (showAnalysis) {
                ((MaterialFragment) getParentFragment()).updateTitleBackground(answerResult);
            }
        }
    }

    @Override
    public void onFragmentLoadStop() {
        super.onFragmentLoadStop();
        AppLogger.log(TAG, " ----fragment " + index + "暂停一切操作 pause");
        // Time is counted only once per started stretch, only while timing is on and never in
        // analysis mode.
        if (timerStarted && isTiming && !showAnalysis) {
            timerStarted = false;
            // 累计本题用时
            elapsedTime = question.getSingleTime() + (System.currentTimeMillis() - startTime) / 1000;
            AppLogger.log(TAG, " ----fragment question ID " + question.getQuestionId());
            AppLogger.log(TAG, " ----fragment " + index + "---old duration :" + question.getSingleTime());
            question.setSingleTime(elapsedTime);
            AppLogger.log(TAG, " ----fragment " + index + "---duration :" + elapsedTime);
            // 保存用时
            saveQuestionTime(question.getQuestionId(), elapsedTime);
            reportQuestion();
        }
    }

    @Override
    public void onDataRefresh() {
        AppLogger.log(TAG, " ----fragment saveAndStopTime");
        // Saves the time counted so far, then turns timing off so later stops add nothing until
        // onViewReady turns it back on.
        onFragmentLoadStop();
        isTiming = false;
    }

    @Override
    public void onViewReady() {
        AppLogger.log(TAG, " ----fragment startTimer");
        // Restarts counting from now after onDataRefresh has stopped it.
        isTiming = true;
        timerStarted = true;
        startTime = System.currentTimeMillis();
    }

    public final void showAnalysisView(View view) {
        analysisStub = view.findViewById(R.id.view_analysis);

        if (analysisView == null) {
            analysisView = analysisStub.inflate();
        }

        TextView timeText = analysisView.findViewById(R.id.tv_time);
        timeText.setText(DurationFormatter.format(question.getSingleTime()));

        TextView difficultyText = analysisView.findViewById(R.id.tv_difficulty);
        switch (question.getDifficulty()) {
            case 0:
                difficultyText.setText("容易");
                difficultyText.setTextColor(getResources().getColor(R.color.color_level_0));
                break;
            case 1:
                difficultyText.setText("中等");
                difficultyText.setTextColor(getResources().getColor(R.color.color_level_1));
                break;
            case 2:
                difficultyText.setText("难");
                difficultyText.setTextColor(getResources().getColor(R.color.color_level_2));
                break;
            case 3:
                difficultyText.setText("很难");
                difficultyText.setTextColor(getResources().getColor(R.color.color_level_3));
                break;
        }

        TextView rightText = analysisView.findViewById(R.id.tv_answer_right);
        TextView wrongText = analysisView.findViewById(R.id.tv_answer_wrong);

        String rightAnswerStr = question.getCorrectAnswer();
        String questionAnswerStr = TextUtils.isEmpty(question.getSelectedAnswer()) ? "" : question.getSelectedAnswer();
        // Both answers are split on commas and sorted so order does not matter, e.g. "C,A" and
        // "A,C" both become [A, C].
        String[] rAnswers = rightAnswerStr.split(",");

        //对选项进行排序后进行匹配
        Arrays.sort(rAnswers);
        String[] qAnswers = null;
        // With no pick qAnswers stays null, and Arrays.equals of an array with null is false, so
        // an unanswered question goes to the else branch.
        if (!TextUtils.isEmpty(questionAnswerStr)) {
            qAnswers = questionAnswerStr.split(",");
            Arrays.sort(qAnswers);
        }
        if (Arrays.equals(rAnswers, qAnswers)) {
            wrongText.setVisibility(View.GONE);

            String rightAnswerText = rightAnswerStr;
            // For judgment the option's own text with paragraph tags removed is shown instead of
            // its opt string.
            if (question.getType() == 4) {
                for (int i = 0; i < question.getOptions().size(); i++) {
                    if (question.getOptions().get(i).getOpt().equals(rightAnswerStr)) {
                        rightAnswerText = question.getOptions().get(i).getVal().replace("<p>", "").replace("</p>", "");
                    }
                }
            }

            SpanTextBuilder.Builder rightBuilder = SpanTextBuilder.create("");
            rightBuilder.append("正确答案  ");
            // Commas are dropped for display, so "A,C" is shown as "AC".
            rightBuilder.append(rightAnswerText.replace(",", ""));
            rightBuilder.color(getResources().getColor(R.color.color_question_right));
            rightBuilder.size(1.1F);
            rightBuilder.into(rightText);
            answerResult = 1;
            topStemView.setTitleBg(getResources().getColor(R.color.bg_title_question_right));
        } else {
            String rightAnswerText = rightAnswerStr;
            String questionAnswerText = questionAnswerStr;
            if (question.getType() == 4) {
                for (int i = 0; i < question.getOptions().size(); i++) {
                    if (question.getOptions().get(i).getOpt().equals(rightAnswerStr)) {
                        rightAnswerText = question.getOptions().get(i).getVal().replace("<p>", "").replace("</p>", "");
                    }
                    if (question.getOptions().get(i).getOpt().equals(questionAnswerStr)) {
                        questionAnswerText = question.getOptions().get(i).getVal().replace("<p>", "").replace("</p>", "");
                    }
                }
            }

            SpanTextBuilder.Builder rightBuilder = SpanTextBuilder.create("");
            rightBuilder.append("正确答案  ");
            rightBuilder.append(rightAnswerText.replace(",", ""));
            rightBuilder.color(getResources().getColor(R.color.color_question_right));
            rightBuilder.size(1.1F);
            rightBuilder.into(rightText);

            // An empty answer counts as unanswered: result 0, its own title colour and no "your
            // answer" line.
            if (TextUtils.isEmpty(questionAnswerStr)) {
                answerResult = 0;
                topStemView.setTitleBg(getResources().getColor(R.color.bg_title_question_null));
                wrongText.setVisibility(View.GONE);
            } else {
                answerResult = 2;
                topStemView.setTitleBg(getResources().getColor(R.color.bg_title_question_wrong));
                SpanTextBuilder.Builder builder = SpanTextBuilder.create("");
                builder.append("你的答案  ");

                if (question.getType() == 4) {
                    builder.append(questionAnswerText);
                    builder.color(getResources().getColor(R.color.color_question_wrong));
                    builder.size(1.1F);
                } else {
                    // Each pick is coloured as right if it occurs in the correct answer string,
                    // otherwise as wrong, so a partly right answer shows mixed colours.
                    for (String qAnswer : qAnswers) {
                        if (rightAnswerStr.contains(qAnswer)) {
                            builder.append(qAnswer);
                            builder.color(getResources().getColor(R.color.color_question_right));
                            builder.size(1.1F);
                        } else {
                            builder.append(qAnswer);
                            builder.color(getResources().getColor(R.color.color_question_wrong));
                            builder.size(1.1F);
                        }
                    }
                }
                builder.into(wrongText);
            }
        }
        // Every option is switched to analysis mode and gets a state: 3 right and picked, 2 right
        // only, 1 picked only, 0 neither. Both tests look for the opt string inside the raw answer
        // strings.
        for (int i = 0; i < question.getOptions().size(); i++) {
            OptionsItem options = question.getOptions().get(i);
            boolean right = rightAnswerStr.contains(options.getOpt());
            boolean selected = false;
            if (!TextUtils.isEmpty(questionAnswerStr)){
                selected = questionAnswerStr.contains(options.getOpt());
            }
            question.getOptions().get(i).setAnalysis(true);

            if (right && selected) {
                question.getOptions().get(i).setSelectedState(3);
            } else if (right) {
                question.getOptions().get(i).setSelectedState(2);
            } else if (selected) {
                question.getOptions().get(i).setSelectedState(1);
            } else {
                question.getOptions().get(i).setSelectedState(0);
            }
        }

        LinearLayout analysisLayout = analysisView.findViewById(R.id.ll_analysis);
        TextView analysisText = analysisView.findViewById(R.id.tv_analysis);
        // With no analysis text a placeholder image is shown above a grey note;
        // setCompoundDrawables draws nothing unless the drawable's bounds are set first.
        if (TextUtils.isEmpty(question.getAnalysis())) {
            Drawable drawable = getResources().getDrawable(R.drawable.pic_no_analysis);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            analysisText.setCompoundDrawables(null, drawable, null, null); //画在上边
            analysisText.setTextColor(getResources().getColor(R.color.color_999));
            analysisText.setText("该题目没有解析哦~");
            analysisText.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            // Analysis text goes through the same html builder as the stem, with no type label.
            QuestionHtmlUtils.loadImages(getActivity(), analysisText, QuestionHtmlUtils.buildQuestionHtml(null, question.getAnalysis()), false);
        }

        LinearLayout knowledgeLayout = analysisView.findViewById(R.id.ll_knowledge);
        CustomFlowView flowView = analysisView.findViewById(R.id.fv_knowledge);
        String[] knowledgeList = null;
        // Knowledge points are comma separated, and each one becomes a small labelled chip in the
        // flow view.
        if (!TextUtils.isEmpty(question.getKnowledge())) {
            knowledgeList = question.getKnowledge().split(",");
        }
        // The whole knowledge section is hidden when there is nothing to list.
        if (knowledgeList == null || knowledgeList.length <= 0) {
            knowledgeLayout.setVisibility(View.GONE);
        } else {
            // Old chips are removed first so a repeated call does not add them twice.
            flowView.removeAllViews();
            for (String knowledge : knowledgeList) {
                TextView knowledgeView = new TextView(getActivity());
                knowledgeView.setText(knowledge);
                knowledgeView.setTextSize(13);
                knowledgeView.setTextColor(getResources().getColor(R.color.color_question_main));
                knowledgeView.setPadding(12, 4, 12, 4);
                knowledgeView.setBackgroundResource(R.drawable.bg_corner_rectangle_2);
                flowView.addView(knowledgeView);
            }
        }
    }

    /**
     * Hands the changed question to whichever parent owns the page list, so its copy matches this
     * page.
     */
    public final void reportQuestion() {
        if (inMaterial) {
            ((MaterialFragment) getParentFragment()).syncAnswer(index, question);
        } else {
            ((BasePracticeActivity) getActivity()).onQuestionUpdated(index, question);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads every field back from the arguments, which also fills the fields after recreation
        // through the no-argument constructor.
        question = requireArguments().getParcelable("question");
        questionPath = requireArguments().getString("question_path");
        numberOffset = requireArguments().getInt("number_offset");
        index = requireArguments().getInt("index");
        total = requireArguments().getInt("total");
        showAnalysis = requireArguments().getBoolean("show_analysis");
        inMaterial = requireArguments().getBoolean("in_material");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Adds nothing; the layout comes from the base class through getLayoutId.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
