package com.melsanor.testing;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.stub.BackendServer;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The backend stand-in as the tests use it: started once per JVM, and a user logged in through it. */
public final class StandIn {

    /**
     * One client serves every call in the JVM.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private StandIn() {
    }

    /**
     * Returns the backend's base address, ending in a separator; paths are appended without a
     * leading slash.
     */
    public static String start() throws IOException {
        return BackendServer.ensureStarted();
    }

    private static JsonObject call(String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(start() + path);
        // Only "sophon/" paths carry the session headers. "stub/" paths and calls made while
        // logged out go without them.
        if (path.startsWith("sophon/") && UserSession.get().isLogin()) { // as the logged-in user, from another device
            request.header("sessionId", UserSession.get().getSessionId()).header("sessionKey", UserSession.get().getSessionKey());
        }
        // A null body makes a GET; otherwise the call is a JSON POST.
        if (json != null) {
            request.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        // The response is closed either way. A body that is not a JSON object throws.
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** The code that the stand-in's last SMS to this phone carried. */
    public static String smsCode(String mobile) throws IOException {
        return call("stub/sms?mobile=" + mobile, null).get("data").getAsString();
    }

    /** Posts to the backend as the logged-in user would from another device; returns the envelope. */
    public static JsonObject post(String path, String json) throws IOException {
        return call(path, json);
    }

    /** The code WeChat gives the app when this WeChat user authorises it. */
    public static String weChatCode(String weChatUser) throws IOException {
        return call("stub/wechat/code?user=" + weChatUser, null).get("data").getAsString();
    }

    /** What the app posted to a backend path, oldest first. */
    public static com.google.gson.JsonArray posted(String path) throws IOException {
        return call("stub/posted?path=" + path, null).getAsJsonArray("data");
    }

    /** Logs out as the account page does: the session and the cached course and discover data go. */
    public static void logout() {
        // Clears the session first, then the cached course and discover data, so a following test
        // fetches its own.
        UserSession.get().logout();
        com.melsanor.commonlib.data.study.CourseRepository.get().setCourseResp(null);
        com.melsanor.commonlib.data.discover.DiscoverRepository.get().clearCache();
    }

    /** Logs the phone's user in at the stand-in and stores the session as the app's login does. */
    public static void login(String mobile) throws IOException {
        // The code must be sent before smsCode can read it back.
        call("sophon/passport/sendVerificationCode", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject data = call("sophon/passport/mobileLogin", "{\"mobile\":\"" + mobile
                + "\",\"verificationCode\":\"" + smsCode(mobile) + "\"}").getAsJsonObject("data");
        // The arguments are stored in the order the backend's login data gives them, with the
        // mobile added by the caller.
        UserSession.get().login(data.get("sessionId").getAsString(), data.get("sessionKey").getAsString(),
                data.get("userId").getAsString(), data.get("nickname").getAsString(),
                data.get("avatarUrl").getAsString(), data.get("userRole").getAsString(),
                data.get("firstBind").getAsBoolean(), mobile, "");
    }
}
