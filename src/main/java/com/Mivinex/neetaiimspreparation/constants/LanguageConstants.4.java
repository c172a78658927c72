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
 * Holds every user-facing text as a public static, non-final String. The initializer is the
 * English fallback, and parseLanguageDataOnline replaces a field only when its key is present.
 * Nothing is ever reset to these defaults, so after loading one language file and then another,
 * any key absent from the second keeps the first file's text rather than the value written here.
 */
public class LanguageConstants {
    /**
     * In almost every case the field name is also the JSON key, letter for letter and case for
     * case. Renaming a field therefore needs the matching has()/getString() key changed too.
     * Otherwise that text silently stays at its default.
     */
    public static String Sign_in = "Sign In";
    public static String analyze = "Analyze";
    /**
     * The trailing space is part of the value. A file value replaces the whole string, so it must
     * carry its own trailing space to keep the same spacing.
     */
    public static String accept_to_ = "I accept to ";
    /**
     * Like accept_to_, the trailing space belongs to the value and is lost unless the translated
     * text has it too.
     */
    public static String agree_with_term_condition = "I agree with all the ";
    public static String advance = "Advanced";
    /**
     * The value starts with a lowercase word and ends with a full stop, so a translation replaces
     * the complete fragment, not just the words.
     */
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
     * The count "1" is literal text inside the sentence and is not filled in from any number. A
     * translation has to spell it out the same way.
     */
    public static String Predefine_expire = "You have already taken 1 pre-defined test. To take more tests on a regular basis, subscribe to our packages.";
    public static String Playlist_paper_expire = "Your free trial has expired. To access papers in the learnlist, subscribe to our packages.";
    public static String Create_my_test_expire = "You have already created 1 test. To take more tests on a regular basis, subscribe to our packages.";
    public static String Package_expire = "Your package has expired.";
    /**
     * The text ends with ": " so whatever follows it stays separated by a space. A translated
     * value has to end the same way to keep that spacing.
     */
    public static String Challenge_friend_NEET = "Want to play a round of Quiz with me? I challenge you to a round of Quiz on Mivinex - The NEET Test Prep App. Download the app from below link : ";
    public static String Challenge_friend_JEE = "Want to play a round of Quiz with me? I challenge you to a round of Quiz on Mivinex - The JEE Test Prep App. Download the app from below link : ";
    public static String REFER_A_FRIEND_PREFIX_TEXT_NEET = "Download NEET Prep App by Mivinex \u2013 the ultimate app for NEET success. Watch live lectures, solve doubts & give unlimited tests. ";
    public static String REFER_A_FRIEND_PREFIX_TEXT_JEE = "Download JEE Test Prep App by Mivinex \u2013 the ultimate app for JEE success. Watch live lectures, solve doubts & give unlimited tests. ";
    /**
     * The default carries one %s placeholder. The file value replaces it verbatim, so a
     * translation that drops or adds placeholders changes what any formatting of this text
     * receives.
     */
    public static String Free_trail_active = "Your %s free trial is active.";
    /**
     * This is a separate key from Free_trail_active: this variant has no placeholder. Each is
     * loaded under its own name.
     */
    public static String Free_trail_active_is_active = "Your free trial is active.";
    public static String Performance_Analysis = "Performance Analysis";
    public static String Change_class = "Change Class";
    public static String Dashboard = "Dashboard";
    /**
     * The space before the comma is part of the stored text, and a translation for "Hey" replaces
     * it along with the word.
     */
    public static String Hey = "Hey ,";
    /**
     * The trailing space is kept in the value; the key "Skip" (capital S) is the only one that
     * updates this field.
     */
    public static String Skip ="Skip ";
    /**
     * The trailing space is part of the value, and "Update_city" and "Update_city_txt" are loaded
     * as two separate keys.
     */
    public static String Update_city = "Update City ";
    public static String Update_city_txt ="Tell us your city to help us serve you better  ! Our expert counselors will be at your doorstep for a free session to help chart your learning journey , if you opt for it";
    public static String Choose_year = "Choose year";
    /**
     * Several of these "No..." texts end in a space while NoitemWatchlist does not. Each
     * translated value replaces its own field exactly, spaces included.
     */
    public static String Noitemplaylist = "No Item in learnlist ";
    public static String NoitemWatchlist = "No Item in watchlist";
    public static String NoPlaylist = "No learnlist has been added";
    public static String Medium = "Medium";
    public static String Session = "Session";
    /**
     * Like the other "No..." texts, this value ends in a space; a translation replaces the whole
     * string, so it keeps the same spacing only if it ends in a space too.
     */
    public static String Nosubscribed="No subscribed item ";
    public static String Noitemlike="No Liked Video present ";
    public static String You_missed="You Missed";
    public static String Insufficient_Question="Insufficient Question";

