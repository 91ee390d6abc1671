/*
 * Maps each layout resource name to the int ID that Android resource lookups take, so code can
 * name a layout as R$layout.some_name instead of a bare number. Every value shares the high 16
 * bits 0x7f0d. By the Android resource ID format, the top byte 0x7f is the app package, the next
 * byte 0x0d is the type (here layouts), and the low 16 bits are the entry index. The entries run
 * from 0x0000 to 0x012e without a gap, one per field, 303 in all. There is no state and no call
 * order to keep.
 */
package com.melsanor.sophon;

/**
 * The values are compile-time constants, so Java copies them into every class that reads them, and
 * a class compiled against an older copy of this table keeps the old numbers until it is rebuilt.
 */
public final class R$layout {
  /**
   * Entry index 0. From here the IDs climb by exactly one per field, so the low 16 bits of a
   * constant give its place in this list; for example, 0x0005 is the sixth field.
   */
  public static final int _xpopup_adapter_text = 0x7f0d0000;

  public static final int _xpopup_adapter_text_match = 0x7f0d0001;

  public static final int _xpopup_attach_impl_list = 0x7f0d0002;

  public static final int _xpopup_attach_popup_view = 0x7f0d0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0d0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0d0005;

  public static final int _xpopup_center_impl_confirm = 0x7f0d0006;

  public static final int _xpopup_center_impl_list = 0x7f0d0007;

  public static final int _xpopup_center_impl_loading = 0x7f0d0008;

  public static final int _xpopup_center_popup_view = 0x7f0d0009;

  public static final int _xpopup_divider = 0x7f0d000a;

  public static final int _xpopup_drawer_popup_view = 0x7f0d000b;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0d000c;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0d000d;

  /**
   * _xpopup_part_shadow_popup_view and _xpopup_partshadow_popup_view differ only by an underscore,
   * yet they hold separate IDs, 0x0e and 0x0f. They are two resources, not aliases, so swapping
   * one name for the other picks a different layout.
   */
  public static final int _xpopup_part_shadow_popup_view = 0x7f0d000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0d000f;

  /**
   * The abc_ group starts at entry 0x10, which is 16, right after the sixteen _xpopup_ entries
   * 0x00 to 0x0f.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0010;

  public static final int abc_action_bar_up_container = 0x7f0d0011;

  public static final int abc_action_menu_item_layout = 0x7f0d0012;

  public static final int abc_action_menu_layout = 0x7f0d0013;

  public static final int abc_action_mode_bar = 0x7f0d0014;

  public static final int abc_action_mode_close_item_material = 0x7f0d0015;

  public static final int abc_activity_chooser_view = 0x7f0d0016;

  public static final int abc_activity_chooser_view_list_item = 0x7f0d0017;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0018;

  public static final int abc_alert_dialog_material = 0x7f0d0019;

  public static final int abc_alert_dialog_title_material = 0x7f0d001a;

  public static final int abc_cascading_menu_item_layout = 0x7f0d001b;

  public static final int abc_dialog_title_material = 0x7f0d001c;

  public static final int abc_expanded_menu_layout = 0x7f0d001d;

  public static final int abc_list_menu_item_checkbox = 0x7f0d001e;

  public static final int abc_list_menu_item_icon = 0x7f0d001f;

  public static final int abc_list_menu_item_layout = 0x7f0d0020;

  public static final int abc_list_menu_item_radio = 0x7f0d0021;

  public static final int abc_popup_menu_header_item_layout = 0x7f0d0022;

  public static final int abc_popup_menu_item_layout = 0x7f0d0023;

  public static final int abc_screen_content_include = 0x7f0d0024;

  public static final int abc_screen_simple = 0x7f0d0025;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0026;

  public static final int abc_screen_toolbar = 0x7f0d0027;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0028;

  public static final int abc_search_view = 0x7f0d0029;

  public static final int abc_select_dialog_material = 0x7f0d002a;

  public static final int abc_tooltip = 0x7f0d002b;

  /**
   * The activity_ entries span 0x2c (44) through 0x49 (73), which is 30 IDs.
   */
  public static final int activity_about = 0x7f0d002c;

