/*
 * Requests one question's detail by id through a DiscoverApi built from NetworkClient's Retrofit
 * instance, on the io scheduler. The result goes to questionDetailLiveData and failures go to
 * baseErrorLiveData.
 */
package com.melsanor.study.viewmodels;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.discover.DiscoverApi;
import com.melsanor.commonlib.data.discover.QuestionDetailResp;

import kotlin.Pair;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import unnamed.NetworkClient;

public class QuestionDetailViewModel extends BaseViewModel {

    public MutableLiveData<QuestionDetailResp> questionDetailLiveData = new MutableLiveData<>();

    public void getQuestionDetail(long questionId){
        DiscoverApi api = NetworkClient.getRetrofit().create(DiscoverApi.class);
        // The id is passed as a JSON object, so questionId 42 becomes {"questionId":42}.
        JsonObject p = new JsonObject();
        p.addProperty("questionId", questionId);

        api.getQuestionDetail(p)
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<QuestionDetailResp>(this) {
                    @Override
                    public void onSuccess(QuestionDetailResp data) {
                        super.onSuccess(data);
                        questionDetailLiveData.postValue(data);
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        // The base onError runs before the pair is posted, just as the success
                        // path calls its base method before posting.
                        super.onError(errCode, msg);
                        baseErrorLiveData.postValue(new Pair<>(errCode, msg));
                    }
                });
    }
}
