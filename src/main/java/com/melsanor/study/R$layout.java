/*
 * Holds one named int constant per layout name, so other code can refer to each value by name
 * instead of writing the number out. The class has no state or behaviour beyond these fields.
 * Being final with a private constructor, it can be neither created nor extended, and serves only
 * as a namespace. Each field is a static final int set from a literal, so Java treats it as a
 * compile-time constant and copies its value into every class that uses it. A class compiled
 * against an older value keeps that old number until it is recompiled.
 */
package com.melsanor.study;

/**
 * Field values rise strictly in declaration order, from 2131558400 to 2131558699, so no two fields
 * here share a value. Any added field needs a number not already present, or two names would
 * compare equal. The range spans 300 values but only 199 fields are declared, so 101 numbers
 * inside it have no name in this class.
 */
public final class R$layout {
    /**
     * The first sixteen fields run one apart without a break, 2131558400 through 2131558415, and
     * the next group carries straight on from there.
     */
    public static final int _xpopup_adapter_text = 2131558400;
    public static final int _xpopup_adapter_text_match = 2131558401;
    public static final int _xpopup_attach_impl_list = 2131558402;
    public static final int _xpopup_attach_popup_view = 2131558403;
    public static final int _xpopup_bottom_impl_list = 2131558404;
    public static final int _xpopup_bottom_popup_view = 2131558405;
    public static final int _xpopup_center_impl_confirm = 2131558406;
    public static final int _xpopup_center_impl_list = 2131558407;
    public static final int _xpopup_center_impl_loading = 2131558408;
    public static final int _xpopup_center_popup_view = 2131558409;
    public static final int _xpopup_divider = 2131558410;
    public static final int _xpopup_drawer_popup_view = 2131558411;
    public static final int _xpopup_fullscreen_popup_view = 2131558412;
    public static final int _xpopup_image_viewer_popup_view = 2131558413;
    /**
     * These two names differ only by an underscore but hold distinct values, 2131558414 here and
     * 2131558415 below, so they are separate constants and the exact spelling picks which number a
     * caller gets.
     */
    public static final int _xpopup_part_shadow_popup_view = 2131558414;
    public static final int _xpopup_partshadow_popup_view = 2131558415;
    /**
     * The abc_ run continues contiguously from 2131558416 up to 2131558443, twenty-eight fields
     * one apart.
     */
    public static final int abc_action_bar_title_item = 2131558416;
    public static final int abc_action_bar_up_container = 2131558417;
    public static final int abc_action_menu_item_layout = 2131558418;
    public static final int abc_action_menu_layout = 2131558419;
    public static final int abc_action_mode_bar = 2131558420;
    public static final int abc_action_mode_close_item_material = 2131558421;
    public static final int abc_activity_chooser_view = 2131558422;
    public static final int abc_activity_chooser_view_list_item = 2131558423;
    public static final int abc_alert_dialog_button_bar_material = 2131558424;
    public static final int abc_alert_dialog_material = 2131558425;
    public static final int abc_alert_dialog_title_material = 2131558426;
    public static final int abc_cascading_menu_item_layout = 2131558427;
    public static final int abc_dialog_title_material = 2131558428;
    public static final int abc_expanded_menu_layout = 2131558429;
    public static final int abc_list_menu_item_checkbox = 2131558430;
    public static final int abc_list_menu_item_icon = 2131558431;
    public static final int abc_list_menu_item_layout = 2131558432;
    public static final int abc_list_menu_item_radio = 2131558433;
    public static final int abc_popup_menu_header_item_layout = 2131558434;
    public static final int abc_popup_menu_item_layout = 2131558435;
    public static final int abc_screen_content_include = 2131558436;
    public static final int abc_screen_simple = 2131558437;
    public static final int abc_screen_simple_overlay_action_mode = 2131558438;
    public static final int abc_screen_toolbar = 2131558439;
    public static final int abc_search_dropdown_item_icons_2line = 2131558440;
    public static final int abc_search_view = 2131558441;
    public static final int abc_select_dialog_material = 2131558442;
    public static final int abc_tooltip = 2131558443;
    /**
     * The next value is 2131558446, three above the previous 2131558443, so 2131558444 and
     * 2131558445 belong to no field here. Code must not assume that neighbouring fields always
     * differ by exactly one.
     */
    public static final int activity_base_head = 2131558446;
    public static final int activity_course_in_progress = 2131558448;
    public static final int activity_course_level_two = 2131558449;
    public static final int activity_custom_update = 2131558450;
    /**
     * This value jumps four, from 2131558450 to 2131558454, and the fields just below skip further
     * still, to 2131558462 and 2131558467.
     */
    public static final int activity_free_consultation = 2131558454;
    public static final int activity_overdue_list = 2131558462;
    public static final int activity_question_detail = 2131558467;
    public static final int activity_suggestion_detail = 2131558470;
    public static final int activity_video = 2131558471;
    /**
     * activity_web and activity_web2 are independent constants, 2131558472 and 2131558473, and the
     * trailing digit does not tie one value to the other.
     */
    public static final int activity_web = 2131558472;
    public static final int activity_web2 = 2131558473;
    public static final int brvah_quick_view_load_more = 2131558474;
    public static final int custom_dialog = 2131558475;
    public static final int custom_header = 2131558476;
    /**
     * The design_ group is contiguous from 2131558478 to 2131558492, fifteen fields, and follows a
     * one-value skip from 2131558476.
     */
    public static final int design_bottom_navigation_item = 2131558478;
    public static final int design_bottom_sheet_dialog = 2131558479;
    public static final int design_layout_snackbar = 2131558480;
    public static final int design_layout_snackbar_include = 2131558481;
    public static final int design_layout_tab_icon = 2131558482;
    public static final int design_layout_tab_text = 2131558483;
    public static final int design_menu_item_action_area = 2131558484;
    public static final int design_navigation_item = 2131558485;
    public static final int design_navigation_item_header = 2131558486;
    public static final int design_navigation_item_separator = 2131558487;
    public static final int design_navigation_item_subheader = 2131558488;
    public static final int design_navigation_menu = 2131558489;
    public static final int design_navigation_menu_item = 2131558490;
    public static final int design_text_input_end_icon = 2131558491;
    public static final int design_text_input_start_icon = 2131558492;
    /**
     * This value, 2131558494, stands alone between two skips: 2131558493 and 2131558495 are not
     * named in this class.
     */
    public static final int dialog_suggestion_area = 2131558494;
    /**
     * The exo_ group occupies ten consecutive values, 2131558496 through 2131558505, followed
     * directly by the fragment_ fields starting at 2131558506.
     */
    public static final int exo_list_divider = 2131558496;
    public static final int exo_player_control_view = 2131558497;
    public static final int exo_player_view = 2131558498;
    public static final int exo_styled_embedded_transport_controls = 2131558499;
    public static final int exo_styled_player_control_view = 2131558500;
    public static final int exo_styled_player_view = 2131558501;
    public static final int exo_styled_settings_list = 2131558502;
    public static final int exo_styled_settings_list_item = 2131558503;
    public static final int exo_styled_sub_settings_list_item = 2131558504;
    public static final int exo_track_selection_dialog = 2131558505;
    public static final int fragment_banner_manager = 2131558506;
    /**
     * fragment_bannr and fragment_login_bannr below are unrelated numbers, 2131558507 and
     * 2131558513, even though the names share a suffix.
     */
    public static final int fragment_bannr = 2131558507;
    public static final int fragment_discover = 2131558508;
    public static final int fragment_discover_lesson = 2131558509;
    public static final int fragment_discover_recommend = 2131558510;
    public static final int fragment_learning_time_helper = 2131558512;
    public static final int fragment_login_bannr = 2131558513;
    public static final int fragment_mirco_course = 2131558516;
    public static final int fragment_qrcode = 2131558519;
    public static final int fragment_study = 2131558521;
    public static final int fragment_suggestion = 2131558523;
    public static final int fragment_suggestion_manager = 2131558524;
    /**
     * From here down to the mtrl_ fields, values are scattered rather than consecutive. For
     * example item_course_round is 2131558530 and item_lesson_detail jumps seven to 2131558537.
     */
    public static final int item_all_lesson = 2131558526;
    public static final int item_consultation_issue = 2131558528;
    public static final int item_consultation_teacher = 2131558529;
    public static final int item_course_round = 2131558530;
    public static final int item_lesson_detail = 2131558537;
    public static final int item_micro_course = 2131558543;
    public static final int item_suggestion_area_dialog = 2131558553;
    public static final int item_suggestion_layout = 2131558554;
    public static final int item_today_lesson = 2131558555;
    public static final int item_update_content = 2131558556;
    public static final int layout_banner_view = 2131558560;
    public static final int layout_bind_course_dialog = 2131558561;
    public static final int layout_content_suggestion = 2131558565;
    public static final int layout_course_consultation = 2131558567;
    public static final int layout_course_lesson = 2131558568;
    public static final int layout_course_micro = 2131558569;
    public static final int layout_course_recommend = 2131558570;
    public static final int layout_course_state = 2131558571;
    public static final int layout_custom_dialog = 2131558573;
    public static final int layout_discover_banner = 2131558577;
    public static final int layout_learning_time = 2131558581;
    /**
     * layout_load_failed, layout_load_loading and layout_loading take 2131558588, 2131558589 and
     * 2131558590. The similar names layout_load_loading and layout_loading still map to different
     * numbers.
     */
    public static final int layout_load_failed = 2131558588;
    public static final int layout_load_loading = 2131558589;
    public static final int layout_loading = 2131558590;
    public static final int layout_login_banner_view = 2131558591;
    public static final int layout_no_data = 2131558594;
    public static final int layout_no_net = 2131558597;
    public static final int layout_notification = 2131558598;
    public static final int layout_session_expired = 2131558608;
    public static final int layout_study_course_stub = 2131558611;
    public static final int layout_study_no_course_stub = 2131558612;
    public static final int layout_suggestion_tab = 2131558613;
    public static final int layout_toast_tips = 2131558615;
    /**
     * The mtrl_ group is one unbroken run of twenty-eight fields, 2131558620 through 2131558647.
     * The notification_ group then continues straight on at 2131558648.
     */
    public static final int mtrl_alert_dialog = 2131558620;
    public static final int mtrl_alert_dialog_actions = 2131558621;
    public static final int mtrl_alert_dialog_title = 2131558622;
    public static final int mtrl_alert_select_dialog_item = 2131558623;
    public static final int mtrl_alert_select_dialog_multichoice = 2131558624;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131558625;
    public static final int mtrl_calendar_day = 2131558626;
    public static final int mtrl_calendar_day_of_week = 2131558627;
    public static final int mtrl_calendar_days_of_week = 2131558628;
    public static final int mtrl_calendar_horizontal = 2131558629;
    public static final int mtrl_calendar_month = 2131558630;
    public static final int mtrl_calendar_month_labeled = 2131558631;
    public static final int mtrl_calendar_month_navigation = 2131558632;
    public static final int mtrl_calendar_months = 2131558633;
    public static final int mtrl_calendar_vertical = 2131558634;
    public static final int mtrl_calendar_year = 2131558635;
    public static final int mtrl_layout_snackbar = 2131558636;
    public static final int mtrl_layout_snackbar_include = 2131558637;
    public static final int mtrl_picker_actions = 2131558638;
    public static final int mtrl_picker_dialog = 2131558639;
    public static final int mtrl_picker_fullscreen = 2131558640;
    public static final int mtrl_picker_header_dialog = 2131558641;
    public static final int mtrl_picker_header_fullscreen = 2131558642;
    public static final int mtrl_picker_header_selection_text = 2131558643;
    public static final int mtrl_picker_header_title_text = 2131558644;
    public static final int mtrl_picker_header_toggle = 2131558645;
    public static final int mtrl_picker_text_input_date = 2131558646;
    public static final int mtrl_picker_text_input_date_range = 2131558647;
    /**
     * The notification_ fields run contiguously from 2131558648 to 2131558662, fifteen values. The
     * popup_ fields after them resume at 2131558664, skipping 2131558663.
     */
    public static final int notification_action = 2131558648;
    public static final int notification_action_tombstone = 2131558649;
    public static final int notification_media_action = 2131558650;
    public static final int notification_media_cancel_action = 2131558651;
    public static final int notification_template_big_media = 2131558652;
    public static final int notification_template_big_media_custom = 2131558653;
    public static final int notification_template_big_media_narrow = 2131558654;
    public static final int notification_template_big_media_narrow_custom = 2131558655;
    public static final int notification_template_custom_big = 2131558656;
    public static final int notification_template_icon_group = 2131558657;
    public static final int notification_template_lines_media = 2131558658;
    public static final int notification_template_media = 2131558659;
    public static final int notification_template_media_custom = 2131558660;
    public static final int notification_template_part_chronometer = 2131558661;
    public static final int notification_template_part_time = 2131558662;
    /**
     * The popup_ values are 2131558664, 2131558665 and 2131558666, then popup_single_url jumps
     * four to 2131558670.
     */
    public static final int popup_contact_teacher = 2131558664;
    public static final int popup_custom_cancel_confirm = 2131558665;
    public static final int popup_custom_tips = 2131558666;
    public static final int popup_single_url = 2131558670;
    public static final int select_dialog_item_material = 2131558671;
    public static final int select_dialog_multichoice_material = 2131558672;
    public static final int select_dialog_singlechoice_material = 2131558673;
    /**
     * srl_classics_footer and srl_classics_header sit at 2131558676 and 2131558677. The stub_
     * fields follow contiguously at 2131558678 to 2131558680.
     */
    public static final int srl_classics_footer = 2131558676;
    public static final int srl_classics_header = 2131558677;
    public static final int stub_discover_bottom = 2131558678;
    public static final int stub_discover_mid = 2131558679;
    public static final int stub_discover_top = 2131558680;
    public static final int support_simple_spinner_dropdown_item = 2131558681;
    /**
     * The test_ fields fill nine consecutive values, 2131558686 to 2131558694, after a skip of
     * four from 2131558681.
     */
    public static final int test_action_chip = 2131558686;
    public static final int test_chip_zero_corner_radius = 2131558687;
    public static final int test_design_checkbox = 2131558688;
    public static final int test_design_radiobutton = 2131558689;
    public static final int test_reflow_chipgroup = 2131558690;
    public static final int test_toolbar = 2131558691;
    public static final int test_toolbar_custom_background = 2131558692;
    public static final int test_toolbar_elevation = 2131558693;
    public static final int test_toolbar_surface = 2131558694;
    /**
     * These five text_view_ fields close the class at 2131558695 through 2131558699. The last one
     * holds the highest value in the class.
     */
    public static final int text_view_with_line_height_from_appearance = 2131558695;
    public static final int text_view_with_line_height_from_layout = 2131558696;
    public static final int text_view_with_line_height_from_style = 2131558697;
    public static final int text_view_with_theme_line_height = 2131558698;
    public static final int text_view_without_line_height = 2131558699;

    /**
     * Because this constructor is private and empty, no instance can be created from outside.
     * Fields are read through the class name, so R$layout.activity_web yields 2131558472.
     */
    private R$layout() {
    }
}
