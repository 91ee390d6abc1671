/*
 * A Retrofit call that POSTs a heartbeat JSON body to the study heartbeat path and returns it
 * without running it.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseResp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The study-time heartbeat on the backend.
 */
public interface StatisticApi {
    @POST("sophon/study/heartbeat")
    Call<BaseResp> heartbeat(@Body JsonObject body);
}
