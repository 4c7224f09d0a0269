/*
 * Holds int identifiers grouped into nested holder classes named after Android resource kinds
 * (array, bool, color, drawable, font, id, integer, layout, mipmap, string, style, xml). Nothing
 * is computed here: each field is a public static int set by its initializer when its holder class
 * is first used, and other code reads it by qualified name, such as R_2.layout.fragment_home. The
 * outer class and every nested class are final with a private constructor, so the types act only
 * as namespaces. Within each holder the values rise in the listed name order. Each holder's block
 * of values also sits above the previous holder's block, so no number is shared between two kinds.
 */
package com.app.ai.course;

/**
 * Carries no state of its own. Each nested class is a separate class, so Java initializes its
 * static fields independently, on that nested class's first use.
 */
public final class R_2 {
    /**
     * The two array values are 2130903063 and 2130903067, which differ by 4. Identifiers are
     * therefore not packed consecutively, and one cannot be reached by adding an offset to
     * another.
     */
    public static final class array {
        /**
         * Holds a number that names an array, not the array's contents. Because the field is not
         * final, it is not a constant expression. It cannot be used as a switch case label, and
         * every read takes its current value at run time.
         */
        public static int onb_keypoint = 2130903063;
        public static int plan_keypoint = 2130903067;

        /**
         * The private constructor blocks new R_2.array(). The same pattern repeats in every nested
         * holder below.
         */
        private array() {
        }
    }

    /**
     * These fields are ints, not booleans. Reading enable_ads yields 2131034114, never true or
     * false, so the flag itself has to be looked up, for example with
     * Resources.getBoolean(R_2.bool.enable_ads).
     */
    public static final class bool {
        public static int enable_ads = 2131034114;
        public static int enable_premium = 2131034115;

        private bool() {
        }
    }

    /**
     * The order stays sorted even across large jumps. line_color is 2131099780 and the next entry,
     * membership_type_text, is 2131100380, a step of 600.
     */
    public static final class color {
        public static int app_txt_header_color = 2131099677;
        public static int black = 2131099682;
        public static int btm_nav_bg_color = 2131099694;
        public static int btm_sheet_icon_color = 2131099695;
        public static int category_heading_color = 2131099704;
        public static int colorAccent = 2131099705;
        public static int colorPrimary = 2131099706;
        public static int colorPrimaryLight = 2131099707;
        public static int dashboard_bg_color = 2131099719;
        public static int ebook_frag_heading_text_color = 2131099762;
        public static int ebook_frag_hint_color = 2131099763;
        public static int ebook_frag_txt_select_color = 2131099764;
        /**
         * The four header backgrounds happen to be consecutive, from 2131099769 to 2131099772.
         * Computing header_background_1 plus n works only because of these exact values; other
         * numbered series in this class are not consecutive.
         */
        public static int header_background_1 = 2131099769;
        public static int header_background_2 = 2131099770;
        public static int header_background_3 = 2131099771;
        public static int header_background_4 = 2131099772;
        public static int history_text = 2131099775;
        public static int home_category_text_color = 2131099776;
        public static int home_header_text_color = 2131099777;
        public static int home_txt_heading_color = 2131099778;
        /**
         * The same name also appears under drawable, with the value 2131230962 instead of
         * 2131099779. The holder class in the qualified name decides which entry is meant.
         */
        public static int ic_launcher_background = 2131099779;
        public static int line_color = 2131099780;
        public static int membership_type_text = 2131100380;
        public static int no_history_text = 2131100436;
        public static int normal_text_color = 2131100437;
        public static int onb_text_color = 2131100440;
        public static int paywall_item_text_color = 2131100444;
        public static int slider_color = 2131100462;
        public static int splash_text_color = 2131100463;
        public static int story_length_select_length_type = 2131100464;
        public static int story_length_select_length_word = 2131100465;
        public static int story_length_unselect_length_type = 2131100466;
        public static int story_length_unselect_length_word = 2131100467;
        public static int toolbar_bg_color = 2131100474;
        public static int user_name = 2131100478;
        public static int view_all_text_color = 2131100479;
        public static int white = 2131100480;

        private color() {
        }
    }

