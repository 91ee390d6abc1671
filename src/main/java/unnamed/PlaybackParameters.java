/*
 * Immutable pair of playback speed and pitch, both of which must be positive, with speed also
 * stored as an integer in thousandths. Equality and hashing use speed and pitch only.
 */
package unnamed;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0F);
    public final float speed;
    public final float pitch;
    public final int speedMilli;

    public PlaybackParameters(float speed) {
        this(speed, 1.0F);
    }

    public PlaybackParameters(float speed, float pitch) {
        Preconditions.checkArgument(speed > 0.0F);
        Preconditions.checkArgument(pitch > 0.0F);
        this.speed = speed;
        this.pitch = pitch;
        // Rounded to the nearest thousandth; for example 1.5 gives 1500 and 0.7504 gives 750.
        this.speedMilli = Math.round(speed * 1000.0F);
    }

    public long scaleDuration(long timeMs) {
        // Multiplies by the thousandths value, so the result is timeMs times speed times 1000; for
        // example 2000 ms at speed 1.5 gives 3,000,000.
        return timeMs * (long)this.speedMilli;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && PlaybackParameters.class == obj.getClass()) {
            PlaybackParameters other = (PlaybackParameters)obj;
            return this.speed == other.speed && this.pitch == other.pitch;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 17;
        // The constructor rejects values that are not positive, which rules out NaN and negative
        // zero, so the raw-bit hash agrees with the == comparison in equals.
        result = 31 * result + Float.floatToRawIntBits(this.speed);
        result = 31 * result + Float.floatToRawIntBits(this.pitch);
        return result;
    }

    @Override
    public String toString() {
        return Strings.format("PlaybackParameters(speed=%.2f, pitch=%.2f)", this.speed, this.pitch);
    }
}
