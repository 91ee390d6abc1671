/*
 * Tracks each LifecycleObserver created for this view model and disposes their subscriptions when
 * it is cleared; it also exposes LiveData carrying error code and message pairs.
 */
package com.melsanor.commonlib.base;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

    public MutableLiveData<Pair<Integer, String>> baseErrorLiveData = new MutableLiveData<>();


    /**
     * Filled by the LifecycleObserver constructor.
     */
    private List<LifecycleObserver<?>> lifecycleObservers = new ArrayList<>();

    public void addLifecycleObserver(LifecycleObserver<?> observer) {
        lifecycleObservers.add(observer);
    }

    @Override
    public void onCleared() {
        super.onCleared();

        if (lifecycleObservers.isEmpty()) {
            return;
        }
        for (LifecycleObserver<?> observer : lifecycleObservers) {
            observer.onClear();
        }
    }

    public void showNetworkErrorMsg(String msg){

    }
}
