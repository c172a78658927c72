/*
 * Gathers the table names, column names and database name and version that DBTables joins into
 * SQL, so code that writes to or queries a table can use the same strings the table was created
 * with. Constants are grouped by the table they name. Many fields are static but not final, so
 * they are not compile-time constants: DBTables reads them when it initializes, and any code may
 * reassign them. The final ones are copied into the classes that use them at compile time. Some
 * texts, such as board_id and id, name columns in several tables.
 */
package com.Mivinex.neetaiimspreparation.database;

public class DbConstant {



    /**
     * Columns of the filteroffline table built by DBTables.CREATE_TABLE_FILTER_GROUP. The
     * "board_id" text here equals BOARD_ID and KEY_BOARD_ID, which is harmless because each names
     * a column in a different table.
     */
    public static final String DASHBOARD_ID = "dashboard_id";
    public static final String DASHBOARD_BOARD_ID = "board_id";
    public static final String DASHBOARD_CLASS_ID = "class_id";
    public static final String DASHBOARD_LPT_DATA_LEARN = "lpt_data_learn";
    public static final String DASHBOARD_EXTRA1 = "extra_filed_1";
    public static final String DASHBOARD_EXTRA2 = "extra_filed_2";
    public static final String DASHBOARD_EXTRA3 = "extra_filed_3";
    public static final String DASHBOARD_PATCH_VER = "patch_version";
    public static final String TABLE_FILTER_OFFLINE = "filteroffline";



    /**
     * Same values as the WEB_* constants in DBTables, but the web gate create statement reads the
     * DBTables copies, so the two sets must stay equal for queries written with these names to
     * reach the created columns.
     */
    public static final String WEB_ID = "id";
    public static final String WEB_FEATUREID = "featureId";
    public static final String WEB_FEATURE_CODE = "featureCode";
    public static final String WEB_FEATURESCORESERVER = "featureScoreServer";
    public static final String WEB_FEATURESCORECLIENT = "featureScoreClient";
    public static final String WEB_FEATURENAME = "featureName";
    public static final String TABLE_WEB_GATE = "webGate_info";

    //table create constant
    public static String DB_NAME = "Payperuse";
    /**
     * Kept as a plain int that is not final, so whatever code opens the database gets the value
     * this field holds at that moment.
     */
    public static int DB_VERSION = 31;

    //table
    public static String BOARD_TABLE = "board_table_v";
    /**
     * Like BOARD_TABLE, these table names are not final. DBTables reads them once when it
     * initializes, so changing one afterwards leaves the built statements as they were, while
     * later queries would use the new name.
     */
    public static String CLASS_TABLE = "class_table_v";
    public static String CHAPTER_TABLE = "chapter_table_v";
    public static String USERSUBSCRIPTION_TABLE_NAME = "usersubscription_table_name_v";
    public static String MY_PACKAGES_VALIDITY_BASED_TABLE_NAME = "my_packages_validity_based_table_v";
    public static String BUY_TABLE_NAME = "buy_table_name_v";
    public static String SUBJECT_SELECTION_TABLE_NAME = "subject_selection_table_name";
    public static String CITYAREA_TABLE = "cityarea_table";
    public static String MOST_WATCHED_VIDEO_TABLE = "most_watched_video_table_v";
    /**
     * Final, unlike the table names above; the same text appears as a literal in
     * DBTables.DATABASE_ALTER_Download, so the two must change together.
     */
    public static final String DOWNLOAD_VIDEO_TABLE_NAME = "download_video_tbl";

    //Column and table names
    public static String BOARD_TABLE_ID = "board_table_id";
    /**
     * board_table_id is the auto-increment row key, while board_id holds the board's own id as
     * text.
     */
    public static String BOARD_TITTLE = "board_tittle";
    public static String BOARD_ID = "board_id";

    public static String CLASS_RACKNAME = "class_rack_name";
    public static String CLASS_RACKTYPEID = "class_rack_type_id";
    public static String CLASS_RACKIDd = "class_rack_id";
    public static String CLASS_TABLE_ID = "class_table_id";
    /**
     * Plain "id" column of the class table; WEB_ID holds the same text for the web gate table.
     */
    public static String ID = "id";
    public static String CLASS_ENABLE = "class_enable";

