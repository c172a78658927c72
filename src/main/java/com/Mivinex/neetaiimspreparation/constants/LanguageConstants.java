/*
 * Keeps the app's user-facing texts as mutable public static Strings that start out in English,
 * and lets parseLanguageDataOnline swap in translations at run time. That method reads a JSON file
 * from the app's private storage through the given Context and takes its "resources" object. For
 * each key it knows, it copies the value into the matching field, which usually has the same name.
 * Code that reads these fields gets whatever the last call stored, so the parse must run before
 * the texts are read, and text already handed to a view is not refreshed. Keys missing from a file
 * leave the current value in place rather than bringing back the English default.
 */
package com.Mivinex.neetaiimspreparation.constants;

import android.content.Context;
import android.util.Log;
import com.Mivinex.neetaiimspreparation.ConvertTimeZone;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import org.json.JSONObject;

/**
 * Holds no instance state; every member is static, so one set of texts is shared across the
 * process. A new process starts again from the English values below until parseLanguageDataOnline
 * runs.
 */
public class LanguageConstants {
    /**
     * Every field from Sign_in down to Insufficient_Question has a key of the same name that
     * parseLanguageDataOnline reads from the resources object, so each of them can be translated
     * by the language file.
     */
    public static String Sign_in = "Sign In";
    public static String analyze = "Analyze";
    /**
     * Ends in a space. Values from the language file are copied by getString without trimming, so
     * a translated replacement must carry its own trailing space if text appended after it is to
     * stay separated.
     */
    public static String accept_to_ = "I accept to ";
    public static String agree_with_term_condition = "I agree with all the ";
    public static String advance = "Advanced";
    public static String already_txt = "already exists.";
    public static String alex_error_ms1 = "I have trouble understanding handwritten questions.";
    public static String alex_error_ms2 = "Crop the whole question.";
    public static String alex_error_ms3 = "Crop only one question at a time.";
    public static String alex_error_ms4 = "If clicking a photo is not an option, type out your doubt.";
    public static String alex_error_ms5 = "Hope you have subscribed to achieve to connect your mentor.";
    public static String alex_name = "Alex";
    public static String alex_is_typing = "Alex is typing";
    public static String accept_terms_txt = "Please accept Terms and Conditions to proceed further.";
    public static String Change_password = "Change Password";
    public static String Create_password = "Create Password";
    public static String Free_trail_expire = "Your free trial has expired.";
    /**
     * The count in this sentence is plain text. Nothing in this class ties it to an actual limit,
     * so a changed limit needs this default and its translation changed by hand.
     */
    public static String Predefine_expire = "You have already taken 1 pre-defined test. To take more tests on a regular basis, subscribe to our packages.";
    public static String Playlist_paper_expire = "Your free trial has expired. To access papers in the learnlist, subscribe to our packages.";
    public static String Create_my_test_expire = "You have already created 1 test. To take more tests on a regular basis, subscribe to our packages.";
    public static String Package_expire = "Your package has expired.";
    public static String Challenge_friend_NEET = "Want to play a round of Quiz with me? I challenge you to a round of Quiz on Mivinex - The NEET Test Prep App. Download the app from below link : ";
    public static String Challenge_friend_JEE = "Want to play a round of Quiz with me? I challenge you to a round of Quiz on Mivinex - The JEE Test Prep App. Download the app from below link : ";
    public static String REFER_A_FRIEND_PREFIX_TEXT_NEET = "Download NEET Prep App by Mivinex \u2013 the ultimate app for NEET success. Watch live lectures, solve doubts & give unlimited tests. ";
    public static String REFER_A_FRIEND_PREFIX_TEXT_JEE = "Download JEE Test Prep App by Mivinex \u2013 the ultimate app for JEE success. Watch live lectures, solve doubts & give unlimited tests. ";
    /**
     * A format pattern with one %s, meant for String.format with one argument. For example,
     * formatting with "7 day" gives "Your 7 day free trial is active.". Shown without formatting,
     * the %s would appear literally.
     */
    public static String Free_trail_active = "Your %s free trial is active.";
    /**
     * The same sentence as Free_trail_active but without the placeholder, so it can be shown
     * directly without String.format. It is filled from its own key, Free_trail_active_is_active.
     */
    public static String Free_trail_active_is_active = "Your free trial is active.";
    public static String Performance_Analysis = "Performance Analysis";
    public static String Change_class = "Change Class";
    public static String Dashboard = "Dashboard";
    public static String Hey = "Hey ,";
    public static String Skip ="Skip ";
    public static String Update_city = "Update City ";
    public static String Update_city_txt ="Tell us your city to help us serve you better  ! Our expert counselors will be at your doorstep for a free session to help chart your learning journey , if you opt for it";
    public static String Choose_year = "Choose year";
    public static String Noitemplaylist = "No Item in learnlist ";
    public static String NoitemWatchlist = "No Item in watchlist";
    public static String NoPlaylist = "No learnlist has been added";
    public static String Medium = "Medium";
    public static String Session = "Session";
    public static String Nosubscribed="No subscribed item ";
    public static String Noitemlike="No Liked Video present ";
    public static String You_missed="You Missed";
    public static String Insufficient_Question="Insufficient Question";

    /**
     * Each field from all through already_register is also read by parseLanguageDataOnline under
     * its own name.
     */
    public static String all = "All";
    public static String all_doubt_session = "All Doubt Sessions";

    public static String alreay_seen = "Already seen.";

    public static String Downloading = "Downloading...";

    public static String access_denied = "Access Denied";
    public static String add_watch_txt = "Added to Watch Later.";

    public static String add_new_playlist = "Add new PlayList";

    public static String addplaylist = "Add to learnlist ";
    public static String addwatchtxt = "Add to Watch Later ";

    public static String Downloaded = "Downloaded";
    public static String Download = "Download";

    public static String already_register_ = "Already have an account, ";

    public static String AlreadyDownload = "Already Downloaded";
    public static String Ask_doubt = "Ask a doubt";
    public static String One_Day_Voucher = "1 Day Voucher";
    public static String Recorded_Sessions = "Recorded Sessions";
    public static String Report_An_Issue = "Report an Issue";
    public static String Report_Submitted = "Issue Submitted";
    public static String Request_a_call_back = "Request a Call Back";
    /**
     * Complete phrases for a count of one. Fields such as mins_ago, days_ago, week_ago and
     * weeks_ago instead start with a space and hold no number of their own. All of these are
     * filled from keys of their own names.
     */
    public static String a_hour_ago = "1 hour ago";
    public static String a_min_ago = "1 minute ago";
    public static String abort = "Abort";
    public static String abort_challenge_alert_msg = "Do you really wish to abort this challenge?";
    public static String aborted = "Aborted";
    public static String absent = "Absent";
    public static String account_details = "Account Details";
    public static String active = "Active";
    public static String active_package = "Active Packages";
    public static String all_aborted = "All friends aborted";
    public static String all_file_downloaded = "All Files downloaded";
    public static String already_exits = "This item is already added in learnlist.";
    public static String already_purchased = "Already purchased";
    public static String already_purchased_package = "You have already purchased this package, please select another package.";
    public static String already_register = "You are already registered with us please sign in.";

    // Texts the code reads that no language part declared; parseLanguageDataOnline replaces
    // them by the same JSON key as the field name.
    public static String ANSWER_KEYS = "Answer Keys";
    /**
     * parseLanguageDataOnline reads no key for ANSWER_KEYS above or for the fields from here
     * through all_the_best. These keep this English text whatever language file is loaded.
     */
    public static String Answer_Sheet = "Answer Sheet";
    public static String BLOOMS_ANALYSIS = "Bloom's Analysis";
    public static String BLOOMS_ANALYSIS_DESCRIPTION = "See how your answers spread across the levels of Bloom's taxonomy.";
    public static String BOOL_NO_DATA_FOUND = "No Bloom's analysis data found.";
    public static String CreateAccountmsg = "Create your account to start learning.";
    public static String FEEDBACK = "Feedback";
    public static String Long_Term_Course_txt = "Long Term Course";
    public static String No_Connection = "No Internet Connection";
    public static String Nosearchresult = "No search result found";
    public static String Public_Learnlist_txt = "Learnlists shared publicly by other learners.";
    public static String Public_learnlist_txt_heading = "Public Learnlists";
    public static String QUESTION_CATEGORY_NAME_ACCURACY = "Accuracy";
    public static String QUESTION_CATEGORY_NAME_CORRECT = "Correct";
    public static String QUESTION_CATEGORY_NAME_INCORRECT = "Incorrect";
    public static String QUESTION_CATEGORY_NAME_SKIPPED = "Skipped";
    public static String QUESTION_CATEGORY_NAME_TIME = "Time";
    public static String Recommended_Learnlist_txt = "Learnlists recommended for you by our faculty.";
    public static String Recommended_learnlist_txt_heading = "Recommended Learnlists";
    public static String Report_playlist = "Report Learnlist";
    /**
     * A bare folder name with no separators, not a path. downloaded_file_location writes the same
     * name inside a longer sentence, so renaming the folder here leaves that sentence unchanged.
     * No key in the language file can change this field.
     */
    public static String SDCARD_ROOT_FOLDER_NAME = "TestPrep";
    public static String Short_Term_Course_txt = "Short Term Course";
    public static String Something_went_wrong_message = "Something went wrong. Please try again.";
    public static String TRY_AGAIN = "Try Again";
    public static String Talk_to_our_expert_counsellors = "Talk to our expert counsellors";
    public static String Trending_Learnlist_txt = "Learnlists that are trending among learners.";
    public static String Trending_learnlist_txt_heading = "Trending Learnlists";
    public static String User_Learnlist_txt = "Learnlists created by you.";
    public static String User_learnlist_txt_heading = "My Learnlists";
    public static String active_now = "active now";
    public static String adaptive_reports_heading = "Adaptive Reports";
    public static String all_the_best = "All the best!";
    /**
     * From here the fields run roughly alphabetically and are mixed. Some, such as and_, apply and
     * april, are read by parseLanguageDataOnline. Others, such as ansKeys, answer_sheet and
     * botany, have no key there and stay English.
     */
    public static String and_ = "and";
    /**
     * Holds the same text as ANSWER_KEYS, but the two are separate fields, so changing one leaves
     * the other as it is. Neither is read from the language file.
     */
    public static String ansKeys = "Answer Keys";
    public static String answer_key = "Answer Key";
    public static String answer_sheet = "Answer Sheet";
    public static String answered_marked_for_review = "Answered & Marked for Review";
    public static String any_where_ = "Learn anytime, anywhere!";
    public static String app_language = "App Language";
    public static String app_language_not_avaliable = "App language is not available.";
    public static String apply = "Apply";
    public static String apply_caps = "APPLY";
    public static String april = "April";
    public static String are_you_sure_want_to_cancel_your_subscription = "Are you sure you want to cancel your subscription?";
    public static String are_you_sure_you_want_to_end_the_test = "Are you sure you want to end the test?";
    public static String are_you_sure_you_want_to_logout = "Are you sure you want to logout?";
    public static String are_you_sure_you_want_to_submit_the_test_no_changes_will_be_allowed_after_submission = "Are you sure you want to submit the test? No changes will be allowed after submission.";
    public static String as_per_below_mentioned = "as per the below mentioned";
    public static String ask_doubt = "Ask Doubt";
    public static String ask_doubt_mentor = "Ask your doubt to a mentor";
    public static String ask_your_doubt = "Ask Your Doubt";
    /**
     * Same English text as ask_your_doubt, but each field is filled from its own key
     * (ask_your_doubt_ and ask_your_doubt). A language file that supplies only one of the two
     * leaves the other in English.
     */
    public static String ask_your_doubt_ = "Ask Your Doubt";
    public static String ask_your_doubt_header = "Connect to a Mentor";
    public static String assign_date = "Assigned Date: ";
    public static String att_batch_wise = "Batch Wise";
    public static String att_lecture_wise = "Lecture Wise";
    public static String attach_a_file = "Attach a file";
    public static String attachment = "Attachment";
    public static String attempted = "Attempted";
    public static String attempted_answer = "Attempted Answer";
    public static String attempted_test = "Attempted Tests";
    public static String attend_live_classes = "Attend live classes";
    public static String attend_live_classes_from_expert_faculty_doubt = "Attend live doubt classes from expert faculty";
    public static String attendance_summary = "Attendance Summary";
    public static String august = "August";
    public static String auto_detection = "Auto detection of location failed. Please select your city.";
    public static String auto_location = "Your location has been detected automatically.";
    public static String automatically_submitted = "Your test has been submitted automatically.";
    public static String average_score = "Average Score";
    public static String average_time_and_correct_question = "Average time and correct questions";
    public static String badges = "badges";
    public static String based_on_chapter_weightage_in_jee_and_your_performance_in_test = "Based on chapter weightage in JEE and your performance in tests";
    public static String based_on_chapter_weightage_in_neet_and_your_performance_in_test = "Based on chapter weightage in NEET and your performance in tests";
    public static String batch = "Batch";
    public static String botany = "Botany";
    public static String buy = "Buy";
    public static String buyNow = "Buy Now";
    public static String buy_package = "Buy Package";
    public static String buy_packages = "Buy Packages";
    public static String by = "By";
    public static String by_Amardeep = "Amardeep";
    public static String by_brijesh = "Brijesh";
    public static String call_on = "Call on ";
    public static String camera = "Camera";
    public static String camera_permission = "Camera permission is needed to take pictures.";
    public static String camera_permission_denied = "Camera permission denied";
    public static String can_be_used_to_mark_any_question_in_review = "Can be used to mark any question for review";
    public static String cancel = "Cancel";
    public static String cancel_request_ = "Cancel Request";
    public static String cancel_subscription = "Your subscription has been cancelled and stays active till";
    public static String cant_find_session_ = "Can't find a session?";
    public static String challenge = "Challenge";
    public static String challenge_aborted = "Challenge aborted";
    public static String challenge_friend = "Challenge a Friend";
    public static String challenge_friends = "Challenge Friends";
    public static String challenge_lose = "You lost the challenge";
    public static String challenge_random_player = "Challenge a Random Player";
    public static String challenge_second_place = "You came second";
    public static String challenge_third_place = "You came third";
    public static String challenge_tie = "It's a tie";
    public static String challenge_won = "You won the challenge";
    public static String change_avatar = "Change Avatar";
    /**
     * change_class and Change_class hold the same words and differ only in case. They are filled
     * from the keys change_class and Change_class respectively. JSON keys are case-sensitive, so
     * both keys are needed to translate both fields.
     */
    public static String change_class = "Change Class";
    public static String change_mobile_no_title = "Change Mobile Number";
    public static String change_phone_profile_ = "Change your phone number from your profile";
    public static String chapter = "Chapter";
    public static String chapter_priority = "Chapter Priority";
    public static String chapter_weightage_analysis = "Chapter Weightage Analysis";
    public static String chapter_wise = "Chapter Wise";
    public static String check5_ = "Don't show this again";
    /**
     * check_conn and check_internet hold the same sentence and are read from separate keys of
     * those names. check_your_internet, a shorter wording, has a third key of its own.
     */
    public static String check_conn = "Please check your internet connection.";
    public static String check_internet = "Please check your internet connection.";
    public static String check_your_internet = "Check your internet connection";
    public static String check_your_preparedness = "Check your preparedness";
    public static String checked_date = "Checked Date: ";
    public static String checking_internet_conn = "Checking internet connection...";
    public static String checkout = "Checkout";
    /**
     * The subject names chemistryy, physicss, maths, botany and zoology have no key in
     * parseLanguageDataOnline. They show in English whatever language file is loaded.
     */
    public static String chemistryy = "Chemistry";
    public static String choose_any = "Choose any";
    public static String choose_batch_txt = "Choose the batch that suits you";
    public static String choose_class_name = "Choose Class";
    public static String choose_img = "Choose Image";
    public static String choose_preparation_ = "Choose your preparation";
    public static String choose_test_ = "Choose Test";
    public static String choose_your_language = "Choose Your Language";
    public static String choose_your_package = "Choose Your Package";
    public static String city = "City";
    public static String city_rank_tittle = "City Rank";
    public static String city_small = "city";
    public static String class_name = "Class Name";
    public static String class_small = "Class ";
    public static String class_updated_successfully = "Class updated successfully.";
    public static String class_value = "Class";
    public static String click_here_to_subscribe = "Click here to subscribe";
    public static String click_on_ = "Click on";
    public static String click_to_chaeck_performance = "Click to check your performance";
    public static String close = "Close";
    public static String cohort_ins_chapter = "Compare your chapter wise performance with other students.";
    public static String cohort_ins_overall = "Compare your overall performance with other students.";
    public static String collapse = "Collapse";
    public static String complete_profile = "Complete Profile";
    public static String complete_profile_txt = "Complete your profile";
    public static String comprehension_type = "Comprehension Type";
    public static String congrats = "Congratulations!";
    public static String continue_learning_with_mivinex = "Continue learning with Mivinex";
    public static String continue_taking_tests_to_improve_your_score = "Continue taking tests to improve your score";
    public static String continue_w_ = "Continue with";
    public static String correct = "Correct";
    public static String correct_answer = "Correct Answer";
    public static String correct_answers = "Correct Answers";
    public static String correct_attempted = "Correct Attempted";
    public static String correct_heading = "Correct";
    public static String correct_ins = "Questions you answered correctly.";
    public static String correct_ques_text = "Correct Questions";
    public static String cost = "Cost";
    public static String could_not_submit_test_please_try_again = "Could not submit test, please try again.";
    public static String country = "Country";
    public static String coupon_applied_successfully = "Coupon applied successfully";
    public static String coupon_code_applied_sucessfully = "Coupon code applied successfully.";
    public static String coupon_code_is_not_valid = "Coupon code is not valid.";
    public static String coupon_discount = "Coupon Discount";
    public static String course = "Course";
    public static String course_type = "Course Type";
    public static String course_updated_sucessfully = "Course updated successfully.";
    public static String crash_course_ = "Crash Course";
    public static String crash_course_advance_full_test = "Full Tests for JEE Advanced";
    public static String crash_course_advance_live_in_hour = "Live classes for JEE Advanced";
    public static String crash_course_advance_part_test = "Part Tests for JEE Advanced";
    public static String crash_course_advance_seven_hours = "7 hours of daily learning for JEE Advanced";
    public static String crash_course_main_full_test = "Full Tests for JEE Main";
    public static String crash_course_main_live_in_hour = "Live classes for JEE Main";
    public static String crash_course_main_part_test = "Part Tests for JEE Main";
    public static String crash_course_main_seven_hours = "7 hours of daily learning for JEE Main";
    public static String crash_course_neet_full_test = "Full Tests for NEET";
    public static String crash_course_neet_live_in_hour = "Live classes for NEET";
    public static String crash_course_neet_part_test = "Part Tests for NEET";
    public static String crash_course_neet_seven_hours = "7 hours of daily learning for NEET";
    public static String creat_your_test = "Create Your Test";
    public static String create_custom_test = "Create Custom Test";
    public static String create_new_test_ = "Create New Test";
    public static String create_playlist = "Create Learnlist";
    public static String create_your_test_btn = "Create Your Test";
    public static String create_your_test_desc = "Create a test of your choice from chapters and topics.";
    public static String created_by = "Created by";
    public static String criteria_for_quiz = "criteria for the quiz";
    public static String critical = "Critical";
    public static String critical_ins = "Questions you must revise first.";
    public static String crop_your_image = "Crop Your Image";
    public static String current_location = "Current Location";
    public static String custom_difficult_level_ = "Customize Difficulty Level";
    public static String custom_learnlist = "Custom Learnlist";
    public static String customer_support = "Customer Support";
    public static String daily_doubt_stop_ = "Your daily stop for doubts!";
    public static String dataAboveCorrect = "I confirm that the data above is correct.";
    public static String data_available_is_of_last = "Data available is of last sync on ";
    public static String data_not_available = "Data not available.";
    public static String date = "Date";
    /**
     * A single full stop, yet translatable: the key date_dot replaces it, so a language file can
     * swap in another terminator.
     */
    public static String date_dot = ".";
    public static String date_time = "Date & Time";
    public static String date_to_be_announced = "Date to be announced";
    public static String date_to_be_announced_soon = "Date to be announced soon";
    public static String day = "Day";
    public static String day_txt = "day";
    /**
     * days has no key and stays English. day, day_txt, days_txt, days_space and days_voucher are
     * each replaced only from a key of their own name, so a file must list every variant it wants
     * translated.
     */
    public static String days = "Days";
    public static String days_ago = " days ago";
    public static String days_space = " days";
    public static String days_txt = "days";
    public static String days_voucher = "days";
    public static String december = "December";
    public static String default_txt = "Default";
    public static String delete = "Delete";
    public static String deletePlaylist = "Delete Learnlist";
    public static String deletePlaylistconfirm = "Are you sure you want to delete this learnlist?";
    public static String delete_confirm = "Are you sure you want to delete?";
    public static String detail_profile_txt = "Profile Details";
    public static String diffculty_level = "Difficulty Level";
    public static String difficult = "Difficult";
    public static String difficult_ins = "Questions of difficult level.";
    public static String difficulty_wise_analysis = "Difficulty Wise Analysis";
    /**
     * The code length in these notices is fixed text. Only digit_code_hasbeen_sent_via_sms is read
     * from the language file; digit_code_hasbeen and digit_code_hasbeenMail stay English.
     */
    public static String digit_code_hasbeen = "A 6 digit code has been sent to your mobile number";
    public static String digit_code_hasbeenMail = "A 6 digit code has been sent to your email id";
    public static String digit_code_hasbeen_sent_via_sms = "A 6 digit code has been sent via SMS to";
    public static String discount = "Discount";
    public static String dislike = "Dislike";
    public static String dislike_txt = "You disliked this video.";
    public static String do_you_wish_to_mention_your_doubt = "Do you wish to mention your doubt?";
    public static String dob = "Date of Birth";
    public static String done = "Done";
    public static String dont_recive_otp = "Didn't receive the OTP?";
    public static String doubt_case_ = "in case of a complex doubt, a doubt session is scheduled for you";
    public static String doubt_clearing_txt = "Doubt clearing session for";
    public static String doubt_expire = "Your free doubt limit is over. Please subscribe to ask more doubts.";
    public static String doubt_message = "Your doubt has been submitted successfully.";
    public static String doubt_permim_ = "Premium doubt sessions";
    public static String doubt_resolution = "Doubt Resolution";
    public static String doubt_session_scheduled = "Doubt Session Scheduled";
    public static String doubt_sessions = "Doubt Sessions";
    public static String download = "Download";
    public static String download_access_denied = "Please subscribe to download.";
    public static String download_all = "Download All";
    public static String download_application_from_android_market = "Please download the application from the Play Store.";
    public static String download_errer = "Download error. Please try again.";
    public static String download_error = "Download error";
    public static String download_note_faculty_ = "Download notes shared by the faculty!";

/**
 * Holds user-facing text as public static String fields.
 */
    public static String download_overlay = "This will download the worksheet assigned to you by your mentor.";
    public static String download_overlay_answer_sheet = "This will download your answer sheet provided by mentor.";
    public static String download_overlay_homework = "This will download the homework assigned to you by your mentor.";
    public static String download_session_offline_ = "Download the session for offline viewing!";
    /**
     * A display sentence, not a path the code resolves. The key downloaded_file_location replaces
     * it, and the folder name inside it is separate from SDCARD_ROOT_FOLDER_NAME.
     */
    public static String downloaded_file_location = "File Location : Storage/Download/TestPrep";
    public static String downloading_learnlists = "Downloading Learnlists";
    public static String downloading_learnlists_conform_text = "Downloading learnlists may require significant time and storage. ";
    public static String duration_buy = "Duration of each session:";
    public static String duration_over = "Your test duration is over";
    public static String earlier = "Earlier";
    public static String easy_ = "Easy";
    public static String easy_ins = "View time taken by you to answer incorrect and correct easy questions.";
    public static String efficiency_level_heading = "Efficiency Level";
    public static String email_app_is_not_installed = "Email application is not installed !";
    public static String email_error_txt = "Please enter your valid email id.";
    public static String email_id = "Email ID";
    public static String email_id_txt = "Your Email Id";
    public static String end = "End";
    public static String end_challenge = "End challenge";
    public static String end_dialog_message = "Do you really wish to end quiz?";
    public static String end_quiz = "End Quiz";
    public static String end_test = "End Test";
    public static String english = "English";
    public static String enjoy_learning = "Enjoy Learning!";
    public static String enrol_long_term = "Please select a batch to enrol in Long Term course";
    public static String enterVoucher = "Enter Voucher Code";
    public static String enter_city = "Enter City..";
    public static String enter_comment = "Enter Comment";
    public static String enter_correct_email = "Please enter correct email";
    public static String enter_coupon_code = "Enter Coupon Code";
    public static String enter_feedback = "Enter Feedback";
    public static String enter_feedback_txt = "Please enter feedback";
    public static String enter_mobile_number = "Please enter your mobile number.";
    public static String enter_otp = "Enter OTP";
    public static String enter_password_txt = "Please enter your password.";
    /**
     * The digit counts in these two messages are part of the text only; nothing in this class
     * checks a number's length. Neither field has a key in the language file.
     */
    public static String enter_valid_10_digit = "Please enter your valid 10 digit  mobile number.";
    public static String enter_valid_9_digit = "Please enter your valid 9 digit  mobile number.";
    public static String enter_valid_date_of_birth = "Your date of birth can not be less than 14 yrs. please enter a valid date.";
    public static String enter_valid_email_id_first = "Please enter your valid email id first.";
    public static String enter_valid_username = "Please enter your valid username";
    public static String enter_voucher_code = "Enter Voucher Code";
    public static String enter_your_comment = "Enter your comments";
    public static String enter_your_coupon = "Please enter your Coupon/Activation code";
    /**
     * The point thresholds are kept as text. enthusiast_point, proficient_point, geek_points and
     * know_it_all_points end in a space while expert_point does not, and all five are replaced
     * from the language file. Code needing the number must trim first, since Integer.parseInt("500
     * ") throws NumberFormatException.
     */
    public static String enthusiast_point = "500 ";
    public static String enthusiast_txt = "Enthusiast";
    public static String err_msg = "something went wrong";
    public static String error_msg = "Please enter correct phone number";
    public static String error_report_after_30_days = "Error can not be reported. You can report error after 30 days";
    public static String errtitle_internet_not_availablee = "Unable to connect to Mivinex. Please check your connection.";
    public static String evaluate_with_tests_based_on_real_exam_pattern = "Attempt tests on real exam pattern and know where you stand";
    public static String evaluated = "Evaluated";
    public static String evaluated_homework = "Evaluated Homework";
    public static String exam_info = "Exam Info";
    public static String expand = "Expand";
    public static String experience = "Experience";
    public static String experience_matter = "Your Experience Matters";
    public static String expert_point = "5000";
    public static String expert_txt = "Expert";
    public static String expired_pkg = "Expired";
    public static String explanation = "Explanation";
    public static String ext_confirm_txt = "Are you sure you want to exit";
    public static String ext_txt = "EXIT";
    public static String mivinex = "Mivinex";
    public static String mivinex_session_schedule = "Mivinex Session Schedule";
    public static String mivinex_session_will_go = "Your Mivinex Session will go";
    public static String mivinex_sessions_ = "Mivinex Sessions";
    public static String facebook_is_not_installed = "Facebook is not installed !";
    public static String faculties = "Faculties";
    public static String faculty = "Faculty";
    public static String faculty_details = "Faculty Details";
    public static String faculty_introductory_video = "Faculty Introductory Video";
    public static String faulty_det_ = "A faculty will instantly resolve your doubt in case of a trival query";
    public static String february = "February";
    public static String feedback = "Feedback";
    public static String file_downloaded = "File downloaded";
    public static String file_extension = "Allowed Extensions(.png, .jpg)";
    public static String file_manager = "File Manager";
    public static String file_not_found = "File not found";
    public static String filter = "Filter";
    public static String filter_reset_txt = "The filter has been reset.";
    public static String filters = "Filters";
    public static String filters_not_available = "Filters are not available";
    public static String five_points = "+ 5 ";
    /**
     * The bands read Below 50%, 51% - 60%, 61% - 70%, 71% - 80%, 81% - 90% and 91% - 100%. Their
     * pairing with zero_points and one_points through five_points ("+ 1 " to "+ 5 ") is by name
     * only. None of these twelve fields has a key, and the % signs would each need doubling if the
     * text were ever used as a String.format pattern.
     */
    public static String five_points_percentage = "91% - 100%";
    public static String for_every_quiz_you_take_you_will_earn = "For every quiz you take, you will earn";
    public static String force_update_new_version = "New version is available";
    public static String force_update_now = "Update Now";
    public static String force_update_txt_jee = "You are one step away from our latest features and upgrades! Update now and continue benefiting from Mivinex - JEE Test Prep App.";
    public static String force_update_txt_neet = "You are one step away from our latest features and upgrades! Update now and continue benefiting from Mivinex - NEET Test Prep App.";
    public static String forget_pass_ = "Forgot Password";
    public static String four_points = "+ 4 ";
    public static String four_points_percentage = "81% - 90%";
    public static String free = "FREE";
    public static String free_extra_ = "Free Mivinex sessions per day";
    public static String free_trail_is_active = "free trial is active";
    /**
     * The same sentence as Free_trail_expire. free_trial_expired, Free_trail_expire and
     * your_free_trial_has_expired (which ends in "!") are each filled from their own key.
     */
    public static String free_trial_expired = "Your free trial has expired.";
    public static String free_trial_expires_txt = "Your FREE trial expires in ";
    public static String free_trial_expires_txt_new = "FREE trial expires in ";
    public static String free_trial_for = "Your FREE trial for";
    public static String free_trial_has_expired_txt_new = "Your FREE trial has expired ";
    public static String frequency = "Frequency of Class:";
    public static String friend = "Friend";
    public static String friends = "Friends";
    public static String full_access = "Full Access";
    public static String full_access_in_bracket = "(Full Access)";
    public static String geek_points = "1000 ";
    public static String geek_points_txt = "Geek";
    public static String gender = "Gender";
    public static String gender_error_txt = "Please enter valid gender either Male or Female.";
    public static String give_feedback = "Give Feedback";
    /**
     * The \n puts the two words on separate lines where the text is shown; global_rank_tittle
     * holds the one-line form. Both are read from the language file under their own keys, so a
     * translation needs both.
     */
    public static String global_rank = "Global\nRank";
    public static String global_rank_tittle = "Global Rank";
    public static String global_small = "Global";
    public static String go_to_chapter = "Go to the chapter";
    /**
     * gotIt has no key and stays English, while got_it is replaced by the got_it key, even though
     * both start with the same text.
     */
    public static String gotIt = "Got It";
    public static String got_it = "Got It";
    public static String goto_humburger_ = "Go to the hamburger menu";
    public static String half_year = "Half Yearly";
    public static String header_text_attempted_tests = "Attempted Tests";
    public static String header_text_school_reports = "School Reports";
    public static String hello = "Hello";
    public static String help = "Help";
    public static String help_improve_exp = "Help us improve your experience by taking our short surveys";
    public static String hindi = "Hindi";
    public static String history = "History";
    public static String home_assignment = "Home Assignment";
    public static String home_base_error = "I am sorry , I am having trouble in connecting the homebase. There\u2019s no secret ingredient to great support. It\u2019s just you.";
    public static String homework = "Homework";
    public static String homeworkSubheading = "Attempt homework assigned by your mentor and practice the concept";
    public static String homework_error_txt = "No homework is assigned.";
    public static String homework_no_thanks = "No, Thanks";
    public static String homework_title = "Home Assignment";
    public static String homework_yes_please = "Yes, Please";
    public static String hour_txt = "hour";
    public static String hours_txt = "hours";
    public static String how_it_work = "How It Works";
    public static String i_have_a = "I have a ";
    public static String i_have_a_doubt = "I have a doubt";
    public static String i_have_txt = "I have a ";
    public static String iit_display_name = "JEE Prep App";
    public static String iit_jee_analysis = "This analysis is created after calculating the weightage of each chapter in JEE over the years and comparing your chapter-wise performance to it. This will help you understand the priority of each chapter and planning preparation accordingly.";
    public static String iit_jee_analysis_purpose_2 = "The expert in anything was once a beginner.  Keeping in mind the same quote, now you can easily understand your mastery level in each chapter which were included in the test you have attempted.  The report tells you how much effort you still need to put in each chapter by comparing your performance with the weightage of that chapter in JEE.";
    public static String image_not_captured = " Image not captured.";
    /**
     * image_not_fatched has no key, while image_not_fetched on the next line is replaced by the
     * image_not_fetched key. The two therefore drift apart once a translation is loaded.
     */
    public static String image_not_fatched = "Image not fetched";
    public static String image_not_fetched = "Image not fetched";
    public static String image_size_big = "Image size is too big please select other.";
    public static String improve_experience_ = "We are working hard to improve your experience.";
    public static String inactive_package = "Inactive Packages";
    public static String inavlid_playlist = "Invalid Learnlist";
    public static String incorrect = "Incorrect";
    public static String incorrect_answer = "Incorrect Answers";
    public static String incorrect_ques_text = "No. of Incorrect Questions";
    public static String info = "Info";
    public static String information = "Information";
    public static String inputVoucherCode = "Input Voucher Code";
    public static String instruction_text = "Instructions";
    public static String integer_type = "Integer Type";
    public static String internet_problem = "Unable to connect to Mivinex. Please check your connection.";
    public static String invalidVoucherCode = "Invalid Voucher Code";
    public static String invite = "Invite";
    public static String invite_friend_text = "Invite to play quiz against your friends";
    public static String invite_friends = "Invite Friends";
    public static String invite_frnd = "Invite Friends";
    public static String irrelevant_playlist = "Irrelevant Content";
    public static String is_active_now = "is active now";
    public static String is_live_now = "Is Live Now";
    public static String issue_detail_txt = "Please detail your issue";
    public static String issue_title = "Tell us about the issue";
    public static String iverilite = "  Iverilite";
    /**
     * Month names exist twice: january to december here, and txt_jan to txt_dec further down (with
     * txt_sept for September). parseLanguageDataOnline fills each set from its own keys, so a file
     * that supplies only one set leaves the other in English.
     */
    public static String january = "January";
    public static String jee_ = "NEET";
    public static String jee_advanced = "JEE Advanced";
    public static String jee_classroom_highlights = "Classroom Highlights";
    public static String jee_crash_course_ = "JEE Crash Course";
    public static String jee_main = "JEE Main";
    public static String jee_syllabus = "JEE Syllabus & Pattern";
    public static String jee_virtual_class = "NEET Virtual Classroom";
    public static String jee_virtual_classes = "NEET Virtual Classroom Pack";
    public static String jee_virtual_classes_subheading = "Ace your NEET Preparation from the comfort of home by Mivinex expert faculty";
    public static String july = "July";
    public static String june = "June";
    public static String just_a_step_away = "A click more to give yourself the Mivinex edge.";
    public static String just_a_step_away2 = "Just a step away to get access to unlimited study material";
    public static String just_now = "Just now";
    public static String kindly_select_batch = "Kindly select active batch";
    public static String know_it_all_points = "2500 ";
    public static String know_it_all_txt = "Know-it-all";
    public static String language_change_ = "Language Change";
    public static String last_rank = "Last Rank";
    public static String last_used = "Last Used";
    public static String last_week = "Last Week";
    public static String leaderboard = "Leaderboard";
    /**
     * The \n breaks the label after "Leaderboard", so the bracketed part shows on a second line.
     * The key leaderboard_mock_test replaces both lines at once.
     */
    public static String leaderboard_mock_test = "Leaderboard\n(Mock Test)";
    public static String learn_practice_and_analyse_your_performance = "Learn, practice and analyze your performance.";
    public static String learnlist_remove = "Learnlist removed successfully";
    public static String learnlists = "Learnlist";
    public static String leave_test = "Leave Test";
    public static String lecture = "Lecture";
    public static String lecture_add_txt = "Lecture added successfully to your learnlist.";
    public static String lecture_batch_wise_attendance = "Lecture/Batch Wise Attendance";
    public static String lecture_not_playling = "Lecture not Playing";
    public static String lecture_notes = "Lecture Notes";
    public static String lecture_remove_txt = "Lecture removed successfully from your learnlist.";
    public static String left_to_join_txt = "left to join the test";
    public static String let_start_learn_ = "Let's Get Started!";
    public static String licenseId = "NA";
    public static String licenseKey = "NA";
    public static String license_activation_title = " License Activation";
    public static String like = "Like";
    public static String like_txt = "You liked this video";
    public static String like_video = "Liked Videos";
    public static String list_of_subject = "List of subject ";
    public static String live = "LIVE";
    public static String liveIn = "Live in";
    public static String live_cap = "LIVE";
    public static String live_classes = "Live Classes";
    public static String live_coaching_class_ = "Live coaching classes from India's top faculty right at your doorstep.";
    public static String live_in_50_minutes = "Live in 50 minutes";
    public static String live_session = "Live Sessions";
    public static String live_session_ = "Live Session";
    public static String live_session_scheduled = "Live Session Scheduled";
    public static String liveon = "Live on ";
    public static String loading = "Loading...";
    public static String location_text = "Your location is being captured to facilitate content as per your child\u2019s Board and curriculum.";
    public static String location_text2 = "We are capturing your location to facilitate home demos.";
    public static String login_ = "Login";
    public static String login_via_otp_ = "Login via OTP";
    public static String logout = "Logout";
    public static String long_subscribe_crash_course = "Please subscribe to our NEET long term course package to access full features.Keep learning with Mivinex!";
    public static String long_subscribe_crash_course_neet = "Please subscribe to our NEET long term course package to access full features.Keep learning with Mivinex!";
    public static String long_term_course = "Long Term Course";
    public static String long_term_live_courses = "Long Term Courses";
    public static String lorium_ipsum_dummy_text_mock_test_reports_subtitle = "View detailed in-depth analysis of the attempted test";
    public static String low_image_resolution = "Image resolution very low";
    public static String main = "Main";
    public static String march = "March";
    public static String mark_for_review = "Marks For Review";
    public static String mark_for_review_text = "Marked for review";
    public static String marked_for_review = "Marked for Review";
    public static String marks = "Marks";
    /**
     * Starts with a space, unlike marks. Each is filled from its own key, and the replacement
     * keeps whatever spacing the file gives.
     */
    public static String marks_ = " Mark(s)";
    public static String mastery = "Mastery";
    public static String match_the_column_type = "Match the column type";
    public static String maths = "Mathematics";
    public static String maximum_marks = "Maximum marks :";
    public static String maximum_three_friend_can_be_selected = "Maximum 3 friend can be selected";
    public static String may = "May";
    public static String mct_please_select_chap = "Please select at least one chapter";
    public static String meassage_cancel_sub = "This will cancel your authorized/recurring payment to Mivinex for the next subscription. Please note, you can still continue to access the learning content till the end of current billing period";
    public static String medical_ = "MEDICAL";
    public static String medium_ins = "Check out how much time you took to answer medium level incorrect and correct questions.";
    public static String mentor_will_connect_you_shortly = "I have received your question and your mentor will connect you shortly to help you out.";
    public static String min_txt = "min";
    public static String mins_ago = " minutes ago";
    public static String minutes_text = "Minutes";
    public static String minutes_txt = "minutes";
    public static String miss_live_session_ = "Missed a live session Worry Not!";
    public static String miss_you = ". We will miss you! ";
    public static String missed_test_txt = "You have missed the test.";
    public static String mm = "MM";
    public static String mob_already_register = "Your mobile no. is already registered with us please sign in.";
    public static String mobile_already_error_txt = "Mobile number is already registered with us. Please Login via OTP.";
    public static String mobile_change_message = "Mobile number changed successfully!";
    public static String mobile_email = "Enter Email ID/Mobile Number";
    public static String mobile_error_txt = "Please enter valid mobile number.";
    public static String mobile_no = "Mobile Number";
    public static String mobile_not_already_error_txt = "Your number is not registered with us.Kindly Singup to continue";
    /**
     * The \n splits the message into two lines where it is shown. The key mobile_number_exits
     * replaces it, and the translated value must use the JSON \n escape to keep the break.
     */
    public static String mobile_number_exits = "Mobile number is already registered with us.\nPlease use other number.";
    public static String mock_level_overlay_ = "Attempt unlimited Mock Tests from a huge respository of questions and get personalised analytics";
    public static String mock_paper_expire = "Your free trial has expired. To take mock tests to level up your preparation, subscribe to our packages.";
    public static String mock_test = "Mock Test";
    public static String mock_test_advance = "Mock Test (Advanced)";
    public static String mock_test_advance_summary = "Mock Test Advanced Summary";
    public static String mock_test_advance_tittle = "Mock Test - Advanced";
    public static String mock_test_main = "Mock Test (Main)";
    public static String mock_test_main_summary = "Mock Test Main Summary";
    public static String mock_test_neet = "Mock Test (NEET)";
    public static String mock_test_neet_summary = "Mock Test NEET Summary";
    public static String mock_test_overview = "Mock Test Overview";
    public static String mock_test_result_analysis = "Mock Test Result Analysis";
    public static String moderate_ = "Moderate";
    public static String month = "Month";
    public static String month_ago = " month ago";
    public static String month_small = "month";
    public static String monthly = "Monthly";
    public static String months = "Months";
    public static String more = "More";
    public static String motivational_session = "Motivational Session";
    public static String msg1 = "Your homework will";
    public static String msg2 = "not be";
    public static String msg3 = "evaluated";
    public static String msg4 = "as it was submitted after";
    public static String msg5 = "24 hours";
    public static String msg6 = "Okay, Got It";
    public static String multiple_choice = "Multiple Choice";
    public static String my_attendance = "My Attendance";
    public static String my_downloads = "My Downloads";
    public static String my_package = "My Packages";
    public static String my_performance = "My Performance";
    public static String my_performance_jee_advance = "My Performance (JEE Advance)";
    public static String my_performance_jee_main = "My Performance (JEE Main)";
    public static String my_performance_neet = "My Performance (NEET)";
    public static String my_profile = "My Profile";
    public static String my_progess_heading = "My Progress";
    public static String my_test_result_analysis = "My Test Result Analysis";
    public static String my_text = "My Test";
    public static String n_incorrect_answer = "Incorrect Answer";
    public static String n_partial_answer = "Partial Answer";
    public static String n_question_skipped = "Question Skipped";
    public static String naa = "NA";
    public static String name = "Name";
    public static String natinal_level_overlay_ = "Attempt an Adaptive Test  curated by India's top faculty and compare your performance with yours peers";
    public static String national_level_weekly_test_series = "Weekly Test Series (2021-22)";
    public static String national_level_weekly_test_txt = "National Level Weekly Test Series";
    public static String national_weekly_test_ = "National Level Weekly Test";
    public static String neet = "NEET";
    public static String neet_analysis = "This analysis is created after calculating the weightage of each chapter in NEET over the years and comparing your chapter-wise performance to it. This will help you understand the priority of each chapter and planning preparation accordingly.";
    public static String neet_analysis_pupuse_2 = "The expert in anything was once a beginner. Keeping in mind the same quote, now you can easily understand your mastery level in each chapter which were included in the test you have attempted. The report tells you how much effort you still need to put in each chapter by comparing your performance with the weightage of that chapter in NEET.";
    public static String neet_crash_course_ = "NEET Crash Course";
    public static String neet_display_name = "NEET Prep App";
    public static String network_not_available = "Network Not available";
    public static String never_stop_ = "Never Stop Learning!";
    public static String new_password_cannot_be_same_as_old_password = "New password cannot be same as old password";
    public static String new_playlist = "New Learnlist";
    public static String next = "Next";
    public static String next_time_dot = " Next time.";
    public static String no = "No";
    public static String no_application_found = "No Application Found of type";
    public static String no_calling_feature_available = "No Calling feature available";
    public static String no_challenge_text = "No challenges found.";
    public static String no_chapter_are_present = "No chapters are present";
    public static String no_chapter_data = "No chapter found";
    public static String no_chaptr_select_ = "No chapter selected!";
    public static String no_class_today = "No class scheduled for today";
    public static String no_class_today_ = "No class scheduled for today";
    public static String no_connection_message1 = "I am unable to connect to the internet";
    public static String no_connection_message2 = "Wi-Fi & mobile data are unavailable.";
    public static String no_connection_message3 = "Please check your connection";
    public static String no_content_playlist = "No Content in Learnlist";
    public static String no_correct_question = "No Correct Answer.";
    public static String no_critical = "No critical answers";
    public static String no_data_available = "No data available";
    public static String no_data_found = "No data found";
    public static String no_data_txt = "No quiz data available";
    public static String no_difficut_found = "No difficulty found!";
    public static String no_faculty_found = "No faculty found, Please choose right faculty.";
    /**
     * After the \n come four spaces, so the second line starts indented by four characters when
     * shown as-is. The key no_friends_text replaces all of it, indentation included.
     */
    public static String no_friends_text = "Currently, no friends are added to your Mivinex network.\n    Invite friends to challenge them for a round of Quiz!";
    public static String no_homework_assigned = "No homework assigned";
    public static String no_homework_assigned_txt = "No homework in this category.";
    public static String no_incorrect_question = "No Incorrect Answer.";
    public static String no_internet = "No Internet";
    public static String no_internet_connection_internet_is_required_for_request = "Please check your internet connection and relaunch the app.";
    public static String no_item_found = "No item found";
    public static String no_mock_test_found = "No Mock Test Found";
    public static String no_notification = "There is no notification.";
    public static String no_optional_nswer = "No optional answers";
    public static String no_pkg_found_for_selected_class = "No package found for this selected class and language";
    public static String no_playlist_data_txt = "No Learnlist data Present";
    public static String no_predefine_test_ = "No predefined test available.You can create your own test.";
    public static String no_quiz = "No quiz data available !";
    public static String no_quiz_data_available = "No quiz data available";
    public static String no_recent_activity = "No recent activity";
    public static String no_recommented = "No recommended answers";
    public static String no_record_found = "No record found";
    public static String no_records_found = "No records found.";
    public static String no_schedule_found = "No Schedule Found";
    public static String no_skipped_question = "No Skipped Answer.";
    public static String no_subject_available = "No subject avalibale";

/**
 * Holds user-facing text strings as public static fields.
 */
    public static String projectId = "";

