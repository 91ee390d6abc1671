/*
 * Gives 1085 names each a fixed int identifier, and holds no methods and no state beyond those
 * constants. The values start at 0x7f0a0000 and each later constant is exactly one greater, ending
 * at 0x7f0a043c, so no two names share a number. Callers read them as R$id.name. Because each
 * field is a compile-time constant, Java copies its value into the class files of code that uses
 * it, so a changed value only reaches callers once they are recompiled. The final modifier and the
 * private constructor keep the class from being subclassed or instantiated, so it serves purely as
 * a namespace.
 */
package com.melsanor.sophon;

/**
 * Every field is a constant variable under Java rules, so each may serve as a switch case label or
 * an annotation value. Since the values are all distinct, a switch over any mix of them never hits
 * a duplicate-label compile error. Reading one of these fields from another class does not run
 * this class's initialization, because constant variables are resolved at compile time. Being
 * top-level, the dollar sign is simply part of the class name, and code elsewhere must write
 * R$id.ALT, not a nested form.
 */
public final class R$id {

  /**
   * First entry of the sequence. 0x7f0a0000 is 2,131,361,792 in decimal, and the field at position
   * n (counting from zero) holds 2,131,361,792 + n. The last field, zoom, is at position 1084 and
   * holds 2,131,362,876, which is still below 2^31, so every value is a positive int and signed
   * comparison keeps the hex order.
   */
  public static final int ALT = 0x7f0a0000;

  /**
   * Capitalised names come before every lowercase name because ASCII capitals (0x41 to 0x5A) sort
   * below lowercase letters (0x61 to 0x7A). The 23 names from ALT to Translate take 0x7f0a0000
   * through 0x7f0a0016. Within the pair sharing BOTTOM_, the 'E' of END sorts before the 'S' of
   * START.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * The four names sharing the BaseQuickAdapter_ prefix take consecutive values 0x7f0a0003 to
   * 0x7f0a0006. They follow BOTTOM_START because their second letter 'a' (0x61) sorts after 'O'
   * (0x4F).
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;

  public static final int CTRL = 0x7f0a0007;

  public static final int FUNCTION = 0x7f0a0008;

  /**
   * FixedBehind and FixedFront are adjacent (0x7f0a0009, 0x7f0a000a). The first differing
   * character, 'B' against 'F', decides their order, as it does for every other pair here that
   * shares a prefix.
   */
  public static final int FixedBehind = 0x7f0a0009;

  public static final int FixedFront = 0x7f0a000a;

  public static final int META = 0x7f0a000b;

  public static final int MatchLayout = 0x7f0a000c;

  public static final int NO_DEBUG = 0x7f0a000d;

  public static final int SHIFT = 0x7f0a000e;

  public static final int SHOW_ALL = 0x7f0a000f;

  public static final int SHOW_PATH = 0x7f0a0010;

  public static final int SHOW_PROGRESS = 0x7f0a0011;

  public static final int SYM = 0x7f0a0012;

  /**
   * Java identifiers are case-sensitive, so Scale (0x7f0a0013) and the lowercase scale
   * (0x7f0a033b) are two separate constants. Writing one where the other is meant still compiles,
   * but gives an id 808 away (0x33b minus 0x13).
   */
  public static final int Scale = 0x7f0a0013;

  public static final int TOP_END = 0x7f0a0014;

  public static final int TOP_START = 0x7f0a0015;

  /**
   * Last of the 23 capitalised names. The lowercase run begins right after it, at 0x7f0a0017.
   */
  public static final int Translate = 0x7f0a0016;

  public static final int accelerate = 0x7f0a0017;

  /**
   * Sorts ahead of the custom-action names because, after the shared "accessibility_", its 'a'
   * comes before their 'c'.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a0018;

  /**
   * The 32 custom-action names carry suffixes 0 to 31 and fill 0x7f0a0019 to 0x7f0a0038, but the
   * suffixes are ordered as text, not as numbers. After _1 come _10 to _19, then _2, _20 to _29,
   * _3, _30, _31, and finally _4 to _9. So the value for suffix k is not 0x7f0a0019 + k: _2 is
   * 0x7f0a0025, twelve places after _0 rather than two.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0019;

  public static final int accessibility_custom_action_1 = 0x7f0a001a;

  public static final int accessibility_custom_action_10 = 0x7f0a001b;

  public static final int accessibility_custom_action_11 = 0x7f0a001c;

  public static final int accessibility_custom_action_12 = 0x7f0a001d;

  public static final int accessibility_custom_action_13 = 0x7f0a001e;

  public static final int accessibility_custom_action_14 = 0x7f0a001f;

  public static final int accessibility_custom_action_15 = 0x7f0a0020;

  public static final int accessibility_custom_action_16 = 0x7f0a0021;

  public static final int accessibility_custom_action_17 = 0x7f0a0022;

  public static final int accessibility_custom_action_18 = 0x7f0a0023;

  public static final int accessibility_custom_action_19 = 0x7f0a0024;

  /**
   * Comparing _19 with _2 stops at the first differing character, '1' against '2', so _19 sorts
   * first even though 19 is larger than 2. That is why this entry lands after the whole _10 to _19
   * group.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0025;

  public static final int accessibility_custom_action_20 = 0x7f0a0026;

  public static final int accessibility_custom_action_21 = 0x7f0a0027;

  public static final int accessibility_custom_action_22 = 0x7f0a0028;

  public static final int accessibility_custom_action_23 = 0x7f0a0029;

  public static final int accessibility_custom_action_24 = 0x7f0a002a;

  public static final int accessibility_custom_action_25 = 0x7f0a002b;

  public static final int accessibility_custom_action_26 = 0x7f0a002c;

  public static final int accessibility_custom_action_27 = 0x7f0a002d;

  public static final int accessibility_custom_action_28 = 0x7f0a002e;

  public static final int accessibility_custom_action_29 = 0x7f0a002f;

  public static final int accessibility_custom_action_3 = 0x7f0a0030;

  public static final int accessibility_custom_action_30 = 0x7f0a0031;

  public static final int accessibility_custom_action_31 = 0x7f0a0032;

  /**
   * Suffixes 4 to 9 close the run at 0x7f0a0033 to 0x7f0a0038. Every two-digit suffix here starts
   * with 1, 2 or 3, so all of them sort before '4'.
   */
  public static final int accessibility_custom_action_4 = 0x7f0a0033;

  public static final int accessibility_custom_action_5 = 0x7f0a0034;

  public static final int accessibility_custom_action_6 = 0x7f0a0035;

  public static final int accessibility_custom_action_7 = 0x7f0a0036;

  public static final int accessibility_custom_action_8 = 0x7f0a0037;

  /**
   * Last custom action. It sits 31 places after _0, where numeric order would have put it 9 places
   * after.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0038;

  public static final int account_logout = 0x7f0a0039;

  /**
   * action0 sorts before the action_ names because '0' (0x30) is below '_' (0x5F). For the same
   * reason, actions (0x7f0a004c) follows every action_ name, since 's' (0x73) is above '_'.
   */
  public static final int action0 = 0x7f0a003a;

  /**
   * Seven action_bar names fill 0x7f0a003b to 0x7f0a0041. The bare action_bar comes first because
   * a string always sorts before any longer string that extends it.
   */
  public static final int action_bar = 0x7f0a003b;

  public static final int action_bar_activity_content = 0x7f0a003c;

  public static final int action_bar_container = 0x7f0a003d;

  public static final int action_bar_root = 0x7f0a003e;

  public static final int action_bar_spinner = 0x7f0a003f;

  public static final int action_bar_subtitle = 0x7f0a0040;

  public static final int action_bar_title = 0x7f0a0041;

  public static final int action_container = 0x7f0a0042;

  public static final int action_context_bar = 0x7f0a0043;

  public static final int action_divider = 0x7f0a0044;

  public static final int action_image = 0x7f0a0045;

  public static final int action_menu_divider = 0x7f0a0046;

  public static final int action_menu_presenter = 0x7f0a0047;

  public static final int action_mode_bar = 0x7f0a0048;

  public static final int action_mode_bar_stub = 0x7f0a0049;

  public static final int action_mode_close_button = 0x7f0a004a;

  public static final int action_text = 0x7f0a004b;

  public static final int actions = 0x7f0a004c;

  /**
   * The eight activity_ names span 0x7f0a004d to 0x7f0a0054. The next character after activity_
   * ('c', 'd', 'g', 's', 't') orders them.
   */
  public static final int activity_chooser_view_content = 0x7f0a004d;

  public static final int activity_duration_layout = 0x7f0a004e;

  public static final int activity_gensee_sliding_layout = 0x7f0a004f;

  public static final int activity_see_duration = 0x7f0a0050;

  public static final int activity_sliding_image = 0x7f0a0051;

  public static final int activity_sliding_layout = 0x7f0a0052;

  public static final int activity_sliding_progressbar = 0x7f0a0053;

  public static final int activity_total_duration = 0x7f0a0054;

  public static final int add = 0x7f0a0055;

  public static final int alertTitle = 0x7f0a0056;

  public static final int aligned = 0x7f0a0057;

  public static final int all = 0x7f0a0058;

  /**
   * Seven all_lesson_ names use 0x7f0a0059 to 0x7f0a005f. They follow all (0x7f0a0058) because all
   * is a prefix of each of them.
   */
  public static final int all_lesson_expired = 0x7f0a0059;

  public static final int all_lesson_image = 0x7f0a005a;

  public static final int all_lesson_recycler = 0x7f0a005b;

  public static final int all_lesson_serial_name = 0x7f0a005c;

  public static final int all_lesson_state = 0x7f0a005d;

  public static final int all_lesson_title = 0x7f0a005e;

  public static final int all_lesson_valid_period = 0x7f0a005f;

  public static final int always = 0x7f0a0060;

  public static final int animateToEnd = 0x7f0a0061;

  public static final int animateToStart = 0x7f0a0062;

  /**
   * answer_header (0x7f0a0063) precedes its three suffixed forms at 0x7f0a0064 to 0x7f0a0066.
   * answer_submit and answer_title follow, since after answer_ the letters 'h', 's' and 't' appear
   * in that order.
   */
  public static final int answer_header = 0x7f0a0063;

