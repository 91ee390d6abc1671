package com.melsanor.study;

import java.util.concurrent.TimeUnit;

import unnamed.AppLogger;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Emitter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.PollingTask;
import unnamed.RunnablePollingTask;

/**
 * Lifecycle-bound poller: while the owner is started, the polling task calls run(), which pushes a
 * timestamp into a stream that calls refreshCourse() on each emitted tick.
 */
public class CourseRefreshObserver implements LifecycleObserver, Runnable, ObservableOnSubscribe<Long>, Consumer<Long> {

    public interface RefreshListener{
        void refreshCourse();
    }
    private Disposable subscription;
    private PollingTask pollingTask;
    private ObservableEmitter<Long> emitter;
    private RefreshListener refreshListener;
    private Observable<Long> ticker;

    public CourseRefreshObserver(RefreshListener listener){
        this.refreshListener = listener;
        // the polling task calls run(), which feeds the stream that triggers refreshCourse()
        pollingTask = new RunnablePollingTask(this);
        ticker = Observable.create(this);
        // The stream is subscribed once at construction, on this thread, so the emitter is saved in
        // subscribe() before the first tick (subscribed on the io thread, a first tick could come
        // before it and be dropped); throttleFirst limits ticks to one per 1000 ms, so faster
        // polling still refreshes at most once a second.
        subscription = ticker.throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this);
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // Runs for each tick that passes the one-second limit.
        if (refreshListener != null){
            refreshListener.refreshCourse();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(){
        AppLogger.d("CourseRefreshObserver", "onCreate()");
    }

    /**
     * Polling runs only between ON_START and ON_STOP, so a backgrounded screen does not refresh.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){
        AppLogger.d("CourseRefreshObserver", "onStart()");
        if (pollingTask != null){
            pollingTask.start();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        AppLogger.d("CourseRefreshObserver", "onResume()");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
        AppLogger.d("CourseRefreshObserver", "onPause()");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(){
        AppLogger.d("CourseRefreshObserver", "onStop()");
        if (pollingTask != null){
            pollingTask.stop();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        AppLogger.d("CourseRefreshObserver", "onDestroy()");
        // The task is released and nulled so later start or stop calls become no-ops.
        if (pollingTask != null){
            pollingTask.release();
            pollingTask = null;
        }
        // Disposing ends the stream; later run() calls still emit, but nothing reaches
        // refreshCourse().
        if (subscription != null && !subscription.isDisposed()){
            subscription.dispose();
            subscription = null;
        }
    }

    @Override
    public void run() {
        // Copied to a local so the null check and the emit see the same emitter; before
        // subscription it is null and the tick is dropped.
        Emitter<Long> e = this.emitter;
        if (e != null){
            e.onNext(System.currentTimeMillis());
        }
    }

    @Override
    public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
        this.emitter = emitter;
    }
}
