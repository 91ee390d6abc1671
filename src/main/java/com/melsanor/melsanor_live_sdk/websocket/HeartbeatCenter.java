/*
 * Drives a periodic heartbeat on a single-thread scheduler: each tick asks the Listener to send a
 * packet and counts the packets still unacknowledged, while onHeartbeatPacketAck resets that
 * count. When a tick finds three unacknowledged packets, it shuts the task down and calls the
 * Listener's onHeartbeatDeath instead of sending. Nothing runs until startHeartbeat is called;
 * changeInterval restarts the task with a new period, and release stops it and drops the listener.
 */
package com.melsanor.melsanor_live_sdk.websocket;

import com.melsanor.melsanor_live_sdk.utils.LogUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 心跳消息
 */
public class HeartbeatCenter {

    private final String TAG = HeartbeatCenter.class.getSimpleName();
    private ScheduledExecutorService executorService;
    private long interval;
    private Listener listener;
    //已发送但未收到回执的心跳包数量
    private int heartBeatRetryCount;
    //最大心跳重试次数
    private static final int MAX_HEARTBEAT_COUNT = 3;
    private int heartbeatCount;

    public HeartbeatCenter(Listener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }

    //心跳无回应,认为已断开
    private void onHeartbeatDeath() {
        heartBeatRetryCount = 0;
        stopHeartbeat();
        if (this.listener != null) {
            listener.onHeartbeatDeath();
        }
        LogUtil.dTag(TAG, "onHeartbeatDeath");
    }

    //发送心跳包
    private void sendHeartbeatPacket() {
        if (listener != null) {
            listener.sendHeartbeatPacket();
        }
        // The count rises even when no listener is set. With interval 5, the ticks at 0, 5 and 10
        // s bring it to 3, so the tick at 15 s declares death unless an ack reset it in between.
        heartBeatRetryCount++;
    }

    //是否还应继续发送心跳包
    private boolean shouldSendHeartbeatPacket() {
        if (heartBeatRetryCount >= MAX_HEARTBEAT_COUNT) {
            // This runs on the scheduler thread. stopHeartbeat shuts down this very executor, so
            // no later tick runs, but the listener callback still happens in the current run.
            onHeartbeatDeath();
            return false;
        }
        return true;
    }

    /**
     * The restart zeroes the count and sends a packet at once, then repeats at the new period.
     */
    public void changeInterval(long interval) {
        this.interval = interval;
        stopHeartbeat();
        startHeartbeat();
    }

    public void onHeartbeatPacketAck() {
        heartBeatRetryCount = 0;
    }

    public void release() {
        stopHeartbeat();
        listener = null;
    }

    /**
     * 启动定时任务，开始心跳
     */
    public void startHeartbeat() {
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdownNow();
            executorService = null;
        }
        // Zeroed here so that misses from an earlier run don't count against the new one.
        heartBeatRetryCount = 0;
        executorService = Executors.newScheduledThreadPool(1);
        // An initial delay of 0 sends the first packet immediately. The period is in seconds and
        // must be above zero, or scheduleAtFixedRate throws IllegalArgumentException.
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (shouldSendHeartbeatPacket()) {
                    sendHeartbeatPacket();
                }
            }
        }, 0, interval, TimeUnit.SECONDS);
    }

    /**
     * 停止心跳任务
     */
    public void stopHeartbeat() {
        if (executorService != null) {
            executorService.shutdownNow();
            executorService = null;
        }
    }

    public interface Listener {

        void onHeartbeatDeath();

        void sendHeartbeatPacket();
    }

}
