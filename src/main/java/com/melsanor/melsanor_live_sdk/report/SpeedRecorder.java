/*
 * Samples the player's TCP download speed on a Handler, running on the Looper of the thread that
 * built it, and keeps recent samples in a LimitQueue so callers can read an average. start() posts
 * the first message. Each handled message takes one sample and reposts itself after
 * RECORD_INTERVAL. stop() removes the pending messages, which ends the loop.
 */
package com.melsanor.melsanor_live_sdk.report;

import android.os.Handler;
import android.os.Message;

import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IjkVideoView;
import com.melsanor.melsanor_live_sdk.utils.LimitQueue;

import java.lang.ref.SoftReference;
import java.util.Iterator;

/**
 * 网速采集器
 * <p>
 * 主要用于计算平均网速
 */

public class SpeedRecorder extends Handler {

    /**
     * 开始收集网速信息
     */
    public static int BEGIN_RECORD_SPEED = 1;

    /**
     * 记录速度的时间间隔
     */
    private static long RECORD_INTERVAL = 1000L;

    private SoftReference<IjkVideoView> ijkSoftReference;

    /**
     * 队列限制长度
     */
    private LimitQueue<Integer> speedQueue = new LimitQueue<>(10);

    public SpeedRecorder(SoftReference<IjkVideoView> ijkVideoView) {
        this.ijkSoftReference = ijkVideoView;
    }

    /**
     * 获取平均网速
     *
     * @return kb/s
     */
    public int getNetSpeed() {
        int speedTotal = 0;
        int speedCount = 0;
        Iterator<Integer> iterator = speedQueue.iterator();
        while (iterator.hasNext()) {
            Integer next = iterator.next();
            speedTotal += next;
            speedCount++;
        }
        // Integer average with truncation: samples 200, 300 and 350 give 850 / 3 = 283. An empty
        // queue returns 0 instead of dividing by zero.
        return ((speedCount != 0) ? speedTotal / speedCount : 0);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == BEGIN_RECORD_SPEED) {
            IjkVideoView ijkVideoView = ijkSoftReference.get();
            if (ijkVideoView != null) {
                long tcpSpeed = ijkVideoView.getTcpSpeed();
                // Divides by 1000 to store kb/s, so 250000 becomes 250.
                speedQueue.offer((int) (tcpSpeed / 1000L));
            }
            // Reposts even when the soft reference was cleared, so sampling only ends through
            // stop().
            sendEmptyMessageDelayed(BEGIN_RECORD_SPEED, RECORD_INTERVAL);
        }
    }

    public void start() {
        this.sendEmptyMessage(BEGIN_RECORD_SPEED);
    }

    public void stop() {
        this.removeMessages(BEGIN_RECORD_SPEED);
    }
}
