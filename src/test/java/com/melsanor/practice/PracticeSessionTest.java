/*
 * Robolectric tests that walk a logged-in user through practice: open the practice page, tap a
 * tree row's action, build the question page from the intent that tap started, answer through
 * option lists, then hand in through the answer card and check the report. Views are measured and
 * laid out by hand before rows or pages are looked up, because a RecyclerView or ViewPager has no
 * holders or page views until it has a size. The main looper is advanced by set amounts of time so
 * that work delayed after a choice runs. The static helpers share the logged-in user, the latest
 * dialog and the queue of started activities.
 */
package com.melsanor.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsanor.practice.answer.QuestionAndAnalysisActivity;
import com.melsanor.practice.data.AnswerSubmitResult;
import com.melsanor.practice.data.local.PracticeDatabase;
import com.melsanor.practice.report.PracticeReportActivity;
import com.melsanor.testing.AppTest;
import com.melsanor.testing.Looping;
import com.melsanor.testing.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A point's questions, from the subject's tree. */
public class PracticeSessionTest extends AppTest {

    /** Logs in, opens the practice page and starts the first point of the first subject. */
    static QuestionAndAnalysisActivity startFirstPoint(String phone) throws Exception {
        MyPracticeActivity page = openPractice(phone);
        // Row 2 is the first section's first point; tapping its action starts the question page,
        // whose intent openQuestions then takes.
        treeAction(page, 2).performClick();
        // openQuestions takes the next intent started from this page, so nothing else may be
        // started between the tap and this call.
        return openQuestions(page).get();
    }

    /** Logs in and opens the practice page, its first subject's tree loaded. */
    static MyPracticeActivity openPractice(String phone) throws Exception {
        // The login comes first so the page built next loads this user's tree.
        StandIn.login(phone);
        return openPractice();
    }

    /**
     * Builds a practice page for whoever is logged in and waits until its tree has rows; the null
     * check comes first so the cast never meets a missing view.
     */
    static MyPracticeActivity openPractice() throws Exception {
        MyPracticeActivity page = Robolectric.buildActivity(MyPracticeActivity.class).setup().get();
        Looping.until(() -> page.findViewById(R.id.practice_lesson_tree) != null
                && ((RecyclerView) page.findViewById(R.id.practice_lesson_tree)).getAdapter().getItemCount() > 0);
        return page;
    }

