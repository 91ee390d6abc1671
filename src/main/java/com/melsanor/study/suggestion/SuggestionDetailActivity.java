/*
 * Shows one article. The opening intent carries the article id, the QR-code URL and optional
 * floating-button text, and onCreate copies them into fields before the base class runs.
 * onContentCreated wires the floating button to a QR-code dialog and observes the view model's
 * article LiveData. Only after that observer is attached does it request the article, whose HTML
 * is rendered in the WebView; a null result shows a failure toast instead.
 */
package com.melsanor.study.suggestion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.data.discover.SuggestionNewsResp;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.study.R;

import kotlin.jvm.functions.Function0;
import unnamed.DialogUtils;
import androidx.lifecycle.Observer;
import unnamed.MiniProgramLauncher;
import androidx.lifecycle.ViewModelProvider;
import unnamed.NetworkUtils;

/**
 * 干货文章详情
 */
public class SuggestionDetailActivity extends BaseHeadActivity {
    private String newsId;
    private String teacherQrCodeUrl;
    private String floatingContent;
    private WebView webView;

    /**
     * Static entry point. The three extra keys must match the ones read in onCreate.
     */
    public static void start(Context context, String newsId, String qrCodeUrl, String floatingContent) {
        Intent intent = new Intent();
        intent.setClass(context, SuggestionDetailActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("teacherQrCodeUrl", qrCodeUrl);
        intent.putExtra("floatingContent", floatingContent);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion_detail;
    }

    @Override
    public void onContentCreated(View rootView) {
        super.onContentCreated(rootView);

        UserProfileManger.get().statisticsArticleDetail();

        // The floating label keeps its layout text unless non-empty content was passed in; a null
        // extra counts as empty.
        if (!TextUtils.isEmpty(floatingContent)) {
            TextView floatingTextView = findViewById(R.id.article_detail_floating_content);
            floatingTextView.setText(floatingContent);
        }

        webView = findViewById(R.id.article_detail_rich_text);
        View floatingButton = findViewById(R.id.article_detail_floating);
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileManger.get().statisticsArticleFloating();
                SpannableString hintSpannable = new SpannableString("点击下方按钮，找考圈，解疑惑！");
                // Bolds characters 7 up to 15 of the 15-character hint. That is everything after
                // the first comma: "找考圈，解疑惑！".
                hintSpannable.setSpan(new StyleSpan(Typeface.BOLD), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                DialogUtils.showQrCodeDialog(SuggestionDetailActivity.this, "仍有疑问？", hintSpannable, teacherQrCodeUrl,
                        new Function0<Void>() {
                            @Override
                            public Void invoke() {
                                // Dialog button callback. With no network it only shows a toast.
                                // Otherwise it launches the mini program for the same QR-code URL,
                                // and the inner callback shows a retry toast when the launch
                                // fails.
                                if (!NetworkUtils.isConnected(SuggestionDetailActivity.this)) {
                                    SuggestionDetailActivity.this.showToast("网络异常，请检查您的网络设置");
                                    return null;
                                }

                                MiniProgramLauncher.launch(teacherQrCodeUrl, new Function0<Void>() {
                                    @Override
                                    public Void invoke() {
                                        showToast("请求失败，过两分钟再试试?");
                                        return null;
                                    }
                                });
                                return null;
                            }
                        }, null);
            }
        });

        SuggestionViewModel viewModel = new ViewModelProvider(this).get(SuggestionViewModel.class);
        viewModel.suggestionNewsLiveData.observe(this, new Observer<SuggestionNewsResp>() {
            @Override
            public void onChanged(SuggestionNewsResp suggestionNewsResp) {
                // The view model posts null when the request fails, so null means an error here.
                if (suggestionNewsResp == null) {
                    showToast("请求失败");
                } else {
                    // With a null base URL the WebView uses its default blank origin for the HTML
                    // string.
                    webView.loadDataWithBaseURL(null, suggestionNewsResp.getHtmlString(), "text/html", "utf-8", null);
                }
            }
        });

        // Issued after the observer is attached. Each call starts a new request and posts its
        // result to the same LiveData.
        viewModel.getSuggestionNews(newsId);
    }

    @Override
    public String getHeadTitle() {
        return "文章详情";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so any content setup the base class performs
        // inside that call already sees them.
        newsId = getIntent().getStringExtra("newsId");
        teacherQrCodeUrl = getIntent().getStringExtra("teacherQrCodeUrl");
        floatingContent = getIntent().getStringExtra("floatingContent");
        super.onCreate(savedInstanceState);
    }
}