    /**
     * Loaded from key "all". That is a different key from "all_doubt_session" and from
     * "all_aborted".
     */
    public static String all = "All";
    public static String all_doubt_session = "All Doubt Sessions";

    /**
     * The language file key is spelled exactly like this field name, so any rename must keep both
     * in step.
     */
    public static String alreay_seen = "Already seen.";

    public static String Downloading = "Downloading...";

    public static String access_denied = "Access Denied";
    public static String add_watch_txt = "Added to Watch Later.";

    public static String add_new_playlist = "Add new PlayList";

    public static String addplaylist = "Add to learnlist ";
    public static String addwatchtxt = "Add to Watch Later ";

    /**
     * "Downloaded" and "Download" are capitalised keys. The lowercase key "download" loads a
     * different field.
     */
    public static String Downloaded = "Downloaded";
    public static String Download = "Download";

    /**
     * "already_register_" (with trailing underscore) and "already_register" are two distinct keys
     * that feed two distinct fields.
     */
    public static String already_register_ = "Already have an account, ";

    public static String AlreadyDownload = "Already Downloaded";
    public static String Ask_doubt = "Ask a doubt";
    /**
     * The "1" is literal text; no count is substituted.
     */
    public static String One_Day_Voucher = "1 Day Voucher";
    public static String Recorded_Sessions = "Recorded Sessions";
    public static String Report_An_Issue = "Report an Issue";
    public static String Report_Submitted = "Issue Submitted";
    public static String Request_a_call_back = "Request a Call Back";
    /**
     * These are fixed singular texts for exactly one hour and one minute. Other durations are held
     * in separate fields loaded further down.
     */
    public static String a_hour_ago = "1 hour ago";
    public static String a_min_ago = "1 minute ago";
    public static String abort = "Abort";
    /**
     * Loaded from key "abort_challenge_alert_msg"; the field next to it, abort, is loaded from key
     * "abort", which is a different key.
     */
    public static String abort_challenge_alert_msg = "Do you really wish to abort this challenge?";
    public static String aborted = "Aborted";
    public static String absent = "Absent";
    public static String account_details = "Account Details";
    /**
     * Key "active" overwrites this default. "active_package" is a separate key and does not touch
     * it.
     */
    public static String active = "Active";
    public static String active_package = "Active Packages";
    public static String all_aborted = "All friends aborted";
    public static String all_file_downloaded = "All Files downloaded";
    public static String already_exits = "This item is already added in learnlist.";
    public static String already_purchased = "Already purchased";
    public static String already_purchased_package = "You have already purchased this package, please select another package.";
    /**
     * Distinct from already_register_ above: the two names differ only by the trailing underscore,
     * and each has its own key.
     */
    public static String already_register = "You are already registered with us please sign in.";

