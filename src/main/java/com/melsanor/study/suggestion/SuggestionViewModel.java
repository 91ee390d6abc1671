/*
 * Holds the LiveData for the suggestion screens and fills it from DiscoverRepository requests. It
 * supplies the category list for SuggestionFragment and single-article HTML for
 * SuggestionDetailActivity.
 */
package com.melsanor.study.suggestion;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.discover.DiscoverRepository;
import com.melsanor.commonlib.data.discover.SuggestionNewsResp;
import com.melsanor.commonlib.data.discover.SuggestionResp;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

public class SuggestionViewModel extends BaseViewModel {
    public MutableLiveData<List<SuggestionResp>> suggestionLiveData = new MutableLiveData<>();
    public MutableLiveData<SuggestionNewsResp> suggestionNewsLiveData = new MutableLiveData<>();

    public SuggestionViewModel() {
    }

    public void getSuggestionByCategory(String category) {
        // postValue is used because the callback may arrive off the main thread; observers still
        // receive the value on the main thread. Errors post nothing for this request.
        DiscoverRepository.get().getSuggestion(category).subscribe(new LifecycleObserver<List<SuggestionResp>>(this) {
            @Override
            public void onSuccess(List<SuggestionResp> suggestionRespList) {
                super.onSuccess(suggestionRespList);
                suggestionLiveData.postValue(suggestionRespList);
            }
        });
    }

    public void getSuggestionNews(String newsId) {
        DiscoverRepository.get().getSuggestionNews(newsId).subscribe(new LifecycleObserver<SuggestionNewsResp>(this) {
            @Override
            public void onSuccess(SuggestionNewsResp suggestionNewsResp) {
                super.onSuccess(suggestionNewsResp);
                suggestionNewsLiveData.postValue(suggestionNewsResp);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Null signals failure to the detail activity, which then shows a toast.
                suggestionNewsLiveData.postValue(null);
            }
        });
    }
}
