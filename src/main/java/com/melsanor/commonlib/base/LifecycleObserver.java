/*
 * Receives BaseResp results from RxJava and sends each one to onSuccess or onError, which
 * subclasses override. Passing a view model registers the observer there, so the subscription
 * stored in onSubscribe is disposed when that view model is cleared.
 */
package com.melsanor.commonlib.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 生命周期监听
 */

public class LifecycleObserver<T> implements Observer<BaseResp> {

    private Disposable disposable;
    private BaseViewModel baseViewModel;


    public LifecycleObserver(BaseViewModel baseViewModel) {
        this.baseViewModel = baseViewModel;
        if (baseViewModel != null)
            baseViewModel.addLifecycleObserver(this);
    }

    public void onClear() {
        if (disposable != null) {
            // Disposes only a live subscription; one that is already disposed is left as it is.
            if (!disposable.isDisposed()) {
                disposable.dispose();
                disposable = null;
            }
        }
    }

    @Override
    public void onSubscribe(Disposable s) {
        this.disposable = s;
    }

    @Override
    public void onNext(BaseResp baseResp) {
        if (baseResp != null) {
            // Code 1 means success, and the data is cast unchecked to T. Any other code goes to
            // onError, with a null message turned into "". A null response is ignored.
            if (baseResp.getCode() == 1) {
                onSuccess((T) baseResp.getData());
            } else {
                String message = baseResp.getMessage();
                if (message == null) {
                    message = "";
                }
                onError(baseResp.getCode(), message);
            }
        }
    }

    /**
     * A CustomException reaches onError(int, String) with its own code; other throwables reach it
     * with code -1.
     */
    @Override
    public void onError(Throwable e) {
        String message = e.getMessage();
        if (e instanceof CustomException) {
            if (message == null)
                message = "";
            onError(((CustomException) e).getErrorCode(), message);
        } else {
            if (message == null)
                message = "";
            onError(-1, message);
        }
    }

    @Override
    public void onComplete() {
    }

    public void onSuccess(T data) {
    }

    public void onError(int code, String msg) {
    }
}