  public static final int answer_header_return = 0x7f0a0064;

  public static final int answer_header_time = 0x7f0a0065;

  public static final int answer_header_title = 0x7f0a0066;

  public static final int answer_submit = 0x7f0a0067;

  public static final int answer_title = 0x7f0a0068;

  public static final int app_bar_layout = 0x7f0a0069;

  public static final int area = 0x7f0a006a;

  public static final int area_recycler = 0x7f0a006b;

  public static final int area_title = 0x7f0a006c;

  public static final int article_detail_floating = 0x7f0a006d;

  public static final int article_detail_floating_content = 0x7f0a006e;

  public static final int article_detail_rich_text = 0x7f0a006f;

  public static final int asConfigured = 0x7f0a0070;

  public static final int async = 0x7f0a0071;

  public static final int attachPopupContainer = 0x7f0a0072;

  public static final int auto = 0x7f0a0073;

  public static final int autoComplete = 0x7f0a0074;

  public static final int autoCompleteToEnd = 0x7f0a0075;

  public static final int autoCompleteToStart = 0x7f0a0076;

  public static final int avatar_iv = 0x7f0a0077;

  /**
   * Five banner_ names run from 0x7f0a0078 to 0x7f0a007c. banner_view comes before
   * banner_view_pager because the shorter name is a prefix of the longer.
   */
  public static final int banner_container = 0x7f0a0078;

  public static final int banner_image = 0x7f0a0079;

  public static final int banner_indicator = 0x7f0a007a;

  public static final int banner_view = 0x7f0a007b;

  public static final int banner_view_pager = 0x7f0a007c;

  public static final int barrier = 0x7f0a007d;

  public static final int baseline = 0x7f0a007e;

  public static final int beginOnFirstDraw = 0x7f0a007f;

  public static final int beginning = 0x7f0a0080;

  /**
   * Five bind_course_ names take 0x7f0a0081 to 0x7f0a0085 with no gap, so any code that walks them
   * by adding one would visit exactly these five.
   */
  public static final int bind_course_bg = 0x7f0a0081;

  public static final int bind_course_button = 0x7f0a0082;

  public static final int bind_course_close = 0x7f0a0083;

  public static final int bind_course_floating = 0x7f0a0084;

  public static final int bind_course_name = 0x7f0a0085;

  public static final int blocking = 0x7f0a0086;

  public static final int bottom = 0x7f0a0087;

  public static final int bottomPopupContainer = 0x7f0a0088;

  public static final int bounce = 0x7f0a0089;

  /**
   * Six btn_ names occupy 0x7f0a008a to 0x7f0a008f. Each one's position depends only on its text
   * order within the whole list, so renaming one can move its value.
   */
  public static final int btn_confirm = 0x7f0a008a;

  public static final int btn_contact_teacher = 0x7f0a008b;

  public static final int btn_operate_promote = 0x7f0a008c;

  public static final int btn_send = 0x7f0a008d;

  public static final int btn_submit_answer = 0x7f0a008e;

  public static final int btn_ws_tiemout_retry = 0x7f0a008f;

  public static final int buttonPanel = 0x7f0a0090;

  public static final int cache_measures = 0x7f0a0091;

  public static final int cancel_action = 0x7f0a0092;

  public static final int cancel_button = 0x7f0a0093;

  public static final int cannot_login_tips = 0x7f0a0094;

  /**
   * center (0x7f0a0095) comes before centerPopupContainer (0x7f0a0096) because it is a prefix of
   * it. That name in turn comes before center_horizontal, because 'P' (0x50) is below '_' (0x5F).
   */
  public static final int center = 0x7f0a0095;

  public static final int centerPopupContainer = 0x7f0a0096;

  public static final int center_horizontal = 0x7f0a0097;

  public static final int center_vertical = 0x7f0a0098;

  public static final int chain = 0x7f0a0099;

  public static final int chains = 0x7f0a009a;

  public static final int check_view = 0x7f0a009b;

  public static final int checkbox = 0x7f0a009c;

  public static final int checked = 0x7f0a009d;

  /**
   * chip, chip1, chip2, chip3 and chip_group hold 0x7f0a009e to 0x7f0a00a2. Digits sort below '_',
   * which places chip_group after chip3.
   */
  public static final int chip = 0x7f0a009e;

  public static final int chip1 = 0x7f0a009f;

  public static final int chip2 = 0x7f0a00a0;

  public static final int chip3 = 0x7f0a00a1;

  public static final int chip_group = 0x7f0a00a2;

  /**
   * Seven choose_speed_play_ names fill 0x7f0a00a3 to 0x7f0a00a9. The four digit-suffixed names
   * come first, because digits sort below the letters that begin content, layout and
   * segmentation_line. Among them, _1_25 precedes _1_5 because '2' is below '5'.
   */
  public static final int choose_speed_play_0 = 0x7f0a00a3;

  public static final int choose_speed_play_1_25 = 0x7f0a00a4;

  public static final int choose_speed_play_1_5 = 0x7f0a00a5;

  public static final int choose_speed_play_2 = 0x7f0a00a6;

  public static final int choose_speed_play_content = 0x7f0a00a7;

  public static final int choose_speed_play_layout = 0x7f0a00a8;

  public static final int choose_speed_play_segmentation_line = 0x7f0a00a9;

  public static final int chronometer = 0x7f0a00aa;

  /**
   * Five cl_ names span 0x7f0a00ab to 0x7f0a00af. Their values depend on their exact place in the
   * list, not on any rule visible in the names.
   */
  public static final int cl_announcement_por = 0x7f0a00ab;

  public static final int cl_bottom_operator = 0x7f0a00ac;

  public static final int cl_more_operation_layout = 0x7f0a00ad;

  public static final int cl_question_card = 0x7f0a00ae;

  public static final int cl_melsanor_live_content_view = 0x7f0a00af;

  public static final int clear_text = 0x7f0a00b0;

  public static final int clip_horizontal = 0x7f0a00b1;

  public static final int clip_vertical = 0x7f0a00b2;

  public static final int collapseActionView = 0x7f0a00b3;

  public static final int confirm_button = 0x7f0a00b4;

  public static final int constraintLayout = 0x7f0a00b5;

  public static final int consultation_icon = 0x7f0a00b6;

  public static final int consultation_view = 0x7f0a00b7;

  /**
   * Seven contact_teacher_ names take 0x7f0a00b8 to 0x7f0a00be. The two number_ entries are
   * adjacent, at 0x7f0a00b9 and 0x7f0a00ba.
   */
  public static final int contact_teacher_close = 0x7f0a00b8;

  public static final int contact_teacher_number_1 = 0x7f0a00b9;

  public static final int contact_teacher_number_2 = 0x7f0a00ba;

  public static final int contact_teacher_qr_code = 0x7f0a00bb;

  public static final int contact_teacher_subtitle = 0x7f0a00bc;

  public static final int contact_teacher_text_1 = 0x7f0a00bd;

  public static final int contact_teacher_title = 0x7f0a00be;

  public static final int container = 0x7f0a00bf;

  public static final int container_issue = 0x7f0a00c0;

  public static final int container_teacher = 0x7f0a00c1;

  public static final int content = 0x7f0a00c2;

  public static final int contentPanel = 0x7f0a00c3;

  public static final int content_tv = 0x7f0a00c4;

  public static final int coordinator = 0x7f0a00c5;

  public static final int cos = 0x7f0a00c6;

  /**
   * The three count_down_ names sit at 0x7f0a00c7 to 0x7f0a00c9. Their text order (hour, minute,
   * second) happens to match the letters 'h', 'm' and 's'.
   */
  public static final int count_down_hour = 0x7f0a00c7;

  public static final int count_down_minute = 0x7f0a00c8;

  public static final int count_down_second = 0x7f0a00c9;

  /**
   * Six coupon_ names fill 0x7f0a00ca to 0x7f0a00cf. coupon_value precedes coupon_value_unit
   * because it is that name's prefix.
   */
  public static final int coupon_button = 0x7f0a00ca;

  public static final int coupon_close = 0x7f0a00cb;

  public static final int coupon_image = 0x7f0a00cc;

  public static final int coupon_text = 0x7f0a00cd;

  public static final int coupon_value = 0x7f0a00ce;

  public static final int coupon_value_unit = 0x7f0a00cf;

  /**
   * The course_ names form one unbroken block of 40 values, 0x7f0a00d0 to 0x7f0a00f7. The next
   * word splits them: detail (8), learning_time_view (1), lesson (5), level_one (5), level_two
   * (4), micro (3), recommend (9), round (2), state (2) and title (1).
   */
  public static final int course_detail_date = 0x7f0a00d0;

  public static final int course_detail_home_work = 0x7f0a00d1;

  public static final int course_detail_icon = 0x7f0a00d2;

  public static final int course_detail_name = 0x7f0a00d3;

  public static final int course_detail_order = 0x7f0a00d4;

  public static final int course_detail_state_view = 0x7f0a00d5;

  public static final int course_detail_teacher_name = 0x7f0a00d6;

  public static final int course_detail_time = 0x7f0a00d7;

  public static final int course_learning_time_view = 0x7f0a00d8;

  public static final int course_lesson_image = 0x7f0a00d9;

  public static final int course_lesson_name = 0x7f0a00da;

  public static final int course_lesson_teacher = 0x7f0a00db;

  public static final int course_lesson_title = 0x7f0a00dc;

  public static final int course_lesson_welfare = 0x7f0a00dd;

  public static final int course_level_one_code = 0x7f0a00de;

  /**
   * Names that match between the level_one and level_two runs differ by four. For example, the
   * date entries are 0x7f0a00df and 0x7f0a00e3, because level_one has a code entry ahead of date
   * that level_two lacks.
   */
  public static final int course_level_one_date = 0x7f0a00df;

  public static final int course_level_one_image = 0x7f0a00e0;

  public static final int course_level_one_name = 0x7f0a00e1;

  public static final int course_level_one_recycler = 0x7f0a00e2;

  public static final int course_level_two_date = 0x7f0a00e3;

