package com.melsanor.user.repository;

import com.melsanor.commonlib.base.BaseResp;

import unnamed.jd1;
import unnamed.pw1;

/**
 * 我的页面相关接口
 */

public interface MineApi {

    //获取Tab是否显示与控制
    @pw1("sophon/user/extInfo")
    jd1<BaseResp<MineTabControl>> getMineTabControl();
}