    /**
     * Every chapter column is created as TEXT by DBTables.TABLE_CHAPTER, including the progress
     * and purchase values.
     */
    public static String CHAPTER_TABLE_ID = "chapter_table_id";
    public static String CHAPTER_ID = "chapter_id";
    public static String CHAPTER_ENABLE = "chapter_enable";
    public static String CHAPTER_PARAENT_ID = "chapter_parent_id";
    public static String CHAPTER_PROGRESS_PRACTISE = "chapter_progress_practise";
    public static String CHAPTER_PROGRESS_TEST = "chapter_progress_test";
    public static String CHAPTER_IS_TOPIC_EXIT = "chapter_is_topic_exit";
    public static String CHAPTER_LPT_STATUS = "chapter_lpt_status";
    public static String CHAPTER_IS_PURCHASE = "chapter_is_purchase";
    public static String CHAPTER_PRICE_JSON = "chapter_price_json";
    public static String CHAPTER_PROGRESS_LEARN = "chapter_progress_learn";
    public static String CHAPTER_NAME = "chapter_name";

    /**
     * DBTables.MY_PACKAGES_VALIDITY_BASED_TABLE uses all twenty of these constants, key included.
     * Some values start with my_package_ and others with my_packages_, so each column's text must
     * come from its field rather than be built from a pattern.
     */
    public static String MY_PACKAGES_VALIDITY_BASED_TABLE_ID = "my_packages_validity_based_table_id";
    public static String MY_PACKAGES_VALIDITY_SUBJECT_NAME = "my_packages_validity_subject_name";
    public static String MY_PACKAGES_VALIDITY_IN_DAYS = "my_packages_validity_in_days";
    public static String MY_PACKAGES_VALIDITY_ORDER_ID = "my_packages_validity_order_id";
    public static String MY_PACKAGES_VALIDITY_VALID_TILL = "my_packages_validity_valid_till";
    public static String MY_PACKAGES_VALIDITY_INVOICE_URL = "my_packages_validity_invoice_url";
    public static String MY_PACKAGES_VALIDITY_PACKAGE_LOGO = "my_packages_validity_package_logo";
    public static String MY_PACKAGES_VALIDITY_SYSCRIPTION_TYPE = "my_packages_validity_subscription_type";
    public static String MY_PACKAGES_VALIDITY_BASED_PACKAGE_NAME = "my_packages_validity_based_package_name";
    public static String MY_PACKAGES_VALIDITY_BASED_PACKAGE_PRICE = "my_packages_validity_based_package_price";
    public static String MY_PACKAGES_VALIDITY_BASED_PAID_AMOUNT = "my_packages_validity_based_paid_amnount";
    public static String MY_PACKAGES_VALIDITY_BASED_INVOICE = "my_packages_validity_based_invoice";
    public static String MY_PACKAGES_ORDER_DATE = "my_package_order_date";
    public static String MY_PACKAGES_PAYMENT_MODE = "my_package_payment_mode";
    public static String MY_PACKAGES_REFERENCE_NUMBER = "my_package_reference_number";
    public static String MY_PACKAGES_SUBJECT_LIST = "my_package_subject_list";
    public static String MY_PACKAGES_VALIDITY_BASED_PACKAGE_VALIDITY = "my_packages_validity_package_validity";
    public static String MY_PACKAGES_STATUS = "my_package_status";
    public static String MY_PACKAGES_USER_ID = "my_package_user_id";
    public static String MY_PACKAGES_VALIDITY_PACKAGE_COST = "my_packages_validity_package_cost";


    /**
     * Subscription columns; the board, class and subject ids are all stored as TEXT.
     */
    public static String USERSUBSCRIPTION_TABLE_ID = "usersubscription_table_id";
    public static String USERSUBSCRIPTION_BOARDID = "usersubscription_board_id";
    public static String USERSUBSCRIPTION_CLASSID = "usersubscription_class_id";
    public static String USERSUBSCRIPTION_SUBJECTID = "usersubscription_subject_id";

