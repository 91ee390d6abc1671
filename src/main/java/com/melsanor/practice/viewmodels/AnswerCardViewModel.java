/*
 * Sends a knowledge point's answer card to the server. Once the server accepts it, the point's row
 * in the local practice database is updated, and then the server's result is posted.
 */
package com.melsanor.practice.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.practice.data.AnswerInfo;
import com.melsanor.practice.data.AnswerSubmitResult;
import com.melsanor.practice.data.local.PracticeDatabase;

import io.reactivex.schedulers.Schedulers;
import unnamed.NetworkClient;
import unnamed.PracticeApi;

/**
 * Submits a knowledge point's answers and marks the point's stored practice submitted (its place
 * cleared); a failed submit posts null.
 */
public class AnswerCardViewModel extends BaseViewModel {

    public MutableLiveData<AnswerSubmitResult> mAnswerCardLiveData = new MutableLiveData<>();

    public void submitAnswer(long subjectId, long knowledgeId, AnswerInfo answerInfo) {
        // There is no observeOn, so the callbacks run off the main thread. The database write is
        // allowed there, and the LiveData is set with postValue.
        NetworkClient.getRetrofit().create(PracticeApi.class)
                .submitAnswer(subjectId, knowledgeId, answerInfo)
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<AnswerSubmitResult>(this) {
                    @Override
                    public void onSuccess(AnswerSubmitResult result) {
                        super.onSuccess(result);
                        // This runs before the result is posted, so an observer of the result
                        // already sees the updated row. The first flag is true only when
                        // notAnsweredCount() is 0.
                        PracticeDatabase.get().knowledgeDao().updateKnowledgePracticeState(subjectId, knowledgeId, 0, -1, -1,
                                answerInfo.notAnsweredCount() == 0, true);
                        mAnswerCardLiveData.postValue(result);
                    }

                    @Override
                    public void onError(int code, String message) {
                        mAnswerCardLiveData.postValue(null);
                    }
                });
    }
}
