/*
 * Holds the one plurals resource ID, in type block 0x7F0F.
 */
package com.melsanor.practice;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689474;

    private R$plurals() {
    }
}