    /**
     * Purchase table columns; all four after the key are created as TEXT.
     */
    public static String BUY_TABLE_ID = "buy_table_id";
    public static String BUY_DATA = "buy_data";
    public static String BUY_USER_ID = "buy_user_id";
    public static String BUY_CLASS_ID = "buy_class_id";
    public static String BUY_DATA_TYPE = "buy_data_type";

    /**
     * The subject, subject id and chapter columns come in one/two pairs, matching the two
     * selection slots in DBTables.TABLE_OPTION_SUBJECT.
     */
    public static String SUBJECT_SELECTION_TABLE_ID = "subject_selection_table_id";
    public static String SUBJECT_SELECTION_SUBJECT_ONE = "subject_selection_subject_one";
    public static String SUBJECT_SELECTION_SUBJECT_TWO = "subject_selection_subject_two";
    public static String SUBJECT_SELCTION_SUBJECT_ID_ONE = "subject_selection_subject_id_one";
    public static String SUBJECT_SELCTION_SUBJECT_ID_TWO = "subject_selection_subject_id_two";
    public static String SUBJECT_SELCTION_CHAPTER_ONE = "subject_selection_subject_chapter_one";
    public static String SUBJECT_SELCTION_CHAPTER_TWO = "subject_selection_subject_chapter_two";
    public static String SUBJECT_SELCTION_OPTIONAL_ID = "subject_selection_optional_id";
    public static String SUBJECT_SELCTION_CLASS_ID = "subject_selection_class_id";
    public static String SUBJECT_SELCTION_USER_ID = "subject_selection_user_id";
    public static String SUBJECT_SELCTION_IS_UPDATED = "subject_selection_is_updated";

    /**
     * The city area table holds only this key and one raw text column.
     */
    public static String CITYAREA_TABLE_ID = "cityarea_tableid";
    public static String CITYAREA_RAW_DATA = "cityarea_raw_data";

    /**
     * Columns for most_watched_video_table_v, carrying chapter, content, class, service, subject,
     * URL and icon data for a watched item.
     */
    public static String MOST_WATCHED_VIDEO_TABLE_ID = "most_watched_video_table_id";
    public static String WATCHED_CHAPTER_ID = "watched_chapter_id";
    public static String WATCHED_CHAPTER_NAME = "watched_chapter_name";
    public static String WATCHED_CONTENT_ID = "watched_content_id";
    public static String WATCHED_CLASS_ID = "watched_class_id";
    public static String WATCHED_SERVICE_ID = "watched_service_id";
    public static String WATCHED_LPT_STATUS = "watched_lpt_status";
    public static String WATCHED_SUBJECT_ID = "watched_subject_id";
    public static String WATCHED_SUBJECT_NAME = "watched_subject_name";
    public static String WATCHED_URL = "watched_url";
    public static String WATCHED_ICON_PATH = "watched_icon_path";


    //Table Columns names
    public final static String DOWNLOAD_VIDEO_AUTO_ID = "download_video_auto_id";
    public final static String DOWNLOAD_VIDEO_ID = "download_video_id";
    public final static String DOWNLOAD_VIDEO_TITLE = "download_video_title";
    public final static String DOWNLOAD_VIDEO_SAVED_DATE = "download_video_date";
    public final static String DOWNLOAD_VIDEO_SAVED_PATH = "download_video_path";
    public final static String DOWNLOAD_VIDEO_FACULTY_ID = "download_video_faculty_id";
    public final static String DOWNLOAD_VIDEO_SUBJECT_ID = "download_video_subject_id";
    public final static String DOWNLOAD_VIDEO_USER_ID = "download_video_user_id";
    public final static String DOWNLOAD_VIDEO_RATING = "download_video_rating";
    public final static String DOWNLOAD_VIDEO_IS_PREMIUM = "download_video_is_premium";
    public final static String DOWNLOAD_VIDEO_MASTER_ID = "download_video_master_id";
    public final static String DOWNLOAD_VIDEO_LANGAUGE = "download_video_langauge";
    public final static String DOWNLOAD_VIDEO_LANGAUGE_CODE = "download_video_langauge_code";
    /**
     * Appears in the create statement and, as a literal, in DBTables.DATABASE_ALTER_Download, so
     * renaming it here means changing the ALTER text as well.
     */
    public final static String DOWNLOAD_VIDEO_PLAYED_SEC = "download_video_played_sec";

