/*
 * Models the payload that CourseApi.getCoursesDetail returns for a series: the series and class
 * names, a service end time and the lessons in it. Its nested Lesson type is also the element type
 * of the list returned by getCourseLesson. Both types are plain fields with getters and setters,
 * matching the JSON shapes shown in their field comments. Nothing here validates or converts the
 * values, so lessonList and every string may be null when the response omits them.
 */
package com.melsanor.commonlib.data.study;

import java.util.List;
import java.util.Objects;

public class CourseDetailResp
{

    /**
     * seriesName : str
     * className : str
     * endServiceTime : 0
     * lessonList : [{"lessonId":0,"lessonName":"str","startTime":0,"endTime":0,"teacherAccount":"str","teacherName":"str","playStatus":1,"sojumpparm":"str","courseType":1,"taskUrl":"str"}]
     */

    private String seriesName;
    private String className;
    /**
     * Kept as a raw long exactly as received; the sample shape shows 0, and no unit is applied
     * here.
     */
    private long endServiceTime;
    /**
     * May be null rather than empty when the response has no lessonList key, so callers that
     * iterate it need a null check.
     */
    private List<Lesson> lessonList;

    public String getClassName()
    {
        return className;
    }

    public long getEndServiceTime()
    {
        return endServiceTime;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object.
     */
    public List<Lesson> getLessonList()
    {
        return lessonList;
    }

    public String getSeriesName()
    {
        return seriesName;
    }

    public void setClassName(String className)
    {
        this.className = className;
    }

    public void setEndServiceTime(long endServiceTime)
    {
        this.endServiceTime = endServiceTime;
    }

    public void setLessonList(List<Lesson> lessonList)
    {
        this.lessonList = lessonList;
    }

    public void setSeriesName(String seriesName)
    {
        this.seriesName = seriesName;
    }

    /**
     * Equality covers all ten fields, so two lessons that differ only in taskUrl or sojumpparm are
     * not equal.
     */
    public static class Lesson
    {

        /**
         * lessonId : 0
         * lessonName : str
         * startTime : 0
         * endTime : 0
         * teacherAccount : str
         * teacherName : str
         * playStatus : 1
         * sojumpparm : str
         * courseType : 1
         * taskUrl : str
         */

        private long lessonId;
        private String lessonName;
        private long startTime;
        private long endTime;
        private String teacherAccount;
        private String teacherName;
        /**
         * Stored as an int code; the sample shape shows 1, and this class assigns no meaning to
         * the values.
         */
        private int playStatus;
        private String sojumpparm;
        private int courseType;
        /**
         * Kept per lesson here, while HomeworkUrlResp carries a separately fetched taskUrl for a
         * lesson id.
         */
        private String taskUrl;

        /**
         * Compares the primitives first, then the string fields with Objects.equals, which treats
         * two null strings as equal and a null against a non-null as different.
         */
        @Override
        public boolean equals(Object o)
        {
            if (this == o)
            { return true; }
            if (o == null || getClass() != o.getClass())
            { return false; }
            Lesson lesson = (Lesson) o;
            return lessonId == lesson.lessonId && startTime == lesson.startTime && endTime == lesson.endTime
                    && playStatus == lesson.playStatus && courseType == lesson.courseType
                    && Objects.equals(lessonName, lesson.lessonName)
                    && Objects.equals(teacherAccount, lesson.teacherAccount)
                    && Objects.equals(teacherName, lesson.teacherName)
                    && Objects.equals(taskUrl, lesson.taskUrl)
                    && Objects.equals(sojumpparm, lesson.sojumpparm);
        }

        public int getCourseType()
        {
            return courseType;
        }

        public long getEndTime()
        {
            return endTime;
        }

        public long getLessonId()
        {
            return lessonId;
        }

        public String getLessonName()
        {
            return lessonName;
        }

        public int getPlayStatus()
        {
            return playStatus;
        }

        public String getSojumpparm()
        {
            return sojumpparm;
        }

        public long getStartTime()
        {
            return startTime;
        }

        public String getTaskUrl()
        {
            return taskUrl;
        }

        public String getTeacherAccount()
        {
            return teacherAccount;
        }

        public String getTeacherName()
        {
            return teacherName;
        }

        @Override
        public int hashCode()
        {
            // Hashes the same fields as equals in a different order; the order changes the hash
            // value but keeps the rule that equal lessons hash alike.
            return Objects.hash(lessonId, lessonName, startTime, endTime, teacherAccount, teacherName, playStatus,
                    taskUrl, sojumpparm, courseType);
        }

        public void setCourseType(int courseType)
        {
            this.courseType = courseType;
        }

        public void setEndTime(long endTime)
        {
            this.endTime = endTime;
        }

        public void setLessonId(long lessonId)
        {
            this.lessonId = lessonId;
        }

        public void setLessonName(String lessonName)
        {
            this.lessonName = lessonName;
        }

        public void setPlayStatus(int playStatus)
        {
            this.playStatus = playStatus;
        }

        public void setSojumpparm(String sojumpparm)
        {
            this.sojumpparm = sojumpparm;
        }

        public void setStartTime(long startTime)
        {
            this.startTime = startTime;
        }

        public void setTaskUrl(String taskUrl)
        {
            this.taskUrl = taskUrl;
        }

        public void setTeacherAccount(String teacherAccount)
        {
            this.teacherAccount = teacherAccount;
        }

        public void setTeacherName(String teacherName)
        {
            this.teacherName = teacherName;
        }
    }
}
