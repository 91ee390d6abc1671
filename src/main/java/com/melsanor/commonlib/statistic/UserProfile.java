package com.melsanor.commonlib.statistic;

/**
 * Click events of the discover page, counted by the analytics SDK.
 */
public interface UserProfile {
    /**
     * These go to the analytics SDK, unlike the login and business events.
     */
    void findTeacherEvent();

    void microClassEvent();

    void recommendLessonEvent();

    void welfareEvent();
}
