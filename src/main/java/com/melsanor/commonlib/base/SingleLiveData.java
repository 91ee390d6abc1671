/*
 * Wraps each observer so that a value set through setValue reaches observers once: setValue raises
 * a shared pending flag, and the first wrapped observer to run clears it and forwards the value.
 */
package com.melsanor.commonlib.base;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 每次 setValue 的数据只分发一次，分发后不再重复响应；
 */
public class SingleLiveData<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    /**
     * Sends null as a bare event.
     */
    public void call() {
        setValue(null);
    }

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // Only one observer can win this swap per value, so a repeat delivery of the same
                // value finds the flag false and is dropped.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        // The flag is raised before the super call because that call may dispatch to observers at
        // once.
        mPending.set(true);
        super.setValue(t);
    }
}
