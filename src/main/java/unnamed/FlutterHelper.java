package unnamed;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * The native side of the Flutter pages: remembers the current page so it can be closed, keeps one
 * warm engine so Flutter pages open fast, and asks Dart to open its pages.
 */
public final class FlutterHelper {

    private static final String CHANNEL = "com.melsanor.sophon/plugin";

    private static Context appContext;
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static FlutterEngine engine;

    private FlutterHelper() {
    }

    /** Called by each native page as it is created: it becomes the current page. */
    public static void init(Activity activity) {
        appContext = activity.getApplicationContext();
        current = new WeakReference<>(activity);
    }

    /** Closes the current page, back to the page under it (a Flutter page for pages opened from Dart). */
    public static void closePage() {
        Activity activity = current.get();
        if (activity != null) {
            activity.finish();
        }
    }

    public static void warmUp() {
        if (engine == null && appContext != null) {
            engine = new FlutterEngine(appContext);
        }
    }

    public static void openLogin() {
        invokeDart("open_login");
    }

    /** Tells the Flutter page that opened a native page that its work is done. */
    public static void notifyFinished() {
        invokeDart("notify_finished");
    }

    private static void invokeDart(String method) {
        warmUp();
        if (engine != null) {
            new MethodChannel(engine.getDartExecutor(), CHANNEL).invokeMethod(method, null);
        }
    }
}
