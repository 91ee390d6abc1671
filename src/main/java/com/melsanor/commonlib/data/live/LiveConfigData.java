/*
 * Carries a lesson's live room settings from the getLessonDetail reply to the /live/lesson screen.
 * It implements Parcelable so it can ride in an ARouter postcard. writeToParcel and the Parcel
 * constructor move fourteen fields in one fixed order, and CREATOR is how Android rebuilds the
 * object on the receiving side. The toLiveRoom methods fill isLiving, courseId, courseType and
 * courseName locally after the reply arrives, while lessonType and liveH5Url decide whether a web
 * page opens instead.
 */
package com.melsanor.commonlib.data.live;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 直播间配置类.
 */

public class LiveConfigData implements Parcelable
{
    /**
     * Required by the Parcelable contract. Android looks it up by the name CREATOR, so it must
     * stay public static and keep this name.
     */
    public static final Creator<LiveConfigData> CREATOR = new Creator<LiveConfigData>()
    {
        @Override
        public LiveConfigData createFromParcel(Parcel in)
        {
            return new LiveConfigData(in);
        }

        @Override
        public LiveConfigData[] newArray(int size)
        {
            return new LiveConfigData[size];
        }
    };

    /**
     * Set from the caller's isLive argument before navigation; the three-argument toLiveRoom
     * passes true.
     */
    private boolean isLiving;
    private int     courseType;
    private long    courseId;
    private String  courseName;
    private long    roomId;
    private int     partnerId;
    private String  userId;
    private String  userName;
    private int     userRole;
    private int     ts;
    private String  userAvatar;
    private String  sign;
    /**
     * BaseLiveViewModel routes a value of 1 to the web page route. Any other value, including the
     * default 0, goes to /live/lesson.
     */
    private int  lessonType;//课程类型:1-网页直播

    //课程类型为1时需要使用.
    private String liveH5Url;

    public boolean isLiving()
    {
        return isLiving;
    }

    public int getCourseType()
    {
        return courseType;
    }

    public long getCourseId()
    {
        return courseId;
    }

    public String getCourseName()
    {
        return courseName;
    }

    public long getRoomId()
    {
        return roomId;
    }

    public int getPartnerId()
    {
        return partnerId;
    }

    public String getUserId()
    {
        return userId;
    }

    public String getUserName()
    {
        return userName;
    }

    public int getUserRole()
    {
        return userRole;
    }

    public int getTs()
    {
        return ts;
    }

    public String getUserAvatar()
    {
        return userAvatar;
    }

    public String getSign()
    {
        return sign;
    }

    public void setLiving(boolean living)
    {
        isLiving = living;
    }

    public void setCourseType(int courseType)
    {
        this.courseType = courseType;
    }

    public void setCourseId(long courseId)
    {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName)
    {
        this.courseName = courseName;
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    public void setPartnerId(int partnerId)
    {
        this.partnerId = partnerId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public void setUserRole(int userRole)
    {
        this.userRole = userRole;
    }

    public void setTs(int ts)
    {
        this.ts = ts;
    }

    public void setUserAvatar(String userAvatar)
    {
        this.userAvatar = userAvatar;
    }

    public void setSign(String sign)
    {
        this.sign = sign;
    }

    public int getLessonType()
    {
        return lessonType;
    }

    public void setLessonType(int lessonType)
    {
        this.lessonType = lessonType;
    }

    public String getLiveH5Url()
    {
        return liveH5Url;
    }

    public void setLiveH5Url(String liveH5Url)
    {
        this.liveH5Url = liveH5Url;
    }

    @Override
    public String toString()
    {
        return "LiveConfigData{" +
                "isLiving=" + isLiving +
                ", courseType=" + courseType +
                ", courseId=" + courseId +
                ", courseName='" + courseName + '\'' +
                ", roomId=" + roomId +
                ", partnerId=" + partnerId +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userRole=" + userRole +
                ", ts=" + ts +
                ", userAvatar='" + userAvatar + '\'' +
                ", sign='" + sign + '\'' +
                ", lessonType='" + lessonType + '\'' +
                '}';
    }

    @Override
    public int describeContents()
    {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The flag goes as one byte, 1 for true and 0 for false, matching readByte() != 0 in the
        // Parcel constructor.
        dest.writeByte((byte) (isLiving ? 1 : 0));
        // The field order here must match the reads in LiveConfigData(Parcel) exactly, because the
        // parcel holds no names. Adding, removing or reordering a field on one side only shifts
        // every later read and corrupts the object.
        dest.writeInt(courseType);
        dest.writeLong(courseId);
        dest.writeString(courseName);
        dest.writeLong(roomId);
        dest.writeInt(partnerId);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeInt(userRole);
        dest.writeInt(ts);
        dest.writeString(userAvatar);
        dest.writeString(sign);
        dest.writeInt(lessonType);
        dest.writeString(liveH5Url);
    }

    /**
     * Declaring the Parcel constructor removes the implicit default one, so this keeps new
     * LiveConfigData() compiling.
     */
    public LiveConfigData()
    {
    }

    public LiveConfigData(Parcel in)
    {
        // Reads in exactly the writeToParcel order; strings written as null come back null.
        isLiving = in.readByte() != 0;
        courseType = in.readInt();
        courseId = in.readLong();
        courseName = in.readString();
        roomId = in.readLong();
        partnerId = in.readInt();
        userId = in.readString();
        userName = in.readString();
        userRole = in.readInt();
        ts = in.readInt();
        userAvatar = in.readString();
        sign = in.readString();
        lessonType = in.readInt();
        liveH5Url = in.readString();
    }
}
