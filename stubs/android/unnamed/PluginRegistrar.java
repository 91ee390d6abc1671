/*
 * Stand-in for the Flutter plugin bootstrap (the Flutter host engine is not served): no plugins
 * are registered, since no Dart code is in this repository.
 */
package unnamed;

import android.app.Application;

public final class PluginRegistrar {

    private PluginRegistrar() {
    }

    public static void init(Application application) {
    }
}
