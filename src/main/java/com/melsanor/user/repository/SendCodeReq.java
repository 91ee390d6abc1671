package com.melsanor.user.repository;

/**
 * Asks for an SMS verification code for a phone.
 */
public class SendCodeReq {

    /**
     * Set once at construction. The class offers no way to read or change it.
     */
    private final String mobile;

    public SendCodeReq(String mobile) {
        this.mobile = mobile;
    }
}
