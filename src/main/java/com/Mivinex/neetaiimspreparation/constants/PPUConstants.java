/*
 * Holds the app's fixed values and its mutable cross-screen state as public statics, with a few
 * helpers that build request URLs. Every endpoint string is concatenated from SERVER_ADDRESS once,
 * when the class initialises, so changing the "app.server" property after load changes none of
 * them. SERVER_NAME, DOMAIN_NAME, CDN_PATH and SOCKET_SERVER_URL start at the same address but can
 * be reassigned, and the fetch helpers never read them. The helpers return SERVER_ADDRESS plus one
 * of a few fixed suffixes and ignore their Context, except fetchCounterName, which reads a country
 * code from the location preference file. Non-final fields carry no locking, so readers see
 * whatever value was last assigned.
 */
package com.Mivinex.neetaiimspreparation.constants;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.Interface.ManagePaymentBackInterface;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ServeyAnytimeAnywhereModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Filter_MOdel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.Freemium_Model;
import com.Mivinex.neetaiimspreparation.models.LptOrders;
import com.Mivinex.neetaiimspreparation.profile.ProfileActivity;
import com.Mivinex.neetaiimspreparation.surveymonkey.model.ServeyModelAction;
import com.Mivinex.neetaiimspreparation.surveymonkey.model.SurveyModel;
import com.Mivinex.neetaiimspreparation.tasks.WebGateModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * App-wide constants and shared state: the server address and every URL built on it, keys and
 * salts (placeholders), preference file and key names, Intent extra keys, and the statics that
 * screens hand to each other. SERVER_ADDRESS (system property "app.server") is the only place
 * that names a host; the URL methods take a Context only because their callers pass one.
 */
public class PPUConstants {

    // Test-series pack a user holds; compared by identity and ordinal only.
    public enum TestSeries { CHAMPION, PREMIUM, PRIME, NOT_PURCHASE }

    // ---- The one server address; every URL below derives from it. ----
    public static final String SERVER_ADDRESS = System.getProperty("app.server", "http://127.0.0.1:8720");

    // ---- Base URLs and endpoints ----
    public static final String ADAPTIVE_REPORT_URL = SERVER_ADDRESS + "/adaptive/report";
    public static final String ATTENDANCE_API = SERVER_ADDRESS + "/erp/attendance";
    /**
     * This is a fixed string built once at class load, like the other endpoints. Reassigning
     * SERVER_NAME or SOCKET_SERVER_URL later does not change it.
     */
    public static final String BASE_URL_SESSION_LIVE = SERVER_ADDRESS + "/session/live";
    // The chat socket listens on the same host, on the server's port + 1000.
    private static final java.net.URI SERVER_URI = java.net.URI.create(SERVER_ADDRESS);
    public static final String CHATBOTURL = "ws://" + SERVER_URI.getHost() + ":" + (SERVER_URI.getPort() + 1000) + "/chat";
    /**
     * Unlike IMAGE_ADD_URL and the content URLs below, this has no trailing slash. A caller must
     * add "/" before appending a path.
     */
    public static final String COMMON_BASE_URL = SERVER_ADDRESS + "/common";
    public static final String CUSTOM_TEST_BASE_URL = SERVER_ADDRESS + "/customtest";
    public static final String CUSTOM_TEST_BASE_URL_OLD = SERVER_ADDRESS + "/customtest/old";
    public static final String DASHBOARD_IIT_JEE_ADVANCE = SERVER_ADDRESS + "/dashboard/advance";
    public static final String DASHBOARD_IIT_JEE_ADVANCE2 = SERVER_ADDRESS + "/dashboard/advance2";
    public static final String EYSE_BASE_URL = SERVER_ADDRESS + "/eyse";
    public static final String EYSE_PREPARATION = SERVER_ADDRESS + "/eyse/preparation";
    public static final String GET_AUTH_TOKEN = SERVER_ADDRESS + "/erp/authtoken";
    public static final String GET_EMSCC_USER_DETAILS = SERVER_ADDRESS + "/erp/userdetails";
    public static final String GET_NOTIFICATION_USER = SERVER_ADDRESS + "/erp/notifications";
    public static final String HOMEWORK_REMARK_DETAILS_API = SERVER_ADDRESS + "/erp/homework/remark";
    /**
     * The trailing slash lets callers append a bare file name. For example, adding "a.png" gives
     * SERVER_ADDRESS + "/images/a.png".
     */
    public static final String IMAGE_ADD_URL = SERVER_ADDRESS + "/images/";
    /**
     * This also ends in "/", so a file name is appended directly. It sits under the "/erp" tree
     * rather than under IMAGE_ADD_URL.
     */
    public static final String IMAGE_PREFIX = SERVER_ADDRESS + "/erp/files/";
    public static final String IRTURL = SERVER_ADDRESS + "/irt";
    public static final String JUVETUS_BASE_URL = SERVER_ADDRESS + "/juvetus";
    public static final String JUVETUS_HIGH_BASE_URL = SERVER_ADDRESS + "/juvetus/high";
    public static final String JUVETUS_OVERALL_REPORT_BASE_URL = SERVER_ADDRESS + "/juvetus/overall";
    public static final String JUVETUS_SEARCH_BASE_URL = SERVER_ADDRESS + "/juvetus/search";
    /**
     * This and the next two fields hold the identical string. setContentDomainPrefix returns the
     * same value, so all four can be used interchangeably.
     */
    public static final String JuvetusServerUrl1 = SERVER_ADDRESS + "/content/";
    public static final String LEARNING_STAGE_BASE_URL = SERVER_ADDRESS + "/content/";
    public static final String ServerUrl = SERVER_ADDRESS + "/content/";
    public static final String ONLINE_LECTURE_REQUEST = SERVER_ADDRESS + "/lecture/request";
    public static final String REPORT_QUESTIONARE = SERVER_ADDRESS + "/report/questionnaire";
    public static final String STAGE_LEARNING_URL = SERVER_ADDRESS + "/stagelearning";
    public static final String STUDENT_HOMEWORK_API = SERVER_ADDRESS + "/erp/homework";
    public static final String STUDENT_REPLY = SERVER_ADDRESS + "/erp/homework/reply";
    public static final String UPDATE_NOTIFICATION_USER = SERVER_ADDRESS + "/erp/notifications/read";
    /**
     * This path equals fetchDomainName(context) + "notificationupdate". Keep the two in step if
     * the version segment in the helper changes.
     */
    public static final String UPDATE_NOTIFICATION_USER_NORMAL = SERVER_ADDRESS + "/api/v1.0/notificationupdate";
    public static final String URL_ERROR_REPORTING_IIT_JEE = SERVER_ADDRESS + "/errorreport";
    /**
     * The trailing "?" lets callers append the first query parameter without a separator. Further
     * parameters, such as Post_fix_url, start with "&".
     */
    public static final String URL_FAQ_DASHBOARD_IIT_JEE = SERVER_ADDRESS + "/faq?";
    /**
     * This equals fetchDomainName(context) + "userlogstatus" for the same server address.
     */
    public static final String USER_LOG_STATUS = SERVER_ADDRESS + "/api/v1.0/userlogstatus";

