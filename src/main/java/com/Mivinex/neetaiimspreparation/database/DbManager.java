/*
 * Wraps the app's local SQLite database through SQLiteOpenHelper. It creates and upgrades the
 * schema, and offers insert, update, delete and read helpers for boards, classes, purchases,
 * subscriptions, test preparation choices, downloaded videos, faculty, paper access counts, web
 * gate features, notifications and offline filter data. The static readers build a fresh DbManager
 * on each call, run a private query helper that returns a Cursor, and copy each row into model
 * objects held in static lists. Instance methods share the sqLiteDatabase field: most open a
 * handle, run one statement, then close that handle. The existence checks close the shared handle
 * in their finally blocks, so any method that calls one opens a new handle afterwards.
 */
package com.Mivinex.neetaiimspreparation.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.model.DownloadData;
import com.Mivinex.neetaiimspreparation.database.model.Faculty;
import com.Mivinex.neetaiimspreparation.database.model.ModelSubject;
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.models.ExamTypeModel;
import com.Mivinex.neetaiimspreparation.models.ModelFetchBoardData;
import com.Mivinex.neetaiimspreparation.models.ModelMostWatchedVideos;
import com.Mivinex.neetaiimspreparation.models.ModelOptionalSubject;
import com.Mivinex.neetaiimspreparation.models.ModelUserSubscription;
import com.Mivinex.neetaiimspreparation.models.ModelclassData;
import com.Mivinex.neetaiimspreparation.models.MySubscriptionModel;
import com.Mivinex.neetaiimspreparation.tasks.WebGateModel;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.ArrayList;
import java.util.List;

public class DbManager extends SQLiteOpenHelper {
	/**
	 * Kept only so openDatabase and closeDatabaseHelper can build further DbManager instances for
	 * the same context.
	 */
	private Context context;
	/**
	 * One handle shared by the instance methods. Nearly every method reassigns it before use.
	 * CloseDatabase closes whatever it points to at that moment, so two interleaved calls on the
	 * same DbManager can close each other's handle.
	 */
	private SQLiteDatabase sqLiteDatabase;
	/**
	 * Holds the DbManager most recently built by a static reader, openDatabase or
	 * closeDatabaseHelper. isAvailableLPTOFFline closes whichever helper is stored here.
	 */
	static DbManager dbhelper;
	/**
	 * Static result lists. Each reader assigns a new list before filling it, so a list returned by
	 * an earlier call is not cleared by a later one.
	 */
	static ArrayList<ModelFetchBoardData> list_one;
	/**
	 * fetchClasslist reassigns this once for each board. Each board's class list is therefore its
	 * own object, even though the field keeps only the last one.
	 */
	static ArrayList<ModelclassData> list_class;
	static ArrayList<ModelUserSubscription> subscription_list;
	/**
	 * The eager list is replaced at the start of getList_my_subsription, so only callers that read
	 * the field before any call see it empty.
	 */
	static ArrayList<MySubscriptionModel> list_my_subsription = new ArrayList<MySubscriptionModel>();

	
	public DbManager(Context context) {
		// SQLiteOpenHelper calls onCreate on the first open of DB_NAME, and calls onUpgrade when
		// the stored version is lower than DB_VERSION.
		super(context, DbConstant.DB_NAME, null, DbConstant.DB_VERSION);
		this.context = context;
	}

	/*********************************************************************************************************************
	 * 
	 * 											FETCH DATA FROM THE DATABASE 
	 * 
	 * ********************************************************************************************************************
	 */
	public static ArrayList<ModelFetchBoardData> getBoardFrom_db(
			Context context) { // get board name and calls method to get class
								// from db
		dbhelper = new DbManager(context);
		// Any exception turns the whole result into null, while a board table with no rows gives
		// an empty list. Callers must therefore handle both null and empty.
		try {
			
			// The board cursor comes from this call's own helper. The nested fetchClasslist call
			// below replaces the static dbhelper, but this loop keeps walking its local cursor.
			Cursor show = dbhelper.getBOARDData();
			list_one = new ArrayList<ModelFetchBoardData>();

			if (show.getCount() > 0) {
				show.moveToFirst();

				while (!show.isAfterLast()) {

					ModelFetchBoardData data = new ModelFetchBoardData();
					data.setId(show.getString(show
							.getColumnIndex("board_id")));
					data.setTitle(show.getString(show
							.getColumnIndex("board_tittle")));

					// Each board's classes are fetched by a second query keyed on board_id. If
					// that fetch fails, fetchClasslist returns null and this board is stored with
					// a null class list instead of failing the whole read.
					data.setList(fetchClasslist(show.getString(show
							.getColumnIndex("board_id")), context));
					list_one.add(data);
					show.moveToNext();
				}

				show.close();

			}

		} catch (NullPointerException e1) {
			e1.printStackTrace();
			return null;
		} catch (Exception e) {
			return null;
		}
		return list_one;
	}
	/**
	 * Returns the chapter_is_purchase value of the last row matching chapter_id. For example, rows
	 * holding "0" then "1" give "1". The result is null when no row matches, when the cursor is
	 * null, or when any exception occurs.
	 */
	public static String fetchLptStatus(String chapter_id, Context context) {
		dbhelper = new DbManager(context);

		String LPT_status = null;
		try {

			Cursor show = dbhelper.getChapterLPTStatus(chapter_id);
			// getChapterLPTStatus returns null when its query throws, so this check is what
			// separates "query failed" from "no rows".
			if (show != null)
				if (show.getCount() > 0) {
					show.moveToFirst();

					while (!show.isAfterLast()) {

						LPT_status = show.getString(show
								.getColumnIndex("chapter_is_purchase"));
						show.moveToNext();
					}

					show.close();

				}
		} catch (NullPointerException e1) {

			return null;
		} catch (Exception e) {

			return null;
		}

		return LPT_status;
	}

	/**
	 * Reads the class rows whose id column holds the board id; Insert_Classdata stores the board
	 * id in that column. Concatenating board_id with "" turns a null id into the text "null",
	 * which is then bound as the query argument.
	 */
	private static ArrayList<ModelclassData> fetchClasslist(String board_id,
			Context context) { // get class list from db
		dbhelper = new DbManager(context);

		try {
			
			Cursor show = dbhelper.getClassList(board_id + "");
			list_class = new ArrayList<ModelclassData>();
			// The count is printed before the branch, so an empty class table still logs 0 and
			// then yields an empty list.
			System.out.println("show.getCount() ++++=" + show.getCount());

			if (show.getCount() > 0) {
				show.moveToFirst();

				while (!show.isAfterLast()) {

					ModelclassData data = new ModelclassData();
					data.setEnable(show.getString(show
							.getColumnIndex("class_enable")));
					data.setRack_id(show.getString(show
							.getColumnIndex("class_rack_id")));
					data.setRack_name(show.getString(show
							.getColumnIndex("class_rack_name")));
					data.setRack_type_id(show.getString(show
							.getColumnIndex("class_rack_type_id")));
					
					list_class.add(data);
					show.moveToNext();
				}
				show.close();
			}
		} catch (NullPointerException e1) {
			e1.printStackTrace();
			return null;
		} catch (Exception e) {
			return null;
		}

		return list_class;
	}
	
