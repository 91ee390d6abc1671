package com.melsanor.study.viewmodels;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.discover.DiscoverApi;
import com.melsanor.commonlib.data.discover.QuestionDetailResp;

import unnamed.ErrorInfo;
import unnamed.IoScheduler;
import unnamed.LiveValue;
import unnamed.RetrofitHolder;

/**
 * Loads one question's detail by id.
 */
public class QuestionDetailViewModel extends BaseViewModel {

    public LiveValue<QuestionDetailResp> questionDetailLiveData = new LiveValue<>();

    public void getQuestionDetail(long questionId){
        DiscoverApi api = RetrofitHolder.get().create(DiscoverApi.class);
        // The id is sent as a JSON body field named questionId.
        JsonObject p = new JsonObject();
        p.addProperty("questionId", questionId);

        api.getQuestionDetail(p)
                .subscribeOn(IoScheduler.io())
                .subscribe(new LifecycleObserver<QuestionDetailResp>(this) {
                    @Override
                    public void onSuccess(QuestionDetailResp data) {
                        super.onSuccess(data);
                        questionDetailLiveData.postValue(data);
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        super.onError(errCode, msg);
                        // Besides the base handling, the error reaches the view through
                        // baseErrorLiveData.
                        baseErrorLiveData.postValue(new ErrorInfo<>(errCode, msg));
                    }
                });
    }
}
