/*
 * Holds one entry of the course list's lessonList and lets it travel between Android components as
 * a Parcelable. The Parcel constructor and writeToParcel handle the same six fields in the same
 * order: long, string, string, int, long, int. A parcel written by one instance therefore rebuilds
 * an equal copy. equals and hashCode compare all six fields, and CourseResp relies on that when it
 * compares lesson lists.
 */
package com.melsanor.commonlib.data.study;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class AllLesson implements Parcelable
{

    private long seriesId;
    private String orderNo;
    private String subjectName;
    private int courseType;
    private long endServiceTime;
    private int hadOverdue;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel stores no field names,
     * so swapping two reads of the same type, such as the two longs, would silently put
     * endServiceTime into seriesId.
     */
    public AllLesson(Parcel in)
    {
        seriesId = in.readLong();
        orderNo = in.readString();
        subjectName = in.readString();
        courseType = in.readInt();
        endServiceTime = in.readLong();
        hadOverdue = in.readInt();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        { return true; }
        if (o == null || getClass() != o.getClass())
        { return false; }
        AllLesson lesson = (AllLesson) o;
        return seriesId == lesson.seriesId && courseType == lesson.courseType && endServiceTime == lesson.endServiceTime
                && hadOverdue == lesson.hadOverdue && Objects.equals(orderNo, lesson.orderNo)
                && Objects.equals(subjectName, lesson.subjectName);
    }

    public int getCourseType()
    {
        return courseType;
    }

    public long getEndServiceTime()
    {
        return endServiceTime;
    }

    public int getHadOverdue()
    {
        return hadOverdue;
    }

    public String getOrderNo()
    {
        return orderNo;
    }

    public long getSeriesId()
    {
        return seriesId;
    }

    public String getSubjectName()
    {
        return subjectName;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(seriesId, orderNo, subjectName, courseType, endServiceTime, hadOverdue);
    }

    public void setCourseType(int courseType)
    {
        this.courseType = courseType;
    }

    public void setEndServiceTime(long endServiceTime)
    {
        this.endServiceTime = endServiceTime;
    }

    public void setHadOverdue(int hadOverdue)
    {
        this.hadOverdue = hadOverdue;
    }

    public void setOrderNo(String orderNo)
    {
        this.orderNo = orderNo;
    }

    public void setSeriesId(long seriesId)
    {
        this.seriesId = seriesId;
    }

    public void setSubjectName(String subjectName)
    {
        this.subjectName = subjectName;
    }

    @Override
    public String toString()
    {
        return "AllLesson{" +
                "seriesId=" + seriesId +
                ", orderNo='" + orderNo + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", courseType=" + courseType +
                ", endServiceTime=" + endServiceTime +
                ", hadOverdue=" + hadOverdue +
                '}';
    }

    /**
     * The Android framework looks up this static field by the name CREATOR to rebuild instances;
     * newArray returns an array of nulls for the framework to fill.
     */
    public static final Creator<AllLesson> CREATOR = new Creator<AllLesson>()
    {
        @Override
        public AllLesson createFromParcel(Parcel in)
        {
            return new AllLesson(in);
        }

        @Override
        public AllLesson[] newArray(int size)
        {
            return new AllLesson[size];
        }
    };

    @Override
    public int describeContents()
    {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Write order is the contract with the Parcel constructor, so a new field must be added at
        // the same position in both.
        dest.writeLong(seriesId);
        dest.writeString(orderNo);
        dest.writeString(subjectName);
        dest.writeInt(courseType);
        dest.writeLong(endServiceTime);
        dest.writeInt(hadOverdue);
    }
}