  public static final int course_level_two_image = 0x7f0a00e4;

  public static final int course_level_two_name = 0x7f0a00e5;

  public static final int course_level_two_recycler = 0x7f0a00e6;

  public static final int course_micro_container = 0x7f0a00e7;

  public static final int course_micro_recycler = 0x7f0a00e8;

  public static final int course_micro_title = 0x7f0a00e9;

  /**
   * The nine course_recommend_ names cover 0x7f0a00ea to 0x7f0a00f2, the largest sub-run in the
   * course_ block.
   */
  public static final int course_recommend_button = 0x7f0a00ea;

  public static final int course_recommend_count = 0x7f0a00eb;

  public static final int course_recommend_image = 0x7f0a00ec;

  public static final int course_recommend_layout = 0x7f0a00ed;

  public static final int course_recommend_name = 0x7f0a00ee;

  public static final int course_recommend_price = 0x7f0a00ef;

  public static final int course_recommend_teacher = 0x7f0a00f0;

  public static final int course_recommend_time = 0x7f0a00f1;

  public static final int course_recommend_title = 0x7f0a00f2;

  public static final int course_round_recycler = 0x7f0a00f3;

  public static final int course_round_text = 0x7f0a00f4;

  public static final int course_state_icon = 0x7f0a00f5;

  public static final int course_state_text = 0x7f0a00f6;

  public static final int course_title = 0x7f0a00f7;

  public static final int custom = 0x7f0a00f8;

  public static final int customPanel = 0x7f0a00f9;

  public static final int cut = 0x7f0a00fa;

  public static final int date_picker_actions = 0x7f0a00fb;

  public static final int decelerate = 0x7f0a00fc;

  public static final int decelerateAndComplete = 0x7f0a00fd;

  public static final int decor_content_parent = 0x7f0a00fe;

  public static final int default_activity_button = 0x7f0a00ff;

  public static final int deltaRelative = 0x7f0a0100;

  public static final int dependency_ordering = 0x7f0a0101;

  /**
   * Fourteen deposit_ names take 0x7f0a0102 to 0x7f0a010f. Pairs such as amount and amount_unit,
   * or value and value_unit, are adjacent because each shorter name is a prefix of its partner.
   */
  public static final int deposit_amount = 0x7f0a0102;

  public static final int deposit_amount_unit = 0x7f0a0103;

  public static final int deposit_button = 0x7f0a0104;

  public static final int deposit_close = 0x7f0a0105;

  public static final int deposit_content = 0x7f0a0106;

  public static final int deposit_count_down = 0x7f0a0107;

  public static final int deposit_icon = 0x7f0a0108;

  public static final int deposit_image = 0x7f0a0109;

  public static final int deposit_payed_tips = 0x7f0a010a;

  public static final int deposit_progress = 0x7f0a010b;

  public static final int deposit_sign_up_button = 0x7f0a010c;

  public static final int deposit_title = 0x7f0a010d;

  public static final int deposit_value = 0x7f0a010e;

  public static final int deposit_value_unit = 0x7f0a010f;

  /**
   * Five design_ names fill 0x7f0a0110 to 0x7f0a0114. design_menu_item_action_area comes
   * immediately before its _stub form, for the same prefix reason.
   */
  public static final int design_bottom_sheet = 0x7f0a0110;

  public static final int design_menu_item_action_area = 0x7f0a0111;

  public static final int design_menu_item_action_area_stub = 0x7f0a0112;

  public static final int design_menu_item_text = 0x7f0a0113;

  public static final int design_navigation_view = 0x7f0a0114;

  /**
   * Eleven dialog_ names take 0x7f0a0115 to 0x7f0a011f. dialog_text1 and dialog_text2 are
   * consecutive, so only their final digit differs in both name and value.
   */
  public static final int dialog_bottom_horizontal_line = 0x7f0a0115;

  public static final int dialog_button = 0x7f0a0116;

  public static final int dialog_content = 0x7f0a0117;

  public static final int dialog_home_advisor_image = 0x7f0a0118;

  public static final int dialog_home_teacher_btn_cancel = 0x7f0a0119;

  public static final int dialog_img = 0x7f0a011a;

  public static final int dialog_left = 0x7f0a011b;

  public static final int dialog_right = 0x7f0a011c;

  public static final int dialog_text1 = 0x7f0a011d;

  public static final int dialog_text2 = 0x7f0a011e;

  public static final int dialog_title = 0x7f0a011f;

  public static final int dimensions = 0x7f0a0120;

  public static final int direct = 0x7f0a0121;

  public static final int disableHome = 0x7f0a0122;

  public static final int disablePostScroll = 0x7f0a0123;

  public static final int disableScroll = 0x7f0a0124;

  /**
   * Six discover_ names pair a container and a stub for each of bottom, mid and top. Each pair is
   * adjacent because _container sorts before _stub ('c' before 's'), giving 0x7f0a0125/0x7f0a0126,
   * 0x7f0a0127/0x7f0a0128 and 0x7f0a0129/0x7f0a012a.
   */
  public static final int discover_bottom_container = 0x7f0a0125;

  public static final int discover_bottom_stub = 0x7f0a0126;

  public static final int discover_mid_container = 0x7f0a0127;

  public static final int discover_mid_stub = 0x7f0a0128;

  public static final int discover_top_container = 0x7f0a0129;

  public static final int discover_top_stub = 0x7f0a012a;

  public static final int divider = 0x7f0a012b;

  /**
   * Seven drag names span 0x7f0a012c to 0x7f0a0132. They are ordered by the capital letter after
   * "drag": D, E, L, R, S, U, V.
   */
  public static final int dragDown = 0x7f0a012c;

  public static final int dragEnd = 0x7f0a012d;

  public static final int dragLeft = 0x7f0a012e;

  public static final int dragRight = 0x7f0a012f;

  public static final int dragStart = 0x7f0a0130;

  public static final int dragUp = 0x7f0a0131;

  public static final int dragView = 0x7f0a0132;

  public static final int drawerContentContainer = 0x7f0a0133;

  public static final int drawerLayout = 0x7f0a0134;

  public static final int dropdown_menu = 0x7f0a0135;

  /**
   * easeIn, easeInOut and easeOut take 0x7f0a0136 to 0x7f0a0138. easeIn precedes easeInOut as its
   * prefix, and 'I' is below 'O'.
   */
  public static final int easeIn = 0x7f0a0136;

  public static final int easeInOut = 0x7f0a0137;

  public static final int easeOut = 0x7f0a0138;

  public static final int edit_query = 0x7f0a0139;

  public static final int empty_icon = 0x7f0a013a;

  public static final int empty_tips = 0x7f0a013b;

  public static final int end = 0x7f0a013c;

  public static final int end_padder = 0x7f0a013d;

  public static final int enterAlways = 0x7f0a013e;

  public static final int enterAlwaysCollapsed = 0x7f0a013f;

  public static final int entrance_app_icon = 0x7f0a0140;

  public static final int entrance_phone_login_button = 0x7f0a0141;

  public static final int entrance_wechat_login_button = 0x7f0a0142;

  public static final int et_chat_input = 0x7f0a0143;

  public static final int et_input = 0x7f0a0144;

  public static final int et_input_land = 0x7f0a0145;

  public static final int examination_recycler = 0x7f0a0146;

  public static final int exitUntilCollapsed = 0x7f0a0147;

  /**
   * The exo_ names are the largest prefixed run, 48 values from 0x7f0a0148 to 0x7f0a0177.
   */
  public static final int exo_ad_overlay = 0x7f0a0148;

  public static final int exo_artwork = 0x7f0a0149;

  public static final int exo_basic_controls = 0x7f0a014a;

  public static final int exo_bottom_bar = 0x7f0a014b;

  public static final int exo_buffering = 0x7f0a014c;

  public static final int exo_center_view = 0x7f0a014d;

  public static final int exo_center_view_background = 0x7f0a014e;

  public static final int exo_check = 0x7f0a014f;

  public static final int exo_content_frame = 0x7f0a0150;

  public static final int exo_controller = 0x7f0a0151;

  public static final int exo_controller_placeholder = 0x7f0a0152;

  public static final int exo_duration = 0x7f0a0153;

  public static final int exo_embedded_transport_controls = 0x7f0a0154;

  public static final int exo_error_message = 0x7f0a0155;

  public static final int exo_extra_controls = 0x7f0a0156;

  public static final int exo_extra_controls_scroll_view = 0x7f0a0157;

  /**
   * exo_ffwd (0x7f0a0158) and the bare ffwd (0x7f0a017f) are unrelated constants 39 apart.
   * Likewise exo_rew (0x7f0a016b) and rew (0x7f0a0328) are separate, so a dropped prefix changes
   * the id silently.
   */
  public static final int exo_ffwd = 0x7f0a0158;

  public static final int exo_ffwd_with_amount = 0x7f0a0159;

  public static final int exo_fullscreen = 0x7f0a015a;

  public static final int exo_icon = 0x7f0a015b;

  public static final int exo_main_text = 0x7f0a015c;

  public static final int exo_minimal_controls = 0x7f0a015d;

  public static final int exo_next = 0x7f0a015e;

  public static final int exo_overflow_hide = 0x7f0a015f;

  public static final int exo_overflow_show = 0x7f0a0160;

  public static final int exo_overlay = 0x7f0a0161;

  public static final int exo_pause = 0x7f0a0162;

  public static final int exo_play = 0x7f0a0163;

  public static final int exo_play_pause = 0x7f0a0164;

  public static final int exo_player_view = 0x7f0a0165;

  public static final int exo_position = 0x7f0a0166;

  public static final int exo_prev = 0x7f0a0167;

  public static final int exo_progress = 0x7f0a0168;

  public static final int exo_progress_placeholder = 0x7f0a0169;

  public static final int exo_repeat_toggle = 0x7f0a016a;

  public static final int exo_rew = 0x7f0a016b;

  public static final int exo_rew_with_amount = 0x7f0a016c;

  public static final int exo_settings = 0x7f0a016d;

  public static final int exo_settings_listview = 0x7f0a016e;

  public static final int exo_shuffle = 0x7f0a016f;

