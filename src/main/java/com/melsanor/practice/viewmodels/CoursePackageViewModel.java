/*
 * Fetches the course packages on an IO thread and publishes them through a LiveData. On failure, a
 * code and message pair goes to the base class's error LiveData instead.
 */
package com.melsanor.practice.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.practice.data.CoursePackageItem;

import java.util.List;

import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import unnamed.NetworkClient;
import unnamed.PracticeApi;

/**
 * The user's course packages, each with its subjects.
 */
public class CoursePackageViewModel extends BaseViewModel {

    private final MutableLiveData<List<CoursePackageItem>> coursePackageListLiveData = new MutableLiveData<>();

    /**
     * Hands out the mutable instance itself, so callers can observe it.
     */
    public MutableLiveData<List<CoursePackageItem>> getCoursePackageListLiveData() {
        return coursePackageListLiveData;
    }

    public void getCoursePackages() {
        // Each call starts a new request; observers end up with whichever reply is posted last.
        NetworkClient.getRetrofit().create(PracticeApi.class)
                .getCoursePackages()
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<List<CoursePackageItem>>(this) {
                    @Override
                    public void onSuccess(List<CoursePackageItem> packages) {
                        super.onSuccess(packages);
                        coursePackageListLiveData.postValue(packages);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // On failure the package LiveData keeps its last value.
                        baseErrorLiveData.postValue(new Pair<>(code, message));
                    }
                });
    }
}
