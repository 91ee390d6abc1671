/*
 * Carries one room entry of the course list (a room id, a course-rounds name and a QR code URL,
 * all strings) and lets it travel as a Parcelable. The Parcel constructor reads the three strings
 * in the order writeToParcel writes them. equals, hashCode and toString each use all three fields.
 */
package com.melsanor.commonlib.data.study;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class RoomLesson implements Parcelable
{
    private String roomId;
    private String courseRoundsName;
    private String roomQrCodeUrl;

    /**
     * All three fields are strings, so reading them in a different order would not fail; it would
     * swap values, such as roomId with courseRoundsName.
     */
    public RoomLesson(Parcel in)
    {
        roomId = in.readString();
        courseRoundsName = in.readString();
        roomQrCodeUrl = in.readString();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        { return true; }
        if (o == null || getClass() != o.getClass())
        { return false; }
        RoomLesson that = (RoomLesson) o;
        // Objects.equals lets entries with null fields compare without a NullPointerException, and
        // two nulls count as equal.
        return Objects.equals(roomId, that.roomId)
                && Objects.equals(courseRoundsName, that.courseRoundsName)
                && Objects.equals(roomQrCodeUrl, that.roomQrCodeUrl);
    }

    public String getCourseRoundsName()
    {
        return courseRoundsName;
    }

    public String getRoomId()
    {
        return roomId;
    }

    public String getRoomQrCodeUrl()
    {
        return roomQrCodeUrl;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(roomId, courseRoundsName, roomQrCodeUrl);
    }

    public void setCourseRoundsName(String courseRoundsName)
    {
        this.courseRoundsName = courseRoundsName;
    }

    public void setRoomId(String roomId)
    {
        this.roomId = roomId;
    }

    public void setRoomQrCodeUrl(String roomQrCodeUrl)
    {
        this.roomQrCodeUrl = roomQrCodeUrl;
    }

    @Override
    public String toString()
    {
        return "RoomLesson{" +
                "roomId='" + roomId + '\'' +
                ", courseRoundsName='" + courseRoundsName + '\'' +
                ", roomQrCodeUrl='" + roomQrCodeUrl + '\'' +
                '}';
    }

    /**
     * The Android framework reads this required static field to rebuild RoomLesson instances from
     * a Parcel.
     */
    public static final Creator<RoomLesson> CREATOR = new Creator<RoomLesson>()
    {
        @Override
        public RoomLesson createFromParcel(Parcel in)
        {
            return new RoomLesson(in);
        }

        @Override
        public RoomLesson[] newArray(int size)
        {
            return new RoomLesson[size];
        }
    };

    @Override
    public int describeContents()
    {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(roomId);
        dest.writeString(courseRoundsName);
        dest.writeString(roomQrCodeUrl);
    }

}