    // ---- Path pieces ----
    public static final String TABLET_REGISTRATION = "tabletregistration";
    /**
     * These pieces have no leading slash, so they go after a helper that ends in "/". For example,
     * fetchDomainName(ctx) + DASHBOARD_STATUS gives SERVER_ADDRESS + "/api/v1.0/dashboardstatus".
     */
    public static final String DASHBOARD_STATUS = "dashboardstatus";
    public static final String PROFILE_PIC_UPDATE = "profilepicupdate";
    /**
     * This already carries its version, so it pairs with fetchPrefixDomainName, giving
     * SERVER_ADDRESS + "/api/v1.1/changepassword". Appending it to fetchDomainNameV1 would repeat
     * the "api/v1.1/" segment.
     */
    public static final String CHANGE_PASS_URL = "api/v1.1/changepassword";
    /**
     * This refers to API_KEY_NAME before its declaration. That compiles and works because both are
     * compile-time constant Strings, so the compiler folds the text in. The result is "&apikey="
     * followed by the key, meant to follow an existing query string, such as
     * URL_FAQ_DASHBOARD_IIT_JEE + "a=1" + Post_fix_url.
     */
    public static final String Post_fix_url = "&apikey=" + PPUConstants.API_KEY_NAME;
    public static final String APP_REFER_CODE = "neet";

    // ---- Hosts: set again at run time from the iplocationapi reply ----
    public static String SERVER_NAME = SERVER_ADDRESS;
    public static String DOMAIN_NAME = SERVER_ADDRESS;
    public static String CDN_PATH = SERVER_ADDRESS;
    public static String SOCKET_SERVER_URL = SERVER_ADDRESS;
    /**
     * Both stay empty strings until some code assigns them. A reader must treat "" as "not yet
     * known".
     */
    public static String USER_IPLOCATION_CITY_REQUEST = "";
    public static String NOTI_WEB_URL = "";

