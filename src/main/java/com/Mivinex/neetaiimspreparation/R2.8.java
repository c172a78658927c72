package com.Mivinex.neetaiimspreparation;

/**
 * Holder of int constants grouped by nested class. Every field is public static final with a
 * literal initializer, so each one is a compile-time constant that javac copies into any class
 * that reads it. Changing a number here does not reach callers that are already compiled until
 * they are recompiled as well. Because the fields are constant expressions, they can also be used
 * as switch case labels and as annotation element values, which computed or non-final ints cannot.
 */
public final class R2 {

    /**
     * Fifteen entries numbered 10941 through 10955, one per name in alphabetical order. Any switch
     * that uses these fields as case labels depends on every value being distinct. If two names
     * shared a number, such a switch would fail to compile with a duplicate case label.
     */
    public static final class menu {
        /**
         * First menu value, with each later name one higher than the one before it. Inserting a
         * name in sorted position would mean shifting every later value up by one. That shift
         * would then collide with plurals.mtrl_badge_content_description at 10956 unless that
         * entry moved too.
         */
        public static final int bottom_nav_menu = 10941;
        public static final int crop_image_menu = 10942;
        public static final int download_menu = 10943;
        public static final int drawer_layout_new_dashboard = 10944;
        public static final int drawer_view_new_design = 10945;
        public static final int main = 10946;
        public static final int menu_idle_time_out = 10947;
        public static final int paper_playlist_option = 10948;
        public static final int payment_failure = 10949;
        public static final int payment_success = 10950;
        public static final int playlist_menu = 10951;
        public static final int search_actions = 10952;
        public static final int topic_video_option = 10953;
        public static final int video_option = 10954;
        /**
         * Last menu value, 10955. The next number, 10956, is already used by the single plurals
         * entry, so a name appended here needs a number outside both ranges.
         */
        public static final int watch_later_option = 10955;
    }