  public static final int activity_account_management = 0x7f0d002d;

  public static final int activity_base_head = 0x7f0d002e;

  public static final int activity_bind = 0x7f0d002f;

  public static final int activity_course_in_progress = 0x7f0d0030;

  public static final int activity_course_level_two = 0x7f0d0031;

  public static final int activity_custom_update = 0x7f0d0032;

  public static final int activity_entrance = 0x7f0d0033;

  public static final int activity_examination_report = 0x7f0d0034;

  public static final int activity_feed_back = 0x7f0d0035;

  public static final int activity_free_consultation = 0x7f0d0036;

  public static final int activity_home = 0x7f0d0037;

  public static final int activity_image_detail_pager = 0x7f0d0038;

  public static final int activity_live = 0x7f0d0039;

  public static final int activity_live_service_protocol = 0x7f0d003a;

  public static final int activity_login = 0x7f0d003b;

  public static final int activity_logoff = 0x7f0d003c;

  public static final int activity_my_practice = 0x7f0d003d;

  public static final int activity_overdue_list = 0x7f0d003e;

  public static final int activity_practice_examination = 0x7f0d003f;

  public static final int activity_practice_report = 0x7f0d0040;

  public static final int activity_privacy = 0x7f0d0041;

  public static final int activity_question_analysis = 0x7f0d0042;

  public static final int activity_question_detail = 0x7f0d0043;

  public static final int activity_quick_login = 0x7f0d0044;

  public static final int activity_splash = 0x7f0d0045;

  public static final int activity_suggestion_detail = 0x7f0d0046;

  public static final int activity_video = 0x7f0d0047;

  public static final int activity_web = 0x7f0d0048;

  /**
   * activity_web and activity_web2 are distinct IDs, 0x48 and 0x49, and no field in this class
   * reuses a value, so one name never resolves to the other's layout.
   */
  public static final int activity_web2 = 0x7f0d0049;

  /**
   * Worked decoding: 0x7f0d004a splits into package 0x7f, type 0x0d and entry 0x004a. That entry
   * is 74, the 75th field counting from _xpopup_adapter_text at 0.
   */
  public static final int brvah_quick_view_load_more = 0x7f0d004a;

  public static final int custom_dialog = 0x7f0d004b;

  public static final int custom_header = 0x7f0d004c;

  public static final int default_media_controller = 0x7f0d004d;

  /**
   * The design_ entries run from 0x4e (78) to 0x5c (92), which is 15 IDs.
   */
  public static final int design_bottom_navigation_item = 0x7f0d004e;

  public static final int design_bottom_sheet_dialog = 0x7f0d004f;

  public static final int design_layout_snackbar = 0x7f0d0050;

  public static final int design_layout_snackbar_include = 0x7f0d0051;

  public static final int design_layout_tab_icon = 0x7f0d0052;

  public static final int design_layout_tab_text = 0x7f0d0053;

  public static final int design_menu_item_action_area = 0x7f0d0054;

  public static final int design_navigation_item = 0x7f0d0055;

  public static final int design_navigation_item_header = 0x7f0d0056;

  public static final int design_navigation_item_separator = 0x7f0d0057;

  public static final int design_navigation_item_subheader = 0x7f0d0058;

  public static final int design_navigation_menu = 0x7f0d0059;

  public static final int design_navigation_menu_item = 0x7f0d005a;

  public static final int design_text_input_end_icon = 0x7f0d005b;

  public static final int design_text_input_start_icon = 0x7f0d005c;

  public static final int dialog_home_advisor = 0x7f0d005d;

  public static final int dialog_suggestion_area = 0x7f0d005e;

  public static final int divider_line = 0x7f0d005f;

  /**
   * The exo_ entries occupy 0x60 to 0x69, ten consecutive IDs.
   */
  public static final int exo_list_divider = 0x7f0d0060;

  public static final int exo_player_control_view = 0x7f0d0061;

  public static final int exo_player_view = 0x7f0d0062;

  public static final int exo_styled_embedded_transport_controls = 0x7f0d0063;

  public static final int exo_styled_player_control_view = 0x7f0d0064;

  public static final int exo_styled_player_view = 0x7f0d0065;

