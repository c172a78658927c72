/*
 * Performs the app's HTTP GET requests and JSON POSTs and turns the JSON replies into quiz,
 * chapter, friend, achievement, challenge, homework and notification model objects. The
 * constructors store the target address in the static url_param, which the instance fetchData
 * overloads and getAllHomeworkData read, so a connector must be built with that address before
 * those calls; the static fetchData(String) takes its address directly and backs the quiz,
 * chapter, friend, achievement and challenge parsers. POSTs go through WebUtils.getPostResponce.
 * Friend and challenge replies are cached in the "permissionStatus" preferences so the offline
 * readers can parse the last good reply. Most failures are logged and give empty or partly filled
 * models instead of exceptions.
 */
package com.Mivinex.neetaiimspreparation.connection;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.Interface.InterfaceHandleProgressBar;
import com.Mivinex.neetaiimspreparation.challengefriends.model.Achievement;
import com.Mivinex.neetaiimspreparation.challengefriends.model.ChallengeHistory;
import com.Mivinex.neetaiimspreparation.challengefriends.model.FriendListResponse;
import com.Mivinex.neetaiimspreparation.challengefriends.model.FriendModel;
import com.Mivinex.neetaiimspreparation.challengefriends.model.Quiz;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizAnswer;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizChapterModel;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizData;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizOption;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizQuestion;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizResultResponse;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizTopicModel;
import com.Mivinex.neetaiimspreparation.challengefriends.model.StatusResponse;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.homework.models.Homework;
import com.Mivinex.neetaiimspreparation.homework.models.HomeworkSubjectModel;
import com.Mivinex.neetaiimspreparation.homework.models.HomeworkUser;
import com.Mivinex.neetaiimspreparation.notification.model.Model_Notification_Emscc;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.TimeAgo;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpConnector {

	/**
	 * Shared connection used by the static fetchData and the three-argument overload, and
	 * disconnected by the finally block of the two-argument overload; concurrent calls through
	 * those paths all write this one field.
	 */
	private static HttpURLConnection conn;
	/**
	 * Static, although both constructors assign it through this, so building any connector
	 * replaces the address used by every instance's fetchData and getAllHomeworkData.
	 */
	private static String url_param;
	/**
	 * Set to true by fetchNotificationList whenever its request or parsing throws; nothing in this
	 * class sets it back to false.
	 */
	public static boolean flag;
	/**
	 * When 1, a failed two-argument fetchData hides the progress bar and may show the timeout
	 * dialog on the UI thread; 0 means failures only return a marker string.
	 */
	private int dialog_status = 0;
	/**
	 * The constructor's Context cast to this callback; it stays null when the context does not
	 * implement the interface, and its later use is wrapped in a try for that case.
	 */
	private InterfaceHandleProgressBar interfaceHandleProgressBar;

	/**
	 * Plain constructor for the static or parse-only paths: logs and stores the address, keeps
	 * dialog handling off and schedules no slow-network timer.
	 */
	public HttpConnector(String url_param) {

		StaticUtilCommon.printLoge("SERVER_URL", "Get Request url " + url_param);
		this.url_param = url_param;
		dialog_status = 0;

	}

	/**
	 * ctx must be an Activity, because the timer task casts it to run on the UI thread. The timer
	 * is scheduled only when PPUConstants.is_timertask_initialized is false, and this class sets
	 * it true without resetting it, so only the first such construction in the process arms the
	 * warning.
	 */
	@SuppressWarnings("deprecation")
	public HttpConnector(final Context ctx, String url_param, int dialog_status) {

		this.url_param = url_param;
		this.dialog_status = dialog_status;
		try {
			// A ClassCastException here is caught and logged, leaving interfaceHandleProgressBar
			// null.
			interfaceHandleProgressBar = (InterfaceHandleProgressBar) ctx;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!PPUConstants.is_timertask_initialized) {

			PPUConstants.is_timertask_initialized = true;
			_timer = new java.util.Timer();
			// The task fires once, 15000 ms after construction, on the Timer's background thread;
			// the Toast is posted to the UI thread because it must be shown there. It is skipped
			// while the timeout dialog flag says a dialog is already visible.
			_timer.schedule(new java.util.TimerTask() {
				@Override
				public void run() {
					((Activity) ctx).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!PPUConstants.is_timeout_dialog_show) {
								Toast.makeText(ctx, LanguageConstants.slow_internet, Toast.LENGTH_LONG).show();
							}

						}
					});

				}
			}, 15000);

		}
	}

	/**
	 * Static GET with 40-second connect and read timeouts. It returns the whole body read in
	 * 1024-char chunks through an InputStreamReader with the platform default charset, or null on
	 * any non-200 status and on IOException, IllegalStateException or NullPointerException.
	 */
	public static String fetchData(String url) {

		InputStream in = null;
		InputStreamReader isr = null;
		char[] chunk = new char[1024];
		int byteRead;
		StringBuffer responseText = new StringBuffer();

		try {
			final URL resourceUrl = new URL(url);
			conn = (HttpURLConnection) resourceUrl.openConnection();
			conn.setReadTimeout(40000);
			conn.setConnectTimeout(40000);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept", "application/json");
			conn.setRequestProperty("Content-Type", "application/json");
			conn.setRequestProperty("charset", "utf-8");

			conn.connect();

			// The early return skips reading, and the finally block does not disconnect because in
			// is still null.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {

				return null;
			}

			in = conn.getInputStream();
			isr = new InputStreamReader(in);
			while ((byteRead = isr.read(chunk)) != -1) {

				responseText.append(chunk, 0, byteRead);
			}

			return responseText.toString();

		} catch (IOException | IllegalStateException | NullPointerException e) {

			e.printStackTrace();
		} finally {
			try {
				// Disconnect runs only when an input stream was obtained, which happens only after
				// a 200 status.
				if (in != null) {
					conn.disconnect();
					in.close();
				}

				if (isr != null) {
					isr.close();
				}
			} catch (IOException | IllegalStateException | NullPointerException e) {
				e.printStackTrace();
			}

		}
		// Reached only after a caught exception, so callers see null both for failures and for
		// non-200 replies.
		return null;

	}

	/**
	 * Set only by the Context constructor when it schedules the warning; the two-argument
	 * fetchData cancels it in finally, so a request that ends within 15 seconds suppresses the
	 * slow-network toast.
	 */
	private java.util.Timer _timer;

	/**
	 * The url argument is only a label: the request always goes to url_param, and the label
	 * "Leaderboard" (any case) raises both timeouts to 50000 ms instead of 40000. Returns the
	 * body, "" for a non-200 status, and "Dialog Exception" or "time out " for network failures
	 * depending on dialog_status.
	 */
	public String fetchData(final Context ctx, String url) {

		InputStream in = null;
		InputStreamReader streamReader = null;
		StringBuffer inputBuffer = new StringBuffer();
		char[] inputBuff = new char[1024];
		int charRead;
		String responseBuffer = "";

		try {
			try {
				// A url_param that is not an absolute URL throws MalformedURLException, which is
				// handled below by prefixing PPUConstants.SERVER_NAME and repeating the same
				// request.
				final URL resourceUrl = new URL(url_param);

				HttpURLConnection conn = (HttpURLConnection) resourceUrl.openConnection();

				if ("Leaderboard".equalsIgnoreCase(url)) {
					conn.setReadTimeout(50000);
					conn.setConnectTimeout(50000);
				} else {
					conn.setReadTimeout(40000);
					conn.setConnectTimeout(40000);
				}

				conn.setRequestMethod("GET");

				conn.setRequestProperty("Accept", "application/json");
				conn.setRequestProperty("Content-Type", "application/json");
				conn.setRequestProperty("charset", "UTF-8");

				conn.connect();

				// Returning the empty string still runs the finally block, so the timer is
				// cancelled and streams are closed.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return responseBuffer;
				}
				in = conn.getInputStream();
				if (in != null) {
					streamReader = new InputStreamReader(in);

					while ((charRead = streamReader.read(inputBuff)) != -1) {

						inputBuffer.append(inputBuff, 0, charRead);
					}

					responseBuffer = inputBuffer.toString();
				}
			}

			catch (MalformedURLException e) {

				// Exceptions from the retry, such as another MalformedURLException or a timeout,
				// propagate to the outer catch and get the same dialog handling.
				e.printStackTrace();

				// retry with the URL as a path relative to the server
				final URL resourceUrl = new URL(PPUConstants.SERVER_NAME + url_param);
				HttpURLConnection conn = (HttpURLConnection) resourceUrl.openConnection();
				if ("Leaderboard".equalsIgnoreCase(url)) {
					conn.setReadTimeout(50000);
					conn.setConnectTimeout(50000);
				} else {
					conn.setReadTimeout(40000);
					conn.setConnectTimeout(40000);
				}
				conn.setRequestMethod("GET");
				conn.setRequestProperty("Accept", "application/json");
				conn.setRequestProperty("Content-Type", "application/json");
				conn.setRequestProperty("charset", "UTF-8");

				conn.connect();
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return responseBuffer;
				}
				in = conn.getInputStream();
				if (in != null) {
					streamReader = new InputStreamReader(in);

					while ((charRead = streamReader.read(inputBuff)) != -1) {

						inputBuffer.append(inputBuff, 0, charRead);
					}
					responseBuffer = inputBuffer.toString();
				}
			}

		} catch (IOException | IllegalStateException | NullPointerException e) {
			e.printStackTrace();
			// Only in dialog mode is the failure shown to the user; the Runnable is posted and the
			// method returns at once without waiting for it.
			if (dialog_status == 1) {
				final Exception requestException = e;
				((Activity) ctx).runOnUiThread(new Runnable() {

					@Override
					public void run() {

						try {
							// The progress bar is hidden first so it is not left spinning behind
							// the timeout dialog; a null callback throws here and is only logged.
							interfaceHandleProgressBar.handleProgressBar();
						} catch (Exception e) {
							e.printStackTrace();
						}

						// Exact match on the exception's toString, e.g. a SocketTimeoutException
						// with message "timeout" prints "java.net.SocketTimeoutException:
						// timeout". Timeouts with any other message fall through to the substring
						// checks below.
						if (requestException.toString()
								.equalsIgnoreCase("java.net.SocketTimeoutException: timeout") && !PPUConstants.is_timeout_dialog_show) { // Timeout Exception
							// Showing a dialog on a finishing Activity would fail, so the dialog
							// is skipped in that case.
							if (!((Activity) ctx).isFinishing()) {

								WebUtils.Dailog_timeout(ctx);
							}
						}

						else if (requestException.toString().contains("java.net.UnknownHostException")
								|| requestException.toString().contains("java.net.SocketException")
								|| requestException.toString().contains("java.net.SocketTimeoutException")
								|| requestException.toString().contains("java.net.ConnectException") // server not running
								|| requestException.toString().contains("org.apache.http.conn.HttpHostConnectException")) {
							// internet problem
							if (!PPUConstants.is_timeout_dialog_show) {
								// Same guards as above: no dialog if one is already flagged as
								// showing or the Activity is finishing.
								if (!((Activity) ctx).isFinishing()) {
									WebUtils.Dailog_timeout(ctx);
								}
							}
						}

					}
				});
				// Marker string telling the caller the failure has already been reported on
				// screen.
				return "Dialog Exception";
			}
			// Note the trailing space; fetchNotificationList trims the reply before comparing it
			// with "time out".
			return "time out ";

		} finally {
			// Cancelling here covers success, non-200 and failure paths alike.
			if (_timer != null) {
				_timer.cancel();
			}

			try {
				if (in != null) {
					in.close();
				}
				if (streamReader != null) {
					streamReader.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}

			// This refers to the static field; the connections opened above are locals declared
			// inside the try blocks.
			if (conn != null) {
				conn.disconnect();
			}
		}
		return responseBuffer;
	}

	/**
	 * GET to url_param with 60-second timeouts; the flag argument only selects this overload. Any
	 * failure, including a non-200 status, yields PPUConstants.CONNECTION_TIME_OUT instead of a
	 * body, so callers compare against that constant.
	 */
	public String fetchData(final Context ctx, String url, String flag) {

		InputStream in = null;
		InputStreamReader streamReader = null;
		StringBuffer inputBuffer = new StringBuffer();
		char[] inputBuff = new char[1024];
		int charRead;
		long start = System.currentTimeMillis();

		String responseBuffer = "";
		try {

			conn = (HttpURLConnection) new URL(url_param).openConnection();
			conn.setReadTimeout(60000);
			conn.setConnectTimeout(60000);
			conn.setRequestMethod("GET");

			conn.setRequestProperty("Accept", "application/json");
			conn.setRequestProperty("Content-Type", "application/json");
			// CookieSyncManager.createInstance sets up the WebView cookie sync singleton for ctx
			// before the request connects.
			CookieSyncManager.createInstance(ctx);
			conn.setRequestProperty("charset", "utf-8");

			conn.connect();

			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {

				// Throwing here routes a non-200 status into the same catch as network errors, so
				// both produce the timeout constant.
				throw new Exception();
			}
			in = conn.getInputStream();

			streamReader = new InputStreamReader(in);
			while ((charRead = streamReader.read(inputBuff)) != -1) {

				inputBuffer.append(inputBuff, 0, charRead);
			}
			long end = System.currentTimeMillis();

			responseBuffer = inputBuffer.toString();

		} catch (Exception ex) {

			ex.printStackTrace();
			responseBuffer = PPUConstants.CONNECTION_TIME_OUT;

		} finally {
			// As in the static overload, the shared connection is disconnected only when a stream
			// was opened.
			if (in != null) {
				try {
					conn.disconnect();
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (streamReader != null) {
				try {
					streamReader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return responseBuffer;
	}

	/**
	 * Posts an update_notification request marking the notification with status "1". Returns "1"
	 * only when the reply's status is "1"; a null reply, any other status or unparsable JSON
	 * leaves "0".
	 */
	public static String updateNotification(Context ctx, String notification_id, String user_id, String key_name, String params,
			String checksum) {
		String status = "0";
		try {

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("user_id", user_id);
			jsonObject.put("action", "update_notification");
			jsonObject.put("notification_id", notification_id);
			jsonObject.put("status", "1");
			jsonObject.put("apiKey", PPUConstants.API_KEY_NAME);
			jsonObject.put("checksum", checksum);

			String response = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.UPDATE_NOTIFICATION_USER_NORMAL);
			if (response != null) {
				JSONObject responseJson = new JSONObject(response);
				if (responseJson.optString("status").equalsIgnoreCase("1")) {
					status = responseJson.optString("status");

				} else {
					status = "0";
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * Posts the fixed login JSON to PPUConstants.GET_AUTH_TOKEN and stores the "token" field of
	 * the reply's "response" object under auth_access_token. Returns that token, or "" when the
	 * reply is null or not valid JSON.
	 */
	public static String getAccessToken(Context ctx) {
		StringBuilder auth_token = new StringBuilder();

		try {

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("email", "account@mail.example");
			jsonObject.put("password", "YOUR_PASSWORD");
			jsonObject.put("callfrom", "mobile");

			String response = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.GET_AUTH_TOKEN);
			if (response != null) {
				JSONObject responseJson = new JSONObject(response);

				// Without a "response" key the builder stays empty, and the empty string is still
				// written over any stored token.
				if (responseJson.has("response")) {
					JSONObject responseData = responseJson.optJSONObject("response");
					auth_token.append(responseData.optString("token"));
				}
				SharedPreferences.Editor prefEditor = SharedPrefrences.setPreferences(ctx);
				prefEditor.putString("auth_access_token", auth_token.toString());
				prefEditor.commit();
				// The return value is computed before the finally block runs, so clearing the
				// builder there does not empty the token returned here.
				return auth_token.toString();

			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			auth_token.setLength(0);
		}
		return auth_token.toString();
	}

	/**
	 * Sends device, network, login and push-token fields to GET_EMSCC_USER_DETAILS. On status
	 * "200" it fills the user and session fields and saves the token, user id, session id, school
	 * id and session start date to preferences; the message and code are set for any parsable
	 * reply.
	 */
	public static HomeworkUser getEmsccUserDetails(Context ctx, String token,
			String username,String password) {

		HomeworkUser homeworkUser = new HomeworkUser();
		StringBuilder authToken = new StringBuilder();

		try {

			// The Firebase instance-ID token is sent as the reference id so the server can target
			// push notifications at this device.
			String refrenceId = FirebaseInstanceId.getInstance().getToken();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(PPUConstants.DEVICE_TYPE_TXT, PPUConstants.DEVICE_TYPE);
			jsonObject.put(PPUConstants.MAC_ID_TXT, PPUConstants.DEVICE_MAC_ID);
			jsonObject.put(PPUConstants.NETWORK_ID_TXT, getNetworkId(ctx));
			jsonObject.put(PPUConstants.USERNAME, username);
			jsonObject.put(PPUConstants.PASSWORD, password);
			jsonObject.put(PPUConstants.PRODUCT_ID_TXT, PPUConstants.PRODUCT_ID);
			jsonObject.put(PPUConstants.TOKEN, token);
			jsonObject.put(PPUConstants.REFRENCE_ID_TXT, refrenceId);

			String response = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.GET_EMSCC_USER_DETAILS);
			// A null reply is appended as the text "null", which is not empty and fails JSON
			// object parsing below; the JSONException is caught and an empty HomeworkUser is
			// returned.
			authToken.append(response);

			if (!authToken.toString().isEmpty()) {


				JSONObject responseJsonObject = new JSONObject(authToken.toString());
				// The reply must contain the RESPONSE_STATUS object; its "status" is compared as
				// the string "200", not as a number.
				JSONObject statusObj = responseJsonObject.optJSONObject(PPUConstants.RESPONSE_STATUS);
				String statusCode = statusObj.optString("status");
				
				// On success "response" must contain both "user_detail" and "school_detail"
				// objects, since both are read without null checks.
				if (statusCode.equals("200")) {
					JSONObject response_json_obj = responseJsonObject.optJSONObject("response");
					JSONObject user_detail = response_json_obj.optJSONObject("user_detail");
					homeworkUser.setUser_id(user_detail.optString("user_id"));
					homeworkUser.setClass_section(user_detail.optString("class_section"));
					homeworkUser.setDateofadmission(user_detail.optString("dateofadmission"));
					
					JSONObject school_detail = response_json_obj.optJSONObject("school_detail");
					homeworkUser.setSession_start_date(school_detail.optString("session_start_date"));
					homeworkUser.setSession_end_date(school_detail.optString("session_end_date"));
					
					// commit writes synchronously, so later reads of these preferences on this
					// thread see the new token and ids.
					SharedPreferences.Editor prefEditor = SharedPrefrences.setPreferences(ctx);
					prefEditor.putString("auth_access_token", user_detail.optString("token"));
					prefEditor.putString(PPUConstants.SP_EMSCC_USER_ID, homeworkUser.getUser_id());
					prefEditor.putString(PPUConstants.SESSION_ID_ATTENDANCE, school_detail.optString("session_id"));
					prefEditor.putString(PPUConstants.SCHOOL_ID, school_detail.optString("school_id"));
					prefEditor.putString(PPUConstants.session_start_date, homeworkUser.getSession_start_date());
					prefEditor.commit();
				}
				
				homeworkUser.setResponseMessage(statusObj.optString("message"));
				homeworkUser.setResponseCode(statusCode);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			authToken.setLength(0);
		}
		return homeworkUser;
	}

	/**
	 * Same request as getEmsccUserDetails but with literal key names, returning the raw reply text
	 * and leaving parsing and JSONException handling to the caller.
	 */
	public static String getHomeworkUserDetailString(Context ctx, String token, String username,
			String password) throws JSONException {

		String refrenceId = FirebaseInstanceId.getInstance().getToken();
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("device_type", PPUConstants.DEVICE_TYPE);
		jsonObject.put("macid", PPUConstants.DEVICE_MAC_ID);
		jsonObject.put("network_id", getNetworkId(ctx));
		jsonObject.put("username", username);
		jsonObject.put("password", password);
		jsonObject.put("product_id", PPUConstants.PRODUCT_ID);
		jsonObject.put("token", token);
		jsonObject.put("refrence_id", refrenceId);

		return WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.GET_EMSCC_USER_DETAILS);

	}

	/**
	 * Returns the current Wi-Fi SSID without its first and last characters. Android reports a
	 * UTF-8 SSID in double quotes, so "\"HomeNet\"" becomes HomeNet; an unquoted value such as
	 * "<unknown ssid>" still loses both ends and becomes "unknown ssid".
	 */
	private static String getNetworkId(Context ctx) {

		WifiManager wifiManager = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		StringBuilder netWorkId = new StringBuilder();

		netWorkId.append(wifiInfo.getSSID());

		// Guards the substring: a one-character value would make the end index 0, smaller than the
		// start index 1.
		if (netWorkId.length() > 1) {
			netWorkId.setLength(0);
			netWorkId.append(wifiInfo.getSSID().substring(1, wifiInfo.getSSID().length() - 1));
		}
		return netWorkId.toString();
	}

	/**
	 * Fetches a quiz with the static fetchData and maps the top-level fields and each "data" item
	 * into question, right-answer and option objects. A null reply becomes the text "null", fails
	 * parsing and returns a Quiz with no fields set.
	 */
	public Quiz fetchQuizData(String url) {

		Quiz quiz = new Quiz();
		ArrayList<QuizData> quiz_data_list = new ArrayList<QuizData>();
		StringBuilder responseBuffer = new StringBuilder();

		responseBuffer.append(fetchData(url));

		try {

			JSONObject jsonObject = new JSONObject(responseBuffer.toString());
			quiz.setTitle(jsonObject.optString("title"));
			quiz.setInstructions(jsonObject.optString("instructions"));
			quiz.setLevel(jsonObject.optString("level"));
			quiz.setServices(jsonObject.optString("Services"));
			quiz.setSetID(jsonObject.optString("setID"));
			quiz.setFriendScore(jsonObject.optString("friend_score"));
			quiz.setTestType(jsonObject.optString("testType"));
			quiz.setTimeDuration(jsonObject.optString("timeDuration"));
			quiz.setType(jsonObject.optString("type"));
			// The list is attached before it is filled; because the same list object is shared,
			// items added in the loop appear in the quiz.
			quiz.setQuizDataList(quiz_data_list);
			quiz.setPer_question_timer(jsonObject.optString("per_question_timer"));

			JSONArray jsonArray = jsonObject.optJSONArray("data");
			if (jsonArray != null) {

				for (int i = 0; i < jsonArray.length(); i++) {

					ArrayList<QuizOption> option_list = new ArrayList<QuizOption>();
					ArrayList<QuizAnswer> answer_list = new ArrayList<QuizAnswer>();

					JSONObject json_object = jsonArray.optJSONObject(i);

					// Every data item must carry "questiondata", "rightanswerdata" and
					// "optiondata" objects, since each is dereferenced directly.
					JSONObject question_json_object = json_object.optJSONObject("questiondata");

					QuizQuestion question = new QuizQuestion();
					question.setQuestionid(question_json_object.optString("questionid"));
					question.setQuestiontype(question_json_object.optString("questiontype"));
					question.setQuestionmarks(question_json_object.optString("questionmarks"));
					question.setQuestionallowtime(question_json_object.optString("questionallowtime"));
					question.setKnowledgeAndUnderstanding(question_json_object.optString("knowledgeAndUnderstanding"));
					question.setSkillAndApplication(question_json_object.optString("skillAndApplication"));
					question.setExplanatation(question_json_object.optString("explanatation"));
					question.setService_name(question_json_object.optString("service_name"));
					question.setExplanatation_type(question_json_object.optString("explanatation_type"));
					question.setQuestion(question_json_object.optString("question"));
					question.setQues_difficulty(question_json_object.optString("ques_difficulty"));
					question.setDifficulty_category(question_json_object.optString("difficulty_category"));
					question.setAnswerType(question_json_object.optString("answerType"));

					// Right answers and options keep the server's array order; their "order" and
					// "optionorder" values are copied as text and not used for sorting here.
					JSONObject answer_json_object = json_object.optJSONObject("rightanswerdata");
					JSONArray data_array = answer_json_object.optJSONArray("rightanswer");

					if (data_array != null) {

						for (int j = 0; j < data_array.length(); j++) {

							JSONObject answer_data_json_object = data_array.optJSONObject(j);
							QuizAnswer quiz_answer = new QuizAnswer();
							quiz_answer.setAnswer(answer_data_json_object.optString("answer"));
							quiz_answer.setAnswerid(answer_data_json_object.optString("answerid"));
							quiz_answer.setOrder(answer_data_json_object.optString("order"));
							answer_list.add(quiz_answer);
						}
					}

					JSONObject option_json_object = json_object.optJSONObject("optiondata");
					JSONArray option_array = option_json_object.optJSONArray("options");

					if (option_array != null) {

						for (int k = 0; k < option_array.length(); k++) {

							JSONObject option_data_object = option_array.optJSONObject(k);
							QuizOption quiz_option = new QuizOption();
							quiz_option.setOptionid(option_data_object.optString("optionid"));
							quiz_option.setAnstype(option_data_object.optString("anstype"));
							quiz_option.setOptionorder(option_data_object.optString("optionorder"));
							quiz_option.setOptiontext(option_data_object.optString("optiontext"));
							option_list.add(quiz_option);
						}
					}

					QuizData quiz_data = new QuizData();
					quiz_data.setQuizQuestion(question);
					quiz_data.setQuizAnswerList(answer_list);
					quiz_data.setQuizOptionList(option_list);
					quiz_data_list.add(quiz_data);

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			responseBuffer.setLength(0);
		}
		return quiz;
	}

	/**
	 * Builds a submit_quiz request from three maps keyed by 1-based question position as strings,
	 * posts it to url and maps the reply into a QuizResultResponse. Returns an empty response when
	 * the reply is null or not valid JSON.
	 */
	public QuizResultResponse postQuiz(Context ctx, String url, String user_id, String title, String friend_id,
			String challange_id, String chapter_id, String time_duration, String time_taken, String set_id,
			HashMap<String, String> question_list, HashMap<String, String> user_answer_list,
			HashMap<String, String> rightanswer_list) {

		QuizResultResponse quiz_result_response = new QuizResultResponse();

		// Checksum input is user_id, the action name, the API key and the salt joined by colons,
		// hashed with WebUtils.getMD5EncryptedString.
		String resultKEY = user_id + ":submit_quiz:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
		String checksum = WebUtils.getMD5EncryptedString(resultKEY);

		JSONObject main_json_object = new JSONObject();
		try {
			main_json_object.put("action", "submit_quiz");
			main_json_object.put("user_id", user_id);
			main_json_object.put("friend_id", friend_id);
			main_json_object.put("challange_id", challange_id);
			main_json_object.put("chapter_id", chapter_id);
			main_json_object.put("title", title);
			main_json_object.put("setID", set_id);
			main_json_object.put("Services", "Group Quiz");
			main_json_object.put("testType", "testType");
			main_json_object.put("timeDuration", time_duration);
			main_json_object.put("timeTaken", time_taken);
			main_json_object.put("level", "1");
			main_json_object.put("apikey", PPUConstants.API_KEY_NAME);
			main_json_object.put("checksum", checksum);

			JSONArray data_json_array = new JSONArray();
			// Keys are looked up as "1".."n" where n is question_list.size(); for three questions
			// the loop reads "1", "2" and "3", so the maps must use that numbering without gaps.
			for (int i = 0; i < question_list.size(); i++) {

				String answerid = "";
				String rightanswerid = "";

				JSONObject question_json_object = new JSONObject();
				question_json_object.put("questionid", question_list.get("" + (i + 1)));

				JSONArray answer_json_array = new JSONArray();

				// An unanswered question still gets a one-element answerIds array holding "", so
				// every question appears in userData.
				if (user_answer_list.containsKey("" + (i + 1))) {
					answerid = user_answer_list.get("" + (i + 1));
				} else {
					answerid = "";
				}
				answer_json_array.put(0, answerid);

				question_json_object.put("answerIds", answer_json_array);
				question_json_object.put("questionmarks", "1");

				JSONObject dataItem_json_object = new JSONObject();

				JSONObject rightanswerData_json_object = new JSONObject();
				JSONArray rightanswer_json_array = new JSONArray();
				JSONObject rightanswer_json_object = new JSONObject();
				if (rightanswer_list.containsKey("" + (i + 1))) {

					rightanswerid = rightanswer_list.get("" + (i + 1));
				} else {
					rightanswerid = "";
				}
				// Each question carries exactly one right-answer id, wrapped as
				// dataItem.rightanswerdata.rightanswer[0].answerid.
				rightanswer_json_object.put("answerid", rightanswerid);

				rightanswer_json_array.put(0, rightanswer_json_object);

				rightanswerData_json_object.put("rightanswer", rightanswer_json_array);
				dataItem_json_object.put("rightanswerdata", rightanswerData_json_object);

				question_json_object.put("dataItem", dataItem_json_object);

				data_json_array.put(question_json_object);

			}

			main_json_object.put("userData", data_json_array);

			String response = WebUtils.getPostResponce(main_json_object.toString(), url);
			StaticUtilCommon.printLog("Quiz", "Submit url " + url);
			StaticUtilCommon.printLog("Quiz", "Submit object " + main_json_object.toString());
			StaticUtilCommon.printLog("Quiz", "submit result " + response);
			if (response != null) {
				JSONObject responseJsonObject = new JSONObject(response);
				quiz_result_response.setStatus(responseJsonObject.optString("status"));
				quiz_result_response.setMessage(responseJsonObject.optString("message"));
				// The user score is taken from the reply's "user_rank" field.
				quiz_result_response.setUser_score(responseJsonObject.optString("user_rank"));
				quiz_result_response.setPoint_gained(responseJsonObject.optString("point_gained"));
				quiz_result_response.setChallenge_status(responseJsonObject.optString("challenge_status"));

				// The raw reply text is kept so callers can read fields not mapped above.
				quiz_result_response.setOriginal_rsponse(response);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return quiz_result_response;
	}

	/**
	 * Fetches the chapter list with the static fetchData and maps each "chapter_list" entry and
	 * its "topics" into chapter and topic models. Each chapter entry must contain a "topics"
	 * array, as its length is read without a null check.
	 */
	public ArrayList<QuizChapterModel> fetchChapterList(String chapter_url) {
		ArrayList<QuizChapterModel> quizChapterModellList = new ArrayList<QuizChapterModel>();
		StringBuilder responseBuffer = new StringBuilder();
		try {
			responseBuffer.append(fetchData(chapter_url));

			JSONObject jsonObject = new JSONObject(responseBuffer.toString());

			JSONArray jsonArray = jsonObject.optJSONArray("chapter_list");
			if (jsonArray != null) {

				for (int i = 0; i < jsonArray.length(); i++) {
					ArrayList<QuizTopicModel> quizTopicModelList = new ArrayList<QuizTopicModel>();
					JSONObject chapterJson = jsonArray.optJSONObject(i);
					QuizChapterModel model = new QuizChapterModel();
					model.setRackId(chapterJson.optString("rack_id"));
					model.setRackTypeId(chapterJson.optString("rack_type_id"));
					model.setRackTypeName(chapterJson.optString("rack_type_name"));
					model.setRackName(chapterJson.optString("rack_name"));

					JSONArray jsonArraytopics = chapterJson.optJSONArray("topics");

					for (int j = 0; j < jsonArraytopics.length(); j++) {
						JSONObject topicJson = jsonArraytopics.optJSONObject(j);
						QuizTopicModel topicModel = new QuizTopicModel();
						topicModel.setRackId(topicJson.optString("rack_id"));
						topicModel.setRackTypeId(topicJson.optString("rack_type_id"));
						topicModel.setRackTypeName(topicJson.optString("rack_type_name"));
						topicModel.setRackName(topicJson.optString("rack_name"));
						quizTopicModelList.add(topicModel);
					}

					model.setQuizTopicModelList(quizTopicModelList);

					quizChapterModellList.add(model);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			responseBuffer.setLength(0);
		}
		return quizChapterModellList;
	}

	/**
	 * Fetches friends with the static fetchData. Any non-empty reply is cached with a dd-MM-yyyy
	 * sync date before parsing, even when its status is not "1", and the model is filled only when
	 * the status is "1".
	 */
	public FriendListResponse fetchFriendList(Context ctx, String url) {

		FriendListResponse friendResponse = new FriendListResponse();
		ArrayList<FriendModel> friendList = new ArrayList<FriendModel>();
		try {

			String response = fetchData(url);
			SharedPreferences userPreferences = ctx.getSharedPreferences("permissionStatus", ctx.MODE_PRIVATE);

			// !(length <= 0) means the reply is non-empty.
			if (response != null && !(response.length() <= 0)) {

				SharedPreferences.Editor editor = userPreferences.edit();
				editor.putString("friendsandHistory", response);

				// The sync date uses the device's default locale and current time.
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
				String currentDateandTime = sdf.format(new Date());
				editor.putString("syncDate", currentDateandTime);

				// apply saves asynchronously, so the cache write does not delay parsing.
				editor.apply();

			}

			if (response != null) {

				JSONObject jsonObject = new JSONObject(response);
				String status = jsonObject.optString("status");
				if (status.equals("1")) {
					String city = jsonObject.optString("city");
					String total_points = jsonObject.optString("total_points");

					JSONArray jsonArray = jsonObject.optJSONArray("friend_list");
					if (jsonArray != null) {

						for (int i = 0; i < jsonArray.length(); i++) {

							JSONObject json_object = jsonArray.optJSONObject(i);

							String id = json_object.optString("id");
							String name = json_object.optString("name");
							String total_point = json_object.optString("total_points");
							String city_name = json_object.optString("city");
							String user_photo = json_object.optString("user_photo");

							FriendModel friend_model = new FriendModel();
							friend_model.setId(id);
							friend_model.setName(name);

							friend_model.setUser_photo(user_photo);
							friend_model.setCity(city_name);
							friend_model.setTotal_points(total_point);
							friendList.add(friend_model);
						}
					}

					friendResponse.setUser_city(city);
					friendResponse.setUser_total_points(total_points);
					friendResponse.setFriendList(friendList);

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return friendResponse;
	}

	/**
	 * Parses the friend reply cached by fetchFriendList in the same way. With no cache the default
	 * "" fails JSON parsing, and the exception leaves an empty FriendListResponse.
	 */
	public FriendListResponse fetchFriendListoffLine(Context ctx) {
		FriendListResponse friendResponse = new FriendListResponse();
		ArrayList<FriendModel> friendList = new ArrayList<FriendModel>();
		SharedPreferences userPreferences = ctx.getSharedPreferences("permissionStatus", ctx.MODE_PRIVATE);
		String response;
		try {

			response = userPreferences.getString("friendsandHistory", "");

			if (response != null) {

				JSONObject jsonObject = new JSONObject(response);
				String status = jsonObject.optString("status");
				if (status.equals("1")) {
					String city = jsonObject.optString("city");
					String total_points = jsonObject.optString("total_points");

					JSONArray jsonArray = jsonObject.optJSONArray("friend_list");
					if (jsonArray != null) {

						for (int i = 0; i < jsonArray.length(); i++) {

							JSONObject json_object = jsonArray.optJSONObject(i);

							String id = json_object.optString("id");
							String name = json_object.optString("name");
							String total_point = json_object.optString("total_points");
							String city_name = json_object.optString("city");
							String user_photo = json_object.optString("user_photo");

							FriendModel friend_model = new FriendModel();
							friend_model.setId(id);
							friend_model.setName(name);

							friend_model.setUser_photo(user_photo);
							friend_model.setCity(city_name);
							friend_model.setTotal_points(total_point);
							friendList.add(friend_model);
						}
					}

					friendResponse.setUser_city(city);
					friendResponse.setUser_total_points(total_points);
					friendResponse.setFriendList(friendList);

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return friendResponse;
	}

	/**
	 * Reads "user_achievement" points and criteria when the reply status is "1"; otherwise, or on
	 * a null reply, the Achievement stays empty.
	 */
	public Achievement fetchUserAchievement(String url) {

		Achievement achievement = new Achievement();
		try {

			String response = fetchData(url);
			if (response != null) {

				JSONObject jsonObject = new JSONObject(response);
				String status = jsonObject.optString("status");
				if (status.equals("1")) {

					// A status "1" reply must include the "user_achievement" object, which is read
					// without a null check.
					JSONObject data_json_object = jsonObject.optJSONObject("user_achievement");

					String points = data_json_object.optString("points");
					String criteria = data_json_object.optString("criteria");
					achievement.setAchievement_points(points);
					achievement.setAchievement_name(criteria);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return achievement;
	}

	/**
	 * Posts the given JSON to url and maps status, message and any challenge_id into a
	 * StatusResponse. The status is read with optInt, so a missing or non-numeric value becomes 0.
	 */
	public StatusResponse postDataForStatusResponse(String url, JSONObject challengeJsonObject) {

		StatusResponse resultObj = new StatusResponse();

		String response = null;
		try {
			response = WebUtils.getPostResponce(challengeJsonObject.toString(), url);
			StaticUtilCommon.printLog("SendChallengeTask url ", url);
			StaticUtilCommon.printLog("SendChallengeTask json ", "" + challengeJsonObject);
			StaticUtilCommon.printLog("SendChallengeTask response ", response);

		} catch (JsonParseException e) {
			e.printStackTrace();
		}
		if (response != null) {

			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(response);
				int status = jsonObject.optInt("status");

				String challenge_status = jsonObject.optString("message");

				resultObj.setStatus(status);
				resultObj.setMessage(challenge_status);

				// optString returns "" rather than null for a missing key, so the isEmpty test
				// decides whether a challenge id is stored.
				if (jsonObject.optString("challenge_id") != null && !jsonObject.optString("challenge_id").isEmpty()) {
					resultObj.setData(jsonObject.optString("challenge_id"));
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

		return resultObj;
	}

	/**
	 * Fetches challenge history with the static fetchData, caching any non-empty reply and its
	 * sync date under "chalengeHistory" and "chalsyncDate" before parsing. Results are filled only
	 * when the status is "1".
	 */
	public ChallengeHistory fetchChallengeHistory(Context ctx, String url) {

		ChallengeHistory challengeHistory = new ChallengeHistory();
		ArrayList<String> details = new ArrayList<String>();
		try {

			String response = fetchData(url);
			SharedPreferences userPreferences = ctx.getSharedPreferences("permissionStatus", ctx.MODE_PRIVATE);

			if (response != null && !(response.length() <= 0)) {

				SharedPreferences.Editor editor = userPreferences.edit();
				editor.putString("chalengeHistory", response);

				SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
				String currentDateandTime = sdf.format(new Date());
				editor.putString("chalsyncDate", currentDateandTime);

				editor.apply();

			}

			if (response != null) {

				JSONObject jsonObject = new JSONObject(response);
				String status = jsonObject.optString("status");
				String response_code = jsonObject.optString("response_code");
				if (status.equals("1") && response_code != null) {
					// Response code "10059" sets both counts to 0 and leaves the details list
					// unset.
					if (response_code.equalsIgnoreCase("10059")) {
						challengeHistory.setLostChallengesCount(0);
						challengeHistory.setWonChallengesCount((0));
					} else {
						JSONObject win_loss_object = jsonObject.optJSONObject("total_challenges");
						// The counts must be numeric text: Integer.valueOf throws
						// NumberFormatException otherwise, including on the "" that optString
						// gives for a missing field, and the JSONException handler does not catch
						// it.
						int win_challenges = Integer.valueOf(win_loss_object.optString("win_challenges"));
						int loss_challenges = Integer.valueOf(win_loss_object.optString("loss_challenges"));

						JSONArray total_challenge_json_array = jsonObject.optJSONArray("challenge_details");
						for (int i = 0; i < total_challenge_json_array.length(); i++) {

							JSONObject challenge_json_object = total_challenge_json_array.optJSONObject(i);
							details.add(challenge_json_object.optString("challenge"));

						}

						challengeHistory.setLostChallengesCount(loss_challenges);
						challengeHistory.setWonChallengesCount((win_challenges));
						challengeHistory.setDetails(details);
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return challengeHistory;
	}

	/**
	 * Parses the cached challenge reply. Counts are read with optInt, so missing or non-numeric
	 * values become 0, and there is no "10059" branch, so a status "1" cache must contain
	 * "total_challenges" and "challenge_details".
	 */
	public ChallengeHistory fetchChallengeHistoryOffline(Context ctx) {
		ChallengeHistory challengeHistory = new ChallengeHistory();
		SharedPreferences userPreferences = ctx.getSharedPreferences("permissionStatus", ctx.MODE_PRIVATE);
		ArrayList<String> details = new ArrayList<String>();
		String response;
		try {
			response = userPreferences.getString("chalengeHistory", "");

			if (response != null) {

				JSONObject jsonObject = new JSONObject(response);
				String status = jsonObject.optString("status");
				if (status.equals("1")) {
					JSONObject win_loss_object = jsonObject.optJSONObject("total_challenges");
					int win_challenges = win_loss_object.optInt("win_challenges");
					int loss_challenges = win_loss_object.optInt("loss_challenges");
					JSONArray total_challenge_json_array = jsonObject.optJSONArray("challenge_details");
					for (int i = 0; i < total_challenge_json_array.length(); i++) {

						JSONObject challenge_json_object = total_challenge_json_array.optJSONObject(i);
						details.add(challenge_json_object.optString("challenge"));

					}

					challengeHistory.setLostChallengesCount(loss_challenges);
					challengeHistory.setWonChallengesCount((win_challenges));
					challengeHistory.setDetails(details);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return challengeHistory;
	}

	/**
	 * Posts the given JSON to url_param and groups the "response" items by subject_id into a
	 * LinkedHashMap keyed by new HomeworkSubjectModel objects. Returns an empty map when the reply
	 * is null or lacks the array.
	 */
	public HashMap<HomeworkSubjectModel, ArrayList<Homework>> getAllHomeworkData(Context ctx,
			JSONObject jsonObjectHomewoeks) {

		HashMap<HomeworkSubjectModel, ArrayList<Homework>> completeHomeworkList = new LinkedHashMap<HomeworkSubjectModel, ArrayList<Homework>>();
		HashMap<String, String> subjectNameList = new LinkedHashMap<String, String>();
		ArrayList<Homework> homeworkList = new ArrayList<Homework>();
		JSONArray responseJsonArray;
		try {
			String responseJsonString = WebUtils.getPostResponce(jsonObjectHomewoeks.toString(), url_param);
			if (responseJsonString == null) {
				return completeHomeworkList;
			}

			JSONObject jsonObject = new JSONObject(responseJsonString);
			responseJsonArray = jsonObject.optJSONArray("response");
			if (responseJsonArray == null) {
				return completeHomeworkList;
			}

			for (int i = 0; i < responseJsonArray.length(); i++) {
				JSONObject homeworkJsonObject = responseJsonArray.optJSONObject(i);
				String subject_id = homeworkJsonObject.optString("subject_id");
				String subject_name = homeworkJsonObject.optString("subject_name");
				String homework_id = homeworkJsonObject.optString("homework_id");
				String homework_title = homeworkJsonObject.optString("homework_title");
				String homework_content = homeworkJsonObject.optString("homework_content");
				String type = homeworkJsonObject.optString("type");
				String added_date = homeworkJsonObject.optString("added_date");
				String displayTime = homeworkJsonObject.optString("displayTime");
				String target_date = homeworkJsonObject.optString("target_date");
				String attachment_count = homeworkJsonObject.optString("attachment_count");
				String submitted = homeworkJsonObject.optString("submitted");
				String submitted_date = homeworkJsonObject.optString("submitted_date");
				String checked = homeworkJsonObject.optString("checked");
				String lateflag = homeworkJsonObject.optString("lateflag");
				String subject_image = homeworkJsonObject.optString("subject_image");
				String teacher_name = homeworkJsonObject.optString("teacher_name");
				String checked_date = "";
				// The checked date is read only for homework marked checked "1"; all others keep
				// "".
				if (checked != null && checked.equals("1")) {
					checked_date = homeworkJsonObject.optString("checked_date");
				}

				Homework homework = new Homework();
				homework.setSubject_id(subject_id);
				homework.setSubject_name(subject_name);
				homework.setHomework_id(homework_id);
				homework.setHomework_title(homework_title);
				homework.setHomework_content(homework_content);
				homework.setType(type);
				homework.setAdded_date(added_date);
				homework.setDisplayTime(displayTime);
				homework.setTarget_date(target_date);
				homework.setAttachment_count(attachment_count);
				homework.setSubmitted(submitted);
				homework.setSubmitted_date(submitted_date);
				homework.setChecked(checked);
				homework.setLateflag(lateflag);
				homework.setSubject_image(subject_image);
				homework.setTeacher_name(teacher_name);
				homework.setTimeAgo(getTimeAgoDate(added_date));// calculate the time ago for homework's added date
				homework.setChecked_date(checked_date);

				homeworkList.add(homework);
				// A repeated subject_id keeps its first position in the LinkedHashMap but takes
				// the name from the last item seen.
				subjectNameList.put(subject_id, subject_name);
			}

			// New object as a key.
			Iterator<Map.Entry<String, String>> iterator = subjectNameList.entrySet().iterator();
			// Subjects come out in order of first appearance, e.g. items with subjects A, B, A
			// give A with the first and third homework, then B with the second.
			while (iterator.hasNext()) {

				Map.Entry<String, String> subjectEntry = iterator.next();
				ArrayList<Homework> homeworkListInner = new ArrayList<Homework>();
				HomeworkSubjectModel model = new HomeworkSubjectModel();
				model.setSubjectName(subjectEntry.getValue());
				model.setSubjectId(subjectEntry.getKey());

				// Each subject rescans the whole list, so the work grows with subjects times
				// homework items.
				for (Homework itrHomework : homeworkList) {

					if (itrHomework.getSubject_id().equals(subjectEntry.getKey())) {

						homeworkListInner.add(itrHomework);
					}
				}
				completeHomeworkList.put(model, homeworkListInner);
			}

		} catch (JSONException json) {
			json.printStackTrace();
		}
		return completeHomeworkList;
	}

	/**
	 * Parses added_date as yyyy-MM-dd HH:mm:ss in the default locale. Dates more than an hour old
	 * show as HH:mm cut from the original text, e.g. time part "14:35:10" gives "14:35"; newer or
	 * future dates use TimeAgo; unparsable text gives "".
	 */
	private String getTimeAgoDate(String added_date) {
		final String OLD_FORMAT = "yyyy-MM-dd HH:mm:ss";
		String newDateString = "";
		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(OLD_FORMAT, Locale.getDefault());
		Date date;
		try {
			date = simpleDateFormat.parse(added_date);
			// One hour is 60 × 60 × 1000 = 3,600,000 ms.
			long oneHour = 60 * 60 * 1000;
			if ((System.currentTimeMillis() - date.getTime()) > oneHour) {
				// The text must contain a space followed by at least five characters, since split
				// and substring are applied to the raw string.
				newDateString = added_date.split(" ")[1].substring(0, 5);
			} else {
				TimeAgo timeago = new TimeAgo();
				newDateString = timeago.getTimeAgo(date);

			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newDateString;
	}

	/**
	 * Requests url_param through the two-argument fetchData; the "Notification Page" label only
	 * selects the 40-second timeouts. Each "_embedded.notifications" entry becomes a model, and
	 * any exception sets the static flag and returns what was collected so far.
	 */
	public ArrayList<Model_Notification_Emscc> fetchNotificationList(String notification_url, Context ctx) {
		ArrayList<Model_Notification_Emscc> modelNotificationList = new ArrayList<Model_Notification_Emscc>();
		try {

			String response = fetchData(ctx, "Notification Page");
			// A trimmed "time out " reply leaves the list empty. "Dialog Exception" or "" replies
			// are not caught here, fail JSON parsing and are handled below, which also sets flag.
			if (response.trim().equalsIgnoreCase("time out")) {
			} else {

				JSONObject json = new JSONObject(response);
				// The "_embedded" value is read as text and parsed again, so it must be a JSON
				// object.
				JSONObject notification_obj = new JSONObject(json.optString("_embedded"));
				JSONArray countEvent = notification_obj.optJSONArray("notifications");
				if (countEvent != null && countEvent.length() > 0) {

					for (int i = 0; i < countEvent.length(); i++) {

						JSONObject countEventObj = countEvent.optJSONObject(i);
						Model_Notification_Emscc notification_obj_model = new Model_Notification_Emscc();
						notification_obj_model.setNotification_text(countEventObj.optString("notification_text"));
						notification_obj_model.setCreated_date(countEventObj.optString("created_date"));
						notification_obj_model.setId(countEventObj.optString("notification_id"));
						notification_obj_model.setUser_id(countEventObj.optString("userid"));
						notification_obj_model.setType(countEventObj.optString("type_id"));
						notification_obj_model.setIs_read(countEventObj.optString("seen"));
						modelNotificationList.add(notification_obj_model);
					}

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			// Marks a failed load in the static flag for later checks; the list returned is the
			// partial one built before the failure.
			flag = true;
		} catch (Exception e) {
			flag = true;
			e.printStackTrace();
		}

		return modelNotificationList;
	}
}
