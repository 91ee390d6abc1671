/*
 * Shows one free-text question with an answer box that is locked until the answer button is
 * tapped, and records the typed answer and the time spent on it. The argument constructor stores
 * the question, path and indices in the fragment arguments, and onCreate reads them back.
 * initViews builds the stem HTML, wires the answer, save and keyboard buttons, and switches to the
 * analysis layout when showingAnalysis is set. When the page stops loading, saveAnswerAndDuration
 * stores the answer and elapsed seconds, unless timing is off or the analysis is shown. A
 * global-layout listener tracks the soft keyboard from the visible window height and is removed in
 * onDestroyView.
 */
package com.melsanor.practice.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.melsanor.practice.R;
import com.melsanor.practice.base.BasePracticeActivity;
import com.melsanor.practice.base.BasePracticeFragment;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.examination.SimulateExamActivity;
import com.melsanor.practice.views.DragView;
import com.melsanor.practice.views.TopStemView;

import unnamed.AppLogger;
import unnamed.QuestionHtmlUtils;

/**
 * 简答题、材料题、其他支持输入类型的Fragment
 */
public class SubjectiveFragment extends BasePracticeFragment {
    public static final String TAG = SubjectiveFragment.class.getSimpleName();
    public ConstraintLayout bottomOperator;
    public TextView mineAnswerView;
    public TextView answerView;
    public ImageView keyboardIcon;
    public TextView saveView;
    public View dividerView;
    public TextView mineAnalysisView;
    public TextView analysisView;
    public EditText inputEdit;
    /**
     * Gates saving in onFragmentLoadStop: onDataRefresh clears it after its own save, and
     * onViewReady sets it again.
     */
    public boolean timing = true;
    /**
     * Start of the current timing span in epoch milliseconds, reset by onFragmentLoad and
     * onViewReady; saveAnswerAndDuration measures from here and does not reset it.
     */
    public long startTime = System.currentTimeMillis();
    /**
     * Holds the question's running total in whole seconds after a save, not only the last span.
     */
    public long duration = 0;
    public InputMethodManager inputMethodManager;
    public TopStemView topStemView;
    public QuestionItem question;
    public boolean showingAnalysis;
    public int position;
    public int baseIndex;
    public int totalCount;
    public int questionType;
    /**
     * Last seen visible window height in pixels; zero means no layout has been measured yet, so
     * the first callback only records a baseline.
     */
    public int lastVisibleHeight = 0;
    public String questionPath;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;


    /**
     * Public no-argument constructor that the fragment manager uses when it recreates the
     * fragment; onCreate then refills the fields from the arguments.
     */
    public SubjectiveFragment() {
    }

    /**
     * The values go in the arguments too, which the fragment manager keeps when it rebuilds the
     * page.
     */
    public SubjectiveFragment(QuestionItem question, String path, int baseIndex, int position, int totalCount, boolean showingAnalysis) {

        // Fields are set here as well, but onCreate overwrites them from the arguments in either
        // case.
        this.question = question;
        this.questionPath = path;
        this.baseIndex = baseIndex;
        this.position = position;
        this.totalCount = totalCount;
        this.showingAnalysis = showingAnalysis;
        Bundle arguments = new Bundle();
        arguments.putParcelable("question", question);
        arguments.putString("question_path", path);
        arguments.putInt("base_index", baseIndex);
        arguments.putInt("position", position);
        arguments.putInt("total_count", totalCount);
        arguments.putBoolean("showing_analysis", showingAnalysis);
        setArguments(arguments);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subjective;
    }

