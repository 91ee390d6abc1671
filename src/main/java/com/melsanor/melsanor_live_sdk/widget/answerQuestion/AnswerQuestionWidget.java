/*
 * Drives the in-room quiz overlay: a card of option buttons, a result panel and an end-of-question
 * hint, all inside one inflated layout. Question begin and end notifications and the user's close
 * and submit clicks move a single State value, and updateUIByState turns that value plus the
 * isQuestionClosed flag into view visibility. Listeners added through addOnStateListener hear
 * every state change and every close, while the submit listener receives the chosen answer string.
 * The child views are built only by setAnchorView or an orientation change, so setAnchorView has
 * to run before question notifications arrive.
 */
package com.melsanor.melsanor_live_sdk.widget.answerQuestion;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.melsanor_live_sdk.R;
import com.melsanor.melsanor_live_sdk.utils.SunlandLiveUtil;
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.question.QuestionBeginNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.question.QuestionEndNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题模块，包括答题卡，结果，提示
 */

public class AnswerQuestionWidget extends FrameLayout implements View.OnClickListener, QuestionWidgetInterface {

    /**
     * Layout inflated by initView and replaced on every rebuild, so the child view fields below
     * always point into the current one.
     */
    private View rootView;
    /**
     * Created once and kept across rebuilds, so the option list and the current selection survive
     * an orientation change.
     */
    private OptionAdapter mAdapter;
    /**
     * Shared by reference with the adapter; setOptionList edits it in place so the adapter sees
     * the new options.
     */
    private List<OptionEntity> mList = new ArrayList<>();
    private RecyclerView rvOptionList;
    /**
     * Last value passed to setQuestionType; 0 means none yet, which initView uses to skip
     * restoring the label.
     */
    private int mType; // 答题类型
    private ViewGroup mAnchorView;
    private List<OnStateListener> onStateListeners;
    private State mState = State.QUESTION_STATE_NOT_BEGIN;
    private TextView tvQuestionType;
    private QuestionResultWidget mResultWidget;
    private QuestionHintWidget mHintWidget;
    private ViewGroup clQuestionCard;
    /**
     * When this is empty, submitting skips the right/wrong result panel.
     */
    private String rightAnswer;                 // 题目正确答案
    private boolean isSubmitted;                // 是否已提交答案
    private SubmitListener submitListener;      // 提交答案监听
    /**
     * Set by the close button or showQuestionCard(false) and cleared when a new question begins;
     * while it is true, updateUIByState does not reshow the card.
     */
    private boolean isQuestionClosed = false;   // 为了保证题目在全屏切换的时候状态不丢失

    /**
     * Orientation the current layout was built for, compared in onConfigurationChanged to decide
     * whether to rebuild.
     */
    private int screenOrientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * None of the constructors build the child views; that happens only in initView.
     */
    public AnswerQuestionWidget(Context context) {
        super(context);
    }

    public AnswerQuestionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerQuestionWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        // Inflated without a parent and added at the end with addView, so each rebuild starts from
        // a fresh layout after removeAllViews.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_answer_question, null);
        View ivClose = rootView.findViewById(R.id.iv_close_answer);
        rvOptionList = rootView.findViewById(R.id.rv_option_list);
        tvQuestionType = rootView.findViewById(R.id.tv_question_type);
        mResultWidget = rootView.findViewById(R.id.result_widget);
        mHintWidget = rootView.findViewById(R.id.hint_widget);
        clQuestionCard = rootView.findViewById(R.id.cl_question_card);

        View btnSubmit = rootView.findViewById(R.id.btn_submit_answer);

        ivClose.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        if (mAdapter == null) {
            mAdapter = new OptionAdapter(mList);
        }
        // Options are laid out two per row.
        rvOptionList.setLayoutManager(new GridLayoutManager(context, 2));

        rvOptionList.setAdapter(mAdapter);

        // After a rebuild the new type label is blank, so the saved type is written back to the
        // label and to the adapter.
        if (mType != 0) {
            setQuestionType(mType);
            mAdapter.setQuestionType(mType);
        }

        addView(rootView);

