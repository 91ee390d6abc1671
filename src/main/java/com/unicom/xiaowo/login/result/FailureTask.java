/*
 * A Runnable posted to the main thread by ResultDispatcher.sendFailure. It builds a failure JSON
 * with resultCode 1, the message, an empty resultData and the traceId. It hands this once to the
 * dispatcher's current listener, then clears the listener and resets the auth state.
 */
package com.unicom.xiaowo.login.result;

import com.unicom.xiaowo.login.UniAuthHelper;

import org.json.JSONObject;

public final class FailureTask implements Runnable {
    private String resultMsg;
    private ResultDispatcher dispatcher;
    private String traceId;

    public FailureTask(ResultDispatcher dispatcher, String resultMsg, String traceId) {
        this.dispatcher = dispatcher;

        this.resultMsg = resultMsg;
        this.traceId   = traceId;
    }

    @Override
    public final void run() {
        // String literals are interned, so this locks the same monitor as SuccessTask and keeps
        // the two kinds of delivery from overlapping.
        synchronized ("callbackLock") {
            try {
                final JSONObject result = new JSONObject();
                result.put("resultCode", 1);
                result.put("resultMsg", resultMsg);
                result.put("resultData", "");
                result.put("traceId", traceId);
                // With no listener the payload is dropped, and the state is not reset.
                if (ResultDispatcher.peekListener(dispatcher) != null) {
                    ResultDispatcher.peekListener(dispatcher).onResult(result.toString());
                    // Clearing after delivery means any result posted later finds no listener.
                    ResultDispatcher.clearListener(dispatcher);
                    ResultDispatcher.resetAuthState();
                }
            } catch (Exception e) {
                // If the listener throws, the clear and reset above are skipped.
                UniAuthHelper.error("sendFail error!", e);
            }
        }

    }
}
