package com.melsanor.commonlib.data.study.source.local;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.commonlib.data.study.HomeworkUrlResp;
import com.melsanor.commonlib.data.study.StudyTimeResp;
import com.melsanor.commonlib.data.study.source.DataSource;

import java.util.List;

import unnamed.DataCombiner;

public class LocalDataSource implements DataSource {
    @Override
    public DataCombiner<BaseResp<List<CourseDetailResp.Lesson>>> getCourseLesson(long courseId) {
        return null;
    }

    @Override
    public DataCombiner<BaseResp<CourseDetailResp>> getCourseDetail(long lessonId) {
        return null;
    }

    @Override
    public DataCombiner<BaseResp<CourseResp>> getCourses() {
        return null;
    }

    @Override
    public DataCombiner<BaseResp<CourseRoundResp>> getCourseRound(String userToken) {
        return null;
    }



    @Override
    public DataCombiner<BaseResp<HomeworkUrlResp>> getHomework(long courseId) {
        return null;
    }

    @Override
    public DataCombiner<BaseResp<String>> getRecommendLesson(long lessonId) {
        return null;
    }

    @Override
    public DataCombiner<BaseResp<StudyTimeResp>> getStudyTime(int duration, long roundId) {
        return null;
    }

}
