/*
 * Parcelable model of one answer option for a question, tied to subject, knowledge-point, paper
 * and question ids. It carries the option letter and text plus flags and a state code for
 * selection and analysis. The Parcel constructor and writeToParcel share one field order.
 */
package com.melsanor.practice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionsItem implements Parcelable {

    public static final Creator<OptionsItem> CREATOR = new Creator<OptionsItem>() {
        @Override
        public OptionsItem createFromParcel(Parcel in) {
            return new OptionsItem(in);
        }

        @Override
        public OptionsItem[] newArray(int size) {
            return new OptionsItem[size];
        }
    };

    /**
     * tbId is not part of the parcel layout, so a copy rebuilt from a Parcel has tbId 0.
     */
    private long tbId;

    private long subjectId;
    private long knowledgeId;
    private long paperId;

    private long questionId;
    private String val;
    private String opt;

    /**
     * Selection flag, parcelled as one byte (1 or 0) together with isAnalysis.
     */
    private boolean isSelected;

    private boolean isAnalysis;

    /**
     * Int state code stored and parcelled as given; this class gives it no meaning of its own.
     */
    private int selectedState;

    // 选项英文
    public String getOpt() {
        return opt;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isAnalysis() {
        return isAnalysis;
    }

    public void setAnalysis(boolean analysis) {
        isAnalysis = analysis;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    // 选项文本
    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public int getSelectedState() {
        return selectedState;
    }

    public void setSelectedState(int selectedState) {
        this.selectedState = selectedState;
    }

    public long getTbId() {
        return tbId;
    }

    public void setTbId(long tbId) {
        this.tbId = tbId;
    }

    /**
     * Leaves the ids at 0, the strings null, the flags false and selectedState at 0 until the
     * setters are called.
     */
    public OptionsItem() {

    }

    /**
     * Reads subjectId, knowledgeId, paperId, questionId, val, opt, the two flag bytes and
     * selectedState, matching writeToParcel exactly; any nonzero byte reads as true.
     */
    public OptionsItem(Parcel in) {
        subjectId = in.readLong();
        knowledgeId = in.readLong();
        paperId = in.readLong();
        questionId = in.readLong();
        val = in.readString();
        opt = in.readString();
        isSelected = in.readByte() != 0;
        isAnalysis = in.readByte() != 0;
        selectedState = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order or to the set of fields must be mirrored in the Parcel
        // constructor, or later fields will be read from the wrong positions.
        dest.writeLong(subjectId);
        dest.writeLong(knowledgeId);
        dest.writeLong(paperId);
        dest.writeLong(questionId);
        dest.writeString(val);
        dest.writeString(opt);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isAnalysis ? 1 : 0));
        dest.writeInt(selectedState);
    }
}
