/*
 * Fetches a subject's practice summary from the server. Before publishing it, the one practice
 * kept in the local database is laid over the matching node of the server's knowledge tree. The
 * server decides the tree; the local row only supplies the resume state.
 */
package com.melsanor.practice.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.practice.data.KnowledgeItem;
import com.melsanor.practice.data.PracticeItem;
import com.melsanor.practice.data.local.PracticeDatabase;

import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import unnamed.NetworkClient;
import unnamed.PracticeApi;

/**
 * A subject's answered count, accuracy and knowledge tree, with the practice in progress on this
 * device marked on its node.
 */
public class PracticeViewModel extends BaseViewModel {

    private final MutableLiveData<PracticeItem> practiceLiveData = new MutableLiveData<>();

    public MutableLiveData<PracticeItem> getPracticeLiveData() {
        return practiceLiveData;
    }

    public void getPracticeData(long subjectId) {
        NetworkClient.getRetrofit().create(PracticeApi.class)
                .getPracticeData(subjectId)
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<PracticeItem>(this) {
                    @Override
                    public void onSuccess(PracticeItem practiceItem) {
                        super.onSuccess(practiceItem);
                        // the practice in progress, kept on this device, marks its node
                        final KnowledgeItem local = PracticeDatabase.get().knowledgeDao().getKnowledgeItem(subjectId);
                        KnowledgeItem.traversal(practiceItem.getKnowledgeList(), new KnowledgeItem.Consumer<KnowledgeItem>() {
                            @Override
                            public void accept(KnowledgeItem item) {
                                // Matching is by id only. If the stored item has id 305 and
                                // position 4, the server node with id 305 takes position 4 and the
                                // four other stored fields. Every other node keeps the server's
                                // values.
                                if (item.getId() == local.getId()) {
                                    item.setPosition(local.getPosition());
                                    item.setParentPosition(local.getParentPosition());
                                    item.setAnsweredAll(local.isAnsweredAll());
                                    item.setSubmit(local.isSubmit());
                                    item.setTimeIfContinue(local.getTimeIfContinue());
                                }
                            }
                        });
                        // Posted after the overlay, so observers never see the tree without the
                        // local progress.
                        practiceLiveData.postValue(practiceItem);
                    }

                    @Override
                    public void onError(int code, String message) {
                        baseErrorLiveData.postValue(new Pair<>(code, message));
                    }
                });
    }
}
