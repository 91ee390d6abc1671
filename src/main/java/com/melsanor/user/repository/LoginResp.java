package com.melsanor.user.repository;

/**
 * The session that a phone login (or a WeChat account with a phone) gets.
 */
public class LoginResp {

    private String sessionId;
    private String sessionKey;
    private String userId;
    private String nickname;
    private String avatarUrl;
    private String userRole;
    private boolean firstBind;
    private String mobile;

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserRole() {
        return userRole;
    }

    public boolean isFirstBind() {
        return firstBind;
    }

    public String getMobile() {
        return mobile;
    }
}
