package unnamed;

import com.melsanor.commonlib.base.BaseResp;

public interface CancelQrApi {
    /**
     * The response carries a String payload wrapped in BaseResp.
     */
    @Endpoint("sophon/user/getCancelQrCode")
    DataCombiner<BaseResp<String>> getCancelQrCode();
}
