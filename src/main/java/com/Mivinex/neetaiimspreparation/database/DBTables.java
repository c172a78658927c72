/*
 * Holds the SQL text that creates each local SQLite table, built by joining table and column names
 * from DbConstant (and, for the web gate table, from this class) with column types. Each value is
 * a static string computed once, when the class is first initialized. DbConstant's non-final names
 * are read at that moment, so reassigning them later does not reach these statements. Most
 * statements use CREATE TABLE IF NOT EXISTS, so they can be run again on a database that already
 * has the table. The city area statement does not, and one ALTER statement adds a column to the
 * download video table.
 */
package com.Mivinex.neetaiimspreparation.database;

/**
 * Has no methods and no instance state; everything is read through its static fields, several of
 * which are package-private and not final, so code in this package can replace them.
 */
public class DBTables {


    /**
     * Purchase records: an auto-increment integer key plus four TEXT columns, so ids, class ids
     * and the stored data all have text affinity and a number inserted here is kept as text.
     */
    static String TABLE_BUY = "CREATE TABLE IF NOT EXISTS " + DbConstant.BUY_TABLE_NAME +
            " ( " + DbConstant.BUY_TABLE_ID + " integer primary key autoincrement not null, " +
            DbConstant.BUY_DATA + " text, " + DbConstant.BUY_USER_ID + " text, " +
            DbConstant.BUY_CLASS_ID + " text, " + DbConstant.BUY_DATA_TYPE + " text )";

    /**
     * Subjects, subject ids and chapters each come as a one/two pair of columns, so a row has room
     * for exactly two selections; a third would need new columns here and matching names in
     * DbConstant.
     */
    static String TABLE_OPTION_SUBJECT = "CREATE TABLE IF NOT EXISTS " + DbConstant.SUBJECT_SELECTION_TABLE_NAME + " ( " +
            DbConstant.SUBJECT_SELECTION_TABLE_ID + " integer primary key autoincrement not null, " +
            DbConstant.SUBJECT_SELECTION_SUBJECT_ONE + " text, " + DbConstant.SUBJECT_SELECTION_SUBJECT_TWO + " text, " +
            DbConstant .SUBJECT_SELCTION_SUBJECT_ID_ONE + " text, " + DbConstant.SUBJECT_SELCTION_SUBJECT_ID_TWO + " text, "+
            DbConstant.SUBJECT_SELCTION_CHAPTER_ONE + " text, " + DbConstant.SUBJECT_SELCTION_CHAPTER_TWO + " text, "+
            DbConstant.SUBJECT_SELCTION_OPTIONAL_ID + " text, " + DbConstant.SUBJECT_SELCTION_CLASS_ID + " text, " +
            DbConstant.SUBJECT_SELCTION_USER_ID + " text, " + DbConstant.SUBJECT_SELCTION_IS_UPDATED + " text )";

    /**
     * dashboard_id is the key, board_id is INTEGER and the rest are TEXT or VARCHAR; in SQLite
     * VARCHAR gets text affinity, the same as TEXT. The extra space after the key name only
     * doubles the whitespace in the SQL.
     */
    public static final String CREATE_TABLE_FILTER_GROUP = "CREATE TABLE IF NOT EXISTS " + DbConstant.TABLE_FILTER_OFFLINE +
            "(" + DbConstant.DASHBOARD_ID +" "+
            " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,"+ DbConstant.DASHBOARD_BOARD_ID +" INTEGER,"
            + DbConstant.DASHBOARD_LPT_DATA_LEARN +" TEXT,"+ DbConstant.DASHBOARD_EXTRA1 + " VARCHAR,"
            + DbConstant.DASHBOARD_EXTRA2 +" VARCHAR,"+ DbConstant.DASHBOARD_EXTRA3 +" VARCHAR,"+DbConstant.DASHBOARD_PATCH_VER + " VARCHAR )";


