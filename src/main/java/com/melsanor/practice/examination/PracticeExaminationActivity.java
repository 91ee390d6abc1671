/*
 * Lists the exam papers of one practice in a pull-to-refresh, load-more list, and opens a tapped
 * paper in SimulateExamActivity. pageIndex is the shared state: refresh resets it to 1 and
 * load-more increments it. reloadPapers then asks the view model for that page with size 10. The
 * live-data observer reads pageIndex again to tell the first page from later ones and to step back
 * after a failed page. While it is registered on EventBus (from onCreate to onDestroy), a
 * PaperUpdateEvent makes the view model fetch all papers again. The rows that come back changed
 * are patched in place.
 */
package com.melsanor.practice.examination;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.data.common.PagerHelper;
import com.melsanor.practice.R;
import com.melsanor.practice.data.PaperItem;
import com.melsanor.practice.data.PaperOption;
import com.melsanor.practice.viewmodels.PracticeExaminationViewModel;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.lifecycle.Observer;
import unnamed.ErrorCodeMapper;
import unnamed.PaperListAdapter;
import unnamed.PaperUpdateEvent;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.Pair;
import androidx.lifecycle.ViewModelProvider;

/**
 * 模拟页
 */

public class PracticeExaminationActivity extends BaseHeadActivity{

    public RecyclerView examinationRecycler;
    public PaperListAdapter examinationAdapter;
    public PracticeExaminationViewModel viewModel;
    /**
     * Holds -1 when the start extra is missing; it is sent as-is to both view-model requests.
     */
    public long practiceId;
    public String practiceTitle;
    public SmartRefreshLayout refreshLayout;
    /**
     * A 1-based number for the page most recently requested, shared by the refresh listener, the
     * load-more listener and the list observer.
     */
    public int pageIndex = 1;

    public View emptyView;

    /**
     * The extras ARGS_0 and ARGS_1 are read back in onCreate; unlike the report page's start, this
     * one does not check for a null context.
     */
    public static void start(Context context, long practiceId, String practiceTitle) {
        Intent intent = new Intent();
        intent.setClass(context, PracticeExaminationActivity.class);
        intent.putExtra("ARGS_0", practiceId);
        intent.putExtra("ARGS_1", practiceTitle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_examination;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so both fields are already set for anything the base class
        // runs during creation.
        practiceId = getIntent().getLongExtra("ARGS_0", -1);
        practiceTitle = getIntent().getStringExtra("ARGS_1");
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without that, the bus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUpdateEvent(PaperUpdateEvent event){
        // The view model is created only in onContentCreated, so an event arriving earlier is
        // ignored.
        if (viewModel != null) {
            viewModel.updateAllPaperList(practiceId);
        }
    }

    @Override
    public void onContentCreated(View view) {
        super.onContentCreated(view);
        // ViewModelProvider keeps one view-model instance per activity, so it outlives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(PracticeExaminationViewModel.class);
        refreshLayout = findViewById(R.id.refresh_layout);
        examinationRecycler = findViewById(R.id.examination_recycler);
        examinationRecycler.setLayoutManager(new LinearLayoutManager(this));
        examinationAdapter = new PaperListAdapter();
        examinationRecycler.setAdapter(examinationAdapter);
        // Inflated once and reused each time a first page fails or comes back empty.
        emptyView = View.inflate(this, R.layout.layout_empty_tips_view, null);
        TextView emptyTips = emptyView.findViewById(R.id.empty_tips);
        emptyTips.setText("无试卷哦~");

        examinationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                PaperItem paperItem = examinationAdapter.getData().get(i);
                // A first status value of 0 opens the paper with isContinue true; any other value
                // passes false.
                boolean isContinue = paperItem.getStatusWithStr().getFirst() == 0;
                openPaper(i, isContinue);
            }
        });

