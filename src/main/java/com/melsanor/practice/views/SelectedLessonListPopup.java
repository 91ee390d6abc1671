/*
 * A bottom popup listing course packages that highlights the one whose name matches the current
 * selection and greys out expired ones. onCreate builds a LessonAdapter over the same list the
 * popup holds. Clicking an unexpired, unselected item moves the highlight, dismisses the popup and
 * passes the item to itemClickListener. Selection is matched by name, so packages that share a
 * name are highlighted together.
 */
package com.melsanor.practice.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.melsanor.practice.R;
import com.melsanor.practice.data.CoursePackageItem;

import java.util.List;

import unnamed.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.functions.Function1;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SelectedLessonListPopup extends BottomPopupView {

    public static class LessonAdapter extends BaseQuickAdapter<CoursePackageItem, BaseViewHolder> {

        /**
         * Name of the highlighted package, compared with equals against each item's name.
         */
        public String selectedName;

        public LessonAdapter(String selectName, List<CoursePackageItem> data) {
            super(R.layout.popup_lesson_item, data);
            selectedName = selectName;
        }

        @Override
        public void convert(BaseViewHolder holder, CoursePackageItem data) {
            holder.setText(R.id.item_lesson, data.getName());
            // Items with expireStatus 1 take the expired styling and badge whether or not their
            // name matches the selection.
            if (data.getExpireStatus() == 1) {
                holder.setTextColor(R.id.item_lesson, Color.parseColor("#C0C4CC"));
                holder.setBackgroundResource(R.id.item_lesson, R.drawable.shape_popup_expired);
                holder.setVisible(R.id.item_expired, true);
            } else {
                // Rows are recycled, so the expired badge has to be hidden explicitly for items
                // that are not expired.
                holder.setVisible(R.id.item_expired, false);
                if (data.getName().equals(selectedName)) {
                    holder.setTextColor(R.id.item_lesson, getContext().getResources().getColor(R.color.practice_theme_color));
                    holder.setBackgroundResource(R.id.item_lesson, R.drawable.shape_popup_selected);
                } else {
                    holder.setTextColor(R.id.item_lesson, Color.parseColor("#666666"));
                    holder.setBackgroundResource(R.id.item_lesson, R.drawable.shape_popup_un_selected);
                }
            }
        }


        public void updateSelectedName(String selectName) {
            selectedName = selectName;
            // A full refresh restyles every row, because the old and new highlighted positions are
            // not tracked.
            notifyDataSetChanged();
        }
    }

    public String selectedName;

    public List<CoursePackageItem> lessons;

    /**
     * Called with the newly chosen package; its Void return value is ignored, and it may be null.
     */
    public Function1<CoursePackageItem, Void> itemClickListener;

    public SelectedLessonListPopup(Context context, String selectedName, List<CoursePackageItem> lessons) {
        super(context);
        this.selectedName = selectedName;
        this.lessons = lessons;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_lesson_select;
    }

    @Override
    public int getMaxHeight() {
        // Both the maximum height and the fixed popup height are 354 dp.
        return DensityUtils.dp2px(getContext(), 354);
    }

    @Override
    public int getPopupHeight() {
        return DensityUtils.dp2px(getContext(), 354);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        RecyclerView rv = findViewById(R.id.selectPopupContainer);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        final LessonAdapter adapter = new LessonAdapter(selectedName, lessons);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                // Indexes the popup's own lessons list, which is the list the adapter was built
                // with, so positions line up.
                CoursePackageItem lessonItem = lessons.get(position);
                if (lessonItem.getExpireStatus() == 1) {
                    return;
                }

                // Clicking the highlighted package only closes the popup, without calling the
                // listener. The popup's selectedName field keeps its constructor value; only the
                // adapter's copy changes.
                if (lessonItem.getName().equals(selectedName)) {
                    dismiss();
                } else {
                    adapter.updateSelectedName(lessonItem.getName());
                    dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.invoke(lessonItem);
                    }
                }
            }
        });
        rv.setAdapter(adapter);
    }

    public void setOnItemClickListener(Function1<CoursePackageItem, Void> listener) {
        itemClickListener = listener;
    }
}
