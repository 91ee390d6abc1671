/*
 * Accepts a config and a scale and ignores both, because setScale has an empty body.
 */
package unnamed;

public final class AnimationScaler {

    public static void setScale(ScaleConfig config, float scale) throws ParseFailure {
        // No-op.
    }
}
