/*
 * Third-party login parameters, serialized by Gson under the SerializedName keys. The constructor
 * fills every field except terminalType, which stays 1, and sets the inherited launch mode to
 * THIRD_PARTY. PseudoLoginRequest reads all of these through the getters to build its own body.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.melsanor.melsanor_live_sdk.launch.LaunchResult;
import com.melsanor.melsanor_live_sdk.launch.LauncherMode;

import com.google.gson.annotations.SerializedName;

public class PlatformInitParam extends LaunchResult {
    /**
     * No constructor argument or setter touches this, so every instance sends terminalType 1.
     */
    @SerializedName("terminalType")
    private int    terminalType = 1;
    @SerializedName("sign")
    private String sign;
    @SerializedName("partnerId")
    private int    partnerId;
    /**
     * The JSON key is roomId even though the Java field is liveId. Renaming the field leaves the
     * wire name unchanged, and changing the annotation changes what the server receives.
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
    /**
     * ts is an int, not a long, so callers must pass a value that fits in 32 bits.
     */
    @SerializedName("ts")
    private int    ts;

    public PlatformInitParam(String sign, int partnerId, long liveId, String userId, String userName, int userRole,
                             String userAvatar, int ts) {
        this.sign = sign;
        this.partnerId = partnerId;
        this.liveId = liveId;
        this.userId = userId;
        this.userName = userName;
        this.userRole = userRole;
        this.userAvatar = userAvatar;
        this.ts = ts;
        // Without this call the object would carry whatever mode LaunchResult defaults to, not
        // THIRD_PARTY.
        this.setMode(LauncherMode.THIRD_PARTY);
    }

    public long getLiveId() {
        return liveId;
    }

    public int getPartnerId() {
        return partnerId;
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
}
