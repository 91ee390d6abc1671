/*
 * Integer codes for the four login methods: password, token, and teacher or student invitation.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.type;

public class LoginType {
    public final static int PASSWD = 1;
    public final static int TOKEN =2;
    public final static int TEACHER_INVITATION = 3;
    public final static int STUDENT_INVITATION = 4;
    
}
