/* Stand-in for the Flutter embedding (a host engine, not served): a channel to the Dart side. */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /**
     * Flutter's send takes a ByteBuffer message.
     */
    void send(String channel, Object message);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
