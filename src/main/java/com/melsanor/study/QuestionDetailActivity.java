/*
 * Loads one question's detail through QuestionDetailViewModel, using the id passed in the intent.
 * It then binds the teacher avatar, name and description, plus the question stem and answer, into
 * the content view. Failures are mapped to a load-service state. The consult action opens a QR
 * dialog whose confirm callback checks connectivity, passes the QR URL to MiniProgramLauncher and
 * records a statistic.
 */
package com.melsanor.study;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.data.discover.QuestionDetailResp;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.study.viewmodels.QuestionDetailViewModel;

import unnamed.DensityUtils;
import unnamed.DialogUtils;
import unnamed.ErrorCodeMapper;
import unnamed.NetworkUtils;
import unnamed.MiniProgramLauncher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import androidx.lifecycle.ViewModelProvider;
import com.bumptech.glide.request.RequestOptions;

/**
 * 问题详情页
 */
public class QuestionDetailActivity extends BaseHeadActivity {

    public QuestionDetailViewModel viewModel;

    /**
     * Kept as a field so onReloadData can request the same question again.
     */
    public long questionId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public String getHeadTitle() {
        return "答疑解惑";
    }

    @Override
    public void onContentCreated(View container) {
        super.onContentCreated(container);
        // Defaults to 0 when the extra is missing, and 0 is then requested like any other id.
        questionId = getIntent().getLongExtra("questionId", 0);
        viewModel = new ViewModelProvider(this).get(QuestionDetailViewModel.class);
        viewModel.questionDetailLiveData.observe(this, data -> {
            showLoading(false);
            // Load-service state 4 is applied on every result first; a null result then replaces
            // it with state 0.
            if (mActivityLoadService != null) {
                mActivityLoadService.showWithConvertor(4);
            }
            if (data == null) {
                if (mActivityLoadService != null) {
                    mActivityLoadService.showWithConvertor(0);
                }
            } else {
                // The views are looked up and bound again on each non-null result.
                bindDetailViews(container, data);
            }
        });
        viewModel.baseErrorLiveData.observe(this, error -> {
            showLoading(false);
            if (mActivityLoadService != null) {
                mActivityLoadService.showWithConvertor(ErrorCodeMapper.map(error.getFirst()));
            }
        });
        viewModel.getQuestionDetail(questionId);
        // The loading indicator is hidden by whichever observer fires first.
        showLoading(true);

        // Recorded once per page creation, not on reload.
        UserProfileManger.get().statisticsQuestion();
    }

    @Override
    public void onReloadData() {
        // The viewModel check covers a reload that arrives before onContentCreated has run.
        super.onReloadData();
        if (viewModel != null) {
            viewModel.getQuestionDetail(questionId);
        }
    }

    /**
     * Binds one response into views found in the container; every call replaces the click listener
     * on the consult view.
     */
    public final void bindDetailViews(View container, QuestionDetailResp data) {
        ImageView detailImage = container.findViewById(R.id.iv_teacher_icon);
        TextView detailTeacherName = container.findViewById(R.id.tv_teacher_name);
        TextView detailTeacherDesc = container.findViewById(R.id.tv_teacher_desc);
        TextView detailTitle = container.findViewById(R.id.tv_question_stem);
        TextView detailContent = container.findViewById(R.id.tv_question_answer);
        TextView detailAction = container.findViewById(R.id.tv_teacher_consult);

        String imageUrl = data.getImageUrl();
        // A null or empty URL leaves the placeholder showing; corners are rounded with a 10dp
        // radius, converted to pixels.
        Glide.with(this)
                .load(imageUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(this, 10))))
                .placeholder(R.drawable.ic_teacher_default)
                .into(detailImage);
        detailTeacherName.setText(data.getTeacherName());
        detailTeacherDesc.setText(data.getTeacherDesc());
        detailTitle.setText(data.getStem());
        detailContent.setText(data.getAnswer());

        // Captured once so both the dialog and the launcher use the URL from this response.
        final String qrCodeUrl = data.getQrCodeUrl();
        detailAction.setOnClickListener(view -> {
            String text = "添加老师微信，领取干货资料";
            SpannableString styledText = new SpannableString(text);
            // Bolds the last four characters of the 13-character text, indices 9 to 12.
            styledText.setSpan(new StyleSpan(Typeface.BOLD), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Unlike the dialog's callback, opening the dialog does not check connectivity. The
            // callback checks it when the user confirms and returns null because it must return a
            // value.
            DialogUtils.showQrCodeDialog(this, "联系老师", styledText, qrCodeUrl, () -> {
                //判断网络
                if (!NetworkUtils.isConnected(this)) {
                    showToast("网络异常，请检查您的网络设置");
                    return null;
                }
                MiniProgramLauncher.launch(qrCodeUrl, () -> {
                    showToast("请求失败，过两分钟再试试?");
                    return null;
                });
                //统计
                UserProfileManger.get().statisticsQuestionDialog();
                return null;
            }, null);

        });

    }
}