  public static final int exo_styled_settings_list = 0x7f0d0066;

  public static final int exo_styled_settings_list_item = 0x7f0d0067;

  public static final int exo_styled_sub_settings_list_item = 0x7f0d0068;

  public static final int exo_track_selection_dialog = 0x7f0d0069;

  /**
   * The fragment_ entries span 0x6a (106) to 0x7d (125), which is 20 IDs.
   */
  public static final int fragment_banner_manager = 0x7f0d006a;

  /**
   * fragment_bannr at 0x6b and fragment_login_bannr at 0x71 are separate resources despite the
   * shared stem.
   */
  public static final int fragment_bannr = 0x7f0d006b;

  public static final int fragment_discover = 0x7f0d006c;

  public static final int fragment_discover_lesson = 0x7f0d006d;

  public static final int fragment_discover_recommend = 0x7f0d006e;

  public static final int fragment_image_detail = 0x7f0d006f;

  public static final int fragment_learning_time_helper = 0x7f0d0070;

  public static final int fragment_login_bannr = 0x7f0d0071;

  public static final int fragment_material = 0x7f0d0072;

  public static final int fragment_mine = 0x7f0d0073;

  public static final int fragment_mirco_course = 0x7f0d0074;

  public static final int fragment_practice_lesson = 0x7f0d0075;

  public static final int fragment_practice_my_content = 0x7f0d0076;

  public static final int fragment_qrcode = 0x7f0d0077;

  public static final int fragment_question = 0x7f0d0078;

  public static final int fragment_study = 0x7f0d0079;

  public static final int fragment_subjective = 0x7f0d007a;

  public static final int fragment_suggestion = 0x7f0d007b;

  public static final int fragment_suggestion_manager = 0x7f0d007c;

  /**
   * fragment_melsanor_live comes after fragment_suggestion_manager rather than in letter order
   * among the fragment_ names. The list is therefore not alphabetical throughout, and an ID must
   * be found by its name, not by where the name would sort.
   */
  public static final int fragment_melsanor_live = 0x7f0d007d;

  /**
   * The item_ entries span 0x7e (126) to 0x9c (156), which is 31 IDs.
   */
  public static final int item_all_lesson = 0x7f0d007e;

  public static final int item_answer_option = 0x7f0d007f;

  public static final int item_consultation_issue = 0x7f0d0080;

  public static final int item_consultation_teacher = 0x7f0d0081;

  public static final int item_course_round = 0x7f0d0082;

  /**
   * item_expandable_lv_0 through _2 take entries 0x83 to 0x85. The suffix gives their order, not
   * their value, so 0 does not mean entry 0.
   */
  public static final int item_expandable_lv_0 = 0x7f0d0083;

  public static final int item_expandable_lv_1 = 0x7f0d0084;

  public static final int item_expandable_lv_2 = 0x7f0d0085;

  /**
   * The knowledge point levels 1 to 3 sit at 0x86 to 0x88. Here too the level number in the name
   * is unrelated to the entry number.
   */
  public static final int item_knowledge_point_level_1 = 0x7f0d0086;

  public static final int item_knowledge_point_level_2 = 0x7f0d0087;

  public static final int item_knowledge_point_level_3 = 0x7f0d0088;

  public static final int item_lesson_detail = 0x7f0d0089;

  public static final int item_live_chat = 0x7f0d008a;

  public static final int item_live_message_assistant = 0x7f0d008b;

  public static final int item_live_message_student = 0x7f0d008c;

  public static final int item_live_message_teacher = 0x7f0d008d;

  public static final int item_live_setting = 0x7f0d008e;

  public static final int item_micro_course = 0x7f0d008f;

  public static final int item_practice_paper = 0x7f0d0090;

  public static final int item_practice_report = 0x7f0d0091;

  /**
   * The five item_product_ entries are 0x92 to 0x96 and are consecutive.
   */
  public static final int item_product_coupon = 0x7f0d0092;

  public static final int item_product_deposit = 0x7f0d0093;

  public static final int item_product_payment = 0x7f0d0094;

  public static final int item_product_price = 0x7f0d0095;

