package com.ai.app.lib_main_android_v2;

public final class R {
    private R() {
    }

    public static final class array {
        public static int academic=2130903040;
        public static int ai_create_section_language_list=2130903041;
        public static int ai_create_section_tone_list=2130903042;
        public static int ai_tech_courses=2130903043;
        public static int business_entrepreneurship=2130903044;
        public static int business_entrepreneurship_course=2130903045;
        public static int category_headings=2130903046;
        public static int course_level=2130903047;
        public static int creative_design=2130903048;
        public static int digital_marketing_content_creation=2130903049;
        public static int eco_friendly_living=2130903050;
        public static int education_learning=2130903051;
        public static int finance_investing=2130903052;
        public static int finance_investment_crypto=2130903053;
        public static int health_wellness=2130903054;
        public static int health_wellness_course=2130903055;
        public static int home_workouts_fitness_routines=2130903056;
        public static int interpersonal_skills_communication=2130903057;
        public static int legal_compliance=2130903058;
        public static int lifestyle_hobbies=2130903059;
        public static int lifestyle_personal_growth=2130903060;
        public static int making_money_apps_websites=2130903061;
        public static int mental_health_wellness=2130903062;
        public static int onb_keypoint=2130903063;
        public static int online_passive_income_streams=2130903064;
        public static int overcoming_fear_limiting_beliefs=2130903065;
        public static int parenting_family=2130903066;
        public static int psychology_mental_performance=2130903069;
        public static int real_estate_home_improvement=2130903070;
        public static int remote_work_digital_nomad=2130903071;
        public static int self_help_personal_development=2130903072;
        public static int side_hustle_ideas=2130903073;
        public static int side_hustles_passive_income=2130903074;
        public static int technology_gadgets=2130903075;
        public static int time_management_focus=2130903076;
        public static int travel_adventure=2130903077;
        public static int trending_future_skills=2130903078;
        private array() {
        }
    }

    public static final class bool {
        public static int enable_ads=2131034114;
        public static int enable_premium=2131034115;
        private bool() {
        }
    }

    public static final class color {
        public static int app_txt_header_color=2131099677;
        public static int black=2131099682;
        public static int bottom_nav_item_color=2131099683;
        public static int btm_nav_bg_color=2131099694;
        public static int btm_sheet_icon_color=2131099695;
        public static int category_heading_color=2131099704;
        public static int colorAccent=2131099705;
        public static int colorPrimary=2131099706;
        public static int colorPrimaryLight=2131099707;
        public static int dashboard_bg_color=2131099719;
        public static int ebook_frag_heading_text_color=2131099762;
        public static int ebook_frag_hint_color=2131099763;
        public static int ebook_frag_txt_select_color=2131099764;
        public static int header_background_1=2131099769;
        public static int header_background_2=2131099770;
        public static int header_background_3=2131099771;
        public static int header_background_4=2131099772;
        public static int history_text=2131099775;
        public static int home_category_text_color=2131099776;
        public static int home_header_text_color=2131099777;
        public static int home_txt_heading_color=2131099778;
        public static int line_color=2131099780;
        public static int membership_type_text=2131100380;
        public static int no_history_text=2131100436;
        public static int normal_text_color=2131100437;
        public static int onb_text_color=2131100440;
        public static int slider_color=2131100462;
        public static int splash_text_color=2131100463;
        public static int story_length_select_length_type=2131100464;
        public static int story_length_select_length_word=2131100465;
        public static int story_length_unselect_length_type=2131100466;
        public static int story_length_unselect_length_word=2131100467;
        public static int toolbar_bg_color=2131100474;
        public static int user_name=2131100478;
        public static int view_all_text_color=2131100479;
        public static int white=2131100480;
        private color() {
        }
    }

