/*
 * Robolectric tests for the mistake pool and the favourites, both reached from MyPracticeActivity.
 * The open helper clicks a button on the page, checks that the started intent names the expected
 * activity class, and builds and sets up that activity from the same intent. Two tests first run a
 * session through PracticeSessionTest.startFirstPoint and star a question or answer one wrongly,
 * then wait for the tree list to hold its rows. Before reading view holders they measure and lay
 * the list out by hand, because findViewHolderForAdapterPosition only returns holders that have
 * been laid out.
 */
package com.melsanor.practice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.practice.answer.QuestionAndAnalysisActivity;
import com.melsanor.testing.AppTest;
import com.melsanor.testing.Looping;
import com.melsanor.testing.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The mistake pool and the favourites, from a subject's page. */
public class MistakesAndFavouritesTest extends AppTest {

    private static <T extends android.app.Activity> T open(android.app.Activity from, int button, Class<T> page) {
        from.findViewById(button).performClick();
        // getNextStartedActivity hands back and removes the last started intent; if the click
        // started nothing it is null and getComponent throws.
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        // Comparing class names fails the test early if the button leads to a different page.
        assertEquals(page.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(page, started).setup().get();
    }

    @Test
    public void aNewUsersMistakePoolShowsItsEmptyPage() throws Exception {
        StandIn.login("13900005555");
        MyPracticeActivity page = Robolectric.buildActivity(MyPracticeActivity.class).setup().get();
        // The button can be absent right after setup, so the test waits for it before clicking.
        Looping.until(() -> page.findViewById(R.id.practice_mistake_pool) != null);
        PracticeMistakePoolActivity pool = open(page, R.id.practice_mistake_pool, PracticeMistakePoolActivity.class);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        Looping.until(() -> {
            // findViewsWithText adds its matches to the list; the list is reused across polls, so
            // the loop ends as soon as any poll finds the empty-pool text.
            pool.getWindow().getDecorView().findViewsWithText(found, "暂无错题", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
    }

    @Test
    public void aStarredQuestionShowsUnderItsPointInTheFavourites() throws Exception {
        QuestionAndAnalysisActivity questions = PracticeSessionTest.startFirstPoint("13900001111");
        questions.findViewById(R.id.iv_question_favor).performClick();
        // The favourite click is done once the favour status LiveData holds a value; the session
        // is finished only after that.
        Looping.until(() -> questions.questionAnswerViewModel.questionsFavorStatus.getValue() != null);
        questions.finish();

        // The page is built after the session so that its favourites list includes the newly
        // starred question.
        MyPracticeActivity page = Robolectric.buildActivity(MyPracticeActivity.class).setup().get();
        Looping.until(() -> page.findViewById(R.id.practice_star) != null);
        PracticeStarActivity stars = open(page, R.id.practice_star, PracticeStarActivity.class);
        RecyclerView tree = stars.findViewById(R.id.recycler_tree);
        Looping.until(() -> tree.getAdapter().getItemCount() == 3); // chapter, section, point
        // measure(0, 0) passes UNSPECIFIED specs; the layout call gives the list 1000 by 2000
        // bounds so that its rows get bound holders.
        tree.measure(0, 0);
        tree.layout(0, 0, 1000, 2000);
        View point = tree.findViewHolderForAdapterPosition(2).itemView;
        // Position 2 is the point row, after the chapter and section rows; its count shows the one
        // starred question.
        assertEquals("1题", ((TextView) point.findViewById(R.id.tree_count)).getText().toString());
    }

    @Test
    public void aWrongAnswerLandsInTheMistakePoolAndCanBeRemoved() throws Exception {
        QuestionAndAnalysisActivity questions = PracticeSessionTest.startFirstPoint("13900006666");
        PracticeSessionTest.options(questions).findViewHolderForAdapterPosition(1).itemView.performClick(); // B: wrong
        org.robolectric.shadows.ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        questions.findViewById(R.id.iv_answer_sheet).performClick();
        // The answer sheet's submit button is looked up through the sheet dialog's decor view.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.answer_submit).performClick();
        // Submitting here raises a second dialog, and its right button confirms the hand-in that
        // opens the report.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.melsanor.commonlib.R.id.dialog_right).performClick();
        Looping.until(() -> Shadows.shadowOf(questions).peekNextStartedActivity() != null); // the report

        MyPracticeActivity page = Robolectric.buildActivity(MyPracticeActivity.class).setup().get();
        Looping.until(() -> page.findViewById(R.id.practice_mistake_pool) != null);
        PracticeMistakePoolActivity pool = open(page, R.id.practice_mistake_pool, PracticeMistakePoolActivity.class);
        RecyclerView tree = pool.findViewById(R.id.recycler_tree);
        // The wrong answer gives the same three rows as the favourites tree: chapter, section and
        // point.
        Looping.until(() -> tree.getAdapter().getItemCount() == 3);
        tree.measure(0, 0);
        tree.layout(0, 0, 1000, 2000);
        // Clicking the point row starts a question activity holding only that point's mistakes.
        tree.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = Shadows.shadowOf(pool).getNextStartedActivity();
        QuestionAndAnalysisActivity mistakes = Robolectric.buildActivity(QuestionAndAnalysisActivity.class, started).setup().get();
        Looping.until(() -> ((androidx.viewpager.widget.ViewPager) mistakes.findViewById(R.id.questionViewPager)).getAdapter() != null);
        // A single page means the pool holds just the one question answered wrongly.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) mistakes.findViewById(R.id.questionViewPager)).getAdapter().getCount());
        mistakes.findViewById(R.id.iv_answer_delete).performClick();
        // Integer.valueOf(1).equals tolerates the LiveData value still being null before the
        // delete finishes.
        Looping.until(() -> Integer.valueOf(1).equals(mistakes.questionAnswerViewModel.questionsDelStatus.getValue()));

        // Reopening the pool from the same page after the delete shows the empty text again.
        PracticeMistakePoolActivity again = open(page, R.id.practice_mistake_pool, PracticeMistakePoolActivity.class);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        Looping.until(() -> {
            again.getWindow().getDecorView().findViewsWithText(found, "暂无错题", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
    }
}
