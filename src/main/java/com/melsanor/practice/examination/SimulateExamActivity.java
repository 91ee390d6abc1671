/*
 * Runs a timed mock exam over one paper's questions, or replays them for analysis when the paper
 * option asks for it. setCustomContentView reads the PaperOption from the intent, observes the
 * exam view model and requests the questions. A non-empty reply wires the header buttons and
 * countdown, may drop correctly answered items, builds answer-card entries, numbers the questions
 * and fills the ViewPager. The countdown is a Chronometer whose base is shifted across pauses,
 * while onPause stores the used time in the local database. When time runs out, a dialog leads to
 * submission, which posts the answers and opens the report page.
 */
package com.melsanor.practice.examination;

import com.melsanor.practice.R;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melsanor.practice.base.BasePracticeActivity;
import com.melsanor.practice.base.BasePracticeFragment;
import com.melsanor.practice.data.AnswerInfo;
import com.melsanor.practice.data.AnswerItemInfo;
import com.melsanor.practice.answer.QuestionAndAnalysisActivity;
import com.melsanor.practice.data.ExaminationSubmitResult;
import com.melsanor.practice.data.FavoriteResp;
import com.melsanor.practice.data.PaperItem;
import com.melsanor.practice.data.PaperOption;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.data.local.PracticeDatabase;
import com.melsanor.practice.fragment.MaterialFragment;
import com.melsanor.practice.fragment.QuestionFragment;
import com.melsanor.practice.fragment.SubjectiveFragment;
import com.melsanor.practice.viewmodels.ExaminationAnswerCardViewModel;
import com.melsanor.practice.viewmodels.ExaminationViewModel;
import com.melsanor.practice.viewmodels.QuestionAnswerViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppLogger;
import com.lxj.xpopup.interfaces.OnCancelListener;
import unnamed.CollectionUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import androidx.lifecycle.Observer;
import unnamed.DialogHelper;
import unnamed.ErrorCodeMapper;
import org.greenrobot.eventbus.EventBus;
import unnamed.FlutterHelper;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.PaperUpdateEvent;
import com.lxj.xpopup.XPopup;
import unnamed.PositionEvent;
import io.reactivex.functions.Function;
import unnamed.StatusBarUtil;
import unnamed.SubjectViewModelProvider;
import kotlin.Pair;

public class SimulateExamActivity extends BasePracticeActivity {

    private static final String TAG = SimulateExamActivity.class.getSimpleName();
    /**
     * 主页面ViewPager控件
     */
    ViewPager viewPager;
    /**
     * 收藏图标
     */
    ImageView favorIcon;
    /**
     * 答题卡图标
     */
    ImageView answerSheetIcon;

    /**
     * 删除图标
     */
    ImageView deleteIcon;
    /**
     * 答题时间 Chronometer SystemClock.elapsedRealtime();
     */
    Chronometer timer;

    /**
     * 暂停时刻（SystemClock.elapsedRealtime），恢复时用于修正倒计时
     */
    long pausedAt;

    /**
     * 总时间是否耗尽
     */
    boolean timeUp = false;
    /**
     * 返回的问题列表
     */
    List<QuestionItem> questionList;

    /**
     * Read from the "questionOption" extra written by start; it supplies the subject and paper
     * ids, the analysis flags and the current PaperItem with its time budget and saved position.
     */
    public PaperOption paperOption;

    /**
     * Last card built by showAnswerCard; the chronometer tick pushes the remaining time into it
     * while it is showing.
     */
    private ExaminationAnswerCard answerCard;
    /**
     * 是否处于非拖动状态，用于判断在最后一页继续滑动时弹出答题卡
     */
    private boolean autoSubmitShown = false;
    /**
     * Page index on screen, kept in step by the pager listener and both jump methods; favorite
     * replies are matched against it and the favor button toggles the question at it.
     */
    private int currentPosition = 0;
    /**
     * Total questions with each material sub-question counted separately, summed by countQuestions
     * and handed to every page fragment.
     */
    private int questionCount;
    /**
     * Fragment the adapter last made primary; it stays null until the pager has set one, and the
     * answer card and favor button call into it.
     */
    private BasePracticeFragment currentFragment;
    /**
     * 答题卡数据列表
     */
    private List<AnswerItemInfo> answerInfos = new ArrayList<>();

