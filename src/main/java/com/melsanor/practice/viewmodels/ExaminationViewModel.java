/*
 * Loads the questions of one exam paper for the view layer. A paper being resumed is read from the
 * local question store; any other paper is fetched from the practice API. Both paths end in
 * paperQuestionsLiveData. Fresh network results are first flattened, stamped with the subject and
 * paper ids, and written to the store, so a later resume can read them back. Network failures go
 * to the inherited baseErrorLiveData as a code and message pair.
 */
package com.melsanor.practice.viewmodels;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.practice.data.PaperOption;
import com.melsanor.practice.data.PaperQuestionsResp;
import com.melsanor.practice.data.PracticeDatabaseViewModel;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.data.local.PracticeDatabase;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkClient;
import unnamed.AppLogger;
import kotlin.Pair;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.MutableLiveData;
import unnamed.PracticeApi;
import io.reactivex.functions.Consumer;

public class ExaminationViewModel extends PracticeDatabaseViewModel {

    private static final String TAG = "ExaminationViewModel";

    public MutableLiveData<List<QuestionItem>> paperQuestionsLiveData = new MutableLiveData<>();

    public ExaminationViewModel(PracticeDatabase practiceDatabase, long studentId) {
        super(practiceDatabase, studentId);
    }

    public void getPaperQuestions(PaperOption paperOption) {
        // A resumed paper reads stored questions by subject and paper id, passing zero in the slot
        // that QuestionAnswerViewModel fills with a knowledge id. The query runs on the io
        // scheduler and is delivered on the main thread, and its subscription is registered
        // through addDisposable.
        if (paperOption.isContinue()) {
            // 从本地读取数据
            addDisposable(questionDao().getQuestionItems(paperOption.getSubjectId(), 0L, paperOption.getPaperId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<QuestionItem>>() {
                        @Override
                        public void accept(List<QuestionItem> questionItemList) throws Exception {
                            AppLogger.d("QuestionAnswerViewModel", "-------getQuestions: from db data size: " + questionItemList.size());

                            paperQuestionsLiveData.postValue(questionItemList);
                        }
                    }));
        } else {
            // 网络请求数据
            NetworkClient.getRetrofit()
                    .create(PracticeApi.class)
                    .queryPaperQuestions(paperQuestionsParams(paperOption.getPaperId()))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new LifecycleObserver<PaperQuestionsResp>(this) {

                        @Override
                        public void onSuccess(PaperQuestionsResp paperQuestionsResp) {
                            // This chain has no observeOn, so onSuccess runs on an io thread. The
                            // store write below therefore happens off the main thread, and the
                            // result has to go out through postValue.
                            super.onSuccess(paperQuestionsResp);
                            AppLogger.d(TAG, "-------getPaperQuestions: from network , PaperId: " + paperQuestionsResp.getPaperId());

                            // An empty question list skips flattening and the store write, but
                            // observers still receive the empty list below.
                            if (paperQuestionsResp.getQuestionList().size() > 0) {
                                List<QuestionItem> questionItems = new ArrayList<>();
                                // flatten copies the nested questions into questionItems as one
                                // flat list. Each flat item then gets the subject and paper id
                                // that the resume query reads by.
                                QuestionItem.flatten(paperQuestionsResp.getQuestionList(), questionItems);
                                for (QuestionItem questionItem : questionItems){
                                    questionItem.setSubjectId(paperOption.getSubjectId());
                                    questionItem.setPaperId(paperOption.getPaperId());
                                }
                                //将数据库库中的试题进行更新
                                questionDao().savePaperQuestions(paperOption, questionItems);
                            }

                            // Observers get the response's own nested list, not the flattened copy
                            // that was stored.
                            paperQuestionsLiveData.postValue(paperQuestionsResp.getQuestionList());
                        }

                        @Override
                        public void onError(int code, String message) {
                            // Errors are only forwarded; nothing is posted to
                            // paperQuestionsLiveData, so observers keep their previous value.
                            baseErrorLiveData.postValue(new Pair<>(code, message));
                        }
                    });
        }
    }

    /**
     * 查询试卷中的试题
     */
    private JsonObject paperQuestionsParams(long paperId) {
        JsonObject params = new JsonObject();
        // The request body is a JSON object with the single key paperId, for example {"paperId":
        // 42}.
        params.addProperty("paperId", paperId);
        return params;
    }
}
