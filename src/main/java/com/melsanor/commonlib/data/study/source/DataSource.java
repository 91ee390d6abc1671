/*
 * Declares the study-data calls that the local and remote sources implement. Each returns an
 * RxJava Observable wrapping a BaseResp, so callers subscribe for the result instead of receiving
 * it directly.
 */
package com.melsanor.commonlib.data.study.source;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.commonlib.data.study.HomeworkUrlResp;
import com.melsanor.commonlib.data.study.StudyTimeResp;

import java.util.List;

import io.reactivex.Observable;

public interface DataSource {

   /**
    * Returns the lessons of one course as a list of the Lesson type nested in the course detail
    * response.
    */
   Observable<BaseResp<List<CourseDetailResp.Lesson>>> getCourseLesson(long courseId);
    //根据id获取每个lesson的详细信息
   Observable<BaseResp<CourseDetailResp>> getCourseDetail(long lessonId);
    //查询所有Course
    Observable<BaseResp<CourseResp>> getCourses();
    //查询study
    Observable<BaseResp<CourseRoundResp>> getCourseRound(String userToken);

    Observable<BaseResp<HomeworkUrlResp>> getHomework(long courseId);
    /**
     * The wrapped payload is a plain String rather than a typed response object.
     */
    Observable<BaseResp<String>> getRecommendLesson(long lessonId);

   Observable<BaseResp<StudyTimeResp>> getStudyTime(int roundId,long lessonId);

}
