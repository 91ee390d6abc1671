package com.melsanor.user.repository;

import com.melsanor.commonlib.base.BaseResp;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Declares the passport endpoints as Retrofit POST calls, each returning an RxJava Observable of
 * BaseResp. Phone login and guest login share LoginReq and LoginResp. Sending a code and verifying
 * a quick-login token return a raw BaseResp with no typed payload.
 */
public interface LoginApi {

    //手机号验证码校验登录
    @POST("sophon/passport/mobileLogin")
    Observable<BaseResp<LoginResp>> login(@Body LoginReq loginReq);

    //游客登录
    @POST("sophon/passport/guestLogin")
    Observable<BaseResp<LoginResp>> guestLogin(@Body LoginReq loginReq);

    //发送手机号验证码
    @POST("sophon/passport/sendVerificationCode")
    Observable<BaseResp> sendPhoneCod(@Body SendCodeReq sendCodeReq);

    //微信登录
    @POST("sophon/passport/wechatLogin")
    Observable<BaseResp<WeChatLoginResp>> weChatLogin(@Body WeChatLoginReq req);

    //一键登录：校验token
    @POST("sophon/passport/loginTokenVerify")
    Observable<BaseResp> quickLogin(@Body QuickLoginReq req);

}
