package com.melsanor.melsanor_live_sdk.utils.blankjUtils;

import java.util.Arrays;

/**
 * String helpers: emptiness checks (Blankj's utilcodex), and an answer's letters in order ("CA" -> "AC").
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return com.blankj.utilcode.util.StringUtils.isEmpty(s);
    }

    public static boolean isTrimEmpty(String s) {
        return com.blankj.utilcode.util.StringUtils.isTrimEmpty(s);
    }

    /**
     * Sorted by char value, so case and repeats count: "CAA" gives "AAC" and null stays null.
     */
    public static String sortString(String s) {
        if (s == null) {
            return null;
        }
        char[] chars = s.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }
}
