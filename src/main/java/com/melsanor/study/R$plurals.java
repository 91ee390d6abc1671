/*
 * Holds three named int constants, 2131689472 through 2131689474, in an uninstantiable final
 * class.
 */
package com.melsanor.study;

public final class R$plurals {
    public static final int exo_controls_fastforward_by_amount_description = 2131689472;
    public static final int exo_controls_rewind_by_amount_description = 2131689473;
    public static final int mtrl_badge_content_description = 2131689474;

    private R$plurals() {
    }
}
