/*
 * Maps names to int values that other code reads as R$id.name; the class holds no behaviour beyond
 * that. Two kinds of field sit side by side. Most are given a literal where they are declared,
 * which makes them constant variables that referencing classes copy in when they compile. The rest
 * are declared blank and assigned in the static block, so reads of those go through the field at
 * run time and first cause this class to be initialized. Values are neither in declaration order
 * nor contiguous, so callers must name each field rather than compute one from another.
 */
package com.melsanor.study;

/**
 * Declared final with only a private constructor, so it cannot be subclassed or instantiated, and
 * every member is reached statically. No field can be reassigned after initialization, so a value
 * read once stays the same for the life of the class. Changing one means editing its literal; for
 * the literal-initialized fields, every class that reads them must also be recompiled.
 */
public final class R$id {

    /**
     * The four BaseQuickAdapter_ fields take 0x7f0a0003 to 0x7f0a0006, one apart in declaration
     * order. Being constant expressions, they may serve as switch case labels and annotation
     * values. A reader such as int k = R$id.BaseQuickAdapter_dragging_support stores 0x7f0a0004 in
     * its own class file and keeps that number until it is recompiled, even if the literal here
     * changes.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;
    public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;
    public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;
    /**
     * BOTTOM_END holds 0x7f0a0001, lower than the 0x7f0a0003 of the first field above it, so
     * declaration order is not value order. A binary search over the fields as declared, or a scan
     * that stops at the first larger value, would miss entries; any lookup by value has to compare
     * against each field in turn.
     */
    public static final int BOTTOM_END = 0x7f0a0001;
    public static final int BOTTOM_START = 0x7f0a0002;
    public static final int FixedBehind = 0x7f0a0009;
    public static final int FixedFront = 0x7f0a000a;
    public static final int MatchLayout = 0x7f0a000c;
    public static final int NO_DEBUG = 0x7f0a000d;
    public static final int SHOW_ALL = 0x7f0a000f;
    public static final int SHOW_PATH = 0x7f0a0010;
    public static final int SHOW_PROGRESS = 0x7f0a0011;
    public static final int Scale = 0x7f0a0013;
    public static final int TOP_END = 0x7f0a0014;
    public static final int TOP_START = 0x7f0a0015;
    public static final int Translate = 0x7f0a0016;
    public static final int accelerate = 0x7f0a0017;
    public static final int accessibility_action_clickable_span = 0x7f0a0018;
    /**
     * The custom action fields are numbered in string order, not numeric order. _0 is 0x7f0a0019
     * and _1 is 0x7f0a001a, then _10 through _19 take 0x7f0a001b to 0x7f0a0024 before _2 gets
     * 0x7f0a0025. Adding 2 to the value of _0 therefore yields 0x7f0a001b, which is _10, so the
     * Nth action has to be picked by name or through a table, not by offset arithmetic.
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
    public static final int accessibility_custom_action_4 = 0x7f0a0033;
    public static final int accessibility_custom_action_5 = 0x7f0a0034;
    public static final int accessibility_custom_action_6 = 0x7f0a0035;
    public static final int accessibility_custom_action_7 = 0x7f0a0036;
    public static final int accessibility_custom_action_8 = 0x7f0a0037;
    public static final int accessibility_custom_action_9 = 0x7f0a0038;
    /**
     * action0 is 0x7f0a003a, while accessibility_custom_action_9 just above is 0x7f0a0038, so no
     * field here holds 0x7f0a0039. This gap, and the jump from 0x7f0a004d at
     * activity_chooser_view_content to 0x7f0a0055 at add, mean that a check such as lowest field
     * <= v <= highest field does not prove that v is the value of some field in this class.
     */
    public static final int action0 = 0x7f0a003a;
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
    public static final int activity_chooser_view_content = 0x7f0a004d;
    public static final int add = 0x7f0a0055;
    public static final int alertTitle = 0x7f0a0056;
    public static final int aligned = 0x7f0a0057;
    public static final int all = 0x7f0a0058;
    /**
     * all_lesson_expired is the first blank final: it has no value at its declaration and receives
     * 0x7f0a0059 in the static block. Because it is not a constant expression, a switch cannot use
     * it as a case label, and code that branches on it has to use if and ==. Java's definite
     * assignment rule also requires the static block to assign it exactly once, or the class does
     * not compile.
     */
    public static final int all_lesson_expired;
    public static final int all_lesson_image;
    public static final int all_lesson_recycler;
    public static final int all_lesson_serial_name;
    public static final int all_lesson_state;
    public static final int all_lesson_title;
    public static final int all_lesson_valid_period;
    /**
     * always holds 0x7f0a0060, directly after the seven all_lesson_ fields, which get 0x7f0a0059
     * through 0x7f0a005f in the static block, and all, at 0x7f0a0058. Read from the declarations
     * alone, the numbers seem to skip eight values. When checking for a free or clashing number,
     * the static block has to be read as well.
     */
    public static final int always = 0x7f0a0060;
    public static final int animateToEnd = 0x7f0a0061;
    public static final int animateToStart = 0x7f0a0062;
    /**
     * app_bar_layout, area and area_recycler are blank and take 0x7f0a0069, 0x7f0a006a and
     * 0x7f0a006b, while area_title right after is the literal 0x7f0a006c. Within one naming group,
     * area_title may appear as a case label but area may not. A class reading both sees a changed
     * area value at once, but a changed area_title only after it is recompiled.
     */
    public static final int app_bar_layout;
    public static final int area;
    public static final int area_recycler;
    public static final int area_title = 0x7f0a006c;
    public static final int article_detail_floating;
    public static final int article_detail_floating_content;
    public static final int article_detail_rich_text;
    public static final int asConfigured = 0x7f0a0070;
    public static final int async = 0x7f0a0071;
    public static final int attachPopupContainer = 0x7f0a0072;
    public static final int auto = 0x7f0a0073;
    public static final int autoComplete = 0x7f0a0074;
    public static final int autoCompleteToEnd = 0x7f0a0075;
    public static final int autoCompleteToStart = 0x7f0a0076;
    /**
     * banner_container is the literal 0x7f0a0078, but the four banner_ fields after it are
     * assigned 0x7f0a0079 to 0x7f0a007c in the static block. Reading banner_container from another
     * class does not start initialization of this class. The first read of banner_image does, and
     * the whole static block runs once before that value is returned.
     */
    public static final int banner_container = 0x7f0a0078;
    public static final int banner_image;
    public static final int banner_indicator;
    public static final int banner_view;
    public static final int banner_view_pager;
    public static final int baseline = 0x7f0a007e;
    /**
     * bind_course_bg, at 0x7f0a0081, is the only literal in its group. The four bind_course_
     * fields after it run from 0x7f0a0082 to 0x7f0a0085 via the static block, and blocking, at
     * 0x7f0a0086, continues the literal values right after them.
     */
    public static final int bind_course_bg = 0x7f0a0081;
    public static final int bind_course_button;
    public static final int bind_course_close;
    public static final int bind_course_floating;
    public static final int bind_course_name;
    public static final int blocking = 0x7f0a0086;
    public static final int bottom = 0x7f0a0087;
    public static final int bottomPopupContainer = 0x7f0a0088;
    public static final int bounce = 0x7f0a0089;
    public static final int btn_contact_teacher = 0x7f0a008b;
    public static final int buttonPanel = 0x7f0a0090;
    public static final int cancel_action = 0x7f0a0092;
    public static final int cancel_button = 0x7f0a0093;
    public static final int center = 0x7f0a0095;
    public static final int centerPopupContainer = 0x7f0a0096;
    public static final int chain = 0x7f0a0099;
    public static final int check_view = 0x7f0a009b;
    public static final int checkbox = 0x7f0a009c;
    public static final int checked = 0x7f0a009d;
    public static final int chip = 0x7f0a009e;
    /**
     * chip1, chip2 and chip3 are consecutive at 0x7f0a009f, 0x7f0a00a0 and 0x7f0a00a1, unlike the
     * accessibility custom actions. Code that computes chip1 plus an index is correct only while
     * this run stays unbroken; naming each field keeps such code correct if a value moves.
     */
    public static final int chip1 = 0x7f0a009f;
    public static final int chip2 = 0x7f0a00a0;
    public static final int chip3 = 0x7f0a00a1;
    public static final int chip_group = 0x7f0a00a2;
    public static final int chronometer = 0x7f0a00aa;
    public static final int clear_text = 0x7f0a00b0;
    public static final int confirm_button = 0x7f0a00b4;
    public static final int constraintLayout = 0x7f0a00b5;
    public static final int consultation_icon = 0x7f0a00b6;
    /**
     * consultation_view is blank and takes 0x7f0a00b7 in the static block, between the literal
     * consultation_icon at 0x7f0a00b6 and contact_teacher_close at 0x7f0a00b8.
     */
    public static final int consultation_view;
    public static final int contact_teacher_close = 0x7f0a00b8;
    /**
     * The contact_teacher_ fields are literals from 0x7f0a00b8 to 0x7f0a00be, but numbers and
     * texts are not paired by position. contact_teacher_number_1 is 0x7f0a00b9 and
     * contact_teacher_text_1 is 0x7f0a00bd, so the text field for an entry cannot be reached by a
     * fixed offset from its number field.
     */
    public static final int contact_teacher_number_1 = 0x7f0a00b9;
    public static final int contact_teacher_number_2 = 0x7f0a00ba;
    public static final int contact_teacher_qr_code = 0x7f0a00bb;
    public static final int contact_teacher_subtitle = 0x7f0a00bc;
    public static final int contact_teacher_text_1 = 0x7f0a00bd;
    public static final int contact_teacher_title = 0x7f0a00be;
    public static final int container = 0x7f0a00bf;
    /**
     * container_issue and container_teacher are blank at 0x7f0a00c0 and 0x7f0a00c1, between the
     * literal container at 0x7f0a00bf and content at 0x7f0a00c2.
     */
    public static final int container_issue;
    public static final int container_teacher;
    public static final int content = 0x7f0a00c2;
    public static final int contentPanel = 0x7f0a00c3;
    public static final int coordinator = 0x7f0a00c5;
    public static final int cos = 0x7f0a00c6;
    /**
     * The course_detail_ group mixes both kinds. course_detail_icon is the literal 0x7f0a00d2,
     * between course_detail_home_work at 0x7f0a00d1 and course_detail_name at 0x7f0a00d3, which
     * are both assigned in the static block. A switch with case R$id.course_detail_icon and case
     * R$id.course_detail_name fails to compile on the second label only.
     */
    public static final int course_detail_date;
    public static final int course_detail_home_work;
    public static final int course_detail_icon = 0x7f0a00d2;
    public static final int course_detail_name;
    public static final int course_detail_order;
    public static final int course_detail_state_view;
    public static final int course_detail_teacher_name;
    public static final int course_detail_time;
    public static final int course_learning_time_view;
    public static final int course_lesson_image;
    public static final int course_lesson_name;
    public static final int course_lesson_teacher;
    public static final int course_lesson_title;
    public static final int course_lesson_welfare;
    /**
     * Each course_level_two_ field is four above its course_level_one_ partner: date goes from
     * 0x7f0a00df to 0x7f0a00e3, image from 0x7f0a00e0 to 0x7f0a00e4, name from 0x7f0a00e1 to
     * 0x7f0a00e5. However, course_level_one_code at 0x7f0a00de has no level-two partner, and
     * nothing in this class keeps that stride if a field is added, so deriving one level's field
     * from the other's is unsafe.
     */
    public static final int course_level_one_code;
    public static final int course_level_one_date;
    public static final int course_level_one_image = 0x7f0a00e0;
    public static final int course_level_one_name;
    public static final int course_level_one_recycler;
    public static final int course_level_two_date;
    public static final int course_level_two_image = 0x7f0a00e4;
    public static final int course_level_two_name;
    public static final int course_level_two_recycler;
    public static final int course_micro_container = 0x7f0a00e7;
    public static final int course_micro_recycler = 0x7f0a00e8;
    public static final int course_micro_title = 0x7f0a00e9;
    /**
     * Only count, layout and title are literals among the course_recommend_ fields, at 0x7f0a00eb,
     * 0x7f0a00ed and 0x7f0a00f2. Button, image, name, price, teacher and time fill the values
     * around them from the static block, from button at 0x7f0a00ea to time at 0x7f0a00f1.
     */
    public static final int course_recommend_button;
    public static final int course_recommend_count = 0x7f0a00eb;
    public static final int course_recommend_image;
    public static final int course_recommend_layout = 0x7f0a00ed;
    public static final int course_recommend_name;
    public static final int course_recommend_price;
    public static final int course_recommend_teacher;
    public static final int course_recommend_time;
    public static final int course_recommend_title = 0x7f0a00f2;
    public static final int course_round_recycler;
    public static final int course_round_text;
    public static final int course_state_icon;
    public static final int course_state_text;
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
    public static final int design_bottom_sheet = 0x7f0a0110;
    public static final int design_menu_item_action_area = 0x7f0a0111;
    public static final int design_menu_item_action_area_stub = 0x7f0a0112;
    public static final int design_menu_item_text = 0x7f0a0113;
    public static final int design_navigation_view = 0x7f0a0114;
    public static final int dialog_bottom_horizontal_line = 0x7f0a0115;
    public static final int dialog_button = 0x7f0a0116;
    public static final int dialog_content = 0x7f0a0117;
    public static final int dialog_left = 0x7f0a011b;
    public static final int dialog_right = 0x7f0a011c;
    public static final int dialog_title = 0x7f0a011f;
    /**
     * The six discover_ fields are all blank and come as container and stub pairs for bottom, mid
     * and top. They are assigned 0x7f0a0125 to 0x7f0a012a, each stub one above its container: for
     * example, discover_mid_container is 0x7f0a0127 and discover_mid_stub is 0x7f0a0128.
     */
    public static final int discover_bottom_container;
    public static final int discover_bottom_stub;
    public static final int discover_mid_container;
    public static final int discover_mid_stub;
    public static final int discover_top_container;
    public static final int discover_top_stub;
    public static final int dragDown = 0x7f0a012c;
    public static final int dragEnd = 0x7f0a012d;
    public static final int dragLeft = 0x7f0a012e;
    public static final int dragRight = 0x7f0a012f;
    public static final int dragStart = 0x7f0a0130;
    public static final int dragUp = 0x7f0a0131;
    public static final int drawerContentContainer = 0x7f0a0133;
    public static final int drawerLayout = 0x7f0a0134;
    public static final int dropdown_menu = 0x7f0a0135;
    public static final int easeIn = 0x7f0a0136;
    public static final int easeInOut = 0x7f0a0137;
    public static final int easeOut = 0x7f0a0138;
    public static final int edit_query = 0x7f0a0139;
    public static final int end = 0x7f0a013c;
    public static final int end_padder = 0x7f0a013d;
    public static final int et_input = 0x7f0a0144;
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
    /**
     * exo_player_view is the only blank field in the exo_ run. Its static-block value, 0x7f0a0165,
     * falls between exo_play_pause at 0x7f0a0164 and exo_position at 0x7f0a0166, so the exo_
     * values still rise by one in declaration order from exo_ad_overlay at 0x7f0a0148 to exo_vr at
     * 0x7f0a0177.
     */
    public static final int exo_player_view;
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
    public static final int fileName = 0x7f0a0180;
    public static final int fill = 0x7f0a0181;
    public static final int filled = 0x7f0a0184;
    public static final int fit = 0x7f0a0185;
    public static final int fixed = 0x7f0a0187;
    public static final int fixed_height = 0x7f0a0188;
    public static final int fixed_width = 0x7f0a0189;
    public static final int flip = 0x7f0a018b;
    public static final int floating = 0x7f0a018c;
    public static final int forever = 0x7f0a018d;
    public static final int fragment_container_view_tag = 0x7f0a018e;
    public static final int fullPopupContainer = 0x7f0a01a1;
    public static final int ghost_view = 0x7f0a01a4;
    public static final int ghost_view_holder = 0x7f0a01a5;
    public static final int glide_custom_view_target_tag = 0x7f0a01a6;
    public static final int gone = 0x7f0a01a7;
    public static final int group_divider = 0x7f0a01aa;
    public static final int head = 0x7f0a01b4;
    public static final int head_content = 0x7f0a01b5;
    public static final int head_return_layout = 0x7f0a01b7;
    public static final int head_title = 0x7f0a01b8;
    public static final int header_image = 0x7f0a01b9;
    public static final int header_text = 0x7f0a01ba;
    /**
     * helper_close, helper_content1 and helper_content2 are blank at 0x7f0a01bb to 0x7f0a01bd,
     * while helper_title right after them is the literal 0x7f0a01be. Only the title may be used
     * where a constant expression is required.
     */
    public static final int helper_close;
    public static final int helper_content1;
    public static final int helper_content2;
    public static final int helper_title = 0x7f0a01be;
    public static final int home = 0x7f0a01c1;
    public static final int honorRequest = 0x7f0a01c3;
    public static final int icon = 0x7f0a01c4;
    public static final int icon_group = 0x7f0a01c6;
    public static final int ignore = 0x7f0a01ca;
    public static final int ignoreRequest = 0x7f0a01cb;
    public static final int image = 0x7f0a01cd;
    public static final int info = 0x7f0a01d3;
    public static final int invisible = 0x7f0a01d6;
    public static final int italic = 0x7f0a01d7;
    /**
     * The item_issue_ and item_teacher_ fields are all blank and take 0x7f0a01d9, 0x7f0a01da and
     * 0x7f0a01f6 to 0x7f0a01f9. item_touch_helper_previous_elevation follows as the literal
     * 0x7f0a01fa, so adjacent values across this line mix both kinds of field.
     */
    public static final int item_issue_dash_line;
    public static final int item_issue_text;
    public static final int item_teacher_action;
    public static final int item_teacher_avatar;
    public static final int item_teacher_describe;
    public static final int item_teacher_name;
    public static final int item_touch_helper_previous_elevation = 0x7f0a01fa;
    public static final int item_update_text = 0x7f0a01fb;
    /**
     * iv_1 and iv_2 are the consecutive literals 0x7f0a01fc and 0x7f0a01fd. They can be switch
     * labels together, but only by name.
     */
    public static final int iv_1 = 0x7f0a01fc;
    public static final int iv_2 = 0x7f0a01fd;
    public static final int iv_action = 0x7f0a01fe;
    public static final int iv_arrow = 0x7f0a0205;
    public static final int iv_close = 0x7f0a0207;
    public static final int iv_container = 0x7f0a020b;
    public static final int iv_default = 0x7f0a020d;
    public static final int iv_icon = 0x7f0a0210;
    public static final int iv_image = 0x7f0a0218;
    /**
     * iv_teacher_icon is blank at 0x7f0a0221, while iv_teacher_medal beside it is the literal
     * 0x7f0a0222. Moving a field between the two kinds changes whether referencing code needs
     * recompiling to see a new value.
     */
    public static final int iv_teacher_icon;
    public static final int iv_teacher_medal = 0x7f0a0222;
    public static final int jumpToEnd = 0x7f0a0226;
    public static final int jumpToStart = 0x7f0a0227;
    public static final int labeled = 0x7f0a022c;
    public static final int largeLabel = 0x7f0a022d;
    public static final int layout = 0x7f0a022e;
    /**
     * The three learning_time_ fields are blank at 0x7f0a0230 to 0x7f0a0232, and the literal left
     * continues at 0x7f0a0233.
     */
    public static final int learning_time_helper;
    public static final int learning_time_study;
    public static final int learning_time_total;
    public static final int left = 0x7f0a0233;
    public static final int line1 = 0x7f0a0234;
    public static final int line3 = 0x7f0a0235;
    public static final int linear = 0x7f0a0236;
    public static final int listMode = 0x7f0a0237;
    public static final int list_item = 0x7f0a0238;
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
    public static final int masked = 0x7f0a026c;
    public static final int media_actions = 0x7f0a026d;
    public static final int message = 0x7f0a026f;
    /**
     * Among the micro_course_ fields, item_layout and level are literals at 0x7f0a0272 and
     * 0x7f0a0273. img sits just below them at 0x7f0a0271, and level_star through title fill
     * 0x7f0a0274 to 0x7f0a0278, all from the static block. Then middle resumes at 0x7f0a0279.
     */
    public static final int micro_course_img;
    public static final int micro_course_item_layout = 0x7f0a0272;
    public static final int micro_course_level = 0x7f0a0273;
    public static final int micro_course_level_star;
    public static final int micro_course_name;
    public static final int micro_course_play_img;
    public static final int micro_course_recycler;
    public static final int micro_course_title;
    public static final int middle = 0x7f0a0279;
    public static final int mini = 0x7f0a027d;
    public static final int month_grid = 0x7f0a027e;
    public static final int month_navigation_bar = 0x7f0a027f;
    public static final int month_navigation_fragment_toggle = 0x7f0a0280;
    public static final int month_navigation_next = 0x7f0a0281;
    public static final int month_navigation_previous = 0x7f0a0282;
    public static final int month_title = 0x7f0a0283;
    public static final int motion_base = 0x7f0a0284;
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
    public static final int navigation_header_container = 0x7f0a029d;
    public static final int never = 0x7f0a02a0;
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
    public static final int off = 0x7f0a02ac;
    public static final int on = 0x7f0a02ad;
    public static final int outline = 0x7f0a02b0;
    /**
     * overdue_lesson_recycler is blank and takes 0x7f0a02b1 in the static block, between outline
     * at 0x7f0a02b0 and packed at 0x7f0a02b2.
     */
    public static final int overdue_lesson_recycler;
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
    public static final int percent = 0x7f0a02c0;
    public static final int photoViewContainer = 0x7f0a02c7;
    public static final int pin = 0x7f0a02c8;
    public static final int placeholderView = 0x7f0a02c9;
    public static final int popup_single_url_close = 0x7f0a02ca;
    public static final int popup_single_url_container = 0x7f0a02cb;
    public static final int popup_single_url_get = 0x7f0a02cc;
    public static final int position = 0x7f0a02cd;
    public static final int postLayout = 0x7f0a02ce;
    public static final int progress = 0x7f0a02f4;
    public static final int progress_circular = 0x7f0a02f6;
    public static final int progress_horizontal = 0x7f0a02f7;
    public static final int qr_close = 0x7f0a0301;
    /**
     * The qr_ fields alternate between kinds. qr_close at 0x7f0a0301, qr_code_tips at 0x7f0a0304
     * and qr_title at 0x7f0a0307 are literals, while qr_close_layout, qr_code_image,
     * qr_course_name and qr_save_button take 0x7f0a0302, 0x7f0a0303, 0x7f0a0305 and 0x7f0a0306 in
     * the static block.
     */
    public static final int qr_close_layout;
    public static final int qr_code_image;
    public static final int qr_code_tips = 0x7f0a0304;
    public static final int qr_course_name;
    public static final int qr_save_button;
    public static final int qr_title = 0x7f0a0307;
    public static final int radio = 0x7f0a030a;
    public static final int rate = 0x7f0a030b;
    public static final int rc_content = 0x7f0a030d;
    /**
     * recommend_sign_up_count is blank at 0x7f0a030e, between rc_content at 0x7f0a030d and
     * rectangles at 0x7f0a030f. Its value is far from the course_recommend_ fields around
     * 0x7f0a00ea, so grouping by name prefix does not group by value.
     */
    public static final int recommend_sign_up_count;
    public static final int rectangles = 0x7f0a030f;
    public static final int recyclerView = 0x7f0a0310;
    public static final int recycler_issue;
    public static final int recycler_teacher;
    public static final int reverseSawtooth = 0x7f0a0327;
    public static final int right = 0x7f0a0329;
    public static final int right_icon = 0x7f0a032a;
    public static final int right_side = 0x7f0a032b;
    public static final int room_lesson_arrow = 0x7f0a032c;
    public static final int room_lesson_icon = 0x7f0a032d;
    public static final int room_lesson_layout;
    public static final int room_lesson_name;
    public static final int rootView = 0x7f0a0330;
    public static final int rounded = 0x7f0a0331;
    public static final int row_index_key = 0x7f0a0332;
    public static final int save_non_transition_alpha = 0x7f0a0338;
    public static final int save_overlay_view = 0x7f0a0339;
    public static final int sawtooth = 0x7f0a033a;
    public static final int scale = 0x7f0a033b;
    public static final int screen = 0x7f0a033c;
    public static final int scrollIndicatorDown = 0x7f0a033e;
    public static final int scrollIndicatorUp = 0x7f0a033f;
    public static final int scrollView = 0x7f0a0340;
    public static final int scroll_view = 0x7f0a0341;
    public static final int scrollable = 0x7f0a0342;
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
    public static final int select_dialog_listview = 0x7f0a034e;
    public static final int selected = 0x7f0a034f;
    public static final int serial_lesson_name;
    public static final int session_expired_login = 0x7f0a0351;
    public static final int session_expired_title = 0x7f0a0352;
    public static final int shortcut = 0x7f0a0358;
    public static final int sin = 0x7f0a0360;
    public static final int slide = 0x7f0a0362;
    public static final int smallLabel = 0x7f0a0365;
    public static final int snackbar_action = 0x7f0a0366;
    public static final int snackbar_text = 0x7f0a0367;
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
     * study_course_recycler and study_course_stub are blank at 0x7f0a0383 and 0x7f0a0384,
     * study_course_title is the literal 0x7f0a0385, and the six study_no_course_ fields run from
     * 0x7f0a0386 to 0x7f0a038b in the static block.
     */
    public static final int study_course_recycler;
    public static final int study_course_stub;
    public static final int study_course_title = 0x7f0a0385;
    public static final int study_no_course_image;
    public static final int study_no_course_image2;
    public static final int study_no_course_stub;
    public static final int study_no_course_tips;
    public static final int study_no_course_tips2;
    public static final int study_no_course_tips3;
    public static final int submenuarrow = 0x7f0a038c;
    public static final int submit_area = 0x7f0a038d;
    public static final int suggestion_area;
    public static final int suggestion_area_view;
    public static final int suggestion_consultation_button;
    public static final int suggestion_empty_layout;
    public static final int suggestion_item_count;
    public static final int suggestion_item_image;
    public static final int suggestion_item_region;
    public static final int suggestion_item_title;
    /**
     * suggestion_manager_fragment is the one literal among the suggestion_ fields. It holds
     * 0x7f0a0396, between suggestion_item_title at 0x7f0a0395 and suggestion_pager at 0x7f0a0397,
     * both blank, so the run of suggestion_ values has no gap once both kinds are counted.
     */
    public static final int suggestion_manager_fragment = 0x7f0a0396;
    public static final int suggestion_pager;
    public static final int suggestion_recycler;
    public static final int suggestion_shadow;
    public static final int suggestion_tab_layout;
    public static final int suggestion_tab_text;
    public static final int surface_view = 0x7f0a039c;
    public static final int tabMode = 0x7f0a039d;
    public static final int tag_accessibility_actions = 0x7f0a03a3;
    public static final int tag_accessibility_clickable_spans = 0x7f0a03a4;
    public static final int tag_accessibility_heading = 0x7f0a03a5;
    public static final int tag_accessibility_pane_title = 0x7f0a03a6;
    public static final int tag_screen_reader_focusable = 0x7f0a03a7;
    public static final int tag_transition_group = 0x7f0a03a8;
    public static final int tag_unhandled_key_event_manager = 0x7f0a03a9;
    public static final int tag_unhandled_key_listeners = 0x7f0a03aa;
    /**
     * The four test_ fields are consecutive literals from 0x7f0a03ab to 0x7f0a03ae, and text
     * follows at 0x7f0a03af.
     */
    public static final int test_checkbox_android_button_tint = 0x7f0a03ab;
    public static final int test_checkbox_app_button_tint = 0x7f0a03ac;
    public static final int test_radiobutton_android_button_tint = 0x7f0a03ad;
    public static final int test_radiobutton_app_button_tint = 0x7f0a03ae;
    public static final int text = 0x7f0a03af;
    public static final int text2 = 0x7f0a03b0;
    public static final int textSpacerNoButtons = 0x7f0a03b2;
    public static final int textSpacerNoTitle = 0x7f0a03b3;
    public static final int text_input_end_icon = 0x7f0a03bf;
    public static final int text_input_start_icon = 0x7f0a03c0;
    public static final int textinput_counter = 0x7f0a03c3;
    public static final int textinput_error = 0x7f0a03c4;
    public static final int textinput_helper_text = 0x7f0a03c5;
    public static final int textinput_placeholder = 0x7f0a03c6;
    public static final int textinput_prefix_text = 0x7f0a03c7;
    public static final int textinput_suffix_text = 0x7f0a03c8;
    public static final int texture_view = 0x7f0a03c9;
    public static final int time = 0x7f0a03ca;
    public static final int tips_close = 0x7f0a03cc;
    public static final int tips_content = 0x7f0a03cd;
    public static final int tips_title = 0x7f0a03ce;
    public static final int title = 0x7f0a03cf;
    public static final int titleDividerNoCustom = 0x7f0a03d0;
    public static final int title_template = 0x7f0a03d1;
    public static final int toast_text = 0x7f0a03d2;
    /**
     * The three today_lesson_ fields are blank at 0x7f0a03d3 to 0x7f0a03d5, and top is the literal
     * 0x7f0a03d7. No field here holds 0x7f0a03d6.
     */
    public static final int today_lesson_name;
    public static final int today_lesson_start_time;
    public static final int today_lesson_state;
    public static final int top = 0x7f0a03d7;
    public static final int topPanel = 0x7f0a03d8;
    public static final int touch_outside = 0x7f0a03dc;
    public static final int transition_current_scene = 0x7f0a03df;
    public static final int transition_layout_save = 0x7f0a03e0;
    public static final int transition_position = 0x7f0a03e1;
    public static final int transition_scene_layoutid_cache = 0x7f0a03e2;
    public static final int transition_transform = 0x7f0a03e3;
    public static final int triangle = 0x7f0a03e4;
    public static final int tv_cancel = 0x7f0a03ef;
    public static final int tv_confirm = 0x7f0a03f0;
    public static final int tv_content = 0x7f0a03f1;
    /**
     * tv_get_overdue and tv_get_recommend are blank at 0x7f0a03f5 and 0x7f0a03f6. The tv_question_
     * pair is not adjacent: answer is 0x7f0a0401 and stem is 0x7f0a0403. The tv_teacher_ fields
     * take 0x7f0a040b to 0x7f0a040d.
     */
    public static final int tv_get_overdue;
    public static final int tv_get_recommend;
    public static final int tv_pager_indicator = 0x7f0a03fe;
    public static final int tv_prompt = 0x7f0a03ff;
    public static final int tv_question_answer;
    public static final int tv_question_stem;
    public static final int tv_save = 0x7f0a0406;
    public static final int tv_teacher_consult;
    public static final int tv_teacher_desc;
    public static final int tv_teacher_name;
    public static final int tv_text = 0x7f0a040e;
    public static final int tv_title = 0x7f0a0410;
    public static final int unchecked = 0x7f0a0414;
    public static final int uniform = 0x7f0a0415;
    public static final int unlabeled = 0x7f0a0416;
    public static final int up = 0x7f0a0417;
    public static final int video_decoder_gl_surface_view = 0x7f0a0420;
    public static final int view = 0x7f0a0423;
    public static final int view_offset_helper = 0x7f0a0426;
    public static final int view_teacher_consult = 0x7f0a0427;
    public static final int view_teacher_introduce = 0x7f0a0428;
    public static final int visible = 0x7f0a042c;
    public static final int visible_removing_fragment_view_tag = 0x7f0a042d;
    public static final int web_loading_progress = 0x7f0a0430;
    public static final int web_view = 0x7f0a0431;
    public static final int when_playing = 0x7f0a0433;
    public static final int withinBounds = 0x7f0a0435;
    public static final int wrap = 0x7f0a0436;
    public static final int wrap_content = 0x7f0a0437;
    /**
     * xpopup_divider, xpopup_divider1 and xpopup_divider2 are consecutive literals from 0x7f0a0438
     * to 0x7f0a043a, and zero_corner_chip and zoom follow at 0x7f0a043b and 0x7f0a043c.
     */
    public static final int xpopup_divider = 0x7f0a0438;
    public static final int xpopup_divider1 = 0x7f0a0439;
    public static final int xpopup_divider2 = 0x7f0a043a;
    public static final int zero_corner_chip = 0x7f0a043b;
    public static final int zoom = 0x7f0a043c;

