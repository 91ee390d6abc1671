package com.melsanor.user.repository;

import com.melsanor.commonlib.base.BaseResp;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * 我的页面相关接口
 */

public interface MineApi {

    //获取Tab是否显示与控制
    @GET("sophon/user/extInfo")
    Observable<BaseResp<MineTabControl>> getMineTabControl();
}
