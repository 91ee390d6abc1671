/*
 * Holds four integer audio settings and lazily turns them into a platform AudioAttributes, caching
 * the result in a public field. Builder supplies the defaults, with usage and capture policy 1 and
 * the others 0, and DEFAULT is built from those. equals and hashCode use only the four integers,
 * never the cached platform object, so two wrappers compare equal whether or not either has been
 * converted yet.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesWrapper {

    public static final AudioAttributesWrapper DEFAULT =
            new AudioAttributesWrapper.Builder()
                    .build();

    public final int contentType;
    public final int flags;
    public final int usage;
    public final int capturePolicy;
    /**
     * Null until the first toAudioAttributes call, which fills it once and returns the same object
     * afterwards; being public and not final, it can also be replaced from outside.
     */
    public android.media.AudioAttributes audioAttributes;

    public android.media.AudioAttributes toAudioAttributes() {
        if (audioAttributes == null) {
            android.media.AudioAttributes.Builder builder = new android.media.AudioAttributes.Builder()
                    .setContentType(contentType)
                    .setFlags(flags)
                    .setUsage(usage);
            // Capture policy is passed only when Strings.sdkInt is 29 or more;
            // setAllowedCapturePolicy is a platform method from API 29, so below that the value
            // stays in this wrapper only.
            if (Strings.sdkInt >= 29) {
                builder.setAllowedCapturePolicy(capturePolicy);
            }
            audioAttributes = builder.build();
        }
        return audioAttributes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AudioAttributesWrapper.class != obj.getClass()) {
            return false;
        }

        AudioAttributesWrapper other = (AudioAttributesWrapper) obj;
        return contentType == other.contentType
                && flags == other.flags
                && usage == other.usage
                && capturePolicy == other.capturePolicy;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, so equal wrappers always give equal
        // hashes.
        int result = 17;
        result = 31 * result + contentType;
        result = 31 * result + flags;
        result = 31 * result + usage;
        result = 31 * result + capturePolicy;
        return result;
    }

    public AudioAttributesWrapper(

            int contentType,
            int flags,
            int usage,
            int capturePolicy) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.capturePolicy = capturePolicy;
    }

    public static final class Builder {

        public int contentType;

        public int flags;

        public int usage;

        public int capturePolicy;

        /**
         * These values are what DEFAULT and any unchanged builder produce.
         */
        public Builder() {
            contentType = 0;
            flags = 0;
            usage = 1;
            capturePolicy = 1;
        }

        public AudioAttributesWrapper build() {
            return new AudioAttributesWrapper(contentType, flags, usage, capturePolicy);
        }

    }

}
