/*
 * Declares integer identifiers for the app's string resources, one public static final int per
 * resource name, so code can refer to a string by a compile-time constant instead of by its text.
 * Each value packs three fields in the Android resource ID layout: a package byte of 0x7f, a type
 * byte of 0x10 shared by every entry here, and a 16-bit entry index. The indices run upward from
 * 0x0000 with no gaps, in the same order as the names sorted by character code. The class holds no
 * state and cannot be instantiated, and the text behind each ID is resolved at runtime through the
 * platform's resource lookup.
 */
package com.melsanor.sophon;

/**
 * Every field is a static final int with a constant initialiser, so javac copies the literal value
 * into each class that reads it. A changed ID therefore reaches callers only after they are
 * recompiled. The same property lets these names be used as case labels in a switch.
 */
public final class R$string {
    /**
     * Decoding this first value: 0x7f100000 splits into package 0x7f, type 0x10 and entry 0x0000,
     * so it is entry index 0. In decimal it is 2130706432 + 1048576 = 2131755008, which is the
     * number a log or debugger shows. The value is positive because the top bit of 0x7f is clear.
     */
    public static final int N_A = 0x7f100000;
    /**
     * Uppercase names come first because the order follows character codes, and 'N', 'T' and 'V'
     * all precede every lowercase letter. N_A therefore takes index 0 and the TrackType_ group
     * takes indices 1 to 6.
     */
    public static final int TrackType_audio = 0x7f100001;
    public static final int TrackType_metadata = 0x7f100002;
    public static final int TrackType_subtitle = 0x7f100003;
    public static final int TrackType_timedtext = 0x7f100004;
    public static final int TrackType_unknown = 0x7f100005;
    public static final int TrackType_video = 0x7f100006;
    /**
     * The VideoView_ group (0x07 to 0x15) follows TrackType_ because 'T' precedes 'V'. Inside it,
     * VideoView_ar_16_9_fit_parent and VideoView_ar_4_3_fit_parent come before the ar_aspect_
     * names because digits have lower codes than letters.
     */
    public static final int VideoView_ar_16_9_fit_parent = 0x7f100007;
    public static final int VideoView_ar_4_3_fit_parent = 0x7f100008;
    public static final int VideoView_ar_aspect_fill_parent = 0x7f100009;
    public static final int VideoView_ar_aspect_fit_parent = 0x7f10000a;
    public static final int VideoView_ar_aspect_wrap_content = 0x7f10000b;
    public static final int VideoView_ar_match_parent = 0x7f10000c;
    public static final int VideoView_error_button = 0x7f10000d;
    public static final int VideoView_error_text_invalid_progressive_playback = 0x7f10000e;
    public static final int VideoView_error_text_unknown = 0x7f10000f;
    public static final int VideoView_player_AndroidMediaPlayer = 0x7f100010;
    public static final int VideoView_player_IjkExoMediaPlayer = 0x7f100011;
    public static final int VideoView_player_IjkMediaPlayer = 0x7f100012;
    public static final int VideoView_render_none = 0x7f100013;
    public static final int VideoView_render_surface_view = 0x7f100014;
    public static final int VideoView_render_texture_view = 0x7f100015;
    /**
     * a_cache comes before every abc_ name because '_' (0x5F) has a lower code than 'b' (0x62).
     * The same rule places abc_activity_chooser_view_see_all before
     * abc_activitychooserview_choose_application further down, and mi__selected_audio_track before
     * mi_bit_rate.
     */
    public static final int a_cache = 0x7f100016;
    public static final int abc_action_bar_home_description = 0x7f100017;
    public static final int abc_action_bar_up_description = 0x7f100018;
    public static final int abc_action_menu_overflow_description = 0x7f100019;
    public static final int abc_action_mode_done = 0x7f10001a;
    public static final int abc_activity_chooser_view_see_all = 0x7f10001b;
    public static final int abc_activitychooserview_choose_application = 0x7f10001c;
    public static final int abc_capital_off = 0x7f10001d;
    public static final int abc_capital_on = 0x7f10001e;
    public static final int abc_menu_alt_shortcut_label = 0x7f10001f;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f100020;
    public static final int abc_menu_delete_shortcut_label = 0x7f100021;
    public static final int abc_menu_enter_shortcut_label = 0x7f100022;
    public static final int abc_menu_function_shortcut_label = 0x7f100023;
    public static final int abc_menu_meta_shortcut_label = 0x7f100024;
    public static final int abc_menu_shift_shortcut_label = 0x7f100025;
    public static final int abc_menu_space_shortcut_label = 0x7f100026;
    public static final int abc_menu_sym_shortcut_label = 0x7f100027;
    public static final int abc_prepend_shortcut_label = 0x7f100028;
    public static final int abc_search_hint = 0x7f100029;
    /**
     * Going from a value to its name: the low 16 bits 0x002a equal 42, so this is the 43rd
     * constant counted from N_A at index 0. In general a name's entry index is its 1-based
     * position in this sorted list minus one.
     */
    public static final int abc_searchview_description_clear = 0x7f10002a;
    public static final int abc_searchview_description_query = 0x7f10002b;
    public static final int abc_searchview_description_search = 0x7f10002c;
    public static final int abc_searchview_description_submit = 0x7f10002d;
    public static final int abc_searchview_description_voice = 0x7f10002e;
    public static final int abc_shareactionprovider_share_with = 0x7f10002f;
    public static final int abc_shareactionprovider_share_with_application = 0x7f100030;
    public static final int abc_toolbar_collapse_description = 0x7f100031;
    public static final int account_welcome = 0x7f100032;
    public static final int account_welcome_login_tips = 0x7f100033;
    public static final int apk_file_download_fail = 0x7f100034;
    public static final int app_name = 0x7f100035;
    public static final int app_version_name = 0x7f100036;
    public static final int appbar_scrolling_view_behavior = 0x7f100037;
    public static final int bit_rate = 0x7f100038;
    public static final int bottom_sheet_behavior = 0x7f100039;
    public static final int brvah_app_name = 0x7f10003a;
    public static final int brvah_load_end = 0x7f10003b;
    public static final int brvah_load_failed = 0x7f10003c;
    public static final int brvah_loading = 0x7f10003d;
    public static final int btn_cancel_update = 0x7f10003e;
    public static final int btn_update_now = 0x7f10003f;
    public static final int bugly_key_develop = 0x7f100040;
    public static final int bugly_key_product = 0x7f100041;
    public static final int cancel = 0x7f100042;
    public static final int character_counter_content_description = 0x7f100043;
    public static final int character_counter_overflowed_content_description = 0x7f100044;
    public static final int character_counter_pattern = 0x7f100045;
    public static final int chip_text = 0x7f100046;
    public static final int clear_text_end_icon_content_description = 0x7f100047;
    public static final int close = 0x7f100048;
    public static final int confirm = 0x7f100049;
    public static final int default_filedownloader_notification_content = 0x7f10004a;
    public static final int default_filedownloader_notification_title = 0x7f10004b;
    public static final int download_continue = 0x7f10004c;
    public static final int download_fail = 0x7f10004d;
    public static final int downloading = 0x7f10004e;
    public static final int dummy_button = 0x7f10004f;
    public static final int dummy_content = 0x7f100050;
    public static final int entrance_welcome_tips = 0x7f100051;
    public static final int error_icon_content_description = 0x7f100052;
    /**
     * The exo_ names form one contiguous block from 0x53 to 0x85 because they share a prefix and
     * so sit next to each other in the sort. A longer name such as exo_track_surround_5_point_1
     * directly follows exo_track_surround, because a string sorts before any longer string that
     * starts with it.
     */
    public static final int exo_controls_cc_disabled_description = 0x7f100053;
    public static final int exo_controls_cc_enabled_description = 0x7f100054;
    public static final int exo_controls_custom_playback_speed = 0x7f100055;
    public static final int exo_controls_fastforward_description = 0x7f100056;
    public static final int exo_controls_fullscreen_enter_description = 0x7f100057;
    public static final int exo_controls_fullscreen_exit_description = 0x7f100058;
    public static final int exo_controls_hide = 0x7f100059;
    public static final int exo_controls_next_description = 0x7f10005a;
    public static final int exo_controls_overflow_hide_description = 0x7f10005b;
    public static final int exo_controls_overflow_show_description = 0x7f10005c;
    public static final int exo_controls_pause_description = 0x7f10005d;
    public static final int exo_controls_play_description = 0x7f10005e;
    public static final int exo_controls_playback_speed = 0x7f10005f;
    public static final int exo_controls_playback_speed_normal = 0x7f100060;
    public static final int exo_controls_previous_description = 0x7f100061;
    public static final int exo_controls_repeat_all_description = 0x7f100062;
    public static final int exo_controls_repeat_off_description = 0x7f100063;
    public static final int exo_controls_repeat_one_description = 0x7f100064;
    public static final int exo_controls_rewind_description = 0x7f100065;
    public static final int exo_controls_seek_bar_description = 0x7f100066;
    public static final int exo_controls_settings_description = 0x7f100067;
    public static final int exo_controls_show = 0x7f100068;
    public static final int exo_controls_shuffle_off_description = 0x7f100069;
    public static final int exo_controls_shuffle_on_description = 0x7f10006a;
    public static final int exo_controls_stop_description = 0x7f10006b;
    public static final int exo_controls_time_placeholder = 0x7f10006c;
    public static final int exo_controls_vr_description = 0x7f10006d;
    public static final int exo_download_completed = 0x7f10006e;
    public static final int exo_download_description = 0x7f10006f;
    public static final int exo_download_downloading = 0x7f100070;
    public static final int exo_download_failed = 0x7f100071;
    public static final int exo_download_notification_channel_name = 0x7f100072;
    public static final int exo_download_removing = 0x7f100073;
    public static final int exo_item_list = 0x7f100074;
    public static final int exo_track_bitrate = 0x7f100075;
    public static final int exo_track_mono = 0x7f100076;
    public static final int exo_track_resolution = 0x7f100077;
    public static final int exo_track_role_alternate = 0x7f100078;
    public static final int exo_track_role_closed_captions = 0x7f100079;
    public static final int exo_track_role_commentary = 0x7f10007a;
    public static final int exo_track_role_supplementary = 0x7f10007b;
    public static final int exo_track_selection_auto = 0x7f10007c;
    public static final int exo_track_selection_none = 0x7f10007d;
    public static final int exo_track_selection_title_audio = 0x7f10007e;
    public static final int exo_track_selection_title_text = 0x7f10007f;
    public static final int exo_track_selection_title_video = 0x7f100080;
    public static final int exo_track_stereo = 0x7f100081;
    public static final int exo_track_surround = 0x7f100082;
    public static final int exo_track_surround_5_point_1 = 0x7f100083;
    public static final int exo_track_surround_7_point_1 = 0x7f100084;
    public static final int exo_track_unknown = 0x7f100085;
    public static final int exposed_dropdown_menu_content_description = 0x7f100086;
    public static final int fab_transformation_scrim_behavior = 0x7f100087;
    public static final int fab_transformation_sheet_behavior = 0x7f100088;
    public static final int fps = 0x7f100089;
    public static final int go_to = 0x7f10008a;
    public static final int has_download = 0x7f10008b;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f10008c;
    public static final int icon_content_description = 0x7f10008d;
    public static final int ijkplayer_dummy = 0x7f10008e;
    public static final int install = 0x7f10008f;
    public static final int installing = 0x7f100090;
    public static final int item_view_role_description = 0x7f100091;
    public static final int load_cost = 0x7f100092;
    public static final int login_bind_mobile = 0x7f100093;
    public static final int material_slider_range_end = 0x7f100094;
    public static final int material_slider_range_start = 0x7f100095;
    public static final int media_information = 0x7f100096;
    public static final int mi__selected_audio_track = 0x7f100097;
    public static final int mi__selected_subtitle_track = 0x7f100098;
    public static final int mi__selected_video_track = 0x7f100099;
    public static final int mi_bit_rate = 0x7f10009a;
    public static final int mi_channels = 0x7f10009b;
    public static final int mi_codec = 0x7f10009c;
    public static final int mi_frame_rate = 0x7f10009d;
    public static final int mi_language = 0x7f10009e;
    public static final int mi_length = 0x7f10009f;
    public static final int mi_media = 0x7f1000a0;
    public static final int mi_pixel_format = 0x7f1000a1;
    public static final int mi_player = 0x7f1000a2;
    public static final int mi_profile_level = 0x7f1000a3;
    public static final int mi_resolution = 0x7f1000a4;
    public static final int mi_sample_rate = 0x7f1000a5;
    public static final int mi_stream_fmt1 = 0x7f1000a6;
    public static final int mi_type = 0x7f1000a7;
    /**
     * The mtrl_ entries follow mi_type because 'r' precedes 'y'. The mtrl_picker_ block alone
     * spans 0xac to 0xca, which is 31 entries.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1000a8;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1000a9;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1000aa;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1000ab;
    public static final int mtrl_picker_a11y_next_month = 0x7f1000ac;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1000ad;
    public static final int mtrl_picker_announce_current_selection = 0x7f1000ae;
    public static final int mtrl_picker_cancel = 0x7f1000af;
    public static final int mtrl_picker_confirm = 0x7f1000b0;
    public static final int mtrl_picker_date_header_selected = 0x7f1000b1;
    public static final int mtrl_picker_date_header_title = 0x7f1000b2;
    public static final int mtrl_picker_date_header_unselected = 0x7f1000b3;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1000b4;
    public static final int mtrl_picker_invalid_format = 0x7f1000b5;
    public static final int mtrl_picker_invalid_format_example = 0x7f1000b6;
    public static final int mtrl_picker_invalid_format_use = 0x7f1000b7;
    public static final int mtrl_picker_invalid_range = 0x7f1000b8;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1000b9;
    public static final int mtrl_picker_out_of_range = 0x7f1000ba;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1000bb;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1000bc;
    public static final int mtrl_picker_range_header_selected = 0x7f1000bd;
    public static final int mtrl_picker_range_header_title = 0x7f1000be;
    public static final int mtrl_picker_range_header_unselected = 0x7f1000bf;
    public static final int mtrl_picker_save = 0x7f1000c0;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1000c1;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1000c2;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1000c3;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1000c4;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1000c5;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1000c6;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1000c7;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1000c8;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1000c9;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1000ca;
    public static final int password_toggle_content_description = 0x7f1000cb;
    public static final int path_password_eye = 0x7f1000cc;
    public static final int path_password_eye_mask_strike_through = 0x7f1000cd;
    public static final int path_password_eye_mask_visible = 0x7f1000ce;
    public static final int path_password_strike_through = 0x7f1000cf;
    public static final int permission_to_store = 0x7f1000d0;
    /**
     * These thirteen pref_key_ constants, like all the others, are only handles to string
     * resources. The text must be fetched from resources at runtime before it can be used where a
     * string is expected, and Resources.getString throws Resources.NotFoundException for an ID
     * that the loaded resource table does not contain.
     */
    public static final int pref_key_enable_background_play = 0x7f1000d1;
    public static final int pref_key_enable_detached_surface_texture = 0x7f1000d2;
    public static final int pref_key_enable_no_view = 0x7f1000d3;
    public static final int pref_key_enable_surface_view = 0x7f1000d4;
    public static final int pref_key_enable_texture_view = 0x7f1000d5;
    public static final int pref_key_last_directory = 0x7f1000d6;
    public static final int pref_key_media_codec_handle_resolution_change = 0x7f1000d7;
    public static final int pref_key_pixel_format = 0x7f1000d8;
    public static final int pref_key_player = 0x7f1000d9;
    public static final int pref_key_using_media_codec = 0x7f1000da;
    public static final int pref_key_using_media_codec_auto_rotate = 0x7f1000db;
    public static final int pref_key_using_mediadatasource = 0x7f1000dc;
    public static final int pref_key_using_opensl_es = 0x7f1000dd;
    public static final int privacy_policy_url = 0x7f1000de;
    public static final int quick_login_tips = 0x7f1000df;
    public static final int search_menu_title = 0x7f1000e0;
    public static final int seek_cost = 0x7f1000e1;
    public static final int seek_load_cost = 0x7f1000e2;
    /**
     * The srl_ entries split into a footer block from 0xe5 to 0xeb and a header block from 0xec to
     * 0xf3. Before them come srl_component_falsify and srl_content_empty, since 'c' < 'f' < 'h'.
     */
    public static final int srl_component_falsify = 0x7f1000e3;
    public static final int srl_content_empty = 0x7f1000e4;
    public static final int srl_footer_failed = 0x7f1000e5;
    public static final int srl_footer_finish = 0x7f1000e6;
    public static final int srl_footer_loading = 0x7f1000e7;
    public static final int srl_footer_nothing = 0x7f1000e8;
    public static final int srl_footer_pulling = 0x7f1000e9;
    public static final int srl_footer_refreshing = 0x7f1000ea;
    public static final int srl_footer_release = 0x7f1000eb;
    public static final int srl_header_failed = 0x7f1000ec;
    public static final int srl_header_finish = 0x7f1000ed;
    public static final int srl_header_loading = 0x7f1000ee;
    public static final int srl_header_pulling = 0x7f1000ef;
    public static final int srl_header_refreshing = 0x7f1000f0;
    public static final int srl_header_release = 0x7f1000f1;
    public static final int srl_header_secondary = 0x7f1000f2;
    public static final int srl_header_update = 0x7f1000f3;
    public static final int status_bar_notification_info_overflow = 0x7f1000f4;
    /**
     * The str_ block (0xf5 to 0x100) comes right after status_bar_notification_info_overflow
     * because "sta" sorts before "str". Its last entry, str_viewpager_indicator, has no link by
     * value to viewpager_indicator at 0x10e, since each name gets its own index.
     */
    public static final int str_analysis_content = 0x7f1000f5;
    public static final int str_answer_right = 0x7f1000f6;
    public static final int str_answer_title = 0x7f1000f7;
    public static final int str_answer_wrong = 0x7f1000f8;
    public static final int str_color_question_main = 0x7f1000f9;
    public static final int str_new_version_name = 0x7f1000fa;
    public static final int str_newest_version = 0x7f1000fb;
    public static final int str_question_empty_tips = 0x7f1000fc;
    public static final int str_user_privacy = 0x7f1000fd;
    public static final int str_user_protocol = 0x7f1000fe;
    public static final int str_version_update = 0x7f1000ff;
    public static final int str_viewpager_indicator = 0x7f100100;
    public static final int tcp_speed = 0x7f100101;
    public static final int tips = 0x7f100102;
    public static final int tips_new_version = 0x7f100103;
    public static final int user_privacy = 0x7f100104;
    public static final int user_privacy_detail = 0x7f100105;
    public static final int user_protocol_url = 0x7f100106;
    public static final int v_cache = 0x7f100107;
    public static final int vdec = 0x7f100108;
    public static final int video_login_error = 0x7f100109;
    /**
     * The four video_speed_ IDs (0x10a to 0x10d) are consecutive only because their names differ
     * in the final digit alone. Computing one from another by adding an offset would break if a
     * name such as video_speed_10 were added, because it would sort between video_speed_1 and
     * video_speed_2.
     */
    public static final int video_speed_1 = 0x7f10010a;
    public static final int video_speed_2 = 0x7f10010b;
    public static final int video_speed_3 = 0x7f10010c;
    public static final int video_speed_4 = 0x7f10010d;
    public static final int viewpager_indicator = 0x7f10010e;
    public static final int wifi_tips = 0x7f10010f;
    /**
     * The xpopup_ names close the list because 'x' is the highest leading character used. To keep
     * the sort, a new name starting with 'y' or 'z' would come after them and leave every earlier
     * index unchanged.
     */
    public static final int xpopup_cancel = 0x7f100110;
    public static final int xpopup_ok = 0x7f100111;
    /**
     * This is the last entry, at index 0x112 = 274, so the class defines 275 string IDs and the
     * next unused index under type 0x10 is 0x113.
     */
    public static final int xpopup_save = 0x7f100112;

    /**
     * The private, empty constructor blocks instantiation, because every member is a static
     * constant and an instance would carry no state.
     */
    private R$string() {
    }
}
