package unnamed;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.common.PagerHelper;
import com.melsanor.practice.data.PaperItem;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches a subject's papers page by page; results arrive on an IO thread, where the caller also
 * reads the local paper rows.
 */
public final class PaperManager {

    private static final PaperManager INSTANCE = new PaperManager();

    public static PaperManager getInstance() {
        return INSTANCE;
    }

    public Observable<BaseResp<PagerHelper<PaperItem>>> getPaperList(long subjectId, int pageNumber, int pageSize) {
        // There is no observeOn, so emissions stay on the IO thread. A subscriber switches threads
        // before touching views.
        return NetworkClient.getRetrofit().create(PracticeApi.class)
                .getPaperList(subjectId, pageNumber, pageSize)
                .subscribeOn(Schedulers.io());
    }
}
