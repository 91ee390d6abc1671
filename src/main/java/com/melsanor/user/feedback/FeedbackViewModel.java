/*
 * Submits feedback. Without images, it posts the text directly. With images, each one is
 * compressed to JPEG and uploaded, the upload responses are zipped into a list of link URLs, and
 * the feedback is then submitted with those URLs. Both paths report true or false on
 * submitLiveData. uploadFile is a separate single upload that only logs its result.
 */
package com.melsanor.user.feedback;

import android.graphics.Bitmap;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.file.FileApi;
import com.melsanor.commonlib.data.file.FileReq;
import com.melsanor.commonlib.data.file.FileResp;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import unnamed.FeedbackApi;
import androidx.lifecycle.MutableLiveData;
import unnamed.ImageEntry;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import unnamed.NetworkClient;
import unnamed.CollectionUtils;
import unnamed.AppLogger;

public class FeedbackViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> submitLiveData = new MutableLiveData<>();

    public void submitFeedbacks(String content, List<ImageEntry> allImageEntries) {
        // When CollectionUtils reports the list as empty, only the text is sent and imgUrls stays
        // null.
        if (!CollectionUtils.isNotEmpty(allImageEntries)) {
            FeedbackReq req = new FeedbackReq();
            req.setFeedback(content);

            FeedbackApi feedbackApi = NetworkClient.getRetrofit().create(FeedbackApi.class);
            feedbackApi.submit(req)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new LifecycleObserver<Object>(this) {
                        @Override
                        public void onError(int code, String message) {
                            super.onError(code, message);
                            AppLogger.e("submitFeedback","onError(),  " + message);
                            submitLiveData.postValue(false);
                        }

                        @Override
                        public void onSuccess(Object value) {
                            super.onSuccess(value);
                            submitLiveData.postValue(true);
                        }
                    });
        } else {
            List<Observable<BaseResp<FileResp>>> observables = new ArrayList<>();

            final FileApi fileApi = NetworkClient.getRetrofit().create(FileApi.class);
            final FeedbackApi feedbackApi = NetworkClient.getRetrofit().create(FeedbackApi.class);
            for (ImageEntry entry : allImageEntries) {
                // Wrapping each entry in just(entry).flatMap delays the compression and the upload
                // until zip subscribes, instead of doing them while the loop runs.
                Observable<BaseResp<FileResp>> fileObservable = Observable.just(entry)
                        .flatMap(new Function<ImageEntry, Observable<BaseResp<FileResp>>>() {
                            @Override
                            public Observable<BaseResp<FileResp>> apply(ImageEntry entry) throws Exception {
                                FileReq fileReq = new FileReq(entry.getName(), convertBitmap2Bytes(entry.getBitmap()));
                                return fileApi.uploadFile(fileReq.createFilePart());
                            }
                        });
                observables.add(fileObservable);
            }

            // zip waits for one response from every upload and passes them in list order, so the
            // URLs follow the image order. If any single upload fails, the whole submission fails
            // and false is posted.
            Observable.zip(observables, new Function<Object[], FeedbackReq>() {
                @Override
                public FeedbackReq apply(Object[] objects) throws Exception {
                    FeedbackReq req = new FeedbackReq();
                    req.setFeedback(content);
                    if (objects != null && objects.length > 0) {
                        List<String> downloadList = new ArrayList<>(objects.length);
                        for (Object obj : objects) {
                            // Only BaseResp items are turned into URLs. Any other object is
                            // skipped, which would make the list shorter than the number of
                            // images.
                            if (obj instanceof BaseResp) {
                                BaseResp<FileResp> respEntity = (BaseResp<FileResp>) obj;
                                FileResp resp = respEntity.getData();
                                // Uses the response data without a null check.
                                downloadList.add(resp.getLinkUrl());
                            }
                        }
                        req.setImgUrls(downloadList);
                    }
                    return req;
                }
            }).subscribeOn(Schedulers.io())
                    .flatMap(new Function<FeedbackReq, Observable<BaseResp>>() {
                        @Override
                        public Observable<BaseResp> apply(FeedbackReq feedbackReq) throws Exception {
                            return feedbackApi.submit(feedbackReq);
                        }
                    })
                    .subscribe(new LifecycleObserver<Object>(this) {
                        @Override
                        public void onError(int code, String message) {
                            super.onError(code, message);
                            AppLogger.e("submitFeedback","onError(),  " + message);
                            submitLiveData.postValue(false);
                        }

                        @Override
                        public void onSuccess(Object value) {
                            super.onSuccess(value);
                            submitLiveData.postValue(true);
                        }
                    });
        }
    }

    private byte[] convertBitmap2Bytes(Bitmap bitmap) {
        byte[] bytes = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Compresses to JPEG at quality 50. A null bitmap gives null bytes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            bytes = baos.toByteArray();
            AppLogger.i("submitFeedback", "baos length = " + bytes.length);
        }
        return bytes;
    }

    /**
     * Uploads a single image and only logs the outcome. Nothing is posted to submitLiveData, and a
     * null entry does nothing.
     */
    public void uploadFile(ImageEntry entry) {
        if (entry != null) {
            FileApi fileService = NetworkClient.getRetrofit().create(FileApi.class);
            FileReq req = new FileReq(entry.getName(), convertBitmap2Bytes(entry.getBitmap()));
            fileService.uploadFile(req.createFilePart())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new LifecycleObserver<FileResp>(this) {
                        @Override
                        public void onSuccess(FileResp value) {
                            super.onSuccess(value);
                            AppLogger.e("submitFeedback", "onSuccess(), value = " + value);
                        }

                        @Override
                        public void onError(int code, String message) {
                            super.onError(code, message);
                            AppLogger.e("submitFeedback", "onError(), message = " + message);
                        }
                    });
        }
    }
}