    /**
     * Column names for the web gate table, defined in this class; several repeat DbConstant values
     * such as "id" and "featureId" with the same text, but only these constants are read by
     * CREATE_TABLE_WEBGATE below.
     */
    public static final String WEB_AUTO_ID = "autoids";
    public static final String WEB_ID = "id";
    public static final String WEB_STATUS = "status";
    public static final String WEB_FEATUREID = "featureId";
    public static final String WEB_FEATURE_CODE = "featureCode";
    public static final String WEB_FEATURESCORESERVER = "featureScoreServer";
    public static final String WEB_FEATURESCORECLIENT = "featureScoreClient";
    public static final String WEB_USER_ID = "userId";
    public static final String WEB_CREATEDATE = "createdDate";
    public static final String WEB_REMOVESTATUS = "removeStatus";
    public static final String WEB_FEATURENAME = "featureName";
    public static final String WEB_APPNAME = "appName";

    /**
     * Takes the table name from DbConstant.TABLE_WEB_GATE and the columns from this class's WEB_*
     * constants. Scores, status and removeStatus are INTEGER, while ids, codes, user id and
     * created date are VARCHAR, so the date is stored as a string and sorts as text rather than as
     * a point in time.
     */
    public static final String CREATE_TABLE_WEBGATE = "CREATE TABLE IF NOT EXISTS " + DbConstant.TABLE_WEB_GATE +
            "(" + DBTables.WEB_AUTO_ID +" "+
            " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,"+ DBTables.WEB_ID +" INTEGER,"
            + DBTables.WEB_STATUS +" INTEGER,"+ DBTables.WEB_FEATURESCORESERVER + " INTEGER,"
            + DBTables.WEB_FEATURESCORECLIENT +" INTEGER,"+ DBTables.WEB_FEATUREID +" VARCHAR,"
            + DBTables.WEB_FEATURE_CODE +" VARCHAR,"+ DBTables.WEB_USER_ID +" VARCHAR,"+DBTables.WEB_CREATEDATE + " VARCHAR,"
            + DBTables.WEB_REMOVESTATUS + " INTEGER,"+ DBTables.WEB_FEATURENAME + " VARCHAR,"+ DBTables.WEB_APPNAME + " VARCHAR )";

    /**
     * Holds the same text as DbConstant.TABLE_WEB_GATE, but the statement above reads the
     * DbConstant copy, so changing only this field does not rename the table that gets created.
     */
    public static final String TABLE_WEB_GATE = "webGate_info";
    /**
     * Board rows keep an auto-increment row key and a separate text board_id; nothing in the
     * statement makes board_id unique, so the same board can be stored more than once.
     */
    static String tab_board = "CREATE TABLE IF NOT EXISTS " + DbConstant.BOARD_TABLE +
                            " ( " + DbConstant.BOARD_TABLE_ID + " integer primary key autoincrement not null, " +
                            DbConstant.BOARD_TITTLE + " text, " + DbConstant.BOARD_ID + " text )";

    /**
     * The key has no NOT NULL here, but in SQLite an INTEGER PRIMARY KEY column is the rowid and
     * is filled in automatically when null is inserted. DbConstant.ID supplies a column named
     * plain "id".
     */
    static String tab_class = "CREATE TABLE IF NOT EXISTS " + DbConstant.CLASS_TABLE + " ( " +
                              DbConstant.CLASS_TABLE_ID + " integer primary key autoincrement, " +
                              DbConstant.CLASS_RACKIDd + " text, " + DbConstant.CLASS_RACKNAME +
                              " text, " + DbConstant.CLASS_RACKTYPEID + " text, " + DbConstant.ID + " text, " +
                              DbConstant.CLASS_ENABLE + " text )";
    /**
     * Progress values, flags, purchase state and the price JSON are all TEXT, so any numeric
     * progress comes back as a string to be parsed by the reader; chapter_parent_id links to a
     * parent by value only, with no foreign key.
     */
    static String TABLE_CHAPTER = "CREATE TABLE IF NOT EXISTS " + DbConstant.CHAPTER_TABLE +
                                  " ( " + DbConstant.CHAPTER_TABLE_ID + " integer primary key autoincrement, " +
                                  DbConstant.CHAPTER_ID + " text, " + DbConstant.CHAPTER_ENABLE + " text, " +
                                  DbConstant.CHAPTER_PARAENT_ID + " text, " + DbConstant.CHAPTER_PROGRESS_PRACTISE +
                                  " text, " + DbConstant.CHAPTER_PROGRESS_TEST + " text, " +
                                  DbConstant.CHAPTER_IS_TOPIC_EXIT + " text, " + DbConstant.CHAPTER_LPT_STATUS +
                                  " text, " + DbConstant.CHAPTER_IS_PURCHASE + " text, " +
                                  DbConstant.CHAPTER_PRICE_JSON + " text, " + DbConstant.CHAPTER_PROGRESS_LEARN +
                                  " text, " + DbConstant.CHAPTER_NAME + " text )";

