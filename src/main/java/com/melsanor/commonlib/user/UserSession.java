/*
 * Keeps the signed-in user's session in one process-wide object and mirrors it in the user_session
 * preferences file. Fields are filled from disk lazily: the first getter that calls syncWithLocal
 * copies the stored values in, once, and login and logout mark memory as current so that disk is
 * not read over them. login writes memory, saves it through UserSessionSp, then tells each
 * registered listener; logout blanks the same fields, clears the file and tells listeners. init
 * must supply a Context before any syncing getter, login or logout, because UserSessionSp rejects
 * a null one.
 */
package com.melsanor.commonlib.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melsanor.commonlib.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppLogger;

public class UserSession {

    /**
     * Double-checked in get(); volatile makes the constructed instance visible to other threads
     * before they skip the lock.
     */
    private static volatile UserSession INSTANCE;
    /**
     * Plain unsynchronized list called in registration order; listeners must not register or
     * unregister from inside their callback, because login and logout iterate it directly.
     */
    private final List<OnLoginStateChangeListener> mListenerList;
    private final String TAG = UserSession.class.getSimpleName();

    /**
     * Set by init, kept for the life of the singleton, and used for every preferences access.
     */
    private Context context;
    /**
     * True once memory is current, whether after a disk sync, login or logout; it is never reset,
     * so disk is read at most once per process.
     */
    private volatile boolean syncedWithLocal;

    private String sessionId;
    private String sessionKey;
    private String userId;
    private String nickname;
    private String avatarUrl;
    private String userRole;
    private boolean firstBind;
    private String mobile;
    private String phoneNumber;
    /**
     * orderNumber and isPaid live only in memory: they are not saved, not synced and not reset by
     * logout.
     */
    private String orderNumber; //订单号
    private boolean isPaid ;

    private UserSession() {
        mListenerList = new ArrayList<>();
    }

