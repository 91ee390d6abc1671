/*
 * Maps mipmap image names to int resource IDs, all in the 0x7F0E type block. The first,
 * 2131623936, is 0x7F0E0000 (entry 0). The fields are constants with no behaviour, and the private
 * constructor keeps the class from being instantiated.
 */
package com.melsanor.practice;

public final class R$mipmap {
    public static final int bg_btn_update = 2131623936;
    /**
     * header_00000 to header_00049 are fifty entries in order, with IDs 2131623937 to 2131623986.
     * So header_000NN equals 2131623937 + NN; for example, header_00010 is 2131623947.
     */
    public static final int header_00000 = 2131623937;
    public static final int header_00001 = 2131623938;
    public static final int header_00002 = 2131623939;
    public static final int header_00003 = 2131623940;
    public static final int header_00004 = 2131623941;
    public static final int header_00005 = 2131623942;
    public static final int header_00006 = 2131623943;
    public static final int header_00007 = 2131623944;
    public static final int header_00008 = 2131623945;
    public static final int header_00009 = 2131623946;
    public static final int header_00010 = 2131623947;
    public static final int header_00011 = 2131623948;
    public static final int header_00012 = 2131623949;
    public static final int header_00013 = 2131623950;
    public static final int header_00014 = 2131623951;
    public static final int header_00015 = 2131623952;
    public static final int header_00016 = 2131623953;
    public static final int header_00017 = 2131623954;
    public static final int header_00018 = 2131623955;
    public static final int header_00019 = 2131623956;
    public static final int header_00020 = 2131623957;
    public static final int header_00021 = 2131623958;
    public static final int header_00022 = 2131623959;
    public static final int header_00023 = 2131623960;
    public static final int header_00024 = 2131623961;
    public static final int header_00025 = 2131623962;
    public static final int header_00026 = 2131623963;
    public static final int header_00027 = 2131623964;
    public static final int header_00028 = 2131623965;
    public static final int header_00029 = 2131623966;
    public static final int header_00030 = 2131623967;
    public static final int header_00031 = 2131623968;
    public static final int header_00032 = 2131623969;
    public static final int header_00033 = 2131623970;
    public static final int header_00034 = 2131623971;
    public static final int header_00035 = 2131623972;
    public static final int header_00036 = 2131623973;
    public static final int header_00037 = 2131623974;
    public static final int header_00038 = 2131623975;
    public static final int header_00039 = 2131623976;
    public static final int header_00040 = 2131623977;
    public static final int header_00041 = 2131623978;
    public static final int header_00042 = 2131623979;
    public static final int header_00043 = 2131623980;
    public static final int header_00044 = 2131623981;
    public static final int header_00045 = 2131623982;
    public static final int header_00046 = 2131623983;
    public static final int header_00047 = 2131623984;
    public static final int header_00048 = 2131623985;
    public static final int header_00049 = 2131623986;
    /**
     * The count jumps by two after header_00049, from 2131623986 to 2131623988. The header formula
     * above therefore stops at header_00049 and does not reach these two fields.
     */
    public static final int update_close_img = 2131623988;
    public static final int update_dialog_container = 2131623989;

    /**
     * Private so that no instance is created; only the static IDs are meant to be used.
     */
    private R$mipmap() {
    }
}