    /**
     * A null context returns silently; the extra key must match the one setCustomContentView
     * reads.
     */
    public static void start(Context context, PaperOption paperOption) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SimulateExamActivity.class);
        intent.putExtra("questionOption", paperOption);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back presses take the same route as the back arrow, so a running exam asks before
        // closing.
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells EventBus subscribers that this paper may have changed, passing its id.
        EventBus.getDefault().post(new PaperUpdateEvent(paperOption.getPaperId()));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.d(TAG, "----onResume");
        if (dataLoaded) {
            // Only a loaded, running exam resumes; after time-up or in analysis mode the clock
            // stays stopped. pausedAt is zero until onPause has run, so the first resume skips
            // this. Moving the base forward by the paused span keeps the remaining time unchanged,
            // e.g. base 1,000,000 paused at 400,000 and resumed at 460,000 gives base 1,060,000.
            if (!timeUp && !paperOption.isShowAnalysis()) {
                if (pausedAt != 0) {
                    //如果有时间暂停，修改Base, 注意 SystemClock.elapsedRealtime() 不是WALL时间，不用System.currentTimeMillis()，不考虑时区问题
                    timer.setBase(timer.getBase() + (SystemClock.elapsedRealtime() - pausedAt));
                    timer.start();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dataLoaded) {
            if (!paperOption.isShowAnalysis()) {
                if (!timeUp) {
                    timer.stop();
                    pausedAt = SystemClock.elapsedRealtime();
                    // With base = (total·1000 − timeIfContinue) + start, this equals
                    // timeIfContinue plus the milliseconds run since start, matching how initEvent
                    // turns getTimeIfContinue into a base. Example: total 3600 s, timeIfContinue
                    // 600000, paused 10 s later gives 3600000 + (start+10000) − (3000000+start) =
                    // 610000.
                    long timeLeft = paperOption.getCurrentItem().getTotalTime() * 1000 + SystemClock.elapsedRealtime() - timer.getBase();
                    AppLogger.i(TAG, "-----onPause: " + timeLeft);
                    PracticeDatabase.get().paperDao().updatePaperTime(paperOption.getSubjectId(), paperOption.getPaperId(), timeLeft);
                } else {
                /*
                 * 考试时间已结束，pausedAt 置 0
                 * paper 剩余时间记为答题总时间
                 */
                    pausedAt = 0;
                    // The full budget in milliseconds is exactly the value at which initEvent's
                    // under-1000 ms check goes straight to the submit dialog.
                    PracticeDatabase.get().paperDao().updatePaperTime(paperOption.getSubjectId(), paperOption.getPaperId(), paperOption.getCurrentItem().getTotalTime() * 1000);
                }
            }
        }
    }


    @Override
    public void setCustomContentView(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_activity_bg));
        setContentView(R.layout.activity_question_analysis);
        paperOption = getIntent().getParcelableExtra("questionOption");
        if (paperOption != null) {
            questionAnswerViewModel = SubjectViewModelProvider.of(this, paperOption.getSubjectId())
                    .get(QuestionAnswerViewModel.class);
            //模考
            examinationViewModel = SubjectViewModelProvider.of(this, paperOption.getSubjectId())
                    .get(ExaminationViewModel.class);
            examinationViewModel.paperQuestionsLiveData.observe(this, new Observer<List<QuestionItem>>() {
                @Override
                public void onChanged(List<QuestionItem> datas) {
                    if (null != datas && datas.size() > 0) {
                        // dataLoaded opens the timing and exit logic; initEvent runs next and
                        // relies on the views that initViews looks up.
                        dataLoaded = true;
                        initEvent();
                        //如果在看解析并且是单解析，将已经回答对的问题移除
                        if (paperOption.isShowAnalysis() && !paperOption.isAnalysisAll()) {
                            // Unanswered items (empty selection) are kept, and a material item is
                            // dropped only once all of its sub-questions were removed. Example:
                            // subs selected/correct A/A, B/C and empty/D keep the last two.
                            Iterator<QuestionItem> iterator = datas.iterator();
                            while (iterator.hasNext()) {
                                QuestionItem item = iterator.next();
                                if (item.getType() == 6) {
                                    Iterator<QuestionItem> subIterator = item.getMaterialList().iterator();
                                    while (subIterator.hasNext()) {
                                        QuestionItem subItem = subIterator.next();
                                        final String answer = subItem.getCorrectAnswer();
                                        String select = subItem.getSelectedAnswer();
                                        if (!TextUtils.isEmpty(select)) {
                                            if (TextUtils.equals(select, answer)) {
                                                subIterator.remove();
                                            }
                                        }
                                    }
                                    // Checked after filtering, so a material whose list is null or
                                    // emptied disappears from the pager.
                                    if (item.getMaterialList() == null || item.getMaterialList().size() == 0) {
                                        iterator.remove();
                                    }
                                } else {
                                    final String answer = item.getCorrectAnswer();
                                    String select = item.getSelectedAnswer();
                                    if (!TextUtils.isEmpty(select)) {
                                        if (TextUtils.equals(select, answer)) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }

                        }
                        // Built from the list after removal, so it sees the same items the pager
                        // will show.
                        answerInfos = QuestionAndAnalysisActivity.answerItemsOf(datas);
                        //改变 increment materialCount 属性
                        countQuestions(datas);
                        // The adapter reads questionCount and the per-item stamps, so counting
                        // must come before the pager is built.
                        initViewPager(datas);
                        // Favorite replies index into questionList, which initViewPager has just
                        // set.
                        observeFavorStatus();
                    } else {
                        dataLoaded = false;
                        // With nothing to answer, the header actions are hidden, the clock is
                        // stopped and the load service is handed code 0.
                        favorIcon.setVisibility(View.GONE);
                        answerSheetIcon.setVisibility(View.GONE);
                        deleteIcon.setVisibility(View.GONE);
                        timer.stop();
                        if (mActivityLoadService != null) {
                            mActivityLoadService.showWithConvertor(0);
                        }
                    }
                }
            });
            examinationViewModel.baseErrorLiveData.observe(this, new Observer<Pair<Integer, String>>() {
                @Override
                public void onChanged(Pair<Integer, String> integerStringPair) {
                    if (mActivityLoadService != null) {
                        // The error code is mapped to a load-service state; the message half of
                        // the pair is not used here.
                        mActivityLoadService.showWithConvertor(ErrorCodeMapper.map(integerStringPair.getFirst()));
                    }
                }
            });
            // The result arrives through the two observers registered above.
            examinationViewModel.getPaperQuestions(paperOption);
        }
        initViews();
    }

    @Override
    public View setStatusView() {
        return findViewById(R.id.questionViewPager);
    }


    @Override
    public void onReloadData() {
        super.onReloadData();
        // Refetch; on success the question observer rebuilds the pager.
        if (examinationViewModel != null) {
            examinationViewModel.getPaperQuestions(paperOption);
        }
    }

    /**
     * 带滑动动画切换问题
     *
     * @param questionPos 切换的题号位置 必须 < 问题总数
     * @param chapterId   切换的章节id
     */
    public void jumpToQuestion(int questionPos, int chapterId) {
        // Both -1 means there is nothing to jump to.
        if (questionPos == -1 && chapterId == -1) {
            return;
        }
        // When chapterId is -1 questionPos is used as the page index; an index equal to the list
        // size is ignored here, while onPageSelected treats that value as the request to open the
        // answer card.
        int currentChapterId = chapterId == -1 ? questionPos : chapterId;
        if (currentChapterId == questionList.size()) {
            return;
        }
        //相邻position带滑动动画
        if (Math.abs(currentPosition - currentChapterId) == 1) {
            viewPager.setCurrentItem(currentChapterId);
        } else {
            //不相邻position不带滑动动画
            viewPager.setCurrentItem(currentChapterId, false);
        }
        // Recorded here as well as in the pager listener, so the next adjacency test sees the new
        // page at once.
        currentPosition = currentChapterId;
        // The sticky event carries questionPos: jumpToQuestion(2, 5) shows page 5 and posts 2,
        // while jumpToQuestion(3, -1) shows page 3 and posts 3.
        if (questionPos >= 0)
            EventBus.getDefault().postSticky(new PositionEvent(questionPos));
    }

    /**
     * 初始化改变 increment materialCount
     *
     * @param allQuestionsList 全部问题
     */
    private void countQuestions(List<QuestionItem> allQuestionsList) {
        // Each item is stamped with the counters as they stand before it. A type 6 item with n
        // sub-questions adds n to increment and 1 to materialCount, so increment − materialCount
        // counts the extra questions earlier material items add beyond one page each. Example:
        // [single, material of 3, single] stamps materialCount/increment 0/0, 0/0, 1/3, giving
        // offsets 0, 0, 2 and questionCount 5. The counters are fields and keep their values
        // between calls.
        for (int i = 0; i < allQuestionsList.size(); i++) {
            QuestionItem item = allQuestionsList.get(i);
            item.setMaterialCount(materialCount);
            item.setIncrement(increment);
            if (item.getType() == 6) {
                // A material item with a null list adds no questions but still advances
                // materialCount.
                if (item.getMaterialList() != null) {
                    questionCount += item.getMaterialList().size();
                    increment += item.getMaterialList().size();
                }
                materialCount++;
            } else {
                questionCount++;
            }
        }
    }

    /**
     * 初始化题目 ViewPager
     *
     * @param questions 问题列表
     */

    private void initViewPager(final List<QuestionItem> questions) {
        // Kept as questionList for the jump methods, favorites and answer updates; the adapter
        // holds the same list.
        questionList = questions;
        viewPager = findViewById(R.id.questionViewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // getItem copies the item's stamps back into the shared materialCount and
                // increment fields before computing the offset.
                QuestionItem item = questions.get(position);
                materialCount = item.getMaterialCount();
                increment = item.getIncrement();
                // Type 6 items carry a material list and get a MaterialFragment that opens on the
                // saved sub-page only when this page is the saved parent; type 5 gets a
                // SubjectiveFragment, anything else a QuestionFragment.
                if (item.getType() == 6) {
                    PaperItem paperItem = paperOption.getCurrentItem();
                    /**
                     * paperItem.getParentPosition() ===postion  paperItem.getPosition()  subPager----position
                     * 章节测试， 进入有子项测试，带出子项的 position 否则为0
                     * */
                    int subPager = paperItem != null && position == paperItem.getParentPosition() ? paperItem.getPosition() : 0;
                    return new MaterialFragment(item, item.getChapterName(), increment - materialCount, position, questionCount, subPager, paperOption.isShowAnalysis());
                }
                if (item.getType() == 5) {
                    return new SubjectiveFragment(item, item.getChapterName(), increment - materialCount, position, questionCount, paperOption.isShowAnalysis());
                }
                return new QuestionFragment(item, item.getChapterName(), increment - materialCount, position, questionCount, paperOption.isShowAnalysis(), false);

            }

            @Override
            public int getCount() {
                return questions.size();
            }

            @Override
            public void setPrimaryItem(View container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                // The primary item is the page on screen, so currentFragment follows what the user
                // sees.
                currentFragment = (BasePracticeFragment) object;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int scrollState) {
                // A swipe onto another page passes through SETTLING, which sets the flag, so
                // arriving at the last page does not open the card. A drag on the last page that
                // goes straight from DRAGGING to IDLE leaves the flag false and opens the answer
                // card; setting it on idle limits this to once per drag.
                switch (scrollState) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (viewPager.getCurrentItem() == questions.size() - 1 && !autoSubmitShown) {
                            showAnswerCard();
                        }
                        autoSubmitShown = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        autoSubmitShown = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        autoSubmitShown = true;
                        break;
                    default:
                }
            }

            @Override
            public void onPageSelected(int position) {
                //页面选中时设置目前位置
                currentPosition = position;
            }
        });

        // Restores the saved spot: the PaperItem's position goes in as questionPos and its parent
        // position as the page.
        if (paperOption.getCurrentItem() != null) {
            jumpToQuestion(paperOption.getCurrentItem().getPosition(), paperOption.getCurrentItem().getParentPosition());
        }
    }

    /**
     * 初始化views
     */
    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        favorIcon = findViewById(R.id.iv_question_favor);
        answerSheetIcon = findViewById(R.id.iv_answer_sheet);
        deleteIcon = findViewById(R.id.iv_answer_delete);
        timer = findViewById(R.id.tv_answer_time);
        // In analysis mode the countdown is hidden; onPause, onResume and the exit dialog also
        // skip timing work then.
        if (paperOption.isShowAnalysis()) {
            timer.setVisibility(View.GONE);
        }
    }

    /**
     * 显示答题卡，设置答题卡上item被点击后的响应。
     */
    public void showAnswerCard() {
        // currentFragment must be set here, so the card can only open after the pager has a
        // primary item.
        currentFragment.onDataRefresh();
        answerCard = new ExaminationAnswerCard(this, paperOption, answerInfos, new Function<Boolean, Void>() {
            @Override
            public Void apply(Boolean closeHere) throws Exception {
                // On close, unless the callback reports closeHere as true, the current page is
                // told it is ready again.
                if (!closeHere) {
                    currentFragment.onViewReady();
                }
                return null;
            }
        });

        answerCard.setAnswerCardItemClick(new Function<Pair<Integer, Integer>, Void>() {
            @Override
            public Void apply(Pair<Integer, Integer> integerIntegerPair) throws Exception {
                // Card items pass (questionPos, chapterId) straight to jumpToQuestion.
                jumpToQuestion(integerIntegerPair.getFirst(), integerIntegerPair.getSecond());
                return null;
            }
        });
        XPopup.Builder dialog = new XPopup.Builder(SimulateExamActivity.this);
        dialog.dismissOnTouchOutside(false);
        dialog.dismissOnBackPressed(true);
        dialog.moveUpToKeyboard(true);
        dialog.asCustom(answerCard);
        answerCard.show();
    }

    /**
     * 请求问题收藏和取消收藏
     */
    private void observeFavorStatus() {
        questionAnswerViewModel.questionsFavorStatus.observe(this, new Observer<FavoriteResp>() {
            @Override
            public void onChanged(FavoriteResp favoriteResp) {
                // Status -1 marks a failed request; any other value is stored as the favorite
                // flag, and 1 turns the icon on.
                if (favoriteResp.getStatus() != -1) {
                    // The type of the question at the reply's parent index decides how the indices
                    // are read: for a material question the index is within its material list,
                    // otherwise it is an index into the whole question list.
                    if (favoriteResp.getParentIndex() >= 0 && questionList.get(favoriteResp.getParentIndex()).getType() == 6) {
                        questionList.get(favoriteResp.getParentIndex()).getMaterialList().get(favoriteResp.getIndex()).setIsFavorite(favoriteResp.getStatus());
                        // The icon and toast change only when the reply is for the page on screen;
                        // the list is updated either way.
                        if (favoriteResp.getParentIndex() == currentPosition) {
                            if (favoriteResp.getStatus() == 1) {
                                favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_on);
                                showToast("该题已收藏");
                            } else {
                                showToast("该题已取消收藏");
                                favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_off);
                            }
                        }
                    } else {
                        if (favoriteResp.getIndex() == currentPosition) {
                            if (favoriteResp.getStatus() == 1) {
                                favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_on);
                                showToast("该题已收藏");
                            } else {
                                showToast("该题已取消收藏");
                                favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_off);
                            }
                        }
                        //favoriteResp.getIndex() 是整个问题列表的index
                        questionList.get(favoriteResp.getIndex()).setIsFavorite(favoriteResp.getStatus());
                    }
                    //更新db
                    questionAnswerViewModel.questionDao().updateQuestionFavorite(paperOption.getSubjectId(), favoriteResp.getId(), favoriteResp.getStatus());
                } else {
                    showToast("请求失败，请稍后重试");
                }
            }
        });

    }

    /**
     * 跳转到指定题目，超出最后一题时显示答题卡
     */
    @Override
    public void onPageSelected(int position) {
        // Unlike the pager listener, this handles requests: an index one past the last page opens
        // the answer card instead of moving.
        if (position == questionList.size()) {
            showAnswerCard();
            return;
        }
        // Adjacent pages animate and farther jumps switch at once, as in jumpToQuestion.
        if (Math.abs(currentPosition - position) == 1) {
            viewPager.setCurrentItem(position);
        } else {
            viewPager.setCurrentItem(position, false);
        }
        currentPosition = position;
    }

    @Override
    public void onSubjectChanged(int subjectId) {
        // Zero shows the empty favor icon; any other value shows the filled one.
        if (subjectId == 0) {
            // 未收藏
            favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_off);
        } else {
            // 已收藏
            favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_on);
        }
    }


    @Override
    public void onQuestionUpdated(int position, QuestionItem questionItem) {
        //更新question list
        questionList.set(position, questionItem);
        //题目正确答案
        final String answer = questionItem.getCorrectAnswer();
        //选择答案
        String select = questionItem.getSelectedAnswer();
        //答题状态：0 未答，1 正确，2 错误
        int answerState;
        // State rule: an empty selection is 0, one equal to the correct answer is 1, anything else
        // is 2; e.g. "A" against "A" gives 1, "B" against "A" gives 2. The match is exact string
        // equality.
        if (!TextUtils.isEmpty(select)) {
            if (TextUtils.equals(select, answer)) {
                answerState = 1;
            } else {
                answerState = 2;
            }
        } else {
            answerState = 0;
        }
        if (CollectionUtils.isNotEmpty(answerInfos)) {
            // answerInfos is indexed by page position, so this relies on answerItemsOf having
            // built one entry per item in questionList.
            AnswerItemInfo info = answerInfos.get(position);
            if (info != null) {
                info.setAnswerState(answerState);
                info.setQuestionId(questionItem.getQuestionId());
                info.setAnswer(questionItem.getSelectedAnswer());
                info.setTimeTake(questionItem.getSingleTime());
                // Sub-entries are refreshed only when both lists are non-empty and of equal
                // length; otherwise only the parent entry changes.
                if (questionItem.getType() == 6 && CollectionUtils.isNotEmpty(questionItem.getMaterialList()) && CollectionUtils.isNotEmpty(info.getMaterial())
                        && questionItem.getMaterialList().size() == info.getMaterial().size()) {
                    for (int subPos = 0; subPos < info.getMaterial().size(); subPos++) {
                        QuestionItem itemData = questionItem.getMaterialList().get(subPos);
                        final String subAnswer = itemData.getCorrectAnswer();
                        String subSelect = itemData.getSelectedAnswer();
                        int subState;
                        if (!TextUtils.isEmpty(subSelect)) {
                            if (TextUtils.equals(subSelect, subAnswer)) {
                                subState = 1;
                            } else {
                                subState = 2;
                            }
                        } else {
                            subState = 0;
                        }
                        AnswerItemInfo subInfo = info.getMaterial().get(subPos);
                        if (subInfo != null) {
                            subInfo.setAnswerState(subState);
                            subInfo.setQuestionId(itemData.getQuestionId());
                            subInfo.setAnswer(itemData.getSelectedAnswer());
                            subInfo.setTimeTake(itemData.getSingleTime());
                        }
                    }
                }
            }

        }
    }

    /**
     * 弹窗提醒，是否保存并退出
     */
    private void showExitDialog() {
        // With no data or in analysis mode the page is closed without asking.
        if (!dataLoaded || paperOption.isShowAnalysis()) {
            FlutterHelper.closePage();
            return;
        }
        // Only confirming closes the page; cancelling leaves the exam and its clock running.
        DialogHelper.showConfirmDialog(SimulateExamActivity.this,
                "",
                exitMessage,
                "取消",
                new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        //取消
                    }
                }, "确定",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        FlutterHelper.closePage();
                    }
                }, false, true);
    }

    /**
     * Gates the timing and exit steps on having received a non-empty question list.
     */
    private boolean dataLoaded = false;
    /**
     * Running counter for countQuestions, also overwritten by the adapter's getItem.
     */
    private int materialCount = 0;
    private int increment = 0;
    private String exitMessage = "是否保存本次模考并退出？";

    /**
     * 提交答案
     */
    private void submitAnswers() {
        // The submission carries the card entries and the paper's full total time.
        AnswerInfo answerInfo = new AnswerInfo(paperOption.getPaperName(), -1L, -1, answerInfos, paperOption.getCurrentItem().getTotalTime(), -1, paperOption.getPaperId(), paperOption.getSubjectId(), paperOption.getItemNo());
        examinationAnswerCardViewModel = getViewModelProvider().get(ExaminationAnswerCardViewModel.class);
        examinationAnswerCardViewModel.submitAnswer(paperOption.getSubjectId(), paperOption.getPaperId(), answerInfo);
        // A result opens the report with the submitted answers, a null one shows a toast; the page
        // closes in both cases.
        examinationAnswerCardViewModel.mAnswerCardLiveData.observe(this, new Observer<ExaminationSubmitResult>() {
            @Override
            public void onChanged(ExaminationSubmitResult answerCard) {
                if (answerCard != null) {
                    //提交成功打开报告页面
                    ExaminationReportActivity.start(SimulateExamActivity.this, paperOption, answerInfo, answerCard);
                } else {
                    showToast("提交数据失败");
                }
                FlutterHelper.closePage();
            }
        });
    }

    private void initEvent() {
        favorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the question on screen as a top-level item (parent -1); the reply comes
                // back through observeFavorStatus.
                if (examinationViewModel != null)
                    currentFragment.toggleFavorStatus(-1, currentPosition, questionList.get(currentPosition));
            }
        });
        answerSheetIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnswerCard();
            }
        });

        timer.setFormat("%s");
        // Count-down mode exists only from API N. Below that the chronometer counts up toward a
        // base in the future and shows a negative value; the watcher below strips the leading
        // minus sign, so both paths display the remaining time.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            timer.setCountDown(true);
        }
        //由于 Chronometer 使用的是 SystemClock.elapsedRealtime 表示的时间，所以第一次设置Base的时间也是这个，这里SystemClock.elapsedRealtime模拟当前存在paper记录里的时间
        AppLogger.i(TAG, "----initEvent-- TotalTime： " + paperOption.getCurrentItem().getTotalTime() * 1000);
        AppLogger.i(TAG, "----initEvent-- TimeIfContinue： " + paperOption.getCurrentItem().getTimeIfContinue());
        // Less than one second of budget left (totalTime in seconds, timeIfContinue in ms) goes
        // straight to the submit dialog without starting the clock.
        if (Math.abs(paperOption.getCurrentItem().getTotalTime() * 1000 - paperOption.getCurrentItem().getTimeIfContinue()) < 1000) {
            showSubmitDialog();
        } else {
            timer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Setting the text fires this watcher again, but the stripped text no longer
                    // starts with the sign, so the recursion stops there.
                    if (s.toString().startsWith("\u2212")) {
                        timer.setText(s.toString().substring(1));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Base = now + remaining ms, so in count-down mode base − now is the time left.
            // Example: a 3600 s budget with 600000 ms used puts the base 3000000 ms ahead and
            // shows 50:00.
            timer.setBase((paperOption.getCurrentItem().getTotalTime() * 1000 - paperOption.getCurrentItem().getTimeIfContinue()) + SystemClock.elapsedRealtime());

            timer.start();
            timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    //倒计时结束提示交卷
                    String tickMessage = "-----onChronometerTick: " + (SystemClock.elapsedRealtime() - timer.getBase());
                    // Each tick tests whether the clock is within a second of zero in either
                    // direction, then stops it through showSubmitDialog.
                    if (Math.abs(SystemClock.elapsedRealtime() - timer.getBase()) < 1000) {
                        showSubmitDialog();
                    }
                    //答题卡显示时同步剩余时间
                    if (answerCard != null && answerCard.isShow()) {
                        answerCard.setChangingTime(chronometer.getText().toString());
                    }
                }
            });
        }
    }

    private void showSubmitDialog() {
        // timeUp keeps onResume from restarting the clock and makes onPause store the full budget.
        timeUp = true;
        timer.stop();
        //交卷
        DialogHelper.showTipDialog(SimulateExamActivity.this, "", "作答时间结束，请交卷~", "", null, "交卷", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                submitAnswers();
            }
        }, true, false, false);
    }

}