    // ---- Keys, salts and identity (placeholders, no real keys) ----
    public static final String API_KEY_NAME = "YOUR_API_KEY";
    public static final String SALT_NAME = "YOUR_SALT";
    public static final String API_KEY_EMSCC = "YOUR_EMSCC_API_KEY";
    public static final String SALT_EMSCC = "YOUR_EMSCC_SALT";
    public static final String API_KEY_EMSCC2 = "YOUR_EMSCC_API_KEY_2";
    public static final String SALT_EMSCC2 = "YOUR_EMSCC_SALT_2";
    public static final String COMMON_SALT = "YOUR_COMMON_SALT";
    public static final String SALT_NAME_SCH = "YOUR_SCHOOL_SALT";
    public static final String PLACES_API_KEY = "YOUR_PLACES_API_KEY";
    /**
     * The identity values below are plain strings sent or compared as text. Compare them with
     * equals, not ==, and parse them before any arithmetic.
     */
    public static final String IIT_APP_BASE_CODE = "neetaiims";
    public static final String PACKAGE_NAME = "com.Mivinex.neetaiimspreparation";
    public static final String DEVICE_TYPE = "android";
    public static final String PRODUCT_ID = "1";
    /**
     * This string is used as given and is not read from the device.
     */
    public static final String DEVICE_MAC_ID = "02:00:00:00:00:00";
    public static final String SERVICE_ID_VALUE = "1";
    public static final String SERVICE_ID_VALUE_APP_CODE_5_NEET = "5";
    public static final String SERVICE_ID_VALUE_PRE = "2";
    public static final String CRASH_COURSE_CLASS_ID = "99";
    public static final String COUNTRY_ID_VALUE = "101";
    public static final String COUNTRY_NAME = "India";
    public static final String COUNTRY_NAME_UAE = "United Arab Emirates";
    public static final String COUNTRY_SHORT_NAME_UAE = "AE";
    public static final String PHONECODE_VALUE = "91";
    public static final String PHONECODE_UAE_VALUE = "971";
    /**
     * STATE_ID, CITY_AREA_ID and the two coordinates are held as the text "0". A parse gives 0 or
     * 0.0, not null.
     */
    public static final String STATE_ID = "0";
    public static final String CITY_AREA_ID = "0";
    public static final String LATTITUDE_VALUE = "0";
    public static final String LONGITUDE_VALUE = "0";
    public static final String NEW_USER_DEFAULT_NAME = "New User";
    public static final String PROFILE_PIC_FB_GOOGLE = "";
    public static final String USER_CITY_REQUEST = "";
    public static final String Video_language_deafult = "English";
    public static final String Video_language_deafult_code = "01";
    public static final String RECORDED = "recorded";
    public static final String LIVE = "live";
    public static final String is_crash_course_content_value = "0";
    public static final String Eyse_Video_Source = "youtube";
    public static final String ACCESS_CONTENT_CONSTANT = "access_content";
    public static final String LIVE_SESSION_CONSTANT = "live_session";
    public static final String live_masterId = "";
    public static final String ANYTIME_ANYWHERE = "anytime_anywhere";
    public static final String IS_UNITFLOW = "0";
    public static final String PATCHVERSION = "";
    public static final String CONNECTION_TIME_OUT = "Connection timed out";
    public static final String GOOGLE_ANALYTICS_CATEGORY_REGISTER = "Register";
    public static final String GOOGLE_ANALYTICS_ACTION_CLICK = "Click";
    public static final String FIREBASE_BUY_PAYMENT_FAIL_EVENT = "buy_payment_fail";
    /**
     * These are java.text date patterns. MM means month and mm means minutes, and HH runs from 0
     * to 23, so the second pattern gives 24-hour times with no zone.
     */
    public static final String YYYY_MM_DD_DATE_FORMATE = "yyyy-MM-dd";
    public static final String YYYY_MM_DD_HH_MM_SS_DATE_FORMATE = "yyyy-MM-dd HH:mm:ss";
    public static final String DASHBOARD_CATEGORY_QUE_ACTION = "get_category_wise_questions";
    public static final String CHALLANGE_PARSING_FIREBASE = "1";
    public static final String prefix_txt = "Can you solve this question? ";
    /**
     * This int and SERVICE_ID_VALUE_APP_CODE_5_NEET hold the same digit, one as an int and one as
     * a String. Equality between them needs a conversion first.
     */
    public static final int APPLICATION_CODE = 5;
    public static final int IN_APP_NOTIFICATION_TYPE = 0;

    // Build flavour; only its ordinal is handed on (com.torvirix.tasks.GetTestData).
    public enum ServerFlavour { PRODUCTION, STAGING }
    /**
     * This is not final, so assigning STAGING changes it for every later reader in the process.
     * None of the URLs here depend on it; they always derive from SERVER_ADDRESS.
     */
    public static ServerFlavour serverFalvour = ServerFlavour.PRODUCTION;
    /**
     * This stays null until a screen assigns it, and it keeps that object reachable until
     * reassigned. Readers must check for null before calling through it.
     */
    public static ManagePaymentBackInterface packageDetailPayment_context;

    // ---- Flags ----
    public static final boolean IS_JEE_UAE = false;
    public static final boolean IsEnableMultilingual = true;
    public static final boolean SESSION_ENABLED = false;
    public static final boolean PRINTLOG = false;
    public static final boolean NEW_LOGO = false;
    public static final boolean IS_ADAPTIVE_REPORT = true;
    public static final boolean isNewDashboard = false;
    public static final boolean dialogs_show = true;

    // ---- Texts ----
    public static String errtitle_internet_not_available = "No internet connection available.";
    public static String please_type_school_first = "Please type your school name first.";
    public static String type_your_own_school = "Type your own school";
    public static String school = "School";
    public static String other_schools = "Other Schools";
    public static String search_school = "Search School";
    public static String school_added_successfully = "School added successfully.";
    public static String weekly_date_announce = "Date to be announced";
    public static String weekly_test_attempted = "Weekly test attempted";
    /**
     * This is the generic failure text. Like the others here, it can be replaced at run time.
     */
    public static String SERVER_MESSAGE = "Something went wrong. Please try again.";

    // ---- JSON key names ----
    public static final String DEVICE_TYPE_TXT = "device_type";
    public static final String MAC_ID_TXT = "macid";
    public static final String NETWORK_ID_TXT = "network_id";
    public static final String PRODUCT_ID_TXT = "product_id";
    public static final String REFRENCE_ID_TXT = "refrence_id";
    public static final String TOKEN = "token";
    public static final String PLATFORM = "platform";
    public static final String VIDEO_TYPE = "video_type";
    public static final String Video_language = "video_language";
    public static final String master_video_id = "master_video_id";
    public static final String is_crash_course_content = "is_crash_course_content";
    public static final String RESPONSE_STATUS = "response_status";

    // ---- Preference file names ----
    public static final String LOGIN_PREFEREANCES = "login_prefereances";
    public static final String LOCATION_PREFEREANCES = "location_prefereances";
    public static final String TEMP_PREFERENCES = "temp_preferences";
    public static final String SUBSCRIPTION_PREFEREANCES = "subscription_prefereances";
    public static final String TEMP_AVATAR = "temp_avatar";
    public static final String SHOW_CASE = "show_case";
    public static final String CHALLANGE_PREFEREANCES = "challange_prefereances";
    public static final String all_chapter_check = "all_chapter_check";
    public static final String NEW_LOGO_PREFEREANCES = "new_logo_prefereances";
    public static final String school_detail = "school_detail";
    public static final String APPIN_PREFEREANCES = "appin_prefereances";

