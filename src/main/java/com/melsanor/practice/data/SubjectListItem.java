/*
 * Holds a subject's display name and id and makes the pair Parcelable so it can be passed between
 * Android components, with CREATOR rebuilding it through the Parcel constructor.
 */
package com.melsanor.practice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectListItem implements Parcelable {
    private String subjectName;
    private long subjectId;

    public SubjectListItem() {
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Writes the name first and the id second; the Parcel constructor must read them in that same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectName);
        dest.writeLong(subjectId);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Reads back the name, then the id; a name written as null comes back as null.
     */
    public SubjectListItem(Parcel in) {
        subjectName = in.readString();
        subjectId = in.readLong();
    }

    public SubjectListItem(String subjectName, long subjectId) {
        this.subjectName = subjectName;
        this.subjectId = subjectId;
    }

    public static final Parcelable.Creator<SubjectListItem> CREATOR = new Parcelable.Creator<SubjectListItem>() {

        @Override
        public SubjectListItem createFromParcel(Parcel in) {
            return new SubjectListItem(in);
        }

        @Override
        public SubjectListItem[] newArray(int size) {
            return new SubjectListItem[size];
        }
    };
}
