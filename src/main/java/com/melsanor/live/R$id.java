/*
 * Holds integer resource ids as public static final int fields on R$id, a top-level class whose
 * name contains a dollar sign, so callers write R$id.name. Most fields get their value where they
 * are declared, which makes them compile-time constants. A set of fields declared without a value
 * is filled in by the static block at the end, which runs when the class is first initialized.
 * Reading down the listing, the numbers rise as the names go down in string order, with gaps where
 * numbers are skipped. The class has no methods and no other state, and its private constructor
 * stops anyone from creating an instance.
 */
package com.melsanor.live;

/**
 * R.id resources.
 */
public final class R$id {

    /**
     * The constructor is private and empty, so no code outside R$id can create one. Every member
     * is static and is reached through the class name, so an instance would hold nothing of use.
     */
    private R$id() {
    }

    /**
     * Under Java's rules, a field like this one, with an initializer that is a constant
     * expression, is a constant variable. javac copies the number straight into every class that
     * reads it. If the value here changes, those classes see the new number only after they are
     * recompiled. Reading such a field also never forces R$id to load.
     */
    public static final int BOTTOM_END = 2131361793;

    /**
     * BOTTOM_START is one above BOTTOM_END (2131361794 - 2131361793 = 1). Many neighbouring names
     * differ by one, but nothing in the code requires that, so callers should use the names and
     * not do arithmetic on the ids.
     */
    public static final int BOTTOM_START = 2131361794;

    /**
     * Upper-case letters sort before lower-case ones, and 'O' comes before 'a', so both BOTTOM_*
     * names come before the BaseQuickAdapter_* names. The values follow the same order:
     * 2131361793, 2131361794, then 2131361795 here.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361795;

    public static final int BaseQuickAdapter_dragging_support = 2131361796;

    public static final int BaseQuickAdapter_swiping_support = 2131361797;

    public static final int BaseQuickAdapter_viewholder_support = 2131361798;

    /**
     * No field in this class uses 2131361799 or 2131361800, which lie between the field above
     * (2131361798) and this one (2131361801). A gap only means that no listed name holds those
     * numbers.
     */
    public static final int FixedBehind = 2131361801;

    public static final int FixedFront = 2131361802;

    public static final int MatchLayout = 2131361804;

    public static final int NO_DEBUG = 2131361805;

    /**
     * SHOW_ALL is 2131361807, so 2131361806 is skipped after NO_DEBUG at 2131361805. The same
     * happens once more below: 2131361810 is skipped between SHOW_PROGRESS and Scale.
     */
    public static final int SHOW_ALL = 2131361807;

    public static final int SHOW_PATH = 2131361808;

    public static final int SHOW_PROGRESS = 2131361809;

    public static final int Scale = 2131361811;

    public static final int TOP_END = 2131361812;

    public static final int TOP_START = 2131361813;

    public static final int Translate = 2131361814;

    public static final int accelerate = 2131361815;

    public static final int accessibility_action_clickable_span = 2131361816;

    /**
     * The accessibility_custom_action_* names sort as text, not as numbers. So _1 is followed by
     * _10 through _19, then _2, then _20, and so on. The values follow that text order. For
     * example, _0 plus 9 gives 2131361826, which belongs to _17, while _9 is 2131361848, so no
     * caller can compute the id for suffix n from _0.
     */
    public static final int accessibility_custom_action_0 = 2131361817;

    public static final int accessibility_custom_action_1 = 2131361818;

    public static final int accessibility_custom_action_10 = 2131361819;

    public static final int accessibility_custom_action_11 = 2131361820;

    public static final int accessibility_custom_action_12 = 2131361821;

    public static final int accessibility_custom_action_13 = 2131361822;

    public static final int accessibility_custom_action_14 = 2131361823;

    public static final int accessibility_custom_action_15 = 2131361824;

    public static final int accessibility_custom_action_16 = 2131361825;

    public static final int accessibility_custom_action_17 = 2131361826;

    public static final int accessibility_custom_action_18 = 2131361827;

    public static final int accessibility_custom_action_19 = 2131361828;

    public static final int accessibility_custom_action_2 = 2131361829;

    public static final int accessibility_custom_action_20 = 2131361830;

    public static final int accessibility_custom_action_21 = 2131361831;

    public static final int accessibility_custom_action_22 = 2131361832;

    public static final int accessibility_custom_action_23 = 2131361833;

    public static final int accessibility_custom_action_24 = 2131361834;

    public static final int accessibility_custom_action_25 = 2131361835;

    public static final int accessibility_custom_action_26 = 2131361836;

    public static final int accessibility_custom_action_27 = 2131361837;

    public static final int accessibility_custom_action_28 = 2131361838;

    public static final int accessibility_custom_action_29 = 2131361839;

    public static final int accessibility_custom_action_3 = 2131361840;

    public static final int accessibility_custom_action_30 = 2131361841;

    public static final int accessibility_custom_action_31 = 2131361842;

    public static final int accessibility_custom_action_4 = 2131361843;

    public static final int accessibility_custom_action_5 = 2131361844;

    public static final int accessibility_custom_action_6 = 2131361845;

    public static final int accessibility_custom_action_7 = 2131361846;

    public static final int accessibility_custom_action_8 = 2131361847;