    /**
     * sign_up_low has spaces at both ends and is read by the key sign_up_low; signup_ is read by
     * signup_. sign has no key and stays English.
     */
    public static String sign_up_low = " Sign up ";
    public static String signup_ = "Sign-up";
    public static String password = "Password";
    public static String sign = " Create Account ";
    public static String pwd_not_matched = "Password not matched";


    public static String set_pwd_txt_new = "Set password which is easy to remember but not easy to guess";



    public static String request_live_lecture = "Request Live Lecture";
    public static String recent = "Recent";
    public static String request_ = " Request ";
    public static String request_liveSession_message = "Thanks for submitting your request. We will schedule a Live Session shortly!";
    public static String server_not_responding = "Server not responding, please try again later.";


    public static String submit = "Submit";
    public static String no_thanks = "No Thanks";
    public static String question_text = "Questions";
    public static String questionTxt = "Question";
    public static String score_label = "You Scored";
    public static String precentage_label = "Percentage";
    public static String precentile_label = "Percentile";

    public static String push_your_limits = "Push your limits a little more. Try harder next time!";




    public static String select_your_subject = "Select Your Subject";
    public static String recommended = "Recommended";
    public static String recently_taken_tests = "Recently Taken Tests";


    public static String retry = "Retry";
    public static String recommended_test_ = "Recommended Time";
    public static String recommended_test_new_ = "Recommended";
    public static String start_test = "Start Test";
    public static String review_my_test_ = "My Test Review";
    public static String slow_internet = "We are experiencing slow internet connectivity. Please wait...";
    public static String please_ask_only_one_doubt_at_a_time = "Please ask only one doubt at a time";
    public static String share_content = "Share Content";
    public static String share_on_social_media = "Share on Social media";
    public static String select_batch = "Select Batch";


    public static String subscribed = "Subscribed";
    public static String share = "Share";
    public static String select_class = "Select Class";
    public static String package_details = "Package Details";
    public static String session = "Total Session Per Week:";
    public static String status = "Status";
    public static String package_expired = "Your package has has expired.";
    public static String pack_active = "Your package is active.";
    public static String proceed_to_payment = "Proceed to Payment";
    public static String subscribe_crash_course_neet = "Please subscribe to our NEET crash course package to access full features.Keep learning with Mivinex!";

    public static String note = "Note :";
    public static String note_subscription = "Note: By saving your card details, you agree to our Terms & Conditions, and if you user it to pay for a Subscription, you authorised your card to be charged on a recurring basis until you cancel.";
    public static String payment_detail = "Payment Detail";
    public static String select_payment_option = "Kindly select a payment option";

    public static String purchased = "PURCHASED";

    public static String offline = "Offline";

    public static String private_txt = "Private";
    public static String public_txt = "Public";


    public static String select_reason = "Select a Reason";
    public static String proceed_to_buy = "Proceed To Buy";
    public static String session_helpful = "We hope the session was helpful. We would love to hear your feedback to help us serve better.";
    public static String novice = "Novice";
    public static String proficient_txt = "Proficient";
    public static String proficient_point = "100 ";


    public static String playlist_privacy = "Privacy";
    public static String on_play_store = "on play store";
    public static String refer_7days = "Once they download and sign up by clicking on the link shared,they will get 7 days free trial.";


    public static String points_cap = "Points";



    public static String playlist = "Learnlists";
    public static String playlist_created = "Learnlist created Successully.";


    public static String start_in_txt = "Starts In";

    public static String select_chapter_topic_new = "Select chapters of your choice to create a custom test";
    public static String select_subject_your_choice = "Select subjects and chapters of your choice to create a custom test";
    public static String start_learn_ = "Lets Start Learning!";

    public static String starts_in = "Starts in";

    public static String please_wait = "Please wait...";


    public static String pay_now = "Pay Now";
    public static String subscription_cancel_sucessfully = "Subscription Cancel Successfully";


    public static String pay_rupee = "Pay";


    public static String no_test_found = "No test found";

    public static String partial_question = "Questions Skipped";
    public static String partial_correct = "Partial Correct";
    public static String partial_answer = "Partial Answers";
    public static String question_attempted_correctly = "Questions Attempted Correctly";


    public static String no_work_sheet_assigned = "No worksheet is assigned";
    public static String proceed = "PROCEED";
    public static String order_date = "Order date";
    public static String original_price = "Original Price";

    public static String no_suitable_application_found = "No suitable application found";

    public static String not_attempted = "Not Attempted";
    public static String review = "Review";

    public static String score = "Score";

    public static String not_visited = "Not Visited";
    public static String please_try_again_after_sometime = "Please try again  after sometime ";
    public static String no_url_content = "No url found to play content";

    public static String no_youtube_url = "No url found to play video";

    public static String no_video_found = "No video found";

    public static String not_playing = "Video Not Playing";


    public static String storage_permission_requires = "Storage Permission is Required";
    public static String oops_msg = "Oops! This query seems to be out of your syllabus. Please connect with your mentor for instant resolution.";


    public static String refer_a_friend = "Refer a Friend";

    public static String refer_invite_iit_jee = "Invite your 5 friends to use Mivinex NEET Test Prep.";


    public static String refer_invite_neet_aiims = "Invite your 5 friends to use Mivinex - NEET Test Prep.";
    public static String refer_your_friends = "Refer your friends ";

    public static String select_date_range = "Select your date range";

    public static String notification = "Notification";
    public static String peers_average_performance = "Peers Average Performance";

    public static String subject_chapter = "Subject Chapter";

    public static String review_tittle = "Review Paper";
    public static String restricted_go = "You are restricted to go to question screen as section time is over";
    public static String previously_attempted_test = "Previously Attempted Test";
    public static String select_time = "Select Duration of Test";

    public static String note_detail = "The test shall be consider as a practice test and no rank and percentile shall be generated.";
    public static String no_test_schedule = "No Test Schedule";
    public static String select_time_ = "Select a Time";
    public static String payment_option = "Payment Option";
    public static String payment_invoice = "Your payment invoice.";

    public static String solution = "Solution";


    public static String password_error_txt = "Please enter your password first.";
    public static String scheduled = "Scheduled";
    public static String start_quizz = "Start Quizzing";
    public static String phone_no = "Phone Number ";
    public static String submit_request_ = "Submit Request";
    public static String request_demo_txt_ = "We are changing the way how students think about education. For students who choose to learn with us, our app presents a flexible way of video based learning. ";
    public static String profile_completeness_txt = " Profile Completeness";

    public static String something_going_to_wrong = "Something going wrong, please try again later.";


    public static String report_sucess_txt = "Your issue has been reported successfully";
    public static String submitted_date = "Submitted Date";
    public static String resolved = "Resolved";

    public static String result_pending = "Result Pending";
    public static String play_now = "Play now.";

    public static String point_gained_txt = "Points Gained";

    public static String submit_date = "Submitted Date :";
    public static String subscribed_successfully = "Learnlist subscribed successfully";


    public static String playwith_list_txt = "Playlist with name ";
    public static String share_txt = "Hey there! I am using Mivinex";
    public static String point_gained = " Point Gained";
    public static String point_gained_add_leader = "Your points will add to leader board rank";

    public static String profile_details = "Profile Details";