  public static final int exo_shutter = 0x7f0a0170;

  public static final int exo_sub_text = 0x7f0a0171;

  public static final int exo_subtitle = 0x7f0a0172;

  public static final int exo_subtitles = 0x7f0a0173;

  public static final int exo_text = 0x7f0a0174;

  public static final int exo_time = 0x7f0a0175;

  public static final int exo_track_selection_view = 0x7f0a0176;

  public static final int exo_vr = 0x7f0a0177;

  public static final int expand_activities_button = 0x7f0a0178;

  public static final int expanded_menu = 0x7f0a0179;

  public static final int fade = 0x7f0a017a;

  /**
   * Four feed_back_ names occupy 0x7f0a017b to 0x7f0a017e, ordered by button, count, edit and
   * image.
   */
  public static final int feed_back_button = 0x7f0a017b;

  public static final int feed_back_count = 0x7f0a017c;

  public static final int feed_back_edit = 0x7f0a017d;

  public static final int feed_back_image = 0x7f0a017e;

  public static final int ffwd = 0x7f0a017f;

  public static final int fileName = 0x7f0a0180;

  public static final int fill = 0x7f0a0181;

  public static final int fill_horizontal = 0x7f0a0182;

  public static final int fill_vertical = 0x7f0a0183;

  public static final int filled = 0x7f0a0184;

  public static final int fit = 0x7f0a0185;

  public static final int fitToContents = 0x7f0a0186;

  public static final int fixed = 0x7f0a0187;

  public static final int fixed_height = 0x7f0a0188;

  public static final int fixed_width = 0x7f0a0189;

  public static final int fl_courseware_container = 0x7f0a018a;

  public static final int flip = 0x7f0a018b;

  public static final int floating = 0x7f0a018c;

  public static final int forever = 0x7f0a018d;

  public static final int fragment_container_view_tag = 0x7f0a018e;

  /**
   * The two fragment_onlive_float_ names (0x7f0a018f, 0x7f0a0190) come before the sixteen
   * fragment_video_float_ names (0x7f0a0191 to 0x7f0a01a0), because 'o' sorts before 'v'.
   */
  public static final int fragment_onlive_float_rl_bottom = 0x7f0a018f;

  public static final int fragment_onlive_float_rl_top = 0x7f0a0190;

  public static final int fragment_video_float_iv_back = 0x7f0a0191;

  public static final int fragment_video_float_iv_change = 0x7f0a0192;

  public static final int fragment_video_float_iv_danmuku = 0x7f0a0193;

  public static final int fragment_video_float_iv_fullscreen = 0x7f0a0194;

  public static final int fragment_video_float_iv_play = 0x7f0a0195;

  public static final int fragment_video_float_iv_sound = 0x7f0a0196;

  public static final int fragment_video_float_iv_switch = 0x7f0a0197;

  public static final int fragment_video_float_rl_left = 0x7f0a0198;

  public static final int fragment_video_float_rl_main = 0x7f0a0199;

  public static final int fragment_video_float_seekbar = 0x7f0a019a;

  public static final int fragment_video_float_seekbar_sound = 0x7f0a019b;

  public static final int fragment_video_float_speed = 0x7f0a019c;

  public static final int fragment_video_float_tv_curtime = 0x7f0a019d;

  public static final int fragment_video_float_tv_fulltime = 0x7f0a019e;

  public static final int fragment_video_float_tv_name = 0x7f0a019f;

  public static final int fragment_video_float_viewstub = 0x7f0a01a0;

  public static final int fullPopupContainer = 0x7f0a01a1;

  public static final int full_screen = 0x7f0a01a2;

  public static final int fv_knowledge = 0x7f0a01a3;

  public static final int ghost_view = 0x7f0a01a4;

  public static final int ghost_view_holder = 0x7f0a01a5;

  public static final int glide_custom_view_target_tag = 0x7f0a01a6;

  public static final int gone = 0x7f0a01a7;

  public static final int graph = 0x7f0a01a8;

  public static final int graph_wrap = 0x7f0a01a9;

  public static final int group_divider = 0x7f0a01aa;

  public static final int group_header_land = 0x7f0a01ab;

  public static final int grouping = 0x7f0a01ac;

  public static final int groups = 0x7f0a01ad;

  /**
   * guideline through guideline6 take 0x7f0a01ae to 0x7f0a01b3. There is no guideline1, so
   * guideline2 is only one step after guideline.
   */
  public static final int guideline = 0x7f0a01ae;

  public static final int guideline2 = 0x7f0a01af;

  public static final int guideline3 = 0x7f0a01b0;

  public static final int guideline4 = 0x7f0a01b1;

  public static final int guideline5 = 0x7f0a01b2;

  public static final int guideline6 = 0x7f0a01b3;

  /**
   * head and its four head_ forms fill 0x7f0a01b4 to 0x7f0a01b8. All of them precede header_image
   * (0x7f0a01b9), because '_' (0x5F) is below 'e' (0x65).
   */
  public static final int head = 0x7f0a01b4;

  public static final int head_content = 0x7f0a01b5;

  public static final int head_return = 0x7f0a01b6;

  public static final int head_return_layout = 0x7f0a01b7;

  public static final int head_title = 0x7f0a01b8;

  public static final int header_image = 0x7f0a01b9;

  public static final int header_text = 0x7f0a01ba;

  public static final int helper_close = 0x7f0a01bb;

  public static final int helper_content1 = 0x7f0a01bc;

  public static final int helper_content2 = 0x7f0a01bd;

  public static final int helper_title = 0x7f0a01be;

  public static final int hideable = 0x7f0a01bf;

  public static final int hint_widget = 0x7f0a01c0;

  /**
   * home, homeAsUp and honorRequest are consecutive at 0x7f0a01c1 to 0x7f0a01c3. The 'm' against
   * 'n' in the third letter puts both home names ahead of honorRequest.
   */
  public static final int home = 0x7f0a01c1;

  public static final int homeAsUp = 0x7f0a01c2;

  public static final int honorRequest = 0x7f0a01c3;

  public static final int icon = 0x7f0a01c4;

  public static final int icon_discover = 0x7f0a01c5;

  public static final int icon_group = 0x7f0a01c6;

  public static final int icon_mine = 0x7f0a01c7;

  public static final int icon_study = 0x7f0a01c8;

  public static final int ifRoom = 0x7f0a01c9;

  public static final int ignore = 0x7f0a01ca;

  public static final int ignoreRequest = 0x7f0a01cb;

  public static final int im_message = 0x7f0a01cc;

  public static final int image = 0x7f0a01cd;

  public static final int imageView = 0x7f0a01ce;

  public static final int imageView4 = 0x7f0a01cf;

  public static final int include = 0x7f0a01d0;

  public static final int include2 = 0x7f0a01d1;

  public static final int indicator = 0x7f0a01d2;

  public static final int info = 0x7f0a01d3;

  public static final int input_edit = 0x7f0a01d4;

  public static final int input_send_button = 0x7f0a01d5;

  public static final int invisible = 0x7f0a01d6;

  public static final int italic = 0x7f0a01d7;

  public static final int item_expired = 0x7f0a01d8;

  public static final int item_issue_dash_line = 0x7f0a01d9;

  public static final int item_issue_text = 0x7f0a01da;

  public static final int item_lesson = 0x7f0a01db;

  /**
   * Three runs, item_lv_0_ (six names), item_lv_1_ (six) and item_lv_2_ (seven), span 0x7f0a01dc
   * to 0x7f0a01ee. Same-suffix names are not a fixed distance apart: continue sits at 0x7f0a01dc,
   * 0x7f0a01e2 and 0x7f0a01e8, six apart each time, while title sits at 0x7f0a01e1, 0x7f0a01e7 and
   * 0x7f0a01ee, six then seven apart.
   */
  public static final int item_lv_0_continue = 0x7f0a01dc;

  public static final int item_lv_0_divider = 0x7f0a01dd;

  public static final int item_lv_0_head = 0x7f0a01de;

  public static final int item_lv_0_more = 0x7f0a01df;

  public static final int item_lv_0_subtitle = 0x7f0a01e0;

  public static final int item_lv_0_title = 0x7f0a01e1;

  public static final int item_lv_1_continue = 0x7f0a01e2;

  public static final int item_lv_1_head = 0x7f0a01e3;

  public static final int item_lv_1_line = 0x7f0a01e4;

  public static final int item_lv_1_more = 0x7f0a01e5;

  public static final int item_lv_1_subtitle = 0x7f0a01e6;

  public static final int item_lv_1_title = 0x7f0a01e7;

  public static final int item_lv_2_continue = 0x7f0a01e8;

  public static final int item_lv_2_head = 0x7f0a01e9;

  public static final int item_lv_2_line_bottom = 0x7f0a01ea;

  public static final int item_lv_2_line_top = 0x7f0a01eb;

  public static final int item_lv_2_more = 0x7f0a01ec;

  public static final int item_lv_2_subtitle = 0x7f0a01ed;

  public static final int item_lv_2_title = 0x7f0a01ee;

  /**
   * Seven item_paper_ names take 0x7f0a01ef to 0x7f0a01f5. total_count and total_grade close the
   * run because 't' is the highest leading letter among them.
   */
  public static final int item_paper_count = 0x7f0a01ef;

  public static final int item_paper_dash_line = 0x7f0a01f0;

  public static final int item_paper_name = 0x7f0a01f1;

  public static final int item_paper_status = 0x7f0a01f2;

  public static final int item_paper_time = 0x7f0a01f3;

  public static final int item_paper_total_count = 0x7f0a01f4;

  public static final int item_paper_total_grade = 0x7f0a01f5;

  /**
   * Four item_teacher_ names fill 0x7f0a01f6 to 0x7f0a01f9, directly after the item_paper_ run
   * with no gap.
   */
  public static final int item_teacher_action = 0x7f0a01f6;

  public static final int item_teacher_avatar = 0x7f0a01f7;

  public static final int item_teacher_describe = 0x7f0a01f8;

  public static final int item_teacher_name = 0x7f0a01f9;

  public static final int item_touch_helper_previous_elevation = 0x7f0a01fa;

