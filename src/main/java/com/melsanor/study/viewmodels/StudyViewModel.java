/*
 * Loads study data from CourseRepository and posts each result to its own MutableLiveData.
 * getCourseList and getCachedCourseList both split a CourseResp into today, room and all-lesson
 * lists through the same process helpers: the first works from a network response, the second from
 * the repository's stored one. The other methods each cover one request: course detail, rounds by
 * date, course lessons, homework URL, a recommend action and study time. Each subscribes a
 * LifecycleObserver bound to this view model and mostly reports failures on baseErrorLiveData.
 * getHomeworkUrl instead uses its own field, and getRecommendLesson uses both its own field and
 * baseErrorLiveData.
 */
package com.melsanor.study.viewmodels;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.CourseRepository;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.commonlib.data.study.HomeworkUrlResp;
import com.melsanor.commonlib.data.study.RoomLesson;
import com.melsanor.commonlib.data.study.StudyTimeResp;
import com.melsanor.commonlib.data.study.TodayLesson;

import java.util.List;

import kotlin.Pair;
import androidx.lifecycle.MutableLiveData;

/**
 * Course, lesson, study time and homework data for the study screens, each result in its own
 * MutableLiveData.
 */
public class StudyViewModel extends BaseViewModel {

    public MutableLiveData<CourseResp> courseLiveData = new MutableLiveData<>();
    public MutableLiveData<List<TodayLesson>> todayLessonLiveData = new MutableLiveData<>();
    public MutableLiveData<List<RoomLesson>> roomLessonLiveData = new MutableLiveData<>();
    public MutableLiveData<List<AllLesson>> allLessonLiveData = new MutableLiveData<>();

    public MutableLiveData<CourseDetailResp> courseDetailLiveData = new MutableLiveData<>();
    public MutableLiveData<CourseRoundResp> courseRoundsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<CourseDetailResp.Lesson>> courseLessonsLiveData = new MutableLiveData<>();
    public MutableLiveData<String> getRecommendLessonLiveData = new MutableLiveData<>();

    /**
     * Both study time levels share this field, so observers see the latest response from
     * getStudyTimeForOneLevel or getStudyTimeForTwoLevel.
     */
    public MutableLiveData<StudyTimeResp> studyTimeLiveData = new MutableLiveData<>();

    public MutableLiveData<HomeworkUrlResp> homeworkLiveData = new MutableLiveData<>();
    /**
     * Within this class it only receives failure messages from getHomeworkUrl.
     */
    public MutableLiveData<String> homeworkResultLiveData = new MutableLiveData<>();

    /**
     * Reads the repository's stored course response without making a request. Nothing is posted
     * when that response is null, its code is not 1, or its data is null. Otherwise it updates the
     * same four fields as getCourseList, so one set of observers serves both paths.
     */
    public void getCachedCourseList() {

        BaseResp<CourseResp> cached = CourseRepository.get().getCourseResp();
        if (cached == null || cached.getCode() != 1) return;
        CourseResp data = cached.getData();

        if (data == null) return;
        courseLiveData.postValue(data);

        List<TodayLesson> todayLessons = data.getTodayLesson();
        processTodayLesson(todayLessons);

        List<RoomLesson> roomLessons = data.getRoomLesson();
        processRoomLesson(roomLessons);

        List<AllLesson> allLessons = data.getLessonList();
        processAllLessons(allLessons);
    }

    /**
     * Network path: the three lesson lists come from the same CourseResp and are posted right
     * after it, in the same order as in getCachedCourseList.
     */
    public void getCourseList() {
        CourseRepository.get().getCourses()
                .subscribe(new LifecycleObserver<CourseResp>(this) {
                    @Override
                    public void onSuccess(CourseResp data) {
                        super.onSuccess(data);
                        courseLiveData.postValue(data);

                        List<TodayLesson> todayLessons = data.getTodayLesson();
                        processTodayLesson(todayLessons);

                        List<RoomLesson> roomLessons = data.getRoomLesson();
                        processRoomLesson(roomLessons);

                        List<AllLesson> allLessons = data.getLessonList();
                        processAllLessons(allLessons);

                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        // super.onError is skipped here and in most handlers below; only the error
                        // MutableLiveData is posted.
                        baseErrorLiveData.postValue(new Pair<>(errCode, msg));
                    }
                });
    }