	/**
	 * Filters package rows by subscription type and user id, both bound as arguments. Exceptions
	 * are only printed, so a failure partway through the rows returns the models already added
	 * rather than null or an empty list.
	 */
	public static ArrayList<MySubscriptionModel> getList_my_subsription(Context context,String subs_type,String user_id ) {

		list_my_subsription = new ArrayList<MySubscriptionModel>();
		dbhelper = new DbManager(context);
		try {

			Cursor show = dbhelper.getMyPackage_validity_based_data(subs_type,user_id);

			if (show != null) {
				if (show.getCount() > 0) {
					show.moveToFirst();

					while (!show.isAfterLast()) {
						MySubscriptionModel model = new MySubscriptionModel();

						model.setPackage_name(show.getString(show
								.getColumnIndex(DbConstant.MY_PACKAGES_VALIDITY_ORDER_ID)));
						// The table id column is filled from getSubscription_id when rows are
						// inserted, and the order id column is filled from the same value.
						model.setSubscription_id(show.getString(show
								.getColumnIndex(DbConstant.MY_PACKAGES_VALIDITY_BASED_TABLE_ID)));
						model.setTotal_validity_date(show.getString(show
								.getColumnIndex(DbConstant.MY_PACKAGES_VALIDITY_IN_DAYS)));
						model.setValid_till(show.getString(show
								.getColumnIndex(DbConstant.MY_PACKAGES_VALIDITY_VALID_TILL)));
						model.setPackage_image(show.getString(show
								.getColumnIndex(DbConstant.MY_PACKAGES_VALIDITY_PACKAGE_LOGO)));
						model.setPackage_name(show.getString(show
								.getColumnIndex(DbConstant.MY_PACKAGES_VALIDITY_BASED_PACKAGE_NAME)));
						model.setPackage_price(show.getString(show
								.getColumnIndex(DbConstant.MY_PACKAGES_VALIDITY_BASED_PACKAGE_PRICE)));
						model.setPaid_amount(show.getString(show
								.getColumnIndex(DbConstant.MY_PACKAGES_VALIDITY_BASED_PAID_AMOUNT)));
						model.setInvoice(show.getString(show
								.getColumnIndex(DbConstant.MY_PACKAGES_VALIDITY_BASED_INVOICE)));
						model.setPackage_validity(show.getString(show
								.getColumnIndex(DbConstant.MY_PACKAGES_VALIDITY_BASED_PACKAGE_VALIDITY)));
						
						// Order date, payment mode, reference number, subject list, status and
						// user id come from the same row as the validity fields.
						// Insert_MyPackage_validity_based_data writes them all in one insert.
						model.setOrder_date(show.getString(show
								.getColumnIndex(DbConstant.MY_PACKAGES_ORDER_DATE)));
						model.setPayment_mode(show.getString(show
								.getColumnIndex(DbConstant.MY_PACKAGES_PAYMENT_MODE)));
						model.setReference_number(show.getString(show
								.getColumnIndex(DbConstant.MY_PACKAGES_REFERENCE_NUMBER)));
						model.setSubject_name(show.getString(show
								.getColumnIndex(DbConstant.MY_PACKAGES_SUBJECT_LIST)));
						model.setStatus(show.getString(show
								.getColumnIndex(DbConstant.MY_PACKAGES_STATUS)));
						model.setUser_id(show.getString(show
								.getColumnIndex(DbConstant.MY_PACKAGES_USER_ID)));

						list_my_subsription.add(model);
						show.moveToNext();
					}

					show.close();

				}
			}
		} catch (NullPointerException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list_my_subsription;

	}
	/**
	 * Reads every user subscription row, not just one user's. The subject ids come back as the
	 * single stored string, with no splitting.
	 */
	public static ArrayList<ModelUserSubscription> getUserSubscriptionData(Context context) {
		// The list is created before the query, so a null cursor or a swallowed exception gives an
		// empty list rather than null.
		subscription_list = new ArrayList<ModelUserSubscription>();
		dbhelper = new DbManager(context);
		try {
			Cursor show = dbhelper.get_UserSubscriptionData();
			if (show != null) {
				if (show.getCount() > 0) {
					show.moveToFirst();

					while (!show.isAfterLast()) {

						ModelUserSubscription data = new ModelUserSubscription();
						data.setBoard_id(show.getString(show
								.getColumnIndex(DbConstant.USERSUBSCRIPTION_BOARDID)));
						data.setClass_id(show.getString(show
								.getColumnIndex(DbConstant.USERSUBSCRIPTION_CLASSID)));
						data.setSubject_ids(show.getString(show
								.getColumnIndex(DbConstant.USERSUBSCRIPTION_SUBJECTID)));
						
						subscription_list.add(data);
						show.moveToNext();
					}
					show.close();
				}
			}
		} catch (NullPointerException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return subscription_list;

	}

	/*********************************************************************************************************************
	 * 
	 * 											INSERTING VALUES TO THE DATABASE 
	 * 
	 * ********************************************************************************************************************
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// All create statements share one try block. If one throws, the ones after it are skipped
		// and the exception is only printed. onCreate still returns normally, so the helper
		// records the current version and will not run onCreate again.
		System.out.println("essa--onCreate ");
		try {
			db.execSQL(DBTables.tab_board); // Creating table BOARD in database
			db.execSQL(DBTables.tab_class); // Creating class table in database
			db.execSQL(DBTables.TABLE_CHAPTER); // Creating chapter table in database
			db.execSQL(DBTables.MY_PACKAGES_VALIDITY_BASED_TABLE); // Creating MyPackage validity based table in database
			db.execSQL(DBTables.USERSUBSCRIPTION_TABLE); // Creating user subscription
			db.execSQL(DBTables.TABLE_BUY); // Creating table buy
			db.execSQL(DBTables.TABLE_OPTION_SUBJECT); // Creating table optional subject
														
			// The inline schemas set the column order. Readers such as getAllTestData and
			// getAllCourseType use select * and read columns by position, so the order matters.
			db.execSQL("CREATE TABLE IF NOT EXISTS course_type_info(course_id  INTEGER ,course_name VARCHAR  )");

			// Column positions here are user_id 0, test_rack_id 1, test_rack_name 2,
			// test_rack_type_id 3, test_rack_type_name 4, test_preference_status 5,
			// test_dashboard__selected_status 6, board_id 7, board_name 8 and test_remark 9. The
			// ClassModel readers depend on exactly these positions.
			db.execSQL("CREATE TABLE IF NOT EXISTS test_prep_info(user_id  INTEGER ,test_rack_id INTEGER ,test_rack_name VARCHAR ,test_rack_type_id INTEGER" +
					",test_rack_type_name VARCHAR,test_preference_status INTEGER,test_dashboard__selected_status INTEGER," +
					"board_id INTEGER,board_name VARCHAR,test_remark VARCHAR" +
					" )");
			// faculty_id is the primary key, so inserting an existing id fails.
			// insertfacultydetail checks for the id first and updates instead.
			db.execSQL("CREATE TABLE IF NOT EXISTS faculty_tbl(faculty_id VARCHAR primary key  not null " +
					",faculty_name VARCHAR " +
					",faculty_description VARCHAR " +
					",faculty_rating VARCHAR " +
					",faculty_image_url VARCHAR " +
					",faculty_experience VARCHAR " +
					",faculty_location VARCHAR " +
					",favorite_topic VARCHAR " +
					",teaching_metholog VARCHAR " +
					" )");
			// download_subject_id is the primary key, which is why insertDownloadsubject checks
			// for an existing id before it inserts.
			db.execSQL("CREATE TABLE IF NOT EXISTS download_subject_tbl(download_subject_id VARCHAR primary key not null " +
					",download_subject_name VARCHAR " +
					",download_subject_course_type INTEGER "+

					" )");
			db.execSQL(DBTables.TABLE_ACCESS_PAPER); // Creating table access paper

			// The key is an autoincrement number with no unique constraint on the video and user
			// pair. insertVideoDetail and deletelecture therefore look up that pair with
			// checkvideoexists themselves.
			db.execSQL("CREATE TABLE IF NOT EXISTS download_video_tbl(download_video_auto_id integer primary key autoincrement not null," +
					" download_video_id VARCHAR " +
					",download_video_title VARCHAR " +
					",download_video_date VARCHAR " +
					",download_video_path VARCHAR " +
					",download_video_faculty_id VARCHAR " +
					",download_video_subject_id VARCHAR " +
					",download_video_user_id VARCHAR " +
					",download_video_rating VARCHAR " +
					",download_video_is_premium BOOLEAN " +
					",download_video_master_id VARCHAR " +
					",download_video_langauge VARCHAR "+
					",download_video_langauge_code VARCHAR "+
					",faculty_name VARCHAR " +
					",download_subject_name VARCHAR " +
					",download_video_played_sec VARCHAR "+
					" )");
			db.execSQL(DBTables.TABLE_CITYAREA); // Creating table city area
			// webGate_info has its own autoincrement key, so the same featureCode can appear in
			// several rows. getWebGateStatus reads only the first match, and deleteWebGate removes
			// all of them.
			db.execSQL("CREATE TABLE IF NOT EXISTS webGate_info(" +
					"autoids  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL " +
					",id INTEGER" +
					",status INTEGER" +
					",featureScoreServer INTEGER" +
					",featureScoreClient INTEGER" +
					",featureId VARCHAR" +
					",featureCode VARCHAR" +
					",userId VARCHAR" +
					",createdDate VARCHAR" +
					",removeStatus INTEGER" +      
					",featureName VARCHAR" +
					",appName VARCHAR"+
					" )");
			db.execSQL(DBTables.IN_APP_NOTIFICATION_TABLE_NAME); // Creating table in app notification
			// One offline learning blob is kept per board, tagged with a patch version.
			// isAvailableLPTOFFline and getLPTOfflineDataLearn look rows up by board_id.
			db.execSQL("CREATE TABLE IF NOT EXISTS filteroffline(" +
					"dashboard_id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL " +
					",board_id INTEGER" +
					",lpt_data_learn TEXT" +
					",extra_filed_1 VARCHAR" +
					",extra_filed_2 VARCHAR" +
					",extra_filed_3 VARCHAR" +
					",patch_version VARCHAR" +
					" )");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			System.out.println("essa--onUpgrade ");
			// On a version increase, the six tables listed are dropped and rebuilt, so their rows
			// are lost. Tables not dropped here, such as faculty_tbl, download_video_tbl,
			// test_prep_info and webGate_info, keep their data.
			if (newVersion > oldVersion) { 
				db.execSQL("DROP TABLE IF EXISTS "+DbConstant.SUBJECT_SELECTION_TABLE_NAME);
				db.execSQL("DROP TABLE IF EXISTS "+DbConstant.CHAPTER_TABLE);
				db.execSQL("DROP TABLE IF EXISTS "+DbConstant.MY_PACKAGES_VALIDITY_BASED_TABLE_NAME);
				db.execSQL("DROP TABLE IF EXISTS "+DbConstant.USERSUBSCRIPTION_TABLE_NAME);
				db.execSQL("DROP TABLE IF EXISTS "+DbConstant.BUY_TABLE_NAME);
				db.execSQL("DROP TABLE IF EXISTS "+DbConstant.ACCESS_PAPER);
				
				db.execSQL(DBTables.TABLE_OPTION_SUBJECT);
				db.execSQL(DBTables.TABLE_CHAPTER);
				db.execSQL(DBTables.MY_PACKAGES_VALIDITY_BASED_TABLE);
				db.execSQL(DBTables.USERSUBSCRIPTION_TABLE); 
				db.execSQL(DBTables.TABLE_BUY);
				db.execSQL(DBTables.TABLE_ACCESS_PAPER);
				db.execSQL(DBTables.IN_APP_NOTIFICATION_TABLE_NAME); // Creating table in app notification
				// IF NOT EXISTS keeps an existing filteroffline table and its rows, and creates
				// the table only for databases that did not have it yet.
				db.execSQL("CREATE TABLE IF NOT EXISTS filteroffline(" +
						"dashboard_id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL " +
						",board_id INTEGER" +
						",lpt_data_learn TEXT" +
						",extra_filed_1 VARCHAR" +
						",extra_filed_2 VARCHAR" +
						",extra_filed_3 VARCHAR" +
						",patch_version VARCHAR" +
						" )");
				
				// This statement runs last, so if it throws, the catch below has already let every
				// earlier drop and create take effect.
				db.execSQL("ALTER TABLE download_video_tbl ADD COLUMN download_video_played_sec VARCHAR;DEFAULT 0");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Closing is wrapped in a try so that methods calling this from their finally blocks do not
	 * throw a second time.
	 */
	public void CloseDatabase()
	{
		try 
		{
			if(sqLiteDatabase != null)
			{
				sqLiteDatabase.close();
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	/**
	 * Stores the raw purchase JSON under the user id, the chapter id (written to the class id
	 * column) and the data type. No existence check is made, so repeated calls add repeated rows;
	 * deleteRecetBuyPackage removes rows by these same three keys.
	 */
	public void insertBuyPackage(String dataJson,String userid,String ChapterId,String dataType) {
		sqLiteDatabase = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(DbConstant.BUY_DATA, dataJson);
		values.put(DbConstant.BUY_CLASS_ID, ChapterId);
		values.put(DbConstant.BUY_USER_ID, userid);
		values.put(DbConstant.BUY_DATA_TYPE, dataType);
		
		sqLiteDatabase.insert(DbConstant.BUY_TABLE_NAME, null, values);
		CloseDatabase();
	}
	/**
	 * Inserts or updates one access count per user and paper type. The count is replaced, not
	 * added to: with 3 stored, a call with 5 leaves 5. When the table is missing, the call only
	 * logs.
	 */
	public void InsertPaperAccess(String Userid, String papertype,int count) {
		if (doesTableExist(DbConstant.ACCESS_PAPER)) 
		{
			// Both doesTableExist and checktestentry close the shared handle, so the insert branch
			// below must open a fresh writable handle.
			boolean entry_status = checktestentry(papertype, Userid);
			
			if(entry_status)
			{
				Update_paper_access(Userid, papertype, count);
			}
			else
			{
			
			sqLiteDatabase = this.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("access_user_id", Userid);
			values.put("paper_access_type", papertype);
			values.put("paper_access_count", count);
			
			sqLiteDatabase.insert(DbConstant.ACCESS_PAPER, null, values);
			CloseDatabase();
			}
		} 
		else
		{
			StaticUtilCommon.printLog("db", "table not exist" + DbConstant.ACCESS_PAPER);
		}
	}

	/**
	 * Copies every most-watched field into one row. The null check skips the insert, but not the
	 * close, if no handle was returned.
	 */
	public void insertMWV(ModelMostWatchedVideos mostWatched){
		this.sqLiteDatabase = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(DbConstant.WATCHED_URL, mostWatched.getUrl());
		values.put(DbConstant.WATCHED_ICON_PATH, mostWatched.getIcon_path());
		values.put(DbConstant.WATCHED_SUBJECT_NAME, mostWatched.getSubject_name());
		values.put(DbConstant.WATCHED_CHAPTER_NAME, mostWatched.getChapter_name());
		values.put(DbConstant.WATCHED_SUBJECT_ID, mostWatched.getSubject_id());
		values.put(DbConstant.WATCHED_CHAPTER_ID, mostWatched.getChapter_id());
		values.put(DbConstant.WATCHED_CLASS_ID, mostWatched.getClass_id());
		values.put(DbConstant.WATCHED_SERVICE_ID, mostWatched.getService_id());
		values.put(DbConstant.WATCHED_CONTENT_ID, mostWatched.getContent_id());
		values.put(DbConstant.WATCHED_LPT_STATUS, mostWatched.getLpt_status());
		if (sqLiteDatabase != null) {
			sqLiteDatabase.insert(DbConstant.MOST_WATCHED_VIDEO_TABLE, null, values);
		}
		CloseDatabase();
	}


	/**
	 * The caller's ContentValues keys must match test_prep_info column names. A key with no
	 * matching column makes the insert fail.
	 */
	public void insertIntoTestPrepInfo(ContentValues value)
	{
		sqLiteDatabase = this.getWritableDatabase();
		sqLiteDatabase.insert("test_prep_info", null, value);
		CloseDatabase();
	}

	public void insertIntoCourseTypeInfo(int courseId,String courseName)
	{
		sqLiteDatabase = this.getWritableDatabase();
		// Logs the course pair before storing it; getAllCourseType later reads course_id at
		// position 0 and course_name at position 1.
		Log.d("MY COURSE DATA",courseName+" "+courseId);
		ContentValues contentValues=new ContentValues();
		contentValues.put("course_id", courseId);
		contentValues.put("course_name", courseName);
		sqLiteDatabase.insert("course_type_info", null, contentValues);
		CloseDatabase();
	}

	public void insertOptionSubjectData(ModelOptionalSubject modelOptionalSubject) {
		sqLiteDatabase = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(DbConstant.SUBJECT_SELECTION_SUBJECT_ONE, modelOptionalSubject.getSubject_selection_subject_one());
		values.put(DbConstant.SUBJECT_SELECTION_SUBJECT_TWO, modelOptionalSubject.getSubject_selection_subject_two());
		values.put(DbConstant.SUBJECT_SELCTION_SUBJECT_ID_ONE, modelOptionalSubject.getSubject_selection_subject_id_one());
		values.put(DbConstant.SUBJECT_SELCTION_SUBJECT_ID_TWO,modelOptionalSubject.getSubject_selection_subject_id_two());
		values.put(DbConstant.SUBJECT_SELCTION_CHAPTER_ONE, modelOptionalSubject.getSubject_selection_subject_chapter_one());
		values.put(DbConstant.SUBJECT_SELCTION_CHAPTER_TWO, modelOptionalSubject.getSubject_selection_subject_chapter_two());
		values.put(DbConstant.SUBJECT_SELCTION_OPTIONAL_ID, modelOptionalSubject.getOptional_id());
		// Every new selection starts flagged as not updated. The flag is stored as the text
		// "false", not as a boolean.
		values.put(DbConstant.SUBJECT_SELCTION_IS_UPDATED, "false");
		values.put(DbConstant.SUBJECT_SELCTION_CLASS_ID, modelOptionalSubject.getClass_id());
		values.put(DbConstant.SUBJECT_SELCTION_USER_ID, modelOptionalSubject.getUser_id());
		sqLiteDatabase.insert(DbConstant.SUBJECT_SELECTION_TABLE_NAME, null, values);
		CloseDatabase();
	}
	
	public void Insert_Boarddata(ModelFetchBoardData Data) {
		sqLiteDatabase = this.getWritableDatabase();
		ContentValues initialValues = new ContentValues();

		initialValues.put(DbConstant.BOARD_TITTLE, Data.getTitle());
		// Writes the board id and title that getBoardFrom_db later reads from the board_id and
		// board_tittle columns.
		initialValues.put(DbConstant.BOARD_ID, Data.getId());

		sqLiteDatabase.insert(DbConstant.BOARD_TABLE, null, initialValues);

		CloseDatabase();
	}
	

	public void Insert_Classdata(ModelclassData Data) {
		sqLiteDatabase = this.getWritableDatabase();
		ContentValues initialValues = new ContentValues();

		initialValues.put(DbConstant.CLASS_RACKIDd, Data.getRack_id());
		initialValues.put(DbConstant.CLASS_RACKNAME, Data.getRack_name());
		initialValues.put(DbConstant.CLASS_RACKTYPEID, Data.getRack_type_id());
		initialValues.put(DbConstant.CLASS_ENABLE, Data.getEnable());
		// The id column holds the owning board's id. getClassList and delete_class_data both
		// filter on it to find one board's classes.
		initialValues.put(DbConstant.ID, Data.getId());

		sqLiteDatabase.insert(DbConstant.CLASS_TABLE, null, initialValues);

		CloseDatabase();
	}
	
	public void insertAndRemoveIntoTestPrepInfo_TOC(ContentValues value)
	{
		// The delete runs before the insert. When value carries test_remark '0', the only remark-0
		// row left afterwards is the one just inserted, and that row is what getPreferredTocClass
		// reads.
		sqLiteDatabase = this.getWritableDatabase();
		sqLiteDatabase.execSQL("DELETE FROM test_prep_info WHERE test_remark = '0'");
		sqLiteDatabase.insert("test_prep_info", null, value);
		CloseDatabase();
	}

	public void insertNotification(String time,String notification_id,String in_app_status,String title,String subtitle) {
		sqLiteDatabase = this.getWritableDatabase();
		ContentValues initialValues = new ContentValues();

		// The time column is named by a literal string, while the other columns use DbConstant
		// names. The table name is also a literal here.
		initialValues.put("time", time);
		initialValues.put(DbConstant.NOTIFICATION_ID,notification_id);
		initialValues.put(DbConstant.IN_APP_STATUS,in_app_status);
		initialValues.put(DbConstant.TITLE,title);
		initialValues.put(DbConstant.SUBTITLE,subtitle);
		
		sqLiteDatabase.insert("in_app_notification", null, initialValues);

		CloseDatabase();
	}
	
	public void Insert_MyPackage_validity_based_data(
			MySubscriptionModel Data) {
		sqLiteDatabase = this.getWritableDatabase();
		ContentValues initialValues = new ContentValues();

		// The subscription id is written both to the table id column and to the order id column.
		initialValues.put(DbConstant.MY_PACKAGES_VALIDITY_BASED_TABLE_ID,
				Data.getSubscription_id());

		
		// The package name also fills the subject name column, in addition to the package name
		// column set below.
		initialValues.put(DbConstant.MY_PACKAGES_VALIDITY_SUBJECT_NAME,
				Data.getPackage_name());
		initialValues.put(DbConstant.MY_PACKAGES_VALIDITY_IN_DAYS,
				Data.getTotal_validity_date());
		initialValues.put(DbConstant.MY_PACKAGES_VALIDITY_ORDER_ID,
				Data.getSubscription_id());
		initialValues.put(DbConstant.MY_PACKAGES_VALIDITY_VALID_TILL,
				Data.getValid_till());
		initialValues.put(DbConstant.MY_PACKAGES_VALIDITY_PACKAGE_LOGO,
				Data.getPackage_image());
		initialValues.put(DbConstant.MY_PACKAGES_VALIDITY_SYSCRIPTION_TYPE,
				Data.getSubscription_type());

		initialValues.put(
				DbConstant.MY_PACKAGES_VALIDITY_BASED_PACKAGE_NAME,
				Data.getPackage_name());
		initialValues.put(
				DbConstant.MY_PACKAGES_VALIDITY_BASED_PACKAGE_PRICE,
				Data.getPackage_price());
		initialValues.put(DbConstant.MY_PACKAGES_VALIDITY_BASED_PAID_AMOUNT,
				Data.getPaid_amount());
		initialValues.put(DbConstant.MY_PACKAGES_VALIDITY_BASED_INVOICE,
				Data.getInvoice());
		initialValues.put(DbConstant.MY_PACKAGES_VALIDITY_BASED_PACKAGE_VALIDITY,
				Data.getPackage_validity());
		
		initialValues.put(DbConstant.MY_PACKAGES_ORDER_DATE,
				Data.getOrder_date());
		initialValues.put(DbConstant.MY_PACKAGES_PAYMENT_MODE,
				Data.getPayment_mode());
		initialValues.put(DbConstant.MY_PACKAGES_REFERENCE_NUMBER,
				Data.getReference_number());
		initialValues.put(DbConstant.MY_PACKAGES_SUBJECT_LIST,
				Data.getSubject_name());
		initialValues.put(DbConstant.MY_PACKAGES_STATUS,
				Data.getStatus());
		initialValues.put(DbConstant.MY_PACKAGES_USER_ID,
				Data.getUser_id());
		
		sqLiteDatabase.insert(
				DbConstant.MY_PACKAGES_VALIDITY_BASED_TABLE_NAME, null,
				initialValues);

		CloseDatabase();
	}

	public void Insert_UserSubscriptionData(ModelUserSubscription Data) {
		sqLiteDatabase = this.getWritableDatabase();
		ContentValues initialValues = new ContentValues();

		initialValues
				.put(DbConstant.USERSUBSCRIPTION_BOARDID, Data.getBoard_id());
		initialValues
				.put(DbConstant.USERSUBSCRIPTION_CLASSID, Data.getClass_id());
		initialValues.put(DbConstant.USERSUBSCRIPTION_SUBJECTID,
				Data.getSubject_ids());
		
		sqLiteDatabase.insert(DbConstant.USERSUBSCRIPTION_TABLE_NAME, null,
				initialValues);
		CloseDatabase();
	}

	/**
	 * Inserts or updates a downloaded subject by its id. CheckIsDataAlreadyInDBorNot closes the
	 * handle, and update_subject_detail checks again before writing.
	 */
	public void insertDownloadsubject(String subject_id,String subject_name,int subject_type){
		if(CheckIsDataAlreadyInDBorNot("download_subject_tbl","download_subject_id",subject_id)){
			StaticUtilCommon.printLog("db_subject","exists");
			update_subject_detail(subject_id,subject_name,subject_type);
		}
		else {
			sqLiteDatabase = this.getWritableDatabase();
			ContentValues initialValues = new ContentValues();
			initialValues.put("download_subject_id",subject_id);
			initialValues.put("download_subject_name",subject_name);
			initialValues.put("download_subject_course_type",subject_type);

			// SQLiteDatabase.insert returns the new row id, or -1 on failure. This value is only
			// used to choose which log line to print.
			long whether_deleted = sqLiteDatabase.insert("download_subject_tbl", null, initialValues);

			if(whether_deleted != -1)
			{
				StaticUtilCommon.printLog("db_subject","inserted");
			}
			else
			{
				StaticUtilCommon.printLog("db_subject","not inserted");
			}
			CloseDatabase();
		}
	}

	/**
	 * Inserts or updates a faculty row keyed by faculty_id. Experience, location, favourite topic
	 * and methodology are not set here, so they stay null on insert and are left unchanged on
	 * update.
	 */
	public void insertfacultydetail(String faculty_id,String faculty_name,String description,String rating,String image_url){
		if(CheckIsDataAlreadyInDBorNot("faculty_tbl","faculty_id",faculty_id)){
			StaticUtilCommon.printLog("db_faculty","exists");
			update_faculty_detail(faculty_id,faculty_name,description,rating,image_url);
		}
		else {
			sqLiteDatabase = this.getWritableDatabase();
			ContentValues initialValues = new ContentValues();
			initialValues.put("faculty_id",faculty_id);
			initialValues.put("faculty_name",faculty_name);
			initialValues.put("faculty_description",description);
			initialValues.put("faculty_rating",rating);
			initialValues.put("faculty_image_url",image_url);
			long whether_deleted = sqLiteDatabase.insert("faculty_tbl", null, initialValues);

			if(whether_deleted != -1)
			{
				StaticUtilCommon.printLog("db_faculty","inserted");
			}
			else
			{
				StaticUtilCommon.printLog("db_faculty","not inserted");
			}
			CloseDatabase();
		}
	}

	public void insertVideoDetail(String download_video_id,
			String download_video_title,
			String download_video_date,
			String download_video_path,
			String download_video_faculty_id,
			String faculty_name,
			String download_video_subject_id,
			String download_subject_name,
			String download_video_user_id,
			String download_video_rating,
			boolean download_video_is_premium,
			String Master_id,
			String download_video_langauge,
			String download_video_langauge_code){

		// A video is identified by its id together with the user id, so the same video downloaded
		// by two users is stored as two rows.
		if(checkvideoexists(download_video_id,download_video_user_id)){
			StaticUtilCommon.printLog("db_video","exists");
			update_video_details_detail( download_video_id,
					 download_video_title,
					 download_video_date,
					 download_video_path,
					 download_video_faculty_id,
					 faculty_name,
					 download_video_subject_id,
					 download_subject_name,
					 download_video_user_id,
					 download_video_rating,
					 download_video_is_premium,
					 Master_id,
					 download_video_langauge,
					 download_video_langauge_code);
		}
		else {
			sqLiteDatabase = this.getWritableDatabase();
			ContentValues initialValues = new ContentValues();

			initialValues.put("download_video_id",download_video_id);
			initialValues.put("download_video_title",download_video_title);
			initialValues.put("download_video_date",download_video_date);
			initialValues.put("download_video_path",download_video_path);
			initialValues.put("download_video_faculty_id",download_video_faculty_id);
			initialValues.put("download_video_subject_id",download_video_subject_id);
			initialValues.put("download_video_user_id",download_video_user_id);
			initialValues.put("download_video_rating",download_video_rating);
			initialValues.put("download_video_is_premium",download_video_is_premium);
			initialValues.put("download_video_master_id",Master_id);
			initialValues.put("download_video_langauge",download_video_langauge);
			initialValues.put("download_video_langauge_code",download_video_langauge_code);
			initialValues.put("faculty_name",faculty_name);
			initialValues.put("download_subject_name",download_subject_name);
			// Played seconds start at "0". update_video_details_detail also writes "0", so saving
			// an already stored video resets its saved progress.
			initialValues.put("download_video_played_sec","0");

			long whether_deleted = sqLiteDatabase.insert("download_video_tbl", null, initialValues);

			if(whether_deleted != -1)
			{
				StaticUtilCommon.printLog("db_video","inserted");
			}
			else
			{
				StaticUtilCommon.printLog("db_video","not inserted");
			}
			CloseDatabase();
		}
	}
	
	/**
	 * The finally block closes the handle whether or not the insert throws.
	 */
	public void insertCityArea(String raw_data) 
	{
		try
		{
			sqLiteDatabase = this.getWritableDatabase();
			ContentValues initialValues = new ContentValues();

			initialValues.put(DbConstant.CITYAREA_RAW_DATA,raw_data);
			
			sqLiteDatabase.insert(DbConstant.CITYAREA_TABLE, null, initialValues);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			CloseDatabase();
		}
	}


	public void updatePreferenceStatus(String rackid,int preferenceStatus)
	{
		sqLiteDatabase = this.getWritableDatabase();
		// Both values are bound as arguments. Every row with the given rack id gets the new
		// status, including rows that differ only by test_remark.
		String query = "update test_prep_info set test_preference_status = ?  WHERE test_rack_id = ?;";
		Log.e("EM", "Update Query::::"+query);
		sqLiteDatabase.execSQL(query, new Object[]{preferenceStatus, rackid});
		sqLiteDatabase.close();
	}

	public void ResetPreferenceStatus()
	{
		sqLiteDatabase = this.getWritableDatabase();
		// Two steps run in order. First every preferred row (status 1) is set to 0, then all
		// remark-0 rows are deleted. For example, rows (status 1, remark '1') and (status 1,
		// remark '0') end as one row (status 0, remark '1').
		String query = "update test_prep_info set test_preference_status =  0  WHERE test_preference_status = 1;";
		Log.e("EM", "Update Query::::"+query);
		sqLiteDatabase.execSQL(query);

		sqLiteDatabase.execSQL("DELETE FROM test_prep_info WHERE test_remark = '0'");
		sqLiteDatabase.close();
	}

	public  void  update_OptionalSelectionData(String optionalId,ModelOptionalSubject data)
	{
		sqLiteDatabase = this.getWritableDatabase();
		// Only the second subject's name, id and chapter are replaced. The first subject's fields
		// and the is-updated flag keep their stored values.
		String query = "UPDATE "+DbConstant.SUBJECT_SELECTION_TABLE_NAME+" SET subject_selection_subject_two = ?"
						 +", subject_selection_subject_id_two = ?"
						 +", subject_selection_subject_chapter_two = ?"+
						 " WHERE subject_selection_optional_id = ?";

		sqLiteDatabase.execSQL(query, new Object[]{data.getSubject_selection_subject_two(),
				data.getSubject_selection_subject_id_two(),
				data.getSubject_selection_subject_chapter_two(),
				optionalId});
		sqLiteDatabase.close();
	}

	public void update_ChapterLptStatus(String chapter_id,String purchaseStatus)
	{
		sqLiteDatabase = this.getWritableDatabase();
		// Changes one chapter, matched by chapter_id. update_FullChapterLptStatus below applies
		// the same status to every chapter that has the given parent id.
		String query="UPDATE "+DbConstant.CHAPTER_TABLE+" SET chapter_is_purchase = ? WHERE chapter_id = ?";

		sqLiteDatabase.execSQL(query, new Object[]{purchaseStatus, chapter_id});
		sqLiteDatabase.close();
	}

	public void update_FullChapterLptStatus(String chapter_id,String purchaseStatus)
	{
		sqLiteDatabase = this.getWritableDatabase();
		String query="UPDATE "+DbConstant.CHAPTER_TABLE+" SET chapter_is_purchase = ? WHERE chapter_parent_id = ?";

		sqLiteDatabase.execSQL(query, new Object[]{purchaseStatus, chapter_id});
		sqLiteDatabase.close();
	}
	public void update_faculty_detail(String faculty_id,String faculty_name,String description,String rating,String image_url)
	{
		// Checks again that the id exists, so a missing faculty id makes this a silent no-op
		// rather than an insert.
		if(CheckIsDataAlreadyInDBorNot("faculty_tbl","faculty_id",faculty_id)) {
			sqLiteDatabase = this.getWritableDatabase();
			ContentValues initialValues = new ContentValues();

			initialValues.put("faculty_name",faculty_name);
			initialValues.put("faculty_description",description);
			initialValues.put("faculty_rating",rating);
			initialValues.put("faculty_image_url",image_url);

			sqLiteDatabase.update("faculty_tbl", initialValues, " faculty_id = ?", new String[]{faculty_id});
		}

	}

	public void update_video_details_detail(String download_video_id,
											 String download_video_title,
											 String download_video_date,
											 String download_video_path,
											 String download_video_faculty_id,
											 String faculty_name,
											 String download_video_subject_id,
											 String download_subject_name,
											 String download_video_user_id,
											 String download_video_rating,
											 boolean download_video_is_premium,
											 String Master_id,
											 String download_video_langauge,
											 String download_video_langauge_code){
		sqLiteDatabase = this.getWritableDatabase();
		ContentValues initialValues = new ContentValues();

		initialValues.put("download_video_title",download_video_title);
		initialValues.put("download_video_date",download_video_date);
		initialValues.put("download_video_path",download_video_path);
		initialValues.put("download_video_faculty_id",download_video_faculty_id);
		initialValues.put("download_video_subject_id",download_video_subject_id);
		initialValues.put("download_video_user_id",download_video_user_id);
		initialValues.put("download_video_rating",download_video_rating);
		initialValues.put("download_video_is_premium",download_video_is_premium);
		initialValues.put("download_video_master_id",Master_id);
		initialValues.put("download_video_langauge",download_video_langauge);
		initialValues.put("download_video_langauge_code",download_video_langauge_code);
		initialValues.put("faculty_name",faculty_name);
		initialValues.put("download_subject_name",download_subject_name);
		initialValues.put("download_video_played_sec","0");

		// Matches on both video id and user id, so only that user's copy changes. The video id
		// itself is not rewritten.
		sqLiteDatabase.update("download_video_tbl", initialValues, "download_video_id = ? AND download_video_user_id = ?", new String[]{download_video_id,download_video_user_id});

	}

	public void Update_paper_access(String user_id,String  paper_access_type,int paper_access_count){
		sqLiteDatabase = this.getWritableDatabase();
		ContentValues initialValues = new ContentValues();

		// Only the count column changes; the user id and paper type are the match keys.
		initialValues.put("paper_access_count",paper_access_count);
		sqLiteDatabase.update(DbConstant.ACCESS_PAPER, initialValues, "access_user_id = ? AND paper_access_type = ?", new String[]{user_id,paper_access_type});
	}

	public void update_subject_detail(String subject_id,String subject_name,int subject_type)
	{
		// A subject id that is not stored leaves the table unchanged; insertDownloadsubject is the
		// path that creates new rows.
		if(CheckIsDataAlreadyInDBorNot("download_subject_tbl","download_subject_id",subject_id)) {
			sqLiteDatabase = this.getWritableDatabase();
			ContentValues initialValues = new ContentValues();

			initialValues.put("download_subject_name",subject_name);
			initialValues.put("download_subject_course_type",subject_type);

			sqLiteDatabase.update("download_subject_tbl", initialValues, " download_subject_id = ?", new String[]{subject_id});
		}
	}

	/****************************** Updating download video played seconds ******************************
	 * @param user_id
	 * @param video_id
	 * @param download_video_played_sec
	 *
	 */

	public void addofflineProgress(String user_id,String video_id,String download_video_played_sec)
	{
		// Stores the played position as text for one video and user pair. If no such row exists,
		// the update touches zero rows and nothing is added.
		sqLiteDatabase = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put("download_video_played_sec", download_video_played_sec);
		sqLiteDatabase.update("download_video_tbl", values,"download_video_id = ? AND download_video_user_id = ?", new String[]{video_id, user_id});

		sqLiteDatabase.close();
	}
	
	
	/*********************************************************************************************************************
	 * 
	 * 											GET USER SUBSCRIPTION DATA FROM THE DATABASE 
	 * 
	 * ********************************************************************************************************************
	 */

	private Cursor get_UserSubscriptionData() {
		// Returns null when opening or querying fails. The caller owns the returned cursor and
		// must close it.
		Cursor cursor = null;

		try {
			sqLiteDatabase = this.getReadableDatabase();
			String selectQuery = "select * from "
					+ DbConstant.USERSUBSCRIPTION_TABLE_NAME;

			cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}

	/*********************************************************************************************************************
	 * 
	 * 											GET MY PACKAGES VALIDITY BASED DATA FROM THE DATABASE 
	 * 
	 * ********************************************************************************************************************
	 */
	private Cursor getMyPackage_validity_based_data(String subscription_type,String userId) {
		Cursor cursor = null;

		try {
			sqLiteDatabase = this.getReadableDatabase();
			// Both filters are bound in the order subscription type then user id, which matches
			// the order of the placeholders.
			String selectQuery = "select * from "
					+ DbConstant.MY_PACKAGES_VALIDITY_BASED_TABLE_NAME + " where my_packages_validity_subscription_type=? and my_package_user_id=?";

			cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{subscription_type, userId});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}

	/*********************************************************************************************************************
	 *
	 * 											GET TEST DATA FROM DATABASE
	 *
	 * ********************************************************************************************************************
	 */
	public ArrayList<ClassModel> getPreferredTocClass() {
		// Reads the test_prep_info rows with test_remark '0'. The cols array lists columns in
		// schema order, so positions 0 to 9 below line up with the getters.
		Log.e("EM", "------> Read Test table with Preference status <----------");
		sqLiteDatabase = this.getWritableDatabase();
		ArrayList<ClassModel> list = new ArrayList<ClassModel>();
		try {
			String[] cols = {"user_id" , "test_rack_id" ,"test_rack_name" ,"test_rack_type_id" ,"test_rack_type_name" ,
					"test_preference_status" ,"test_dashboard__selected_status" ,"board_id" ,"board_name" ,"test_remark" };
			String[] selectionArgs = new String[]{"0"};

			Cursor c = sqLiteDatabase.query("test_prep_info", cols, "test_remark= ?", selectionArgs, null, null, null);

			if (c.moveToFirst()) {

				do {
					ClassModel classModel = new ClassModel();
					classModel.setUserId(c.getInt(0));
					classModel.setRack_id(c.getInt(1) + "");
					classModel.setRack_name(c.getString(2));
					classModel.setRack_type_id(c.getInt(3) + "");
					classModel.setRack_type_name(c.getString(4));
					classModel.setIs_preffered(c.getInt(5));
					classModel.setIs_selected(c.getInt(6));
					classModel.setBoard_id(c.getInt(7));
					classModel.setBoard_name(c.getString(8));
					// test_remark is stored as text and parsed here. A null or non-numeric remark
					// throws, and the catch then returns the rows read so far.
					classModel.setIsTest(Integer.parseInt(c.getString(9)));
					list.add(classModel);

				} while (c.moveToNext());
			}
			sqLiteDatabase.close();
		} catch (Exception e) {
			Log.e("EM", "Exception is:::" + e);
		}

		return list;
	}
	/**
	 * Selects rows by preference status. The int is bound as text, and SQLite converts it for
	 * comparison with the INTEGER column; for example, 1 matches status 1.
	 */
	public ArrayList<ClassModel> getTestDataWithPreference(int preference_status) {
		sqLiteDatabase = this.getWritableDatabase();
		Log.e("EM", "------> Read Test table with Preference status <----------");
	ArrayList<ClassModel> list = new ArrayList<ClassModel>();
	try {
		String[] cols = {"user_id" , "test_rack_id" ,"test_rack_name" ,"test_rack_type_id" ,"test_rack_type_name" ,
				"test_preference_status" ,"test_dashboard__selected_status" ,"board_id" ,"board_name" ,"test_remark" };
		String[] selectionArgs = new String[]{preference_status + ""};

		Cursor c = sqLiteDatabase.query("test_prep_info", cols, "test_preference_status= ?", selectionArgs, null, null, null);

		if (c.moveToFirst()) {

			do {
				ClassModel classModel = new ClassModel();
				classModel.setUserId(c.getInt(0));
				classModel.setRack_id(c.getInt(1) + "");
				classModel.setRack_name(c.getString(2));
				classModel.setRack_type_id(c.getInt(3) + "");
				classModel.setRack_type_name(c.getString(4));
				classModel.setIs_preffered(c.getInt(5));
				classModel.setIs_selected(c.getInt(6));
				classModel.setBoard_id(c.getInt(7));
				classModel.setBoard_name(c.getString(8));
				classModel.setIsTest(Integer.parseInt(c.getString(9)));
				list.add(classModel);

			} while (c.moveToNext());
		}
		sqLiteDatabase.close();
	} catch (Exception e) {
		Log.e("EM", "Exception is:::" + e);
	}

	return list;
	}
	/**
	 * Uses select *, so the positional getters rely on the column order declared in onCreate, not
	 * on the cols array.
	 */
	public ArrayList<ClassModel> getAllTestData() {
		sqLiteDatabase = this.getReadableDatabase();
		Log.e("EM", "------> Read Test info table infoSave <----------");
		ArrayList<ClassModel> list = new ArrayList<ClassModel>();
		try {
			String[] cols = {"user_id" , "test_rack_id" ,"test_rack_name" ,"test_rack_type_id" ,"test_rack_type_name" ,
					"test_preference_status" ,"test_dashboard__selected_status" ,"board_id" ,"board_name" ,"test_remark" };

			Cursor c = sqLiteDatabase.rawQuery("select * from test_prep_info", null);

			if (c.moveToFirst()) {

				do {
					ClassModel classModel = new ClassModel();
					classModel.setUserId(c.getInt(0));
					classModel.setRack_id(c.getInt(1) + "");
					classModel.setRack_name(c.getString(2));
					classModel.setRack_type_id(c.getInt(3) + "");
					classModel.setRack_type_name(c.getString(4));
					classModel.setIs_preffered(c.getInt(5));
					classModel.setIs_selected(c.getInt(6));
					classModel.setBoard_id(c.getInt(7));
					classModel.setBoard_name(c.getString(8));
					classModel.setIsTest(Integer.parseInt(c.getString(9)));
					list.add(classModel);

				} while (c.moveToNext());
			}
			sqLiteDatabase.close();
		} catch (Exception e) {
			Log.e("EM", "Exception is:::" + e);
		}

		return list;
	}

	/**
	 * No try block here, so a query or read failure propagates to the caller instead of returning
	 * an empty list.
	 */
	public List<ExamTypeModel> getAllCourseType() {
		sqLiteDatabase = this.getReadableDatabase();
		List<ExamTypeModel> list = new ArrayList<>();
		String[] cols = {"user_id" , "category_name" };

		Cursor c = sqLiteDatabase.rawQuery("select * from course_type_info", null);

		if (c.moveToFirst()) {
			do {
				ExamTypeModel classModel = new ExamTypeModel();
				classModel.setCourseId(c.getInt(0));
				classModel.setCourseName(c.getString(1));
				list.add(classModel);

			} while (c.moveToNext());
		}

		return list;

	}

	/**
	 * Returns only rows with test_remark '1', the counterpart of the remark-0 rows read by
	 * getPreferredTocClass.
	 */
	public ArrayList<ClassModel> getAllTestDataExceptTOC() {
		sqLiteDatabase = this.getWritableDatabase();
		Log.e("EM", "------> Read Test info table <----------");
		ArrayList<ClassModel> list = new ArrayList<ClassModel>();
		try {
			String[] cols = {"user_id" , "test_rack_id" ,"test_rack_name" ,"test_rack_type_id" ,"test_rack_type_name" ,
					"test_preference_status" ,"test_dashboard__selected_status" ,"board_id" ,"board_name" ,"test_remark" };
			

			Cursor c = sqLiteDatabase.rawQuery("select * from test_prep_info where test_remark = '1'", null);

			if (c.moveToFirst()) {

				do {
					ClassModel classModel = new ClassModel();
					classModel.setUserId(c.getInt(0));
					classModel.setRack_id(c.getInt(1) + "");
					classModel.setRack_name(c.getString(2));
					classModel.setRack_type_id(c.getInt(3) + "");
					classModel.setRack_type_name(c.getString(4));
					classModel.setIs_preffered(c.getInt(5));
					classModel.setIs_selected(c.getInt(6));
					classModel.setBoard_id(c.getInt(7));
					classModel.setBoard_name(c.getString(8));
					classModel.setIsTest(Integer.parseInt(c.getString(9)));
					list.add(classModel);

				} while (c.moveToNext());
			}
			sqLiteDatabase.close();
		} catch (Exception e) {
			Log.e("EM", "Exception is:::" + e);
		}

		return list;
	}

	public ArrayList<ClassModel> getAllTestDataExceptTOCWithPreference(int preference_status) {
		Log.e("EM", "------> Read Test info table <----------");
		sqLiteDatabase = this.getWritableDatabase();
	ArrayList<ClassModel> list = new ArrayList<ClassModel>();
	try {
		String[] cols = {"user_id" , "test_rack_id" ,"test_rack_name" ,"test_rack_type_id" ,"test_rack_type_name" ,
				"test_preference_status" ,"test_dashboard__selected_status" ,"board_id" ,"board_name" ,"test_remark" };


		// The status is concatenated rather than bound; since it is an int, only digits and a sign
		// can appear. For example, 1 gives "... AND test_preference_status = 1".
		String selectQuery = "select * from test_prep_info where test_remark = '1' AND test_preference_status = "+preference_status;

		Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);

		if (c.moveToFirst()) {

			do {
				ClassModel classModel = new ClassModel();
				classModel.setUserId(c.getInt(0));
				classModel.setRack_id(c.getInt(1) + "");
				classModel.setRack_name(c.getString(2));
				classModel.setRack_type_id(c.getInt(3) + "");
				classModel.setRack_type_name(c.getString(4));
				classModel.setIs_preffered(c.getInt(5));
				classModel.setIs_selected(c.getInt(6));
				classModel.setBoard_id(c.getInt(7));
				classModel.setBoard_name(c.getString(8));
				classModel.setIsTest(Integer.parseInt(c.getString(9)));
				list.add(classModel);

			} while (c.moveToNext());
		}
		sqLiteDatabase.close();
	} catch (Exception e) {
		Log.e("EM", "Exception is:::" + e);
	}

	return list;
}

	/*********************************************************************************************************************
	 * 
	 * 											GET BUY DATA FROM THE DATABASE 
	 * 
	 * ********************************************************************************************************************
	 */
	public Cursor getBuyPackage(String userId, String ChapterId,String dataType) {
		// Returns a cursor that the caller must close, or null if the query fails. The three
		// arguments are bound in placeholder order: type, chapter id, user id.
		Cursor cursor = null;
		
			try{
			sqLiteDatabase = this.getReadableDatabase();
			String selectQuery = "select * from " +DbConstant.BUY_TABLE_NAME+" where buy_data_type=? and buy_class_id=? and buy_user_id=?";

			cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{dataType, ChapterId, userId});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}

	/*********************************************************************************************************************
	 * 
	 * 											GET BOARD, CLASSS DATA FROM THE DATABASE 
	 * 
	 * ********************************************************************************************************************
	 */
	private Cursor getBOARDData() {
		// Returns every board row, or null on failure; getBoardFrom_db is the reader that walks
		// this cursor.
		Cursor cursor = null;
		try {
			sqLiteDatabase = this.getReadableDatabase();
			String selectQuery = "select * from " + DbConstant.BOARD_TABLE;

			cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cursor;
	}

	public Cursor getClassList(String boardIdd) {
		Cursor cursor = null;
		try {

			sqLiteDatabase = this.getReadableDatabase();
			// Filters on the id column, which holds the board id written by Insert_Classdata.
			String selectQuery = " select * from "+ DbConstant.CLASS_TABLE + " where id=?";
			
			
			cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{boardIdd});
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cursor;
	}

	private Cursor getChapterLPTStatus(String chapter_id) {
		// Cursor over chapter rows matching chapter_id; fetchLptStatus reads its purchase column.
		Cursor cursor = null;
		try {
			sqLiteDatabase = this.getReadableDatabase();
			String selectQuery = "select * from "
					+ DbConstant.CHAPTER_TABLE
					+ " where chapter_id=?";
			cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{chapter_id});

		} catch (Exception e) {
			e.printStackTrace();
		}

		return cursor;
	}


	public Cursor getOptionalSubjectDataById(String optional_id) {
		Cursor cursor = null;
		try {

			sqLiteDatabase = this.getReadableDatabase();
			// Returns the stored selection rows for one optional id. The caller closes the cursor.
			String selectQuery = " select * from "+ DbConstant.SUBJECT_SELECTION_TABLE_NAME + " where subject_selection_optional_id=?";

			cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{optional_id});

		} catch (Exception e) {
			e.printStackTrace();
		}

		return cursor;
	}

	private Cursor getDownloadedVideoSubjectCursor(String course_type_id) {
		Cursor cursor = null;
		try {
			sqLiteDatabase = this.getReadableDatabase();
			String selectQuery = "select * from download_subject_tbl where download_subject_course_type=?";
			cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{course_type_id});
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cursor;
	}

	/**
	 * Only NullPointerException is caught here, so other failures, such as a missing column,
	 * propagate to the caller. No matching rows gives an empty list.
	 */
	public  ArrayList<ModelSubject>fetchDownloadedVideoSubjectList(String course_type_id){
		ArrayList<ModelSubject> list = new ArrayList<ModelSubject>();
		try {

			Cursor show = getDownloadedVideoSubjectCursor(course_type_id);
			if(show != null){

				if (show.getCount() > 0) {
					show.moveToFirst();

					while (!show.isAfterLast()) {
						list.add(new ModelSubject(show.getString(show.getColumnIndex("download_subject_id")),
								show.getInt(show.getColumnIndex("download_subject_course_type")),
								show.getString(show.getColumnIndex("download_subject_name"))
						));
						show.moveToNext();
					}
					show.close();
				}
			}
		} catch (NullPointerException e1) {
			e1.printStackTrace();
		} 
		return list;
	}

	private Cursor getDownloadedfacuty() {
		Cursor cursor = null;
		try {
			sqLiteDatabase = this.getReadableDatabase();
			String selectQuery = "select * from faculty_tbl";
			cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cursor;
	}

	/**
	 * Overload of the faculty query limited to one id. Because faculty_id is the primary key, it
	 * yields at most one row.
	 */
	private Cursor getDownloadedfacuty(String facuty_id) {
		Cursor cursor = null;
		try {
			sqLiteDatabase = this.getReadableDatabase();
			String selectQuery = "select * from faculty_tbl where faculty_id=?";
			cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{facuty_id});
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cursor;
	}

	/**
	 * Builds one Faculty per stored row. The constructor receives the rating before the
	 * description, which differs from the table's column order.
	 */
	public  ArrayList<Faculty>fetchDownloadedVideofaculty(){
		ArrayList<Faculty> list = new ArrayList<Faculty>();
		try {

			Cursor show = getDownloadedfacuty();
			if(show != null){

				if (show.getCount() > 0) {
					show.moveToFirst();

					while (!show.isAfterLast()) {
						list.add(new Faculty(show.getString(show.getColumnIndex("faculty_id")),
								show.getString(show.getColumnIndex("faculty_name")),
								show.getString(show.getColumnIndex("faculty_rating")),
								show.getString(show.getColumnIndex("faculty_description")),
								show.getString(show.getColumnIndex("faculty_image_url")),
								show.getString(show.getColumnIndex("faculty_experience")),
								show.getString(show.getColumnIndex("faculty_location")),
								show.getString(show.getColumnIndex("favorite_topic")),
								show.getString(show.getColumnIndex("teaching_metholog"))));
						show.moveToNext();
					}
					show.close();
				}
			}
		} catch (NullPointerException e1) {
			e1.printStackTrace();
		} 
		return list;
	}
	public  Faculty fetchDownloadedfacultysingle(String facuty_id){
		// Starts from an empty Faculty, so an unknown id returns that empty object rather than
		// null.
		Faculty list = new Faculty();
		try {

			Cursor show = getDownloadedfacuty(facuty_id);
			if(show != null){

				if (show.getCount() > 0) {
					show.moveToFirst();

					while (!show.isAfterLast()) {
						list = new Faculty(show.getString(show.getColumnIndex("faculty_id")),
								show.getString(show.getColumnIndex("faculty_name")),
								show.getString(show.getColumnIndex("faculty_rating")),
								show.getString(show.getColumnIndex("faculty_description")),
								show.getString(show.getColumnIndex("faculty_image_url")),
								show.getString(show.getColumnIndex("faculty_experience")),
								show.getString(show.getColumnIndex("faculty_location")),
								show.getString(show.getColumnIndex("favorite_topic")),
								show.getString(show.getColumnIndex("teaching_metholog")));
						show.moveToNext();
					}
					show.close();
				}
			}
		} catch (NullPointerException e1) {
			e1.printStackTrace();
		} 
		return list;
	}

	/**
	 * Two overloads read downloaded videos: this one for one master id and user, the next one for
	 * all of a user's downloads.
	 */
	private Cursor getDownloadeddata(String master_id,String user_id) {
		Cursor cursor = null;
		try {
			sqLiteDatabase = this.getReadableDatabase();
			String selectQuery = "select * from download_video_tbl where download_video_master_id=? AND download_video_user_id=?";
			cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{master_id, user_id});
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cursor;
	}

	private Cursor getDownloadeddata(String user_id) {
		Cursor cursor = null;
		try {
			sqLiteDatabase = this.getReadableDatabase();
			String selectQuery = "select * from download_video_tbl where download_video_user_id=?";
			cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{user_id});
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cursor;
	}

	public ArrayList <DownloadData>fetchdownloaddata(String master_id,String user_id){
        ArrayList<DownloadData> list = new ArrayList<DownloadData>();
        try {

            Cursor show = getDownloadeddata(master_id,user_id);
            if(show != null){
                if (show.getCount() > 0) {
                    show.moveToFirst();
                    while (!show.isAfterLast()) {

                        list.add(new DownloadData(show.getString(show.getColumnIndex("download_video_path")),
                                show.getString(show.getColumnIndex("download_video_title")),
                                show.getString(show.getColumnIndex("download_video_date")),
                                show.getString(show.getColumnIndex("download_video_id")),
                                show.getString(show.getColumnIndex("download_video_faculty_id")),
								show.getString(show.getColumnIndex("download_video_subject_id")),
                                show.getString(show.getColumnIndex("download_video_rating")),
                                Boolean.parseBoolean(show.getString(show.getColumnIndex("download_video_is_premium"))),
                                show.getString(show.getColumnIndex("download_video_master_id")),
                                show.getString(show.getColumnIndex("download_video_langauge")),
								show.getString(show.getColumnIndex("download_video_langauge_code")),
								show.getString(show.getColumnIndex("faculty_name")),
								show.getString(show.getColumnIndex("download_subject_name")),
								show.getString(show.getColumnIndex("download_video_played_sec"))
                        ));
                        show.moveToNext();
                    }
                    show.close();
                }
            }
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        }
        return list;
    }

	/**
	 * Same row mapping as the master id variant, over every download belonging to the user.
	 */
	public ArrayList <DownloadData>fetchdownloaddata(String user_id){
		ArrayList<DownloadData> list = new ArrayList<DownloadData>();
		try {

			Cursor show = getDownloadeddata(user_id);
			if(show != null){

				if (show.getCount() > 0) {
					show.moveToFirst();
					while (!show.isAfterLast()) {

						list.add(new DownloadData(show.getString(show.getColumnIndex("download_video_path")),
								show.getString(show.getColumnIndex("download_video_title")),
								show.getString(show.getColumnIndex("download_video_date")),
								show.getString(show.getColumnIndex("download_video_id")),
								show.getString(show.getColumnIndex("download_video_faculty_id")),
								show.getString(show.getColumnIndex("download_video_subject_id")),
								show.getString(show.getColumnIndex("download_video_rating")),
								Boolean.parseBoolean(show.getString(show.getColumnIndex("download_video_is_premium"))),
								show.getString(show.getColumnIndex("download_video_master_id")),
								show.getString(show.getColumnIndex("download_video_langauge")),
								show.getString(show.getColumnIndex("download_video_langauge_code")),
								show.getString(show.getColumnIndex("faculty_name")),
								show.getString(show.getColumnIndex("download_subject_name")),
								show.getString(show.getColumnIndex("download_video_played_sec"))
						));
						show.moveToNext();
					}
					show.close();
				}
			}
		} catch (NullPointerException e1) {
			e1.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Returns every stored city area row, or null on failure; the caller closes the cursor.
	 */
	public Cursor getCityArea() {
		Cursor cursor = null;
		try {
			sqLiteDatabase = this.getReadableDatabase();
			String selectQuery = "select * from " + DbConstant.CITYAREA_TABLE;

			cursor = sqLiteDatabase.rawQuery(selectQuery, null);	
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cursor;
	}

	/**
	 * Returns "0" unless exactly one row matches. For example, no match or two matches both give
	 * "0".
	 */
	public String getmasterid(String videoID,String user_id) {
		String masterid="0";
		sqLiteDatabase = this.getReadableDatabase();
		String selectQuery = "select download_video_master_id from download_video_tbl where download_video_id=? AND download_video_user_id=?";

		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{videoID, user_id});
		if(cursor != null) {
			if(cursor.getCount() == 1) {
				cursor.moveToFirst();
				masterid = cursor.getString(cursor.getColumnIndex("download_video_master_id"));
			}
			cursor.close();
		}
		return masterid;
	}
	/**
	 * Returns 0 when the table is missing or when anything other than exactly one row matches, so
	 * first access and duplicate rows look the same.
	 */
	public int getpaperaccesscount(String user_id,String paper_type) 
	{
		int paper_count = 0;
		
		if(doesTableExist(DbConstant.ACCESS_PAPER))
		{
			sqLiteDatabase = this.getReadableDatabase();
			String selectQuery = "select paper_access_count from "+DbConstant.ACCESS_PAPER+" where access_user_id=? AND paper_access_type=?";

			Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{user_id, paper_type});
			if(cursor != null) {
				if(cursor.getCount() == 1) {
					cursor.moveToFirst();
					paper_count = cursor.getInt(cursor.getColumnIndex("paper_access_count"));
				}
				cursor.close();
			}
		}
		
		return paper_count;
	}
	
	/**
	 * Returns an empty string unless exactly one subject matches; exceptions are printed and also
	 * give the empty string.
	 */
	public String fetchsubjectname(String subjectId) {
        String subjectname = "";
        StaticUtilCommon.printLog("tyest",subjectId);
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String selectQuery = "select download_subject_name from download_subject_tbl where download_subject_id=?";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{subjectId});
                if(cursor != null) {
                    if(cursor.getCount() == 1) {
                        cursor.moveToFirst();
                        subjectname = cursor.getString(cursor.getColumnIndex("download_subject_name"));
                        StaticUtilCommon.printLog("tyest",subjectname);
                    }
                    cursor.close();
                }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return subjectname;
    }

	/**
	 * Deletes only the remark-0 rows, the same subset that insertAndRemoveIntoTestPrepInfo_TOC and
	 * ResetPreferenceStatus clear.
	 */
	public void delete_data_using_test_mark()
	{
			try
			{
				// doesTableExist closes the shared handle, so a new writable handle is opened
				// after it.
				if(doesTableExist("test_prep_info")) {
					sqLiteDatabase = this.getWritableDatabase();
					sqLiteDatabase.execSQL("DELETE FROM test_prep_info WHERE test_remark = '0'");
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				CloseDatabase();
			}
	}

	/**
	 * Empties test_prep_info. The existence check skips the delete on databases where the table
	 * was never created.
	 */
	public void delete_data_test_prep_info()
	{
		try
		{
			if(doesTableExist("test_prep_info")) {
				sqLiteDatabase = this.getWritableDatabase();
				sqLiteDatabase.execSQL("delete from test_prep_info");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			CloseDatabase();
		}
	}

	/**
	 * Removes every stored course type; the table itself remains for later inserts.
	 */
	public void delete_TABLE_COURSE_TYPE_INFO()
	{
		try
		{
			if(doesTableExist("course_type_info")) {
				sqLiteDatabase = this.getWritableDatabase();
				sqLiteDatabase.execSQL("delete from course_type_info");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			CloseDatabase();
		}
	}

	/**
	 * Empties the optional subject table, removing every user's selections.
	 */
	public void deleteOptionalSubjectTable()
	{
		try
		{
			if(doesTableExist(DbConstant.SUBJECT_SELECTION_TABLE_NAME)) {
				sqLiteDatabase = this.getWritableDatabase();
				sqLiteDatabase.execSQL("delete from "+DbConstant.SUBJECT_SELECTION_TABLE_NAME);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			CloseDatabase();
		}
	}
	/**
	 * Clears all offline filter rows, so isAvailableLPTOFFline reports false for every board until
	 * new data is inserted.
	 */
	public void deleteFilterTable()
	{
		try
		{
			if(doesTableExist("filteroffline")) {
				sqLiteDatabase = this.getWritableDatabase();
				sqLiteDatabase.execSQL("delete from filteroffline");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			CloseDatabase();
		}
	}

	public void delete_BOARD_data() {

		try {
			if(doesTableExist(DbConstant.BOARD_TABLE)) {
				sqLiteDatabase = this.getWritableDatabase();
				sqLiteDatabase.execSQL("delete from " + DbConstant.BOARD_TABLE);
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			CloseDatabase();
		}
	}

	/**
	 * Removes only the classes of one board, matched on the id column that holds the board id.
	 */
	public void delete_class_data(String boardid) { // deleting data from class table

		try {
			if(doesTableExist(DbConstant.CLASS_TABLE)) {
				sqLiteDatabase = this.getWritableDatabase();
				sqLiteDatabase.delete(DbConstant.CLASS_TABLE, "id=?", new String[]{boardid});
            }
		}catch(Exception e)
		{
			e.printStackTrace();
		}

		finally
		{
			CloseDatabase();
		}
	}

	public void deleteRecetBuyPackage(String userId, String ChapterId,String dataType) {

		try {
			if(doesTableExist(DbConstant.BUY_TABLE_NAME)){
			sqLiteDatabase = this.getWritableDatabase();

			// Removes the purchase rows for exactly the three keys that insertBuyPackage writes.
			String selectQuery = "delete from " +DbConstant.BUY_TABLE_NAME+" where buy_data_type=? and buy_class_id=? and buy_user_id=?";
			
			sqLiteDatabase.execSQL(selectQuery, new Object[]{dataType, ChapterId, userId});
            }
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			CloseDatabase();
		}
			
		}

	/**
	 * Removes one user's package rows and leaves other users' rows.
	 */
	public void deleteMyPackage_validity_based_data(String userid) { // deleting data from my package table

		try {
			if(doesTableExist(DbConstant.MY_PACKAGES_VALIDITY_BASED_TABLE_NAME)) {
				sqLiteDatabase = getWritableDatabase();
				sqLiteDatabase
						.delete(DbConstant.MY_PACKAGES_VALIDITY_BASED_TABLE_NAME,
								"my_package_user_id=?", new String[]{userid});
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
			finally{
			CloseDatabase();
		}
	}

	/**
	 * Deletes every user subscription row, matching getUserSubscriptionData, which reads all rows.
	 */
	public void delete_UserSubscription() { // deleting data from user subscription table

		try {
			if(doesTableExist(DbConstant.USERSUBSCRIPTION_TABLE_NAME)) {
				this.getWritableDatabase().execSQL("delete from "
						+ DbConstant.USERSUBSCRIPTION_TABLE_NAME);
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			CloseDatabase();
		}
	}

	public void deleteMWV(String ChapterId) {

		try {
			if(doesTableExist(DbConstant.MOST_WATCHED_VIDEO_TABLE)) {
				sqLiteDatabase = this.getWritableDatabase();

				// The chapter id argument is matched against watched_class_id, the column
				// insertMWV fills from getClass_id.
				sqLiteDatabase.delete(DbConstant.MOST_WATCHED_VIDEO_TABLE, "watched_class_id=?", new String[]{ChapterId});
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			CloseDatabase();
		}
			
		}

	/**
	 * Deletes one user's copy of a video. It first checks the table, then checks that the row
	 * exists, and logs a message for each case that stops it.
	 */
	public void deletelecture(String video_id,String user_id) {

		try {

			if(doesTableExist("download_video_tbl")) {
				boolean entry_status = checkvideoexists(video_id, user_id);
				
				if(entry_status)
				{
				
					sqLiteDatabase = this.getWritableDatabase();
	
					String selectQuery = "delete from download_video_tbl where download_video_id=? and download_video_user_id=?";
					
					// The DELETE is issued through rawQuery. SQLite runs it when the cursor is
					// first stepped, which the getCount call below does, so that call must stay
					// before close.
					Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{video_id, user_id});
					
					if(cursor != null)
					{
						if(cursor.getCount() > 0)
						{
							cursor.close();
							StaticUtilCommon.printLog("DB", "deletelecture Deleted sucess");
						}
						else
						{
							StaticUtilCommon.printLog("DB", "deletelecture not Deleted ");
							cursor.close();
						}
					}
				}
				else
				{
					StaticUtilCommon.printLog("DB", "entry  not exits for "+video_id+" user "+user_id);
				}
			}
			else
			{
				StaticUtilCommon.printLog("DB", "Tabel not exits download_video_tbl");
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			CloseDatabase();
		}
	}
	
	public Cursor truncateCityArea() 
	{
		Cursor cursor = null;
		
		// The cursor stays null when the table is missing or when the query throws.
		if(doesTableExist(DbConstant.CITYAREA_TABLE))
		{
			try 
			{
				sqLiteDatabase = this.getReadableDatabase();
				String selectQuery = "delete  from " + DbConstant.CITYAREA_TABLE;
	
				cursor = sqLiteDatabase.rawQuery(selectQuery, null);	
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		return cursor;
	}
	public boolean doesTableExist(String TableName)
	{
		boolean status = false;
		try
		{
			sqLiteDatabase = this.getWritableDatabase();
			// Looks the name up in sqlite_master. DISTINCT collapses rows for the table's indexes,
			// which share its tbl_name. The comparison is an exact text match.
			Cursor cursor = sqLiteDatabase.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{TableName});

			if(cursor != null)
			{
				if(cursor.getCount() > 0)
				{
					status = true;
				}
				cursor.close();
			}
		}
        catch(Exception e)
        {
            	status = false;
        		e.printStackTrace();
        }
        finally
        {
        	// Closing here means every caller that goes on to write must open a new handle, as the
        	// insert and delete methods do.
        	CloseDatabase();
        }
		return status;
	}

	public boolean CheckIsDataAlreadyInDBorNot(String TableName, String dbfield, String fieldValue)
	{
		boolean status = false;

		try 
		{
			sqLiteDatabase = this.getWritableDatabase();
	        // The table and column names are concatenated into the SQL and only the value is
	        // bound. Callers in this class pass fixed literal names.
	        String Query = "Select * from " + TableName + " where " + dbfield + " = ?";
	        Cursor cursor = sqLiteDatabase.rawQuery(Query, new String[]{fieldValue});
	        if(cursor.getCount() > 0)
	        {
	            status = true;
	        }    
	        cursor.close();
        }
		catch(Exception e)
		{
			status = false;
			e.printStackTrace();
		}
		finally
		{
			CloseDatabase();
		}        
	    return status;
	}
	/**
	 * True when at least one row matches the video id and user id pair. An exception counts as
	 * false, so a failure leads callers to insert rather than update.
	 */
	public boolean checkvideoexists(String video_id,String user_id)
	{
		boolean status = false;
		try
		{
			sqLiteDatabase = this.getWritableDatabase();
			String Query = "Select * from download_video_tbl where download_video_id = ? AND download_video_user_id = ?";
			Cursor cursor = sqLiteDatabase.rawQuery(Query, new String[]{video_id, user_id});
			if(cursor.getCount() > 0)
			{
				status = true;
			}
			cursor.close();
		}
		catch(Exception e)
		{
			status = false;
			e.printStackTrace();
		}
		finally
		{
			CloseDatabase();
		}
		return status;
	}
	
	/**
	 * True when an access row exists for the paper type and user. InsertPaperAccess uses this to
	 * choose between update and insert.
	 */
	public boolean checktestentry(String paperType,String User_id)
	{
		boolean status = false;
		try
		{
			sqLiteDatabase = this.getWritableDatabase();
			String Query = "Select * from "+DbConstant.ACCESS_PAPER+" where paper_access_type = ? AND access_user_id = ?";
			Cursor cursor = sqLiteDatabase.rawQuery(Query, new String[]{paperType, User_id});
			if(cursor.getCount() > 0)
			{
				status = true;
			}
			cursor.close();
		}
		catch(Exception e)
		{
			status = false;
			e.printStackTrace();
		}
		finally
		{
			CloseDatabase();
		}
		return status;
	}

	/**
	 * Reads at most the first row with the given feature code, so the list has zero or one element
	 * even when several rows share that code.
	 */
	public ArrayList<WebGateModel> getWebGateStatus(String featureCode) {
		ArrayList<WebGateModel> webGateData = new ArrayList<WebGateModel>();
		WebGateModel webGateModel = null;
		try {
			sqLiteDatabase=getWritableDatabase();
			String query = "SELECT * FROM webGate_info where featureCode = ?;";
			Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{featureCode});
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					webGateModel = new WebGateModel();
					webGateModel.setId(cursor.getInt(cursor.getColumnIndex("id")));
					webGateModel.setFeature_id(cursor.getString(cursor.getColumnIndex("featureId")));
					webGateModel.setFeatureScoreServer(cursor.getInt(cursor.getColumnIndex("featureScoreServer")));
					webGateModel.setFeatureScoreClient(cursor.getInt(cursor.getColumnIndex("featureScoreClient")));
					webGateModel.setFeature_name(cursor.getString(cursor.getColumnIndex("featureName")));
					webGateModel.setFeatureCode(cursor.getString(cursor.getColumnIndex("featureCode")));
					webGateData.add(webGateModel);
				}
				cursor.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CloseDatabase();
		}

		return webGateData;
	}

	/**
	 * The caller's values must use webGate_info column names. autoids is filled by SQLite when it
	 * is left out.
	 */
	public boolean insertWebGate(ContentValues initialValues) {
		try {
			sqLiteDatabase=getWritableDatabase();
			sqLiteDatabase.insert("webGate_info", null, initialValues);
			sqLiteDatabase.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			CloseDatabase();
		}
		return false;
	}

	public void deleteWebGate(String featureCode) {
		try {
			sqLiteDatabase=getWritableDatabase();
			// Removes every row with this feature code, not just the first one that
			// getWebGateStatus returns.
			String query = "DELETE FROM webGate_info where featureCode = ?;";
			sqLiteDatabase.execSQL(query, new Object[]{featureCode});
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CloseDatabase();
		}
	}

	public boolean checkIfNotificationExists(String notificationId){
		try{
			sqLiteDatabase = this.getWritableDatabase();
			// True as soon as one row with the notification id exists. Only the title column is
			// selected because the row's presence is all that is tested.
			String Query = "SELECT "+DbConstant.TITLE+" FROM in_app_notification WHERE "+DbConstant.NOTIFICATION_ID+" = ?;";
			Cursor cursor = sqLiteDatabase.rawQuery(Query, new String[]{notificationId});
			if (cursor.moveToFirst()){
				sqLiteDatabase.close();
				cursor.close();
				return true;
			}
			sqLiteDatabase.close();
			cursor.close();
		}catch (Exception e){
			e.printStackTrace();
		} finally {
			CloseDatabase();
		}
		return false;
	}

	public void deleteNotification(String notificationId) {
		try {
			sqLiteDatabase=getWritableDatabase();
			// The notification column name comes from DbConstant and the id is bound, so every row
			// with that id is removed.
			String query = "DELETE FROM in_app_notification where "+DbConstant.NOTIFICATION_ID+" = ?;";
			sqLiteDatabase.execSQL(query, new Object[]{notificationId});
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CloseDatabase();
		}
	}

	public boolean isAvailableLPTOFFline(String boardId) {
		Cursor cursor = null;
		boolean isAvailable = false;
		try{
			String query  = "";
			String[] args;
			// With a non-empty patch version, both the board and the patch must match. For
			// example, version "x" and board "5" need a row with board_id 5 and patch_version "x".
			// A null or empty version matches on board only.
			if (PPUConstants.PATCHVERSION!=null && PPUConstants.PATCHVERSION.length()>0){
				query =	" select * from filteroffline where board_id = ? and patch_version = ?";
				args = new String[]{boardId, PPUConstants.PATCHVERSION};
			}else{
				query =" select * from filteroffline where board_id = ?";
				args = new String[]{boardId};
			}
			sqLiteDatabase = this.getWritableDatabase();
			cursor = sqLiteDatabase.rawQuery(query, args);
			if (cursor != null) {
				if (cursor.moveToNext()) {
					// isAvailable is set before the cleanup calls, so an exception thrown while
					// closing still leaves the result true.
					isAvailable = true;
					cursor.close();
					dbhelper.close();
					closeDatabaseHelper();
				}
			}
		}catch(Exception e){
			e.printStackTrace();

		}
		return isAvailable;
	}

	/**
	 * Stores a new helper in the static dbhelper and puts that helper's writable handle in this
	 * instance's field. getLPTOfflineDataLearn relies on that handle being open.
	 */
	public void openDatabase() throws SQLiteException {
		dbhelper = new  DbManager(context);
		sqLiteDatabase = dbhelper.getWritableDatabase();
	}
	/**
	 * Builds yet another helper, opens its readable handle and closes it; the shared field is left
	 * pointing at that closed handle.
	 */
	public void closeDatabaseHelper() {
		dbhelper = new  DbManager(context);
		sqLiteDatabase = dbhelper.getReadableDatabase();
		if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
			sqLiteDatabase.close();
		}
	}
	/**
	 * Inserts one offline filter row and closes the handle. A later read through
	 * getLPTOfflineDataLearn needs openDatabase first.
	 */
	public boolean insertFilterOffline(ContentValues cv){
		sqLiteDatabase=getWritableDatabase();
		sqLiteDatabase.insert("filteroffline", null, cv);
		sqLiteDatabase.close();
		closeDatabaseHelper();
		return true;
	}
	public boolean updateFilterOfflineData(ContentValues cv, String boardid){
		sqLiteDatabase=getWritableDatabase();
		// Rows are matched on the column named by DbConstant.BOARD_ID, with the board id bound as
		// the argument.
		String whereClause = DbConstant.BOARD_ID +"=? ";
		String[] whereArgs = {boardid};
		sqLiteDatabase.update("filteroffline", cv, whereClause, whereArgs);
		sqLiteDatabase.close();
		closeDatabaseHelper();
		return true;
	}
	/**
	 * Reads through whatever handle the field already holds without opening one, so openDatabase
	 * must be called first. Returns an empty string when the board has no row, then closes the
	 * handle, so each later read needs another openDatabase call.
	 */
	public String getLPTOfflineDataLearn(String boardId){
			String lpt_data_learn = "";
			String query = " select lpt_data_learn from filteroffline where board_id = ?";
			Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{boardId});
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					lpt_data_learn = cursor.getString(cursor.getColumnIndex("lpt_data_learn"));
					cursor.close();
				}
			}
			sqLiteDatabase.close();
		return lpt_data_learn;
	}

}
