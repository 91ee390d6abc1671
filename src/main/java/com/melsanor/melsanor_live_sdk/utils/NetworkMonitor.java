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
    private Context registeredWith;

    public static NetworkMonitor instance() {
        return INSTANCE;
    }

    public void register(Context context) {
        // Registers once per application. Another context of the same application does not
        // register it again.
        if (context != null && registeredWith != context.getApplicationContext()) {
            registeredWith = context.getApplicationContext();
            registeredWith.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /** Stops watching (the application it watched with, whichever context asks). */
    public void unRegister(Context context) {
        // Unregisters with the context it registered with. Without an earlier register it does
        // nothing.
        if (registeredWith != null) {
            registeredWith.unregisterReceiver(this);
            registeredWith = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent change = new Intent("com.melsanor.melsanor_live_sdk.RECEIVED_NETWORK_CHANGE");
        // The network type is read when the change arrives and re-sent as the SDK's own broadcast.
        change.putExtra("netType", NetworkUtils.getNetworkType());
        context.sendBroadcast(change);
    }
}
