/*
 * Discover page response holding one lesson, one series, a list of micro videos and two display
 * flags. It is returned by DiscoverApi.getDiscoverCourses and cached whole by DiscoverRepository,
 * so a change made to it through its setters shows up in later cached responses. The three nested
 * static classes are plain holders for those parts, each with getters, setters and a toString that
 * prints every field. Nothing here checks values: objects stay null, numbers 0 and flags false
 * until set.
 */
package com.melsanor.commonlib.data.discover;

import java.util.List;

/**
 * Description : 发现页实体类
 */
public class DiscoverResp {

    /**
     * Null unless set; callers reading lesson fields should check it first.
     */
    private Lesson lesson;

    /**
     * Null unless set, like lesson.
     */
    private SerialCourse series;

    /**
     * The list can be null rather than empty, so check it before iterating.
     */
    private List<MicroCourse> microVideoList;

    /**
     * Read through isConsultFlag; false unless set.
     */
    private boolean consultFlag;

    /**
     * Read through isCategoryBarFlag; false unless set.
     */
    private boolean  categoryBarFlag;

    public Lesson getLesson() {
        return lesson;
    }

    public List<MicroCourse> getMicroVideoList() {
        return microVideoList;
    }

    public SerialCourse getSeries() {
        return series;
    }

    public boolean isCategoryBarFlag() {
        return categoryBarFlag;
    }

    public boolean isConsultFlag() {
        return consultFlag;
    }

    public void setCategoryBarFlag(boolean categoryBarFlag) {
        this.categoryBarFlag = categoryBarFlag;
    }

    public void setConsultFlag(boolean consultFlag) {
        this.consultFlag = consultFlag;
    }

    public void setLesson(Lesson lesson) {
        this.lesson = lesson;
    }

    public void setMicroVideoList(List<MicroCourse> microVideoList) {
        this.microVideoList = microVideoList;
    }

    public void setSeries(SerialCourse series) {
        this.series = series;
    }

    /**
     * Nested parts print through their own toString methods, and the list through the list's
     * toString, so one call logs the whole response.
     */
    @Override
    public String toString() {
        return "DiscoverResp{" +
                "series=" + series +
                ", lesson=" + lesson +
                ", consultFlag=" + consultFlag +
                ", categoryBarFlag=" + categoryBarFlag +
                ", microVideoList=" + microVideoList +
                '}';
    }

    /**********************************系列课***********************************************************/

    public static class SerialCourse {

        /**
         * id is a long; count and price are plain ints, 0 until set.
         */
        private long id;

        private String seriesPic;

        private String seriesName;

        private String teacherName;

        /**
         * Kept as text; this class does no date parsing or format check.
         */
        private String startTime;

        private int count;

        /**
         * Stored as a plain int with no unit or scale applied here.
         */
        private int price;

        public int getCount() {
            return count;
        }

        public long getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public String getSeriesPic() {
            return seriesPic;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public void setSeriesPic(String seriesPic) {
            this.seriesPic = seriesPic;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        /**
         * String fields are quoted and numbers printed bare, for logging.
         */
        @Override
        public String toString() {
            return "SerialCourse{" +
                    "id=" + id +
                    ", seriesPic='" + seriesPic + '\'' +
                    ", seriesName='" + seriesName + '\'' +
                    ", teacherName='" + teacherName + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", count=" + count +
                    ", price=" + price +
                    '}';
        }
    }

    /**********************************公开课***********************************************************/

    public static class Lesson {

        /**
         * id is a long and 0 until set; the other fields are strings, null until set.
         */
        private long id;

        private String lessonPic;

        private String lessonName;

        private String teacherName;

        /**
         * Kept as text, like SerialCourse.startTime; no parsing happens here.
         */
        private String startTime;

        /**
         * A second picture field next to lessonPic; this class does not choose between them.
         */
        private String recommendPic;

        public long getId() {
            return id;
        }

        public String getLessonName() {
            return lessonName;
        }

        public String getLessonPic() {
            return lessonPic;
        }

        public String getRecommendPic() {
            return recommendPic;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public void setLessonPic(String lessonPic) {
            this.lessonPic = lessonPic;
        }

        public void setRecommendPic(String recommendPic) {
            this.recommendPic = recommendPic;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        /**
         * Prints every field, quoting the strings.
         */
        @Override
        public String toString() {
            return "Lesson{" +
                    "id=" + id +
                    ", lessonPic='" + lessonPic + '\'' +
                    ", lessonName='" + lessonName + '\'' +
                    ", teacherName='" + teacherName + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", recommendPic='" + recommendPic + '\'' +
                    '}';
        }
    }

    /**********************************微视频***********************************************************/
    public static class MicroCourse {

        /**
         * The strings are null until set.
         */
        private String videoPic;

        private String videoName;

        /**
         * A plain int, 0 until set; no range is enforced.
         */
        private int score;

        private String videoUrl;

        /**
         * Stored as given, with no format check.
         */
        private String qrCodeUrl;

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public int getScore() {
            return score;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * Prints all five fields, quoting the strings.
         */
        @Override
        public String toString() {
            return "MicroCourse{" +
                    "videoPic='" + videoPic + '\'' +
                    ", videoName='" + videoName + '\'' +
                    ", score=" + score +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", qrCodeUrl='" + qrCodeUrl + '\'' +
                    '}';
        }
    }
}
