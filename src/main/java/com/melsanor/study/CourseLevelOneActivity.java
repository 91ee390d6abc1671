/*
 * Course screen for a single-level course: one vertical list of lessons, a header with name, class
 * and expiry date, and a learning-time panel. The header first shows values from the intent
 * lesson, then is filled from the first course-detail reply. refreshCourse re-requests that detail
 * at start and on each throttled tick from the base class's refresh observer; later replies only
 * update the lesson rows. Lesson taps lead to the live room through the live view model, or to
 * homework through requestHomework, whose reply the base class opens.
 */
package com.melsanor.study;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.StudyTimeResp;
import com.melsanor.study.fragment.LearningTimeHelperFragment;
import com.melsanor.study.viewmodels.StudyViewModel;
import com.melsanor.study.views.LearningTimeView;

import unnamed.CourseLessonAdapter;
import unnamed.DateUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.ErrorCodeMapper;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import androidx.core.content.ContextCompat;

public class CourseLevelOneActivity extends CourseLevelActivity implements CourseRefreshObserver.RefreshListener {

    private TextView nameView, codeView, dateView;
    private LearningTimeView learningTimeView;
    private RecyclerView recyclerView;

    private CourseLessonAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_in_progress;
    }

    @Override
    public void refreshCourse() {
        // Requests the detail by the lesson's series id; the reply reaches showCourseDetail
        // through courseDetailLiveData, observed in onContentCreated.
        AllLesson lesson = getLesson();
        getStudyViewModel().getCourseDetail(lesson.getSeriesId());
    }

    @Override
    public void onContentCreated(View content) {
        super.onContentCreated(content);

        nameView = content.findViewById(R.id.course_level_one_name);
        codeView = content.findViewById(R.id.course_level_one_code);
        dateView = content.findViewById(R.id.course_level_one_date);
        learningTimeView = content.findViewById(R.id.course_learning_time_view);
        recyclerView = content.findViewById(R.id.course_level_one_recycler);

        // Placeholder header from the intent extra, shown until the first course-detail reply
        // replaces it in showCourseDetail.
        AllLesson lesson = getLesson();
        nameView.setText(lesson.getSubjectName());
        dateView.setText("有效期至" + DateUtil.formatDate(lesson.getEndServiceTime()));

        learningTimeView.setOnHelperListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLearningTimeHelper();
            }
        });

        StudyViewModel studyViewModel = getStudyViewModel();

        studyViewModel.courseDetailLiveData.observe(this, new Observer<CourseDetailResp>() {
            @Override
            public void onChanged(CourseDetailResp resp) {
                showCourseDetail(resp);
            }
        });

        // Only the integer code of the pair chooses the load-status page; the message string is
        // not used.
        studyViewModel.baseErrorLiveData.observe(this, new Observer<Pair<Integer, String>>() {
            @Override
            public void onChanged(Pair<Integer, String> error) {
                if (mActivityLoadService != null){
                    // error.getFirst() is passed to LoadStatusConverter to choose the load-status page;
                    // this does nothing while mActivityLoadService is null.
                    mActivityLoadService.showWithConvertor(ErrorCodeMapper.map(error.getFirst()));
                }
            }
        });

        studyViewModel.studyTimeLiveData.observe(this, new Observer<StudyTimeResp>() {
            @Override
            public void onChanged(StudyTimeResp studyTimeResp) {
                // Both durations come from the same reply and are handed to the panel together.
                learningTimeView.updateTime(studyTimeResp.getTotalAttendDuration(), studyTimeResp.getCourseDuration());
            }
        });

        // Course detail is also re-requested by the periodic refresh, but study time is requested
        // only here and in onReloadData.
        refreshCourse();
        studyViewModel.getStudyTimeForOneLevel(lesson.getSeriesId());
    }

    private void showCourseDetail(CourseDetailResp resp) {
        // A null reply shows load status 0 instead of the list.
        if (resp == null){
            if (mActivityLoadService != null){
                mActivityLoadService.showWithConvertor(0);
            }
            return;
        }

        // Only the first reply builds the header, adapter and divider; later replies, such as
        // those from periodic refresh, go to updateLessons. So the header text stays as first set,
        // and the divider is added once rather than stacked on each refresh.
        if (adapter == null){
            nameView.setText(resp.getSeriesName());
            codeView.setText(resp.getClassName());
            dateView.setText("有效期至" + DateUtil.formatDate(resp.getEndServiceTime()));

            adapter = new CourseLessonAdapter(getApplicationContext(), resp.getLessonList());
            adapter.setOnCourseTaskListener(new CourseLessonAdapter.OnCourseTaskListener() {
                @Override
                public void onLiveClick(CourseDetailResp.Lesson lesson, boolean scrolling) {
                    // The scrolling flag from the adapter is passed straight through, together
                    // with the lesson's name, id and course type.
                    getLiveViewModel().toLiveRoom(lesson.getLessonName(), lesson.getLessonId(),
                            lesson.getCourseType(), scrolling);
                }

                @Override
                public void onHomeworkClick(CourseDetailResp.Lesson lesson) {
                    // The reply is handled by the base class's homeworkLiveData observer, which
                    // opens the matching web page.
                    requestHomework(lesson.getLessonId());
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.layer_list_line));
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.updateLessons(resp.getLessonList());
        }
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Only study time is re-requested here.
        getStudyViewModel().getStudyTimeForOneLevel(getLesson().getSeriesId());
    }

    private void showLearningTimeHelper(){
        // A new helper dialog is created on each tap and shown under
        // LearningTimeHelperFragment.TAG.
        LearningTimeHelperFragment fragment = new LearningTimeHelperFragment();
        fragment.show(getSupportFragmentManager(), LearningTimeHelperFragment.TAG);
    }
}
