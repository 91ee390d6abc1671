package com.melsanor.user.repository;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseResp;

import unnamed.jd1;
import unnamed.kw1;
import unnamed.yw1;

/**
 * 关于
 */

public interface AboutApi {

    /**
     * Posts the JSON body to the version config endpoint and returns the update information.
     */
    @yw1("sophon/app/config/version")
    jd1<BaseResp<VersionInfo>> getUpdateVersion(@kw1 JsonObject body);

}
