/*
 * A process-wide singleton that holds one ResultListener and posts success and failure tasks to
 * the main looper. The tasks read and clear the listener through the static accessors.
 * resetAuthState clears the session and sets the pre-auth, auth and token states to 0.
 */
package com.unicom.xiaowo.login.result;

import android.os.Handler;
import android.os.Looper;

import com.unicom.xiaowo.login.ResultListener;
import com.unicom.xiaowo.login.state.AuthState;

public class ResultDispatcher {
    /**
     * Volatile makes the double-checked locking below publish a fully built instance to other
     * threads.
     */
    private static volatile ResultDispatcher instance;
    /**
     * Tasks posted here run on the main thread, whichever thread calls a send method.
     */
    private         Handler           mainHandler = new Handler(Looper.getMainLooper());
    private         ResultListener    listener    = null;

    private ResultDispatcher() {}

    public static ResultListener peekListener(ResultDispatcher dispatcher) {
        return dispatcher.listener;
    }

    public static ResultDispatcher getInstance() {
        if (instance == null) {
            synchronized (ResultDispatcher.class) {
                if (instance == null) {
                    instance =  new ResultDispatcher();
                }
            }
        }

        return instance;
    }

    /**
     * Always returns null.
     */
    public static ResultListener clearListener(ResultDispatcher dispatcher) {
        dispatcher.listener = null;
        return null;
    }

    /**
     * Replaces any listener still waiting, and that listener never receives a result.
     */
    public final void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public static void resetAuthState() {
        SessionManager.getInstance().clear();
        AuthState.setPreAuthState(0);
        AuthState.setAuthState(0);
        AuthState.setTokenState(0);
    }

    public final void sendErrorMessage(String message) {
        // Error messages are sent with an empty traceId.
        sendFailure(message, "");
    }

    public final void sendSuccess(String resultMsg, String resultData) {
        { mainHandler.post(new SuccessTask(this, resultMsg, resultData)); }
    }

    public final void sendFailure(String resultMsg, String traceId) {
        { mainHandler.post(new FailureTask(this, resultMsg, traceId)); }
    }

    public final ResultListener getListener() {
        return this.listener;
    }
}
