/*
 * Shows a dialog where the user reports a problem with a video, and sends the report to the
 * error-reporting endpoint. dialog() builds the view, localises its texts and records the chosen
 * radio option in the reason field. On submit, onClick checks that a reason was picked, posts a
 * JSON body from postAPIData, and closes the dialog without waiting for the reply. The reply
 * handler only shows a toast. The body carries user details from shared preferences, device and
 * app data, and an MD5 checksum over the action, user id and video id.
 */
package com.Mivinex.neetaiimspreparation.ExoPlayer_Main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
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

public class DialogReportAnIssue implements View.OnClickListener {

	/**
	 * Kept as fields so the listener and onClick can set or clear the error mark on all four
	 * options.
	 */
	private RadioButton radioNotplaying, radioWrongtaught, radioTechnicalerror,
			radioOtherissue;
	private int videoId;
	private EditText edit_issue;
	private Dialog dialog;
	/**
	 * Starts empty, which ifvalid treats as no choice; only the radio listener sets it.
	 */
	private String reason = "";
	private Context context;
	private UtilCommon utilCommon;

	/**
	 * activity must be an Activity because it is cast for UtilCommon. videoId is sent as both
	 * container_id and video_id.
	 */
	public void dialog(Context activity, int videoId) {
		this.context = activity;
		this.videoId = videoId;
		utilCommon = new UtilCommon((Activity) activity);

		// Tablets get their own dialog style. In either case the window background is then made
		// transparent.
		if (Device_info.isTablet(context))
			dialog = new Dialog(activity, R.style.Instruction_Dialog_tab2);
		else
			dialog = new Dialog(activity, R.style.Instruction_Dialog);
		if (dialog != null && dialog.getWindow() != null)
			dialog.getWindow().setBackgroundDrawableResource(
					android.R.color.transparent);

		View layoutDialog = LayoutInflater.from(activity).inflate(
				R.layout.dialog_report_issue, null);
		dialog.setContentView(layoutDialog);
		dialog.setCanceledOnTouchOutside(true);

		edit_issue = (EditText) dialog.findViewById(R.id.edit_issue);
		edit_issue.setHint(LanguageConstants.issue_detail_txt);

		TextView issue_title = (TextView) dialog.findViewById(R.id.issue_title);
		TextView select_reason = (TextView) dialog
				.findViewById(R.id.select_reason);
		TextView enter_comment = (TextView) dialog
				.findViewById(R.id.enter_comment);

		issue_title.setText(LanguageConstants.issue_title);
		select_reason.setText(LanguageConstants.select_reason);
		enter_comment.setText(LanguageConstants.enter_comment);

		RadioGroup radiogroup = (RadioGroup) dialog
				.findViewById(R.id.radiogroup);
		radioNotplaying = (RadioButton) dialog
				.findViewById(R.id.radioNotplaying);
		radioWrongtaught = (RadioButton) dialog
				.findViewById(R.id.radioWrongtaught);

		radioTechnicalerror = (RadioButton) dialog
				.findViewById(R.id.radioTechnicalerror);
		radioOtherissue = (RadioButton) dialog
				.findViewById(R.id.radioOtherissue);

		radioNotplaying.setText(LanguageConstants.not_playing);
		radioWrongtaught.setText(LanguageConstants.wrong_taught);
		radioTechnicalerror.setText(LanguageConstants.technical_error);
		radioOtherissue.setText(LanguageConstants.txt_others);
		
		TextView oksubmit = (TextView) dialog.findViewById(R.id.oksubmitissue);
		TextView cancel = (TextView) dialog.findViewById(R.id.cancelissue);
        
		oksubmit.setText(LanguageConstants.ok_small);
		cancel.setText(LanguageConstants.cancel);
		
		oksubmit.setOnClickListener(this);
		cancel.setOnClickListener(this);

		radiogroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup radiogroup,
							int checkedId) {

						// Every case clears the error marks left by a failed submit and stores a
						// fixed English reason, whatever language the button labels use.
						switch (checkedId) {
						case R.id.radioNotplaying:
							radioNotplaying.setError(null);
							radioWrongtaught.setError(null);
							radioTechnicalerror.setError(null);
							radioOtherissue.setError(null);

							reason = "Not playing";
							break;
						case R.id.radioWrongtaught:
							radioNotplaying.setError(null);
							radioWrongtaught.setError(null);
							radioTechnicalerror.setError(null);
							radioOtherissue.setError(null);
							reason = "Wrong taught";
							break;
						case R.id.radioTechnicalerror:
							radioNotplaying.setError(null);
							radioWrongtaught.setError(null);
							radioTechnicalerror.setError(null);
							radioOtherissue.setError(null);
							reason = "Technical error";
							break;
						case R.id.radioOtherissue:
							radioNotplaying.setError(null);
							radioWrongtaught.setError(null);
							radioTechnicalerror.setError(null);
							radioOtherissue.setError(null);
							reason = "Others";
							break;
						}
					}
				});

		utilCommon.showDialog(dialog);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.cancelissue:
			utilCommon.cancelDialog(dialog);
			break;
		case R.id.oksubmitissue:
			// Only a chosen reason is required; the comment box may be empty.
			if (ifvalid()) {

				StaticUtilCommon.setFireBaseEvents("report_an_error", "When user reports an error corresponding to video", context.getClass().getSimpleName(), "");

				new GetDataFromPostAPI(context, PPUConstants.URL_ERROR_REPORTING_IIT_JEE, new GetDataFromPostAPIListener() {
					@Override
					public String returnJSONStringToPost() {
						return postAPIData();
					}

					@Override
					public void onPostExecute(String result) {
						// A null or empty reply shows nothing at all.
						if (result != null && !result.isEmpty()) {
							try {

								JSONObject jsonObject = new JSONObject(result);
								String messageValue = jsonObject.optString("message");
								// Success needs status present and equal to 1, plus a message.
								// Otherwise, a server message containing "Error can" is shown as
								// sent, and any other reply gets the generic server error.
								if (jsonObject.has("status")
										&& jsonObject.optInt("status") == 1
										&& jsonObject.has("message")) {
									Custom_Toast.sucess_pop_up_old(context, LanguageConstants.report_sucess_txt, 1, 0);
								} else {
									if (messageValue.contains("Error can")) {
										Custom_Toast.sucess_pop_up_old(context, messageValue, 2, 0);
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
				// Runs right after the request starts, so the dialog is gone before the reply
				// arrives; the reply's toast uses the saved context.
				utilCommon.cancelDialog(dialog);


			} else {

				// Flag all options when no reason was chosen
				radioNotplaying.setError("");
				radioWrongtaught.setError("");
				radioTechnicalerror.setError("");
				radioOtherissue.setError("");

			}

			break;

		}

	}

	private String postAPIData() {
		JSONObject jsonObject = new JSONObject();
		try {
			// If this lookup throws, the catch runs before any field is put, and the body sent is
			// the empty object "{}".
			String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			SharedPreferences sharedPreferences =SharedPrefrences.getPreferences(context);
			jsonObject.put("action", "insert_premium_video_error");
			jsonObject.put("user_id", sharedPreferences.getString(PPUConstants.USERID, ""));
			jsonObject.put("user_name", sharedPreferences.getString(PPUConstants.USERNAME, ""));
			jsonObject.put("mobile_no", sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER, ""));
			jsonObject.put("student_type", PPUConstants.student_type);
			jsonObject.put("container_id", videoId);
			// course_flag is always the stored course id, not a value passed to this dialog.
			jsonObject.put("course_flag", SharedPrefrences.getUserCourseID(context));
			jsonObject.put("video_id", videoId);
			jsonObject.put("app_name_code", PPUConstants.IIT_APP_BASE_CODE);
			jsonObject.put("app_version", versionName);
			jsonObject.put("user_phone_api_level",Build.VERSION.SDK_INT+"");
			jsonObject.put("user_device", "Android");
			jsonObject.put("user_model", getDeviceName());
			jsonObject.put("reason", reason);
			jsonObject.put("comment", edit_issue.getText().toString().trim());
			// Computed last, from the same user id and videoId already put above.
			jsonObject.put("checksum", checksum());
		} catch (JSONException | PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();

	}

	private String checksum() {
		// The parts are joined with colons and the whole string is upper-cased before hashing. For
		// user id ab12 and video 55 it starts INSERT_PREMIUM_VIDEO_ERROR:AB12:55: and is followed
		// by PPUConstants.COMMON_SALT and one more fixed part.
		String checksumInput = "insert_premium_video_error" + ":" + SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "") + ":" + videoId + ":" + PPUConstants.COMMON_SALT + ":" + "CHECKSUM_KEY_PLACEHOLDER";
		return WebUtils.getMD5EncryptedString(checksumInput.toUpperCase());
	}

	private boolean ifvalid() {
		// Comparing with "" ignoring case is simply an emptiness test on reason.
		return !reason.equalsIgnoreCase("");
	}

	private String getDeviceName() {
		// Manufacturer, model and brand separated by single spaces, sent as user_model.
		return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.BRAND;
	}

}
