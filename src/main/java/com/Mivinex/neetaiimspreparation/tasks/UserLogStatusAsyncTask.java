/*
 * Sends one user activity log to the USER_LOG_STATUS endpoint on a background thread and applies
 * the server's reply to app-wide state. A constructor is chosen by what is being logged: it stores
 * the tag plus that tag's extra data and, for app_invoke or crash_course_visit, may read the
 * installed package info. doInBackground reads preferences, builds the request with requestData,
 * posts it, and on status "1" copies version, web gate, survey, test prep and language data into
 * PPUConstants statics, preferences, the local database and a private language file. It then
 * always re-reads three web gate flags, and onPostExecute tells the optional InvokeListener that
 * the task finished.
 */
package com.Mivinex.neetaiimspreparation.tasks;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Interface.InterfaceHandleProgressBar;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ServeyAnytimeAnywhereModel;
import com.Mivinex.neetaiimspreparation.SplashActivity;
import com.Mivinex.neetaiimspreparation.changelanguage.ChangeLanguageActivity;
import com.Mivinex.neetaiimspreparation.changelanguage.interfaces.InvokeListener;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.surveymonkey.model.ServeyModelAction;
import com.Mivinex.neetaiimspreparation.surveymonkey.model.SurveyModel;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes no progress updates; the Boolean result is false on every path through doInBackground, and
 * onPostExecute does not read it.
 */
public class UserLogStatusAsyncTask extends AsyncTask<JSONObject, Void, Boolean> {
    /**
     * Strong context reference, used by writeToFile, appLogoChange and the constructors;
     * doInBackground uses weakContext instead.
     */
    private Context cn;
    private WeakReference<Context> weakContext;
    private Dialog pDialog;
    private String tag;
    private SharedPreferences pref;
    /**
     * Sent as share_via only when the tag is app_share.
     */
    private String share_via = "";
    private String pkg_name = "";
    private String pkg_validity = "";
    private String pkg_amount = "";
    /**
     * Set by the three- and four-string constructors for tags other than app_share; the value
     * "dashboard" makes doInBackground call handleForceUpdate when version details arrive.
     */
    private String from_which = "";
    /**
     * buy_steps and the three pkg_ fields are sent only for the checked_price_page tag; otherwise
     * they keep their defaults.
     */
    private int buy_steps = 0;
    /**
     * Needed by requestData for app_invoke, which reads versionName; only constructors that see an
     * app_invoke tag fill it, and crash_course_visit fills it too in two of them.
     */
    private PackageInfo pInfo;
    private String languageName = "", languageCode = "";
    /**
     * One-shot permission for writeToFile; set only by the InvokeListener constructors and cleared
     * after the first write.
     */
    private boolean checkLanguage;
    private InterfaceHandleProgressBar interfaceHandleProgressBar;
    private InvokeListener invokeListener;
    /**
     * Sent as log_id only for the pushnotification_deleted tag, and only when non-null.
     */
    private String logId;

