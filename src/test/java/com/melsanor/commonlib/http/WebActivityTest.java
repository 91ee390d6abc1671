/*
 * Drives WebActivity and WebActivity2 through their ARouter routes, with every page loading from
 * the address StandIn.start() returns. route builds the extras, navigates, and takes the started
 * Intent back from the application shadow so Robolectric can build the activity. The tests check
 * the title and loaded URL, and that a link with an app scheme goes to the system as a VIEW
 * intent. They also check that type 1 turns the screen to landscape, that the type 3 JavaScript
 * bridge saves an image into MediaStore and closes the page, and that the full-screen page's back
 * button finishes it.
 */
package com.melsanor.commonlib.http;

import com.melsanor.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsanor.commonlib.R;
import com.melsanor.testing.Looping;
import com.melsanor.testing.StandIn;

import java.io.IOException;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

public class WebActivityTest extends AppTest {

    private static String base;

    @BeforeClass
    public static void backendAddress() throws IOException {
        base = StandIn.start();
    }

    /** The page that the route /web/web (or /web/web2) opens for these extras. */
    private static Intent route(String path, String title, String url, int type) {
        ARouter.getInstance().build(path).withString("web_title", title).withString("web_url", url)
                .withInt("web_type", type).navigation();
        // Robolectric records started activities instead of launching them, so the Intent is
        // popped here and built by the test.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * A minimal WebResourceRequest for calling shouldOverrideUrlLoading directly: a main-frame GET
     * with a gesture, no redirect and null headers.
     */
    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void showsTheTitleLoadsTheUrlAndHandsWeixinLinksToTheSystem() {
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                route("/web/web", "用户协议", base + "static/page.html", 0)).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.head_title)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(base + "static/page.html", shadowOf(web).getLastLoadedUrl());

        // A true result means the page's WebViewClient kept the link out of the WebView; the
        // Intent it started must be ACTION_VIEW with the same scheme.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("weixin://dl/business/?t=abc")));
        Intent weixin = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, weixin.getAction());
        assertEquals("weixin", weixin.getData().getScheme());
    }

    @Test
    public void typeOneTurnsTheScreenToLandscape() {
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                route("/web/web", "直播", base + "static/page.html", 1)).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
    }

    @Test
    public void typeThreeBridgeSavesPicturesAndGoesBack() throws Exception {
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                route("/web/web", "练习", base + "static/page.html", 3)).setup().get();
        // The bridge is looked up under the name JSBridge; the cast fails if another object is
        // registered under that name.
        WebActivity.JsBridge bridge = (WebActivity.JsBridge) shadowOf((WebView) page.findViewById(R.id.web_view))
                .getJavascriptInterface("JSBridge");
        // The JSON argument names the image URL. The save does not finish within this call, so the
        // test polls the shadow resolver until an insert is recorded.
        bridge.doAction("saveImage", "{\"url\":\"" + base + "static/qrcode.png\"}", "");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ShadowContentResolver shadow = shadowOf(resolver);
        Looping.until(() -> !shadow.getInsertStatements().isEmpty());
        // The insert must target external images, and its display name must be the last segment of
        // the image URL.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadow.getInsertStatements().get(0).getUri());
        assertEquals("qrcode.png", shadow.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));

        // The single-argument overload of doAction must close the page.
        bridge.doAction("navigateBack");
        assertTrue(page.isFinishing());
    }

    @Test
    public void fullScreenPageLoadsItsUrlAndItsBackButtonClosesIt() {
        WebActivity2 page = Robolectric.buildActivity(WebActivity2.class,
                route("/web/web2", null, base + "static/page.html", 1)).setup().get();
        assertEquals(base + "static/page.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.head_return_layout).performClick();
        assertTrue(page.isFinishing());
    }
}