    // Reads the stored language file and overrides the default texts with the translated ones it contains.
    public static void parseLanguageDataOnline(String fileName, Context context) {
        // Stays empty unless the whole file is read without error. Empty content skips the JSON
        // step entirely, leaving every text as it was.
        String fileContent = "";
        try {
            // openFileInput looks in the app's private files directory. fileName must be a bare
            // name with no path separator. A file that does not exist raises
            // FileNotFoundException, which is handled below.
            InputStream stream = context.openFileInput(fileName);
            if (stream != null) {
                // No charset is given, so the platform default is used; on Android that is UTF-8.
                // The file must be UTF-8 for non-Latin translations to decode correctly.
                InputStreamReader inputStreamReader = new InputStreamReader(stream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder builder = new StringBuilder();
                // readLine strips line endings, and the lines are glued with no separator. For
                // example, `{"resources":` and `{"ok":"Okay"}}` become
                // `{"resources":{"ok":"Okay"}}`. That is still valid JSON, but text split across
                // two lines inside a value is joined without a space.
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line);
                }
                // Closing the underlying stream is enough here; the readers only wrap it and hold
                // no file handle of their own.
                stream.close();
                // Content is only published after the loop finishes. A read that fails halfway
                // leaves fileContent empty rather than half-filled, so partial JSON is never
                // parsed.
                fileContent = builder.toString();
            }
        } catch (FileNotFoundException e) {
            // A missing file is logged and then treated like an empty one, so no text changes.
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            // Any lines read before the failure are dropped, because fileContent was not yet
            // assigned. The method then changes no text.
            Log.e("login activity", "Can not read file: " + e.toString());
        }
        // This second try is separate from the read, so a parse failure is handled on its own and
        // never mixes with file errors.
        try {
            // Only non-empty content is parsed, since new JSONObject("") would throw on an empty
            // input.
            if (fileContent != null && fileContent.length() > 0) {
                // The file must be one JSON object with an object under "resources", and every key
                // below is looked up inside it. For example,
                // {"resources":{"ok":"Okay","yes":"Yes"}} changes ok and yes and leaves all others
                // alone. If "resources" is absent or not an object, this line throws before any
                // field is touched.
                JSONObject jsonObject = new JSONObject(fileContent).getJSONObject("resources");
                // Each key is optional. An absent key leaves its field unchanged, and a present
                // one replaces the whole string. All assignments share one try block, so an
                // exception partway through keeps the texts already assigned and skips every later
                // key.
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
                // This assigns the same field declared near the top with default "Active".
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
                // This assigns the analyze field declared near the top with default "Analyze".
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
                // These two keys were already read just above. The JSON object is not modified in
                // between, so each field ends with the same value either way.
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
                // Key lookup is case-sensitive. "change_class" here feeds change_class, while
                // "Change_class" further down feeds the separate Change_class field.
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
                if (jsonObject.has("unlimited_access_for_next")) {
                    // The key "unlimited_access_for_next" is stored into unlimited_access. The key
                    // "unlimited_access" is assigned to the same field later in this method. When
                    // a file has both, the later one wins.
                    unlimited_access = jsonObject.getString("unlimited_access_for_next");
                }
                // Lowercase "performance_analysis" feeds this field. "Performance_Analysis" with
                // capitals feeds the separate Performance_Analysis field further down.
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
                // The result of this has() call is not stored and no field changes here.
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
                // Change_password is assigned again further down from the same key, so its value
                // is decided by whichever assignment runs last. Both read the same unchanged
                // object.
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
                // This overwrites the default "All"; "all_doubt_session" on the next check is a
                // different key.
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
                // A present "by" key sets only the by field. It does not touch created_by or
                // recommended_by, which have their own keys.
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
                    // If the file also had "unlimited_access_for_next", that earlier value is
                    // overwritten here, because this line runs later in the method.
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
                // The same key is checked twice in a row against the same object, so the field
                // ends with the same value after either check.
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
                // Only date_time takes a conditional path. The raw value is passed through
                // ConvertTimeZone.changeTimeZone when PPUConstants.IS_JEE_UAE is set, and is
                // stored as read otherwise.
                if (jsonObject.has("date_time")) {
                    // The flag is read once, at parse time. It must hold its final value before
                    // this method runs, because changing it afterwards does not reprocess the
                    // stored text.
                    if (PPUConstants.IS_JEE_UAE) {
                        // If changeTimeZone throws, the outer catch stops the whole parse at this
                        // point, so every key after date_time keeps its previous text.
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
                // next_time_dot and the test-taken text below were already read earlier. The
                // object is unchanged, so they end with the same values.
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
                // The capitalised key is separate from "performance_analysis" and feeds only
                // Performance_Analysis.
                if (jsonObject.has("Performance_Analysis")) {
                    Performance_Analysis = jsonObject.getString("Performance_Analysis");
                }
                if (jsonObject.has("Free_trail_active")) {
                    // The translated value replaces the default that carries a %s placeholder, so
                    // it should carry one too for the text to be filled the same way.
                    Free_trail_active = jsonObject.getString("Free_trail_active");
                }
                if (jsonObject.has("Free_trail_expire")) {
                    Free_trail_expire = jsonObject.getString("Free_trail_expire");
                }
                if (jsonObject.has("Package_expire")) {
                    Package_expire = jsonObject.getString("Package_expire");
                }
                // This repeats the earlier Change_password assignment from the same key; being
                // later, it sets the final value.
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
                // Only the single-unit forms have their own fields with defaults above. The other
                // relative-time texts loaded here have no default in view and depend on their
                // keys.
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
                // your_city_is_not_found and badges were already read above from the same object,
                // so these checks leave them unchanged.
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
                // These texts are replaced whole, including the en dash and trailing space of the
                // defaults. A translation without a trailing space removes the gap before anything
                // that follows.
                if (jsonObject.has("REFER_A_FRIEND_PREFIX_TEXT_NEET")) {
                    REFER_A_FRIEND_PREFIX_TEXT_NEET = jsonObject.getString("REFER_A_FRIEND_PREFIX_TEXT_NEET");
                }
                if (jsonObject.has("REFER_A_FRIEND_PREFIX_TEXT_JEE")) {
                    REFER_A_FRIEND_PREFIX_TEXT_JEE = jsonObject.getString("REFER_A_FRIEND_PREFIX_TEXT_JEE");
                }
                // The defaults end with ": " before whatever follows. A translated value replaces
                // that ending too.
                if (jsonObject.has("Challenge_friend_NEET")) {
                    Challenge_friend_NEET = jsonObject.getString("Challenge_friend_NEET");
                }
                if (jsonObject.has("Challenge_friend_JEE")) {
                    Challenge_friend_JEE = jsonObject.getString("Challenge_friend_JEE");
                }
                // Loaded only from the capitalised key "Hey", which also replaces the " ," ending
                // of the default.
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
                if (jsonObject.has("youtube_error_initialize")) {
                    youtube_error_initialize = jsonObject.getString("youtube_error_initialize");
                }
                if (jsonObject.has("Session")) {
                    Session = jsonObject.getString("Session");
                }
                // Capitalised "Download" feeds Download. The lowercase "download" key later in
                // this method feeds a different field, download.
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
                // These keys were all read at the start of the parse. The object is not modified
                // in between, so each field ends with the same value as after the first read.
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
                // Lowercase "download" is a separate key and field from "Download" and
                // "Downloaded".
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
                // Capitalised "Downloading" feeds the field whose default is "Downloading...". The
                // ellipsis is part of the default and is replaced along with it.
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
                // The key is "Paper_1" with a capital P while the field is paper_1; the same holds
                // for Paper_2. A language file using lowercase keys would not update either field.
                if (jsonObject.has("Paper_1")) {
                    paper_1 = jsonObject.getString("Paper_1");
                }
                if (jsonObject.has("Paper_2")) {
                    paper_2 = jsonObject.getString("Paper_2");
                }
                // The key "Medium" is capitalised to match the field; a lowercase "medium" key is
                // not read.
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
                // This key sets the no-placeholder free-trial text, separate from
                // Free_trail_active.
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
                // The full month names here and the txt_jan..txt_dec keys near the end are
                // separate keys feeding separate fields.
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
                // mobile_already_error_txt, mobile_not_already_error_txt, expand and collapse were
                // read earlier from the same object, so these checks leave them with the same
                // values.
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
                // The capitalised keys "Update_city", "Skip" and "Update_city_txt" replace
                // defaults that end in spaces, and the file values replace those spaces too.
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
                // Capitalised "Sign_in" is the only key for this field.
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
                // "already_register" without the underscore; "already_register_" is read earlier
                // in this method for a different field.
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
                // this_might_help was already read earlier in the parse; the object is unchanged,
                // so the field keeps the same value.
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
                // Lowercase "ask_doubt" feeds ask_doubt. The capitalised "Ask_doubt" key further
                // down feeds the separate Ask_doubt field, whose default is "Ask a doubt".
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
                // Capitalised "Change_class" feeds the field with default "Change Class". It is
                // independent of the lowercase "change_class" key read earlier.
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
                // subscribe_crash_course was read earlier from the same object, so this leaves it
                // unchanged.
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
                // Capitalised "Ask_doubt" updates only the field declared with default "Ask a
                // doubt", and leaves ask_doubt as it is.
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
                // Short month texts each have their own key. "txt_sept" uses four letters while
                // the others use three, and the file must use that exact key.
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
                    txt_doubt_solving_session = jsonObject.getString("txt_doubt_solving_session");
                }
            }
        } catch (Exception e) {
            // Any exception here ends the parse with no rollback. Texts assigned before the
            // failure keep their new values, later ones keep their old values, and the caller is
            // not told.
            e.printStackTrace();
        }
    }
}
