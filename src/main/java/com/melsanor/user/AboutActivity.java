/*
 * Shows the installed version and links to the two agreements. On opening, it asks the version
 * endpoint for the newest release and marks the version row when the server's code is higher than
 * the installed one. A tap on that row hands the update check to SdkManager.
 */
package com.melsanor.user;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.user.repository.AboutApi;
import com.melsanor.user.repository.VersionInfo;
import com.melsanor.user.views.AboutItemLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.AppUtils;
import unnamed.NetworkClient;
import unnamed.SdkManager;
import unnamed.UpdateConfig;

/**
 * 关于我们: the installed version, the agreements, and whether a newer version exists.
 */
@Route(path = "/user/about")
public class AboutActivity extends BaseHeadActivity {

    public AboutItemLayout versionItem;
    /**
     * Holds the version request's observer only; onDestroy calls its onCleared, which ties the
     * request to this screen's life.
     */
    public final BaseViewModel requests = new BaseViewModel();

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public String getHeadTitle() {
        return "关于我们";
    }

    @Override
    public void onContentCreated(View view) {
        ((TextView) view.findViewById(R.id.tv_version_name)).setText("版本 " + AppUtils.getVersionName(this));
        // Both agreement rows open the same web route and differ only in title and URL resource.
        view.findViewById(R.id.view_user_protocol).setOnClickListener(v -> openWeb("用户协议", getString(R.string.user_protocol_url)));
        view.findViewById(R.id.view_user_privacy).setOnClickListener(v -> openWeb("隐私政策", getString(R.string.privacy_policy_url)));
        versionItem = view.findViewById(R.id.view_version_update);
        versionItem.setOnClickListener(v -> SdkManager.getInstance().checkUpdate());
        // Called after versionItem is assigned, because the success callback writes to it.
        checkVersion();
    }

    public final void openWeb(String title, String url) {
        ARouter.getInstance().build("/web/web").withString("web_title", title).withString("web_url", url).navigation();
    }

    public final void checkVersion() {
        UpdateConfig config = SdkManager.getInstance().getConfig();
        JsonObject body = new JsonObject();
        body.addProperty("appType", config.getAppType());
        body.addProperty("platform", config.getPlatform());
        body.addProperty("channel", config.getChannel());
        body.addProperty("versionCode", AppUtils.getVersionCode(this));
        // observeOn moves the reply to the main thread, so onSuccess can update the row directly.
        NetworkClient.getRetrofit().create(AboutApi.class).getUpdateVersion(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifecycleObserver<VersionInfo>(requests) {
                    @Override
                    public void onSuccess(VersionInfo info) {
                        // A reported code of 12 against an installed 11 shows "发现新版本 " with the
                        // name, and the tip is shown. A reported code of 11 or lower shows
                        // "已是最新版本" and hides the tip.
                        boolean newer = info.getVersionCode() > AppUtils.getVersionCode(AboutActivity.this);
                        versionItem.setStatusStr(newer ? "发现新版本 " + info.getVersionName() : "已是最新版本");
                        versionItem.setTipsVisibility(newer);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requests.onCleared();
    }
}
