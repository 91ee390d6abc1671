/*
 * Request body for CourseApi.getStudyTime, carrying a course type, a round id and a search type.
 * The constructor sets all three together, and they are sent as received with no checks on their
 * values.
 */
package com.melsanor.commonlib.data.study;

public class StudyTimeReq
{
    private int courseType;
    private long roundId;
    private int searchType;

    public StudyTimeReq(int courseType, long roundId, int searchType)
    {
        this.courseType = courseType;
        this.roundId = roundId;
        this.searchType = searchType;
    }

    public int getCourseType()
    {
        return courseType;
    }

    public long getRoundId()
    {
        return roundId;
    }

    public int getSearchType()
    {
        return searchType;
    }

    public void setCourseType(int courseType)
    {
        this.courseType = courseType;
    }

    public void setRoundId(long roundId)
    {
        this.roundId = roundId;
    }

    public void setSearchType(int searchType)
    {
        this.searchType = searchType;
    }
}
