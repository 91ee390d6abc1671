/*
 * Stores a single pre-login flag in the private JVerifier preferences file. getPreLoginState
 * returns false until savePreLoginState has written a value, and the save uses apply, so the new
 * value is visible in memory at once while the disk write happens later.
 */
package com.melsanor.commonlib.user;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public class JVerifierSp {

    private static final String SP_NAME_JVERIFIER = "JVerifier";

    private static final String SP_KEY_PRE_LOGIN = "prelogin";

    public static Boolean getPreLoginState(Context context) {
        // Both methods throw NullPointerException for a null context.
        Objects.requireNonNull(context);
        SharedPreferences sp = context.getSharedPreferences(SP_NAME_JVERIFIER, Context.MODE_PRIVATE);
        return sp.getBoolean(SP_KEY_PRE_LOGIN, false);
    }

    public static void savePreLoginState(Context context, boolean preState) {
        Objects.requireNonNull(context);
        SharedPreferences sp = context.getSharedPreferences(SP_NAME_JVERIFIER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(SP_KEY_PRE_LOGIN, preState);
        editor.apply();
    }
}