    /**
     * The thirty-two fields _0 through _31 fill the unbroken run 2131361817 to 2131361848. The
     * next field, action0, starts at 2131361850, which leaves 2131361849 unused.
     */
    public static final int accessibility_custom_action_9 = 2131361848;

    /**
     * action0 sorts ahead of every action_* name because the character '0' comes before '_'. For
     * the same reason actions, further down, comes after action_text, since 's' comes after '_'.
     */
    public static final int action0 = 2131361850;

    public static final int action_bar = 2131361851;

    public static final int action_bar_activity_content = 2131361852;

    public static final int action_bar_container = 2131361853;

    public static final int action_bar_root = 2131361854;

    public static final int action_bar_spinner = 2131361855;

    public static final int action_bar_subtitle = 2131361856;

    public static final int action_bar_title = 2131361857;

    public static final int action_container = 2131361858;

    public static final int action_context_bar = 2131361859;

    public static final int action_divider = 2131361860;

    public static final int action_image = 2131361861;

    public static final int action_menu_divider = 2131361862;

    public static final int action_menu_presenter = 2131361863;

    public static final int action_mode_bar = 2131361864;

    public static final int action_mode_bar_stub = 2131361865;

    public static final int action_mode_close_button = 2131361866;

    public static final int action_text = 2131361867;

    public static final int actions = 2131361868;

    public static final int activity_chooser_view_content = 2131361869;

    public static final int activity_duration_layout = 2131361870;

    public static final int activity_gensee_sliding_layout = 2131361871;

    public static final int activity_see_duration = 2131361872;

    public static final int activity_sliding_image = 2131361873;

    public static final int activity_sliding_layout = 2131361874;

    public static final int activity_sliding_progressbar = 2131361875;

    public static final int activity_total_duration = 2131361876;

    public static final int add = 2131361877;

    public static final int alertTitle = 2131361878;

    public static final int aligned = 2131361879;

    public static final int all = 2131361880;

    /**
     * Eight numbers are skipped before this field: all is 2131361880 and animateToEnd is
     * 2131361889, so 2131361881 to 2131361888 have no name here.
     */
    public static final int animateToEnd = 2131361889;

    public static final int animateToStart = 2131361890;

    /**
     * asConfigured jumps from animateToStart at 2131361890 to 2131361904, which leaves thirteen
     * numbers without a field.
     */
    public static final int asConfigured = 2131361904;

    public static final int async = 2131361905;

    public static final int attachPopupContainer = 2131361906;

    public static final int auto = 2131361907;

    public static final int autoComplete = 2131361908;

    public static final int autoCompleteToEnd = 2131361909;

    public static final int autoCompleteToStart = 2131361910;

    public static final int avatar_iv = 2131361911;

    public static final int banner_image = 2131361913;

    public static final int banner_indicator = 2131361914;

    public static final int banner_view_pager = 2131361916;

    public static final int baseline = 2131361918;

    public static final int blocking = 2131361926;

    public static final int bottom = 2131361927;

    public static final int bottomPopupContainer = 2131361928;

    public static final int bounce = 2131361929;

    public static final int btn_confirm = 2131361930;

    public static final int btn_contact_teacher = 2131361931;

    public static final int btn_operate_promote = 2131361932;

    public static final int btn_send = 2131361933;

    public static final int btn_submit_answer = 2131361934;

    public static final int btn_ws_tiemout_retry = 2131361935;

    public static final int buttonPanel = 2131361936;

    public static final int cancel_action = 2131361938;

    public static final int cancel_button = 2131361939;

    public static final int center = 2131361941;

    public static final int centerPopupContainer = 2131361942;

    public static final int chain = 2131361945;

    public static final int check_view = 2131361947;

    public static final int checkbox = 2131361948;

    public static final int checked = 2131361949;

    public static final int chip = 2131361950;

    public static final int chip1 = 2131361951;

    public static final int chip2 = 2131361952;

    public static final int chip3 = 2131361953;

    public static final int chip_group = 2131361954;

    /**
     * The seven choose_speed_play_* fields take the unbroken run 2131361955 to 2131361961. The
     * suffixes sort as text: _0, _1_25, _1_5, _2, then the word suffixes.
     */
    public static final int choose_speed_play_0 = 2131361955;

    public static final int choose_speed_play_1_25 = 2131361956;

    public static final int choose_speed_play_1_5 = 2131361957;

    public static final int choose_speed_play_2 = 2131361958;

    public static final int choose_speed_play_content = 2131361959;

    public static final int choose_speed_play_layout = 2131361960;

    public static final int choose_speed_play_segmentation_line = 2131361961;

    public static final int chronometer = 2131361962;

    public static final int cl_announcement_por = 2131361963;

    public static final int cl_more_operation_layout = 2131361965;

    public static final int cl_question_card = 2131361966;

    public static final int cl_melsanor_live_content_view = 2131361967;

    public static final int clear_text = 2131361968;

    public static final int confirm_button = 2131361972;

    public static final int contact_teacher_close = 2131361976;

    public static final int contact_teacher_number_1 = 2131361977;

    public static final int contact_teacher_number_2 = 2131361978;

    public static final int contact_teacher_qr_code = 2131361979;

    public static final int contact_teacher_subtitle = 2131361980;

    public static final int contact_teacher_text_1 = 2131361981;

    public static final int contact_teacher_title = 2131361982;

    public static final int container = 2131361983;

    public static final int content = 2131361986;

    public static final int contentPanel = 2131361987;

