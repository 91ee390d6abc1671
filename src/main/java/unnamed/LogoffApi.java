/*
 * Retrofit GET for a QR code, answered as a BaseResp holding a string.
 */
package unnamed;

import com.melsanor.commonlib.base.BaseResp;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface LogoffApi {
    @GET("sophon/user/getCancelQrCode")
    Observable<BaseResp<String>> getQrCode();
}