    public UserLogStatusAsyncTask(Context cn, String tag) {
        this.cn = cn;
        this.weakContext = new WeakReference<>(cn);
        this.tag = tag;
        try {
            // Package info is looked up only for the two tags that send or might need the version;
            // a lookup failure is printed and leaves pInfo null.
            if (tag.equalsIgnoreCase("app_invoke") || tag.equalsIgnoreCase("crash_course_visit")) {
                pInfo = cn.getPackageManager().getPackageInfo(cn.getPackageName(), 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for the checked_price_page log; it does not load package info, so it cannot be used
     * with the app_invoke tag without leaving pInfo null.
     */
    public UserLogStatusAsyncTask(Context cn, String tag, int buy_steps, String pkg_name, String pkg_validity, String pkg_amount) {
        this.cn = cn;
        this.weakContext = new WeakReference<>(cn);
        this.tag = tag;
        this.buy_steps = buy_steps;
        this.pkg_name = pkg_name;
        this.pkg_validity = pkg_validity;
        this.pkg_amount = pkg_amount;
    }

    public UserLogStatusAsyncTask(Context cn, String tag, InvokeListener invokeListener) {
        this.cn = cn;
        this.weakContext = new WeakReference<>(cn);
        this.tag = tag;
        this.invokeListener = invokeListener;
        // The three checks here are independent: a ChangeLanguageActivity or SplashActivity sets
        // the flag, but the later non-null test sets it for any context, so every non-null context
        // enables the language file write.
        if (cn instanceof ChangeLanguageActivity) {
            checkLanguage = true;
        }
        if (cn instanceof SplashActivity) {
            checkLanguage = true;
            // A SplashActivity must implement InterfaceHandleProgressBar; handleForceUpdate is
            // called at construction, before any request is sent.
            interfaceHandleProgressBar = (InterfaceHandleProgressBar) cn;
            interfaceHandleProgressBar.handleForceUpdate();
        }
        if (cn != null) {
            checkLanguage = true;
        }
        try {
            if (tag.equalsIgnoreCase("app_invoke") || tag.equalsIgnoreCase("crash_course_visit")) {
                pInfo = cn.getPackageManager().getPackageInfo(cn.getPackageName(), 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public UserLogStatusAsyncTask(Context cn, String tag, String share_via) {
        this.cn = cn;
        this.weakContext = new WeakReference<>(cn);
        this.tag = tag;
        // The third argument has two meanings: the share channel for app_share, and the caller
        // identifier (from_which) for every other tag.
        if (tag.equalsIgnoreCase("app_share")) {
            this.share_via = share_via;
        } else {
            this.from_which = share_via;
            // For non-share tags the context must implement InterfaceHandleProgressBar, or this
            // cast throws ClassCastException out of the constructor.
            interfaceHandleProgressBar = (InterfaceHandleProgressBar) cn;
            try {
                if (tag.equalsIgnoreCase("app_invoke")) {
                    pInfo = cn.getPackageManager().getPackageInfo(cn.getPackageName(), 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same split as the three-string constructor, but also keeps a listener for onPostExecute and
     * enables the language file write when the context is a BaseActivityDashboard.
     */
    public UserLogStatusAsyncTask(Context cn, String tag, String share_via, InvokeListener invokeListener) {
        this.cn = cn;
        this.weakContext = new WeakReference<>(cn);
        this.tag = tag;
        this.invokeListener = invokeListener;
        if (tag.equalsIgnoreCase("app_share")) {
            this.share_via = share_via;
        } else {
            this.from_which = share_via;
            if (cn instanceof BaseActivityDashboard) {
                checkLanguage = true;
            }
            interfaceHandleProgressBar = (InterfaceHandleProgressBar) cn;
            try {
                if (tag.equalsIgnoreCase("app_invoke")) {
                    pInfo = cn.getPackageManager().getPackageInfo(cn.getPackageName(), 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used for pushnotification_deleted logs; here a failed cast is caught, so contexts without
     * InterfaceHandleProgressBar get a null field instead of an exception.
     */
    public UserLogStatusAsyncTask(Context cn, String tag, String logId, String from_which) {
        this.cn = cn;
        this.weakContext = new WeakReference<>(cn);
        this.tag = tag;
        this.from_which = from_which;
        this.logId = logId;
        try {
            interfaceHandleProgressBar = (InterfaceHandleProgressBar) cn;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (tag.equalsIgnoreCase("app_invoke")) {
                pInfo = cn.getPackageManager().getPackageInfo(cn.getPackageName(), 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(JSONObject... arg0) {
        // The varargs passed to execute are never read; everything sent comes from constructor
        // state and preferences.
        Context atomicReference = weakContext.get();

        // pref must be set before requestData runs, because requestData reads the user id and city
        // status from it.
        pref = SharedPrefrences.getPreferences(atomicReference);
        String jsonResponseString = WebUtils.getPostResponce(requestData(tag).toString(), PPUConstants.USER_LOG_STATUS);
        try {
            // A null or non-JSON response throws here and lands in the outer catch, which skips
            // all handling including the web gate flags at the end.
            JSONObject jsonObject = new JSONObject(jsonResponseString);
            // Only status "1" applies server data; any other status jumps straight to the web gate
            // flag checks below.
            if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                SharedPreferences.Editor edit = SharedPrefrences.setPreferences(atomicReference);

                // A plain substring test on the raw response; if the text appears but the object
                // is missing, getJSONObject throws and the rest is skipped.
                if (jsonResponseString.contains("app_version_details")) {
                    JSONObject appVersionDetailsObject = jsonObject.getJSONObject("app_version_details");
                    PPUConstants.APP_UPDATE_TITLE = appVersionDetailsObject.optString("title");
                    PPUConstants.APP_UPDATE_STATUS = appVersionDetailsObject.optString("status");
                    PPUConstants.APP_UPDATE_MESSAGE = appVersionDetailsObject.optString("message");
                    PPUConstants.APP_UPDATE_VERSION = appVersionDetailsObject.optString("version_details");
                    PPUConstants.APP_UPDATE_IS_FORCE_UPDATE = appVersionDetailsObject.optString("is_force_update");
                    PPUConstants.APP_UPDATE_IS_VERSION_PUBLISH_DATE = appVersionDetailsObject.optString("version_publish_date");

                    // This callback runs on the background thread; from_which "dashboard" is only
                    // set by constructors that also assign interfaceHandleProgressBar.
                    if (from_which.equals("dashboard")) {
                        interfaceHandleProgressBar.handleForceUpdate();
                    }
                }
                if (jsonObject.has("web_gate")) {
                    DbManager dbManager = new DbManager(atomicReference);
                    JSONArray lisArray = jsonObject.optJSONArray("web_gate");
                    // An absent or empty web_gate array leaves the previous webGateModelHashMap
                    // untouched; a non-empty one replaces it with a new map.
                    if (null != lisArray && lisArray.length() > 0) {

                        PPUConstants.webGateModelHashMap = new HashMap<>();
                        for (int i = 0; i < lisArray.length(); i++) {
                            JSONObject jsnobject = lisArray.optJSONObject(i);

                            WebGateModel model = new WebGateModel();
                            String featureCode = jsnobject.optString("feature_code");
                            int id = jsnobject.optInt("id");
                            String appName = jsnobject.optString("app_name");
                            String featureId = jsnobject.optString("feature_id");
                            String featureName = jsnobject.optString("feature_name");
                            int featureScoreServer = jsnobject.optInt("feature_score");
                            String createdDate = jsnobject.optString("created_date");
                            int status = jsnobject.optInt("status");
                            // flush_status 0 keeps the feature: it is merged with the local row
                            // and put in the map; any other value deletes the local row by feature
                            // code and leaves the feature out of the map.
                            if (jsnobject.optInt("flush_status") == 0) {
                                model.setId(id);
                                model.setAppName(appName);
                                model.setFeature_id(featureId);
                                model.setFeatureCode(featureCode);
                                model.setFeature_name(featureName);
                                model.setFeatureScoreServer(featureScoreServer);
                                model.setCreatedDate(createdDate);
                                model.setStatus(status);

                                ArrayList<WebGateModel> dbPReviousData = new ArrayList<>();
                                Log.e("EM", "----->Lic db manager---->111111111");

                                dbPReviousData = dbManager.getWebGateStatus(featureCode);

                                // For a known feature code only the stored client score is reused;
                                // the server fields come from this response and the stored row is
                                // not rewritten.
                                if (null != dbPReviousData && dbPReviousData.size() > 0) {
                                    Log.e("EM", ":::::::::WebGate Code:::::::::Update:::::::::" + featureCode + "  " + featureName + " :::: " + dbPReviousData.get(0).getFeatureScoreClient() + "::::::::::SERVER VALUE::::::" + featureScoreServer);

                                    model.setFeatureScoreClient(dbPReviousData.get(0).getFeatureScoreClient());
                                } else {
                                    Log.e("EM", ":::::::::WebGate Code:::::::::Insert");
                                    // A new feature gets a client score from 1 to 100:
                                    // nextInt(100) yields 0 to 99 and adding 1 shifts it, so a
                                    // draw of 0 gives 1 and a draw of 99 gives 100.
                                    Random r = new Random();
                                    int minVal = 1;
                                    int maxVal = 100;
                                    int randomLoanType = r.nextInt(maxVal) + minVal;

                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("id", id);
                                    contentValues.put("featureId", featureId);
                                    contentValues.put("featureName", featureName);
                                    contentValues.put("featureScoreServer", featureScoreServer);
                                    contentValues.put("featureScoreClient", randomLoanType);
                                    contentValues.put("featureCode", featureCode);
                                    contentValues.put("createdDate", createdDate);
                                    contentValues.put("userId", "");
                                    contentValues.put("removeStatus", 0);
                                    model.setFeatureScoreClient(randomLoanType);

                                    boolean isAdded = dbManager.insertWebGate(contentValues);
                                    if (isAdded) {
                                        Log.e("EM", ":::::::::WebGate Added new record:::::::::" + PPUConstants.webGateModelHashMap.size());
                                    }
                                }
                                // featureCode must be numeric; a value like "12" becomes key 12,
                                // while a non-numeric code throws NumberFormatException, which
                                // aborts the loop and everything after it through the outer catch.
                                Log.e("EM", ":::::::::Message:::::::::" + Integer.parseInt(featureCode));
                                PPUConstants.webGateModelHashMap.put(Integer.parseInt(featureCode), model);
                            } else {

                                Log.e("EM", ":::::::::WebGate Code:::::::::Delete" + featureCode);
                                dbManager.deleteWebGate(featureCode);
                            }

                        }
                    }

                }

                // The survey list is reset whenever status is "1", so a response without a survey
                // array leaves it empty rather than holding old entries.
                PPUConstants.surveyModels = new ArrayList<>();
                if (jsonObject.has("survey")) {
                    JSONArray surveyModelsArray = jsonObject.optJSONArray("survey");
                    if (null != surveyModelsArray && surveyModelsArray.length() > 0) {
                        for (int i = 0; i < surveyModelsArray.length(); i++) {
                            JSONObject surveyJson = surveyModelsArray.optJSONObject(i);
                            SurveyModel model = new SurveyModel();
                            model.setAction(surveyJson.optString("action"));
                            model.setSurveyId(surveyJson.optString("survey_id"));
                            model.setSurveyDisplayStatus(surveyJson.optInt("survey_display_status"));
                            model.setEmbed_code(surveyJson.optString("embed_code"));
                            // These three values are read from the top-level response, not from
                            // the survey item, so every survey in the array gets the same ones.
                            if (jsonObject.has("registration_date")) {
                                model.setRegistrationDate(jsonObject.optString("registration_date"));
                            }
                            if (jsonObject.has("prospected_id")) {
                                model.setProspectedId(jsonObject.optString("prospected_id"));
                            }
                            if (jsonObject.has("survey_base_url")) {
                                model.setSurveyBaseUrl(jsonObject.optString("survey_base_url"));
                            }
                            PPUConstants.surveyModels.add(model);

                        }
                    }
                }
                if (jsonObject.has("survey_anytime_anywhere")) {
                    JSONArray surveyAnytimeAnywhereArray = jsonObject.optJSONArray("survey_anytime_anywhere");
                    if (null != surveyAnytimeAnywhereArray && surveyAnytimeAnywhereArray.length() > 0) {

                        // The map is cleared only when a non-empty array arrives; otherwise the
                        // earlier entries stay. Items are keyed by survey_event, so a repeated
                        // event keeps the last item.
                        if (PPUConstants.surveyAnytimeAnywhereListHashMap != null) {
                            PPUConstants.surveyAnytimeAnywhereListHashMap.clear();
                        } else {
                            PPUConstants.surveyAnytimeAnywhereListHashMap = new HashMap<>();
                        }

                        for (int i = 0; i < surveyAnytimeAnywhereArray.length(); i++) {
                            JSONObject anytimeAnywhereSurveyJson = surveyAnytimeAnywhereArray.optJSONObject(i);
                            ServeyAnytimeAnywhereModel model = new ServeyAnytimeAnywhereModel();

                            model.setSurveyEvent(anytimeAnywhereSurveyJson.optString("survey_event"));
                            model.setSurveyId(anytimeAnywhereSurveyJson.optString("survey_event_id"));
                            model.setSurveyCategory(anytimeAnywhereSurveyJson.optString("survey_category"));
                            model.setSurveyName(anytimeAnywhereSurveyJson.optString("survey_name"));
                            model.setSurveyDesc(anytimeAnywhereSurveyJson.optString("survey_desc"));
                            model.setSurvey_frequency(anytimeAnywhereSurveyJson.optString("survey_frequency"));
                            model.setSurvey_icon_path(anytimeAnywhereSurveyJson.optString("survey_icon_path"));
                            model.setSurvey_url(anytimeAnywhereSurveyJson.optString("survey_url"));
                            model.setSurvey_display_status(anytimeAnywhereSurveyJson.optString("survey_display_status"));
                            model.setSurvey_positive_button_text(anytimeAnywhereSurveyJson.optString("survey_positive_button_text"));
                            model.setSurvey_negative_button_text(anytimeAnywhereSurveyJson.optString("survey_negative_button_text"));

                            PPUConstants.surveyAnytimeAnywhereListHashMap.put(anytimeAnywhereSurveyJson.optString("survey_event"), model);
                        }

                    }
                }
                if (jsonObject.has("survey_event_details")) {
                    JSONArray surveyEventArray = jsonObject.optJSONArray("survey_event_details");
                    if (null != surveyEventArray && surveyEventArray.length() > 0) {
                        // Same rule as above: entries are cleared only when new data is present,
                        // and a later item with the same survey_event replaces an earlier one.
                        if (PPUConstants.surveyListHashMap != null) {
                            PPUConstants.surveyListHashMap.clear();
                        } else {
                            PPUConstants.surveyListHashMap = new HashMap<>();
                        }

                        for (int i = 0; i < surveyEventArray.length(); i++) {
                            JSONObject surveyEventJson = surveyEventArray.optJSONObject(i);
                            ServeyModelAction model = new ServeyModelAction();
                            model.setSurvey_event_id(surveyEventJson.optInt("survey_event_id"));
                            model.setSurvey_name(surveyEventJson.optString("survey_name"));
                            model.setSurvey_desc(surveyEventJson.optString("survey_desc"));
                            model.setSurvey_event(surveyEventJson.optString("survey_event"));
                            model.setSurvey_frequency(surveyEventJson.optString("survey_frequency"));
                            model.setSurvey_category(surveyEventJson.optString("survey_category"));

                            if (jsonObject.has("registration_date")) {
                                model.setRegistration_date(jsonObject.optString("registration_date"));
                            }
                            if (jsonObject.has("prospected_id")) {
                                model.setProspected_id(jsonObject.optString("prospected_id"));
                            }
                            if (jsonObject.has("survey_base_url")) {
                                model.setSurvey_base_url(jsonObject.optString("survey_base_url"));
                            }

                            PPUConstants.surveyListHashMap.put(surveyEventJson.optString("survey_event"), model);

                        }
                    }
                }

                if (jsonObject.has("testprep_data")){
                    // optJSONObject returns null when the value is not an object, which this check
                    // skips.
                    JSONObject testprepDataJson = jsonObject.optJSONObject("testprep_data");
                    if (testprepDataJson != null){
                        // Stores the old and new board and class ids in the shared preferences so
                        // other screens can compare them.
                        SharedPreferences.Editor edit1 = SharedPrefrences.setPreferences(atomicReference);
                        edit1.putString(PPUConstants.USER_OLD_BOARD_ID, testprepDataJson.optString("old_board_id"));
                        edit1.putString(PPUConstants.USER_NEW_BOARD_ID, testprepDataJson.optString("new_board_id"));
                        edit1.putString(PPUConstants.USER_OLD_CLASS_ID, testprepDataJson.optString("old_class_id"));
                        edit1.putString(PPUConstants.USER_NEW_CLASS_ID, testprepDataJson.optString("new_class_id"));
                        Log.e("EM" , "Log old_board_id "+testprepDataJson.optString("old_board_id"));
                        Log.e("EM" , "Log new_board_id "+testprepDataJson.optString("new_board_id"));
                        Log.e("EM" , "Log old_class_id "+testprepDataJson.optString("old_class_id"));
                        Log.e("EM" , "Log new_class_id "+testprepDataJson.optString("new_class_id"));
                        edit1.apply();
                        edit1.commit();
                    }
                }

                // Language data is applied only when multilingual support is on and web gate 528
                // is granted.
                if (PPUConstants.IsEnableMultilingual && WebUtils.checkWebGatePermission(528)) {
                    if(jsonObject.has("language_code")) {
                        edit.putString(PPUConstants.languageCode, jsonObject.optString("language_code"));
                        languageCode = jsonObject.optString("language_code");
                        PPUConstants.languageCode_new = languageCode;
                        edit.apply();
                        edit.commit();
                        // Codes "01" and "02" map to language ids "1" and "2"; any other code is
                        // used as the id unchanged, so "03" stays "03".
                        if (jsonObject.optString("language_code").equalsIgnoreCase("01")) {
                            PPUConstants.LANGUAGE_ID_VALUE = "1";
                        } else if (jsonObject.optString("language_code").equalsIgnoreCase("02")) {
                            PPUConstants.LANGUAGE_ID_VALUE = "2";
                        } else {
                            PPUConstants.LANGUAGE_ID_VALUE = jsonObject.optString("language_code");
                        }


                    }

                    if(jsonObject.has("language_file_path")) {
                        String language_file_path = jsonObject.optString("language_file_path");
                        // Both tests only mean the path is non-empty; the download result is saved
                        // only when the fetch returned text.
                        if (!language_file_path.isEmpty() || !language_file_path.equalsIgnoreCase("")) {
                            String jsonString = getJSONArrayFromUrl(jsonObject.optString("language_file_path"));
                            if (!jsonString.isEmpty()) {
                                SharedPreferences.Editor languagePreff = SharedPrefrences.setPreferences(atomicReference);
                                languagePreff.putString("languageData", jsonString);
                                languagePreff.commit();
                                if (checkLanguage) {
                                    // languageCode is the value taken from language_code above, or
                                    // the empty string if the response had none.
                                    writeToFile(jsonString, languageCode);
                                }
                            }

                        }
                        // getLanguagePref always contains the "-languageCode-" delimiter, so these
                        // checks pass and the split runs on every pass through this branch.
                        if (getLanguagePref(atomicReference) != null && getLanguagePref(atomicReference).length() > 1) {
                            try {
                                if (getLanguagePref(atomicReference).contains("-languageCode-")) {
                                    // Example: stored data "{...}" and code "02" give
                                    // "{...}-languageCode-02", which splits into "{...}" and "02",
                                    // so languageCode becomes "02"; with an empty stored code the
                                    // trailing empty piece is dropped, the array has one element
                                    // and languageCode keeps its value.
                                    String[] languageSplit = getLanguagePref(atomicReference).split("-languageCode-");
                                    String language = "";
                                    if (null != languageSplit && languageSplit.length > 0) {
                                        language = getLanguagePref(atomicReference).split("-languageCode-")[0];
                                    }
                                    if (null != languageSplit && languageSplit.length > 1) {
                                        languageCode = getLanguagePref(atomicReference).split("-languageCode-")[1];
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            // These three flags are re-evaluated after every response, whatever its status, as
            // long as no earlier step threw inside the try.
            if(WebUtils.checkWebGatePermission(545)){
                StaticUtilCommon.printLoge("EM", "WebGate  NEET  Playlist enable");
                PPUConstants.IS_SHOW_PLAYLIST = true;
            }else{
                StaticUtilCommon.printLoge("EM", "WebGate  NEET  Playlist disable");
                PPUConstants.IS_SHOW_PLAYLIST = false;
            }
            if(WebUtils.checkWebGatePermission(546)){  // neet  survey monkey webgate
                StaticUtilCommon.printLoge("EM", "WebGate  NEET  Survey Monkey enable");
                PPUConstants.SURVEY_MONKEY_SESSION_SHOW_WEBGATE = true;
            }else{
                PPUConstants.SURVEY_MONKEY_SESSION_SHOW_WEBGATE = false;
                StaticUtilCommon.printLoge("EM", "WebGate  NEET  Survey Monkey disable");
            }

            if(WebUtils.checkWebGatePermission(547)){    // neet  HLS video webgate
                PPUConstants.IS_HLS_MODE = true;
                StaticUtilCommon.printLoge("EM", "WebGate  NEET  HLS Video enable");
            }else{
                PPUConstants.IS_HLS_MODE = false;
                StaticUtilCommon.printLoge("EM", "WebGate  NEET  HLS Video disable");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // The listener is told the task completed with true regardless of the result, and only
        // then is the loader hidden; without a listener nothing happens here.
        if (null != invokeListener) {
            invokeListener.completeTask(true);
            UtilCommon.hideProgressLoader(pDialog);
        }
    }

    /**
     * to create requested data
     *
     * @param tag string value with requested type
     * @return jsonobject
     */
    private JSONObject requestData(String tag) {
        // The default of 0 for a missing city status means app_invoke requests add is_city_updated
        // until the preference holds another value.
        int city_status = pref.getInt(PPUConstants.PREF_CITY_STATUS, 0);
        String userId = pref.getString(PPUConstants.USERID, "");
        // Checksum input is "userId:apiKey:salt" hashed by WebUtils; for user "42" the input is
        // "42:" plus the key, a colon and the salt.
        String checksum = userId + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
        String hresult = WebUtils.getMD5EncryptedString(checksum);

        // Locale.US keeps the digits in the timestamp ASCII whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date now = new Date();
        String currentDATE = sdf.format(now);

        JSONObject object = new JSONObject();
        JSONObject reportsData = new JSONObject();
        try {
            // accumulate on a key that does not exist yet behaves like put, so each field holds a
            // single value.
            object.accumulate("user_id", userId);
            object.accumulate("app_type", StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE));
            object.accumulate("log_type", tag);
            if (tag.equals("app_invoke")) {
                // pInfo must have been loaded by the constructor for app_invoke, otherwise this
                // dereference throws NullPointerException, which is not a JSONException and is not
                // caught here.
                object.accumulate("app_version", pInfo.versionName);
            }
            object.accumulate("platform_type", "android");
            object.accumulate("checksum", hresult);
            object.accumulate("apikey", PPUConstants.API_KEY_NAME);

            // reports_data depends on the tag; tags not listed, or pushnotification_deleted
            // without a log id, send an empty reports_data object.
            if (tag.equals("app_share")) {
                reportsData.accumulate("share_via", share_via);
                reportsData.accumulate("date", currentDATE);

            } else if (tag.equals("app_invoke") || tag.equalsIgnoreCase("request_home_demo_click") || tag.equalsIgnoreCase("request_call_back_click")) {
                reportsData.accumulate("mode", "mobile");
                reportsData.accumulate("latitude", PPUConstants.LATTITUDE_VALUE);
                reportsData.accumulate("longitude", PPUConstants.LONGITUDE_VALUE);
            } else if (tag.equals("checked_price_page")) {
                reportsData.accumulate("package_name", pkg_name);
                reportsData.accumulate("amount", pkg_amount);
                reportsData.accumulate("validity", pkg_validity);
                reportsData.accumulate("step", buy_steps);
                reportsData.accumulate("mode", "mobile");
            } else if (tag.equals("crash_course_visit")) {
                reportsData.accumulate("mode", "mobile");
            } else if (tag.equals("pushnotification_deleted") && logId != null) {
                reportsData.accumulate("log_id", logId);
            }
            // reports_data is added only after the branch above, so it is always present, even
            // when it is empty.
            object.accumulate("reports_data", reportsData);
            if (tag.equals("app_invoke")) {
                if (city_status == 0) {
                    object.accumulate("is_city_updated",1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    private void appLogoChange() {
        // Keeps key_em_new_logo in step with PPUConstants.NEW_LOGO: when the flag is on, 0 or 3
        // becomes 1; when it is off, 1 or 2 becomes 0; any other stored value is left alone.
        int key_em_new_logo = SharedPrefrences.getNewLogoPreferences(cn).getInt("key_em_new_logo", 0);
        Log.e("Applogo", "appLogoChange: " + key_em_new_logo);
        if (PPUConstants.NEW_LOGO) {
            if (key_em_new_logo == 0 || key_em_new_logo == 3) {
                SharedPreferences.Editor edit = SharedPrefrences.setNewLogoPreferences(cn);
                edit.putInt("key_em_new_logo", 1);
                edit.commit();
            }
        } else {
            if (key_em_new_logo == 1 || key_em_new_logo == 2) {
                SharedPreferences.Editor edit = SharedPrefrences.setNewLogoPreferences(cn);
                edit.putInt("key_em_new_logo", 0);
                edit.commit();
            }
        }
    }

    /**
     * Joins the saved language data and language code with "-languageCode-" as separator; on a
     * preference failure it returns only the separator, so splitting it yields no language data.
     */
    private String getLanguagePref(Context context) {
        String languageData = "";

        try {
            SharedPreferences languagePreferences = SharedPrefrences.getPreferences(context);
            languageData = languagePreferences.getString("languageData", "") + "-languageCode-" + languagePreferences.getString(PPUConstants.languageCode, "");
        } catch (Exception e) {
            e.printStackTrace();
            languageData = "-languageCode-";
        }

        return languageData;
    }

    /**
     * Downloads the URL with a GET and returns its body with the line breaks removed; a non-200
     * status or any exception yields whatever was read so far, which is an empty string when the
     * failure comes before the body is read.
     */
    private String getJSONArrayFromUrl(String urlWebService) {
        StringBuilder builder = new StringBuilder();
        HttpClient client = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(urlWebService.trim());

        try {
            HttpResponse response = client.execute(httpGet);
            StatusLine statusLine = response.getStatusLine();
            int statusCode = statusLine.getStatusCode();
            // Only status 200 reads the body; redirects and other success codes return an empty
            // string.
            if (statusCode == 200) {
                HttpEntity entity = response.getEntity();
                InputStream content = entity.getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(content));
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } else {
                Log.e("==>", "Failed to download file");
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        }
        return builder.toString();
    }

    private void writeToFile(String data, String code) {
        // Repeats the caller's check so that the file is written at most once per task even if
        // this is called again.
        if(!checkLanguage){
            return;
        }
        checkLanguage = false;
        // Codes other than "01" and "02" keep the previous languageName, which starts empty, so
        // the file name would be just ".txt".
        if (code.equals("01")) {
            languageName = "English";
        } else if (code.equals("02")) {
            languageName = "Hindi";
        }

        try {
            // MODE_PRIVATE replaces any earlier file of the same name in the app's private
            // storage.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(cn.openFileOutput(languageName + ".txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
        // The file is parsed even when the write failed, since the IOException is only logged.
        LanguageConstants.parseLanguageDataOnline(languageName + ".txt", cn);

    }
}
