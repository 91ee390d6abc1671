package com.melsanor.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

import unnamed.SessionExpiredNotifier;
import org.robolectric.shadows.ShadowLog;

/**
 * ARouter keeps the application of its first init in a static field, and Robolectric makes a new
 * application for each test: rebind() points ARouter at this test's application, so the pages it
 * starts show up here. It also forgets the pages that earlier tests left started (Robolectric
 * never stops them), which the session-expiry notifier would otherwise still tell.
 */
public final class Routes {

    private Routes() {
    }

    public static void rebind() throws ReflectiveOperationException {
        // The field is static, so it is set with a null receiver. It must hold this test's
        // application before anything is routed.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // Clears the list held by the notifier's single instance. The list itself stays in place.
        Field listeners = SessionExpiredNotifier.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((java.util.List<?>) listeners.get(SessionExpiredNotifier.getInstance())).clear();
    }

    /** The class of the next page started, or null. */
    public static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue. A started intent without a
        // component would throw here.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The classes of the pages started since the last look, taken off the queue. */
    public static java.util.List<String> startedPages() {
        java.util.List<String> pages = new java.util.ArrayList<>();
        for (String next = nextStarted(); next != null; next = nextStarted()) {
            pages.add(next);
        }
        return pages;
    }

    /** Whether a page of this class was started since the last look; takes all started pages off the queue. */
    public static boolean started(Class<?> page) {
        // Empties the queue even when the page is found early, so the next check only sees later
        // starts.
        return startedPages().contains(page.getName());
    }

    /** Whether ARouter was asked for a path that no page is registered for yet (ARouter.openLog() first). */
    public static boolean unregisteredPathRequested(String path) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Matches the path in square brackets in any log line. It finds nothing unless
            // ARouter.openLog() ran, which bindRoutes does.
            if (item.msg != null && item.msg.contains("[" + path + "]")) {
                return true;
            }
        }
        return false;
    }
}
