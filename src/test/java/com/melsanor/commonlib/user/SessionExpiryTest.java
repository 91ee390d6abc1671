/*
 * Checks that when the backend refuses the stored session, an open page shows the session-expired
 * dialog, and that the dialog's login button clears the session and starts the login page.
 */
package com.melsanor.commonlib.user;

import com.melsanor.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import com.melsanor.commonlib.R;
import com.melsanor.testing.Looping;
import com.melsanor.testing.Routes;
import com.melsanor.user.LoginActivity;
import com.melsanor.user.logoff.LogoffActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A session the backend no longer accepts: the visible page says so and sends the user to login. */
public class SessionExpiryTest extends AppTest {

    @Test
    public void rejectedSessionShowsTheExpiredDialogWhoseButtonLogsOut() throws Exception {
        // The session is set up locally only, so the page's first request to the backend is what
        // finds it refused.
        UserSession.get().login("gone", "gone", "u0", "学员", "", "student", false, "13000000000", "");
        LogoffActivity page = Robolectric.buildActivity(LogoffActivity.class).setup().get();
        // The dialog is added only after that request comes back, so the test waits for the
        // fragment tagged session_expired instead of looking for it right after setup.
        Looping.until(() -> page.getSupportFragmentManager().findFragmentByTag("session_expired") != null);
        Fragment dialog = page.getSupportFragmentManager().findFragmentByTag("session_expired");
        // The fragment can be attached before its layout exists, and the click below needs that
        // layout.
        assertNotNull(dialog.getView());
        dialog.getView().findViewById(R.id.session_expired_login).performClick();
        assertFalse(UserSession.get().isLogin());
        assertTrue(Routes.started(LoginActivity.class));
    }
}
