/* Stand-in for the Flutter embedding (a host engine, not served): a channel to the Dart side. */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, Object message);
}