    @Override
    public void initViews(View view) {
        topStemView = view.findViewById(R.id.topStemView);
        topStemView.setQuestionPath(this.questionPath);
        // The number shown is the page position offset by baseIndex, e.g. baseIndex 10 and
        // position 2 shows question 12 of totalCount.
        topStemView.setQuestionPosition(position + baseIndex, totalCount);
        NestedScrollView nestedStem = view.findViewById(R.id.nested_stem);
        DragView dragView = view.findViewById(R.id.dragView);


        // Posted to the view's queue so it runs after initViews returns, once the views are
        // attached.
        dragView.post(new Runnable() {
            @Override
            public void run() {
                dragView.setTopView(nestedStem);
            }
        });
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        //题目类型 1单选，2 多选，3 不定选项，4判断 5 简答 6 材料
        questionType = question.getType();
        //设置题型
        String typeString = "";
        // Type codes outside 1 to 6 leave typeString empty, so the stem gets no type label.
        switch (questionType) {
            case 1:
                typeString = "(单选)";
                break;
            case 2:
                typeString = "(多选)";
                break;
            case 3:
                typeString = "(不定选项)";
                break;
            case 4:
                typeString = "(判断)";
                break;
            case 5:
                typeString = "(简答)";
                break;
            case 6:
                typeString = "(材料)";
                break;
        }
        //设置题干
        String stem = question.getStem();
        // Only the three opening characters are removed, so "<p>abc</p>" becomes "abc</p>" before
        // the label is joined to it.
        if (stem != null && stem.startsWith("<p>")) {
            stem = stem.substring(3);
        }

        String html = QuestionHtmlUtils.buildQuestionHtml(typeString, stem);
        topStemView.setQuestionStem(html);
        bottomOperator = view.findViewById(R.id.cl_bottom_operator);
        mineAnswerView = view.findViewById(R.id.tv_mine_answer);
        answerView = view.findViewById(R.id.tv_answer);
        keyboardIcon = view.findViewById(R.id.iv_keyboard);
        saveView = view.findViewById(R.id.tv_save);
        dividerView = view.findViewById(R.id.divider);
        mineAnalysisView = view.findViewById(R.id.tv_mine_analysis);
        analysisView = view.findViewById(R.id.tv_analysis);
        inputEdit = view.findViewById(R.id.et_input);
        //初始化不可编辑
        inputEdit.setEnabled(false);
        // A previously saved answer is restored, and the "my answer" label is shown only when that
        // text is non-empty.
        inputEdit.setText(question.getSelectedAnswer());
        if (!TextUtils.isEmpty(inputEdit.getText().toString())) {
            mineAnswerView.setVisibility(View.VISIBLE);
        }


        // Starts editing: enables the box, moves the cursor to the end, swaps the answer button
        // for the keyboard and save buttons, and collapses the drag view.
        answerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置开始编辑，显示键盘等
                inputEdit.setEnabled(true);
                inputEdit.requestFocus();
                inputEdit.setSelection(inputEdit.getText().length());
                answerView.setVisibility(View.GONE);
                keyboardIcon.setVisibility(View.VISIBLE);
                saveView.setVisibility(View.VISIBLE);
                dragView.collapse();

                if (inputMethodManager != null) {
                    boolean activity = inputMethodManager.isActive();
                    if (activity) {
                        // toggleSoftInput shows the keyboard if it is hidden; it only runs when
                        // the input method manager reports itself active.
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }

                // A touch listener that returns true consumes every touch on the bottom bar while
                // editing, so touches there do not reach views beneath it.
                bottomOperator.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });


            }
        });
        // Ends editing and puts the answer button, the expanded drag view and a hidden keyboard
        // back. It does not save; saving happens when the page stops loading.
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置屏蔽编辑，隐藏键盘
                inputEdit.setEnabled(false);
                answerView.setVisibility(View.VISIBLE);
                keyboardIcon.setVisibility(View.GONE);
                saveView.setVisibility(View.GONE);
                dragView.expand();
                // The label follows the current text, so clearing the box also hides "my answer".
                if (!TextUtils.isEmpty(inputEdit.getText().toString())) {
                    mineAnswerView.setVisibility(View.VISIBLE);
                } else {
                    mineAnswerView.setVisibility(View.GONE);
                }


                if (inputMethodManager != null) {
                    boolean activity = inputMethodManager.isActive();
                    if (activity) {

                        inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // In simulated exams, saving also calls the activity's onPageSelected with the
                // next position.
                if (getActivity() instanceof SimulateExamActivity) {
                    // 点击保存之后模拟考试也跳下一题
                    ((SimulateExamActivity) getActivity()).onPageSelected(position + 1);

                }
            }
        });
        keyboardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputMethodManager != null) {
                    boolean activity = inputMethodManager.isActive();
                    if (activity) {
                        // Toggles, so one button both opens and closes the keyboard; the listener
                        // below swaps its icon to match.
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        // Must come after every view lookup above, since showAnswer uses bottomOperator, the
        // analysis views and inputEdit.
        if (showingAnalysis) {
            showAnswer();
        }

        registerKeyboardListener(view);
    }

    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();
        AppLogger.d(TAG, " ----fragment " + position + " 真正更新界面");
        // Restarts the timing span each time the page becomes the one shown, so time spent on
        // other pages is not counted here.
        startTime = System.currentTimeMillis();
        //更新收藏状态
        BasePracticeActivity activity = (BasePracticeActivity) getActivity();
        // Reports this question's favourite flag to the host, which must be a BasePracticeActivity
        // or the cast fails.
        activity.onSubjectChanged(question.getIsFavorite());

        // Passes this page position to the base class, with -1 as the second argument.
        saveKnowledgePosition(position, -1);

    }


    @Override
    public void onFragmentLoadStop() {
        super.onFragmentLoadStop();
        AppLogger.d(TAG, " ----fragment " + position + "暂停一切操作 pause");
        // Skips saving when the analysis is shown or after onDataRefresh has already saved and
        // stopped timing.
        if (timing) {
            if (!showingAnalysis) {
                //只在未显示解析的时候记时间和保存
                saveAnswerAndDuration();
            }
        }
    }

    @Override
    public void onDataRefresh() {
        AppLogger.d(TAG, " ----fragment saveAndStopTime");
        // Saves through the normal stop path first, then turns timing off so a later stop does not
        // save the same span again.
        onFragmentLoadStop();
        timing = false;
    }

    @Override
    public void onViewReady() {
        AppLogger.d(TAG, " ----fragment startTimer");
        // Turns timing back on and starts a fresh span after a refresh.
        timing = true;
        startTime = System.currentTimeMillis();
    }


    /**
     * Saves even when timing is off or the analysis is shown, unlike onFragmentLoadStop.
     */
    public void saveProgress() {

        saveAnswerAndDuration();

    }

    /**
     * Switches to the analysis layout. The bottom bar is hidden, so editing cannot start again,
     * and the correct answer is rendered as HTML into analysisView.
     */
    public void showAnswer() {
        showingAnalysis = true;
        mineAnswerView.setVisibility(View.VISIBLE);
        inputEdit.setEnabled(false);
        // An empty saved answer is shown as a single space.
        inputEdit.setText(TextUtils.isEmpty(question.getSelectedAnswer()) ? " " : question.getSelectedAnswer());
        if (inputMethodManager != null) {
            boolean activity = inputMethodManager.isActive();
            if (activity) {

                inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        bottomOperator.setVisibility(View.GONE);
        dividerView.setVisibility(View.VISIBLE);
        mineAnalysisView.setVisibility(View.VISIBLE);
        analysisView.setVisibility(View.VISIBLE);


        // A null type label builds HTML from the correct answer alone, and loadImages renders it
        // into analysisView.
        String html = QuestionHtmlUtils.buildQuestionHtml(null, question.getCorrectAnswer());
        QuestionHtmlUtils.loadImages(getActivity(), analysisView, html, false);
    }

    /**
     * Infers keyboard open and close from changes in the window's visible height, in pixels. The
     * listener is removed when the view is destroyed.
     */
    public void registerKeyboardListener(final View view) {
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                // The visible frame shrinks while the soft keyboard covers the window, so a drop
                // in height reads as the keyboard opening.
                int visibleHeight = r.height();
                //如果是第一次，就设定上一次的高度为当前高度
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                //如果一样，也不管
                if (lastVisibleHeight == visibleHeight) {

                    return;
                }
                //可能有输赢键盘以外的高度变化，如果相隔小于200，认为是键盘以外造成，直接忽略
                if (Math.abs(lastVisibleHeight - visibleHeight) < 200) {

                    // Changes under 200 pixels only move the baseline; the difference is then
                    // zero, so neither check below matches. For example 1800 to 1700 just stores
                    // 1700.
                    lastVisibleHeight = visibleHeight;
                }
                //键盘打开了
                if (lastVisibleHeight - visibleHeight > 200) {
                    // Example: from 1800 to 1000 the drop is 800, over 200, so the icon shows the
                    // close-keyboard image.
                    keyboardIcon.setImageResource(R.drawable.ic_keyboard_down);
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                //键盘关闭了
                if (visibleHeight - lastVisibleHeight > 200) {
                    // Example: from 1000 back to 1800 the rise is 800, so the icon shows the
                    // open-keyboard image again.
                    keyboardIcon.setImageResource(R.drawable.ic_keyboard_up);
                    lastVisibleHeight = visibleHeight;
                    return;
                }


            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }


    /**
     * Writes the typed text and accumulated time into the question, reports it to the parent
     * MaterialFragment or the host activity, then persists time and answer by question id.
     */
    public final void saveAnswerAndDuration() {

        String answer = inputEdit.getText().toString();
        question.setSelectedAnswer(answer);

        long newTime = System.currentTimeMillis();
        // Elapsed milliseconds since startTime.
        duration = newTime - startTime;

        // Adds whole seconds to the stored total, dropping the remainder: 12,500 ms on top of 30
        // seconds gives 42.
        duration = question.getSingleTime() + duration / 1000;
        question.setSingleTime(duration);
        // A sub-question hands its answer to its material page, as a choice sub-question does.
        if (getParentFragment() instanceof MaterialFragment) {
            ((MaterialFragment) getParentFragment()).syncAnswer(position, question);
        } else {
            ((BasePracticeActivity) getActivity()).onQuestionUpdated(position, question);
        }
        AppLogger.d(TAG, " ----Subjective fragment " + position + "---duration :" + duration);
        // Both saves use the values just written into question, so they match what was reported to
        // the parent or host.
        saveQuestionTime(question.getQuestionId(), duration);
        saveAnswer(question.getQuestionId(), question.getSelectedAnswer());

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments were set, so this fragment needs the argument
        // constructor.
        question = requireArguments().getParcelable("question");
        questionPath = requireArguments().getString("question_path");
        baseIndex = requireArguments().getInt("base_index");
        position = requireArguments().getInt("position");
        totalCount = requireArguments().getInt("total_count");
        showingAnalysis = requireArguments().getBoolean("showing_analysis");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates inflation to the base class, which uses getLayoutId.
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // The listener is removed through the same view's observer it was added to, so no layout
        // callback reaches the views after they are destroyed.
        if (view != null && keyboardLayoutListener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = null;
        super.onDestroyView();
    }
}
