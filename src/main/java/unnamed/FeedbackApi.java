package unnamed;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.user.feedback.FeedbackReq;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface. The path is resolved against the client's base URL.
 */
public interface FeedbackApi {
    /**
     * Submits the feedback text with the links of its uploaded pictures.
     */
    @POST("sophon/user/feedback")
    Observable<BaseResp> submit(@Body FeedbackReq req);
}
