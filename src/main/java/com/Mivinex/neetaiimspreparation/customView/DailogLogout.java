/*
 * Shows a yes/no logout confirmation dialog. On yes, it posts a logout request for the stored user
 * and session on a background thread and reports the choice to the caller's WatchListItemListener.
 * logOut_Dialog stores the activity, listener and preferences in fields that the click handlers
 * and LOgout read later. LOgout sends the JSON built by getLogoutJson through
 * WebUtils.getPostResponce. The listener hears true as soon as that thread starts, without waiting
 * for the server.
 */
package com.Mivinex.neetaiimspreparation.customView;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.WatchListItemListener;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class DailogLogout {
	private Activity _contexct;
	private Dialog dialog;
	WatchListItemListener watchListItemListener;
	private SharedPreferences sharedPreferences;

	/**
	 * Each call replaces the stored activity, listener, preferences and dialog that the click
	 * handlers read. Any exception thrown before show is printed, and the dialog then stays
	 * hidden.
	 */
	public void logOut_Dialog(Activity activity, final WatchListItemListener watchListItemListener) {
		_contexct = activity;
		this.watchListItemListener = watchListItemListener;
        sharedPreferences = SharedPrefrences.getPreferences(_contexct);
		try {

			// Tablets get a separate dialog style. The transparent window background leaves only
			// the inflated layout visible.
			if (Device_info.isTablet(_contexct))
				dialog = new Dialog(_contexct, R.style.Instruction_Dialog_tab2);
			else
				dialog = new Dialog(_contexct, R.style.Instruction_Dialog);
			if (dialog.getWindow() != null) {
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
			}
            View view = LayoutInflater.from(_contexct).inflate(
					R.layout.logoutdilog, null);

			dialog.setContentView(view);
			// Outside taps are ignored, so the dialog closes only through its buttons or the back
			// key, since cancelable is left at its default.
			dialog.setCanceledOnTouchOutside(false);

			TextView tvUpdate = (TextView) dialog.findViewById(R.id.btn_buy);
			TextView tvLater = (TextView) dialog.findViewById(R.id.btn_cancel);
			TextView title = (TextView) dialog.findViewById(R.id.txt_title);
			title.setText(LanguageConstants.are_you_sure_you_want_to_logout);
			tvUpdate.setText(LanguageConstants.yes);
			tvLater.setText(LanguageConstants.no);
			tvUpdate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					StaticUtilCommon.setFireBaseEvents("logout","when user click on logout from My Profile",DailogLogout.this.getClass().getSimpleName(),"");
					dialog.cancel();
					// Missing preference entries default to empty strings, so the request is still
					// sent, with empty ids.
					LOgout( sharedPreferences.getString(PPUConstants.USERID, "")  ,sharedPreferences.getString(PPUConstants.SESSION_ID, ""),_contexct);
					// The caller is told true right after the request thread starts; the server's
					// answer never reaches it.
					watchListItemListener.itemListener(true);
					// Clears the shared survey-complete flag that the exit dialogs check before
					// offering the survey.
					PPUConstants.IsSurveyComplete = false;
				}
			});

			tvLater.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					dialog.cancel();
					// Declining only closes the dialog and reports false.
					watchListItemListener.itemListener(false);
				}
			});
			dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void LOgout(final String setRUserName, final String setRSessionID, final Activity context) {
		// The network call runs off the main thread. Its reply is only printed, and no result or
		// failure comes back to the dialog or listener.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String logoutResult = WebUtils.getPostResponce(
						getLogoutJson(setRUserName, setRSessionID).toString(),
						PPUConstants
								.fetchPrefixDomainName(context)
								+ "api/v1.1/logout");
				System.out.println("logout resulttttttt resulttt "
						+ logoutResult);
			}
		}).start();
	}

	private JSONObject getLogoutJson(String setRUserName,String setRSessionID) {
		JSONObject logjson = new JSONObject();
		try {
			// The checksum is built from colon-joined action, user id, session id, API key and
			// salt. For user 42 and session abc it hashes "logout:42:abc:" plus the API key, a
			// colon and the salt. The salt goes into the hash but is not sent.
			String checksumKey = WebUtils.getMD5EncryptedString(
					"logout" + ":" + setRUserName + ":"
							+ setRSessionID + ":" + PPUConstants.API_KEY_NAME
							+ ":" + PPUConstants.SALT_NAME);
			JSONObject object = new JSONObject();
			object.put("userid", setRUserName);
			object.put("sessionid", setRSessionID);
			JSONObject obj_keys = new JSONObject();
			obj_keys.put("apikey", PPUConstants.API_KEY_NAME);
			obj_keys.put("checksum", checksumKey);
			// Body shape is
			// {"action":"logout","details":{userid,sessionid},"api_details":{apikey,checksum}}. If
			// a put throws, the partly filled object is still returned.
			logjson.put("action", "logout");
			logjson.put("details", object);
			logjson.put("api_details", obj_keys);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return logjson;
	}
}
