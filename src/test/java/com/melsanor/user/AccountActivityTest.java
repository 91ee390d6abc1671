package com.melsanor.user;

import com.melsanor.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melsanor.commonlib.user.UserSession;
import com.melsanor.testing.Looping;
import com.melsanor.testing.Routes;
import com.melsanor.testing.StandIn;
import com.melsanor.user.account.AccountActivity;
import com.melsanor.user.logoff.LogoffActivity;
import com.melsanor.user.logoff.LogoffViewModel;

import androidx.lifecycle.ViewModelProvider;

import java.io.IOException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class AccountActivityTest extends AppTest {

    private static String base;

    @BeforeClass
    public static void backendAddress() throws IOException {
        base = StandIn.start();
    }

    @Before
    public void setUp() throws Exception {
        // The logout test ends the session, so each test logs in again rather than depending on
        // the order in which tests run.
        StandIn.login("13500003333");
    }

    @Test
    public void logoffOpensThePageWithTheBackendsQrCode() throws Exception {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.setting_destroy_account).performClick();
        // nextStarted() takes one intent off the queue. Robolectric only records it, which is why
        // the log-off page is built by hand below.
        assertEquals(LogoffActivity.class.getName(), Routes.nextStarted());

        LogoffActivity logoff = Robolectric.buildActivity(LogoffActivity.class).setup().get();
        LogoffViewModel viewModel = new ViewModelProvider(logoff).get(LogoffViewModel.class);
        // Each poll idles the main looper, so the backend's answer can reach the LiveData before
        // the value is compared.
        Looping.until(() -> viewModel.qrCodeLiveData.getValue() != null);
        assertEquals(base + "static/qrcode.png", viewModel.qrCodeLiveData.getValue());
    }

    @Test
    public void logoutAsksThenClearsTheSessionAndOpensLogin() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.account_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Idling lets the dialog finish layout, so the widths below are real measurements and not
        // zero.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // drawn as wide as its layout, each button's text whole
        TextView wait = confirm.findViewById(R.id.logout_dialog_wait);
        // The expected width is 280 dp converted to pixels, within 1 px. At a density of 2 this
        // means 560 px.
        assertEquals(280 * account.getResources().getDisplayMetrics().density, ((View) wait.getParent().getParent()).getWidth(), 1f);
        for (int id : new int[]{R.id.logout_dialog_wait, R.id.logout_dialog_confirm}) {
            TextView button = confirm.findViewById(id);
            // Each button must be at least as wide as its measured label, so neither label is cut
            // off.
            assertTrue(button.getWidth() >= button.getPaint().measureText(button.getText().toString()));
        }
        wait.performClick(); // 再想想
        assertFalse(confirm.isShowing());
        account.findViewById(R.id.account_logout).performClick();
        // The same dialog reference shows again, so the page reuses one dialog instead of building
        // a new one on each click.
        assertTrue(confirm.isShowing());
        assertTrue(UserSession.get().isLogin());
        confirm.findViewById(R.id.logout_dialog_confirm).performClick();
        // Idling runs whatever the confirm click left on the main looper before the session and
        // routing are checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserSession.get().isLogin());
        assertTrue(Routes.started(LoginActivity.class));
    }
}