  public static final int item_product_province = 0x7f0d0096;

  public static final int item_promote = 0x7f0d0097;

  public static final int item_province = 0x7f0d0098;

  public static final int item_suggestion_area_dialog = 0x7f0d0099;

  public static final int item_suggestion_layout = 0x7f0d009a;

  public static final int item_today_lesson = 0x7f0d009b;

  public static final int item_update_content = 0x7f0d009c;

  /**
   * The layout_ group runs from 0x9d (157) to 0xdb (219), which is 63 IDs, the largest single
   * prefix in this class.
   */
  public static final int layout_about_item = 0x7f0d009d;

  public static final int layout_activity_count_down = 0x7f0d009e;

  public static final int layout_answer_question = 0x7f0d009f;

  public static final int layout_banner_view = 0x7f0d00a0;

  public static final int layout_bind_course_dialog = 0x7f0d00a1;

  public static final int layout_bottom_sheet = 0x7f0d00a2;

  public static final int layout_bottom_sheet_dialog = 0x7f0d00a3;

  public static final int layout_chat_input = 0x7f0d00a4;

  public static final int layout_content_suggestion = 0x7f0d00a5;

  public static final int layout_coupon_dialog = 0x7f0d00a6;

  public static final int layout_course_consultation = 0x7f0d00a7;

  public static final int layout_course_lesson = 0x7f0d00a8;

  public static final int layout_course_micro = 0x7f0d00a9;

  public static final int layout_course_recommend = 0x7f0d00aa;

  public static final int layout_course_state = 0x7f0d00ab;

  public static final int layout_courseware = 0x7f0d00ac;

  public static final int layout_custom_dialog = 0x7f0d00ad;

  public static final int layout_deposit = 0x7f0d00ae;

  public static final int layout_deposit_icon = 0x7f0d00af;

  public static final int layout_deposit_sign_up = 0x7f0d00b0;

  public static final int layout_discover_banner = 0x7f0d00b1;

  public static final int layout_empty_tips_view = 0x7f0d00b2;

  public static final int layout_item_option = 0x7f0d00b3;

  public static final int layout_just_recycler = 0x7f0d00b4;

  public static final int layout_learning_time = 0x7f0d00b5;

  public static final int layout_lesson_analyze = 0x7f0d00b6;

  public static final int layout_live_ppt = 0x7f0d00b7;

  public static final int layout_live_promote = 0x7f0d00b8;

  public static final int layout_live_side_bar = 0x7f0d00b9;

  public static final int layout_live_slide_bar = 0x7f0d00ba;

  public static final int layout_live_video = 0x7f0d00bb;

  /**
   * layout_load_failed, layout_load_loading and layout_loading are three separate entries, 0xbc,
   * 0xbd and 0xbe. layout_load_loading and layout_loading are not the same resource.
   */
  public static final int layout_load_failed = 0x7f0d00bc;

  public static final int layout_load_loading = 0x7f0d00bd;

  public static final int layout_loading = 0x7f0d00be;

  public static final int layout_login_banner_view = 0x7f0d00bf;

  public static final int layout_login_button = 0x7f0d00c0;

  public static final int layout_logout_dialog = 0x7f0d00c1;

  public static final int layout_no_data = 0x7f0d00c2;

  public static final int layout_no_data_collection = 0x7f0d00c3;

  public static final int layout_no_data_mistake = 0x7f0d00c4;

  public static final int layout_no_net = 0x7f0d00c5;

  public static final int layout_notification = 0x7f0d00c6;

  public static final int layout_phone_code = 0x7f0d00c7;

  public static final int layout_phone_number = 0x7f0d00c8;

  public static final int layout_play_speed = 0x7f0d00c9;

  public static final int layout_product = 0x7f0d00ca;

  public static final int layout_product_sign_up = 0x7f0d00cb;

  public static final int layout_question_analysis = 0x7f0d00cc;

  public static final int layout_question_hint = 0x7f0d00cd;

  public static final int layout_question_result = 0x7f0d00ce;

  public static final int layout_send_code = 0x7f0d00cf;

  public static final int layout_session_expired = 0x7f0d00d0;

