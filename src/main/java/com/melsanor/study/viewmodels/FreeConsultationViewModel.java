/*
 * Supplies the free consultation screen with a FreeConsultation posted to consultationData, from
 * one of two sources. getFreeConsultation requests it through a DiscoverApi built from
 * NetworkClient's Retrofit instance on the io scheduler, and it also forwards failures to
 * baseErrorLiveData. getMockFreeConsultation does not use the network: after a two-second timer it
 * builds fixed question and teacher lists locally. Both paths post with postValue, because neither
 * runs on the main thread.
 */
package com.melsanor.study.viewmodels;

import android.annotation.SuppressLint;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.discover.DiscoverApi;
import com.melsanor.commonlib.data.discover.FreeConsultation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import kotlin.Pair;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import unnamed.NetworkClient;

public class FreeConsultationViewModel extends BaseViewModel {

    public MutableLiveData<FreeConsultation> consultationData = new MutableLiveData();

    public void getFreeConsultation(){
        // A new DiscoverApi proxy is created from the Retrofit instance on every call, and the
        // view model holds no reference to it.
        DiscoverApi api = NetworkClient.getRetrofit().create(DiscoverApi.class);
        api.getFreeConsultation()
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<FreeConsultation>(this) {
                    @Override
                    public void onSuccess(FreeConsultation data) {
                        super.onSuccess(data);
                        consultationData.postValue(data);
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        // The base onError runs first, then the code and message are posted as a
                        // pair for observers of baseErrorLiveData.
                        super.onError(errCode, msg);
                        baseErrorLiveData.postValue(new Pair<>(errCode, msg));
                    }
                });
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not stored, so the
     * delayed post cannot be cancelled from this class.
     */
    @SuppressLint("CheckResult")
    public void getMockFreeConsultation(){
        // By default Observable.timer emits once after two seconds on RxJava's computation
        // scheduler, and the emitted Long is ignored.
        Observable.timer(2, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long result) throws Exception {

                FreeConsultation freeConsultationResp = new FreeConsultation();
                // Nine question items: the same three titles, repeated three times.
                List<FreeConsultation.QuestionListItem> questionList = new ArrayList<>();
                questionList.add(new FreeConsultation.QuestionListItem("公务员结构化面试重点"));
                questionList.add(new FreeConsultation.QuestionListItem("面试备考：充分了解面试三部"));
                questionList.add(new FreeConsultation.QuestionListItem("结构化复习：如何有条理的进行公考复习？结构化的 复习：如何有条理的进行公考复习？"));
                questionList.add(new FreeConsultation.QuestionListItem("公务员结构化面试重点"));
                questionList.add(new FreeConsultation.QuestionListItem("面试备考：充分了解面试三部"));
                questionList.add(new FreeConsultation.QuestionListItem("结构化复习：如何有条理的进行公考复习？结构化的 复习：如何有条理的进行公考复习？"));
                questionList.add(new FreeConsultation.QuestionListItem("公务员结构化面试重点"));
                questionList.add(new FreeConsultation.QuestionListItem("面试备考：充分了解面试三部"));
                questionList.add(new FreeConsultation.QuestionListItem("结构化复习：如何有条理的进行公考复习？结构化的 复习：如何有条理的进行公考复习？"));
                // Twelve teacher items, all built with the same four arguments.
                List<FreeConsultation.TeacherListItem> teacherList = new ArrayList<>();
                teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名",
                        "https://www.baidu.com","qrCode"));
                teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名",
                        "https://www.baidu.com", "qrCode"));
                teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名",
                        "https://www.baidu.com","qrCode"));
                teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名",
                        "https://www.baidu.com","qrCode"));
                teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名",
                        "https://www.baidu.com","qrCode"));
                teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名",
                        "https://www.baidu.com","qrCode"));
                teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名",
                        "https://www.baidu.com","qrCode"));
                teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名",
                        "https://www.baidu.com","qrCode"));
                teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名",
                        "https://www.baidu.com","qrCode"));
                teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名",
                        "https://www.baidu.com","qrCode"));
                teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名",
                        "https://www.baidu.com","qrCode"));
                teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名",
                        "https://www.baidu.com","qrCode"));
                // Both lists are set before the single postValue, so observers receive a fully
                // populated object in one update.
                freeConsultationResp.setQuestionList(questionList);
                freeConsultationResp.setTeacherList(teacherList);
                consultationData.postValue(freeConsultationResp);
            }
        });
    }

}