    public static String not_reg_ = "Not Registered, ";
    public static String pending_submissions_txt = "Pending submissions";
    public static String please_install_google_chrome = "Please install or update google Chrome ";
    public static String please_download_google_play_store = "Please Download Google Play Store";


    public static String select_from_gallery = "Select From Gallery";


    public static String ok = "OK";

    public static String server_error = "Server Error";
    public static String seems_like_you_are_not_connected_to_internet = "Seems like you are not connected to the Internet";
    public static String something_went_wrong = "Something went wrong..";
    public static String something_went_wrong_text = "Something went wrong, please try again later.";


    public static String start_quiz = "Start Quiz";


    public static String no_topic_data = "No topic found";
    public static String review_mock_test_neet = "Review Mock Test (NEET)";
    public static String review_mock_test_aiims = "Review Mock Test (AIIMS)";


    public static String privacy_policy_txt = "Privacy Policy";
    public static String review_weekly_test_neet = "Review Weekly Test (NEET)";
    public static String review_weekly_test_aiims = "Review Weekly Test (AIIMS)";
    public static String review_test_result_analysis = "Review Topic Test";
    public static String study_hours = "Study Hours";
    public static String review_mock_test_jee_main = "Review Mock Test (JEE Main)";
    public static String review_mock_test_jee_advanced = "Review Mock Test (JEE Advanced)";
    public static String review_weekly_test_jee_main = "Review Weekly Test (JEE Main)";
    public static String review_weekly_test_jee_advanced = "Review Weekly Test (JEE Advanced)";
    public static String starting_from_txt = "Starting from";


    public static String no_topic_test_data = "No topic available for test";
    public static String please_select_payment_mode = "Please select payment mode";
    public static String no_work_sheet_assigned_txt = "No worksheet in this category.";

    public static String question_ = "Question";


    public static String subject = " subject ";

    public static String not_submitted = "Not Submitted";

    public static String request_live_session = "Request Live Session";

    public static String sma_start_date = "Start Date";
    public static String sma_end_date = "End Date";
    public static String sma_submission_date = "Submission Date";


    public static String payment_detail_new = "Payment Details";
    public static String package_duration = "Duration";

    public static String submitted = "Submitted";
    public static String server_message = "Something went wrong. Please try again later!!";
    public static String resend = "Resend";


    public static String oops_please_chaeck_your_connection = "Oops, please check your intrnet connection!";


    public static String sma_attempted = "Attempted";
    public static String sma_worksheet_assigned = "Assigned";
    public static String sma_worksheet_title = "Worksheet";
    public static String sma_select_subject = "Select Subject";
    public static String sma_attempted_date = "Attempted Date";
    public static String sma_checked_date = "Checked Date";

    public static String submission_date = "Submission Date:";

    public static String session_schedule_is_not_available = "Session Schedule is not available. ";
    public static String session_schedule = "Session Schedule";
    public static String pdf_reader = "PDF Reader application is not installed in your device";
    public static String retake_quiz = "Take Again";
    public static String removeLikedtxt = "Remove from Liked Video ";
    public static String select_valid_date = "Please select valid date";
    public static String pay = "Pay";


    public static String select_test_ = "Select Test";
    public static String start_quiz_txt = "Start the quiz to win this challenge";
    public static String request_otp = "Request OTP";

    public static String still_have_doubt = "Still have doubt";


    public static String paper_chat = "Paper";


    public static String schedule_summary = "Schedule Summary";

    public static String password_change_sucessfully = "Your password has been changed successfully!";
    public static String password_changed_sucess = "Your password has been changed successfully!";

    public static String select_faculty_name = "Select faculty name";

    public static String profile_updated_sucess = "Profile updated successfully!";
    public static String start_studying = "Lets Start Studying";
    public static String skipped_ques_text = "No. of Skipped Questions";

    public static String pay_only = "Only";
    public static String select_faculty = "Select Faculty";
    public static String remove_attachment = "Are you sure you want to remove this attachment ?";

    public static String report = "Report";
    public static String reference_number = "Reference Number";

    public static String session_expired = "Session Expired";


    public static String previous_overlay_ = "All Ready for the real test? Attempt Previous Year Papers";
    public static String subjects = "Subjects";

    public static String start_date = "Start Date";

    public static String removewatchtxt = "Remove from Watch Later ";

    public static String select_city_txt = "Please select your city.";
    public static String select_city_list_txt = "Please select the valid city from list.";
    public static String select_enter_name_txt = "Please enter your name.";
    public static String re_enter_password_txt = "Please retype your password.";

    public static String remove_watch_txt = "Removed from Watch Later.";

    /**
     * The \" escapes put literal double quotes around the section name in the stored text. In the
     * JSON language file, quotes inside a string must be escaped the same way. The same holds for
     * not_state_rank.
     */
    public static String not_city_rank = "Sorry we are unable to show your rank city wise. Please update your city details in \"My Profile\" section.";

    public static String please_select_space = "Please select ";

    public static String rate_us = "Tap a Star to rate us.";

    public static String password_not_matched = "Password not matched";

    public static String select_topic = "Select Topic";
    public static String select_lecture_error = "Please select atleast 1 subject";
    public static String select_paper_error = "Please select atleast 1 paper type";

    public static String offline_txt = "It seems you are offline. Do you want to";
    public static String or = "OR";

    public static String paper_1 = "Paper 1";
    public static String paper_2 = "Paper 2";
    public static String previous_year_paper_result_analysis = "Previous Year Paper Result Analysis";

    public static String on_below = "on the ";

    public static String optional = "Optional";
    public static String or_ = "Or";
    public static String optional_ins = "Optional category is the correct attempted questions, it is optional to revisit these questions.";
    public static String question_catogory_report_header = "The Questions are categorized in the three different categories for the given test :";
    public static String recommended_ins = "Recommended questions are the medium performed questions in the test so it is also important to revisit these questions but they are lower in priority than the critical questions.";

    public static String seconds_txt = "seconds";

    public static String no_thanks_dot = "No,thanks.";
    public static String result = "Result";


    public static String question_type = "Question Type";
    public static String paragraph_type = "Paragraph Type";

    public static String not_state_rank = "Sorry we are unable to show your rank state wise. Please update your country, state and city details in \"My Profile\" section.";

    public static String playlist_error_txt = "Please enter learnlist title";
    public static String question_wise_analysis = "Question Wise Analysis";

    public static String renameplaylist = "Rename learnlist ";


    public static String sec = "sec";
    public static String rename_sucess_txt = "Learnlist name updated successfully";


    public static String subscribe_now_ = "Subscribe Now";
    public static String re = "Re : ";
    public static String palylist_confim_txt = "learnlist?";
    public static String not_taken_quiz = "You have not taken any Quiz.";


    public static String select_method = "Select a payment method";

    public static String quiz_internet = "Quiz requires a working internet connection. Please check your that you are connected to the internet and try again.";
    public static String ok_small = "Ok";

    public static String quiz_data_not_availabe = "Quiz Data not available.";
    public static String practice_practice_ = "Practice! Practice! Practice!";

    public static String save_for_for_review = "Save & Mark For Review";
    public static String server_overload_ = "Our servers are overloaded by honest people!";
    public static String reset_all = "Reset All";
    public static String six_char_min = "6 characters minimum";

    public static String payment_transection_cancel = "Payment Transaction Cancel";

    public static String not_now = "Not Now";
    public static String not_select_image_five = "You can not select more than five images at a time";
    public static String notattempted = "Not Attempted";
    public static String november = "November";
    public static String number_of_question = "No. of Questions";
    public static String october = "October";
    public static String of = "of";
    public static String old_pass = "Old Password";
    public static String on_below_mentiobed_criteria = "below mentioned criteria";
    public static String one_points = "+ 1 ";
    public static String one_points_percentage = "51% - 60%";
    public static String online = "Online";
    public static String other_student_learning = "Other Students are Learning";
    public static String overall = "Overall";
    public static String overall_lectures = "Overall Lectures";
    public static String pack_details = "Pack Details";
    public static String paper_add_predefine_txt = "Predefined test added successfully to your learnlist.";
    public static String paper_add_pyp_txt = "Previous year paper added successfully to your learnlist.";
    public static String paper_predefine_remove_txt = "Predefined test removed successfully from your learnlist.";
    public static String paper_pyp_remove_txt = "Previous year paper removed successfully from your learnlist.";
    public static String part_test_ = "Tests to assess your topic-wise preparedness.";
    public static String password_created_sucessfully = "Your password is created successfully";
    public static String past_session = "Past Session(s)";
    public static String payTm = "  PAYTM";
    public static String payment_activated_successful = "Your package has been activated successfully!";
    public static String payment_successful = "Payment Successful!";
    public static String payment_transection_failed = "Payment Transaction Failed: ";
    public static String pdf_ = "PDF";
    public static String peers_average_performance_ins = "Check out chapter specific peers average performance.";
    public static String pending = "Pending";
    public static String percentile = "Percentile";
    public static String performace = "Performance";
    /**
     * performace and performance hold the same English word and are filled from the keys
     * performace and performance. A language file must list both to translate both.
     */
    public static String performance = "Performance";
    public static String performance_analysis = "Performance Analysis";
    public static String performance_basis_header = "Performance on the basis of Study";
    public static String performance_in_last_five_practice_tests = "Performance in last five practice Tests";
    public static String performance_in_test = "Performance in Test";
    public static String performance_percentage = "Performance(%)";
    public static String performance_test_ins = "Determine your chapter specific performance.";
    public static String permim_ = "Premium Mivinex session per week";
    public static String permission_denied = "Permission Denied";
    public static String permission_denied_txt_camera = "For capturing the image this permission is necessary. Are you sure you want to deny this permission?";
    public static String permission_granted = "Permission Granted";
    public static String physicss = "Physics";
    public static String pkg_inclueds_full_access = "Package includes full access :";
    public static String playlist_expire = "You have already created one playlist. To create more learnlist, subscribe to our packages.";
    public static String please_check_term_condition = "Please check terms and conditions before proceeding.";
    public static String please_enter_message = "Please enter Message";
    public static String please_enter_old_password = "Please enter old password";
    public static String please_enter_password = "Please enter password";
    public static String please_enter_subject = "Please enter Subject";
    public static String please_enter_valuable_suggestion = "Please enter your valuable suggestions to submit your feedback.";
    public static String please_enter_voucher_code = "Please enter voucher code.";
    public static String please_select_all_required_deatils = "Please select all required details";
    public static String please_select_atleast_one_friend = "Please select atleast one friend.";
    public static String practice_test_analysis = "Practice Test Analysis";
    public static String preatice_test_ = "Practice Tests";
    public static String predefined_test = "Predefined Test";
    public static String predefined_text = "Predefined Test";
    public static String prem_video_ = "Premium Video";
    public static String premium_videos_are_the_highest_rated_videos_on_our_app = "Premium videos are the highest rated videos on our app.";
    public static String present = "Present";
    public static String prev = "Prev";
    public static String previous_year_papers_tittle = "Previous Year Papers";
    public static String problem_while_fetched = "Problem while fetching image";
    /**
     * This is a format string with one %s placeholder. Use it through String.format with exactly
     * one argument, or the call throws MissingFormatArgumentException. For example, formatting
     * with "30 days" gives "Purchase complete", then a line break, "Validity: 30 days", another
     * line break and the closing line. Any literal percent added here must be written as %%.
     */
    public static String purchaseComplete = "Purchase complete\nValidity: %s\nKeep learning with Mivinex!";
    public static String purchaseSuccessHeading = "You have successfully subscribed to Mivinex package";
    public static String purchased_package = "You have already purchased this package.";
    public static String pyp_list_chat = "Here is your Previous year paper test of";
    public static String quart = "Quarterly";
    public static String question_skipped = "Questions Skipped";
    public static String quiz = "Quiz";
    public static String quizz = "Quiz";
    public static String random = "Random";
    public static String rank = "Rank";
    public static String rank_info_detail_after_complete_test = "Your performance metrics might have changed since your last visit.";
    public static String rate_and_review = "Rate & Review";
    public static String rate_txt = "We'd love to know about your learning journey with Mivinex.Take a moment to rate and review us!";
    public static String rate_txt_juvetus = "We would love to know about your learning with Mivinex NEET Preparation App.\nTake a moment and rate us.";
    public static String recommended_by = "Recommended By";
    public static String redeem = "Redeem";
    public static String redeemFor = "Redeem For";
    public static String redeemVoucher = "Redeem Voucher";
    public static String reminder_removed = "Your reminder has been removed.";
    public static String reminder_set_successfully = "Your reminder has been set successfully.";
    public static String removeplaylist = "Remove from learnlist ";
    public static String replied = "Replied";
    public static String reply = "Reply";
    public static String reset = "Reset";
    public static String result_analysis = "Result Analysis";
    public static String resume = "Resume";
    public static String retype_pass = "Retype Password";
    public static String rotate = "Rotate";
    public static String search = "Search...";
    public static String search_by = "Search by";
    public static String search_here = "Search Here";
    public static String sel_watch_session_ = "Select your subject and start watching the sessions we have recorded for you!";
    public static String select = "Select";
    public static String select_avatar = "Select Avatar";
    public static String select_chapter = "Select Chapter";
    public static String select_chapter_to_preapres = "Select Chapter to Prepare";
    public static String select_chapter_topic_ = "Select Chapter & Topic";
    public static String select_difficult_level_ = "Select Difficulty Level";
    public static String select_subject = "Select Subject";
    public static String select_topic_prepare = "Select Topic to Prepare";
    public static String select_topic_ss = "select topic!";
    public static String select_your_date_s = "Select your date(s)";
    public static String self_study_ = "Self Study";
    public static String selfstudy = "Self Study";
    public static String send = "Send";
    public static String september = "September";
    public static String set_pwd_txt = "Select some more details and we will create a personalized dashboard for you";
    public static String share_2_txt = "to take quiz and check my preparation for Exams. Download ";
    public static String share_3_txt = "to take quiz and assess your preparation level against your peers";
    public static String short_term_course = "Short Term Course";
    public static String single_choice = "Single Choice";
    public static String skipped = "Skipped";
    public static String sorry_no_data_found = "Sorry, no data found.";
    public static String start = "Start";
    public static String start_download = "Start downloading from the server";
    public static String start_learning = "Start learning";
    public static String start_learning_eyse = "Start Learning";
    public static String state = "State";
    public static String state_rank_tittle = "State Rank";
    public static String state_small = "State";
    public static String study_hour_ins = "Check out how much time you devoted to particular chapters.";
    public static String sub_taken = "Subjects Taken";
    public static String subject_first = " subject first.";
    public static String subject_only = " subject only";
    public static String subject_wise_analysis = "Subject Wise Analysis";
    public static String subscribe_crash_course = "Please subscribe to our JEE crash course package to access full features.Keep learning with Mivinex!";

// Public static string fields holding the user-facing text used across the app.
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
    public static String term_nd_condition_ = "Terms & Conditions";
    public static String terms_and_conditions = "Terms and Conditions";
    /**
     * The \n falls right after "free ", so that space stays at the end of the first line. The key
     * terms_refer replaces the whole text.
     */
    public static String terms_refer = "You are entitled to get extended 7 days free \naccess only once after referring 5 friends.";
    public static String test = "Test";
    public static String test_attemted_txt = "Test Attempted";
    public static String test_paused = "Test Paused";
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
    public static String this_course_has_no_previous_year_paper = "This course has no previous year paper ";
    public static String this_might_help = "This might help";
    public static String this_week = "This Week";
    public static String three_full_syllabus_ = "3 Full Syllabus Tests";
    public static String three_points = "+ 3 ";
    public static String three_points_percentage = "71% - 80%";
    /**
     * time_Taken differs from time_taken only by the capital T. Only time_taken has a key in
     * parseLanguageDataOnline.
     */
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
     * The count 0 is written into the text itself, while total_test_taken holds the label alone.
     * Both are replaced from keys of their own names.
     */
    public static String total_test_taken_zero = "Total Tests Taken : 0 ";
    public static String transaction_sucess = "Your transaction has been processed successfully. ";
    public static String transcation_failed = "Your transaction has been processed failed.";
    public static String transcation_id = "Your transaction id is";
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
     * The \n splits this into two lines, with a trailing space left on the first. The key
     * txtcreate replaces it.
     */
    public static String txtcreate = "Make sure the number is active \nto verify OTP code";
    public static String txtx_mcq = "MCQ";
    public static String type_some_comment = "Please type some comment";
    public static String type_your_doubt = "Type your doubt";
    public static String type_your_feedback_here_and_send = "Type your feedback here and send";
    public static String type_your_own_city = "Type your own city";
    public static String type_your_text = "Type your text";
    /**
     * Ends with a colon and a space, so text appended after it stays separated. The key
     * unable_to_start_your_camera replaces it as given.
     */
    public static String unable_to_start_your_camera = "unable to start your camera: ";
    public static String unable_to_upload_data = "Sorry, unable to upload data to server, try again.";
    public static String unchecked = "Unchecked";
    public static String under_evaluation = "Under Evaluation";
    public static String unique_features = "Unique Features";
    /**
     * Filled from two keys: first unlimited_access_for_next, then unlimited_access. When a file
     * has both, the unlimited_access value is kept because it is assigned later.
     */
    public static String unlimited_access = "Unlimited Access for next ";
    public static String unsubscribed_successfully = "Learnlist unsubscribed successfully";
    public static String unsupprted_file_error = "Unsupported file extension";
    public static String upcoming_session = "Upcoming Session(s)";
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
     * The \n puts the second clause on its own line, and the text ends with a space. The key
     * you_can_start_apponent replaces it.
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
    public static String you_have_question_pending_in_review_stage_are_you_want_to_submit_the_test = " You have questions pending in review stage.Are you sure you want to submit the test?";
    public static String you_lose = "Oh You Lose!";
    public static String you_need_to_allow_access_permission = "You need to allow access permissions";
    public static String you_need_to_allow_camera = "You need to allow Permission";
    public static String you_need_to_allow_camera_usage = "You need to allow camera usage";
    public static String your = "Your";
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
     * %1$s refers to the first format argument by position. String.format places that argument
     * inside the parentheses, and the trailing space is kept.
     */
    public static String youtube_error_initialize = "There was an error initializing the YouTubePlayer (%1$s) ";
    public static String yoy_can_select_any = "You can select any";
    /**
     * A literal percent sign. Shown as plain text it is fine; as a String.format pattern it would
     * have to be written %%. No key replaces it.
     */
    public static String zero_percent = "0%";
    public static String zero_points = "0 ";
    public static String zero_points_percentage = "Below 50%";
    public static String zoology = "Zoology";

