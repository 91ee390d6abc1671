package com.melsanor.commonlib.wechat;

/**
 * WeChat's answer to {@link WXApi#getUserInfo}: the user's profile. Nothing reads its fields yet.
 */
public class WxUserInfoResp {
}
