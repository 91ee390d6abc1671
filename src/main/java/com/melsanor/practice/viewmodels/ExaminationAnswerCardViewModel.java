package com.melsanor.practice.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.practice.data.AnswerInfo;
import com.melsanor.practice.data.ExaminationSubmitResult;
import com.melsanor.practice.data.local.PracticeDatabase;

import io.reactivex.schedulers.Schedulers;
import unnamed.NetworkClient;
import unnamed.PracticeApi;

/**
 * Submits a paper and clears its stored place; a failed submit posts null.
 */
public class ExaminationAnswerCardViewModel extends BaseViewModel {

    public MutableLiveData<ExaminationSubmitResult> mAnswerCardLiveData = new MutableLiveData<>();

    /**
     * There is no observeOn, so both callbacks run on the io thread, which keeps the database
     * write off the main thread.
     */
    public void submitAnswer(long subjectId, long paperId, AnswerInfo answerInfo) {
        NetworkClient.getRetrofit().create(PracticeApi.class)
                .submitPaper(subjectId, paperId, answerInfo)
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<ExaminationSubmitResult>(this) {
                    @Override
                    public void onSuccess(ExaminationSubmitResult result) {
                        super.onSuccess(result);
                        // The paper is done: its stored place goes, so the list no longer shows it
                        // unfinished and it opens afresh; its questions stay for the report.
                        PracticeDatabase.get().paperDao().updatePaperWithIndex(subjectId, paperId, -1, -1);
                        // Posted after the write, so observers see the place already cleared.
                        mAnswerCardLiveData.postValue(result);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Null tells observers the submit failed. The stored place is then left
                        // unchanged.
                        mAnswerCardLiveData.postValue(null);
                    }
                });
    }
}