    /**
     * Holds one entry whose value, 10956, sits directly after the menu range rather than opening a
     * separate block.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 10956;
    }

    /**
     * 314 entries running from 11639 to 11952 with no gaps and in alphabetical order of name. For
     * example, present = 11639 and 11639 + 313 = 11952 = zxing_msg_default_status. Several names
     * differ by only a word or a suffix, yet each is a separate constant with its own value.
     */
    public static final class string {
        public static final int present = 11639;
        public static final int previous = 11640;
        public static final int previous_overlay = 11641;
        public static final int price_rs = 11642;
        public static final int proceed = 11643;
        public static final int proficient = 11644;
        public static final int project_id = 11645;
        public static final int purchase_id = 11646;
        public static final int query = 11647;
        public static final int question = 11648;
        public static final int question_answer = 11649;
        public static final int question_id = 11650;
        public static final int question_ids_not_in = 11651;
        public static final int question_index = 11652;
        public static final int question_state_desc = 11653;
        public static final int question_type = 11654;
        public static final int question_used = 11655;
        public static final int question_wise_analysis = 11656;
        public static final int questions = 11657;
        public static final int quiz = 11658;
        public static final int quiz_internet = 11659;
        public static final int rack_id = 11660;
        public static final int rack_info = 11661;
        public static final int rack_type_id = 11662;
        public static final int rank = 11663;
        public static final int rank_info_detail = 11664;
        public static final int rank_info_detail_after_complete_test = 11665;
        public static final int rate_txt = 11666;
        public static final int rate_us_text = 11667;
        public static final int recent = 11668;
        public static final int recomended = 11669;
        public static final int recorded_classes = 11670;
        public static final int redeem_voucher = 11671;
        public static final int refer_7days = 11672;
        public static final int refer_a_friend = 11673;
        public static final int refer_invite_iit_jee = 11674;
        public static final int refer_invite_neet_aiims = 11675;
        public static final int refer_your_friends = 11676;
        public static final int reference_number = 11677;
        public static final int remaining_time = 11678;
        public static final int replay = 11679;
        public static final int reply = 11680;
        public static final int report_awaited_txt = 11681;
        public static final int report_statistics_might_change = 11682;
        public static final int request_accepted = 11683;
        public static final int request_decline = 11684;
        public static final int request_demo_txt = 11685;
        public static final int request_demo_txt_tab = 11686;
        public static final int request_pending = 11687;
        public static final int request_type = 11688;
        public static final int res_auto_id = 11689;
        public static final int resource_id = 11690;
        public static final int resource_type_id = 11691;
        public static final int restricted_question_screen_section_over = 11692;
        public static final int result = 11693;
        public static final int result_pending = 11694;
        public static final int retake_quiz = 11695;
        public static final int retry = 11696;
        public static final int retry_english = 11697;
        public static final int retry_hindi = 11698;
        public static final int retype_password = 11699;
        public static final int review_later = 11700;
        public static final int rotate = 11701;
        public static final int same_batch_txt = 11702;
        public static final int satisfied_data = 11703;
        public static final int save_next = 11704;
        public static final int scheduled_date = 11705;
        public static final int score = 11706;
        public static final int screen_icon = 11707;
        public static final int search_here = 11708;
        public static final int search_menu_title = 11709;
        public static final int section = 11710;
        public static final int seems_like_you_are_not_connected = 11711;
        public static final int select = 11712;
        public static final int select_categories = 11713;
        public static final int select_chapter = 11714;
        public static final int select_chapter_prepare = 11715;
        public static final int select_chapter_topic = 11716;
        public static final int select_class = 11717;
        public static final int select_course = 11718;
        public static final int select_difficulty_level = 11719;
        public static final int select_duration = 11720;
        public static final int select_exam = 11721;
        public static final int select_frnd = 11722;
        public static final int select_month = 11723;
        public static final int select_percentage = 11724;
        public static final int select_reason = 11725;
        public static final int select_subject = 11726;
        public static final int select_subject_chapter = 11727;
        public static final int select_time = 11728;
        public static final int select_topic_prepare = 11729;
        public static final int select_valid_date = 11730;
        public static final int select_video_language = 11731;
        public static final int select_your_date_s = 11732;
        public static final int select_your_subject = 11733;
        public static final int self_study = 11734;
        public static final int send_request = 11735;
        public static final int sep = 11736;
        public static final int server_not_responding = 11737;
        public static final int service_id = 11738;
        public static final int session_id = 11739;
        /**
         * Java identifiers are case-sensitive, so seven_Hours has to be referenced with the
         * capital H exactly as declared. A lowercase spelling would not compile rather than
         * falling back to this field.
         */
        public static final int seven_Hours = 11740;
        public static final int seventy_percent_range = 11741;
        public static final int share_on_social_media = 11742;
        public static final int sign = 11743;
        public static final int sign_up = 11744;
        public static final int single_choice = 11745;
        public static final int single_choice_question = 11746;
        public static final int sixty_percent_range = 11747;
        public static final int skip_demo_test_start_actual_test = 11748;
        public static final int skip_guide = 11749;
        public static final int skipped = 11750;
        public static final int something_went_wrong_text = 11751;
        public static final int start = 11752;
        /**
         * start_ is a different identifier from start on the line above, with values 11753 and
         * 11752. A trailing underscore makes a separate field, so using one in place of the other
         * compiles without complaint and yields a different number.
         */
        public static final int start_ = 11753;
        public static final int start_challenge_text = 11754;
        public static final int start_challenge_text_tab = 11755;
        public static final int start_free_trial = 11756;
        public static final int start_free_trial_seven_days = 11757;
        public static final int start_index = 11758;
        public static final int start_learning = 11759;
        public static final int start_quiz = 11760;
        public static final int start_quiz_txt = 11761;
        public static final int start_quizz = 11762;
        public static final int start_quizzing = 11763;
        public static final int start_similar_test = 11764;
        public static final int start_test = 11765;
        public static final int startquiz = 11766;
        public static final int state_rank = 11767;
        public static final int status = 11768;
        public static final int status_bar_notification_info_overflow = 11769;
        public static final int str_createprofile = 11770;
        public static final int str_didnotreceiveotp = 11771;
        public static final int str_doitlater = 11772;
        public static final int str_name = 11773;
        public static final int str_otpsenttext = 11774;
        public static final int str_resendotp = 11775;
        public static final int str_samplemobilenumber = 11776;
        public static final int str_skip = 11777;
        public static final int str_youremailid = 11778;
        public static final int student_end_test_time = 11779;
        public static final int student_id = 11780;
        public static final int student_name = 11781;
        public static final int student_start_test_time = 11782;
        public static final int student_type = 11783;
        public static final int sub_heading_txt = 11784;
        public static final int sub_taken = 11785;
        public static final int sub_title = 11786;
        public static final int subject = 11787;
        public static final int subject_id = 11788;
        public static final int subject_name = 11789;
        public static final int subject_wise_analysis = 11790;
        public static final int submission_date = 11791;
        public static final int submission_in_progress = 11792;
        public static final int submit = 11793;
        public static final int submit_date = 11794;
        public static final int subscription_status = 11795;
        public static final int suggested_answer = 11796;
        public static final int suggestion_meter = 11797;
        public static final int suggestions = 11798;
        public static final int summary_info_sub_text = 11799;
        public static final int summary_info_text = 11800;
        public static final int swipe = 11801;
        public static final int swipe_right_to_view_questions = 11802;
        public static final int switch_to_practice_module = 11803;
        public static final int tablet_terms_refer = 11804;
        public static final int take_mock_test = 11805;
        public static final int take_mock_test_leader = 11806;
        public static final int take_quiz = 11807;
        public static final int take_test = 11808;
        public static final int take_test_txt = 11809;
        public static final int tap_a_star = 11810;
        public static final int technical_error = 11811;
        public static final int tell_us_issue = 11812;
        public static final int term_cond_text = 11813;
        public static final int terms_and_conditions = 11814;
        public static final int terms_refer = 11815;
        public static final int test_duration_over = 11816;
        public static final int test_name = 11817;
        public static final int test_submitted_successfully = 11818;
        /**
         * Referenced by this exact spelling. Renaming the field breaks every call site that uses
         * it.
         */
        public static final int test_submitted_sutomatically = 11819;
        public static final int test_summary = 11820;
        public static final int text = 11821;
        /**
         * text_0 (11822) and text (11821) are separate fields. The suffix has no arithmetic link
         * to either value.
         */
        public static final int text_0 = 11822;
        public static final int text_invite_friend_text = 11823;
        public static final int thank_you = 11824;
        public static final int thanks_for_your_feedback = 11825;
        public static final int thanks_you_feedback = 11826;
        public static final int that_s_great = 11827;
        public static final int thermodynamics = 11828;
        public static final int this_might_help = 11829;
        public static final int this_score_is_calculated = 11830;
        public static final int this_week = 11831;
        public static final int thousand_pts = 11832;
        public static final int three_pts = 11833;
        public static final int time = 11834;
        public static final int time_out = 11835;
        public static final int time_taken = 11836;
        public static final int time_up = 11837;
        public static final int time_wise_question_analysis = 11838;
        public static final int timezone = 11839;
        public static final int title = 11840;
        public static final int title_activity_all_playlist_view = 11841;
        public static final int title_activity_idle_time_out = 11842;
        public static final int title_activity_mock_test_advanced = 11843;
        public static final int title_activity_my_attendance = 11844;
        public static final int title_activity_payment = 11845;
        public static final int title_activity_payment_detail = 11846;
        public static final int title_activity_payment_failure = 11847;
        public static final int title_activity_payment_success = 11848;
        public static final int title_activity_reply = 11849;
        public static final int title_activity_test__transaction_details = 11850;
        public static final int title_activity_webview = 11851;
        public static final int title_dashboard = 11852;
        public static final int title_home = 11853;
        public static final int title_notifications = 11854;
        public static final int title_surcharge = 11855;
        public static final int title_time_picker = 11856;
        public static final int to = 11857;
        public static final int to_date = 11858;
        public static final int to_me = 11859;
        public static final int today = 11860;
        public static final int todo = 11861;
        public static final int too_fast = 11862;
        public static final int topic_id = 11863;
        public static final int topic_ids = 11864;
        public static final int topic_name = 11865;
        public static final int total_absent = 11866;
        public static final int total_attempted_tests = 11867;
        public static final int total_no_of_questions = 11868;
        public static final int total_payment = 11869;
        public static final int total_present = 11870;
        public static final int track_friend = 11871;
        public static final int trans_description = 11872;
        public static final int trans_saleamt = 11873;
        public static final int trans_title = 11874;
        public static final int try_again = 11875;
        public static final int turn_on_device_location = 11876;
        public static final int turn_on_loc = 11877;
        public static final int tv_note = 11878;
        public static final int twitter = 11879;
        public static final int two_pts = 11880;
        public static final int two_thousand_five_hndrd_pts = 11881;
        public static final int txt_all = 11882;
        public static final int txt_continue = 11883;
        public static final int txt_detail_analysis_text_iit_string = 11884;
        public static final int txt_detail_analysis_text_neet_string = 11885;
        public static final int txt_might = 11886;
        public static final int type = 11887;
        public static final int type_old_pass = 11888;
        public static final int type_your_city = 11889;
        public static final int type_your_feedback_here_and_send = 11890;
        public static final int upcoming_classes = 11891;
        public static final int upcoming_session = 11892;
        public static final int update_my_profile = 11893;
        public static final int user_comment = 11894;
        public static final int user_id = 11895;
        public static final int user_name = 11896;
        public static final int user_status = 11897;
        public static final int using_gps = 11898;
        public static final int validity = 11899;
        public static final int version = 11900;
        public static final int version_flag = 11901;
        public static final int video = 11902;
        public static final int video_category = 11903;
        public static final int video_language_txt = 11904;
        public static final int video_overlay = 11905;
        public static final int video_thumbnail_overlay = 11906;
        public static final int view_answer_key = 11907;
        public static final int view_detail_session = 11908;
        public static final int view_detailed_subject_analysis = 11909;
        public static final int view_detailed_time_analysis = 11910;
        public static final int view_full_list = 11911;
        public static final int view_less = 11912;
        public static final int view_more = 11913;
        public static final int view_more_camel = 11914;
        public static final int view_more_session = 11915;
        public static final int view_more_txt = 11916;
        public static final int view_rank_list = 11917;
        public static final int view_report = 11918;
        public static final int view_syllabus = 11919;
        public static final int view_under_line = 11920;
        public static final int view_webinar_agenda = 11921;
        public static final int vouchers_would_be_distributed_n_based_on_your_results = 11922;
        public static final int vs = 11923;
        public static final int waiting = 11924;
        public static final int waiting_for_opponent = 11925;
        public static final int was_this_help_ = 11926;
        public static final int was_this_helpful = 11927;
        public static final int we_reommend = 11928;
        public static final int weekly_test = 11929;
        public static final int weekly_test_detail = 11930;
        public static final int weekly_test_series = 11931;
        public static final int whatsapp_invite_friend_text = 11932;
        public static final int worksheet = 11933;
        public static final int worksheet_detail = 11934;
        public static final int worksheet_txt = 11935;
        public static final int write_your_answer_here = 11936;
        public static final int wrong_taught = 11937;
        public static final int yes = 11938;
        public static final int you_earn = 11939;
        public static final int you_earn_txt = 11940;
        public static final int you_have_not_taken_any_test_yet_please_take_test = 11941;
        public static final int your_answer = 11942;
        public static final int your_moblie_registered = 11943;
        public static final int your_package_is_about_to_expire = 11944;
        public static final int your_rank = 11945;
        public static final int your_registered = 11946;
        public static final int your_trial_expired = 11947;
        public static final int zero_pt = 11948;
        /**
         * The zxing_ names sort after every other name, so they take the highest numbers in this
         * group. A new name sorting after them would extend the range past 11952.
         */
        public static final int zxing_app_name = 11949;
        public static final int zxing_button_ok = 11950;
        public static final int zxing_msg_camera_framework_bug = 11951;
        public static final int zxing_msg_default_status = 11952;
    }

