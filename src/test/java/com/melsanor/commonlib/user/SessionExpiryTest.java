package com.melsanor.commonlib.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import com.melsanor.commonlib.R;
import com.melsanor.testing.Looping;
import com.melsanor.testing.Routes;
import com.melsanor.testing.StandIn;
import com.melsanor.user.LoginActivity;
import com.melsanor.user.logoff.LogoffActivity;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A session the backend no longer accepts: the visible page says so and sends the user to login. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @BeforeClass
    public static void backend() throws IOException {
        StandIn.start();
    }

    @Test
    public void rejectedSessionShowsTheExpiredDialogWhoseButtonLogsOut() throws Exception {
        Routes.rebind();
        UserSession.get().login("gone", "gone", "u0", "学员", "", "student", false, "13000000000", "");
        LogoffActivity page = Robolectric.buildActivity(LogoffActivity.class).setup().get();
        Looping.until(() -> page.getSupportFragmentManager().findFragmentByTag("session_expired") != null);
        Fragment dialog = page.getSupportFragmentManager().findFragmentByTag("session_expired");
        assertNotNull(dialog.getView());
        dialog.getView().findViewById(R.id.session_expired_login).performClick();
        assertFalse(UserSession.get().isLogin());
        assertEquals(LoginActivity.class.getName(), Routes.nextStarted());
    }
}
