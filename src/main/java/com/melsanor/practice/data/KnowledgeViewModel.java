/*
 * Persists knowledge items for one subject through the DAO of the inherited database view model.
 * Each public method wraps its DAO work in an Observable subscribed on the io scheduler, so
 * database calls run off the caller's thread, and it registers the subscription with
 * addDisposable.
 */
package com.melsanor.practice.data;

import com.melsanor.practice.data.local.KnowledgeTable;
import com.melsanor.practice.data.local.PracticeDatabase;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import unnamed.CollectionUtils;

public class KnowledgeViewModel extends PracticeDatabaseViewModel {
    private long subjectId;

    public KnowledgeViewModel(PracticeDatabase database, long subjectId) {
        super(database, subjectId);
        this.subjectId = subjectId;
    }

    /**
     * Deletes every stored row for this subject and then inserts the single converted item, so
     * only that one row remains for the subject. It runs synchronously on the calling thread.
     */
    private void replaceKnowledge(KnowledgeItem knowledgeItem) throws Exception {
        knowledgeDao().deleteKnowledgeBySubjectId(subjectId);
        KnowledgeTable knowledgeTable = KnowledgeTable.convert(knowledgeItem);
        knowledgeDao().insertKnowledge(knowledgeTable);
    }


    public void deleteKnowledgeAndAdd(KnowledgeItem knowledgeItem) {
        addDisposable(Observable.just(knowledgeItem).subscribeOn(Schedulers.io()).subscribe(item -> {
            replaceKnowledge(item);
        }));
    }

    public void saveKnowledgeItems(List<KnowledgeItem> knowledgeItems) {
        addDisposable(Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Flattens the tree in pre-order and stamps this view model's subjectId onto every
                // node, including nested children. This changes the caller's own objects before
                // they are converted and stored.
                List<KnowledgeItem> lastRequest = new ArrayList<>();
                KnowledgeItem.flatten(knowledgeItems, lastRequest);
                for (KnowledgeItem knowledgeItem : lastRequest) {
                    knowledgeItem.setSubjectId(subjectId);
                }
                List<KnowledgeTable> knowledgeTables = KnowledgeTable.convert(lastRequest);
                knowledgeDao().addKnowledgeList(knowledgeTables);
            }
        }));
        CollectionUtils.isNotEmpty(knowledgeItems);
    }
}