    /** The practice button of a tree row (2, 3 and 4 are the first section's points). */
    static TextView treeAction(MyPracticeActivity page, int row) {
        RecyclerView tree = page.findViewById(R.id.practice_lesson_tree);
        // A RecyclerView makes holders only for rows inside its laid-out area, so it is measured
        // unbounded and laid out 1000 by 3000; a row outside that area would give a null holder
        // and throw here.
        tree.measure(0, 0);
        tree.layout(0, 0, 1000, 3000);
        return tree.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tree_action);
    }

    /** The question page that a page started last, its questions loaded. */
    static ActivityController<QuestionAndAnalysisActivity> openQuestions(android.app.Activity from) throws InterruptedException {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started page
        // can be taken only once.
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, so its views exist before
        // the wait below.
        ActivityController<QuestionAndAnalysisActivity> questions = Robolectric.buildActivity(QuestionAndAnalysisActivity.class, started).setup();
        // The pager gets its adapter only once the questions are in, so this wait marks the page
        // ready.
        Looping.until(() -> ((ViewPager) questions.get().findViewById(R.id.questionViewPager)).getAdapter() != null);
        return questions;
    }

    /**
     * Gives the option list of the pager's current page; calling it again after the pager has
     * moved gives the new page's list.
     */
    static RecyclerView options(QuestionAndAnalysisActivity questions) {
        ViewPager pager = questions.findViewById(R.id.questionViewPager);
        // The pager is measured at exactly 1000 by 2000 so its pages get real sizes and views
        // before the current page's fragment is reached.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 2000);
        View current = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        RecyclerView list = current.findViewById(R.id.rv_options);
        // The option list is laid out too, so the holder for each option row exists for a click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void aSingleChoiceMovesOnByItselfAndAMultipleOneByNext() throws Exception {
        QuestionAndAnalysisActivity questions = startFirstPoint("13900002222");
        ViewPager pager = questions.findViewById(R.id.questionViewPager);
        // A new point opens on its first question.
        assertEquals(0, pager.getCurrentItem());
        // the head: back and the answer sheet show at their own size, in a row above the questions
        int[] pagerAt = new int[2];
        pager.getLocationInWindow(pagerAt);
        // Back and the answer sheet each need a drawable and must be narrower than a quarter of
        // the pager, for example under 250 at a pager width of 1000, and end above the pager's
        // top.
        for (int id : new int[]{R.id.iv_back, R.id.iv_answer_sheet}) {
            android.widget.ImageView control = questions.findViewById(id);
            int[] at = new int[2];
            control.getLocationInWindow(at);
            assertTrue(control.getDrawable() != null && control.getWidth() > 0 && control.getWidth() < pager.getWidth() / 4);
            assertTrue(at[1] + control.getHeight() <= pagerAt[1]);
        }
        View single = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        assertEquals(View.GONE, single.findViewById(R.id.ll_next).getVisibility()); // it moves on by itself
        options(questions).findViewHolderForAdapterPosition(0).itemView.performClick(); // A, the right one
        // 400 ms is more than the 300 ms delay before a single choice moves on, so the pager is on
        // the second page afterwards.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());

        // The pager is now on page 1, so this is the multiple-choice page's option list.
        RecyclerView multiple = options(questions); // A, C and D: it waits for 'next'
        for (int option : new int[]{0, 2, 3}) {
            multiple.findViewHolderForAdapterPosition(option).itemView.performClick();
        }
        // The same 400 ms passes with no move, since three choices alone do not move this page on.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());
        View page = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_next).getVisibility());
        // The click moves the pager at once; the assert follows with no idling.
        page.findViewById(R.id.tv_next).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void aScreenClosedRightAfterASingleChoiceIsNotMovedOnLater() throws Exception {
        MyPracticeActivity page = openPractice("13900002222");
        treeAction(page, 2).performClick();
        ActivityController<QuestionAndAnalysisActivity> questions = openQuestions(page);
        options(questions.get()).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Destroying the page within the delay leaves the delayed move still queued.
        questions.pause().stop().destroy(); // within the 300 ms before it would move on
        // Running past the delay lets that queued move run against the destroyed page; the test
        // passes only if nothing throws and the page stays destroyed.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(questions.get().isDestroyed());
    }

    @Test
    public void submittingWithUnansweredQuestionsAsksThenTheStandInGradesAndTheReportOpens() throws Exception {
        QuestionAndAnalysisActivity questions = startFirstPoint("13900002222");
        options(questions).findViewHolderForAdapterPosition(0).itemView.performClick(); // A, the right one
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The answer card opens as a dialog; its decor view holds the submit button.
        questions.findViewById(R.id.iv_answer_sheet).performClick();
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        card.findViewById(R.id.answer_submit).performClick();
        // With answers missing, submitting opens a confirmation dialog, which is now the latest
        // one.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // one of five answered: the material question counts its two sub-questions
        assertTrue(((TextView) confirm.findViewById(com.melsanor.commonlib.R.id.dialog_content)).getText().toString().contains("4道题未做答"));
        confirm.findViewById(com.melsanor.commonlib.R.id.dialog_right).performClick();
        // peek waits without taking the intent, so the next line can still take it.
        Looping.until(() -> Shadows.shadowOf(questions).peekNextStartedActivity() != null);
        Intent report = Shadows.shadowOf(questions).getNextStartedActivity();
        assertEquals(PracticeReportActivity.class.getName(), report.getComponent().getClassName());
        AnswerSubmitResult result = report.getParcelableExtra("answer_result");
        assertEquals(1, (int) result.getType()); // three questions left to answer: continue

        // The report is built from the very intent the question page started, with its graded
        // result.
        PracticeReportActivity reportPage = Robolectric.buildActivity(PracticeReportActivity.class, report).setup().get();
        RecyclerView points = reportPage.findViewById(R.id.report_knowledge_point_recycler);
        assertEquals(5, points.getAdapter().getItemCount()); // the point's chapter, section and its three points
        reportPage.findViewById(R.id.report_parse_wrong).performClick();
        // The wrong-answers button starts a question page of its own, taken and built next.
        Intent analysis = Shadows.shadowOf(reportPage).getNextStartedActivity();
        assertEquals(QuestionAndAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        QuestionAndAnalysisActivity wrongOnes = Robolectric.buildActivity(QuestionAndAnalysisActivity.class, analysis).setup().get();
        Looping.until(() -> ((ViewPager) wrongOnes.findViewById(R.id.questionViewPager)).getAdapter() != null);
        // the right one is left out: the three others remain
        assertEquals(3, ((ViewPager) wrongOnes.findViewById(R.id.questionViewPager)).getAdapter().getCount());
        // leaving the analysis closes it without asking
        wrongOnes.onBackPressed();
        assertTrue(wrongOnes.isFinishing());
        // The latest dialog is still the earlier confirmation, so going back opened no new one.
        assertEquals(confirm, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theNextUserToLogInPracticesInItsOwnDatabase() throws Exception {
        openPractice("13900017777");
        // The name of the database opened for the first user is kept to compare with the second.
        String first = PracticeDatabase.get().getOpenHelper().getDatabaseName();
        // Logging out before the next login makes the practice page reopen the database for the
        // new user.
        StandIn.logout();
        openPractice("13900018888");
        assertNotEquals(first, PracticeDatabase.get().getOpenHelper().getDatabaseName());
    }

    @Test
    public void theTimeRunsTheCardJumpsToTheMaterialAndTheReportCountsItsSubQuestions() throws Exception {
        QuestionAndAnalysisActivity questions = startFirstPoint("13900012222");
        android.widget.Chronometer time = questions.findViewById(R.id.tv_answer_time);
        // A Chronometer updates its text only while its window is visible, so the change is
        // dispatched by hand before two seconds pass.
        questions.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE); // Robolectric doesn't
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("00:02", time.getText().toString());

        questions.findViewById(R.id.iv_answer_sheet).performClick();
        RecyclerView card = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.recycler_answer);
        card.measure(0, 0);
        card.layout(0, 0, 1000, 2000);
        // Five cells for four pages: three plain questions and the material's two sub-questions,
        // so cell 3 is the material's first sub-question on page 3.
        assertEquals(5, card.getAdapter().getItemCount()); // the material's two sub-questions count apart
        card.findViewHolderForAdapterPosition(3).itemView.performClick();
        ViewPager pager = questions.findViewById(R.id.questionViewPager);
        assertEquals(3, pager.getCurrentItem());
        options(questions); // lays the page out
        View material = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
        ViewPager subQuestions = material.findViewById(R.id.vp_sub_question);
        assertEquals(2, subQuestions.getAdapter().getCount());
        // The sub-question pager inside the material is sized the same way so its first page has a
        // view and an option list.
        subQuestions.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        subQuestions.layout(0, 0, 1000, 2000);
        RecyclerView subOptions = ((androidx.fragment.app.Fragment) subQuestions.getAdapter().instantiateItem(subQuestions, 0))
                .getView().findViewById(R.id.rv_options);
        subOptions.measure(0, 0);
        subOptions.layout(0, 0, 1000, 2000);
        subOptions.findViewHolderForAdapterPosition(0).itemView.performClick(); // A, the right one
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        // A right single choice in a sub-question moves the inner pager on after the same delay,
        // while the outer pager stays on page 3.
        assertEquals(1, subQuestions.getCurrentItem()); // on to the next sub-question

        questions.findViewById(R.id.iv_answer_sheet).performClick();
        // Submitting with answers missing again asks first; the next line confirms.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.answer_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.melsanor.commonlib.R.id.dialog_right).performClick();
        Looping.until(() -> Shadows.shadowOf(questions).peekNextStartedActivity() != null);
        PracticeReportActivity report = Robolectric.buildActivity(PracticeReportActivity.class,
                Shadows.shadowOf(questions).getNextStartedActivity()).setup().get();
        // one right of five: the rate, the count and a cell for each question and sub-question
        assertEquals(20f, ((com.melsanor.practice.report.CorrectRateView) report.findViewById(R.id.report_correct_rate)).rate, 0.01f);
        assertEquals("1/5", ((com.melsanor.practice.report.AnswerStatisticsView) report.findViewById(R.id.report_answer_statistics)).countView.getText().toString());
        assertEquals(5, ((com.melsanor.practice.report.ReportDetailView) report.findViewById(R.id.report_detail_view)).detailRecycler.getAdapter().getItemCount());
        // Both views must show once scrolled to; the statistics sit under the rate's circle.
        assertTrue(reachable(report.findViewById(R.id.report_answer_statistics))); // under the rate's circle
        assertTrue(reachable(report.findViewById(R.id.report_parse_all)));
        report.findViewById(R.id.report_parse_all).performClick(); // '全部解析': every question, with its analysis
        // The report started the question page for its full analysis; openQuestions takes that
        // intent from the report.
        ActivityController<QuestionAndAnalysisActivity> all = openQuestions(report);
        // Four pages, not five: the material is one page holding both its sub-questions.
        assertEquals(4, ((ViewPager) all.get().findViewById(R.id.questionViewPager)).getAdapter().getCount());
        assertTrue(all.get().questionOption.isShowAnalysis());
    }

    /** Whether a view shows in its window once the page is scrolled to it. */
    static boolean reachable(View view) {
        // With immediate set, any scrolling parent is asked to bring the view's whole rectangle
        // into view without animation.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Runs what the scroll posted before the view's visibility is read.
        ShadowLooper.idleMainLooper();
        // getGlobalVisibleRect is false when no part of the view shows in its window.
        return view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** Opens the answer card and taps one of its cells (a material's sub-questions have cells of their own). */
    static void jumpByCard(android.app.Activity questions, int cell) {
        // Each call opens a fresh card dialog, so the latest dialog is the one just opened.
        questions.findViewById(R.id.iv_answer_sheet).performClick();
        RecyclerView card = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.recycler_answer);
        card.measure(0, 0);
        card.layout(0, 0, 1000, 2000);
        // Tapping a cell moves to its question; for a sub-question's cell it also moves the
        // material's inner pager.
        card.findViewHolderForAdapterPosition(cell).itemView.performClick();
    }

    @Test
    public void aSubjectiveSubQuestionAnswersInItsMaterialAndTheMaterialOpensAgain() throws Exception {
        QuestionAndAnalysisActivity questions = startFirstPoint("13900014444");
        // Cell 4 is the material's second sub-question, so the outer pager goes to page 3 and the
        // inner one to page 1.
        jumpByCard(questions, 4); // the material's second sub-question, a subjective one
        ViewPager pager = questions.findViewById(R.id.questionViewPager);
        options(questions); // lays the page out
        ViewPager subQuestions = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 3))
                .getView().findViewById(R.id.vp_sub_question);
        assertEquals(1, subQuestions.getCurrentItem());
        View subjective = ((androidx.fragment.app.Fragment) subQuestions.getAdapter().instantiateItem(subQuestions, 1)).getView();
        // in the material's short panel, the sub-question's stem shows above its input
        View stem = subjective.findViewById(R.id.topStemView);
        View input = subjective.findViewById(R.id.dragView);
        // The input's top is taken through its parent's top and must be at or below the stem's
        // bottom, with the stem given a height.
        assertTrue(stem.getHeight() > 0 && ((View) input.getParent()).getTop() + input.getTop() >= stem.getBottom());
        subjective.findViewById(R.id.tv_answer).performClick();
        ((android.widget.EditText) subjective.findViewById(R.id.et_input)).setText("按岗位测算");
        // Saving stores the typed text in the sub-question's answer before the page is left.
        subjective.findViewById(R.id.tv_save).performClick();

        jumpByCard(questions, 0); // leaving saves the answer; the material's page goes
        // Question 2 is still at index 1, so leaving the material did not reorder or drop
        // questions.
        assertEquals(2, questions.questionItems.get(1).getQuestionId()); // the second question stays
        // The answer is kept on the material's second entry in the activity's question list, not
        // only in the destroyed page's views.
        assertEquals("按岗位测算", questions.questionItems.get(3).getMaterialList().get(1).getSelectedAnswer());
        // Lays the pager out again so jumping back can rebuild the material's page.
        options(questions);
        jumpByCard(questions, 4); // and back to it
        // Back on the material page with the inner pager again on the subjective sub-question.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(1, subQuestions.getCurrentItem());
    }

    @Test
    public void theQuestionPageRebuiltByTheSystemShowsTheMaterialAndItsSubQuestionsAgain() throws Exception {
        MyPracticeActivity practice = openPractice("13900014444");
        treeAction(practice, 2).performClick();
        ActivityController<QuestionAndAnalysisActivity> questions = openQuestions(practice);
        jumpByCard(questions.get(), 4); // the material, its subjective sub-question open, the choice before it kept
        options(questions.get());
        // After recreate, questions.get() is the new activity, so every lookup below goes through
        // it.
        questions.recreate(); // as after a change of the system's settings, or the process let go in the background
        ViewPager pager = questions.get().findViewById(R.id.questionViewPager);
        // Waits for the rebuilt page to load its questions again before the card is used.
        Looping.until(() -> pager.getAdapter() != null);
        jumpByCard(questions.get(), 4);
        options(questions.get());
        ViewPager subQuestions = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 3))
                .getView().findViewById(R.id.vp_sub_question);
        View subjective = ((androidx.fragment.app.Fragment) subQuestions.getAdapter().instantiateItem(subQuestions, 1)).getView();
        // The rebuilt subjective sub-question offers its answer button again.
        assertEquals(View.VISIBLE, subjective.findViewById(R.id.tv_answer).getVisibility());
    }

    /** Answers the first point right, the material's choice too, and gives its short answer's page, left empty. */
    static View answerAllButTheShortAnswer(QuestionAndAnalysisActivity questions) {
        ViewPager pager = questions.findViewById(R.id.questionViewPager);
        // Page 0's option A, then the delay moves on to page 1.
        options(questions).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        RecyclerView multiple = options(questions);
        // Options A, C and D of page 1, which waits for its next button.
        for (int option : new int[]{0, 2, 3}) {
            multiple.findViewHolderForAdapterPosition(option).itemView.performClick();
        }
        ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.tv_next).performClick();
        options(questions).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Page 3 is the material; laying it out gives its inner pager a view.
        options(questions); // the material: its choice, then its short answer
        ViewPager subQuestions = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 3))
                .getView().findViewById(R.id.vp_sub_question);
        RecyclerView subOptions = ((androidx.fragment.app.Fragment) subQuestions.getAdapter().instantiateItem(subQuestions, 0))
                .getView().findViewById(R.id.rv_options);
        subOptions.measure(0, 0);
        subOptions.layout(0, 0, 1000, 2000);
        // The material's choice sub-question gets option A; the delay then moves the inner pager
        // to the short answer.
        subOptions.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The short answer's page is returned without text, so each caller decides whether to fill
        // it.
        return ((androidx.fragment.app.Fragment) subQuestions.getAdapter().instantiateItem(subQuestions, 1)).getView();
    }

    @Test
    public void aPointAnsweredWholeIsHandedInDoneItsMaterialByItsSubQuestions() throws Exception {
        QuestionAndAnalysisActivity questions = startFirstPoint("13900015555");
        View subjective = answerAllButTheShortAnswer(questions);
        subjective.findViewById(R.id.tv_answer).performClick();
        ((android.widget.EditText) subjective.findViewById(R.id.et_input)).setText("内部调配与外部招聘结合");
        subjective.findViewById(R.id.tv_save).performClick();

        // With every question and sub-question answered, submit hands in with no confirmation
        // dialog.
        questions.findViewById(R.id.iv_answer_sheet).performClick(); // none left: handed in at once
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.answer_submit).performClick();
        Looping.until(() -> Shadows.shadowOf(questions).peekNextStartedActivity() != null);
        AnswerSubmitResult result = Shadows.shadowOf(questions).getNextStartedActivity().getParcelableExtra("answer_result");
        assertEquals(2, (int) result.getType()); // done: '重新练习'
    }

    @Test
    public void aPointWhoseMaterialIsHalfAnsweredIsHandedInToContinueAndTheListSaysSo() throws Exception {
        QuestionAndAnalysisActivity questions = startFirstPoint("13900016666");
        answerAllButTheShortAnswer(questions);
        questions.findViewById(R.id.iv_answer_sheet).performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.answer_submit).performClick();
        // The short answer is still empty, so submitting asks first and this confirms.
        ShadowDialog.getLatestDialog().findViewById(com.melsanor.commonlib.R.id.dialog_right).performClick(); // one left
        Looping.until(() -> Shadows.shadowOf(questions).peekNextStartedActivity() != null);
        AnswerSubmitResult result = Shadows.shadowOf(questions).getNextStartedActivity().getParcelableExtra("answer_result");
        assertEquals(1, (int) result.getType()); // '继续练习'
        // Reopens the practice page for the same logged-in user, with no new login, to read the
        // point's row.
        MyPracticeActivity list = openPractice();
        assertNotEquals("重新练习", treeAction(list, 2).getText().toString()); // three of four answered
        // Four counted items here, three answered, giving the row's count of 3/4.
        assertEquals("3/4", ((TextView) ((RecyclerView) list.findViewById(R.id.practice_lesson_tree))
                .findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tree_count)).getText().toString());
    }

    @Test
    public void aSubjectiveQuestionTakesTextAndItsButtonHandsItIn() throws Exception {
        MyPracticeActivity practice = openPractice("13900013333");
        // Row 4's point holds a single subjective question, so the first page is that question.
        treeAction(practice, 4).performClick(); // the point of one subjective question
        QuestionAndAnalysisActivity questions = openQuestions(practice).get();
        ViewPager pager = questions.findViewById(R.id.questionViewPager);
        // Only the pager is laid out, since a subjective page has no option list to reach.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 2000);
        View page = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        page.findViewById(R.id.tv_answer).performClick();
        ((android.widget.EditText) page.findViewById(R.id.et_input)).setText("战略规划与人员规划");
        page.findViewById(R.id.tv_save).performClick();
        // With the only question answered, the answer sheet hands in directly and shows a toast
        // instead of a card.
        questions.findViewById(R.id.iv_answer_sheet).performClick();
        Looping.until(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals("提交成功", ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()
                .findViewById(com.melsanor.commonlib.R.id.toast_text)).getText().toString());
        // After the hand-in the analysis shows on the same page.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_analysis).getVisibility());

        questions.findViewById(R.id.iv_back).performClick(); // leaving tells the practice page
        RecyclerView tree = practice.findViewById(R.id.practice_lesson_tree);
        // The row's count reaches 1/1 only after leaving, so the wait polls until the practice
        // page has updated.
        Looping.until(() -> treeAction(practice, 4) != null && ((TextView) tree.findViewHolderForAdapterPosition(4)
                .itemView.findViewById(R.id.tree_count)).getText().toString().equals("1/1"));
    }
}
