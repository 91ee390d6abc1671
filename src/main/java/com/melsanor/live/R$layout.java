/*
 * Maps each layout resource name to its int identifier, so Java code can pass a name such as
 * activity_live wherever an Android API expects a layout resource ID. Every member is a public
 * static final int holding a literal, which Java treats as a compile-time constant and copies into
 * each class that reads it; a changed value therefore reaches callers only after they are
 * recompiled too. In this file the values increase from top to bottom but skip some numbers, so no
 * identifier should be worked out from another by adding an offset. No state changes and no call
 * order applies.
 */
package com.melsanor.live;

public final class R$layout {
  /**
   * The _xpopup_ constants run without a gap from 2131558400 to 2131558415, sixteen values for
   * sixteen names. _xpopup_part_shadow_popup_view (2131558414) and _xpopup_partshadow_popup_view
   * (2131558415) are separate constants with separate IDs, so swapping one name for the other
   * selects a different layout.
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

  public static final int _xpopup_part_shadow_popup_view = 2131558414;

  public static final int _xpopup_partshadow_popup_view = 2131558415;

  /**
   * The 28 abc_ constants carry the sequence straight on from 2131558416 through 2131558443. After
   * abc_tooltip the numbering jumps by three to 2131558446 at activity_base_head, the first break
   * in an otherwise contiguous run.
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
   * Steps between neighbouring activity_ values are 4, 7, 1, 14 and 1 (2131558446, 2131558450,
   * 2131558457, 2131558458, 2131558472, 2131558473). Adjacent names therefore do not mean adjacent
   * IDs, and a layout should always be reached through its own constant.
   */
  public static final int activity_base_head = 2131558446;

  public static final int activity_custom_update = 2131558450;

  public static final int activity_live = 2131558457;

  public static final int activity_live_service_protocol = 2131558458;

  public static final int activity_web = 2131558472;

  /**
   * activity_web is 2131558472 and activity_web2 is 2131558473, two distinct layouts despite the
   * shared prefix. Code that switches between them must name the exact constant.
   */
  public static final int activity_web2 = 2131558473;

  public static final int brvah_quick_view_load_more = 2131558474;

  public static final int custom_dialog = 2131558475;

  public static final int custom_header = 2131558476;

  public static final int default_media_controller = 2131558477;

  /**
   * The design_ constants form one unbroken block of 15 values, 2131558478 through 2131558492, one
   * per name in this block.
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

  public static final int dialog_home_advisor = 2131558493;

  public static final int divider_line = 2131558495;

  /**
   * fragment_login_bannr (2131558513) and layout_login_banner_view (2131558591) are unrelated
   * constants with different values. A reference has to use the exact name spelled here, because
   * Java binds the name at compile time and a near match will not resolve.
   */
  public static final int fragment_login_bannr = 2131558513;

  public static final int fragment_melsanor_live = 2131558525;

  public static final int item_answer_option = 2131558527;

  /**
   * The three item_live_message_ constants for assistant, student and teacher are consecutive,
   * 2131558539 to 2131558541, directly after item_live_chat at 2131558538.
   */
  public static final int item_live_chat = 2131558538;

  public static final int item_live_message_assistant = 2131558539;

  public static final int item_live_message_student = 2131558540;

  public static final int item_live_message_teacher = 2131558541;

  public static final int item_live_setting = 2131558542;

  public static final int item_product_coupon = 2131558546;

  public static final int item_product_deposit = 2131558547;

  public static final int item_product_payment = 2131558548;

  public static final int item_product_price = 2131558549;

  public static final int item_product_province = 2131558550;

  public static final int item_promote = 2131558551;

  public static final int item_province = 2131558552;

  public static final int item_update_content = 2131558556;

  public static final int layout_activity_count_down = 2131558558;

  public static final int layout_answer_question = 2131558559;

  public static final int layout_bottom_sheet = 2131558562;

  public static final int layout_bottom_sheet_dialog = 2131558563;

