package com.melsanor.practice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.practice.examination.ExaminationReportActivity;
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

    @Test
    public void whenTheTimeRunsOutThePaperIsHandedInAndItsReportOpens() throws Exception {
        StandIn.login("13900005555");
        PracticeExaminationActivity papers = Robolectric.buildActivity(PracticeExaminationActivity.class,
                new Intent().putExtra("ARGS_0", 101L).putExtra("ARGS_1", "HR3")).setup().get();
        RecyclerView list = papers.findViewById(R.id.examination_recycler);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Looping.until(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // the one-minute paper
        SimulateExamActivity exam = Robolectric.buildActivity(SimulateExamActivity.class,
                Shadows.shadowOf(papers).getNextStartedActivity()).setup().get();
        Looping.until(() -> ((androidx.viewpager.widget.ViewPager) exam.findViewById(R.id.questionViewPager)).getAdapter() != null);

        // the window shows (Robolectric doesn't tell the views), so the countdown ticks
        exam.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        android.app.Dialog timeUp = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("作答时间结束，请交卷~", ((TextView) timeUp.findViewById(com.melsanor.commonlib.R.id.dialog_content)).getText().toString());
        timeUp.findViewById(com.melsanor.commonlib.R.id.dialog_right).performClick();
        Looping.until(() -> Shadows.shadowOf(exam).peekNextStartedActivity() != null);
        Intent report = Shadows.shadowOf(exam).getNextStartedActivity();
        assertEquals(ExaminationReportActivity.class.getName(), report.getComponent().getClassName());
    }
}
