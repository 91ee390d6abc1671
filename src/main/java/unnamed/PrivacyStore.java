package unnamed;

import android.content.Context;

/**
 * Whether the user agreed to the privacy policy; kept across launches.
 */
public final class PrivacyStore {

    private static final String SP_NAME = "privacy";
    private static final String KEY_ACCEPTED = "accepted";

    private PrivacyStore() {
    }

    public static boolean isAccepted(Context context) {
        // Until setAccepted is called, the answer is false.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_ACCEPTED, false);
    }

    public static void setAccepted(Context context, boolean accepted) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_ACCEPTED, accepted).apply();
    }
}
