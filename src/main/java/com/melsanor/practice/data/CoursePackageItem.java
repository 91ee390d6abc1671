/*
 * Mutable holder for a course package: an expiry status code, an item number, a display name and a
 * list of SubjectListItem entries. It has plain getters and setters with no validation, and a
 * course-type code is defined as one of two constants.
 */
package com.melsanor.practice.data;

import java.util.List;

public class CoursePackageItem {
    public static final int COURSE_TYPE_MAIN = 1;
    public static final int COURSE_TYPE_STEP = 2;

    private int expireStatus;
    private String itemNo;
    private String name;
    /**
     * getSubjectList returns this same list reference, so changes a caller makes to it change this
     * item; it stays null until setSubjectList is called.
     */
    private List<SubjectListItem> subjectList;

    public int getExpireStatus() {
        return expireStatus;
    }

    public String getItemNo() {
        return itemNo;
    }

    public String getName() {
        return name;
    }

    public List<SubjectListItem> getSubjectList() {
        return subjectList;
    }

    public void setExpireStatus(int expireStatus) {
        this.expireStatus = expireStatus;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubjectList(List<SubjectListItem> subjectList) {
        this.subjectList = subjectList;
    }
}
