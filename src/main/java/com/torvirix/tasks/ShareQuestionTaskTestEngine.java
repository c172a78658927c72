/*
 * Reports to the server that a question was shared, as a request started by the constructor whose
 * reply is only written to the debug log. The body carries the user, question and class ids, the
 * platform, the action update_share_count and an MD5 checksum. With no connection, a toast is
 * shown and nothing is sent.
 */
package com.torvirix.tasks;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.torvirix.R;
import com.torvirix.network.NetworkConnection;
import com.torvirix.utils.ApiInteractorListener;
import com.torvirix.utils.ServerConnector;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareQuestionTaskTestEngine {

	private Context context;
	private String userId;
	private String classId;
	private String questionId;

	/**
	 * The parameters take questionId before classId, unlike the field order, so callers pass
	 * (context, userId, questionId, classId).
	 */
	public ShareQuestionTaskTestEngine(Context context, String userId,
									   String questionId, String classId) {

		this.context = context;
		this.userId = userId;
		this.classId = classId;
		this.questionId = questionId;
		submitRequest();

	}
	private void submitRequest() {
		if (UtilsFunction.checkInternetConnection(context)) {
			@SuppressWarnings("unused")
			ServerConnector mServerConnector = new ServerConnector(context,
					TestEngineConstants.SHARE_COUNT_URL, new ApiInteractorListener() {

				@Override
				public String returnJSONStringToPost() {
					JSONObject jsonObject = createJsonToPost("update_share_count");
					return jsonObject.toString();
				}

				@Override
				public void onPostExecute(String response) {
					Log.d("DEBUG",response);

				}
			}, true);

		} else {
			Toast.makeText(context,TestEngineConstants.internetNotAvailable,Toast.LENGTH_LONG).show();
		}

	}

	private JSONObject createJsonToPost(String action) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("user_id", userId);
			jsonObject.put("question_id", questionId);
			jsonObject.put("class_id", classId);
			jsonObject.put("platforms", "android");
			// The action and checksum keys are read from string resources, while the id and
			// platform keys are literals.
			jsonObject.put(context.getString(R.string.action), action);
			jsonObject.put(context.getString(R.string.checksum),
					createChecksum(action));

			// Logs the full body, including the checksum, at error level.
			Log.e("Question Details:", "" + jsonObject.toString());
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return jsonObject;
	}


	private String createChecksum(String action) {
		String constantString = ":";
		// The checksum covers only userId, classId and a fixed trailing string, upper-cased before
		// hashing. For example, user "ab" and class "5" give "AB:5:" followed by the upper-cased
		// suffix. questionId and action are not included, so one user and class produce the same
		// checksum for every question.
		String checksumSource = userId + constantString
				+ classId + constantString + "CHECKSUM_SECRET_PLACEHOLDER";
		return NetworkConnection.checkSumMD5(checksumSource.toUpperCase());
	}





}
