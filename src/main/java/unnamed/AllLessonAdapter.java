/*
 * Binds each course to a row that shows its subject name and "有效期至" followed by the formatted
 * end-of-service date. A tap on a row is forwarded to the listener set on the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.study.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's courses in service: subject and end of service; a tap opens the course.
 */
public class AllLessonAdapter extends BaseQuickAdapter<AllLesson, BaseViewHolder> {

    public interface OnCourseClickListener {
        void onCourseClick(AllLesson allLesson);
    }

    private OnCourseClickListener listener;

    public AllLessonAdapter(Context context, List<AllLesson> lessons) {
        // The lessons are copied into a new list, so later changes to the caller's list don't
        // reach the adapter; lessons must not be null.
        super(R.layout.item_all_lesson, new ArrayList<>(lessons));
    }

    public void setOnCourseClickListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<AllLesson> lessons) {
        setList(lessons);
    }

    @Override
    protected void convert(BaseViewHolder holder, final AllLesson lesson) {
        holder.setText(R.id.item_all_lesson_name, lesson.getSubjectName())
                .setText(R.id.item_all_lesson_date, "有效期至" + DateUtil.formatDate(lesson.getEndServiceTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still applies. With
                // no listener set, a tap does nothing.
                if (listener != null) {
                    listener.onCourseClick(lesson);
                }
            }
        });
    }
}
