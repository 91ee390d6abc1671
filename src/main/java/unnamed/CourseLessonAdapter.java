/*
 * Lists a course's lessons, one quick-adapter row each, with name, start time, teacher, the
 * lesson's play state and a homework button shown only when the lesson has a task URL. Taps go to
 * one OnCourseTaskListener: entering the lesson reports isLive true, replay reports false, and
 * homework has its own call. With no listener set, taps do nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.study.R;
import com.melsanor.study.views.LessonStateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The lessons of a course: name, time and teacher, a state button for the live lesson or its
 * replay, and the homework button when the lesson has homework.
 */
public class CourseLessonAdapter extends BaseQuickAdapter<CourseDetailResp.Lesson, BaseViewHolder> {

    public interface OnCourseTaskListener {
        /** isLive: the lesson as it is given live, else its replay. */
        void onLiveClick(CourseDetailResp.Lesson lesson, boolean isLive);

        void onHomeworkClick(CourseDetailResp.Lesson lesson);
    }

    private OnCourseTaskListener listener;

    public CourseLessonAdapter(Context context, List<CourseDetailResp.Lesson> lessons) {
        // The lessons are copied into a new list (empty for null), so later changes to the
        // caller's list don't reach the adapter.
        super(R.layout.item_lesson_detail, lessons == null ? new ArrayList<CourseDetailResp.Lesson>() : new ArrayList<>(lessons));
    }

    public void setOnCourseTaskListener(OnCourseTaskListener listener) {
        this.listener = listener;
    }

    public void updateLessons(List<CourseDetailResp.Lesson> lessons) {
        setList(lessons);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CourseDetailResp.Lesson lesson) {
        // Start time is read as epoch milliseconds and shown as month, day, hour and minute in
        // that order.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        holder.setText(R.id.item_lesson_name, lesson.getLessonName())
                .setText(R.id.item_lesson_time, format.format(new Date(lesson.getStartTime())))
                .setText(R.id.item_lesson_teacher, lesson.getTeacherName())
                .setGone(R.id.item_lesson_homework, TextUtils.isEmpty(lesson.getTaskUrl()));
        // Listeners are set again on every bind, so a recycled row reports the lesson it now
        // shows; the listener field is read at tap time, so setting it after binding still works.
        holder.getView(R.id.item_lesson_homework).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHomeworkClick(lesson);
                }
            }
        });
        LessonStateView state = holder.getView(R.id.item_lesson_state);
        state.setState(lesson.getPlayStatus());
        state.setOnLiveSelectedListener(new LessonStateView.OnLessonActionListener() {
            @Override
            public void onEnterLesson() {
                if (listener != null) {
                    listener.onLiveClick(lesson, true);
                }
            }

            @Override
            public void onReplay() {
                if (listener != null) {
                    listener.onLiveClick(lesson, false);
                }
            }
        });
    }
}
