/*
 * A plain mutable record of one course entry tied to a user: user id, course id and name, plus
 * integer course type and expire status codes that are not interpreted here.
 */
package com.melsanor.practice.data.local;

public class LessonTable {
    /**
     * Kept as a String, while PracticeDao.deleteByKnowledgeId takes the user id as a long.
     */
    private String userId;
    private long courseId;
    private String courseName;
    private int courseType;
    private int expireStatus;

    public long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getExpireStatus() {
        return expireStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setExpireStatus(int expireStatus) {
        this.expireStatus = expireStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
