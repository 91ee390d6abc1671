/*
 * Retrofit service with one POST endpoint that sends a LoginStatisticReq as the request body and
 * emits the server's BaseResp.
 */
package com.melsanor.commonlib.statistic.platform;

import com.melsanor.commonlib.base.BaseResp;

import retrofit2.http.Body;
import io.reactivex.Observable;
import retrofit2.http.POST;

public interface ProfileApi {

    @POST("sophon/passport/loginStatistical")
    Observable<BaseResp> loginStatistic(@Body LoginStatisticReq req);
}
