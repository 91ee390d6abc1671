/*
 * Free consultation data returned by DiscoverApi.getFreeConsultation, holding a question list and
 * a teacher list. The @SerializedName annotations fix the JSON keys, so renaming a Java field does
 * not change the key it maps to. Either list is null until set.
 */
package com.melsanor.commonlib.data.discover;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Description : 免费咨询数据，包含问题列表与老师列表
 */
public class FreeConsultation {

    /**
     * Read from the key questionList.
     */
    @SerializedName("questionList")
    private List<QuestionListItem> questionList;

    /**
     * Read from the key teacherList.
     */
    @SerializedName("teacherList")
    private List<TeacherListItem> teacherList;

    public List<QuestionListItem> getQuestionList() {
        return questionList;
    }

    public List<TeacherListItem> getTeacherList() {
        return teacherList;
    }

    public void setQuestionList(List<QuestionListItem> questionList) {
        this.questionList = questionList;
    }

    public void setTeacherList(List<TeacherListItem> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * One teacher entry: name, description, image URL and QR code URL. The constructor sets all
     * four at once, and each field has its own JSON key.
     */
    public static class TeacherListItem {

        @SerializedName("teacherName")
        private String teacherName;

        @SerializedName("teacherDesc")
        private String teacherDesc;

        @SerializedName("imageUrl")
        private String imageUrl;

        @SerializedName("qrCodeUrl")
        private String qrCodeUrl;

        /**
         * Stores the four strings without checks; any of them may be null.
         */
        public TeacherListItem(String teacherName, String teacherDesc, String imageUrl, String
                qrCodeUrl) {
            this.teacherName = teacherName;
            this.teacherDesc = teacherDesc;
            this.imageUrl = imageUrl;
            this.qrCodeUrl = qrCodeUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public String getTeacherDesc() {
            return teacherDesc;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public void setTeacherDesc(String teacherDesc) {
            this.teacherDesc = teacherDesc;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }

    /**
     * One question entry. Its only constructor sets stem alone, so questionId stays 0 until it is
     * set.
     */
    public static class QuestionListItem {

        /**
         * A long id read from the key questionId; 0 until set.
         */
        @SerializedName("questionId")
        private long questionId;

        /**
         * Read from the key stem; set by the constructor or by setStem.
         */
        @SerializedName("stem")
        private String stem;

        public QuestionListItem(String stem) {
            this.stem = stem;
        }

        public long getQuestionId() {
            return questionId;
        }

        public String getStem() {
            return stem;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

    }
}
