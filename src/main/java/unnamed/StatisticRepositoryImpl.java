/*
 * Builds the heartbeat body from the course type and id fixed at construction plus the duration
 * given per call. It returns an unexecuted Retrofit call from NetworkClient's Retrofit, so the
 * caller must enqueue or execute it.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseResp;

import retrofit2.Call;

/**
 * Sends a course's study time to the backend.
 */
public class StatisticRepositoryImpl implements StatisticRepository {
    private final int courseType;
    private final long courseId;

    public StatisticRepositoryImpl(int courseType, long courseId) {
        this.courseType = courseType;
        this.courseId = courseId;
    }

    @Override
    public Call<BaseResp> heartbeat(int courseDuration) {
        JsonObject body = new JsonObject();
        body.addProperty("courseType", courseType);
        body.addProperty("courseId", courseId);
        body.addProperty("duration", courseDuration);
        return NetworkClient.getRetrofit().create(StatisticApi.class).heartbeat(body);
    }
}
