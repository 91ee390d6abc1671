/*
 * Connects a study-time counter to a server heartbeat for one course. The constructor builds a
 * repository for the given course type and id. It then registers a callback on the counter from
 * StatisticCounter.get(). Whenever the counter fires that callback, sendStatisticHeartbeat posts
 * the accumulated duration and tells the counter whether the upload succeeded. startStatistic,
 * stopStatistic and finishAndUpload only forward to the counter.
 */
package com.melsanor.live.viewmodels;

import android.app.Application;
import android.os.Handler;

import com.melsanor.commonlib.base.BaseAndroidViewModel;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.live.statistic.StatisticCounter;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.AppLogger;
import unnamed.StatisticRepository;
import unnamed.StatisticRepositoryImpl;

public class StatisticViewModel extends BaseAndroidViewModel {

    private final String TAG = "StatisticViewModel";

    private StatisticRepository mStatisticRepository;
    private StatisticCounter mStatisticCounter;

    public StatisticViewModel(Application application, int courseType, long courseId) {
        super(application);
        mStatisticRepository = new StatisticRepositoryImpl(courseType, courseId);
        mStatisticCounter = StatisticCounter.get();
        mStatisticCounter.setOnStatisticAction(new StatisticCounter.OnStatisticAction() {
            @Override
            public boolean onStatistic(Handler handler, int courseDuration) {
                // The Handler argument is not used; the boolean goes back to the counter as the
                // upload result.
                return sendStatisticHeartbeat(courseDuration);
            }
        });
    }

    // 发送学习统计
    private boolean sendStatisticHeartbeat(int courseDuration) {
        AppLogger.d(TAG, "sendStatisticHeartbeat(),  duration=" + courseDuration);
        Call<BaseResp> call = mStatisticRepository.heartbeat(courseDuration);

        boolean result = false;
        try {
            // execute() is Retrofit's synchronous call, so this blocks whichever thread the
            // counter runs the callback on.
            Response<BaseResp> response = call.execute();
            if(response.code() == HttpURLConnection.HTTP_OK) {
                BaseResp resp = response.body();
                // Success needs both HTTP 200 and a body code of 1. A 200 with an empty body, any
                // other code, or an IOException returns false.
                if(resp != null && resp.getCode() == 1) {
                    result = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 结束统计并立即上传统计
     */
    public void finishAndUpload() {
        AppLogger.d(TAG, "finishAndUpload()");
        mStatisticCounter.uploadImmediately();
    }

    /**
     * 开始统计
     */
    public void startStatistic() {
        AppLogger.d(TAG, "startStatistic()");
        mStatisticCounter.startCount();
    }

    /**
     * 停止统计
     */
    public void stopStatistic() {
        AppLogger.d(TAG, "stopStatistic()");
        mStatisticCounter.stopCount();
    }
}
