/*
 * Implements DataSource by forwarding each call to a Retrofit-generated CourseApi, first wrapping
 * the arguments in a request object or a JSON body. The API proxy is created lazily by
 * checkCourseApi on first use and then kept in the courseApi field, which every method shares.
 * Each public method must call checkCourseApi before it touches courseApi, or the field may still
 * be null.
 */
package com.melsanor.commonlib.data.study.source.remote;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.study.CourseApi;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.CourseLessonReq;
import com.melsanor.commonlib.data.study.CourseReq;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.data.study.CourseRoundReq;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.commonlib.data.study.HomeworkUrlResp;
import com.melsanor.commonlib.data.study.StudyTimeReq;
import com.melsanor.commonlib.data.study.StudyTimeResp;
import com.melsanor.commonlib.data.study.source.DataSource;

import java.util.List;

import io.reactivex.Observable;
import unnamed.NetworkClient;

public class RemoteDataSource implements DataSource {
    /**
     * Stays null until the first call reaches checkCourseApi. After that the same proxy serves
     * every method.
     */
    private CourseApi courseApi;

    /**
     * Builds the proxy from NetworkClient's Retrofit only while courseApi is null, so later calls
     * cost just a null check.
     */
    private void checkCourseApi(){
        if (courseApi == null) {
            courseApi =  NetworkClient.getRetrofit().create(CourseApi.class);
        }
    }

    @Override
    public Observable<BaseResp<List<CourseDetailResp.Lesson>>> getCourseLesson(long courseId) {
        checkCourseApi();
       return courseApi.getCourseLesson(new CourseLessonReq(courseId));
    }

    @Override
    public Observable<BaseResp<CourseDetailResp>> getCourseDetail(long lessonId) {
        checkCourseApi();
        return courseApi.getCoursesDetail(new CourseReq(lessonId));
    }

    @Override
    public Observable<BaseResp<CourseResp>> getCourses() {
        checkCourseApi();
        return courseApi.getCourses();
    }

    @Override
    public Observable<BaseResp<CourseRoundResp>> getCourseRound(String userToken) {
        checkCourseApi();
        return courseApi.getCourseRound(new CourseRoundReq(userToken));
    }

    @Override
    public Observable<BaseResp<HomeworkUrlResp>> getHomework(long courseId) {
        checkCourseApi();
        // The course id goes straight to the API and is not wrapped in a request object as it is
        // in the other calls.
        return courseApi.getHomeworkUrl(courseId);
    }

    @Override
    public Observable<BaseResp<String>> getRecommendLesson(long lessonId) {
        checkCourseApi();
        JsonObject jsonObj = new JsonObject();
        // The id is sent in a JSON body under the key recommendLessonId.
        jsonObj.addProperty("recommendLessonId", lessonId);
        return courseApi.getRecommendLesson(jsonObj);
    }

    @Override
    public Observable<BaseResp<StudyTimeResp>> getStudyTime(int duration, long roundId) {
        checkCourseApi();
        // The request's third constructor argument is fixed at 1 on every call; duration and
        // roundId are passed ahead of it in that order.
        return courseApi.getStudyTime(new StudyTimeReq(duration, roundId, 1));
    }

}
