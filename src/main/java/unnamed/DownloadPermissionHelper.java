package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/**
 * For a Wi-Fi-only update: downloading is allowed on Wi-Fi, and the user is sent to the Wi-Fi
 * settings otherwise.
 */
public final class DownloadPermissionHelper {

    private DownloadPermissionHelper() {
    }

    public static boolean isGranted(Activity activity) {
        // Compares with the exact lowercase "wifi". A null type or any other network gives false.
        return "wifi".equals(NetworkUtils.getNetworkType(activity));
    }

    public static void request(Activity activity) {
        // This only opens the settings; nothing reports back to the caller.
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
