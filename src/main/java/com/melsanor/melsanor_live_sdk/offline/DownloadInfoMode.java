/*
 * Aggregates download progress for one live session that is split into several videos. Each video
 * reports its finished size, total size and state under an int key. The getters fold those
 * per-video entries into one finished sum, one total sum and one overall state. getStatusText
 * turns that state into a display label.
 */
package com.melsanor.melsanor_live_sdk.offline;

import android.util.SparseArray;

import java.util.List;

public class DownloadInfoMode {
    public String liveId = "";
    public int videoCount = 0;
    /**
     * Keyed by video key; values are that video's finished size and total size, and null values
     * count as zero when summed.
     */
    private SparseArray<Long> finishMap, totalMap;
    private SparseArray<Integer> stateMap;
    /**
     * Cached results of the last summation; returned unchanged while the matching map is still
     * empty, so they start at 0.
     */
    private long finishSize, totalSize;
    public List<String> urls;
    public double duration = 0;
    public int state = 0;

    /**
     * videoCount only sets the initial capacity of the three maps; keys outside 0..videoCount-1
     * are still accepted.
     */
    public DownloadInfoMode(int videoCount) {
        this.videoCount = videoCount;
        finishMap = new SparseArray<>(videoCount);
        totalMap = new SparseArray<>(videoCount);
        stateMap = new SparseArray<>(videoCount);
    }

    /**
     * Narrowing cast truncates toward zero, e.g. 12.9 becomes 12.
     */
    public int getDuration() {
        return (int) duration;
    }

    /**
     * Recomputes the sum on every call under the instance lock, which putFinish also takes, so a
     * sum never mixes a half-done put; e.g. entries 300 and null give 300.
     */
    public synchronized long getFinish() {
        if (finishMap != null && finishMap.size() > 0) {
            int count = finishMap.size();
            finishSize = 0;
            for (int i = 0; i < count; i++) {
                Long value = finishMap.valueAt(i);
                finishSize += value == null ? 0 : value;
            }
        }
        return finishSize;
    }

    public int getState() {
        // Merges by OR-ing every video's state bits, then keeps a single bit by priority 2, 16, 4,
        // 8, 1, 32; e.g. videos in states 4 and 32 give 36, which resolves to 4 ("Downloading").
        // With no entries the public state field is returned as it stands.
        synchronized (stateMap) {
            if (stateMap != null && stateMap.size() > 0) {
                int count = stateMap.size();
                // Reset before OR-ing so bits from an earlier call do not leak into this result.
                state = 0;
                for (int i = 0; i < count; i++) {
                    state |= stateMap.valueAt(i);
                }
                // 按优先级从合并的状态位中选出一个状态
                if ((state & 2) > 0) {
                    state = 2;
                } else if ((state & 16) > 0) {
                    state = 16;
                } else if ((state & 4) > 0) {
                    state = 4;
                } else if ((state & 8) > 0) {
                    state = 8;
                } else if ((state & 1) > 0) {
                    state = 1;
                } else if ((state & 32) > 0) {
                    state = 32;
                }
            }
        }

        return state;
    }

    /**
     * Any value outside the six known states, including the initial 0, falls to "Not Download".
     */
    public String getStatusText() {
        switch (getState()) {
            case 2:
                return "Connect Error";
            case 4:
                return "Downloading";
            case 1:
                return "Connecting";
            case 16:
                return "Download Error";
            case 8:
                return "Pause";
            case 32:
                return "Complete";
            default:
                return "Not Download";
        }
    }

    /**
     * Counts how many videos have reported a total size so far.
     */
    public int getTotalMapSize() {
        return totalMap == null ? 0 : totalMap.size();
    }

    public synchronized long getTotalSize() {
        if (totalMap != null && totalMap.size() > 0) {
            int count = totalMap.size();
            totalSize = 0;
            for (int i = 0; i < count; i++) {
                Long value = totalMap.valueAt(i);
                totalSize += value == null ? 0 : value;
            }
        }
        return totalSize;
    }

    public int getfinishMapSize() {
        return finishMap == null ? 0 : finishMap.size();
    }

    public synchronized void putFinish(int key, long value) {
        finishMap.put(key, value);
    }

    /**
     * Records a per-video state that getState later merges; repeated keys overwrite.
     */
    public void putState(int key, int value) {
        stateMap.put(key, value);
    }

    public synchronized void putTotal(int key, long value) {
        totalMap.put(key, value);
    }
}
