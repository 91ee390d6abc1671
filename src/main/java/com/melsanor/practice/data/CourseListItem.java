/*
 * Holds a course's name and numeric id, and lets Android pass it between components as a
 * Parcelable: writeToParcel flattens both fields, and CREATOR rebuilds an instance through the
 * Parcel constructor.
 */
package com.melsanor.practice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseListItem implements Parcelable {
    private String courseName;
    private long courseId;

    public CourseListItem() {

    }

    public long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written before the id, and the Parcel constructor reads them in that same
        // order, so changing one order without the other would mix up the fields.
        dest.writeString(this.courseName);
        dest.writeLong(this.courseId);
    }

    public CourseListItem(String courseName, long courseId) {
        this.courseName = courseName;
        this.courseId = courseId;
    }

    public CourseListItem(Parcel p) {
        this.courseName = p.readString();
        this.courseId = p.readLong();
    }

    /**
     * Android finds this static field by the name CREATOR when turning a Parcel back into objects.
     */
    public static final Creator<CourseListItem> CREATOR = new Creator<CourseListItem>() {
        @Override
        public CourseListItem createFromParcel(Parcel p) {
            return new CourseListItem(p);
        }

        @Override
        public CourseListItem[] newArray(int size) {
            return new CourseListItem[size];
        }
    };
}
