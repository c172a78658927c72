/*
 * Registers the current user as an attendee of one live class and opens the joining link that the
 * server returns. The constructor reads the user id and name from preferences and posts at once;
 * the body carries the class id, the action add_schedule_attendee and a checksum. The reply's
 * attendee_list is searched for the user's entry, and its url is opened in Chrome through the
 * googlechrome navigate scheme, with a toast shown when Chrome is not installed.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostApiTopic;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLiveSession {

	private String masterId;
	private String userId;
	private String userName;

	private Context context;

	public GetLiveSession(Context context, String masterId) {

		this.context = context;
		this.masterId = masterId;

		SharedPreferences pref = SharedPrefrences.getPreferences(context);
		userId = pref.getString(PPUConstants.USERID, "");
		userName = pref.getString(PPUConstants.USERNAME, "");

		submitRequest();
	}

	private void submitRequest() {

		if (CheckConnection.checkingMyNetworkConncetion(context)) {

			new GetDataFromPostApiTopic(context, PPUConstants.BASE_URL_SESSION_LIVE, new GetDataFromPostAPIListener() {
				@Override
				public String returnJSONStringToPost() {
					try {
						// If building the body fails, the error is logged and an empty string is
						// posted instead.
						return createPostDataSessionLiveWebView();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					return "";
				}

				@Override
				public void onPostExecute(String result) {

					// Stays empty when the list is absent or has no entry with a url for the
					// current user, and the empty url is still passed on.
					String url = "";

					try {
						JSONObject browserSesion = new JSONObject(result);
						if (browserSesion.has("attendee_list")) {

							JSONArray attendeeArray = browserSesion.optJSONArray("attendee_list");

							for (int i = 0; i < attendeeArray.length(); i++) {
								JSONObject object = attendeeArray.optJSONObject(i);

								if (object != null && object.has("attendee_id")) {
									// The id is trimmed and compared ignoring case, so an entry of
									// " AB12 " matches a stored id of "ab12".
									String attendeeId = object.optString("attendee_id");
									// Only the current user's own entry supplies the url
									if (userId.equalsIgnoreCase(attendeeId.trim()) && object.has("attendee_url")) {
										url = object.optString("attendee_url");
										// The first matching entry wins, and any later duplicates
										// for the same user are ignored.
										break;
									}
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					callActivitySessionsLive(url);
				}
			}, true);
		} else {
			Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
		}
	}

	private String createPostDataSessionLiveWebView() throws JSONException {

		JSONObject object = new JSONObject();
		object.put("student_id", userId);
		object.put("student_name", userName);
		object.put("master_class_id", masterId);
		object.put("action", "add_schedule_attendee");
		object.put("checksum", createCheckSumSessionLiveWebView());

		return object.toString();
	}

	private String createCheckSumSessionLiveWebView() {

		// Unlike the feedback checksum, this one includes masterId: user id, class id, salt and
		// API key are joined with colons, upper-cased, then MD5 hashed.
		String checkSum = userId + ":" + masterId + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC;
		checkSum = WebUtils.getMD5EncryptedString(checkSum.toUpperCase());

		return checkSum;
	}

	/**
	 * Only forwards to openUrlWV, which does the actual launch.
	 */
	private void callActivitySessionsLive(String weburl) {

		openUrlWV(weburl);
	}

	private void openUrlWV(String url) {
		try {
			// getPackageInfo throws NameNotFoundException when Chrome is absent, which triggers
			// the install prompt below; no other browser is tried in that case.
			PackageInfo pInfo = context.getPackageManager().getPackageInfo("com.android.chrome", 0);
			if (pInfo != null) {
				StaticUtilCommon.printLog("session", "url dash" + url);
				Uri uri = Uri.parse("googlechrome://navigate?url=" + url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				// Fall back to the plain url when nothing handles the Chrome scheme
				if (intent.resolveActivity(context.getPackageManager()) == null) {
					intent.setData(Uri.parse(url));
				}
				context.startActivity(intent);
			}
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
			Custom_Toast.sucess_pop_up(context, LanguageConstants.please_install_google_chrome, 4, 0);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}
