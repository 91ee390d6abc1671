package com.melsanor.commonlib.data.live;

import com.melsanor.commonlib.base.BaseResp;

import unnamed.AppLogger;
import unnamed.HttpManager;
import unnamed.IoScheduler;
import unnamed.ResultObserver;
import unnamed.RouteNavigator;
import unnamed.RouteRequest;
import unnamed.Subscription;

/**
 * 直播跳转逻辑
 */
@Deprecated
public class LiveUtil
{
    private static final String TAG = "LiveUtil";

    /**
     * Older static version of BaseLiveViewModel.toLiveRoom with no lifecycle tie; it has no lesson
     * type 1 branch and always opens the native page.
     */
    public static void toLiveRoom(String lessonName, long lessonId, int courseType)
    {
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
            HttpManager.getInstance().create(LiveApi.class)
                    .getLiveConfig(new LiveConfigReq(lessonId+"",courseType))
                    .subscribeOn(IoScheduler.io())
                    .subscribe(new ResultObserver<BaseResp<LiveConfigData>>()
                    {
                        @Override
                        public void onError(Throwable e)
                        {
                            // Errors are turned into a string only; nothing is logged or shown to
                            // the user.
                            String message = "onError(),  e=" + e.getMessage();
                        }

                        @Override
                        public void onNext(BaseResp<LiveConfigData> value)
                        {
                            String message = "onNext(),  value=" + value;
                            // Continues only when the response code is 1; any other code is
                            // ignored with no message.
                            if (value != null && value.getCode() == 1)
                            {
                                LiveConfigData data = value.getData();
                                if (data != null)
                                {
                                    data.setLiving(isLive);
                                    data.setCourseId(lessonId);
                                    data.setCourseType(courseType);
                                    data.setCourseName(lessonName);
                                    RouteRequest routeRequest = RouteNavigator.getInstance().build("/live" + "/lesson");
                                    routeRequest.putParcelable("live_config", data);
                                    routeRequest.navigate();
                                }
                            }
                        }

                        @Override
                        public void onComplete()
                        {

                        }

                        @Override
                        public void onSubscribe(Subscription d)
                        {

                        }
                    });
        }
    }
}
