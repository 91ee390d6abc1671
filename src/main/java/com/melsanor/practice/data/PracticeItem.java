/*
 * Holds a practice summary (total answered count, an accuracy value and a knowledge item list) in
 * Parcelable form. The Parcel constructor reads answerTotalNum, accuracy, then the list, the same
 * order writeToParcel writes them. The list is rebuilt through KnowledgeItem.CREATOR.
 */
package com.melsanor.practice.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PracticeItem implements Parcelable {

    private int answerTotalNum;
    private int accuracy;
    private List<KnowledgeItem> knowledgeList;

    public PracticeItem() {
    }

    public PracticeItem(int answerTotalNum, int accuracy, List<KnowledgeItem> knowledgeList) {
        this.answerTotalNum = answerTotalNum;
        this.accuracy = accuracy;
        this.knowledgeList = knowledgeList;
    }

    public PracticeItem(Parcel in) {
        answerTotalNum = in.readInt();
        accuracy = in.readInt();
        // Returns null when the written list was null, so callers of getKnowledgeList can see null
        // as well as empty.
        knowledgeList = in.createTypedArrayList(KnowledgeItem.CREATOR);
    }

    public static final Creator<PracticeItem> CREATOR = new Creator<PracticeItem>() {
        @Override
        public PracticeItem createFromParcel(Parcel in) {
            return new PracticeItem(in);
        }

        @Override
        public PracticeItem[] newArray(int size) {
            return new PracticeItem[size];
        }
    };

    public int getAnswerTotalNum() {
        return answerTotalNum;
    }

    public void setAnswerTotalNum(int answerTotalNum) {
        this.answerTotalNum = answerTotalNum;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public List<KnowledgeItem> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(List<KnowledgeItem> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(answerTotalNum);
        dest.writeInt(accuracy);
        // Swapping the two writeInt calls here without doing the same in the Parcel constructor
        // would silently exchange answerTotalNum and accuracy on the receiving side.
        dest.writeTypedList(knowledgeList);
    }
}
