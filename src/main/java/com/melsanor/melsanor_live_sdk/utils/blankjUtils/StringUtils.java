package com.melsanor.melsanor_live_sdk.utils.blankjUtils;

import java.util.Arrays;

/**
 * String helpers: emptiness checks, and an answer's letters in order ("CA" -> "AC").
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static String sortString(String s) {
        if (s == null) {
            return null;
        }
        char[] chars = s.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }
}