    public static final class drawable {
        public static int bg_btm_sheet=2131230845;
        public static int bg_btm_sheet_btn_select=2131230846;
        public static int bg_btm_sheet_btn_unselect=2131230847;
        public static int bg_btn_deactivate=2131230848;
        public static int bg_btn_rounded=2131230850;
        public static int bg_chapter_edit=2131230852;
        public static int bg_circular=2131230853;
        public static int bg_curvy_top=2131230854;
        public static int bg_dashboard=2131230855;
        public static int bg_edit_text=2131230856;
        public static int bg_history_items=2131230857;
        public static int bg_items=2131230858;
        public static int bg_module=2131230860;
        public static int bg_onboarding=2131230861;
        public static int bg_select_media=2131230866;
        public static int bg_settings=2131230867;
        public static int bg_splash=2131230869;
        public static int bg_story_selected=2131230870;
        public static int bg_story_unselected=2131230871;
        public static int bg_unselect_media=2131230872;
        public static int bg_upload=2131230873;
        public static int ic_add_media=2131230908;
        public static int ic_ai=2131230909;
        public static int ic_back=2131230911;
        public static int ic_camera=2131230918;
        public static int ic_category_1=2131230919;
        public static int ic_category_10=2131230920;
        public static int ic_category_11=2131230921;
        public static int ic_category_12=2131230922;
        public static int ic_category_13=2131230923;
        public static int ic_category_14=2131230924;
        public static int ic_category_15=2131230925;
        public static int ic_category_16=2131230926;
        public static int ic_category_17=2131230927;
        public static int ic_category_2=2131230928;
        public static int ic_category_3=2131230929;
        public static int ic_category_4=2131230930;
        public static int ic_category_5=2131230931;
        public static int ic_category_6=2131230932;
        public static int ic_category_7=2131230933;
        public static int ic_category_8=2131230934;
        public static int ic_category_9=2131230935;
        public static int ic_close_fg=2131230939;
        public static int ic_contact=2131230940;
        public static int ic_copy=2131230941;
        public static int ic_dashboard_premium=2131230942;
        public static int ic_delete_account=2131230944;
        public static int ic_delete_media=2131230945;
        public static int ic_download=2131230946;
        public static int ic_dropdown_icon=2131230947;
        public static int ic_edit=2131230948;
        public static int ic_feedback=2131230949;
        public static int ic_forward_arrow=2131230950;
        public static int ic_forward_history=2131230951;
        public static int ic_gallery=2131230952;
        public static int ic_google_signin=2131230953;
        public static int ic_header_1=2131230954;
        public static int ic_header_2=2131230955;
        public static int ic_header_3=2131230956;
        public static int ic_header_4=2131230957;
        public static int ic_history=2131230958;
        public static int ic_home=2131230959;
        public static int ic_information=2131230960;
        public static int ic_logout=2131230966;
        public static int ic_manage_sub=2131230970;
        public static int ic_membership=2131230971;
        public static int ic_menu=2131230972;
        public static int ic_menu_footer=2131230973;
        public static int ic_menu_header=2131230974;
        public static int ic_music=2131230979;
        public static int ic_no_history=2131230980;
        public static int ic_onb_tick=2131230981;
        public static int ic_pause=2131230985;
        public static int ic_pdf=2131230987;
        public static int ic_play=2131230988;
        public static int ic_premium_blue=2131230989;
        public static int ic_premium_white=2131230990;
        public static int ic_privacy_policy=2131230991;
        public static int ic_pro=2131230992;
        public static int ic_profile=2131230993;
        public static int ic_rate_us=2131230994;
        public static int ic_restore_purchase=2131230995;
        public static int ic_settings=2131230997;
        public static int ic_settings_share=2131230998;
        public static int ic_share=2131230999;
        public static int ic_splash_logo=2131231000;
        public static int ic_upload_file=2131231002;
        public static int ic_warning=2131231003;
        private drawable() {
        }
    }