    public static final int content_tv = 2131361988;

    public static final int coordinator = 2131361989;

    /**
     * cos, at 2131361990, is the last inline constant before a run of fields whose values come
     * from the static block.
     */
    public static final int cos = 2131361990;

    /**
     * This field has no initializer, so it is a blank final. The static block must assign it
     * exactly once; javac rejects the class if the field is left unassigned or assigned twice. It
     * receives 2131361991 there, one above cos. Because it is not a constant variable, other
     * classes read it from R$id at run time, which initializes R$id first. For the same reason it
     * cannot appear as a case label in a switch.
     */
    public static final int count_down_hour;

    public static final int count_down_minute;

    public static final int count_down_second;

    /**
     * The first five coupon_* fields are blank finals that take 2131361994 to 2131361998 in the
     * static block. coupon_value_unit, the last of the group, is a constant.
     */
    public static final int coupon_button;

    public static final int coupon_close;

    public static final int coupon_image;

    public static final int coupon_text;

    public static final int coupon_value;

    /**
     * coupon_value just above gets 2131361998 from the static block, and this field is 2131361999.
     * Setting a value inline or in the static block changes only whether the field is a
     * compile-time constant; the number stays in sequence either way.
     */
    public static final int coupon_value_unit = 2131361999;

    /**
     * custom is 2131362040, a jump of forty-one from coupon_value_unit at 2131361999. So
     * 2131362000 to 2131362039 belong to no field shown.
     */
    public static final int custom = 2131362040;

    public static final int customPanel = 2131362041;

    public static final int cut = 2131362042;

    public static final int date_picker_actions = 2131362043;

    public static final int decelerate = 2131362044;

    public static final int decelerateAndComplete = 2131362045;

    public static final int decor_content_parent = 2131362046;

    public static final int default_activity_button = 2131362047;

    public static final int deltaRelative = 2131362048;

    /**
     * deposit_amount gets 2131362050 in the static block. That places it between deltaRelative
     * (2131362048) and deposit_amount_unit (2131362051), with 2131362049 left unused.
     */
    public static final int deposit_amount;

    public static final int deposit_amount_unit = 2131362051;

    public static final int deposit_button;

    public static final int deposit_close;

    public static final int deposit_content;

    public static final int deposit_count_down;

    /**
     * The deposit_* fields mix the two kinds. Five are constants: deposit_amount_unit,
     * deposit_icon, deposit_image, deposit_title and deposit_value_unit. The other nine get their
     * values from the static block. A switch statement could name the first five as case labels,
     * but not deposit_button or deposit_close.
     */
    public static final int deposit_icon = 2131362056;

    public static final int deposit_image = 2131362057;

    public static final int deposit_payed_tips;

    public static final int deposit_progress;

    public static final int deposit_sign_up_button;

    public static final int deposit_title = 2131362061;

    public static final int deposit_value;

    public static final int deposit_value_unit = 2131362063;

    /**
     * The five design_* fields take the unbroken run 2131362064 to 2131362068.
     */
    public static final int design_bottom_sheet = 2131362064;

    public static final int design_menu_item_action_area = 2131362065;

    public static final int design_menu_item_action_area_stub = 2131362066;

    public static final int design_menu_item_text = 2131362067;

    public static final int design_navigation_view = 2131362068;

    public static final int dialog_bottom_horizontal_line = 2131362069;

    public static final int dialog_button = 2131362070;

    public static final int dialog_content = 2131362071;

    public static final int dialog_home_advisor_image = 2131362072;

    public static final int dialog_home_teacher_btn_cancel = 2131362073;

    public static final int dialog_img = 2131362074;

    public static final int dialog_left = 2131362075;

    public static final int dialog_right = 2131362076;

    public static final int dialog_text1 = 2131362077;

    public static final int dialog_text2 = 2131362078;

    public static final int dialog_title = 2131362079;

    /**
     * dragDown jumps to 2131362092 from dialog_title at 2131362079, which leaves twelve numbers
     * unused.
     */
    public static final int dragDown = 2131362092;

    public static final int dragEnd = 2131362093;

    public static final int dragLeft = 2131362094;

    public static final int dragRight = 2131362095;

    public static final int dragStart = 2131362096;

    public static final int dragUp = 2131362097;

    public static final int drawerContentContainer = 2131362099;

    public static final int drawerLayout = 2131362100;

    public static final int dropdown_menu = 2131362101;

    public static final int easeIn = 2131362102;

    public static final int easeInOut = 2131362103;

    public static final int easeOut = 2131362104;

    public static final int edit_query = 2131362105;

    public static final int end = 2131362108;

    public static final int end_padder = 2131362109;

    public static final int et_chat_input = 2131362115;

    public static final int et_input = 2131362116;

    public static final int et_input_land = 2131362117;

    /**
     * expand_activities_button is 2131362168, fifty-one above et_input_land at 2131362117. This is
     * one of the widest gaps in the class.
     */
    public static final int expand_activities_button = 2131362168;

    public static final int expanded_menu = 2131362169;

    public static final int fade = 2131362170;

    public static final int ffwd = 2131362175;

    public static final int fileName = 2131362176;

    public static final int fill = 2131362177;

    public static final int filled = 2131362180;

    public static final int fixed = 2131362183;

    public static final int fl_courseware_container = 2131362186;

    public static final int flip = 2131362187;

    public static final int floating = 2131362188;

