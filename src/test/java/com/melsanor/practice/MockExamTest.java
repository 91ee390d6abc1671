/*
 * Robolectric tests for mock exams. The tests cover the paper list reached from a subject's page,
 * a paper handed in when its time runs out, and an unfinished paper that resumes where it was
 * left. openPapers builds the paper list directly with subject extras, lets the list's own refresh
 * run, waits for its two papers and lays the list out. firstOptions sizes the question pager and
 * digs the first question's option list out of that page's fragment. Each test picks a paper row,
 * builds SimulateExamActivity from the intent the row click started, and then checks the dialogs,
 * the report activity, or the row's status text once the exam activity is destroyed.
 */
package com.melsanor.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        // This test alone reaches the paper list through the subject page's button rather than
        // through openPapers.
        StandIn.login("13900001111");
        MyPracticeActivity page = Robolectric.buildActivity(MyPracticeActivity.class).setup().get();
        Looping.until(() -> page.findViewById(R.id.practice_examination) != null);
        page.findViewById(R.id.practice_examination).performClick();
        Intent started = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(PracticeExaminationActivity.class.getName(), started.getComponent().getClassName());

        PracticeExaminationActivity papers = Robolectric.buildActivity(PracticeExaminationActivity.class, started).setup().get();
        RecyclerView list = papers.findViewById(R.id.examination_recycler);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the page pulls itself to refresh
        // The list is read only once it holds both papers.
        Looping.until(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Row 0 is expected to be this named paper, in the list's order.
        assertEquals("2026年模拟卷（一）", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.paper_name)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a paper row starts the exam activity.
        assertEquals(SimulateExamActivity.class.getName(), Shadows.shadowOf(papers).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void whenTheTimeRunsOutThePaperIsHandedInAndItsReportOpens() throws Exception {
        StandIn.login("13900005555");
        PracticeExaminationActivity papers = openPapers();
        RecyclerView list = papers.findViewById(R.id.examination_recycler);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // the one-minute paper
        // The controller is kept, not just the activity, so the exam can be destroyed later to
        // make the list count the paper.
        org.robolectric.android.controller.ActivityController<SimulateExamActivity> examPage = Robolectric.buildActivity(
                SimulateExamActivity.class, Shadows.shadowOf(papers).getNextStartedActivity()).setup();
        SimulateExamActivity exam = examPage.get();
        // The questions load after setup, so the test waits for the pager's adapter before
        // touching any page.
        Looping.until(() -> ((androidx.viewpager.widget.ViewPager) exam.findViewById(R.id.questionViewPager)).getAdapter() != null);

        RecyclerView options = firstOptions(exam);
        options.findViewHolderForAdapterPosition(0).itemView.performClick(); // A, the right one
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        PracticeSessionTest.jumpByCard(exam, 3); // the short answer is written, but not scored
        androidx.viewpager.widget.ViewPager pager = exam.findViewById(R.id.questionViewPager);
        // instantiateItem returns the adapter's fragment for page 3, and that fragment's view
        // holds the short-answer controls.
        View shortAnswer = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
        // tv_answer opens the text input, and tv_save stores what was typed.
        shortAnswer.findViewById(R.id.tv_answer).performClick();
        ((android.widget.EditText) shortAnswer.findViewById(R.id.et_input)).setText("战略规划与人员规划");
        shortAnswer.findViewById(R.id.tv_save).performClick();

        // the window shows (Robolectric doesn't tell the views), so the countdown ticks
        exam.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // Sixty-one seconds is one more than the paper's minute, so the countdown passes zero and
        // the time-up dialog appears.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        android.app.Dialog timeUp = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("作答时间结束，请交卷~", ((TextView) timeUp.findViewById(com.melsanor.commonlib.R.id.dialog_content)).getText().toString());
        // The time-up dialog's right button hands the paper in, which starts the report activity.
        timeUp.findViewById(com.melsanor.commonlib.R.id.dialog_right).performClick();
        Looping.until(() -> Shadows.shadowOf(exam).peekNextStartedActivity() != null);
        Intent report = Shadows.shadowOf(exam).getNextStartedActivity();
        assertEquals(ExaminationReportActivity.class.getName(), report.getComponent().getClassName());
        ExaminationReportActivity reportPage = Robolectric.buildActivity(ExaminationReportActivity.class, report).setup().get();
        // Both the statistics view and the tips view have to be reachable on the report.
        assertTrue(PracticeSessionTest.reachable(reportPage.findViewById(R.id.report_answer_statistics)));
        assertTrue(PracticeSessionTest.reachable(reportPage.findViewById(R.id.report_tips)));
        // one of four right: the grade the stand-in gave, the full marks, the count and a cell a question;
        // the rate leaves the short answer out
        assertEquals("25", ((TextView) reportPage.findViewById(R.id.report_grade_text)).getText().toString());
        assertEquals("总分100分", ((TextView) reportPage.findViewById(R.id.report_total_grade)).getText().toString());
        // "1/4": one of the four questions was answered right.
        assertEquals("1/4", ((com.melsanor.practice.report.AnswerStatisticsView) reportPage.findViewById(R.id.report_answer_statistics)).countView.getText().toString());
        // 100 / 3 is about 33.33: one right out of the three scored questions, since the short
        // answer is left out, checked to within 0.01.
        assertEquals(100f / 3, ((com.melsanor.practice.report.CorrectRateView) reportPage.findViewById(R.id.report_correct_rate)).rate, 0.01f);
        // One detail cell for each of the four questions, the short answer included.
        assertEquals(4, ((com.melsanor.practice.report.ReportDetailView) reportPage.findViewById(R.id.report_detail_view)).detailRecycler.getAdapter().getItemCount());

        examPage.pause().stop().destroy(); // the exam closes: the list counts the paper done
        // The status of row 1 changes after the list rebinds, so the test polls paperStatus until
        // the row shows one completed run.
        Looping.until(() -> "完成1次刷题".equals(paperStatus(list, 1)));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        SimulateExamActivity again = Robolectric.buildActivity(SimulateExamActivity.class,
                Shadows.shadowOf(papers).getNextStartedActivity()).setup().get();
        assertFalse(again.paperOption.isContinue()); // afresh
    }

    /**
     * Lays the list out again on every call, so that inside a poll the holder reflects the latest
     * binding of that row.
     */
    private static String paperStatus(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.paper_status)).getText().toString();
    }

    /** The first subject's paper list, its two papers loaded and laid out. */
    private static PracticeExaminationActivity openPapers() throws InterruptedException {
        // The extras give the subject's id and code as ARGS_0 and ARGS_1, in place of what the
        // subject page would pass.
        PracticeExaminationActivity papers = Robolectric.buildActivity(PracticeExaminationActivity.class,
                new Intent().putExtra("ARGS_0", 101L).putExtra("ARGS_1", "HR3")).setup().get();
        RecyclerView list = papers.findViewById(R.id.examination_recycler);
        // Three seconds of main-looper time let the page's self-triggered refresh complete.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the page pulls itself to refresh
        Looping.until(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return papers;
    }

    /** The first question's options, laid out. */
    private static RecyclerView firstOptions(SimulateExamActivity exam) {
        androidx.viewpager.widget.ViewPager pager = exam.findViewById(R.id.questionViewPager);
        // EXACTLY specs fix the pager at 1000 by 2000, unlike the lists' measure(0, 0), so it has
        // a real size before its page fragment is read.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 2000);
        // Page 0's fragment view holds rv_options, which is itself laid out next so that its
        // holders can be clicked.
        RecyclerView options = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.rv_options);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        return options;
    }

    @Test
    public void anUnfinishedPaperContinuesWhereItWasLeft() throws Exception {
        StandIn.login("13900004444");
        PracticeExaminationActivity papers = openPapers();
        RecyclerView list = papers.findViewById(R.id.examination_recycler);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.android.controller.ActivityController<SimulateExamActivity> first = Robolectric.buildActivity(SimulateExamActivity.class,
                Shadows.shadowOf(papers).getNextStartedActivity()).setup();
        androidx.viewpager.widget.ViewPager pager = first.get().findViewById(R.id.questionViewPager);
        Looping.until(() -> pager.getAdapter() != null);
        // Answering the first question moves the pager to page 1, which the next line checks.
        firstOptions(first.get()).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());
        first.get().findViewById(R.id.iv_back).performClick();
        android.app.Dialog leave = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Leaving a mock exam asks whether to save it; the right button saves before leaving.
        assertEquals("是否保存本次模考并退出？", ((TextView) leave.findViewById(com.melsanor.commonlib.R.id.dialog_content)).getText().toString());
        leave.findViewById(com.melsanor.commonlib.R.id.dialog_right).performClick();
        // Destroying the exam by hand lets the list refresh the row to its unfinished status.
        first.pause().stop().destroy();
        Looping.until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return "未完成".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.paper_status)).getText().toString());
        });
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        SimulateExamActivity again = Robolectric.buildActivity(SimulateExamActivity.class,
                Shadows.shadowOf(papers).getNextStartedActivity()).setup().get();
        androidx.viewpager.widget.ViewPager pagerAgain = again.findViewById(R.id.questionViewPager);
        Looping.until(() -> pagerAgain.getAdapter() != null);
        assertTrue(again.paperOption.isContinue()); // its questions and answers from the Room rows
        assertEquals(1, pagerAgain.getCurrentItem()); // where the user left
    }
}
