package com.melsanor.commonlib.wechat;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit-style endpoint definitions, relative to a base URL supplied elsewhere; each call
 * returns an Observable over the parsed reply.
 */
public interface WXApi {

    /**
     * openApi获取code换取微信Accesstoken
     * @param appId appId
     * @param secret 密钥
     * @param code 授权code
     * @param grant_type 授权类型
     */
    @GET("oauth2/access_token")
    Observable<WxOAuthResp> getAccessToken(@Query("appid") String appId, @Query("secret") String secret,
                                                 @Query("code") String code, @Query("grant_type") String grant_type);

    /**
     * 调用getAccessToken接口获取到的access_token + openid获取到用户信息
     * @param access_token access_token
     * @param openId 用户的微信openId
     */
    @GET("userinfo")
    Observable<WxUserInfoResp> getUserInfo(@Query("access_token") String access_token,
                                                           @Query("openid") String openId);

}
