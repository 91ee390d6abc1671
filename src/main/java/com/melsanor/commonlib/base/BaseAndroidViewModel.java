/*
 * Keeps the Application passed in; getApplication casts it, unchecked, to whatever type the caller
 * asks for.
 */
package com.melsanor.commonlib.base;

import android.app.Application;

public class BaseAndroidViewModel extends BaseViewModel {

    private Application application;

    public BaseAndroidViewModel(Application application) {
        this.application = application;
    }

    public <T extends Application> T getApplication() {
        return (T) application;
    }

}
