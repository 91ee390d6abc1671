/*
 * Shows a routed web page inside an activity with a header. ARouter fills title, url and type from
 * intent extras, and onContentCreated configures the WebView and progress bar and then loads url.
 * The page client shows and hides the progress bar as pages start and finish, and it hands weixin
 * scheme links to the system. The chrome client feeds load progress into the bar. applyWebType
 * runs before loadUrl, so type 1 can force landscape and type 3 can give page scripts a JsBridge
 * that closes the activity or saves an image through Glide and ImageUtils.
 */
package com.melsanor.commonlib.http;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.melsanor.commonlib.R;
import com.melsanor.commonlib.base.BaseHeadActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppLogger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import unnamed.ImageUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

@Route(path = "/web/web")
public class WebActivity extends BaseHeadActivity {

    @Autowired(name = "web_title")
    public String title;

    @Autowired(name = "web_url")
    public String url;
    /**
     * Without the extra, type stays 0, which matches no case in applyWebType, so the page loads
     * with no extra behaviour.
     */
    @Autowired(name = "web_type")
    /**
     * 根据webType属性区分不同类型的WebView
     * 1：横屏
     * 3：添加到JSBridge
     */
    public int type;

    public WebView webView;

    public ProgressBar loadingProgress;

    @Override
    public String getHeadTitle() {
        // The header text can be null when the web_title extra was not supplied.
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onContentCreated(View view) {
        super.onContentCreated(view);
        loadingProgress = view.findViewById(R.id.web_loading_progress);
        // A max of 100 matches the 0 to 100 range that WebChromeClient reports, so newProgress can
        // be set on the bar directly.
        loadingProgress.setMax(100);
        webView = view.findViewById(R.id.web_view);
        // webview 配置
        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setUseWideViewPort(true);
        webViewSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // schemeStr stays null when the request has no URI, and TextUtils.equals then
                // returns false.
                String schemeStr = null;
                if (uri != null) {
                    schemeStr = uri.getScheme();
                }
                // A weixin link is sent to whichever app handles it, and returning true stops the
                // WebView from loading it itself. If no app can handle it, the exception is
                // printed and the link falls through to the default handling.
                if (uri != null && TextUtils.equals(schemeStr, "weixin")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return super.shouldOverrideUrlLoading(webView, request);
            }
        });

        //用于设置webkit在执行一些耗时操作时向应用程序发送信号。
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                loadingProgress.setProgress(newProgress);
                // The bar is hidden both here at 100 and in onPageFinished, whichever happens
                // first.
                if (newProgress == 100) {
                    loadingProgress.setVisibility(View.INVISIBLE);
                }
            }
        });

        AppLogger.d("WebActivity", "load web view, title: " + title + ", url:" + url);

        // This must run before loadUrl, because an interface added with addJavascriptInterface is
        // only visible to pages loaded after it is added.
        applyWebType(type);

        webView.loadUrl(url);
    }

    public final void applyWebType(int type) {
        switch (type) {
            case 1: {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // The switch happens only when the screen is portrait; a device already in
                    // landscape keeps its current requested orientation.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            }
            case 3: {
                // Page scripts reach this bridge as window.JSBridge, and the bridge holds a
                // reference to this activity.
                webView.addJavascriptInterface(new JsBridge(WebActivity.this), "JSBridge");
                break;
            }
        }
    }

    public static class JsBridge {

        public WebActivity activity;

        public JsBridge(WebActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void doAction(String methodName, String param, String callback) {

            String message = "doAction(,,,), methodName=" + methodName + " ,param=" + param + "  ,callback=" + callback;

            if (TextUtils.equals("navigateBack", methodName)) {
                finishActivity();
            }

            if (TextUtils.equals("saveImage", methodName)) {
                try {
                    JSONObject jsObject = new JSONObject(param);
                    String url = jsObject.getString("url");
                    saveImage(url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void doAction(String methodName) {
            String message = "doAction(), methodName=" + methodName;
            if (TextUtils.equals("navigateBack", methodName)) {
                finishActivity();
            }
        }

        public void finishActivity() {
            activity.finish();
        }

        public void saveImage(final String url) {
            // 保存图片
            String message = "saveImage(), url=" + url;

            // The file name is worked out from the URL before the download starts, so the async
            // callback can reuse it.
            final String fileName = ImageUtils.getFileName(url);
            message = "fileName=" + fileName;

            RequestBuilder<Bitmap> bitmapImageRequest = Glide.with(activity)
                    .asBitmap();
            bitmapImageRequest.load(Uri.parse(url));
            // Glide downloads and decodes the image asynchronously. ImageUtils writes the file
            // only once the bitmap is ready, so nothing is saved if the load fails.
            bitmapImageRequest.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ImageUtils.saveBitmap(activity, resource, fileName);
                }
            });
        }
    }
}
