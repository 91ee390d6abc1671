/*
 * Holds one mock paper as read from the API through Gson, plus local progress fields (elapsed
 * time, answered-all and submit flags, and a saved position pair) that the JSON keys do not cover.
 * Identity is the subjectId and paperId pair: equals and hashCode use only those two ids.
 * deepEquals compares every field except tbId, so a changed copy of the same paper can be told
 * apart. getStatusWithStr turns the submit flag, the saved positions and the status count into a
 * code and a label. Parcel writing and reading walk the fields in one fixed order so an item can
 * pass between Android components.
 */
package com.melsanor.practice.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import kotlin.Pair;

/**
 * 针对API接口模拟试卷返回的entity类
 */
public class PaperItem implements Parcelable {
    private long tbId;
    private long subjectId;
    @SerializedName("paperId")
    private long paperId;
    @SerializedName("questionCount")
    private int questionCount;
    @SerializedName("totalGrade")
    private int totalGrade;
    @SerializedName("paperName")
    private String paperName;
    @SerializedName("totalTime")
    private int totalTime;//答题考试时长
    @SerializedName("count")
    private int count;//刷题人数
    @SerializedName("status")
    private int status;


    private long timeIfContinue = 0;//试卷耗时
    private boolean answeredAll;// 是否全部回答完毕
    private boolean submit;// 是否已提交

    /**
     * -1 means no saved answering position; getStatusWithStr treats either of this pair being
     * anything other than -1 as an unfinished attempt.
     */
    private int position = -1;
    private int parentPosition = -1;

    /**
     * Compares every field rather than the identity used by equals; for example, two items with
     * the same subjectId and paperId but status 2 and 3 are equal yet not deepEquals. Because of
     * the getClass check, a subclass instance never matches.
     */
    public boolean deepEquals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaperItem that = (PaperItem) o;
        return subjectId == that.subjectId &&
                paperId == that.paperId &&
                questionCount == that.questionCount &&
                totalGrade == that.totalGrade &&
                totalTime == that.totalTime &&
                count == that.count &&
                status == that.status &&
                timeIfContinue == that.timeIfContinue &&
                position == that.position &&
                parentPosition == that.parentPosition &&
                answeredAll == that.answeredAll &&
                submit == that.submit &&
                Objects.equals(paperName, that.paperName);
    }

    // 相等逻辑是 subjectId + paperId
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaperItem paperItem = (PaperItem) o;
        return subjectId == paperItem.subjectId && paperId == paperItem.paperId;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two ids that equals compares, so equal items always share a hash
        // code; change both methods together.
        return Objects.hash(subjectId, paperId);
    }

    // 获取状态的文本描述
    public Pair<Integer, String> getStatusWithStr() {
        // Checks run in this order and the first match wins: submitted, then saved position, then
        // status count. A submitted paper reports the completed count even when positions are
        // still saved, while submit false, position 3 and status 5 gives (0, "未完成") because the
        // position check comes before the status check.
        if (isSubmit()) {
            return new Pair<>(1, "完成" + status + "次刷题");
        }
        // 有答题位置记录时为未完成
        if (position != -1 || parentPosition != -1) {
            return new Pair<>(0, "未完成");
        }

        // 有历史记录(status>0的),就显示“完成x次刷题”
        if (status > 0) return new Pair<>(1, "完成" + status + "次刷题");
        // 历史记录为空(status=0的),就显示""为空
        return new Pair<>(1, "");
    }

    public PaperItem() {
    }

    /**
     * Leaves subjectId and tbId at 0 and both positions at -1; subjectId must be set afterwards
     * for equals and hashCode to see the real identity.
     */
    public PaperItem(long paperId, int questionCount, int totalGrade, String paperName, int totalTime, int count, int status) {
        this.paperId = paperId;
        this.questionCount = questionCount;
        this.totalGrade = totalGrade;
        this.paperName = paperName;
        this.totalTime = totalTime;
        this.count = count;
        this.status = status;
    }

    public long getTbId() {
        return tbId;
    }

    public void setTbId(long tbId) {
        this.tbId = tbId;
    }

    public long getPaperId() {
        return paperId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getTotalGrade() {
        return totalGrade;
    }


    public String getPaperName() {
        return paperName;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getCount() {
        return count;
    }


    public long getSubjectId() {
        return subjectId;
    }

    public int getStatus() {
        return status;
    }


    public long getTimeIfContinue() {
        return timeIfContinue;
    }

    public void setTimeIfContinue(long timeIfContinue) {
        this.timeIfContinue = timeIfContinue;
    }


    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setTotalGrade(int totalGrade) {
        this.totalGrade = totalGrade;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public void setStatus(int status) {
        this.status = status;
    }


    public boolean isAnsweredAll() {
        return answeredAll;
    }

    public void setAnsweredAll(boolean answeredAll) {
        this.answeredAll = answeredAll;
    }


    public boolean isSubmit() {
        return submit;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public static final Creator<PaperItem> CREATOR = new Creator<PaperItem>() {
        @Override
        public PaperItem createFromParcel(Parcel in) {
            return new PaperItem(in);
        }

        @Override
        public PaperItem[] newArray(int size) {
            return new PaperItem[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one must be
     * added at the same spot in the other, or every later value is read from the wrong bytes.
     */
    public PaperItem(Parcel in) {
        paperId = in.readLong();
        subjectId = in.readLong();
        questionCount = in.readInt();
        totalGrade = in.readInt();
        paperName = in.readString();
        totalTime = in.readInt();
        count = in.readInt();
        status = in.readInt();
        timeIfContinue = in.readLong();
        position = in.readInt();
        parentPosition = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        answeredAll = in.readByte() != 0;
        submit = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(paperId);
        dest.writeLong(subjectId);
        dest.writeInt(questionCount);
        dest.writeInt(totalGrade);
        dest.writeString(paperName);
        dest.writeInt(totalTime);
        dest.writeInt(count);
        dest.writeInt(status);
        dest.writeLong(timeIfContinue);
        dest.writeInt(position);
        dest.writeInt(parentPosition);
        dest.writeByte((byte) (answeredAll ? 1 : 0));
        dest.writeByte((byte) (submit ? 1 : 0));
    }
}
