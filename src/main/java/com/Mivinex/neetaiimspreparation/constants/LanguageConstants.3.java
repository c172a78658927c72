package com.Mivinex.neetaiimspreparation.constants;

// Public static string fields holding the user-facing text used across the app.
public class LanguageConstants {
    /**
     * Every field is static but not final, so none is a compile-time constant. Callers read the
     * current value each time they use a field. Any assignment at run time replaces the text for
     * every later reader in the process, and nothing in this class guards such writes across
     * threads. Fields are listed by name, and their order carries no meaning.
     */
    public static String subscription_cancelled = "Subscription Cancelled";
    public static String success_enrolled_txt = "You have successfully enrolled for EYSE 2020 to be held on";
    public static String success_msg_txt = "Offer applied successfully.";
    public static String sucessfully = "successfully";
    public static String suggestions_heading = "Suggestions :";
    public static String summary_suggestions = "Summary & Suggestions";
    public static String swipe = "Swipe to view question";
    public static String take_picture = "Take Picture";
    public static String take_quiz = "Take Quiz";
    public static String take_test = "Take Test";
    public static String tap_a_star = "Tap a star to rate us on Play Store.";
    public static String target = "Target";
    public static String teacher_has_no_profile = "This teacher has no profile.";
    public static String technical_error = "Technical Error";
    public static String term_condition = "Terms & Conditions";
    /**
     * term_condition and term_nd_condition_ hold the same text but are separate fields, so editing
     * or reassigning one leaves the other unchanged. The same holds for other same-text pairs such
     * as time_Taken and time_taken, test_schedule and test_schedule_, work_sheet and
     * txt_work_sheet, and voucher_code and voucher_code_txt.
     */
    public static String term_nd_condition_ = "Terms & Conditions";
    public static String terms_and_conditions = "Terms and Conditions";
    /**
     * The \n breaks the sentence after "free" wherever newlines are honoured. The 7 and the 5 are
     * literal text, repeated in you_earn_txt, so the two strings must be edited together to stay
     * in step.
     */
    public static String terms_refer = "You are entitled to get extended 7 days free \naccess only once after referring 5 friends.";
    public static String test = "Test";
    public static String test_attemted_txt = "Test Attempted";
    public static String test_paused = "Test Paused";
    /**
     * The leading space is part of the value and stays in place when the text is joined to another
     * string.
     */
    public static String test_result_analysis = " Test Result Analysis";
    public static String test_schedule = "Test Schedule";
    public static String test_schedule_ = "Test Schedule";
    public static String test_series_ = "Test Series";
    public static String test_series_overview = "Test Series Overview";
    public static String test_submitted_successfully = "Your test has been successfully submitted";
    public static String test_summary = "Test Summary";
    public static String thank_you = "Thank You";
    public static String thanks_you_feedback = "Thanks for your valuable feedback.";
    public static String thermodynamics_ = "Thermodynamics";
    /**
     * The trailing space is part of the value.
     */
    public static String this_course_has_no_previous_year_paper = "This course has no previous year paper ";
    public static String this_might_help = "This might help";
    public static String this_week = "This Week";
    public static String three_full_syllabus_ = "3 Full Syllabus Tests";
    /**
     * three_points pairs by name with three_points_percentage, as two_points does with
     * two_points_percentage and zero_points with zero_points_percentage. The pairs are "+ 3 " for
     * "71% - 80%", "+ 2 " for "61% - 70%" and "0 " for "Below 50%". Edit a label and its band
     * together, and keep the trailing space in each points string.
     */
    public static String three_points = "+ 3 ";
    public static String three_points_percentage = "71% - 80%";
    public static String time_Taken = "Time Taken";
    public static String time_allotted = "Time Allotted";
    public static String time_out = "Time Out";
    public static String time_remaining = "Time Remaining";
    public static String time_taken = "Time Taken";
    public static String title_board = "Board";
    public static String title_class = "CLASS";
    public static String title_shedule = "Schedule";
    public static String title_txt = "Title";
    public static String to = "To:";
    public static String to_me = "To:  Me";
    public static String today = "Today";
    public static String topic_test_result_analysis = "Topic Test Result Analyis";
    public static String topic_test_summary = "Topic Test Summary";
    public static String total_absent = "Total Absent";
    /**
     * This label ends in a space, as do total_points and total_question_skipped. The space
     * survives concatenation, so trimming it changes how joined text reads.
     */
    public static String total_challenges_txt = "Total Challenges ";
    public static String total_payment = "Total Payment";
    public static String total_points = "Total Points ";
    public static String total_present = "Total Present";
    public static String total_price = "Total Price";
    public static String total_question_skipped = "Total Questions Skipped ";
    public static String total_questions_attempted = "Total Questions Attempted";
    public static String total_questions_given = "Total Questions Given";
    public static String total_test_attempted = "Total Tests Attempted";
    public static String total_test_taken = "Total Tests Taken";
    /**
     * The 0 is part of the literal, so this string reads the same whatever count is shown beside
     * it.
     */
    public static String total_test_taken_zero = "Total Tests Taken : 0 ";
    public static String transaction_sucess = "Your transaction has been processed successfully. ";
    public static String transcation_failed = "Your transaction has been processed failed.";
    public static String transcation_id = "Your transaction id is";
    /**
     * The phrase "7 days" here, in txt_enroll_for_free, txt_free_enroll_expire and you_earn_txt is
     * literal text. Nothing in this class links these strings to one shared value, so a different
     * duration means editing each of them.
     */
    public static String trial_expired = "Your 7 days free trial is active.";
    public static String try_again = "TRY AGAIN";
    public static String try_again_later = "Please try again letter!";
    public static String turn_on_device_gps_location = "Turn on Device GPS Location";
    public static String twitter_is_not_installed = "Twitter is not installed !";
    public static String two_points = "+ 2 ";
    public static String two_points_percentage = "61% - 70%";
    public static String txt_6_characters_mininum = "6 characters minimum";
    public static String txt_CorrectAnswer = "Correct Answer";
    public static String txt_all = "All";
    /**
     * Month fields hold full names although the field names are abbreviated. They are fixed
     * English strings that do not follow the device locale, and no array here orders them by
     * calendar.
     */
    public static String txt_apr = "April";
    public static String txt_aug = "August";
    public static String txt_available_batch = "Available Batches";
    public static String txt_available_coupons = "Available Coupons";
    public static String txt_best_packages = "Best Packages for You!";
    public static String txt_category = "Category";
    public static String txt_champion = "Champion";
    public static String txt_chapter = "chapter";
    public static String txt_classes_faculty = "Take classes from experienced and highly qualified faculties";
    public static String txt_cohort_analysis = "Cohort Analysis";
    public static String txt_congratulations = "Congratulations!";
    public static String txt_contact_us_old_package = "Contact us to get access to unlimited practice modules.";
    public static String txt_continue = "Continue";
    public static String txt_continue_with_package = "Continue with this package";
    public static String txt_correct = "Correct";
    public static String txt_correct_attempted = "Correct Attempted";
    public static String txt_count = "Count";
    public static String txt_coupon_applied = "Coupon Applied";
    public static String txt_coupon_discount = "Coupon Discount";
    public static String txt_critical = "Critical";
    public static String txt_critical_description = "Must revisit the critical question without any exception.";
    public static String txt_custom_summary = "Custom Test Summary";
    public static String txt_customize_difficulty_level = "Customise Difficulty Level";
    /**
     * Day-of-week fields hold full names although the field names are abbreviated. Like the
     * months, they are fixed English strings.
     */
    public static String txt_day_fri = "Friday";
    public static String txt_day_mon = "Monday";
    public static String txt_day_sat = "Saturday";
    public static String txt_day_sun = "Sunday";
    public static String txt_day_thur = "Thursday";
    public static String txt_day_tues = "Tuesday";
    public static String txt_day_wed = "Wednesday";
    public static String txt_day_week = "Week day";
    public static String txt_dec = "December";
    public static String txt_difficult = "Difficult";
    public static String txt_difficulty_ = "Difficulty:";
    public static String txt_difficulty_time_correlation = "Difficulty Time Correlation Analysis";
    public static String txt_discount = "Discount";
    public static String txt_doubt_solving_desc = "Engage with our subject experts once a week through live and get instant answers";
    public static String txt_doubt_solving_session = "Subject wise Doubt Solving Sessions";
    public static String txt_doubt_solving_test = "Doubt Solving Sessions";
    public static String txt_easy = "Easy";
    public static String txt_enroll_for_free = "Enjoy your 7 days free trial";
    public static String txt_evaluation = "Evaluation";
    public static String txt_exp_live_classes = "Experience LIVE Classes";
    public static String txt_exp_live_classes_detail = "Enrol for FREE trial and experience LIVE sessions from the best faculties";
    public static String txt_eyse_title = "EYSE Preparation Material";
    public static String txt_fast_speed_correct = "Fast Correct";
    public static String txt_fast_speed_incorrect = "Fast Incorrect";
    public static String txt_feb = "February";
    public static String txt_free = "100% Coupon Applied";
    public static String txt_free_enroll_expire = "Your Free Trial for 7 days has expired. Please subscribe to continue learning";
    public static String txt_frequently_asked = "Frequently asked Questions";
    public static String txt_go_to_dashboard = "Go to Dashboard";
    public static String txt_great = "That's Great!";
    public static String txt_homework = "Homework";
    public static String txt_homework_desc = "Attempt homeworks assigned by your mentor for better understanding of concepts";
    public static String txt_incorrect = "Incorrect";
    public static String txt_ingenico_wallet = "Ingnico Wallet";
    public static String txt_instruction = "Instructions";
    public static String txt_is = "is";
    public static String txt_jan = "January";
    public static String txt_jee = "NEET in 2021";
    public static String txt_jul = "July";
    public static String txt_jun = "June";
    public static String txt_learn_from_faculty = "Learn from the Best Faculty";
    public static String txt_level = "LEVEL";
    public static String txt_live_class = "Live Class";
    public static String txt_live_class_desc = "Attend live classes of all subject assign to you by our expert faculties.";
    public static String txt_live_classes = "Live Classes";
    public static String txt_long_term = "NEET Long Term Course";
    public static String txt_long_term_desc = "With Long Term Courses, you get access to NEET App + Learning Content of the chosen class with features";
    public static String txt_mar = "March";
    public static String txt_may = "May";
    public static String txt_medium = "Medium";
    public static String txt_minutes_per_ques = "Minutes/Question";
    public static String txt_mobile = "Mobile";
    public static String txt_mock_test = "Mock Tests, Previous Year Papers & Customized Tests";
    public static String txt_mock_test_desc = "Strengthen your preparation by attempting mock tests mapped to syllabus";
    public static String txt_moderate_speed_correct = "Moderate Speed Correct";
    public static String txt_moderate_speed_incorrect = "Moderate Speed Incorrect";
    public static String txt_mrp = "MRP";
    public static String txt_msg_cancel = "Cancel";
    public static String txt_msg_ok = "OK";
    public static String txt_net_banking = "Net Banking";
    public static String txt_no_of_hrs_studied = "No. of Hours Studied";
    public static String txt_no_of_questions = "No. of Questions";
    public static String txt_nov = "November";
    public static String txt_oct = "October";
    public static String txt_ok = "Ok";
    public static String txt_oops = "Oops!";
    public static String txt_optional = "Optional";
    public static String txt_optional_description = "Important to revisit but priority is lower than critical.";
    public static String txt_options = "Options";
    public static String txt_others = "Others";
    public static String txt_overtime_correct = "Overtime Correct";
    public static String txt_overtime_incorrect = "Overtime Incorrect";
    public static String txt_part_test = "Part Tests, Mega Tests & Full Tests";
    public static String txt_payment = "Payment";
    public static String txt_payment_mode = "Payment Mode";
    public static String txt_paytm_wallet = "Paytm Wallet";
    public static String txt_peer_comparison = "Peer Comparison";
    public static String txt_peer_performance = "Peers Average Performance";
    public static String txt_perfect_speed_correct = "Perfect Speed Correct";
    public static String txt_perfect_speed_incorrect = "Perfect Speed Incorrect";
    public static String txt_performance_in_test = "Performance in Test";
    public static String txt_phone = "Phone";
    public static String txt_premium = "Premium";
    public static String txt_prepare = "Prepare for NEET 2021 with Learnora Faculty";
    public static String txt_prev_paper = "Previous Year Paper";
    public static String txt_prime = "Prime";
    public static String txt_purchase = "Purchase Date";
    public static String txt_question_categorization = "Question Categorization";
    public static String txt_question_categorization_report = "Question Categorization Report";
    public static String txt_questions2 = "Questions";
    public static String txt_razorpay = "Credit/Debit";
    public static String txt_recommended = "Recommended";
    public static String txt_recommended_description = "Important to revisit but priority is lower than critical.";
    public static String txt_report_analytics = "Report & Analytics ";
    public static String txt_report_analytics_desc = "Gain informed insights on your performance. Check hoe NEET ready you are through reports.";
    public static String txt_save = "You Save";
    public static String txt_select_duration = "Select Duration";
    public static String txt_sept = "September";
    public static String txt_special_offer = "Here are some limited time, special offers for you. Scroll to know more.";
    public static String txt_start_prep = "Start Preparing for the test!";
    public static String txt_step = "Step";
    public static String txt_study_wise_performance = "Performance on the basis of Study";
    public static String txt_sub = "subject";
    public static String txt_subjects = "Subjects:";
    public static String txt_successfully_enrolled = "You have successfully enrolled for Virtual Classroom free trial";
    public static String txt_sync_with_server = "Successfully synced with server!";
    public static String txt_test_1 = "Test 1";
    public static String txt_test_2 = "Test 2";
    public static String txt_test_3 = "Test 3";
    public static String txt_test_4 = "Test 4";
    public static String txt_test_series = "Test Series";
    public static String txt_test_series_desc = "Test Series gives you access variety of tests with complete planner and solutions. It included";
    public static String txt_time_ = "Time:";
    public static String txt_tips_track = "EYSE Preparation Tips & Tricks";
    public static String txt_title_might = "Doing this might end your test.";
    public static String txt_title_seems = "It seems like you are trying to leave the screen.";
    public static String txt_unattempted_count = "Unattempted Count";
    public static String txt_very_difficult = "Very Difficult";
    public static String txt_very_easy = "Very Easy";
    public static String txt_view = "View";
    public static String txt_weekly_test = "Weekly Test";
    public static String txt_weekly_test_desc = "Attempt weekly test to build up your concepts";
    public static String txt_work_sheet = "Worksheet";
    public static String txt_work_sheet_desc = "Attempt worksheets assigned by your mentor for better understanding of concepts";
    public static String txt_wrong_attempted = "Wrong Attempted";
    public static String txt_youranswer = "Your Answer";
    /**
     * The \n splits the prompt after "active", so it shows on two lines.
     */
    public static String txtcreate = "Make sure the number is active \nto verify OTP code";
    public static String txtx_mcq = "MCQ";
    public static String type_some_comment = "Please type some comment";
    public static String type_your_doubt = "Type your doubt";
    public static String type_your_feedback_here_and_send = "Type your feedback here and send";
    public static String type_your_own_city = "Type your own city";
    public static String type_your_text = "Type your text";
    /**
     * This ends in ": " so that a detail appended after it is set off from the label.
     */
    public static String unable_to_start_your_camera = "unable to start your camera: ";
    public static String unable_to_upload_data = "Sorry, unable to upload data to server, try again.";
    public static String unchecked = "Unchecked";
    public static String under_evaluation = "Under Evaluation";
    public static String unique_features = "Unique Features";
    /**
     * This ends in a space so that a duration appended directly after it reads as separate words.
     */
    public static String unlimited_access = "Unlimited Access for next ";
    public static String unsubscribed_successfully = "Learnlist unsubscribed successfully";
    public static String unsupprted_file_error = "Unsupported file extension";
    public static String upcoming_session = "Upcoming Session(s)";
    /**
     * The text is padded with a space on both sides, and both spaces are part of the value.
     */
    public static String update = " Update ";
    public static String update_my_profile = "Update My Profile";
    public static String upload_date = "Upload Date";
    public static String upload_file = "Upload file";
    public static String upload_files = "Upload Files";
    public static String upload_homework = "Upload HomeworkWorksheetConstants";
    public static String upload_overlay = "Here, you can upload your answer sheet in either an image or a pdf format.";
    public static String user_name = "Me";
    public static String uses_google_service = "For a better experience,turn on device GPS location,which uses Google location service";
    public static String using_gps = "Using GPS";
    public static String vClassroomSubheading = "Ace your NEET Preparation from the comfort of home by Learnora expert faculty.";
    /**
     * The validity labels differ only in trailing punctuation and spacing. valid is "Valid: ",
     * valid_till is "Valid till " while valid_till_new is "Valid till", and validity is "Validity
     * : " while validy is "Validity". Use the padded forms where a value is appended directly, and
     * the bare forms where it is not.
     */
    public static String valid = "Valid: ";
    public static String validUpto = "Valid Upto";
    public static String valid_till = "Valid till ";
    public static String valid_till_new = "Valid till";
    public static String validity = "Validity : ";
    public static String validy = "Validity";
    public static String version_ = "Version : ";
    public static String video_downloded = "Video has been downloaded";
    public static String video_expire = "You have consumed today\u2019s limit of viewing 2 videos. To unlock more videos, subscribe to our packages";
    public static String video_playing = "Video now playing in";
    /**
     * The \n puts the second sentence on its own line.
     */
    public static String view_analysis_attemted_txt = "View Analysis of the previous attempted tests.\nNew Test Date to be announced soon.";
    public static String view_answer_key = "View Answer Key";
    public static String view_detail_session = "View details";
    public static String view_detailed_subject_analysis = "View Detailed Subject Analysis";
    public static String view_detailed_time_analysis = "Time Analysis";
    public static String view_homework = "View HomeworkWorksheetConstants";
    public static String view_less = "View Less";
    public static String view_more = "View More";
    public static String view_paper = "View Paper";
    public static String view_pdf = "View PDF";
    public static String view_question_wise_analysis = "View Question Wise Analysis";
    public static String view_questions = "View Questions";
    public static String view_rank_list = "View Rank List";
    public static String view_txt = "View";
    public static String view_your_detailed = "View your detailed chapter wise performance corresponding to subject.";
    public static String voucher = "Voucher";
    public static String voucher_applied_sucessfully = "Voucher applied successfully";
    public static String voucher_code = "Voucher Code";
    public static String voucher_code_txt = "Voucher Code";
    public static String voucher_not__applied_sucessfully = "Voucher not applied successfully";
    public static String voucher_validity_na = "Voucher Validity : N/A";
    public static String waiting = "Waiting";
    public static String waiting_for_opponent = "Waiting for opponent";
    public static String was_this_helpful = "Was this helpful?";
    public static String watch_later = "Watch later";
    public static String we_reommend = "We recommend sign-up through Facebook to invite friends.";
    public static String webinar_txt = "You will get the webinar and counselling sessions link on your mail and mobile number shortly.";
    /**
     * week_ago and weeks_ago begin with a space so they can follow a number directly. For example,
     * 1 joined with week_ago gives "1 week ago", and 3 joined with weeks_ago gives "3 weeks ago".
     * Choosing between singular and plural is left to the caller, and years works the same way.
     */
    public static String week_ago = " week ago";
    public static String weekly_test_analysis = "Weekly Test Analysis";
    public static String weekly_test_info = "National level tests are designed by expert academics. Test your preparedness, peer ranking and get real time performance analytics!";
    public static String weekly_test_neet_summary = "Weekly Test NEET Summary";
    public static String weekly_test_overview = "Weekly Test Overview";
    public static String weekly_test_result_analysis = "Weekly Test Result Analysis";
    public static String weekly_test_series = "Weekly Test Series";
    public static String weeks_ago = " weeks ago";
    public static String weightage = "Weightage";
    public static String weightage_percentage = "Weightage(%)";
    public static String welcome_feedback = "We welcome your feedback";
    public static String well_done = "Well-Done!";
    public static String whatsapp_is_not_installed = "WhatsApp is not installed !";
    public static String whoops = "Whoops!";
    /**
     * wifi_gprs and wifi_status are padded with a space on both sides, and the spaces are part of
     * the value.
     */
    public static String wifi_gprs = " WIFI is not available! ";
    public static String wifi_status = " WIFI is available but internet not accessible! ";
    public static String without_permission = "Without those permission the app is unable to serve you properly. Are you sure you want to deny this permission?";
    public static String workSheetSubheading = "Attempt worksheet assigned by your mentor and practice the concept";
    public static String work_sheet = "Worksheet";
    public static String worksheet_error_txt = "No workseet is assigned.";
    public static String write_answer = "Write your answer here";
    public static String wrong_attempted = "Wrong Attempted";
    public static String wrong_taught = "Wrong Taught";
    public static String xyz = "Overall Test Performance";
    public static String year = "Yearly";
    public static String years = " Years";
    public static String yes = "Yes";
    public static String yesterday = "Yesterday";
    public static String you = "You";
    public static String you_are_now_a_register_user_of_mivinex = "You are now a registered user of Learnora!";
    public static String you_can_earn = "You can now earn";
    public static String you_can_select_the_multiple_subjects = "You can select the multiple subjects";
    /**
     * The \n breaks the message after the comma, and the trailing space is part of the value.
     */
    public static String you_can_start_apponent = "You can start without the opponent,\nthey can accept the challenge later. ";
    public static String you_clicked = "You Clicked : ";
    public static String you_did_not_select_any_subject_please_select_any_subject = "You did not select any subject. Please select any subject or another class.";
    public static String you_do_not_have_any_friend = "You do not have any friend.";
    public static String you_do_not_have_any_friend_online = "You do not have any friend Online.";
    public static String you_earn = "You earn too!";
    public static String you_earn_txt = "After your all 5 friends sign up,You'll receive additional 7 days free access.So start sharing!";
    public static String you_free_trail_has_expired_please_subscribe_to_mivinex_package = "Your free trial has expired. Please subscribe to Learnora Packages.";
    public static String you_have_already_purchased_this_subject = "You have already purchased this subject. please select another subject.";
    public static String you_have_done_great_job = "You have done a great job. Keep it up.";
    public static String you_have_not_asked_any_doubt = "You have not asked any doubt";
    public static String you_have_not_request_for_live_session = "You have not requested for live session";
    public static String you_have_not_selected_any_city = "You have not selected any city ";
    public static String you_have_not_subscribe = "You have not subscribed to any validity based packages.";
    public static String you_have_not_subscribe_to_any_pkg = "You have not subscribed to any package";
    public static String you_have_not_subscribe_to_any_subject_based_on_pkg = "You have not subscribed to any subject based packages. Subject based packages provide Long term validity.";
    public static String you_have_not_taken_any_test_yet_please_take_test = "You have not taken any test yet.Please take test.";
    /**
     * The leading space is part of the value.
     */
    public static String you_have_question_pending_in_review_stage_are_you_want_to_submit_the_test = " You have questions pending in review stage.Are you sure you want to submit the test?";
    public static String you_lose = "Oh You Lose!";
    public static String you_need_to_allow_access_permission = "You need to allow access permissions";
    public static String you_need_to_allow_camera = "You need to allow Permission";
    public static String you_need_to_allow_camera_usage = "You need to allow camera usage";
    public static String your = "Your";
    /**
     * your_answer carries a leading space while txt_youranswer does not, so the two cannot be
     * swapped where spacing matters.
     */
    public static String your_answer = " Your Answer";
    public static String your_batch = "Your batch will start on";
    public static String your_city_is_not_found = "Your city is not found";
    public static String your_doubt_session = "Your Doubt Session is";
    public static String your_doubt_session_will_go = "Your Doubt Session will go";
    public static String your_mivinex_session_is = "Your Learnora Session is";
    public static String your_mivinex_session_will_go = "Your Learnora Session will go";
    public static String your_free_trial_has_expired = "Your free trial has expired!";
    public static String your_payment_has_been = "Your payment has been";
    public static String your_performance = "Your Performance";
    public static String your_rank = "Your Rank";
    public static String your_rank_and_percentile_will_be_generated_at_the_end_of_the_test = "Your rank and percentile will be generated at the end of the test.";
    public static String your_response = "Your Response";
    public static String your_score = "Your Score";
    public static String your_session_has_expired = "Your Learnora Session has been expired!";
    public static String your_trial_expired = "Your Trial Expired";
    /**
     * %1$s is a positional format specifier. Passing this string to String.format with one
     * argument places that argument inside the parentheses. Shown without formatting, the literal
     * "%1$s" appears on screen. Keep the specifier when editing the text, and escape any new
     * percent sign as %%.
     */
    public static String youtube_error_initialize = "There was an error initializing the YouTubePlayer (%1$s) ";
    public static String yoy_can_select_any = "You can select any";
    public static String zero_percent = "0%";
    public static String zero_points = "0 ";
    public static String zero_points_percentage = "Below 50%";
    public static String zoology = "Zoology";
}
