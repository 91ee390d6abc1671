/*
 * A static, @Deprecated form of the lesson launch. It fetches LiveConfigData through LiveApi on
 * the io scheduler and handles the raw BaseResp with a plain Observer rather than a
 * LifecycleObserver. Unlike BaseLiveViewModel, it never checks lessonType, so every accepted reply
 * goes to /live/lesson. It keeps no Disposable from onSubscribe.
 */
package com.melsanor.commonlib.data.live;

import com.melsanor.commonlib.base.BaseResp;

import unnamed.AppLogger;
import unnamed.NetworkClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import io.reactivex.disposables.Disposable;

/**
 * 直播跳转逻辑
 */
@Deprecated
public class LiveUtil
{
    private static final String TAG = "LiveUtil";

    public static void toLiveRoom(String lessonName, long lessonId, int courseType)
    {
        // Ids or types of zero or less skip the request; otherwise isLive defaults to true.
        if ((lessonId > 0) && (courseType > 0))
        {
            toLiveRoom(lessonName, lessonId, courseType, true);
        }
    }

    public static void toLiveRoom(String lessonName, long lessonId, int courseType, boolean isLive)
    {
        AppLogger.d(TAG, "toLiveRoom(),  lessonName:" + lessonName + ",lessonId=" + lessonId + ",courseType=" + courseType+",isLive:"+isLive);
        if ((lessonId > 0) && (courseType > 0))
        {
            NetworkClient.getRetrofit().create(LiveApi.class)
                    .getLiveConfig(new LiveConfigReq(lessonId+"",courseType))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseResp<LiveConfigData>>()
                    {
                        @Override
                        public void onError(Throwable e)
                        {
                            // A failed request only ends here, so no screen opens and the caller
                            // is not told.
                            String message = "onError(),  e=" + e.getMessage();
                        }

                        @Override
                        public void onNext(BaseResp<LiveConfigData> value)
                        {
                            String message = "onNext(),  value=" + value;
                            // Navigation happens only when the wrapper is non-null, its code
                            // equals 1 and its data is non-null. Any other code is dropped without
                            // notice.
                            if (value != null && value.getCode() == 1)
                            {
                                LiveConfigData data = value.getData();
                                if (data != null)
                                {
                                    // Overwrites the server's values for these four fields with
                                    // the caller's arguments before the object is parceled.
                                    data.setLiving(isLive);
                                    data.setCourseId(lessonId);
                                    data.setCourseType(courseType);
                                    data.setCourseName(lessonName);
                                    Postcard routeRequest = ARouter.getInstance().build("/live" + "/lesson");
                                    routeRequest.withParcelable("live_config", data);
                                    routeRequest.navigation();
                                }
                            }
                        }

                        @Override
                        public void onComplete()
                        {

                        }

                        @Override
                        public void onSubscribe(Disposable d)
                        {

                        }
                    });
        }
    }
}
