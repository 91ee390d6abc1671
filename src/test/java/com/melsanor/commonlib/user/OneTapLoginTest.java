package com.melsanor.commonlib.user;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsanor.testing.Looping;
import com.melsanor.testing.Routes;
import com.melsanor.testing.StandIn;
import com.melsanor.user.LoginActivity;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.jiguang.verifysdk.api.AuthPageActivity;

/** One-tap login through LoginSupport.toLogin and the one-tap stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {

    private Context app;

    @BeforeClass
    public static void backend() throws IOException {
        StandIn.start();
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        Routes.rebind();
        ARouter.openLog();
        ShadowLog.clear();
        app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        simNumber("13700001111");
    }

    @After
    public void tearDown() {
        UserSession.get().logout();
    }

    private void simNumber(String number) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
    }

    private AuthPageActivity openAuthPage() {
        LoginSupport.get().toLogin(app);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthPageActivity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(AuthPageActivity.class, page).setup().get();
    }

    @Test
    public void tokenIsVerifiedAndTheUserLandsHomeLoggedIn() throws Exception {
        openAuthPage().findViewById(android.R.id.button1).performClick();
        Looping.until(() -> Routes.started(HomeActivity.class));
        assertTrue(UserSession.get().isLogin());
        assertEquals("13700001111", UserSession.get().getMobile());
    }

    @Test
    public void failureToastsThenOpensSmsLogin() {
        AuthPageActivity page = openAuthPage();
        simNumber(null);
        page.findViewById(android.R.id.button1).performClick();
        assertEquals("一键登录唤起失败，请用短信登录", ShadowToast.getTextOfLatestToast());
        assertNull(Routes.nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(LoginActivity.class.getName(), Routes.nextStarted());
        assertFalse(UserSession.get().isLogin());
    }

    @Test
    public void cancellingLeavesTheUserWhereTheyWere() {
        openAuthPage().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(Routes.nextStarted());
        assertFalse(UserSession.get().isLogin());
    }
}