    /**
     * Drawable identifiers sort by name as text, so numbered names do not follow numeric order.
     */
    public static final class drawable {
        public static int bg_btn_gen_chap = 2131230849;
        public static int bg_chapter_edit = 2131230852;
        public static int bg_curvy_top = 2131230854;
        public static int bg_dashboard = 2131230855;
        public static int bg_edit_text = 2131230856;
        public static int bg_history_items = 2131230857;
        public static int bg_items = 2131230858;
        public static int bg_loader = 2131230859;
        public static int bg_onboarding = 2131230861;
        public static int bg_product_selected = 2131230864;
        public static int bg_product_unselected = 2131230865;
        public static int bg_settings = 2131230867;
        public static int bg_spec = 2131230868;
        public static int bg_splash = 2131230869;
        public static int bg_story_selected = 2131230870;
        public static int bg_story_unselected = 2131230871;
        public static int ic_add_media = 2131230908;
        /**
         * ic_category_10 through ic_category_16 sit between ic_category_1 and ic_category_2
         * because names sort as text. ic_category_1 is 2131230919, ic_category_10 is 2131230920,
         * ic_category_16 is 2131230926, and ic_category_2 is 2131230928. Adding 1 to ic_category_1
         * therefore gives ic_category_10's value, not ic_category_2's, so mapping a category
         * number to an icon needs an explicit table of these fields.
         */
        public static int ic_category_1 = 2131230919;
        public static int ic_category_10 = 2131230920;
        public static int ic_category_11 = 2131230921;
        public static int ic_category_12 = 2131230922;
        public static int ic_category_13 = 2131230923;
        public static int ic_category_14 = 2131230924;
        public static int ic_category_15 = 2131230925;
        public static int ic_category_16 = 2131230926;
        public static int ic_category_2 = 2131230928;
        public static int ic_category_3 = 2131230929;
        public static int ic_category_4 = 2131230930;
        public static int ic_category_5 = 2131230931;
        public static int ic_category_6 = 2131230932;
        public static int ic_category_7 = 2131230933;
        public static int ic_category_8 = 2131230934;
        public static int ic_category_9 = 2131230935;
        public static int ic_contact = 2131230940;
        public static int ic_copy = 2131230941;
        public static int ic_dashboard_premium = 2131230942;
        public static int ic_dashboard_premium_footer = 2131230943;
        public static int ic_delete_account = 2131230944;
        public static int ic_download = 2131230946;
        public static int ic_edit = 2131230948;
        public static int ic_feedback = 2131230949;
        /**
         * ic_header_1 through ic_header_4 run consecutively from 2131230954 to 2131230957. As with
         * the header backgrounds, that is a property of these values and not of the class.
         */
        public static int ic_header_1 = 2131230954;
        public static int ic_header_2 = 2131230955;
        public static int ic_header_3 = 2131230956;
        public static int ic_header_4 = 2131230957;
        /**
         * The value differs from color.ic_launcher_background (2131099779). Passing one where the
         * other is expected names a different entry of a different kind.
         */
        public static int ic_launcher_background = 2131230962;
        public static int ic_launcher_foreground = 2131230963;
        public static int ic_list = 2131230964;
        public static int ic_lock = 2131230965;
        public static int ic_manage_sub = 2131230970;
        public static int ic_membership = 2131230971;
        public static int ic_menu = 2131230972;
        public static int ic_menu_footer = 2131230973;
        public static int ic_menu_header = 2131230974;
        public static int ic_music = 2131230979;
        public static int ic_pause = 2131230985;
        public static int ic_paywall = 2131230986;
        public static int ic_pdf = 2131230987;
        public static int ic_play = 2131230988;
        public static int ic_premium_white = 2131230990;
        public static int ic_privacy_policy = 2131230991;
        public static int ic_pro = 2131230992;
        public static int ic_rate_us = 2131230994;
        public static int ic_restore_purchase = 2131230995;
        public static int ic_settings_share = 2131230998;
        public static int ic_share = 2131230999;
        public static int ic_splash_logo = 2131231000;

        private drawable() {
        }
    }

    /**
     * The holder has a single entry, whose value opens the font block.
     */
    public static final class font {
        public static int alexandria = 2131296256;

