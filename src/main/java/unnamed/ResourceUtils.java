package unnamed;

import com.melsanor.commonlib.base.BaseApplication;

/**
 * Resources read through the application, for code that has no Context at hand.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static String getString(int resId) {
        return BaseApplication.getInstance().getString(resId);
    }
}