  public static final int item_update_text = 0x7f0a01fb;

  /**
   * The 42 iv_ names run from 0x7f0a01fc to 0x7f0a0225. iv_1 and iv_2 lead because digits sort
   * below every letter.
   */
  public static final int iv_1 = 0x7f0a01fc;

  public static final int iv_2 = 0x7f0a01fd;

  public static final int iv_action = 0x7f0a01fe;

  public static final int iv_annouce_por_close = 0x7f0a01ff;

  public static final int iv_announce_land_close = 0x7f0a0200;

  public static final int iv_answer_delete = 0x7f0a0201;

  public static final int iv_answer_hint = 0x7f0a0202;

  public static final int iv_answer_result = 0x7f0a0203;

  public static final int iv_answer_sheet = 0x7f0a0204;

  public static final int iv_arrow = 0x7f0a0205;

  public static final int iv_back = 0x7f0a0206;

  public static final int iv_close = 0x7f0a0207;

  public static final int iv_close_answer = 0x7f0a0208;

  public static final int iv_close_answer_result = 0x7f0a0209;

  public static final int iv_close_hint = 0x7f0a020a;

  public static final int iv_container = 0x7f0a020b;

  public static final int iv_courseware_img = 0x7f0a020c;

  public static final int iv_default = 0x7f0a020d;

  public static final int iv_divider = 0x7f0a020e;

  public static final int iv_drag = 0x7f0a020f;

  public static final int iv_icon = 0x7f0a0210;

  /**
   * The four iv_icon_circle_ names (0x7f0a0211 to 0x7f0a0214) precede the three iv_icon_line_
   * names (0x7f0a0215 to 0x7f0a0217), because 'c' is below 'l'.
   */
  public static final int iv_icon_circle_1 = 0x7f0a0211;

  public static final int iv_icon_circle_2 = 0x7f0a0212;

  public static final int iv_icon_circle_3 = 0x7f0a0213;

  public static final int iv_icon_circle_4 = 0x7f0a0214;

  public static final int iv_icon_line_1 = 0x7f0a0215;

  public static final int iv_icon_line_2 = 0x7f0a0216;

  public static final int iv_icon_line_3 = 0x7f0a0217;

  public static final int iv_image = 0x7f0a0218;

  public static final int iv_keyboard = 0x7f0a0219;

  public static final int iv_left = 0x7f0a021a;

  public static final int iv_more_operation_icon = 0x7f0a021b;

  public static final int iv_promote_pic = 0x7f0a021c;

  public static final int iv_question_favor = 0x7f0a021d;

  public static final int iv_question_show = 0x7f0a021e;

  public static final int iv_setting = 0x7f0a021f;

  public static final int iv_setting_close_land = 0x7f0a0220;

  public static final int iv_teacher_icon = 0x7f0a0221;

  public static final int iv_teacher_medal = 0x7f0a0222;

  public static final int iv_tips = 0x7f0a0223;

  public static final int iv_toggle_chat_list = 0x7f0a0224;

  public static final int iv_toggle_small_screen = 0x7f0a0225;

  public static final int jumpToEnd = 0x7f0a0226;

  public static final int jumpToStart = 0x7f0a0227;

  /**
   * Four knowledge_ names take 0x7f0a0228 to 0x7f0a022b, ordered content, icon, line, text.
   */
  public static final int knowledge_content = 0x7f0a0228;

  public static final int knowledge_icon = 0x7f0a0229;

  public static final int knowledge_line = 0x7f0a022a;

  public static final int knowledge_text = 0x7f0a022b;

  public static final int labeled = 0x7f0a022c;

  public static final int largeLabel = 0x7f0a022d;

  public static final int layout = 0x7f0a022e;

  public static final int layout_input = 0x7f0a022f;

  public static final int learning_time_helper = 0x7f0a0230;

  public static final int learning_time_study = 0x7f0a0231;

  public static final int learning_time_total = 0x7f0a0232;

  public static final int left = 0x7f0a0233;

  public static final int line1 = 0x7f0a0234;

  public static final int line3 = 0x7f0a0235;

  public static final int linear = 0x7f0a0236;

  public static final int listMode = 0x7f0a0237;

  public static final int list_item = 0x7f0a0238;

  /**
   * Eighteen live_ names fill 0x7f0a0239 to 0x7f0a024a. Within them, the live_setting_ group holds
   * five consecutive values, 0x7f0a0244 to 0x7f0a0248.
   */
  public static final int live_bottom_input = 0x7f0a0239;

  public static final int live_bottom_sheet = 0x7f0a023a;

  public static final int live_input_text = 0x7f0a023b;

  public static final int live_keyboard_shadow = 0x7f0a023c;

  public static final int live_main_layout = 0x7f0a023d;

  public static final int live_ppt_view = 0x7f0a023e;

  public static final int live_promote_view = 0x7f0a023f;

  public static final int live_replay_image = 0x7f0a0240;

  public static final int live_replay_progress = 0x7f0a0241;

  public static final int live_replay_speed = 0x7f0a0242;

  public static final int live_replay_time = 0x7f0a0243;

  public static final int live_setting_recycler = 0x7f0a0244;

  public static final int live_setting_slide = 0x7f0a0245;

  public static final int live_setting_speed_text = 0x7f0a0246;

  public static final int live_setting_switch = 0x7f0a0247;

  public static final int live_setting_title = 0x7f0a0248;

  public static final int live_top_sheet = 0x7f0a0249;

  public static final int live_video_view = 0x7f0a024a;

  /**
   * Seven ll_ names occupy 0x7f0a024b to 0x7f0a0251.
   */
  public static final int ll_analysis = 0x7f0a024b;

  public static final int ll_announcement_land = 0x7f0a024c;

  public static final int ll_items = 0x7f0a024d;

  public static final int ll_knowledge = 0x7f0a024e;

  public static final int ll_next = 0x7f0a024f;

  public static final int ll_practice_rate = 0x7f0a0250;

  public static final int ll_time = 0x7f0a0251;

  /**
   * The six load_ names (0x7f0a0252 to 0x7f0a0257) come before the five loading_ names (0x7f0a0258
   * to 0x7f0a025c), since '_' (0x5F) is below 'i' (0x69).
   */
  public static final int load_error_btn = 0x7f0a0252;

  public static final int load_error_img = 0x7f0a0253;

  public static final int load_error_text = 0x7f0a0254;

  public static final int load_more_load_end_view = 0x7f0a0255;

  public static final int load_more_load_fail_view = 0x7f0a0256;

  public static final int load_more_loading_view = 0x7f0a0257;

  public static final int loading_image = 0x7f0a0258;

  public static final int loading_progress = 0x7f0a0259;

  public static final int loading_progress_bar = 0x7f0a025a;

  public static final int loading_progress_content = 0x7f0a025b;

  public static final int loading_text = 0x7f0a025c;

  /**
   * Eight login_ names take 0x7f0a025d to 0x7f0a0264. The three login_phone_ forms sit together at
   * 0x7f0a025f to 0x7f0a0261.
   */
  public static final int login_app_icon = 0x7f0a025d;

  public static final int login_button = 0x7f0a025e;

  public static final int login_phone_button = 0x7f0a025f;

  public static final int login_phone_code = 0x7f0a0260;

  public static final int login_phone_number = 0x7f0a0261;

  public static final int login_progress = 0x7f0a0262;

  public static final int login_protocol = 0x7f0a0263;

  public static final int login_title = 0x7f0a0264;

  public static final int logoff_consult_image = 0x7f0a0265;

  public static final int logoff_tips = 0x7f0a0266;

  public static final int logout_dialog_confirm = 0x7f0a0267;

  public static final int logout_dialog_wait = 0x7f0a0268;

  public static final int main_bottom_sheet = 0x7f0a0269;

  public static final int main_container = 0x7f0a026a;

  public static final int main_webview = 0x7f0a026b;

  public static final int masked = 0x7f0a026c;

  public static final int media_actions = 0x7f0a026d;

  public static final int mediacontroller_progress = 0x7f0a026e;

  public static final int message = 0x7f0a026f;

  public static final int message_eara_tips = 0x7f0a0270;

  /**
   * Eight micro_course_ names run from 0x7f0a0271 to 0x7f0a0278. micro_course_level precedes
   * micro_course_level_star as its prefix.
   */
  public static final int micro_course_img = 0x7f0a0271;

  public static final int micro_course_item_layout = 0x7f0a0272;

  public static final int micro_course_level = 0x7f0a0273;

  public static final int micro_course_level_star = 0x7f0a0274;

  public static final int micro_course_name = 0x7f0a0275;

  public static final int micro_course_play_img = 0x7f0a0276;

  public static final int micro_course_recycler = 0x7f0a0277;

  public static final int micro_course_title = 0x7f0a0278;

  public static final int middle = 0x7f0a0279;

  public static final int mine_head = 0x7f0a027a;

  public static final int mine_user_name = 0x7f0a027b;

  public static final int mine_user_profile = 0x7f0a027c;

  public static final int mini = 0x7f0a027d;

  /**
   * Six month_ names fill 0x7f0a027e to 0x7f0a0283. The four month_navigation_ entries are
   * consecutive inside that span.
   */
  public static final int month_grid = 0x7f0a027e;

  public static final int month_navigation_bar = 0x7f0a027f;

  public static final int month_navigation_fragment_toggle = 0x7f0a0280;

  public static final int month_navigation_next = 0x7f0a0281;

  public static final int month_navigation_previous = 0x7f0a0282;

  public static final int month_title = 0x7f0a0283;

  public static final int motion_base = 0x7f0a0284;