    public static final int forever = 2131362189;

    public static final int fragment_container_view_tag = 2131362190;

    public static final int fragment_onlive_float_rl_bottom = 2131362191;

    public static final int fragment_onlive_float_rl_top = 2131362192;

    /**
     * The sixteen fragment_video_float_* fields fill the unbroken run 2131362193 to 2131362208.
     * The iv_ names come before the rl_ names, which come before seekbar, speed, tv_ and viewstub,
     * matching text order.
     */
    public static final int fragment_video_float_iv_back = 2131362193;

    public static final int fragment_video_float_iv_change = 2131362194;

    public static final int fragment_video_float_iv_danmuku = 2131362195;

    public static final int fragment_video_float_iv_fullscreen = 2131362196;

    public static final int fragment_video_float_iv_play = 2131362197;

    public static final int fragment_video_float_iv_sound = 2131362198;

    public static final int fragment_video_float_iv_switch = 2131362199;

    public static final int fragment_video_float_rl_left = 2131362200;

    public static final int fragment_video_float_rl_main = 2131362201;

    public static final int fragment_video_float_seekbar = 2131362202;

    public static final int fragment_video_float_seekbar_sound = 2131362203;

    public static final int fragment_video_float_speed = 2131362204;

    public static final int fragment_video_float_tv_curtime = 2131362205;

    public static final int fragment_video_float_tv_fulltime = 2131362206;

    public static final int fragment_video_float_tv_name = 2131362207;

    public static final int fragment_video_float_viewstub = 2131362208;

    public static final int fullPopupContainer = 2131362209;

    public static final int full_screen = 2131362210;

    public static final int ghost_view = 2131362212;

    public static final int ghost_view_holder = 2131362213;

    public static final int glide_custom_view_target_tag = 2131362214;

    public static final int gone = 2131362215;

    public static final int group_divider = 2131362218;

    public static final int group_header_land = 2131362219;

    /**
     * guideline with no suffix sorts before guideline2 to guideline6, which together occupy
     * 2131362222 to 2131362227.
     */
    public static final int guideline = 2131362222;

    public static final int guideline2 = 2131362223;

    public static final int guideline3 = 2131362224;

    public static final int guideline4 = 2131362225;

    public static final int guideline5 = 2131362226;

    public static final int guideline6 = 2131362227;

    public static final int head = 2131362228;

    public static final int head_content = 2131362229;

    public static final int head_return_layout = 2131362231;

    public static final int head_title = 2131362232;

    public static final int header_image = 2131362233;

    public static final int header_text = 2131362234;

    public static final int hint_widget = 2131362240;

    public static final int home = 2131362241;

    public static final int honorRequest = 2131362243;

    public static final int icon = 2131362244;

    public static final int icon_group = 2131362246;

    public static final int ignore = 2131362250;

    public static final int ignoreRequest = 2131362251;

    /**
     * im_message is a blank final. The static block gives it 2131362252, which fits between
     * ignoreRequest (2131362251) and image (2131362253).
     */
    public static final int im_message;

    public static final int image = 2131362253;

    public static final int imageView = 2131362254;

    public static final int imageView4 = 2131362255;

    public static final int include = 2131362256;

    public static final int include2 = 2131362257;

    public static final int info = 2131362259;

    /**
     * input_edit and input_send_button are blank finals that receive 2131362260 and 2131362261.
     * Those values fall between info (2131362259) and invisible (2131362262).
     */
    public static final int input_edit;

    public static final int input_send_button;

    public static final int invisible = 2131362262;

    public static final int italic = 2131362263;

    /**
     * item_touch_helper_previous_elevation is 2131362298, thirty-five above italic at 2131362263.
     */
    public static final int item_touch_helper_previous_elevation = 2131362298;

    public static final int item_update_text = 2131362299;

    public static final int iv_action = 2131362302;

    public static final int iv_annouce_por_close = 2131362303;

    public static final int iv_announce_land_close = 2131362304;

    public static final int iv_answer_hint = 2131362306;

    public static final int iv_answer_result = 2131362307;

    public static final int iv_close = 2131362311;

    public static final int iv_close_answer = 2131362312;

    public static final int iv_close_answer_result = 2131362313;

    public static final int iv_close_hint = 2131362314;

    public static final int iv_container = 2131362315;

    public static final int iv_courseware_img = 2131362316;

    public static final int iv_default = 2131362317;

    public static final int iv_icon = 2131362320;

    /**
     * The four iv_icon_circle_* fields (2131362321 to 2131362324) are followed directly by the
     * three iv_icon_line_* fields (2131362325 to 2131362327).
     */
    public static final int iv_icon_circle_1 = 2131362321;

    public static final int iv_icon_circle_2 = 2131362322;

    public static final int iv_icon_circle_3 = 2131362323;

    public static final int iv_icon_circle_4 = 2131362324;

    public static final int iv_icon_line_1 = 2131362325;

    public static final int iv_icon_line_2 = 2131362326;

    public static final int iv_icon_line_3 = 2131362327;

    public static final int iv_image = 2131362328;

    public static final int iv_keyboard = 2131362329;

    public static final int iv_more_operation_icon = 2131362331;

    public static final int iv_promote_pic = 2131362332;

    public static final int iv_question_show = 2131362334;

    public static final int iv_setting = 2131362335;

    public static final int iv_setting_close_land = 2131362336;

