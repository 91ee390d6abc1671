/*
 * Common launcher contract: start with launch, then free resources with release.
 */
package com.melsanor.melsanor_live_sdk.launch;

public interface LauncherInterface {

    void launch();

    void release();

}
