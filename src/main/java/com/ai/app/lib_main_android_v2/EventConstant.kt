/*
 * Holds event name strings as compile-time constants in one object, grouped by screen or feature.
 * Most names are built by concatenating a shared prefix with a suffix, and some prefixes are
 * themselves built from other prefixes, so a name can nest two or three levels deep. Every member
 * is a const val made only from literals and other consts, so the compiler folds each
 * concatenation into one literal and there is no initialization order to manage.
 */
package com.ai.app.lib_main_android_v2

/**
 * The object holds only strings, with no state and no methods, so changing a prefix here changes
 * every name derived from it.
 */
object EventConstant {

    /**
     * Root prefix for most names below; for example, HOME_SHOWN is this plus "home_shown", giving
     * "event_app_home_shown".
     */
    const val BASE_EVENT = "event_app_"
    /**
     * Written as its own literal rather than built from BASE_EVENT, though its text starts with
     * the same "event_app_" characters; FETCH_FIREBASE_SUCCESS becomes
     * "event_app_firebase_fetched".
     */
    const val FIREBASE_BASE_EVENT = "event_app_firebase_"

    // firebase
    const val FETCH_FIREBASE_SUCCESS = FIREBASE_BASE_EVENT + "fetched"
    const val FETCH_FIREBASE_ERROR = FIREBASE_BASE_EVENT + "fetching_error"
    const val FETCHING_FIREBASE = FIREBASE_BASE_EVENT + "fetching"

    //splash
    const val SPLASH_BASE_EVENT = BASE_EVENT + "splash_"
    /**
     * Splash names sit under a second-level prefix, so SPLASH_SHOWN resolves to
     * "event_app_splash_shown".
     */
    const val SPLASH_SHOWN = SPLASH_BASE_EVENT + "shown"
    const val SPLASH_PURCHASE_ACTIVATED = SPLASH_BASE_EVENT + "purchase_activated"
    const val SPLASH_REDIRECT_ON_BOARDING = SPLASH_BASE_EVENT + "redirect_on_boarding"
    const val SPLASH_REDIRECT_PAYWALL = SPLASH_BASE_EVENT + "redirect_paywall"
    const val SPLASH_REDIRECT_DASHBOARD = SPLASH_BASE_EVENT + "redirect_dashboard"

    // onboarding
    const val ON_BOARDING_BASE_EVENT = BASE_EVENT + "on_boarding_"
    const val ON_BOARDING_SHOWN = ON_BOARDING_BASE_EVENT + "shown"
    const val ON_BOARDING_BUTTON_PRESSED = ON_BOARDING_BASE_EVENT + "_button_pressed"

    //dashboard
    const val DASHBOARD_BASE_EVENT = BASE_EVENT + "dashboard_"
    const val DASHBOARD_SHOWN = DASHBOARD_BASE_EVENT + "shown"
    /**
     * Unlike DASHBOARD_SHOWN, these three names join BASE_EVENT directly and carry no "dashboard_"
     * segment.
     */
    const val HOME_SHOWN = BASE_EVENT + "home_shown"
    const val HISTORY_SHOWN = BASE_EVENT + "history_shown"
    const val SETTING_SHOWN = BASE_EVENT + "setting_shown"

    /**
     * Three-level prefix of BASE_EVENT, then "dashboard_", then "bottom_bar_", so
     * BOTTOM_BAR_HOME_PRESSED resolves to "event_app_dashboard_bottom_bar_home_pressed".
     */
    const val BOTTOM_BAR_BASE_EVENT = DASHBOARD_BASE_EVENT + "bottom_bar_"
    const val BOTTOM_BAR_HOME_PRESSED = BOTTOM_BAR_BASE_EVENT + "home_pressed"
    const val BOTTOM_BAR_HISTORY_PRESSED = BOTTOM_BAR_BASE_EVENT + "history_pressed"

    //side menu
    const val SIDE_MENU_BASE_EVENT = DASHBOARD_BASE_EVENT + "side_menu_"

