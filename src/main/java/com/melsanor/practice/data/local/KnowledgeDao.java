/*
 * Declares the stored knowledge-point rows for each subject as abstract query methods and adds
 * concrete helpers on top of them. Each write helper wraps one abstract call in
 * Observable.just(TRUE) subscribed on the RxJava io scheduler. The write therefore runs off the
 * calling thread, and the helper returns before the write finishes. getKnowledgeItem instead reads
 * on the caller's thread and turns the first stored row into a KnowledgeItem, or builds a
 * placeholder when there is none.
 */
package com.melsanor.practice.data.local;

import com.melsanor.practice.data.KnowledgeItem;

import java.util.List;

import unnamed.CollectionUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

public abstract class KnowledgeDao {
    public abstract void addKnowledgeList(List<KnowledgeTable> questionTableList);

    public abstract void deleteOtherKnowledges(long subjectId, long knowledgeId);

    public abstract void deleteKnowledgeBySubjectId(long subjectId);

    /**
     * Clears the subject's rows before inserting, so the delete cannot remove the new row. The
     * inserted copy has its progress reset: saved time 0, position and parent position -1, and
     * answeredAll and submit false.
     */
    public void deleteAllAndInsert(KnowledgeItem knowledgeItem) {
        // The emitted TRUE only triggers accept on an io thread; its value is ignored and nothing
        // is returned to the caller.
        Observable.just(Boolean.TRUE)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean data) throws Exception {
                        deleteKnowledgeBySubjectId(knowledgeItem.getSubjectId());
                        KnowledgeTable knowledgeTable = KnowledgeTable.convert(knowledgeItem);
                        knowledgeTable.setTimeIfContinue(0);
                        knowledgeTable.setPosition(-1);
                        knowledgeTable.setParentPosition(-1);
                        knowledgeTable.setAnsweredAll(false);
                        knowledgeTable.setSubmit(false);
                        insertKnowledge(knowledgeTable);
                    }
                });
    }

    public abstract List<KnowledgeTable> getKnowledgeTableBySubjectId(long subjectId);

    public abstract KnowledgeTable getKnowledgeTable(long subjectId, long knowledgeId);

    public abstract void insertKnowledge(KnowledgeTable knowledgeTable);

    /**
     * Runs the query on the calling thread and uses only the first row returned. For example, for
     * subject 7 with no rows it returns an item with subjectId 7, id -1 and parentId -1.
     */
    public KnowledgeItem getKnowledgeItem(long subjectId) {
        List<KnowledgeTable> knowledgeTableList = getKnowledgeTableBySubjectId(subjectId);
        KnowledgeItem knowledgeItem;
        if (CollectionUtils.isNotEmpty(knowledgeTableList)) {
            knowledgeItem = KnowledgeTable.convert(knowledgeTableList.get(0));
        } else {
            knowledgeItem = new KnowledgeItem();
            knowledgeItem.setSubjectId(subjectId);
            knowledgeItem.setId(-1);
            knowledgeItem.setParentId(-1);
        }
        return knowledgeItem;
    }


    /**
     * Saves only the resumable time for one knowledge point, through updateKnowledgeTime on an io
     * thread.
     */
    public void updateKnowledgeItem(long subjectId, long knowledgeId, long time) {
        Observable.just(Boolean.TRUE)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean data) throws Exception {
                        updateKnowledgeTime(subjectId, knowledgeId, time);
                    }
                });
    }

    /**
     * Saves the position pair through updateKnowledgeWithIndex on an io thread and leaves the time
     * and answer flags untouched.
     */
    public void updateKnowledgePosition(long subjectId, long knowledgeId, int position, int parentPosition) {
        Observable.just(Boolean.TRUE)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean data) throws Exception {
                        updateKnowledgeWithIndex(subjectId, knowledgeId, position, parentPosition);
                    }
                });
    }

    /**
     * Writes the time, both positions and both answer flags in one
     * updateKnowledgeItemPracticeState call, so they are stored together rather than as separate
     * background writes.
     */
    public void updateKnowledgePracticeState(long subjectId, long knowledgeId, long time, int position, int parentPosition, boolean answeredAll, boolean isSubmit) {
        Observable.just(Boolean.TRUE)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean data) throws Exception {
                        updateKnowledgeItemPracticeState(subjectId, knowledgeId, time, position, parentPosition, answeredAll, isSubmit);
                    }
                });
    }

    public abstract void updateKnowledgeItemPracticeState(long subjectId, long knowledgeId, long timeIfContinue, int position, int parentPosition, boolean answeredAll, boolean isSubmit);

    /**
     * Unlike getKnowledgeTableBySubjectId, this returns an Observable that the caller subscribes
     * to, rather than a list read on the spot.
     */
    public abstract Observable<List<KnowledgeTable>> getCachedKnowledgeList(long subjectId);

    public abstract void updateKnowledgeTime(long subjectId, long knowledgeId, long timeIfContinue);

    public abstract void updateKnowledgeWithContinue(long subjectId, long knowledgeId, boolean isContinue);

    public abstract void updateKnowledgeWithIndex(long subjectId, long knowledgeId, int position, int parentPosition);

    public abstract void updateKnowledgeWithSubmit(long subjectId, long knowledgeId, boolean answeredAll, boolean isSubmit);
}
