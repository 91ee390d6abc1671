/*
 * Stand-in for androidx.room:room-rxjava2 (RxRoom), which the package registry does not serve: the
 * one member this app calls. The query runs once on subscribe and again whenever one of the
 * tables changes, until the subscriber disposes.
 */
package androidx.room;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public final class RxRoom {

    private RxRoom() {
    }

    public static <T> Observable<T> createObservable(final RoomDatabase database, final boolean inTransaction,
                                                     final String[] tableNames, final Callable<T> callable) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) throws Exception {
                final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                    @Override
                    public void onInvalidated(@NonNull Set<String> tables) {
                        emit(emitter, database, inTransaction, callable);
                    }
                };
                database.getInvalidationTracker().addObserver(observer);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        database.getInvalidationTracker().removeObserver(observer);
                    }
                });
                // The query runs here on the subscribing thread, and on invalidation on the
                // tracker's thread. Room's own RxRoom runs it on the database's query or
                // transaction executor instead.
                emit(emitter, database, inTransaction, callable);
            }
        });
    }

    private static <T> void emit(ObservableEmitter<T> emitter, RoomDatabase database, boolean inTransaction,
                                 Callable<T> callable) {
        if (emitter.isDisposed()) {
            return;
        }
        try {
            T value;
            if (inTransaction) {
                value = database.runInTransaction(callable);
            } else {
                value = callable.call();
            }
            emitter.onNext(value);
        } catch (Exception e) {
            emitter.tryOnError(e);
        }
    }
}