    //home
    const val HOME_GOOGLE_SIGNING_SUCCESS = BASE_EVENT + "google_signin_success"
    /**
     * The home group builds from BASE_EVENT alone, with no home-specific prefix constant, so each
     * literal spells out its own segment such as "home_".
     */
    const val HOME_GOOGLE_LOGOUT_SUCCESS = BASE_EVENT + "google_logout_success"
    const val HOME_GOOGLE_SIGNING_FAILED = BASE_EVENT + "google_signin_failed"
    const val HOME_GOOGLE_SIGNING_BUTTON_PRESS = BASE_EVENT + "google_signin_pressed"
    const val HOME_SUB_TEMPLATE_PRESS = BASE_EVENT + "home_sub_template_select"
    const val HOME_TEMPLATE_PRESS = BASE_EVENT + "home_template_select"
    const val HOME_OWN_TEMPLATE_PRESS = BASE_EVENT + "home_own_template_select"
    const val HOME_DASHBOARD_ITEM_PRESSED = BASE_EVENT + "home_dashboard_item_pressed"
    const val HOME_FAB_PRESSED = BASE_EVENT + "home_fab_pressed"
    const val HOME_HEADER_AI_CREATE_PRESSED = BASE_EVENT + "home_ai_create_pressed"
    const val HOME_HEADER_AI_COPYRIGHT_PRESSED = BASE_EVENT + "home_ai_copyright_pressed"
    const val HOME_HEADER_AI_CREATE_TOPIC_PRESSED = BASE_EVENT + "home_header_ai_create_topic_pressed"
    const val HOME_HEADER_AI_CREATE_CATEGORY_PRESSED = BASE_EVENT + "home_ai_create_pressed"
    const val HOME_HEADER_AI_CREATE_RHYMING_PRESSED = BASE_EVENT + "home_header_ai_create_rhyming_pressed"
    const val HOME_HEADER_AI_TRADEMARK_PRESSED = BASE_EVENT + "home_ai_trademark_pressed"
    const val HOME_HEADER_AI_CREATE_VERSE_PRESSED = BASE_EVENT + "home_header_ai_create_verse_pressed"
    const val HOME_BUY_PREMIUM_PRESSED = BASE_EVENT + "home_buy_premium_pressed"
    const val HOME_VIEW_ALL_PRESSED = BASE_EVENT + "home_view_all_pressed"
    /**
     * Spells out "dashboard_header_" in the literal instead of using DASHBOARD_BASE_EVENT; the
     * text equals that prefix followed by "header_share_app_pressed".
     */
    const val HEADER_SHARE_APP_PRESSED = BASE_EVENT + "dashboard_header_share_app_pressed"

    //history
    const val HISTORY_VIEW_ALL_PRESSED = BASE_EVENT + "history_view_all_pressed"

    //setting
    const val SETTING_BACK_PRESSED = BASE_EVENT + "setting_back_pressed"
    const val SETTING_MANAGE_SUBSCRIPTION_PRESSED = BASE_EVENT + "setting_manage_subscription_pressed"
    const val SETTING_SHARE_APP_PRESSED = BASE_EVENT + "setting_share_app_pressed"
    const val SETTING_PRIVACY_POLICY_PRESSED = BASE_EVENT + "setting_privacy_policy_pressed"
    const val SETTING_CONTACT_US_PRESSED = BASE_EVENT + "setting_contact_us_pressed"
    const val SETTING_RATE_APP_PRESSED = BASE_EVENT + "setting_rate_app_pressed"
    const val DELETE_ACCOUNT_SUCCESS = BASE_EVENT + "delete_account_success"

    //result
    const val RESULT_SHOWN = BASE_EVENT + "result_shown"
    const val RESULT_PAGE_PRO_ICON_CLICK = BASE_EVENT + "pro_icon_click"
    /**
     * Built from RESULT_PAGE_PRO_ICON_CLICK rather than BASE_EVENT, so this name is
     * "event_app_pro_icon_click_footer" and the next one ends in "_header".
     */
    const val RESULT_PAGE_PRO_ICON_CLICK_FOOTER = RESULT_PAGE_PRO_ICON_CLICK + "_footer"
    const val RESULT_PAGE_PRO_ICON_CLICK_HEADER = RESULT_PAGE_PRO_ICON_CLICK + "_header"
    const val THREE_DOT_FOOTER_PRESS = BASE_EVENT + "three_dot_footer_press"
    const val THREE_DOT_HEADER_PRESS = BASE_EVENT + "three_dot_header_press"

