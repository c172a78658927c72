package com.Mivinex.neetaiimspreparation.constants;

/**
 * Holds user-facing text strings as public static fields.
 */
public class LanguageConstants {

    /**
     * Every field is public static but not final. Any code can reassign it, and readers get
     * whatever value was assigned last, not the text written here. Because none are compile-time
     * constants, their values are not inlined into other classes.
     */
    public static String projectId = "";

    /**
     * The leading and trailing spaces are part of the value. If this is joined to other text, they
     * supply the gaps, so trimming them would run words together.
     */
    public static String sign_up_low = " Sign up ";
    public static String signup_ = "Sign-up";
    public static String password = "Password";
    /**
     * The padding spaces are part of the value, as in sign_up_low. Any layout or comparison that
     * uses this string sees them.
     */
    public static String sign = " Create Account ";
    /**
     * This holds the same text as password_not_matched, but they are separate fields. Editing or
     * reassigning one leaves the other unchanged.
     */
    public static String pwd_not_matched = "Password not matched";


    public static String set_pwd_txt_new = "Set password which is easy to remember but not easy to guess";



    public static String request_live_lecture = "Request Live Lecture";
    public static String recent = "Recent";
    /**
     * The surrounding spaces belong to the value, so removing them changes how it lines up with
     * neighbouring text.
     */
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
    /**
     * The trailing colon is part of the label. Whatever follows must bring its own leading space,
     * or the label and the value run together.
     */
    public static String session = "Total Session Per Week:";
    public static String status = "Status";
    public static String package_expired = "Your package has has expired.";
    public static String pack_active = "Your package is active.";
    public static String proceed_to_payment = "Proceed to Payment";
    public static String subscribe_crash_course_neet = "Please subscribe to our NEET crash course package to access full features.Keep learning with Mivinex!";

    public static String note = "Note :";
    /**
     * This is one long literal, so any rewording must keep it a single string with no line breaks.
     */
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
    /**
     * The trailing space is part of the value. It separates the figure from anything appended
     * after it, for example "100 " + points_cap gives "100 Points".
     */
    public static String proficient_point = "100 ";


    public static String playlist_privacy = "Privacy";
    public static String on_play_store = "on play store";
    /**
     * The day count is literal text. Nothing here ties it to any numeric value.
     */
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

    /**
     * The friend count is literal text. The two invite strings differ only by the dash, and they
     * must be edited separately to stay in step.
     */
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

    /**
     * This holds the same text as something_went_wrong_text, but each field is independent.
     */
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
    /**
     * The leading space separates this from whatever number comes before it, for example "5" +
     * point_gained gives "5 Point Gained".
     */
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


    /**
     * The spaces on both sides let a name be dropped in between. For example, please_select_space
     * + "Physics" + subject_first gives "Please select Physics subject first."
     */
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


    /**
     * The wording and spelling here are exactly what users see, so match them when searching for
     * this message.
     */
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

    /**
     * password_changed_sucess holds identical text. The two are separate fields, so changing one
     * does not change the other.
     */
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
     * The escaped quotes become literal double quotes in the shown text. Any edit must keep them
     * escaped, or the literal ends early.
     */
    public static String not_city_rank = "Sorry we are unable to show your rank city wise. Please update your city details in \"My Profile\" section.";

    /**
     * The trailing space separates this from the item name appended after it.
     */
    public static String please_select_space = "Please select ";

    public static String rate_us = "Tap a Star to rate us.";

    /**
     * This holds the same text as pwd_not_matched. Each field has to be kept in step by hand.
     */
    public static String password_not_matched = "Password not matched";

    public static String select_topic = "Select Topic";
    public static String select_lecture_error = "Please select atleast 1 subject";
    public static String select_paper_error = "Please select atleast 1 paper type";

    /**
     * This value ends mid-sentence with no punctuation. Text placed after it has to complete the
     * sentence.
     */
    public static String offline_txt = "It seems you are offline. Do you want to";
    public static String or = "OR";

    public static String paper_1 = "Paper 1";
    public static String paper_2 = "Paper 2";
    public static String previous_year_paper_result_analysis = "Previous Year Paper Result Analysis";

    /**
     * The trailing space separates this from the next word when joined, as in on_below +
     * on_below_mentiobed_criteria, which gives "on the below mentioned criteria".
     */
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

    /**
     * As in not_city_rank, the quotes around My Profile are escaped so they appear in the text.
     */
    public static String not_state_rank = "Sorry we are unable to show your rank state wise. Please update your country, state and city details in \"My Profile\" section.";

