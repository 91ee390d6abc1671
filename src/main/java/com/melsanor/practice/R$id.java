/*
 * Holds a fixed table of named integer ID constants in one final class that cannot be
 * instantiated, with no logic, no mutable state and no order of calls. Every value is distinct,
 * and the values rise strictly in declaration order. Declarations are sorted by character code, so
 * uppercase names come before lowercase ones. Each field is a static final int set from a literal,
 * so Java treats it as a compile-time constant. Code that reads one keeps the number it was built
 * with, and any of them can serve as a switch case label.
 */
package com.melsanor.practice;

/**
 * Only static fields and a private constructor are declared, and the class is final, so it holds
 * no per-object state and is never subclassed. The `$` is an ordinary Java identifier character,
 * so callers write the name exactly as `R$id`. Because the fields are constants, a value edited
 * here reaches only code rebuilt against this class. Code built earlier keeps the old number, and
 * comparisons between the two sets of code then fail without any error.
 */
public final class R$id {
    /**
     * The uppercase names here through `Translate` sort first because uppercase letters have lower
     * character codes than lowercase ones. `BOTTOM_END` (2131361793) precedes
     * `BaseQuickAdapter_databinding_support` (2131361795) because 'O' (79) sorts before 'a' (97).
     * This is also why `TOP_START` at 2131361813 comes well before the lowercase `top` at
     * 2131362775.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * The four `BaseQuickAdapter_` constants run without a break from 2131361795 to 2131361798.
     * Code that checks for membership in this family could test that range, but only while no
     * constant is inserted between them.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361795;
    public static final int BaseQuickAdapter_dragging_support = 2131361796;
    public static final int BaseQuickAdapter_swiping_support = 2131361797;
    public static final int BaseQuickAdapter_viewholder_support = 2131361798;
    /**
     * The smallest value is 2131361793 and the largest (`zero_corner_chip`) is 2131362875. Both
     * are below Integer.MAX_VALUE (2147483647) by more than sixteen million, so no value here is
     * negative. Adding or subtracting small offsets cannot overflow.
     */
    public static final int FixedBehind = 2131361801;
    public static final int FixedFront = 2131361802;
    public static final int MatchLayout = 2131361804;
    /**
     * Neighbouring values do not always differ by one. `MatchLayout` is 2131361804 but `NO_DEBUG`
     * is 2131361805, while `NO_DEBUG` and `SHOW_ALL` (2131361807) differ by two. Never derive one
     * constant from another by adding an offset; refer to each field by name.
     */
    public static final int NO_DEBUG = 2131361805;
    public static final int SHOW_ALL = 2131361807;
    public static final int SHOW_PATH = 2131361808;
    public static final int SHOW_PROGRESS = 2131361809;
    /**
     * `Scale` (2131361811) and the lowercase `scale` declared later (2131362619) differ only in
     * case. Java identifiers are case-sensitive, so these are two separate fields with different
     * values. Using one where the other is expected still compiles, but the values compare
     * unequal.
     */
    public static final int Scale = 2131361811;
    public static final int TOP_END = 2131361812;
    public static final int TOP_START = 2131361813;
    public static final int Translate = 2131361814;
    /**
     * The lowercase block starts at 2131361815, one above `Translate` (2131361814). The single
     * ascending sequence simply continues across the change of case.
     */
    public static final int accelerate = 2131361815;
    public static final int accessibility_action_clickable_span = 2131361816;
    /**
     * The 32 `accessibility_custom_action_` constants fill 2131361817 to 2131361848 with no break,
     * but they are numbered in string order of their suffixes, not numeric order. `_1` is
     * 2131361818, `_10` follows at 2131361819, and `_2` sits at 2131361829, not 2131361819. So
     * `2131361817 + n` gives the wrong constant for any n from 2 up.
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
    /**
     * This is where the string order of suffixes shows most clearly. `_19` (2131361828) is
     * directly followed by `_2` (2131361829) and then `_20` (2131361830). Any lookup that builds
     * the index from the suffix must map through the names, not through arithmetic.
     */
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
    /**
     * `_3` is 2131361840, `_30` is 2131361841 and `_31` is 2131361842. Then `_4` through `_9` take
     * 2131361843 to 2131361848, closing the 32-value run.
     */
    public static final int accessibility_custom_action_3 = 2131361840;
    public static final int accessibility_custom_action_30 = 2131361841;
    public static final int accessibility_custom_action_31 = 2131361842;
    public static final int accessibility_custom_action_4 = 2131361843;
    public static final int accessibility_custom_action_5 = 2131361844;
    public static final int accessibility_custom_action_6 = 2131361845;
    public static final int accessibility_custom_action_7 = 2131361846;
    public static final int accessibility_custom_action_8 = 2131361847;
    public static final int accessibility_custom_action_9 = 2131361848;
    /**
     * `action0` through `activity_chooser_view_content` are twenty constants filling 2131361850 to
     * 2131361869 one apart. After that, `add` jumps to 2131361877.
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
    public static final int add = 2131361877;
    public static final int alertTitle = 2131361878;
    public static final int aligned = 2131361879;
    public static final int all = 2131361880;
    /**
     * `animateToEnd` (2131361889) and `animateToStart` (2131361890) are adjacent values. Swapping
     * the two fields by mistake is not caught at compile time, since both are plain ints.
     */
    public static final int animateToEnd = 2131361889;
    public static final int animateToStart = 2131361890;
    /**
     * The six `answer_` constants run one apart from 2131361891 (`answer_header`) to 2131361896
     * (`answer_title`), ordered by the text after `answer_`.
     */
    public static final int answer_header = 2131361891;
    public static final int answer_header_return = 2131361892;
    public static final int answer_header_time = 2131361893;
    public static final int answer_header_title = 2131361894;
    public static final int answer_submit = 2131361895;
    public static final int answer_title = 2131361896;
    /**
     * `asConfigured` (2131361904) sorts before `async` (2131361905) because 'C' (67) comes before
     * 'y' (121). Mixed-case names interleave by character code, not alphabetically ignoring case.
     */
    public static final int asConfigured = 2131361904;
    public static final int async = 2131361905;
    public static final int attachPopupContainer = 2131361906;
    public static final int auto = 2131361907;
    public static final int autoComplete = 2131361908;
    public static final int autoCompleteToEnd = 2131361909;
    public static final int autoCompleteToStart = 2131361910;
    /**
     * The `banner_` constants are not evenly spaced: `banner_image` 2131361913, `banner_indicator`
     * 2131361914, `banner_view_pager` 2131361916. A loop stepping by one from the first would
     * reach an unnamed value.
     */
    public static final int banner_image = 2131361913;
    public static final int banner_indicator = 2131361914;
    public static final int banner_view_pager = 2131361916;
    public static final int baseline = 2131361918;
    public static final int blocking = 2131361926;
    public static final int bottom = 2131361927;
    public static final int bottomPopupContainer = 2131361928;
    public static final int bounce = 2131361929;
    public static final int btn_contact_teacher = 2131361931;
    public static final int buttonPanel = 2131361936;
    public static final int cancel_action = 2131361938;
    public static final int cancel_button = 2131361939;
    public static final int center = 2131361941;
    public static final int centerPopupContainer = 2131361942;
    public static final int chain = 2131361945;
    public static final int check_view = 2131361947;
    public static final int checkbox = 2131361948;
    public static final int checked = 2131361949;
    /**
     * `chip`, `chip1`, `chip2`, `chip3` and `chip_group` take 2131361950 to 2131361954 in that
     * order. A name that is a prefix of another sorts before it, and digits sort before '_'.
     */
    public static final int chip = 2131361950;
    public static final int chip1 = 2131361951;
    public static final int chip2 = 2131361952;
    public static final int chip3 = 2131361953;
    public static final int chip_group = 2131361954;
    public static final int chronometer = 2131361962;
    /**
     * `cl_bottom_operator` (2131361964) is a separate constant from `clear_text` (2131361968). The
     * two are four apart with nothing named between them.
     */
    public static final int cl_bottom_operator = 2131361964;
    public static final int clear_text = 2131361968;
    public static final int confirm_button = 2131361972;
    /**
     * The seven `contact_teacher_` constants form the run 2131361976 to 2131361982.
     * `btn_contact_teacher` (2131361931) shares the words but lies far outside this run, so a
     * range test on this block would not include it.
     */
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
    public static final int coordinator = 2131361989;
    public static final int cos = 2131361990;
    /**
     * Between `cos` (2131361990) and `custom` (2131362040) the values jump by fifty. This is the
     * largest step so far, and another reason not to assume values are packed.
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
     * `design_bottom_sheet` through `design_navigation_view` are five values from 2131362064 to
     * 2131362068. `dialog_bottom_horizontal_line` continues directly at 2131362069.
     */
    public static final int design_bottom_sheet = 2131362064;
    public static final int design_menu_item_action_area = 2131362065;
    public static final int design_menu_item_action_area_stub = 2131362066;
    public static final int design_menu_item_text = 2131362067;
    public static final int design_navigation_view = 2131362068;
    /**
     * The `dialog_` constants are 2131362069, 2131362070, 2131362071, 2131362075, 2131362076 and
     * 2131362079. The last four are not one apart, so they cannot be indexed as an array offset
     * from `dialog_bottom_horizontal_line`.
     */
    public static final int dialog_bottom_horizontal_line = 2131362069;
    public static final int dialog_button = 2131362070;
    public static final int dialog_content = 2131362071;
    public static final int dialog_left = 2131362075;
    public static final int dialog_right = 2131362076;
    public static final int dialog_title = 2131362079;
    public static final int divider = 2131362091;
    /**
     * The seven `drag` constants fill 2131362092 to 2131362098. `dragView` sorts last because 'V'
     * (86) follows 'U' (85) in `dragUp`.
     */
    public static final int dragDown = 2131362092;
    public static final int dragEnd = 2131362093;
    public static final int dragLeft = 2131362094;
    public static final int dragRight = 2131362095;
    public static final int dragStart = 2131362096;
    public static final int dragUp = 2131362097;
    public static final int dragView = 2131362098;
    public static final int drawerContentContainer = 2131362099;
    public static final int drawerLayout = 2131362100;
    public static final int dropdown_menu = 2131362101;
    /**
     * `easeIn`, `easeInOut` and `easeOut` are 2131362102 to 2131362104. `easeIn` precedes
     * `easeInOut` because a name that is a prefix of another sorts first.
     */
    public static final int easeIn = 2131362102;
    public static final int easeInOut = 2131362103;
    public static final int easeOut = 2131362104;
    public static final int edit_query = 2131362105;
    public static final int empty_icon = 2131362106;
    public static final int empty_tips = 2131362107;
    public static final int end = 2131362108;
    public static final int end_padder = 2131362109;
    public static final int et_input = 2131362116;
    public static final int examination_recycler = 2131362118;
    public static final int expand_activities_button = 2131362168;
    public static final int expanded_menu = 2131362169;
    public static final int fade = 2131362170;
    /**
     * `fileName` (2131362176) uses camel case while most neighbours use underscores. Callers must
     * spell each name exactly as declared.
     */
    public static final int fileName = 2131362176;
    public static final int fill = 2131362177;
    public static final int filled = 2131362180;
    public static final int fixed = 2131362183;
    public static final int flip = 2131362187;
    public static final int floating = 2131362188;
    public static final int forever = 2131362189;
    public static final int fragment_container_view_tag = 2131362190;
    public static final int fullPopupContainer = 2131362209;
    public static final int fv_knowledge = 2131362211;
    public static final int ghost_view = 2131362212;
    public static final int ghost_view_holder = 2131362213;
    public static final int glide_custom_view_target_tag = 2131362214;
    public static final int gone = 2131362215;
    public static final int group_divider = 2131362218;
    /**
     * `head` through `header_text` are seven consecutive values, 2131362228 to 2131362234. `head`
     * comes first as the shortest prefix, and `head_` names precede `header_` because '_' (95) is
     * below 'e' (101).
     */
    public static final int head = 2131362228;
    public static final int head_content = 2131362229;
    public static final int head_return = 2131362230;
    public static final int head_return_layout = 2131362231;
    public static final int head_title = 2131362232;
    public static final int header_image = 2131362233;
    public static final int header_text = 2131362234;
    public static final int home = 2131362241;
    public static final int honorRequest = 2131362243;
    public static final int icon = 2131362244;
    public static final int icon_group = 2131362246;
    public static final int ignore = 2131362250;
    public static final int ignoreRequest = 2131362251;
    public static final int image = 2131362253;
    public static final int indicator = 2131362258;
    public static final int info = 2131362259;
    public static final int invisible = 2131362262;
    public static final int italic = 2131362263;
    /**
     * `item_expired` (2131362264) and `item_lesson` (2131362267) are three apart, although no
     * field between them is declared.
     */
    public static final int item_expired = 2131362264;
    public static final int item_lesson = 2131362267;
    /**
     * The `item_lv_0_` to `item_lv_2_` constants and the `item_paper_` ones form one unbroken run
     * of 26 values, 2131362268 to 2131362293. Level 0 takes six values, level 1 six, level 2 seven
     * and the paper fields seven.
     */
    public static final int item_lv_0_continue = 2131362268;
    public static final int item_lv_0_divider = 2131362269;
    public static final int item_lv_0_head = 2131362270;
    public static final int item_lv_0_more = 2131362271;
    public static final int item_lv_0_subtitle = 2131362272;
    public static final int item_lv_0_title = 2131362273;
    public static final int item_lv_1_continue = 2131362274;
    public static final int item_lv_1_head = 2131362275;
    public static final int item_lv_1_line = 2131362276;
    public static final int item_lv_1_more = 2131362277;
    public static final int item_lv_1_subtitle = 2131362278;
    public static final int item_lv_1_title = 2131362279;
    /**
     * Level 2 has seven fields because it carries both `item_lv_2_line_bottom` (2131362282) and
     * `item_lv_2_line_top` (2131362283). Level 1 has a single `item_lv_1_line` (2131362276). Code
     * that handles the levels alike must treat these fields separately.
     */
    public static final int item_lv_2_continue = 2131362280;
    public static final int item_lv_2_head = 2131362281;
    public static final int item_lv_2_line_bottom = 2131362282;
    public static final int item_lv_2_line_top = 2131362283;
    public static final int item_lv_2_more = 2131362284;
    public static final int item_lv_2_subtitle = 2131362285;
    public static final int item_lv_2_title = 2131362286;
    public static final int item_paper_count = 2131362287;
    public static final int item_paper_dash_line = 2131362288;
    public static final int item_paper_name = 2131362289;
    public static final int item_paper_status = 2131362290;
    public static final int item_paper_time = 2131362291;
    public static final int item_paper_total_count = 2131362292;
    public static final int item_paper_total_grade = 2131362293;
    /**
     * After `item_paper_total_grade` (2131362293) the sequence resumes at 2131362298 with
     * `item_touch_helper_previous_elevation`. `item_update_text` follows at 2131362299.
     */
    public static final int item_touch_helper_previous_elevation = 2131362298;
    public static final int item_update_text = 2131362299;
    /**
     * The `iv_` constants range from 2131362302 to 2131362333 with uneven steps. For example,
     * `iv_icon` is 2131362320 and `iv_image` is 2131362328, so their order can be relied on but
     * their spacing cannot.
     */
    public static final int iv_action = 2131362302;
    public static final int iv_answer_delete = 2131362305;
    public static final int iv_answer_sheet = 2131362308;
    public static final int iv_back = 2131362310;
    public static final int iv_close = 2131362311;
    public static final int iv_container = 2131362315;
    public static final int iv_default = 2131362317;
    public static final int iv_divider = 2131362318;
    public static final int iv_drag = 2131362319;
    public static final int iv_icon = 2131362320;
    public static final int iv_image = 2131362328;
    public static final int iv_keyboard = 2131362329;
    public static final int iv_question_favor = 2131362333;
    public static final int jumpToEnd = 2131362342;
    public static final int jumpToStart = 2131362343;
    /**
     * The four `knowledge_` constants are 2131362344 to 2131362347. `fv_knowledge` (2131362211)
     * and `ll_knowledge` (2131362382) share the word but sit in other parts of the range.
     */
    public static final int knowledge_content = 2131362344;
    public static final int knowledge_icon = 2131362345;
    public static final int knowledge_line = 2131362346;
    public static final int knowledge_text = 2131362347;
    public static final int labeled = 2131362348;
    public static final int largeLabel = 2131362349;
    public static final int layout = 2131362350;
    public static final int left = 2131362355;
    /**
     * `line1` is 2131362356 and `line3` is 2131362357, consecutive values. The digit in a name
     * says nothing about its distance from a related constant.
     */
    public static final int line1 = 2131362356;
    public static final int line3 = 2131362357;
    public static final int linear = 2131362358;
    public static final int listMode = 2131362359;
    public static final int list_item = 2131362360;
    /**
     * `ll_analysis` is 2131362379, and the other four `ll_` fields run from 2131362382 to
     * 2131362385.
     */
    public static final int ll_analysis = 2131362379;
    public static final int ll_knowledge = 2131362382;
    public static final int ll_next = 2131362383;
    public static final int ll_practice_rate = 2131362384;
    public static final int ll_time = 2131362385;
    /**
     * `load_error_btn` through `loading_text` are eleven consecutive values, 2131362386 to
     * 2131362396. `load_` names precede `loading_` because '_' (95) sorts below 'i' (105).
     */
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
    public static final int masked = 2131362412;
    public static final int media_actions = 2131362413;
    public static final int message = 2131362415;
    public static final int middle = 2131362425;
    public static final int mini = 2131362429;
    /**
     * `month_grid` through `month_title` take 2131362430 to 2131362435. `motion_base` (2131362436)
     * and the 21 `mtrl_` constants (2131362437 to 2131362457) follow without a break, so this
     * stretch is a single packed run.
     */
    public static final int month_grid = 2131362430;
    public static final int month_navigation_bar = 2131362431;
    public static final int month_navigation_fragment_toggle = 2131362432;
    public static final int month_navigation_next = 2131362433;
    public static final int month_navigation_previous = 2131362434;
    public static final int month_title = 2131362435;
    public static final int motion_base = 2131362436;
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
    /**
     * The `n` names fill 2131362461 to 2131362477 one apart, apart from a step of three between
     * `nested_view` (2131362463) and `no_data_img` (2131362466). `no_data_` and `no_net_` together
     * cover 2131362466 to 2131362470.
     */
    public static final int navigation_header_container = 2131362461;
    public static final int nested_stem = 2131362462;
    public static final int nested_view = 2131362463;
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
    /**
     * `pager` through `pathRelative` run from 2131362483 to 2131362491. `parent`, `parentPanel`,
     * `parentRelative` and `parent_matrix` show that uppercase letters ('P' 80, 'R' 82) sort
     * before '_' (95).
     */
    public static final int pager = 2131362483;
    public static final int parallax = 2131362484;
    public static final int parent = 2131362485;
    public static final int parentPanel = 2131362486;
    public static final int parentRelative = 2131362487;
    public static final int parent_matrix = 2131362488;
    public static final int password_toggle = 2131362489;
    public static final int path = 2131362490;
    public static final int pathRelative = 2131362491;
    public static final int percent = 2131362496;
    public static final int photoViewContainer = 2131362503;
    public static final int pin = 2131362504;
    public static final int placeholderView = 2131362505;
    /**
     * The three `popup_single_url_` constants are 2131362506 to 2131362508 and differ only in
     * their last word.
     */
    public static final int popup_single_url_close = 2131362506;
    public static final int popup_single_url_container = 2131362507;
    public static final int popup_single_url_get = 2131362508;
    public static final int position = 2131362509;
    public static final int postLayout = 2131362510;
    /**
     * The sixteen `practice_` constants form an unbroken run from 2131362514 (`practice_amount`)
     * to 2131362529 (`practice_title_text`). `ll_practice_rate` (2131362384) is outside it.
     */
    public static final int practice_amount = 2131362514;
    public static final int practice_examination = 2131362515;
    public static final int practice_lesson_content = 2131362516;
    public static final int practice_lesson_empty = 2131362517;
    public static final int practice_lesson_title = 2131362518;
    public static final int practice_lesson_tree = 2131362519;
    public static final int practice_mistake_pool = 2131362520;
    public static final int practice_my_container = 2131362521;
    public static final int practice_my_pagers = 2131362522;
    public static final int practice_my_tabs = 2131362523;
    public static final int practice_rate = 2131362524;
    public static final int practice_star = 2131362525;
    public static final int practice_tips = 2131362526;
    public static final int practice_title = 2131362527;
    public static final int practice_title_check = 2131362528;
    public static final int practice_title_text = 2131362529;
    public static final int progress = 2131362548;
    public static final int progress_circular = 2131362550;
    public static final int progress_horizontal = 2131362551;
    /**
     * `questionViewPager` (2131362568) and `question_title` (2131362569) are adjacent. 'V' (86)
     * sorts before '_' (95), so the camel-case name comes first.
     */
    public static final int questionViewPager = 2131362568;
    public static final int question_title = 2131362569;
    public static final int radio = 2131362570;
    public static final int rate = 2131362571;
    public static final int rc_content = 2131362573;
    public static final int rectangles = 2131362575;
    public static final int recyclerView = 2131362576;
    public static final int recycler_answer = 2131362577;
    public static final int recycler_tree = 2131362580;
    public static final int refresh_layout = 2131362581;
    /**
     * The sixteen `report_` constants run one apart from 2131362582 to 2131362597. `report_grade`
     * (2131362587) precedes `report_grade_text` (2131362588), and `report_total_grade` closes the
     * run.
     */
    public static final int report_answer_statistics = 2131362582;
    public static final int report_bg = 2131362583;
    public static final int report_commit_time = 2131362584;
    public static final int report_correct_rate = 2131362585;
    public static final int report_detail_view = 2131362586;
    public static final int report_grade = 2131362587;
    public static final int report_grade_text = 2131362588;
    public static final int report_knowledge_point_recycler = 2131362589;
    public static final int report_knowledge_point_title = 2131362590;
    public static final int report_parse_all = 2131362591;
    public static final int report_parse_wrong = 2131362592;
    public static final int report_practice_type = 2131362593;
    public static final int report_text = 2131362594;
    public static final int report_time_consume = 2131362595;
    public static final int report_tips = 2131362596;
    public static final int report_total_grade = 2131362597;
    public static final int reverseSawtooth = 2131362599;
    public static final int right = 2131362601;
    public static final int right_icon = 2131362602;
    public static final int right_side = 2131362603;
    public static final int rootView = 2131362608;
    public static final int rounded = 2131362609;
    /**
     * `row_index_key` is 2131362610 and `rv_options` jumps to 2131362614. The steps are uneven
     * here as elsewhere.
     */
    public static final int row_index_key = 2131362610;
    public static final int rv_options = 2131362614;
    public static final int save_non_transition_alpha = 2131362616;
    public static final int save_overlay_view = 2131362617;
    public static final int sawtooth = 2131362618;
    /**
     * This is the lowercase `scale` at 2131362619, distinct from `Scale` (2131361811) near the top
     * of the class, so the two never compare equal.
     */
    public static final int scale = 2131362619;
    public static final int screen = 2131362620;
    public static final int scrollIndicatorDown = 2131362622;
    public static final int scrollIndicatorUp = 2131362623;
    public static final int scrollView = 2131362624;
    public static final int scrollable = 2131362626;
    /**
     * The ten `search_` constants fill 2131362627 to 2131362636. `selectPopupContainer`
     * (2131362637), `select_dialog_listview` (2131362638) and `selected` (2131362639) continue the
     * same run.
     */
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
    public static final int selectPopupContainer = 2131362637;
    public static final int select_dialog_listview = 2131362638;
    public static final int selected = 2131362639;
    /**
     * `session_expired_login` (2131362641) and `session_expired_title` (2131362642) are adjacent
     * and easy to swap, and a swap is not caught at compile time.
     */
    public static final int session_expired_login = 2131362641;
    public static final int session_expired_title = 2131362642;
    public static final int shortcut = 2131362648;
    public static final int sin = 2131362656;
    public static final int slide = 2131362658;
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
    /**
     * The six `srl_` constants are 2131362676 to 2131362681, and the `s` names continue one apart
     * to `stretch` (2131362690).
     */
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
    public static final int tabMode = 2131362717;
    /**
     * `tag_` constants take 2131362723 to 2131362730 and `test_` constants 2131362731 to
     * 2131362734. `text` (2131362735) and `text2` (2131362736) follow at once, so these sixteen
     * fields form one packed run.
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
    public static final int text_input_end_icon = 2131362751;
    public static final int text_input_start_icon = 2131362752;
    /**
     * The six `textinput_` constants are 2131362755 to 2131362760. They are distinct from
     * `text_input_end_icon` (2131362751) and `text_input_start_icon` (2131362752), whose names
     * differ only by an underscore.
     */
    public static final int textinput_counter = 2131362755;
    public static final int textinput_error = 2131362756;
    public static final int textinput_helper_text = 2131362757;
    public static final int textinput_placeholder = 2131362758;
    public static final int textinput_prefix_text = 2131362759;
    public static final int textinput_suffix_text = 2131362760;
    public static final int time = 2131362762;
    /**
     * `tips_close` through `toast_text` fill 2131362764 to 2131362770. `title` (2131362767) sorts
     * before `titleDividerNoCustom` (2131362768) as its prefix, and `title_template` (2131362769)
     * follows because 'D' (68) is below '_' (95).
     */
    public static final int tips_close = 2131362764;
    public static final int tips_content = 2131362765;
    public static final int tips_title = 2131362766;
    public static final int title = 2131362767;
    public static final int titleDividerNoCustom = 2131362768;
    public static final int title_template = 2131362769;
    public static final int toast_text = 2131362770;
    public static final int top = 2131362775;
    public static final int topPanel = 2131362776;
    public static final int topStemView = 2131362777;
    public static final int touch_outside = 2131362780;
    /**
     * The five `transition_` constants run from 2131362783 to 2131362787, and `triangle`
     * (2131362788) follows. `tv_analysis` then continues at 2131362789.
     */
    public static final int transition_current_scene = 2131362783;
    public static final int transition_layout_save = 2131362784;
    public static final int transition_position = 2131362785;
    public static final int transition_scene_layoutid_cache = 2131362786;
    public static final int transition_transform = 2131362787;
    public static final int triangle = 2131362788;
    /**
     * The `tv_` constants span 2131362789 to 2131362832 with uneven steps. `tv_answer` is
     * 2131362792 and `tv_answer_right` is 2131362795, so their spacing must not be used for
     * arithmetic.
     */
    public static final int tv_analysis = 2131362789;
    public static final int tv_answer = 2131362792;
    public static final int tv_answer_right = 2131362795;
    public static final int tv_answer_time = 2131362796;
    public static final int tv_answer_wrong = 2131362797;
    public static final int tv_cancel = 2131362799;
    public static final int tv_confirm = 2131362800;
    public static final int tv_content = 2131362801;
    public static final int tv_difficulty = 2131362802;
    /**
     * `tv_mine_analysis` (2131362808) and `tv_mine_answer` (2131362809) are adjacent. They are
     * separate from `tv_analysis` (2131362789) and `tv_answer` (2131362792).
     */
    public static final int tv_mine_analysis = 2131362808;
    public static final int tv_mine_answer = 2131362809;
    public static final int tv_next = 2131362811;
    public static final int tv_option = 2131362812;
    public static final int tv_pager_indicator = 2131362814;
    public static final int tv_prompt = 2131362815;
    public static final int tv_question = 2131362816;
    public static final int tv_question_position = 2131362818;
    public static final int tv_question_title = 2131362820;
    public static final int tv_save = 2131362822;
    public static final int tv_text = 2131362830;
    public static final int tv_time = 2131362831;
    public static final int tv_title = 2131362832;
    /**
     * `unchecked` (2131362836) is a different value from `checked` (2131361949) and `check_view`
     * (2131361947). Matching on the word alone would mix them up.
     */
    public static final int unchecked = 2131362836;
    public static final int uniform = 2131362837;
    public static final int unlabeled = 2131362838;
    public static final int up = 2131362839;
    public static final int view = 2131362851;
    public static final int view_analysis = 2131362852;
    public static final int view_offset_helper = 2131362854;
    public static final int visible = 2131362860;
    public static final int visible_removing_fragment_view_tag = 2131362861;
    /**
     * `vp_sub_question` (2131362862) sits between `visible_removing_fragment_view_tag`
     * (2131362861) and `web_loading_progress` (2131362864).
     */
    public static final int vp_sub_question = 2131362862;
    public static final int web_loading_progress = 2131362864;
    public static final int web_view = 2131362865;
    public static final int withinBounds = 2131362869;
    /**
     * `wrap` (2131362870) and `wrap_content` (2131362871) are adjacent. The shorter name sorts
     * first as a prefix, the same rule that puts `chip` before `chip1`.
     */
    public static final int wrap = 2131362870;
    public static final int wrap_content = 2131362871;
    /**
     * `xpopup_divider`, `xpopup_divider1` and `xpopup_divider2` are 2131362872 to 2131362874. The
     * unnumbered name is not equal to either numbered one.
     */
    public static final int xpopup_divider = 2131362872;
    public static final int xpopup_divider1 = 2131362873;
    public static final int xpopup_divider2 = 2131362874;
    /**
     * `zero_corner_chip` is the last field and the largest value, 2131362875. A range check over
     * every constant would run from 2131361793 to this number, though many values inside that
     * range are not declared.
     */
    public static final int zero_corner_chip = 2131362875;

    /**
     * Because the constructor is private and declares nothing, no other class can create an
     * instance. Every field is reached through the class name, and no object state ever exists.
     */
    private R$id() {
    }
}
