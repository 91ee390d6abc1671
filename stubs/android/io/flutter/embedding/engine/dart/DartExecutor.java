/*
 * Stand-in for the Flutter embedding (a host engine, not served). No Dart code is in this
 * repository: messages sent to Dart are logged, and handleMessageFromDart plays Dart sending a
 * message to the handler set for its channel.
 */
package io.flutter.embedding.engine.dart;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, Object message) {
        Log.i("DartExecutor", "to Dart on " + channel + ": " + message);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        handlers.put(channel, handler);
    }

    /**
     * Runs no Dart, unlike Flutter's executor, which starts the entrypoint's function.
     */
    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        Log.i("DartExecutor", "run Dart's " + entrypoint.function);
    }

    public void handleMessageFromDart(String channel, Object message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, reply);
        } else {
            reply.reply(null);
        }
    }

    public static class DartEntrypoint {
        private final String function;

        private DartEntrypoint(String function) {
            this.function = function;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
