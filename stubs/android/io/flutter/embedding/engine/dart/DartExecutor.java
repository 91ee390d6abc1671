/*
 * Stand-in for the Flutter embedding (a host engine, not served). No Dart code is in this
 * repository, so messages sent to Dart reach no handler; they are logged.
 */
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    @Override
    public void send(String channel, Object message) {
        Log.i("DartExecutor", "to Dart on " + channel + ": " + message);
    }
}
