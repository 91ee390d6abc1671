/*
 * Runs a paged practice session: it loads a subject's questions through QuestionAnswerViewModel,
 * filters them in review mode, builds the matching answer-card entries and shows one fragment per
 * top-level question in a ViewPager. When the questions LiveData delivers a non-empty list, the
 * observer calls setupListeners, buildAnswerItems, assignCounters, bindQuestions and
 * observeFavorStatus in that order, and bindQuestions relies on the counts that assignCounters
 * stamps on each item. currentPosition, currentFragment, questionItems and answerItems are shared
 * by the pager callbacks, the toolbar click handlers and the answer card popup. A chronometer
 * times the session; onPause stops it and stores the elapsed time through knowledgeDao, and
 * onResume restarts it from the same reading.
 */
package com.melsanor.practice.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.core.BasePopupView;
import com.melsanor.practice.R;
import com.melsanor.practice.base.BasePracticeActivity;
import com.melsanor.practice.base.BasePracticeFragment;
import com.melsanor.practice.data.AnswerInfo;
import com.melsanor.practice.data.AnswerItemInfo;
import com.melsanor.practice.data.KnowledgeItem;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.data.QuestionOption;
import com.melsanor.practice.fragment.MaterialFragment;
import com.melsanor.practice.fragment.QuestionFragment;
import com.melsanor.practice.fragment.SubjectiveFragment;
import com.melsanor.practice.viewmodels.AnswerCardViewModel;
import com.melsanor.practice.viewmodels.QuestionAnswerViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppLogger;
import unnamed.CollectionUtils;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import unnamed.DialogHelper;
import unnamed.DurationFormatter;
import org.greenrobot.eventbus.EventBus;
import unnamed.FlutterHelper;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.ErrorCodeMapper;
import unnamed.PositionEvent;
import com.lxj.xpopup.XPopup;
import io.reactivex.functions.Function;
import unnamed.StatusBarUtil;
import unnamed.PracticeUpdateEvent;
import unnamed.SubjectViewModelProvider;
import kotlin.Pair;

public class QuestionAndAnalysisActivity extends BasePracticeActivity {

    public static final String TAG = QuestionAndAnalysisActivity.class.getSimpleName();
    /**
     * Index of the top-level page on screen. onPageSelected, goToItem and the pager listener
     * update it, and the favor and delete handlers use it to pick the question.
     */
    public int currentPosition;
    /**
     * False while the user drags and true once the pager settles or goes idle. This lets the idle
     * handler tell a drag past the last page from a real page turn.
     */
    public boolean pageSettled;
    /**
     * One entry per top-level question, in the same order as questionItems; onQuestionUpdated
     * indexes both lists with the same offset.
     */
    public List<AnswerItemInfo> answerItems;
    public QuestionOption questionOption;
    public ViewPager viewPager;
    /**
     * Set by the adapter's setPrimaryItem, so it stays null until the pager has shown a page.
     */
    public BasePracticeFragment currentFragment;
    public ImageView favorView;
    public ImageView answerSheetView;
    public ImageView deleteView;
    public List<QuestionItem> questionItems;
    public Chronometer chronometer;
    /**
     * Set when a loaded question has type 5. The list is then cut to that one question, and the
     * answer-sheet button submits instead of opening the card.
     */
    public boolean subjective;
    /**
     * Cleared after an empty or failed load; this stops the timer from running and makes exit
     * close the page at once.
     */
    public boolean active;
    /**
     * Running total of sub-questions in the type 6 groups already seen; assignCounters advances it
     * and getItem overwrites it.
     */
    public int counter;
    public int total;
    public boolean isTiming = false;
    /**
     * elapsedRealtime at the last pause; 0 means no pause yet, so onResume then starts from the
     * saved time instead.
     */
    public long pauseTime;
    public AnswerCardPopup answerCardPopup;
    public String exitMessage;
    /**
     * Running count of type 6 groups already seen; paired with counter to work out each page's
     * numbering offset.
     */
    public int materialCounter;

    {
        pageSettled = false;
        currentPosition = 0;
        answerItems = new ArrayList<>();
        subjective = false;
        active = true;
        counter = 0;
        materialCounter = 0;
        exitMessage = "确定退出练习？";
    }


