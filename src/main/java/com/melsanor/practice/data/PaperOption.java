/*
 * Carries the settings for one paper practice run: which paper and subject, its name, whether this
 * is a continued attempt, two analysis display flags, the current PaperItem and an item number
 * string. The Parcel constructor reads fields in the same order writeToParcel writes them. The
 * nested currentItem is written through its own Parcelable support.
 */
package com.melsanor.practice.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 统一PaperOption
 */
public class PaperOption implements Parcelable {

    private long paperId;                      // 试卷 ID
    private long subjectId;                    // 科目 ID
    @Expose(serialize = false)
    private String paperName;                  // 试卷名
    @Expose(serialize = false)
    private boolean isContinue;                // 是否是继续练习
    @Expose(serialize = false)
    private boolean isShowAnalysis = false;            // 是否显示解析
    private boolean isAnalysisAll = true;          // 解析作用于全部题目
    private PaperItem currentItem;              // 当前 PaperItem 对象
    private String itemNo;

    /**
     * Field order must mirror writeToParcel exactly. writeParcelable marks a null currentItem, and
     * readParcelable then returns null, so currentItem can come back null.
     */
    public PaperOption(Parcel in) {
        paperId = in.readLong();
        subjectId = in.readLong();
        paperName = in.readString();
        isContinue = in.readByte() != 0;
        isShowAnalysis = in.readByte() != 0;
        isAnalysisAll = in.readByte() != 0;
        currentItem = in.readParcelable(KnowledgeItem.class.getClassLoader());
        itemNo = in.readString();
    }

    public static final Creator<PaperOption> CREATOR = new Creator<PaperOption>() {
        @Override
        public PaperOption createFromParcel(Parcel in) {
            return new PaperOption(in);
        }

        @Override
        public PaperOption[] newArray(int size) {
            return new PaperOption[size];
        }
    };

    public PaperOption() {
    }

    /**
     * Does not touch the analysis flags, so isShowAnalysis stays false and isAnalysisAll stays
     * true.
     */
    public PaperOption(long paperId, long subjectId, String paperName, boolean isContinue, PaperItem currentItem, String itemNo) {
        this.paperId = paperId;
        this.subjectId = subjectId;
        this.paperName = paperName;
        this.isContinue = isContinue;
        this.currentItem = currentItem;
        this.itemNo = itemNo;
    }

    public long getPaperId() {
        return paperId;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getPaperName() {
        return paperName;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public PaperItem getCurrentItem() {
        return currentItem;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public void setCurrentItem(PaperItem currentItem) {
        this.currentItem = currentItem;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public boolean isShowAnalysis() {
        return isShowAnalysis;
    }

    public void setShowAnalysis(boolean showAnalysis) {
        this.isShowAnalysis = showAnalysis;
    }

    public boolean isAnalysisAll() {
        return isAnalysisAll;
    }

    public void setAnalysisAll(boolean analysisAll) {
        this.isAnalysisAll = analysisAll;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(paperId);
        dest.writeLong(subjectId);
        dest.writeString(paperName);
        dest.writeByte((byte) (isContinue ? 1 : 0));
        dest.writeByte((byte) (isShowAnalysis ? 1 : 0));
        dest.writeByte((byte) (isAnalysisAll ? 1 : 0));
        // currentItem is written through PaperItem's own writeToParcel, so any change to that
        // class's parcel layout carries through here as well.
        dest.writeParcelable(currentItem, flags);
        dest.writeString(itemNo);
    }
}
