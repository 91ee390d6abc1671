package unnamed;

import android.os.Build;

/**
 * The device model sent as clientModel with login requests.
 */
public final class DeviceInfo {

    /**
     * Read once, when the class is loaded.
     */
    public static final String MODEL = Build.MODEL;

    private DeviceInfo() {
    }
}
