/*
 * Robolectric tests of HomeActivity's three tabs: discover, study and mine. With a login, home
 * opens on discover, and each tab click shows that tab's fragment and hides the one before it.
 * Coming back to a tab shows the same fragment instance, not a new one. Without a login, the study
 * tab starts LoginActivity, and the selection and the discover fragment stay as they were.
 */
package com.melsanor.sophon;

import com.melsanor.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melsanor.sophon.hr.R;
import com.melsanor.study.DiscoverFragment;
import com.melsanor.study.StudyFragment;
import com.melsanor.testing.Routes;
import com.melsanor.testing.StandIn;
import com.melsanor.user.LoginActivity;
import com.melsanor.user.MineFragment;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends AppTest {

    @Test
    public void opensOnDiscoverAndKeepsEachTabsFragment() throws IOException {
        StandIn.login("13200006666");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.discoverText.isSelected());
        DiscoverFragment discover = home.discoverFragment;
        assertTrue(discover.isVisible());

        home.findViewById(R.id.tab_study).performClick();
        StudyFragment study = home.studyFragment;
        assertTrue(study.isVisible());
        assertTrue(discover.isHidden());
        home.findViewById(R.id.tab_mine).performClick();
        MineFragment mine = home.mineFragment;
        assertTrue(mine.isVisible() && study.isHidden());

        home.findViewById(R.id.tab_discover).performClick();
        // assertSame shows that the discover fragment kept on the activity is reused when its tab
        // is selected again.
        assertSame(discover, home.discoverFragment);
        assertTrue(discover.isVisible() && mine.isHidden());
        home.findViewById(R.id.tab_study).performClick();
        assertSame(study, home.studyFragment);
    }

    @Test
    public void studyTabAsksALoggedOutUserToLogIn() {
        // No login here, so the study tab has to send the user to log in.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_study).performClick();
        assertTrue(Routes.started(LoginActivity.class));
        // A refused tab switch leaves discover selected and study unselected.
        assertTrue(home.discoverText.isSelected());
        assertFalse(home.studyText.isSelected());
        assertNotNull(home.discoverFragment);
    }
}