    public static final int iv_toggle_chat_list = 2131362340;

    public static final int iv_toggle_small_screen = 2131362341;

    public static final int jumpToEnd = 2131362342;

    public static final int jumpToStart = 2131362343;

    public static final int labeled = 2131362348;

    public static final int largeLabel = 2131362349;

    public static final int layout = 2131362350;

    public static final int layout_input = 2131362351;

    public static final int left = 2131362355;

    public static final int line1 = 2131362356;

    public static final int line3 = 2131362357;

    public static final int linear = 2131362358;

    public static final int listMode = 2131362359;

    public static final int list_item = 2131362360;

    /**
     * Most live_* fields are blank finals assigned in the static block. live_input_text and the
     * four live_replay_* fields are the exceptions: they are constants. Only those five can be
     * used where Java requires a constant expression.
     */
    public static final int live_bottom_input;

    public static final int live_bottom_sheet;

    public static final int live_input_text = 2131362363;

    public static final int live_keyboard_shadow;

    public static final int live_main_layout;

    public static final int live_ppt_view;

    public static final int live_promote_view;

    /**
     * The live_replay_* constants run from 2131362368 to 2131362371. They sit between
     * live_promote_view (2131362367) and live_setting_recycler (2131362372), and both of those are
     * set in the static block.
     */
    public static final int live_replay_image = 2131362368;

    public static final int live_replay_progress = 2131362369;

    public static final int live_replay_speed = 2131362370;

    public static final int live_replay_time = 2131362371;

    public static final int live_setting_recycler;

    public static final int live_setting_slide;

    public static final int live_setting_speed_text;

    public static final int live_setting_switch;

    public static final int live_setting_title;

    public static final int live_top_sheet;

    public static final int live_video_view;

    /**
     * ll_announcement_land is 2131362380, two above live_video_view's 2131362378 from the static
     * block, so 2131362379 has no field.
     */
    public static final int ll_announcement_land = 2131362380;

    public static final int load_error_btn = 2131362386;

    public static final int load_error_img = 2131362387;

    public static final int load_error_text = 2131362388;

    public static final int load_more_load_end_view = 2131362389;

    public static final int load_more_load_fail_view = 2131362390;

    public static final int load_more_loading_view = 2131362391;

    public static final int loading_image = 2131362392;

    public static final int loading_progress = 2131362393;

    public static final int loading_progress_bar = 2131362394;

    public static final int loading_progress_content = 2131362395;

    public static final int loading_text = 2131362396;

    /**
     * masked jumps to 2131362412 from loading_text at 2131362396.
     */
    public static final int masked = 2131362412;

    public static final int media_actions = 2131362413;

    public static final int mediacontroller_progress = 2131362414;

    public static final int message = 2131362415;

    public static final int middle = 2131362425;

    public static final int mini = 2131362429;

    public static final int month_grid = 2131362430;

    public static final int month_navigation_bar = 2131362431;

    public static final int month_navigation_fragment_toggle = 2131362432;

    public static final int month_navigation_next = 2131362433;

    public static final int month_navigation_previous = 2131362434;

    public static final int month_title = 2131362435;

    public static final int motion_base = 2131362436;

    /**
     * The twenty-one mtrl_* fields run unbroken from 2131362437 to 2131362457.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131362437;

    public static final int mtrl_calendar_days_of_week = 2131362438;

    public static final int mtrl_calendar_frame = 2131362439;

    public static final int mtrl_calendar_main_pane = 2131362440;

    public static final int mtrl_calendar_months = 2131362441;

    public static final int mtrl_calendar_selection_frame = 2131362442;

    public static final int mtrl_calendar_text_input_frame = 2131362443;

    public static final int mtrl_calendar_year_selector_frame = 2131362444;

    public static final int mtrl_card_checked_layer_id = 2131362445;

    public static final int mtrl_child_content_container = 2131362446;

    public static final int mtrl_internal_children_alpha_tag = 2131362447;

    public static final int mtrl_motion_snapshot_view = 2131362448;

    public static final int mtrl_picker_fullscreen = 2131362449;

    public static final int mtrl_picker_header = 2131362450;

    public static final int mtrl_picker_header_selection_text = 2131362451;

    public static final int mtrl_picker_header_title_and_selection = 2131362452;

    public static final int mtrl_picker_header_toggle = 2131362453;

    public static final int mtrl_picker_text_input_date = 2131362454;

    public static final int mtrl_picker_text_input_range_end = 2131362455;

    public static final int mtrl_picker_text_input_range_start = 2131362456;

    public static final int mtrl_picker_title_text = 2131362457;

    public static final int multiply = 2131362458;

    public static final int name = 2131362459;

    public static final int name_tv = 2131362460;

    public static final int navigation_header_container = 2131362461;

    public static final int no_data_img = 2131362466;

    public static final int no_data_text = 2131362467;

    public static final int no_net_btn = 2131362468;

    public static final int no_net_img = 2131362469;

    public static final int no_net_text = 2131362470;

    public static final int none = 2131362471;

    public static final int normal = 2131362472;

    public static final int notification_background = 2131362473;

    public static final int notification_main_column = 2131362474;

    public static final int notification_main_column_container = 2131362475;

    public static final int off = 2131362476;

    public static final int on = 2131362477;

    public static final int outline = 2131362480;

    public static final int packed = 2131362482;

    public static final int pager = 2131362483;

    public static final int parallax = 2131362484;

    public static final int parent = 2131362485;

    public static final int parentPanel = 2131362486;

    public static final int parentRelative = 2131362487;

    public static final int parent_matrix = 2131362488;

    public static final int password_toggle = 2131362489;

    public static final int path = 2131362490;

    public static final int pathRelative = 2131362491;

    public static final int pause = 2131362492;

    /**
     * payment_value is a blank final set to 2131362493, while payment_value_unit, right after it,
     * is the constant 2131362494.
     */
    public static final int payment_value;

