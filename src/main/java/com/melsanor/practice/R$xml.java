/*
 * Lists XML resource IDs in type block 0x7F13. install_file is 2131951617 (entry 1), and the rest
 * follow consecutively to entry 6.
 */
package com.melsanor.practice;

public final class R$xml {
    public static final int install_file = 2131951617;
    public static final int standalone_badge = 2131951618;
    public static final int standalone_badge_gravity_bottom_end = 2131951619;
    public static final int standalone_badge_gravity_bottom_start = 2131951620;
    public static final int standalone_badge_gravity_top_start = 2131951621;
    public static final int standalone_badge_offset = 2131951622;

    private R$xml() {
    }
}
