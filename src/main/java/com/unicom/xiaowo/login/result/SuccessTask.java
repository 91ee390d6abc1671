/*
 * A Runnable posted to the main thread by ResultDispatcher.sendSuccess. It builds a JSON with
 * resultCode 0 and resultData parsed as a nested object. It hands this once to the current
 * listener, then clears the listener and resets the auth state.
 */
package com.unicom.xiaowo.login.result;

import com.unicom.xiaowo.login.UniAuthHelper;

import org.json.JSONObject;

public final class SuccessTask implements Runnable {
    private String resultMsg;
    private String resultData;
    private ResultDispatcher dispatcher;

    public SuccessTask(ResultDispatcher dispatcher, String resultMsg, String resultData) {
        this.dispatcher = dispatcher;

        this.resultMsg = resultMsg;
        this.resultData = resultData;
    }

    @Override
    public final void run() {
        // This is the same interned lock as FailureTask, so a success and a failure are never
        // delivered at once.
        synchronized ("callbackLock") {
            try {
                final JSONObject result = new JSONObject();
                result.put("resultCode", 0);
                result.put("resultMsg", resultMsg);
                // Text that isn't a JSON object throws here, so the listener is neither called nor
                // cleared.
                result.put("resultData", new JSONObject(resultData));
                if (ResultDispatcher.peekListener(dispatcher) != null) {
                    ResultDispatcher.peekListener(dispatcher).onResult(result.toString());
                    ResultDispatcher.clearListener(dispatcher);
                    ResultDispatcher.resetAuthState();
                }
            } catch (Exception e) {
                UniAuthHelper.error("sendSuccess error!", e);
            }

        }
    }
}
