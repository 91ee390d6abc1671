package unnamed;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.melsanor.commonlib.base.BaseApplication;

/**
 * Identifies this device in reports.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The device's Android id, the unit that a report is counted under. */
    @SuppressLint("HardwareIds")
    public static String getUnit() {
        // Reads through the application instance, so no Context is needed. From Android 8 the
        // value differs per signing key and user.
        return Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
