/*
 * Holds the upload reply from FileApi, a stored fileName and a linkUrl, plus a toString printing
 * both.
 */
package com.melsanor.commonlib.data.file;

public class FileResp
{

    private String fileName;
    private String linkUrl;

    public String getFileName()
    {
        return fileName;
    }

    public String getLinkUrl()
    {
        return linkUrl;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public void setLinkUrl(String linkUrl)
    {
        this.linkUrl = linkUrl;
    }

    @Override
    public String toString()
    {
        return "FileResp{" +
                "fileName='" + fileName + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                '}';
    }
}
