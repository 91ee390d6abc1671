/*
 * Lazily builds one OkHttpClient and one Retrofit under the class lock, and getRetrofit builds the
 * client first. An interceptor adds the session headers to each request and reports HTTP 401
 * answers to SessionExpiredNotifier. A call adapter factory wraps RxJava2's adapter so that each
 * Observable call's error is replaced by a CustomException before any subscriber sees it.
 */
package unnamed;

import com.melsanor.commonlib.base.CustomException;
import com.melsanor.commonlib.user.UserSession;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one HTTP client and Retrofit of the app. Each request carries the stored session; an HTTP
 * 401 answer means the backend no longer accepts it, and the visible screen is told. A call that
 * fails (no connection, or an HTTP error status) ends in CustomException(1000), the code that the
 * pages show as a network error.
 */
public final class NetworkClient {

    private static OkHttpClient httpClient;
    private static Retrofit retrofit;

    private NetworkClient() {
    }

    /**
     * synchronized, so concurrent first calls still build a single client.
     */
    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    UserSession session = UserSession.get();
                    // Only a logged-in session adds the three headers; other requests go out
                    // unchanged.
                    if (session.isLogin()) {
                        builder.header("sessionId", session.getSessionId())
                                .header("sessionKey", session.getSessionKey())
                                .header("userId", session.getUserId());
                    }
                    Response response = chain.proceed(builder.build());
                    // The 401 response is still returned, so the call then fails as any HTTP error
                    // does, and the adapter below turns that failure into code 1000.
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
                    .addCallAdapterFactory(new NetworkErrorAdapterFactory())
                    .build();
        }
        return retrofit;
    }

    private static final class NetworkErrorAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.create();

        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // RxJava2 yields null for return types it cannot adapt, and that null is returned so
            // Retrofit tries its other factories.
            final CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) rx.get(returnType, annotations, retrofit);
            // Only Observable results are wrapped; Single, Flowable and other types keep the plain
            // RxJava2 adapter.
            if (adapter == null || getRawType(returnType) != Observable.class) {
                return adapter;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    // The response type is unchanged, so the Gson converter still parses the body
                    // as declared.
                    return adapter.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    return ((Observable<Object>) adapter.adapt(call)).onErrorResumeNext(new Function<Throwable, ObservableSource<Object>>() {
                        @Override
                        public ObservableSource<Object> apply(Throwable e) {
                            // A CustomException keeps its own code; any other error, such as an
                            // IOException, an HTTP error status or a Gson parse failure, becomes
                            // code 1000 with the "网络异常" message.
                            return Observable.error(e instanceof CustomException ? e : new CustomException(1000, "网络异常"));
                        }
                    });
                }
            };
        }
    }
}
