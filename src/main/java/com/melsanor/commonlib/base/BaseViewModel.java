package com.melsanor.commonlib.base;

import java.util.ArrayList;
import java.util.List;

import unnamed.ValuePair;
import unnamed.ObservableValue;
import unnamed.ClearableViewModel;

public class BaseViewModel extends ClearableViewModel {

    public ObservableValue<ValuePair<Integer, String>> baseErrorLiveData = new ObservableValue<>();


    private List<LifecycleObserver<?>> lifecycleObservers = new ArrayList<>();

    public void addLifecycleObserver(LifecycleObserver<?> observer) {
        lifecycleObservers.add(observer);
    }

    /**
     * Disposes every subscription owned by this model when it is cleared.
     */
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
