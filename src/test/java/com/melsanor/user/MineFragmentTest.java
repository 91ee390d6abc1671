package com.melsanor.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.testing.Looping;
import com.melsanor.testing.Routes;
import com.melsanor.testing.StandIn;
import com.melsanor.user.account.AccountActivity;
import com.melsanor.user.feedback.FeedBackActivity;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The mine tab, hosted in a plain activity until the home screen comes in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void backend() throws IOException {
        StandIn.start();
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        Routes.rebind();
        ARouter.openLog();
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        UserSession.get().logout();
    }

    private static View show() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine.getView();
    }

    @Test
    public void loggedOutShowsLoginAndHidesTheUsersItems() {
        View mine = show();
        TextView name = mine.findViewById(R.id.mine_user_name);
        assertEquals("立即登录", name.getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.setting_account_manage).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.setting_practice).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.setting_feed_back).getVisibility());
        name.performClick();
        assertEquals(LoginActivity.class.getName(), Routes.nextStarted());
    }

    @Test
    public void loggedInShowsTheUserAndEachItemOpensItsPage() throws Exception {
        StandIn.login("13600002222");
        // the login refreshes the common config; the stand-in's ext info turns practice on
        Looping.until(() -> BaseApplication.getInstance().getConfigValue("global_key_practice", false));
        View mine = show();
        assertEquals("学员", ((TextView) mine.findViewById(R.id.mine_user_name)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.setting_practice).getVisibility());

        mine.findViewById(R.id.setting_account_manage).performClick();
        assertEquals(AccountActivity.class.getName(), Routes.nextStarted());
        mine.findViewById(R.id.setting_feed_back).performClick();
        assertEquals(FeedBackActivity.class.getName(), Routes.nextStarted());
        mine.findViewById(R.id.setting_about).performClick();
        assertEquals(AboutActivity.class.getName(), Routes.nextStarted());
        mine.findViewById(R.id.setting_practice).performClick();
        assertEquals(true, Routes.unregisteredPathRequested("/practice/my"));
    }
}
