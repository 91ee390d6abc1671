/*
 * Backs the question-answering screen. It loads the questions for a knowledge point from the local
 * store or the practice API, and sends favourite and wrong-question-removal requests. getQuestions
 * reads stored questions when the option says to continue. Otherwise it fetches the questions,
 * flattens them, stamps them with subject and knowledge ids, and stores them only when the
 * option's type is 1. The favourite and removal calls each report their outcome on their own
 * LiveData, with -1 or 0 marking failure, rather than through baseErrorLiveData.
 */
package com.melsanor.practice.viewmodels;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.practice.data.FavoriteResp;
import com.melsanor.practice.data.PracticeDatabaseViewModel;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.data.QuestionOption;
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

public class QuestionAnswerViewModel extends PracticeDatabaseViewModel {

    /**
     * Receives either the stored flat list or the network's nested list, depending on which path
     * ran.
     */
    public MutableLiveData<List<QuestionItem>> questionsLiveData = new MutableLiveData<>();
    /**
     * Echoes the subject, knowledge point, question and requested status after a favourite
     * request; the status is -1 when the request failed.
     */
    public MutableLiveData<FavoriteResp> questionsFavorStatus = new MutableLiveData<>();
    /**
     * Holds 1 after a successful wrong-question deletion and 0 after a failed one.
     */
    public MutableLiveData<Integer> questionsDelStatus = new MutableLiveData<>();

    public QuestionAnswerViewModel(PracticeDatabase practiceDatabase, long studentId) {
        super(practiceDatabase, studentId);
    }

    public void getQuestions(QuestionOption questionOption) {
        // A continued session reads by subject and knowledge id with zero in the paper-id slot,
        // the reverse of ExaminationViewModel's call. Results are delivered on the main thread.
        if (questionOption.isContinue()) {
            // 从本地读取数据
            addDisposable(questionDao().getQuestionItems(questionOption.getSubjectId(), questionOption.getId(), 0L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<QuestionItem>>() {
                        @Override
                        public void accept(List<QuestionItem> questionItemList) throws Exception {
                            AppLogger.d("QuestionAnswerViewModel", "-------getQuestions: from db data size: " + questionItemList.size());

                            questionsLiveData.postValue(questionItemList);
                        }
                    }));
        } else {
            // 网络请求数据
            NetworkClient.getRetrofit().create(PracticeApi.class)
                    .getQuestions(questionOption)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new LifecycleObserver<List<QuestionItem>>(this) {

                        @Override
                        public void onSuccess(List<QuestionItem> questionItems) {
                            // This chain has no observeOn, so this callback and the optional store
                            // write run on an io thread.
                            super.onSuccess(questionItems);
                            AppLogger.d("QuestionAnswerViewModel", "-------getQuestions: from network data size: " + questionItems.size());

                            List<QuestionItem> networkQuestionItems = new ArrayList<>();
                            // Questions are flattened into a separate list. The stamped flat list
                            // is what gets stored, while the nested network list is what observers
                            // receive.
                            QuestionItem.flatten(questionItems, networkQuestionItems);
                            for (QuestionItem questionItem : networkQuestionItems){
                                questionItem.setSubjectId(questionOption.getSubjectId());
                                questionItem.setKnowledgeId(questionOption.getId());
                            }
                            // Only an option of type 1 writes the results to the store; results
                            // for other types are only posted.
                            if (questionOption.getType() == 1){
                                //将数据库库中的试题进行更新
                                questionDao().saveQuestionItems(questionOption, networkQuestionItems, questionOption.getSubjectId(), questionOption.getId());
                            }
                            questionsLiveData.postValue(questionItems);
                        }

                        @Override
                        public void onError(int code, String message) {
                            baseErrorLiveData.postValue(new Pair<>(code, message));
                        }
                    });
        }
    }

    /**
     * 更新试题收藏状态
     */
    public void updateFavorStatus(final int subjectId, final int knowledgeId, final long questionId, final int status) {
        NetworkClient.getRetrofit()
                .create(PracticeApi.class)
                .updateFavorStatus(favoriteParams(questionId, status))
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<Boolean>(this) {
                    @Override
                    public void onSuccess(Boolean success) {
                        super.onSuccess(success);
                        // The Boolean payload is not checked: any onSuccess posts the requested
                        // status, so a false reply still reads as applied.
                        FavoriteResp favoriteResp = new FavoriteResp(subjectId, knowledgeId, questionId, status);
                        questionsFavorStatus.postValue(favoriteResp);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        AppLogger.e("QuestionAnswer", "getQuestions()  onError, message=" + message);
                        // A status of -1 tells observers the change did not go through, while the
                        // ids let them find the affected question.
                        FavoriteResp favoriteResp = new FavoriteResp(subjectId, knowledgeId, questionId, -1);
                        questionsFavorStatus.postValue(favoriteResp);
                    }
                });
    }

    /**
     * 组装收藏状态参数
     */
    private JsonObject favoriteParams(long questionId, int status) {
        JsonObject params = new JsonObject();
        // Example body: id 1001 with status 1 gives {"id": 1001, "status": 1}.
        params.addProperty("id", questionId);
        params.addProperty("status", status);
        return params;
    }

    /**
     * 删除错题
     */
    public void delWrongQuestion(long questionId){
        NetworkClient.getRetrofit()
                .create(PracticeApi.class)
                .deleteWrongQuestion(delWrongQuestionParams(questionId))
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<Boolean>(this) {
                    @Override
                    public void onSuccess(Boolean success) {
                        super.onSuccess(success);
                        // As in updateFavorStatus, the Boolean reply is not inspected; reaching
                        // onSuccess posts 1.
                        questionsDelStatus.postValue(1);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        AppLogger.e("QuestionAnswer", "getQuestions()  onError, message=" + message);
                        questionsDelStatus.postValue(0);
                    }
                });
    }

    /**
     * 组装删除错题参数
     */
    private JsonObject delWrongQuestionParams(long questionId) {
        JsonObject params = new JsonObject();
        // The body carries only the question id, under the key id.
        params.addProperty("id", questionId);
        return params;
    }
}
