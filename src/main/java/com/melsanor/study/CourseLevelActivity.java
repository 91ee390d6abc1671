/*
 * Base screen for a purchased course: it reads the lesson from the launching intent, creates the
 * shared study and live view models, and attaches a lifecycle-bound CourseRefreshObserver.
 * Subclasses call super.onContentCreated first so that getLesson and getStudyViewModel are ready,
 * then implement refreshCourse, which the observer calls at most once a second while the screen is
 * started. Homework requests go through requestHomework; the reply comes back on homeworkLiveData
 * and opens a web page for homework or practice.
 */
package com.melsanor.study;

import android.view.View;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.data.live.BaseLiveViewModel;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.HomeworkUrlResp;
import com.melsanor.study.viewmodels.StudyViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

public abstract class CourseLevelActivity extends BaseHeadActivity implements CourseRefreshObserver.RefreshListener {
    protected AllLesson lesson;

    private StudyViewModel studyViewModel;
    private CourseRefreshObserver refreshObserver;
    private BaseLiveViewModel liveViewModel;

    public AllLesson getLesson() {
        return lesson;
    }

    /**
     * The result arrives asynchronously through homeworkLiveData, observed in onContentCreated,
     * not as a return value.
     */
    public void requestHomework(long id){
        studyViewModel.getHomeworkUrl(id);
    }

    public BaseLiveViewModel getLiveViewModel(){
        return liveViewModel;
    }

    public StudyViewModel getStudyViewModel() {
        return studyViewModel;
    }

    private void openHomework(HomeworkUrlResp resp) {
        // A null reply, or a task type other than 0 or 1, opens nothing; type 0 opens the web
        // route with web_type 2 and type 1 with web_type 3.
        if (resp != null){
            // 0,作业
            if (resp.getTaskType() == 0){
                ARouter.getInstance().build("/web/web")
                        .withString("web_title", "作业")
                        .withString("web_url", resp.getTaskUrl())
                        .withInt("web_type", 2)
                        .navigation();
            }
            // 1, 练习
            else if (resp.getTaskType() == 1){
                ARouter.getInstance().build("/web/web")
                        .withString("web_title", "练习")
                        .withString("web_url", resp.getTaskUrl())
                        .withInt("web_type", 3)
                        .navigation();
            }
        }
    }

    @Override
    public void onContentCreated(View content) {
        super.onContentCreated(content);

        // Subclasses read this right after calling super, so it must be set before their
        // onContentCreated bodies run.
        lesson = getIntent().getParcelableExtra("course_lesson");

        studyViewModel = new ViewModelProvider(this).get(StudyViewModel.class);

        liveViewModel = new ViewModelProvider(this).get(BaseLiveViewModel.class);

        refreshObserver = new CourseRefreshObserver(this);

        studyViewModel.homeworkLiveData.observe(this, new Observer<HomeworkUrlResp>() {
            @Override
            public void onChanged(HomeworkUrlResp homeworkUrlResp) {
                dispatchHomeworkUrl(CourseLevelActivity.this, homeworkUrlResp);
            }
        });

        studyViewModel.homeworkResultLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any value on this stream shows the same network-error toast; the string itself
                // is never shown.
                showToast("网络异常，请稍后重试");
            }
        });

        // Added last, once the view models exist; from ON_START the observer polls and calls
        // refreshCourse, and on ON_STOP it stops polling.
        getLifecycle().addObserver(refreshObserver);
    }

    private static void dispatchHomeworkUrl(CourseLevelActivity activity, HomeworkUrlResp resp){
        activity.openHomework(resp);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(refreshObserver);
    }

    @Override
    public String getHeadTitle() {
        // Header title "My courses", shared by the course-level subclasses.
        return "我的课程";
    }
}
