/*
 * Drives SplashActivity through Robolectric: the two-step consent dialogs on first launch and
 * whether their answer is kept in PrivacyStore, the phone-state permission request that follows,
 * and where the countdown sends a logged-out or logged-in user. The controller field lets tests
 * pause, stop and restart the same activity, and shownDialog and click wrap ShadowDialog and the
 * main looper so each check sees the dialogs as they stand after posted work has run. A denied
 * permission is expected to toast and close the splash after about a second and a half.
 */
package com.melsanor.sophon.splash;

import com.melsanor.testing.AppTest;

import com.melsanor.sophon.HomeActivity;
import com.melsanor.sophon.main.FlutterBridgeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.melsanor.commonlib.R;
import com.melsanor.commonlib.http.WebActivity;
import com.melsanor.user.LoginActivity;
import com.melsanor.testing.Looping;
import com.melsanor.testing.Routes;
import com.melsanor.testing.StandIn;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrivacyStore;

public class SplashActivityTest extends AppTest {

    /**
     * Kept from the last launch so a test can drive that activity's lifecycle; a second launch
     * replaces it.
     */
    private ActivityController<SplashActivity> controller;

    private SplashActivity launch() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs work the splash posted while starting, such as showing its dialog, before the test
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Null both when no dialog was made and when the latest one was dismissed, so checks only see
     * a dialog that is on screen.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idled so dismissals and the next dialog posted by the click land before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLaunchAsksForConsentWithTwoAgreementLinks_andRemembersIt() throws Exception {
        SplashActivity splash = launch();
        Dialog privacy = shownDialog();
        TextView content = privacy.findViewById(R.id.dialog_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The second span is the privacy agreement; the flag check below shows the splash is not
        // marked no-history, so stopping it under the web page must not finish it.
        links[1].onClick(content); // 《隐私政策》 opens over the splash, which stays to come back to
        assertEquals(WebActivity.class.getName(), Routes.nextStarted());
        assertEquals(0, splash.getPackageManager().getActivityInfo(splash.getComponentName(), 0).flags
                & ActivityInfo.FLAG_NO_HISTORY);
        // Leaving and coming back must keep the same dialog usable, which the click below relies
        // on.
        controller.pause().stop();
        assertFalse(splash.isFinishing());
        controller.restart().resume();

        // Accepting stores the consent and goes straight on to ask for READ_PHONE_STATE.
        click(privacy, R.id.dialog_right); // 同意并继续
        assertFalse(privacy.isShowing());
        assertTrue(PrivacyStore.isAccepted(splash));
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);

        // Reset so the dialog from the first launch is not mistaken for one shown by the second.
        ShadowDialog.reset();
        launch();
        assertNull("consent is asked once", shownDialog());
    }

    @Test
    public void refusingOpensSecondDialog_whoseExitClosesAndWhoseBackReturns() {
        SplashActivity splash = launch();
        Dialog privacy = shownDialog();
        // Refusing does not close anything yet: it swaps in a second dialog, checked to be a
        // different object.
        click(privacy, R.id.dialog_left); // 不同意
        Dialog protocol = shownDialog();
        assertNotSame(privacy, protocol);
        assertEquals("再想想", ((TextView) protocol.findViewById(R.id.dialog_right)).getText().toString());
        // drawn as wide as its layout: the title in two lines at most, each button's text whole
        assertTrue(((TextView) protocol.findViewById(R.id.dialog_title)).getLineCount() <= 2);
        for (int id : new int[]{R.id.dialog_left, R.id.dialog_right}) {
            TextView button = protocol.findViewById(id);
            // A button is wide enough when its width covers its text as measured with its own
            // paint, so no label is clipped.
            assertTrue(button.getWidth() >= button.getPaint().measureText(button.getText().toString()));
        }

        // The second dialog's right button goes back to the first dialog.
        click(protocol, R.id.dialog_right); // 再想想
        assertTrue(privacy.isShowing());
        assertFalse(protocol.isShowing());

        click(privacy, R.id.dialog_left);
        // Only the second refusal closes the splash, and consent stays unset.
        click(protocol, R.id.dialog_left); // 不同意并退出
        assertTrue(splash.isFinishing());
        assertFalse(PrivacyStore.isAccepted(splash));
    }

    @Test
    public void grantedPermissionCountsDownThenSendsLoggedOutUserToLogin() {
        PrivacyStore.setAccepted(RuntimeEnvironment.getApplication(), true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        launch();
        // At 2500 ms nothing has started yet; the extra 1000 ms brings the total to 3500, after
        // the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // no SIM number for one-tap login: the SMS login page, and the Flutter host for Dart's login
        java.util.List<String> pages = Routes.startedPages();
        // Compared as sets because the login page and the Flutter host are both started and their
        // order is not what is tested.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(LoginActivity.class.getName(),
                FlutterBridgeActivity.class.getName())), new java.util.HashSet<>(pages));
    }

    @Test
    public void grantedPermissionSendsLoggedInUserHome() throws Exception {
        PrivacyStore.setAccepted(RuntimeEnvironment.getApplication(), true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        StandIn.login("13800000000");
        SplashActivity splash = launch();
        // the preload opens home before the countdown ends; covered by it, the splash leaves the history
        Looping.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Home is reached through the preload, which is why the test waits for a start rather than
        // for the countdown.
        assertEquals(HomeActivity.class.getName(), Routes.nextStarted());
        controller.pause().stop();
        assertTrue(splash.isFinishing());
        // Four more seconds run past the whole countdown, checking that it does not also send the
        // user to the login page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(Routes.startedPages().contains(LoginActivity.class.getName()));
    }

    @Test
    public void deniedPermissionToastsThenClosesAfterASecondAndAHalf() {
        PrivacyStore.setAccepted(RuntimeEnvironment.getApplication(), true);
        SplashActivity splash = launch();
        // The result is handed in directly with request code 101 and a denial, as the launch
        // itself was not granted the permission.
        splash.onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals("未授权相关权限", toast.getText().toString());
        // At 1400 ms the splash is still open; 200 ms more, 1600 in all, closes it, so the delay
        // falls in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
    }
}
