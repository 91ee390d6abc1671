/*
 * Robolectric tests that build HomeActivity under different sign-in states and check which
 * discover-page cards, popups and banners appear and where their clicks lead. Each test optionally
 * logs in through StandIn, builds the activity into the shared home field, and then waits with
 * shown() until the fragment it needs exists and has a view, because that content appears only
 * after the page loads. The find and shown helpers read home's fragment manager, so home must be
 * set before either is called.
 */
package com.melsanor.study;

import com.melsanor.testing.AppTest;

import com.melsanor.commonlib.http.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melsanor.commonlib.user.UserSession;
import com.melsanor.sophon.HomeActivity;
import com.melsanor.study.banner.BannerFragment;
import com.melsanor.study.banner.BannerManagerFragment;
import com.melsanor.study.fragment.DiscoverLessonFragment;
import com.melsanor.study.fragment.DiscoverRecommendFragment;
import com.melsanor.testing.Looping;
import com.melsanor.testing.Routes;
import com.melsanor.testing.StandIn;
import com.melsanor.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DiscoverFragmentTest extends AppTest {

    /**
     * Assigned at the start of each test. find and shown read its fragment manager, so calling
     * them before it is set fails with a NullPointerException.
     */
    private HomeActivity home;

    /**
     * Waits through Looping.until until find returns a fragment of the type that already has a
     * view, then looks it up again. When several fragments of the type exist, the first one in
     * manager order is returned.
     */
    private <F extends Fragment> F shown(Class<F> type) throws InterruptedException {
        Looping.until(() -> find(type) != null && find(type).getView() != null);
        return find(type);
    }

    /**
     * Searches only two levels: home's top-level fragments, then the direct children of each one.
     * A fragment nested any deeper is not found, and the method returns null when nothing matches.
     */
    private <F extends Fragment> F find(Class<F> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Child fragments are read only from added fragments, because asking a fragment that
            // is not attached for its child manager throws.
            for (Fragment child : fragment.isAdded() ? fragment.getChildFragmentManager().getFragments() : java.util.Collections.<Fragment>emptyList()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    /**
     * Assumes the fragment already has a view and that the id is a TextView inside it; otherwise
     * this throws a NullPointerException or a ClassCastException.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidUserSeesTheLessonCardRecommendPopupBannersAndConsultation() throws Exception {
        StandIn.login("13200007777");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DiscoverLessonFragment lesson = shown(DiscoverLessonFragment.class);
        assertEquals("人力资源管理师三级精讲", text(lesson, R.id.course_lesson_name));

        // No click has happened yet, so the latest dialog is the one the page opened by itself at
        // start.
        Dialog popup = ShadowDialog.getLatestDialog(); // shown once by itself
        assertTrue(popup.isShowing());
        assertTrue(popup.findViewById(R.id.popup_single_url_container) != null);
        popup.findViewById(R.id.popup_single_url_close).performClick();
        // Idling the main looper runs the posted dismissal before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        View floating = home.discoverFragment.bindCourseFloating;
        assertEquals(View.VISIBLE, floating.getVisibility());
        floating.performClick(); // and again from the floating button
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        BannerManagerFragment banners = shown(BannerManagerFragment.class);
        assertEquals(View.VISIBLE, banners.consultationView.getVisibility());
        banners.consultationView.performClick();
        // Routes.nextStarted gives the class name of the next started activity, compared here with
        // the consultation page's name.
        assertEquals(FreeConsultationActivity.class.getName(), Routes.nextStarted());
        BannerFragment banner = shown(BannerFragment.class);
        banner.getView().performClick();
        assertTrue(Routes.started(WebActivity.class));

        // Each of the twelve run() calls is followed by idle(), so the page changes it posts, and
        // the fragment work they cause, finish before the next step.
        for (int step = 0; step < 12; step++) { // the carousel moves on through its endless pages
            banners.bannerView.run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Builds the tag the way FragmentPagerAdapter names a page fragment: the pager's id, then
        // the position, here itemCount. A null lookup means the child manager no longer holds a
        // fragment for that position.
        String passed = "android:switcher:" + banners.bannerView.viewPager.getId() + ":" + banners.bannerView.itemCount;
        assertNull(banners.getChildFragmentManager().findFragmentByTag(passed)); // the first page's, long out of reach
    }

    @Test
    public void loggedOutUserSeesTheSeriesCardWhoseButtonAsksForLogin() throws Exception {
        // No login is made before the activity is built, so the series card's button has to ask
        // for one.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DiscoverRecommendFragment series = shown(DiscoverRecommendFragment.class);
        assertEquals("人力资源管理师系统班", text(series, R.id.course_recommend_name));
        series.getView().findViewById(R.id.course_recommend_button).performClick();
        assertTrue(Routes.started(LoginActivity.class));
    }

    @Test
    public void paidUserGetsNoLessonUpsell() throws Exception {
        StandIn.login("13900001111");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The lesson card's absence is checked only after the banners have loaded, so the null
        // result does not just mean the page has not loaded yet.
        shown(BannerManagerFragment.class);
        assertNull(find(DiscoverLessonFragment.class));
        assertTrue(UserSession.get().getIsPaid());
    }
}
