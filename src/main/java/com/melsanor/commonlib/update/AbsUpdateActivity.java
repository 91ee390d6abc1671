/*
 * Base screen for the in-app update flow, built on the DownloadInfo passed in the launching
 * intent's "info" extra. When the user starts an update and SdkManager reports none is running,
 * control moves through a chain. First comes a storage permission check, requested at runtime on
 * API 23 and above with request code 1001. Then come the Wi-Fi-only permission check, starting
 * UpdateService, and a confirm dialog on non-Wi-Fi networks. Finally the download goes to
 * SdkManager with the listener each subclass supplies. While downloadInfo.isFinished() is true,
 * the screen cannot be dismissed by touching outside or by Back.
 */
package com.melsanor.commonlib.update;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.melsanor.commonlib.R;
import com.melsanor.commonlib.update.model.DownloadInfo;
import com.melsanor.commonlib.update.service.UpdateService;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.DownloadListener;
import unnamed.DownloadPermissionHelper;
import unnamed.NetworkUtils;
import unnamed.ResourceUtils;
import unnamed.SdkManager;

public abstract class AbsUpdateActivity extends AppCompatActivity {
    public DownloadInfo downloadInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present: a missing one leaves downloadInfo null and the next line
        // throws.
        downloadInfo = getIntent().getParcelableExtra("info");
        // Touching outside closes the screen only when isFinished() is false, the same rule
        // onBackPressed follows.
        setFinishOnTouchOutside(!downloadInfo.isFinished());
    }

    /** 创建下载监听器 */
    public abstract DownloadListener createDownloadListener();

    /** 开始下载 */
    public static void startDownloadFrom(AbsUpdateActivity context) {
        context.startDownload();
    }

    public final void startDownload() {
        // The subclass is asked for a new listener on each start, so every download attempt gets
        // its own listener.
        SdkManager.getInstance().download(downloadInfo, createDownloadListener());
    }

    public void startUpdateIfNeeded() {
        boolean updating = SdkManager.isUpdating();
        // If SdkManager reports an update already in progress, the request does nothing.
        if (!updating) checkStoragePermission();
    }

    public void checkStoragePermission() {
        // Below API 23 storage permission is granted at install time, so the flow goes straight to
        // the network check.
        if (Build.VERSION.SDK_INT < 23) {
            checkWifiAndDownload();
        } else {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED) {
                checkWifiAndDownload();
            } else {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        1001
                );
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which Android delivers when the request is interrupted, is
        // ignored; the flow stays stopped until the user taps again.
        if (requestCode == 1001 && grantResults.length > 0) {
            int result = grantResults[0];
            if (result == PackageManager.PERMISSION_GRANTED) {
                checkWifiAndDownload();
            } else {

                // On denial the user is offered a jump to this app's system settings page to grant
                // storage by hand; cancelling just closes the dialog.
                DialogUtils.showConfirm(this, ResourceUtils.getString(R.string.permission_to_store), new DialogCallback() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, true, "", ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.go_to));
            }
        }
    }

    public final void checkWifiAndDownload() {
        // When the config requires Wi-Fi-only downloads and DownloadPermissionHelper reports no
        // grant, only a request is made; nothing downloads in this call.
        if (SdkManager.getInstance().getConfig().isWifiOnly() && !DownloadPermissionHelper.isGranted(this)) {
            DownloadPermissionHelper.request(this);
        } else {
            Intent intent = new Intent(this, UpdateService.class);
            // UpdateService is started before either download path, even if the user then cancels
            // the network dialog.
            startService(intent);

            // Compares against the literal "wifi"; any other network type string shows the
            // confirmation dialog first.
            if (!NetworkUtils.getNetworkType(AbsUpdateActivity.this).equals("wifi")) {
                DialogUtils.showConfirm(this, ResourceUtils.getString(R.string.wifi_tips), new DialogCallback() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        dialog.dismiss();
                        startDownloadFrom(AbsUpdateActivity.this);
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, true, ResourceUtils.getString(R.string.tips), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm));
            } else {
                startDownload();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The dialog exit animation runs on every finish, whether from the close button or Back.
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_out);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while isFinished() is true; a null downloadInfo falls through to the
        // default Back handling.
        if (downloadInfo != null) {
            if (!downloadInfo.isFinished()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
