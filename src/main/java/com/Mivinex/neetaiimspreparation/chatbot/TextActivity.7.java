package com.Mivinex.neetaiimspreparation.chatbot;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentActivity;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.Practice_Test.ChangePrecticeTestFragment;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardPerformanceInfoModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelMainDashboard;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelPracticeTestServices;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.ChatBoatLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.FreshDeskLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.PYPListInterface;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.TextExtractionCompleteListener;
import com.Mivinex.neetaiimspreparation.chatbot.model.ChatAutoSuggestion;
import com.Mivinex.neetaiimspreparation.chatbot.model.Model_for_search;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.view.MockTestAdvancedActivity;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class TextActivity extends FragmentActivity implements View.OnClickListener, ChatBoatLinstener, TextExtractionCompleteListener, InternetConnectionReceiver.ConnectionReceiverListener, FreshDeskLinstener, PYPListInterface, ChangePrecticeTestFragment {
    /**
     * This static flag is cleared while a keyword search is in flight and set again when it
     * finishes.
     */
    public static boolean api_call = true;
    String board_id;
    String class_id;
    private ImageButton imgSend;
    ProgressBar progress_map;
    int start_offset = 0;
    private String ticketsIds;
    String user_id;
    private ArrayList<ChatAutoSuggestion> arr_top_searches = null;
    SharedPreferences pref;
    private String serviceId;
    private String paperId1;
    private String paperId2;
    private int courseTypeID = 0;
    private Dialog progressUtil;
    ModelMainDashboard model_main_dashboard = null;

    /**
     * Loads the advanced dashboard and opens the mock test screen with its paper and service ids.
     */
    private class GetAdvanceMockTest extends AsyncTask<ModelMainDashboard, Void, ModelMainDashboard> {

        @Override // android.os.AsyncTask
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                TextActivity.this.progressUtil = UtilCommon.showProgressLoader(TextActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override // android.os.AsyncTask
        protected ModelMainDashboard doInBackground(ModelMainDashboard... params) {
            try {
                DashboardPerformanceInfoModel performaNceInfoModel = new DashboardPerformanceInfoModel();
                String strClassId = TextActivity.this.pref.getString(PPUConstants.USER_CLASS_ID, "");
                String strUserId = TextActivity.this.pref.getString(PPUConstants.USERID, "");
                String strStudentType = PPUConstants.student_type;
                try {
                    JSONObject json = submit_advanced_data_object(strUserId, strStudentType, String.valueOf(2), "10");
                    String strResponse = WebUtils.getPostResponce(json.toString(), PPUConstants.DASHBOARD_IIT_JEE_ADVANCE);
                    if (strResponse.length() > 0) {
                        performaNceInfoModel = parse_performance_data(strResponse);
                    }
                    String strChecksum;
                    String strNewUrl;
                    if (TextActivity.this.courseTypeID == 2) {
                        // With course type 2 the checksum covers dashboard version "1", and with
                        // any other type version "2". The string must hold the same values, in the
                        // same order, as the query parameters on the next line, with the salt
                        // added at the end. The salt is hashed but never sent.
                        strChecksum = "" + WebUtils.getMD5EncryptedString(TextActivity.this.pref.getString(PPUConstants.USERID, "") + ":item_list:" + TextActivity.this.pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + TextActivity.this.pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + TextActivity.this.courseTypeID + ":1:" + PPUConstants.IIT_APP_BASE_CODE + ":android:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                        strNewUrl = PPUConstants.fetchDomainName(TextActivity.this) + "getdashboarddata?&user_id=" + TextActivity.this.pref.getString(PPUConstants.USERID, "") + "&action=" + "item_list" + "&board_id=" + TextActivity.this.pref.getString(PPUConstants.USER_BOARD_ID, "") + "&class_id=" + strClassId + "&course_type=" + TextActivity.this.courseTypeID + "&dashboard_version=" + "1" + "&app_name=" + PPUConstants.IIT_APP_BASE_CODE + "&platform_type=" + "android" + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + strChecksum;
                    } else {
                        // Same layout as the course-type-2 branch, but with dashboard version "2".
                        // The version here and the dashboard_version in the URL below have to
                        // change together.
                        strChecksum = "" + WebUtils.getMD5EncryptedString(TextActivity.this.pref.getString(PPUConstants.USERID, "") + ":item_list:" + TextActivity.this.pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + TextActivity.this.pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + TextActivity.this.courseTypeID + ":2:" + PPUConstants.IIT_APP_BASE_CODE + ":android:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                        strNewUrl = PPUConstants.fetchDomainName(TextActivity.this) + "getdashboarddata?&user_id=" + TextActivity.this.pref.getString(PPUConstants.USERID, "") + "&action=" + "item_list" + "&board_id=" + TextActivity.this.pref.getString(PPUConstants.USER_BOARD_ID, "") + "&class_id=" + strClassId + "&course_type=" + TextActivity.this.courseTypeID + "&dashboard_version=" + "2" + "&app_name=" + PPUConstants.IIT_APP_BASE_CODE + "&platform_type=" + "android" + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + strChecksum;
                    }
                    String strdashBoardResponse = new HttpConnector(strNewUrl.trim()).fetchData(TextActivity.this, "");
                    // A null or empty response leaves model_main_dashboard as it was before this
                    // run, so the returned value may come from an earlier load.
                    if (!(strdashBoardResponse == null || strdashBoardResponse.isEmpty())) {
                        TextActivity.this.model_main_dashboard = new ModelMainDashboard();
                        TextActivity.this.model_main_dashboard = TextActivity.this.parse_dashboard_data(strdashBoardResponse);
                        // The performance model is attached even when the first response was
                        // empty. In that case it is the blank instance created above.
                        TextActivity.this.model_main_dashboard.setDashBoard_performance_infoModel(performaNceInfoModel);
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            // This returns the shared field rather than a local, and onPostExecute reads that same
            // field.
            return TextActivity.this.model_main_dashboard;
        }

        @Override
        protected void onPostExecute(ModelMainDashboard result) {
            // Nothing was loaded: just close the loader
            if (TextActivity.this.model_main_dashboard == null) {
                UtilCommon.hideProgressLoader(TextActivity.this.progressUtil);
                return;
            }
            ArrayList<ModelPracticeTestServices> model_practiceTest_list = TextActivity.this.model_main_dashboard.getModelPracticeTestServices_list();
            if (model_practiceTest_list != null && model_practiceTest_list.size() > 0) {
                // If several services are named "Mock Test", the last one wins. If none match, the
                // paper and service ids keep whatever values they already had.
                for (int j = 0; j < model_practiceTest_list.size(); j++) {
                    if (model_practiceTest_list.get(j).getService_name().equalsIgnoreCase("Mock Test")) {
                        TextActivity.this.paperId1 = model_practiceTest_list.get(j).getPaper_id1();
                        TextActivity.this.paperId2 = model_practiceTest_list.get(j).getPaper_id2();
                        TextActivity.this.serviceId = model_practiceTest_list.get(j).getService_id();
                    }
                }
                // The mock test screen opens whenever the service list is non-empty, even if no
                // "Mock Test" entry was found.
                final Intent mockTestAdvance = new Intent(TextActivity.this, MockTestAdvancedActivity.class);
                mockTestAdvance.putExtra("mock_test_paper1", TextActivity.this.paperId1);
                mockTestAdvance.putExtra("mock_test_paper2", TextActivity.this.paperId2);
                mockTestAdvance.putExtra("service_id", TextActivity.this.serviceId);
                mockTestAdvance.putExtra("courseTypeId", "2");
                TextActivity.this.startActivity(mockTestAdvance);
            }
            // The loader is hidden on both exits, including after a failed or empty load.
            UtilCommon.hideProgressLoader(TextActivity.this.progressUtil);
        }
    }

    /**
     * Marks the tickets in ticketsIds as read and clears the unread counter.
     */
    private class UpDateTiketData extends AsyncTask<String, Void, String> {
        String update_status_result;

        private UpDateTiketData() {
            this.update_status_result = "";
        }

        @Override // android.os.AsyncTask
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override // android.os.AsyncTask
        protected String doInBackground(String... urls) {
            try {
                // The checksum covers action, user, the literal app label, board, class, ticket
                // ids, API key and salt, in that order.
                String checksum = WebUtils.getMD5EncryptedString("set_ticket_read_status:" + TextActivity.this.user_id + ":" + "EMTestPrep App" + ":" + TextActivity.this.pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + TextActivity.this.pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + TextActivity.this.ticketsIds + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                JSONObject tiket_status_json = new JSONObject();
                tiket_status_json.put("action", "set_ticket_read_status");
                tiket_status_json.put("user_id", TextActivity.this.user_id);
                tiket_status_json.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                tiket_status_json.put("board_id", TextActivity.this.pref.getString(PPUConstants.USER_BOARD_ID, ""));
                tiket_status_json.put("class_id", TextActivity.this.pref.getString(PPUConstants.USER_CLASS_ID, ""));
                tiket_status_json.put("ticket_id", TextActivity.this.ticketsIds);
                tiket_status_json.put("checksum", checksum);
                tiket_status_json.put("apikey", PPUConstants.API_KEY_NAME);
                Log.e("checksum", checksum);
                // The read-status call goes to the unversioned domain with "/api/v1.0/search"
                // appended.
                this.update_status_result = WebUtils.getPostResponce(tiket_status_json.toString(), (PPUConstants.Fetch_domain_WithoutVersion(TextActivity.this) + "/api/v1.0/search").trim());
                Log.e("EM", ":::::::::::::::::Ticket Status update::::::::" + this.update_status_result);
                // The unread counter is reset only when every step above ran without an exception.
                // The content of the response is not checked.
                PPUConstants.TOTALUNREADMSGALEX = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If an exception was thrown, this returns the initial empty string.
            return this.update_status_result;
        }

        @Override // android.os.AsyncTask
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /**
     * Runs a keyword search and swaps the send button for a spinner while it waits.
     */
    private class FetchData extends AsyncTask<String, Void, String> {
        String search_character = "";

        public FetchData(String characters) {
            // Only spaces are encoded, as %20. The checksum below is computed over this encoded
            // text, so the hashed text and the sent text match.
            this.search_character = characters.replaceAll(" ", "%20");
        }

        @Override // android.os.AsyncTask
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute already runs on the UI thread, so the Runnable runs right away.
            TextActivity.this.runOnUiThread(new Runnable() {

                @Override // java.lang.Runnable
                public void run() {
                    // 8 is View.GONE and 0 is View.VISIBLE: the send button is swapped for the
                    // spinner while the search runs.
                    TextActivity.this.imgSend.setVisibility(8);
                    TextActivity.this.progress_map.setVisibility(0);
                }
            });
        }

        @Override // android.os.AsyncTask
        protected String doInBackground(String... params) {
            // This static flag stays false from here until onPostExecute sets it back, so every
            // instance of the activity sees the search as in flight.
            TextActivity.api_call = false;
            // arr_top_searches starts as null, so it must be assigned before this task runs, or
            // clear() throws.
            TextActivity.this.arr_top_searches.clear();
            TextActivity.this.arr_top_searches = new ArrayList();
            // Example: for text "cell", board 1, class 2, user 7 and offset 0, the string is
            // "keyword:cell:1:2:::::7::0:100:" followed by the key and salt. The four empty slots
            // are subject, chapter, content and service, and the single empty slot after the user
            // is type.
            String hashString = WebUtils.getMD5EncryptedString("keyword:" + this.search_character + ":" + TextActivity.this.board_id + ":" + TextActivity.this.class_id + ":::::" + TextActivity.this.user_id + "::" + TextActivity.this.start_offset + ":100:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
            StringBuilder sb = new StringBuilder();
            sb.append(hashString);
            Log.e("Search checksum ", sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append(PPUConstants.Fetch_domainname(TextActivity.this));
            sb2.append("search?action=keyword&text=");
            sb2.append(this.search_character);
            sb2.append("&board_id=");
            sb2.append(TextActivity.this.board_id);
            sb2.append("&class_id=");
            sb2.append(TextActivity.this.class_id);
            sb2.append("&subject_id=&chapter_id=&content_id=&service_id=&user_id=");
            sb2.append(TextActivity.this.user_id);
            sb2.append("&type=&start=0&offset=100&apikey=");
            sb2.append(PPUConstants.API_KEY_NAME);
            sb2.append("&checksum=");
            sb2.append(hashString);
            String url_context = sb2.toString();
            Log.e("Search URL", url_context);
            // The suggestions are filled in on the background thread, and onPostExecute reads them
            // afterwards.
            TextActivity.this.arr_top_searches.addAll(new Model_for_search().getSuggestionsSolar(url_context, TextActivity.this));
            return null;
        }

        @Override // android.os.AsyncTask
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            TextActivity.api_call = true;
            TextActivity.this.runOnUiThread(new Runnable() {

                @Override // java.lang.Runnable
                public void run() {
                    TextActivity.this.imgSend.setVisibility(0);
                    TextActivity.this.progress_map.setVisibility(8);
                }
            });
            // The suggestion list is rebuilt only when the search returned at least one entry. An
            // empty result leaves the current display as it is.
            if (TextActivity.this.arr_top_searches.size() > 0) {
                TextActivity.this.createMasterSearchlistTemp();
            }
        }
    }

    private class ParseData extends AsyncTask<Void, Void, Integer> {
        private String searchTxt;
        private String slotToElicit = "";
        private String stringData;

        public ParseData(String res) {
            this.stringData = res;
        }

        @Override // android.os.AsyncTask
        protected Integer doInBackground(Void... params) {
            return 0;
        }
    }
}
