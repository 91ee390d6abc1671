/*
 * Holds the course-list payload that CourseApi.getCourses returns and CourseRepository caches:
 * today's lessons, room entries, all lessons and a recommended lesson id. equals compares each
 * list with isListEqual, which ignores order and treats null like an empty list. isEmpty reports
 * whether there is no content at all.
 */
package com.melsanor.commonlib.data.study;

import java.util.List;

public class CourseResp
{

    private List<TodayLesson> todayLesson;
    private List<RoomLesson> roomLesson;
    private List<AllLesson> lessonList;
    private long recommendLessonId;

    /** 比较两个集合是否相等*/
    public static <E> boolean isListEqual(List<E> aList, List<E> bList)
    {
        if (aList == bList)
        { return true; }

        // A null list equals an empty one here, so a missing key and [] count as the same content.
        if (aList == null)
        { return bList.size() == 0; }
        if (bList == null)
        { return aList.size() == 0; }

        if (aList.size() != bList.size())
        { return false; }
        // With equal sizes, order is ignored: [a, b] and [b, a] pass because each element of bList
        // is found in aList through its equals.
        return aList.containsAll(bList);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        { return true; }
        if (o == null || getClass() != o.getClass())
        { return false; }
        CourseResp resp = (CourseResp) o;

        return isListEqual(todayLesson, resp.todayLesson)
                && isListEqual(roomLesson, resp.roomLesson)
                && isListEqual(lessonList, resp.lessonList)
                && recommendLessonId == resp.recommendLessonId;
    }

    public List<AllLesson> getLessonList()
    {
        return lessonList;
    }

    public long getRecommendLessonId()
    {
        return recommendLessonId;
    }

    public List<RoomLesson> getRoomLesson()
    {
        return roomLesson;
    }

    public List<TodayLesson> getTodayLesson()
    {
        return todayLesson;
    }

    /**
     * A recommendLessonId of 0 or below counts as no recommendation, so three empty lists with id
     * 0 make the response empty.
     */
    public boolean isEmpty()
    {
        return (todayLesson == null || todayLesson.isEmpty())
                && (roomLesson == null || roomLesson.isEmpty())
                && (lessonList == null || lessonList.isEmpty())
                && recommendLessonId <= 0;
    }

    public void setLessonList(List<AllLesson> lessonList)
    {
        this.lessonList = lessonList;
    }

    public void setRecommendLessonId(long recommendLessonId)
    {
        this.recommendLessonId = recommendLessonId;
    }

    public void setRoomLesson(List<RoomLesson> roomLesson)
    {
        this.roomLesson = roomLesson;
    }

    public void setTodayLesson(List<TodayLesson> todayLesson)
    {
        this.todayLesson = todayLesson;
    }

}
