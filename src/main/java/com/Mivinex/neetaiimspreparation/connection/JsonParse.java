/*
 * Reports study progress for a content item to the server and then refreshes two related reports.
 * send_progressReport does all of this on a new thread. It formats the watch time and builds a
 * request whose checksum covers the same values as its fields, plus the API key and salt. It posts
 * that request to addprogressreport, then requests the recent-watched list through HttpConnector
 * and the study report through ModelStudyProgress, one after the other. Nothing is returned to the
 * caller.
 */
package com.Mivinex.neetaiimspreparation.connection;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.models.ModelStudyProgress;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParse {
    private Context context;

    public JsonParse(Context context){
        this.context = context;
    }

    /**
     * Splits seconds into hours, minutes and seconds, e.g. 3725 gives "1:02:05". Hours wrap at 24,
     * so 90000 seconds (25 hours) gives "1:00:00".
     */
    private String convertSecondsToHMmSs(long seconds) {
        long s = seconds % 60;
        long m = (seconds / 60) % 60;
        long h = (seconds / (60 * 60)) % 24;
        return String.format("%d:%02d:%02d", h,m,s);
    }

    private JSONObject getJson(Context cn, String _uid, String board_id, String contaoner_id, String service_id,String time,String content_id){
        JSONObject jsonObject = new JSONObject();

        try{
            String product_name = PPUConstants.IIT_APP_BASE_CODE ;

            // An empty or literal "null" container id becomes 0. Any other non-numeric value makes
            // Integer.parseInt throw NumberFormatException, which this method does not catch.
            if(contaoner_id.equalsIgnoreCase("")||contaoner_id.equalsIgnoreCase("null")){
                contaoner_id = "0";
            }
            // Each value hashed here is also sent in the fields below, in the same order, with the
            // API key and salt appended before hashing through WebUtils.
            String checksum = _uid + ":" + board_id + ":" + Integer.parseInt(contaoner_id) + ":"+service_id + ":" + time + ":"+ content_id + ":" + product_name + ":"+getAppVersion(cn)+":android:" + getAndroidVersion() + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME ;
            checksum = WebUtils.getMD5EncryptedString(checksum);
            Log.d("checkSum",checksum);
            jsonObject.put("user_id",_uid);
            jsonObject.put("board_id",board_id);
            jsonObject.put("container_id",Integer.parseInt(contaoner_id));
            jsonObject.put("service_id", service_id);
            jsonObject.put("totalTime",time);
            jsonObject.put("content_id",content_id);
            jsonObject.put("product_name",product_name);
            jsonObject.put("app_version",getAppVersion(cn));
            jsonObject.put("os","android");
            jsonObject.put("os_version",getAndroidVersion());
            jsonObject.put("api_key",PPUConstants.API_KEY_NAME);
            jsonObject.put("checksum",checksum);

        }catch (JSONException je){
            je.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Returns the installed versionName, or an empty string if the package lookup fails.
     */
    private String getAppVersion(Context cn){
        String version = "";
        try {
            PackageManager manager = cn.getPackageManager();
            PackageInfo info = manager.getPackageInfo(cn.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    private String getAndroidVersion(){
        return Build.VERSION.RELEASE;
    }

    /**
     * Time is taken in seconds and sent as H:MM:SS. All work happens on a new background thread,
     * so the method returns at once.
     */
    public void send_progressReport(final Context cn, final String _uid, final String board_id, final String contaoner_id, final String service_id, final long time, final String content_id, final String class_id){
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject json = getJson(cn,_uid,board_id,contaoner_id,service_id,convertSecondsToHMmSs(time),content_id);
                System.out.println(json);

                // The progress post completes before either report is requested.
                String param = WebUtils.getPostResponce(json.toString(), PPUConstants.fetchDomainName(cn) + "addprogressreport");

                // The recent-watched checksum leaves the board and class slots empty; the study
                // checksum below fills them with board_id and class_id.
                String recentWatchedChecksum = WebUtils.getMD5EncryptedString(_uid + ":::" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                String profileURL = PPUConstants.fetchDomainName(cn) + "subjectwiseprogressreport?user_id=" + _uid + "&is_new_app=1&report_type=recent_watched_item&start=0&offset=5&media_type=video+html+pdf+webview&apikey=API_KEY_PLACEHOLDER&checksum=" + recentWatchedChecksum;
                HttpConnector profileConnector = new HttpConnector(profileURL.trim());
                profileConnector.fetchData(cn, "Profile Page");

                String studyChecksum = WebUtils.getMD5EncryptedString(_uid + ":" + board_id + ":" + class_id + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                String studyProgressURL = PPUConstants.fetchDomainName(cn) + "subjectwiseprogressreport?user_id=" + _uid + "&class_id=" + class_id + "&is_new_app=1&report_type=study&apikey=" + PPUConstants.API_KEY_NAME + "&board_id=" + board_id + "&checksum=" + studyChecksum;
                ModelStudyProgress modelStudyProgress = new ModelStudyProgress();
                // Hands the signed study-report URL to ModelStudyProgress along with the class and
                // user ids.
                modelStudyProgress.getStudyProgress(studyProgressURL, cn, class_id, _uid);
            }
        }).start();
    }
}
