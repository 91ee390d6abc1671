package com.melsanor.practice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.practice.examination.PracticeExaminationActivity;
import com.melsanor.practice.examination.SimulateExamActivity;
import com.melsanor.testing.AppTest;
import com.melsanor.testing.Looping;
import com.melsanor.testing.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Mock exams, from a subject's page. */
public class MockExamTest extends AppTest {

    @Test
    public void theSubjectsPapersAreListedAndOneOpensItsExam() throws Exception {
        StandIn.login("13900001111");
        MyPracticeActivity page = Robolectric.buildActivity(MyPracticeActivity.class).setup().get();
        Looping.until(() -> page.findViewById(R.id.practice_examination) != null);
        page.findViewById(R.id.practice_examination).performClick();
        Intent started = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(PracticeExaminationActivity.class.getName(), started.getComponent().getClassName());

        PracticeExaminationActivity papers = Robolectric.buildActivity(PracticeExaminationActivity.class, started).setup().get();
        RecyclerView list = papers.findViewById(R.id.examination_recycler);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the page pulls itself to refresh
        Looping.until(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("2026年模拟卷（一）", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.paper_name)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SimulateExamActivity.class.getName(), Shadows.shadowOf(papers).getNextStartedActivity().getComponent().getClassName());
    }
}
