/*
 * Holds integer drawable resource IDs as compile-time constants, one public static final field per
 * drawable, for code to pass wherever Android expects a drawable resource. Every value follows the
 * platform's packed layout 0xPPTTEEEE: the top byte 0x7f is the package, the next byte 0x08 is the
 * type shared by all fields here, and the low 16 bits are the entry index. The class keeps no
 * state and cannot be instantiated.
 */
package com.melsanor.commonlib;

/**
 * Declared final with only static members, so nothing subclasses it and every lookup is a plain
 * static field read, such as R$drawable.ic_close.
 */
public final class R$drawable {
  /**
   * 0x7f080007 splits into package 0x7f, type 0x08 and entry 0x0007, so this drawable is entry 7
   * of the type. A leading underscore sorts ahead of letters in the ordering used here, which is
   * why this name holds the smallest value in the class.
   */
  public static final int _xpopup_shadow = 0x7f080007;

  /**
   * Values rise strictly as the field names go down the alphabet, from 0x7f080007 at the top to
   * 0x7f080250 at the end, so a field's position in this list matches the order of its ID.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;

  public static final int abc_action_bar_item_background_material = 0x7f080009;

  public static final int abc_btn_borderless_material = 0x7f08000a;

  public static final int abc_btn_check_material = 0x7f08000b;

  public static final int abc_btn_check_material_anim = 0x7f08000c;

  /**
   * The numeric suffixes in names like _000 and _015 play no part in the ID: these two fields
   * simply hold adjacent entries 0x0d and 0x0e, and the suffix 015 does not mean entry 15.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;

  public static final int abc_btn_colored_material = 0x7f08000f;

  public static final int abc_btn_default_mtrl_shape = 0x7f080010;

  public static final int abc_btn_radio_material = 0x7f080011;

  public static final int abc_btn_radio_material_anim = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080013;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080015;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080016;

  public static final int abc_cab_background_internal_bg = 0x7f080017;

  public static final int abc_cab_background_top_material = 0x7f080018;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080019;

  public static final int abc_control_background_material = 0x7f08001a;

  public static final int abc_dialog_material_background = 0x7f08001b;

  public static final int abc_edit_text_material = 0x7f08001c;

  public static final int abc_ic_ab_back_material = 0x7f08001d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001e;

  public static final int abc_ic_clear_material = 0x7f08001f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080020;

  public static final int abc_ic_go_search_api_material = 0x7f080021;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080022;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_menu_overflow_material = 0x7f080024;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080025;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080027;

  public static final int abc_ic_search_api_material = 0x7f080028;

  public static final int abc_ic_star_black_16dp = 0x7f080029;

  public static final int abc_ic_star_black_36dp = 0x7f08002a;

  public static final int abc_ic_star_black_48dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002d;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002e;

  public static final int abc_ic_voice_search_api_material = 0x7f08002f;

  public static final int abc_item_background_holo_dark = 0x7f080030;

  public static final int abc_item_background_holo_light = 0x7f080031;

  public static final int abc_list_divider_material = 0x7f080032;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080033;

  public static final int abc_list_focused_holo = 0x7f080034;

  public static final int abc_list_longpressed_holo = 0x7f080035;

  public static final int abc_list_pressed_holo_dark = 0x7f080036;

  public static final int abc_list_pressed_holo_light = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080038;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08003a;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003b;

  public static final int abc_list_selector_holo_dark = 0x7f08003c;

  public static final int abc_list_selector_holo_light = 0x7f08003d;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003e;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003f;

  public static final int abc_ratingbar_indicator_material = 0x7f080040;

  public static final int abc_ratingbar_material = 0x7f080041;

  public static final int abc_ratingbar_small_material = 0x7f080042;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080044;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080045;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080046;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080047;

  public static final int abc_seekbar_thumb_material = 0x7f080048;

  public static final int abc_seekbar_tick_mark_material = 0x7f080049;

  public static final int abc_seekbar_track_material = 0x7f08004a;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004b;

  public static final int abc_spinner_textfield_background_material = 0x7f08004c;

  public static final int abc_switch_thumb_material = 0x7f08004d;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004e;

  public static final int abc_tab_indicator_material = 0x7f08004f;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080050;

  public static final int abc_text_cursor_material = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080052;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080054;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080056;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080057;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005b;

  public static final int abc_textfield_search_material = 0x7f08005c;

  /**
   * The sequence is not contiguous: this entry is 0x5d and the next field, anim_custom_header, is
   * 0x61, a step of four. An ID therefore cannot be worked out by adding one to a neighbour; code
   * must read the field itself.
   */
  public static final int abc_vector_test = 0x7f08005d;

