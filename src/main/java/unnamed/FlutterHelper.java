package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melsanor.sophon.main.FlutterBridgeActivity;

import java.lang.ref.WeakReference;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

/**
 * The native side of the Flutter pages: remembers the current page so it can be closed, keeps one
 * warm engine so Flutter pages open fast, and asks Dart to open its pages in the Flutter host
 * (FlutterBridgeActivity), starting the host when none is attached.
 */
public final class FlutterHelper {

    private static final String CHANNEL = "com.melsanor.sophon/plugin";

    private static Context appContext;
    /**
     * Weak references let a finished page or host be collected. get() then returns null, and the
     * callers check for that.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static FlutterEngine engine;
    private static WeakReference<FlutterActivity> flutterPage = new WeakReference<>(null);
    /**
     * At most one call waits. A second openLogin before the host attaches overwrites the first.
     */
    private static String pendingMethod;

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

    /** The Flutter host attaches itself as it is created; a call waiting for it goes to its engine. */
    public static void attach(FlutterActivity activity) {
        flutterPage = new WeakReference<>(activity);
        // flutterPage is set before the call is sent, so invokeDart targets the host's engine
        // rather than the warm one.
        if (pendingMethod != null) {
            invokeDart(pendingMethod);
            pendingMethod = null;
        }
    }

    /** Closes the Flutter host once a native page has taken over from it. */
    public static void release() {
        FlutterActivity activity = flutterPage.get();
        // Cleared before finish, so calls made during teardown fall back to the warm engine.
        flutterPage = new WeakReference<>(null);
        if (activity != null) {
            activity.finish();
        }
    }

    public static void warmUp() {
        // This does nothing until init has given an application context. Once created, the engine
        // is kept for the process.
        if (engine == null && appContext != null) {
            engine = new FlutterEngine(appContext);
            engine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        }
    }

    public static void openLogin() {
        // With no host attached, the call waits in pendingMethod until the host attaches. NEW_TASK
        // is required because the start comes from the application context.
        if (flutterPage.get() == null && appContext != null) {
            pendingMethod = "open_login";
            appContext.startActivity(new Intent(appContext, FlutterBridgeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            invokeDart("open_login");
        }
    }

    /** Tells the Flutter page that opened a native page that its work is done. */
    public static void notifyFinished() {
        invokeDart("notify_finished");
    }

    private static void invokeDart(String method) {
        FlutterActivity activity = flutterPage.get();
        // Warms the engine even when the host's own engine will take the call.
        warmUp();
        FlutterEngine target = activity != null ? activity.getFlutterEngine() : engine;
        if (target != null) {
            // A new channel is built for each call, and no reply is awaited.
            new MethodChannel(target.getDartExecutor(), CHANNEL).invokeMethod(method, null);
        }
    }
}