    // Reads the stored language file and overrides the default texts with the translated ones it contains.
    public static void parseLanguageDataOnline(String fileName, Context context) {
        // Stays empty unless the whole file is read without an exception. An empty value makes the
        // second try skip every assignment, so a missing or unreadable file leaves all fields as
        // they were.
        String fileContent = "";
        try {
            // openFileInput looks up fileName in the app's private files directory, so it must be
            // a bare name. A name with a path separator makes Context throw
            // IllegalArgumentException, which is not caught by either handler below and so leaves
            // this method.
            InputStream stream = context.openFileInput(fileName);
            if (stream != null) {
                // With no charset given, InputStreamReader uses the platform default, which on
                // Android is UTF-8. The file must be UTF-8 for non-Latin text to come through
                // intact.
                InputStreamReader inputStreamReader = new InputStreamReader(stream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder builder = new StringBuilder();
                // readLine drops each line terminator and the lines are appended with nothing
                // between them, so a multi-line file becomes one string. Breaks between JSON
                // tokens carry no meaning, and text meant to show a line break must use the \n
                // escape inside the JSON string.
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line);
                }
                stream.close();
                // The text reaches fileContent only after the loop finishes, so a failure partway
                // through reading never leaves a half-read file to be parsed.
                fileContent = builder.toString();
            }
        } catch (FileNotFoundException e) {
            // A language file that has not been written yet lands here. The error is logged under
            // this tag, and the method goes on with empty content, which changes no field.
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            // Any other read failure, such as an I/O error partway through the file, is logged the
            // same way. fileContent is still empty at that point, so parsing is skipped.
            Log.e("login activity", "Can not read file: " + e.toString());
        }
        // Parsing runs in its own try, so a failure here is caught by the Exception handler at the
        // end. This includes a JSONException from malformed text or from a missing "resources"
        // object.
        try {
            // The length test skips parsing when nothing was read. A missing file and an empty
            // file both end up here with zero length.
            if (fileContent != null && fileContent.length() > 0) {
                // The texts live under a top-level "resources" object. getJSONObject throws
                // JSONException when that key is missing or is not an object, and this happens
                // before any field is assigned, so such a file changes nothing. Example:
                // {"resources":{"yes":"Oui"}} sets yes to "Oui" and leaves every other field as it
                // was.
                JSONObject jsonObject = new JSONObject(fileContent).getJSONObject("resources");
                // Every block below follows one rule: the field changes only when its key is
                // present, so a partial file translates only what it lists. Keys are matched
                // exactly and case-sensitively, including trailing underscores such as the one in
                // start_learn_.
                if (jsonObject.has("start_learn_")) {
                    start_learn_ = jsonObject.getString("start_learn_");
                }
                if (jsonObject.has("check5_")) {
                    check5_ = jsonObject.getString("check5_");
                }
                if (jsonObject.has("practice_practice_")) {
                    practice_practice_ = jsonObject.getString("practice_practice_");
                }
                if (jsonObject.has("national_weekly_test_")) {
                    national_weekly_test_ = jsonObject.getString("national_weekly_test_");
                }
                if (jsonObject.has("natinal_level_overlay_")) {
                    natinal_level_overlay_ = jsonObject.getString("natinal_level_overlay_");
                }
                if (jsonObject.has("mock_level_overlay_")) {
                    mock_level_overlay_ = jsonObject.getString("mock_level_overlay_");
                }
                if (jsonObject.has("previous_overlay_")) {
                    previous_overlay_ = jsonObject.getString("previous_overlay_");
                }
                if (jsonObject.has("daily_doubt_stop_")) {
                    daily_doubt_stop_ = jsonObject.getString("daily_doubt_stop_");
                }
                if (jsonObject.has("click_on_")) {
                    click_on_ = jsonObject.getString("click_on_");
                }
                if (jsonObject.has("ask_your_doubt_")) {
                    ask_your_doubt_ = jsonObject.getString("ask_your_doubt_");
                }
                if (jsonObject.has("faulty_det_")) {
                    faulty_det_ = jsonObject.getString("faulty_det_");
                }
                if (jsonObject.has("doubt_case_")) {
                    doubt_case_ = jsonObject.getString("doubt_case_");
                }
                if (jsonObject.has("never_stop_")) {
                    never_stop_ = jsonObject.getString("never_stop_");
                }
                if (jsonObject.has("free_extra_")) {
                    free_extra_ = jsonObject.getString("free_extra_");
                }
                if (jsonObject.has("permim_")) {
                    permim_ = jsonObject.getString("permim_");
                }
                if (jsonObject.has("prem_video_")) {
                    prem_video_ = jsonObject.getString("prem_video_");
                }
                if (jsonObject.has("doubt_permim_")) {
                    doubt_permim_ = jsonObject.getString("doubt_permim_");
                }
                if (jsonObject.has("live_session_")) {
                    live_session_ = jsonObject.getString("live_session_");
                }
                if (jsonObject.has("any_where_")) {
                    any_where_ = jsonObject.getString("any_where_");
                }
                if (jsonObject.has("thermodynamics_")) {
                    thermodynamics_ = jsonObject.getString("thermodynamics_");
                }
                if (jsonObject.has("miss_live_session_")) {
                    miss_live_session_ = jsonObject.getString("miss_live_session_");
                }
                if (jsonObject.has("sel_watch_session_")) {
                    sel_watch_session_ = jsonObject.getString("sel_watch_session_");
                }
                if (jsonObject.has("download_session_offline_")) {
                    download_session_offline_ = jsonObject.getString("download_session_offline_");
                }
                if (jsonObject.has("download_note_faculty_")) {
                    download_note_faculty_ = jsonObject.getString("download_note_faculty_");
                }
                if (jsonObject.has("mivinex_sessions_")) {
                    mivinex_sessions_ = jsonObject.getString("mivinex_sessions_");
                }
                if (jsonObject.has("live_coaching_class_")) {
                    live_coaching_class_ = jsonObject.getString("live_coaching_class_");
                }
                if (jsonObject.has("cant_find_session_")) {
                    cant_find_session_ = jsonObject.getString("cant_find_session_");
                }
                if (jsonObject.has("goto_humburger_")) {
                    goto_humburger_ = jsonObject.getString("goto_humburger_");
                }
                if (jsonObject.has("and_")) {
                    and_ = jsonObject.getString("and_");
                }
                if (jsonObject.has("request_")) {
                    request_ = jsonObject.getString("request_");
                }
                if (jsonObject.has("part_test_")) {
                    part_test_ = jsonObject.getString("part_test_");
                }
                if (jsonObject.has("three_full_syllabus_")) {
                    three_full_syllabus_ = jsonObject.getString("three_full_syllabus_");
                }
                if (jsonObject.has("subscribe_now_")) {
                    subscribe_now_ = jsonObject.getString("subscribe_now_");
                }
                if (jsonObject.has("previous_year_papers_tittle")) {
                    previous_year_papers_tittle = jsonObject.getString("previous_year_papers_tittle");
                }
                if (jsonObject.has("take_test")) {
                    take_test = jsonObject.getString("take_test");
                }
                if (jsonObject.has("time_out")) {
                    time_out = jsonObject.getString("time_out");
                }
                if (jsonObject.has("test_paused")) {
                    test_paused = jsonObject.getString("test_paused");
                }
                if (jsonObject.has("resume")) {
                    resume = jsonObject.getString("resume");
                }
                if (jsonObject.has("you_have_question_pending_in_review_stage_are_you_want_to_submit_the_test")) {
                    you_have_question_pending_in_review_stage_are_you_want_to_submit_the_test = jsonObject.getString("you_have_question_pending_in_review_stage_are_you_want_to_submit_the_test");
                }
                if (jsonObject.has("question_text")) {
                    question_text = jsonObject.getString("question_text");
                }
                if (jsonObject.has("minutes_text")) {
                    minutes_text = jsonObject.getString("minutes_text");
                }
                if (jsonObject.has("instruction_text")) {
                    instruction_text = jsonObject.getString("instruction_text");
                }
                if (jsonObject.has("attempted")) {
                    attempted = jsonObject.getString("attempted");
                }
                if (jsonObject.has("skipped")) {
                    skipped = jsonObject.getString("skipped");
                }
                if (jsonObject.has("active")) {
                    active = jsonObject.getString("active");
                }
                if (jsonObject.has("not_visited")) {
                    not_visited = jsonObject.getString("not_visited");
                }
                if (jsonObject.has("mark_for_review_text")) {
                    mark_for_review_text = jsonObject.getString("mark_for_review_text");
                }
                if (jsonObject.has("mark_for_review")) {
                    mark_for_review = jsonObject.getString("mark_for_review");
                }
                if (jsonObject.has("save_for_for_review")) {
                    save_for_for_review = jsonObject.getString("save_for_for_review");
                }
                if (jsonObject.has("cancel")) {
                    cancel = jsonObject.getString("cancel");
                }
                if (jsonObject.has("start")) {
                    start = jsonObject.getString("start");
                }
                if (jsonObject.has("end_test")) {
                    end_test = jsonObject.getString("end_test");
                }
                if (jsonObject.has("review")) {
                    review = jsonObject.getString("review");
                }
                if (jsonObject.has("next")) {
                    next = jsonObject.getString("next");
                }
                if (jsonObject.has("prev")) {
                    prev = jsonObject.getString("prev");
                }
                if (jsonObject.has("no")) {
                    no = jsonObject.getString("no");
                }
                if (jsonObject.has("yes")) {
                    yes = jsonObject.getString("yes");
                }
                if (jsonObject.has("are_you_sure_you_want_to_end_the_test")) {
                    are_you_sure_you_want_to_end_the_test = jsonObject.getString("are_you_sure_you_want_to_end_the_test");
                }
                if (jsonObject.has("topic_test_result_analysis")) {
                    topic_test_result_analysis = jsonObject.getString("topic_test_result_analysis");
                }
                if (jsonObject.has("review_mock_test_jee_main")) {
                    review_mock_test_jee_main = jsonObject.getString("review_mock_test_jee_main");
                }
                if (jsonObject.has("review_mock_test_neet")) {
                    review_mock_test_neet = jsonObject.getString("review_mock_test_neet");
                }
                if (jsonObject.has("review_mock_test_aiims")) {
                    review_mock_test_aiims = jsonObject.getString("review_mock_test_aiims");
                }
                if (jsonObject.has("review_mock_test_jee_advanced")) {
                    review_mock_test_jee_advanced = jsonObject.getString("review_mock_test_jee_advanced");
                }
                if (jsonObject.has("review_weekly_test_jee_main")) {
                    review_weekly_test_jee_main = jsonObject.getString("review_weekly_test_jee_main");
                }
                if (jsonObject.has("review_weekly_test_neet")) {
                    review_weekly_test_neet = jsonObject.getString("review_weekly_test_neet");
                }
                if (jsonObject.has("review_weekly_test_aiims")) {
                    review_weekly_test_aiims = jsonObject.getString("review_weekly_test_aiims");
                }
                if (jsonObject.has("review_weekly_test_jee_advanced")) {
                    review_weekly_test_jee_advanced = jsonObject.getString("review_weekly_test_jee_advanced");
                }
                if (jsonObject.has("topic_test_summary")) {
                    topic_test_summary = jsonObject.getString("topic_test_summary");
                }
                if (jsonObject.has("mock_test_main_summary")) {
                    mock_test_main_summary = jsonObject.getString("mock_test_main_summary");
                }
                if (jsonObject.has("mock_test_neet_summary")) {
                    mock_test_neet_summary = jsonObject.getString("mock_test_neet_summary");
                }
                if (jsonObject.has("mock_test_advance_summary")) {
                    mock_test_advance_summary = jsonObject.getString("mock_test_advance_summary");
                }
                if (jsonObject.has("weekly_test_neet_summary")) {
                    weekly_test_neet_summary = jsonObject.getString("weekly_test_neet_summary");
                }
                if (jsonObject.has("number_of_question")) {
                    number_of_question = jsonObject.getString("number_of_question");
                }
                if (jsonObject.has("answered_marked_for_review")) {
                    answered_marked_for_review = jsonObject.getString("answered_marked_for_review");
                }
                if (jsonObject.has("review_tittle")) {
                    review_tittle = jsonObject.getString("review_tittle");
                }
                if (jsonObject.has("select_your_subject")) {
                    select_your_subject = jsonObject.getString("select_your_subject");
                }
                if (jsonObject.has("are_you_sure_you_want_to_submit_the_test_no_changes_will_be_allowed_after_submission")) {
                    are_you_sure_you_want_to_submit_the_test_no_changes_will_be_allowed_after_submission = jsonObject.getString("are_you_sure_you_want_to_submit_the_test_no_changes_will_be_allowed_after_submission");
                }
                if (jsonObject.has("previous_year_paper_result_analysis")) {
                    previous_year_paper_result_analysis = jsonObject.getString("previous_year_paper_result_analysis");
                }
                if (jsonObject.has("my_performance")) {
                    my_performance = jsonObject.getString("my_performance");
                }
                if (jsonObject.has("correct_answers")) {
                    correct_answers = jsonObject.getString("correct_answers");
                }
                if (jsonObject.has("correct_answer")) {
                    correct_answer = jsonObject.getString("correct_answer");
                }
                if (jsonObject.has("incorrect_answer")) {
                    incorrect_answer = jsonObject.getString("incorrect_answer");
                }
                if (jsonObject.has("question_skipped")) {
                    question_skipped = jsonObject.getString("question_skipped");
                }
                if (jsonObject.has("partial_question")) {
                    partial_question = jsonObject.getString("partial_question");
                }
                if (jsonObject.has("partial_correct")) {
                    partial_correct = jsonObject.getString("partial_correct");
                }
                if (jsonObject.has("partial_answer")) {
                    partial_answer = jsonObject.getString("partial_answer");
                }
                if (jsonObject.has("score")) {
                    score = jsonObject.getString("score");
                }
                if (jsonObject.has("time_allotted")) {
                    time_allotted = jsonObject.getString("time_allotted");
                }
                if (jsonObject.has("time_taken")) {
                    time_taken = jsonObject.getString("time_taken");
                }
                if (jsonObject.has("total_questions_attempted")) {
                    total_questions_attempted = jsonObject.getString("total_questions_attempted");
                }
                if (jsonObject.has("view_question_wise_analysis")) {
                    view_question_wise_analysis = jsonObject.getString("view_question_wise_analysis");
                }
                if (jsonObject.has("correct")) {
                    correct = jsonObject.getString("correct");
                }
                if (jsonObject.has("incorrect")) {
                    incorrect = jsonObject.getString("incorrect");
                }
                if (jsonObject.has("test_result_analysis")) {
                    test_result_analysis = jsonObject.getString("test_result_analysis");
                }
                if (jsonObject.has("total_question_skipped")) {
                    total_question_skipped = jsonObject.getString("total_question_skipped");
                }
                if (jsonObject.has("question_wise_analysis")) {
                    question_wise_analysis = jsonObject.getString("question_wise_analysis");
                }
                if (jsonObject.has("mock_test_main")) {
                    mock_test_main = jsonObject.getString("mock_test_main");
                }
                if (jsonObject.has("mock_test_advance")) {
                    mock_test_advance = jsonObject.getString("mock_test_advance");
                }
                if (jsonObject.has("mock_test_result_analysis")) {
                    mock_test_result_analysis = jsonObject.getString("mock_test_result_analysis");
                }
                if (jsonObject.has("subject_wise_analysis")) {
                    subject_wise_analysis = jsonObject.getString("subject_wise_analysis");
                }
                if (jsonObject.has("view_detailed_subject_analysis")) {
                    view_detailed_subject_analysis = jsonObject.getString("view_detailed_subject_analysis");
                }
                if (jsonObject.has("summary_suggestions")) {
                    summary_suggestions = jsonObject.getString("summary_suggestions");
                }
                if (jsonObject.has("chapter_weightage_analysis")) {
                    chapter_weightage_analysis = jsonObject.getString("chapter_weightage_analysis");
                }
                if (jsonObject.has("chapter_priority")) {
                    chapter_priority = jsonObject.getString("chapter_priority");
                }
                if (jsonObject.has("performance_percentage")) {
                    performance_percentage = jsonObject.getString("performance_percentage");
                }
                if (jsonObject.has("chapter")) {
                    chapter = jsonObject.getString("chapter");
                }
                if (jsonObject.has("weightage")) {
                    weightage = jsonObject.getString("weightage");
                }
                if (jsonObject.has("performance")) {
                    performance = jsonObject.getString("performance");
                }
                if (jsonObject.has("difficulty_wise_analysis")) {
                    difficulty_wise_analysis = jsonObject.getString("difficulty_wise_analysis");
                }
                if (jsonObject.has("mastery")) {
                    mastery = jsonObject.getString("mastery");
                }
                if (jsonObject.has("weightage_percentage")) {
                    weightage_percentage = jsonObject.getString("weightage_percentage");
                }
                if (jsonObject.has("iit_jee_analysis")) {
                    iit_jee_analysis = jsonObject.getString("iit_jee_analysis");
                }
                if (jsonObject.has("neet_analysis")) {
                    neet_analysis = jsonObject.getString("neet_analysis");
                }
                if (jsonObject.has("neet_analysis_pupuse_2")) {
                    neet_analysis_pupuse_2 = jsonObject.getString("neet_analysis_pupuse_2");
                }
                if (jsonObject.has("iit_jee_analysis_purpose_2")) {
                    iit_jee_analysis_purpose_2 = jsonObject.getString("iit_jee_analysis_purpose_2");
                }
                if (jsonObject.has("national_level_weekly_test_series")) {
                    national_level_weekly_test_series = jsonObject.getString("national_level_weekly_test_series");
                }
                if (jsonObject.has("weekly_test_info")) {
                    weekly_test_info = jsonObject.getString("weekly_test_info");
                }
                if (jsonObject.has("date_to_be_announced_soon")) {
                    date_to_be_announced_soon = jsonObject.getString("date_to_be_announced_soon");
                }
                if (jsonObject.has("not_attempted")) {
                    not_attempted = jsonObject.getString("not_attempted");
                }
                if (jsonObject.has("analyze")) {
                    analyze = jsonObject.getString("analyze");
                }
                if (jsonObject.has("weekly_test_result_analysis")) {
                    weekly_test_result_analysis = jsonObject.getString("weekly_test_result_analysis");
                }
                if (jsonObject.has("my_performance_jee_main")) {
                    my_performance_jee_main = jsonObject.getString("my_performance_jee_main");
                }
                if (jsonObject.has("my_performance_neet")) {
                    my_performance_neet = jsonObject.getString("my_performance_neet");
                }
                if (jsonObject.has("my_performance_jee_advance")) {
                    my_performance_jee_advance = jsonObject.getString("my_performance_jee_advance");
                }
                if (jsonObject.has("your_rank_and_percentile_will_be_generated_at_the_end_of_the_test")) {
                    your_rank_and_percentile_will_be_generated_at_the_end_of_the_test = jsonObject.getString("your_rank_and_percentile_will_be_generated_at_the_end_of_the_test");
                }
                if (jsonObject.has("overall")) {
                    overall = jsonObject.getString("overall");
                }
                if (jsonObject.has("batch")) {
                    batch = jsonObject.getString("batch");
                }
                if (jsonObject.has("rank_info_detail_after_complete_test")) {
                    rank_info_detail_after_complete_test = jsonObject.getString("rank_info_detail_after_complete_test");
                }
                if (jsonObject.has("rank")) {
                    rank = jsonObject.getString("rank");
                }
                if (jsonObject.has("percentile")) {
                    percentile = jsonObject.getString("percentile");
                }
                if (jsonObject.has("your_free_trial_has_expired")) {
                    your_free_trial_has_expired = jsonObject.getString("your_free_trial_has_expired");
                }
                if (jsonObject.has("continue_learning_with_mivinex")) {
                    continue_learning_with_mivinex = jsonObject.getString("continue_learning_with_mivinex");
                }
                if (jsonObject.has("buy_package")) {
                    buy_package = jsonObject.getString("buy_package");
                }
                if (jsonObject.has("voucher_code")) {
                    voucher_code = jsonObject.getString("voucher_code");
                }
                if (jsonObject.has("i_have_a")) {
                    i_have_a = jsonObject.getString("i_have_a");
                }
                if (jsonObject.has("multiple_choice")) {
                    multiple_choice = jsonObject.getString("multiple_choice");
                }
                if (jsonObject.has("comprehension_type")) {
                    comprehension_type = jsonObject.getString("comprehension_type");
                }
                if (jsonObject.has("integer_type")) {
                    integer_type = jsonObject.getString("integer_type");
                }
                if (jsonObject.has("paragraph_type")) {
                    paragraph_type = jsonObject.getString("paragraph_type");
                }
                if (jsonObject.has("match_the_column_type")) {
                    match_the_column_type = jsonObject.getString("match_the_column_type");
                }
                if (jsonObject.has("single_choice")) {
                    single_choice = jsonObject.getString("single_choice");
                }
                if (jsonObject.has("jee_main")) {
                    jee_main = jsonObject.getString("jee_main");
                }
                if (jsonObject.has("jee_advanced")) {
                    jee_advanced = jsonObject.getString("jee_advanced");
                }
                if (jsonObject.has("neet")) {
                    neet = jsonObject.getString("neet");
                }
                if (jsonObject.has("mock_test_neet")) {
                    mock_test_neet = jsonObject.getString("mock_test_neet");
                }
                if (jsonObject.has("leaderboard")) {
                    leaderboard = jsonObject.getString("leaderboard");
                }
                if (jsonObject.has("global_rank")) {
                    global_rank = jsonObject.getString("global_rank");
                }
                if (jsonObject.has("today")) {
                    today = jsonObject.getString("today");
                }
                if (jsonObject.has("novice")) {
                    novice = jsonObject.getString("novice");
                }
                if (jsonObject.has("quiz")) {
                    quiz = jsonObject.getString("quiz");
                }
                if (jsonObject.has("no_data_available")) {
                    no_data_available = jsonObject.getString("no_data_available");
                }
                if (jsonObject.has("your_rank")) {
                    your_rank = jsonObject.getString("your_rank");
                }
                if (jsonObject.has("no_data_available")) {
                    no_data_available = jsonObject.getString("no_data_available");
                }
                if (jsonObject.has("your_rank")) {
                    your_rank = jsonObject.getString("your_rank");
                }
                if (jsonObject.has("last_rank")) {
                    last_rank = jsonObject.getString("last_rank");
                }
                if (jsonObject.has("no_quiz_data_available")) {
                    no_quiz_data_available = jsonObject.getString("no_quiz_data_available");
                }
                if (jsonObject.has("ok_small")) {
                    ok_small = jsonObject.getString("ok_small");
                }
                if (jsonObject.has("internet_problem")) {
                    internet_problem = jsonObject.getString("internet_problem");
                }
                if (jsonObject.has("leaderboard_mock_test")) {
                    leaderboard_mock_test = jsonObject.getString("leaderboard_mock_test");
                }
                if (jsonObject.has("mock_test")) {
                    mock_test = jsonObject.getString("mock_test");
                }
                if (jsonObject.has("marks")) {
                    marks = jsonObject.getString("marks");
                }
                if (jsonObject.has("not_city_rank")) {
                    not_city_rank = jsonObject.getString("not_city_rank");
                }
                if (jsonObject.has("not_state_rank")) {
                    not_state_rank = jsonObject.getString("not_state_rank");
                }
                if (jsonObject.has("update_my_profile")) {
                    update_my_profile = jsonObject.getString("update_my_profile");
                }
                if (jsonObject.has("not_taken_quiz")) {
                    not_taken_quiz = jsonObject.getString("not_taken_quiz");
                }
                if (jsonObject.has("take_quiz")) {
                    take_quiz = jsonObject.getString("take_quiz");
                }
                if (jsonObject.has("view_rank_list")) {
                    view_rank_list = jsonObject.getString("view_rank_list");
                }
                if (jsonObject.has("experience_matter")) {
                    experience_matter = jsonObject.getString("experience_matter");
                }
                if (jsonObject.has("not_now")) {
                    not_now = jsonObject.getString("not_now");
                }
                if (jsonObject.has("thanks_you_feedback")) {
                    thanks_you_feedback = jsonObject.getString("thanks_you_feedback");
                }
                if (jsonObject.has("tap_a_star")) {
                    tap_a_star = jsonObject.getString("tap_a_star");
                }
                if (jsonObject.has("rate_txt")) {
                    rate_txt = jsonObject.getString("rate_txt");
                }
                if (jsonObject.has("enjoy_learning")) {
                    enjoy_learning = jsonObject.getString("enjoy_learning");
                }
                if (jsonObject.has("enter_feedback")) {
                    enter_feedback = jsonObject.getString("enter_feedback");
                }
                if (jsonObject.has("thank_you")) {
                    thank_you = jsonObject.getString("thank_you");
                }
                if (jsonObject.has("invite")) {
                    invite = jsonObject.getString("invite");
                }
                if (jsonObject.has("invite_frnd")) {
                    invite_frnd = jsonObject.getString("invite_frnd");
                }
                if (jsonObject.has("how_it_work")) {
                    how_it_work = jsonObject.getString("how_it_work");
                }
                if (jsonObject.has("refer_a_friend")) {
                    refer_a_friend = jsonObject.getString("refer_a_friend");
                }
                if (jsonObject.has("refer_your_friends")) {
                    refer_your_friends = jsonObject.getString("refer_your_friends");
                }
                if (jsonObject.has("refer_invite_iit_jee")) {
                    refer_invite_iit_jee = jsonObject.getString("refer_invite_iit_jee");
                }
                if (jsonObject.has("refer_invite_neet_aiims")) {
                    refer_invite_neet_aiims = jsonObject.getString("refer_invite_neet_aiims");
                }
                if (jsonObject.has("refer_7days")) {
                    refer_7days = jsonObject.getString("refer_7days");
                }
                if (jsonObject.has("you_earn")) {
                    you_earn = jsonObject.getString("you_earn");
                }
                if (jsonObject.has("you_earn_txt")) {
                    you_earn_txt = jsonObject.getString("you_earn_txt");
                }
                if (jsonObject.has("terms_refer")) {
                    terms_refer = jsonObject.getString("terms_refer");
                }
                if (jsonObject.has("terms_and_conditions")) {
                    terms_and_conditions = jsonObject.getString("terms_and_conditions");
                }
                if (jsonObject.has("password_change_sucessfully")) {
                    password_change_sucessfully = jsonObject.getString("password_change_sucessfully");
                }
                if (jsonObject.has("password_not_matched")) {
                    password_not_matched = jsonObject.getString("password_not_matched");
                }
                if (jsonObject.has("please_enter_old_password")) {
                    please_enter_old_password = jsonObject.getString("please_enter_old_password");
                }
                if (jsonObject.has("new_password_cannot_be_same_as_old_password")) {
                    new_password_cannot_be_same_as_old_password = jsonObject.getString("new_password_cannot_be_same_as_old_password");
                }
                if (jsonObject.has("txt_6_characters_mininum")) {
                    txt_6_characters_mininum = jsonObject.getString("txt_6_characters_mininum");
                }
                if (jsonObject.has("retype_pass")) {
                    retype_pass = jsonObject.getString("retype_pass");
                }
                if (jsonObject.has("no_thanks_dot")) {
                    no_thanks_dot = jsonObject.getString("no_thanks_dot");
                }
                if (jsonObject.has("next_time_dot")) {
                    next_time_dot = jsonObject.getString("next_time_dot");
                }
                if (jsonObject.has("old_pass")) {
                    old_pass = jsonObject.getString("old_pass");
                }
                if (jsonObject.has("help")) {
                    help = jsonObject.getString("help");
                }
                if (jsonObject.has("search_here")) {
                    search_here = jsonObject.getString("search_here");
                }
                if (jsonObject.has("was_this_helpful")) {
                    was_this_helpful = jsonObject.getString("was_this_helpful");
                }
                if (jsonObject.has("call_on")) {
                    call_on = jsonObject.getString("call_on");
                }
                if (jsonObject.has("type_some_comment")) {
                    type_some_comment = jsonObject.getString("type_some_comment");
                }
                if (jsonObject.has("no_calling_feature_available")) {
                    no_calling_feature_available = jsonObject.getString("no_calling_feature_available");
                }
                if (jsonObject.has("no_suitable_application_found")) {
                    no_suitable_application_found = jsonObject.getString("no_suitable_application_found");
                }
                if (jsonObject.has("this_might_help")) {
                    this_might_help = jsonObject.getString("this_might_help");
                }
                if (jsonObject.has("or")) {
                    or = jsonObject.getString("or");
                }
                if (jsonObject.has("type_your_feedback_here_and_send")) {
                    type_your_feedback_here_and_send = jsonObject.getString("type_your_feedback_here_and_send");
                }
                if (jsonObject.has("send")) {
                    send = jsonObject.getString("send");
                }
                if (jsonObject.has("exam_info")) {
                    exam_info = jsonObject.getString("exam_info");
                }
                if (jsonObject.has("faculty_introductory_video")) {
                    faculty_introductory_video = jsonObject.getString("faculty_introductory_video");
                }
                if (jsonObject.has("my_downloads")) {
                    my_downloads = jsonObject.getString("my_downloads");
                }
                if (jsonObject.has("no_video_found")) {
                    no_video_found = jsonObject.getString("no_video_found");
                }
                if (jsonObject.has("session_schedule_is_not_available")) {
                    session_schedule_is_not_available = jsonObject.getString("session_schedule_is_not_available");
                }
                if (jsonObject.has("rate_and_review")) {
                    rate_and_review = jsonObject.getString("rate_and_review");
                }
                if (jsonObject.has("session_schedule")) {
                    session_schedule = jsonObject.getString("session_schedule");
                }
                if (jsonObject.has("change_avatar")) {
                    change_avatar = jsonObject.getString("change_avatar");
                }
                if (jsonObject.has("last_used")) {
                    last_used = jsonObject.getString("last_used");
                }
                if (jsonObject.has("select_avatar")) {
                    select_avatar = jsonObject.getString("select_avatar");
                }
                if (jsonObject.has("change_class")) {
                    change_class = jsonObject.getString("change_class");
                }
                if (jsonObject.has("course")) {
                    course = jsonObject.getString("course");
                }
                if (jsonObject.has("course_type")) {
                    course_type = jsonObject.getString("course_type");
                }
                if (jsonObject.has("class_value")) {
                    class_value = jsonObject.getString("class_value");
                }
                if (jsonObject.has("select_class")) {
                    select_class = jsonObject.getString("select_class");
                }
                if (jsonObject.has("update")) {
                    update = jsonObject.getString("update");
                }
                if (jsonObject.has("you_did_not_select_any_subject_please_select_any_subject")) {
                    you_did_not_select_any_subject_please_select_any_subject = jsonObject.getString("you_did_not_select_any_subject_please_select_any_subject");
                }
                // The key here is unlimited_access_for_next, not the field's own name. A later
                // block reads the key unlimited_access into the same field, so that value wins
                // when both are present.
                if (jsonObject.has("unlimited_access_for_next")) {
                    unlimited_access = jsonObject.getString("unlimited_access_for_next");
                }
                if (jsonObject.has("performance_analysis")) {
                    performance_analysis = jsonObject.getString("performance_analysis");
                }
                if (jsonObject.has("weekly_test_analysis")) {
                    weekly_test_analysis = jsonObject.getString("weekly_test_analysis");
                }
                if (jsonObject.has("practice_test_analysis")) {
                    practice_test_analysis = jsonObject.getString("practice_test_analysis");
                }
                if (jsonObject.has("performance_in_last_five_practice_tests")) {
                    performance_in_last_five_practice_tests = jsonObject.getString("performance_in_last_five_practice_tests");
                }
                if (jsonObject.has("recently_taken_tests")) {
                    recently_taken_tests = jsonObject.getString("recently_taken_tests");
                }
                if (jsonObject.has("continue_taking_tests_to_improve_your_score")) {
                    continue_taking_tests_to_improve_your_score = jsonObject.getString("continue_taking_tests_to_improve_your_score");
                }
                if (jsonObject.has("your_performance")) {
                    your_performance = jsonObject.getString("your_performance");
                }
                if (jsonObject.has("attempted_test")) {
                    attempted_test = jsonObject.getString("attempted_test");
                }
                if (jsonObject.has("question_attempted_correctly")) {
                    question_attempted_correctly = jsonObject.getString("question_attempted_correctly");
                }
                if (jsonObject.has("average_time_and_correct_question")) {
                    average_time_and_correct_question = jsonObject.getString("average_time_and_correct_question");
                }
                if (jsonObject.has("subject_chapter")) {
                    subject_chapter = jsonObject.getString("subject_chapter");
                }
                if (jsonObject.has("your_score")) {
                    your_score = jsonObject.getString("your_score");
                }
                if (jsonObject.has("target")) {
                    target = jsonObject.getString("target");
                }
                if (jsonObject.has("info")) {
                    info = jsonObject.getString("info");
                }
                if (jsonObject.has("you_have_not_taken_any_test_yet_please_take_test")) {
                    you_have_not_taken_any_test_yet_please_take_test = jsonObject.getString("you_have_not_taken_any_test_yet_please_take_test");
                }
                if (jsonObject.has("english")) {
                    english = jsonObject.getString("english");
                }
                if (jsonObject.has("hindi")) {
                    hindi = jsonObject.getString("hindi");
                }
                if (jsonObject.has("got_it")) {
                    got_it = jsonObject.getString("got_it");
                }
                if (jsonObject.has("notification")) {
                    notification = jsonObject.getString("notification");
                }
                if (jsonObject.has("no_notification")) {
                    no_notification = jsonObject.getString("no_notification");
                }
                if (jsonObject.has("recent")) {
                    recent = jsonObject.getString("recent");
                }
                if (jsonObject.has("no_test_schedule")) {
                    no_test_schedule = jsonObject.getString("no_test_schedule");
                }
                if (jsonObject.has("you_free_trail_has_expired_please_subscribe_to_mivinex_package")) {
                    you_free_trail_has_expired_please_subscribe_to_mivinex_package = jsonObject.getString("you_free_trail_has_expired_please_subscribe_to_mivinex_package");
                }
                if (jsonObject.has("select_topic_prepare")) {
                    select_topic_prepare = jsonObject.getString("select_topic_prepare");
                }
                jsonObject.has("no_internet_connection_internet_is_required_for_request");
                if (jsonObject.has("no_mock_test_found")) {
                    no_mock_test_found = jsonObject.getString("no_mock_test_found");
                }
                if (jsonObject.has("could_not_submit_test_please_try_again")) {
                    could_not_submit_test_please_try_again = jsonObject.getString("could_not_submit_test_please_try_again");
                }
                if (jsonObject.has("quizz")) {
                    quizz = jsonObject.getString("quizz");
                }
                if (jsonObject.has("start_quizz")) {
                    start_quizz = jsonObject.getString("start_quizz");
                }
                if (jsonObject.has("start_quiz")) {
                    start_quiz = jsonObject.getString("start_quiz");
                }
                if (jsonObject.has("challenge_friend")) {
                    challenge_friend = jsonObject.getString("challenge_friend");
                }
                if (jsonObject.has("check_your_internet")) {
                    check_your_internet = jsonObject.getString("check_your_internet");
                }
                if (jsonObject.has("try_again")) {
                    try_again = jsonObject.getString("try_again");
                }
                if (jsonObject.has("select_chapter")) {
                    select_chapter = jsonObject.getString("select_chapter");
                }
                if (jsonObject.has("select_subject")) {
                    select_subject = jsonObject.getString("select_subject");
                }
                if (jsonObject.has("select_topic")) {
                    select_topic = jsonObject.getString("select_topic");
                }
                if (jsonObject.has("end")) {
                    end = jsonObject.getString("end");
                }
                if (jsonObject.has("end_quiz")) {
                    end_quiz = jsonObject.getString("end_quiz");
                }
                if (jsonObject.has("time_remaining")) {
                    time_remaining = jsonObject.getString("time_remaining");
                }
                if (jsonObject.has("txt_instruction")) {
                    txt_instruction = jsonObject.getString("txt_instruction");
                }
                if (jsonObject.has("end_dialog_message")) {
                    end_dialog_message = jsonObject.getString("end_dialog_message");
                }
                if (jsonObject.has("result")) {
                    result = jsonObject.getString("result");
                }
                if (jsonObject.has("point_gained_txt")) {
                    point_gained_txt = jsonObject.getString("point_gained_txt");
                }
                if (jsonObject.has("retake_quiz")) {
                    retake_quiz = jsonObject.getString("retake_quiz");
                }
                if (jsonObject.has("this_week")) {
                    this_week = jsonObject.getString("this_week");
                }
                if (jsonObject.has("last_week")) {
                    last_week = jsonObject.getString("last_week");
                }
                if (jsonObject.has("no_data_txt")) {
                    no_data_txt = jsonObject.getString("no_data_txt");
                }
                if (jsonObject.has("friends")) {
                    friends = jsonObject.getString("friends");
                }
                if (jsonObject.has("friend")) {
                    friend = jsonObject.getString("friend");
                }
                if (jsonObject.has("history")) {
                    history = jsonObject.getString("history");
                }
                if (jsonObject.has("challenge_random_player")) {
                    challenge_random_player = jsonObject.getString("challenge_random_player");
                }
                if (jsonObject.has("challenge")) {
                    challenge = jsonObject.getString("challenge");
                }
                if (jsonObject.has("no_friends_text")) {
                    no_friends_text = jsonObject.getString("no_friends_text");
                }
                if (jsonObject.has("we_reommend")) {
                    we_reommend = jsonObject.getString("we_reommend");
                }
                if (jsonObject.has("quiz_internet")) {
                    quiz_internet = jsonObject.getString("quiz_internet");
                }
                if (jsonObject.has("ok")) {
                    ok = jsonObject.getString("ok");
                }
                if (jsonObject.has("something_went_wrong_text")) {
                    something_went_wrong_text = jsonObject.getString("something_went_wrong_text");
                }
                if (jsonObject.has("check_internet")) {
                    check_internet = jsonObject.getString("check_internet");
                }
                if (jsonObject.has("total_challenges_txt")) {
                    total_challenges_txt = jsonObject.getString("total_challenges_txt");
                }
                if (jsonObject.has("no_challenge_text")) {
                    no_challenge_text = jsonObject.getString("no_challenge_text");
                }
                if (jsonObject.has("user_name")) {
                    user_name = jsonObject.getString("user_name");
                }
                if (jsonObject.has("play_now")) {
                    play_now = jsonObject.getString("play_now");
                }
                if (jsonObject.has("start_quiz_txt")) {
                    start_quiz_txt = jsonObject.getString("start_quiz_txt");
                }
                if (jsonObject.has("waiting")) {
                    waiting = jsonObject.getString("waiting");
                }
                if (jsonObject.has("aborted")) {
                    aborted = jsonObject.getString("aborted");
                }
                if (jsonObject.has("you")) {
                    you = jsonObject.getString("you");
                }
                if (jsonObject.has("challenge_aborted")) {
                    challenge_aborted = jsonObject.getString("challenge_aborted");
                }
                if (jsonObject.has("result_pending")) {
                    result_pending = jsonObject.getString("result_pending");
                }
                if (jsonObject.has("challenge_won")) {
                    challenge_won = jsonObject.getString("challenge_won");
                }
                if (jsonObject.has("challenge_tie")) {
                    challenge_tie = jsonObject.getString("challenge_tie");
                }
                if (jsonObject.has("challenge_lose")) {
                    challenge_lose = jsonObject.getString("challenge_lose");
                }
                if (jsonObject.has("total_points")) {
                    total_points = jsonObject.getString("total_points");
                }
                if (jsonObject.has("point_gained")) {
                    point_gained = jsonObject.getString("point_gained");
                }
                if (jsonObject.has("end_challenge")) {
                    end_challenge = jsonObject.getString("end_challenge");
                }
                if (jsonObject.has("abort_challenge_alert_msg")) {
                    abort_challenge_alert_msg = jsonObject.getString("abort_challenge_alert_msg");
                }
                if (jsonObject.has("abort")) {
                    abort = jsonObject.getString("abort");
                }
                if (jsonObject.has("all_aborted")) {
                    all_aborted = jsonObject.getString("all_aborted");
                }
                if (jsonObject.has("challenge_second_place")) {
                    challenge_second_place = jsonObject.getString("challenge_second_place");
                }
                if (jsonObject.has("challenge_third_place")) {
                    challenge_third_place = jsonObject.getString("challenge_third_place");
                }
                if (jsonObject.has("information")) {
                    information = jsonObject.getString("information");
                }
                if (jsonObject.has("expert_txt")) {
                    expert_txt = jsonObject.getString("expert_txt");
                }
                if (jsonObject.has("default_txt")) {
                    default_txt = jsonObject.getString("default_txt");
                }
                if (jsonObject.has("proficient_point")) {
                    proficient_point = jsonObject.getString("proficient_point");
                }
                if (jsonObject.has("expert_point")) {
                    expert_point = jsonObject.getString("expert_point");
                }
                if (jsonObject.has("know_it_all_txt")) {
                    know_it_all_txt = jsonObject.getString("know_it_all_txt");
                }
                if (jsonObject.has("proficient_txt")) {
                    proficient_txt = jsonObject.getString("proficient_txt");
                }
                if (jsonObject.has("know_it_all_points")) {
                    know_it_all_points = jsonObject.getString("know_it_all_points");
                }
                if (jsonObject.has("enthusiast_point")) {
                    enthusiast_point = jsonObject.getString("enthusiast_point");
                }
                if (jsonObject.has("enthusiast_txt")) {
                    enthusiast_txt = jsonObject.getString("enthusiast_txt");
                }
                if (jsonObject.has("geek_points")) {
                    geek_points = jsonObject.getString("geek_points");
                }
                if (jsonObject.has("geek_points_txt")) {
                    geek_points_txt = jsonObject.getString("geek_points_txt");
                }
                if (jsonObject.has("invite_friends")) {
                    invite_friends = jsonObject.getString("invite_friends");
                }
                if (jsonObject.has("invite_friend_text")) {
                    invite_friend_text = jsonObject.getString("invite_friend_text");
                }
                if (jsonObject.has("share_on_social_media")) {
                    share_on_social_media = jsonObject.getString("share_on_social_media");
                }
                if (jsonObject.has("my_profile")) {
                    my_profile = jsonObject.getString("my_profile");
                }
                if (jsonObject.has("profile_completeness_txt")) {
                    profile_completeness_txt = jsonObject.getString("profile_completeness_txt");
                }
                if (jsonObject.has("account_details")) {
                    account_details = jsonObject.getString("account_details");
                }
                if (jsonObject.has("profile_details")) {
                    profile_details = jsonObject.getString("profile_details");
                }
                if (jsonObject.has("phone_no")) {
                    phone_no = jsonObject.getString("phone_no");
                }
                if (jsonObject.has("password")) {
                    password = jsonObject.getString("password");
                }
                if (jsonObject.has("change_mobile_no_title")) {
                    change_mobile_no_title = jsonObject.getString("change_mobile_no_title");
                }
                if (jsonObject.has("txtcreate")) {
                    txtcreate = jsonObject.getString("txtcreate");
                }
                if (jsonObject.has("mobile_no")) {
                    mobile_no = jsonObject.getString("mobile_no");
                }
                if (jsonObject.has("request_otp")) {
                    request_otp = jsonObject.getString("request_otp");
                }
                if (jsonObject.has("error_msg")) {
                    error_msg = jsonObject.getString("error_msg");
                }
                if (jsonObject.has("mobile_number_exits")) {
                    mobile_number_exits = jsonObject.getString("mobile_number_exits");
                }
                if (jsonObject.has("server_message")) {
                    server_message = jsonObject.getString("server_message");
                }
                if (jsonObject.has("Change_password")) {
                    Change_password = jsonObject.getString("Change_password");
                }
                if (jsonObject.has("submit")) {
                    submit = jsonObject.getString("submit");
                }
                if (jsonObject.has("pwd_not_matched")) {
                    pwd_not_matched = jsonObject.getString("pwd_not_matched");
                }
                if (jsonObject.has("set_pwd_txt")) {
                    set_pwd_txt = jsonObject.getString("set_pwd_txt");
                }
                if (jsonObject.has("six_char_min")) {
                    six_char_min = jsonObject.getString("six_char_min");
                }
                if (jsonObject.has("password_changed_sucess")) {
                    password_changed_sucess = jsonObject.getString("password_changed_sucess");
                }
                if (jsonObject.has("name")) {
                    name = jsonObject.getString("name");
                }
                if (jsonObject.has("email_id")) {
                    email_id = jsonObject.getString("email_id");
                }
                if (jsonObject.has("dob")) {
                    dob = jsonObject.getString("dob");
                }
                if (jsonObject.has("gender")) {
                    gender = jsonObject.getString("gender");
                }
                if (jsonObject.has("country")) {
                    country = jsonObject.getString("country");
                }
                if (jsonObject.has("city")) {
                    city = jsonObject.getString("city");
                }
                if (jsonObject.has("state")) {
                    state = jsonObject.getString("state");
                }
                if (jsonObject.has("check_conn")) {
                    check_conn = jsonObject.getString("check_conn");
                }
                if (jsonObject.has("enter_mobile_number")) {
                    enter_mobile_number = jsonObject.getString("enter_mobile_number");
                }
                if (jsonObject.has("auto_detection")) {
                    auto_detection = jsonObject.getString("auto_detection");
                }
                if (jsonObject.has("image_size_big")) {
                    image_size_big = jsonObject.getString("image_size_big");
                }
                if (jsonObject.has("unable_to_upload_data")) {
                    unable_to_upload_data = jsonObject.getString("unable_to_upload_data");
                }
                if (jsonObject.has("class_updated_successfully")) {
                    class_updated_successfully = jsonObject.getString("class_updated_successfully");
                }
                if (jsonObject.has("buy_packages")) {
                    buy_packages = jsonObject.getString("buy_packages");
                }
                if (jsonObject.has("choose_your_package")) {
                    choose_your_package = jsonObject.getString("choose_your_package");
                }
                if (jsonObject.has("already_purchased_package")) {
                    already_purchased_package = jsonObject.getString("already_purchased_package");
                }
                if (jsonObject.has("subjects")) {
                    subjects = jsonObject.getString("subjects");
                }
                if (jsonObject.has("pack_details")) {
                    pack_details = jsonObject.getString("pack_details");
                }
                if (jsonObject.has("unique_features")) {
                    unique_features = jsonObject.getString("unique_features");
                }
                if (jsonObject.has("proceed_to_buy")) {
                    proceed_to_buy = jsonObject.getString("proceed_to_buy");
                }
                if (jsonObject.has("full_access")) {
                    full_access = jsonObject.getString("full_access");
                }
                if (jsonObject.has("validy")) {
                    validy = jsonObject.getString("validy");
                }
                if (jsonObject.has("payment_detail")) {
                    payment_detail = jsonObject.getString("payment_detail");
                }
                if (jsonObject.has("total_price")) {
                    total_price = jsonObject.getString("total_price");
                }
                if (jsonObject.has("discount")) {
                    discount = jsonObject.getString("discount");
                }
                if (jsonObject.has("total_payment")) {
                    total_payment = jsonObject.getString("total_payment");
                }
                if (jsonObject.has("apply_caps")) {
                    apply_caps = jsonObject.getString("apply_caps");
                }
                if (jsonObject.has("payment_option")) {
                    payment_option = jsonObject.getString("payment_option");
                }
                if (jsonObject.has("checkout")) {
                    checkout = jsonObject.getString("checkout");
                }
                if (jsonObject.has("original_price")) {
                    original_price = jsonObject.getString("original_price");
                }
                if (jsonObject.has("iverilite")) {
                    iverilite = jsonObject.getString("iverilite");
                }
                if (jsonObject.has("payTm")) {
                    payTm = jsonObject.getString("payTm");
                }
                if (jsonObject.has("pay")) {
                    pay = jsonObject.getString("pay");
                }
                if (jsonObject.has("my_package")) {
                    my_package = jsonObject.getString("my_package");
                }
                if (jsonObject.has("active_package")) {
                    active_package = jsonObject.getString("active_package");
                }
                if (jsonObject.has("inactive_package")) {
                    inactive_package = jsonObject.getString("inactive_package");
                }
                if (jsonObject.has("success_msg_txt")) {
                    success_msg_txt = jsonObject.getString("success_msg_txt");
                }
                if (jsonObject.has("close")) {
                    close = jsonObject.getString("close");
                }
                if (jsonObject.has("package_details")) {
                    package_details = jsonObject.getString("package_details");
                }
                if (jsonObject.has("reference_number")) {
                    reference_number = jsonObject.getString("reference_number");
                }
                if (jsonObject.has("cost")) {
                    cost = jsonObject.getString("cost");
                }
                if (jsonObject.has("order_date")) {
                    order_date = jsonObject.getString("order_date");
                }
                if (jsonObject.has("expired_pkg")) {
                    expired_pkg = jsonObject.getString("expired_pkg");
                }
                if (jsonObject.has("class_name")) {
                    class_name = jsonObject.getString("class_name");
                }
                if (jsonObject.has("sub_taken")) {
                    sub_taken = jsonObject.getString("sub_taken");
                }
                if (jsonObject.has("subscription_cancelled")) {
                    subscription_cancelled = jsonObject.getString("subscription_cancelled");
                }
                if (jsonObject.has("valid_till")) {
                    valid_till = jsonObject.getString("valid_till");
                }
                if (jsonObject.has("full_access_in_bracket")) {
                    full_access_in_bracket = jsonObject.getString("full_access_in_bracket");
                }
                if (jsonObject.has("meassage_cancel_sub")) {
                    meassage_cancel_sub = jsonObject.getString("meassage_cancel_sub");
                }
                if (jsonObject.has("cancel_subscription")) {
                    cancel_subscription = jsonObject.getString("cancel_subscription");
                }
                if (jsonObject.has("miss_you")) {
                    miss_you = jsonObject.getString("miss_you");
                }
                if (jsonObject.has("mivinex_session_schedule")) {
                    mivinex_session_schedule = jsonObject.getString("mivinex_session_schedule");
                }
                if (jsonObject.has("upcoming_session")) {
                    upcoming_session = jsonObject.getString("upcoming_session");
                }
                if (jsonObject.has("past_session")) {
                    past_session = jsonObject.getString("past_session");
                }
                if (jsonObject.has("no_schedule_found")) {
                    no_schedule_found = jsonObject.getString("no_schedule_found");
                }
                if (jsonObject.has("filter")) {
                    filter = jsonObject.getString("filter");
                }
                if (jsonObject.has("filters")) {
                    filters = jsonObject.getString("filters");
                }
                if (jsonObject.has("faculty_details")) {
                    faculty_details = jsonObject.getString("faculty_details");
                }
                if (jsonObject.has("teacher_has_no_profile")) {
                    teacher_has_no_profile = jsonObject.getString("teacher_has_no_profile");
                }
                if (jsonObject.has("something_went_wrong")) {
                    something_went_wrong = jsonObject.getString("something_went_wrong");
                }
                if (jsonObject.has("mivinex_session_will_go")) {
                    mivinex_session_will_go = jsonObject.getString("mivinex_session_will_go");
                }
                if (jsonObject.has("reset_all")) {
                    reset_all = jsonObject.getString("reset_all");
                }
                if (jsonObject.has("reset")) {
                    reset = jsonObject.getString("reset");
                }
                if (jsonObject.has("search_by")) {
                    search_by = jsonObject.getString("search_by");
                }
                if (jsonObject.has("date")) {
                    date = jsonObject.getString("date");
                }
                if (jsonObject.has("faculty")) {
                    faculty = jsonObject.getString("faculty");
                }
                if (jsonObject.has("apply")) {
                    apply = jsonObject.getString("apply");
                }
                if (jsonObject.has("all")) {
                    all = jsonObject.getString("all");
                }
                if (jsonObject.has("all_doubt_session")) {
                    all_doubt_session = jsonObject.getString("all_doubt_session");
                }
                if (jsonObject.has("live_session")) {
                    live_session = jsonObject.getString("live_session");
                }
                if (jsonObject.has("select_faculty_name")) {
                    select_faculty_name = jsonObject.getString("select_faculty_name");
                }
                if (jsonObject.has("select_faculty")) {
                    select_faculty = jsonObject.getString("select_faculty");
                }
                if (jsonObject.has("filters_not_available")) {
                    filters_not_available = jsonObject.getString("filters_not_available");
                }
                if (jsonObject.has("no_faculty_found")) {
                    no_faculty_found = jsonObject.getString("no_faculty_found");
                }
                if (jsonObject.has("no_records_found")) {
                    no_records_found = jsonObject.getString("no_records_found");
                }
                if (jsonObject.has("request_live_lecture")) {
                    request_live_lecture = jsonObject.getString("request_live_lecture");
                }
                if (jsonObject.has("request_live_session")) {
                    request_live_session = jsonObject.getString("request_live_session");
                }
                if (jsonObject.has("ask_your_doubt")) {
                    ask_your_doubt = jsonObject.getString("ask_your_doubt");
                }
                if (jsonObject.has("no_subject_available")) {
                    no_subject_available = jsonObject.getString("no_subject_available");
                }
                if (jsonObject.has("no_data_found")) {
                    no_data_found = jsonObject.getString("no_data_found");
                }
                if (jsonObject.has("do_you_wish_to_mention_your_doubt")) {
                    do_you_wish_to_mention_your_doubt = jsonObject.getString("do_you_wish_to_mention_your_doubt");
                }
                if (jsonObject.has("faculties")) {
                    faculties = jsonObject.getString("faculties");
                }
                if (jsonObject.has("experience")) {
                    experience = jsonObject.getString("experience");
                }
                if (jsonObject.has("years")) {
                    years = jsonObject.getString("years");
                }
                if (jsonObject.has("naa")) {
                    naa = jsonObject.getString("naa");
                }
                if (jsonObject.has("select_topic_ss")) {
                    select_topic_ss = jsonObject.getString("select_topic_ss");
                }
                if (jsonObject.has("errtitle_internet_not_availablee")) {
                    errtitle_internet_not_availablee = jsonObject.getString("errtitle_internet_not_availablee");
                }
                if (jsonObject.has("please_ask_only_one_doubt_at_a_time")) {
                    please_ask_only_one_doubt_at_a_time = jsonObject.getString("please_ask_only_one_doubt_at_a_time");
                }
                if (jsonObject.has("enter_your_comment")) {
                    enter_your_comment = jsonObject.getString("enter_your_comment");
                }
                if (jsonObject.has("upload_file")) {
                    upload_file = jsonObject.getString("upload_file");
                }
                if (jsonObject.has("file_extension")) {
                    file_extension = jsonObject.getString("file_extension");
                }
                if (jsonObject.has("select_from_gallery")) {
                    select_from_gallery = jsonObject.getString("select_from_gallery");
                }
                if (jsonObject.has("take_picture")) {
                    take_picture = jsonObject.getString("take_picture");
                }
                if (jsonObject.has("choose_img")) {
                    choose_img = jsonObject.getString("choose_img");
                }
                if (jsonObject.has("permission_denied")) {
                    permission_denied = jsonObject.getString("permission_denied");
                }
                if (jsonObject.has("permission_denied_txt_camera")) {
                    permission_denied_txt_camera = jsonObject.getString("permission_denied_txt_camera");
                }
                if (jsonObject.has("retry")) {
                    retry = jsonObject.getString("retry");
                }
                if (jsonObject.has("please_wait")) {
                    please_wait = jsonObject.getString("please_wait");
                }
                if (jsonObject.has("no_record_found")) {
                    no_record_found = jsonObject.getString("no_record_found");
                }
                if (jsonObject.has("pending")) {
                    pending = jsonObject.getString("pending");
                }
                if (jsonObject.has("replied")) {
                    replied = jsonObject.getString("replied");
                }
                if (jsonObject.has("scheduled")) {
                    scheduled = jsonObject.getString("scheduled");
                }
                if (jsonObject.has("resolved")) {
                    resolved = jsonObject.getString("resolved");
                }
                if (jsonObject.has("mobile_change_message")) {
                    mobile_change_message = jsonObject.getString("mobile_change_message");
                }
                if (jsonObject.has("your_trial_expired")) {
                    your_trial_expired = jsonObject.getString("your_trial_expired");
                }
                if (jsonObject.has("solution")) {
                    solution = jsonObject.getString("solution");
                }
                if (jsonObject.has("checking_internet_conn")) {
                    checking_internet_conn = jsonObject.getString("checking_internet_conn");
                }
                if (jsonObject.has("loading")) {
                    loading = jsonObject.getString("loading");
                }
                if (jsonObject.has("view_less")) {
                    view_less = jsonObject.getString("view_less");
                }
                if (jsonObject.has("view_more")) {
                    view_more = jsonObject.getString("view_more");
                }
                if (jsonObject.has("hello")) {
                    hello = jsonObject.getString("hello");
                }
                if (jsonObject.has("trial_expired")) {
                    trial_expired = jsonObject.getString("trial_expired");
                }
                if (jsonObject.has("free_trial_expired")) {
                    free_trial_expired = jsonObject.getString("free_trial_expired");
                }
                if (jsonObject.has("package_expired")) {
                    package_expired = jsonObject.getString("package_expired");
                }
                if (jsonObject.has("by")) {
                    by = jsonObject.getString("by");
                }
                if (jsonObject.has("live")) {
                    live = jsonObject.getString("live");
                }
                if (jsonObject.has("main")) {
                    main = jsonObject.getString("main");
                }
                if (jsonObject.has("advance")) {
                    advance = jsonObject.getString("advance");
                }
                if (jsonObject.has("unlimited_access")) {
                    unlimited_access = jsonObject.getString("unlimited_access");
                }
                if (jsonObject.has("total_test_taken")) {
                    total_test_taken = jsonObject.getString("total_test_taken");
                }
                if (jsonObject.has("total_test_taken_zero")) {
                    total_test_taken_zero = jsonObject.getString("total_test_taken_zero");
                }
                if (jsonObject.has("average_score")) {
                    average_score = jsonObject.getString("average_score");
                }
                if (jsonObject.has("weekly_test_overview")) {
                    weekly_test_overview = jsonObject.getString("weekly_test_overview");
                }
                if (jsonObject.has("total_test_attempted")) {
                    total_test_attempted = jsonObject.getString("total_test_attempted");
                }
                if (jsonObject.has("national_level_weekly_test_txt")) {
                    national_level_weekly_test_txt = jsonObject.getString("national_level_weekly_test_txt");
                }
                if (jsonObject.has("crash_course_")) {
                    crash_course_ = jsonObject.getString("crash_course_");
                }
                if (jsonObject.has("jee_crash_course_")) {
                    jee_crash_course_ = jsonObject.getString("jee_crash_course_");
                }
                if (jsonObject.has("weekly_test_series")) {
                    weekly_test_series = jsonObject.getString("weekly_test_series");
                }
                if (jsonObject.has("date_to_be_announced")) {
                    date_to_be_announced = jsonObject.getString("date_to_be_announced");
                }
                if (jsonObject.has("start_learning")) {
                    start_learning = jsonObject.getString("start_learning");
                }
                if (jsonObject.has("start_studying")) {
                    start_studying = jsonObject.getString("start_studying");
                }
                if (jsonObject.has("learn_practice_and_analyse_your_performance")) {
                    learn_practice_and_analyse_your_performance = jsonObject.getString("learn_practice_and_analyse_your_performance");
                }
                if (jsonObject.has("attend_live_classes")) {
                    attend_live_classes = jsonObject.getString("attend_live_classes");
                }
                if (jsonObject.has("live_in_50_minutes")) {
                    live_in_50_minutes = jsonObject.getString("live_in_50_minutes");
                }
                if (jsonObject.has("doubt_sessions")) {
                    doubt_sessions = jsonObject.getString("doubt_sessions");
                }
                if (jsonObject.has("attend_live_classes_from_expert_faculty_doubt")) {
                    attend_live_classes_from_expert_faculty_doubt = jsonObject.getString("attend_live_classes_from_expert_faculty_doubt");
                }
                if (jsonObject.has("your_doubt_session")) {
                    your_doubt_session = jsonObject.getString("your_doubt_session");
                }
                if (jsonObject.has("your_doubt_session_will_go")) {
                    your_doubt_session_will_go = jsonObject.getString("your_doubt_session_will_go");
                }
                if (jsonObject.has("view_detail_session")) {
                    view_detail_session = jsonObject.getString("view_detail_session");
                }
                if (jsonObject.has("check_your_preparedness")) {
                    check_your_preparedness = jsonObject.getString("check_your_preparedness");
                }
                if (jsonObject.has("evaluate_with_tests_based_on_real_exam_pattern")) {
                    evaluate_with_tests_based_on_real_exam_pattern = jsonObject.getString("evaluate_with_tests_based_on_real_exam_pattern");
                }
                if (jsonObject.has("no_recent_activity")) {
                    no_recent_activity = jsonObject.getString("no_recent_activity");
                }
                if (jsonObject.has("challenge_friends")) {
                    challenge_friends = jsonObject.getString("challenge_friends");
                }
                if (jsonObject.has("jee_syllabus")) {
                    jee_syllabus = jsonObject.getString("jee_syllabus");
                }
                if (jsonObject.has("offline")) {
                    offline = jsonObject.getString("offline");
                }
                if (jsonObject.has("online")) {
                    online = jsonObject.getString("online");
                }
                if (jsonObject.has("alex_name")) {
                    alex_name = jsonObject.getString("alex_name");
                }
                if (jsonObject.has("i_have_a_doubt")) {
                    i_have_a_doubt = jsonObject.getString("i_have_a_doubt");
                }
                if (jsonObject.has("type_your_doubt")) {
                    type_your_doubt = jsonObject.getString("type_your_doubt");
                }
                if (jsonObject.has("low_image_resolution")) {
                    low_image_resolution = jsonObject.getString("low_image_resolution");
                }
                if (jsonObject.has("low_image_resolution")) {
                    low_image_resolution = jsonObject.getString("low_image_resolution");
                }
                if (jsonObject.has("camera_permission")) {
                    camera_permission = jsonObject.getString("camera_permission");
                }
                if (jsonObject.has("image_not_fetched")) {
                    image_not_fetched = jsonObject.getString("image_not_fetched");
                }
                if (jsonObject.has("problem_while_fetched")) {
                    problem_while_fetched = jsonObject.getString("problem_while_fetched");
                }
                if (jsonObject.has("oops_msg")) {
                    oops_msg = jsonObject.getString("oops_msg");
                }
                if (jsonObject.has("mentor_will_connect_you_shortly")) {
                    mentor_will_connect_you_shortly = jsonObject.getString("mentor_will_connect_you_shortly");
                }
                if (jsonObject.has("alex_is_typing")) {
                    alex_is_typing = jsonObject.getString("alex_is_typing");
                }
                if (jsonObject.has("still_have_doubt")) {
                    still_have_doubt = jsonObject.getString("still_have_doubt");
                }
                if (jsonObject.has("try_again_later")) {
                    try_again_later = jsonObject.getString("try_again_later");
                }
                if (jsonObject.has("my_attendance")) {
                    my_attendance = jsonObject.getString("my_attendance");
                }
                if (jsonObject.has("select_your_date_s")) {
                    select_your_date_s = jsonObject.getString("select_your_date_s");
                }
                if (jsonObject.has("to_me")) {
                    to_me = jsonObject.getString("to_me");
                }
                if (jsonObject.has("submit_date")) {
                    submit_date = jsonObject.getString("submit_date");
                }
                if (jsonObject.has("reply")) {
                    reply = jsonObject.getString("reply");
                }
                if (jsonObject.has("checked_date")) {
                    checked_date = jsonObject.getString("checked_date");
                }
                if (jsonObject.has("to")) {
                    to = jsonObject.getString("to");
                }
                if (jsonObject.has("assign_date")) {
                    assign_date = jsonObject.getString("assign_date");
                }
                if (jsonObject.has("no_homework_assigned")) {
                    no_homework_assigned = jsonObject.getString("no_homework_assigned");
                }
                if (jsonObject.has("submission_date")) {
                    submission_date = jsonObject.getString("submission_date");
                }
                // When PPUConstants.IS_JEE_UAE is true, the value from the file is passed through
                // ConvertTimeZone.changeTimeZone before being stored; otherwise it is stored as
                // read. The flag is checked once per call, so it must already hold its final value
                // when this method runs.
                if (jsonObject.has("date_time")) {
                    if (PPUConstants.IS_JEE_UAE) {
                        date_time = ConvertTimeZone.changeTimeZone(jsonObject.getString("date_time"));
                    } else {
                        date_time = jsonObject.getString("date_time");
                    }
                }
                if (jsonObject.has("download_all")) {
                    download_all = jsonObject.getString("download_all");
                }
                if (jsonObject.has("attachment")) {
                    attachment = jsonObject.getString("attachment");
                }
                if (jsonObject.has("homework_title")) {
                    homework_title = jsonObject.getString("homework_title");
                }
                if (jsonObject.has("remove_attachment")) {
                    remove_attachment = jsonObject.getString("remove_attachment");
                }
                if (jsonObject.has("please_download_google_play_store")) {
                    please_download_google_play_store = jsonObject.getString("please_download_google_play_store");
                }
                if (jsonObject.has("homework_no_thanks")) {
                    homework_no_thanks = jsonObject.getString("homework_no_thanks");
                }
                if (jsonObject.has("no_application_found")) {
                    no_application_found = jsonObject.getString("no_application_found");
                }
                if (jsonObject.has("download_application_from_android_market")) {
                    download_application_from_android_market = jsonObject.getString("download_application_from_android_market");
                }
                if (jsonObject.has("homework_yes_please")) {
                    homework_yes_please = jsonObject.getString("homework_yes_please");
                }
                if (jsonObject.has("you_need_to_allow_camera_usage")) {
                    you_need_to_allow_camera_usage = jsonObject.getString("you_need_to_allow_camera_usage");
                }
                if (jsonObject.has("you_need_to_allow_camera")) {
                    you_need_to_allow_camera = jsonObject.getString("you_need_to_allow_camera");
                }
                if (jsonObject.has("unable_to_start_your_camera")) {
                    unable_to_start_your_camera = jsonObject.getString("unable_to_start_your_camera");
                }
                if (jsonObject.has("re")) {
                    re = jsonObject.getString("re");
                }
                if (jsonObject.has("please_enter_subject")) {
                    please_enter_subject = jsonObject.getString("please_enter_subject");
                }
                if (jsonObject.has("please_enter_message")) {
                    please_enter_message = jsonObject.getString("please_enter_message");
                }
                if (jsonObject.has("file_manager")) {
                    file_manager = jsonObject.getString("file_manager");
                }
                if (jsonObject.has("camera")) {
                    camera = jsonObject.getString("camera");
                }
                if (jsonObject.has("attach_a_file")) {
                    attach_a_file = jsonObject.getString("attach_a_file");
                }
                if (jsonObject.has("permission_granted")) {
                    permission_granted = jsonObject.getString("permission_granted");
                }
                if (jsonObject.has("you_need_to_allow_access_permission")) {
                    you_need_to_allow_access_permission = jsonObject.getString("you_need_to_allow_access_permission");
                }
                if (jsonObject.has("type_your_text")) {
                    type_your_text = jsonObject.getString("type_your_text");
                }
                if (jsonObject.has("download_error")) {
                    download_error = jsonObject.getString("download_error");
                }
                if (jsonObject.has("file_downloaded")) {
                    file_downloaded = jsonObject.getString("file_downloaded");
                }
                if (jsonObject.has("all_file_downloaded")) {
                    all_file_downloaded = jsonObject.getString("all_file_downloaded");
                }
                if (jsonObject.has("select_valid_date")) {
                    select_valid_date = jsonObject.getString("select_valid_date");
                }
                if (jsonObject.has("err_msg")) {
                    err_msg = jsonObject.getString("err_msg");
                }
                if (jsonObject.has("attendance_summary")) {
                    attendance_summary = jsonObject.getString("attendance_summary");
                }
                if (jsonObject.has("overall_lectures")) {
                    overall_lectures = jsonObject.getString("overall_lectures");
                }
                if (jsonObject.has("absent")) {
                    absent = jsonObject.getString("absent");
                }
                if (jsonObject.has("present")) {
                    present = jsonObject.getString("present");
                }
                if (jsonObject.has("total_present")) {
                    total_present = jsonObject.getString("total_present");
                }
                if (jsonObject.has("total_absent")) {
                    total_absent = jsonObject.getString("total_absent");
                }
                if (jsonObject.has("status")) {
                    status = jsonObject.getString("status");
                }
                if (jsonObject.has("lecture_batch_wise_attendance")) {
                    lecture_batch_wise_attendance = jsonObject.getString("lecture_batch_wise_attendance");
                }
                if (jsonObject.has("att_lecture_wise")) {
                    att_lecture_wise = jsonObject.getString("att_lecture_wise");
                }
                if (jsonObject.has("att_batch_wise")) {
                    att_batch_wise = jsonObject.getString("att_batch_wise");
                }
                if (jsonObject.has("you_have_not_asked_any_doubt")) {
                    you_have_not_asked_any_doubt = jsonObject.getString("you_have_not_asked_any_doubt");
                }
                if (jsonObject.has("you_have_not_request_for_live_session")) {
                    you_have_not_request_for_live_session = jsonObject.getString("you_have_not_request_for_live_session");
                }
                if (jsonObject.has("next_time_dot")) {
                    next_time_dot = jsonObject.getString("next_time_dot");
                }
                if (jsonObject.has("you_have_not_taken_any_test_yet_please_take_test")) {
                    you_have_not_taken_any_test_yet_please_take_test = jsonObject.getString("you_have_not_taken_any_test_yet_please_take_test");
                }
                if (jsonObject.has("total_questions_given")) {
                    total_questions_given = jsonObject.getString("total_questions_given");
                }
                if (jsonObject.has("can_be_used_to_mark_any_question_in_review")) {
                    can_be_used_to_mark_any_question_in_review = jsonObject.getString("can_be_used_to_mark_any_question_in_review");
                }
                if (jsonObject.has("no_correct_question")) {
                    no_correct_question = jsonObject.getString("no_correct_question");
                }
                if (jsonObject.has("no_incorrect_question")) {
                    no_incorrect_question = jsonObject.getString("no_incorrect_question");
                }
                if (jsonObject.has("no_skipped_question")) {
                    no_skipped_question = jsonObject.getString("no_skipped_question");
                }
                if (jsonObject.has("you_do_not_have_any_friend_online")) {
                    you_do_not_have_any_friend_online = jsonObject.getString("you_do_not_have_any_friend_online");
                }
                if (jsonObject.has("swipe")) {
                    swipe = jsonObject.getString("swipe");
                }
                if (jsonObject.has("please_select_atleast_one_friend")) {
                    please_select_atleast_one_friend = jsonObject.getString("please_select_atleast_one_friend");
                }
                if (jsonObject.has("you_do_not_have_any_friend")) {
                    you_do_not_have_any_friend = jsonObject.getString("you_do_not_have_any_friend");
                }
                if (jsonObject.has("data_available_is_of_last")) {
                    data_available_is_of_last = jsonObject.getString("data_available_is_of_last");
                }
                if (jsonObject.has("date_dot")) {
                    date_dot = jsonObject.getString("date_dot");
                }
                if (jsonObject.has("no_quiz")) {
                    no_quiz = jsonObject.getString("no_quiz");
                }
                if (jsonObject.has("global_rank_tittle")) {
                    global_rank_tittle = jsonObject.getString("global_rank_tittle");
                }
                if (jsonObject.has("global_small")) {
                    global_small = jsonObject.getString("global_small");
                }
                if (jsonObject.has("state_small")) {
                    state_small = jsonObject.getString("state_small");
                }
                if (jsonObject.has("city_small")) {
                    city_small = jsonObject.getString("city_small");
                }
                if (jsonObject.has("city_rank_tittle")) {
                    city_rank_tittle = jsonObject.getString("city_rank_tittle");
                }
                if (jsonObject.has("state_rank_tittle")) {
                    state_rank_tittle = jsonObject.getString("state_rank_tittle");
                }
                if (jsonObject.has("please_enter_password")) {
                    please_enter_password = jsonObject.getString("please_enter_password");
                }
                if (jsonObject.has("are_you_sure_want_to_cancel_your_subscription")) {
                    are_you_sure_want_to_cancel_your_subscription = jsonObject.getString("are_you_sure_want_to_cancel_your_subscription");
                }
                if (jsonObject.has("you_are_now_a_register_user_of_mivinex")) {
                    you_are_now_a_register_user_of_mivinex = jsonObject.getString("you_are_now_a_register_user_of_mivinex");
                }
                if (jsonObject.has("sucessfully")) {
                    sucessfully = jsonObject.getString("sucessfully");
                }
                if (jsonObject.has("maximum_three_friend_can_be_selected")) {
                    maximum_three_friend_can_be_selected = jsonObject.getString("maximum_three_friend_can_be_selected");
                }
                if (jsonObject.has("whatsapp_is_not_installed")) {
                    whatsapp_is_not_installed = jsonObject.getString("whatsapp_is_not_installed");
                }
                if (jsonObject.has("yoy_can_select_any")) {
                    yoy_can_select_any = jsonObject.getString("yoy_can_select_any");
                }
                if (jsonObject.has("subject_only")) {
                    subject_only = jsonObject.getString("subject_only");
                }
                if (jsonObject.has("you_have_already_purchased_this_subject")) {
                    you_have_already_purchased_this_subject = jsonObject.getString("you_have_already_purchased_this_subject");
                }
                if (jsonObject.has("subscription_cancel_sucessfully")) {
                    subscription_cancel_sucessfully = jsonObject.getString("subscription_cancel_sucessfully");
                }
                if (jsonObject.has("your_payment_has_been")) {
                    your_payment_has_been = jsonObject.getString("your_payment_has_been");
                }
                if (jsonObject.has("coupon_code_applied_sucessfully")) {
                    coupon_code_applied_sucessfully = jsonObject.getString("coupon_code_applied_sucessfully");
                }
                if (jsonObject.has("coupon_code_is_not_valid")) {
                    coupon_code_is_not_valid = jsonObject.getString("coupon_code_is_not_valid");
                }
                if (jsonObject.has("server_not_responding")) {
                    server_not_responding = jsonObject.getString("server_not_responding");
                }
                if (jsonObject.has("this_course_has_no_previous_year_paper")) {
                    this_course_has_no_previous_year_paper = jsonObject.getString("this_course_has_no_previous_year_paper");
                }
                if (jsonObject.has("please_select_all_required_deatils")) {
                    please_select_all_required_deatils = jsonObject.getString("please_select_all_required_deatils");
                }
                if (jsonObject.has("profile_updated_sucess")) {
                    profile_updated_sucess = jsonObject.getString("profile_updated_sucess");
                }
                if (jsonObject.has("please_try_again_after_sometime")) {
                    please_try_again_after_sometime = jsonObject.getString("please_try_again_after_sometime");
                }
                if (jsonObject.has("course_updated_sucessfully")) {
                    course_updated_sucessfully = jsonObject.getString("course_updated_sucessfully");
                }
                if (jsonObject.has("payment_transection_failed")) {
                    payment_transection_failed = jsonObject.getString("payment_transection_failed");
                }
                if (jsonObject.has("payment_transection_cancel")) {
                    payment_transection_cancel = jsonObject.getString("payment_transection_cancel");
                }
                if (jsonObject.has("network_not_available")) {
                    network_not_available = jsonObject.getString("network_not_available");
                }
                if (jsonObject.has("please_install_google_chrome")) {
                    please_install_google_chrome = jsonObject.getString("please_install_google_chrome");
                }
                if (jsonObject.has("server_error")) {
                    server_error = jsonObject.getString("server_error");
                }
                if (jsonObject.has("data_not_available")) {
                    data_not_available = jsonObject.getString("data_not_available");
                }
                if (jsonObject.has("your_mivinex_session_is")) {
                    your_mivinex_session_is = jsonObject.getString("your_mivinex_session_is");
                }
                if (jsonObject.has("your_mivinex_session_will_go")) {
                    your_mivinex_session_will_go = jsonObject.getString("your_mivinex_session_will_go");
                }
                if (jsonObject.has("quiz_data_not_availabe")) {
                    quiz_data_not_availabe = jsonObject.getString("quiz_data_not_availabe");
                }
                if (jsonObject.has("email_app_is_not_installed")) {
                    email_app_is_not_installed = jsonObject.getString("email_app_is_not_installed");
                }
                if (jsonObject.has("facebook_is_not_installed")) {
                    facebook_is_not_installed = jsonObject.getString("facebook_is_not_installed");
                }
                if (jsonObject.has("twitter_is_not_installed")) {
                    twitter_is_not_installed = jsonObject.getString("twitter_is_not_installed");
                }
                if (jsonObject.has("camera_permission_denied")) {
                    camera_permission_denied = jsonObject.getString("camera_permission_denied");
                }
                if (jsonObject.has("no_chapter_are_present")) {
                    no_chapter_are_present = jsonObject.getString("no_chapter_are_present");
                }
                if (jsonObject.has("logout")) {
                    logout = jsonObject.getString("logout");
                }
                if (jsonObject.has("are_you_sure_you_want_to_logout")) {
                    are_you_sure_you_want_to_logout = jsonObject.getString("are_you_sure_you_want_to_logout");
                }
                if (jsonObject.has("creat_your_test")) {
                    creat_your_test = jsonObject.getString("creat_your_test");
                }
                if (jsonObject.has("Performance_Analysis")) {
                    Performance_Analysis = jsonObject.getString("Performance_Analysis");
                }
                // The English default is a pattern with one %s, so a translated value must keep
                // exactly one. Without it, String.format silently ignores the argument; with a
                // second one, a one-argument call throws MissingFormatArgumentException.
                if (jsonObject.has("Free_trail_active")) {
                    Free_trail_active = jsonObject.getString("Free_trail_active");
                }
                if (jsonObject.has("Free_trail_expire")) {
                    Free_trail_expire = jsonObject.getString("Free_trail_expire");
                }
                if (jsonObject.has("Package_expire")) {
                    Package_expire = jsonObject.getString("Package_expire");
                }
                if (jsonObject.has("Change_password")) {
                    Change_password = jsonObject.getString("Change_password");
                }
                if (jsonObject.has("Create_password")) {
                    Create_password = jsonObject.getString("Create_password");
                }
                if (jsonObject.has("month_ago")) {
                    month_ago = jsonObject.getString("month_ago");
                }
                if (jsonObject.has("weeks_ago")) {
                    weeks_ago = jsonObject.getString("weeks_ago");
                }
                if (jsonObject.has("week_ago")) {
                    week_ago = jsonObject.getString("week_ago");
                }
                if (jsonObject.has("days_ago")) {
                    days_ago = jsonObject.getString("days_ago");
                }
                if (jsonObject.has("yesterday")) {
                    yesterday = jsonObject.getString("yesterday");
                }
                if (jsonObject.has("a_hour_ago")) {
                    a_hour_ago = jsonObject.getString("a_hour_ago");
                }
                if (jsonObject.has("mins_ago")) {
                    mins_ago = jsonObject.getString("mins_ago");
                }
                if (jsonObject.has("a_min_ago")) {
                    a_min_ago = jsonObject.getString("a_min_ago");
                }
                if (jsonObject.has("just_now")) {
                    just_now = jsonObject.getString("just_now");
                }
                if (jsonObject.has("Request_a_call_back")) {
                    Request_a_call_back = jsonObject.getString("Request_a_call_back");
                }
                if (jsonObject.has("enter_valid_date_of_birth")) {
                    enter_valid_date_of_birth = jsonObject.getString("enter_valid_date_of_birth");
                }
                if (jsonObject.has("enter_correct_email")) {
                    enter_correct_email = jsonObject.getString("enter_correct_email");
                }
                if (jsonObject.has("enter_valid_email_id_first")) {
                    enter_valid_email_id_first = jsonObject.getString("enter_valid_email_id_first");
                }
                if (jsonObject.has("digit_code_hasbeen_sent_via_sms")) {
                    digit_code_hasbeen_sent_via_sms = jsonObject.getString("digit_code_hasbeen_sent_via_sms");
                }
                if (jsonObject.has("no_internet")) {
                    no_internet = jsonObject.getString("no_internet");
                }
                if (jsonObject.has("please_check_term_condition")) {
                    please_check_term_condition = jsonObject.getString("please_check_term_condition");
                }
                if (jsonObject.has("enter_your_coupon")) {
                    enter_your_coupon = jsonObject.getString("enter_your_coupon");
                }
                if (jsonObject.has("you_have_not_selected_any_city")) {
                    you_have_not_selected_any_city = jsonObject.getString("you_have_not_selected_any_city");
                }
                if (jsonObject.has("your_city_is_not_found")) {
                    your_city_is_not_found = jsonObject.getString("your_city_is_not_found");
                }
                if (jsonObject.has("enter_valid_username")) {
                    enter_valid_username = jsonObject.getString("enter_valid_username");
                }
                if (jsonObject.has("no_pkg_found_for_selected_class")) {
                    no_pkg_found_for_selected_class = jsonObject.getString("no_pkg_found_for_selected_class");
                }
                if (jsonObject.has("premium_videos_are_the_highest_rated_videos_on_our_app")) {
                    premium_videos_are_the_highest_rated_videos_on_our_app = jsonObject.getString("premium_videos_are_the_highest_rated_videos_on_our_app");
                }
                if (jsonObject.has("select_chapter_to_preapres")) {
                    select_chapter_to_preapres = jsonObject.getString("select_chapter_to_preapres");
                }
                if (jsonObject.has("waiting_for_opponent")) {
                    waiting_for_opponent = jsonObject.getString("waiting_for_opponent");
                }
                if (jsonObject.has("you_can_start_apponent")) {
                    you_can_start_apponent = jsonObject.getString("you_can_start_apponent");
                }
                if (jsonObject.has("for_every_quiz_you_take_you_will_earn")) {
                    for_every_quiz_you_take_you_will_earn = jsonObject.getString("for_every_quiz_you_take_you_will_earn");
                }
                if (jsonObject.has("on_below_mentiobed_criteria")) {
                    on_below_mentiobed_criteria = jsonObject.getString("on_below_mentiobed_criteria");
                }
                if (jsonObject.has("you_can_earn")) {
                    you_can_earn = jsonObject.getString("you_can_earn");
                }
                if (jsonObject.has("badges")) {
                    badges = jsonObject.getString("badges");
                }
                if (jsonObject.has("your_city_is_not_found")) {
                    your_city_is_not_found = jsonObject.getString("your_city_is_not_found");
                }
                if (jsonObject.has("badges")) {
                    badges = jsonObject.getString("badges");
                }
                if (jsonObject.has("on_below")) {
                    on_below = jsonObject.getString("on_below");
                }
                if (jsonObject.has("as_per_below_mentioned")) {
                    as_per_below_mentioned = jsonObject.getString("as_per_below_mentioned");
                }
                if (jsonObject.has("criteria_for_quiz")) {
                    criteria_for_quiz = jsonObject.getString("criteria_for_quiz");
                }
                if (jsonObject.has("mock_test_advance_tittle")) {
                    mock_test_advance_tittle = jsonObject.getString("mock_test_advance_tittle");
                }
                if (jsonObject.has("start_test")) {
                    start_test = jsonObject.getString("start_test");
                }
                if (jsonObject.has("no_test_found")) {
                    no_test_found = jsonObject.getString("no_test_found");
                }
                if (jsonObject.has("maximum_marks")) {
                    maximum_marks = jsonObject.getString("maximum_marks");
                }
                if (jsonObject.has("points_cap")) {
                    points_cap = jsonObject.getString("points_cap");
                }
                if (jsonObject.has("crop_your_image")) {
                    crop_your_image = jsonObject.getString("crop_your_image");
                }
                if (jsonObject.has("rotate")) {
                    rotate = jsonObject.getString("rotate");
                }
                if (jsonObject.has("click_here_to_subscribe")) {
                    click_here_to_subscribe = jsonObject.getString("click_here_to_subscribe");
                }
                if (jsonObject.has("you_have_not_subscribe_to_any_pkg")) {
                    you_have_not_subscribe_to_any_pkg = jsonObject.getString("you_have_not_subscribe_to_any_pkg");
                }
                if (jsonObject.has("enter_otp")) {
                    enter_otp = jsonObject.getString("enter_otp");
                }
                if (jsonObject.has("resend")) {
                    resend = jsonObject.getString("resend");
                }
                if (jsonObject.has("dont_recive_otp")) {
                    dont_recive_otp = jsonObject.getString("dont_recive_otp");
                }
                if (jsonObject.has("turn_on_device_gps_location")) {
                    turn_on_device_gps_location = jsonObject.getString("turn_on_device_gps_location");
                }
                if (jsonObject.has("uses_google_service")) {
                    uses_google_service = jsonObject.getString("uses_google_service");
                }
                if (jsonObject.has("current_location")) {
                    current_location = jsonObject.getString("current_location");
                }
                if (jsonObject.has("using_gps")) {
                    using_gps = jsonObject.getString("using_gps");
                }
                if (jsonObject.has("enter_city")) {
                    enter_city = jsonObject.getString("enter_city");
                }
                if (jsonObject.has("type_your_own_city")) {
                    type_your_own_city = jsonObject.getString("type_your_own_city");
                }
                if (jsonObject.has("txt_others")) {
                    txt_others = jsonObject.getString("txt_others");
                }
                if (jsonObject.has("click_to_chaeck_performance")) {
                    click_to_chaeck_performance = jsonObject.getString("click_to_chaeck_performance");
                }
                if (jsonObject.has("force_update_txt_jee")) {
                    force_update_txt_jee = jsonObject.getString("force_update_txt_jee");
                }
                if (jsonObject.has("force_update_txt_neet")) {
                    force_update_txt_neet = jsonObject.getString("force_update_txt_neet");
                }
                if (jsonObject.has("force_update_new_version")) {
                    force_update_new_version = jsonObject.getString("force_update_new_version");
                }
                if (jsonObject.has("force_update_now")) {
                    force_update_now = jsonObject.getString("force_update_now");
                }
                if (jsonObject.has("view_your_detailed")) {
                    view_your_detailed = jsonObject.getString("view_your_detailed");
                }
                if (jsonObject.has("complete_profile")) {
                    complete_profile = jsonObject.getString("complete_profile");
                }
                if (jsonObject.has("alreay_seen")) {
                    alreay_seen = jsonObject.getString("alreay_seen");
                }
                if (jsonObject.has("please_select_payment_mode")) {
                    please_select_payment_mode = jsonObject.getString("please_select_payment_mode");
                }
                if (jsonObject.has("voucher_applied_sucessfully")) {
                    voucher_applied_sucessfully = jsonObject.getString("voucher_applied_sucessfully");
                }
                if (jsonObject.has("voucher_not__applied_sucessfully")) {
                    voucher_not__applied_sucessfully = jsonObject.getString("voucher_not__applied_sucessfully");
                }
                if (jsonObject.has("file_not_found")) {
                    file_not_found = jsonObject.getString("file_not_found");
                }
                if (jsonObject.has("slow_internet")) {
                    slow_internet = jsonObject.getString("slow_internet");
                }
                if (jsonObject.has("access_denied")) {
                    access_denied = jsonObject.getString("access_denied");
                }
                if (jsonObject.has("proceed")) {
                    proceed = jsonObject.getString("proceed");
                }
                if (jsonObject.has("validity")) {
                    validity = jsonObject.getString("validity");
                }
                if (jsonObject.has("day")) {
                    day = jsonObject.getString("day");
                }
                if (jsonObject.has("days_space")) {
                    days_space = jsonObject.getString("days_space");
                }
                if (jsonObject.has("valid")) {
                    valid = jsonObject.getString("valid");
                }
                if (jsonObject.has("pkg_inclueds_full_access")) {
                    pkg_inclueds_full_access = jsonObject.getString("pkg_inclueds_full_access");
                }
                if (jsonObject.has("buy")) {
                    buy = jsonObject.getString("buy");
                }
                if (jsonObject.has("seems_like_you_are_not_connected_to_internet")) {
                    seems_like_you_are_not_connected_to_internet = jsonObject.getString("seems_like_you_are_not_connected_to_internet");
                }
                if (jsonObject.has("purchased")) {
                    purchased = jsonObject.getString("purchased");
                }
                if (jsonObject.has("you_have_not_subscribe")) {
                    you_have_not_subscribe = jsonObject.getString("you_have_not_subscribe");
                }
                if (jsonObject.has("you_have_not_subscribe_to_any_subject_based_on_pkg")) {
                    you_have_not_subscribe_to_any_subject_based_on_pkg = jsonObject.getString("you_have_not_subscribe_to_any_subject_based_on_pkg");
                }
                if (jsonObject.has("something_going_to_wrong")) {
                    something_going_to_wrong = jsonObject.getString("something_going_to_wrong");
                }
                if (jsonObject.has("without_permission")) {
                    without_permission = jsonObject.getString("without_permission");
                }
                if (jsonObject.has("oops_please_chaeck_your_connection")) {
                    oops_please_chaeck_your_connection = jsonObject.getString("oops_please_chaeck_your_connection");
                }
                if (jsonObject.has("sorry_no_data_found")) {
                    sorry_no_data_found = jsonObject.getString("sorry_no_data_found");
                }
                if (jsonObject.has("please_select_space")) {
                    please_select_space = jsonObject.getString("please_select_space");
                }
                if (jsonObject.has("subject_first")) {
                    subject_first = jsonObject.getString("subject_first");
                }
                if (jsonObject.has("list_of_subject")) {
                    list_of_subject = jsonObject.getString("list_of_subject");
                }
                if (jsonObject.has("choose_any")) {
                    choose_any = jsonObject.getString("choose_any");
                }
                if (jsonObject.has("subject")) {
                    subject = jsonObject.getString("subject");
                }
                if (jsonObject.has("note_subscription")) {
                    note_subscription = jsonObject.getString("note_subscription");
                }
                if (jsonObject.has("session_expired")) {
                    session_expired = jsonObject.getString("session_expired");
                }
                if (jsonObject.has("agree_with_term_condition")) {
                    agree_with_term_condition = jsonObject.getString("agree_with_term_condition");
                }
                if (jsonObject.has("term_condition")) {
                    term_condition = jsonObject.getString("term_condition");
                }
                if (jsonObject.has("live_session_scheduled")) {
                    live_session_scheduled = jsonObject.getString("live_session_scheduled");
                }
                if (jsonObject.has("doubt_session_scheduled")) {
                    doubt_session_scheduled = jsonObject.getString("doubt_session_scheduled");
                }
                if (jsonObject.has("doubt_resolution")) {
                    doubt_resolution = jsonObject.getString("doubt_resolution");
                }
                if (jsonObject.has("your_session_has_expired")) {
                    your_session_has_expired = jsonObject.getString("your_session_has_expired");
                }
                if (jsonObject.has("please_enter_valuable_suggestion")) {
                    please_enter_valuable_suggestion = jsonObject.getString("please_enter_valuable_suggestion");
                }
                if (jsonObject.has("live_cap")) {
                    live_cap = jsonObject.getString("live_cap");
                }
                if (jsonObject.has("you_can_select_the_multiple_subjects")) {
                    you_can_select_the_multiple_subjects = jsonObject.getString("you_can_select_the_multiple_subjects");
                }
                if (jsonObject.has("REFER_A_FRIEND_PREFIX_TEXT_NEET")) {
                    REFER_A_FRIEND_PREFIX_TEXT_NEET = jsonObject.getString("REFER_A_FRIEND_PREFIX_TEXT_NEET");
                }
                if (jsonObject.has("REFER_A_FRIEND_PREFIX_TEXT_JEE")) {
                    REFER_A_FRIEND_PREFIX_TEXT_JEE = jsonObject.getString("REFER_A_FRIEND_PREFIX_TEXT_JEE");
                }
                if (jsonObject.has("Challenge_friend_NEET")) {
                    Challenge_friend_NEET = jsonObject.getString("Challenge_friend_NEET");
                }
                if (jsonObject.has("Challenge_friend_JEE")) {
                    Challenge_friend_JEE = jsonObject.getString("Challenge_friend_JEE");
                }
                if (jsonObject.has("Hey")) {
                    Hey = jsonObject.getString("Hey");
                }
                if (jsonObject.has("redeemVoucher")) {
                    redeemVoucher = jsonObject.getString("redeemVoucher");
                }
                if (jsonObject.has("enterVoucher")) {
                    enterVoucher = jsonObject.getString("enterVoucher");
                }
                if (jsonObject.has("voucher")) {
                    voucher = jsonObject.getString("voucher");
                }
                if (jsonObject.has("validUpto")) {
                    validUpto = jsonObject.getString("validUpto");
                }
                if (jsonObject.has("redeemFor")) {
                    redeemFor = jsonObject.getString("redeemFor");
                }
                if (jsonObject.has("dataAboveCorrect")) {
                    dataAboveCorrect = jsonObject.getString("dataAboveCorrect");
                }
                if (jsonObject.has("redeem")) {
                    redeem = jsonObject.getString("redeem");
                }
                if (jsonObject.has("invalidVoucherCode")) {
                    invalidVoucherCode = jsonObject.getString("invalidVoucherCode");
                }
                if (jsonObject.has("txt_msg_cancel")) {
                    txt_msg_cancel = jsonObject.getString("txt_msg_cancel");
                }
                // Whatever the language file supplies replaces the pattern as a whole. It must
                // keep the single %s, or the value passed to String.format is silently dropped.
                // Any other percent sign must be doubled, or formatting can throw.
                if (jsonObject.has("purchaseComplete")) {
                    purchaseComplete = jsonObject.getString("purchaseComplete");
                }
                if (jsonObject.has("title_board")) {
                    title_board = jsonObject.getString("title_board");
                }
                if (jsonObject.has("title_class")) {
                    title_class = jsonObject.getString("title_class");
                }
                if (jsonObject.has("purchaseSuccessHeading")) {
                    purchaseSuccessHeading = jsonObject.getString("purchaseSuccessHeading");
                }
                if (jsonObject.has("class_small")) {
                    class_small = jsonObject.getString("class_small");
                }
                if (jsonObject.has("voucher_validity_na")) {
                    voucher_validity_na = jsonObject.getString("voucher_validity_na");
                }
                if (jsonObject.has("One_Day_Voucher")) {
                    One_Day_Voucher = jsonObject.getString("One_Day_Voucher");
                }
                if (jsonObject.has("days_voucher")) {
                    days_voucher = jsonObject.getString("days_voucher");
                }
                if (jsonObject.has("please_enter_voucher_code")) {
                    please_enter_voucher_code = jsonObject.getString("please_enter_voucher_code");
                }
                // Because %1$s names its argument by position, a translation may move it anywhere
                // in the sentence and still receive the same value. The translation must keep the
                // placeholder for that value to appear.
                if (jsonObject.has("youtube_error_initialize")) {
                    youtube_error_initialize = jsonObject.getString("youtube_error_initialize");
                }
                if (jsonObject.has("Session")) {
                    Session = jsonObject.getString("Session");
                }
                if (jsonObject.has("Download")) {
                    Download = jsonObject.getString("Download");
                }
                if (jsonObject.has("AlreadyDownload")) {
                    AlreadyDownload = jsonObject.getString("AlreadyDownload");
                }
                if (jsonObject.has("NoPlaylist")) {
                    NoPlaylist = jsonObject.getString("NoPlaylist");
                }
                if (jsonObject.has("NoitemWatchlist")) {
                    NoitemWatchlist = jsonObject.getString("NoitemWatchlist");
                }
                if (jsonObject.has("Noitemplaylist")) {
                    Noitemplaylist = jsonObject.getString("Noitemplaylist");
                }
                if (jsonObject.has("Nosubscribed")) {
                    Nosubscribed = jsonObject.getString("Nosubscribed");
                }
                if (jsonObject.has("Noitemlike")) {
                    Noitemlike = jsonObject.getString("Noitemlike");
                }
                if (jsonObject.has("addwatchtxt")) {
                    addwatchtxt = jsonObject.getString("addwatchtxt");
                }
                if (jsonObject.has("removewatchtxt")) {
                    removewatchtxt = jsonObject.getString("removewatchtxt");
                }
                if (jsonObject.has("removeplaylist")) {
                    removeplaylist = jsonObject.getString("removeplaylist");
                }
                if (jsonObject.has("addplaylist")) {
                    addplaylist = jsonObject.getString("addplaylist");
                }
                if (jsonObject.has("renameplaylist")) {
                    renameplaylist = jsonObject.getString("renameplaylist");
                }
                if (jsonObject.has("deletePlaylist")) {
                    deletePlaylist = jsonObject.getString("deletePlaylist");
                }
                if (jsonObject.has("deletePlaylistconfirm")) {
                    deletePlaylistconfirm = jsonObject.getString("deletePlaylistconfirm");
                }
                if (jsonObject.has("start_learn_")) {
                    start_learn_ = jsonObject.getString("start_learn_");
                }
                if (jsonObject.has("check5_")) {
                    check5_ = jsonObject.getString("check5_");
                }
                if (jsonObject.has("practice_practice_")) {
                    practice_practice_ = jsonObject.getString("practice_practice_");
                }
                if (jsonObject.has("national_weekly_test_")) {
                    national_weekly_test_ = jsonObject.getString("national_weekly_test_");
                }
                if (jsonObject.has("natinal_level_overlay_")) {
                    natinal_level_overlay_ = jsonObject.getString("natinal_level_overlay_");
                }
                if (jsonObject.has("mock_level_overlay_")) {
                    mock_level_overlay_ = jsonObject.getString("mock_level_overlay_");
                }
                if (jsonObject.has("previous_overlay_")) {
                    previous_overlay_ = jsonObject.getString("previous_overlay_");
                }
                if (jsonObject.has("daily_doubt_stop_")) {
                    daily_doubt_stop_ = jsonObject.getString("daily_doubt_stop_");
                }
                if (jsonObject.has("click_on_")) {
                    click_on_ = jsonObject.getString("click_on_");
                }
                if (jsonObject.has("ask_your_doubt_")) {
                    ask_your_doubt_ = jsonObject.getString("ask_your_doubt_");
                }
                if (jsonObject.has("faulty_det_")) {
                    faulty_det_ = jsonObject.getString("faulty_det_");
                }
                if (jsonObject.has("doubt_case_")) {
                    doubt_case_ = jsonObject.getString("doubt_case_");
                }
                if (jsonObject.has("never_stop_")) {
                    never_stop_ = jsonObject.getString("never_stop_");
                }
                if (jsonObject.has("free_extra_")) {
                    free_extra_ = jsonObject.getString("free_extra_");
                }
                if (jsonObject.has("permim_")) {
                    permim_ = jsonObject.getString("permim_");
                }
                if (jsonObject.has("prem_video_")) {
                    prem_video_ = jsonObject.getString("prem_video_");
                }
                if (jsonObject.has("doubt_permim_")) {
                    doubt_permim_ = jsonObject.getString("doubt_permim_");
                }
                if (jsonObject.has("live_session_")) {
                    live_session_ = jsonObject.getString("live_session_");
                }
                if (jsonObject.has("any_where_")) {
                    any_where_ = jsonObject.getString("any_where_");
                }
                if (jsonObject.has("thermodynamics_")) {
                    thermodynamics_ = jsonObject.getString("thermodynamics_");
                }
                if (jsonObject.has("miss_live_session_")) {
                    miss_live_session_ = jsonObject.getString("miss_live_session_");
                }
                if (jsonObject.has("sel_watch_session_")) {
                    sel_watch_session_ = jsonObject.getString("sel_watch_session_");
                }
                if (jsonObject.has("download_session_offline_")) {
                    download_session_offline_ = jsonObject.getString("download_session_offline_");
                }
                if (jsonObject.has("download_note_faculty_")) {
                    download_note_faculty_ = jsonObject.getString("download_note_faculty_");
                }
                if (jsonObject.has("mivinex_sessions_")) {
                    mivinex_sessions_ = jsonObject.getString("mivinex_sessions_");
                }
                if (jsonObject.has("live_coaching_class_")) {
                    live_coaching_class_ = jsonObject.getString("live_coaching_class_");
                }
                if (jsonObject.has("cant_find_session_")) {
                    cant_find_session_ = jsonObject.getString("cant_find_session_");
                }
                if (jsonObject.has("goto_humburger_")) {
                    goto_humburger_ = jsonObject.getString("goto_humburger_");
                }
                if (jsonObject.has("and_")) {
                    and_ = jsonObject.getString("and_");
                }
                if (jsonObject.has("request_")) {
                    request_ = jsonObject.getString("request_");
                }
                if (jsonObject.has("part_test_")) {
                    part_test_ = jsonObject.getString("part_test_");
                }
                if (jsonObject.has("like")) {
                    like = jsonObject.getString("like");
                }
                if (jsonObject.has("dislike")) {
                    dislike = jsonObject.getString("dislike");
                }
                if (jsonObject.has("select_test_")) {
                    select_test_ = jsonObject.getString("select_test_");
                }
                if (jsonObject.has("or_")) {
                    or_ = jsonObject.getString("or_");
                }
                if (jsonObject.has("no_predefine_test_")) {
                    no_predefine_test_ = jsonObject.getString("no_predefine_test_");
                }
                if (jsonObject.has("create_new_test_")) {
                    create_new_test_ = jsonObject.getString("create_new_test_");
                }
                if (jsonObject.has("select_chapter_topic_")) {
                    select_chapter_topic_ = jsonObject.getString("select_chapter_topic_");
                }
                if (jsonObject.has("no_chaptr_select_")) {
                    no_chaptr_select_ = jsonObject.getString("no_chaptr_select_");
                }
                if (jsonObject.has("easy_")) {
                    easy_ = jsonObject.getString("easy_");
                }
                if (jsonObject.has("moderate_")) {
                    moderate_ = jsonObject.getString("moderate_");
                }
                if (jsonObject.has("difficult")) {
                    difficult = jsonObject.getString("difficult");
                }
                if (jsonObject.has("select_difficult_level_")) {
                    select_difficult_level_ = jsonObject.getString("select_difficult_level_");
                }
                if (jsonObject.has("no_difficut_found")) {
                    no_difficut_found = jsonObject.getString("no_difficut_found");
                }
                if (jsonObject.has("custom_difficult_level_")) {
                    custom_difficult_level_ = jsonObject.getString("custom_difficult_level_");
                }
                if (jsonObject.has("recommended_test_")) {
                    recommended_test_ = jsonObject.getString("recommended_test_");
                }
                if (jsonObject.has("select_time_")) {
                    select_time_ = jsonObject.getString("select_time_");
                }
                if (jsonObject.has("test_schedule_")) {
                    test_schedule_ = jsonObject.getString("test_schedule_");
                }
                if (jsonObject.has("version_")) {
                    version_ = jsonObject.getString("version_");
                }
                if (jsonObject.has("login_")) {
                    login_ = jsonObject.getString("login_");
                }
                if (jsonObject.has("signup_")) {
                    signup_ = jsonObject.getString("signup_");
                }
                if (jsonObject.has("accept_to_")) {
                    accept_to_ = jsonObject.getString("accept_to_");
                }
                if (jsonObject.has("term_nd_condition_")) {
                    term_nd_condition_ = jsonObject.getString("term_nd_condition_");
                }
                if (jsonObject.has("already_register_")) {
                    already_register_ = jsonObject.getString("already_register_");
                }
                if (jsonObject.has("forget_pass_")) {
                    forget_pass_ = jsonObject.getString("forget_pass_");
                }
                if (jsonObject.has("login_via_otp_")) {
                    login_via_otp_ = jsonObject.getString("login_via_otp_");
                }
                if (jsonObject.has("continue_w_")) {
                    continue_w_ = jsonObject.getString("continue_w_");
                }
                if (jsonObject.has("not_reg_")) {
                    not_reg_ = jsonObject.getString("not_reg_");
                }
                if (jsonObject.has("sign_up_low")) {
                    sign_up_low = jsonObject.getString("sign_up_low");
                }
                if (jsonObject.has("choose_preparation_")) {
                    choose_preparation_ = jsonObject.getString("choose_preparation_");
                }
                if (jsonObject.has("jee_")) {
                    jee_ = jsonObject.getString("jee_");
                }
                if (jsonObject.has("medical_")) {
                    medical_ = jsonObject.getString("medical_");
                }
                if (jsonObject.has("select")) {
                    select = jsonObject.getString("select");
                }
                if (jsonObject.has("let_start_learn_")) {
                    let_start_learn_ = jsonObject.getString("let_start_learn_");
                }
                if (jsonObject.has("request_demo_txt_")) {
                    request_demo_txt_ = jsonObject.getString("request_demo_txt_");
                }
                if (jsonObject.has("change_phone_profile_")) {
                    change_phone_profile_ = jsonObject.getString("change_phone_profile_");
                }
                if (jsonObject.has("submit_request_")) {
                    submit_request_ = jsonObject.getString("submit_request_");
                }
                if (jsonObject.has("cancel_request_")) {
                    cancel_request_ = jsonObject.getString("cancel_request_");
                }
                if (jsonObject.has("server_overload_")) {
                    server_overload_ = jsonObject.getString("server_overload_");
                }
                if (jsonObject.has("improve_experience_")) {
                    improve_experience_ = jsonObject.getString("improve_experience_");
                }
                if (jsonObject.has("question_")) {
                    question_ = jsonObject.getString("question_");
                }
                if (jsonObject.has("marks_")) {
                    marks_ = jsonObject.getString("marks_");
                }
                if (jsonObject.has("test_series_")) {
                    test_series_ = jsonObject.getString("test_series_");
                }
                if (jsonObject.has("self_study_")) {
                    self_study_ = jsonObject.getString("self_study_");
                }
                if (jsonObject.has("no_class_today_")) {
                    no_class_today_ = jsonObject.getString("no_class_today_");
                }
                if (jsonObject.has("choose_test_")) {
                    choose_test_ = jsonObject.getString("choose_test_");
                }
                if (jsonObject.has("preatice_test_")) {
                    preatice_test_ = jsonObject.getString("preatice_test_");
                }
                if (jsonObject.has("pdf_")) {
                    pdf_ = jsonObject.getString("pdf_");
                }
                if (jsonObject.has("language_change_")) {
                    language_change_ = jsonObject.getString("language_change_");
                }
                if (jsonObject.has("report")) {
                    report = jsonObject.getString("report");
                }
                if (jsonObject.has("share")) {
                    share = jsonObject.getString("share");
                }
                if (jsonObject.has("download")) {
                    download = jsonObject.getString("download");
                }
                if (jsonObject.has("playlist")) {
                    playlist = jsonObject.getString("playlist");
                }
                if (jsonObject.has("subscribed")) {
                    subscribed = jsonObject.getString("subscribed");
                }
                if (jsonObject.has("more")) {
                    more = jsonObject.getString("more");
                }
                if (jsonObject.has("watch_later")) {
                    watch_later = jsonObject.getString("watch_later");
                }
                if (jsonObject.has("like_video")) {
                    like_video = jsonObject.getString("like_video");
                }
                if (jsonObject.has("share_content")) {
                    share_content = jsonObject.getString("share_content");
                }
                if (jsonObject.has("Downloading")) {
                    Downloading = jsonObject.getString("Downloading");
                }
                if (jsonObject.has("Predefine_expire")) {
                    Predefine_expire = jsonObject.getString("Predefine_expire");
                }
                if (jsonObject.has("Create_my_test_expire")) {
                    Create_my_test_expire = jsonObject.getString("Create_my_test_expire");
                }
                if (jsonObject.has("Playlist_paper_expire")) {
                    Playlist_paper_expire = jsonObject.getString("Playlist_paper_expire");
                }
                if (jsonObject.has("mock_paper_expire")) {
                    mock_paper_expire = jsonObject.getString("mock_paper_expire");
                }
                if (jsonObject.has("doubt_expire")) {
                    doubt_expire = jsonObject.getString("doubt_expire");
                }
                if (jsonObject.has("playlist_expire")) {
                    playlist_expire = jsonObject.getString("playlist_expire");
                }
                if (jsonObject.has("video_expire")) {
                    video_expire = jsonObject.getString("video_expire");
                }
                if (jsonObject.has("select_reason")) {
                    select_reason = jsonObject.getString("select_reason");
                }
                if (jsonObject.has("issue_title")) {
                    issue_title = jsonObject.getString("issue_title");
                }
                if (jsonObject.has("enter_comment")) {
                    enter_comment = jsonObject.getString("enter_comment");
                }
                if (jsonObject.has("not_playing")) {
                    not_playing = jsonObject.getString("not_playing");
                }
                if (jsonObject.has("wrong_taught")) {
                    wrong_taught = jsonObject.getString("wrong_taught");
                }
                if (jsonObject.has("technical_error")) {
                    technical_error = jsonObject.getString("technical_error");
                }
                if (jsonObject.has("search")) {
                    search = jsonObject.getString("search");
                }
                if (jsonObject.has("lecture")) {
                    lecture = jsonObject.getString("lecture");
                }
                if (jsonObject.has("test")) {
                    test = jsonObject.getString("test");
                }
                if (jsonObject.has("selfstudy")) {
                    selfstudy = jsonObject.getString("selfstudy");
                }
                if (jsonObject.has("no_class_today")) {
                    no_class_today = jsonObject.getString("no_class_today");
                }
                if (jsonObject.has("done")) {
                    done = jsonObject.getString("done");
                }
                if (jsonObject.has("you_clicked")) {
                    you_clicked = jsonObject.getString("you_clicked");
                }
                if (jsonObject.has("add_new_playlist")) {
                    add_new_playlist = jsonObject.getString("add_new_playlist");
                }
                if (jsonObject.has("mock_test_overview")) {
                    mock_test_overview = jsonObject.getString("mock_test_overview");
                }
                // The keys Paper_1 and Paper_2 start with a capital P, while the fields paper_1
                // and paper_2 do not. A file that uses the lower-case spelling as its key changes
                // nothing here.
                if (jsonObject.has("Paper_1")) {
                    paper_1 = jsonObject.getString("Paper_1");
                }
                if (jsonObject.has("Paper_2")) {
                    paper_2 = jsonObject.getString("Paper_2");
                }
                if (jsonObject.has("Medium")) {
                    Medium = jsonObject.getString("Medium");
                }
                if (jsonObject.has("my_test_result_analysis")) {
                    my_test_result_analysis = jsonObject.getString("my_test_result_analysis");
                }
                if (jsonObject.has("result_analysis")) {
                    result_analysis = jsonObject.getString("result_analysis");
                }
                if (jsonObject.has("review_my_test_")) {
                    review_my_test_ = jsonObject.getString("review_my_test_");
                }
                if (jsonObject.has("attempted_answer")) {
                    attempted_answer = jsonObject.getString("attempted_answer");
                }
                if (jsonObject.has("diffculty_level")) {
                    diffculty_level = jsonObject.getString("diffculty_level");
                }
                if (jsonObject.has("question_type")) {
                    question_type = jsonObject.getString("question_type");
                }
                if (jsonObject.has("explanation")) {
                    explanation = jsonObject.getString("explanation");
                }
                if (jsonObject.has("your_answer")) {
                    your_answer = jsonObject.getString("your_answer");
                }
                if (jsonObject.has("Free_trail_active_is_active")) {
                    Free_trail_active_is_active = jsonObject.getString("Free_trail_active_is_active");
                }
                if (jsonObject.has("choose_your_language")) {
                    choose_your_language = jsonObject.getString("choose_your_language");
                }
                if (jsonObject.has("app_language")) {
                    app_language = jsonObject.getString("app_language");
                }
                if (jsonObject.has("doubt_message")) {
                    doubt_message = jsonObject.getString("doubt_message");
                }
                if (jsonObject.has("random")) {
                    random = jsonObject.getString("random");
                }
                if (jsonObject.has("select_paper_error")) {
                    select_paper_error = jsonObject.getString("select_paper_error");
                }
                if (jsonObject.has("select_lecture_error")) {
                    select_lecture_error = jsonObject.getString("select_lecture_error");
                }
                if (jsonObject.has("new_playlist")) {
                    new_playlist = jsonObject.getString("new_playlist");
                }
                if (jsonObject.has("playlist_privacy")) {
                    playlist_privacy = jsonObject.getString("playlist_privacy");
                }
                if (jsonObject.has("create_playlist")) {
                    create_playlist = jsonObject.getString("create_playlist");
                }
                if (jsonObject.has("view_pdf")) {
                    view_pdf = jsonObject.getString("view_pdf");
                }
                if (jsonObject.has("delete")) {
                    delete = jsonObject.getString("delete");
                }
                if (jsonObject.has("Downloaded")) {
                    Downloaded = jsonObject.getString("Downloaded");
                }
                if (jsonObject.has("video_downloded")) {
                    video_downloded = jsonObject.getString("video_downloded");
                }
                if (jsonObject.has("session_helpful")) {
                    session_helpful = jsonObject.getString("session_helpful");
                }
                if (jsonObject.has("delete_confirm")) {
                    delete_confirm = jsonObject.getString("delete_confirm");
                }
                if (jsonObject.has("predefined_test")) {
                    predefined_test = jsonObject.getString("predefined_test");
                }
                if (jsonObject.has("previously_attempted_test")) {
                    previously_attempted_test = jsonObject.getString("previously_attempted_test");
                }
                if (jsonObject.has("video_playing")) {
                    video_playing = jsonObject.getString("video_playing");
                }
                if (jsonObject.has("no_youtube_url")) {
                    no_youtube_url = jsonObject.getString("no_youtube_url");
                }
                if (jsonObject.has("liveIn")) {
                    liveIn = jsonObject.getString("liveIn");
                }
                if (jsonObject.has("liveon")) {
                    liveon = jsonObject.getString("liveon");
                }
                if (jsonObject.has("seconds_txt")) {
                    seconds_txt = jsonObject.getString("seconds_txt");
                }
                if (jsonObject.has("minutes_txt")) {
                    minutes_txt = jsonObject.getString("minutes_txt");
                }
                if (jsonObject.has("hour_txt")) {
                    hour_txt = jsonObject.getString("hour_txt");
                }
                if (jsonObject.has("hours_txt")) {
                    hours_txt = jsonObject.getString("hours_txt");
                }
                if (jsonObject.has("day_txt")) {
                    day_txt = jsonObject.getString("day_txt");
                }
                if (jsonObject.has("days_txt")) {
                    days_txt = jsonObject.getString("days_txt");
                }
                if (jsonObject.has("issue_detail_txt")) {
                    issue_detail_txt = jsonObject.getString("issue_detail_txt");
                }
                if (jsonObject.has("test_attemted_txt")) {
                    test_attemted_txt = jsonObject.getString("test_attemted_txt");
                }
                if (jsonObject.has("doubt_clearing_txt")) {
                    doubt_clearing_txt = jsonObject.getString("doubt_clearing_txt");
                }
                if (jsonObject.has("subscribe_crash_course")) {
                    subscribe_crash_course = jsonObject.getString("subscribe_crash_course");
                }
                if (jsonObject.has("report_sucess_txt")) {
                    report_sucess_txt = jsonObject.getString("report_sucess_txt");
                }
                if (jsonObject.has("offline_txt")) {
                    offline_txt = jsonObject.getString("offline_txt");
                }
                if (jsonObject.has("ext_txt")) {
                    ext_txt = jsonObject.getString("ext_txt");
                }
                if (jsonObject.has("ext_confirm_txt")) {
                    ext_confirm_txt = jsonObject.getString("ext_confirm_txt");
                }
                if (jsonObject.has("write_answer")) {
                    write_answer = jsonObject.getString("write_answer");
                }
                if (jsonObject.has("mm")) {
                    mm = jsonObject.getString("mm");
                }
                if (jsonObject.has("enter_feedback_txt")) {
                    enter_feedback_txt = jsonObject.getString("enter_feedback_txt");
                }
                if (jsonObject.has("left_to_join_txt")) {
                    left_to_join_txt = jsonObject.getString("left_to_join_txt");
                }
                if (jsonObject.has("created_by")) {
                    created_by = jsonObject.getString("created_by");
                }
                if (jsonObject.has("recommended_by")) {
                    recommended_by = jsonObject.getString("recommended_by");
                }
                if (jsonObject.has("mivinex")) {
                    mivinex = jsonObject.getString("mivinex");
                }
                if (jsonObject.has("unsubscribed_successfully")) {
                    unsubscribed_successfully = jsonObject.getString("unsubscribed_successfully");
                }
                if (jsonObject.has("subscribed_successfully")) {
                    subscribed_successfully = jsonObject.getString("subscribed_successfully");
                }
                if (jsonObject.has("january")) {
                    january = jsonObject.getString("january");
                }
                if (jsonObject.has("february")) {
                    february = jsonObject.getString("february");
                }
                if (jsonObject.has("march")) {
                    march = jsonObject.getString("march");
                }
                if (jsonObject.has("april")) {
                    april = jsonObject.getString("april");
                }
                if (jsonObject.has("may")) {
                    may = jsonObject.getString("may");
                }
                if (jsonObject.has("june")) {
                    june = jsonObject.getString("june");
                }
                if (jsonObject.has("july")) {
                    july = jsonObject.getString("july");
                }
                if (jsonObject.has("august")) {
                    august = jsonObject.getString("august");
                }
                if (jsonObject.has("september")) {
                    september = jsonObject.getString("september");
                }
                if (jsonObject.has("october")) {
                    october = jsonObject.getString("october");
                }
                if (jsonObject.has("november")) {
                    november = jsonObject.getString("november");
                }
                if (jsonObject.has("december")) {
                    december = jsonObject.getString("december");
                }
                if (jsonObject.has("month")) {
                    month = jsonObject.getString("month");
                }
                if (jsonObject.has("months")) {
                    months = jsonObject.getString("months");
                }
                if (jsonObject.has("playlist_created")) {
                    playlist_created = jsonObject.getString("playlist_created");
                }
                if (jsonObject.has("public_txt")) {
                    public_txt = jsonObject.getString("public_txt");
                }
                if (jsonObject.has("private_txt")) {
                    private_txt = jsonObject.getString("private_txt");
                }
                if (jsonObject.has("rename_sucess_txt")) {
                    rename_sucess_txt = jsonObject.getString("rename_sucess_txt");
                }
                if (jsonObject.has("view_txt")) {
                    view_txt = jsonObject.getString("view_txt");
                }
                if (jsonObject.has("add_watch_txt")) {
                    add_watch_txt = jsonObject.getString("add_watch_txt");
                }
                if (jsonObject.has("remove_watch_txt")) {
                    remove_watch_txt = jsonObject.getString("remove_watch_txt");
                }
                if (jsonObject.has("filter_reset_txt")) {
                    filter_reset_txt = jsonObject.getString("filter_reset_txt");
                }
                if (jsonObject.has("lecture_add_txt")) {
                    lecture_add_txt = jsonObject.getString("lecture_add_txt");
                }
                if (jsonObject.has("lecture_remove_txt")) {
                    lecture_remove_txt = jsonObject.getString("lecture_remove_txt");
                }
                if (jsonObject.has("like_txt")) {
                    like_txt = jsonObject.getString("like_txt");
                }
                if (jsonObject.has("dislike_txt")) {
                    dislike_txt = jsonObject.getString("dislike_txt");
                }
                if (jsonObject.has("palylist_confim_txt")) {
                    palylist_confim_txt = jsonObject.getString("palylist_confim_txt");
                }
                if (jsonObject.has("custom_learnlist")) {
                    custom_learnlist = jsonObject.getString("custom_learnlist");
                }
                if (jsonObject.has("title_txt")) {
                    title_txt = jsonObject.getString("title_txt");
                }
                if (jsonObject.has("no_playlist_data_txt")) {
                    no_playlist_data_txt = jsonObject.getString("no_playlist_data_txt");
                }
                if (jsonObject.has("playwith_list_txt")) {
                    playwith_list_txt = jsonObject.getString("playwith_list_txt");
                }
                if (jsonObject.has("already_txt")) {
                    already_txt = jsonObject.getString("already_txt");
                }
                if (jsonObject.has("playlist_error_txt")) {
                    playlist_error_txt = jsonObject.getString("playlist_error_txt");
                }
                if (jsonObject.has("download_access_denied")) {
                    download_access_denied = jsonObject.getString("download_access_denied");
                }
                if (jsonObject.has("i_have_txt")) {
                    i_have_txt = jsonObject.getString("i_have_txt");
                }
                if (jsonObject.has("voucher_code_txt")) {
                    voucher_code_txt = jsonObject.getString("voucher_code_txt");
                }
                if (jsonObject.has("expand")) {
                    expand = jsonObject.getString("expand");
                }
                if (jsonObject.has("collapse")) {
                    collapse = jsonObject.getString("collapse");
                }
                if (jsonObject.has("mobile_not_already_error_txt")) {
                    mobile_not_already_error_txt = jsonObject.getString("mobile_not_already_error_txt");
                }
                if (jsonObject.has("mobile_already_error_txt")) {
                    mobile_already_error_txt = jsonObject.getString("mobile_already_error_txt");
                }
                if (jsonObject.has("complete_profile_txt")) {
                    complete_profile_txt = jsonObject.getString("complete_profile_txt");
                }
                if (jsonObject.has("detail_profile_txt")) {
                    detail_profile_txt = jsonObject.getString("detail_profile_txt");
                }
                if (jsonObject.has("email_id_txt")) {
                    email_id_txt = jsonObject.getString("email_id_txt");
                }
                if (jsonObject.has("missed_test_txt")) {
                    missed_test_txt = jsonObject.getString("missed_test_txt");
                }
                if (jsonObject.has("start_in_txt")) {
                    start_in_txt = jsonObject.getString("start_in_txt");
                }
                if (jsonObject.has("privacy_policy_txt")) {
                    privacy_policy_txt = jsonObject.getString("privacy_policy_txt");
                }
                if (jsonObject.has("mobile_error_txt")) {
                    mobile_error_txt = jsonObject.getString("mobile_error_txt");
                }
                if (jsonObject.has("accept_terms_txt")) {
                    accept_terms_txt = jsonObject.getString("accept_terms_txt");
                }
                if (jsonObject.has("select_city_txt")) {
                    select_city_txt = jsonObject.getString("select_city_txt");
                }
                if (jsonObject.has("select_city_list_txt")) {
                    select_city_list_txt = jsonObject.getString("select_city_list_txt");
                }
                if (jsonObject.has("select_enter_name_txt")) {
                    select_enter_name_txt = jsonObject.getString("select_enter_name_txt");
                }
                if (jsonObject.has("password_error_txt")) {
                    password_error_txt = jsonObject.getString("password_error_txt");
                }
                if (jsonObject.has("mobile_already_error_txt")) {
                    mobile_already_error_txt = jsonObject.getString("mobile_already_error_txt");
                }
                if (jsonObject.has("mobile_not_already_error_txt")) {
                    mobile_not_already_error_txt = jsonObject.getString("mobile_not_already_error_txt");
                }
                if (jsonObject.has("expand")) {
                    expand = jsonObject.getString("expand");
                }
                if (jsonObject.has("collapse")) {
                    collapse = jsonObject.getString("collapse");
                }
                if (jsonObject.has("share_txt")) {
                    share_txt = jsonObject.getString("share_txt");
                }
                if (jsonObject.has("share_2_txt")) {
                    share_2_txt = jsonObject.getString("share_2_txt");
                }
                if (jsonObject.has("share_3_txt")) {
                    share_3_txt = jsonObject.getString("share_3_txt");
                }
                if (jsonObject.has("pdf_reader")) {
                    pdf_reader = jsonObject.getString("pdf_reader");
                }
                if (jsonObject.has("transaction_sucess")) {
                    transaction_sucess = jsonObject.getString("transaction_sucess");
                }
                if (jsonObject.has("auto_location")) {
                    auto_location = jsonObject.getString("auto_location");
                }
                if (jsonObject.has("Update_city")) {
                    Update_city = jsonObject.getString("Update_city");
                }
                if (jsonObject.has("Skip")) {
                    Skip = jsonObject.getString("Skip");
                }
                if (jsonObject.has("Update_city_txt")) {
                    Update_city_txt = jsonObject.getString("Update_city_txt");
                }
                if (jsonObject.has("learnlist_remove")) {
                    learnlist_remove = jsonObject.getString("learnlist_remove");
                }
                if (jsonObject.has("paper_add_predefine_txt")) {
                    paper_add_predefine_txt = jsonObject.getString("paper_add_predefine_txt");
                }
                if (jsonObject.has("paper_predefine_remove_txt")) {
                    paper_predefine_remove_txt = jsonObject.getString("paper_predefine_remove_txt");
                }
                if (jsonObject.has("paper_pyp_remove_txt")) {
                    paper_pyp_remove_txt = jsonObject.getString("paper_pyp_remove_txt");
                }
                if (jsonObject.has("already_exits")) {
                    already_exits = jsonObject.getString("already_exits");
                }
                if (jsonObject.has("Sign_in")) {
                    Sign_in = jsonObject.getString("Sign_in");
                }
                if (jsonObject.has("transcation_failed")) {
                    transcation_failed = jsonObject.getString("transcation_failed");
                }
                if (jsonObject.has("transcation_id")) {
                    transcation_id = jsonObject.getString("transcation_id");
                }
                if (jsonObject.has("payment_invoice")) {
                    payment_invoice = jsonObject.getString("payment_invoice");
                }
                if (jsonObject.has("test_schedule")) {
                    test_schedule = jsonObject.getString("test_schedule");
                }
                if (jsonObject.has("mob_already_register")) {
                    mob_already_register = jsonObject.getString("mob_already_register");
                }
                if (jsonObject.has("already_register")) {
                    already_register = jsonObject.getString("already_register");
                }
                if (jsonObject.has("inputVoucherCode")) {
                    inputVoucherCode = jsonObject.getString("inputVoucherCode");
                }
                if (jsonObject.has("paper_add_pyp_txt")) {
                    paper_add_pyp_txt = jsonObject.getString("paper_add_pyp_txt");
                }
                if (jsonObject.has("password_created_sucessfully")) {
                    password_created_sucessfully = jsonObject.getString("password_created_sucessfully");
                }
                if (jsonObject.has("enter_password_txt")) {
                    enter_password_txt = jsonObject.getString("enter_password_txt");
                }
                if (jsonObject.has("re_enter_password_txt")) {
                    re_enter_password_txt = jsonObject.getString("re_enter_password_txt");
                }
                if (jsonObject.has("customer_support")) {
                    customer_support = jsonObject.getString("customer_support");
                }
                if (jsonObject.has("enter_voucher_code")) {
                    enter_voucher_code = jsonObject.getString("enter_voucher_code");
                }
                if (jsonObject.has("reminder_set_successfully")) {
                    reminder_set_successfully = jsonObject.getString("reminder_set_successfully");
                }
                if (jsonObject.has("reminder_removed")) {
                    reminder_removed = jsonObject.getString("reminder_removed");
                }
                if (jsonObject.has("this_might_help")) {
                    this_might_help = jsonObject.getString("this_might_help");
                }
                if (jsonObject.has("test_summary")) {
                    test_summary = jsonObject.getString("test_summary");
                }
                if (jsonObject.has("downloaded_file_location")) {
                    downloaded_file_location = jsonObject.getString("downloaded_file_location");
                }
                if (jsonObject.has("error_report_after_30_days")) {
                    error_report_after_30_days = jsonObject.getString("error_report_after_30_days");
                }
                if (jsonObject.has("start_download")) {
                    start_download = jsonObject.getString("start_download");
                }
                if (jsonObject.has("of")) {
                    of = jsonObject.getString("of");
                }
                if (jsonObject.has("free_trail_is_active")) {
                    free_trail_is_active = jsonObject.getString("free_trail_is_active");
                }
                if (jsonObject.has("your")) {
                    your = jsonObject.getString("your");
                }
                if (jsonObject.has("based_on_chapter_weightage_in_jee_and_your_performance_in_test")) {
                    based_on_chapter_weightage_in_jee_and_your_performance_in_test = jsonObject.getString("based_on_chapter_weightage_in_jee_and_your_performance_in_test");
                }
                if (jsonObject.has("based_on_chapter_weightage_in_neet_and_your_performance_in_test")) {
                    based_on_chapter_weightage_in_neet_and_your_performance_in_test = jsonObject.getString("based_on_chapter_weightage_in_neet_and_your_performance_in_test");
                }
                if (jsonObject.has("ask_your_doubt_header")) {
                    ask_your_doubt_header = jsonObject.getString("ask_your_doubt_header");
                }
                if (jsonObject.has("no_topic_data")) {
                    no_topic_data = jsonObject.getString("no_topic_data");
                }
                if (jsonObject.has("no_chapter_data")) {
                    no_chapter_data = jsonObject.getString("no_chapter_data");
                }
                if (jsonObject.has("no_topic_test_data")) {
                    no_topic_test_data = jsonObject.getString("no_topic_test_data");
                }
                if (jsonObject.has("create_your_test_desc")) {
                    create_your_test_desc = jsonObject.getString("create_your_test_desc");
                }
                if (jsonObject.has("create_your_test_btn")) {
                    create_your_test_btn = jsonObject.getString("create_your_test_btn");
                }
                if (jsonObject.has("Choose_year")) {
                    Choose_year = jsonObject.getString("Choose_year");
                }
                if (jsonObject.has("no_url_content")) {
                    no_url_content = jsonObject.getString("no_url_content");
                }
                if (jsonObject.has("ask_doubt_mentor")) {
                    ask_doubt_mentor = jsonObject.getString("ask_doubt_mentor");
                }
                if (jsonObject.has("ask_doubt")) {
                    ask_doubt = jsonObject.getString("ask_doubt");
                }
                if (jsonObject.has("alex_error_ms1")) {
                    alex_error_ms1 = jsonObject.getString("alex_error_ms1");
                }
                if (jsonObject.has("alex_error_ms2")) {
                    alex_error_ms2 = jsonObject.getString("alex_error_ms2");
                }
                if (jsonObject.has("alex_error_ms3")) {
                    alex_error_ms3 = jsonObject.getString("alex_error_ms3");
                }
                if (jsonObject.has("alex_error_ms4")) {
                    alex_error_ms4 = jsonObject.getString("alex_error_ms4");
                }
                if (jsonObject.has("alex_error_ms5")) {
                    alex_error_ms5 = jsonObject.getString("alex_error_ms5");
                }
                if (jsonObject.has("home_base_error")) {
                    home_base_error = jsonObject.getString("home_base_error");
                }
                if (jsonObject.has("pyp_list_chat")) {
                    pyp_list_chat = jsonObject.getString("pyp_list_chat");
                }
                if (jsonObject.has("paper_chat")) {
                    paper_chat = jsonObject.getString("paper_chat");
                }
                if (jsonObject.has("performace")) {
                    performace = jsonObject.getString("performace");
                }
                if (jsonObject.has("Change_class")) {
                    Change_class = jsonObject.getString("Change_class");
                }
                if (jsonObject.has("Dashboard")) {
                    Dashboard = jsonObject.getString("Dashboard");
                }
                if (jsonObject.has("app_language_not_avaliable")) {
                    app_language_not_avaliable = jsonObject.getString("app_language_not_avaliable");
                }
                if (jsonObject.has("crash_course_main_live_in_hour")) {
                    crash_course_main_live_in_hour = jsonObject.getString("crash_course_main_live_in_hour");
                }
                if (jsonObject.has("crash_course_main_part_test")) {
                    crash_course_main_part_test = jsonObject.getString("crash_course_main_part_test");
                }
                if (jsonObject.has("crash_course_main_seven_hours")) {
                    crash_course_main_seven_hours = jsonObject.getString("crash_course_main_seven_hours");
                }
                if (jsonObject.has("crash_course_advance_live_in_hour")) {
                    crash_course_advance_live_in_hour = jsonObject.getString("crash_course_advance_live_in_hour");
                }
                if (jsonObject.has("crash_course_advance_part_test")) {
                    crash_course_advance_part_test = jsonObject.getString("crash_course_advance_part_test");
                }
                if (jsonObject.has("crash_course_advance_seven_hours")) {
                    crash_course_advance_seven_hours = jsonObject.getString("crash_course_advance_seven_hours");
                }
                if (jsonObject.has("crash_course_advance_full_test")) {
                    crash_course_advance_full_test = jsonObject.getString("crash_course_advance_full_test");
                }
                if (jsonObject.has("crash_course_neet_live_in_hour")) {
                    crash_course_neet_live_in_hour = jsonObject.getString("crash_course_neet_live_in_hour");
                }
                if (jsonObject.has("crash_course_neet_part_test")) {
                    crash_course_neet_part_test = jsonObject.getString("crash_course_neet_part_test");
                }
                if (jsonObject.has("crash_course_neet_seven_hours")) {
                    crash_course_neet_seven_hours = jsonObject.getString("crash_course_neet_seven_hours");
                }
                if (jsonObject.has("crash_course_neet_full_test")) {
                    crash_course_neet_full_test = jsonObject.getString("crash_course_neet_full_test");
                }
                if (jsonObject.has("point_gained_add_leader")) {
                    point_gained_add_leader = jsonObject.getString("point_gained_add_leader");
                }
                if (jsonObject.has("already_purchased")) {
                    already_purchased = jsonObject.getString("already_purchased");
                }
                if (jsonObject.has("purchased_package")) {
                    purchased_package = jsonObject.getString("purchased_package");
                }
                if (jsonObject.has("subscribe_crash_course")) {
                    subscribe_crash_course = jsonObject.getString("subscribe_crash_course");
                }
                if (jsonObject.has("long_subscribe_crash_course")) {
                    long_subscribe_crash_course = jsonObject.getString("long_subscribe_crash_course");
                }
                if (jsonObject.has("subscribe_crash_course_neet")) {
                    subscribe_crash_course_neet = jsonObject.getString("subscribe_crash_course_neet");
                }
                if (jsonObject.has("long_subscribe_crash_course_neet")) {
                    long_subscribe_crash_course_neet = jsonObject.getString("long_subscribe_crash_course_neet");
                }
                if (jsonObject.has("motivational_session")) {
                    motivational_session = jsonObject.getString("motivational_session");
                }
                if (jsonObject.has("crash_course_main_full_test")) {
                    crash_course_main_full_test = jsonObject.getString("crash_course_main_full_test");
                }
                if (jsonObject.has("live_classes")) {
                    live_classes = jsonObject.getString("live_classes");
                }
                if (jsonObject.has("predefined_text")) {
                    predefined_text = jsonObject.getString("predefined_text");
                }
                if (jsonObject.has("my_text")) {
                    my_text = jsonObject.getString("my_text");
                }
                if (jsonObject.has("txt_youranswer")) {
                    txt_youranswer = jsonObject.getString("txt_youranswer");
                }
                if (jsonObject.has("txt_CorrectAnswer")) {
                    txt_CorrectAnswer = jsonObject.getString("txt_CorrectAnswer");
                }
                if (jsonObject.has("you_lose")) {
                    you_lose = jsonObject.getString("you_lose");
                }
                if (jsonObject.has("well_done")) {
                    well_done = jsonObject.getString("well_done");
                }
                if (jsonObject.has("you_have_done_great_job")) {
                    you_have_done_great_job = jsonObject.getString("you_have_done_great_job");
                }
                if (jsonObject.has("push_your_limits")) {
                    push_your_limits = jsonObject.getString("push_your_limits");
                }
                if (jsonObject.has("earlier")) {
                    earlier = jsonObject.getString("earlier");
                }
                if (jsonObject.has("You_missed")) {
                    You_missed = jsonObject.getString("You_missed");
                }
                if (jsonObject.has("restricted_go")) {
                    restricted_go = jsonObject.getString("restricted_go");
                }
                if (jsonObject.has("Insufficient_Question")) {
                    Insufficient_Question = jsonObject.getString("Insufficient_Question");
                }
                if (jsonObject.has("email_error_txt")) {
                    email_error_txt = jsonObject.getString("email_error_txt");
                }
                if (jsonObject.has("gender_error_txt")) {
                    gender_error_txt = jsonObject.getString("gender_error_txt");
                }
                if (jsonObject.has("long_term_live_courses")) {
                    long_term_live_courses = jsonObject.getString("long_term_live_courses");
                }
                if (jsonObject.has("by_Amardeep")) {
                    by_Amardeep = jsonObject.getString("by_Amardeep");
                }
                if (jsonObject.has("Recorded_Sessions")) {
                    Recorded_Sessions = jsonObject.getString("Recorded_Sessions");
                }
                if (jsonObject.has("Ask_doubt")) {
                    Ask_doubt = jsonObject.getString("Ask_doubt");
                }
                if (jsonObject.has("Report_An_Issue")) {
                    Report_An_Issue = jsonObject.getString("Report_An_Issue");
                }
                if (jsonObject.has("Report_Submitted")) {
                    Report_Submitted = jsonObject.getString("Report_Submitted");
                }
                if (jsonObject.has("note")) {
                    note = jsonObject.getString("note");
                }
                if (jsonObject.has("note_detail")) {
                    note_detail = jsonObject.getString("note_detail");
                }
                if (jsonObject.has("n_question_skipped")) {
                    n_question_skipped = jsonObject.getString("n_question_skipped");
                }
                if (jsonObject.has("n_incorrect_answer")) {
                    n_incorrect_answer = jsonObject.getString("n_incorrect_answer");
                }
                if (jsonObject.has("n_partial_answer")) {
                    n_partial_answer = jsonObject.getString("n_partial_answer");
                }
                if (jsonObject.has("is_live_now")) {
                    is_live_now = jsonObject.getString("is_live_now");
                }
                if (jsonObject.has("proceed_to_payment")) {
                    proceed_to_payment = jsonObject.getString("proceed_to_payment");
                }
                if (jsonObject.has("select_method")) {
                    select_method = jsonObject.getString("select_method");
                }
                if (jsonObject.has("pay_rupee")) {
                    pay_rupee = jsonObject.getString("pay_rupee");
                }
                if (jsonObject.has("pay_only")) {
                    pay_only = jsonObject.getString("pay_only");
                }
                if (jsonObject.has("pay_now")) {
                    pay_now = jsonObject.getString("pay_now");
                }
                if (jsonObject.has("congrats")) {
                    congrats = jsonObject.getString("congrats");
                }
                if (jsonObject.has("success_enrolled_txt")) {
                    success_enrolled_txt = jsonObject.getString("success_enrolled_txt");
                }
                if (jsonObject.has("webinar_txt")) {
                    webinar_txt = jsonObject.getString("webinar_txt");
                }
                if (jsonObject.has("txt_start_prep")) {
                    txt_start_prep = jsonObject.getString("txt_start_prep");
                }
                if (jsonObject.has("start_learning_eyse")) {
                    start_learning_eyse = jsonObject.getString("start_learning_eyse");
                }
                if (jsonObject.has("free")) {
                    free = jsonObject.getString("free");
                }
                if (jsonObject.has("enter_coupon_code")) {
                    enter_coupon_code = jsonObject.getString("enter_coupon_code");
                }
                if (jsonObject.has("coupon_applied_successfully")) {
                    coupon_applied_successfully = jsonObject.getString("coupon_applied_successfully");
                }
                if (jsonObject.has("txt_jan")) {
                    txt_jan = jsonObject.getString("txt_jan");
                }
                if (jsonObject.has("txt_feb")) {
                    txt_feb = jsonObject.getString("txt_feb");
                }
                if (jsonObject.has("txt_mar")) {
                    txt_mar = jsonObject.getString("txt_mar");
                }
                if (jsonObject.has("txt_apr")) {
                    txt_apr = jsonObject.getString("txt_apr");
                }
                if (jsonObject.has("txt_may")) {
                    txt_may = jsonObject.getString("txt_may");
                }
                if (jsonObject.has("txt_jun")) {
                    txt_jun = jsonObject.getString("txt_jun");
                }
                if (jsonObject.has("txt_jul")) {
                    txt_jul = jsonObject.getString("txt_jul");
                }
                if (jsonObject.has("txt_aug")) {
                    txt_aug = jsonObject.getString("txt_aug");
                }
                if (jsonObject.has("txt_sept")) {
                    txt_sept = jsonObject.getString("txt_sept");
                }
                if (jsonObject.has("txt_oct")) {
                    txt_oct = jsonObject.getString("txt_oct");
                }
                if (jsonObject.has("txt_nov")) {
                    txt_nov = jsonObject.getString("txt_nov");
                }
                if (jsonObject.has("txt_dec")) {
                    txt_dec = jsonObject.getString("txt_dec");
                }
                if (jsonObject.has("txt_eyse_title")) {
                    txt_eyse_title = jsonObject.getString("txt_eyse_title");
                }
                if (jsonObject.has("view_paper")) {
                    view_paper = jsonObject.getString("view_paper");
                }
                if (jsonObject.has("answer_key")) {
                    answer_key = jsonObject.getString("answer_key");
                }
                if (jsonObject.has("txt_prev_paper")) {
                    txt_prev_paper = jsonObject.getString("txt_prev_paper");
                }
                if (jsonObject.has("txt_tips_track")) {
                    txt_tips_track = jsonObject.getString("txt_tips_track");
                }
                if (jsonObject.has("txt_doubt_solving_session")) {
                    // The last key read. Keys in the resources object beyond the ones named in
                    // these has checks are ignored, since nothing walks the object's own keys.
                    txt_doubt_solving_session = jsonObject.getString("txt_doubt_solving_session");
                }
            }
        } catch (Exception e) {
            // Should any step inside the parse throw, this handler ends the method at that point.
            // Fields set before it keep their new text, the rest keep their old text, and the
            // trace goes only to standard error.
            e.printStackTrace();
        }
    }
}