  public static final int anim_custom_header = 0x7f080061;

  public static final int arrow_right = 0x7f080064;

  public static final int avd_hide_password = 0x7f080065;

  public static final int avd_show_password = 0x7f080066;

  public static final int bg_back = 0x7f08006b;

  public static final int bg_contact_teacher = 0x7f080074;

  public static final int bg_dash_line = 0x7f080078;

  /**
   * brvah_sample_footer_loading and its _progress sibling sit at 0x98 and 0x99, while the field
   * before them, bg_dash_line, is 0x78, thirty-two entries lower.
   */
  public static final int brvah_sample_footer_loading = 0x7f080098;

  public static final int brvah_sample_footer_loading_progress = 0x7f080099;

  public static final int btn_checkbox_checked_mtrl = 0x7f08009a;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08009b;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08009c;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08009d;

  public static final int btn_contact_teacher_close = 0x7f08009e;

  public static final int btn_more = 0x7f08009f;

  public static final int btn_radio_off_mtrl = 0x7f0800a4;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a5;

  public static final int btn_radio_on_mtrl = 0x7f0800a6;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a7;

  public static final int btn_return = 0x7f0800a9;

  public static final int common_refresh_header = 0x7f0800b0;

  public static final int design_bottom_navigation_item_background = 0x7f0800bc;

  public static final int design_fab_background = 0x7f0800bd;

  public static final int design_ic_visibility = 0x7f0800be;

  public static final int design_ic_visibility_off = 0x7f0800bf;

  public static final int design_password_eye = 0x7f0800c0;

  public static final int design_snackbar_background = 0x7f0800c1;

  /**
   * Entry indices pass 0xff without touching the type byte: 0x7f080137 has entry 0x0137, which is
   * 1*256 + 3*16 + 7 = 311, still well inside the 16-bit entry range that ends at 0xffff.
   */
  public static final int ic_close = 0x7f080137;

  public static final int ic_dialog_get = 0x7f08013a;

  public static final int ic_mtrl_checked_circle = 0x7f080149;

  public static final int ic_mtrl_chip_checked_black = 0x7f08014a;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08014b;

  public static final int ic_mtrl_chip_close_circle = 0x7f08014c;

  public static final int icon_number_1 = 0x7f080170;

  public static final int icon_number_2 = 0x7f080171;

  /**
   * These three image fields hold consecutive entries 0x17f, 0x180 and 0x181; the carry from 0x17f
   * to 0x180 stays within the low 16 bits, so the package and type bytes stay 0x7f and 0x08.
   */
  public static final int img_load_empty = 0x7f08017f;

  public static final int img_load_error = 0x7f080180;

  public static final int img_no_net = 0x7f080181;

  public static final int iv_default_login_banner = 0x7f080186;

  public static final int jverify_dialog_bg = 0x7f080187;

  /**
   * launcher_icon is entry 0x18c, 396 in decimal, since 1*256 + 8*16 + 12 = 396; like every other
   * field here it carries only an ID, not the image itself.
   */
  public static final int launcher_icon = 0x7f08018c;

  public static final int login_banner_dot_selected_shape = 0x7f08019a;

  public static final int login_banner_dot_shape = 0x7f08019b;

  public static final int login_loading_shape = 0x7f08019f;

  public static final int login_logo = 0x7f0801a0;

  public static final int login_welcome = 0x7f0801a1;

  public static final int material_ic_calendar_black_24dp = 0x7f0801a4;

  public static final int material_ic_clear_black_24dp = 0x7f0801a5;

  public static final int material_ic_edit_black_24dp = 0x7f0801a6;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801a7;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801a8;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801a9;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801aa;

  public static final int mtrl_dialog_background = 0x7f0801b0;

