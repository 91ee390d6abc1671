/*
 * Shows the lessons handed in through the starting intent in a vertical RecyclerView, with no
 * network request of its own.
 */
package com.melsanor.study;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.data.study.AllLesson;

import java.util.List;

import unnamed.OverdueLessonAdapter;

public class OverdueLessonActivity extends BaseHeadActivity {
    public List<AllLesson> lessons;

    @Override
    public int getLayoutId() {
        return R.layout.activity_overdue_list;
    }

    @Override
    public String getHeadTitle() {
        return "过期课程";
    }

    @Override
    public void onContentCreated(View container) {
        super.onContentCreated(container);

        // The list is read from the parcelable array extra under overdue_lessons. If that extra is
        // absent the value is null and is passed to the adapter unchanged.
        lessons = getIntent().getParcelableArrayListExtra("overdue_lessons");
        RecyclerView recyclerView = container.findViewById(R.id.overdue_lesson_recycler);
        OverdueLessonAdapter adapter = new OverdueLessonAdapter(this, lessons);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
