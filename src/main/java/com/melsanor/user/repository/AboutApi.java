/*
 * Retrofit interface with one POST call that sends a JSON body and returns version info wrapped in
 * BaseResp.
 */
package com.melsanor.user.repository;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseResp;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 关于
 */

public interface AboutApi {

    @POST("sophon/app/config/version")
    Observable<BaseResp<VersionInfo>> getUpdateVersion(@Body JsonObject body);

}
