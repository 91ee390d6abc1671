/*
 * Holds font resource IDs as compile-time constants; type byte 0x09 sets them apart from the 0x08
 * drawables, with entries numbered 0 through 6.
 */
package com.melsanor.commonlib;

public final class R$font {
  public static final int ding_alternate_bold = 0x7f090000;

  public static final int ding_bold = 0x7f090001;

  public static final int fzlanty_cujw_gb1_0 = 0x7f090002;

  public static final int pingfangsc_light = 0x7f090003;

  public static final int pingfangsc_medium = 0x7f090004;

  public static final int pingfangsc_regular = 0x7f090005;

  public static final int pingfangsc_semibold = 0x7f090006;

  private R$font() {
  }
}