  public static final int layout_chat_input = 2131558564;

  public static final int layout_coupon_dialog = 2131558566;

  public static final int layout_courseware = 2131558572;

  public static final int layout_custom_dialog = 2131558573;

  public static final int layout_deposit = 2131558574;

  public static final int layout_deposit_icon = 2131558575;

  public static final int layout_deposit_sign_up = 2131558576;

  public static final int layout_live_ppt = 2131558583;

  public static final int layout_live_promote = 2131558584;

  public static final int layout_live_side_bar = 2131558585;

  public static final int layout_live_slide_bar = 2131558586;

  public static final int layout_live_video = 2131558587;

  public static final int layout_load_failed = 2131558588;

  public static final int layout_load_loading = 2131558589;

  public static final int layout_loading = 2131558590;

  public static final int layout_login_banner_view = 2131558591;

  public static final int layout_no_data = 2131558594;

  public static final int layout_no_net = 2131558597;

  public static final int layout_notification = 2131558598;

  public static final int layout_play_speed = 2131558601;

  public static final int layout_product = 2131558602;

  public static final int layout_product_sign_up = 2131558603;

  public static final int layout_question_hint = 2131558605;

  public static final int layout_question_result = 2131558606;

  public static final int layout_session_expired = 2131558608;

  public static final int layout_timeout_retry = 2131558614;

  public static final int layout_toast_tips = 2131558615;

  public static final int layout_top_sheet = 2131558616;

  public static final int layout_video_sliding_control = 2131558619;

  /**
   * The 28 mtrl_ constants are contiguous from 2131558620 to 2131558647, and the notification_
   * block that follows picks up at 2131558648 with no gap.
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
   * The 15 notification_ constants cover 2131558648 through 2131558662; the next constant,
   * popup_contact_teacher, sits two higher at 2131558664.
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
   * popup_ values go 2131558664, 2131558665, 2131558666, then skip to 2131558669 and 2131558670.
   * Any code that steps through popup layouts by incrementing an ID would land on numbers that no
   * constant here names.
   */
  public static final int popup_contact_teacher = 2131558664;

  public static final int popup_custom_cancel_confirm = 2131558665;

  public static final int popup_custom_tips = 2131558666;

  public static final int popup_product_promotion = 2131558669;

  public static final int popup_single_url = 2131558670;

  public static final int select_dialog_item_material = 2131558671;

  public static final int select_dialog_multichoice_material = 2131558672;

  public static final int select_dialog_singlechoice_material = 2131558673;

  public static final int sl_view_video_control = 2131558674;

  public static final int sl_viewstub_point_video_float = 2131558675;

  public static final int srl_classics_footer = 2131558676;

  public static final int srl_classics_header = 2131558677;

  public static final int support_simple_spinner_dropdown_item = 2131558681;

  public static final int table_media_info = 2131558682;

  public static final int table_media_info_row1 = 2131558683;

  public static final int table_media_info_row2 = 2131558684;

  public static final int table_media_info_section = 2131558685;

  /**
   * The nine test_ constants run contiguously from 2131558686 to 2131558694. The five text_view_
   * constants continue that run up to 2131558699.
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

  public static final int text_view_with_line_height_from_appearance = 2131558695;

  public static final int text_view_with_line_height_from_layout = 2131558696;

  public static final int text_view_with_line_height_from_style = 2131558697;

  public static final int text_view_with_theme_line_height = 2131558698;

  public static final int text_view_without_line_height = 2131558699;

  /**
   * view_video_control (2131558701) and viewstub_point_video_float (2131558702) are distinct from
   * the sl_-prefixed pair at 2131558674 and 2131558675.
   */
  public static final int view_video_control = 2131558701;

  public static final int viewstub_point_video_float = 2131558702;

  /**
   * An empty private constructor stops any outside code from creating an instance. Combined with
   * final on the class, the constants can only be read statically, for example
   * R$layout.activity_live.
   */
  private R$layout() {
  }
}
