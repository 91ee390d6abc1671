package com.melsanor.commonlib.data.file;

import com.melsanor.commonlib.base.BaseResp;

import unnamed.DataCombiner;
import unnamed.MultipartBody;
import unnamed.Multipart;
import unnamed.POST;
import unnamed.Part;

public interface FileApi
{

    /**
     * Multipart upload; the part is built by FileReq under the form field name "file".
     */
    @Multipart
    @POST("sophon/file/uploadPic")
    DataCombiner<BaseResp<FileResp>> uploadFile(@Part MultipartBody.Part file);
}
