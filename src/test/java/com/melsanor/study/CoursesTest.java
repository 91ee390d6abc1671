/*
 * Opens each of the two courses of the study tab and checks its page. openCourse goes through
 * HomeActivity and returns the intent the course row started, which is then used to build the page
 * itself. A type-1 course shows its lessons, the study time, the study-time help fragment and a
 * homework link. A type-2 course shows its rounds, the selected round's lessons and study time,
 * switches both when another round is picked, and keeps the pick when the periodic refresh brings
 * the rounds back. Every test runs logged in through setUp.
 */
package com.melsanor.study;

import com.melsanor.testing.AppTest;

import com.melsanor.commonlib.http.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.sophon.HomeActivity;
import com.melsanor.study.fragment.LearningTimeHelperFragment;
import com.melsanor.testing.Looping;
import com.melsanor.testing.Routes;
import com.melsanor.testing.StandIn;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.CourseLessonAdapter;
import unnamed.CourseRoundAdapter;

/** A course of type 1 lists its lessons; a course of type 2 its rounds, each with its lessons. */
public class CoursesTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // Each test is logged in before the home page is built, so the study tab can load the
        // user's courses.
        StandIn.login("13900001111");
    }

    /** The page the study tab opens for its n-th course in service. */
    private static Intent openCourse(int position) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tab id is taken from the app module's R, not this module's.
        home.findViewById(com.melsanor.sophon.hr.R.id.tab_study).performClick();
        StudyFragment study = home.studyFragment;
        // Waits for both courses to load; position 0 is the type-1 course and 1 the type-2.
        Looping.until(() -> study.allLessonAdapter != null && study.allLessonAdapter.getItemCount() == 2);
        laidOut(study.allLessonRecycler).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Only the intent is returned; the caller builds the page from it so its extras are the
        // ones the row set.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        // A 3000-pixel height leaves room for the rows the tests click, so their view holders
        // exist.
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static String lessonName(RecyclerView list, int position) {
        return ((CourseLessonAdapter) list.getAdapter()).getItem(position).getLessonName();
    }

    @Test
    public void levelOneShowsLessonsStudyTimeHelpAndHomework() throws Exception {
        Intent intent = openCourse(0); // a type-1 course
        assertEquals(CourseLevelOneActivity.class.getName(), intent.getComponent().getClassName());
        CourseLevelOneActivity page = Robolectric.buildActivity(CourseLevelOneActivity.class, intent).setup().get();
        RecyclerView lessons = page.findViewById(R.id.course_level_one_recycler);
        Looping.until(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() == 2);
        assertEquals("人力资源管理师系统班", ((TextView) page.findViewById(R.id.course_level_one_name)).getText().toString());
        TextView studied = page.findViewById(R.id.learning_time_study);
        Looping.until(() -> studied.getText().length() > 0);
        // Study time and the total are shown as raw numbers, the total with a leading slash: 5400
        // of 86400.
        assertEquals("5400", studied.getText().toString());
        assertEquals("/86400", ((TextView) page.findViewById(R.id.learning_time_total)).getText().toString());

        page.findViewById(R.id.learning_time_helper).performClick();
        // The helper is added as a fragment under its TAG, not started as a page.
        Looping.until(() -> page.getSupportFragmentManager().findFragmentByTag(LearningTimeHelperFragment.TAG) != null);

        // The homework button inside the first lesson row, not the row itself, opens the web page.
        laidOut(lessons).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_lesson_homework).performClick();
        Looping.until(() -> Routes.started(WebActivity.class));
    }

    @Test
    public void levelTwoPicksARoundAndShowsItsLessonsAndStudyTime() throws Exception {
        Intent intent = openCourse(1); // a type-2 course
        assertEquals(CourseLevelTwoActivity.class.getName(), intent.getComponent().getClassName());
        CourseLevelTwoActivity page = Robolectric.buildActivity(CourseLevelTwoActivity.class, intent).setup().get();
        RecyclerView rounds = page.findViewById(R.id.course_round_recycler);
        Looping.until(() -> rounds.getAdapter() != null && rounds.getAdapter().getItemCount() == 2);
        RecyclerView lessons = page.findViewById(R.id.course_level_two_recycler);
        Looping.until(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() == 1
                && lessonName(lessons, 0).equals("冲刺一 模拟精讲")); // the selected round's, 2026冬季班
        TextView studied = page.findViewById(R.id.learning_time_study);
        // The study time of the first selected round is awaited before another round is picked, so
        // the next value cannot be mixed up with it.
        Looping.until(() -> studied.getText().toString().equals("5400")); // its study time, before another is asked for

        laidOut(rounds).findViewHolderForAdapterPosition(1).itemView.performClick(); // 2026秋季班
        Looping.until(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() == 1
                && lessonName(lessons, 0).equals("秋季回顾 真题串讲"));
        // Picking the second round brings both its lessons and its own study time, 39600.
        Looping.until(() -> studied.getText().toString().equals("39600"));

        // the minute's refresh brings the rounds again, 冬季班 marked by the backend: the pick stays
        CourseRoundAdapter adapter = (CourseRoundAdapter) rounds.getAdapter();
        // The row object before the refresh; a new object afterward proves the refresh replaced
        // the rows.
        CourseRoundResp.Round picked = adapter.getItem(1);
        // Real time, not looper time, because the throttle counts wall-clock time.
        Thread.sleep(1100); // the refresh ticks are throttled to one a second of real time
        // 61 seconds of looper time passes one minute's refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Looping.until(() -> adapter.getItem(1) != picked);
        // Although the backend now marks the other round, the round the user picked stays
        // selected.
        assertTrue(adapter.getItem(1).isSelected());
        assertFalse(adapter.getItem(0).isSelected());
    }
}
