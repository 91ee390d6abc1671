/*
 * Sends banner click and exposure statistics at most once per banner id and kind. Each method
 * checks StatisticRecorder with the id and a flag that tells the two kinds apart. It sends through
 * UserProfileManger only when nothing is recorded yet. The id is recorded only in onSuccess, so a
 * send that does not succeed leaves it unrecorded and a later call sends again.
 */
package com.melsanor.study.banner;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.melsanor.commonlib.statistic.StatisticCallback;
import com.melsanor.commonlib.statistic.UserProfileManger;

import unnamed.BannerItem;
import unnamed.StatisticRecorder;

public class BannerViewModel extends AndroidViewModel {

    private static final String TAG = "BannerViewModel";

    public BannerViewModel(@NonNull Application application) {
        super(application);
    }


    public void statisticBannerClickEvent(final BannerItem item) {
        // false marks click records, and true in the exposure method marks exposure records, so
        // one banner can hold one record of each kind.
        final boolean isExposureRate = false;
        if (StatisticRecorder.isRecorded(String.valueOf(item.getId()), isExposureRate)) {

        } else {
            UserProfileManger.get().statisticBannerClick(String.valueOf(item.getId()), new StatisticCallback() {
                @Override
                public void onSuccess() {
                    StatisticRecorder.markRecorded(String.valueOf(item.getId()), isExposureRate);
                }
            });
        }
    }

    public void statisticBannerExposureRate(BannerItem item) {
        final boolean isExposureRate = true;
        if (StatisticRecorder.isRecorded(String.valueOf(item.getId()), isExposureRate)) {

        } else {
            UserProfileManger.get().statisticBannerShow(String.valueOf(item.getId()), new StatisticCallback() {
                @Override
                public void onSuccess() {
                    StatisticRecorder.markRecorded(String.valueOf(item.getId()), isExposureRate);
                }
            });
        }
    }
}
