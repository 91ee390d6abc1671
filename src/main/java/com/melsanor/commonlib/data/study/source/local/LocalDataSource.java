/*
 * Implements DataSource with every method returning null instead of an Observable. No local
 * storage is read, and all arguments are ignored.
 */
package com.melsanor.commonlib.data.study.source.local;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.commonlib.data.study.HomeworkUrlResp;
import com.melsanor.commonlib.data.study.StudyTimeResp;
import com.melsanor.commonlib.data.study.source.DataSource;

import java.util.List;

import io.reactivex.Observable;

public class LocalDataSource implements DataSource {
    @Override
    public Observable<BaseResp<List<CourseDetailResp.Lesson>>> getCourseLesson(long courseId) {
        // No Observable is built here, so a caller must check for null before subscribing to
        // anything this class returns.
        return null;
    }

    @Override
    public Observable<BaseResp<CourseDetailResp>> getCourseDetail(long lessonId) {
        return null;
    }

    @Override
    public Observable<BaseResp<CourseResp>> getCourses() {
        return null;
    }

    @Override
    public Observable<BaseResp<CourseRoundResp>> getCourseRound(String userToken) {
        return null;
    }



    @Override
    public Observable<BaseResp<HomeworkUrlResp>> getHomework(long courseId) {
        return null;
    }

    @Override
    public Observable<BaseResp<String>> getRecommendLesson(long lessonId) {
        return null;
    }

    @Override
    public Observable<BaseResp<StudyTimeResp>> getStudyTime(int duration, long roundId) {
        return null;
    }

}