    /**
     * Nineteen TEXT columns after the key, covering validity, payment, invoice and package
     * details; the empty string joined after the table name adds nothing. Column names are taken
     * from DbConstant as they stand, so queries must use the same constants, not retyped names.
     */
    static String MY_PACKAGES_VALIDITY_BASED_TABLE = "CREATE TABLE IF NOT EXISTS "+ DbConstant.MY_PACKAGES_VALIDITY_BASED_TABLE_NAME +
                                                     ""+ " ( " + DbConstant.MY_PACKAGES_VALIDITY_BASED_TABLE_ID + " integer " +
                                                     "primary key autoincrement not null, " + DbConstant.MY_PACKAGES_VALIDITY_SUBJECT_NAME +
                                                     " text, " + DbConstant.MY_PACKAGES_VALIDITY_IN_DAYS + " text, "+DbConstant.MY_PACKAGES_VALIDITY_ORDER_ID +
                                                     " text, " + DbConstant.MY_PACKAGES_VALIDITY_VALID_TILL + " text, " +
                                                     DbConstant.MY_PACKAGES_VALIDITY_INVOICE_URL + " text, " +
                                                     DbConstant.MY_PACKAGES_VALIDITY_PACKAGE_LOGO + " text, " +
                                                     DbConstant.MY_PACKAGES_VALIDITY_SYSCRIPTION_TYPE +" text, "+
                                                     DbConstant.MY_PACKAGES_VALIDITY_BASED_PACKAGE_NAME + " text, " +
                                                     DbConstant.MY_PACKAGES_VALIDITY_BASED_PACKAGE_PRICE + " text, " +
                                                     DbConstant.MY_PACKAGES_VALIDITY_BASED_PAID_AMOUNT + " text, " +
                                                     DbConstant.MY_PACKAGES_VALIDITY_BASED_INVOICE + " text, " +
                                                     DbConstant.MY_PACKAGES_ORDER_DATE + " text, " + DbConstant.MY_PACKAGES_PAYMENT_MODE +
                                                     " text, " + DbConstant.MY_PACKAGES_REFERENCE_NUMBER + " text, "+
                                                     DbConstant.MY_PACKAGES_SUBJECT_LIST + " text, "+ DbConstant.MY_PACKAGES_VALIDITY_BASED_PACKAGE_VALIDITY +
                                                     " text, "+ DbConstant.MY_PACKAGES_STATUS + " text, " +
                                                     DbConstant.MY_PACKAGES_USER_ID + " text, "+DbConstant.MY_PACKAGES_VALIDITY_PACKAGE_COST + " text )";

    /**
     * One row per board, class and subject combination, all stored as text ids; the statement
     * declares no uniqueness across the three, so repeating a subscription insert produces a
     * repeated row.
     */
    static String USERSUBSCRIPTION_TABLE = "CREATE TABLE IF NOT EXISTS " + DbConstant.USERSUBSCRIPTION_TABLE_NAME +
                                           " ( " + DbConstant.USERSUBSCRIPTION_TABLE_ID +
                                           " integer primary key autoincrement not null, " + DbConstant.USERSUBSCRIPTION_BOARDID +
                                           " text, " + DbConstant.USERSUBSCRIPTION_CLASSID + " text, " +
                                           DbConstant.USERSUBSCRIPTION_SUBJECTID + " text )";


    /**
     * This statement has no IF NOT EXISTS, so running it when cityarea_table already exists makes
     * SQLite report that the table exists; it may only run on a database without that table. The
     * whole payload sits in one text column.
     */
    static String TABLE_CITYAREA = "create table " + DbConstant.CITYAREA_TABLE + " ( " +
                                   DbConstant.CITYAREA_TABLE_ID + " integer primary key autoincrement not null, " +
                                   DbConstant.CITYAREA_RAW_DATA + " text )";


