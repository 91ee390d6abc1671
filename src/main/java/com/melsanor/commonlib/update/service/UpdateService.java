/*
 * A service with no binding that, while it is alive, listens for five app-private actions (update,
 * re-download, pause, continue and cancel) through one shared UpdateReceiver. Each action string
 * is the package name joined straight to a suffix with no separator, e.g. "com.demo" gives
 * "com.demoapp.update", so senders must build the same string.
 */
package com.melsanor.commonlib.update.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

/**
 * 更新服务
 */
public class UpdateService extends Service {

    public UpdateReceiver updateReceiver = new UpdateReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        // RECEIVER_NOT_EXPORTED keeps these broadcasts from being delivered by other apps.
        ContextCompat.registerReceiver(this, updateReceiver, new IntentFilter(this.getPackageName() + "app.update"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, updateReceiver, new IntentFilter(this.getPackageName() + "app.re_download"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, updateReceiver, new IntentFilter(this.getPackageName() + "app.pause_download"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, updateReceiver, new IntentFilter(this.getPackageName() + "app.continue_download"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, updateReceiver, new IntentFilter(this.getPackageName() + "app.download_cancel"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A single unregister call drops all five registrations, because each one used this same
        // receiver instance.
        unregisterReceiver(updateReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but not bind to it.
        return null;
    }
}