  public static final int layout_setting_item = 0x7f0d00d1;

  public static final int layout_stem_view = 0x7f0d00d2;

  /**
   * layout_study_course_stub (0xd3) and layout_study_no_course_stub (0xd4) are adjacent but
   * distinct, so a check that picks between them must use the exact name.
   */
  public static final int layout_study_course_stub = 0x7f0d00d3;

  public static final int layout_study_no_course_stub = 0x7f0d00d4;

  public static final int layout_suggestion_tab = 0x7f0d00d5;

  public static final int layout_timeout_retry = 0x7f0d00d6;

  public static final int layout_toast_tips = 0x7f0d00d7;

  public static final int layout_top_sheet = 0x7f0d00d8;

  public static final int layout_upload_view = 0x7f0d00d9;

  public static final int layout_user_setting = 0x7f0d00da;

  public static final int layout_video_sliding_control = 0x7f0d00db;

  /**
   * The mtrl_ entries span 0xdc (220) to 0xf7 (247), which is 28 IDs.
   */
  public static final int mtrl_alert_dialog = 0x7f0d00dc;

  public static final int mtrl_alert_dialog_actions = 0x7f0d00dd;

  public static final int mtrl_alert_dialog_title = 0x7f0d00de;

  public static final int mtrl_alert_select_dialog_item = 0x7f0d00df;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d00e0;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d00e1;

  public static final int mtrl_calendar_day = 0x7f0d00e2;

  public static final int mtrl_calendar_day_of_week = 0x7f0d00e3;

  public static final int mtrl_calendar_days_of_week = 0x7f0d00e4;

  public static final int mtrl_calendar_horizontal = 0x7f0d00e5;

  public static final int mtrl_calendar_month = 0x7f0d00e6;

  public static final int mtrl_calendar_month_labeled = 0x7f0d00e7;

  public static final int mtrl_calendar_month_navigation = 0x7f0d00e8;

  public static final int mtrl_calendar_months = 0x7f0d00e9;

  public static final int mtrl_calendar_vertical = 0x7f0d00ea;

  public static final int mtrl_calendar_year = 0x7f0d00eb;

  public static final int mtrl_layout_snackbar = 0x7f0d00ec;

  public static final int mtrl_layout_snackbar_include = 0x7f0d00ed;

  public static final int mtrl_picker_actions = 0x7f0d00ee;

  public static final int mtrl_picker_dialog = 0x7f0d00ef;

  public static final int mtrl_picker_fullscreen = 0x7f0d00f0;

  public static final int mtrl_picker_header_dialog = 0x7f0d00f1;

  public static final int mtrl_picker_header_fullscreen = 0x7f0d00f2;

  public static final int mtrl_picker_header_selection_text = 0x7f0d00f3;

  public static final int mtrl_picker_header_title_text = 0x7f0d00f4;

  public static final int mtrl_picker_header_toggle = 0x7f0d00f5;

  public static final int mtrl_picker_text_input_date = 0x7f0d00f6;

  public static final int mtrl_picker_text_input_date_range = 0x7f0d00f7;

  /**
   * The notification_ entries span 0xf8 (248) to 0x106 (262), which is 15 IDs.
   */
  public static final int notification_action = 0x7f0d00f8;

  public static final int notification_action_tombstone = 0x7f0d00f9;

  public static final int notification_media_action = 0x7f0d00fa;

  public static final int notification_media_cancel_action = 0x7f0d00fb;

  public static final int notification_template_big_media = 0x7f0d00fc;

  public static final int notification_template_big_media_custom = 0x7f0d00fd;

  public static final int notification_template_big_media_narrow = 0x7f0d00fe;

  public static final int notification_template_big_media_narrow_custom = 0x7f0d00ff;

  /**
   * notification_template_custom_big at 0x0100 is the first entry above 0xff. The index uses all
   * 16 low bits, so it carries into the third hex digit and the type byte stays 0x0d.
   */
  public static final int notification_template_custom_big = 0x7f0d0100;

  public static final int notification_template_icon_group = 0x7f0d0101;

  public static final int notification_template_lines_media = 0x7f0d0102;

  public static final int notification_template_media = 0x7f0d0103;

