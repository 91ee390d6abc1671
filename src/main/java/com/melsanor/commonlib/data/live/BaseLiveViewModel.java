/*
 * Opens a lesson after asking the server for its live configuration. toLiveRoom posts a
 * LiveConfigReq through LiveApi on the io scheduler, and a LifecycleObserver bound to this view
 * model receives the LiveConfigData. A lessonType of 1 opens the /web/web2 route with liveH5Url.
 * Any other type gets the caller's lesson values copied in and is sent as a parcelable to
 * /live/lesson.
 */
package com.melsanor.commonlib.data.live;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;

import unnamed.AppLogger;
import unnamed.NetworkClient;
import io.reactivex.schedulers.Schedulers;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;

/**
 * 直播跳转逻辑
 */
public class BaseLiveViewModel extends BaseViewModel
{
    private static final String TAG = "BaseLiveViewModel";

    public void toLiveRoom(String lessonName, long lessonId, int courseType)
    {
        // Zero or negative ids or types send no request and do nothing; valid ones default isLive
        // to true.
        if ((lessonId > 0) && (courseType > 0))
        {
            toLiveRoom(lessonName, lessonId, courseType, true);
        }
    }

    public void toLiveRoom(String lessonName, long lessonId, int courseType, boolean isLive)
    {
        AppLogger.d(TAG, "toLiveRoom(),  lessonName:" + lessonName + ",lessonId=" + lessonId + ",courseType=" + courseType+",isLive:"+isLive);
        if ((lessonId > 0) && (courseType > 0))
        {
            NetworkClient.getRetrofit().create(LiveApi.class)
                    .getLiveConfig(new LiveConfigReq(lessonId+"",courseType))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new LifecycleObserver<LiveConfigData>(this){

                        @Override
                        public void onSuccess(LiveConfigData data)
                        {
                            super.onSuccess(data);
                            // A null body ends the call with no navigation and no message.
                            if (data != null)
                            {
                                if(data.getLessonType() == 1){
                                    Postcard navigate = ARouter.getInstance().build("/web/web2");
                                    navigate.withString("web_url",data.getLiveH5Url());
                                    navigate.withInt("web_type",1);
                                    navigate.navigation();
                                }else{
                                    // These setters overwrite whatever the server put in those
                                    // four fields, so the live screen sees the caller's name, id,
                                    // type and isLive flag.
                                    data.setLiving(isLive);
                                    data.setCourseId(lessonId);
                                    data.setCourseType(courseType);
                                    data.setCourseName(lessonName);
                                    Postcard jumpNavigator = ARouter.getInstance().build("/live" + "/lesson");
                                    jumpNavigator.withParcelable("live_config", data);
                                    jumpNavigator.navigation();
                                }
                            }
                        }
                    });
        }
    }
}
