/*
 * Shows a dialog for reporting a problem with a playlist and posts the report to the
 * error-reporting endpoint. dialog(context, playlistId) must run first: it stores the context and
 * id, inflates the layout, routes both buttons to this object's onClick, and makes the radio group
 * set the reason field. On submit, onClick requires a chosen reason, logs an analytics event,
 * starts a GetDataFromPostAPI request whose body comes from postAPIData, and closes the dialog at
 * once. A toast chosen from the server's status and message follows later. postAPIData and
 * checksum both read playlistId and the stored user id, so the hash is built from values also sent
 * in the body.
 */
package com.Mivinex.neetaiimspreparation.playlist.playlist_dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself so the submit and cancel buttons share one onClick that
 * dispatches on view id.
 */
public class PlaylistReportAnIssueDialog implements View.OnClickListener {

    private EditText edit_issue;
    private TextView issue_title, cancelissue, oksubmitissue;
    private Dialog dialog;
    private RadioButton radioNotplaying, radioWrongtaught, radioTechnicalerror, radioOtherissue;
    private Context context;
    /**
     * Fixed English reason text sent to the server; it stays empty until a radio button is
     * checked, and ifvalid treats empty as no choice.
     */
    private String reason = "";
    /**
     * Sent as both container_id and video_id and also folded into the checksum.
     */
    private int playlistId;
    private UtilCommon utilCommon;