    public static final int payment_value_unit = 2131362494;

    public static final int percent = 2131362496;

    public static final int photoViewContainer = 2131362503;

    public static final int pin = 2131362504;

    public static final int placeholderView = 2131362505;

    public static final int popup_single_url_close = 2131362506;

    public static final int popup_single_url_container = 2131362507;

    public static final int popup_single_url_get = 2131362508;

    public static final int position = 2131362509;

    public static final int postLayout = 2131362510;

    /**
     * The three ppt_* fields are blank finals set to 2131362511, 2131362512 and 2131362513,
     * directly above postLayout at 2131362510.
     */
    public static final int ppt_container;

    public static final int ppt_image;

    public static final int ppt_text;

    /**
     * The product_* group has eighteen fields. Seven are constants: coupon, deposit, payment,
     * price, province, scroll_view and title. The other eleven are blank finals whose values the
     * static block fills into the gaps between them. For example, product_image gets 2131362534,
     * just after product_deposit at 2131362533.
     */
    public static final int product_close;

    public static final int product_content;

    public static final int product_coupon = 2131362532;

    public static final int product_deposit = 2131362533;

    public static final int product_image;

    public static final int product_introduction;

    public static final int product_origin_price_origin;

    public static final int product_payment = 2131362537;

    public static final int product_price = 2131362538;

    public static final int product_price_unit;

    public static final int product_price_unit_origin;

    public static final int product_price_value;

    public static final int product_price_value_origin;

    public static final int product_province = 2131362543;

    public static final int product_scroll_content;

    public static final int product_scroll_view = 2131362545;

    public static final int product_sign_up;

    public static final int product_title = 2131362547;

    public static final int progress = 2131362548;

    public static final int progressBar = 2131362549;

    public static final int progress_circular = 2131362550;

    public static final int progress_horizontal = 2131362551;

    /**
     * The fields from promote_frame_container down to province_up_arrow are all blank finals
     * except province_title. province_title stays a constant at 2131362559, between
     * province_recycler (2131362558) and province_up_arrow (2131362560).
     */
    public static final int promote_frame_container;

    public static final int promote_icon_container;

    public static final int protocol_web;

    public static final int province;

    public static final int province_item;

    public static final int province_pull_down;

    public static final int province_recycler;

    public static final int province_title = 2131362559;

    public static final int province_up_arrow;

    /**
     * radio jumps to 2131362570 from province_up_arrow at 2131362560.
     */
    public static final int radio = 2131362570;

    public static final int rate = 2131362571;

    public static final int rc_content = 2131362573;

    public static final int rectangles = 2131362575;

    public static final int recyclerView = 2131362576;

    /**
     * result_widget is 2131362598, twenty-two above recyclerView at 2131362576.
     */
    public static final int result_widget = 2131362598;

    public static final int reverseSawtooth = 2131362599;

    public static final int rew = 2131362600;

    public static final int right = 2131362601;

    public static final int right_icon = 2131362602;

    public static final int right_side = 2131362603;

    public static final int rootView = 2131362608;

    public static final int rounded = 2131362609;

    public static final int row_index_key = 2131362610;

    public static final int rv_chat = 2131362611;

    public static final int rv_chat_landscape = 2131362612;

    public static final int rv_option_list = 2131362613;

    public static final int rv_promote_list = 2131362615;

    public static final int save_non_transition_alpha = 2131362616;

    public static final int save_overlay_view = 2131362617;

    public static final int sawtooth = 2131362618;

    public static final int scale = 2131362619;

    public static final int screen = 2131362620;

    public static final int scrollIndicatorDown = 2131362622;

    public static final int scrollIndicatorUp = 2131362623;

    public static final int scrollView = 2131362624;

    public static final int scrollable = 2131362626;

    public static final int search_badge = 2131362627;

    public static final int search_bar = 2131362628;

    public static final int search_button = 2131362629;

    public static final int search_close_btn = 2131362630;

    public static final int search_edit_frame = 2131362631;

    public static final int search_go_btn = 2131362632;

    public static final int search_mag_icon = 2131362633;

    public static final int search_plate = 2131362634;

    public static final int search_src_text = 2131362635;

    public static final int search_voice_btn = 2131362636;

    public static final int select_dialog_listview = 2131362638;

    public static final int selected = 2131362639;

    public static final int session_expired_login = 2131362641;

    public static final int session_expired_title = 2131362642;

    public static final int shortcut = 2131362648;

    /**
     * The four sign_up_* fields are blank finals covering 2131362652 to 2131362655 in the static
     * block. That is four above shortcut (2131362648) and one below sin (2131362656).
     */
    public static final int sign_up_button;

    public static final int sign_up_check_box;

    public static final int sign_up_count_down;

    public static final int sign_up_protocol;

    public static final int sin = 2131362656;

    public static final int slide = 2131362658;