    // ---- Preference keys (boolean, int, String values; all distinct) ----
    public static final String CALENDAR_SHOW_FIRST_TIME = "calendar_show_first_time";
    public static final String CHAMPION_SUBSCRIPTION = "champion_subscription";
    public static final String CHANGE_LANGUAGE_DIALOG = "change_language_dialog";
    public static final String DASHBOARD_INSTRUCTION = "dashboard_instruction";
    public static final String EYSE_CHANGE_SLOT = "eyse_change_slot";
    public static final String EYSE_TEST_SURVEY = "eyse_test_survey";
    public static final String FROM_EXAM_DETAIL = "from_exam_detail";
    public static final String IMG_UPDATE = "img_update";
    public static final String IS_ACCESS_CONTENT_SURVEY_DONE_OR_NOT = "is_access_content_survey_done_or_not";
    public static final String IS_EXISTING_USER = "is_existing_user";
    public static final String IS_FIRST_TIME_CUSTOM_TEST_SUBJECT_SELECTION = "is_first_time_custom_test_subject_selection";
    public static final String IS_LOGIN = "is_login";
    public static final String NORMAL_LIVE_SESSION_COUNT = "normal_live_session_count";
    public static final String PREF_CITY_DIALOG_STATUS = "pref_city_dialog_status";
    public static final String PREMIUM_SUBSCRIPTION = "premium_subscription";
    public static final String PRIME_SUBSCRIPTION = "prime_subscription";
    public static final String SWITCH_BATCH = "switch_batch";
    public static final String SWITCH_BATCH_SUMMARY_SCHEDULE = "switch_batch_summary_schedule";
    public static final String APP_LANGUAGE = "app_language";
    public static final String FIRST_FROM_GOOGLE = "first_from_google";
    public static final String IS_FIRST_TIME_INSTRUCTION = "is_first_time_instruction";
    public static final String IS_FIRST_TIME_QUIZ = "is_first_time_quiz";
    public static final String PERCENT_NO_ACCOUNT = "percent_no_account";
    public static final String PREF_CITY_STATUS = "pref_city_status";
    public static final String PROFILE_PERCENT = "profile_percent";
    public static final String SP_IS_EMSCC_USER = "sp_is_emscc_user";
    public static final String SURVEY_MONKEY_VALUE = "survey_monkey_value";
    public static final String SURVEY_MONKEY_VALUE_VIDEO = "survey_monkey_value_video";
    public static final String USER_RATING = "user_rating";
    public static final String CLASS_POSITION = "class_position";
    public static final String ADDRESS = "address";
    public static final String APP_IN_TIME_FIREBASE_EVENT = "app_in_time_firebase_event";
    public static final String APP_INSTALLED_FIRST_TIME_FIREBASE_EVENT = "app_installed_first_time_firebase_event";
    public static final String APP_UPDATE_DIALOG_TIMESTAMP = "app_update_dialog_timestamp";
    public static final String APPLICABLE_FOR = "applicable_for";
    public static final String APPLICATION_LAST_STATE = "application_last_state";
    /**
     * Area and USER_AREA are different keys. Data saved under one is not visible through the
     * other.
     */
    public static final String Area = "area";
    public static final String BATCH_ID = "batch_id";
    public static final String batch_id_subscription = "batch_id_subscription";
    public static final String BATCH_NAME = "batch_name";
    public static final String BATCH_START_DATE_ID = "batch_start_date_id";
    public static final String CENTER_ID = "center_id";
    public static final String CHALLANGE_DATA = "challange_data";
    public static final String CHALLANGE_PARSING_CASE = "challange_parsing_case";
    public static final String CHILD_USER_ID = "child_user_id";
    public static final String ChildUSERNAME = "childusername";
    public static final String CITY = "city";
    public static final String COUNTRY = "country";
    public static final String COUNTRY_CODE = "country_code";
    public static final String COUNTRY_Code_Places = "country_code_places";
    public static final String COUNTRY_SHORT_NAME = "country_short_name";
    public static final String COUNTY_CODE = "county_code";
    public static final String COURSE_MODE_ID = "course_mode_id";
    public static final String Crash_course_subscription = "crash_course_subscription";
    public static final String Crash_course_subscription_advance = "crash_course_subscription_advance";
    public static final String Crashcoursesession = "crashcoursesession";
    public static final String DOB = "dob";
    public static final String Eyse_Survey_TakeTest_Url = "eyse_survey_taketest_url";
    public static final String FIREBASE_TOKEN_ID = "firebase_token_id";
    public static final String FORMATTED_ADDRESS = "formatted_address";
    public static final String FROM_DATE = "from_date";
    public static final String FROM_QUIZ_LEADERBOARD = "from_quiz_leaderboard";
    public static final String HOMEWORK_SUBJECT_ID = "homework_subject_id";
    public static final String HOMEWORK_SUBJECT_NAME = "homework_subject_name";
    public static final String IBALL_90_DAYS_PACKAGE_CLASS_ID = "iball_90_days_package_class_id";
    public static final String IS90DAYSIBALL_USER = "is90daysiball_user";
    public static final String IS_7DAYSIBALL_USER = "is_7daysiball_user";
    public static final String IS_OLD_USER = "is_old_user";
    public static final String IS_OTP_VARIFAI = "is_otp_varifai";
    public static final String IS_USERRATE_APP = "is_userrate_app";
    public static final String ISFREEPACKACTIVE = "isfreepackactive";
    public static final String ISIBALL_USER = "isiball_user";
    public static final String ISSUBSCRIBEPACKACTIVE = "issubscribepackactive";
    /**
     * The utm_* names follow the usual campaign query-parameter names. KEY_UTM_ANID is the odd
     * one, stored as "anid".
     */
    public static final String KEY_UTM_ANID = "anid";
    public static final String KEY_UTM_CAMPAIGN = "utm_campaign";
    public static final String KEY_UTM_CONTENT = "utm_content";
    public static final String KEY_UTM_MEDIUM = "utm_medium";
    public static final String KEY_UTM_SOURCE = "utm_source";
    public static final String KEY_UTM_TERM = "utm_term";
    public static final String languageCode = "languagecode";
    public static final String latitude = "latitude";
    public static final String LEAD_ID = "lead_id";
    public static final String LOCATION_CONTENT_SERVERNAME = "location_content_servername";
    /**
     * fetchCounterName reads this key from LOCATION_PREFEREANCES. A country code must be written
     * there as a String, or that read throws ClassCastException.
     */
    public static final String LOCATION_COUNTRY = "location_country";
    public static final String LOCATION_SERVERNAME = "location_servername";
    public static final String Long_term_subscription = "long_term_subscription";
    public static final String longitude = "longitude";
    public static final String MOBILE_NU = "mobile_nu";
    public static final String NEW_PASS = "new_pass";
    public static final String NORMAL_LIVE_SESSION = "normal_live_session";
    public static final String OLD_PASSWORD = "old_password";
    public static final String OTP_ACTION = "otp_action";
    public static final String PACKAGE_EXPIRY_DAYS = "package_expiry_days";
    public static final String PARENT_NAME = "parent_name";
    public static final String PASSWORD = "password";
    public static final String PLACE_ID = "place_id";
    public static final String POSTAL_CODE = "postal_code";
    public static final String QUESTION_OF_THE_DAY_DATE = "question_of_the_day_date";
    public static final String SCHOOL_ID = "school_id";
    public static final String SCHOOL_NAME = "school_name";
    public static final String SESSION_ID = "session_id";
    public static final String SESSION_ID_ATTENDANCE = "session_id_attendance";
    public static final String session_start_date = "session_start_date";
    public static final String SP_APP_USERNAME = "sp_app_username";
    public static final String SP_EMSCC_USER_ID = "sp_emscc_user_id";
    public static final String SP_EMSCC_USER_PASSWORD = "sp_emscc_user_password";
    public static final String STATE = "state";
    public static final String STATE_ID_value = "state_id_value";
    public static final String SUBSCRIPTION_MESSAGE = "subscription_message";
    public static final String SUBSCRIPTION_PACKAGENAME = "subscription_packagename";
    public static final String SUBSCRIPTION_SERVERYDTAE = "subscription_serverydtae";
    public static final String SUBSCRIPTION_STATUS = "subscription_status";
    public static final String SUBSCRIPTION_VALIDITYDTAE = "subscription_validitydtae";
    public static final String TLE_PROFILETYPE = "tle_profiletype";
    public static final String TO_DATE = "to_date";
    public static final String USER_APP_LANGUAGE = "user_app_language";
    public static final String USER_AREA = "user_area";
    public static final String USER_AREA_ID = "user_area_id";
    public static final String USER_BOARD_ID = "user_board_id";
    public static final String USER_BOARD_NAME = "user_board_name";
    public static final String USER_CATEGORY_ID_BANK_PO = "user_category_id_bank_po";
    public static final String USER_CHAPTER_ID = "user_chapter_id";
    public static final String USER_CITY = "user_city";
    public static final String USER_CITY_ID = "user_city_id";
    public static final String USER_CLASS_ID = "user_class_id";
    public static final String USER_CLASS_NAME = "user_class_name";
    public static final String USER_COUNTRY_ID = "user_country_id";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_GENDER = "user_gender";
    public static final String USER_HAS_SELECTED_TEST = "user_has_selected_test";
    public static final String USER_IMAGE = "user_image";
    public static final String USER_MOBILE_NUMBER = "user_mobile_number";
    public static final String USER_NEW_BOARD_ID = "user_new_board_id";
    public static final String USER_NEW_CLASS_ID = "user_new_class_id";
    public static final String USER_OLD_BOARD_ID = "user_old_board_id";
    public static final String USER_OLD_CLASS_ID = "user_old_class_id";
    public static final String USER_PHONE = "user_phone";
    public static final String USER_SELECTED_TEST_RACK_ID = "user_selected_test_rack_id";
    public static final String USER_STATE = "user_state";
    public static final String USER_STATE_ID = "user_state_id";
    public static final String USER_SUBJECT_ID = "user_subject_id";
    public static final String USER_SUBJECT_NAME = "user_subject_name";
    public static final String USER_TYPE = "user_type";
    public static final String USERNAME = "username";
    public static final String USERID = "userid";

