/*
 * Holds int identifiers for packaged resources, grouped by resource type into nested holder
 * classes, so other code can name an array, flag, color, drawable, view, number, layout, raw file
 * or string through a field instead of a bare number. Nothing is computed here: each field is a
 * static int assigned once when its holder class initialises. Because the fields are not final,
 * the compiler does not inline them into callers, so callers read the field at run time and cannot
 * use these ids as switch case labels.
 */
package com.ai.app.lib_cmn_android_v2;

public final class Resources {
    /**
     * The private constructor means the class cannot be instantiated; it only serves as a
     * namespace for the nested groups.
     */
    private Resources() {}

    /**
     * Every id in this group shares the same upper bits, and likewise within each later group, so
     * a value copied into the wrong group breaks that pattern and stands out.
     */
    public static final class array {
        /**
         * This is the id of an array resource, not the array itself; its elements must be loaded
         * through the platform's resource lookup.
         */
        public static int plan_keypoint = 0x7f03001b;
        public static int plan_sections = 0x7f03001c;

        private array() {}
    }

    public static final class bool {
        /**
         * These ints are ids of boolean resources, not the flags themselves, so testing the int
         * directly is meaningless; the boolean must be read through the resource lookup, which
         * also lets it differ between build configurations.
         */
        public static int enable_ads = 0x7f050002;
        public static int enable_premium = 0x7f050003;

        private bool() {}
    }

    /**
     * Within this group, as in the others, entries appear in name order with increasing ids, for
     * example black at 0x7f060022 follows app_txt_header_color at 0x7f06001d.
     */
    public static final class color {
        public static int app_txt_header_color = 0x7f06001d;
        public static int black = 0x7f060022;
        public static int colorAccent = 0x7f060039;
        public static int colorPrimary = 0x7f06003a;
        public static int colorPrimaryLight = 0x7f06003b;
        public static int normal_text_color = 0x7f060315;
        public static int paywall_buy_btn_text = 0x7f060319;
        public static int paywall_buy_button = 0x7f06031a;
        public static int paywall_heading = 0x7f06031b;
        public static int paywall_item_text_color = 0x7f06031c;
        public static int save_text_color = 0x7f060327;
        public static int section_type_color = 0x7f06032c;
        public static int select_plan_border_color = 0x7f06032d;
        public static int toolbar_bg_color = 0x7f06033a;
        public static int unselect_plan_border_color = 0x7f06033d;
        public static int white = 0x7f060340;

        private color() {}
    }

    /**
     * Ids of drawable resources that are used as backgrounds and icons; each int is resolved to a
     * drawable only when looked up.
     */
    public static final class drawable {
        public static int bg_buy_plan_button = 0x7f080083;
        public static int bg_loader = 0x7f08008b;
        public static int bg_paywall = 0x7f08008e;
        public static int bg_plan_section = 0x7f08008f;
        public static int bg_product_selected = 0x7f080090;
        public static int bg_product_unselected = 0x7f080091;
        public static int bg_spec = 0x7f080094;
        public static int ic_back = 0x7f0800bf;
        public static int ic_close = 0x7f0800da;
        public static int ic_lock = 0x7f0800f5;
        public static int ic_tick = 0x7f080119;

        private drawable() {}
    }