    /**
     * These three helpers only post their list, and they are the one place each list reaches its
     * field for both the cached path and the network path.
     */
    private void processRoomLesson(List<RoomLesson> data) {
        roomLessonLiveData.postValue(data);
    }

    private void processAllLessons(List<AllLesson> data) {
        allLessonLiveData.postValue(data);
    }

    private void processTodayLesson(List<TodayLesson> data) {
        todayLessonLiveData.postValue(data);
    }

    /**
     * A failure here and in the next two requests goes only to baseErrorLiveData, and the result
     * field keeps its previous value.
     */
    public void getCourseDetail(long qsId) {
        CourseRepository.get().getCourseDetail(qsId)
                .subscribe(new LifecycleObserver<CourseDetailResp>(this) {
                    @Override
                    public void onSuccess(CourseDetailResp data) {
                        super.onSuccess(data);
                        courseDetailLiveData.postValue(data);
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        baseErrorLiveData.postValue(new Pair<>(errCode, msg));
                    }
                });
    }

    public void getCourseRounds(String date) {
        CourseRepository.get().getCourseRound(date)
                .subscribe(new LifecycleObserver<CourseRoundResp>(this) {
                    @Override
                    public void onSuccess(CourseRoundResp data) {
                        super.onSuccess(data);
                        courseRoundsLiveData.postValue(data);
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        baseErrorLiveData.postValue(new Pair<>(errCode, msg));
                    }
                });
    }

    private void processCourseRound(List<CourseRoundResp.Round> list) {

    }

    public void getCourseLesson(long id) {
        CourseRepository.get().getCourseLesson(id)
                .subscribe(new LifecycleObserver<List<CourseDetailResp.Lesson>>(this) {
                    @Override
                    public void onSuccess(List<CourseDetailResp.Lesson> lesson) {
                        super.onSuccess(lesson);
                        courseLessonsLiveData.postValue(lesson);
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        baseErrorLiveData.postValue(new Pair<>(errCode, msg));
                    }
                });
    }

    /**
     * A failure posts only the message to homeworkResultLiveData and skips baseErrorLiveData, so
     * the error code is not passed on.
     */
    public void getHomeworkUrl(long id) {
        CourseRepository.get().getHomework(id)
                .subscribe(new LifecycleObserver<HomeworkUrlResp>(this) {
                    @Override
                    public void onSuccess(HomeworkUrlResp data) {
                        super.onSuccess(data);
                        homeworkLiveData.postValue(data);
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        homeworkResultLiveData.postValue(msg);
                    }
                });
    }

    public void getRecommendLesson(long id){
        CourseRepository.get().getRecommendLesson(id)
                .subscribe(new LifecycleObserver<String>(this){
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        // Success is reported as the string "1"; on error the same MutableLiveData gets
                        // the message, so observers tell the outcomes apart by that value.
                        getRecommendLessonLiveData.postValue("1");
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        // The failure goes three ways: the base handler runs, the message goes to
                        // getRecommendLessonLiveData, and the pair goes to baseErrorLiveData.
                        super.onError(errCode, msg);
                        getRecommendLessonLiveData.postValue(msg);
                        baseErrorLiveData.postValue(new Pair<>(errCode, msg));
                    }
                });
    }

    /**
     * The one-level and two-level methods differ only in the level passed on; for course 7 this
     * calls getStudyTime(1, 7).
     */
    public void getStudyTimeForOneLevel(long id){
        getStudyTime(1, id);
    }

    public void getStudyTimeForTwoLevel(long id){
        getStudyTime(2, id);
    }

    /**
     * Passes level and course id straight to the repository, and the result lands in
     * studyTimeLiveData whichever level was requested.
     */
    private void getStudyTime(int level, long courseId){
        CourseRepository.get().getStudyTime(level, courseId)
                .subscribe(new LifecycleObserver<StudyTimeResp>(this){
                    @Override
                    public void onSuccess(StudyTimeResp data) {
                        super.onSuccess(data);
                        studyTimeLiveData.postValue(data);
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        baseErrorLiveData.postValue(new Pair<>(errCode, msg));
                    }
                });
    }
}
