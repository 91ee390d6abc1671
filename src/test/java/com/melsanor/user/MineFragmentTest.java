/*
 * Tests the mine tab for a logged-out and a logged-in user, and checks where each item leads.
 * MineFragment is first hosted alone in a plain AppCompatActivity. It is then tested inside
 * HomeActivity, where the tab is kept across pause and stop and must show a login or logout made
 * while it was hidden once the screen resumes. Each route check takes one started page off Routes'
 * queue right after the click that should start it.
 */
package com.melsanor.user;

import com.melsanor.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.sophon.HomeActivity;
import com.melsanor.testing.Looping;
import com.melsanor.testing.Routes;
import com.melsanor.testing.StandIn;
import com.melsanor.practice.MyPracticeActivity;
import com.melsanor.user.account.AccountActivity;
import com.melsanor.user.feedback.FeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The mine tab, hosted in a plain activity until the home screen comes in. */
public class MineFragmentTest extends AppTest {

    private static View show() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow() runs the transaction before it returns, so getView() is already set on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine.getView();
    }

    @Test
    public void loggedOutShowsLoginAndHidesTheUsersItems() {
        View mine = show();
        TextView name = mine.findViewById(R.id.mine_user_name);
        assertEquals("立即登录", name.getText().toString());
        // A logged-out user sees none of the account, practice or feedback items.
        assertEquals(View.GONE, mine.findViewById(R.id.setting_account_manage).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.setting_practice).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.setting_feed_back).getVisibility());
        name.performClick();
        assertEquals(LoginActivity.class.getName(), Routes.nextStarted());
    }

    @Test
    public void loggedInShowsTheUserAndEachItemOpensItsPage() throws Exception {
        // Logging in before show() means the fragment is created for a session that is already
        // logged in.
        StandIn.login("13600002222");
        // the login refreshes the common config; the stand-in's ext info turns practice on
        Looping.until(() -> BaseApplication.getInstance().getConfigValue("global_key_practice", false));
        View mine = show();
        assertEquals("学员", ((TextView) mine.findViewById(R.id.mine_user_name)).getText().toString());
        // Practice shows only once the config flag is on, which is why the wait comes before
        // show().
        assertEquals(View.VISIBLE, mine.findViewById(R.id.setting_practice).getVisibility());

        mine.findViewById(R.id.setting_account_manage).performClick();
        // A click that starts nothing gives null here, so every item is checked right after its
        // own click.
        assertEquals(AccountActivity.class.getName(), Routes.nextStarted());
        mine.findViewById(R.id.setting_feed_back).performClick();
        assertEquals(FeedBackActivity.class.getName(), Routes.nextStarted());
        mine.findViewById(R.id.setting_about).performClick();
        assertEquals(AboutActivity.class.getName(), Routes.nextStarted());
        mine.findViewById(R.id.setting_practice).performClick();
        assertEquals(MyPracticeActivity.class.getName(), Routes.nextStarted());
    }

    @Test
    public void theKeptHomeScreensTabFollowsALoginAndALogoutWhenItResumes() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The tab id comes from the home module's R, not this module's.
        home.get().findViewById(com.melsanor.sophon.hr.R.id.tab_mine).performClick();
        View mine = home.get().mineFragment.getView();
        TextView name = mine.findViewById(R.id.mine_user_name);
        assertEquals("立即登录", name.getText().toString());

        home.pause().stop(); // the login page covers it
        StandIn.login("13600002222");
        // Restart and resume stand for returning from the login page. The same name view must be
        // updated in place, since the fragment and its view are kept.
        home.restart().resume();
        assertEquals("学员", name.getText().toString());
        // The profile line stays empty for this user.
        assertEquals("", ((TextView) mine.findViewById(R.id.mine_user_profile)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.setting_account_manage).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.setting_feed_back).getVisibility());
        name.performClick();
        // When logged in, tapping the name starts no page.
        assertNull(Routes.nextStarted());

        home.pause().stop(); // 退出登录 on the account page
        // Only the session is ended here. StandIn.logout would also clear the course and discover
        // caches, which this check does not depend on.
        UserSession.get().logout();
        home.restart().resume();
        // On resume the tab goes back to the login prompt and hides the account item.
        assertEquals("立即登录", name.getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.setting_account_manage).getVisibility());
    }
}