  /**
   * Twenty-one mtrl_ names take 0x7f0a0285 to 0x7f0a0299. Nine of them share mtrl_picker_ and sit
   * at 0x7f0a0291 to 0x7f0a0299.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0285;

  public static final int mtrl_calendar_days_of_week = 0x7f0a0286;

  public static final int mtrl_calendar_frame = 0x7f0a0287;

  public static final int mtrl_calendar_main_pane = 0x7f0a0288;

  public static final int mtrl_calendar_months = 0x7f0a0289;

  public static final int mtrl_calendar_selection_frame = 0x7f0a028a;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a028b;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a028c;

  public static final int mtrl_card_checked_layer_id = 0x7f0a028d;

  public static final int mtrl_child_content_container = 0x7f0a028e;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a028f;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0290;

  public static final int mtrl_picker_fullscreen = 0x7f0a0291;

  public static final int mtrl_picker_header = 0x7f0a0292;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0293;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0294;

  public static final int mtrl_picker_header_toggle = 0x7f0a0295;

  public static final int mtrl_picker_text_input_date = 0x7f0a0296;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0297;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0298;

  public static final int mtrl_picker_title_text = 0x7f0a0299;

  public static final int multiply = 0x7f0a029a;

  public static final int name = 0x7f0a029b;

  public static final int name_tv = 0x7f0a029c;

  public static final int navigation_header_container = 0x7f0a029d;

  public static final int nested_stem = 0x7f0a029e;

  public static final int nested_view = 0x7f0a029f;

  public static final int never = 0x7f0a02a0;

  /**
   * noScroll (0x7f0a02a1) precedes the no_data_ and no_net_ names because 'S' (0x53) is below '_'
   * (0x5F). none (0x7f0a02a7) follows them all because '_' is below 'n'.
   */
  public static final int noScroll = 0x7f0a02a1;

  public static final int no_data_img = 0x7f0a02a2;

  public static final int no_data_text = 0x7f0a02a3;

  public static final int no_net_btn = 0x7f0a02a4;

  public static final int no_net_img = 0x7f0a02a5;

  public static final int no_net_text = 0x7f0a02a6;

  public static final int none = 0x7f0a02a7;

  public static final int normal = 0x7f0a02a8;

  public static final int notification_background = 0x7f0a02a9;

  public static final int notification_main_column = 0x7f0a02aa;

  public static final int notification_main_column_container = 0x7f0a02ab;

  /**
   * off, on and one are consecutive (0x7f0a02ac to 0x7f0a02ae). on precedes one because it is
   * one's prefix.
   */
  public static final int off = 0x7f0a02ac;

  public static final int on = 0x7f0a02ad;

  public static final int one = 0x7f0a02ae;

  public static final int other_login = 0x7f0a02af;

  public static final int outline = 0x7f0a02b0;

  public static final int overdue_lesson_recycler = 0x7f0a02b1;

  public static final int packed = 0x7f0a02b2;

  public static final int pager = 0x7f0a02b3;

  public static final int parallax = 0x7f0a02b4;

  public static final int parent = 0x7f0a02b5;

  public static final int parentPanel = 0x7f0a02b6;

  public static final int parentRelative = 0x7f0a02b7;

  public static final int parent_matrix = 0x7f0a02b8;

  public static final int password_toggle = 0x7f0a02b9;

  public static final int path = 0x7f0a02ba;

  public static final int pathRelative = 0x7f0a02bb;

  public static final int pause = 0x7f0a02bc;

  public static final int payment_value = 0x7f0a02bd;

  public static final int payment_value_unit = 0x7f0a02be;

  public static final int peekHeight = 0x7f0a02bf;

  public static final int percent = 0x7f0a02c0;

  /**
   * Six phone_ names take 0x7f0a02c1 to 0x7f0a02c6. The four phone_code forms come before the two
   * phone_number forms.
   */
  public static final int phone_code = 0x7f0a02c1;

  public static final int phone_code_delete = 0x7f0a02c2;

  public static final int phone_code_line = 0x7f0a02c3;

  public static final int phone_code_send = 0x7f0a02c4;

  public static final int phone_number = 0x7f0a02c5;

  public static final int phone_number_delete = 0x7f0a02c6;

  public static final int photoViewContainer = 0x7f0a02c7;

  public static final int pin = 0x7f0a02c8;

  public static final int placeholderView = 0x7f0a02c9;

  /**
   * Three popup_single_url_ names occupy 0x7f0a02ca to 0x7f0a02cc.
   */
  public static final int popup_single_url_close = 0x7f0a02ca;

  public static final int popup_single_url_container = 0x7f0a02cb;

  public static final int popup_single_url_get = 0x7f0a02cc;

  public static final int position = 0x7f0a02cd;

  public static final int postLayout = 0x7f0a02ce;

  public static final int ppt_container = 0x7f0a02cf;

  public static final int ppt_image = 0x7f0a02d0;

  public static final int ppt_text = 0x7f0a02d1;

  /**
   * Sixteen practice_ names fill 0x7f0a02d2 to 0x7f0a02e1. practice_title precedes
   * practice_title_check and practice_title_text as their shared prefix.
   */
  public static final int practice_amount = 0x7f0a02d2;

  public static final int practice_examination = 0x7f0a02d3;

  public static final int practice_lesson_content = 0x7f0a02d4;

  public static final int practice_lesson_empty = 0x7f0a02d5;

  public static final int practice_lesson_title = 0x7f0a02d6;

  public static final int practice_lesson_tree = 0x7f0a02d7;

  public static final int practice_mistake_pool = 0x7f0a02d8;

  public static final int practice_my_container = 0x7f0a02d9;

  public static final int practice_my_pagers = 0x7f0a02da;

  public static final int practice_my_tabs = 0x7f0a02db;

  public static final int practice_rate = 0x7f0a02dc;

  public static final int practice_star = 0x7f0a02dd;

  public static final int practice_tips = 0x7f0a02de;

  public static final int practice_title = 0x7f0a02df;

  public static final int practice_title_check = 0x7f0a02e0;

  public static final int practice_title_text = 0x7f0a02e1;

  /**
   * Eighteen product_ names take 0x7f0a02e2 to 0x7f0a02f3. The *_origin forms sit next to their
   * shorter partners, for example product_price_value at 0x7f0a02ed and product_price_value_origin
   * at 0x7f0a02ee.
   */
  public static final int product_close = 0x7f0a02e2;

  public static final int product_content = 0x7f0a02e3;

  public static final int product_coupon = 0x7f0a02e4;

  public static final int product_deposit = 0x7f0a02e5;

  public static final int product_image = 0x7f0a02e6;

  public static final int product_introduction = 0x7f0a02e7;

  public static final int product_origin_price_origin = 0x7f0a02e8;

  public static final int product_payment = 0x7f0a02e9;

  public static final int product_price = 0x7f0a02ea;

  public static final int product_price_unit = 0x7f0a02eb;

  public static final int product_price_unit_origin = 0x7f0a02ec;

  public static final int product_price_value = 0x7f0a02ed;

  public static final int product_price_value_origin = 0x7f0a02ee;

  public static final int product_province = 0x7f0a02ef;

  public static final int product_scroll_content = 0x7f0a02f0;

  public static final int product_scroll_view = 0x7f0a02f1;

  public static final int product_sign_up = 0x7f0a02f2;

  public static final int product_title = 0x7f0a02f3;

  public static final int progress = 0x7f0a02f4;

  public static final int progressBar = 0x7f0a02f5;

  public static final int progress_circular = 0x7f0a02f6;

  public static final int progress_horizontal = 0x7f0a02f7;

  public static final int promote_frame_container = 0x7f0a02f8;

  public static final int promote_icon_container = 0x7f0a02f9;

  public static final int protocol_web = 0x7f0a02fa;

  /**
   * province and its five province_ forms fill 0x7f0a02fb to 0x7f0a0300.
   */
  public static final int province = 0x7f0a02fb;

  public static final int province_item = 0x7f0a02fc;

  public static final int province_pull_down = 0x7f0a02fd;

  public static final int province_recycler = 0x7f0a02fe;

  public static final int province_title = 0x7f0a02ff;

  public static final int province_up_arrow = 0x7f0a0300;

  /**
   * Seven qr_ names run from 0x7f0a0301 to 0x7f0a0307. qr_close and qr_close_layout are adjacent
   * by the prefix rule.
   */
  public static final int qr_close = 0x7f0a0301;

  public static final int qr_close_layout = 0x7f0a0302;

  public static final int qr_code_image = 0x7f0a0303;

  public static final int qr_code_tips = 0x7f0a0304;

  public static final int qr_course_name = 0x7f0a0305;

  public static final int qr_save_button = 0x7f0a0306;

  public static final int qr_title = 0x7f0a0307;

  /**
   * questionViewPager (0x7f0a0308) precedes question_title (0x7f0a0309) because 'V' (0x56) is
   * below '_' (0x5F).
   */
  public static final int questionViewPager = 0x7f0a0308;

  public static final int question_title = 0x7f0a0309;

  public static final int radio = 0x7f0a030a;

  public static final int rate = 0x7f0a030b;

  public static final int ratio = 0x7f0a030c;

  public static final int rc_content = 0x7f0a030d;

  public static final int recommend_sign_up_count = 0x7f0a030e;

  public static final int rectangles = 0x7f0a030f;

  public static final int recyclerView = 0x7f0a0310;

  public static final int recycler_answer = 0x7f0a0311;

  public static final int recycler_issue = 0x7f0a0312;

  public static final int recycler_teacher = 0x7f0a0313;

  public static final int recycler_tree = 0x7f0a0314;

  public static final int refresh_layout = 0x7f0a0315;

  /**
   * Sixteen report_ names span 0x7f0a0316 to 0x7f0a0325. report_grade, report_grade_text and
   * report_knowledge_point_* follow one another by prefix and then by letter.
   */
  public static final int report_answer_statistics = 0x7f0a0316;

  public static final int report_bg = 0x7f0a0317;

  public static final int report_commit_time = 0x7f0a0318;

  public static final int report_correct_rate = 0x7f0a0319;

  public static final int report_detail_view = 0x7f0a031a;

  public static final int report_grade = 0x7f0a031b;

  public static final int report_grade_text = 0x7f0a031c;

  public static final int report_knowledge_point_recycler = 0x7f0a031d;

  public static final int report_knowledge_point_title = 0x7f0a031e;

  public static final int report_parse_all = 0x7f0a031f;

  public static final int report_parse_wrong = 0x7f0a0320;

  public static final int report_practice_type = 0x7f0a0321;

  public static final int report_text = 0x7f0a0322;

  public static final int report_time_consume = 0x7f0a0323;