        // Applies the saved state, so a rebuilt layout shows the same panels as before.
        updateUIByState();
    }


    /**
     * 点击关闭按钮回调
     */
    private void onCloseClick() {
        // Only the card is hidden; the state and any result or hint panel are left alone, and
        // listeners receive the current state together with whether an answer was sent.
        clQuestionCard.setVisibility(GONE);
        isQuestionClosed = true;
        if (onStateListeners != null && onStateListeners.size() > 0) {
            for (OnStateListener listener : onStateListeners) {
                listener.onClose(mState, isSubmitted);
            }
        }
    }

    /**
     * 点击提交回调
     */
    private void onSubmitClick(View view) {
        // This is the adapter's live list of selected positions, so it has to become a string
        // before resetSelected clears it.
        List<Integer> selectedList = mAdapter.getSelectedList();
        // With nothing selected a toast asks for a choice and the state stays unchanged.
        if (selectedList.size() == 0) {
            ToastUtils.showShort("请选择答案");
            return;
        }
        String selectedAnswer = SunlandLiveUtil.answerInt2String(selectedList);
        selectedAnswer = StringUtils.sortString(selectedAnswer);
        // The result panel is set only when the notification carried an answer, and the comparison
        // ignores case.
        if (!StringUtils.isEmpty(rightAnswer)) {
            mResultWidget.setResult(rightAnswer.equalsIgnoreCase(selectedAnswer), rightAnswer);
            // 本地选项回归初始
            resetSelected();
        }
        // Setting the flag here lets onQuestionEndNotify later choose END_SUBMITTED and skip the
        // hint panel.
        isSubmitted = true;
        resetSelected();
        // SUBMITTED hides the card but keeps the layout visible, so the result panel set above
        // stays on screen.
        updateState(State.QUESTION_STATE_SUBMITTED);
        // 回调答案
        if (submitListener != null) {
            submitListener.onSubmit(view, selectedAnswer);
        }
    }

    /**
     * 更新状态，并返回给监听者
     */
    private void updateState(State state) {
        // The state is stored and the views updated before listeners are told, so the screen
        // already matches when they react.
        mState = state;
        updateUIByState();
        // 通知状态更新
        if (onStateListeners != null && onStateListeners.size() > 0) {
            for (OnStateListener listener : onStateListeners) {
                listener.onStateChange(state);
            }
        }
    }

    /**
     * 根据状态调整ui展示
     */
    private void updateUIByState() {
        // NOT_BEGIN hides everything; BEGIN shows the card unless the user closed it and hides old
        // result and hint panels; both end states hide the card; SUBMITTED hides only the card.
        if (mState == State.QUESTION_STATE_NOT_BEGIN) {
            // 隐藏
            rootView.setVisibility(GONE);
        } else if (mState == State.QUESTION_STATE_BEGIN) {
            rootView.setVisibility(VISIBLE);
            if (!isQuestionClosed) {
                clQuestionCard.setVisibility(VISIBLE);
            }
            // 隐藏答案提示&结果提示
            mResultWidget.setVisibility(GONE);
            mHintWidget.setVisibility(GONE);
        } else if (mState == State.QUESTION_STATE_END_SUBMITTED || mState == State.QUESTION_STATE_END_NOT_SUBMITTED) {
            // 进入答案提示等待界面
            rootView.setVisibility(VISIBLE);
            // 隐藏答案卡片
            clQuestionCard.setVisibility(GONE);

        } else if (mState == State.QUESTION_STATE_SUBMITTED) {
            // 隐藏答案卡片
            clQuestionCard.setVisibility(GONE);
        }
    }

    @Override
    public void addOnStateListener(OnStateListener listener) {
        // The list is created on first use; adding the same listener twice makes it run twice per
        // event.
        if (onStateListeners == null) {
            onStateListeners = new ArrayList<>();
        }

        onStateListeners.add(listener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_close_answer) {
            onCloseClick();
        } else if (id == R.id.btn_submit_answer) {

            onSubmitClick(v);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newOri = newConfig.orientation;
        // Rebuilds only when the orientation differs from the one the layout was built for:
        // portrait to landscape rebuilds, a later change that stays landscape does not.
        if (newOri != screenOrientation) {
            screenOrientation = newOri;
            // 屏幕发生变化，重置布局
            removeAllViews();
            // Adapter, options, type and state live in fields, so initView restores the same
            // question in the new layout.
            initView(getContext());
        }

    }

    @Override
    public void onQuestionBeginNotify(QuestionBeginNotify notify) {
        // A new question reopens the card even if the previous one was closed.
        isQuestionClosed = false;
        // Listeners hear BEGIN before the new question's options and correct answer are set.
        updateState(State.QUESTION_STATE_BEGIN);
        setQuestionType(notify.getQtype());
        int optionCount = notify.getOptionCount();
        List<OptionEntity> list = SunlandLiveUtil.optionCount2List(optionCount);
        setOptionList(list);
        rightAnswer = notify.getAnswer();
        // Clearing the flag makes the next end notification pick END_NOT_SUBMITTED unless this
        // question gets answered.
        isSubmitted = false;
    }

    @Override
    public void onQuestionEndNotify(QuestionEndNotify notify) {
        // Only the unsubmitted case shows the hint panel; after a submission the result panel set
        // at submit time stays.
        if (isSubmitted) {
            updateState(State.QUESTION_STATE_END_SUBMITTED);
        } else {
            updateState(State.QUESTION_STATE_END_NOT_SUBMITTED);
            mHintWidget.setEndHint(notify);
        }
    }


    /**
     * Clears the adapter's selection and redraws every option as unselected.
     */
    public void resetSelected() {
        mAdapter.resetSelect();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAnchorView(ViewGroup anchor) {
        // Only the first non-null anchor is used; later calls are ignored, so the widget never
        // moves to another container.
        if (anchor == null) return;
        if (mAnchorView != null) return;

        // A view can have only one parent, so it is detached first; addView would otherwise throw.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }

        mAnchorView = anchor;
        mAnchorView.addView(this);
        // Rebuilding after attaching creates the child views; this is the first point at which the
        // widget has content.
        removeAllViews();
        initView(getContext());

    }

    public void setOptionList(List<OptionEntity> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * @param type 1 单选 2 多选
     */
    public void setQuestionType(int type) {
        // Any type other than 1 is labelled multiple choice; the adapter gets the raw value, where
        // only 1 limits picks to one option.
        mType = type;
        String text = type == 1 ? "单选题" : "多选题";
        tvQuestionType.setText(text);

        mAdapter.setQuestionType(mType);
    }

    @Override
    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void showQuestionCard(boolean isShow) {
        // Before the views are built this does nothing, and isQuestionClosed is left untouched.
        if (clQuestionCard != null) {
            clQuestionCard.setVisibility(isShow ? VISIBLE : GONE);
            isQuestionClosed = !isShow;
        }
    }

    /**
     * 答题卡片状态枚举
     * QUESTION_STATE_NOT_BEGIN        尚未开始状态
     * QUESTION_STATE_BEGIN            答题中（答题卡片好使显示）
     * QUESTION_STATE_END_SUBMITTED    答题结束（学生前面提交了答案），此状态下给答题人反馈正确与否以及正确答案
     * QUESTION_STATE_END_NOT_SUBMITTED答题结束（学生未提交答案），此状态下给答题人反馈答题提前结束~
     */
    public enum State {
        QUESTION_STATE_NOT_BEGIN,
        QUESTION_STATE_BEGIN,
        QUESTION_STATE_END_SUBMITTED,
        QUESTION_STATE_END_NOT_SUBMITTED,
        /**
         * Set right after a submit while the question is still open; unlike the end states it does
         * not change rootView visibility.
         */
        QUESTION_STATE_SUBMITTED,
    }

    /**
     * Receives the clicked view and the answer string, called after the state has already moved to
     * SUBMITTED.
     */
    public interface SubmitListener {
        void onSubmit(View view, String answer);
    }

    /**
     * onStateChange fires on every updateState call, onClose on every close-button click.
     */
    public interface OnStateListener {
        void onStateChange(State newState);

        void onClose(State state, boolean isSubmitted);
    }
}
