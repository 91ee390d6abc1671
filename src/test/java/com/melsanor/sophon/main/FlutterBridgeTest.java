/*
 * Plays Dart's side of the Flutter host: each test reaches FlutterBridgeActivity through the real
 * splash flow, then sends method calls on the plugin channel and checks the pages started, the
 * session, the repositories and the messages logged toward Dart. Calls go in through the engine's
 * Dart executor as a two-item list of method name and arguments. Outgoing traffic is checked only
 * through the log lines the app writes, matched exactly by sentToDart. Tests depend on AppTest to
 * wait for io work, log out and reset shared singletons between them, since login state and
 * repositories are process-wide.
 */
package com.melsanor.sophon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.melsanor.commonlib.data.config.ConfigRepository;
import com.melsanor.commonlib.data.live.LiveConfigData;
import com.melsanor.commonlib.data.discover.DiscoverRepository;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.CourseRepository;
import com.melsanor.commonlib.http.WebActivity2;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.live.LiveActivity;
import com.melsanor.practice.MyPracticeActivity;
import com.melsanor.sophon.HomeActivity;
import com.melsanor.sophon.splash.SplashActivity;
import com.melsanor.study.CourseLevelOneActivity;
import com.melsanor.study.CourseLevelTwoActivity;
import com.melsanor.study.VideoActivity;
import com.melsanor.testing.AppTest;
import com.melsanor.testing.Looping;
import com.melsanor.testing.Routes;
import com.melsanor.testing.StandIn;
import com.melsanor.testing.WeChat;
import com.melsanor.user.AboutActivity;
import com.melsanor.user.LoginActivity;
import com.melsanor.user.feedback.FeedBackActivity;
import com.melsanor.user.login.EntranceActivity;
import com.melsanor.user.logoff.LogoffActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrivacyStore;

/** Dart's side of the Flutter host, played through the engine stand-in's messenger. */
public class FlutterBridgeTest extends AppTest {

    /**
     * Set by openFlutterLogin, which every test calls first; call() needs it to reach the engine.
     */
    private FlutterBridgeActivity bridge;

