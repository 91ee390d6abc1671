/*
 * Shows the feedback form. The user enters text, which has a live count against 200 characters,
 * and can add gallery images of up to 5 MB each. Submit hands the text and images to
 * FeedbackViewModel and shows a loading state. The submitLiveData observer hides the loading state
 * and shows a toast. On success it clears the form and starts a 2-second timer that notifies
 * FlutterHelper. While the soft keyboard is open, the submit button is lifted above it.
 */
package com.melsanor.user.feedback;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.user.R;
import com.melsanor.user.views.FeedbackImage;

import unnamed.SoftKeyboardHelper;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import unnamed.FlutterHelper;
import unnamed.UriResolver;
import io.reactivex.disposables.Disposable;
import unnamed.DensityUtils;
import unnamed.AppLogger;

/**
 * 意见反馈页
 */
@Route(path = "/user/feedback")
public class FeedBackActivity extends BaseHeadActivity {

    public EditText feedbackEdit;
    public TextView countText;
    public FeedbackImage feedbackImage;
    public Button submitButton;

    public Disposable submitDisposable;
    public FeedbackViewModel feedbackViewModel;
    /**
     * Kept in a field so onDestroy can cancel it, which stops the notification from firing after
     * the screen is gone.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void onContentCreated(View rootView) {
        super.onContentCreated(rootView);
        feedbackEdit = rootView.findViewById(R.id.feed_back_edit);
        countText = rootView.findViewById(R.id.feed_back_count);
        feedbackImage = rootView.findViewById(R.id.feed_back_image);
        submitButton = rootView.findViewById(R.id.feed_back_button);

        feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is in UTF-16 chars, the same unit the submit check uses on
                // getText().length().
                int size = s.toString().length();
                updateCountText(size);
                setSubmitEnabled(size);
            }
        });

        feedbackImage.setOnAddImageListener(v -> openImagePicker());

        submitButton.setOnClickListener(view -> {
            // The button stays enabled above 200 characters, so this check is what enforces the
            // limit. For example, 201 characters gives a toast and nothing is sent.
            if (feedbackEdit.getText().length() > 200) {
                showMessage("字数超过200字");
            } else {
                // The loading state stays on until the submitLiveData observer turns it off.
                showLoading(true, "意见反馈提交中...");
                feedbackViewModel.submitFeedbacks(
                        feedbackEdit.getText().toString(),
                        feedbackImage.getAllImageEntries());
            }
        });
        // The button starts disabled and becomes enabled on the first text change that leaves at
        // least one character.
        submitButton.setEnabled(false);

        feedbackViewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
        feedbackViewModel.submitLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                showLoading(false);
                // The only values posted are true and false, so unboxing here never sees null.
                if (isSuccess) {
                    showMessage("反馈成功");
                    clearFeedback();
                } else {
                    showMessage("服务端异常，请稍后重试");
                }
            }
        });

        setupSoftKeyboardListener();
    }

    /**
     * Returns -1 for a null context or URI. Because -1 is not above the limit, addImageIfValid
     * lets such an entry through.
     */
    public final long getImageSize(Context context, Uri uri) {
        if (context == null || uri == null) {
            return -1;
        }
        return UriResolver.from(context, uri).getSize();
    }


    public final void clearFeedback() {
        feedbackEdit.getText().clear();
        feedbackImage.resetToAddButton();

        // The timer runs for 2000 ms with 1000 ms ticks. The ticks do nothing, so only the
        // 2-second onFinish matters.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                FlutterHelper.notifyFinished();
            }
        };
        countDownTimer.start();
    }

    public final void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 100 is the one that onActivityResult matches.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            AppLogger.i("FeedBackActivity", "onActivityResult(),  uri = " + uri);
            addImageIfValid(getApplicationContext(), uri);
        }
    }

    public final void addImageIfValid(Context context, Uri uri) {
        long size = getImageSize(context, uri);
        // The limit is 5 × 1024 × 1024 = 5,242,880 bytes. An image of exactly that size is
        // accepted because the check is strictly greater than.
        long msSize = 5 * 1024 * 1024;
        if (size > msSize) {
            showMessage("图片大于5M");
            return;
        }

        feedbackImage.addImage(uri);
    }


    public final void showMessage(String message) {
        showToast(message);
    }

    public final void updateCountText(int count) {
        // For example, a count of 150 gives "150/200" in the hint color.
        if (count <= 200) {
            countText.setTextColor(getResources().getColor(R.color.feedback_hint_color));
            String content = count + "/200";
            countText.setText(content);
        } else {
            String content = count + "/200";
            SpannableString spanText = new SpannableString(content);
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.feedback_warn_color));
            // Only the first three characters are colored. For "215/200" that is "215". For a
            // count of 1000 or more, only the first three digits are colored.
            spanText.setSpan(span, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            countText.setText(spanText);
        }
    }

    public final void setSubmitEnabled(int count) {
        // An empty field disables submit. Any length above zero enables it, including lengths over
        // 200.
        boolean enable = count > 0;
        submitButton.setEnabled(enable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (submitDisposable != null) {
            submitDisposable.dispose();
            submitDisposable = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 解决软键盘遮盖问题
     */
    public final void setupSoftKeyboardListener() {
        new SoftKeyboardHelper(this)
                .setOnSoftKeyBoardChangeListener(new SoftKeyboardHelper.SoftKeyBoardChangeListener() {
                    @Override
                    public void onKeyboardShown(int height) {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) submitButton.getLayoutParams();
                        // The bottom margin becomes the keyboard height reported by the helper
                        // plus 10.
                        layoutParams.bottomMargin = height + 10;
                        submitButton.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onKeyboardHidden(int height) {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) submitButton.getLayoutParams();
                        // Resets the margin to 40 dp converted to pixels.
                        layoutParams.bottomMargin = DensityUtils.dp2px(FeedBackActivity.this, 40);
                        submitButton.setLayoutParams(layoutParams);
                    }
                });
    }

    @Override
    public String getHeadTitle() {
        return "意见反馈";
    }
}
