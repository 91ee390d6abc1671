package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The bind-course prompt is offered until it has been shown once to a user who already bound.
 */
public final class BindPromptHelper {

    private static final String SP_NAME = "bind_prompt";

    private BindPromptHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean shouldPrompt(Context context) {
        // Nothing written yet counts as not done, so the prompt is offered.
        return !sp(context).getBoolean("done", false);
    }

    /** A first-bind user will be prompted again; anyone else is done. */
    public static void markShown(Context context, boolean isFirstBind) {
        // isFirstBind true writes done=false and keeps the prompt coming. false writes done=true
        // and ends it for good.
        sp(context).edit().putBoolean("done", !isFirstBind).apply();
    }
}
