/*
 * Stand-in for the JVerification one-tap login SDK (a carrier sign-in service that can't be had
 * here). One-tap login is offered when the SIM's own number can be read; the auth page then
 * shows that number, and its login button answers code 6000 with a token that names the number.
 * Leaving the page answers 6002 (cancelled); a number that can no longer be read answers 6001
 * (fetching the token failed).
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class JVerificationInterface {

    static JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder().build();
    static VerifyListener listener;
    static AuthPageActivity page;
    private static boolean initialised;

    /**
     * Does nothing here; the real SDK turns on its debug logging.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        initialised = true;
    }

    static String simNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean checkVerifyEnable(Context context) {
        return initialised && !TextUtils.isEmpty(simNumber(context));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener verifyListener) {
        if (TextUtils.isEmpty(simNumber(context))) {
            verifyListener.onResult(6001, "fetch number failed", "");
            return;
        }
        listener = verifyListener;
        context.startActivity(new Intent(context, AuthPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void dismissLoginAuthActivity() {
        if (page != null) {
            page.finish();
        }
    }

    public static void clearPreLoginCache() {
    }
}
