/*
 * Gives each named string resource an int ID, the form that Android string lookups such as
 * Resources.getString(int) take. Every value carries package byte 0x7F and type byte 0x10. For
 * example, 2131755031 is 0x7F100017, so subtracting 0x7F100000 (2131755008) leaves entry index 23.
 * The fields are sorted by name, and the indices climb with them but with gaps, so an ID must
 * always be taken from its own field. They are compile-time constants copied into the code that
 * uses them, and the class has no methods or state.
 */
package com.melsanor.practice;

public final class R$string {
    /**
     * The lowest value here is entry 23 of the string type, not entry 0. Counting from 0x7F100000
     * therefore gives no field a small index.
     */
    public static final int abc_action_bar_home_description = 2131755031;
    public static final int abc_action_bar_up_description = 2131755032;
    public static final int abc_action_menu_overflow_description = 2131755033;
    public static final int abc_action_mode_done = 2131755034;
    public static final int abc_activity_chooser_view_see_all = 2131755035;
    public static final int abc_activitychooserview_choose_application = 2131755036;
    public static final int abc_capital_off = 2131755037;
    public static final int abc_capital_on = 2131755038;
    public static final int abc_menu_alt_shortcut_label = 2131755039;
    public static final int abc_menu_ctrl_shortcut_label = 2131755040;
    public static final int abc_menu_delete_shortcut_label = 2131755041;
    public static final int abc_menu_enter_shortcut_label = 2131755042;
    public static final int abc_menu_function_shortcut_label = 2131755043;
    public static final int abc_menu_meta_shortcut_label = 2131755044;
    public static final int abc_menu_shift_shortcut_label = 2131755045;
    public static final int abc_menu_space_shortcut_label = 2131755046;
    public static final int abc_menu_sym_shortcut_label = 2131755047;
    public static final int abc_prepend_shortcut_label = 2131755048;
    public static final int abc_search_hint = 2131755049;
    public static final int abc_searchview_description_clear = 2131755050;
    public static final int abc_searchview_description_query = 2131755051;
    public static final int abc_searchview_description_search = 2131755052;
    public static final int abc_searchview_description_submit = 2131755053;
    public static final int abc_searchview_description_voice = 2131755054;
    public static final int abc_shareactionprovider_share_with = 2131755055;
    public static final int abc_shareactionprovider_share_with_application = 2131755056;
    public static final int abc_toolbar_collapse_description = 2131755057;
    /**
     * The IDs skip from 2131755057 to 2131755060 here, leaving two values between
     * abc_toolbar_collapse_description and this field that belong to no field in the class.
     */
    public static final int apk_file_download_fail = 2131755060;
    public static final int app_name = 2131755061;
    public static final int appbar_scrolling_view_behavior = 2131755063;
    public static final int bottom_sheet_behavior = 2131755065;
    public static final int brvah_app_name = 2131755066;
    public static final int brvah_load_end = 2131755067;
    public static final int brvah_load_failed = 2131755068;
    public static final int brvah_loading = 2131755069;
    public static final int btn_cancel_update = 2131755070;
    public static final int btn_update_now = 2131755071;
    public static final int cancel = 2131755074;
    public static final int character_counter_content_description = 2131755075;
    public static final int character_counter_overflowed_content_description = 2131755076;
    public static final int character_counter_pattern = 2131755077;
    public static final int chip_text = 2131755078;
    public static final int clear_text_end_icon_content_description = 2131755079;
    /**
     * confirm and cancel are two entries apart (2131755081 against 2131755074). Their order
     * follows their names, not any pairing in meaning.
     */
    public static final int confirm = 2131755081;
    public static final int default_filedownloader_notification_content = 2131755082;
    public static final int default_filedownloader_notification_title = 2131755083;
    public static final int download_continue = 2131755084;
    public static final int download_fail = 2131755085;
    public static final int downloading = 2131755086;
    public static final int dummy_button = 2131755087;
    public static final int dummy_content = 2131755088;
    public static final int entrance_welcome_tips = 2131755089;
    public static final int error_icon_content_description = 2131755090;
    /**
     * A jump of 52, from 2131755090 to 2131755142, is the largest gap in the class. It shows again
     * that no field's ID can be derived from the one listed before it.
     */
    public static final int exposed_dropdown_menu_content_description = 2131755142;
    public static final int fab_transformation_scrim_behavior = 2131755143;
    public static final int fab_transformation_sheet_behavior = 2131755144;
    public static final int go_to = 2131755146;
    public static final int has_download = 2131755147;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755148;
    public static final int icon_content_description = 2131755149;
    public static final int install = 2131755151;
    public static final int installing = 2131755152;
    public static final int item_view_role_description = 2131755153;
    public static final int material_slider_range_end = 2131755156;
    public static final int material_slider_range_start = 2131755157;
    public static final int mtrl_badge_numberless_content_description = 2131755176;
    public static final int mtrl_chip_close_icon_content_description = 2131755177;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755178;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755179;
    public static final int mtrl_picker_a11y_next_month = 2131755180;
    public static final int mtrl_picker_a11y_prev_month = 2131755181;
    public static final int mtrl_picker_announce_current_selection = 2131755182;
    public static final int mtrl_picker_cancel = 2131755183;
    public static final int mtrl_picker_confirm = 2131755184;
    public static final int mtrl_picker_date_header_selected = 2131755185;
    public static final int mtrl_picker_date_header_title = 2131755186;
    public static final int mtrl_picker_date_header_unselected = 2131755187;
    public static final int mtrl_picker_day_of_week_column_header = 2131755188;
    public static final int mtrl_picker_invalid_format = 2131755189;
    public static final int mtrl_picker_invalid_format_example = 2131755190;
    public static final int mtrl_picker_invalid_format_use = 2131755191;
    public static final int mtrl_picker_invalid_range = 2131755192;
    public static final int mtrl_picker_navigate_to_year_description = 2131755193;
    public static final int mtrl_picker_out_of_range = 2131755194;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755195;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755196;
    public static final int mtrl_picker_range_header_selected = 2131755197;
    public static final int mtrl_picker_range_header_title = 2131755198;
    public static final int mtrl_picker_range_header_unselected = 2131755199;
    public static final int mtrl_picker_save = 2131755200;
    public static final int mtrl_picker_text_input_date_hint = 2131755201;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755202;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755203;
    public static final int mtrl_picker_text_input_day_abbr = 2131755204;
    public static final int mtrl_picker_text_input_month_abbr = 2131755205;
    public static final int mtrl_picker_text_input_year_abbr = 2131755206;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755207;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755208;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755209;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755210;
    public static final int password_toggle_content_description = 2131755211;
    public static final int path_password_eye = 2131755212;
    public static final int path_password_eye_mask_strike_through = 2131755213;
    public static final int path_password_eye_mask_visible = 2131755214;
    public static final int path_password_strike_through = 2131755215;
    public static final int permission_to_store = 2131755216;
    /**
     * The field holds only an ID. The text it refers to is read at run time through a string
     * lookup, so editing that text changes nothing here, while renaming the resource changes the
     * field name every user refers to.
     */
    public static final int privacy_policy_url = 2131755230;
    public static final int quick_login_tips = 2131755231;
    public static final int search_menu_title = 2131755232;
    public static final int srl_component_falsify = 2131755235;
    public static final int srl_content_empty = 2131755236;
    public static final int srl_footer_failed = 2131755237;
    public static final int srl_footer_finish = 2131755238;
    public static final int srl_footer_loading = 2131755239;
    public static final int srl_footer_nothing = 2131755240;
    public static final int srl_footer_pulling = 2131755241;
    public static final int srl_footer_refreshing = 2131755242;
    public static final int srl_footer_release = 2131755243;
    public static final int srl_header_failed = 2131755244;
    public static final int srl_header_finish = 2131755245;
    public static final int srl_header_loading = 2131755246;
    public static final int srl_header_pulling = 2131755247;
    public static final int srl_header_refreshing = 2131755248;
    public static final int srl_header_release = 2131755249;
    public static final int srl_header_secondary = 2131755250;
    public static final int srl_header_update = 2131755251;
    public static final int status_bar_notification_info_overflow = 2131755252;
    public static final int str_analysis_content = 2131755253;
    public static final int str_answer_right = 2131755254;
    public static final int str_answer_title = 2131755255;
    public static final int str_answer_wrong = 2131755256;
    /**
     * This is a string resource whatever its name suggests. It carries the same 0x7F10 type as
     * every other field here, so it has to be read with string lookups, not colour ones.
     */
    public static final int str_color_question_main = 2131755257;
    /**
     * Two values, 2131755258 and 2131755259, sit between the field above and this one without
     * belonging to any field.
     */
    public static final int str_question_empty_tips = 2131755260;
    public static final int str_viewpager_indicator = 2131755264;
    public static final int tips = 2131755266;
    public static final int tips_new_version = 2131755267;
    public static final int user_protocol_url = 2131755270;
    /**
     * A separate entry from str_viewpager_indicator (2131755278 against 2131755264), even though
     * the names overlap. Each resolves to its own text.
     */
    public static final int viewpager_indicator = 2131755278;
    public static final int wifi_tips = 2131755279;
    /**
     * The last three fields, 2131755280 to 2131755282 (0x7F100110 to 0x7F100112), are consecutive.
     * Entry 0x112, which is 274, is the highest string index used by this class.
     */
    public static final int xpopup_cancel = 2131755280;
    public static final int xpopup_ok = 2131755281;
    public static final int xpopup_save = 2131755282;

    /**
     * Private so the class cannot be instantiated; it serves only as a holder for the static
     * string IDs.
     */
    private R$string() {
    }
}