    public static final class id {
        public static int acSelectLanguage=2131361807;
        public static int acSelectLevel=2131361808;
        public static int acSelectTone=2131361809;
        public static int btmNavigationView=2131361904;
        public static int btnChapter=2131361905;
        public static int btnConfirm=2131361906;
        public static int btnEdit=2131361907;
        public static int btnGenerate=2131361908;
        public static int btnLogin=2131361909;
        public static int btnOnb=2131361910;
        public static int btnSave=2131361912;
        public static int btnSubmit=2131361913;
        public static int cvChapter=2131361953;
        public static int cvHeader=2131361954;
        public static int cvHistory=2131361955;
        public static int cvPremium=2131361956;
        public static int etComment=2131362001;
        public static int etConfirmationInput=2131362002;
        public static int etEdit=2131362003;
        public static int etKeyPoint=2131362004;
        public static int etTopic=2131362005;
        public static int flCreatePage=2131362020;
        public static int flFragment=2131362021;
        public static int iCopy=2131362046;
        public static int iDoc=2131362047;
        public static int iFeedback=2131362048;
        public static int iHistory=2131362049;
        public static int iHome=2131362050;
        public static int iInput=2131362051;
        public static int iPdf=2131362052;
        public static int iSettings=2131362053;
        public static int iShare=2131362054;
        public static int imgBackBtn=2131362062;
        public static int imgBackHeader=2131362063;
        public static int imgCategory=2131362064;
        public static int imgChapter=2131362065;
        public static int imgClose=2131362066;
        public static int imgCopyFooter=2131362067;
        public static int imgCopyHeader=2131362068;
        public static int imgCross=2131362069;
        public static int imgCrossBtn=2131362070;
        public static int imgDelete=2131362071;
        public static int imgDotHeader=2131362072;
        public static int imgDownload=2131362073;
        public static int imgEdit=2131362074;
        public static int imgFeedBackFooter=2131362075;
        public static int imgGoogle=2131362076;
        public static int imgHeader=2131362077;
        public static int imgLogout=2131362078;
        public static int imgMedia=2131362079;
        public static int imgMenu=2131362080;
        public static int imgMusic=2131362081;
        public static int imgOnb=2131362082;
        public static int imgPdf=2131362083;
        public static int imgPlay=2131362084;
        public static int imgPremiumYellow=2131362085;
        public static int imgPro=2131362086;
        public static int imgProIconFooter=2131362087;
        public static int imgProIconHeader=2131362088;
        public static int imgShareFooter=2131362089;
        public static int imgShareHeader=2131362090;
        public static int imgSliderPro=2131362091;
        public static int imgStop=2131362092;
        public static int imgUser=2131362094;
        public static int lavLoader=2131362106;
        public static int layoutFooter=2131362108;
        public static int llAfterGen=2131362119;
        public static int llAskAbout=2131362120;
        public static int llCategory=2131362121;
        public static int llChapter=2131362122;
        public static int llContactUs=2131362123;
        public static int llCourse=2131362124;
        public static int llDeleteAcc=2131362125;
        public static int llEditSection=2131362126;
        public static int llFileUpload=2131362127;
        public static int llItem=2131362128;
        public static int llLogin=2131362129;
        public static int llManageSubs=2131362130;
        public static int llMedia=2131362131;
        public static int llModule=2131362132;
        public static int llPremium=2131362135;
        public static int llPrivacyPolicy=2131362136;
        public static int llRateUs=2131362137;
        public static int llRestorePur=2131362138;
        public static int llResult=2131362139;
        public static int llShareApp=2131362140;
        public static int llSlider=2131362141;
        public static int llStoryLength=2131362142;
        public static int llTwoOption=2131362143;
        public static int rbOnb=2131362265;
        public static int rlButton=2131362275;
        public static int rlDropDown=2131362277;
        public static int rlHeader=2131362278;
        public static int rlImage=2131362279;
        public static int rlKeyPoint=2131362280;
        public static int rlPdfCross=2131362281;
        public static int rlTopic=2131362283;
        public static int rvCategory=2131362286;
        public static int rvChapterNo=2131362287;
        public static int rvChapters=2131362288;
        public static int rvHistory=2131362289;
        public static int rvHomeHeader=2131362290;
        public static int rvList=2131362291;
        public static int rvMedia=2131362292;
        public static int rvModule=2131362293;
        public static int rvQuestion=2131362297;
        public static int rvStoryLength=2131362298;
        public static int sliderCNumber=2131362332;
        public static int svResult=2131362362;
        public static int textLengthType=2131362383;
        public static int tilLanguageMenu=2131362397;
        public static int tilLevelMenu=2131362398;
        public static int tilToneMenu=2131362399;
        public static int tvInstruction=2131362419;
        public static int txtButton=2131362420;
        public static int txtCategory=2131362421;
        public static int txtChapter=2131362422;
        public static int txtChapterContent=2131362423;
        public static int txtChapterName=2131362424;
        public static int txtChapterNo=2131362425;
        public static int txtChapterTitle=2131362426;
        public static int txtContent=2131362427;
        public static int txtHeader=2131362432;
        public static int txtHeading=2131362433;
        public static int txtHistory=2131362434;
        public static int txtHistoryLine=2131362435;
        public static int txtHistoryTitle=2131362436;
        public static int txtItems=2131362437;
        public static int txtKeyPoint=2131362438;
        public static int txtLengthWords=2131362440;
        public static int txtMedia=2131362441;
        public static int txtMembership=2131362442;
        public static int txtNoChapter=2131362443;
        public static int txtNoHistory=2131362444;
        public static int txtPdfName=2131362445;
        public static int txtPdfSize=2131362446;
        public static int txtSplashMsg=2131362451;
        public static int txtUserName=2131362453;
        public static int txtViewAll=2131362454;
        public static int vLine=2131362460;
        private id() {
        }
    }

