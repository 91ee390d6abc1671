package com.melsanor.user.logoff;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;

import unnamed.LogoffApi;
import unnamed.RetrofitHelper;
import unnamed.ch1;
import unnamed.hc;

/**
 * Fetches the QR code address shown on the account deletion screen.
 */
public class LogoffViewModel extends BaseViewModel {
    public hc<String> qrCodeLiveData = new hc<>();

    public void getQrCode() {
        RetrofitHelper
                .instance()
                .create(LogoffApi.class)
                .getQrCode()
                .D(ch1.c())
                .subscribe(new LifecycleObserver<String>(this) {
                    @Override
                    public void onSuccess(String uri) {
                        super.onSuccess(uri);
                        // postValue is used because the success callback may arrive off the main
                        // thread.
                        qrCodeLiveData.postValue(uri);
                    }
                });
    }
}
