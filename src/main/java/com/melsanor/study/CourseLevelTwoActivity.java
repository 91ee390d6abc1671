/*
 * Course screen for a two-level course: a horizontal list of rounds and a vertical list of
 * lessons, with a header and a learning-time panel. refreshCourse requests the rounds by order
 * number at start and on each throttled tick from the base class's refresh observer; each rounds
 * reply rewrites the header and fills or updates the round list. Choosing a round requests that
 * round's lessons and study time, which arrive on their own LiveData streams and fill the lesson
 * list and the panel. Lesson taps open the live room or, when the device is online, request
 * homework.
 */
package com.melsanor.study;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.commonlib.data.study.StudyTimeResp;
import com.melsanor.study.fragment.LearningTimeHelperFragment;
import com.melsanor.study.viewmodels.StudyViewModel;
import com.melsanor.study.views.LearningTimeView;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CourseLessonAdapter;
import unnamed.CourseRoundAdapter;
import unnamed.DateUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.ErrorCodeMapper;
import unnamed.NetworkUtils;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import androidx.core.content.ContextCompat;

public class CourseLevelTwoActivity extends CourseLevelActivity {

    private TextView nameView, dateView;
    private LearningTimeView learningTimeView;
    private RecyclerView roundRecycler, lessonRecycler;

    private CourseLessonAdapter lessonAdapter;
    private CourseRoundAdapter roundAdapter;
    /**
     * Set in onContentCreated before any round can be selected; the round-selection callback uses
     * it to request lessons and study time.
     */
    private StudyViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_level_two;
    }

    @Override
    public void refreshCourse() {
        AllLesson lesson = getLesson();
        getStudyViewModel().getCourseRounds(lesson.getOrderNo());
    }

    @Override
    public void onContentCreated(View content) {
        super.onContentCreated(content);

        nameView = content.findViewById(R.id.course_level_two_name);
        dateView = content.findViewById(R.id.course_level_two_date);
        learningTimeView = content.findViewById(R.id.course_learning_time_view);
        roundRecycler = content.findViewById(R.id.course_round_recycler);
        lessonRecycler = content.findViewById(R.id.course_level_two_recycler);

        AllLesson lesson = getLesson();
        // Placeholder header from the intent lesson, overwritten by every rounds reply.
        nameView.setText(lesson.getSubjectName());
        dateView.setText("有效期至" + DateUtil.formatDate(lesson.getEndServiceTime()));

        learningTimeView.setOnHelperListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLearningTimeHelper();
            }
        });

        viewModel = getStudyViewModel();

        viewModel.courseRoundsLiveData.observe(this, new Observer<CourseRoundResp>() {
            @Override
            public void onChanged(CourseRoundResp resp) {
                // Unlike the single-level screen, the header is rewritten on every rounds reply,
                // including each periodic refresh.
                nameView.setText(resp.getItemName());
                dateView.setText("有效期至" + DateUtil.formatDate(resp.getEndServiceTime()));

                showRounds(resp.getRoundList());
            }
        });

        // In this class, lessons are requested only from the round-selection callback in
        // showRounds.
        viewModel.courseLessonsLiveData.observe(this, new Observer<List<CourseDetailResp.Lesson>>() {
            @Override
            public void onChanged(List<CourseDetailResp.Lesson> lessons) {
                showLessons(lessons);
            }
        });

        viewModel.baseErrorLiveData.observe(this, new Observer<Pair<Integer, String>>() {
            @Override
            public void onChanged(Pair<Integer, String> error) {
                if (mActivityLoadService != null){
                    mActivityLoadService.showWithConvertor(ErrorCodeMapper.map(error.getFirst()));
                }
            }
        });

        viewModel.studyTimeLiveData.observe(this, new Observer<StudyTimeResp>() {
            @Override
            public void onChanged(StudyTimeResp studyTimeResp) {
                // Shown again once the study time for the chosen round arrives; onRoundSelected
                // hides it while the request is pending.
                learningTimeView.setVisibility(View.VISIBLE);

                learningTimeView.updateTime(studyTimeResp.getTotalAttendDuration(), studyTimeResp.getCourseDuration());
            }
        });

        // Study time is not requested at start; it is requested after a round is selected.
        refreshCourse();
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        AllLesson lesson = getLesson();
        // Same request as refreshCourse, so a reload refetches the rounds and, through them, the
        // header.
        getStudyViewModel().getCourseRounds(lesson.getOrderNo());
    }

    private void showLessons(List<CourseDetailResp.Lesson> lessons) {
        // A null reply shows load status 0; an empty but non-null list still goes to the adapter.
        if (lessons == null){
            if (mActivityLoadService != null){
                mActivityLoadService.showWithConvertor(0);
            }
            return;
        }

        // The first call sets up the layout manager, divider and adapter; later calls, for example
        // after another round is chosen, only swap the lessons, so the divider is not added twice.
        if (lessonAdapter == null){
            lessonRecycler.setLayoutManager(new LinearLayoutManager(this));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.layer_list_line));
            lessonRecycler.addItemDecoration(itemDecoration);

            lessonAdapter = new CourseLessonAdapter(getApplicationContext(), lessons);
            lessonAdapter.setOnCourseTaskListener(new CourseLessonAdapter.OnCourseTaskListener() {
                @Override
                public void onLiveClick(CourseDetailResp.Lesson lesson, boolean scrolling) {
                    getLiveViewModel().toLiveRoom(lesson.getLessonName(), lesson.getLessonId(),
                            lesson.getCourseType(), scrolling);
                }

                @Override
                public void onHomeworkClick(CourseDetailResp.Lesson lesson) {
                    // Checked before requesting, so an offline tap gets a settings toast and sends
                    // no homework request.
                    if (!NetworkUtils.isConnected(CourseLevelTwoActivity.this)){
                        showToast("网络异常，请检查您的网络设置");
                        return;
                    }
                    requestHomework(lesson.getLessonId());
                }
            });

            lessonRecycler.setAdapter(lessonAdapter);
        }else {
            lessonAdapter.updateLessons(lessons);
        }
    }

    private void showRounds(List<CourseRoundResp.Round> rounds) {
        // Both a null and an empty round list show load status 0 and leave any existing round list
        // unchanged.
        if (CollectionUtils.isEmpty(rounds)){
            if (mActivityLoadService != null){
                mActivityLoadService.showWithConvertor(0);
            }
            return;
        }

        if (roundAdapter == null){
            roundAdapter = new CourseRoundAdapter(getApplicationContext(), rounds);
            roundAdapter.setOnCourseRoundSelectedListener(new CourseRoundAdapter.OnCourseRoundSelectedListener() {
                @Override
                public void onRoundSelected(CourseRoundResp.Round data) {
                    viewModel.getCourseLesson(data.getRoundId());

                    // INVISIBLE rather than GONE keeps the panel's space while the new round's
                    // time loads; the studyTimeLiveData observer makes it visible again.
                    learningTimeView.setVisibility(View.INVISIBLE);
                    viewModel.getStudyTimeForTwoLevel(data.getRoundId());
                }
            });

            // A horizontal, non-reversed layout, so the rounds scroll side by side.
            roundRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            roundRecycler.setAdapter(roundAdapter);
        }else {
            // Periodic refreshes land here and keep the existing adapter and its selection
            // listener.
            roundAdapter.updateRounds(rounds);
        }
    }

    private void showLearningTimeHelper(){
        LearningTimeHelperFragment fragment = new LearningTimeHelperFragment();
        fragment.show(getSupportFragmentManager(), LearningTimeHelperFragment.TAG);
    }
}