    public static final class layout {
        public static int activity_aicreate=2131558428;
        public static int activity_chapter=2131558430;
        public static int activity_dashboard=2131558431;
        public static int activity_module=2131558432;
        public static int activity_onbactivity=2131558433;
        public static int activity_outline=2131558434;
        public static int activity_result=2131558435;
        public static int activity_splash=2131558436;
        public static int activity_view_all=2131558438;
        public static int adapter_bottom_sheet=2131558439;
        public static int adapter_category=2131558440;
        public static int adapter_chapter_btm_sheet=2131558441;
        public static int adapter_chapter_histoty=2131558442;
        public static int adapter_chapter_no=2131558443;
        public static int adapter_history=2131558444;
        public static int adapter_home_header=2131558445;
        public static int adapter_medi=2131558446;
        public static int adapter_module=2131558447;
        public static int adapter_story_length=2131558451;
        public static int cmn_app_header=2131558455;
        public static int cmn_dashboard_header=2131558456;
        public static int cmn_result_page_footer=2131558457;
        public static int cmn_result_page_header=2131558458;
        public static int custom_adapter_ask_about=2131558459;
        public static int custom_adapter_key_points=2131558460;
        public static int dialog_confirm_delete=2131558477;
        public static int dialog_media=2131558478;
        public static int dialog_report=2131558479;
        public static int fragment_ask_about=2131558485;
        public static int fragment_btm_sheet=2131558486;
        public static int fragment_chapter_btm_sheet=2131558487;
        public static int fragment_course=2131558488;
        public static int fragment_course_content=2131558489;
        public static int fragment_course_outline=2131558490;
        public static int fragment_course_title=2131558491;
        public static int fragment_e_book=2131558492;
        public static int fragment_ebook_content=2131558493;
        public static int fragment_ebook_outline=2131558494;
        public static int fragment_ebook_title=2131558495;
        public static int fragment_history=2131558496;
        public static int fragment_home=2131558497;
        public static int fragment_settings=2131558498;
        public static int login_dialog=2131558501;
        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu=2131689472;
        public static int result_dot_menu=2131689473;
        private menu() {
        }
    }

    public static final class string {
        public static int access_all_features_and_save_your_progress=2131951644;
        public static int account_name=2131951645;
        public static int app_metrica_key=2131951649;
        public static int app_name=2131951650;
        public static int app_name_for_api=2131951651;
        public static int buy_premium=2131951660;
        public static int category=2131951668;
        public static int confirm=2131951692;
        public static int copy_text=2131951693;
        public static int default_web_client_id=2131951696;
        public static int fb_firestore_location=2131951705;
        public static int fb_storage_location=2131951706;
        public static int generate_course=2131951708;
        public static int generate_e_book=2131951709;
        public static int hint_course=2131951715;
        public static int history=2131951716;
        public static int home=2131951717;
        public static int how_are_you_finding_the_app=2131951718;
        public static int how_can_we_improve=2131951719;
        public static int issue_with_responce=2131951722;
        public static int keypoint_hint=2131951724;
        public static int login_to_app=2131951725;
        public static int mystery=2131951826;
        public static int no_history_found=2131951830;
        public static int no_of_chapter=2131951831;
        public static int onboarding_btn_text=2131951843;
        public static int onboarding_text=2131951844;
        public static int please_select_to_continue=2131951851;
        public static int premium_header_text=2131951852;
        public static int privacy_policy_url=2131951854;
        public static int remote_config_key_name=2131951856;
        public static int save_as_doc=2131951864;
        public static int save_as_pdf=2131951865;
        public static int settings=2131951871;
        public static int share_text=2131951872;
        public static int splash_app_name=2131951875;
        public static int sub_close_redirection_class=2131951877;
        public static int submit=2131951878;
        public static int submit_feedback=2131951879;
        public static int support_mail_id=2131951880;
        public static int topic_hint=2131951882;
        public static int type_delete_here=2131951883;
        public static int type_delete_to_confirm_account_deletion=2131951884;
        public static int view_all=2131951885;
        public static int welcome_sign_in_with_your_google_account_to_get_started_quickly_and_securely=2131951887;
        public static int your_input=2131951891;
        private string() {
        }
    }

    public static final class style {
        public static int AppTheme=2132017165;
        public static int AppTheme_AppBarOverlay=2132017166;
        public static int AppTheme_PopupOverlay=2132017167;
        public static int EditTextThemeOverlay=2132017447;
        public static int MyExposedDropdownMenuStyle=2132017468;
        public static int ShapeAppearanceOverlay_MaterialCardView_Cut=2132017554;
        public static int SplashTheme=2132017563;
        public static int TextAppearance_App_Tooltip=2132017564;
        public static int ThemeOverlay_App_Slider=2132017793;
        public static int Widget_App_Slider=2132017908;
        public static int Widget_App_Tooltip=2132017909;
        private style() {
        }
    }
}