    /**
     * The course type table has only these two columns and no primary key.
     */
    public final static String TABLE_COURSE_TYPE_INFO = "course_type_info";
    public final static String KEY_COURSE_ID = "course_id";
    public final static String KEY_COURSE_NAME = "course_name";


    /**
     * In-app notification columns. TIME below matches the literal time column in
     * DBTables.IN_APP_NOTIFICATION_TABLE_NAME, and TITLE and SUBTITLE belong to this table only
     * because its create statement uses them.
     */
    public static String IN_APP_ID = "in_app_id";
    public static String TITLE = "title";
    public static String SUBTITLE = "sub_title";
    public static String IN_APP_STATUS = "in_app_status";
    public static String NOTIFICATION_ID = "notification_id";
    public static final String IN_APP_NOTIFICATION_TABLE_NAME = "in_app_notification";
    public static final String TABLE_TEST_PREP_INFO = "test_prep_info";
    public static final String TIME = "time";

    /**
     * Columns for test_prep_info. KEY_BOARD_ID has the same board_id text as the board and filter
     * tables; here the column is INTEGER, while the board table stores its board_id as text.
     */
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_TEST_RACK_ID = "test_rack_id";
    public static final String KEY_TEST_RACK_NAME = "test_rack_name";
    public static final String KEY_TEST_RACK_TYPE_ID = "test_rack_type_id";
    public static final String KEY_TEST_RACK_TYPE_NAME = "test_rack_type_name";
    public static final String KEY_TEST_PREFERENCE_STATUS = "test_preference_status";
    public static final String KEY_TEST_CURRENTLY_SELECTED_STATUS = "test_dashboard__selected_status";
    public static final String KEY_BOARD_ID = "board_id";
    public static final String KEY_BOARD_NAME = "board_name";
    public static final String KEY_TEST_REMARK = "test_remark";


    // Faculty Table
    public final static String DOWNLOAD_FACULTY_TABLE_NAME = "faculty_tbl";

    /**
     * faculty_id is the caller-supplied VARCHAR primary key of faculty_tbl; faculty_name is also a
     * column of download_video_tbl under the same name.
     */
    public final static String DOWNLOAD_FACULTY_ID = "faculty_id";
    public final static String DOWNLOAD_FACULTY_NAME = "faculty_name";
    public final static String DOWNLOAD_FACULTY_DESCRIPTION = "faculty_description";
    public final static String DOWNLOAD_FACULTY_RATING = "faculty_rating";
    public final static String DOWNLOAD_FACULTY_IMAGE_URL = "faculty_image_url";
    public final static String DOWNLOAD_FACULTY_EXPERIENCE = "faculty_experience";
    public final static String DOWNLOAD_FACULTY_LOCATION = "faculty_location";
    public final static String DOWNLOAD_FACULTY_FAVORITE_TOPIC = "favorite_topic";
    public final static String DOWNLOAD_FACULTY_TEACHING_METHOLOG = "teaching_metholog";

    // Subject Table
    public final static String DOWNLOAD_SUBJECT_TABLE_NAME = "download_subject_tbl";

    /**
     * download_subject_id is the caller-supplied key; download_subject_name is also a column of
     * download_video_tbl.
     */
    public final static String DOWNLOAD_SUBJECT_ID = "download_subject_id";
    public final static String DOWNLOAD_SUBJECT_NAME = "download_subject_name";
    public final static String DOWNLOAD_SUBJECT_COURSE_TYPE = "download_subject_course_type";

    // Access Paper
    public static String ACCESS_PAPER = "access_paper";

    /**
     * ACCESS_PAPER and this key name are not final while the other access columns are, so only the
     * final ones are inlined into the classes that use them.
     */
    public static String PAPER_ACCESS_AUTO_ID = "paper_access_autoid";
    public final static String PAPER_ACCESS_USER_ID = "access_user_id";
    public final static String PAPER_ACCESS_COUNT = "paper_access_count";
    public final static String PAPER_ACCESS_TYPE = "paper_access_type";
    public static final String KEY_CATEGORY_NAME = "category_name";
}
