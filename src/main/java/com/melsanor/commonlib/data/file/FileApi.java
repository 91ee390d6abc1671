/*
 * Declares the Retrofit multipart upload that posts one part to sophon/file/uploadPic and returns
 * a BaseResp holding FileResp.
 */
package com.melsanor.commonlib.data.file;

import com.melsanor.commonlib.base.BaseResp;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileApi
{

    @Multipart
    @POST("sophon/file/uploadPic")
    Observable<BaseResp<FileResp>> uploadFile(@Part MultipartBody.Part file);
}
