/*
 * Background request that asks the server how many batches the user has, then tells a
 * BatchSwitchDisplayListener whether the batch switch should be enabled and shown. The constructor
 * reads user, board and class ids from preferences. doInBackground posts a get_batch_count body
 * signed with an MD5 checksum, and onPostExecute parses the reply on the UI thread. Switching is
 * offered only when the count is above one and the batch start date is not after the current date;
 * that date comes from the server time when one is given and from the device clock otherwise.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBatchCountTask extends AsyncTask<String, String, String> {

    private Context context;
    private BatchSwitchDisplayListener getResponse;
    /**
     * batch_start_date is compared as a string against a current-date string, and
     * is_display_status is expected to be "1" or "0".
     */
    private String user_id, board_id, class_id, batch_start_date, is_display_status;
    private int Course_type;

    public GetBatchCountTask(Context context, int course_type, String batch_start_date, String is_display_status, BatchSwitchDisplayListener getResponse) {
        this.context = context;
        this.getResponse = getResponse;
        this.Course_type = course_type;
        this.batch_start_date = batch_start_date;
        this.is_display_status = is_display_status;
        SharedPreferences mPref = SharedPrefrences.getPreferences(context);
        user_id = mPref.getString(PPUConstants.USERID, "");
        board_id = mPref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = mPref.getString(PPUConstants.USER_CLASS_ID, "");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        String response = WebUtils.getPostResponce(create_batch_object(WebUtils.getMD5EncryptedString("get_batch_count" + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME)).toString(), PPUConstants.URL_FAQ_DASHBOARD_IIT_JEE);
        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // A null or empty reply means there is no data, so the switch is hidden through
        // batchswitchitem(false, false).
        if (s != null && !s.isEmpty()) {
            try {
                JSONObject jo_main = new JSONObject(s);
                // optInt returns 0 when status is missing or not numeric, so only an explicit 1
                // goes on to the checks below.
                if (jo_main.optInt("status") == 1) {
                    // optString gives an empty string when the key is absent, so the check below
                    // treats a missing count the same as an empty one.
                    String total_bathc_count = jo_main.optString("total_bathc_count");
                    String current_server_time = jo_main.optString("current_server_time");
                    if (total_bathc_count != null && !total_bathc_count.isEmpty()) {
                        // Example: a count of "1" means there is nothing to switch to, so the else
                        // branch hides the switch. A count of "2" goes on to the date check.
                        if (Integer.parseInt(total_bathc_count) > 1) {
                            // compare against the server time when given, else against the device date
                            if (current_server_time != null && !current_server_time.isEmpty()) {
                                StaticUtilCommon.printLoge("EM12", "batch date " + batch_start_date);
                                // current_server_time is parsed as a long and turned into a date
                                // string by DateUtility.getDate. That string must use the same
                                // format as batch_start_date for the string comparison to follow
                                // date order.
                                String CurrentDate = DateUtility.getDate(Long.parseLong(current_server_time));
                                StaticUtilCommon.printLoge("EM12", " if current date  " + CurrentDate);
                                // batch start date is on or before the current date
                                if (this.batch_start_date.compareTo(CurrentDate) <= 0) {
                                    StaticUtilCommon.printLoge("EM12", "if currentDate is older ");
                                    // The first argument says switching is possible, and the
                                    // second, taken from is_display_status, says whether the
                                    // switch is shown. A status other than "1" or "0" leads to no
                                    // callback at all.
                                    if (this.is_display_status.equalsIgnoreCase("1")) {
                                        getResponse.batchswitchitem(true, true);
                                    } else if (this.is_display_status.equalsIgnoreCase("0")) {
                                        getResponse.batchswitchitem(true, false);
                                    }
                                } else {
                                    StaticUtilCommon.printLoge("EM12", "if batch date older than currentDate ");
                                    // A start date after the current date means the batch has not
                                    // begun, so switching is not offered.
                                    getResponse.batchswitchitem(false, false);
                                }
                            } else {
                                StaticUtilCommon.printLoge("EM12", "batch date " + batch_start_date);
                                // Device local time is used here, so the result depends on the
                                // device clock and its default time zone.
                                Date now = Calendar.getInstance().getTime();
                                // The fixed yyyy-MM-dd pattern gives zero-padded text, so
                                // comparing it as a string with a date in the same format matches
                                // calendar order. For example, month "09" sorts before month "10".
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                String CurrentDate = dateFormat.format(now);
                                StaticUtilCommon.printLoge("EM12", "current date  " + CurrentDate);
                                // batch start date is on or before the current date
                                if (this.batch_start_date.compareTo(CurrentDate) <= 0) {
                                    StaticUtilCommon.printLoge("EM12", "currentDate is older ");
                                    if (this.is_display_status.equalsIgnoreCase("1")) {
                                        getResponse.batchswitchitem(true, true);
                                    } else if (this.is_display_status.equalsIgnoreCase("0")) {
                                        getResponse.batchswitchitem(true, false);
                                    }
                                } else {
                                    StaticUtilCommon.printLoge("EM12", "batch date older than currentDate ");
                                    getResponse.batchswitchitem(false, false);
                                }
                            }
                        } else {
                            // user cannot change batch
                            getResponse.batchswitchitem(false, false);
                        }
                    } else {
                        // user cannot change batch
                        getResponse.batchswitchitem(false, false);
                    }
                } else {
                    // user cannot change batch
                    getResponse.batchswitchitem(false, false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON parse failure also hides the switch rather than leaving the listener
                // without an answer.
                getResponse.batchswitchitem(false, false);
            }
        } else {
            getResponse.batchswitchitem(false, false);
        }
    }

    /**
     * The checksum passed in does not include the user fields. course_type is sent as an int.
     */
    private JSONObject create_batch_object(String checksum) {
        JSONObject jo_fgt_pwd = new JSONObject();
        try {
            jo_fgt_pwd.put("action", "get_batch_count");
            jo_fgt_pwd.put("user_id", user_id);
            jo_fgt_pwd.put("board_id", board_id);
            jo_fgt_pwd.put("class_id", class_id);
            jo_fgt_pwd.put("apikey", PPUConstants.API_KEY_NAME);
            jo_fgt_pwd.put("checksum", checksum);
            jo_fgt_pwd.put("course_type", Course_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo_fgt_pwd;
    }
}
