/*
 * Shows a free-consultation page with a list of questions and a list of teachers, both loaded
 * through FreeConsultationViewModel. Two LiveData observers drive the page: one fills the two
 * RecyclerViews, and the other turns a request failure into a load-service state. Tapping a
 * question opens QuestionDetailActivity with its id. Tapping a teacher row or its action view
 * opens a QR-code dialog, and the dialog's confirm callback passes the teacher's QR URL to
 * MiniProgramLauncher and records a statistic. Every tap handler checks connectivity first and
 * stops with a toast when offline.
 */
package com.melsanor.study;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.data.discover.FreeConsultation;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.study.viewmodels.FreeConsultationViewModel;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.DialogUtils;
import unnamed.ErrorCodeMapper;
import unnamed.NetworkUtils;
import unnamed.MiniProgramLauncher;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import androidx.lifecycle.ViewModelProvider;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 免费咨询页
 */
public class FreeConsultationActivity extends BaseHeadActivity {

    /**
     * Created in onContentCreated, so it is null until then; onReloadData checks for that.
     */
    public FreeConsultationViewModel viewModel;

    /**
     * Each container wraps one list, and the update methods set it to GONE when that list is
     * empty.
     */
    public View issueContainer;
    public View teacherContainer;
    public RecyclerView issueRecycler;
    public RecyclerView teacherRecycler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_consultation;
    }

    @Override
    public String getHeadTitle() {
        return "免费咨询";
    }

    @Override
    public void onContentCreated(View container) {
        super.onContentCreated(container);
        viewModel = new ViewModelProvider(this).get(FreeConsultationViewModel.class);

        issueContainer = container.findViewById(R.id.container_issue);
        teacherContainer = container.findViewById(R.id.container_teacher);
        issueRecycler = container.findViewById(R.id.recycler_issue);
        teacherRecycler = container.findViewById(R.id.recycler_teacher);

        // The whole page shows the empty state only when the data is null or both lists are empty.
        // If only one list is empty, just that section is hidden; for example, 3 questions and 0
        // teachers leave the question section visible and the teacher container GONE.
        viewModel.consultationData.observe(this, data -> {
            showLoading(false);
            if (data == null || (CollectionUtils.isEmpty(data.getQuestionList()) && CollectionUtils.isEmpty(data.getTeacherList()))) {
                //无数据
                if (mActivityLoadService != null){
                    mActivityLoadService.showWithConvertor(0);
                }
            } else {
                updateQuestionList(data.getQuestionList());
                updateTeacherList(data.getTeacherList());
            }
        });

        // The mapped load-service state comes from the first element of the error value.
        viewModel.baseErrorLiveData.observe(this, error -> {
            showLoading(false);
            if (mActivityLoadService != null){
                mActivityLoadService.showWithConvertor(ErrorCodeMapper.map(error.getFirst()));
            }
        });

        // Both observers clear the loading indicator, so it is hidden on success, on empty data
        // and on failure.
        viewModel.getFreeConsultation();
        showLoading(true);

        // Recorded once per page creation, not on reload.
        UserProfileManger.get().statisticsFreeConsultation();
    }

    @Override
    public void onReloadData() {
        // Reload sends the same request again; the observers registered in onContentCreated handle
        // its result.
        super.onReloadData();
        if (viewModel != null){
            viewModel.getFreeConsultation();
        }
    }

    /**
     * Each call creates a new layout manager and adapter and replaces whatever adapter the
     * RecyclerView held.
     */
    public final void updateQuestionList(List<FreeConsultation.QuestionListItem> data) {
        if (CollectionUtils.isEmpty(data)){
            issueContainer.setVisibility(View.GONE);
        } else {
            issueContainer.setVisibility(View.VISIBLE);
            issueRecycler.setLayoutManager(new LinearLayoutManager(this));
            IssueAdapter adapter = new IssueAdapter();
            issueRecycler.setAdapter(adapter);
            adapter.setList(data);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    //判断网络
                    if (!NetworkUtils.isConnected(FreeConsultationActivity.this)) {
                        showToast("网络异常，请检查您的网络设置");
                        return;
                    }
                    // The question id is passed under the questionId key, which
                    // QuestionDetailActivity reads as a long that defaults to 0.
                    FreeConsultation.QuestionListItem item = (FreeConsultation.QuestionListItem) adapter.getItem(position);
                    Intent intent = new Intent();
                    intent.setClass(FreeConsultationActivity.this, QuestionDetailActivity.class);
                    intent.putExtra("questionId", item.getQuestionId());
                    startActivity(intent);
                }

            });

        }
    }

    /**
     * The whole row and the action child both open the same QR dialog, each with its own
     * connectivity check.
     */
    public final void updateTeacherList(List<FreeConsultation.TeacherListItem> data) {
        if (CollectionUtils.isEmpty(data)){
            teacherContainer.setVisibility(View.GONE);
        } else {
            teacherContainer.setVisibility(View.VISIBLE);
            teacherRecycler.setLayoutManager(new LinearLayoutManager(this));
            TeacherAdapter adapter = new TeacherAdapter();
            teacherRecycler.setAdapter(adapter);
            adapter.setList(data);

            adapter.setOnItemClickListener((adapter1, view, position) -> {
                //判断网络
                if (!NetworkUtils.isConnected(FreeConsultationActivity.this)) {
                    showToast("网络异常，请检查您的网络设置");
                    return;
                }
                //跳转二维码弹窗
                FreeConsultation.TeacherListItem item = (FreeConsultation.TeacherListItem) adapter1.getData().get(position);
                String text = "添加老师微信，领取干货资料";
                SpannableString styledText = new SpannableString(text);
                // Bolds the last four characters of the 13-character text, indices 9 to 12;
                // EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge unbolded.
                styledText.setSpan(new StyleSpan(Typeface.BOLD), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                String imgUrl = item.getQrCodeUrl();
                // Connectivity is checked again when the dialog's callback runs, because it can
                // change while the dialog is open. The callbacks return null because they must
                // return a value.
                DialogUtils.showQrCodeDialog(FreeConsultationActivity.this, "联系老师", styledText, imgUrl, () -> {
                    //判断网络
                    if (!NetworkUtils.isConnected(FreeConsultationActivity.this)) {
                        showToast("网络异常，请检查您的网络设置");
                        return null;
                    }

                    // The teacher's QR URL is handed to the launcher, and its failure callback
                    // shows a retry toast.
                    MiniProgramLauncher.launch(imgUrl, () -> {
                        showToast("请求失败，过两分钟再试试?");
                        return null;
                    });
                    //统计
                    UserProfileManger.get().statisticsFreeConsultationDialog();
                    return null;
                }, null);

            });

            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                // Only the action child, registered through addChildClickViewIds in TeacherAdapter, opens the
                // dialog.
                if (view.getId() == R.id.item_teacher_action) {
                    //判断网络
                    if (!NetworkUtils.isConnected(FreeConsultationActivity.this)) {
                        showToast("网络异常，请检查您的网络设置");
                        return;
                    }
                    //跳转二维码弹窗
                    FreeConsultation.TeacherListItem item = (FreeConsultation.TeacherListItem) adapter1.getData().get(position);
                    String text = "添加老师微信，领取干货资料";
                    SpannableString styledText = new SpannableString(text);
                    styledText.setSpan(new StyleSpan(Typeface.BOLD), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    String imgUrl = item.getQrCodeUrl();
                    DialogUtils.showQrCodeDialog(FreeConsultationActivity.this, "联系老师", styledText, imgUrl, () -> {
                        //判断网络
                        if (!NetworkUtils.isConnected(FreeConsultationActivity.this)) {
                            showToast("网络异常，请检查您的网络设置");
                            return null;
                        }

                        MiniProgramLauncher.launch(imgUrl, () -> {
                            showToast("请求失败，过两分钟再试试?");
                            return null;
                        });
                        //统计
                        UserProfileManger.get().statisticsFreeConsultationDialog();
                        return null;
                    }, null);
                }
            });
        }
    }


    // 全角字符转半角
    public static String toHalfWidth(String input) {

        // Null and empty input both return an empty string, never null.
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space, 12288, becomes an ASCII space, 32.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Characters 65281 to 65374 are shifted down by 65248 onto 33 to 126; for example,
            // 65313 becomes 65, the letter A. All other characters pass through unchanged.
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    public static class IssueAdapter extends BaseQuickAdapter<FreeConsultation.QuestionListItem, BaseViewHolder> {

        public IssueAdapter() {
            super(R.layout.item_consultation_issue);
        }

        @Override
        public void convert(BaseViewHolder helper, FreeConsultation.QuestionListItem item) {
            // Position comes from indexOf on the data list. The dash line is shown on every item
            // except the last: with 3 items, positions 0 and 1 show it and position 2 hides it.
            int position = getData().indexOf(item);
            helper.setText(R.id.item_issue_text, item.getStem());
            helper.setVisible(R.id.item_issue_dash_line, (position + 1) != getData().size());
        }
    }

    public static class TeacherAdapter extends BaseQuickAdapter<FreeConsultation.TeacherListItem, BaseViewHolder> {
        public TeacherAdapter() {
            super(R.layout.item_consultation_teacher);
            addChildClickViewIds(R.id.item_teacher_action);
        }

        @Override
        public void convert(BaseViewHolder helper, FreeConsultation.TeacherListItem item) {
            // Null items are left unbound.
            if (item == null) {
                return;
            }
            String imageUrl = item.getImageUrl();
            // An empty or null URL is replaced with an empty string before Uri.parse, and the
            // placeholder drawable stays in the avatar view.
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = "";
            }
            // Corners are rounded with a 10dp radius, converted to pixels for the current display.
            Glide.with(getContext())
                    .load(Uri.parse(imageUrl))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(getContext(), 10))))
                    .placeholder(R.drawable.ic_teacher_default)
                    .into(((ImageView) helper.getView(R.id.item_teacher_avatar)));
            helper.setText(R.id.item_teacher_name, item.getTeacherName());
            // The description is shown after full-width characters are converted to half-width.
            helper.setText(R.id.item_teacher_describe, FreeConsultationActivity.toHalfWidth(item.getTeacherDesc()));
        }
    }
}