    // ---- Intent extra / Bundle keys ----
    public static final String ANSWER_JSON = "answer_json";
    public static final String BODY = "body";
    public static final String CHALLENGE_FRIEND_TYPE = "challenge_friend_type";
    public static final String CHALLENGE_ID = "challenge_id";
    public static final String CHALLENGE_RESULT = "challenge_result";
    public static final String CHALLENGE_STATUS = "challenge_status";
    public static final String CHAPTER_ID = "chapter_id";
    public static final String CHAPTER_TITLE = "chapter_title";
    public static final String CLICK_ACTION = "click_action";
    public static final String FRIEND = "friend";
    public static final String FRIEND_CLASS_ID = "friend_class_id";
    public static final String FRIEND_ID = "friend_id";
    public static final String FRIEND_NAME = "friend_name";
    public static final String FRIEND_PIC = "friend_pic";
    public static final String HOMEWORK = "homework";
    public static final String HOMEWORK_LIST = "homework_list";
    public static final String HOMEWORK_ID = "homework_id";
    public static final String LOG_ID = "log_id";
    public static final String LOG_TYPE = "log_type";
    /**
     * The lowercase notification_* names are Bundle keys. The push_notification_* fields further
     * down hold values, so the two groups must not be mixed up.
     */
    public static final String notification_board_id = "notification_board_id";
    public static final String notification_chapter_id = "notification_chapter_id";
    public static final String notification_class_id = "notification_class_id";
    public static final String notification_package_id = "notification_package_id";
    public static final String notification_paper_id = "notification_paper_id";
    public static final String notification_paper_type = "notification_paper_type";
    public static final String notification_sub_topic_id = "notification_sub_topic_id";
    public static final String notification_subject_id = "notification_subject_id";
    public static final String notification_topic_id = "notification_topic_id";
    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final String QUESTIONS = "questions";
    public static final String QUIZ = "quiz";
    public static final String RIGHT_ANSWERS = "right_answers";
    public static final String SELECTED_ANSWERS = "selected_answers";
    public static final String Session_subject = "session_subject";
    public static final String Session_subject_color = "session_subject_color";
    public static final String Session_title = "session_title";
    public static final String Session_video_id = "session_video_id";
    public static final String SESSIONS_LIVE_WV_CHAPTER_NAME = "sessions_live_wv_chapter_name";
    public static final String SESSIONS_LIVE_WV_SUBJECT_NAME = "sessions_live_wv_subject_name";
    public static final String SESSIONS_LIVE_WV_URL = "sessions_live_wv_url";
    public static final String SUBJECT_TITLE = "subject_title";
    public static final String TEST_SERVICE_TYPE = "test_service_type";
    public static final String TITLE = "title";
    public static final String TOTAL_QUESTION_CHALLENGE = "total_question_challenge";
    public static final String USER_TOTAL_POINTS = "user_total_points";

