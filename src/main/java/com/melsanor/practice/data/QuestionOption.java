/*
 * Carries the settings of one practice session: subject, knowledge point, session type, level,
 * flags for continuing and showing analysis, and an optional question list. It implements
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel is read back by
 * position. CREATOR rebuilds instances through that constructor.
 */
package com.melsanor.practice.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;

public class QuestionOption implements Parcelable {
    /**
     * Named values for the type field; this class stores whatever int it is given and never checks
     * it against these three.
     */
    public static final int TYPE_COMMON = 1;
    public static final int TYPE_MISTAKE_POOL = 2;
    public static final int TYPE_MY_STAR = 3;

    private int level;
    private long id;
    private long subjectId;
    private int type;

    /**
     * These three are marked serialize = false for Expose, but practiceName, isContinue and
     * isShowAnalysis are still written to the Parcel.
     */
    @Expose(serialize = false) private String practiceName;
    @Expose(serialize = false) private boolean isContinue;
    @Expose(serialize = false) private boolean isShowAnalysis = false;
    /**
     * Starts as true, so both data constructors leave it set, while isShowAnalysis starts as
     * false.
     */
    private boolean isAnalysisAll = true;

    private KnowledgeItem currentItem; // 当前的知识点
    private String itemNo;

    /**
     * Neither data constructor sets this; it stays null until setQuestionList is called or a
     * Parcel supplies it.
     */
    private List<QuestionItem> questionList;

    public QuestionOption() {
    }

    /**
     * Fills the identifying fields and the continue flag; the analysis flags keep their field
     * defaults and questionList stays null.
     */
    public QuestionOption(int level, long id, int type, long subjectId, String practiceName, boolean isContinue, long practiceTime, KnowledgeItem currentItem, String itemNo) {
        this.level = level;
        this.id = id;
        this.type = type;
        this.subjectId = subjectId;
        this.practiceName = practiceName;

        this.isContinue = isContinue;
        this.currentItem = currentItem;
        this.itemNo = itemNo;
    }

    public KnowledgeItem getCurrentItem() {
        return currentItem;
    }

    public long getId() {
        return id;
    }

    public String getItemNo() {
        return itemNo;
    }

    public int getLevel() {
        return level;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public List<QuestionItem> getQuestionList() {
        return questionList;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public int getType() {
        return type;
    }

    public boolean isAnalysisAll() {
        return isAnalysisAll;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public boolean isShowAnalysis() {
        return isShowAnalysis;
    }

    public void setAnalysisAll(boolean analysisAll) {
        isAnalysisAll = analysisAll;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public void setCurrentItem(KnowledgeItem currentItem) {
        this.currentItem = currentItem;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public void setQuestionList(List<QuestionItem> questionList) {
        this.questionList = questionList;
    }

    public void setShowAnalysis(boolean showAnalysis) {
        isShowAnalysis = showAnalysis;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; moving any one read makes
     * every later field come from the wrong bytes.
     */
    public QuestionOption(Parcel parcel) {
        level = parcel.readInt();
        id = parcel.readLong();
        type = parcel.readInt();
        subjectId = parcel.readLong();
        practiceName = parcel.readString();

        // Each boolean arrives as one byte, and any nonzero byte means true, matching the 1 or 0
        // that writeToParcel stores.
        isContinue = parcel.readByte() != 0;
        isShowAnalysis = parcel.readByte() != 0;
        isAnalysisAll = parcel.readByte() != 0;

        // Returns null when a null list was written; otherwise it builds a new ArrayList, creating
        // each element with QuestionItem.CREATOR.
        questionList = parcel.createTypedArrayList(QuestionItem.CREATOR);
        // The KnowledgeItem class loader lets the Parcel resolve the class named in the data; a
        // null currentItem comes back as null.
        currentItem = parcel.readParcelable(KnowledgeItem.class.getClassLoader());
        itemNo = parcel.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(level);
        parcel.writeLong(id);
        parcel.writeInt(type);
        parcel.writeLong(subjectId);
        parcel.writeString(practiceName);

        parcel.writeByte((byte) (isContinue ? 1 : 0));
        parcel.writeByte((byte) (isShowAnalysis ? 1 : 0));
        parcel.writeByte((byte) (isAnalysisAll ? 1 : 0));

        // writeTypedList accepts null and marks it, so the reader restores null rather than an
        // empty list.
        parcel.writeTypedList(questionList);
        parcel.writeParcelable(currentItem, flags);
        parcel.writeString(itemNo);
    }

    /**
     * Android needs this static field to recreate QuestionOption objects and arrays from a Parcel.
     */
    public static final Creator<QuestionOption> CREATOR = new Creator<QuestionOption>() {
        @Override
        public QuestionOption createFromParcel(Parcel in) {
            return new QuestionOption(in);
        }

        @Override
        public QuestionOption[] newArray(int size) {
            return new QuestionOption[size];
        }
    };
}
