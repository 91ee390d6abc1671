/*
 * Follows a micro-course from the discover page into VideoActivity and on to the dialog shown when
 * playback ends. The test waits for the micro-course list, checks that a reused row is rebound
 * cleanly, clicks the first course and builds VideoActivity from the intent that click started. It
 * then drives the end of playback directly through the page's listener and checks the media
 * address against the base read once per class.
 */
package com.melsanor.study;

import com.melsanor.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.melsanor.sophon.HomeActivity;
import com.melsanor.study.fragment.DiscoverMicroCourseFragment;
import com.melsanor.testing.Looping;
import com.melsanor.testing.StandIn;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A micro-course from the discover page plays in the video page; at its end the teacher is offered. */
public class VideoTest extends AppTest {

    private static String base;

    @BeforeClass
    public static void backendAddress() throws IOException {
        base = StandIn.start();
    }

    /**
     * Searches only the children of suggestionFragment and returns the first
     * DiscoverMicroCourseFragment that has a view, or null. It throws if suggestionFragment is
     * null, so callers check that field first.
     */
    private static DiscoverMicroCourseFragment microCourses(HomeActivity home) {
        for (Fragment f : home.discoverFragment.suggestionFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof DiscoverMicroCourseFragment && f.getView() != null) {
                return (DiscoverMicroCourseFragment) f;
            }
        }
        return null;
    }

    @Test
    public void microCoursePlaysTheBackendsVideoAndEndsOfferingTheTeacher() throws Exception {
        StandIn.login("13200001010");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The checks are ordered so that microCourses is called only after suggestionFragment and
        // its view exist.
        Looping.until(() -> home.discoverFragment.suggestionFragment != null
                && home.discoverFragment.suggestionFragment.getView() != null && microCourses(home) != null);
        RecyclerView list = microCourses(home).getView().findViewById(R.id.micro_course_recycler);
        Looping.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // A measure and layout at 1000 by 2000 makes the list create the row holder clicked below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        list.getAdapter().bindViewHolder(row, 1); // the row reused for the second course: its 4 stars only
        // Exactly 4 stars after the rebind shows the earlier bind's stars were replaced, not added
        // to.
        assertEquals(4, ((android.view.ViewGroup) row.itemView.findViewById(R.id.item_micro_stars)).getChildCount());
        // The row is rebound to position 0, so the click opens the first course.
        list.getAdapter().bindViewHolder(row, 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // Robolectric does not launch the started activity, so the test builds VideoActivity
        // itself from the captured intent.
        VideoActivity page = Robolectric.buildActivity(VideoActivity.class, video).setup().get();
        assertEquals(base + "static/lesson.wav", page.url);
        assertEquals(base + "static/lesson.wav", page.player.getCurrentMediaItem().localConfiguration.uri.toString());

        // Calls the page's listener directly with STATE_ENDED instead of playing the file, then
        // idles so the posted dialog is shown.
        page.listener.onPlaybackStateChanged(Player.STATE_ENDED);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact.isShowing());
        assertEquals("联系老师", ((TextView) contact.findViewById(R.id.dialog_title)).getText().toString());
    }
}