  public static final int notification_template_media_custom = 0x7f0d0104;

  public static final int notification_template_part_chronometer = 0x7f0d0105;

  public static final int notification_template_part_time = 0x7f0d0106;

  /**
   * The popup_ entries run from 0x107 to 0x10e, eight IDs.
   */
  public static final int popup_answer_card = 0x7f0d0107;

  public static final int popup_contact_teacher = 0x7f0d0108;

  public static final int popup_custom_cancel_confirm = 0x7f0d0109;

  public static final int popup_custom_tips = 0x7f0d010a;

  public static final int popup_lesson_item = 0x7f0d010b;

  public static final int popup_lesson_select = 0x7f0d010c;

  public static final int popup_product_promotion = 0x7f0d010d;

  public static final int popup_single_url = 0x7f0d010e;

  /**
   * The three select_dialog_ entries are 0x10f to 0x111.
   */
  public static final int select_dialog_item_material = 0x7f0d010f;

  public static final int select_dialog_multichoice_material = 0x7f0d0110;

  public static final int select_dialog_singlechoice_material = 0x7f0d0111;

  /**
   * sl_view_video_control (0x112) and sl_viewstub_point_video_float (0x113) share the rest of
   * their names with view_video_control and viewstub_point_video_float at the end of the class,
   * but they are different IDs.
   */
  public static final int sl_view_video_control = 0x7f0d0112;

  public static final int sl_viewstub_point_video_float = 0x7f0d0113;

  public static final int srl_classics_footer = 0x7f0d0114;

  public static final int srl_classics_header = 0x7f0d0115;

  /**
   * The three stub_discover_ entries, 0x116 to 0x118, appear in the order bottom, mid, top, not
   * top to bottom.
   */
  public static final int stub_discover_bottom = 0x7f0d0116;

  public static final int stub_discover_mid = 0x7f0d0117;

  public static final int stub_discover_top = 0x7f0d0118;

  public static final int support_simple_spinner_dropdown_item = 0x7f0d0119;

  /**
   * The four table_media_info entries take 0x11a to 0x11d.
   */
  public static final int table_media_info = 0x7f0d011a;

  public static final int table_media_info_row1 = 0x7f0d011b;

  public static final int table_media_info_row2 = 0x7f0d011c;

  public static final int table_media_info_section = 0x7f0d011d;

  /**
   * The test_ entries run from 0x11e to 0x126, nine IDs.
   */
  public static final int test_action_chip = 0x7f0d011e;

  public static final int test_chip_zero_corner_radius = 0x7f0d011f;

  public static final int test_design_checkbox = 0x7f0d0120;

  public static final int test_design_radiobutton = 0x7f0d0121;

  public static final int test_reflow_chipgroup = 0x7f0d0122;

  public static final int test_toolbar = 0x7f0d0123;

  public static final int test_toolbar_custom_background = 0x7f0d0124;

  public static final int test_toolbar_elevation = 0x7f0d0125;

  public static final int test_toolbar_surface = 0x7f0d0126;

  /**
   * The five text_view_ entries take 0x127 to 0x12b.
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0d0127;

  public static final int text_view_with_line_height_from_layout = 0x7f0d0128;

  public static final int text_view_with_line_height_from_style = 0x7f0d0129;

  public static final int text_view_with_theme_line_height = 0x7f0d012a;

  public static final int text_view_without_line_height = 0x7f0d012b;

  /**
   * toast_custom is entry 0x12c, which is 300.
   */
  public static final int toast_custom = 0x7f0d012c;

  /**
   * view_video_control (0x12d) is not the same resource as sl_view_video_control (0x112). The
   * prefix is part of the name, and dropping it yields another ID.
   */
  public static final int view_video_control = 0x7f0d012d;

  /**
   * This field holds the highest entry, 0x012e or 302, so any value outside 0x7f0d0000 to
   * 0x7f0d012e is not a layout ID from this class.
   */
  public static final int viewstub_point_video_float = 0x7f0d012e;

  /**
   * Without this declaration Java would add a public no-argument constructor and allow instances
   * of a class that holds only static constants.
   */
  private R$layout() {}
}
