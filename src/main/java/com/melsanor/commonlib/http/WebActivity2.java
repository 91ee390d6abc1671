/*
 * Shows a routed web page full screen, building the whole UI in setCustomContentView and loading
 * url at its end. The WebView runs JavaScript with DOM storage and zoom controls, bypasses the
 * cache, and allows remote debugging only in debuggable builds. Links load inside the same
 * WebView, certificate errors cancel the load, and the progress bar follows load progress. The
 * back control closes the page through FlutterHelper, and onDestroy detaches and destroys the
 * WebView.
 */
package com.melsanor.commonlib.http;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.melsanor.commonlib.R;
import com.melsanor.commonlib.base.BaseActivity;

import unnamed.FlutterHelper;
import unnamed.WindowHelper;

@Route(path = "/web/web2")
public class WebActivity2 extends BaseActivity {


    @Autowired(name = "web_title")
    public String title;

    @Autowired(name = "web_url")
    public String url;
    @Autowired(name = "web_type")
    public int type;

    public WebView webView;
    public ProgressBar loadingProgress;

    public FrameLayout rootView;

    @Override
    public void setCustomContentView(Bundle savedInstanceState) {
        // The fullscreen flag is added before the layout is inflated and before WindowHelper
        // adjusts the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web2);
        WindowHelper.setupWindow(this);

        rootView = findViewById(R.id.rootView);
        View headReturnLayout = findViewById(R.id.head_return_layout);
        headReturnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through FlutterHelper.closePage rather than calling finish on this
                // activity.
                FlutterHelper.closePage();
            }
        });



        loadingProgress = findViewById(R.id.web_loading_progress);
        loadingProgress.setMax(100);
        webView = findViewById(R.id.web_view);
        // This is a static WebView setting, so it affects every WebView in the process. It is true
        // only when the app's debuggable flag bit is set.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // webview 配置
        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setUseWideViewPort(true);
        webViewSettings.setLoadWithOverviewMode(true);
        webViewSettings.setDomStorageEnabled(true);
        webViewSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许 file:// 页面中的 js 访问其他 file:// 资源
        webViewSettings.setAllowFileAccessFromFileURLs(true);
        //支持缩放，默认为true。是下面那个的前提。
        webViewSettings.setSupportZoom(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webViewSettings.setBuiltInZoomControls(true);
        //显示原生的缩放控件
        webViewSettings.setDisplayZoomControls(true);
        // File pages may read other file resources, but with universal access off their scripts
        // cannot reach other origins such as http.
        webViewSettings.setAllowUniversalAccessFromFileURLs(false);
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every navigation inside this
                // WebView rather than opening another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //当遇到证书错误时取消加载。
                handler.cancel();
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


        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent before being destroyed. The null checks cover an
        // activity destroyed before setCustomContentView assigned these views.
        if(rootView!=null && webView!=null){
            rootView.removeView(webView);
            webView.destroy();
        }
    }

}
