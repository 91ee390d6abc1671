package unnamed;

import android.content.Context;

/**
 * dp and sp to pixels, rounded to the nearest pixel.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // At density 2.75, 10 dp is 27.5, rounded to 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity also follows the user's font-size setting.
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
