/*
 * Carries a whole paper's questions: the paper id and name plus the question list, whose items may
 * hold nested sub-questions in their materialList. The list is parcelled as a typed list and
 * rebuilt through QuestionItem.CREATOR. Reading and writing both follow the order paperId,
 * paperName, list.
 */
package com.melsanor.practice.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 试卷考 试题 整卷内容
 */
public class PaperQuestionsResp implements Parcelable {
    private long paperId;
    private String paperName;
    private List<QuestionItem> questionList;

    public PaperQuestionsResp() {
    }

    public PaperQuestionsResp(long paperId, String paperName, List<QuestionItem> questionList) {
        this.paperId = paperId;
        this.paperName = paperName;
        this.questionList = questionList;
    }

    public PaperQuestionsResp(Parcel in) {
        paperId = in.readLong();
        paperName = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so
        // questionList can come back null as well as empty.
        questionList = in.createTypedArrayList(QuestionItem.CREATOR);
    }

    public static final Creator<PaperQuestionsResp> CREATOR = new Creator<PaperQuestionsResp>() {
        @Override
        public PaperQuestionsResp createFromParcel(Parcel in) {
            return new PaperQuestionsResp(in);
        }

        @Override
        public PaperQuestionsResp[] newArray(int size) {
            return new PaperQuestionsResp[size];
        }
    };

    public long getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public List<QuestionItem> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionItem> questionList) {
        this.questionList = questionList;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(paperId);
        dest.writeString(paperName);
        // Each QuestionItem writes its own fields, including its materialList, so nested questions
        // travel with the paper.
        dest.writeTypedList(questionList);
    }
}
