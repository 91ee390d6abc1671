/*
 * Keeps one static listener list that every receiver instance shares. register() hooks a receiver
 * to connectivity broadcasts on the application. On each broadcast, every listener gets either the
 * current network type or an unavailable signal.
 */
package com.melsanor.commonlib.utils.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.melsanor.commonlib.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkStatus;
import unnamed.NetworkUtils;

/**
 * Watches connectivity for the whole app and tells the registered screens when it changes or is
 * lost.
 */
public class NetStateReceiver extends BroadcastReceiver {

    private static final List<NetStateListener> listeners = new ArrayList<>();

    public interface NetStateListener {
        void onNetworkChanged(NetworkStatus networkStatus);

        void onNetworkUnavailable();
    }

    public static void register() {
        // Each call registers one more receiver instance, and each instance notifies the whole
        // list.
        BaseApplication.getInstance().registerReceiver(new NetStateReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void register(NetStateListener listener) {
        // Skips a listener already present by equals, so registering it twice still gives one
        // callback per broadcast.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregister(NetStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = NetworkUtils.isConnected(context);
        // Any type other than "wifi" counts as MOBILE; the value goes unused when disconnected.
        NetworkStatus status = "wifi".equals(NetworkUtils.getNetworkType(context)) ? NetworkStatus.WIFI : NetworkStatus.MOBILE;
        // Iterates a copy, so a listener may register or unregister during its callback without
        // breaking the loop.
        for (NetStateListener listener : new ArrayList<>(listeners)) {
            if (connected) {
                listener.onNetworkChanged(status);
            } else {
                listener.onNetworkUnavailable();
            }
        }
    }
}