    /**
     * Per-user paper access counter: the count is INTEGER, so it sorts and adds as a number, while
     * user id and access type are VARCHAR. Nothing makes user and type unique together, so one
     * user can have several rows of the same type.
     */
    public final static String TABLE_ACCESS_PAPER = "CREATE TABLE IF NOT EXISTS "
                                                    + DbConstant.ACCESS_PAPER + "(" +
                                                    DbConstant.PAPER_ACCESS_AUTO_ID +
                                                    " integer primary key autoincrement not null, " +
                                                    DbConstant.PAPER_ACCESS_USER_ID + " VARCHAR" + " ," +
                                                    DbConstant.PAPER_ACCESS_COUNT + " INTEGER" + " ," +
                                                    DbConstant.PAPER_ACCESS_TYPE + " VARCHAR" +
                                                    "  )";

    /**
     * The time column is written as the literal "time" rather than DbConstant.TIME. Both hold the
     * same text, but renaming DbConstant.TIME would not change this table. The blank line before
     * the closing parenthesis sits inside the expression and changes nothing.
     */
    public final static String IN_APP_NOTIFICATION_TABLE_NAME = "CREATE TABLE IF NOT EXISTS " +
            DbConstant.IN_APP_NOTIFICATION_TABLE_NAME +
            "("+ DbConstant.IN_APP_ID+" integer primary key autoincrement not null, time VARCHAR"+
            " ,"+ DbConstant.NOTIFICATION_ID+" VARCHAR"+
            " ,"+ DbConstant.IN_APP_STATUS+" VARCHAR" +
            " ,"+ DbConstant.TITLE + " VARCHAR"+
            " ,"+ DbConstant.SUBTITLE +  " VARCHAR" +

    "  )";

    /**
     * No primary key is declared, so SQLite keys rows by its hidden rowid and accepts several
     * identical rows for the same user and rack. Preference and selected status are INTEGER, so
     * those flags are stored as numbers.
     */
    public static final String TABLE_TEST_PREP_INFO = "CREATE TABLE IF NOT EXISTS "+
            DbConstant.TABLE_TEST_PREP_INFO+
            "(" + DbConstant.KEY_USER_ID +"  INTEGER ,"+ DbConstant.KEY_TEST_RACK_ID +" "
            + "INTEGER ,"+ DbConstant.KEY_TEST_RACK_NAME +" VARCHAR ,"
            + DbConstant.KEY_TEST_RACK_TYPE_ID +" INTEGER,"
            +DbConstant.KEY_TEST_RACK_TYPE_NAME +" VARCHAR,"+ DbConstant.KEY_TEST_PREFERENCE_STATUS +" INTEGER,"
            + DbConstant.KEY_TEST_CURRENTLY_SELECTED_STATUS + " INTEGER,"
            +DbConstant.KEY_BOARD_ID + " INTEGER,"+ DbConstant.KEY_BOARD_NAME + " VARCHAR,"
            +DbConstant.KEY_TEST_REMARK + " VARCHAR" +
                    " )";

    /**
     * Course types are bare id and name pairs with no key or uniqueness, so inserting the same
     * course twice keeps both rows.
     */
    public static final String TABLE_COURSE_TYPE_INFO ="CREATE TABLE IF NOT EXISTS "+
            DbConstant.TABLE_COURSE_TYPE_INFO+
            "(" + DbConstant.KEY_COURSE_ID +"  INTEGER ,"+ DbConstant.KEY_COURSE_NAME +" VARCHAR"+
                    "  )";


    /**
     * faculty_id is a VARCHAR primary key without autoincrement, so the caller must supply the id.
     * Inserting an id that is already present fails with a constraint error unless the insert asks
     * to replace or ignore on conflict.
     */
    public final static String TABLE_FACULTY = "CREATE TABLE IF NOT EXISTS " +
                                               DbConstant.DOWNLOAD_FACULTY_TABLE_NAME +
                                               "(" + DbConstant.DOWNLOAD_FACULTY_ID + " " +
                                               "VARCHAR primary key  not null ," + DbConstant.DOWNLOAD_FACULTY_NAME +
                                               " VARCHAR" + " ," +
                                               DbConstant.DOWNLOAD_FACULTY_DESCRIPTION + " VARCHAR" + " ," +
                                               DbConstant.DOWNLOAD_FACULTY_RATING + " VARCHAR" + " ," +
                                               DbConstant.DOWNLOAD_FACULTY_IMAGE_URL + " VARCHAR" + " ," +
                                               DbConstant.DOWNLOAD_FACULTY_EXPERIENCE + " VARCHAR" + " ," +
                                               DbConstant.DOWNLOAD_FACULTY_LOCATION + " VARCHAR" + " ," +
                                               DbConstant.DOWNLOAD_FACULTY_FAVORITE_TOPIC + " VARCHAR" + " ," +
                                               DbConstant.DOWNLOAD_FACULTY_TEACHING_METHOLOG + " VARCHAR" +
                                               "  )";

