/*
 * Login body for a third-party pseudo session. It merges the user and room fields of a
 * PlatformInitParam with the offset and resource of a PseudoInitParam into one Gson-serialized
 * object. Keys match PlatformInitParam, with liveId again sent as roomId, plus resource and
 * offset. terminalType is fixed at 1 here rather than read from the source.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.melsanor.melsanor_live_sdk.launch.LaunchResult;
import com.melsanor.melsanor_live_sdk.launch.LauncherMode;

import com.google.gson.annotations.SerializedName;

public class PseudoLoginRequest extends LaunchResult {
    @SerializedName("terminalType")
    private int    terminalType = 1;
    @SerializedName("sign")
    private String sign;
    @SerializedName("partnerId")
    private int    partnerId;
    /**
     * Serialized as roomId, the same key PlatformInitParam uses for this value.
     */
    @SerializedName("roomId")
    private long   liveId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userRole")
    private int    userRole;
    @SerializedName("userAvatar")
    private String userAvatar;
    @SerializedName("ts")
    private int    ts;
    @SerializedName("resource")
    private long   resource;
    @SerializedName("offset")
    private long   offset;

    /**
     * Both arguments must be non-null, or the first getter call throws NullPointerException.
     * Values are read once here, so later changes to either source object do not reach this
     * request. The mode is set to THIRD_PARTY, as in PlatformInitParam.
     */
    public PseudoLoginRequest(PlatformInitParam platformInitParam, PseudoInitParam pseudoInitParam) {
        this.sign = platformInitParam.getSign();
        this.partnerId = platformInitParam.getPartnerId();
        this.liveId = platformInitParam.getLiveId();
        this.userId = platformInitParam.getUserId();
        this.userName = platformInitParam.getUserName();
        this.userRole = platformInitParam.getUserRole();
        this.userAvatar = platformInitParam.getUserAvatar();
        this.ts = platformInitParam.getTs();
        this.resource = pseudoInitParam.getResource();
        this.offset = pseudoInitParam.getOffset();
        this.setMode(LauncherMode.THIRD_PARTY);
    }

    public long getLiveId() {
        return liveId;
    }

    public long getOffset() {
        return offset;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public long getResource() {
        return resource;
    }

    public String getSign() {
        return sign;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public int getTs() {
        return ts;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserRole() {
        return userRole;
    }

    /**
     * offset and resource can change after construction. All other fields are fixed once built.
     */
    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setResource(long resource) {
        this.resource = resource;
    }
}
