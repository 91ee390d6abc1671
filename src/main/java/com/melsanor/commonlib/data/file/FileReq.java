/*
 * Turns a file name and byte array into the multipart part that FileApi.uploadFile sends. When no
 * name is given, it names the file from the clock with a .png suffix.
 */
package com.melsanor.commonlib.data.file;

import android.text.TextUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传请求类型
 */
public class FileReq
{
    private static final String TYPE_FILE = ".png";
    private String fileName;
    private byte[] fileBytes;

    public FileReq()
    {
    }

    public FileReq(String fileName, byte[] fileBytes)
    {
        this.fileName = fileName;
        this.fileBytes = fileBytes;
    }

    /**
     * Returns null when fileBytes is null, so callers must check before uploading. An empty or
     * null fileName falls back to the generated name.
     */
    public MultipartBody.Part createFilePart()
    {
        if (fileBytes != null)
        {
            if (TextUtils.isEmpty(fileName))
            {
                return createFilePart(fileBytes);
            } else
            {
                return createFilePart(fileName, fileBytes);
            }
        }
        return null;
    }

    public static MultipartBody.Part createFilePart(byte[] fileBytes)
    {
        // A clock reading of 1234 ms gives the name "1234.png", whatever the bytes actually hold.
        return createFilePart(System.currentTimeMillis() + TYPE_FILE, fileBytes);
    }

    public static MultipartBody.Part createFilePart(String fileName, byte[] fileBytes)
    {
        // The form field is always named "file", and the body is typed as multipart/form-data.
        return MultipartBody.Part.createFormData("file", fileName,
                RequestBody.create(MultipartBody.FORM, fileBytes));
    }

    public byte[] getFileBytes()
    {
        return fileBytes;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileBytes(byte[] fileBytes)
    {
        this.fileBytes = fileBytes;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }
}
