/*
 * Concrete update dialog that fills its layout from the inherited DownloadInfo and drives the
 * download from one action button. onCreate binds the views and a list adapter, then calls
 * bindUpdateInfo. That method shows or hides the close button and title, splits the update notes
 * into list rows, and labels the button install or update depending on whether SdkManager already
 * has the file. A tap checks connectivity, queues a click report on a background thread and then
 * enters the base class's permission and network chain. The listener it supplies rewrites the
 * button text as the download starts, progresses, pauses, succeeds or fails.
 */
package com.melsanor.commonlib.update;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melsanor.commonlib.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiHost;
import unnamed.AppLogger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.DeviceUtils;
import unnamed.DownloadListener;
import okhttp3.MediaType;
import unnamed.NetworkClient;
import unnamed.NetworkUtils;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.ResourceUtils;
import unnamed.SdkManager;
import unnamed.ThreadManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CustomUpdateActivity extends AbsUpdateActivity {

    public ImageView closeView;
    public TextView titleView;
    public RecyclerView contentList;
    public UpdateContentAdapter adapter;
    public TextView actionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls, and bindUpdateInfo needs adapter
        // and actionView already set, so this order matters.
        setContentView(R.layout.activity_custom_update);

        closeView = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        contentList = findViewById(R.id.rc_content);
        contentList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UpdateContentAdapter();
        contentList.setAdapter(adapter);
        actionView = findViewById(R.id.iv_action);

        bindUpdateInfo();//绑定升级信息
    }

    public final void bindUpdateInfo() {
        // The close button is hidden under the same isFinished() condition that blocks Back and
        // outside touches in the base class.
        if (downloadInfo.isFinished()){
            closeView.setVisibility(View.GONE);
        }else{
            closeView.setVisibility(View.VISIBLE);
        }
        // The title text comes from getMd5(); null or empty hides the title view.
        if(TextUtils.isEmpty(downloadInfo.getMd5())){
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(downloadInfo.getMd5());

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 更新内容以 ";;" 分隔
        String[] contents = downloadInfo.getFileName().split(";;");
        // Example: "Fix bugs;;New theme" gives two rows, and text with no ";;" gives a single row.
        adapter.setNewData(Arrays.asList(contents));

        // Only the label differs; the click handler takes the same path in both cases.
        if (SdkManager.getInstance().isDownloaded(downloadInfo)) {
            actionView.setText(ResourceUtils.getString(R.string.install));
        } else {
            actionView.setText(ResourceUtils.getString(R.string.btn_update_now));
        }
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline taps stop here with a toast, before any report or permission prompt.
                if(!NetworkUtils.isConnected(CustomUpdateActivity.this)){
                    Toast.makeText(CustomUpdateActivity.this, "网络异常，请检查您的网络", Toast.LENGTH_SHORT).show();
                    return ;
                }
                // The report is queued before the in-progress check, so it is sent even when an
                // update is already running.
                reportClickUpdate();
                startUpdateIfNeeded();
            }
        });

    }

    public void reportClickUpdate() {
        // Runs on a pool thread because execute() blocks until the HTTP call returns.
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, Object> params = new HashMap<>();
                    // The body is a JSON object with keys unit and versionId, where versionId
                    // comes from getAppName().
                    params.put("unit", DeviceUtils.getUnit());
                    params.put("versionId", downloadInfo.getAppName());

                    Request.Builder requestBuilder = new Request.Builder();

                    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                    RequestBody requestBody = RequestBody.create(mediaType, new Gson().toJson(params));

                    requestBuilder.url(ApiHost.BASE_URL + "sophon/app/config/clickUpdate");
                    requestBuilder.post(requestBody);

                    // The response is not inspected; any exception from building or sending the
                    // request lands in the catch below.
                    NetworkClient.getHttpClient().newCall(requestBuilder.build()).execute();
                } catch (Exception e) {
                    // 上报失败时忽略
                }
            }
        });
    }

    @Override
    public DownloadListener createDownloadListener() {
        // Each callback rewrites actionView to show the current state; onFail puts back the
        // update-now label so another tap can retry.
        return new DownloadListener() {
            @Override
            public void onStart() {
                AppLogger.log("开始下载");
                Toast.makeText(CustomUpdateActivity.this, "最新版本正在后台下载", Toast.LENGTH_SHORT).show();
                actionView.setText(ResourceUtils.getString(R.string.downloading));
            }

            @Override
            public void pause() {
                AppLogger.log("暂停");
                actionView.setText(ResourceUtils.getString(R.string.download_continue));
            }

            @Override
            public void onSuccess(String path) {
                AppLogger.log("下载成功");
                actionView.setText(ResourceUtils.getString(R.string.install));
            }

            @Override
            public void onProgress(int progress) {
                // Example: progress 42 shows the downloading string followed by "42%".
                actionView.setText(ResourceUtils.getString(R.string.downloading) + progress + "%");
                AppLogger.log("下载中。。进度" + progress);
            }

            @Override
            public void onFail(String errorMsg) {
                actionView.setText(ResourceUtils.getString(R.string.btn_update_now));
                AppLogger.log("下载失败");
                Toast.makeText(CustomUpdateActivity.this, ResourceUtils.getString(R.string.apk_file_download_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRestart() {
                AppLogger.log("重新下载");
            }
        };
    }

    /**
     * Binds each update note string to the text view in item_update_content, one row per string.
     */
    public static class UpdateContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public UpdateContentAdapter() {
            super(R.layout.item_update_content);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.item_update_text, item);
        }
    }
}
