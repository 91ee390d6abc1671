/*
 * Maps seven font names to consecutive int identifiers from 2131296256 to 2131296262, held as
 * compile-time constants in a class that cannot be instantiated.
 */
package com.melsanor.user;

public final class R$font {
    public static final int ding_alternate_bold = 2131296256;
    public static final int ding_bold = 2131296257;
    public static final int fzlanty_cujw_gb1_0 = 2131296258;
    public static final int pingfangsc_light = 2131296259;
    public static final int pingfangsc_medium = 2131296260;
    public static final int pingfangsc_regular = 2131296261;
    public static final int pingfangsc_semibold = 2131296262;

    private R$font() {
    }
}
