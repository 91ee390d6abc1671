/*
 * Loads one subject's knowledge tree for a question category on an IO thread and posts it. Errors
 * go to the shared base error LiveData as a code and message pair.
 */
package com.melsanor.practice.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.practice.data.KnowledgeItem;

import java.util.List;

import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import unnamed.NetworkClient;
import unnamed.PracticeApi;

/**
 * The knowledge tree of a subject's starred (type 1) or wrong (type 2) questions.
 */
public class PracticeCategoryInfoViewModel extends BaseViewModel {

    public MutableLiveData<List<KnowledgeItem>> mPracticeCategoryInfoLiveData = new MutableLiveData<>();

    public void getPracticeInfoByCategory(long subjectId, int type) {
        NetworkClient.getRetrofit().create(PracticeApi.class)
                .getPracticeInfoByCategory(subjectId, type)
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<List<KnowledgeItem>>(this) {
                    @Override
                    public void onSuccess(List<KnowledgeItem> knowledgeItems) {
                        super.onSuccess(knowledgeItems);
                        // postValue is used because the callback runs off the main thread; when
                        // several replies come quickly, observers may see only the latest.
                        mPracticeCategoryInfoLiveData.postValue(knowledgeItems);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The tree LiveData is left as it was, so a failed reload still shows the
                        // previous tree.
                        baseErrorLiveData.postValue(new Pair<>(code, message));
                    }
                });
    }
}
