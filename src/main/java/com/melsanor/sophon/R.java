package com.melsanor.sophon;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int _xpopup_shadow = 2131230727;

    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;

    public static final int abc_action_bar_item_background_material = 2131230729;

    public static final int abc_btn_borderless_material = 2131230730;

    public static final int abc_btn_check_material = 2131230731;

    public static final int abc_btn_check_material_anim = 2131230732;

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

    public static final int activity_video_background_tab_notselect = 2131230815;

    public static final int activity_video_background_tab_selected = 2131230816;

    public static final int anim_custom_header = 2131230817;

    public static final int answer_statistics_bg = 2131230818;

    public static final int app_icon = 2131230819;

    public static final int arrow_right = 2131230820;

    public static final int avd_hide_password = 2131230821;

    public static final int avd_show_password = 2131230822;

    public static final int banner_dot_selected_shape = 2131230823;

    public static final int banner_dot_shape = 2131230824;

    public static final int bg_analyze_func = 2131230825;

    public static final int bg_answer_option = 2131230826;

    public static final int bg_back = 2131230827;

    public static final int bg_circle_light_blue = 2131230828;

    public static final int bg_circle_light_green = 2131230829;

    public static final int bg_circle_light_orange = 2131230830;

    public static final int bg_circle_red_dot = 2131230831;

    public static final int bg_circle_stroke_blue = 2131230832;

    public static final int bg_circle_stroke_gray = 2131230833;

    public static final int bg_circle_stroke_green = 2131230834;

    public static final int bg_circular_rectangle_main_color = 2131230835;

    public static final int bg_contact_teacher = 2131230836;

    public static final int bg_corner_rectangle_2 = 2131230837;

    public static final int bg_corner_rectangle_20 = 2131230838;

    public static final int bg_corner_rectangle_white_4 = 2131230839;

    public static final int bg_dash_line = 2131230840;

    public static final int bg_grade = 2131230841;

    public static final int bg_gradient = 2131230842;

    public static final int bg_half_round_cornor_light_red = 2131230843;

    public static final int bg_lesson_analyze = 2131230844;

    public static final int bg_next = 2131230845;

    public static final int bg_option_selected_border = 2131230846;

    public static final int bg_option_unselected_border = 2131230847;

    public static final int bg_paper_status = 2131230848;

    public static final int bg_right_judge_off = 2131230849;

    public static final int bg_right_judge_on = 2131230850;

    public static final int bg_right_judge_right = 2131230851;

    public static final int bg_right_judge_unselected = 2131230852;

    public static final int bg_right_judge_wrong = 2131230853;

    public static final int bg_round_cornor = 2131230854;

    public static final int bg_round_cornor_chat_item = 2131230855;

    public static final int bg_round_cornor_keyboard = 2131230856;

    public static final int bg_round_cornor_orange = 2131230857;

    public static final int bg_round_cornor_promote = 2131230858;

    public static final int bg_round_cornor_white = 2131230859;

    public static final int bg_top_corner_rectangle = 2131230860;

    public static final int bg_up_round_cornor_white = 2131230861;

    public static final int bg_white_gradient = 2131230862;

    public static final int bg_wrong_judge_off = 2131230863;

    public static final int bg_wrong_judge_on = 2131230864;

    public static final int bg_wrong_judge_right = 2131230865;

    public static final int bg_wrong_judge_unselected = 2131230866;

    public static final int bg_wrong_judge_wrong = 2131230867;

    public static final int bind_course_bg = 2131230868;

    public static final int bind_course_button = 2131230869;

    public static final int bind_course_close = 2131230870;

    public static final int bottom_sheet_layer = 2131230871;

    public static final int brvah_sample_footer_loading = 2131230872;

    public static final int brvah_sample_footer_loading_progress = 2131230873;

    public static final int btn_checkbox_checked_mtrl = 2131230874;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230875;

    public static final int btn_checkbox_unchecked_mtrl = 2131230876;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230877;

    public static final int btn_contact_teacher_close = 2131230878;

    public static final int btn_more = 2131230879;

    public static final int btn_next = 2131230880;

    public static final int btn_promote = 2131230881;

    public static final int btn_promote_disable = 2131230882;

    public static final int btn_promote_normal = 2131230883;

    public static final int btn_radio_off_mtrl = 2131230884;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230885;

    public static final int btn_radio_on_mtrl = 2131230886;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230887;

    public static final int btn_retry = 2131230888;

    public static final int btn_return = 2131230889;

    public static final int btn_send_red = 2131230890;

    public static final int btn_send_red_disable = 2131230891;

    public static final int btn_send_red_normal = 2131230892;

    public static final int btn_shanchu = 2131230893;

    public static final int button_avatar_default = 2131230894;

    public static final int common_back_arrow = 2131230895;

    public static final int common_refresh_header = 2131230896;

    public static final int corner = 2131230897;

    public static final int correct_rate_bg = 2131230898;

    public static final int coupon_close = 2131230899;

    public static final int coupon_discount = 2131230900;

    public static final int coupon_receive_now = 2131230901;

    public static final int coupon_received = 2131230902;

    public static final int coupon_reduction = 2131230903;

    public static final int course_detail_recycler_bg = 2131230904;

    public static final int course_expired = 2131230905;

    public static final int course_starting = 2131230906;

    public static final int courseware_placeholder = 2131230907;

    public static final int design_bottom_navigation_item_background = 2131230908;

    public static final int design_fab_background = 2131230909;

    public static final int design_ic_visibility = 2131230910;

    public static final int design_ic_visibility_off = 2131230911;

    public static final int design_password_eye = 2131230912;

    public static final int design_snackbar_background = 2131230913;

    public static final int discover_course_default = 2131230914;

    public static final int discover_micro_default = 2131230915;

    public static final int discover_shape_button = 2131230916;

    public static final int discover_shape_sign_up_count = 2131230917;

    public static final int entrance_tips = 2131230918;

    public static final int entrance_welcome_image = 2131230919;

    public static final int exo_controls_fastforward = 2131230920;

    public static final int exo_controls_fullscreen_enter = 2131230921;

    public static final int exo_controls_fullscreen_exit = 2131230922;

    public static final int exo_controls_next = 2131230923;

    public static final int exo_controls_pause = 2131230924;

    public static final int exo_controls_play = 2131230925;

    public static final int exo_controls_previous = 2131230926;

    public static final int exo_controls_repeat_all = 2131230927;

    public static final int exo_controls_repeat_off = 2131230928;

    public static final int exo_controls_repeat_one = 2131230929;

    public static final int exo_controls_rewind = 2131230930;

    public static final int exo_controls_shuffle_off = 2131230931;

    public static final int exo_controls_shuffle_on = 2131230932;

    public static final int exo_controls_vr = 2131230933;

    public static final int exo_edit_mode_logo = 2131230934;

    public static final int exo_ic_audiotrack = 2131230935;

    public static final int exo_ic_check = 2131230936;

    public static final int exo_ic_chevron_left = 2131230937;

    public static final int exo_ic_chevron_right = 2131230938;

    public static final int exo_ic_default_album_image = 2131230939;

    public static final int exo_ic_forward = 2131230940;

    public static final int exo_ic_fullscreen_enter = 2131230941;

    public static final int exo_ic_fullscreen_exit = 2131230942;

    public static final int exo_ic_pause_circle_filled = 2131230943;

    public static final int exo_ic_play_circle_filled = 2131230944;

    public static final int exo_ic_rewind = 2131230945;

    public static final int exo_ic_settings = 2131230946;

    public static final int exo_ic_skip_next = 2131230947;

    public static final int exo_ic_skip_previous = 2131230948;

    public static final int exo_ic_speed = 2131230949;

    public static final int exo_ic_subtitle_off = 2131230950;

    public static final int exo_ic_subtitle_on = 2131230951;

    public static final int exo_icon_circular_play = 2131230952;

    public static final int exo_icon_fastforward = 2131230953;

    public static final int exo_icon_fullscreen_enter = 2131230954;

    public static final int exo_icon_fullscreen_exit = 2131230955;

    public static final int exo_icon_next = 2131230956;

    public static final int exo_icon_pause = 2131230957;

    public static final int exo_icon_play = 2131230958;

    public static final int exo_icon_previous = 2131230959;

    public static final int exo_icon_repeat_all = 2131230960;

    public static final int exo_icon_repeat_off = 2131230961;

    public static final int exo_icon_repeat_one = 2131230962;

    public static final int exo_icon_rewind = 2131230963;

    public static final int exo_icon_shuffle_off = 2131230964;

    public static final int exo_icon_shuffle_on = 2131230965;

    public static final int exo_icon_stop = 2131230966;

    public static final int exo_icon_vr = 2131230967;

    public static final int exo_notification_fastforward = 2131230968;

    public static final int exo_notification_next = 2131230969;

    public static final int exo_notification_pause = 2131230970;

    public static final int exo_notification_play = 2131230971;

    public static final int exo_notification_previous = 2131230972;

    public static final int exo_notification_rewind = 2131230973;

    public static final int exo_notification_small_icon = 2131230974;

    public static final int exo_notification_stop = 2131230975;

    public static final int exo_ripple_ffwd = 2131230976;

    public static final int exo_ripple_rew = 2131230977;

    public static final int exo_rounded_rectangle = 2131230978;

    public static final int exo_styled_controls_audiotrack = 2131230979;

    public static final int exo_styled_controls_check = 2131230980;

    public static final int exo_styled_controls_fastforward = 2131230981;

    public static final int exo_styled_controls_fullscreen_enter = 2131230982;

    public static final int exo_styled_controls_fullscreen_exit = 2131230983;

    public static final int exo_styled_controls_next = 2131230984;

    public static final int exo_styled_controls_overflow_hide = 2131230985;

    public static final int exo_styled_controls_overflow_show = 2131230986;

    public static final int exo_styled_controls_pause = 2131230987;

    public static final int exo_styled_controls_play = 2131230988;

    public static final int exo_styled_controls_previous = 2131230989;

    public static final int exo_styled_controls_repeat_all = 2131230990;

    public static final int exo_styled_controls_repeat_off = 2131230991;

    public static final int exo_styled_controls_repeat_one = 2131230992;

    public static final int exo_styled_controls_rewind = 2131230993;

    public static final int exo_styled_controls_settings = 2131230994;

    public static final int exo_styled_controls_shuffle_off = 2131230995;

    public static final int exo_styled_controls_shuffle_on = 2131230996;

    public static final int exo_styled_controls_speed = 2131230997;

    public static final int exo_styled_controls_subtitle_off = 2131230998;

    public static final int exo_styled_controls_subtitle_on = 2131230999;

    public static final int exo_styled_controls_vr = 2131231000;

    public static final int feedback_add = 2131231001;

    public static final int feedback_delete = 2131231002;

    public static final int fragment_home_teacher_drawable_cancel = 2131231003;

    public static final int fragment_sliding_layout = 2131231004;

    public static final int fragment_video_float_background_bottom = 2131231005;

    public static final int fragment_video_float_background_sound = 2131231006;

    public static final int fragment_video_float_background_top = 2131231007;

    public static final int fragment_video_float_drawable_change_big = 2131231008;

    public static final int fragment_video_float_drawable_change_small = 2131231009;

    public static final int fragment_video_float_drawable_danmaku_off = 2131231010;

    public static final int fragment_video_float_drawable_danmaku_on = 2131231011;

    public static final int fragment_video_float_drawable_fullscreen = 2131231012;

    public static final int fragment_video_float_drawable_pause = 2131231013;

    public static final int fragment_video_float_drawable_play = 2131231014;

    public static final int fragment_video_float_drawable_smallscreen = 2131231015;

    public static final int fragment_video_float_drawable_soundon = 2131231016;

    public static final int fragment_video_float_drawable_switchup = 2131231017;

    public static final int fragment_video_float_drawable_thumb = 2131231018;

    public static final int fragment_video_float_progress_drawable = 2131231019;

    public static final int gray_circle = 2131231020;

    public static final int head_n = 2131231021;

    public static final int ic_answer_clock = 2131231022;

    public static final int ic_answer_delete = 2131231023;

    public static final int ic_answer_favor = 2131231024;

    public static final int ic_answer_favor_off = 2131231025;

    public static final int ic_answer_favor_on = 2131231026;

    public static final int ic_answer_sheet = 2131231027;

    public static final int ic_arrow_down = 2131231028;

    public static final int ic_arrow_right = 2131231029;

    public static final int ic_article_floating = 2131231030;

    public static final int ic_close = 2131231031;

    public static final int ic_close_solid = 2131231032;

    public static final int ic_default_no_data = 2131231033;

    public static final int ic_dialog_get = 2131231034;

    public static final int ic_drag_indicator = 2131231035;

    public static final int ic_examination = 2131231036;

    public static final int ic_floating = 2131231037;

    public static final int ic_full_screen = 2131231038;

    public static final int ic_keyboard = 2131231039;

    public static final int ic_keyboard_down = 2131231040;

    public static final int ic_keyboard_up = 2131231041;

    public static final int ic_launcher_background = 2131231042;

    public static final int ic_launcher_foreground = 2131231043;

    public static final int ic_lesson_parent_collapse = 2131231044;

    public static final int ic_lesson_parent_expand = 2131231045;

    public static final int ic_mistake_pool = 2131231046;

    public static final int ic_more_close = 2131231047;

    public static final int ic_more_open = 2131231048;

    public static final int ic_mtrl_checked_circle = 2131231049;

    public static final int ic_mtrl_chip_checked_black = 2131231050;

    public static final int ic_mtrl_chip_checked_circle = 2131231051;

    public static final int ic_mtrl_chip_close_circle = 2131231052;

    public static final int ic_no_full_screen = 2131231053;

    public static final int ic_notify = 2131231054;

    public static final int ic_pause = 2131231055;

    public static final int ic_play = 2131231056;

    public static final int ic_point = 2131231057;

    public static final int ic_practice_star = 2131231058;

    public static final int ic_practice_title_checker = 2131231059;

    public static final int ic_setting = 2131231060;

    public static final int ic_subjective_commit = 2131231061;

    public static final int ic_switch_off = 2131231062;

    public static final int ic_switch_on = 2131231063;

    public static final int ic_switch_window = 2131231064;

    public static final int ic_teacher_default = 2131231065;

    public static final int ic_teacher_medal = 2131231066;

    public static final int ic_tips = 2131231067;

    public static final int ic_weixin = 2131231068;

    public static final int icon_about = 2131231069;

    public static final int icon_answer_right = 2131231070;

    public static final int icon_answer_wrong = 2131231071;

    public static final int icon_close_white = 2131231072;

    public static final int icon_coupon = 2131231073;

    public static final int icon_course_detail = 2131231074;

    public static final int icon_discover_selector = 2131231075;

    public static final int icon_discover_sign_up = 2131231076;

    public static final int icon_down_payment = 2131231077;

    public static final int icon_free_consultation = 2131231078;

    public static final int icon_helper = 2131231079;

    public static final int icon_mine_selector = 2131231080;

    public static final int icon_nav_discover = 2131231081;

    public static final int icon_nav_discover_p = 2131231082;

    public static final int icon_nav_mime = 2131231083;

    public static final int icon_nav_mime_p = 2131231084;

    public static final int icon_nav_mine = 2131231085;

    public static final int icon_nav_study = 2131231086;

    public static final int icon_nav_study_p = 2131231087;

    public static final int icon_number_1 = 2131231088;

    public static final int icon_number_2 = 2131231089;

    public static final int icon_promote_product = 2131231090;

    public static final int icon_question_finish = 2131231091;

    public static final int icon_question_show = 2131231092;

    public static final int icon_setting_about = 2131231093;

    public static final int icon_setting_account = 2131231094;

    public static final int icon_setting_feedback = 2131231095;

    public static final int icon_setting_logoff = 2131231096;

    public static final int icon_setting_practice = 2131231097;

    public static final int icon_sign_up = 2131231098;

    public static final int icon_sign_up_checked = 2131231099;

    public static final int icon_study_selector = 2131231100;

    public static final int icon_warn_hint = 2131231101;

    public static final int icon_zhanghao = 2131231102;

    public static final int img_load_empty = 2131231103;

    public static final int img_load_error = 2131231104;

    public static final int img_no_net = 2131231105;

    public static final int item_new_video_float_play_no_pressed = 2131231106;

    public static final int item_new_video_float_play_pressed = 2131231107;

    public static final int item_new_video_float_seekbar_thumb_bg = 2131231108;

    public static final int item_video_sliding_play = 2131231109;

    public static final int iv_default_login_banner = 2131231110;

    public static final int jverify_dialog_bg = 2131231111;

    public static final int knowledge_level_one_icon = 2131231112;

    public static final int knowledge_level_three_icon = 2131231113;

    public static final int knowledge_level_two_icon = 2131231114;

    public static final int launch_background = 2131231115;

    public static final int launcher_icon = 2131231116;

    public static final int layer_list_line = 2131231117;

    public static final int lesson_level_one = 2131231118;

    public static final int lesson_level_two = 2131231119;

    public static final int line = 2131231120;

    public static final int line_gray = 2131231121;

    public static final int line_red = 2131231122;

    public static final int live_back = 2131231123;

    public static final int live_bottom_shape = 2131231124;

    public static final int live_broadcast = 2131231125;

    public static final int live_chat_input_background = 2131231126;

    public static final int live_default = 2131231127;

    public static final int live_setting = 2131231128;

    public static final int live_title_shape = 2131231129;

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

    public static final int material_ic_calendar_black_24dp = 2131231140;

    public static final int material_ic_clear_black_24dp = 2131231141;

    public static final int material_ic_edit_black_24dp = 2131231142;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231143;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231144;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231145;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231146;

    public static final int message_bg_red = 2131231147;

    public static final int message_bg_white = 2131231148;

    public static final int micro_course_level = 2131231149;

    public static final int micro_course_play = 2131231150;

    public static final int micro_course_star = 2131231151;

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

    public static final int no_data_img_collection = 2131231162;

    public static final int no_data_img_mistake = 2131231163;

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

    public static final int pause = 2131231176;

    public static final int phone_number_edit_shape = 2131231177;

    public static final int pic_no = 2131231178;

    public static final int pic_no_analysis = 2131231179;

    public static final int pic_no_favor = 2131231180;

    public static final int pic_no_mistake = 2131231181;

    public static final int pic_no_network = 2131231182;

    public static final int pic_no_server = 2131231183;

    public static final int play = 2131231184;

    public static final int ppt_default = 2131231185;

    public static final int ppt_vertical = 2131231186;

    public static final int product_default = 2131231187;

    public static final int progress = 2131231188;

    public static final int promote_close = 2131231189;

    public static final int promote_coupon_icon = 2131231190;

    public static final int promote_coupon_received_icon = 2131231191;

    public static final int promote_deposit = 2131231192;

    public static final int promote_deposit_icon = 2131231193;

    public static final int promote_product_icon = 2131231194;

    public static final int province_pull_down = 2131231195;

    public static final int qr_code = 2131231196;

    public static final int qrcode_close = 2131231197;

    public static final int raffle_ing = 2131231198;

    public static final int raffle_no = 2131231199;

    public static final int raffle_yes = 2131231200;

    public static final int red_circle = 2131231201;

    public static final int report_right_arrow = 2131231202;

    public static final int retry_image = 2131231203;

    public static final int room_lesson_arrow = 2131231204;

    public static final int seek_bar_progress = 2131231205;

    public static final int selected_circle = 2131231206;

    public static final int selector_all_lesson_item_state = 2131231207;

    public static final int selector_course_round_item_bg = 2131231208;

    public static final int selector_deposit_sign = 2131231209;

    public static final int selector_phone_login_button = 2131231210;

    public static final int selector_province_item = 2131231211;

    public static final int selector_setting_item_bg = 2131231212;

    public static final int selector_suggestion_bg = 2131231213;

    public static final int selector_switch = 2131231214;

    public static final int selector_wechat_login_button = 2131231215;

    public static final int send_code_toast_shape = 2131231216;

    public static final int session_expired_shape = 2131231217;

    public static final int setting_right_arrow = 2131231218;

    public static final int setting_switch_close = 2131231219;

    public static final int setting_switch_open = 2131231220;

    public static final int shadow_right = 2131231221;

    public static final int shape_all_lesson_item_bg = 2131231222;

    public static final int shape_analyze = 2131231223;

    public static final int shape_area_item = 2131231224;

    public static final int shape_area_item_selected = 2131231225;

    public static final int shape_banner_bg = 2131231226;

    public static final int shape_banner_widget = 2131231227;

    public static final int shape_bg_lesson_select = 2131231228;

    public static final int shape_bottom_sheet_dialog = 2131231229;

    public static final int shape_common_dialog = 2131231230;

    public static final int shape_consulation_text = 2131231231;

    public static final int shape_consultation_button = 2131231232;

    public static final int shape_course_code = 2131231233;

    public static final int shape_course_home_work = 2131231234;

    public static final int shape_course_state_default = 2131231235;

    public static final int shape_course_state_not_started = 2131231236;

    public static final int shape_course_state_replay = 2131231237;

    public static final int shape_course_state_starting = 2131231238;

    public static final int shape_course_top_bg = 2131231239;

    public static final int shape_custom_dialog = 2131231240;

    public static final int shape_expandable_lv_1_bg = 2131231241;

    public static final int shape_feedback_edit = 2131231242;

    public static final int shape_helper_bg = 2131231243;

    public static final int shape_knowledge_level = 2131231244;

    public static final int shape_live_input = 2131231245;

    public static final int shape_live_message_broadcast = 2131231246;

    public static final int shape_live_send_bg = 2131231247;

    public static final int shape_logoff_consult = 2131231248;

    public static final int shape_no_submit_no_answer = 2131231249;

    public static final int shape_order_text = 2131231250;

    public static final int shape_parse_all = 2131231251;

    public static final int shape_parse_wrong = 2131231252;

    public static final int shape_popup_expired = 2131231253;

    public static final int shape_popup_selected = 2131231254;

    public static final int shape_popup_status_expired = 2131231255;

    public static final int shape_popup_un_selected = 2131231256;

    public static final int shape_practice_tab_indicator = 2131231257;

    public static final int shape_promote_bg = 2131231258;

    public static final int shape_promote_sign_up = 2131231259;

    public static final int shape_promote_time = 2131231260;

    public static final int shape_qrcode_bg = 2131231261;

    public static final int shape_qrcode_save_button = 2131231262;

    public static final int shape_reload = 2131231263;

    public static final int shape_replay_speed = 2131231264;

    public static final int shape_replay_thumb = 2131231265;

    public static final int shape_report_correct = 2131231266;

    public static final int shape_report_unanswer = 2131231267;

    public static final int shape_report_wrong = 2131231268;

    public static final int shape_room_lesson = 2131231269;

    public static final int shape_sign_up_disable = 2131231270;

    public static final int shape_sign_up_enable = 2131231271;

    public static final int shape_solid_25_trans = 2131231272;

    public static final int shape_solid_ffffff = 2131231273;

    public static final int shape_study_top_bg = 2131231274;

    public static final int shape_suggestion_area = 2131231275;

    public static final int shape_tab_indicator = 2131231276;

    public static final int shape_toast_tips = 2131231277;

    public static final int shape_today_lesson_item = 2131231278;

    public static final int shape_update_dot = 2131231279;

    public static final int shape_web_progress = 2131231280;

    public static final int shape_white_bottom_r_20 = 2131231281;

    public static final int sign_up_selector = 2131231282;

    public static final int splash = 2131231283;

    public static final int study_no_course = 2131231284;

    public static final int study_no_course_2 = 2131231285;

    public static final int switch_thumb_shape = 2131231286;

    public static final int switch_track_shape = 2131231287;

    public static final int tab_indicator_color = 2131231288;

    public static final int test_custom_background = 2131231289;

    public static final int time_consuming_bg = 2131231290;

    public static final int toast_bg = 2131231291;

    public static final int tooltip_frame_dark = 2131231292;

    public static final int tooltip_frame_light = 2131231293;

    public static final int trianle = 2131231294;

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

    public static final int up_arrow = 2131231313;

    public static final int user_setting_shape = 2131231314;

    public static final int vertical_line = 2131231315;

    public static final int video_fast_forward = 2131231316;

    public static final int video_retreat_quickly = 2131231317;

    public static final int vvc_ic_media_ff = 2131231318;

    public static final int vvc_ic_media_rew = 2131231319;

    public static final int wechat_logo = 2131231320;

    private drawable() {}
  }
}
