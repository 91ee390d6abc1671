/*
 * Describes one lesson in the course list's todayLesson entries and lets it pass between Android
 * components as a Parcelable. The Parcel constructor reads lessonId, startTime, lessonName,
 * courseType, subjectName and playStatus in the same order that writeToParcel writes them, so a
 * round trip yields an equal object. equals and hashCode cover all six fields, and CourseResp
 * depends on that when comparing todayLesson lists.
 */
package com.melsanor.commonlib.data.study;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class TodayLesson implements Parcelable
{
    private long lessonId;
    private long startTime;
    private String lessonName;
    private int courseType;
    private String subjectName;
    private int playStatus;

    /**
     * Two longs come first, lessonId then startTime; swapping these reads would not fail but would
     * give each field the other's value.
     */
    public TodayLesson(Parcel in)
    {
        lessonId = in.readLong();
        startTime = in.readLong();
        lessonName = in.readString();
        courseType = in.readInt();
        subjectName = in.readString();
        playStatus = in.readInt();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        { return true; }
        if (o == null || getClass() != o.getClass())
        { return false; }
        TodayLesson that = (TodayLesson) o;
        // The cheaper primitive checks run before the strings, and null names compare equal to
        // null.
        return lessonId == that.lessonId && startTime == that.startTime && courseType == that.courseType
                && playStatus == that.playStatus && Objects.equals(lessonName, that.lessonName)
                && Objects.equals(subjectName, that.subjectName);
    }

    public int getCourseType()
    {
        return courseType;
    }

    public long getLessonId()
    {
        return lessonId;
    }

    public String getLessonName()
    {
        return lessonName;
    }

    public int getPlayStatus()
    {
        return playStatus;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public String getSubjectName()
    {
        return subjectName;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(lessonId, startTime, lessonName, courseType, subjectName, playStatus);
    }

    public void setCourseType(int courseType)
    {
        this.courseType = courseType;
    }

    public void setLessonId(long lessonId)
    {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName)
    {
        this.lessonName = lessonName;
    }

    public void setPlayStatus(int playStatus)
    {
        this.playStatus = playStatus;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public void setSubjectName(String subjectName)
    {
        this.subjectName = subjectName;
    }

    @Override
    public String toString()
    {
        return "TodayLesson{" +
                "lessonId=" + lessonId +
                ", startTime=" + startTime +
                ", lessonName='" + lessonName + '\'' +
                ", courseType=" + courseType +
                ", subjectName='" + subjectName + '\'' +
                ", playStatus=" + playStatus +
                '}';
    }

    /**
     * The framework finds this field by the name CREATOR; newArray returns an array of null slots
     * to be filled.
     */
    public static final Creator<TodayLesson> CREATOR = new Creator<TodayLesson>()
    {
        @Override
        public TodayLesson createFromParcel(Parcel in)
        {
            return new TodayLesson(in);
        }

        @Override
        public TodayLesson[] newArray(int size)
        {
            return new TodayLesson[size];
        }
    };

    @Override
    public int describeContents()
    {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This sequence is the parcel layout, so any new field must be written and read at the
        // same position in both methods.
        dest.writeLong(lessonId);
        dest.writeLong(startTime);
        dest.writeString(lessonName);
        dest.writeInt(courseType);
        dest.writeString(subjectName);
        dest.writeInt(playStatus);
    }

}
