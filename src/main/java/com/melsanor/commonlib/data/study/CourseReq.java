/*
 * Request body for CourseApi.getCoursesDetail, carrying only the id of the series whose detail is
 * wanted.
 */
package com.melsanor.commonlib.data.study;

public class CourseReq
{
    private long seriesId;

    public CourseReq(long seriesId)
    {
        this.seriesId = seriesId;
    }

    public long getSeriesId()
    {
        return seriesId;
    }

    public void setSeriesId(long seriesId)
    {
        this.seriesId = seriesId;
    }
}
