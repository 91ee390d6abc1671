package unnamed;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * The native side of the Flutter pages: keeps one warm engine so Flutter pages open fast, and
 * asks Dart to open its pages.
 */
public final class FlutterHelper {

    private static final String CHANNEL = "com.melsanor.sophon/plugin";

    private static Context appContext;
    private static FlutterEngine engine;

    private FlutterHelper() {
    }

    public static void init(Activity activity) {
        appContext = activity.getApplicationContext();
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