    static {
        // Runs once, when the class is initialized, for example on the first read of any field
        // assigned here; reads of the literal fields alone do not start it. Each line stores a
        // plain literal, so the block cannot throw, and the line order does not affect the values.
        // A field declared blank above needs exactly one line here, and a field given a literal
        // above must not appear here, since a final field is assigned only once.
        all_lesson_expired = 0x7f0a0059;
        all_lesson_image = 0x7f0a005a;
        all_lesson_recycler = 0x7f0a005b;
        all_lesson_serial_name = 0x7f0a005c;
        all_lesson_state = 0x7f0a005d;
        all_lesson_title = 0x7f0a005e;
        all_lesson_valid_period = 0x7f0a005f;
        app_bar_layout = 0x7f0a0069;
        area = 0x7f0a006a;
        area_recycler = 0x7f0a006b;
        article_detail_floating = 0x7f0a006d;
        article_detail_floating_content = 0x7f0a006e;
        article_detail_rich_text = 0x7f0a006f;
        banner_image = 0x7f0a0079;
        banner_indicator = 0x7f0a007a;
        banner_view = 0x7f0a007b;
        banner_view_pager = 0x7f0a007c;
        bind_course_button = 0x7f0a0082;
        bind_course_close = 0x7f0a0083;
        bind_course_floating = 0x7f0a0084;
        bind_course_name = 0x7f0a0085;
        consultation_view = 0x7f0a00b7;
        container_issue = 0x7f0a00c0;
        container_teacher = 0x7f0a00c1;
        course_detail_date = 0x7f0a00d0;
        course_detail_home_work = 0x7f0a00d1;
        course_detail_name = 0x7f0a00d3;
        course_detail_order = 0x7f0a00d4;
        course_detail_state_view = 0x7f0a00d5;
        course_detail_teacher_name = 0x7f0a00d6;
        course_detail_time = 0x7f0a00d7;
        course_learning_time_view = 0x7f0a00d8;
        course_lesson_image = 0x7f0a00d9;
        course_lesson_name = 0x7f0a00da;
        course_lesson_teacher = 0x7f0a00db;
        course_lesson_title = 0x7f0a00dc;
        course_lesson_welfare = 0x7f0a00dd;
        course_level_one_code = 0x7f0a00de;
        course_level_one_date = 0x7f0a00df;
        course_level_one_name = 0x7f0a00e1;
        course_level_one_recycler = 0x7f0a00e2;
        course_level_two_date = 0x7f0a00e3;
        course_level_two_name = 0x7f0a00e5;
        course_level_two_recycler = 0x7f0a00e6;
        course_recommend_button = 0x7f0a00ea;
        course_recommend_image = 0x7f0a00ec;
        course_recommend_name = 0x7f0a00ee;
        course_recommend_price = 0x7f0a00ef;
        course_recommend_teacher = 0x7f0a00f0;
        course_recommend_time = 0x7f0a00f1;
        course_round_recycler = 0x7f0a00f3;
        course_round_text = 0x7f0a00f4;
        course_state_icon = 0x7f0a00f5;
        course_state_text = 0x7f0a00f6;
        discover_bottom_container = 0x7f0a0125;
        discover_bottom_stub = 0x7f0a0126;
        discover_mid_container = 0x7f0a0127;
        discover_mid_stub = 0x7f0a0128;
        discover_top_container = 0x7f0a0129;
        discover_top_stub = 0x7f0a012a;
        // exo_player_view is assigned here rather than at its declaration, which is why its
        // 0x7f0a0165 is not visible in the rising exo_ run above.
        exo_player_view = 0x7f0a0165;
        helper_close = 0x7f0a01bb;
        helper_content1 = 0x7f0a01bc;
        helper_content2 = 0x7f0a01bd;
        item_issue_dash_line = 0x7f0a01d9;
        item_issue_text = 0x7f0a01da;
        item_teacher_action = 0x7f0a01f6;
        item_teacher_avatar = 0x7f0a01f7;
        item_teacher_describe = 0x7f0a01f8;
        item_teacher_name = 0x7f0a01f9;
        iv_teacher_icon = 0x7f0a0221;
        learning_time_helper = 0x7f0a0230;
        learning_time_study = 0x7f0a0231;
        learning_time_total = 0x7f0a0232;
        micro_course_img = 0x7f0a0271;
        micro_course_level_star = 0x7f0a0274;
        micro_course_name = 0x7f0a0275;
        micro_course_play_img = 0x7f0a0276;
        micro_course_recycler = 0x7f0a0277;
        micro_course_title = 0x7f0a0278;
        overdue_lesson_recycler = 0x7f0a02b1;
        qr_close_layout = 0x7f0a0302;
        qr_code_image = 0x7f0a0303;
        qr_course_name = 0x7f0a0305;
        qr_save_button = 0x7f0a0306;
        // recommend_sign_up_count gets its value here, so a class that reads it picks up a change
        // without being recompiled.
        recommend_sign_up_count = 0x7f0a030e;
        recycler_issue = 0x7f0a0312;
        recycler_teacher = 0x7f0a0313;
        room_lesson_layout = 0x7f0a032e;
        room_lesson_name = 0x7f0a032f;
        serial_lesson_name = 0x7f0a0350;
        study_course_recycler = 0x7f0a0383;
        study_course_stub = 0x7f0a0384;
        study_no_course_image = 0x7f0a0386;
        study_no_course_image2 = 0x7f0a0387;
        study_no_course_stub = 0x7f0a0388;
        study_no_course_tips = 0x7f0a0389;
        study_no_course_tips2 = 0x7f0a038a;
        study_no_course_tips3 = 0x7f0a038b;
        suggestion_area = 0x7f0a038e;
        suggestion_area_view = 0x7f0a038f;
        suggestion_consultation_button = 0x7f0a0390;
        suggestion_empty_layout = 0x7f0a0391;
        suggestion_item_count = 0x7f0a0392;
        suggestion_item_image = 0x7f0a0393;
        suggestion_item_region = 0x7f0a0394;
        suggestion_item_title = 0x7f0a0395;
        suggestion_pager = 0x7f0a0397;
        suggestion_recycler = 0x7f0a0398;
        suggestion_shadow = 0x7f0a0399;
        suggestion_tab_layout = 0x7f0a039a;
        suggestion_tab_text = 0x7f0a039b;
        today_lesson_name = 0x7f0a03d3;
        today_lesson_start_time = 0x7f0a03d4;
        today_lesson_state = 0x7f0a03d5;
        tv_get_overdue = 0x7f0a03f5;
        tv_get_recommend = 0x7f0a03f6;
        tv_question_answer = 0x7f0a0401;
        tv_question_stem = 0x7f0a0403;
        tv_teacher_consult = 0x7f0a040b;
        tv_teacher_desc = 0x7f0a040c;
        // After this last assignment the class counts as initialized. A thread that reads a blank
        // field while another thread is still running this block waits, under Java's class
        // initialization lock, until the block finishes, so no reader sees the default 0 in place
        // of these values.
        tv_teacher_name = 0x7f0a040d;
    }

    /**
     * Private and empty, so no code outside this class can create an instance. All access goes
     * through the static fields, which need no object to hold state.
     */
    private R$id() {
    }
}
