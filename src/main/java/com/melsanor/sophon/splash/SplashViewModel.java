/*
 * Holds the splash screen's start-up state. Whether the privacy policy has been accepted is read
 * from or written to PrivacyStore and published through acceptedLiveData. The activity observes
 * that value to choose between the consent dialog and the permission step. The view model also
 * starts the analytics SDK setup on a background thread.
 */
package com.melsanor.sophon.splash;

import android.content.Context;

import com.melsanor.commonlib.base.BaseViewModel;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ModuleInitializer;
import androidx.lifecycle.MutableLiveData;
import unnamed.PrivacyStore;
import io.reactivex.functions.Consumer;

public class SplashViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> acceptedLiveData = new MutableLiveData<>();

    public void initUMengSDK(final Context context) {
        // Runs the SDK setup on an RxJava I/O thread, off the main thread. preInit is called
        // before init, with the same key and channel.
        Observable.just(context).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        String channel = ModuleInitializer.getChannel();
                        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", channel);
                        UMConfigure.init(context.getApplicationContext(), "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
                        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                        UMConfigure.setLogEnabled(false);
                    }
                });
    }

    @Deprecated
    public void initJVerifier(Context context, int callback) {
    }

    public void loadPrivacy(final Context context) {
        Context appContext = context.getApplicationContext();
        boolean accept = PrivacyStore.isAccepted(appContext);
        // postValue can be called from any thread. Observers get the value on the main thread,
        // after this method has already returned.
        acceptedLiveData.postValue(accept);
    }

    public void savePrivacyAndNotify(Context context) {
        Context appContext = context.getApplicationContext();
        PrivacyStore.setAccepted(appContext, true);
        // Consent is saved before true is posted, so a later loadPrivacy reads the same answer
        // that has just moved the activity on to the permission step.
        acceptedLiveData.postValue(true);
    }

}
