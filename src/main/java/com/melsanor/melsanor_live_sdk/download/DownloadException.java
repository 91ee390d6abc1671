/*
 * Carries a download failure's numeric error code, message and optional response code alongside
 * the standard exception message and cause; the constructor chosen decides which of these fields
 * are filled.
 */
package com.melsanor.melsanor_live_sdk.download;

/**
 * Download module exception
 */
public class DownloadException extends Exception {

    /**
     * Stays 0 when a constructor without an errorCode parameter is used.
     */
    private int errorCode;
    /**
     * Mirrors the message given to super; null for the no-argument and cause-only constructors,
     * even though getMessage then returns the cause's text.
     */
    private String errorMessage;
    /**
     * Set only by the constructor that takes responseCode or by setResponseCode; otherwise 0.
     */
    private int responseCode;

    public DownloadException() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public DownloadException(String message) {
        super(message);
        errorMessage = message;
    }

    public DownloadException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        errorMessage = message;
    }

    public DownloadException(int errorCode, String message, int responseCode) {
        super(message);
        this.errorCode = errorCode;
        errorMessage = message;
        this.responseCode = responseCode;
    }

    public DownloadException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public DownloadException(String message, Throwable cause) {
        super(message, cause);
        errorMessage = message;
    }

    public DownloadException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        errorMessage = message;
    }

    public DownloadException(Throwable cause) {
        super(cause);
    }
}
