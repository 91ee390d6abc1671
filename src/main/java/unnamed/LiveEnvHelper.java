package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What the live SDK is told of the app: its version name.
 */
public final class LiveEnvHelper {

    private LiveEnvHelper() {
    }

    public static String getEnv(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