    @Override
    public void setCustomContentView(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, (getResources().getColor(R.color.color_activity_bg)));
        setContentView(R.layout.activity_question_analysis);

        // The option arrives as a parcelable extra under the key that start() writes.
        questionOption = getIntent().getParcelableExtra("questionOption");
        if (questionOption != null) {
            // The view model is scoped per subject id, so sessions for different subjects do not
            // share a question stream.
            questionAnswerViewModel = SubjectViewModelProvider.of(this, questionOption.getSubjectId()).get(QuestionAnswerViewModel.class);
            questionAnswerViewModel.questionsLiveData.observe(this, (questionItemList) -> {
                // 查看解析时（类型1除外）使用选项中已有的题目列表
                if (questionOption.isShowAnalysis() && questionOption.getType() != 1) {
                    questionItemList = questionOption.getQuestionList();
                }

                if (questionItemList != null && questionItemList.size() > 0) {
                    setupListeners();
                    // When a type 5 item is found the list shrinks to that item alone, which ends
                    // the loop. Example: [Q, S, Q] with S at index 1 becomes [S]; i then reaches
                    // 2, which is not below size 1.
                    for (int i = 0; i < questionItemList.size(); i++) {
                        if (questionItemList.get(i).getType() == 5) {
                            subjective = true;
                            QuestionItem item = questionItemList.get(i);
                            questionItemList.clear();
                            questionItemList.add(item);
                        }
                    }

                    // 已完成的练习需要剔除答对的题
                    if (questionOption.isShowAnalysis() && !questionOption.isAnalysisAll()) {
                        // Correctly answered items are dropped; unanswered ones (empty selection)
                        // and wrong ones stay. In a type 6 group this applies to each
                        // sub-question, and the group is removed once none remain.
                        Iterator<QuestionItem> iterator = questionItemList.iterator();
                        while (iterator.hasNext()) {
                            QuestionItem questionItem = iterator.next();
                            if (questionItem.getType() == 6) {
                                Iterator<QuestionItem> materialIterator = questionItem.getMaterialList().iterator();
                                while (materialIterator.hasNext()) {
                                    QuestionItem materialQuestion = materialIterator.next();
                                    String answer = materialQuestion.getCorrectAnswer();
                                    String selectedAnswer = materialQuestion.getSelectedAnswer();
                                    if (!TextUtils.isEmpty(selectedAnswer)) {
                                        if (TextUtils.equals(selectedAnswer, answer)) {
                                            materialIterator.remove();
                                        }
                                    }
                                }
                                if (questionItem.getMaterialList() == null || questionItem.getMaterialList().size() == 0) {
                                    iterator.remove();
                                }
                            } else {
                                String answer = questionItem.getCorrectAnswer();
                                String selectedAnswer = questionItem.getSelectedAnswer();
                                if (!TextUtils.isEmpty(selectedAnswer)) {
                                    if (TextUtils.equals(selectedAnswer, answer)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    }
                    // The card entries are built from the filtered list, so they match the pages.
                    // assignCounters must run before bindQuestions because the adapter's getItem
                    // reads the values it stores on each item.
                    buildAnswerItems(questionItemList);
                    assignCounters(questionItemList);
                    bindQuestions(questionItemList);
                    observeFavorStatus();
                } else {
                    // An empty result ends the session: the toolbar actions are hidden, the timer
                    // stops and the load service shows state 0.
                    active = false;
                    favorView.setVisibility(View.GONE);
                    answerSheetView.setVisibility(View.GONE);
                    deleteView.setVisibility(View.GONE);
                    chronometer.stop();
                    if (mActivityLoadService != null) {
                        mActivityLoadService.showWithConvertor(0);
                    }
                }
            });

            // A load error gets the same teardown, and the error code is first mapped through
            // ErrorCodeMapper for the load service.
            questionAnswerViewModel.baseErrorLiveData.observe(this, errorInfo -> {
                active = false;
                favorView.setVisibility(View.GONE);
                answerSheetView.setVisibility(View.GONE);
                deleteView.setVisibility(View.GONE);
                chronometer.stop();
                if (mActivityLoadService != null) {
                    mActivityLoadService.showWithConvertor(
                            ErrorCodeMapper.map(errorInfo.getFirst()));
                }
            });

            // Starts the load; results come back only through the two observers above.
            questionAnswerViewModel.getQuestions(questionOption);
        }
        initViews();
    }

    /**
     * Stamps each item with the number of type 6 groups before it and the total number of their
     * sub-questions, then counts the item itself. Example: [Q, M(3 subs), Q, M(2), Q] gives
     * (groups, subs) of (0,0), (0,0), (1,3), (1,3), (2,5).
     */
    public final void assignCounters(List<QuestionItem> questionItemList) {
        for (int i = 0; i < questionItemList.size(); i++) {
            QuestionItem item = questionItemList.get(i);
            item.setMaterialCount(materialCounter);
            item.setIncrement(counter);
            if (item.getType() == 6) {
                materialCounter++;
                counter += item.getMaterialList().size();
            }
        }
    }

    /**
     * 构造答题卡所需数据
     */
    public final void buildAnswerItems(List<QuestionItem> questionItemList) {
        // On a null or empty list the previous answerItems list stays in place, which at first is
        // the empty list from the initializer.
        if (CollectionUtils.isNotEmpty(questionItemList)) {
            answerItems = answerItemsOf(questionItemList);
        }
    }

    /**
     * The answer card's items for a list of questions (a paper's too), in page order.
     */
    public static List<AnswerItemInfo> answerItemsOf(List<QuestionItem> questionItemList) {
        // Each entry records its page index, selected answer, time and type. The state is 0 when
        // nothing is selected, 1 when the selection equals the correct answer and 2 otherwise.
        // Example: correct "A" with "A" gives 1, with "B" gives 2, and with "" gives 0.
        List<AnswerItemInfo> answerItems;
        {
            int count = questionItemList.size();
            answerItems = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                QuestionItem item = questionItemList.get(i);
                AnswerItemInfo info = new AnswerItemInfo();
                info.setQuestionIndex(i);
                info.setAnswer(item.getSelectedAnswer());
                String answer = item.getCorrectAnswer();
                String selectedAnswer = item.getSelectedAnswer();
                int result = 0;
                if (!TextUtils.isEmpty(selectedAnswer)) {
                    result = TextUtils.equals(selectedAnswer, answer) ? 1 : 2;
                }
                info.setAnswerState(result);
                info.setQuestionId(item.getQuestionId());
                info.setAnswer(item.getSelectedAnswer());
                info.setTimeTake(item.getSingleTime());
                info.setQuestionType(item.getType());

                // A type 6 group gets nested entries that hold their own index j and the parent
                // page index i, so the card can address a sub-question as a (sub-index, page)
                // pair.
                if (item.getType() == 6) {
                    List<AnswerItemInfo> materialItems = new ArrayList<>();
                    for (int j = 0; j < item.getMaterialList().size(); j++) {
                        QuestionItem materialQuestion = item.getMaterialList().get(j);
                        AnswerItemInfo materialInfo = new AnswerItemInfo();
                        materialInfo.setQuestionIndex(j);
                        materialInfo.setQuestionParentIndex(i);
                        materialInfo.setAnswer(materialQuestion.getSelectedAnswer());
                        answer = materialQuestion.getCorrectAnswer();
                        selectedAnswer = materialQuestion.getSelectedAnswer();
                        result = 0;
                        if (!TextUtils.isEmpty(selectedAnswer)) {
                            result = TextUtils.equals(selectedAnswer, answer) ? 1 : 2;
                        }
                        materialInfo.setAnswerState(result);
                        materialInfo.setQuestionId(materialQuestion.getQuestionId());
                        materialInfo.setAnswer(materialQuestion.getSelectedAnswer());
                        materialInfo.setTimeTake(materialQuestion.getSingleTime());
                        materialInfo.setQuestionType(materialQuestion.getType());
                        materialItems.add(materialInfo);
                    }
                    info.setMaterial(materialItems);
                }
                answerItems.add(info);
            }
        }
        return answerItems;
    }

    @Override
    public View setStatusView() {
        // The pager is the view the base class receives as its status target.
        return findViewById(R.id.questionViewPager);
    }

    public final void initViews() {
        // The back icon goes through the same confirmExit path as the hardware back button.
        findViewById(R.id.iv_back).setOnClickListener((view) -> {
            confirmExit();
        });
        favorView = findViewById(R.id.iv_question_favor);
        answerSheetView = findViewById(R.id.iv_answer_sheet);
        deleteView = findViewById(R.id.iv_answer_delete);
        chronometer = findViewById(R.id.tv_answer_time);
        // In review mode no timing is shown.
        if (questionOption.isShowAnalysis()) {
            chronometer.setVisibility(View.GONE);
        }
    }

    /**
     * 退出界面
     */
    public final void confirmExit() {
        // Failed loads and review mode close at once; in answering mode the confirm dialog follows.
        if (!active) {
            FlutterHelper.closePage();
            return;
        }
        if (questionOption.isShowAnalysis()) {
            // When leaving the review of a subjective question, a PracticeUpdateEvent for the
            // subject is posted before the page closes.
            if (subjective) {
                EventBus.getDefault().post(new PracticeUpdateEvent(questionOption.getSubjectId()));
            }
            FlutterHelper.closePage();
            return;
        }
        // For type 1 the prompt is replaced by a longer message; other types keep the default from
        // the initializer.
        if (questionOption.getType() == 1) {
            exitMessage = "确定退出练习？退出后未完成的练习会保存答题记录";
        }
        DialogHelper.showConfirmDialog(this, "", exitMessage, "取消", new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        }, "确定", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                FlutterHelper.closePage();
            }
        }, false, true);
    }

    public final void setupListeners() {
        // Toggles the favorite for the page on screen. Parent index -1 marks a top-level question,
        // and the reply is handled in observeFavorStatus.
        favorView.setOnClickListener((view -> {
            if (questionAnswerViewModel != null) {
                currentFragment.toggleFavorStatus(-1, currentPosition, questionItems.get(currentPosition));
            }
        }));
        answerSheetView.setOnClickListener(view -> {
            // In subjective mode the elapsed seconds are parsed from the chronometer text and the
            // fragment's progress is saved before the answers are submitted. The result arrives
            // through the answerCardViewModel observer registered in observeFavorStatus.
            if (subjective) {
                long timeTake = DurationFormatter.toSeconds(chronometer.getText().toString());
                ((SubjectiveFragment) currentFragment).saveProgress();
                AnswerInfo answerInfo = new AnswerInfo(questionOption.getPracticeName(), questionOption.getId(), questionOption.getLevel(), answerItems, timeTake, questionOption.getType(), -1L, -1L, questionOption.getItemNo());
                answerCardViewModel.submitAnswer(questionOption.getSubjectId(), questionOption.getId(), answerInfo);
            } else {
                showAnswerCard();
            }
        });
        // Only type 2 sessions show the delete action and observe its status: 1 gives the success
        // toast and any other value the failure toast.
        if (questionOption.getType() == 2) {
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(view -> {
                if (questionAnswerViewModel != null) {
                    currentFragment.deleteWrongQuestion(questionItems.get(currentPosition).getQuestionId());
                }
            });
            questionAnswerViewModel.questionsDelStatus.observe(this, status -> {
                if (status == 1) { // 删除成功
                    showToast("该题已从“我的错题”中移除，您仍然可以继续完成该练习");
                } else {
                    showToast("请求失败，请稍后重试");
                }
            });
        }

        chronometer.setFormat("%s");
        // On each tick, while the answer card is open, its clock gets the chronometer's current
        // text so both show the same time.
        chronometer.setOnChronometerTickListener((chronometer) -> {
            if (answerCardPopup != null && answerCardPopup.isShow()) {
                answerCardPopup.setChangingTime(chronometer.getText().toString());
            }
        });
    }

    public final void observeFavorStatus() {

        questionAnswerViewModel.questionsFavorStatus.observe(this, favoriteResp -> {
            // Status -1 means the request failed and nothing is changed; any other status is
            // applied as the new favorite flag.
            if (favoriteResp.getStatus() == -1) {
                showToast("请求失败，请稍后重试");
            } else {
                // The branch is picked by the type of the question at the reply's parent index. The
                // response indexes then address the sub-question within its parent group.
                if (favoriteResp.getParentIndex() >= 0 && questionItems.get(favoriteResp.getParentIndex()).getType() == 6) {
                    questionItems.get(favoriteResp.getParentIndex()).getMaterialList().get(favoriteResp.getIndex()).setIsFavorite(favoriteResp.getStatus());
                    // The icon and toast change only when the reply concerns the page on screen;
                    // replies for other pages just update the data.
                    if (favoriteResp.getParentIndex() == currentPosition) {
                        if (favoriteResp.getStatus() == 1) {
                            favorView.setBackgroundResource(R.drawable.ic_answer_favor_on);
                            showToast("该题已收藏");
                        } else {
                            showToast("该题已取消收藏");
                            favorView.setBackgroundResource(R.drawable.ic_answer_favor_off);
                        }
                    }
                } else {
                    if (favoriteResp.getIndex() == currentPosition) {
                        if (favoriteResp.getStatus() == 1) {
                            favorView.setBackgroundResource(R.drawable.ic_answer_favor_on);
                            showToast("该题已收藏");
                        } else {
                            showToast("该题已取消收藏");
                            favorView.setBackgroundResource(R.drawable.ic_answer_favor_off);
                        }
                    }
                    questionItems.get(favoriteResp.getIndex()).setIsFavorite(favoriteResp.getStatus());
                }
                // Both branches save the new flag locally under the subject and the question id
                // from the reply.
                questionAnswerViewModel.questionDao().updateQuestionFavorite(questionOption.getSubjectId(), favoriteResp.getId(), favoriteResp.getStatus());
            }
        });

        // The submit observer and answerCardViewModel are set up here, before any submit click can
        // use the view model.
        if (subjective) {
            answerSheetView.setImageResource(R.drawable.ic_subjective_commit);
            answerCardViewModel = getViewModelProvider().get(AnswerCardViewModel.class);
            answerCardViewModel.mAnswerCardLiveData.observe(this, answerSubmitResult -> {
                // A null result means the submit failed. On success the timer and button are
                // hidden, the fragment shows the answer, and the option switches to review mode,
                // so confirmExit then closes without a dialog.
                if (answerSubmitResult == null) {
                    showToast("提交数据失败");
                } else {
                    chronometer.stop();
                    chronometer.setVisibility(View.GONE);
                    answerSheetView.setVisibility(View.GONE);
                    showToast("提交成功");
                    ((SubjectiveFragment) currentFragment).showAnswer();
                    questionOption.setShowAnalysis(true);
                }
            });
        }
    }

    public final void bindQuestions(List<QuestionItem> questions) {
        // The field points to the same list that the adapter below reads.
        questionItems = questions;
        // 计算总的题目数量，材料题每一小题累加计算
        for (int i = 0; i < questions.size(); i++) {
            QuestionItem item = questions.get(i);
            if (item.getType() == 6) {
                total += item.getMaterialList().size();
            } else {
                total += 1;
            }
        }
        viewPager = findViewById(R.id.questionViewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // One page per top-level item; a whole type 6 group shares one page.
                return questions.size();
            }

            @Override
            public void setPrimaryItem(View container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                // Keeps currentFragment on the page now shown, for the toolbar handlers and
                // showAnswerCard.
                currentFragment = (BasePracticeFragment) object;
            }

            @Override
            public Fragment getItem(int position) {
                QuestionItem item = questions.get(position);
                // Restores the counters stamped by assignCounters. counter - materialCounter is
                // the number of extra sub-questions that earlier groups add beyond one page each;
                // for example, after one group of 3 it is 3 - 1 = 2.
                materialCounter = item.getMaterialCount();
                counter = item.getIncrement();
                if (item.getType() == 6) {
                    int candidateIndex = 0;
                    KnowledgeItem currentItem = questionOption.getCurrentItem();
                    // When the starting item points into this group, the group opens at that
                    // sub-question instead of the first.
                    if (currentItem != null && position == currentItem.getParentPosition()) {
                        candidateIndex = currentItem.getPosition();
                    }
                    return new MaterialFragment(item, questionOption.getPracticeName(), counter - materialCounter, position, total, candidateIndex, questionOption.isShowAnalysis());
                } else if (item.getType() == 5) {
                    return new SubjectiveFragment(item, questionOption.getPracticeName(), counter - materialCounter, position, total, questionOption.isShowAnalysis());
                } else {
                    return new QuestionFragment(item, questionOption.getPracticeName(), counter - materialCounter, position, total, questionOption.isShowAnalysis(), false);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging clears pageSettled and settling sets it. If the pager goes idle while
                // the flag is still false, the drag ended without moving to another page.
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        pageSettled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        pageSettled = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        // 在最后一页继续滑动（未翻页）时弹出答题卡
                        if (viewPager.getCurrentItem() == questions.size() - 1 && !pageSettled && !subjective && !questionOption.isShowAnalysis()) {
                            showAnswerCard();
                        }
                        pageSettled = true;
                        break;
                }
            }
        });
        // 跳转到指定的题目
        if (questionOption.getCurrentItem() != null) {
            // The item's position is passed as the question index and its parent position as the
            // target page.
            goToItem(questionOption.getCurrentItem().getPosition(), questionOption.getCurrentItem().getParentPosition());
        }
    }

    /**
     * targetIndex is the page to show and questionIndex the sub-question inside it. If both are -1
     * nothing happens; if only the target is -1 the question index is used as the page. Example:
     * goToItem(2, 4) from page 3 scrolls smoothly to page 4 and posts PositionEvent(2).
     */
    public void goToItem(int questionIndex, int targetIndex) {
        if (questionIndex != -1 || targetIndex != -1) {
            if (targetIndex == -1) {
                targetIndex = questionIndex;
            }
            // An index one past the last page is ignored.
            if (targetIndex == questionItems.size()) {
                return;
            }
            // Adjacent pages scroll with animation, while longer jumps switch instantly.
            if (Math.abs(currentPosition - targetIndex) == 1) {
                viewPager.setCurrentItem(targetIndex);
            } else {
                viewPager.setCurrentItem(targetIndex, false);
            }
            currentPosition = targetIndex;
            if (questionIndex >= 0) {
                // The event is posted sticky, so a subscriber that registers after the switch
                // still receives the position.
                EventBus.getDefault().postSticky(new PositionEvent(questionIndex));
            }
        }
    }

    @Override
    public void onPageSelected(int selectedPosition) {
        // The index one past the last page opens the answer card instead of moving the pager.
        if (selectedPosition == questionItems.size()) {
            showAnswerCard();
        } else {
            if (Math.abs(currentPosition - selectedPosition) == 1) {
                viewPager.setCurrentItem(selectedPosition);
            } else {
                viewPager.setCurrentItem(selectedPosition, false);
            }
            currentPosition = selectedPosition;
        }
    }

    @Override
    public void onSubjectChanged(int isFavorite) {
        // 0 shows the favorite icon as off; any other value shows it as on.
        if (isFavorite == 0) {
            favorView.setBackgroundResource(R.drawable.ic_answer_favor_off);
        } else {
            favorView.setBackgroundResource(R.drawable.ic_answer_favor_on);
        }
    }

    @Override
    public void onQuestionUpdated(int offset, QuestionItem item) {
        // The card entry at the same offset is recomputed with the state rule of answerItemsOf.
        // Its sub-question entries are refreshed only when their count matches the question's
        // material list, pairing them by index.
        questionItems.set(offset, item);
        String answer = item.getCorrectAnswer();
        String selectedAnswer = item.getSelectedAnswer();
        int result = 0;
        if (!TextUtils.isEmpty(selectedAnswer)) {
            result = TextUtils.equals(selectedAnswer, answer) ? 1 : 2;
        }
        if (CollectionUtils.isNotEmpty(answerItems)) {
            AnswerItemInfo answerItem = answerItems.get(offset);
            if (answerItem != null) {
                answerItem.setAnswerState(result);
                answerItem.setQuestionId(item.getQuestionId());
                answerItem.setAnswer(item.getSelectedAnswer());
                answerItem.setTimeTake(item.getSingleTime());
                if (item.getType() == 6 && CollectionUtils.isNotEmpty(item.getMaterialList()) && CollectionUtils.isNotEmpty(answerItem.getMaterial())) {
                    if (item.getMaterialList().size() == answerItem.getMaterial().size()) {
                        for (int i = 0; i < answerItem.getMaterial().size(); i++) {
                            QuestionItem materialQuestion = item.getMaterialList().get(i);
                            answer = materialQuestion.getCorrectAnswer();
                            selectedAnswer = materialQuestion.getSelectedAnswer();
                            result = 0;
                            if (!TextUtils.isEmpty(selectedAnswer)) {
                                result = TextUtils.equals(selectedAnswer, answer) ? 1 : 2;
                            }
                            AnswerItemInfo materialAnswerItem = answerItem.getMaterial().get(i);
                            if (materialAnswerItem != null) {
                                materialAnswerItem.setAnswerState(result);
                                materialAnswerItem.setQuestionId(materialQuestion.getQuestionId());
                                materialAnswerItem.setAnswer(materialQuestion.getSelectedAnswer());
                                materialAnswerItem.setTimeTake(materialQuestion.getSingleTime());
                            }
                        }
                    }
                }
            }
        }
    }

    public void showAnswerCard() {
        // The fragment refreshes first, and the option takes the current question list, so the
        // card shows the latest answers.
        currentFragment.onDataRefresh();
        questionOption.setQuestionList(questionItems);
        answerCardPopup = new AnswerCardPopup(this, questionOption, answerItems, new Function<Boolean, Void>() {
            @Override
            public Void apply(Boolean aBoolean) throws Exception {
                // When the popup reports false, the current fragment is told it is ready again.
                if (!aBoolean) {
                    currentFragment.onViewReady();
                }
                return null;
            }
        });
        answerCardPopup.setAnswerCardItemClick(new Function<Pair<Integer, Integer>, Void>() {
            @Override
            public Void apply(Pair<Integer, Integer> integerIntegerPair) throws Exception {
                // A card tap gives a (question index, page index) pair, which goToItem uses in
                // that order.
                goToItem(integerIntegerPair.getFirst(), integerIntegerPair.getSecond());
                return null;
            }
        });
        XPopup.Builder builder = new XPopup.Builder(this);
        // The card can be closed with back or by dragging, but touching outside it does nothing.
        builder.dismissOnTouchOutside(false);
        builder.dismissOnBackPressed(true);
        builder.enableDrag(true);

        BasePopupView popupView = answerCardPopup;
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    public void onReloadData() {
        // Requests the questions again; the observers registered in setCustomContentView handle
        // the new result.
        super.onReloadData();
        if (questionAnswerViewModel != null) {
            questionAnswerViewModel.getQuestions(questionOption);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each destroy posts a PracticeUpdateEvent for the subject, whatever the exit path.
        EventBus.getDefault().post(new PracticeUpdateEvent(questionOption.getSubjectId()));
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the base is set so the elapsed time equals the saved continue time.
        // Later resumes move the base forward by the time spent paused: base 1000 paused at 5000
        // and resumed at 8000 becomes 4000, so the elapsed time is still 4000.
        if (active && !isTiming && !questionOption.isShowAnalysis()) {
            isTiming = true;
            if (pauseTime != 0) {
                chronometer.setBase(chronometer.getBase() + (SystemClock.elapsedRealtime() - pauseTime));
            } else {
                AppLogger.log(TAG, "-----onResume: " + questionOption.getCurrentItem().getTimeIfContinue());
                chronometer.setBase(SystemClock.elapsedRealtime() - questionOption.getCurrentItem().getTimeIfContinue());
            }
            chronometer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops timing once per resume and stores the elapsed milliseconds (pauseTime minus base)
        // for this subject and option id.
        if (active && isTiming && !questionOption.isShowAnalysis()) {
            isTiming = false;
            chronometer.stop();
            pauseTime = SystemClock.elapsedRealtime();
            AppLogger.log(TAG, "-----onPause: " + (SystemClock.elapsedRealtime() - chronometer.getBase()));
            questionAnswerViewModel.knowledgeDao().updateKnowledgeItem(questionOption.getSubjectId(), questionOption.getId(), (pauseTime - chronometer.getBase()));
        }
    }

    public static void start(Context context, QuestionOption option) {
        // A null context is ignored; the option is passed under the key that setCustomContentView
        // reads.
        if (context != null) {
            Intent intent = new Intent(context, QuestionAndAnalysisActivity.class);
            intent.putExtra("questionOption", option);
            context.startActivity(intent);
        }
    }
}