    /**
     * 47 entries numbered 10038 to 10084. This range lies below menu, which starts at 10941, so
     * numbering across nested classes does not follow their order in this file. The Java language
     * does not check that ranges belonging to different nested classes stay apart; distinctness
     * holds only because the shown sequences do not overlap. All of these fields are plain int, so
     * the compiler also accepts a layout constant where a string or menu constant is expected.
     * Mixing groups is caught only when the receiving code rejects the number.
     */
    public static final class layout {
        /**
         * Sorting here is strictly by name. The abc_ entries therefore come first and take the
         * lowest numbers in this group, starting at 10038.
         */
        public static final int abc_action_bar_title_item = 10038;
        public static final int abc_action_bar_up_container = 10039;
        public static final int abc_action_menu_item_layout = 10040;
        public static final int abc_action_menu_layout = 10041;
        public static final int abc_action_mode_bar = 10042;
        public static final int abc_action_mode_close_item_material = 10043;
        public static final int abc_activity_chooser_view = 10044;
        public static final int abc_activity_chooser_view_list_item = 10045;
        public static final int abc_alert_dialog_button_bar_material = 10046;
        public static final int abc_alert_dialog_material = 10047;
        public static final int abc_alert_dialog_title_material = 10048;
        public static final int abc_cascading_menu_item_layout = 10049;
        public static final int abc_dialog_title_material = 10050;
        public static final int abc_expanded_menu_layout = 10051;
        public static final int abc_list_menu_item_checkbox = 10052;
        public static final int abc_list_menu_item_icon = 10053;
        public static final int abc_list_menu_item_layout = 10054;
        public static final int abc_list_menu_item_radio = 10055;
        public static final int abc_popup_menu_header_item_layout = 10056;
        public static final int abc_popup_menu_item_layout = 10057;
        public static final int abc_screen_content_include = 10058;
        public static final int abc_screen_simple = 10059;
        public static final int abc_screen_simple_overlay_action_mode = 10060;
        public static final int abc_screen_toolbar = 10061;
        public static final int abc_search_dropdown_item_icons_2line = 10062;
        public static final int abc_search_view = 10063;
        public static final int abc_select_dialog_material = 10064;
        public static final int abc_tooltip = 10065;
        /**
         * The abc_ entries end at 10065. The act_ and activity_ names continue the same count
         * without a gap, so act_webview is 10066 and activity_continue_watch_video is 10084.
         */
        public static final int act_webview = 10066;
        public static final int activity_adaptive_test_report = 10067;
        public static final int activity_all_playlist = 10068;
        public static final int activity_answer_key = 10069;
        public static final int activity_answer_key_view_detail = 10070;
        public static final int activity_batch_switching_course = 10071;
        public static final int activity_bookmarks_question = 10072;
        public static final int activity_camera_homework = 10073;
        public static final int activity_categorization_report_question_detail = 10074;
        public static final int activity_challenge_friends_layout = 10075;
        public static final int activity_challenge_layout = 10076;
        public static final int activity_challenge_load_quiz_assessment = 10077;
        public static final int activity_change_board_class = 10078;
        public static final int activity_change_language = 10079;
        public static final int activity_change_number_new = 10080;
        public static final int activity_change_password_new = 10081;
        public static final int activity_chapter_selection = 10082;
        public static final int activity_continue_watch_filter = 10083;
        public static final int activity_continue_watch_video = 10084;
    }
}