    //result text
    const val TEXT_COPY_HEADER = BASE_EVENT + "text_copy_header_click"
    const val TEXT_COPY_FOOTER = BASE_EVENT + "text_footer_copy_click"
    const val TEXT_SHARE_HEADER = BASE_EVENT + "text_header_share_click"
    const val TEXT_SHARE_FOOTER = BASE_EVENT + "text_footer_share_click"
    const val MENU_FEEDBACK_PRESSED = BASE_EVENT + "menu_feedback_press"
    const val FEEDBACK_PRESSED_FOOTER = BASE_EVENT + "feedback_press_footer"

    /**
     * These menu names reuse the "text_" wording of the copy and share names above and differ only
     * by the "menu" segment, as in "event_app_text_copy_menu_click".
     */
    const val MENU_COPY_HEADER = BASE_EVENT + "text_copy_menu_click"
    const val MENU_SHARE_HEADER = BASE_EVENT + "text_share_menu_click"

    //editing
    const val ACADEMIC_SHOWN = BASE_EVENT + "academic_create_shown"
    const val ACADEMIC_EDIT_CLICK = BASE_EVENT + "academic_edit_click"
    const val ACADEMIC_EDIT_SAVE_CLICK = BASE_EVENT + "academic_edit_save_click"
    const val EDIT_CLICK = BASE_EVENT + "edit_click"

    const val CREATE_PDF_PRESSED = BASE_EVENT + "create_pdf_pressed"
    const val CREATE_DOC_PRESSED = BASE_EVENT + "create_doc_pressed"

    //content generation
    const val CONTENT_GENERATION_SUCCESS = BASE_EVENT + "content_generation_success"
    const val CONTENT_GENERATION_FAILED = BASE_EVENT + "content_generation_failed"

    //rating dialog
    const val RATING_DIALOG_SHOWN = BASE_EVENT + "rating_shown"
    const val RATING_DIALOG_SHOWN_FAILED = BASE_EVENT + "rating_shown_failed"

    //selection
    const val SELECT_LEVEL = BASE_EVENT + "select_level_"
    /**
     * These names, like SELECT_LEVEL, end in an underscore, so appended text follows that
     * separator: SELECT_TONE plus "formal" gives "event_app_select_tone_formal".
     */
    const val SELECT_TONE = BASE_EVENT + "select_tone_"
    const val SELECT_STRUCTURE = BASE_EVENT + "select_structure_"
    const val SELECT_CITATION = BASE_EVENT + "select_citation_"
    const val SELECT_TYPE = BASE_EVENT + "select_type_"
    const val SELECT_LANGUAGE = BASE_EVENT + "select_language_"

    /**
     * Ends in an underscore like the selection names, while the success and failure names after it
     * do not.
     */
    const val FETCHING_PLANS = BASE_EVENT + "fetching_plans_"
    const val FETCHING_PLANS_RESULT_SUCCESS = BASE_EVENT + "fetching_plans_success"
    const val FETCHING_PLANS_RESULT_FAILED = BASE_EVENT + "fetching_plans_failed"

    const val OUTLINE_SHOWN = BASE_EVENT + "outline_shown"
    const val CHAPTER_SHOWN = BASE_EVENT + "chapter_shown"
    const val VIEW_ALL_SHOWN = BASE_EVENT + "view_all_shown"
    const val RHYM_CREATE_SHOWN = BASE_EVENT + "rhym_create_shown"
    const val VERSE_CREATE_SHOWN = BASE_EVENT + "verse_create_shown"
    const val ASK_ABOUT_DATA = BASE_EVENT + "ask_about_data"
    const val ASK_ABOUT_SHOWN = BASE_EVENT + "ask_about_shown"
    const val SOCIAL_CONTENT_SHOWN = BASE_EVENT + "social_content_shown"
    const val LYRIC_CREATE_SHOWN = BASE_EVENT + "lyric_create_shown"

    //doc and pdf
    const val DOC_EXTRACT_FAIL = BASE_EVENT + "doc_extract_fail"
    /**
     * Pairs with DOC_EXTRACT_FAIL; the two names differ only in the "doc" or "pdf" segment.
     */
    const val PDF_EXTRACT_FAIL = BASE_EVENT + "pdf_extract_fail"

    //trademark
    const val TRADEMARK_SHOWN = BASE_EVENT + "trademark_shown"
    /**
     * The image names carry a literal "trademark_" segment that their constant names lack; they
     * share that text with TRADEMARK_SHOWN but not a prefix constant.
     */
    const val CAPTURE_IMAGE = BASE_EVENT + "trademark_capture_image"
    const val UPLOAD_IMAGE = BASE_EVENT + "trademark_upload_image"

}
