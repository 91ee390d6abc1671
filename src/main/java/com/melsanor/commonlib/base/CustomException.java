package com.melsanor.commonlib.base;

/**
 * A failure with the backend's error code, passed to LifecycleObserver.onError(int, String).
 */
public class CustomException extends Exception {

    /**
     * The backend's code is kept apart from the message so that onError gets both values.
     */
    private final int errorCode;

    public CustomException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