  public static final int report_tips = 0x7f0a0324;

  public static final int report_total_grade = 0x7f0a0325;

  public static final int result_widget = 0x7f0a0326;

  public static final int reverseSawtooth = 0x7f0a0327;

  public static final int rew = 0x7f0a0328;

  public static final int right = 0x7f0a0329;

  public static final int right_icon = 0x7f0a032a;

  public static final int right_side = 0x7f0a032b;

  /**
   * Four room_lesson_ names take 0x7f0a032c to 0x7f0a032f, ordered arrow, icon, layout, name.
   */
  public static final int room_lesson_arrow = 0x7f0a032c;

  public static final int room_lesson_icon = 0x7f0a032d;

  public static final int room_lesson_layout = 0x7f0a032e;

  public static final int room_lesson_name = 0x7f0a032f;

  public static final int rootView = 0x7f0a0330;

  public static final int rounded = 0x7f0a0331;

  public static final int row_index_key = 0x7f0a0332;

  /**
   * Five rv_ names fill 0x7f0a0333 to 0x7f0a0337. rv_chat precedes rv_chat_landscape as its
   * prefix.
   */
  public static final int rv_chat = 0x7f0a0333;

  public static final int rv_chat_landscape = 0x7f0a0334;

  public static final int rv_option_list = 0x7f0a0335;

  public static final int rv_options = 0x7f0a0336;

  public static final int rv_promote_list = 0x7f0a0337;

  public static final int save_non_transition_alpha = 0x7f0a0338;

  public static final int save_overlay_view = 0x7f0a0339;

  public static final int sawtooth = 0x7f0a033a;

  public static final int scale = 0x7f0a033b;

  public static final int screen = 0x7f0a033c;

  public static final int scroll = 0x7f0a033d;

  public static final int scrollIndicatorDown = 0x7f0a033e;

  public static final int scrollIndicatorUp = 0x7f0a033f;

  /**
   * scrollView (0x7f0a0340) and scroll_view (0x7f0a0341) are distinct identifiers with adjacent
   * values. 'V' (0x56) below '_' (0x5F) sets their order, and swapping them compiles but gives the
   * neighbouring id.
   */
  public static final int scrollView = 0x7f0a0340;

  public static final int scroll_view = 0x7f0a0341;

  public static final int scrollable = 0x7f0a0342;

  /**
   * Ten search_ names run from 0x7f0a0343 to 0x7f0a034c.
   */
  public static final int search_badge = 0x7f0a0343;

  public static final int search_bar = 0x7f0a0344;

  public static final int search_button = 0x7f0a0345;

  public static final int search_close_btn = 0x7f0a0346;

  public static final int search_edit_frame = 0x7f0a0347;

  public static final int search_go_btn = 0x7f0a0348;

  public static final int search_mag_icon = 0x7f0a0349;

  public static final int search_plate = 0x7f0a034a;

  public static final int search_src_text = 0x7f0a034b;

  public static final int search_voice_btn = 0x7f0a034c;

  public static final int selectPopupContainer = 0x7f0a034d;

  public static final int select_dialog_listview = 0x7f0a034e;

  public static final int selected = 0x7f0a034f;

  public static final int serial_lesson_name = 0x7f0a0350;

  public static final int session_expired_login = 0x7f0a0351;

  public static final int session_expired_title = 0x7f0a0352;

  /**
   * Five setting_ names take 0x7f0a0353 to 0x7f0a0357.
   */
  public static final int setting_about = 0x7f0a0353;

  public static final int setting_account_manage = 0x7f0a0354;

  public static final int setting_destroy_account = 0x7f0a0355;

  public static final int setting_feed_back = 0x7f0a0356;

  public static final int setting_practice = 0x7f0a0357;

  public static final int shortcut = 0x7f0a0358;

  public static final int showCustom = 0x7f0a0359;

  public static final int showHome = 0x7f0a035a;

  public static final int showTitle = 0x7f0a035b;

  /**
   * Four sign_up_ names fill 0x7f0a035c to 0x7f0a035f.
   */
  public static final int sign_up_button = 0x7f0a035c;

  public static final int sign_up_check_box = 0x7f0a035d;

  public static final int sign_up_count_down = 0x7f0a035e;

  public static final int sign_up_protocol = 0x7f0a035f;

  public static final int sin = 0x7f0a0360;

  public static final int skipCollapsed = 0x7f0a0361;

  public static final int slide = 0x7f0a0362;

  public static final int slide_content = 0x7f0a0363;

  public static final int slide_main = 0x7f0a0364;

  public static final int smallLabel = 0x7f0a0365;

  public static final int snackbar_action = 0x7f0a0366;

  public static final int snackbar_text = 0x7f0a0367;

  public static final int snap = 0x7f0a0368;

  public static final int snapMargins = 0x7f0a0369;

  public static final int spacer = 0x7f0a036a;

  public static final int spherical_gl_surface_view = 0x7f0a036b;

  public static final int spline = 0x7f0a036c;

  public static final int split_action_bar = 0x7f0a036d;

  public static final int spread = 0x7f0a036e;

  public static final int spread_inside = 0x7f0a036f;

  public static final int square = 0x7f0a0370;

  public static final int src_atop = 0x7f0a0371;

  public static final int src_in = 0x7f0a0372;

  public static final int src_over = 0x7f0a0373;

  /**
   * Six srl_ names occupy 0x7f0a0374 to 0x7f0a0379. srl_tag closes the run because 't' is above
   * the 'c' of the srl_classics_ names.
   */
  public static final int srl_classics_arrow = 0x7f0a0374;

  public static final int srl_classics_center = 0x7f0a0375;

  public static final int srl_classics_progress = 0x7f0a0376;

  public static final int srl_classics_title = 0x7f0a0377;

  public static final int srl_classics_update = 0x7f0a0378;

  public static final int srl_tag = 0x7f0a0379;

  public static final int standard = 0x7f0a037a;

  public static final int start = 0x7f0a037b;

  public static final int startHorizontal = 0x7f0a037c;

  public static final int startVertical = 0x7f0a037d;

  public static final int staticLayout = 0x7f0a037e;

  public static final int staticPostLayout = 0x7f0a037f;

  public static final int status_bar_latest_event_content = 0x7f0a0380;

  public static final int stop = 0x7f0a0381;

  public static final int stretch = 0x7f0a0382;

  /**
   * Nine study_ names take 0x7f0a0383 to 0x7f0a038b. The study_no_course_ forms with and without a
   * trailing digit are adjacent, such as tips, tips2 and tips3 at 0x7f0a0389 to 0x7f0a038b.
   */
  public static final int study_course_recycler = 0x7f0a0383;

  public static final int study_course_stub = 0x7f0a0384;

  public static final int study_course_title = 0x7f0a0385;

  public static final int study_no_course_image = 0x7f0a0386;

  public static final int study_no_course_image2 = 0x7f0a0387;

  public static final int study_no_course_stub = 0x7f0a0388;

  public static final int study_no_course_tips = 0x7f0a0389;

  public static final int study_no_course_tips2 = 0x7f0a038a;

  public static final int study_no_course_tips3 = 0x7f0a038b;

  public static final int submenuarrow = 0x7f0a038c;

  public static final int submit_area = 0x7f0a038d;

  /**
   * Fourteen suggestion_ names run from 0x7f0a038e to 0x7f0a039b. suggestion_area and
   * suggestion_area_view are adjacent by the prefix rule.
   */
  public static final int suggestion_area = 0x7f0a038e;

  public static final int suggestion_area_view = 0x7f0a038f;

  public static final int suggestion_consultation_button = 0x7f0a0390;

  public static final int suggestion_empty_layout = 0x7f0a0391;

  public static final int suggestion_item_count = 0x7f0a0392;

  public static final int suggestion_item_image = 0x7f0a0393;

  public static final int suggestion_item_region = 0x7f0a0394;

  public static final int suggestion_item_title = 0x7f0a0395;

  public static final int suggestion_manager_fragment = 0x7f0a0396;

  public static final int suggestion_pager = 0x7f0a0397;

  public static final int suggestion_recycler = 0x7f0a0398;

  public static final int suggestion_shadow = 0x7f0a0399;

  public static final int suggestion_tab_layout = 0x7f0a039a;

  public static final int suggestion_tab_text = 0x7f0a039b;

  public static final int surface_view = 0x7f0a039c;

  /**
   * tabMode (0x7f0a039d) precedes the three tab_ names (0x7f0a039e to 0x7f0a03a0), because 'M' is
   * below '_'. table (0x7f0a03a1) follows them because '_' is below 'l'.
   */
  public static final int tabMode = 0x7f0a039d;

  public static final int tab_discover = 0x7f0a039e;

  public static final int tab_mine = 0x7f0a039f;

  public static final int tab_study = 0x7f0a03a0;

  public static final int table = 0x7f0a03a1;

  public static final int tabula_view = 0x7f0a03a2;

  /**
   * Eight tag_ names fill 0x7f0a03a3 to 0x7f0a03aa.
   */
  public static final int tag_accessibility_actions = 0x7f0a03a3;

  public static final int tag_accessibility_clickable_spans = 0x7f0a03a4;

  public static final int tag_accessibility_heading = 0x7f0a03a5;

  public static final int tag_accessibility_pane_title = 0x7f0a03a6;

  public static final int tag_screen_reader_focusable = 0x7f0a03a7;

  public static final int tag_transition_group = 0x7f0a03a8;

  public static final int tag_unhandled_key_event_manager = 0x7f0a03a9;

  public static final int tag_unhandled_key_listeners = 0x7f0a03aa;

  /**
   * Four test_ names take 0x7f0a03ab to 0x7f0a03ae.
   */
  public static final int test_checkbox_android_button_tint = 0x7f0a03ab;

  public static final int test_checkbox_app_button_tint = 0x7f0a03ac;

  public static final int test_radiobutton_android_button_tint = 0x7f0a03ad;

  public static final int test_radiobutton_app_button_tint = 0x7f0a03ae;