        viewModel.getLiveData().observe(this, new Observer<PagerHelper<PaperItem>>() {
            @Override
            public void onChanged(PagerHelper<PaperItem> paperList) {
                // A null value means loading failed. On page 1 the empty view is shown. On later
                // pages the load-more is ended as failed, and pageIndex steps back so it is retried.
                if (paperList == null) {
                    // 加载失败
                    if (pageIndex == 1) {
                        examinationAdapter.setEmptyView(emptyView);
                        refreshLayout.finishRefresh();
                    } else {
                        // For example, a failed request for page 3 sets pageIndex back to 2, so
                        // the next load-more asks for page 3 again.
                        pageIndex = pageIndex - 1;
                        refreshLayout.finishLoadMore(false);
                    }

                } else {
                    List<PaperItem> latestData = paperList.recordList;
                    if (pageIndex == 1) {
                        refreshLayout.finishRefresh();
                        if (CollectionUtils.isEmpty(latestData)) {
                            examinationAdapter.setEmptyView(emptyView);
                        } else {
                            // The second argument is true here and false on later pages, which is
                            // how the same call separates the first page from appended ones.
                            examinationAdapter.updateData(latestData, (pageIndex == 1));
                        }
                    } else {
                        if (CollectionUtils.isEmpty(latestData)) {
                            // 无更多数据
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                            examinationAdapter.updateData(latestData, (pageIndex == 1));
                        }

                    }
                }
            }
        });

        viewModel.baseErrorLiveData.observe(this, new Observer<Pair<Integer, String>>() {
            @Override
            public void onChanged(Pair<Integer, String> errorInfo) {
                // Only the error code is used; ErrorCodeMapper turns it into what the load service
                // shows, and nothing is shown when the service is null.
                if (mActivityLoadService != null) {
                    Integer code = errorInfo.getFirst();
                    mActivityLoadService.showWithConvertor(ErrorCodeMapper.map(code));
                }
            }
        });

        viewModel.examinationUpdateListData.observe(this, new Observer<List<PaperItem>>() {
            @Override
            public void onChanged(List<PaperItem> examHelper) {
                // A null or empty update leaves the list untouched.
                if (CollectionUtils.isEmpty(examHelper)) {
                    return;
                }
                // Each adapter row is matched by paperId against every updated item. Only rows
                // whose data differs have the fields copied one by one and are re-bound. For
                // example, 20 rows and an update of 2 papers, one of them changed, give one
                // notifyItemChanged call. The adapter keeps its own item objects.
                for (int i = 0; i < examinationAdapter.getData().size(); i++) {
                    PaperItem oldItem = examinationAdapter.getData().get(i);
                    for (PaperItem item : examHelper) {
                        if (item.getPaperId() == oldItem.getPaperId()) {
                            if (!oldItem.deepEquals(item)) {
                                oldItem.setTimeIfContinue(item.getTimeIfContinue());
                                oldItem.setPosition(item.getPosition());
                                oldItem.setParentPosition(item.getParentPosition());
                                oldItem.setAnsweredAll(item.isAnsweredAll());
                                oldItem.setSubmit(item.isSubmit());
                                oldItem.setStatus(item.getStatus());
                                oldItem.setTotalTime(item.getTotalTime());
                                oldItem.setCount(item.getCount());
                                oldItem.setTotalGrade(item.getTotalGrade());
                                oldItem.setQuestionCount(item.getQuestionCount());
                                examinationAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新
                pageIndex = 1;
                // Together with the pageIndex reset, this makes a pull-down always reload page 1.
                reloadPapers();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多
                pageIndex = pageIndex + 1;
                reloadPapers();
            }
        });
        // The automatic refresh runs onRefresh, which is what loads the first page.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Reloads whatever page pageIndex currently points at, not necessarily page 1.
        reloadPapers();
    }

    public final void reloadPapers() {
        if (viewModel != null) {
            // The page size is fixed at 10, and the result arrives through the list live data
            // observed above.
            viewModel.getPaperList(practiceId, pageIndex, 10);
        }
    }

    @Override
    public String getHeadTitle() {
        return "模考";
    }

    /**
     * 打开试卷
     * @param position 列表位置
     * @param isContinue true: 继续答题
     */
    public void openPaper(int position, boolean isContinue) {
        // The row's own PaperItem object goes into the option as its current item.
        PaperItem item = examinationAdapter.getItem(position);
        PaperOption option = new PaperOption(
                item.getPaperId(),
                practiceId,
                item.getPaperName(),
                isContinue,
                item,
                practiceTitle
        );
        SimulateExamActivity.start(PracticeExaminationActivity.this, option);
    }
}
