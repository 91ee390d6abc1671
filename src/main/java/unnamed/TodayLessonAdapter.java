/*
 * Binds each TodayLesson to item_today_lesson: the lesson and subject names, the start time as
 * hours and minutes, and a LessonStateView set from the play status. The state view's enter action
 * reaches the optional OnLiveClickedListener as onLiveClicked, and its replay action as
 * onLessonClicked. The constructor copies the list it is given, and setData replaces the list.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsanor.commonlib.data.study.TodayLesson;
import com.melsanor.study.R;
import com.melsanor.study.views.LessonStateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Today's lessons: name, subject and start time, and a state button that enters the live lesson
 * or its replay.
 */
public class TodayLessonAdapter extends BaseQuickAdapter<TodayLesson, BaseViewHolder> {

    public interface OnLiveClickedListener {
        /** The replay. */
        void onLessonClicked(TodayLesson todayLesson);

        /** The lesson as it is given live. */
        void onLiveClicked(TodayLesson todayLesson);
    }

    private OnLiveClickedListener listener;

    public TodayLessonAdapter(Context context, List<TodayLesson> lessons) {
        super(R.layout.item_today_lesson, new ArrayList<>(lessons));
    }

    public void setOnLiveClickedListener(OnLiveClickedListener listener) {
        this.listener = listener;
    }

    public void setData(List<TodayLesson> lessons) {
        setList(lessons);
    }

    @Override
    protected void convert(BaseViewHolder holder, final TodayLesson lesson) {
        holder.setText(R.id.item_lesson_name, lesson.getLessonName())
                .setText(R.id.item_lesson_subject, lesson.getSubjectName())
                .setText(R.id.item_lesson_time, new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(lesson.getStartTime())));
        LessonStateView state = holder.getView(R.id.item_lesson_state);
        state.setState(lesson.getPlayStatus());
        // The state listener is replaced on every bind, so a recycled row acts on the lesson it
        // shows now. The adapter's listener is read only when an action fires, so one set after
        // binding still takes effect.
        state.setOnLiveSelectedListener(new LessonStateView.OnLessonActionListener() {
            @Override
            public void onEnterLesson() {
                if (listener != null) {
                    listener.onLiveClicked(lesson);
                }
            }

            @Override
            public void onReplay() {
                if (listener != null) {
                    listener.onLessonClicked(lesson);
                }
            }
        });
    }
}
