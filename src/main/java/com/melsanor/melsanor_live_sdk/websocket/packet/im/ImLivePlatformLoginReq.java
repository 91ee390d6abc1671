/*
 * Platform login request whose payload may be of any type T. Gson writes it under the JSON key
 * data next to the base request fields.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseRequest;

import com.google.gson.annotations.SerializedName;

public class ImLivePlatformLoginReq<T> extends ImLiveBaseRequest {

    /**
     * data : {"userId":"1","userName":"admin","userRole":1,"userAvatar":"https://img.example/avatar.jpeg","sign":"<SIGN>","liveId":489,"partnerId":2,"ts":1501835047}
     */

    @SerializedName("data")
    private T imPlatformInitParam;

    /**
     * The class has no getter, so the payload set here is reached only by reflection, as in
     * serialization.
     */
    public ImLivePlatformLoginReq(int cmd, T imPlatformInitParam) {
        super(cmd);
        this.imPlatformInitParam = imPlatformInitParam;
    }
}