    public static UserSession get() {
        if (INSTANCE == null) {
            synchronized (UserSession.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserSession();
                }
            }
        }
        return INSTANCE;
    }

    private void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    private void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private void setNickname(String nickname) {
        this.nickname = nickname;
    }

    private void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    private void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    private void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    private void setUserId(String userId) {
        this.userId = userId;
    }

    private void setUserRole(String role) {
        this.userRole = role;
    }

    /**
     * The flag is set only after the sync returns, so if the sync throws (for example on a null
     * context) the next getter tries again. An empty stored session_id still counts as synced and
     * leaves memory as it was.
     */
    private void syncWithLocal() {
        if (syncedWithLocal) {
            return;
        }
        UserSessionSp.syncUserSession(context);
        syncedWithLocal = true;
    }

    public String getAvatarUrl() {
        syncWithLocal();
        return avatarUrl;
    }

    /**
     * Memory-only flag; it starts false and is not touched by login, logout or the preferences.
     */
    public boolean getIsPaid() {
        return isPaid;
    }

    public String getMobile() {
        syncWithLocal();
        return mobile;
    }

    public String getNickname() {
        syncWithLocal();
        return nickname;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPhoneNumber() {
        syncWithLocal();
        return phoneNumber;
    }

    public String getSessionId() {
        syncWithLocal();
        return sessionId;
    }

    public String getSessionKey() {
        syncWithLocal();
        return sessionKey;
    }

    public String getUserId() {
        syncWithLocal();
        return userId;
    }

    /**
     * Reads memory only, unlike getUserId and the other syncing getters; before any sync runs it
     * returns null even when a role is stored.
     */
    public String getUserRole() {
        return userRole;
    }

    /**
     * Must run before the first syncing getter, login or logout; otherwise UserSessionSp throws
     * NullPointerException.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Also skips syncing; it stays false until a sync, login or setFirstBind sets it.
     */
    public boolean isFirstBind() {
        return firstBind;
    }

    /**
     * Logged in means a non-empty session id after the one-time disk sync; logout's empty strings
     * and a null id both count as logged out.
     */
    public boolean isLogin() {
        syncWithLocal();
        return !TextUtils.isEmpty(sessionId);
    }

    public void login(
            String sessionId,
            String sessionKey,
            String userId,
            String nickname,
            String avatarUrl,
            String userRole,
            boolean firstBind,
            String mobile,
            String phoneNumber) {
        AppLogger.log(TAG, "login()");

        this.sessionId = sessionId;
        this.sessionKey = sessionKey;
        this.userId = userId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.userRole = userRole;
        this.firstBind = firstBind;
        this.mobile = mobile;
        this.phoneNumber = phoneNumber;

        // Marks memory as current before saving, so neither saveUserSession's getters nor a later
        // getter overwrite these values from disk.
        syncedWithLocal = true;
        // apply writes asynchronously; memory already holds the values, so readers don't wait on
        // disk.
        UserSessionSp.saveUserSession(context);
        // Listeners hear true only after memory has been set and the save has been requested.
        for (OnLoginStateChangeListener listener : mListenerList) {
            listener.onLoginStateChange(true);
        }
    }

    public void logout() {
        AppLogger.log(TAG, "logout()");

        // Fields become empty strings, not null, so isLogin reads false; isPaid and orderNumber
        // are left untouched.
        this.sessionId = "";
        this.sessionKey = "";
        this.userId = "";
        this.nickname = "";
        this.avatarUrl = "";
        this.userRole = "";
        this.firstBind = false;
        this.mobile = "";
        this.phoneNumber = "";

        UserSessionSp.clearUserSession(context);
        // Keeps later getters from going to disk again; the blank values in memory are now the
        // current state.
        syncedWithLocal = true;
        BaseApplication.getInstance().clear();

        for (OnLoginStateChangeListener listener : mListenerList) {
            listener.onLoginStateChange(false);
        }
    }

    public void registerLoginStateChangeListener(OnLoginStateChangeListener listener) {
        // Duplicates by equals are ignored, so each listener is called at most once per change.
        if (!mListenerList.contains(listener)) {
            mListenerList.add(listener);
        }
    }

    public void setFirstBind(boolean firstBind) {
        this.firstBind = firstBind;
    }

    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Lists the session fields and the context, but not isPaid or orderNumber.
     */
    @Override
    public String toString() {
        return "UserSession{" +
                "TAG='" + TAG + '\'' +
                ", context=" + context +
                ", syncedWithLocal=" + syncedWithLocal +
                ", sessionId='" + sessionId + '\'' +
                ", sessionKey='" + sessionKey + '\'' +
                ", userId='" + userId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", userRole='" + userRole + '\'' +
                ", firstBind=" + firstBind +
                ", mobile='" + mobile + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }

    public void unRegisterLoginStateChangeListener(OnLoginStateChangeListener listener) {
        if (mListenerList.contains(listener)) {
            mListenerList.remove(listener);
        }
    }

    /**
     * Reads and writes the session through the singleton instead of taking values as arguments, so
     * a save stores whatever UserSession holds at that moment.
     */
    public static class UserSessionSp {

        private static final String SP_USER_SESSION = "user_session";

        /**
         * These key names are the stored format; renaming one makes existing saved sessions lose
         * that value on the next sync.
         */
        private static final String KEY_SESSION_ID = "session_id";
        private static final String KEY_SESSION_KEY = "session_key";
        private static final String KEY_USER_ID = "user_id";
        private static final String KEY_NICK_NAME = "nickname";
        private static final String KEY_AVATAR_URL = "avatar_url";
        private static final String KEY_USER_ROLE = "user_role";
        private static final String KEY_FIRST_BIND = "first_bind";
        private static final String KEY_MOBILE = "mobile";
        private static final String KEY_PHONE_NUMBER = "number";

        private UserSessionSp() {

        }

        /**
         * Clears every key in the file, including any not listed here.
         */
        public static void clearUserSession(Context context) {
            Objects.requireNonNull(context);
            SharedPreferences sp = context.getSharedPreferences(SP_USER_SESSION, Context.MODE_PRIVATE);
            if (sp == null) {
                return;
            }
            sp.edit().clear().apply();
        }

        public static void saveUserSession(Context context) {
            Objects.requireNonNull(context);
            SharedPreferences sp = context.getSharedPreferences(SP_USER_SESSION, Context.MODE_PRIVATE);
            if (sp == null) {
                return;
            }
            SharedPreferences.Editor editor = sp.edit();
            // Values come from the singleton's getters; on a path that has not set
            // syncedWithLocal, the first of these loads disk into memory before the values are
            // written back.
            editor.putString(KEY_SESSION_ID, UserSession.get().getSessionId());
            editor.putString(KEY_SESSION_KEY, UserSession.get().getSessionKey());
            editor.putString(KEY_USER_ID, UserSession.get().getUserId());
            editor.putString(KEY_NICK_NAME, UserSession.get().getNickname());
            editor.putString(KEY_AVATAR_URL, UserSession.get().getAvatarUrl());
            editor.putString(KEY_USER_ROLE, UserSession.get().getUserRole());
            editor.putString(KEY_MOBILE, UserSession.get().getMobile());
            editor.putString(KEY_PHONE_NUMBER, UserSession.get().getPhoneNumber());
            // firstBind is read from the field directly, because its getter does not sync.
            editor.putBoolean(KEY_FIRST_BIND, UserSession.get().firstBind);
            editor.apply();
        }

        public static void syncUserSession(Context context) {
            Objects.requireNonNull(context);
            SharedPreferences sp = context.getSharedPreferences(SP_USER_SESSION, Context.MODE_PRIVATE);
            if (sp == null) {
                return;
            }
            // Missing keys read as empty strings, except first_bind, which defaults to true.
            String sessionId = sp.getString(KEY_SESSION_ID, "");
            String sessionKey = sp.getString(KEY_SESSION_KEY, "");
            String userId = sp.getString(KEY_USER_ID, "");
            String nickname = sp.getString(KEY_NICK_NAME, "");
            String avatarUrl = sp.getString(KEY_AVATAR_URL, "");
            String role = sp.getString(KEY_USER_ROLE, "");
            String mobile = sp.getString(KEY_MOBILE, "");
            String number = sp.getString(KEY_PHONE_NUMBER, "");
            boolean bind = sp.getBoolean(KEY_FIRST_BIND, true);
            // Only the session id decides. When it is empty nothing is copied and memory keeps
            // what it held; when it is non-empty every field is replaced, even by empty values.
            if (TextUtils.isEmpty(sessionId)) { // 只校验sessionId
                return;
            }
            // The private setters are reachable because this is a nested class of UserSession.
            UserSession.get().setSessionId(sessionId);
            UserSession.get().setSessionKey(sessionKey);
            UserSession.get().setUserId(userId);
            UserSession.get().setNickname(nickname);
            UserSession.get().setAvatarUrl(avatarUrl);
            UserSession.get().setUserRole(role);
            UserSession.get().setMobile(mobile);
            UserSession.get().setPhoneNumber(number);
            UserSession.get().setFirstBind(bind);
        }
    }


    /**
     * Called synchronously on the thread that ran login or logout, with true after login and false
     * after logout.
     */
    public interface OnLoginStateChangeListener {

        void onLoginStateChange(boolean isLogin);
    }
}
