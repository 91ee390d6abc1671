/*
 * Declares the two Retrofit endpoints used by login: a config fetch and the token-verify post,
 * each returning an Observable of a BaseResp wrapper.
 */
package com.melsanor.commonlib.user;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.config.ConfigResp;

import retrofit2.http.Body;
import retrofit2.http.GET;
import io.reactivex.Observable;
import retrofit2.http.POST;

public interface LoginApi {

    @GET("sophon/app/config/getConfig")
    Observable<BaseResp<ConfigResp>> getConfig();

    @POST("sophon/passport/loginTokenVerify")
    Observable<BaseResp<QuickLoginResp>> quickLogin(@Body QuickLoginReq request);
}
