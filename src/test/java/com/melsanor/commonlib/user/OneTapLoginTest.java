/*
 * Opens the one-tap authorization page through LoginSupport.toLogin, with READ_PHONE_STATE granted
 * and a SIM number set, then checks three outcomes. Confirming logs the user in with that number
 * and reaches HomeActivity. Confirming with no number shows a toast and routes to LoginActivity
 * only after a delay. Backing out starts nothing and leaves the user logged out.
 */
package com.melsanor.commonlib.user;

import com.melsanor.testing.AppTest;

import com.melsanor.sophon.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.melsanor.testing.Looping;
import com.melsanor.testing.Routes;
import com.melsanor.user.LoginActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jiguang.verifysdk.api.AuthPageActivity;

/** One-tap login through LoginSupport.toLogin and the one-tap stand-in. */
public class OneTapLoginTest extends AppTest {

    private Context app;

    /**
     * Every test starts with the permission granted and a known line-1 number; simNumber(null)
     * later makes the number unavailable.
     */
    @Before
    public void setUp() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        simNumber("13700001111");
    }

    private void simNumber(String number) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
    }

    private AuthPageActivity openAuthPage() {
        LoginSupport.get().toLogin(app);
        // toLogin must start the authorization page as the next activity, which Robolectric then
        // builds and sets up.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthPageActivity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(AuthPageActivity.class, page).setup().get();
    }

    @Test
    public void tokenIsVerifiedAndTheUserLandsHomeLoggedIn() throws Exception {
        // Login completes later, so the test waits until HomeActivity has been started before it
        // checks the session.
        openAuthPage().findViewById(android.R.id.button1).performClick();
        Looping.until(() -> Routes.started(HomeActivity.class));
        assertTrue(UserSession.get().isLogin());
        assertEquals("13700001111", UserSession.get().getMobile());
    }

    @Test
    public void failureToastsThenOpensSmsLogin() {
        AuthPageActivity page = openAuthPage();
        // Clearing the number after the page is open makes the confirm step fail.
        simNumber(null);
        page.findViewById(android.R.id.button1).performClick();
        assertEquals("一键登录唤起失败，请用短信登录", ShadowToast.getTextOfLatestToast());
        // Nothing starts at once; the SMS login page appears only after the main looper advances
        // 1.5 seconds.
        assertNull(Routes.nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(LoginActivity.class.getName(), Routes.nextStarted());
        assertFalse(UserSession.get().isLogin());
    }

    @Test
    public void cancellingLeavesTheUserWhereTheyWere() {
        openAuthPage().onBackPressed();
        // Two seconds is longer than the 1.5-second delay of the failure path, so an empty route
        // shows that nothing was scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(Routes.nextStarted());
        assertFalse(UserSession.get().isLogin());
    }
}
