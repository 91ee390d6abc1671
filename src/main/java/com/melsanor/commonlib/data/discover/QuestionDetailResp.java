/*
 * Holds one question's detail as read by Gson, with each field bound to the JSON key named in its
 * @SerializedName and exposed through plain getters and setters.
 */
package com.melsanor.commonlib.data.discover;

import com.google.gson.annotations.SerializedName;

public class QuestionDetailResp
{

    @SerializedName("answer") private String answer;
    @SerializedName("imageUrl") private String imageUrl;
    @SerializedName("qrCodeUrl") private String qrCodeUrl;
    /**
     * A primitive long, so when the key is absent or null in the JSON the value stays 0 rather
     * than null; the string fields stay null in that case.
     */
    @SerializedName("questionId") private long   questionId;
    @SerializedName("stem") private String       stem;
    @SerializedName("teacherDesc") private String teacherDesc;
    @SerializedName("teacherName") private String teacherName;

    public String getAnswer()
    {
        return answer;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public String getQrCodeUrl()
    {
        return qrCodeUrl;
    }

    public long getQuestionId()
    {
        return questionId;
    }

    public String getStem()
    {
        return stem;
    }

    public String getTeacherDesc()
    {
        return teacherDesc;
    }

    public String getTeacherName()
    {
        return teacherName;
    }

    public void setAnswer(String answer)
    {
        this.answer = answer;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl)
    {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setQuestionId(long questionId)
    {
        this.questionId = questionId;
    }

    public void setStem(String stem)
    {
        this.stem = stem;
    }

    public void setTeacherDesc(String teacherDesc)
    {
        this.teacherDesc = teacherDesc;
    }

    public void setTeacherName(String teacherName)
    {
        this.teacherName = teacherName;
    }
}