    /**
     * View ids, which match the same names in the layouts listed below when views are found by id
     * at run time.
     */
    public static final class id {
        public static int btnPlans = 0x7f0a0077;
        public static int btnSubmit = 0x7f0a0079;
        public static int etComment = 0x7f0a00d1;
        public static int imgBackHeader = 0x7f0a010f;
        public static int imgCross = 0x7f0a0115;
        public static int imgCrossBtn = 0x7f0a0116;
        public static int imgUnlock = 0x7f0a012d;
        public static int lavLoader = 0x7f0a013a;
        public static int layoutHeader = 0x7f0a013d;
        public static int llPlan = 0x7f0a0155;
        public static int llPlanSection = 0x7f0a0156;
        public static int rlCurrentPlan = 0x7f0a01e4;
        public static int rlHeader = 0x7f0a01e6;
        public static int rlPopular = 0x7f0a01ea;
        public static int rvPlan = 0x7f0a01f6;
        public static int rvPlanKeyPoint = 0x7f0a01f7;
        public static int rvPlanSection = 0x7f0a01f8;
        public static int tabLayout = 0x7f0a023c;
        public static int txtChapterNo = 0x7f0a0279;
        public static int txtChapterTitle = 0x7f0a027a;
        public static int txtCrossText = 0x7f0a027c;
        public static int txtCurrentPlan = 0x7f0a027d;
        public static int txtDiscountPercent = 0x7f0a027e;
        public static int txtFreeTrialText = 0x7f0a027f;
        public static int txtHeader = 0x7f0a0280;
        public static int txtKeypoint = 0x7f0a0287;
        public static int txtPlanName = 0x7f0a028f;
        public static int txtPlanPrice = 0x7f0a0290;
        public static int txtPrivacyPolicy = 0x7f0a0291;
        public static int txtSectionName = 0x7f0a0292;
        public static int txtTermAndCondition = 0x7f0a0294;

        private id() {}
    }

    public static final class integer {
        /**
         * Like the bool group, these are ids of integer resources; the actual interval numbers
         * live in the resources, not in these fields.
         */
        public static int appopen_interval = 0x7f0b0003;
        public static int inter_interval = 0x7f0b000b;

        private integer() {}
    }

    /**
     * Layout ids that are handed to an inflater or used as an activity's content view to build a
     * screen.
     */
    public static final class layout {
        public static int activity_app_open_ad = 0x7f0d001d;
        public static int activity_splash = 0x7f0d0024;
        public static int activity_subscription = 0x7f0d0025;
        public static int adapter_plan_keypoint = 0x7f0d0030;
        public static int adapter_plan_section = 0x7f0d0031;
        public static int adapter_plans = 0x7f0d0032;
        public static int cmn_app_header = 0x7f0d0037;
        public static int dialog_report = 0x7f0d004f;
        public static int frag_chapter_custom_loader = 0x7f0d0050;
        public static int frag_custom_loader = 0x7f0d0051;
        public static int frag_history_custom_loader = 0x7f0d0052;
        public static int frag_outline_custom_loader = 0x7f0d0053;
        public static int frag_social_custom_loader = 0x7f0d0054;

        private layout() {}
    }

    /**
     * Raw resource ids name files bundled unchanged, which are read as streams rather than parsed
     * by the platform.
     */
    public static final class raw {
        public static int history_loader = 0x7f120004;
        public static int loader = 0x7f120005;
        public static int splash_loader = 0x7f120006;

        private raw() {}
    }

    public static final class string {
        /**
         * Each entry is only the id of a string resource; the text itself, including the key-like
         * and URL-like entries, is stored in the resources and read at run time.
         */
        public static int abmob_app_id = 0x7f13001b;
        public static int account_name = 0x7f13001d;
        public static int app_metrica_key = 0x7f130021;
        public static int app_name = 0x7f130022;
        public static int app_open_ad_unit_id = 0x7f130024;
        public static int current_plan = 0x7f13004f;
        public static int fb_firestore_location = 0x7f130059;
        public static int fb_storage_location = 0x7f13005a;
        public static int inter_ad_unit = 0x7f130069;
        public static int paywall_heading = 0x7f1300ea;
        public static int privacy_policy = 0x7f1300ed;
        public static int privacy_policy_url = 0x7f1300ee;
        public static int remote_config_key_name = 0x7f1300f0;
        public static int select_continue = 0x7f1300fe;
        public static int sub_close_redirection_class = 0x7f130105;
        public static int support_mail_id = 0x7f130108;
        public static int terms_condition = 0x7f130109;

        private string() {}
    }
}