  /**
   * text and text2 sit at 0x7f0a03af and 0x7f0a03b0, and there is no text1. The mixed-case names
   * textEnd through textView9 all precede text_discover (0x7f0a03be), because capitals sort below
   * '_'. textinput_counter (0x7f0a03c3) follows the text_ names because 'i' is above '_'.
   */
  public static final int text = 0x7f0a03af;

  public static final int text2 = 0x7f0a03b0;

  public static final int textEnd = 0x7f0a03b1;

  public static final int textSpacerNoButtons = 0x7f0a03b2;

  public static final int textSpacerNoTitle = 0x7f0a03b3;

  public static final int textStart = 0x7f0a03b4;

  /**
   * textView through textView9 take 0x7f0a03b5 to 0x7f0a03bd. There is no textView1, so textView2
   * is one step after textView.
   */
  public static final int textView = 0x7f0a03b5;

  public static final int textView2 = 0x7f0a03b6;

  public static final int textView3 = 0x7f0a03b7;

  public static final int textView4 = 0x7f0a03b8;

  public static final int textView5 = 0x7f0a03b9;

  public static final int textView6 = 0x7f0a03ba;

  public static final int textView7 = 0x7f0a03bb;

  public static final int textView8 = 0x7f0a03bc;

  public static final int textView9 = 0x7f0a03bd;

  public static final int text_discover = 0x7f0a03be;

  public static final int text_input_end_icon = 0x7f0a03bf;

  public static final int text_input_start_icon = 0x7f0a03c0;

  public static final int text_mime = 0x7f0a03c1;

  public static final int text_study = 0x7f0a03c2;

  /**
   * Six textinput_ names fill 0x7f0a03c3 to 0x7f0a03c8.
   */
  public static final int textinput_counter = 0x7f0a03c3;

  public static final int textinput_error = 0x7f0a03c4;

  public static final int textinput_helper_text = 0x7f0a03c5;

  public static final int textinput_placeholder = 0x7f0a03c6;

  public static final int textinput_prefix_text = 0x7f0a03c7;

  public static final int textinput_suffix_text = 0x7f0a03c8;

  public static final int texture_view = 0x7f0a03c9;

  public static final int time = 0x7f0a03ca;

  public static final int time_current = 0x7f0a03cb;

  public static final int tips_close = 0x7f0a03cc;

  public static final int tips_content = 0x7f0a03cd;

  public static final int tips_title = 0x7f0a03ce;

  /**
   * title (0x7f0a03cf) precedes titleDividerNoCustom (0x7f0a03d0), which precedes title_template
   * (0x7f0a03d1), because 'D' is below '_'.
   */
  public static final int title = 0x7f0a03cf;

  public static final int titleDividerNoCustom = 0x7f0a03d0;

  public static final int title_template = 0x7f0a03d1;

  public static final int toast_text = 0x7f0a03d2;

  /**
   * Three today_lesson_ names take 0x7f0a03d3 to 0x7f0a03d5.
   */
  public static final int today_lesson_name = 0x7f0a03d3;

  public static final int today_lesson_start_time = 0x7f0a03d4;

  public static final int today_lesson_state = 0x7f0a03d5;

  public static final int toggle = 0x7f0a03d6;

  public static final int top = 0x7f0a03d7;

  public static final int topPanel = 0x7f0a03d8;

  public static final int topStemView = 0x7f0a03d9;

  public static final int top_sheep_back = 0x7f0a03da;

  public static final int top_sheep_text = 0x7f0a03db;

  public static final int touch_outside = 0x7f0a03dc;

  /**
   * transitionToEnd and transitionToStart (0x7f0a03dd, 0x7f0a03de) precede the five transition_
   * names (0x7f0a03df to 0x7f0a03e3), because 'T' is below '_'.
   */
  public static final int transitionToEnd = 0x7f0a03dd;

  public static final int transitionToStart = 0x7f0a03de;

  public static final int transition_current_scene = 0x7f0a03df;

  public static final int transition_layout_save = 0x7f0a03e0;

  public static final int transition_position = 0x7f0a03e1;

  public static final int transition_scene_layoutid_cache = 0x7f0a03e2;

  public static final int transition_transform = 0x7f0a03e3;

  public static final int triangle = 0x7f0a03e4;

  /**
   * The 47 tv_ names run from 0x7f0a03e5 to 0x7f0a0413, the second-largest prefixed run after
   * exo_.
   */
  public static final int tv_analysis = 0x7f0a03e5;

  public static final int tv_annuncement_content_land = 0x7f0a03e6;

  public static final int tv_annuncement_content_por = 0x7f0a03e7;

  public static final int tv_answer = 0x7f0a03e8;

  public static final int tv_answer_hint = 0x7f0a03e9;

  public static final int tv_answer_msg = 0x7f0a03ea;

  public static final int tv_answer_right = 0x7f0a03eb;

  public static final int tv_answer_time = 0x7f0a03ec;

  public static final int tv_answer_wrong = 0x7f0a03ed;

  public static final int tv_app_name = 0x7f0a03ee;

  public static final int tv_cancel = 0x7f0a03ef;

  public static final int tv_confirm = 0x7f0a03f0;

  public static final int tv_content = 0x7f0a03f1;

  public static final int tv_difficulty = 0x7f0a03f2;

  public static final int tv_down_desc = 0x7f0a03f3;

  public static final int tv_full_screen = 0x7f0a03f4;

  public static final int tv_get_overdue = 0x7f0a03f5;

  public static final int tv_get_recommend = 0x7f0a03f6;

  public static final int tv_marqueeText_portrait = 0x7f0a03f7;

  public static final int tv_mine_analysis = 0x7f0a03f8;

  public static final int tv_mine_answer = 0x7f0a03f9;

  public static final int tv_name = 0x7f0a03fa;

  public static final int tv_next = 0x7f0a03fb;

  public static final int tv_option = 0x7f0a03fc;

  public static final int tv_option_content = 0x7f0a03fd;

  public static final int tv_pager_indicator = 0x7f0a03fe;

  public static final int tv_prompt = 0x7f0a03ff;

  public static final int tv_question = 0x7f0a0400;

  public static final int tv_question_answer = 0x7f0a0401;

  public static final int tv_question_position = 0x7f0a0402;

  public static final int tv_question_stem = 0x7f0a0403;

  public static final int tv_question_title = 0x7f0a0404;

  public static final int tv_question_type = 0x7f0a0405;

  public static final int tv_save = 0x7f0a0406;

  public static final int tv_speed_choose_title = 0x7f0a0407;

  public static final int tv_speed_show = 0x7f0a0408;

  public static final int tv_status = 0x7f0a0409;

  public static final int tv_switch_screen = 0x7f0a040a;

  public static final int tv_teacher_consult = 0x7f0a040b;

  public static final int tv_teacher_desc = 0x7f0a040c;

  public static final int tv_teacher_name = 0x7f0a040d;

  public static final int tv_text = 0x7f0a040e;

  public static final int tv_time = 0x7f0a040f;

  public static final int tv_title = 0x7f0a0410;

  public static final int tv_title1 = 0x7f0a0411;

  public static final int tv_up_desc = 0x7f0a0412;

  public static final int tv_version_name = 0x7f0a0413;

  public static final int unchecked = 0x7f0a0414;

  public static final int uniform = 0x7f0a0415;

  public static final int unlabeled = 0x7f0a0416;

  public static final int up = 0x7f0a0417;

  /**
   * Four upload_ names take 0x7f0a0418 to 0x7f0a041b.
   */
  public static final int upload_content_image = 0x7f0a0418;

  public static final int upload_icon_click = 0x7f0a0419;

  public static final int upload_icon_image = 0x7f0a041a;

  public static final int upload_loading_progress = 0x7f0a041b;

  public static final int useLogo = 0x7f0a041c;

  public static final int value = 0x7f0a041d;

  public static final int vg_speed_choose_layout = 0x7f0a041e;

  /**
   * Four video_ names fill 0x7f0a041f to 0x7f0a0422.
   */
  public static final int video_container = 0x7f0a041f;

  public static final int video_decoder_gl_surface_view = 0x7f0a0420;

  public static final int video_image = 0x7f0a0421;

  public static final int video_message_recycler = 0x7f0a0422;

  /**
   * view (0x7f0a0423) comes before its eight view_ forms (0x7f0a0424 to 0x7f0a042b) because it is
   * their common prefix.
   */
  public static final int view = 0x7f0a0423;

  public static final int view_analysis = 0x7f0a0424;

  public static final int view_banner = 0x7f0a0425;

  public static final int view_offset_helper = 0x7f0a0426;

  public static final int view_teacher_consult = 0x7f0a0427;

  public static final int view_teacher_introduce = 0x7f0a0428;

  public static final int view_user_privacy = 0x7f0a0429;

  public static final int view_user_protocol = 0x7f0a042a;

  public static final int view_version_update = 0x7f0a042b;

  public static final int visible = 0x7f0a042c;

  public static final int visible_removing_fragment_view_tag = 0x7f0a042d;

  public static final int vp_sub_question = 0x7f0a042e;

  public static final int warning_tips = 0x7f0a042f;

  public static final int web_loading_progress = 0x7f0a0430;

  public static final int web_view = 0x7f0a0431;

  public static final int wechat_logo = 0x7f0a0432;

  public static final int when_playing = 0x7f0a0433;

  public static final int withText = 0x7f0a0434;

  public static final int withinBounds = 0x7f0a0435;

  public static final int wrap = 0x7f0a0436;

  public static final int wrap_content = 0x7f0a0437;

  /**
   * xpopup_divider, xpopup_divider1 and xpopup_divider2 take 0x7f0a0438 to 0x7f0a043a. The
   * digit-suffixed forms follow their shared prefix.
   */
  public static final int xpopup_divider = 0x7f0a0438;

  public static final int xpopup_divider1 = 0x7f0a0439;

  public static final int xpopup_divider2 = 0x7f0a043a;

  public static final int zero_corner_chip = 0x7f0a043b;

  /**
   * Final constant, at position 1084 from ALT, which makes 1085 constants in total.
   */
  public static final int zoom = 0x7f0a043c;

  /**
   * The only constructor is private and empty, so no code outside the class can create an
   * instance. Together with final, this leaves the class usable only through its static constants.
   */
  private R$id() {}
}
