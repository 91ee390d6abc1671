package com.melsanor.commonlib.data.live;

import com.melsanor.commonlib.base.BaseResp;

import unnamed.Body;
import unnamed.DataCombiner;
import unnamed.POST;

/**
 * Lesson settings endpoint.
 */
public interface LiveApi
{

    //获取直播配置信息
    @POST("sophon/lesson/getLessonDetail")
    DataCombiner<BaseResp<LiveConfigData>> getLiveConfig(@Body LiveConfigReq config);

}