        private font() {
        }
    }

    /**
     * View identifiers. Each value is distinct within the block because the values strictly
     * increase, so a lookup such as findViewById(R_2.id.txtHeader) names exactly one identifier.
     */
    public static final class id {
        /**
         * Button identifiers come first because names starting with btn sort before cv, et, img
         * and the later prefixes.
         */
        public static int btnChapter = 2131361905;
        public static int btnEdit = 2131361907;
        public static int btnLogin = 2131361909;
        public static int btnOnb = 2131361910;
        public static int btnPlans = 2131361911;
        public static int btnSave = 2131361912;
        public static int cvHeader = 2131361954;
        public static int cvHistory = 2131361955;
        public static int cvPremium = 2131361956;
        public static int etEdit = 2131362003;
        public static int imgBackHeader = 2131362063;
        public static int imgCategory = 2131362064;
        public static int imgChapter = 2131362065;
        public static int imgCopyFooter = 2131362067;
        public static int imgCopyHeader = 2131362068;
        public static int imgCrossBtn = 2131362070;
        public static int imgDelete = 2131362071;
        public static int imgDotHeader = 2131362072;
        public static int imgDownload = 2131362073;
        public static int imgEdit = 2131362074;
        public static int imgFeedBackFooter = 2131362075;
        public static int imgHeader = 2131362077;
        public static int imgMedia = 2131362079;
        public static int imgMenu = 2131362080;
        public static int imgMusic = 2131362081;
        public static int imgPdf = 2131362083;
        public static int imgProIconFooter = 2131362087;
        public static int imgProIconHeader = 2131362088;
        public static int imgShareFooter = 2131362089;
        public static int imgShareHeader = 2131362090;
        public static int imgUnlock = 2131362093;
        public static int lavLoader = 2131362106;
        public static int layoutFooter = 2131362108;
        public static int layoutHeader = 2131362109;
        public static int llAfterGen = 2131362119;
        public static int llAskAbout = 2131362120;
        public static int llCategory = 2131362121;
        public static int llCourse = 2131362124;
        public static int llEditSection = 2131362126;
        public static int llPlan = 2131362133;
        public static int llPlanSection = 2131362134;
        public static int llResult = 2131362139;
        public static int llTwoOption = 2131362143;
        public static int rbOnb = 2131362265;
        public static int rlCurrentPlan = 2131362276;
        public static int rlImage = 2131362279;
        public static int rlPopular = 2131362282;
        public static int rvCategory = 2131362286;
        public static int rvChapters = 2131362288;
        public static int rvHistory = 2131362289;
        public static int rvHomeHeader = 2131362290;
        public static int rvPlan = 2131362294;
        public static int rvPlanKeyPoint = 2131362295;
        public static int rvPlanSection = 2131362296;
        public static int rvQuestion = 2131362297;
        public static int svResult = 2131362362;
        public static int tabBasic = 2131362363;
        public static int tabLayout = 2131362364;
        public static int tabPremium = 2131362366;
        public static int txtCategory = 2131362421;
        public static int txtChapterContent = 2131362423;
        public static int txtChapterNo = 2131362425;
        public static int txtChapterTitle = 2131362426;
        public static int txtContent = 2131362427;
        public static int txtCrossText = 2131362428;
        public static int txtCurrentPlan = 2131362429;
        public static int txtDiscountPercent = 2131362430;
        public static int txtFreeTrialText = 2131362431;
        public static int txtHeader = 2131362432;
        public static int txtHeading = 2131362433;
        public static int txtHistoryLine = 2131362435;
        public static int txtHistoryTitle = 2131362436;
        public static int txtKeypoint = 2131362439;
        public static int txtNoHistory = 2131362444;
        public static int txtPlanName = 2131362447;
        public static int txtPlanPrice = 2131362448;
        public static int txtPrivacyPolicy = 2131362449;
        public static int txtSectionName = 2131362450;
        public static int txtTermAndCondition = 2131362452;
        public static int txtViewAll = 2131362454;

        private id() {
        }
    }

