/*
 * Shows the logout confirmation dialog with the activity_logout_new layout, where the yes button
 * has id yes_button. No button texts are set here. On yes, a background thread posts a logout
 * request for the stored user id and session, and the caller's WatchListItemListener hears the
 * choice. logOut_Dialog fills the fields that the handlers and LOgout use later. getLogoutJson
 * builds the signed request body.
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
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.WatchListItemListener;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class DaiologLogoutNew {
	private Activity _contexct;
	private Dialog dialog;
	WatchListItemListener watchListItemListener;
	private SharedPreferences sharedPreferences;

	/**
	 * Every call overwrites the stored activity, listener, preferences and dialog. Exceptions
	 * thrown during setup are printed, and the dialog is not shown.
	 */
	public void logOut_Dialog(Activity activity, final WatchListItemListener watchListItemListener) {
		_contexct = activity;
		this.watchListItemListener = watchListItemListener;
        sharedPreferences = SharedPrefrences.getPreferences(_contexct);
		try {

			// Tablet style differs from phone style. The transparent window background shows only
			// the inflated layout.
			if (Device_info.isTablet(_contexct))
				dialog = new Dialog(_contexct, R.style.Instruction_Dialog_tab2);
			else
				dialog = new Dialog(_contexct, R.style.Instruction_Dialog);
			if (dialog.getWindow() != null) {
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
			}
			View view = LayoutInflater.from(_contexct).inflate(
					R.layout.activity_logout_new, null);

			dialog.setContentView(view);
			// Touches outside do not dismiss; only the buttons or the back key close the dialog.
			dialog.setCanceledOnTouchOutside(false);
			TextView tvUpdate = (TextView) dialog.findViewById(R.id.yes_button);
			TextView tvLater = (TextView) dialog.findViewById(R.id.btn_cancel);
			tvUpdate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					StaticUtilCommon.setFireBaseEvents("logout","when user click on logout from My Profile",DaiologLogoutNew.this.getClass().getSimpleName(),"");
					dialog.cancel();
					// Stored ids default to empty strings when absent, and the request goes out
					// anyway.
					LOgout( sharedPreferences.getString(PPUConstants.USERID, "")  ,sharedPreferences.getString(PPUConstants.SESSION_ID, ""),_contexct);
					// Reports true immediately after starting the request thread, so the caller
					// never sees whether the server accepted the logout.
					watchListItemListener.itemListener(true);
					// Resets the shared survey-complete flag that the exit dialogs read.
					PPUConstants.IsSurveyComplete = false;
				}
			});

			tvLater.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					dialog.cancel();
					// The no button only closes the dialog and reports false.
					watchListItemListener.itemListener(false);
				}
			});
			dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void LOgout(final String setRUserName, final String setRSessionID, final Activity context) {
		// Runs the POST on a new thread so the UI is not blocked. The response is only printed to
		// standard output.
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
			// Hashes the string action:userid:sessionid:apikey:salt. With user 7 and session xyz,
			// the input is "logout:7:xyz:" followed by the API key, a colon and the salt. Only the
			// key and the resulting checksum are sent.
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
			// The result nests user and session under "details" and key and checksum under
			// "api_details". On a JSONException the partial object is returned.
			logjson.put("action", "logout");
			logjson.put("details", object);
			logjson.put("api_details", obj_keys);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return logjson;
	}
}