    /**
     * slide_content gets 2131362659 from the static block, which places it between slide
     * (2131362658) and slide_main (2131362660).
     */
    public static final int slide_content;

    public static final int slide_main = 2131362660;

    public static final int smallLabel = 2131362661;

    public static final int snackbar_action = 2131362662;

    public static final int snackbar_text = 2131362663;

    public static final int spacer = 2131362666;

    public static final int spline = 2131362668;

    public static final int split_action_bar = 2131362669;

    public static final int spread = 2131362670;

    public static final int spread_inside = 2131362671;

    public static final int square = 2131362672;

    public static final int src_atop = 2131362673;

    public static final int src_in = 2131362674;

    public static final int src_over = 2131362675;

    public static final int srl_classics_arrow = 2131362676;

    public static final int srl_classics_center = 2131362677;

    public static final int srl_classics_progress = 2131362678;

    public static final int srl_classics_title = 2131362679;

    public static final int srl_classics_update = 2131362680;

    public static final int srl_tag = 2131362681;

    public static final int standard = 2131362682;

    public static final int start = 2131362683;

    public static final int startHorizontal = 2131362684;

    public static final int startVertical = 2131362685;

    public static final int staticLayout = 2131362686;

    public static final int staticPostLayout = 2131362687;

    public static final int status_bar_latest_event_content = 2131362688;

    public static final int stop = 2131362689;

    public static final int stretch = 2131362690;

    public static final int submenuarrow = 2131362700;

    public static final int submit_area = 2131362701;

    /**
     * tabMode is 2131362717, sixteen above submit_area at 2131362701.
     */
    public static final int tabMode = 2131362717;

    public static final int table = 2131362721;

    public static final int tabula_view = 2131362722;

    /**
     * The eight tag_* fields run unbroken from 2131362723 to 2131362730. The four test_* fields
     * continue the run directly at 2131362731 to 2131362734.
     */
    public static final int tag_accessibility_actions = 2131362723;

    public static final int tag_accessibility_clickable_spans = 2131362724;

    public static final int tag_accessibility_heading = 2131362725;

    public static final int tag_accessibility_pane_title = 2131362726;

    public static final int tag_screen_reader_focusable = 2131362727;

    public static final int tag_transition_group = 2131362728;

    public static final int tag_unhandled_key_event_manager = 2131362729;

    public static final int tag_unhandled_key_listeners = 2131362730;

    public static final int test_checkbox_android_button_tint = 2131362731;

    public static final int test_checkbox_app_button_tint = 2131362732;

    public static final int test_radiobutton_android_button_tint = 2131362733;

    public static final int test_radiobutton_app_button_tint = 2131362734;

    public static final int text = 2131362735;

    public static final int text2 = 2131362736;

    public static final int textSpacerNoButtons = 2131362738;

    public static final int textSpacerNoTitle = 2131362739;

    public static final int textView = 2131362741;

    public static final int textView2 = 2131362742;

    public static final int textView3 = 2131362743;

    public static final int textView4 = 2131362744;

    public static final int textView5 = 2131362745;

    public static final int text_input_end_icon = 2131362751;

    public static final int text_input_start_icon = 2131362752;

    public static final int textinput_counter = 2131362755;

    public static final int textinput_error = 2131362756;

    public static final int textinput_helper_text = 2131362757;

    public static final int textinput_placeholder = 2131362758;

    public static final int textinput_prefix_text = 2131362759;

    public static final int textinput_suffix_text = 2131362760;

    public static final int time = 2131362762;

    public static final int time_current = 2131362763;

    public static final int tips_close = 2131362764;

    public static final int tips_content = 2131362765;

    public static final int tips_title = 2131362766;

    public static final int title = 2131362767;

    public static final int titleDividerNoCustom = 2131362768;

    public static final int title_template = 2131362769;

    public static final int toast_text = 2131362770;

    public static final int top = 2131362775;

    public static final int topPanel = 2131362776;

    public static final int top_sheep_back = 2131362778;

    public static final int top_sheep_text = 2131362779;

    public static final int touch_outside = 2131362780;

    public static final int transition_current_scene = 2131362783;

    public static final int transition_layout_save = 2131362784;

    public static final int transition_position = 2131362785;

    public static final int transition_scene_layoutid_cache = 2131362786;

    public static final int transition_transform = 2131362787;

    public static final int triangle = 2131362788;

    public static final int tv_annuncement_content_land = 2131362790;

    public static final int tv_annuncement_content_por = 2131362791;

    public static final int tv_answer_hint = 2131362793;

    public static final int tv_answer_msg = 2131362794;

    public static final int tv_cancel = 2131362799;

    public static final int tv_confirm = 2131362800;

    public static final int tv_content = 2131362801;

    public static final int tv_down_desc = 2131362803;

    public static final int tv_full_screen = 2131362804;

    public static final int tv_marqueeText_portrait = 2131362807;

    public static final int tv_option_content = 2131362813;

    public static final int tv_pager_indicator = 2131362814;

    public static final int tv_prompt = 2131362815;

    public static final int tv_question_type = 2131362821;

    public static final int tv_save = 2131362822;

    public static final int tv_speed_choose_title = 2131362823;

    public static final int tv_speed_show = 2131362824;

    public static final int tv_switch_screen = 2131362826;

    public static final int tv_text = 2131362830;

    public static final int tv_title = 2131362832;