  public static final int mtrl_dropdown_arrow = 0x7f0801b1;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0801b2;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0801b3;

  public static final int mtrl_ic_cancel = 0x7f0801b4;

  public static final int mtrl_ic_error = 0x7f0801b5;

  public static final int mtrl_popupmenu_background = 0x7f0801b6;

  public static final int mtrl_popupmenu_background_dark = 0x7f0801b7;

  public static final int mtrl_tabs_default_indicator = 0x7f0801b8;

  public static final int navigation_empty_icon = 0x7f0801b9;

  /**
   * The notification_ fields run 0x1bc through 0x1c6 without a break, and
   * notify_panel_notification_icon_bg continues at 0x1c7 because notification_ sorts before
   * notify_ ('i' before 'y').
   */
  public static final int notification_action_background = 0x7f0801bc;

  public static final int notification_bg = 0x7f0801bd;

  public static final int notification_bg_low = 0x7f0801be;

  public static final int notification_bg_low_normal = 0x7f0801bf;

  public static final int notification_bg_low_pressed = 0x7f0801c0;

  public static final int notification_bg_normal = 0x7f0801c1;

  public static final int notification_bg_normal_pressed = 0x7f0801c2;

  public static final int notification_icon_background = 0x7f0801c3;

  public static final int notification_template_icon_bg = 0x7f0801c4;

  public static final int notification_template_icon_low_bg = 0x7f0801c5;

  public static final int notification_tile_bg = 0x7f0801c6;

  public static final int notify_panel_notification_icon_bg = 0x7f0801c7;

  public static final int qr_code = 0x7f0801dc;

  public static final int session_expired_shape = 0x7f0801f1;

  public static final int shape_common_dialog = 0x7f0801fe;

  /**
   * Shape fields are spread out: shape_common_dialog is 0x1fe and this one is 0x208, ten entries
   * apart, so related names do not imply neighbouring IDs.
   */
  public static final int shape_custom_dialog = 0x7f080208;

  public static final int shape_reload = 0x7f08021f;

  public static final int shape_toast_tips = 0x7f08022d;

  public static final int shape_update_dot = 0x7f08022f;

  public static final int shape_web_progress = 0x7f080230;

  public static final int shape_white_bottom_r_20 = 0x7f080231;

  public static final int test_custom_background = 0x7f080239;

  public static final int tooltip_frame_dark = 0x7f08023c;

  public static final int tooltip_frame_light = 0x7f08023d;

  /**
   * The umcsdk_ fields form one unbroken run from 0x23f to 0x250, eighteen consecutive entries
   * covering this field and the seventeen after it.
   */
  public static final int umcsdk_check_image = 0x7f08023f;

  public static final int umcsdk_exception_bg = 0x7f080240;

  public static final int umcsdk_exception_icon = 0x7f080241;

  public static final int umcsdk_get_smscode_btn_bg = 0x7f080242;

  public static final int umcsdk_load_complete_w = 0x7f080243;

  public static final int umcsdk_load_dot_white = 0x7f080244;

  public static final int umcsdk_login_btn_bg = 0x7f080245;

  public static final int umcsdk_login_btn_normal = 0x7f080246;

  public static final int umcsdk_login_btn_press = 0x7f080247;

  public static final int umcsdk_login_btn_unable = 0x7f080248;

  public static final int umcsdk_mobile_logo = 0x7f080249;

  public static final int umcsdk_return_bg = 0x7f08024a;

  public static final int umcsdk_shape_input = 0x7f08024b;

  public static final int umcsdk_sms_normal = 0x7f08024c;

  public static final int umcsdk_sms_press = 0x7f08024d;

  public static final int umcsdk_sms_unable = 0x7f08024e;

  public static final int umcsdk_toast_bg = 0x7f08024f;

  /**
   * This is the largest value in the class: entry 0x250, or 2*256 + 5*16 = 592. Any int compared
   * against these constants must carry the full 0x7f08 prefix, not just the entry index.
   */
  public static final int umcsdk_uncheck_image = 0x7f080250;

  /**
   * Private so no instance is ever made. Because each field is a static final int set from a
   * constant, javac copies its value into every class that reads it, so a changed value here
   * reaches those readers only after they are recompiled.
   */
  private R$drawable() {
  }
}
