/*
 * Exercises the in-app update flow. publish posts a versionCode 2 release before the app starts so
 * the start-up check opens CustomUpdateActivity, and unpublish posts the current release back once
 * the class ends. The first test walks the update screen from its release notes through the click
 * report, the storage permission and the mobile-data prompt, then the download, and ends at the
 * install Intent. The second test publishes a forced versionCode 3 release and checks that the
 * page opened from AboutActivity cannot be closed.
 */
package com.melsanor.commonlib.update;

import com.melsanor.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melsanor.commonlib.R;
import com.melsanor.testing.Looping;
import com.melsanor.testing.StandIn;
import com.melsanor.user.AboutActivity;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The backend offers a newer version than the installed 1.0.0 (versionCode 1). */
public class AppUpdateTest extends AppTest {

    /**
     * Posted after the class, so no newer release stays published for later checks.
     */
    private static final String CURRENT = "{\"versionId\":\"v1\",\"versionCode\":1,\"versionName\":\"1.0.0\",\"title\":\"\",\"content\":\"\","
            + "\"downloadUrl\":\"${base}static/app.apk\",\"fileSize\":204822,\"forceUpdate\":0}";

    /**
     * Builds a release's JSON; e.g. release(2, 0) gives versionId v2, versionName 1.2.0 and
     * forceUpdate 0. The content holds two notes separated by ';;', which the update screen shows
     * as two list items.
     */
    private static String release(int versionCode, int force) {
        return "{\"versionId\":\"v" + versionCode + "\",\"versionCode\":" + versionCode + ",\"versionName\":\"1." + versionCode
                + ".0\",\"title\":\"发现新版本\",\"content\":\"修复已知问题;;优化学习体验\",\"downloadUrl\":\"${base}static/app.apk\","
                + "\"fileSize\":204822,\"forceUpdate\":" + force + "}";
    }

    @BeforeClass
    public static void publish() throws IOException {
        StandIn.start();
        StandIn.post("stub/release", release(2, 0)); // before the app starts
    }

    @AfterClass
    public static void unpublish() throws IOException {
        StandIn.post("stub/release", CURRENT);
    }

    /**
     * Counts the click reports posted to the clickUpdate path, and wraps IOException in
     * AssertionError so the helper throws no checked exception.
     */
    private static int clickReports() {
        try {
            return StandIn.posted("sophon/app/config/clickUpdate").size();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Polls started activities until one targets CustomUpdateActivity and skips any others; the
     * one-element array lets the lambda hand back the Intent it found.
     */
    private static Intent nextUpdateScreen() throws InterruptedException {
        Intent[] found = new Intent[1];
        Looping.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && CustomUpdateActivity.class.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void startCheckOffersTheNewVersionWhichDownloadsAndInstalls() throws Exception {
        CustomUpdateActivity update = Robolectric.buildActivity(CustomUpdateActivity.class, nextUpdateScreen()).setup().get();
        assertEquals("发现新版本", update.titleView.getText().toString());
        // Two items because the ';;' in the content splits it into two notes; item 1 is the second
        // note.
        assertEquals(2, update.adapter.getItemCount());
        assertEquals("优化学习体验", update.adapter.getItem(1));
        // With forceUpdate 0 the close view is visible, while the forced test below expects GONE.
        assertEquals(View.VISIBLE, update.closeView.getVisibility());

        update.actionView.performClick(); // 立即更新
        Looping.until(() -> clickReports() > 0);
        // The click report must carry the offered release's versionId, v2.
        assertEquals("v2", StandIn.posted("sophon/app/config/clickUpdate").get(0).getAsJsonObject().get("versionId").getAsString());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(update).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer permission requests, so the grant is delivered by calling
        // onRequestPermissionsResult directly with code 1001.
        update.onRequestPermissionsResult(1001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog mobileData = (AlertDialog) ShadowDialog.getLatestDialog(); // not on Wi-Fi
        assertEquals(update.getString(R.string.wifi_tips), ((TextView) mobileData.findViewById(android.R.id.message)).getText().toString());
        mobileData.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted work, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("最新版本正在后台下载", ShadowToast.getTextOfLatestToast());
        // The download finishes later, so the test waits until the action button shows the install
        // text.
        Looping.until(() -> update.actionView.getText().toString().equals(update.getString(R.string.install)));

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("com.melsanor.sophon.hr.installprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void forcedUpdateFromTheAboutPageCannotBeDismissed() throws Exception {
        // Consumes the screen that the start-up check opened, so the next search finds only the
        // one opened from the About page.
        nextUpdateScreen(); // the one the start check opened
        // The forced release (versionCode 3, forceUpdate 1) is published before the About page
        // checks for it.
        StandIn.post("stub/release", release(3, 1));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(com.melsanor.user.R.id.view_version_update).performClick();
        CustomUpdateActivity update = Robolectric.buildActivity(CustomUpdateActivity.class, nextUpdateScreen()).setup().get();
        assertEquals(View.GONE, update.closeView.getVisibility());
        update.onBackPressed();
        assertFalse(update.isFinishing());
        assertTrue(update.downloadInfo.isFinished());
    }
}
