/*
 * Declares the paper table operations as abstract methods and adds void wrappers that run four of
 * them (lookup, delete, time update, position update) on RxJava's io scheduler. Each wrapper emits
 * one dummy value, moves the subscription to an io worker thread and calls the matching abstract
 * method from the consumer. The wrapper therefore returns before the database work runs, and the
 * caller gets no completion or error signal.
 */
package com.melsanor.practice.data.local;

import com.melsanor.practice.data.PaperItem;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

public abstract class PaperDao {

    public abstract void insertPaper(PaperItem paperItem);

    public abstract void deletePaperById(long subjectId, long paperId);

    public abstract List<PaperItem> getPaperListBySubjectId(long subjectId);

    public abstract PaperItem getPaperById(long subjectId, long paperId);

    public void getPaperItem(long subjectId, long paperId) {
        // just(true) supplies a single emission whose value is ignored. subscribeOn(io) makes both
        // the emission and accept run on an io worker thread, off the caller's thread; the three
        // wrappers below follow the same pattern.
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        getPaperById(subjectId, paperId);
                    }
                });
    }

    public void deletePaperItem(long subjectId, long paperId) {
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        deletePaperById(subjectId, paperId);
                    }
                });
    }

    /**
     * Wrapped by updatePaperTime below. The wrapper captures its primitive arguments when it is
     * called, so the update uses the values passed at that moment.
     */
    public abstract void updatePaperWithTime(long subjectId, long paperId, long timeIfContinue);

    public void updatePaperTime(long subjectId, long paperId, long timeIfContinue) {
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        updatePaperWithTime(subjectId, paperId, timeIfContinue);
                    }
                });
    }

    public abstract void updatePaperWithIndex(long subjectId, long paperId, int position, int parentPosition);

    public void updatePaperPosition(long subjectId, long paperId, int position, int parentPosition) {
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        updatePaperWithIndex(subjectId, paperId, position, parentPosition);
                    }
                });
    }

}
