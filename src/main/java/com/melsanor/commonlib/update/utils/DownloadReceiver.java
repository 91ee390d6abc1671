/*
 * Turns download broadcasts into callbacks. The "type" extra picks the path: "err" forwards the
 * "err" text, "doing" forwards "progress", and any other type is ignored.
 */
package com.melsanor.commonlib.update.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String type = bundle.getString("type");
        if (type.equals("err")) {
            onDownloadError(bundle.getString("err"));
        } else if (type.equals("doing")) {
            int progress = bundle.getInt("progress");
            onProgress(progress);
            // A progress of exactly 100 also fires onDownloadComplete, right after
            // onProgress(100).
            if (progress == 100) {
                onDownloadComplete();
            }
        }
    }

    public abstract void onProgress(int progress);

    public abstract void onDownloadComplete();

    public abstract void onDownloadError(String err);
}
