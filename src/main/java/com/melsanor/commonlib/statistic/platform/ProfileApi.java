package com.melsanor.commonlib.statistic.platform;

import com.melsanor.commonlib.base.BaseResp;

import unnamed.Body;
import unnamed.DataCombiner;
import unnamed.POST;

public interface ProfileApi {

    /**
     * Posts the request as the JSON body, at a path relative to the Retrofit base url.
     */
    @POST("sophon/passport/loginStatistical")
    DataCombiner<BaseResp> loginStatistic(@Body LoginStatisticReq req);
}
