/*
 * Shows one composite question: its stem sits in a header view above a nested ViewPager of
 * sub-questions. Each sub-question page is a SubjectiveFragment for type 5 items and a
 * QuestionFragment otherwise. The constructor writes its inputs into the arguments, onCreate reads
 * them back and registers with EventBus, and initViews builds the header and the sub-pager. Time
 * on the page runs from onFragmentLoad or onViewReady to onFragmentLoadStop, is added to the
 * question's stored time, and is reported to the host BasePracticeActivity. The visible sub-page
 * is tracked so timing calls, favoriting and wrong-question deletion act on the sub-question being
 * shown.
 */
package com.melsanor.practice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melsanor.practice.R;
import com.melsanor.practice.base.BasePracticeActivity;
import com.melsanor.practice.base.BasePracticeFragment;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.views.DragView;
import com.melsanor.practice.views.TopStemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppLogger;
import unnamed.CollectionUtils;
import unnamed.PositionEvent;
import unnamed.QuestionHtmlUtils;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * 复合题目（材料） 主要逻辑
 * 生成子页面
 * 内部子页面生成SubjectiveFragment、QuestionFragment
 */
public class MaterialFragment extends BasePracticeFragment {

    public static final String TAG = MaterialFragment.class.getSimpleName();
    /**
     * 页首
     */
    public TopStemView topStemView;
    /**
     * 题目内文档路径
     */
    public String questionPath;
    /**
     * 题目材料
     */
    public QuestionItem question;
    /**
     * 材料列表，与外部页面对应
     */
    public List<QuestionItem> materialList;
    /**
     * 计时器和耗时
     */
    public long startTime;
    /**
     * Total seconds spent on this question, the stored time plus this visit, as last computed by
     * onFragmentLoadStop.
     */
    public long duration;
    /**
     * onDataRefresh clears this after saving the time, so later stop calls add no more time;
     * onViewReady sets it again.
     */
    public boolean timerRunning = true;
    /**
     * 题目类型
     */
    public int questionType;
    /**
     * 父页面批改模式
     */
    public boolean reviewMode;
    /**
     * 当前题目页码
     */
    public int pageIndex;
    /**
     * 当前子页面（QuestionFragment、SubjectiveFragment）
     */
    public BasePracticeFragment currentSubFragment;
    /**
     * 子题目绑定数据页
     */
    public ViewPager viewPager;

    /**
     * 初始页码，辅助使用
     */
    public int startIndex;
    /**
     * 题目总数，辅助使用
     */
    public int totalCount;
    /**
     * 子题目页码
     */
    public int subPageIndex;

    /**
     * The fragment manager uses this constructor when it recreates the page, so every field is
     * restored from the arguments in onCreate.
     */
    public MaterialFragment() {
    }

    /**
     * The values go in the arguments too, which the fragment manager keeps when it rebuilds the
     * page.
     */
    public MaterialFragment(QuestionItem question, String questionPath, int startIndex, int pageIndex, int totalCount, int subPage, boolean reviewMode) {
        this.startTime = System.currentTimeMillis();
        duration = 0;
        this.question = question;
        this.questionPath = questionPath;
        this.startIndex = startIndex;
        this.pageIndex = pageIndex;
        // A subPage of -1 becomes 0, so the pager opens on the first sub-question; other values
        // are kept as given.
        this.subPageIndex = subPage == -1 ? 0 : subPage;
        this.totalCount = totalCount;
        this.reviewMode = reviewMode;
        Bundle arguments = new Bundle();
        arguments.putParcelable("question", question);
        arguments.putString("question_path", questionPath);
        arguments.putInt("start_index", startIndex);
        arguments.putInt("page_index", pageIndex);
        arguments.putInt("total_count", totalCount);
        arguments.putInt("sub_page_index", subPageIndex);
        arguments.putBoolean("review_mode", reviewMode);
        setArguments(arguments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material;
    }

    @Override
    public void initViews(View rootView) {
        // 题干与标题
        topStemView = rootView.findViewById(R.id.topStemView);
        topStemView.setQuestionPath(questionPath);
        AppLogger.d(TAG, "---Material--initView: " + (pageIndex + startIndex));

        // The shown number is the global position, e.g. startIndex 10 and pageIndex 2 show 12 of
        // totalCount; onPageSelected later adds the sub-page index.
        topStemView.setQuestionPosition(pageIndex + startIndex, totalCount);

        NestedScrollView nested_stem = rootView.findViewById(R.id.nested_stem);
        DragView dragView = rootView.findViewById(R.id.dragView);
        // setTopView is queued with post, so it runs later on the UI thread rather than during
        // initViews itself.
        dragView.post(new Runnable() {
            @Override
            public void run() {
                dragView.setTopView(nested_stem);
            }
        });

        // 根据题目类型生成题干前的标签
        String tag = "";
        questionType = question.getType();
        // Types 1 to 6 each get a label before the stem; any other type keeps the empty tag.
        switch (questionType) {
            case 1:
                tag = "(单选)";
                break;
            case 2:
                tag = "(多选)";
                break;
            case 3:
                tag = "(不定选项)";
                break;
            case 4:
                tag = "(判断)";
                break;
            case 5:
                tag = "(简答)";
                break;
            case 6:
                tag = "(材料)";
                break;
        }
        String stem = question.getStem();
        // Only a leading "<p>" is cut and the closing tag stays; a null stem is passed on
        // unchanged.
        if (stem != null && stem.startsWith("<p>")) {
            stem = stem.substring(3);
        }

        topStemView.setQuestionStem(QuestionHtmlUtils.buildQuestionHtml(tag, stem));
        // 子viewpager
        viewPager = rootView.findViewById(R.id.vp_sub_question);

        // 设置材料子页ViewPager; a page whose view comes back keeps the pager's adapter and its pages
        if (viewPager.getAdapter() == null && CollectionUtils.isNotEmpty(question.getMaterialList())) {
            initSubQuestions(question.getMaterialList());
        }
    }

    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();
        AppLogger.d(TAG, " ----Material fragment " + pageIndex + " 真正更新界面");
        // Restarting the clock here means the duration counts only this visit. The position save
        // on the next line calls the parent class directly, so this class's override is skipped.
        startTime = System.currentTimeMillis();
        // 保存记忆点为当前页面
        super.saveKnowledgePosition(pageIndex, -1);
    }

