package com.melsanor.user.repository;

import com.melsanor.commonlib.base.BaseResp;

import unnamed.jd1;
import unnamed.kw1;
import unnamed.yw1;

/**
 * Passport endpoints; mobile login and guest login share LoginReq and both return LoginResp.
 */
public interface LoginApi {

    //手机号验证码校验登录
    @yw1("sophon/passport/mobileLogin")
    jd1<BaseResp<LoginResp>> login(@kw1 LoginReq loginReq);

    //游客登录
    @yw1("sophon/passport/guestLogin")
    jd1<BaseResp<LoginResp>> guestLogin(@kw1 LoginReq loginReq);

    //发送手机号验证码
    @yw1("sophon/passport/sendVerificationCode")
    jd1<BaseResp> sendPhoneCod(@kw1 SendCodeReq sendCodeReq);

    //微信登录
    @yw1("sophon/passport/wechatLogin")
    jd1<BaseResp<WeChatLoginResp>> weChatLogin(@kw1 WeChatLoginReq req);

    //一键登录：校验token
    @yw1("sophon/passport/loginTokenVerify")
    jd1<BaseResp> quickLogin(@kw1 QuickLoginReq req);

}
