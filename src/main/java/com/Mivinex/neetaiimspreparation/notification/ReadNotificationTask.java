/*
 * Sends a read-status update for one notification in the background while a progress loader is
 * shown. It then hands the server's reply back through UpdateNotificationStatusCallback, together
 * with the list position the caller supplied.
 */
package com.Mivinex.neetaiimspreparation.notification;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.notification.model.Model_Notification_Emscc;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONObject;

public class ReadNotificationTask extends AsyncTask<JSONObject, Void, String> {
	private Context mContext;
	private Model_Notification_Emscc model;
	private UpdateNotificationStatusCallback statusCallback;
	Dialog progress;
	/**
	 * Always overwritten by the constructor, and passed back unchanged so the caller can find the
	 * row it updated.
	 */
	int position = -1;

	private SharedPreferences pref;

	public ReadNotificationTask(Context mContext, Model_Notification_Emscc model, int position,
			UpdateNotificationStatusCallback statusCallback) {
		this.mContext = mContext;
		this.model = model;
		this.statusCallback = statusCallback;
		this.position = position;
		pref = SharedPrefrences.getPreferences(mContext);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progress = UtilCommon.showProgressLoader(mContext);
	}

	@Override
	protected String doInBackground(JSONObject... params) {
		String response = "";
		try {
			// The signature input joins the user id, the action name, the notification id, a fixed
			// 1, the API key and the salt with colons. Its MD5 digest is sent with the request.
			String strForMD5 = model.getUser_id() + ":update_notification:" + model.getId()
					+ ":1:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
			String md5EncryptedString = WebUtils.getMD5EncryptedString(strForMD5);
			response = HttpConnector.updateNotification(mContext, model.getId(), model.getUser_id(), model.getIs_read(),
					model.getType(), md5EncryptedString);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return response;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		UtilCommon.hideProgressLoader(progress);
		// Reports only after hiding the loader. If doInBackground hits an exception, the result
		// passed on is the empty string.
		statusCallback.notificationStatus(position, result);
	}

}
