package unnamed;

import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * Posts native events (such as a WeChat auth code) to the Dart side of the attached Flutter
 * engine; events posted while no engine is attached are dropped.
 */
public final class FlutterEventBus {

    private static final FlutterEventBus INSTANCE = new FlutterEventBus();

    private MethodChannel channel;

    private FlutterEventBus() {
    }

    public static FlutterEventBus getInstance() {
        return INSTANCE;
    }

    public void attach(FlutterEngine engine) {
        // Each attach replaces the channel, so events reach only the most recently attached
        // engine.
        channel = new MethodChannel(engine.getDartExecutor(), "com.melsanor.sophon/event");
    }

    public void post(String event, Map<String, Object> data) {
        // Without an attach the event is dropped, not queued for a later attach.
        if (channel != null) {
            channel.invokeMethod(event, data);
        }
    }
}
