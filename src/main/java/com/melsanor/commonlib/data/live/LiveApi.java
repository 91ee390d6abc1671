/*
 * Declares the single POST that sends a LiveConfigReq as the body and returns the lesson's
 * LiveConfigData inside a BaseResp.
 */
package com.melsanor.commonlib.data.live;

import com.melsanor.commonlib.base.BaseResp;

import retrofit2.http.Body;
import io.reactivex.Observable;
import retrofit2.http.POST;

public interface LiveApi
{

    //获取直播配置信息
    @POST("sophon/lesson/getLessonDetail")
    Observable<BaseResp<LiveConfigData>> getLiveConfig(@Body LiveConfigReq config);

}
