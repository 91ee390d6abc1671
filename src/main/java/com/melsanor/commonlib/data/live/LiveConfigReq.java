/*
 * Request body for LiveApi.getLiveConfig, naming a lesson by a string lessonId and an int
 * courseType.
 */
package com.melsanor.commonlib.data.live;

public class LiveConfigReq
{

    /**
     * Stored as text; toLiveRoom builds it by appending "" to the long id.
     */
    private String lessonId;
    private int    courseType;

    public LiveConfigReq()
    {
    }

    public LiveConfigReq(String lessonId, int courseType)
    {
        this.lessonId = lessonId;
        this.courseType = courseType;
    }

    public int getCourseType()
    {
        return courseType;
    }

    public String getLessonId()
    {
        return lessonId;
    }

    public void setCourseType(int courseType)
    {
        this.courseType = courseType;
    }

    public void setLessonId(String lessonId)
    {
        this.lessonId = lessonId;
    }
}
