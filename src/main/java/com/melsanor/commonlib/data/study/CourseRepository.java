/*
 * Gives the study screens one shared DataSource whose queries all come from the remote source and
 * emit from a subscription on the io scheduler. getCourses also records the last response whose
 * code is 1 in mCourseResp. getCourseResp later reads that value without a network call, and
 * setCourseResp can overwrite it directly. The other queries leave no state behind.
 */
package com.melsanor.commonlib.data.study;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.study.source.DataSource;
import com.melsanor.commonlib.data.study.source.local.LocalDataSource;
import com.melsanor.commonlib.data.study.source.remote.RemoteDataSource;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton. Every query is forwarded to the remote source and subscribed on
 * Schedulers; only the course list is cached in memory.
 */
public class CourseRepository implements DataSource
{
    /**
     * Null until a getCourses stream emits a code-1 response or setCourseResp is called; a later
     * failed response leaves the previous value in place.
     */
    private BaseResp<CourseResp> mCourseResp;
    /**
     * volatile makes the fully built instance visible to other threads once the double-checked get
     * publishes it.
     */
    private static volatile CourseRepository INSTANCE;

    private DataSource mRemoteDataSource;
    private DataSource mLocalDataSource;

    private CourseRepository()
    {
        mLocalDataSource = new LocalDataSource();
        mRemoteDataSource = new RemoteDataSource();
    }

    /**
     * Checks INSTANCE once without locking for the common case, then again inside the lock, so two
     * threads racing on first use still build only one repository.
     */
    public static CourseRepository get()
    {
        if (INSTANCE == null)
        {
            synchronized (CourseRepository.class)
            {
                if (INSTANCE == null)
                {
                    INSTANCE = new CourseRepository();
                }
            }
        }

        return INSTANCE;
    }


    @Override
    public Observable<BaseResp<CourseResp>> getCourses()
    {
        // The cache write happens only while a subscriber consumes the stream; calling getCourses
        // without subscribing changes nothing.
        return mRemoteDataSource.getCourses()
                .doOnNext(resp ->
                {
                    // 只缓存成功的响应
                    if (resp.getCode() == 1)
                    {
                        mCourseResp = resp;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResp<CourseDetailResp>> getCourseDetail(long seriesId)
    {
        return mRemoteDataSource.getCourseDetail(seriesId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResp<CourseRoundResp>> getCourseRound(String roundId)
    {
        return mRemoteDataSource.getCourseRound(roundId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResp<StudyTimeResp>> getStudyTime(int courseType, long roundId)
    {
        return mRemoteDataSource.getStudyTime(courseType, roundId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResp<List<CourseDetailResp.Lesson>>> getCourseLesson(long id)
    {
        return mRemoteDataSource.getCourseLesson(id)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResp<HomeworkUrlResp>> getHomework(long lessonId)
    {
        return mRemoteDataSource.getHomework(lessonId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResp<String>> getRecommendLesson(long id)
    {
        return mRemoteDataSource.getRecommendLesson(id)
                .subscribeOn(Schedulers.io());
    }

    public BaseResp<CourseResp> getCourseResp()
    {
        return mCourseResp;
    }

    public void setCourseResp(BaseResp<CourseResp> courseResp)
    {
        mCourseResp = courseResp;
    }

}
