package com.melsanor.melsanor_live_sdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Watches the device's connectivity and tells the SDK's parts of each change by the broadcast
 * "com.melsanor.melsanor_live_sdk.RECEIVED_NETWORK_CHANGE", with the network type in "netType".
 */
public class NetworkMonitor extends BroadcastReceiver {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private boolean registered;

    public static NetworkMonitor instance() {
        return INSTANCE;
    }

    public void register(Context context) {
        if (context != null && !registered) {
            context.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    public void unRegister(Context context) {
        if (context != null && registered) {
            context.getApplicationContext().unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent change = new Intent("com.melsanor.melsanor_live_sdk.RECEIVED_NETWORK_CHANGE");
        change.putExtra("netType", NetworkUtils.getNetworkType());
        context.sendBroadcast(change);
    }
}
