package com.melsanor.practice.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.practice.data.PracticeItem;

import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import unnamed.NetworkClient;
import unnamed.PracticeApi;

/**
 * A subject's answered count, accuracy and knowledge tree.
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
                        practiceLiveData.postValue(practiceItem);
                    }

                    @Override
                    public void onError(int code, String message) {
                        baseErrorLiveData.postValue(new Pair<>(code, message));
                    }
                });
    }
}