    /**
     * Must be called before any click can arrive, since onClick and postAPIData use the context,
     * views and utilCommon set here; the context is cast to Activity.
     */
    public void dialog(Context context, int playlistId) {
        this.context = context;
        this.playlistId = playlistId;
        utilCommon = new UtilCommon((Activity) context);
        // Tablets get a separate dialog style; the content and behaviour are otherwise the same.
        if (Device_info.isTablet(context)) {
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(context, R.style.Instruction_Dialog);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View convertView = layoutInflater.inflate(R.layout.playlist_report_issue_dailog, null);
        dialog.setContentView(convertView);

        dialog.setCanceledOnTouchOutside(true);
        edit_issue = dialog.findViewById(R.id.edit_issue);
        edit_issue.setHint(LanguageConstants.issue_detail_txt);

        issue_title = (TextView) dialog.findViewById(R.id.issue_title);
        issue_title.setText(LanguageConstants.Report_playlist);

        RadioGroup radioGroup = dialog.findViewById(R.id.radiogroup);
        radioNotplaying = dialog.findViewById(R.id.radioNotplaying);
        radioWrongtaught = dialog.findViewById(R.id.radioWrongtaught);
        radioTechnicalerror = dialog.findViewById(R.id.radioTechnicalerror);
        radioOtherissue = dialog.findViewById(R.id.radioOtherissue);
        radioNotplaying.setText(LanguageConstants.inavlid_playlist);
        radioWrongtaught.setText(LanguageConstants.lecture_not_playling);
        radioTechnicalerror.setText(LanguageConstants.irrelevant_playlist);
        radioOtherissue.setText(LanguageConstants.no_content_playlist);

        oksubmitissue = dialog.findViewById(R.id.btn_submit);
        cancelissue = dialog.findViewById(R.id.btn_cancel);
        oksubmitissue.setText(LanguageConstants.ok_small);
        cancelissue.setText(LanguageConstants.cancel);
        oksubmitissue.setOnClickListener(this);
        cancelissue.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each case clears the error markers a failed submit left and stores a reason; the
                // stored text does not depend on the localized label, so the server always gets
                // these exact strings, including the trailing space in the lecture case.
                switch (checkedId) {
                    case R.id.radioNotplaying:
                        radioNotplaying.setError(null);
                        radioWrongtaught.setError(null);
                        radioTechnicalerror.setError(null);
                        radioOtherissue.setError(null);
                        reason = "Invalid Learnlist";
                        break;
                    case R.id.radioWrongtaught:
                        radioNotplaying.setError(null);
                        radioWrongtaught.setError(null);
                        radioTechnicalerror.setError(null);
                        radioOtherissue.setError(null);
                        reason = "Lecture not Playing ";
                        break;
                    case R.id.radioTechnicalerror:
                        radioNotplaying.setError(null);
                        radioWrongtaught.setError(null);
                        radioTechnicalerror.setError(null);
                        radioOtherissue.setError(null);
                        reason = "Irrelevant Content";
                        break;
                    case R.id.radioOtherissue:
                        radioNotplaying.setError(null);
                        radioWrongtaught.setError(null);
                        radioTechnicalerror.setError(null);
                        radioOtherissue.setError(null);
                        reason = "No Content in Learnlist";
                        break;
                }
            }
        });
        utilCommon.showDialog(dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                utilCommon.cancelDialog(dialog);
                break;
            case R.id.btn_submit:
                // Submission needs only a reason; the free-text comment may be empty.
                if (ifvalid()) {
                    StaticUtilCommon.setFireBaseEvents("report_an_error", "When user reports an error corresponding to video", context.getClass().getSimpleName(), "");
                    // The request body is produced by postAPIData through returnJSONStringToPost.
                    new GetDataFromPostAPI(context, PPUConstants.URL_ERROR_REPORTING_IIT_JEE, new GetDataFromPostAPIListener() {
                        @Override
                        public String returnJSONStringToPost() {
                            return postAPIData();
                        }

                        @Override
                        public void onPostExecute(String responseJson) {
                            // A null or empty response shows nothing. Status 1 with a message
                            // gives the localized success toast; otherwise a message containing
                            // "Error can" is shown verbatim, else a generic server error, and
                            // unparsable JSON also gives the server error. optString returns ""
                            // for a missing message, so contains never sees null.
                            if (responseJson != null && !responseJson.isEmpty()) {
                                try {
                                    JSONObject object = new JSONObject(responseJson);
                                    String messgae = object.optString("message");
                                    if (object.has("status") && object.optInt("status") == 1 && object.has("message")) {
                                        Custom_Toast.sucess_pop_up_old(context, LanguageConstants.report_sucess_txt, 1, 0);
                                    } else {
                                        if (messgae.contains("Error can")) {
                                            Custom_Toast.sucess_pop_up_old(context,  messgae, 2, 0);
                                        } else {
                                            Custom_Toast.sucess_pop_up_old(context, LanguageConstants.server_error, 7, 0);
                                        }

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Custom_Toast.sucess_pop_up_old(context, LanguageConstants.server_error, 7, 0);
                                }
                            }
                        }
                    });
                    // The dialog closes right after the request starts, without waiting for the
                    // response, so the toast appears once it is already gone.
                    utilCommon.cancelDialog( dialog);

                } else {
                    // No reason chosen: flag all options
                    radioNotplaying.setError("");
                    // Choosing any option afterwards clears these markers through the radio group
                    // listener.
                    radioWrongtaught.setError("");
                    radioTechnicalerror.setError("");
                    radioOtherissue.setError("");
                }
                break;
        }
    }

    /**
     * Both exceptions share one catch, so a failure returns only the keys put before it; if
     * getPackageInfo throws, nothing has been put and the result is "{}". Missing preference
     * values fall back to "".
     */
    private String postAPIData() {
        JSONObject jsonObject = new JSONObject();
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String versionName = info.versionName;
            SharedPreferences preferences = SharedPrefrences.getPreferences(context);
            // This action string has to match the one hashed in checksum.
            jsonObject.put("action", "insert_premium_video_error");
            jsonObject.put("user_id", preferences.getString(PPUConstants.USERID, ""));
            jsonObject.put("user_name", preferences.getString(PPUConstants.USERNAME, ""));
            jsonObject.put("mobile_no", preferences.getString(PPUConstants.USER_MOBILE_NUMBER, ""));
            jsonObject.put("student_type", PPUConstants.student_type);
            jsonObject.put("container_id", playlistId);
            jsonObject.put("course_flag", SharedPrefrences.getUserCourseID(context));
            jsonObject.put("video_id", playlistId);
            jsonObject.put("app_name_code", PPUConstants.IIT_APP_BASE_CODE);
            jsonObject.put("app_version", versionName);
            // Sent as a string, for example API level 30 becomes "30".
            jsonObject.put("user_phone_api_level", "" + Build.VERSION.SDK_INT);
            jsonObject.put("user_device", "Android");
            jsonObject.put("user_model", getDeviceName());
            jsonObject.put("reason", reason);
            // The comment is trimmed and may be empty.
            jsonObject.put("comment", edit_issue.getText().toString().trim());
            jsonObject.put("checksum", checksum());

        } catch (JSONException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    // MD5 of "action:userId:playlistId:salt:key", upper-cased before hashing
    private String checksum() {
        // Example: user id "ab12" and playlistId 7 give "insert_premium_video_error:ab12:7:"
        // followed by the salt and key, and the whole string is upper-cased to
        // "INSERT_PREMIUM_VIDEO_ERROR:AB12:7:..." before WebUtils hashes it.
        String beforehash = "insert_premium_video_error" + ":" + SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "") + ":" + playlistId + ":" + PPUConstants.COMMON_SALT + ":YOUR_CHECKSUM_KEY";
        return WebUtils.getMD5EncryptedString(beforehash.toUpperCase());
    }

    private boolean ifvalid() {
        // reason is set only by the radio listener and dialog() does not clear it, so a choice
        // carries over if this same object shows the dialog again.
        if (!reason.equalsIgnoreCase("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Joins three Build fields with single spaces in manufacturer, model, brand order, e.g. "m",
     * "x1", "b" gives "m x1 b"; the result is sent as user_model.
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String brand = Build.BRAND;
        return manufacturer + " " + model + " " + brand;
    }
}
