package com.melsanor.commonlib.statistic;

/**
 * Told when the backend has counted a statistics event.
 */
public interface StatisticCallback {
    /**
     * There is no failure method, so an event that is not counted produces no call at all.
     */
    void onSuccess();
}
