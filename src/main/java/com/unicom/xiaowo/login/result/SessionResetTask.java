/*
 * A Runnable that calls SessionManager.handleReset with the instance given at construction.
 */
package com.unicom.xiaowo.login.result;

public final class SessionResetTask implements Runnable {

    private SessionManager sessionManager;

    public SessionResetTask(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public final void run() {
        { SessionManager.handleReset(sessionManager); }
    }
}
