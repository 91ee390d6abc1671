package unnamed;

import com.melsanor.commonlib.user.UserSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one HTTP client and Retrofit of the app. Each request carries the stored session; an HTTP
 * 401 answer means the backend no longer accepts it, and the visible screen is told.
 */
public final class NetworkClient {

    private static OkHttpClient httpClient;
    private static Retrofit retrofit;

    private NetworkClient() {
    }

    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    UserSession session = UserSession.get();
                    if (session.isLogin()) {
                        builder.header("sessionId", session.getSessionId())
                                .header("sessionKey", session.getSessionKey())
                                .header("userId", session.getUserId());
                    }
                    Response response = chain.proceed(builder.build());
                    if (response.code() == 401) {
                        SessionExpiredNotifier.getInstance().notifyExpired();
                    }
                    return response;
                }
            }).build();
        }
        return httpClient;
    }

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiHost.BASE_URL)
                    .client(getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
