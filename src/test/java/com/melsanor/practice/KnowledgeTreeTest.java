/*
 * Robolectric tests that drive the knowledge tree on the practice page. A tree row's action button
 * opens a question session, the session is left or handed in, and then the row's button label and
 * the dialog shown on the next click are checked. The helpers read the latest dialog's text, click
 * one of its buttons, read the question pager's page, and pick an option before advancing the main
 * looper. Each test uses rows 2 and 3 with its own login, and its second half depends on what the
 * first half saved: answers kept on leaving, or a point marked finished.
 */
package com.melsanor.practice;

import static com.melsanor.practice.PracticeSessionTest.openPractice;
import static com.melsanor.practice.PracticeSessionTest.openQuestions;
import static com.melsanor.practice.PracticeSessionTest.options;
import static com.melsanor.practice.PracticeSessionTest.treeAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melsanor.practice.answer.QuestionAndAnalysisActivity;
import com.melsanor.practice.report.PracticeReportActivity;
import com.melsanor.testing.AppTest;
import com.melsanor.testing.Looping;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The subject tree's practice buttons: start, continue, finished and another point unfinished. */
public class KnowledgeTreeTest extends AppTest {

    /**
     * Reads the content text of whichever dialog was shown last; ShadowDialog.getLatestDialog
     * returns null if none was shown, so this throws in that case.
     */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(com.melsanor.commonlib.R.id.dialog_content)).getText().toString();
    }

    private static void dialogButton(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /**
     * The pager's current item is a 0-based question index, so 1 means the second question is on
     * screen.
     */
    private static int page(ActivityController<QuestionAndAnalysisActivity> questions) {
        return ((ViewPager) questions.get().findViewById(R.id.questionViewPager)).getCurrentItem();
    }

    /**
     * Clicks the option row at that adapter position; the holder exists only if the options list
     * has been laid out.
     */
    private static void answer(ActivityController<QuestionAndAnalysisActivity> questions, int option) {
        options(questions.get()).findViewHolderForAdapterPosition(option).itemView.performClick();
        // Advances the main looper clock by 400 ms so delayed work posted by the click runs, such
        // as the move to the next question that the callers assert.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    @Test
    public void leavingAPointKeepsItsPlaceWhereTheTreeContinuesIt() throws Exception {
        MyPracticeActivity practice = openPractice("13900008888");
        // Before anything is answered, row 2 offers the start label.
        assertEquals("开始练习", treeAction(practice, 2).getText().toString());
        treeAction(practice, 2).performClick();
        ActivityController<QuestionAndAnalysisActivity> first = openQuestions(practice);
        // One answer on the first question moves the pager from page 0 to page 1.
        answer(first, 0);
        assertEquals(1, page(first));
        // Leaving an unfinished session asks first; the dialog text says the answer records are
        // saved, and the right button confirms leaving.
        first.get().findViewById(R.id.iv_back).performClick();
        assertTrue(dialogText().contains("退出后未完成的练习会保存答题记录"));
        dialogButton(com.melsanor.commonlib.R.id.dialog_right);
        assertTrue(first.get().isFinishing());
        // Finishing does not run the remaining lifecycle under Robolectric, so the controller is
        // driven through pause, stop and destroy by hand.
        first.pause().stop().destroy();
        // The label changes only after the tree refreshes, so the test polls until row 2 reads the
        // continue label.
        Looping.until(() -> "继续练习".equals(treeAction(practice, 2).getText().toString()));

        treeAction(practice, 2).performClick();
        ActivityController<QuestionAndAnalysisActivity> again = openQuestions(practice);
        assertEquals(1, page(again)); // where the user left
        again.pause().stop().destroy();

        // another point while this one is unfinished: asks, and '继续练习' resumes the unfinished one
        treeAction(practice, 3).performClick();
        // Row 3 does not start while row 2 is unfinished; a dialog asks first, and its right
        // button resumes the unfinished session.
        assertTrue(dialogText().startsWith("您还有未完成的练习"));
        dialogButton(com.melsanor.commonlib.R.id.dialog_right);
        ActivityController<QuestionAndAnalysisActivity> resumed = openQuestions(practice);
        // Id 1111, not the 1112 that row 3 gives in the other test, shows that the resumed session
        // is row 2's point.
        assertEquals(1111, resumed.get().questionOption.getId());
        assertEquals(1, page(resumed));
    }

    @Test
    public void aPointAnsweredAndHandedInIsFinishedAndAsksBeforeStartingAgain() throws Exception {
        MyPracticeActivity practice = openPractice("13900009999");
        assertEquals(View.GONE, practice.findViewById(R.id.ll_practice_rate).getVisibility()); // nothing answered yet
        treeAction(practice, 3).performClick(); // a single choice and a true/false
        ActivityController<QuestionAndAnalysisActivity> questions = openQuestions(practice);
        // Two answers with option 0 cover both of row 3's questions, so the answer sheet has
        // nothing left unanswered.
        answer(questions, 0);
        answer(questions, 0);
        questions.get().findViewById(R.id.iv_answer_sheet).performClick();
        dialogButton(R.id.answer_submit); // nothing unanswered: handed in at once
        // Peek leaves the started intent in place; getNextStartedActivity then takes it to build
        // the report.
        Looping.until(() -> Shadows.shadowOf(questions.get()).peekNextStartedActivity() != null);
        PracticeReportActivity report = Robolectric.buildActivity(PracticeReportActivity.class,
                Shadows.shadowOf(questions.get()).getNextStartedActivity()).setup().get();
        // Pressing back on the report returns to the tree, which must then relabel row 3 as
        // finished.
        report.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Looping.until(() -> "重新练习".equals(treeAction(practice, 3).getText().toString()));
        assertEquals(View.VISIBLE, practice.findViewById(R.id.ll_practice_rate).getVisibility()); // the rate now shows

        treeAction(practice, 3).performClick();
        // Restarting a finished point asks first; the right button starts it afresh, from page 0
        // rather than where it was left.
        assertTrue(dialogText().contains("全部作业已做完"));
        dialogButton(com.melsanor.commonlib.R.id.dialog_right);
        ActivityController<QuestionAndAnalysisActivity> again = openQuestions(practice);
        assertEquals(1112, again.get().questionOption.getId());
        assertEquals(0, page(again));
    }
}
