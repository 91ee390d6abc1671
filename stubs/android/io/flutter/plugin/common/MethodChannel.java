/*
 * Stand-in for the Flutter embedding (a host engine, not served): calls into Dart by name, and
 * Dart's calls (a list of method name and arguments, as invokeMethod sends them) to its handler.
 */
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.List;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        messenger.send(name, Arrays.asList(method, arguments));
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        // Exceptions thrown by the handler propagate here; Flutter's channel catches them and
        // replies with an error.
        messenger.setMessageHandler(name, (message, reply) -> {
            List<?> call = (List<?>) message;
            handler.onMethodCall(new MethodCall((String) call.get(0), call.get(1)), new Result() {
                @Override
                public void success(Object result) {
                    reply.reply(result);
                }

                @Override
                public void error(String code, String message, Object details) {
                    reply.reply(Arrays.asList(code, message, details));
                }

                @Override
                public void notImplemented() {
                    reply.reply(null);
                }
            });
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String code, String message, Object details);

        void notImplemented();
    }
}
