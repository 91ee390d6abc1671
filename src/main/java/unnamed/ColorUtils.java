/*
 * Integer ARGB color helpers that composite one color over another and replace a color's alpha.
 * blendColors computes the combined alpha first with blendAlpha and then passes it to
 * blendChannel, which weights each color channel by its alpha.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtils {
    static {
        new ThreadLocal<>();
    }

    /**
     * color1 is painted over color2; for each channel, color1 is weighted by its own alpha and
     * color2 by its alpha times the part color1 leaves uncovered.
     */
    public static int blendColors(int color1, int color2) {
        int ratio = Color.alpha(color2);
        int inverseRatio = Color.alpha(color1);
        int a = blendAlpha(inverseRatio, ratio);
        int r = blendChannel(Color.red(color1), inverseRatio, Color.red(color2), ratio, a);
        int g = blendChannel(Color.green(color1), inverseRatio, Color.green(color2), ratio, a);
        int b = blendChannel(Color.blue(color1), inverseRatio, Color.blue(color2), ratio, a);
        return Color.argb(a, r, g, b);
    }

    public static int blendAlpha(int alpha1, int alpha2) {
        // Example: two colors at alpha 128 give 255 - 127 * 127 / 255 = 255 - 63 = 192 with
        // integer division; an opaque color on either side gives 255.
        return 255 - (255 - alpha2) * (255 - alpha1) / 255;
    }

    public static int blendChannel(int source, int sourceAlpha, int dest, int destAlpha, int finalAlpha) {
        // The combined alpha is only 0 when both input alphas are 0, and returning early avoids
        // dividing by zero below.
        if (finalAlpha == 0) {
            return 0;
        }
        int factor = 255 - sourceAlpha;
        int alpha = source * 255 * sourceAlpha;
        alpha += dest * destAlpha * factor;
        return alpha / (finalAlpha * 255);
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha >= 0 && alpha <= 255) {
            // Keeps the low 24 RGB bits and puts the new alpha in the top byte.
            return color & 16777215 | alpha << 24;
        } else {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
    }
}