    @Override
    public void onFragmentLoadStop() {
        super.onFragmentLoadStop();
        AppLogger.d(TAG, " ----Material fragment " + pageIndex + "暂停一切操作 pause");
        // No time is recorded in review mode or after onDataRefresh has stopped the timer.
        if (timerRunning && !reviewMode) {
            long currentTime = System.currentTimeMillis();
            // Whole elapsed seconds are added to the stored time, e.g. 30 s stored plus 4500 ms
            // gives 30 + 4 = 34; leftover milliseconds are dropped.
            duration = question.getSingleTime() + ((currentTime - startTime) / 1000);
            AppLogger.d(TAG, " ----Material fragment question ID " + question.getQuestionId());
            AppLogger.d(TAG, " ----Material fragment " + pageIndex + "---old duration :" + question.getSingleTime());
            AppLogger.d(TAG, " ----Material fragment " + pageIndex + "---duration :" + duration);
            // The new total goes both into the item and through saveQuestionTime, and then the
            // activity is told this page changed.
            question.setSingleTime(duration);
            saveQuestionTime(question.getQuestionId(), duration);
            ((BasePracticeActivity) getActivity()).onQuestionUpdated(pageIndex, question);
        }
    }

    /**
     * 保存计时并停止
     */
    @Override
    public void onDataRefresh() {
        AppLogger.d(TAG, " ----Material fragment saveAndStopTime");
        // Saves this page's time first, then forwards to the visible sub-page, then stops the
        // timer. This relies on currentSubFragment having been set by the pager's setPrimaryItem.
        onFragmentLoadStop();
        // 通知子面板更新时间
        currentSubFragment.onDataRefresh();
        timerRunning = false;
    }

    /**
     * 子面板更新记忆点保存，丢给父页面统一处理
     */
    @Override
    public void saveKnowledgePosition(int main, int subIndex) {
        AppLogger.d(TAG, "---Material---apply: " + main + "----" + pageIndex);
        // The caller's main index is passed first and this page's pageIndex goes in the second
        // slot; the caller's subIndex is not used.
        super.saveKnowledgePosition(main, pageIndex);
    }

    @Override
    public void toggleFavorStatus(int mainPage, int subIndex, QuestionItem question) {
        // mainPage is ignored. The favorite is applied to the sub-question at subPageIndex from
        // the given question's list, with subIndex passed first. A null question or an index past
        // the list's end does nothing.
        if (question != null) {
            List<QuestionItem> materialList = question.getMaterialList();
            int size = materialList.size();
            if (subPageIndex < size) {
                super.toggleFavorStatus(subIndex, subPageIndex, materialList.get(subPageIndex));
            }
        }

    }

    /**
     * 进入页面，开始计时
     */
    @Override
    public void onViewReady() {
        AppLogger.d(TAG, " ----Material fragment startTimer");
        // Restarts the timer and the clock, then passes the start on to the visible sub-page.
        timerRunning = true;
        startTime = System.currentTimeMillis();
        // 通知子面板更新时间
        currentSubFragment.onViewReady();
    }

