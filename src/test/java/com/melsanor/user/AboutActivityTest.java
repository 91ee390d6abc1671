package com.melsanor.user;

import com.melsanor.testing.AppTest;

import com.melsanor.commonlib.http.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melsanor.commonlib.update.CustomUpdateActivity;
import com.melsanor.testing.Looping;
import com.melsanor.testing.Routes;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutActivityTest extends AppTest {

    @Test
    public void showsTheVersionItsAgreementsAndWhetherAnUpdateExists() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本 1.0.0", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
        // the stand-in's newest version is the installed one
        Looping.until(() -> about.versionItem.getStatusStr().equals("已是最新版本"));
        assertFalse(Routes.started(CustomUpdateActivity.class)); // nor did the start check offer one
        // The started() check above emptied the queue of started pages, so the next check sees
        // only what this click starts.
        about.findViewById(R.id.view_user_privacy).performClick();
        assertTrue(Routes.started(WebActivity.class));
    }
}
