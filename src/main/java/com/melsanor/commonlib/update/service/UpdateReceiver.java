package com.melsanor.commonlib.update.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.SdkManager;

/**
 * Controls the APK download from outside the update screen: pause, cancel, or (update,
 * re-download, continue) start it again.
 */
public class UpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action becomes the string "null", so it falls through to restart.
        String action = String.valueOf(intent.getAction());
        // There is no separator before "app.". For example, package "a.b" gives
        // "a.bapp.pause_download".
        String prefix = context.getPackageName() + "app.";
        if (action.equals(prefix + "pause_download")) {
            SdkManager.getInstance().pause();
        } else if (action.equals(prefix + "download_cancel")) {
            SdkManager.getInstance().cancel();
        } else {
            // Every action other than pause or cancel restarts the download.
            SdkManager.getInstance().restart();
        }
    }
}
