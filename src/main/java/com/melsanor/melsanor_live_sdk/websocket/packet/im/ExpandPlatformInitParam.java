/*
 * Adds a user level to the platform login parameters. Both constructors fill the inherited fields
 * through the superclass constructor and then store the level.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;

/**
 * 传入平台参数 (登录平台接口参数), 附带用户等级
 */
public class ExpandPlatformInitParam extends PlatformInitParam {

    /**
     * 用户等级
     */
    private int userLevel;

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * The final argument, actorLevel, is the value that becomes userLevel.
     */
    public ExpandPlatformInitParam(String sign, int partnerId, long liveId, String userId, String userName, int userRole, String userAvatar, int ts, int actorLevel) {
        super(sign, partnerId, liveId, userId, userName, userRole, userAvatar, ts);
        this.userLevel = actorLevel;
    }

    /**
     * Copies each field by calling the getters of platformInitParam, so it must not be null.
     */
    public ExpandPlatformInitParam(PlatformInitParam platformInitParam, int userLevel) {
        super(platformInitParam.getSign(), platformInitParam.getPartnerId(), platformInitParam.getLiveId(), platformInitParam.getUserId(), platformInitParam.getUserName(), platformInitParam.getUserRole(), platformInitParam.getUserAvatar(), platformInitParam.getTs());
        this.userLevel = userLevel;
    }
}
