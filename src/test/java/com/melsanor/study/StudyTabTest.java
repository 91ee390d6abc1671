/*
 * Robolectric tests of HomeActivity's study tab, covering the class-group QR dialog, the course
 * and lesson lists, overdue and recommended courses, restoring after the activity is recreated,
 * and the refresh timer. openStudyTab logs in, builds the home, taps the study tab and waits for
 * its first views. laidOut forces a measure and layout so that a RecyclerView creates row holders
 * the tests can click. Each test picks an account whose data leads to the state it checks.
 */
package com.melsanor.study;

import com.melsanor.testing.AppTest;

import com.melsanor.commonlib.http.WebActivity2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.sophon.HomeActivity;
import com.melsanor.testing.Looping;
import com.melsanor.testing.Routes;
import com.melsanor.testing.StandIn;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StudyTabTest extends AppTest {

    private HomeActivity home;

    /**
     * The login comes before the activity is built, so the session is that user's when the home is
     * created. The wait covers the two views the tests touch first, which exist only once the
     * tab's view is built.
     */
    private StudyFragment openStudyTab(String mobile) throws Exception {
        StandIn.login(mobile);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(com.melsanor.sophon.hr.R.id.tab_study).performClick();
        StudyFragment study = home.studyFragment;
        Looping.until(() -> study.courseView != null && study.overdueView != null);
        return study;
    }

    /**
     * measure(0, 0) passes UNSPECIFIED for both sides, and layout gives the list a 1000 by 3000
     * box. Without this, Robolectric never lays the list out and findViewHolderForAdapterPosition
     * returns null.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    @Test
    public void coursesShowWithTheClassGroupTodayInServiceAndOverdue_andLessonsOpenTheirRooms() throws Exception {
        StudyFragment study = openStudyTab("13900001111");
        // The class-group dialog is opened by the tab itself for this account and is found by its
        // fragment tag.
        DialogFragment group = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("QRCodeFragment");
        Looping.until(() -> group.getDialog() != null && group.getDialog().isShowing());
        assertEquals("2026冬季班", ((TextView) group.getDialog().findViewById(R.id.qr_course_name)).getText().toString());
        // A second dialog is built by hand around a picture address under the StandIn base that
        // does not exist.
        QRCodeFragment missing = QRCodeFragment.newInstance("2026冬季班", StandIn.start() + "static/gone.png");
        missing.show(home.getSupportFragmentManager(), "missing"); // a group picture the server no longer has
        Looping.until(() -> missing.getDialog() != null && missing.getDialog().isShowing());
        missing.saveButton.performClick();
        // The save click must produce no toast at all.
        assertEquals(null, org.robolectric.shadows.ShadowToast.getLatestToast()); // nothing saved, and no notice

        // Both adapters are waited for before counting, because the lists are filled only after
        // their data arrives.
        Looping.until(() -> study.courseRecycler.getAdapter() != null && study.allLessonRecycler.getAdapter() != null);
        assertEquals(3, study.courseRecycler.getAdapter().getItemCount());
        assertEquals(2, study.allLessonRecycler.getAdapter().getItemCount());
        assertEquals("《2026冬季班》班级群", study.roomLessonName.getText().toString());

        assertEquals(View.VISIBLE, study.overdueView.getVisibility());
        study.overdueView.performClick();
        // getNextStartedActivity takes the intent the overdue click started; its "overdue_lessons"
        // extra carries the list of AllLesson parcelables.
        Intent overdue = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        List<AllLesson> expired = overdue.getParcelableArrayListExtra("overdue_lessons");
        assertEquals("劳动关系协调员", expired.get(0).getSubjectName());

        laidOut(study.courseRecycler);
        // Row 0's state button is clicked only after laidOut, since an unlaid list has no holder
        // to return.
        study.courseRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_lesson_state).performClick();
        Looping.until(() -> Routes.started(com.melsanor.live.LiveActivity.class)); // lesson 701 is given live
        study.courseRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_lesson_state).performClick();
        Looping.until(() -> Routes.started(WebActivity2.class)); // lesson 702 is a web lesson
    }

    @Test
    public void theHomeRebuiltByTheSystemBringsBackItsPagesAndTheClassGroup() throws Exception {
        StandIn.login("13900001111");
        // setup() takes the activity through create, start and resume.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The discover page is allowed to load fully, its banner children included, before the tab
        // switch, so the recreate starts from a fully built home.
        Looping.until(() -> controller.get().discoverFragment.suggestionFragment != null
                && controller.get().discoverFragment.suggestionFragment.getView() != null
                && controller.get().discoverFragment.bannerFragment != null && controller.get().discoverFragment.bannerFragment.isAdded()
                && !controller.get().discoverFragment.bannerFragment.getChildFragmentManager().getFragments().isEmpty());
        controller.get().findViewById(com.melsanor.sophon.hr.R.id.tab_study).performClick();
        Looping.until(() -> controller.get().getSupportFragmentManager().findFragmentByTag("QRCodeFragment") != null);
        // recreate() destroys the activity and builds a new one. Every later lookup goes through
        // controller.get() again, because the old instance is gone.
        controller.recreate(); // as after a change of the system's settings, or the process let go in the background
        // The dialog fragment found here is the one the fragment manager restored under the same
        // tag.
        DialogFragment group = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("QRCodeFragment");
        Looping.until(() -> group.getDialog() != null && group.getDialog().isShowing());
        assertEquals("2026冬季班", ((TextView) group.getDialog().findViewById(R.id.qr_course_name)).getText().toString());
    }

    @Test
    public void withOnlyAnExpiredCourseTheRecommendedCourseCanBeClaimed() throws Exception {
        // This account has only an expired course, so the recommended course is shown and can be
        // claimed.
        StudyFragment study = openStudyTab("13900002222");
        Looping.until(() -> study.recommendView.getVisibility() == View.VISIBLE);
        study.recommendView.performClick();
        // After the claim, the test waits for the list to become visible and to hold exactly the
        // one claimed course.
        Looping.until(() -> study.allLessonRecycler.getVisibility() == View.VISIBLE
                && study.allLessonAdapter != null && study.allLessonAdapter.getItemCount() == 1);
        assertEquals("人力资源管理师系统班", study.allLessonAdapter.getItem(0).getSubjectName());
    }

    @Test
    public void theListRefreshesOnTheTimerWhileShown() throws Exception {
        StudyFragment study = openStudyTab("13900003333");
        Looping.until(() -> study.recommendView.getVisibility() == View.VISIBLE);
        // The claim is posted through StandIn rather than through the page, so only a refresh can
        // bring it into the list.
        StandIn.post("sophon/lesson/getRecommendLesson", "{\"recommendLessonId\":301}"); // claimed elsewhere
        Thread.sleep(1100); // the refresh ticks are throttled to one a second of real time
        // idleFor advances the paused main looper's clock by 61 seconds and runs any refresh
        // posted within that time; the real sleep before it gets past the throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Looping.until(() -> study.allLessonAdapter != null && study.allLessonAdapter.getItemCount() == 1);
        assertTrue(study.allLessonRecycler.getVisibility() == View.VISIBLE);
    }
}
