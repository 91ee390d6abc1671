/*
 * Routes method calls that arrive on a Flutter method channel to native code by comparing the
 * call's method name against a fixed set of strings in an if-else chain, where the first match
 * wins. Most branches open an activity or a router path from the host activity. Others pass
 * arguments to the WeChat, user-session or profile-event helpers, and one stores session fields.
 * Only "wechat_support" answers through the result. A branch whose required argument is absent
 * returns without acting, and an unknown method name falls through with no effect.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.melsanor.commonlib.data.live.LiveConfigData;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.commonlib.wechat.WeChatSupport;
import com.melsanor.practice.MyPracticeActivity;
import com.melsanor.sophon.main.FlutterBridgeActivity;
import com.melsanor.sophon.splash.SplashActivity;
import com.melsanor.study.CourseLevelOneActivity;
import com.melsanor.study.CourseLevelTwoActivity;
import com.melsanor.user.AboutActivity;
import com.melsanor.user.feedback.FeedBackActivity;
import com.melsanor.user.logoff.LogoffActivity;

import java.util.Map;
import java.util.Objects;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class ChannelCallHandler implements MethodChannel.MethodCallHandler {

    /**
     * Host activity, used both as the Context for new intents and as the owner of the initSdks and
     * openHomeOrLogin steps; the constructor ensures it is non-null.
     */
    public FlutterBridgeActivity activity;

    public ChannelCallHandler(FlutterBridgeActivity activity) {
        // A null host throws NullPointerException with this message at construction rather than
        // later inside a channel callback.
        Objects.requireNonNull(activity, "The host of MethodCallHandler is null");
        this.activity = activity;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (TextUtils.equals("preload_resource", call.method)) {
            activity.initSdks();
        } else if (TextUtils.equals("nav2login", call.method)) {
            activity.openHomeOrLogin();
        } else if (TextUtils.equals("splash_activity", call.method)) {
            activity.startActivity(new Intent(activity, SplashActivity.class));
        } else if (TextUtils.equals("nav_to_exam", call.method)) {
            activity.startActivity(new Intent(activity, MyPracticeActivity.class));
        } else if (TextUtils.equals("nav_to_about", call.method)) {
            activity.startActivity(new Intent(activity, AboutActivity.class));
        } else if (TextUtils.equals("wechat_support", call.method)) {
            // Replies true unconditionally; this branch does not check the WeChat SDK.
            result.success(true);
        } else if (TextUtils.equals("wechat_auth", call.method)) {
            // Registration runs on every auth call with the application context, before the OAuth
            // request is sent.
            WeChatSupport.get().registerToWeChat(activity.getApplicationContext());
            WeChatSupport.get().sendOAuthRequest();
        } else if (TextUtils.equals("nav_to_video", call.method)) {
            // Both arguments must be present; if either is missing the call is ignored and gets no
            // reply.
            if (!call.hasArgument("videoName") || !call.hasArgument("videoUrl")) return;
            // A logged-in user gets the video route with its title and URL, and anyone else is
            // sent to the entry route; each path records a different profile event first.
            if (UserSession.get().isLogin()) {
                UserProfileManger.get().microClassEvent();
                ARouter.getInstance()
                        .build("/course/video")
                        .withString("video_title", (String) call.argument("videoName"))
                        .withString("video_url", (String) call.argument("videoUrl"))
                        .navigation();
            } else {
                UserProfileManger.get().recommendLessonEvent();
                ARouter.getInstance()
                        .build("/user/entry")
                        .navigation();
            }
        } else if (TextUtils.equals("launch_mini_program_by_id", call.method)) {
            if (!call.hasArgument("launcherId")) return;

            // Casting to Number rather than Long accepts both Integer and Long, because Flutter's
            // standard codec sends small integers as Integer and larger ones as Long.
            WeChatSupport.get().launchMiniProgram(((Number) call.argument("launcherId")).longValue());
        } else if (TextUtils.equals("account_sync", call.method)) {
            // The arguments must be a Map. Each field is cast directly, so a value of another type
            // throws ClassCastException, and an absent key is passed on as null.
            final Map map = (Map) call.arguments;
            UserSession.get().login(
                    ((String) map.get("session_id")),
                    ((String) map.get("session_key")),
                    ((String) map.get("user_id")),
                    ((String) map.get("nickname")),
                    ((String) map.get("avatar_url")),
                    ((String) map.get("user_role")),
                    ((Boolean) map.get("first_bind")),
                    ((String) map.get("mobile")),
                    ((String) map.get("phone_number"))
            );
        } else if (TextUtils.equals("nav_to_feedback", call.method)) {
            activity.startActivity(new Intent(activity, FeedBackActivity.class));
        } else if (TextUtils.equals("nav_to_logoff", call.method)) {
            activity.startActivity(new Intent(activity, LogoffActivity.class));
        } else if (TextUtils.equals("nav_to_fake_live", call.method)) { //假直播间
            if (!call.hasArgument("web_url")) return;
            ARouter.getInstance()
                    .build("/web/web2")
                    .withString("web_url", (String) call.argument("web_url"))
                    .navigation();
        } else if (TextUtils.equals("nav_to_live", call.method)) {

            if (!call.hasArgument("live_config")) return;

            // The argument is converted with toString and parsed as JSON, so it must arrive as a
            // JSON string; the parsed object goes to the live route as a Parcelable.
            LiveConfigData liveConfigData = new Gson().fromJson(call.argument("live_config").toString(), LiveConfigData.class);

            ARouter.getInstance()
                    .build("/live/lesson")
                    .withParcelable("live_config", liveConfigData)
                    .navigation();
        } else if (TextUtils.equals("nav_to_course", call.method)) {
            if (!call.hasArgument("allLesson")) return;

            AllLesson allLesson = new Gson().fromJson(call.argument("allLesson").toString(), AllLesson.class);

            Class aClass = CourseLevelTwoActivity.class;
            // Course type 1 opens the level-one course screen; every other value, including
            // unknown ones, opens level two.
            if (allLesson.getCourseType() == 1) {
                aClass = CourseLevelOneActivity.class;
            }
            Intent intent = new Intent(activity, aClass);
            intent.putExtra("course_lesson", allLesson);
            activity.startActivity(intent);
        }
    }
}
