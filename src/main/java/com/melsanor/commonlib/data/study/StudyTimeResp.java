/*
 * Payload of CourseApi.getStudyTime with two durations, one for the course and one for total
 * attendance. Both are held as longs exactly as received, and this class does no unit conversion
 * or arithmetic on them.
 */
package com.melsanor.commonlib.data.study;

public class StudyTimeResp
{
    private long courseDuration;
    private long totalAttendDuration;

    public StudyTimeResp(long courseDuration, long totalAttendDuration)
    {
        this.courseDuration = courseDuration;
        this.totalAttendDuration = totalAttendDuration;
    }

    public long getCourseDuration()
    {
        return courseDuration;
    }

    public long getTotalAttendDuration()
    {
        return totalAttendDuration;
    }

    public void setCourseDuration(long courseDuration)
    {
        this.courseDuration = courseDuration;
    }

    public void setTotalAttendDuration(long totalAttendDuration)
    {
        this.totalAttendDuration = totalAttendDuration;
    }
}
