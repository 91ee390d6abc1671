/*
 * Robolectric tests of LoginActivity covering code sending and login, a login made before the
 * stored session is read, a wrong code, the rules that enable the send and login buttons, the
 * banner pictures, and the protocol links. setUp builds a fresh activity for each test. The
 * helpers type into fields by id, fetch the send button, and read the latest toast's custom text
 * view. Tests that log in wait on the send button's countdown label before typing the code that
 * StandIn.smsCode gives for the number.
 */
package com.melsanor.user;

import com.melsanor.testing.AppTest;

import com.melsanor.commonlib.http.WebActivity;

import com.melsanor.sophon.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.melsanor.commonlib.user.UserSession;
import com.melsanor.testing.Looping;
import com.melsanor.testing.Routes;
import com.melsanor.testing.StandIn;

import java.io.IOException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.BannerDataUtils;
import unnamed.BannerItem;

public class LoginActivityTest extends AppTest {

    private static String base;
    private LoginActivity login;

    @BeforeClass
    public static void backendAddress() throws IOException {
        base = StandIn.start();
    }

    /**
     * Each test gets a newly built activity, so field text and button states never carry over
     * between tests.
     */
    @Before
    public void setUp() throws ReflectiveOperationException {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private TextView sendButton() {
        return login.findViewById(R.id.phone_code_send);
    }

    /**
     * Reads the toast_text view of the latest toast's custom layout; it throws when no toast has
     * been shown.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void issuedCodeLogsInAndGoesHome() throws Exception {
        type(R.id.phone_number, "13912345678");
        assertTrue(sendButton().isEnabled());
        sendButton().performClick();
        // The label switching to the countdown suffix marks that the code was sent.
        Looping.until(() -> sendButton().getText().toString().endsWith("秒后重发"));
        assertEquals("验证码发送成功", toastText());

        type(R.id.phone_code, StandIn.smsCode("13912345678"));
        assertTrue(login.loginButton.isEnabled());
        login.loginButton.performClick();
        // Login is finished once the activity is finishing; the session and the Home route are
        // checked only after that.
        Looping.until(login::isFinishing);
        assertTrue(UserSession.get().isLogin());
        assertEquals("13912345678", UserSession.get().getMobile());
        assertTrue(Routes.started(HomeActivity.class));
    }

    @Test
    public void aLoginBeforeTheStoredSessionIsReadKeepsTheNewUser() throws Exception {
        UserSession.get().login("old", "old", "u0", "学员", "", "student", false, "13000000000", "");
        // IO_PENDING comes from AppTest; the wait lets the work started by the first login finish
        // before the singleton is cleared.
        Looping.until(() -> IO_PENDING.get() == 0); // what that login starts, which reads the session, is done
        // Clearing the static INSTANCE field by reflection makes the next UserSession.get() act as
        // it would in a fresh process.
        java.lang.reflect.Field instance = UserSession.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null); // a new process, which has not read the stored session yet
        // init is followed at once by a login, before the stored session from init is read, and
        // the new user's mobile must survive.
        UserSession.get().init(login.getApplicationContext());
        UserSession.get().login("new", "new", "u1", "学员", "", "student", false, "13912345670", "");
        assertEquals("13912345670", UserSession.get().getMobile());
    }

    @Test
    public void wrongCodeShowsTheBackendsMessage() throws Exception {
        type(R.id.phone_number, "13912345679");
        sendButton().performClick();
        Looping.until(() -> sendButton().getText().toString().endsWith("秒后重发"));
        // Picks whichever of "0000" and "1111" differs from the issued code, so the typed code is
        // always wrong.
        String wrong = StandIn.smsCode("13912345679").equals("0000") ? "1111" : "0000";
        type(R.id.phone_code, wrong);
        login.loginButton.performClick();
        Looping.until(() -> ShadowToast.getLatestToast() != null && toastText().equals("验证码错误"));
        assertFalse(UserSession.get().isLogin());
        // After the failure the login button is enabled again, so the user can retry.
        assertTrue(login.loginButton.isEnabled());
    }

    @Test
    public void badPhoneOrMissingCodeKeepsSendingAndLoginOff() {
        // An eleven-digit number that starts with 2 is not accepted, so both buttons stay off even
        // with a code typed.
        type(R.id.phone_number, "23912345678");
        type(R.id.phone_code, "1234");
        assertFalse(sendButton().isEnabled());
        assertFalse(login.loginButton.isEnabled());
        // Ten digits are still rejected for login.
        type(R.id.phone_number, "1391234567");
        assertFalse(login.loginButton.isEnabled());
        type(R.id.phone_number, "13912345678");
        // With a valid number and an empty code, sending is on and login is off, so sending
        // depends only on the number.
        type(R.id.phone_code, "");
        assertTrue(sendButton().isEnabled());
        assertFalse(login.loginButton.isEnabled());
    }

    @Test
    public void bannerShowsTheBackendsLoginPictures() throws Exception {
        Looping.until(() -> login.bannerView.adapter != null);
        // Pages 1 to 3 hold the three pictures, so index 1 is the first picture and index 3 the
        // last.
        assertEquals(5, login.bannerView.adapter.getCount()); // three pictures and the two loop pages
        assertEquals(base + "static/banner_blue.png", ((BannerItem) login.bannerView.adapter.list.get(1)).getImageUrl());
        assertEquals(base + "static/banner_orange.png", ((BannerItem) login.bannerView.adapter.list.get(3)).getImageUrl());

        // A list of two pictures gives 2 + 2 = 4 pages, so the count shows the new list replaced
        // the old pages.
        login.bannerView.setBanners(login, BannerDataUtils.fromUrls(java.util.Arrays.asList("a.png", "b.png")));
        assertEquals(4, login.bannerView.adapter.getCount()); // a later list of another size replaces the pages
    }

    @Test
    public void protocolLinksOpenTheWebPage() {
        TextView protocol = login.findViewById(R.id.login_protocol);
        Spanned text = (Spanned) protocol.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The protocol text carries two clickable spans, and only the first is clicked here.
        assertEquals(2, links.length);
        links[0].onClick(protocol);
        assertTrue(Routes.started(WebActivity.class));
    }
}
