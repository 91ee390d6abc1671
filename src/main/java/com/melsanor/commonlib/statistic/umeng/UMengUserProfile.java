/*
 * Forwards four discovery-page click events to Umeng analytics, each as a fixed event ID string
 * sent with the stored context through MobclickAgent.onEvent.
 */
package com.melsanor.commonlib.statistic.umeng;

import android.content.Context;

import com.melsanor.commonlib.statistic.UserProfile;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

public class UMengUserProfile implements UserProfile {
    private Context context;

    public UMengUserProfile(Context context) {
        // Rejecting null here keeps a null context from ever reaching MobclickAgent; the thrown
        // NullPointerException carries this message.
        Objects.requireNonNull(context, "context is null");
        this.context = context;
    }

    @Override
    public void findTeacherEvent() {
        MobclickAgent.onEvent(context, "find_find_teacher_click");
    }

    @Override
    public void microClassEvent() {
        MobclickAgent.onEvent(context, "find_small_class_click");
    }

    @Override
    public void recommendLessonEvent() {
        MobclickAgent.onEvent(context, "find_recommend_click");
    }

    @Override
    public void welfareEvent() {
        MobclickAgent.onEvent(context, "find_get_welfare_click");
    }


}
