package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.study.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Courses whose service has ended: subject and the day it ended.
 */
public class OverdueLessonAdapter extends BaseQuickAdapter<AllLesson, BaseViewHolder> {

    public OverdueLessonAdapter(Context context, List<AllLesson> lessons) {
        // The list is copied, so the adapter owns its rows and the caller's list stays untouched.
        super(R.layout.item_all_lesson, new ArrayList<>(lessons));
    }

    @Override
    protected void convert(BaseViewHolder holder, AllLesson lesson) {
        // The second line reads "已于", then the formatted end day, then "过期".
        holder.setText(R.id.item_all_lesson_name, lesson.getSubjectName())
                .setText(R.id.item_all_lesson_date, "已于" + DateUtil.formatDate(lesson.getEndServiceTime()) + "过期");
    }
}