    /**
     * Keyed like the faculty table: the caller supplies a unique subject id. The course type is
     * stored as INTEGER and matches course_id in course_type_info by value only.
     */
    public final static String TABLE_DOWNLOAD_SUBJECT = "CREATE TABLE IF NOT EXISTS " +
                                                        DbConstant.DOWNLOAD_SUBJECT_TABLE_NAME +
                                                        "(" + DbConstant.DOWNLOAD_SUBJECT_ID + " " +
                                                        "VARCHAR primary key not null ," + DbConstant.DOWNLOAD_SUBJECT_NAME +
                                                        " VARCHAR" + " ," + DbConstant.DOWNLOAD_SUBJECT_COURSE_TYPE +
                                                        " INTEGER" + " " +
                                                        " )";

    /**
     * Besides its own columns, each downloaded video row copies the faculty name and subject name
     * under the same column names the faculty and subject tables use, so a video can be listed
     * without a join. is_premium is declared BOOLEAN, which gives the column numeric affinity in
     * SQLite. The played-seconds column here is the same one the ALTER statement below adds.
     */
    public final static String TABLE_DOWNLOAD_DATA = "CREATE TABLE IF NOT EXISTS " +
                                                     DbConstant.DOWNLOAD_VIDEO_TABLE_NAME +
                                                     "(" + DbConstant.DOWNLOAD_VIDEO_AUTO_ID +
                                                     " integer primary key autoincrement not null, " +
                                                     DbConstant.DOWNLOAD_VIDEO_ID + " VARCHAR" + " " + "," +
                                                     DbConstant.DOWNLOAD_VIDEO_TITLE + " VARCHAR" + " ," +
                                                     DbConstant.DOWNLOAD_VIDEO_SAVED_DATE + " VARCHAR" + " ," +
                                                     DbConstant.DOWNLOAD_VIDEO_SAVED_PATH + " VARCHAR" + " ," +
                                                     DbConstant.DOWNLOAD_VIDEO_FACULTY_ID + " VARCHAR" + " ," +
                                                     DbConstant.DOWNLOAD_VIDEO_SUBJECT_ID + " VARCHAR" + " ," +
                                                     DbConstant.DOWNLOAD_VIDEO_USER_ID + " VARCHAR" + " ," +
                                                     DbConstant.DOWNLOAD_VIDEO_RATING + " VARCHAR" + " ," +
                                                     DbConstant.DOWNLOAD_VIDEO_IS_PREMIUM + " BOOLEAN" + " ," +
                                                     DbConstant.DOWNLOAD_VIDEO_MASTER_ID + " VARCHAR" + " ," +
                                                     DbConstant.DOWNLOAD_VIDEO_LANGAUGE + " VARCHAR" + " ," +
                                                     DbConstant.DOWNLOAD_VIDEO_LANGAUGE_CODE + " VARCHAR" + " ," +
                                                     DbConstant.DOWNLOAD_FACULTY_NAME + " VARCHAR" + " ," +
                                                     DbConstant.DOWNLOAD_SUBJECT_NAME + " VARCHAR" + " ," +
                                                     DbConstant.DOWNLOAD_VIDEO_PLAYED_SEC + " VARCHAR" +
                                                     "  )";

    /**
     * The table and column names are written as literals equal to
     * DbConstant.DOWNLOAD_VIDEO_TABLE_NAME and DOWNLOAD_VIDEO_PLAYED_SEC, so renaming either
     * constant leaves this statement on the old names. Tables created from TABLE_DOWNLOAD_DATA
     * already have the column, and SQLite rejects adding an existing column, so this can only
     * succeed on a download table that lacks it.
     */
    public final static String DATABASE_ALTER_Download = "ALTER TABLE download_video_tbl ADD COLUMN download_video_played_sec VARCHAR;DEFAULT 0";

}
