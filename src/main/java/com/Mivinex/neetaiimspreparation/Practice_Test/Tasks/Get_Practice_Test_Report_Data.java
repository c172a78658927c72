/*
 * Fetches a student's performance reports on a background thread and hands the parsed results to
 * the screen that started the task. The constructor reads identity values from shared preferences.
 * doInBackground posts a JSON request with paper_type "10" and parses the reply into a
 * WeeklyTestReportModel. It then builds a reports GET URL and passes it to an HttpConnector. When
 * PPUConstants.APPLICATION_CODE is 5, it also posts a paper_type "13" request, parsed into a
 * PracticeTestReportModel. Results travel through the two model fields, which doInBackground
 * writes and onPostExecute reads; onPostExecute then calls changePracticeTestFragment or shows an
 * error toast.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.Practice_Test.ChangePrecticeTestFragment;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelMastery;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.overallperformance.models.ModelExpertAdvice;
import com.Mivinex.neetaiimspreparation.overallperformance.models.ModelMockTestTrends;
import com.Mivinex.neetaiimspreparation.overallperformance.models.ModelRecentlyTakenTest;
import com.Mivinex.neetaiimspreparation.overallperformance.models.PracticeTestReportModel;
import com.Mivinex.neetaiimspreparation.overallperformance.models.WeeklyTestReportModel;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Get_Practice_Test_Report_Data extends AsyncTask<String, Void, String> {
	/**
	 * Raw reply to the paper_type "13" request; it stays empty unless the APPLICATION_CODE 5
	 * branch runs, and onPostExecute logs it.
	 */
	String resultt="";
	/**
	 * Raw reply to the paper_type "10" request.
	 */
	String resultt1="";
	String from_where="";
	String uId="";
	DbManager dp_helper;
	String boardId="";
	Context context;
	String classId="";
	String service_id="";
	String action="";
	String session_id="";
	String container_id="";
	String test_service_type="";
	String weekly_test_id="";
	String date="";
	String student_type="";
	String type="";
	String paper_type="";
	/**
	 * Starts as an empty instance and stays that way unless the APPLICATION_CODE 5 branch in
	 * doInBackground replaces it; getPractice_Report_DataAdvance can replace it with null.
	 */
	PracticeTestReportModel modelPracticeTestReport=new PracticeTestReportModel();
	/**
	 * Replaced in doInBackground by the result of getweekly_perfomance_data, which may be null.
	 */
	WeeklyTestReportModel model_overall_performance=new WeeklyTestReportModel();
	boolean is_test_data=false;
	SharedPreferences pref;
	/**
	 * The constructor always overwrites the -1 placeholder with the stored course id before any
	 * request is built.
	 */
	int courseId = -1;
	ChangePrecticeTestFragment changePrecticeTestFragment;
	Dialog progress;
	public Get_Practice_Test_Report_Data(Context context, String from_where) {
		this.context=context;
		this.from_where=from_where;
		dp_helper=new DbManager(context);
		pref=SharedPrefrences.getPreferences(context);
		action="reports";
		boardId=pref.getString(PPUConstants.USER_BOARD_ID, "");
		classId=pref.getString(PPUConstants.USER_CLASS_ID, "");

		uId=pref.getString(PPUConstants.USERID, "");
		session_id=pref.getString(PPUConstants.SESSION_ID, "");
		container_id="";
		test_service_type="practice_test";
		courseId = SharedPrefrences.getUserCourseID(context);

		// For a parent account the child's user id replaces uId, and the shared
		// PPUConstants.student_type is changed for the whole app. That must happen before the
		// student_type field copies it below.
		if(pref.getString(PPUConstants.USER_TYPE, "").equalsIgnoreCase("parent")){
			boardId = "439";
			uId=pref.getString(PPUConstants.CHILD_USER_ID, "");
			PPUConstants.student_type = "1";
		}
		service_id="25866";
		student_type=PPUConstants.student_type;
		type="overallperformance";
		paper_type = "10";
		// The cast fails with ClassCastException unless the given context is a
		// ChangePrecticeTestFragment, so the task can only be created from such a context.
		changePrecticeTestFragment=(ChangePrecticeTestFragment) context;
	}
	@Override
	protected String doInBackground(String... params) {
		// The MD5 checksum covers, in order, user, student type, board, class, action, paper type
		// "10", course, salt and API key, joined by colons and upper-cased before hashing.
		// submit_data_object sends the same values, so both must change together.
		String data = WebUtils.getMD5EncryptedString((uId
				+ ":" + student_type + ":" + boardId
				+ ":" + classId + ":" + "overall_performance_analysis" + ":" + "10" + ":"+courseId+":"+PPUConstants.SALT_EMSCC+":"+PPUConstants.API_KEY_EMSCC).toUpperCase());
		Log.e("Practice Test checkSum ", data);

		String urll = PPUConstants.DASHBOARD_IIT_JEE_ADVANCE;
		JSONObject jsonObject = submit_data_object(data);
		// The POST blocks this background thread; getweekly_perfomance_data returns an empty model
		// if the reply is null.
		String result = WebUtils.getPostResponce(jsonObject.toString(), urll);
		Log.e("Practice_test_url",urll);

		resultt1 = result;

		model_overall_performance = getweekly_perfomance_data(result);

		// The second checksum has a different field order and is not upper-cased: action, board,
		// class, user, session, an empty container, service, level "1", "single", service type,
		// API key name, salt name. These match the query parameters below one to one.
		String checkSum = WebUtils
				.getMD5EncryptedString(action + ":" + boardId + ":" + classId
						+ ":" + uId + ":" + session_id + ":" + container_id
						+ ":" + service_id + ":" + "1" + ":" + "single"
						+ ":" + test_service_type + ":" + PPUConstants.API_KEY_NAME + ":"
						+ PPUConstants.SALT_NAME);
		Log.e("Practice Test checkSum ", checkSum);

		String url = PPUConstants.fetchPrefixDomainName(context)
				+ "api/v1.0/testprepapptest"
				+ "?action="
				+ action
				+ "&board_id="
				+ boardId
				+ "&class_id="
				+ classId
				+ "&user_id="
				+ uId
				+ "&session_id="
				+ session_id
				+ "&container_id="
				+ container_id
				+ "&service_id="
				+ service_id
				+ "&"
				+ "level="
				+ "1"
				+ "&test="
				+ "single"
				+ "&test_service_type="
				+ test_service_type
				+ "&"
				+ "apikey="
				+ PPUConstants.API_KEY_NAME
				+ "&" + "checksum=" + checkSum;
		new HttpConnector(url.trim());

		// Only this branch fills modelPracticeTestReport. In other builds it keeps the empty
		// default, and onPostExecute then relies on the weekly model's status.
		if (PPUConstants.APPLICATION_CODE==5){
			data = WebUtils.getMD5EncryptedString((uId
					+ ":" + student_type + ":" + boardId
					+ ":" + classId + ":" + "overall_performance_analysis" + ":" + "13" + ":"+courseId
					+":"+PPUConstants.SALT_EMSCC+":"+PPUConstants.API_KEY_EMSCC).toUpperCase());


			urll = PPUConstants.DASHBOARD_IIT_JEE_ADVANCE;
			jsonObject = new JSONObject();
			try{
				// Re-reads the id from preferences, which gives the same value the constructor put
				// in uId for both parent and student accounts.
				if(pref.getString(PPUConstants.USER_TYPE, "").equalsIgnoreCase("parent")){
					jsonObject.put("user_id",pref.getString(PPUConstants.CHILD_USER_ID, ""));
				}else{
					jsonObject.put("user_id",pref.getString(PPUConstants.USERID, ""));
				}
				jsonObject.put("student_type",student_type);
				jsonObject.put("board_id",boardId);
				jsonObject.put("class_id",classId);
				jsonObject.put("action","overall_performance_analysis");
				jsonObject.put("paper_type","13");
				jsonObject.put("course_flag",courseId);
				jsonObject.put("salt",PPUConstants.SALT_EMSCC);
				jsonObject.put("api_key",PPUConstants.API_KEY_EMSCC);
				jsonObject.put("checksum",data);
			}catch (JSONException e){
				e.printStackTrace();
			}


			result = WebUtils.getPostResponce(jsonObject.toString(), urll);
			Log.e("p5_dash_mock_url",urll);
			Log.e("p5_dashboard_res",result);
			// Returns null when the reply is null or fails JSON parsing.
			modelPracticeTestReport = getPractice_Report_DataAdvance(result);

			resultt = result;

		}
		// The return value is unused; onPostExecute reads the fields set above instead.
		return null;
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The loader is hidden on every path of onPostExecute, including the exception handler.
		progress = UtilCommon.showProgressLoader(context);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		Log.e("Practice Test response ", resultt);
		try {
			UtilCommon.hideProgressLoader(progress);
			if(modelPracticeTestReport==null && model_overall_performance==null){
				Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 8, 0);
			}else{
				// Evaluation short-circuits: if the practice status is "1", the weekly status is
				// not read and both models go to the callback.
				if(modelPracticeTestReport.getStatus().equalsIgnoreCase("1") || model_overall_performance.getStatus().equalsIgnoreCase("1"))
				{
					changePrecticeTestFragment.changePracticeTestFragment(modelPracticeTestReport,model_overall_performance);
				}else if(modelPracticeTestReport.getStatus().equalsIgnoreCase("0") || model_overall_performance.getStatus().equalsIgnoreCase("0")){
					if (PPUConstants.APPLICATION_CODE==5) {
						changePrecticeTestFragment.changePracticeTestFragment(modelPracticeTestReport, model_overall_performance);
					}else{
						modelPracticeTestReport = null;
						model_overall_performance = null;
					}
				}
				else{
					// Any other status, such as "500", clears both models and shows the generic
					// error toast.
					modelPracticeTestReport = null;
					model_overall_performance = null;
					Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 8, 0);
				}
			}
		} catch (Exception e) {
			// Hides the loader so an exception during dispatch does not leave the dialog on
			// screen.
			UtilCommon.hideProgressLoader(progress);
			e.printStackTrace();
		}

	}


	/**
	 * Orders recently taken tests by ascending Float percentage; entries built in
	 * getPractice_Report_DataAdvance always have it set.
	 */
	public class GetSortedRecentlyPracticeTest implements Comparator<ModelRecentlyTakenTest> {

		@Override
		public int compare(ModelRecentlyTakenTest lhs, ModelRecentlyTakenTest rhs) {
			return lhs.getTestPerc().compareTo(rhs.getTestPerc());
		}
	}

	/**
	 * Orders trend entries by ascending Float user performance, the value set from
	 * user_performance during parsing.
	 */
	public class GetSortedPracticeTest implements Comparator<ModelMockTestTrends> {

		@Override
		public int compare(ModelMockTestTrends lhs, ModelMockTestTrends rhs) {
			return lhs.getUsrPrf().compareTo(rhs.getUsrPrf());
		}
	}


	/**
	 * Returns null for a null reply or any JSONException; otherwise returns a model with user_id
	 * and status plus whichever lists the reply contains.
	 */
	public PracticeTestReportModel getPractice_Report_DataAdvance(String result) {
		PracticeTestReportModel model = null;
		if(result!=null){
			try {
				model=new PracticeTestReportModel();
				JSONObject jsonObject = new JSONObject(result);
				model.setUser_id(jsonObject.optString("user_id"));
				model.setStatus(jsonObject.optString("status"));

				JSONObject jo_overall_performance = jsonObject.optJSONObject("overall_performance");
				if(jo_overall_performance!=null){
					JSONObject jsonObject_practicetest = jo_overall_performance.optJSONObject("practice_test_analysis");
					if (jsonObject_practicetest!=null){
						// getJSONArray throws when "trend" is absent, and the catch below then
						// discards the whole model, status included.
						JSONArray practice_test_trend = jsonObject_practicetest.getJSONArray("trend");
						if(practice_test_trend!=null && practice_test_trend.length()>0){
							ArrayList<ModelMockTestTrends> mockTestTrendses = new ArrayList<ModelMockTestTrends>();
							for (int i = 0; i <practice_test_trend.length() ; i++) {
								JSONObject jsonObject_practice_trend = practice_test_trend.getJSONObject(i);
								ModelMockTestTrends modelMockTestTrends = new ModelMockTestTrends();
								modelMockTestTrends.setTest_name(jsonObject_practice_trend.optString("test_name"));
								modelMockTestTrends.setUser_performance(jsonObject_practice_trend.optString("user_performance"));
								modelMockTestTrends.setPeer_average_performance(jsonObject_practice_trend.optString("peer_average_performance"));
								modelMockTestTrends.setTest_date(jsonObject_practice_trend.has("test_attempted_date") ? jsonObject_practice_trend.optString("test_attempted_date") : "");
								modelMockTestTrends.setAssign_auto_id(jsonObject_practice_trend.has("assign_auto_id") ? jsonObject_practice_trend.optInt("assign_auto_id") : 0);
								// Skips blank values and any value containing '-': "72.5" is kept
								// as 72.5f, while "-" or "--" is dropped.
								if(!jsonObject_practice_trend.optString("user_performance").equals("") && !jsonObject_practice_trend.optString("user_performance").contains("-")){
									modelMockTestTrends.setUsrPrf(Float.valueOf(jsonObject_practice_trend.optString("user_performance")));
									mockTestTrendses.add(modelMockTestTrends);
								}
							}
							// Reverses the server order, so [A, B, C] becomes [C, B, A] before the
							// cap below.
							Collections.reverse(mockTestTrendses);

							model.setModel_mock_test_trends_list(mockTestTrendses);

									// Keeps the first five entries after reversal; for example, 8
									// entries shrink to indices 0 through 4. The same list object
									// is emptied and refilled in place.
									if(mockTestTrendses.size()>5){
                                            ArrayList<ModelMockTestTrends> newList =new ArrayList<>();

                                        for (int i = 0; i <5 ;i++) {
                                            newList.add(mockTestTrendses.get(i));
                                        }
                                        mockTestTrendses.clear();
										mockTestTrendses.addAll(newList);
									}

						}
						// Like "trend", a missing "recently_taken_test" key throws and nulls the
						// whole model, including an already parsed trend.
						JSONArray recent_test_practice_test_trend = jsonObject_practicetest.getJSONArray("recently_taken_test");
						if(recent_test_practice_test_trend!=null && recent_test_practice_test_trend.length()>0){

							ArrayList<ModelRecentlyTakenTest> mRecentlyTakenTests = new ArrayList<>();
							for (int i = 0; i <recent_test_practice_test_trend.length() ; i++) {
								JSONObject jsonRecentTest = recent_test_practice_test_trend.getJSONObject(i);
								ModelRecentlyTakenTest modelRecentlyTakenTest = new ModelRecentlyTakenTest();
								modelRecentlyTakenTest.setTest_name(jsonRecentTest.optString("test_name"));
								modelRecentlyTakenTest.setTest_percentage(jsonRecentTest.optString("test_percentage"));
								modelRecentlyTakenTest.setJee_details_id(jsonRecentTest.optString("jee_details_id"));
								modelRecentlyTakenTest.setTest_date(jsonRecentTest.has("test_attempted_date") ? jsonRecentTest.optString("test_attempted_date") : "");
								modelRecentlyTakenTest.setAssign_auto_id(jsonRecentTest.has("assign_auto_id") ? jsonRecentTest.optInt("assign_auto_id") : 0);
								modelRecentlyTakenTest.setActionType(jsonRecentTest.has("action_type") ? jsonRecentTest.optString("action_type") : "");
								// Applies the same filter as the trend loop, so only numeric,
								// non-negative-looking percentages are kept.
								if(!jsonRecentTest.optString("test_percentage").isEmpty() && !jsonRecentTest.optString("test_percentage").contains("-")){
									modelRecentlyTakenTest.setTestPerc(Float.valueOf(jsonRecentTest.optString("test_percentage")));
									mRecentlyTakenTests.add(modelRecentlyTakenTest);
								}

							}

							model.setModel_recently_taken_tests_list(mRecentlyTakenTests);


							// This list is not reversed, so the cap keeps the server's first five
							// tests.
							if(mRecentlyTakenTests.size()>5){
								ArrayList<ModelRecentlyTakenTest> newList =new ArrayList<>();

								for (int i = 0; i <5 ;i++) {
									newList.add(mRecentlyTakenTests.get(i));
								}
								mRecentlyTakenTests.clear();
								mRecentlyTakenTests.addAll(newList);
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// a response that fails to parse yields no model
				model = null;
			}
		}
		return model;
	}


	/**
	 * Builds the paper_type "10" POST body. Its fields mirror the checksum input in
	 * doInBackground, so a change to either side must be made in both.
	 */
	public JSONObject submit_data_object(String data) {
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("user_id", uId);
			jsonObject.put("student_type", student_type);
			jsonObject.put("board_id", boardId);
			jsonObject.put("class_id", classId);
			jsonObject.put("action", "overall_performance_analysis");
			jsonObject.put("paper_type", "10");
			jsonObject.put("course_flag", courseId);
			jsonObject.put("salt", PPUConstants.SALT_EMSCC);
			jsonObject.put("api_key",PPUConstants.API_KEY_EMSCC);
			jsonObject.put("checksum", data);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Returns an empty model for a null reply, and the empty model from the first line when the
	 * JSON does not parse. It returns null when status is "500" or contains "No" (case-sensitive,
	 * as in "No data"). It returns the fully parsed model on success, and on a runtime failure a
	 * partial model holding whatever was set before the failure.
	 */
	public WeeklyTestReportModel getweekly_perfomance_data(String result) {
		WeeklyTestReportModel model=new WeeklyTestReportModel();
		if(result!=null){
			try {
				JSONObject jsonObject = new JSONObject(result);
				WeeklyTestReportModel parsedReport = new WeeklyTestReportModel();
				parsedReport.setUser_id(jsonObject.optString("user_id"));
				parsedReport.setStatus(jsonObject.optString("status"));

				try {
					// status "500" or a "No ..." status yields no model
					model = null;
					if(jsonObject.optString("status").equalsIgnoreCase("500")){
						is_test_data = true;
					}else if (jsonObject.optString("status").contains("No")) {
						is_test_data = true;
					}else {
						// Chained optJSONObject calls. A missing "overall_performance" or
						// "weekly_test_analysis" throws NullPointerException, and the catch of
						// Exception below returns only user_id and status.
						JSONObject jo_overall_performance = jsonObject.optJSONObject("overall_performance").optJSONObject("weekly_test_analysis");
						JSONArray array= jo_overall_performance.optJSONArray("trend");
						if(array!=null && array.length()>0) {
							ArrayList<ModelMockTestTrends> modelMockTestTrendses = new ArrayList<>();
							for (int i = 0; i < array.length(); i++) {
								JSONObject object = array.optJSONObject(i);
								ModelMockTestTrends mockTestTrend = new ModelMockTestTrends();
								mockTestTrend.setTest_name(object.optString("test_name"));
								mockTestTrend.setTest_date(object.optString("test_date"));
								mockTestTrend.setPeer_average_performance(object.optString("peer_average_performance"));
								mockTestTrend.setUser_performance(object.optString("user_performance"));
								modelMockTestTrendses.add(mockTestTrend);
							}
							// Weekly trend entries are reversed but, unlike the practice trend,
							// neither filtered nor capped.
							Collections.reverse(modelMockTestTrendses);
							parsedReport.setModelweeklyMockTestTrends_list(modelMockTestTrendses);
						}
						// A missing question_status or test_status object throws
						// NullPointerException, which the outer catch turns into a partial model
						// without these counts.
						JSONObject jsonObject_question_status = jo_overall_performance.optJSONObject("question_status");
						parsedReport.setCorrect_question_count(jsonObject_question_status.optString("correct_question_count"));
						parsedReport.setTotal_questions(jsonObject_question_status.optString("total_questions"));
						JSONObject jsonObject_test_status = jo_overall_performance.optJSONObject("test_status");
						parsedReport.setTotal_tests_taken(jsonObject_test_status.optString("total_tests_taken"));
						parsedReport.setQuestion_average_time(jsonObject_test_status.optString("question_average_time"));

						try{
							// Has its own try so that a malformed advice entry loses only the
							// advice list, not the rest of the report.
							JSONArray expertAdviceArray = jo_overall_performance.optJSONArray("expert_advice");
							if(expertAdviceArray !=null && expertAdviceArray.length()>0){
								ArrayList<ModelExpertAdvice> mModelExpertAdvices = new ArrayList<>();
								for (int i = 0; i <expertAdviceArray.length() ; i++) {
									JSONObject jsonExpertAdvice = expertAdviceArray.getJSONObject(i);
									ModelExpertAdvice modelExpertAdvice = new ModelExpertAdvice();

									modelExpertAdvice.setExpert_comment(jsonExpertAdvice.optString("expert_comment"));
									modelExpertAdvice.setTitle(jsonExpertAdvice.optString("title"));
									modelExpertAdvice.setColor_code(jsonExpertAdvice.optString("color_code"));
									modelExpertAdvice.setSubject_name(jsonExpertAdvice.optString("subject_name"));
									modelExpertAdvice.setSubject_id(jsonExpertAdvice.optString("subject_id"));
									modelExpertAdvice.setYour_score(jsonExpertAdvice.optString("your_score"));
									modelExpertAdvice.setTarget(jsonExpertAdvice.optString("target"));

									mModelExpertAdvices.add(modelExpertAdvice);
								}
								parsedReport.setModel_expert_advices(mModelExpertAdvices);
							}
						}catch (Exception e){
							e.printStackTrace();
						}

						try {
							JSONArray rank_subject_ary = jo_overall_performance.optJSONArray("subject_wise_report");

							if (rank_subject_ary != null && rank_subject_ary.length() > 0) {
								ArrayList<ModelMastery> mModelMasteryArrayList = new ArrayList<>();
								// Flattens subjects into one ModelMastery per chapter, each
								// carrying its subject's name, id and colour; 2 subjects with 3
								// and 4 chapters give 7 entries.
								for (int i = 0; i < rank_subject_ary.length(); i++) {
									JSONObject jObj_senior = rank_subject_ary.optJSONObject(i);
									JSONArray chapterAnalysisArray = jObj_senior.optJSONArray("chapter_weightage_analysis");
									if (chapterAnalysisArray != null && chapterAnalysisArray.length()>0){
										for (int j = 0; j <chapterAnalysisArray.length() ; j++) {
											JSONObject jsonChapterAnalysis= chapterAnalysisArray.getJSONObject(j);
											ModelMastery modelMastery = new ModelMastery();

											modelMastery.setSubject_name(jObj_senior.optString("subject_name"));
											modelMastery.setSubject_id(jObj_senior.optString("subject_id"));
											modelMastery.setSubject_color(jObj_senior.optString("color_code"));
											modelMastery.setChapter_name(jsonChapterAnalysis.optString("chapter_name"));
											modelMastery.setChapter_id(jsonChapterAnalysis.optString("chapter_id"));
											modelMastery.setJEEWeightage(jsonChapterAnalysis.optString("weightage_in_jee"));
											modelMastery.setPerformanceUponWeightage(jsonChapterAnalysis.optString("performance_upon_weightage_percentage"));

											mModelMasteryArrayList.add(modelMastery);
										}
									}
								}
								parsedReport.setMasteries_list(mModelMasteryArrayList);
							}
						}catch (Exception e){
							e.printStackTrace();
						}

						// Reached only when question_status and test_status parsed; the two inner
						// sections may still have failed without stopping this.
						model = parsedReport;
						is_test_data = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
					model = parsedReport;
				}
			}catch (JSONException e){
				e.printStackTrace();
				// An unparsable reply leaves model as the empty instance created at the top, not
				// null.
				is_test_data = true;
			}
		}
		return model;
	}
}
