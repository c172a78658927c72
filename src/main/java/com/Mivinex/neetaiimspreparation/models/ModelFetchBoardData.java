/*
 * Downloads board and class data from the server, turns the JSON into model objects and stores
 * them in the local database through DbManager. getBoardDtaInfo fetches the given url and replaces
 * the stored board and class rows. DownloadTask builds a checksummed URL, refills the test-prep
 * table and keeps the last board JSON in a static field. getExamTypeDetails reads course_type from
 * that stored board, so it returns nothing until a download has parsed at least one board.
 * Instances also serve as result items: each board becomes a ModelFetchBoardData holding an id, a
 * title and its class list.
 */
package com.Mivinex.neetaiimspreparation.models;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelFetchBoardData {
    /**
     * Static, so it is shared by all instances and kept between calls. The download loop
     * overwrites it for each board, so it ends up holding the last board in the response.
     */
    private static JSONObject responseDataForExamType;
    private String rack_type_id;
    private DbManager dbhlpr;
    private ArrayList<ModelclassData> list = new ArrayList<ModelclassData>();
    private String title = "";
    private String id = "";
    private Context cn;
    /**
     * Reset at the start of each getTestBoardClassData call. DownloadTask fills its own field of
     * the same name, and onPostExecute assigns that inner field, so this outer list is not changed
     * by the task.
     */
    private ArrayList<ClassModel> arr_test_class_model = new ArrayList<ClassModel>();
    private DbManager testPrepDbManager;

    public ArrayList<ModelclassData> getList() {
        return list;
    }

    public void setList(ArrayList<ModelclassData> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Off the main thread the download runs at once and its classes come back; on the main
     * thread it starts in the background and the returned list stays empty.
     */
    public ArrayList<ClassModel> getTestBoardClassData(Context context) {
        arr_test_class_model = new ArrayList<ClassModel>();
        // Calling doInBackground directly runs the download on the current thread. execute is used
        // only on the main thread, which keeps the network fetch off the UI thread.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) return new DownloadTask().doInBackground(context);
        DownloadTask testBoardDownload = new DownloadTask();
        testBoardDownload.execute(context);
        return arr_test_class_model;
    }

    public List<ExamTypeModel> getExamTypeDetails(Context context) {
        List<ExamTypeModel> course_list = new ArrayList<>();
        testPrepDbManager = new DbManager(context);
        // The course rows are deleted before the null check. With no stored board response, the
        // table is left empty and an empty list is returned.
        testPrepDbManager.delete_TABLE_COURSE_TYPE_INFO();

        if (responseDataForExamType != null) {

            JSONArray courseArr = responseDataForExamType.optJSONArray("course_type");
            // A missing or empty course_type array also gives an empty list, after the same
            // deletion.
            if(courseArr != null && courseArr.length() > 0){
                for (int i = 0; i < courseArr.length(); i++) {
                    ExamTypeModel model = new ExamTypeModel();
                    JSONObject courseJson = courseArr.optJSONObject(i);
                    model.setCourseId(courseJson.optInt("course_id"));
                    model.setCourseName(courseJson.optString("course_name"));
                    course_list.add(model);
                    // Each course is both added to the returned list and written to the
                    // course-type table with the same id and name, so the table mirrors the list.
                    testPrepDbManager.insertIntoCourseTypeInfo(courseJson.optInt("course_id"),courseJson.optString("course_name"));
                }
            }
        }
        return course_list;
    }

    public ArrayList<ModelFetchBoardData> getBoardDtaInfo(String url, Context cn) {
        dbhlpr = new DbManager(cn);

        try {
            HttpConnector httpConnector = new HttpConnector(url.trim());
            String aa = httpConnector.fetchData(cn, "Filter Page");
            System.out.println(aa);
            // The raw response is parsed as one JSON object. Malformed text throws JSONException,
            // which is caught below, and the method then returns null.
            JSONObject jsnobj = new JSONObject(aa);
            String status = jsnobj.optString("message");

            // The method goes on only when message equals "success", ignoring case; a missing
            // message reads as "" and fails the test. Any other message, or an empty content
            // array, returns null without touching the database.
            if (status.equalsIgnoreCase("success")) {
                JSONArray jsnarr = jsnobj.optJSONArray("content");
                if (jsnarr != null && jsnarr.length() > 0) {

                    ArrayList<ModelFetchBoardData> list_title_data = new ArrayList<ModelFetchBoardData>();
                    // Board rows are cleared only after a non-empty content array has arrived, so
                    // a failed fetch keeps the old data.
                    dbhlpr.delete_BOARD_data();
                    for (int i = 0; i < jsnarr.length(); i++) {
                        ModelFetchBoardData m_board_data = new ModelFetchBoardData();
                        JSONObject jsnobjborddata = jsnarr.getJSONObject(i);
                        m_board_data.setId(jsnobjborddata.optString("id"));
                        m_board_data.setTitle(jsnobjborddata.optString("title"));
                        dbhlpr.Insert_Boarddata(m_board_data);
                        // getJSONObject and getJSONArray throw when classes or options is missing.
                        // The method then returns null, although the boards before it have already
                        // been inserted.
                        JSONObject jsnobjclassdata = jsnobjborddata.getJSONObject("classes");
                        JSONArray jsnarrdatainfo = jsnobjclassdata.getJSONArray("options");
                        list = new ArrayList<ModelclassData>();
                        if (jsnarrdatainfo != null && jsnarrdatainfo.length() > 0) {
                            // Classes are deleted by board id just before that board's options are
                            // inserted. For example, board "3" deletes its old class rows, then
                            // inserts each option with id "3", so the same id keys both steps.
                            dbhlpr.delete_class_data("" + jsnobjborddata.optString("id"));
                            list = new ArrayList<ModelclassData>();
                            for (int j = 0; j < jsnarrdatainfo.length(); j++) {

                                ModelclassData m_class_data = new ModelclassData();
                                JSONObject jsnobjclssdata = jsnarrdatainfo.getJSONObject(j);

                                m_class_data.setEnable(jsnobjclssdata.optString("enable"));
                                m_class_data.setRack_id(jsnobjclssdata.optString("rack_id"));
                                m_class_data.setRack_name(jsnobjclssdata.optString("rack_name"));
                                m_class_data.setRack_type_id((jsnobjclssdata.optString("rack_type_id")));
                                m_class_data.setId((jsnobjborddata.optString("id")));
                                list.add(m_class_data);

                                dbhlpr.Insert_Classdata(m_class_data);
                            }
                        }
                        // An empty options array still gives the board an empty, non-null list.
                        m_board_data.setList(list);
                        list_title_data.add(m_board_data);
                    }
                    return list_title_data;
                }
            }
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    class DownloadTask extends AsyncTask<Context, Void, ArrayList<ClassModel>> {
        ArrayList<ClassModel> arr_test_class_model = new ArrayList<ClassModel>();

        @Override
        protected ArrayList<ClassModel> doInBackground(Context... arg0) {
            try {
                cn = arg0[0];
                testPrepDbManager = new DbManager(arg0[0]);
                // Existing test-prep rows are deleted before the request, so a failed download
                // leaves the table empty.
                testPrepDbManager.delete_data_test_prep_info();

                ClassModel m_test_class_data = new ClassModel();

                String action = "get_tp_boardclass";
                String appVersion = "1.0.0.1";
                String strResponseData = "";

                // checksum is the MD5 of action:version:apikey:salt
                StringBuilder constant_data = new StringBuilder();
                constant_data.delete(0, constant_data.length());
                constant_data.append(action + ":" + appVersion + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                String Md5Text = WebUtils.getMD5EncryptedString(constant_data.toString());

                // The query string carries the action, the app version, the API key name and the
                // checksum computed above. The same action and version strings feed both the
                // checksum and the query.
                String URL = PPUConstants.SERVER_NAME + "/api/v1.0/boardclasslists?action=" + action + "&app_version=" + appVersion + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + Md5Text;
                Log.e("EM", "URL:::::" + PPUConstants.SERVER_NAME + "/api/v1.0/boardclasslists");
                HttpConnector httpConnector = new HttpConnector(URL.trim());
                strResponseData = httpConnector.fetchData(cn, "Filter Page");
                Log.e("EM", "Response:::TEST PREP::::" + strResponseData);
                System.out.println(strResponseData);

                JSONObject jsonObject = new JSONObject(strResponseData);
                JSONArray resultObResponseObject = jsonObject.getJSONArray("test_prep_board");

                String boardName = "";
                int boardId = 0;

                for (int i = 0; i < resultObResponseObject.length(); i++) {
                    // One ContentValues is shared by every class of this board. Each class sets
                    // all eight column values again before its insert, so no value from an earlier
                    // class carries over into a row.
                    ContentValues insertValues = new ContentValues();
                    JSONObject boardClass = resultObResponseObject.getJSONObject(i);
                    if (boardClass.has("board_id")) {
                        m_test_class_data.setBoard_id(boardClass.getInt("board_id"));
                        insertValues.put("board_id", boardClass.getInt("board_id"));
                        boardId = boardClass.getInt("board_id");
                    }
                    if (boardClass.has("board_name")) {
                        m_test_class_data.setBoard_name(boardClass.getString("board_name"));
                        insertValues.put("board_name", boardClass.getString("board_name"));
                        boardName = boardClass.getString("board_name");
                    }

                    // getInt and getString throw here when board_id or board_name is missing. The
                    // catch then ends the parse and returns the classes gathered so far.
                    Log.e("checksum Dataaa ", boardClass.getInt("board_id") + " " + boardClass.getString("board_name"));
                    // Overwritten for each board, so after the loop it holds the last board, whose
                    // course_type array feeds getExamTypeDetails.
                    responseDataForExamType = boardClass;

                    JSONArray resultObClasses = boardClass.getJSONArray("classes");

                    for (int j = 0; j < resultObClasses.length(); j++) {
                        ClassModel m_class_model = new ClassModel();
                        JSONObject classDetail = resultObClasses.getJSONObject(j);

                        m_class_model.setBoard_id(boardId);
                        insertValues.put("board_id", boardId);

                        m_class_model.setBoard_name(boardName);
                        insertValues.put("board_name", boardName);

                        m_class_model.setRack_id(classDetail.getInt("class_id") + "");
                        insertValues.put("test_rack_id", classDetail.getInt("class_id"));

                        m_class_model.setRack_name(classDetail.getString("class_name"));
                        insertValues.put("test_rack_name", classDetail.getString("class_name"));

                        m_class_model.setRack_type_id(classDetail.getString("rack_type_id"));
                        // rack_type_id arrives as a string and is stored as an Integer. A
                        // non-numeric value throws NumberFormatException, which the same catch
                        // absorbs.
                        insertValues.put("test_rack_type_id", Integer.valueOf(classDetail.getString("rack_type_id")));

                        // Every row is marked as a class, with preference 0 and remark "1",
                        // matching isTest 1 on the model.
                        m_class_model.setRack_type_name("class");
                        insertValues.put("test_rack_type_name", "class");

                        m_class_model.setIs_preffered(0);
                        insertValues.put("test_preference_status", 0);
                        m_class_model.setIsTest(1);
                        insertValues.put("test_remark", "1");
                        arr_test_class_model.add(m_class_model);
                        testPrepDbManager.insertIntoTestPrepInfo(insertValues);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // On any exception the list built so far is returned. It may be empty but is never
            // null.
            return arr_test_class_model;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ArrayList<ClassModel> result) {
            // This assigns the task's own field, not the outer arr_test_class_model, because the
            // inner field of the same name hides the outer one.
            this.arr_test_class_model = result;
            super.onPostExecute(result);
        }
    }
}
