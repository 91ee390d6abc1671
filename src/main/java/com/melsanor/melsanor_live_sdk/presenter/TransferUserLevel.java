/*
 * Declares one callback that hands an integer user level to an implementer.
 */
package com.melsanor.melsanor_live_sdk.presenter;

public interface TransferUserLevel {

    void setUserLevel(int level);

}
