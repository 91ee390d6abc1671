/*
 * Shows one lesson's practice summary (answered count and accuracy) and its knowledge tree, and
 * starts practice sessions from tree nodes. When the host is MyPracticeActivity, it builds a
 * PracticeViewModel through FragmentLifecycleOwner, requests data in initData and renders it
 * through observers set up in initView; any other host only gets the buttons wired. Tree clicks go
 * through KnowledgeTreeAdapter callbacks, sometimes a confirmation dialog, and then startPractice.
 * startPractice stores the chosen item in PracticeDatabase and opens QuestionAndAnalysisActivity.
 * A PracticeUpdateEvent for the same lesson, received over EventBus between onCreate and
 * onDestroy, reloads the data.
 */
package com.melsanor.practice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseActivity;
import com.melsanor.commonlib.base.BaseFragment;
import com.melsanor.practice.answer.QuestionAndAnalysisActivity;
import com.melsanor.practice.data.KnowledgeItem;
import com.melsanor.practice.data.PracticeItem;
import com.melsanor.practice.data.QuestionOption;
import com.melsanor.practice.data.local.PracticeDatabase;
import com.melsanor.practice.examination.PracticeExaminationActivity;
import com.melsanor.practice.viewmodels.PracticeViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CollectionUtils;
import unnamed.DialogHelper;
import org.greenrobot.eventbus.EventBus;
import androidx.core.content.res.ResourcesCompat;
import unnamed.KnowledgeTreeAdapter;
import unnamed.KnowledgeTreeUtils;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ErrorCodeMapper;
import androidx.lifecycle.Observer;
import unnamed.OnLeftClickListener;
import unnamed.OnRightClickListener;
import kotlin.Pair;
import unnamed.PracticeUpdateEvent;
import unnamed.SpanTextBuilder;
import org.greenrobot.eventbus.Subscribe;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class PracticeLessonFragment extends BaseFragment {

    /**
     * 包装 fragment 的生命周期，并且每次都提供一个新的 ViewModelStore
     */
    public static class FragmentLifecycleOwner implements ViewModelStoreOwner, LifecycleOwner {

        public Fragment fragment;

        public FragmentLifecycleOwner(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Lifecycle getLifecycle() {
            return fragment.getLifecycle();
        }

        @Override
        public ViewModelStore getViewModelStore() {
            // A new store is returned on every call, so ViewModelProvider(lifecycleOwner).get
            // creates a fresh PracticeViewModel and nothing keeps it across fragment re-creation.
            // Observers still follow the fragment's own lifecycle.
            return new ViewModelStore();
        }
    }

    /**
     * These are argument keys: ARGS_0 holds the lesson id and ARGS_1 its name, and both are read
     * back in onCreate.
     */
    private static final String ARGS_0 = "ARGS_0";
    private static final String ARGS_1 = "ARGS_1";

    /**
     * A fragment built without these arguments keeps lessonId at 0 and lessonName null, because
     * onCreate reads only a non-null bundle.
     */
    public static PracticeLessonFragment newInstance(long lessonId, String lessonName) {
        PracticeLessonFragment fragment = new PracticeLessonFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ARGS_0, lessonId);
        bundle.putString(ARGS_1, lessonName);
        fragment.setArguments(bundle);
        return fragment;
    }

    public long lessonId;
    public String lessonName;
    public PracticeViewModel viewModel;
    public FragmentLifecycleOwner lifecycleOwner = new FragmentLifecycleOwner(this);

    public View lessonContentView;
    public View emptyView;
    public TextView amountText;
    public TextView rateText;
    public View rateLayout;
    public RecyclerView treeView;

    public View examinationButton;
    public View mistakePoolButton;
    public View starButton;
    public View tipsButton;

    public KnowledgeTreeAdapter adapter;

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_practice_lesson, container, false);
        lessonContentView = rootView.findViewById(R.id.practice_lesson_content);
        emptyView = rootView.findViewById(R.id.practice_lesson_empty);
        amountText = rootView.findViewById(R.id.practice_amount);
        rateLayout = rootView.findViewById(R.id.ll_practice_rate);
        rateText = rootView.findViewById(R.id.practice_rate);
        examinationButton = rootView.findViewById(R.id.practice_examination);
        mistakePoolButton = rootView.findViewById(R.id.practice_mistake_pool);
        starButton = rootView.findViewById(R.id.practice_star);
        tipsButton = rootView.findViewById(R.id.practice_tips);
        TextView lessonTitle = rootView.findViewById(R.id.practice_lesson_title);
        // The font is loaded with getActivity() as the context, so the fragment must be attached
        // when its view is inflated.
        lessonTitle.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.pingfangsc_semibold));
        treeView = rootView.findViewById(R.id.practice_lesson_tree);
        return rootView;
    }

    @Override
    public void initData() {
        // 获取练习数据
        if (viewModel != null) {
            // The loading indicator is shown only on a BaseActivity host, and either observer in
            // initView hides it again.
            viewModel.getPracticeData(lessonId);
            if (getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).showLoading(true);
            }
        }
    }


    @Override
    public void initView() {
        // 观察练习数据
        if (viewModel != null) {
            // Observing with lifecycleOwner ties both observers to the fragment's lifecycle rather
            // than to its view's lifecycle.
            viewModel.getPracticeLiveData().observe(lifecycleOwner, new Observer<PracticeItem>() {
                @Override
                public void onChanged(PracticeItem item) {
                    if (getContext() instanceof BaseActivity) {
                        ((BaseActivity) getContext()).showLoading(false);
                    }
                    // A null item shows the load service state and leaves the summary views with
                    // their previous content.
                    if (item == null) {
                        if (mFragmentLoadService != null) {
                            mFragmentLoadService.showWithConvertor(0);
                        }
                    } else {
                        int amount = item.getAnswerTotalNum();
                        int rate = item.getAccuracy();
                        // Concatenating with an empty string passes a String, so setText does not
                        // treat the int as a resource id.
                        amountText.setText("" + amount);
                        // For an accuracy of 85, the builder writes "85%" into rateText, with
                        // proportion 0.5 set after the percent sign is appended.
                        SpanTextBuilder.Builder builder = SpanTextBuilder.create("");
                        builder.append(rate + "");
                        builder.append("%");
                        builder.setProportion(0.5f);
                        builder.into(rateText);
                        // An accuracy of -1 (nothing answered yet) hides the rate row; a rate
                        // shows it again.
                        rateLayout.setVisibility(rate == -1 ? View.GONE : View.VISIBLE);
                        // An empty knowledge list swaps the content block for emptyView; otherwise
                        // the list goes through KnowledgeTreeUtils.buildTree before reaching the
                        // adapter.
                        if (CollectionUtils.isEmpty(item.getKnowledgeList())) {
                            lessonContentView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            lessonContentView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            // adapter is created later in initView, so this callback depends on
                            // initView having finished before data is delivered.
                            adapter.setList(KnowledgeTreeUtils.buildTree(item.getKnowledgeList()));
                        }
                    }
                }
            });
            viewModel.baseErrorLiveData.observe(lifecycleOwner, new Observer<Pair<Integer, String>>() {
                @Override
                public void onChanged(Pair<Integer, String> item) {
                    // Errors also hide the loading indicator and show the mapped error state in
                    // place of content.
                    if (getContext() instanceof BaseActivity) {
                        ((BaseActivity) getContext()).showLoading(false);
                    }
                    if (mFragmentLoadService != null) {
                        mFragmentLoadService.showWithConvertor(ErrorCodeMapper.map(item.getFirst()));
                    }
                }
            });
        }

        // 模拟考试
        examinationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry button passes lessonId and lessonName on to its activity.
                PracticeExaminationActivity.start(getContext(), lessonId, lessonName);
            }
        });
        // 错题本
        mistakePoolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PracticeMistakePoolActivity.Companion.start(getContext(), lessonId, lessonName);
            }
        });
        // 题目收藏
        starButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PracticeStarActivity.Companion.start(getContext(), lessonId, lessonName);
            }
        });

        tipsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showTips(getActivity(), "提示", "1.刷题量统计结果实时更新\n2.正确率统计结果实时更新，题库中正确率只计算客观题（选择、判断），不计算主观题（公文、写作等）");
            }
        });

        // recyclerView
        adapter = new KnowledgeTreeAdapter();
        // Each callback takes the clicked node from the adapter and ends in startPractice. They
        // differ in the resubmit flag and in whether a dialog asks first.
        adapter.setOnPracticeClickListener(new KnowledgeTreeAdapter.OnPracticeClickListener() {

            @Override
            public void onFinishedClick(final int position) {
                // Only the right button, after confirmation, restarts the finished node, with
                // resubmit false and no level or id override; cancel does nothing.
                DialogHelper.showDialog(mContext, "", adapter.getItem(position).getName() + "，全部作业已做完。如果重新练习，之前的做题记录将被清除，是否继续重新练习？",
                        "取消", null, "继续", new OnRightClickListener() {
                            @Override
                            public void onRightClick() {
                                KnowledgeItem item = adapter.getItem(position);
                                startPractice(position, -1, -1, false, item);
                            }
                        }, false, true);
            }

            @Override
            public void onContinueClick(int position) {
                KnowledgeItem item = adapter.getItem(position);
                // Continuing passes resubmit true only when the node has not yet been submitted.
                boolean resubmit = !item.isSubmit();
                startPractice(position, -1, -1, resubmit, item);
            }

            @Override
            public void onUnfinishedClick(final int position) {
                // The left button starts the clicked node anew, and the right one continues the
                // first node found in progress.
                DialogHelper.showDialog(getContext(), "", "您还有未完成的练习呦~\n若开启新练习，将不再保留未完成的练习",
                        "开始新练习", new OnLeftClickListener() {
                            @Override
                            public void onLeftClick() {
                                KnowledgeItem item = adapter.getItem(position);
                                startPractice(position, -1, -1, false, item);
                            }
                        }, "继续练习",
                        new OnRightClickListener() {
                            @Override
                            public void onRightClick() {
                                final List<KnowledgeItem> list = new ArrayList<>();
                                // Walks the adapter data with KnowledgeItem.traversal and keeps
                                // each node whose practice state is not 0; the first node kept
                                // becomes the one that is continued.
                                KnowledgeItem.traversal(adapter.getData(), new KnowledgeItem.Consumer<KnowledgeItem>() {
                                    @Override
                                    public void accept(KnowledgeItem item) {
                                        if (item.getPracticeState() != 0) {
                                            list.add(item);
                                        }
                                    }
                                });

                                KnowledgeItem selectedItem = null;
                                long itemId = -1;
                                int level = -1;
                                boolean reDo = true;
                                // If no node is in progress, level and itemId stay -1,
                                // selectedItem stays null and reDo stays true. startPractice then
                                // falls back to the clicked node with resubmit true.
                                if (!list.isEmpty()) {
                                    selectedItem = list.get(0);
                                    itemId = list.get(0).getId();
                                    level = list.get(0).getCurrentLevel();
                                    reDo = !selectedItem.isSubmit();
                                }
                                startPractice(position, level, itemId, reDo, selectedItem);
                            }
                        }, false, true);
            }

            @Override
            public void onStartClick(int position) {
                KnowledgeItem item = adapter.getItem(position);
                startPractice(position, -1, -1, false, item);
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        treeView.setAdapter(adapter);
        treeView.setLayoutManager(layoutManager);
    }

    /**
     * A level or itemId of -1 keeps the clicked node's own level and id, and a null newItem means
     * the clicked node is used. The time to continue always comes from the clicked node, not from
     * newItem.
     */
    public void startPractice(int position, int level, long itemId, boolean resubmit, KnowledgeItem newItem) {
        KnowledgeItem item = adapter.getItem(position);
        int level1 = item.getCurrentLevel();
        long packageConfigId1 = item.getId();
        String knowledgeName = (newItem == null ? item : newItem).getName();
        if (newItem == null) {
            newItem = item;
        }
        QuestionOption option = new QuestionOption(level1, packageConfigId1, 1, lessonId, knowledgeName, resubmit, item.getTimeIfContinue(), newItem, lessonName);
        // Both overrides must be set. For example, level 2 with itemId -1 keeps the clicked node's
        // level and id.
        if (level != -1 && itemId != -1) {
            option.setLevel(level);
            option.setId(itemId);
        }
        // Before launching, the chosen item is marked as neither answered-all nor submitted and is
        // stored through deleteAllAndInsert.
        newItem.setAnsweredAll(false);
        newItem.setSubmit(false);
        PracticeDatabase.get().knowledgeDao().deleteAllAndInsert(newItem);
        QuestionAndAnalysisActivity.start(getActivity(), option);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            lessonId = args.getLong(ARGS_0);
            lessonName = args.getString(ARGS_1);
        }
        // The view model is created only under MyPracticeActivity. Other hosts keep it null, which
        // skips loading, observing and reloading.
        if (getActivity() instanceof MyPracticeActivity) {
            viewModel = new ViewModelProvider(lifecycleOwner).get(PracticeViewModel.class);
        }
        // This registration is paired with unregister in onDestroy, so events arrive for the
        // fragment's whole lifetime, even while it is not shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUpdateEvent(PracticeUpdateEvent event) {
        // 更新刷题进度
        if (event.getLessonId() == lessonId) {
            // Only events for this lesson reload, and they go through initData, so the loading
            // indicator shows again.
            initData();
        }
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Unlike initData, this fetch does not show the loading indicator.
        if (viewModel != null) {
            viewModel.getPracticeData(lessonId);
        }
    }
}
