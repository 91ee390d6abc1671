/*
 * Maps mipmap resource names to int IDs. Each value has the high 16 bits 0x7f0e, so type byte 0x0e
 * marks the mipmap type, and the low 16 bits run from 0x0000 to 0x0035 without a gap, 54 entries.
 * Like the layout table, it holds only static constants behind a private constructor.
 */
package com.melsanor.sophon;

public final class R$mipmap {
  /**
   * bg_btn_update takes entry 0, which shifts every header_ frame up by one, so header_0000n has
   * entry n + 1.
   */
  public static final int bg_btn_update = 0x7f0e0000;

  /**
   * header_00000 through header_00049 are 50 IDs at entries 0x01 to 0x32. For example,
   * header_00010 is 0x0b, which is 11. A frame number taken from the name therefore needs the
   * extra 1 before it is added to 0x7f0e0000.
   */
  public static final int header_00000 = 0x7f0e0001;

  public static final int header_00001 = 0x7f0e0002;

  public static final int header_00002 = 0x7f0e0003;

  public static final int header_00003 = 0x7f0e0004;

  public static final int header_00004 = 0x7f0e0005;

  public static final int header_00005 = 0x7f0e0006;

  public static final int header_00006 = 0x7f0e0007;

  public static final int header_00007 = 0x7f0e0008;

  public static final int header_00008 = 0x7f0e0009;

  public static final int header_00009 = 0x7f0e000a;

  public static final int header_00010 = 0x7f0e000b;

  public static final int header_00011 = 0x7f0e000c;

  public static final int header_00012 = 0x7f0e000d;

  public static final int header_00013 = 0x7f0e000e;

  public static final int header_00014 = 0x7f0e000f;

  public static final int header_00015 = 0x7f0e0010;

  public static final int header_00016 = 0x7f0e0011;

  public static final int header_00017 = 0x7f0e0012;

  public static final int header_00018 = 0x7f0e0013;

  public static final int header_00019 = 0x7f0e0014;

  public static final int header_00020 = 0x7f0e0015;

  public static final int header_00021 = 0x7f0e0016;

  public static final int header_00022 = 0x7f0e0017;

  public static final int header_00023 = 0x7f0e0018;

  public static final int header_00024 = 0x7f0e0019;

  public static final int header_00025 = 0x7f0e001a;

  public static final int header_00026 = 0x7f0e001b;

  public static final int header_00027 = 0x7f0e001c;

  public static final int header_00028 = 0x7f0e001d;

  public static final int header_00029 = 0x7f0e001e;

  public static final int header_00030 = 0x7f0e001f;

  public static final int header_00031 = 0x7f0e0020;

  public static final int header_00032 = 0x7f0e0021;

  public static final int header_00033 = 0x7f0e0022;

  public static final int header_00034 = 0x7f0e0023;

  public static final int header_00035 = 0x7f0e0024;

  public static final int header_00036 = 0x7f0e0025;

  public static final int header_00037 = 0x7f0e0026;

  public static final int header_00038 = 0x7f0e0027;

  public static final int header_00039 = 0x7f0e0028;

  public static final int header_00040 = 0x7f0e0029;

  public static final int header_00041 = 0x7f0e002a;

  public static final int header_00042 = 0x7f0e002b;

  public static final int header_00043 = 0x7f0e002c;

  public static final int header_00044 = 0x7f0e002d;

  public static final int header_00045 = 0x7f0e002e;

  public static final int header_00046 = 0x7f0e002f;

  public static final int header_00047 = 0x7f0e0030;

  public static final int header_00048 = 0x7f0e0031;

  public static final int header_00049 = 0x7f0e0032;

  /**
   * melsanor_live follows the last frame at entry 0x33, which is 51, so there is no gap after the
   * header run.
   */
  public static final int melsanor_live = 0x7f0e0033;

  /**
   * update_close_img at 0x34 (52) and update_dialog_container at 0x35 (53) close the table right
   * after melsanor_live.
   */
  public static final int update_close_img = 0x7f0e0034;

  public static final int update_dialog_container = 0x7f0e0035;

  /**
   * The private constructor blocks instances; every member is static.
   */
  private R$mipmap() {}
}
