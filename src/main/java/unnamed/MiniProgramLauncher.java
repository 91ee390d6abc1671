/*
 * Posts the picture URL to the backend through the shared Retrofit, receives the reply on the main
 * thread, and then either opens the WeChat mini program with the returned data or calls onFailure.
 * The request is not tied to any page, and its Disposable is not kept.
 */
package unnamed;


import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.discover.DiscoverApi;
import com.melsanor.commonlib.wechat.WeChatSupport;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;

/**
 * Opens the WeChat mini program for a teacher's QR code: the backend turns the picture into its
 * media id, which the mini program is opened with. A failed request calls onFailure.
 */
public final class MiniProgramLauncher {

    private MiniProgramLauncher() {
    }

    public static void launch(String qrCodeUrl, final Function0<Void> onFailure) {
        Map<String, Object> req = new HashMap<>();
        // The backend reads the picture's URL from the "picUrl" key of the request body.
        req.put("picUrl", qrCodeUrl);
        NetworkClient.getRetrofit().create(DiscoverApi.class).getMediaIdByPicUrl(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResp<Object> resp) {
                        // Success needs code 1 and non-null data; String.valueOf turns whatever
                        // data type Gson produced into text. Any other code, or null data, counts
                        // as a failure.
                        if (resp.getCode() == 1 && resp.getData() != null) {
                            WeChatSupport.get().launchMiniProgram("", String.valueOf(resp.getData()));
                        } else {
                            onFailure.invoke();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // NetworkClient turns transport and HTTP failures into
                        // CustomException(1000); these also end here in onFailure.
                        onFailure.invoke();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