    /** The splash sends a logged-out user (no one-tap login here) to the native login and the Flutter host. */
    private void openFlutterLogin() {
        // Consent already given and the phone-state permission granted, so the splash shows no
        // dialog and goes straight into its countdown.
        PrivacyStore.setAccepted(RuntimeEnvironment.getApplication(), true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // 3500 ms passes the splash countdown: SplashActivityTest sees nothing started at 2500 ms
        // and the pages started by 3500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FlutterBridgeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(Routes.started(LoginActivity.class));
        // Built from the intent the splash sent, so the bridge gets the same extras it would get
        // in the app.
        bridge = Robolectric.buildActivity(FlutterBridgeActivity.class, intent).setup().get();
        // The bridge asks Dart to open its login page once it is set up; this is the proof Dart is
        // being driven.
        assertTrue(sentToDart("com.melsanor.sophon/plugin", "[open_login, null]"));
    }

    /**
     * Returns the reply given while handleMessageFromDart runs; a one-slot array holds it because
     * a lambda can only write to an effectively final holder. The "no reply" default tells a call
     * that never answered from one that answered null, and any reply that arrives after the call
     * returns is not seen.
     */
    private Object call(String method, Object arguments) {
        Object[] reply = {"no reply"};
        bridge.getFlutterEngine().getDartExecutor().handleMessageFromDart("com.melsanor.sophon/plugin",
                Arrays.asList(method, arguments), answer -> reply[0] = answer);
        return reply[0];
    }

    /**
     * Exact match on the log line, so the message must be spelled as List/Map toString prints it,
     * e.g. channel "com.melsanor.sophon/plugin" and message "[open_login, null]" give "to Dart on
     * com.melsanor.sophon/plugin: [open_login, null]".
     */
    private static boolean sentToDart(String channel, String message) {
        return logged("to Dart on " + channel + ": " + message);
    }

    @Test
    public void dartsLoginSyncsTheAccountAndGoesHome() throws Exception {
        openFlutterLogin();
        call("nav2login", null); // not logged in yet: the login again, the Flutter page stays
        assertTrue(Routes.started(LoginActivity.class));
        assertFalse(bridge.isFinishing());

        // Logs in only to borrow a session id, key and user id that StandIn accepts; they are
        // copied into the map Dart would send.
        StandIn.login("13900007777"); // the session Dart's login got from the backend
        UserSession session = UserSession.get();
        Map<String, Object> account = new HashMap<>();
        account.put("session_id", session.getSessionId());
        account.put("session_key", session.getSessionKey());
        account.put("user_id", session.getUserId());
        account.put("nickname", "Dart");
        account.put("first_bind", false);
        account.put("mobile", "13900007777");
        // Logged out again, so the isLogin check below proves account_sync alone rebuilt the
        // session.
        session.logout();
        call("account_sync", account);
        assertTrue(UserSession.get().isLogin());
        assertEquals("Dart", UserSession.get().getNickname());

        // Same call as before, but now with a session: it goes home and closes the Flutter page
        // instead of reopening the login.
        call("nav2login", null);
        assertTrue(Routes.started(HomeActivity.class));
        assertTrue(bridge.isFinishing());
    }

    @Test
    public void preloadFetchesHomeDataWhenLoggedInAndTheConfigOtherwise() throws Exception {
        openFlutterLogin();
        // configResp is cleared so its coming back proves the preload fetched it; the field is
        // read by reflection as the test has no other way to reach it.
        Field config = ConfigRepository.class.getDeclaredField("configResp");
        config.setAccessible(true);
        config.set(ConfigRepository.get(), null);
        call("preload_resource", null);
        // The fetch runs on io threads, so the test waits instead of reading the field at once.
        Looping.until(() -> readField(config) != null);
        // Logged out, the preload fetches only the config, not the course data.
        assertNull(CourseRepository.get().getCourseResp());

        StandIn.login("13900007777");
        call("preload_resource", null);
        // Logged in, the same call also fills the course list and the discover banners.
        Looping.until(() -> CourseRepository.get().getCourseResp() != null);
        Looping.until(() -> DiscoverRepository.get().getBannerResp() != null);
    }

    /**
     * Turns the checked IllegalAccessException into an AssertionError so the read can sit inside a
     * lambda and still fail the test.
     */
    private static Object readField(Field field) {
        try {
            return field.get(ConfigRepository.get());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void dartOpensTheNativePages() {
        openFlutterLogin();
        // Each pair is a method name and the page it must start; the name doubles as the assertion
        // message, so a failure says which method went wrong.
        String[][] pages = {{"splash_activity", SplashActivity.class.getName()},
                {"nav_to_exam", MyPracticeActivity.class.getName()}, {"nav_to_about", AboutActivity.class.getName()},
                {"nav_to_feedback", FeedBackActivity.class.getName()}, {"nav_to_logoff", LogoffActivity.class.getName()}};
        for (String[] page : pages) {
            call(page[0], null);
            assertEquals(page[0], page[1], Routes.nextStarted());
        }

        // The web_url argument is passed through unchanged as the web page's extra.
        call("nav_to_fake_live", Collections.singletonMap("web_url", "http://127.0.0.1/fake-live"));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity2.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/fake-live", web.getStringExtra("web_url"));

        // allLesson arrives as a JSON string: courseType 1 opens the level-one page with the
        // parsed lesson as a parcelable, courseType 2 the level-two page.
        call("nav_to_course", Collections.singletonMap("allLesson", "{\"seriesId\":7,\"courseType\":1}"));
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseLevelOneActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(7, ((AllLesson) course.getParcelableExtra("course_lesson")).getSeriesId());
        call("nav_to_course", Collections.singletonMap("allLesson", "{\"seriesId\":8,\"courseType\":2}"));
        assertEquals(CourseLevelTwoActivity.class.getName(), Routes.nextStarted());

        // live_config is likewise a JSON string, parsed into the LiveConfigData extra, so roomId 5
        // comes back as 5.
        call("nav_to_live", Collections.singletonMap("live_config", "{\"roomId\":5}"));
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(5, ((LiveConfigData) live.getParcelableExtra("live_config")).getRoomId());

        // a call missing its argument does nothing
        for (String method : new String[]{"nav_to_video", "nav_to_fake_live", "nav_to_live", "nav_to_course",
                "launch_mini_program_by_id"}) {
            // launch_mini_program_by_id with an argument toasts on this device, so no toast here
            // shows the missing-argument check comes before the WeChat check.
            call(method, Collections.emptyMap());
        }
        assertNull(Routes.nextStarted());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void videoOpensForALoggedInUserAndTheEntryOtherwise() throws Exception {
        openFlutterLogin();
        Map<String, Object> video = new HashMap<>();
        video.put("videoName", "Micro class");
        video.put("videoUrl", "http://127.0.0.1/lesson.mp4");
        call("nav_to_video", video);
        // A logged-out user is sent to the entry page instead of the video.
        assertEquals(EntranceActivity.class.getName(), Routes.nextStarted());

        StandIn.login("13900007777");
        call("nav_to_video", video);
        // videoName and videoUrl are renamed to the video_title and video_url extras on the way.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Micro class", intent.getStringExtra("video_title"));
        assertEquals("http://127.0.0.1/lesson.mp4", intent.getStringExtra("video_url"));
    }

    @Test
    public void weChatAuthCodeReachesDartAsAnEvent() throws Exception {
        openFlutterLogin();
        // The reply is read synchronously, so wechat_support must answer within the call.
        assertEquals(true, call("wechat_support", null));
        call("launch_mini_program_by_id", Collections.singletonMap("launcherId", 42)); // Flutter hands a small number as an Integer
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast()); // no WeChat on this device
        // Cleared so the next assertion sees the toast from wechat_auth, not the one left from the
        // mini program.
        ShadowToast.reset();

        call("wechat_auth", null);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // The code reaches Dart on the event channel, not the plugin channel, as a map with a
        // single code entry; delivery is not immediate, hence the wait.
        WeChat.authorise("code-from-wechat");
        Looping.until(() -> sentToDart("com.melsanor.sophon/event", "[wechat_auth, {code=code-from-wechat}]"));
    }
}
