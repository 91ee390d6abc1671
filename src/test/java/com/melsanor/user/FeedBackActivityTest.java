package com.melsanor.user;

import com.melsanor.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melsanor.testing.Looping;
import com.melsanor.testing.StandIn;
import com.melsanor.user.feedback.FeedBackActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class FeedBackActivityTest extends AppTest {

    private static String base;
    /**
     * A new page is built before each test, after the login, so it starts from the logged-in
     * session.
     */
    private FeedBackActivity feedback;

    @BeforeClass
    public static void backendAddress() throws IOException {
        base = StandIn.start();
    }

    @Before
    public void setUp() throws Exception {
        StandIn.login("13400004444");
        feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    private void pick(File picture) {
        feedback.feedbackImage.addButton.performClick();
        ShadowActivity.IntentForResult pickIntent = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pickIntent.intent.getAction());
        // The result goes back against the page's own pick request, so the page handles it as the
        // answer to that request.
        shadowOf(feedback).receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static String toastText() {
        // The text is read from the toast_text view inside the toast's custom view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void textAndPictureAreUploadedAndSubmitted() throws Exception {
        EditText text = feedback.findViewById(R.id.feed_back_edit);
        assertFalse(feedback.submitButton.isEnabled());
        text.setText("课程很好");
        // "课程很好" is 4 characters, so the counter shows 4 of the 200 allowed.
        assertEquals("4/200", ((TextView) feedback.findViewById(R.id.feed_back_count)).getText().toString());

        File picture = File.createTempFile("shot", ".png");
        // The relative path resolves against the JVM's working directory, so the tests must run
        // where stubs/backend exists.
        Files.copy(Paths.get("stubs/backend/static/avatar.png"), picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        pick(picture);
        // Submitting waits until the picked picture's first entry is filled in.
        Looping.until(() -> feedback.feedbackImage.getAllImageEntries().get(0) != null);

        feedback.submitButton.performClick();
        // The null check comes first because no toast may exist yet, and toastText() would fail on
        // null.
        Looping.until(() -> ShadowToast.getLatestToast() != null && toastText().equals("反馈成功"));
        JsonArray kept = StandIn.posted("sophon/user/feedback");
        // posted() lists oldest first, and earlier tests in the same JVM may have posted too, so
        // only the last entry is this test's.
        JsonObject last = kept.get(kept.size() - 1).getAsJsonObject();
        assertEquals("课程很好", last.get("feedback").getAsString());
        assertTrue(last.getAsJsonArray("imgUrls").get(0).getAsString().startsWith(base + "files/"));
        // A successful submit empties the text field.
        assertEquals("", text.getText().toString());
    }

    @Test
    public void textOver200CharactersAndPicturesOver5MegabytesAreRefused() throws Exception {
        File big = File.createTempFile("big", ".jpg");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // 5 × 1024 × 1024 + 1 = 5,242,881 bytes, one byte over the limit. setLength sizes the
            // file without writing any content.
            file.setLength(5 * 1024 * 1024 + 1);
        }
        pick(big);
        // The refusal happens as soon as the picture is picked, with no wait for the backend.
        assertEquals("图片大于5M", toastText());

        ((EditText) feedback.findViewById(R.id.feed_back_edit)).setText(new String(new char[201]).replace('\0', '好'));
        // The text set just before is 201 copies of 好 (201 '\0' chars, each replaced), one over
        // the limit, so submitting gives a toast instead of a post.
        feedback.submitButton.performClick();
        assertEquals("字数超过200字", toastText());
    }
}