    /**
     * Copies a child's time and selected answer into the item at pos in the list given to
     * initSubQuestions, then reports the whole parent question to the activity under pageIndex.
     */
    public void syncAnswer(int pos, QuestionItem changed) {
        QuestionItem item = materialList.get(pos);
        if (item != null) {
            item.setSingleTime(changed.getSingleTime());
            item.setSelectedAnswer(changed.getSelectedAnswer());
        }
        ((BasePracticeActivity) getActivity()).onQuestionUpdated(pageIndex, question);
    }

    public final void initSubQuestions(final List<QuestionItem> subQuestions) {
        materialList = subQuestions;
        // The child fragment manager makes the sub-pages belong to this fragment rather than to
        // the outer pager.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return subQuestions == null ? 0 : subQuestions.size();
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                // The pager's primary item is the visible sub-page; storing it lets timing calls
                // reach it.
                currentSubFragment = (BasePracticeFragment) object;
            }

            @Override
            public Fragment getItem(int position) {
                QuestionItem item = subQuestions.get(position);
                // Children get start index 0 and their position within the material, so their own
                // numbering is relative to this question.
                if (item.getType() == 5) {
                    return new SubjectiveFragment(item, questionPath,
                            0,
                            position, subQuestions.size(), reviewMode);
                } else {
                    return new QuestionFragment(item, questionPath, 0, position, subQuestions.size(),
                            reviewMode, true);
                }
            }

        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AppLogger.d(TAG, "---Material Fragment onPageSelected: " + position);
                subPageIndex = position;
                // 小标记忆点进行处理
                AppLogger.d(TAG, "---Material--onPageSelected: " + (pageIndex + startIndex + subPageIndex));
                // Adds the sub-page to the global number, e.g. 10 + 2 + 1 shows 13.
                topStemView.setQuestionPosition(pageIndex + startIndex + subPageIndex, totalCount);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the sub-page restored from the arguments or from the constructor.
        viewPager.setCurrentItem(subPageIndex);
    }

    public void goToSubQuestion(int subIndex) {
        // An index equal to the list size means past the last sub-question, so the activity moves
        // to the next outer page instead.
        if (subIndex == materialList.size()) {
            // 到末尾了
            ((BasePracticeActivity) getActivity()).onPageSelected(pageIndex + 1);
            return;
        }
        // Adjacent pages scroll with animation; longer jumps switch without it. subPageIndex is
        // then updated by onPageSelected.
        if (Math.abs(subPageIndex - subIndex) == 1) {
            viewPager.setCurrentItem(subIndex);
        } else {
            viewPager.setCurrentItem(subIndex, false);
        }
    }

    /**
     * 更新当前头部
     *
     * @param type 0 null 1 correct 2 wrong
     */
    public void updateTitleBackground(int type) {
        // Codes 0, 1 and 2 pick the empty, correct and wrong colors; any other code leaves the
        // title as it is.
        switch (type) {
            case 0:
                topStemView.setTitleBg(getResources().getColor(R.color.bg_title_question_null));
                break;
            case 1:
                topStemView.setTitleBg(getResources().getColor(R.color.bg_title_question_right));
                break;
            case 2:
                topStemView.setTitleBg(getResources().getColor(R.color.bg_title_question_wrong));
                break;
        }

    }

    /**
     * Runs on the main thread. It moves the pager the same way goToSubQuestion does, but also sets
     * subPageIndex directly. The sticky event is removed even when the pager is not built yet, so
     * it is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePositionEvent(PositionEvent record) {
        if (viewPager != null) {
            if (Math.abs(subPageIndex - record.position) == 1) {
                viewPager.setCurrentItem(record.position);
            } else {
                viewPager.setCurrentItem(record.position, false);
            }
            subPageIndex = record.position;
        }
        EventBus.getDefault().removeStickyEvent(record);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here restores the state whichever constructor built the fragment.
        question = requireArguments().getParcelable("question");
        questionPath = requireArguments().getString("question_path");
        startIndex = requireArguments().getInt("start_index");
        pageIndex = requireArguments().getInt("page_index");
        totalCount = requireArguments().getInt("total_count");
        subPageIndex = requireArguments().getInt("sub_page_index");
        reviewMode = requireArguments().getBoolean("review_mode");
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the page receives no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 使用当前子题目的ID删除
     */
    @Override
    public void deleteWrongQuestion(long questionId) {
        // The given questionId is ignored. The id of the sub-question shown at subPageIndex is
        // deleted instead, and only when that index lies within the list.
        if (question != null) {
            List<QuestionItem> materialList = question.getMaterialList();
            int size = materialList.size();
            if (subPageIndex < size) {
                super.deleteWrongQuestion(materialList.get(subPageIndex).getQuestionId());
            }
        }
    }
}
