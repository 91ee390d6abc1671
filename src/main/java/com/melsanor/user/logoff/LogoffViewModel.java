/*
 * Fetches the QR code URI through the Retrofit LogoffApi on the RxJava IO scheduler and publishes
 * it through qrCodeLiveData.
 */
package com.melsanor.user.logoff;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;

import unnamed.LogoffApi;
import unnamed.NetworkClient;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

public class LogoffViewModel extends BaseViewModel {
    public MutableLiveData<String> qrCodeLiveData = new MutableLiveData<>();

    public void getQrCode() {
        NetworkClient.getRetrofit()
                .create(LogoffApi.class)
                .getQrCode()
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<String>(this) {
                    @Override
                    public void onSuccess(String uri) {
                        super.onSuccess(uri);
                        // postValue is used because, without observeOn, onSuccess runs on an IO
                        // thread, where setValue would throw.
                        qrCodeLiveData.postValue(uri);
                    }
                });
    }
}