    public static String playlist_error_txt = "Please enter learnlist title";
    public static String question_wise_analysis = "Question Wise Analysis";

    public static String renameplaylist = "Rename learnlist ";


    public static String sec = "sec";
    public static String rename_sucess_txt = "Learnlist name updated successfully";


    public static String subscribe_now_ = "Subscribe Now";
    /**
     * This is a prefix whose trailing space precedes the text it is put in front of. For example,
     * re + "Doubt" gives "Re : Doubt".
     */
    public static String re = "Re : ";
    /**
     * This is a sentence tail with no leading space. The text placed before it must end with a
     * space.
     */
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
    /**
     * This holds the same text as not_attempted, and each field is independent.
     */
    public static String notattempted = "Not Attempted";
    public static String november = "November";
    public static String number_of_question = "No. of Questions";
    public static String october = "October";
    public static String of = "of";
    public static String old_pass = "Old Password";
    public static String on_below_mentiobed_criteria = "below mentioned criteria";
    /**
     * Both spaces belong to the value, so a number joined after it reads "+ 1 " followed by the
     * appended text.
     */
    public static String one_points = "+ 1 ";
    /**
     * The percent signs are literal here. This string must not be passed as a format string to
     * String.format, because "%" starts a conversion and the call would throw.
     */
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
    /**
     * The two leading spaces are part of the value and move the text right wherever it is shown.
     */
    public static String payTm = "  PAYTM";
    public static String payment_activated_successful = "Your package has been activated successfully!";
    public static String payment_successful = "Payment Successful!";
    public static String payment_transection_failed = "Payment Transaction Failed: ";
    public static String pdf_ = "PDF";
    public static String peers_average_performance_ins = "Check out chapter specific peers average performance.";
    public static String pending = "Pending";
    public static String percentile = "Percentile";
    /**
     * performance holds the same text, but each field is independent.
     */
    public static String performace = "Performance";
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
    /**
     * predefined_text holds the same text as this field. Changing one leaves the other as it was.
     */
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
     * with "30 days" gives "Validity: 30 days", then a line break, "Purchase complete", another
     * line break and the closing line. Any literal percent added here must be written as %%.
     */
    public static String purchaseComplete = "Validity: %s \nPurchase complete\nKeep learning with Mivinex!";
    public static String purchaseSuccessHeading = "You have successfully subscribed to Mivinex package";
    public static String purchased_package = "You have already purchased this package.";
    public static String pyp_list_chat = "Here is your Previous year paper test of";
    public static String quart = "Quarterly";
    public static String question_skipped = "Questions Skipped";
    /**
     * quizz holds the same text, but the two fields are separate.
     */
    public static String quiz = "Quiz";
    public static String quizz = "Quiz";
    public static String random = "Random";
    public static String rank = "Rank";
    public static String rank_info_detail_after_complete_test = "Your performance metrics might have changed since your last visit.";
    public static String rate_and_review = "Rate & Review";
    public static String rate_txt = "We'd love to know about your learning journey with Mivinex.Take a moment to rate and review us!";
    /**
     * The embedded \n breaks the message onto a second line wherever the string is rendered as
     * multi-line text.
     */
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
    /**
     * The ellipsis is part of the value, so comparing this against plain "Search" will not match.
     */
    public static String search = "Search...";
    public static String search_by = "Search by";
    public static String search_here = "Search Here";
    public static String sel_watch_session_ = "elect your subject and start watching the sessions we have recorded for you!";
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
    /**
     * selfstudy holds the same text, and each field is independent.
     */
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
    /**
     * start_learning differs from this only in letter case. Any comparison between them must be
     * case-insensitive to treat them as equal.
     */
    public static String start_learning_eyse = "Start Learning";
    public static String state = "State";
    public static String state_rank_tittle = "State Rank";
    /**
     * state holds the same text as this field, but they are separate fields.
     */
    public static String state_small = "State";
    public static String study_hour_ins = "Check out how much time you devoted to particular chapters.";
    public static String sub_taken = "Subjects Taken";
    /**
     * The leading space joins this after a subject name, as shown for subject.
     */
    public static String subject_first = " subject first.";
    /**
     * The leading space separates this from the word before it when joined.
     */
    public static String subject_only = " subject only";
    public static String subject_wise_analysis = "Subject Wise Analysis";
    /**
     * This differs from subscribe_crash_course_neet only in the exam name, and each must be edited
     * on its own.
     */
    public static String subscribe_crash_course = "Please subscribe to our JEE crash course package to access full features.Keep learning with Mivinex!";
}
