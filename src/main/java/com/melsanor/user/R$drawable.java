/*
 * Gives each drawable name a fixed int identifier as a public static final field, so other code
 * can refer to a drawable through a Java name the compiler checks rather than a bare number. The
 * class has no methods and no state that changes, and callers only read its constants. Each field
 * has a literal initializer, which makes it a compile-time constant whose value javac copies into
 * every class that reads it. Values rise strictly from the first field to the last, so no two
 * names here share an identifier.
 */
package com.melsanor.user;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside. Members are read statically, as in R$drawable.app_icon.
 */
public final class R$drawable {
    /**
     * The leading underscore sorts before every lowercase letter, and at 2131230727 this is the
     * smallest value in the class. Names and values ascend together from here to the end, so a
     * field's neighbours are the same whether the list is read by name or by number.
     */
    public static final int _xpopup_shadow = 2131230727;
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
    public static final int abc_action_bar_item_background_material = 2131230729;
    public static final int abc_btn_borderless_material = 2131230730;
    public static final int abc_btn_check_material = 2131230731;
    public static final int abc_btn_check_material_anim = 2131230732;
    /**
     * Digits such as 000 may appear inside a field name but not at its start, since each name must
     * be a legal Java identifier. Every name in the class uses only lowercase letters, digits and
     * underscores, and none begins with a digit.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
    public static final int abc_btn_colored_material = 2131230735;
    public static final int abc_btn_default_mtrl_shape = 2131230736;
    public static final int abc_btn_radio_material = 2131230737;
    public static final int abc_btn_radio_material_anim = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
    public static final int abc_cab_background_internal_bg = 2131230743;
    public static final int abc_cab_background_top_material = 2131230744;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
    public static final int abc_control_background_material = 2131230746;
    public static final int abc_dialog_material_background = 2131230747;
    public static final int abc_edit_text_material = 2131230748;
    public static final int abc_ic_ab_back_material = 2131230749;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
    public static final int abc_ic_clear_material = 2131230751;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
    public static final int abc_ic_go_search_api_material = 2131230753;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_overflow_material = 2131230756;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
    public static final int abc_ic_search_api_material = 2131230760;
    public static final int abc_ic_star_black_16dp = 2131230761;
    public static final int abc_ic_star_black_36dp = 2131230762;
    public static final int abc_ic_star_black_48dp = 2131230763;
    public static final int abc_ic_star_half_black_16dp = 2131230764;
    public static final int abc_ic_star_half_black_36dp = 2131230765;
    public static final int abc_ic_star_half_black_48dp = 2131230766;
    public static final int abc_ic_voice_search_api_material = 2131230767;
    public static final int abc_item_background_holo_dark = 2131230768;
    public static final int abc_item_background_holo_light = 2131230769;
    public static final int abc_list_divider_material = 2131230770;
    public static final int abc_list_divider_mtrl_alpha = 2131230771;
    public static final int abc_list_focused_holo = 2131230772;
    public static final int abc_list_longpressed_holo = 2131230773;
    public static final int abc_list_pressed_holo_dark = 2131230774;
    public static final int abc_list_pressed_holo_light = 2131230775;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230776;
    public static final int abc_list_selector_background_transition_holo_light = 2131230777;
    public static final int abc_list_selector_disabled_holo_dark = 2131230778;
    public static final int abc_list_selector_disabled_holo_light = 2131230779;
    public static final int abc_list_selector_holo_dark = 2131230780;
    public static final int abc_list_selector_holo_light = 2131230781;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;
    public static final int abc_popup_background_mtrl_mult = 2131230783;
    public static final int abc_ratingbar_indicator_material = 2131230784;
    public static final int abc_ratingbar_material = 2131230785;
    public static final int abc_ratingbar_small_material = 2131230786;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230791;
    public static final int abc_seekbar_thumb_material = 2131230792;
    public static final int abc_seekbar_tick_mark_material = 2131230793;
    public static final int abc_seekbar_track_material = 2131230794;
    public static final int abc_spinner_mtrl_am_alpha = 2131230795;
    public static final int abc_spinner_textfield_background_material = 2131230796;
    public static final int abc_switch_thumb_material = 2131230797;
    public static final int abc_switch_track_mtrl_alpha = 2131230798;
    public static final int abc_tab_indicator_material = 2131230799;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230800;
    public static final int abc_text_cursor_material = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230804;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230806;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230807;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_material = 2131230812;
    public static final int abc_vector_test = 2131230813;
    public static final int account_logout_shape = 2131230814;
    /**
     * From 2131230727 up to the previous field's 2131230814, each value is exactly one above the
     * one before, giving 88 values for 88 names. Here the step is 3, from 2131230814 to
     * 2131230817, and later steps vary too, such as 2131230919 to 2131231001. No identifier can be
     * derived by adding an offset to another, so read the named field instead.
     */
    public static final int anim_custom_header = 2131230817;
    public static final int app_icon = 2131230819;
    public static final int arrow_right = 2131230820;
    public static final int avd_hide_password = 2131230821;
    public static final int avd_show_password = 2131230822;
    public static final int bg_back = 2131230827;
    public static final int bg_circle_red_dot = 2131230831;
    public static final int bg_contact_teacher = 2131230836;
    public static final int bg_dash_line = 2131230840;
    public static final int brvah_sample_footer_loading = 2131230872;
    public static final int brvah_sample_footer_loading_progress = 2131230873;
    public static final int btn_checkbox_checked_mtrl = 2131230874;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230875;
    public static final int btn_checkbox_unchecked_mtrl = 2131230876;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230877;
    public static final int btn_contact_teacher_close = 2131230878;
    public static final int btn_more = 2131230879;
    public static final int btn_next = 2131230880;
    public static final int btn_radio_off_mtrl = 2131230884;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230885;
    public static final int btn_radio_on_mtrl = 2131230886;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230887;
    public static final int btn_return = 2131230889;
    public static final int btn_shanchu = 2131230893;
    /**
     * A class compiled against these fields holds the literal number, not a reference to this
     * class, because javac inlines static final int constants. If a value here changes, classes
     * compiled earlier keep the old number until they are recompiled, so a change needs a rebuild
     * of every user.
     */
    public static final int common_refresh_header = 2131230896;
    public static final int design_bottom_navigation_item_background = 2131230908;
    public static final int design_fab_background = 2131230909;
    public static final int design_ic_visibility = 2131230910;
    public static final int design_ic_visibility_off = 2131230911;
    public static final int design_password_eye = 2131230912;
    public static final int design_snackbar_background = 2131230913;
    public static final int entrance_tips = 2131230918;
    public static final int entrance_welcome_image = 2131230919;
    public static final int feedback_add = 2131231001;
    public static final int feedback_delete = 2131231002;
    /**
     * As constant expressions, these fields can serve as case labels in a switch over an int.
     * Duplicate labels fail to compile, and because the values rise strictly, no two fields of
     * this class can collide that way.
     */
    public static final int head_n = 2131231021;
    public static final int ic_close = 2131231031;
    public static final int ic_dialog_get = 2131231034;
    public static final int ic_mtrl_checked_circle = 2131231049;
    public static final int ic_mtrl_chip_checked_black = 2131231050;
    public static final int ic_mtrl_chip_checked_circle = 2131231051;
    public static final int ic_mtrl_chip_close_circle = 2131231052;
    public static final int icon_about = 2131231069;
    public static final int icon_number_1 = 2131231088;
    public static final int icon_number_2 = 2131231089;
    public static final int icon_setting_about = 2131231093;
    public static final int icon_setting_account = 2131231094;
    public static final int icon_setting_feedback = 2131231095;
    public static final int icon_setting_logoff = 2131231096;
    public static final int icon_setting_practice = 2131231097;
    public static final int icon_zhanghao = 2131231102;
    public static final int img_load_empty = 2131231103;
    public static final int img_load_error = 2131231104;
    public static final int img_no_net = 2131231105;
    public static final int iv_default_login_banner = 2131231110;
    public static final int jverify_dialog_bg = 2131231111;
    /**
     * Comparing two of these ints with == tells whether they came from the same field, since the
     * values differ from field to field. app_icon at 2131230819 and this field at 2131231116 never
     * compare equal despite their similar names.
     */
    public static final int launcher_icon = 2131231116;
    public static final int login_banner_dot_selected_shape = 2131231130;
    public static final int login_banner_dot_shape = 2131231131;
    public static final int login_button_disable = 2131231132;
    public static final int login_button_enable = 2131231133;
    public static final int login_button_selector = 2131231134;
    public static final int login_loading_shape = 2131231135;
    public static final int login_logo = 2131231136;
    public static final int login_welcome = 2131231137;
    public static final int logoff_consult_qrcode = 2131231138;
    public static final int logout_dialog_shape = 2131231139;
    /**
     * Because each field is final and static, it is assigned once during class initialization and
     * cannot be reassigned, so every read returns the same number for the life of the program. A
     * new value requires editing this source.
     */
    public static final int material_ic_calendar_black_24dp = 2131231140;
    public static final int material_ic_clear_black_24dp = 2131231141;
    public static final int material_ic_edit_black_24dp = 2131231142;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231143;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231144;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231145;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231146;
    public static final int mtrl_dialog_background = 2131231152;
    public static final int mtrl_dropdown_arrow = 2131231153;
    public static final int mtrl_ic_arrow_drop_down = 2131231154;
    public static final int mtrl_ic_arrow_drop_up = 2131231155;
    public static final int mtrl_ic_cancel = 2131231156;
    public static final int mtrl_ic_error = 2131231157;
    public static final int mtrl_popupmenu_background = 2131231158;
    public static final int mtrl_popupmenu_background_dark = 2131231159;
    public static final int mtrl_tabs_default_indicator = 2131231160;
    public static final int navigation_empty_icon = 2131231161;
    public static final int notification_action_background = 2131231164;
    public static final int notification_bg = 2131231165;
    public static final int notification_bg_low = 2131231166;
    public static final int notification_bg_low_normal = 2131231167;
    public static final int notification_bg_low_pressed = 2131231168;
    public static final int notification_bg_normal = 2131231169;
    public static final int notification_bg_normal_pressed = 2131231170;
    public static final int notification_icon_background = 2131231171;
    public static final int notification_template_icon_bg = 2131231172;
    public static final int notification_template_icon_low_bg = 2131231173;
    public static final int notification_tile_bg = 2131231174;
    public static final int notify_panel_notification_icon_bg = 2131231175;
    /**
     * Each identifier is a plain int, so the compiler accepts any int where one is expected.
     * Passing a font identifier from R$font where a drawable one is wanted still compiles, and
     * only the ranges tell them apart: every value here is below 2131296256, where R$font begins.
     */
    public static final int phone_number_edit_shape = 2131231177;
    public static final int qr_code = 2131231196;
    public static final int selector_phone_login_button = 2131231210;
    public static final int selector_wechat_login_button = 2131231215;
    public static final int send_code_toast_shape = 2131231216;
    public static final int session_expired_shape = 2131231217;
    public static final int setting_right_arrow = 2131231218;
    public static final int shape_common_dialog = 2131231230;
    public static final int shape_custom_dialog = 2131231240;
    public static final int shape_feedback_edit = 2131231242;
    public static final int shape_logoff_consult = 2131231248;
    public static final int shape_order_text = 2131231250;
    public static final int shape_reload = 2131231263;
    public static final int shape_toast_tips = 2131231277;
    public static final int shape_update_dot = 2131231279;
    public static final int shape_web_progress = 2131231280;
    public static final int shape_white_bottom_r_20 = 2131231281;
    public static final int test_custom_background = 2131231289;
    public static final int tooltip_frame_dark = 2131231292;
    public static final int tooltip_frame_light = 2131231293;
    /**
     * The eighteen fields from this one to umcsdk_uncheck_image run from 2131231295 to 2131231312
     * in steps of one. After them, user_setting_shape skips to 2131231314 and wechat_logo to
     * 2131231320, so neighbouring names are again not a fixed distance apart.
     */
    public static final int umcsdk_check_image = 2131231295;
    public static final int umcsdk_exception_bg = 2131231296;
    public static final int umcsdk_exception_icon = 2131231297;
    public static final int umcsdk_get_smscode_btn_bg = 2131231298;
    public static final int umcsdk_load_complete_w = 2131231299;
    public static final int umcsdk_load_dot_white = 2131231300;
    public static final int umcsdk_login_btn_bg = 2131231301;
    public static final int umcsdk_login_btn_normal = 2131231302;
    public static final int umcsdk_login_btn_press = 2131231303;
    public static final int umcsdk_login_btn_unable = 2131231304;
    public static final int umcsdk_mobile_logo = 2131231305;
    public static final int umcsdk_return_bg = 2131231306;
    public static final int umcsdk_shape_input = 2131231307;
    public static final int umcsdk_sms_normal = 2131231308;
    public static final int umcsdk_sms_press = 2131231309;
    public static final int umcsdk_sms_unable = 2131231310;
    public static final int umcsdk_toast_bg = 2131231311;
    public static final int umcsdk_uncheck_image = 2131231312;
    public static final int user_setting_shape = 2131231314;
    /**
     * At 2131231320, this last field holds the largest value in the class, still 16252327 below
     * Integer.MAX_VALUE of 2147483647, so every value here is positive and fits a signed int
     * without wrapping.
     */
    public static final int wechat_logo = 2131231320;

    /**
     * This private, empty constructor is the only one, so no code outside the class can create an
     * instance, and none is needed since every member is static.
     */
    private R$drawable() {
    }
}