    // ---- Shared state ----
    public static String APP_UPDATE_IS_FORCE_UPDATE = "";
    public static String APP_UPDATE_IS_VERSION_PUBLISH_DATE = "";
    public static String APP_UPDATE_MESSAGE = "";
    public static String APP_UPDATE_STATUS = "";
    public static String APP_UPDATE_TITLE = "";
    public static String APP_UPDATE_VERSION = "";
    public static String APPLY_FILTER = "";
    public static String APPLY_FILTER_BOOKMARKED = "";
    public static String CALL_BACK_TIMER = "";
    public static String CHALLENGE_FRIEND_NOTI = "";
    public static String Chemistry_subject_id = "";
    public static String CITY_ID = "";
    public static String CLICKED = "";
    public static String CLICKED_BOOKMARKED = "";
    public static String CRASH_COURSE_VIDEO_ID = "";
    public static String CREATE_TEST_SERVICE_ID = "";
    public static String Custom_test_difficulty_mode = "";
    public static String Custom_test_time = "";
    public static String DASHBOARD_CONTAINER_TYPE = "";
    public static String DASHBOARD_CONTAINER_TYPE_BOOKMARKED = "";
    public static String DASHBOARD_WT_CURRENTTIME = "";
    public static String DASHBOARD_WT_ENDTIME = "";
    public static String DASHBOARD_WT_NOUPCOMING = "";
    public static String DASHBOARD_WT_STARTTIME = "";
    public static String DIALOG_LEVEL = "";
    public static String DIALOG_LEVEL_BOOKMARKED = "";
    public static String ENABLE_FILTER = "";
    public static String EXAM_DETAIL_MESSAGE = "";
    public static String EXAM_DETAIL_QUESTIONARE_MSG = "";
    public static String EXAM_DETAIL_QUESTIONARE_TITLE = "";
    /**
     * Counters here are Strings. "0" parses to 0, but fields that start as "" make
     * Integer.parseInt throw NumberFormatException until a real value is assigned.
     */
    public static String FILTER_COUNT = "0";
    public static String FILTER_COUNT_BOOKMARKED = "0";
    public static String FILTER_COUNT_VALUE = "";
    public static String FILTER_COUNT_VALUE_BOOKMARKED = "";
    public static String FILTER_COUNT_VALUE_CHAPTER = "";
    public static String FILTER_COUNT_VALUE_CHAPTER_BOOKMARKED = "";
    public static String FILTER_COUNT_VALUE_CLASS = "";
    public static String FILTER_COUNT_VALUE_CLASS_BOOKMARKED = "";
    public static String FILTER_COUNT_VALUE_SUBJECT = "";
    public static String FILTER_COUNT_VALUE_SUBJECT_BOOKMARKED = "";
    public static String FILTER_COUNT_VALUE_SUBTOPIC = "";
    public static String FILTER_COUNT_VALUE_TOPIC = "";
    public static String FILTER_COUNT_VALUE_TOPIC_BOOKMARKED = "";
    public static String FIREBASE_TOKEN = "";
    /**
     * The allowed counts here pair by suffix with the freemium_attempted_* fields below. Both
     * start at "0", so both parse before any server value arrives.
     */
    public static String freemium_allowed_custom_tests = "0";
    public static String freemium_allowed_mock_tests = "0";
    public static String freemium_allowed_practice_tests = "0";
    public static String freemium_allowed_recommended_tests = "0";
    public static String freemium_allowed_test_series_full_sylbs_test = "0";
    public static String freemium_allowed_test_series_hlf_sylbs_test = "0";
    public static String freemium_allowed_test_series_part_test = "0";
    public static String freemium_allowed_trending_tests = "0";
    public static String freemium_allowed_view_solution_count_freemium = "0";
    public static String freemium_user_subscribed_status = "";
    public static String FROM_FACEBOOK_GOOGLE = "";
    public static String FROM_WHICH_NOTIFICATION = "";
    public static String fromsignup = "";
    public static String IS_NEW_DASHBOARD = "";
    public static String JUVETUS_BOARD_ID = "";
    public static String JUVETUS_CLASS_BOOKMARKED = "";
    public static String JUVETUS_CLASS_ID = "";
    public static String JUVETUS_CONTENIER_ID = "";
    public static String JUVETUS_CONTENIER_ID_BOOKMARKED = "";
    /**
     * The language id starts as "1" rather than "". A reader that parses it gets a number even
     * before any language is chosen.
     */
    public static String LANGUAGE_ID_VALUE = "1";
    public static String languageCode_new = "";
    public static String LOGINTYPE = "";
    public static String long_term_batch_end_date = "";
    public static String long_term_batch_enrol_state = "";
    public static String long_term_batch_id = "";
    public static String long_term_batch_language = "";
    public static String long_term_batch_name = "";
    public static String long_term_batch_start_date = "";
    public static String long_term_batch_switch_count = "";
    public static String long_term_batch_type = "";
    public static String long_term_batch_validation = "";
    public static String long_term_course_type = "";
    public static String long_term_enrolled_batch_id = "";
    public static String long_term_enrolled_board_id = "";
    public static String long_term_enrolled_class_id = "";
    public static String long_term_enrolled_class_name = "";
    public static String long_term_enrolled_section_id = "";
    public static String long_term_enrolled_section_name = "";
    public static String long_term_is_display_status = "";
    public static String long_term_school_dashboard_msg = "";
    public static String long_term_section_id = "";
    public static String long_term_server_current_time = "";
    public static String long_term_total_allowed_switch = "";
    public static String long_term_user_package_id = "";
    public static String Mathematics_subject_id = "";
    public static String MESSAGE_APPEAR_IN_EXAM = "";
    public static String NO_MESSAGE_APPEAR_IN_EXAM = "";
    /**
     * The notification positions start at "0", so a parse before a notification is handled yields
     * the first index.
     */
    public static String NOTIFICATION_CHAPTER_POSITION = "0";
    public static String NOTIFICATION_CLASS_POSITION = "0";
    public static String NOTIFICATION_SUBJECT_POSITION = "0";
    public static String NOTIFICATION_TOPIC_POSITION = "0";
    public static String PACKAGE_DURATION = "";
    public static String PAPER_TYPE = "";
    public static String Physics_subject_id = "";
    public static String PLTSTATUS = "";
    /**
     * These hold values taken from a notification payload and start empty. An empty string here
     * means no notification value has been stored.
     */
    public static String push_notification_board_id = "";
    public static String push_notification_chapter_id = "";
    public static String push_notification_class_id = "";
    public static String push_notification_package_id = "";
    public static String push_notification_paper_id = "";
    public static String push_notification_paper_type = "";
    public static String push_notification_sub_topic_id = "";
    public static String push_notification_subject_id = "";
    public static String push_notification_topic_id = "";
    public static String PUSH_NOTIFICATION_TYPE = "";
    public static String REGISTERED_DATE = "";
    public static String request_timestamp = "";
    public static String school_at_home_section_id = "";
    public static String SCREEN_SIZE = "";
    public static String SELECTED_YEAR_FOR_EDIT = "";
    public static String SELECTED_YEAR_FOR_EDIT_PROFILE = "";
    public static String selectedYear = "";
    public static String selectSubject = "";
    /**
     * student_type starts at "0", not "". Code testing for "0" and code testing for "" will see
     * different results before assignment.
     */
    public static String student_type = "0";
    public static String SURVEY_MONKEY_SESSION_ID = "";
    public static String TEMP_CLASS_ID = "";
    public static String TEMP_CLASS_NAME = "";
    public static String user_enroll_board_id = "";
    public static String user_enroll_class_id = "";
    public static String USER_HAS_NO_PASSWORD = "";
    public static String virtualBatchBuyPackageDate = "";
    public static String freemium_attempted_custom_tests = "0";
    public static String freemium_attempted_mock_tests = "0";
    public static String freemium_attempted_practice_tests = "0";
    public static String freemium_attempted_recommended_tests = "0";
    public static String freemium_attempted_test_series_full_sylbs_test = "0";
    public static String freemium_attempted_test_series_hlf_sylbs_test = "0";
    public static String freemium_attempted_test_series_part_test = "0";
    public static String freemium_attempted_trending_tests = "0";
    public static String freemium_attempted_view_solution_count_freemium = "0";
    /**
     * All these booleans start false, as Java would default them. Each stays set until some code
     * resets it, since nothing here clears them.
     */
    public static boolean checkForPN = false;
    public static boolean CityUpdatePopUp_Visibility = false;
    public static boolean CLASS_11 = false;
    public static boolean clickeOnFilterAfterPN = false;
    public static boolean DEEP_LINK_PACKAGE = false;
    public static boolean DEEP_LINK_PACKAGE_VIRTUAL = false;
    public static boolean EYSE_PAYMENT = false;
    public static boolean freemiumInfoReload = false;
    public static boolean freemiumInfoReloadDashboard = false;
    public static boolean FROM_EDUCATE_SCREEN = false;
    public static boolean fromOldDashboard = false;
    public static boolean IS_HLS_MODE = false;
    public static boolean IS_SHARE_QUESTION_SHOW = false;
    public static boolean IS_SHOW_PLAYLIST = false;
    public static boolean is_timeout_dialog_show = false;
    public static boolean is_timertask_initialized = false;
    public static boolean IsAppInvokeRequested = false;
    public static boolean isCreatePassCall = false;
    public static boolean isFilterBookmarksApply = false;
    public static boolean isFromBookmarks = false;
    public static boolean isFromBookmarks_Bookmarks = false;
    public static boolean isFromDetail = false;
    public static boolean IsSurveyComplete = false;
    public static boolean IsSurveyDoneForApplicationLifeCycle = false;
    public static boolean SEARCH_ENABLE = false;
    public static boolean SignIN_To_Dashboard = false;
    public static boolean SignUp_To_Dashboard = false;
    public static boolean SURVEY_MONKEY_SESSION_SHOW_CASE = false;
    public static boolean SURVEY_MONKEY_SESSION_SHOW_WEBGATE = false;
    /**
     * These int counters start at 0 and are plain fields. Increments from different threads can
     * lose updates.
     */
    public static int Crashcoursesessionattended = 0;
    public static int FREE_COUNT = 0;
    public static int FreeVideoWatched = 0;
    public static int FROM_FACEBOOK = 0;
    public static int NOT_LANG_UPDATED = 0;
    public static int NOT_PROFILE_UPDATE = 0;
    public static int PremimumVideoWatched = 0;
    public static int PROFILE_UPDATE_DATA = 0;
    public static int QUESTION_BOOKMARKS_POSITION = 0;
    public static int SCREEN_CODE = 0;
    public static int selectedEfficiencyChaptersCount = 0;
    public static int selectedPerformanceChaptersCount = 0;
    public static int today_doubt_count = 0;
    public static int today_live_session_count = 0;
    public static int TOTALUNREADMSGALEX = 0;
    public static int WEEKLY_TEST_TAKEN_COUNT = 0;
    /**
     * These collections are created once at class load and shared by reference. ArrayList and
     * HashMap are unsynchronised, so use from more than one thread needs outside locking. Code
     * that keeps a reference still sees the old list if the field is reassigned, but sees changes
     * made with clear() or add().
     */
    public static ArrayList<String> similarPaperIdList = new ArrayList<>();
    public static ArrayList<String> testSeriessimilarPaperIdList = new ArrayList<>();
    public static ArrayList<Freemium_Model> arr_freemium = new ArrayList<>();
    public static ArrayList<Filter_MOdel> arrayclass_filter = new ArrayList<>();
    public static ArrayList<LptOrders> lptDyanamicVal = new ArrayList<>();
    public static ArrayList<SurveyModel> surveyModels = new ArrayList<>();
    public static HashMap<Integer, WebGateModel> webGateModelHashMap = new HashMap<>();
    /**
     * get returns null for a key with no entry. Unboxing that result into an int throws
     * NullPointerException, so check containsKey or use getOrDefault.
     */
    public static HashMap<String, Integer> test_package_status = new HashMap<>();
    public static HashMap<String, ServeyAnytimeAnywhereModel> surveyAnytimeAnywhereListHashMap = new HashMap<>();
    public static HashMap<String, ServeyModelAction> surveyListHashMap = new HashMap<>();
    /**
     * This is null until a screen stores itself here. It keeps that object reachable until the
     * field is reassigned.
     */
    public static ProfileActivity profile_context;