    public static final int tv_title1 = 2131362833;

    public static final int tv_up_desc = 2131362834;

    public static final int unchecked = 2131362836;

    public static final int uniform = 2131362837;

    public static final int unlabeled = 2131362838;

    public static final int up = 2131362839;

    public static final int value = 2131362845;

    public static final int vg_speed_choose_layout = 2131362846;

    /**
     * The three video_* fields are blank finals. The static block assigns video_container
     * 2131362847, then skips 2131362848 and gives video_image 2131362849 and
     * video_message_recycler 2131362850.
     */
    public static final int video_container;

    public static final int video_image;

    public static final int video_message_recycler;

    public static final int view = 2131362851;

    public static final int view_offset_helper = 2131362854;

    public static final int visible = 2131362860;

    public static final int visible_removing_fragment_view_tag = 2131362861;

    public static final int web_loading_progress = 2131362864;

    public static final int web_view = 2131362865;

    public static final int withinBounds = 2131362869;

    public static final int wrap = 2131362870;

    public static final int wrap_content = 2131362871;

    public static final int xpopup_divider = 2131362872;

    public static final int xpopup_divider1 = 2131362873;

    public static final int xpopup_divider2 = 2131362874;

    /**
     * zero_corner_chip is the largest value in the class at 2131362875. The smallest is BOTTOM_END
     * at 2131361793. The 1083 numbers in that range are far more than the fields declared, which
     * shows how many gaps there are.
     */
    public static final int zero_corner_chip = 2131362875;

    // Assigned at class initialization, so these ids are not compile-time constants.
    static {
        // These assignments run once, when the JVM initializes R$id, and the fields keep these
        // values for the rest of the run. They are placed in the same order as the declarations
        // above. No assignment reads another field, so reordering the lines would not change any
        // value.
        count_down_hour = 2131361991;
        count_down_minute = 2131361992;
        count_down_second = 2131361993;
        coupon_button = 2131361994;
        coupon_close = 2131361995;
        coupon_image = 2131361996;
        coupon_text = 2131361997;
        // coupon_value is 2131361998, directly below the constant coupon_value_unit (2131361999)
        // declared inline above.
        coupon_value = 2131361998;
        // The deposit_* assignments from here to deposit_value skip the numbers held by the inline
        // constants deposit_amount_unit (2131362051), deposit_icon (2131362056), deposit_image
        // (2131362057), deposit_title (2131362061) and deposit_value_unit (2131362063).
        deposit_amount = 2131362050;
        deposit_button = 2131362052;
        deposit_close = 2131362053;
        deposit_content = 2131362054;
        deposit_count_down = 2131362055;
        deposit_payed_tips = 2131362058;
        deposit_progress = 2131362059;
        deposit_sign_up_button = 2131362060;
        deposit_value = 2131362062;
        im_message = 2131362252;
        input_edit = 2131362260;
        input_send_button = 2131362261;
        // The live_* values here leave 2131362363 and 2131362368 to 2131362371 untouched. Those
        // numbers belong to the inline constants live_input_text and live_replay_*.
        live_bottom_input = 2131362361;
        live_bottom_sheet = 2131362362;
        live_keyboard_shadow = 2131362364;
        live_main_layout = 2131362365;
        live_ppt_view = 2131362366;
        live_promote_view = 2131362367;
        live_setting_recycler = 2131362372;
        live_setting_slide = 2131362373;
        live_setting_speed_text = 2131362374;
        live_setting_switch = 2131362375;
        live_setting_title = 2131362376;
        live_top_sheet = 2131362377;
        live_video_view = 2131362378;
        // payment_value gets 2131362493, directly below payment_value_unit at 2131362494.
        payment_value = 2131362493;
        ppt_container = 2131362511;
        ppt_image = 2131362512;
        ppt_text = 2131362513;
        // The product_* assignments fill 2131362530 to 2131362546 around the inline product
        // constants. For example, product_scroll_content takes 2131362544, between
        // product_province (2131362543) and product_scroll_view (2131362545).
        product_close = 2131362530;
        product_content = 2131362531;
        product_image = 2131362534;
        product_introduction = 2131362535;
        product_origin_price_origin = 2131362536;
        product_price_unit = 2131362539;
        product_price_unit_origin = 2131362540;
        product_price_value = 2131362541;
        product_price_value_origin = 2131362542;
        product_scroll_content = 2131362544;
        product_sign_up = 2131362546;
        promote_frame_container = 2131362552;
        promote_icon_container = 2131362553;
        protocol_web = 2131362554;
        // province gets 2131362555, which is one above protocol_web, set just before it.
        province = 2131362555;
        province_item = 2131362556;
        province_pull_down = 2131362557;
        province_recycler = 2131362558;
        // province_up_arrow gets 2131362560, skipping 2131362559, which the inline province_title
        // already holds.
        province_up_arrow = 2131362560;
        sign_up_button = 2131362652;
        sign_up_check_box = 2131362653;
        sign_up_count_down = 2131362654;
        sign_up_protocol = 2131362655;
        // slide_content gets 2131362659, one above the inline slide (2131362658).
        slide_content = 2131362659;
        // video_container gets 2131362847, and the next assignment, video_image, takes 2131362849,
        // so 2131362848 has no field.
        video_container = 2131362847;
        video_image = 2131362849;
        video_message_recycler = 2131362850;
    }
}
