/*
 * Lets a presenter accept a listener for promotion notifications.
 */
package com.melsanor.melsanor_live_sdk.presenter;

import com.melsanor.melsanor_live_sdk.listener.PromotesListener;

public interface PromotesReceiver {
    void setPromotesListener(PromotesListener listener);
}
