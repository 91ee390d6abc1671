package com.melsanor.commonlib.data.study;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseResp;

import java.util.List;

import retrofit2.http.Body;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Network endpoints for the study pages; each call returns a Observable wrapping BaseResp.
 */
public interface CourseApi
{
    /**
     * 我的课程
     */
    @POST("sophon/lesson/getLessonList")
    Observable<BaseResp<CourseResp>> getCourses();

    /**
     * 课程详情
     */
    @POST("sophon/lesson/myLessonList")
    Observable<BaseResp<CourseDetailResp>> getCoursesDetail(@Body CourseReq req);

    /**
     * 获取系列课所属的轮次列表接口
     */
    @POST("sophon/lesson/myCourseRoundList")
    Observable<BaseResp<CourseRoundResp>> getCourseRound(@Body CourseRoundReq req);

    /**
     * 获取学习时长
     */
    @POST("sophon/lesson/durationStatistics")
    Observable<BaseResp<StudyTimeResp>> getStudyTime(@Body StudyTimeReq req);

    /**
     * 获取轮次下的课程列表接口
     */
    @POST("sophon/lesson/myCourseLessonList")
    Observable<BaseResp<List<CourseDetailResp.Lesson>>> getCourseLesson(@Body CourseLessonReq req);

    /**
     * 获取作业url接口
     */
    @GET("sophon/paper/getTask")
    Observable<BaseResp<HomeworkUrlResp>> getHomeworkUrl(@Query("lessonId") long lessonId);

    /**
     * 获取推荐课程
     */
    @POST("sophon/lesson/getRecommendLesson")
    Observable<BaseResp<String>> getRecommendLesson(@Body JsonObject jsonObject);
}
