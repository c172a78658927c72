package com.Mivinex.neetaiimspreparation.constants;

/**
 * Holds user-facing text as public static String fields.
 */
public class LanguageConstants {
    /**
     * Every field here is public and static but not final, so any code can reassign it at run
     * time, and later reads see the new text. Because none is a compile-time constant, javac does
     * not inline the values into other classes; each read fetches the current field value.
     */
    public static String download_overlay = "This will download the worksheet assigned to you by your mentor.";
    public static String download_overlay_answer_sheet = "This will download your answer sheet provided by mentor.";
    public static String download_overlay_homework = "This will download the homework assigned to you by your mentor.";
    public static String download_session_offline_ = "Download the session for offline viewing!";
    /**
     * The "File Location : " prefix is part of the value, so the string cannot be used as a path
     * as it stands.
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
     * The 10-digit and the next 9-digit message differ only in the count, and both counts live
     * only in the text.
     */
    public static String enter_valid_10_digit = "Please enter your valid 10 digit  mobile number.";
    public static String enter_valid_9_digit = "Please enter your valid 9 digit  mobile number.";
    /**
     * The 14-year limit exists here only as text; changing an age rule elsewhere does not update
     * this message.
     */
    public static String enter_valid_date_of_birth = "Your date of birth can not be less than 14 yrs. please enter a valid date.";
    public static String enter_valid_email_id_first = "Please enter your valid email id first.";
    public static String enter_valid_username = "Please enter your valid username";
    public static String enter_voucher_code = "Enter Voucher Code";
    public static String enter_your_comment = "Enter your comments";
    public static String enter_your_coupon = "Please enter your Coupon/Activation code";
    /**
     * The trailing space is part of the value, so Integer.parseInt("500 ") throws
     * NumberFormatException; trim before parsing. Across enthusiast, geek, know-it-all and expert
     * the point texts rise 500, 1000, 2500, 5000.
     */
    public static String enthusiast_point = "500 ";
    public static String enthusiast_txt = "Enthusiast";
    public static String err_msg = "something went wrong";
    public static String error_msg = "Please enter correct phone number";
    /**
     * The 30-day figure is fixed inside the text and does not follow any value used by other code.
     */
    public static String error_report_after_30_days = "Error can not be reported. You can report error after 30 days";
    public static String errtitle_internet_not_availablee = "Unable to connect to Mivinex. Please check your connection.";
    public static String evaluate_with_tests_based_on_real_exam_pattern = "Attempt tests on real exam pattern and know where you stand";
    public static String evaluated = "Evaluated";
    public static String evaluated_homework = "Evaluated Homework";
    public static String exam_info = "Exam Info";
    public static String expand = "Expand";
    public static String experience = "Experience";
    public static String experience_matter = "Your Experience Matters";
    /**
     * Unlike the other point strings, this value has no trailing space, so concatenating it
     * directly with a label leaves no gap.
     */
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
    /**
     * Lists the extensions as display text only; this class checks no file.
     */
    public static String file_extension = "Allowed Extensions(.png, .jpg)";
    public static String file_manager = "File Manager";
    public static String file_not_found = "File not found";
    public static String filter = "Filter";
    public static String filter_reset_txt = "The filter has been reset.";
    public static String filters = "Filters";
    public static String filters_not_available = "Filters are not available";
    /**
     * The trailing space is part of the value and keeps a gap before whatever follows it.
     */
    public static String five_points = "+ 5 ";
    /**
     * Bands pair with the point strings: 91% - 100% goes with five_points ("+ 5 ") and 81% - 90%
     * with four_points ("+ 4 "). The ranges meet without overlap, so 90 falls in the lower band
     * and 91 in the upper.
     */
    public static String five_points_percentage = "91% - 100%";
    public static String for_every_quiz_you_take_you_will_earn = "For every quiz you take, you will earn";
    public static String force_update_new_version = "New version is available";
    public static String force_update_now = "Update Now";
    public static String force_update_txt_jee = "You are one step away from our latest features and upgrades! Update now and continue benefiting from Mivinex - JEE Test Prep App.";
    public static String force_update_txt_neet = "You are one step away from our latest features and upgrades! Update now and continue benefiting from Mivinex - NEET Test Prep App.";
    public static String forget_pass_ = "Forgot Password";
    /**
     * Pairs with four_points_percentage; the trailing space is part of the value, as in
     * five_points.
     */
    public static String four_points = "+ 4 ";
    public static String four_points_percentage = "81% - 90%";
    public static String free = "FREE";
    public static String free_extra_ = "Free Mivinex sessions per day";
    public static String free_trail_is_active = "free trial is active";
    public static String free_trial_expired = "Your free trial has expired.";
    /**
     * The trailing space is part of the value, so appending "3 days" gives "Your FREE trial
     * expires in 3 days". The _new variant below and free_trial_has_expired_txt_new also end in a
     * space.
     */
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
     * "\n" splits the label over two lines; global_rank_tittle holds the single-line form.
     */
    public static String global_rank = "Global\nRank";
    public static String global_rank_tittle = "Global Rank";
    public static String global_small = "Global";
    public static String go_to_chapter = "Go to the chapter";
    /**
     * gotIt and got_it are separate fields with equal text, so editing one leaves the other
     * unchanged. Equal literals start as one interned String, but after either field is reassigned
     * only equals() compares them reliably.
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
    /**
     * Same text as i_have_a, including the trailing space; the two are separate fields.
     */
    public static String i_have_txt = "I have a ";
    public static String iit_display_name = "JEE Prep App";
    public static String iit_jee_analysis = "This analysis is created after calculating the weightage of each chapter in JEE over the years and comparing your chapter-wise performance to it. This will help you understand the priority of each chapter and planning preparation accordingly.";
    public static String iit_jee_analysis_purpose_2 = "The expert in anything was once a beginner.  Keeping in mind the same quote, now you can easily understand your mastery level in each chapter which were included in the test you have attempted.  The report tells you how much effort you still need to put in each chapter by comparing your performance with the weightage of that chapter in JEE.";
    /**
     * The leading space is part of the value.
     */
    public static String image_not_captured = " Image not captured.";
    public static String image_not_fatched = "Image not fetched";
    /**
     * image_not_fatched above holds the same text; the two are separate fields and change
     * independently.
     */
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
    /**
     * Same text as errtitle_internet_not_availablee; each must be edited on its own.
     */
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
    /**
     * The two leading spaces are part of the value; trimming changes the displayed spacing.
     */
    public static String iverilite = "  Iverilite";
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
     * "\n" puts "(Mock Test)" on its own line.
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
    /**
     * The leading space is part of the value.
     */
    public static String license_activation_title = " License Activation";
    public static String like = "Like";
    public static String like_txt = "You liked this video";
    public static String like_video = "Liked Videos";
    /**
     * The trailing space is part of the value.
     */
    public static String list_of_subject = "List of subject ";
    public static String live = "LIVE";
    public static String liveIn = "Live in";
    public static String live_cap = "LIVE";
    public static String live_classes = "Live Classes";
    public static String live_coaching_class_ = "Live coaching classes from India's top faculty right at your doorstep.";
    /**
     * The 50 minutes is part of the literal, not a computed value.
     */
    public static String live_in_50_minutes = "Live in 50 minutes";
    /**
     * live_session and live_session_ differ only by the trailing underscore and hold different
     * text: plural here, singular in the next field.
     */
    public static String live_session = "Live Sessions";
    public static String live_session_ = "Live Session";
    public static String live_session_scheduled = "Live Session Scheduled";
    /**
     * The trailing space leaves a gap before whatever text is appended.
     */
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
     * The leading space is part of the value, so "3" + marks_ gives "3 Mark(s)".
     */
    public static String marks_ = " Mark(s)";
    public static String mastery = "Mastery";
    public static String match_the_column_type = "Match the column type";
    public static String maths = "Mathematics";
    public static String maximum_marks = "Maximum marks :";
    /**
     * The limit of 3 appears only in this text; this class enforces nothing.
     */
    public static String maximum_three_friend_can_be_selected = "Maximum 3 friend can be selected";
    public static String may = "May";
    public static String mct_please_select_chap = "Please select at least one chapter";
    public static String meassage_cancel_sub = "This will cancel your authorized/recurring payment to Mivinex for the next subscription. Please note, you can still continue to access the learning content till the end of current billing period";
    public static String medical_ = "MEDICAL";
    public static String medium_ins = "Check out how much time you took to answer medium level incorrect and correct questions.";
    public static String mentor_will_connect_you_shortly = "I have received your question and your mentor will connect you shortly to help you out.";
    public static String min_txt = "min";
    /**
     * The leading space is part of the value, so "5" + mins_ago gives "5 minutes ago"; month_ago
     * follows the same pattern.
     */
    public static String mins_ago = " minutes ago";
    public static String minutes_text = "Minutes";
    public static String minutes_txt = "minutes";
    public static String miss_live_session_ = "Missed a live session Worry Not!";
    /**
     * Starts with ". " and ends with a space, so it reads correctly only when placed between two
     * other pieces of text.
     */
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
     * "\n" starts the second sentence on a new line.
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
    /**
     * msg1 to msg5 are pieces of one sentence, and none has a leading or trailing space, so
     * whoever joins them must add the separators. Joined in order with single spaces they read
     * "Your homework will not be evaluated as it was submitted after 24 hours". msg6 stands apart
     * from that sentence.
     */
    public static String msg1 = "Your homework will";
    public static String msg2 = "not be";
    public static String msg3 = "evaluated";
    public static String msg4 = "as it was submitted after";
    /**
     * "24 hours" is fixed text; changing a deadline rule does not change this piece.
     */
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
    /**
     * The leading space is part of the value, so the text can follow another word directly.
     */
    public static String next_time_dot = " Next time.";
    public static String no = "No";
    public static String no_application_found = "No Application Found of type";
    public static String no_calling_feature_available = "No Calling feature available";
    public static String no_challenge_text = "No challenges found.";
    public static String no_chapter_are_present = "No chapters are present";
    public static String no_chapter_data = "No chapter found";
    public static String no_chaptr_select_ = "No chapter selected!";
    public static String no_class_today = "No class scheduled for today";
    /**
     * Same text as no_class_today; separate field.
     */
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
     * The "\n" is followed by four spaces, which are part of the value and show as indentation at
     * the start of the second line. Reflowing the literal changes what is displayed.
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
}
