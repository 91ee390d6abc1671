/*
 * Reports an authentication outcome; a failure carries a message, an exception and a numeric code.
 */
package com.melsanor.melsanor_live_sdk.listener;

public interface OnAuthListener {

    void onAuthSuccess();

    void onAuthFailed(String error, Exception e, int code);

}
