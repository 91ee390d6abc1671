package com.melsanor.commonlib.data.study.source;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.commonlib.data.study.HomeworkUrlResp;
import com.melsanor.commonlib.data.study.StudyTimeResp;

import java.util.List;

import unnamed.DataCombiner;

public interface DataSource {

   DataCombiner<BaseResp<List<CourseDetailResp.Lesson>>> getCourseLesson(long courseId);
    //根据id获取每个lesson的详细信息
   DataCombiner<BaseResp<CourseDetailResp>> getCourseDetail(long lessonId);
    //查询所有Course
    DataCombiner<BaseResp<CourseResp>> getCourses();
    //查询study
    DataCombiner<BaseResp<CourseRoundResp>> getCourseRound(String userToken);

    DataCombiner<BaseResp<HomeworkUrlResp>> getHomework(long courseId);
    DataCombiner<BaseResp<String>> getRecommendLesson(long lessonId);

   DataCombiner<BaseResp<StudyTimeResp>> getStudyTime(int roundId,long lessonId);

}