    // ---- URL helpers ----

    // Ends with "/": callers append "api/v1.x/..." directly.
    public static String fetchPrefixDomainName(Context context) {
        return SERVER_ADDRESS + "/";
    }

    /**
     * This gives the same result as fetchPrefixDomainName for any argument, including null.
     */
    public static String fetchPrefixDomainNameDUP(Context context) {
        return fetchPrefixDomainName(context);
    }

    /**
     * This is another alias with the same output. All three prefix helpers can be swapped freely.
     */
    public static String Fetch_Prefixdomainname(Context context) {
        return fetchPrefixDomainName(context);
    }

    // Ends with "/api/v1.0/": callers append a bare resource name ("usersubscriptionstatus?...").
    public static String fetchDomainName(Context context) {
        return SERVER_ADDRESS + "/api/v1.0/";
    }

    /**
     * This gives the same result as fetchDomainName. The Context is ignored.
     */
    public static String Fetch_domainname(Context context) {
        return fetchDomainName(context);
    }

    /**
     * This is the v1.1 counterpart of fetchDomainName, for a bare resource name such as
     * "changepassword". Adding CHANGE_PASS_URL here would repeat the version path.
     */
    public static String fetchDomainNameV1(Context context) {
        return SERVER_ADDRESS + "/api/v1.1/";
    }