    /**
     * These are integer identifiers, not the integers they name.
     */
    public static final class integer {
        /**
         * Reading appopen_interval gives 2131427331, not an interval. The actual number comes from
         * Resources.getInteger, and no unit is stated anywhere in this class.
         */
        public static int appopen_interval = 2131427331;
        public static int inter_interval = 2131427339;

        private integer() {
        }
    }

    /**
     * Layout identifiers, passed to calls such as setContentView or LayoutInflater.inflate. The
     * int alone carries no view structure.
     */
    public static final class layout {
        public static int activity_chapter = 2131558430;
        public static int activity_onbactivity = 2131558433;
        public static int activity_outline = 2131558434;
        public static int activity_result = 2131558435;
        public static int activity_subscription = 2131558437;
        public static int adapter_category = 2131558440;
        public static int adapter_history = 2131558444;
        public static int adapter_home_header = 2131558445;
        public static int adapter_plan_keypoint = 2131558448;
        public static int adapter_plan_section = 2131558449;
        public static int adapter_plans = 2131558450;
        public static int cmn_app_header = 2131558455;
        public static int cmn_result_page_footer = 2131558457;
        public static int cmn_result_page_header = 2131558458;
        public static int frag_chapter_custom_loader = 2131558480;
        public static int frag_custom_loader = 2131558481;
        public static int fragment_ask_about = 2131558485;
        public static int fragment_history = 2131558496;
        public static int fragment_home = 2131558497;

        private layout() {
        }
    }

    /**
     * mipmap.ic_launcher_foreground is 2131755009, while drawable.ic_launcher_foreground is
     * 2131230963. They are separate entries despite the shared name.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    /**
     * The string fields hold only identifiers, and the text is obtained with a call such as
     * getString(R_2.string.app_name). Reading the field directly gives a number like 2131951650,
     * never the string.
     */
    public static final class string {
        /**
         * Names are used exactly as they stand. Renaming a field here breaks every reference to
         * it, since callers bind by field name.
         */
        public static int abmob_app_id = 2131951643;
        public static int account_name = 2131951645;
        public static int app_metrica_key = 2131951649;
        public static int app_name = 2131951650;
        public static int app_name_for_api = 2131951651;
        public static int app_open_ad_unit_id = 2131951652;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951673;
        public static int default_web_client_id = 2131951696;
        public static int fb_firestore_location = 2131951705;
        public static int fb_storage_location = 2131951706;
        public static int gcm_defaultSenderId = 2131951707;
        public static int google_api_key = 2131951710;
        public static int google_app_id = 2131951711;
        public static int google_crash_reporting_api_key = 2131951712;
        public static int google_storage_bucket = 2131951713;
        public static int inter_ad_unit = 2131951721;
        public static int no_of_chapter = 2131951831;
        public static int privacy_policy_url = 2131951854;
        public static int project_id = 2131951855;
        public static int remote_config_key_name = 2131951856;
        public static int splash_app_name = 2131951875;
        public static int sub_close_redirection_class = 2131951877;
        public static int support_mail_id = 2131951880;

        private string() {
        }
    }

    /**
     * Style identifiers, used where a theme or style resource id is expected, such as setTheme.
     */
    public static final class style {
        public static int AppBottomSheetDialogTheme = 2132017163;
        public static int AppModalStyle = 2132017164;
        public static int AppTheme = 2132017165;
        /**
         * The underscore form is how Android exposes a dotted style name such as
         * AppTheme.AppBarOverlay as a Java field.
         */
        public static int AppTheme_AppBarOverlay = 2132017166;
        public static int AppTheme_PopupOverlay = 2132017167;
        public static int EditTextThemeOverlay = 2132017447;
        public static int MyExposedDropdownMenuStyle = 2132017468;
        public static int ShapeAppearanceOverlay_MaterialCardView_Cut = 2132017554;
        public static int SplashTheme = 2132017563;

        private style() {
        }
    }

    /**
     * The last holder, whose values sit above every other block. backup_rules is 2132148224, and
     * the next value skips to 2132148226.
     */
    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148226;
        public static int file_paths = 2132148227;

        private xml() {
        }
    }

    /**
     * The private constructor on the outer class completes the namespace pattern: R_2 is never
     * instantiated, and all access goes through static fields.
     */
    private R_2() {
    }
}