    // No trailing slash: callers append "/api/v1.0/...".
    public static String Fetch_domain_WithoutVersion(Context context) {
        // This returns SERVER_ADDRESS itself, not SERVER_NAME. A run-time reassignment of
        // SERVER_NAME or DOMAIN_NAME does not change what it returns.
        return SERVER_ADDRESS;
    }

    // Base URL for HTML loaded into WebViews.
    public static String setContentDomainPrefix(Context context) {
        // This is the same string as ServerUrl, LEARNING_STAGE_BASE_URL and JuvetusServerUrl1,
        // with the trailing slash kept.
        return SERVER_ADDRESS + "/content/";
    }

    // Country code stored from the iplocationapi reply ("countrySHORT"); "IN" until one is known.
    public static String fetchCounterName(Context context) {
        // A null Context returns the fallback before any preference access, so this method never
        // throws NullPointerException on a null argument.
        if (context == null) {
            return "IN";
        }
        // This reads a String, with null as the default, so a missing key yields null. A
        // non-String value stored under this key makes getString throw ClassCastException.
        String country = context.getSharedPreferences(LOCATION_PREFEREANCES, Context.MODE_PRIVATE)
                .getString(LOCATION_COUNTRY, null);
        // Both a missing and an empty value fall back to "IN". Any other stored value is returned
        // as is, with no case change, so "AE" gives "AE" and "ae" gives "ae".
        return country == null || country.isEmpty() ? "IN" : country;
    }
}
