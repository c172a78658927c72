/*
 * Asks a server for the user's subscription status and stores the answer on the device. Either
 * constructor saves its arguments and at once starts a background task. That task picks a language
 * name, builds a request URL signed with an MD5 checksum and fetches the reply. It then parses the
 * JSON and writes most fields to shared preferences and some counters and thresholds to static
 * fields on PPUConstants. The caller gets no return value, so other code reads the outcome only
 * from those preferences and static fields after the task finishes.
 */
package com.Mivinex.neetaiimspreparation.buymodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckSubscriptionStatus {

    private Context cn;
    private String u_id;
    private String class_id;
    /**
     * These start empty and are set to "yes" or "no" only when the reply carries a non-empty
     * iball_data object; otherwise they are not written to preferences.
     */
    private String status_7days = "";
    private String status_90days = "";
    private String language = "";
    private String dialog_status;

    /**
     * Takes class_id from saved preferences, defaulting to an empty string, so the request goes
     * out without a class_id parameter when none was saved.
     */
    public CheckSubscriptionStatus(Context cn, String u_id, String dialog_status) {
        this.cn = cn;
        this.u_id = u_id;
        this.dialog_status = dialog_status;

        SharedPreferences prefs = SharedPrefrences.getPreferences(cn);
        class_id = prefs.getString(PPUConstants.USER_CLASS_ID, "");

        new RequestToServer().execute();

    }

    /**
     * Uses the given class_id as is; a null or empty value gives the same unsigned-by-class
     * request as the other constructor.
     */
    public CheckSubscriptionStatus(Context cn, String u_id, String class_id, String dialog_status) {
        this.cn = cn;
        this.u_id = u_id;
        this.class_id = class_id;
        this.dialog_status = dialog_status;

        new RequestToServer().execute();

    }

    /**
     * Runs once per instance, started from a constructor; it writes the outer class's language and
     * status fields, so one instance should not be reused for a second request.
     */
    private class RequestToServer extends AsyncTask<String, String, String> {

        String role_key, check;

        @Override
        protected void onPreExecute() {

            // Runs on the UI thread before the background work; "1" and "01" map to English, "2"
            // and "02" to Hindi, and any other value leaves language as it was, which is the empty
            // string for a new instance.
            if (PPUConstants.LANGUAGE_ID_VALUE.equalsIgnoreCase("1")) {
                language = "English";
            } else if (PPUConstants.LANGUAGE_ID_VALUE.equalsIgnoreCase("01")) {
                language = "English";
            } else if (PPUConstants.LANGUAGE_ID_VALUE.equalsIgnoreCase("2")) {
                language = "Hindi";
            } else if (PPUConstants.LANGUAGE_ID_VALUE.equalsIgnoreCase("02")) {
                language = "Hindi";
            }

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            // The checksum input must list the same values as the query string, in this order,
            // joined by colons; for u_id "42" and language "English" it is "42:" plus the API key,
            // ":English:" and the salt.
            if (class_id == null || class_id.isEmpty()) {
                String key = u_id + ":" + PPUConstants.API_KEY_NAME + ":" + language + ":" + PPUConstants.SALT_NAME;
                String checkSum = WebUtils.getMD5EncryptedString(key);
                role_key = PPUConstants.fetchDomainName(cn) + "usersubscriptionstatus?user_id=" + u_id + "&apikey=" +
                        PPUConstants.API_KEY_NAME + "&checksum=" + checkSum + "&language_name=" + language;
            } else {
                // With a class, the class id goes between language and salt, e.g.
                // "42:<apikey>:English:7:<salt>" for class 7, and is also appended as a query
                // parameter.
                String key = u_id + ":" + PPUConstants.API_KEY_NAME + ":" + language + ":" + class_id + ":" + PPUConstants.SALT_NAME;
                String checkSum = WebUtils.getMD5EncryptedString(key);
                role_key = PPUConstants.fetchDomainName(cn) + "usersubscriptionstatus?user_id=" + u_id + "&apikey=" +
                        PPUConstants.API_KEY_NAME + "&checksum=" + checkSum + "&language_name=" + language + "&class_id=" + class_id;
            }

            HttpConnector httpConnector;
            // A dialog_status of "Splash", in any case, selects the three-argument connector with
            // the extra value 1; every other value uses the URL-only connector. A null
            // dialog_status throws here.
            if(dialog_status.equalsIgnoreCase("Splash")){
                httpConnector = new HttpConnector(cn, role_key.trim(), 1);
            }else{
                httpConnector = new HttpConnector(role_key.trim());
            }

            check = httpConnector.fetchData(cn, "My Subscription Page");


            try {
                // log the endpoint only, the query carries the api key and checksum
                StaticUtilCommon.printLoge("EM","Check_sub url "+role_key.substring(0, role_key.indexOf('?')));
                // A null or empty reply writes nothing, so preferences keep whatever an earlier
                // check stored.
                if (check != null && !check.isEmpty()) {
                    JSONObject obj = new JSONObject(check);

                    String package_name = obj.optString("status");
                    String test_only_package_name = obj.optString("message");

                    // All values below go into this one editor and are saved together by apply at
                    // the end of the block.
                    SharedPreferences.Editor pref = SharedPrefrences.setPreferences(cn);
                    pref.putString(PPUConstants.SUBSCRIPTION_MESSAGE, test_only_package_name);
                    pref.putString(PPUConstants.SUBSCRIPTION_STATUS, package_name);
                    pref.putString(PPUConstants.SUBSCRIPTION_VALIDITYDTAE, obj.optString("validity_date_in_ms"));
                    pref.putString(PPUConstants.SUBSCRIPTION_SERVERYDTAE, obj.optString("server_date_in_ms"));
                    pref.putString(PPUConstants.SUBSCRIPTION_PACKAGENAME, obj.optString("package_name"));
                    pref.putString(PPUConstants.PACKAGE_EXPIRY_DAYS, obj.optString("package_expiry_days"));


                    // optString returns an empty string for a missing key, so a missing flag
                    // inside iball_data is stored as "no".
                    JSONObject IballObj = obj.optJSONObject("iball_data");

                    if (IballObj != null && IballObj.length() > 0) {

                        if (IballObj.optString("is7DaysIballActive") != null) {

                            if (IballObj.optString("is7DaysIballActive").equalsIgnoreCase("1")) {
                                status_7days = "yes";
                            } else {
                                status_7days = "no";
                            }

                        }
                        if (IballObj.optString("is90DaysIballActive") != null) {
                            if (IballObj.optString("is90DaysIballActive").equalsIgnoreCase("1")) {
                                status_90days = "yes";
                            } else {
                                status_90days = "no";
                            }
                        }
                        pref.putString(PPUConstants.ISIBALL_USER, IballObj.optString("iball_user"));
                        pref.putString(PPUConstants.IS90DAYSIBALL_USER, status_90days);
                        pref.putString(PPUConstants.IS_7DAYSIBALL_USER, status_7days);
                        pref.putString(PPUConstants.IBALL_90_DAYS_PACKAGE_CLASS_ID, IballObj.optString("class_id_90_days_pack"));
                    }

                    // The thresholds live only in static fields and are not saved, so they last
                    // until the process ends or a later check replaces them.
                    if(obj.has("freemium_threshholds")){
                        JSONObject thresholdObj = obj.optJSONObject("freemium_threshholds");
                        if(thresholdObj != null && thresholdObj.length()>0){
                            PPUConstants.freemium_allowed_practice_tests = thresholdObj.optString("practice_tests");
                            PPUConstants.freemium_allowed_trending_tests = thresholdObj.optString("trending_tests");
                            PPUConstants.freemium_allowed_recommended_tests = thresholdObj.optString("recommended_tests");
                            PPUConstants.freemium_allowed_mock_tests = thresholdObj.optString("mock_tests");
                            PPUConstants.freemium_allowed_test_series_part_test = thresholdObj.optString("test_series_part_test");
                            PPUConstants.freemium_allowed_test_series_hlf_sylbs_test = thresholdObj.optString("test_series_half_syllabus_test");
                            PPUConstants.freemium_allowed_test_series_full_sylbs_test = thresholdObj.optString("test_series_full_syllabus_test");
                            PPUConstants.freemium_allowed_view_solution_count_freemium = thresholdObj.optString("view_solution_count_freemium");
                            PPUConstants.freemium_allowed_custom_tests = thresholdObj.optString("custom_tests");

                            StaticUtilCommon.printLog("freemium", "allowed daily:::::::::::" + PPUConstants.freemium_allowed_view_solution_count_freemium);

                        }
                    }

                    // These guarded keys are written only when present; an absent key leaves the
                    // stored value from a previous check untouched.
                    if(obj.has("isFreePackActive")){
                        pref.putString(PPUConstants.ISFREEPACKACTIVE, obj.optString("isFreePackActive") );
                    }

                    if(obj.has("isSubscribePackActive")){
                        pref.putString(PPUConstants.ISSUBSCRIBEPACKACTIVE, obj.optString("isSubscribePackActive") );
                    }

                    if (obj.has("crash_course_subscription")) {
                        pref.putString(PPUConstants.Crash_course_subscription, obj.optString("crash_course_subscription"));
                    }

                    if (obj.has("crash_course_subscription_advance")) {
                        pref.putString(PPUConstants.Crash_course_subscription_advance, obj.optString("crash_course_subscription_advance"));
                    }

                    if (obj.has("long_term_subscription")) {
                        pref.putString(PPUConstants.Long_term_subscription, obj.optString("long_term_subscription"));
                    }

                    if (obj.has("batch_id")) {
                        pref.putString(PPUConstants.batch_id_subscription, obj.optString("batch_id"));
                    }

                    if (obj.has("test_series_package")) {

                        JSONArray test_series_Array = obj.optJSONArray("test_series_package");
                        // Each matching entry overwrites the flag, so the last entry of a category
                        // decides it. With two "181" entries, the first for this class and the
                        // second for another, PRIME_SUBSCRIPTION ends up false.
                        for (int i = 0; test_series_Array != null && i < test_series_Array.length(); i++) {

                            JSONObject jsonObject = test_series_Array.optJSONObject(i);

                            // A category not present in the array leaves its flag as previously
                            // stored rather than resetting it to false.
                            if ("181".equalsIgnoreCase(jsonObject.optString("category_id"))) {
                                if (class_id.equalsIgnoreCase(jsonObject.optString("class_id"))) {
                                    pref.putBoolean(PPUConstants.PRIME_SUBSCRIPTION, true);
                                } else {
                                    pref.putBoolean(PPUConstants.PRIME_SUBSCRIPTION, false);
                                }
                            }

                            if ("182".equalsIgnoreCase(jsonObject.optString("category_id"))) {
                                if (class_id.equalsIgnoreCase(jsonObject.optString("class_id"))) {
                                    pref.putBoolean(PPUConstants.PREMIUM_SUBSCRIPTION, true);
                                } else {
                                    pref.putBoolean(PPUConstants.PREMIUM_SUBSCRIPTION, false);
                                }
                            }

                            if ("183".equalsIgnoreCase(jsonObject.optString("category_id"))) {
                                if (class_id.equalsIgnoreCase(jsonObject.optString("class_id"))) {
                                    pref.putBoolean(PPUConstants.CHAMPION_SUBSCRIPTION, true);
                                } else {
                                    pref.putBoolean(PPUConstants.CHAMPION_SUBSCRIPTION, false);
                                }
                            }

                        }
                    }
                    if (obj.has("fee_video_seen_today")) {
                        PPUConstants.FreeVideoWatched = obj.optInt("fee_video_seen_today");
                        if(obj.optInt("fee_video_seen_today")==0 ){
                            SharedPrefrences.setPreferences(cn).remove("videoinfofree").commit();
                        }
                    }
                    if (obj.has("premium_video_seen_this_week")) {
                        PPUConstants.PremimumVideoWatched = obj.optInt("premium_video_seen_this_week");
                        if(obj.optInt("premium_video_seen_this_week")==0 ){
                            SharedPrefrences.setPreferences(cn).remove("videoinfopre").commit();
                        }
                    }
                    if (obj.has("crash_course_total_video_seen")) {
                        PPUConstants.Crashcoursesessionattended = obj.optInt("crash_course_total_video_seen");
                        pref.putString(PPUConstants.Crashcoursesession, obj.optString("crash_course_total_video_seen"));
                    }

                    // The map is replaced on every parsed reply before the key is checked, so a
                    // reply without test_only_package leaves it empty.
                    PPUConstants.test_package_status = new HashMap<String, Integer>();
                    if (obj.has("test_only_package")) {

                        JSONArray test_only_Array = obj.optJSONArray("test_only_package");
                        if (test_only_Array != null && test_only_Array.length() > 0) {
                            for (int i = 0; i < test_only_Array.length(); i++) {

                                JSONObject jsonObject = test_only_Array.optJSONObject(i);
                                if (jsonObject != null && jsonObject.length() > 0) {
                                    // Keys are class ids; a repeated class id keeps the last
                                    // entry's status, and a missing package_status is stored as 0.
                                    PPUConstants.test_package_status.put(jsonObject.optString("class_id"), jsonObject.optInt("package_status"));
                                }
                            }

                        }

                    }
                    // apply saves in the background; the removals above have already been
                    // committed on their own.
                    pref.apply();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed reply resets the main subscription strings to empty and the iball
                // flags to "no", and saves them with a synchronous commit. Keys that were only
                // written when present, such as the pack flags for test series, keep their earlier
                // values.
                SharedPreferences.Editor pref = SharedPrefrences.setPreferences(cn);
                pref.putString(PPUConstants.SUBSCRIPTION_MESSAGE, "");
                pref.putString(PPUConstants.SUBSCRIPTION_STATUS, "");
                pref.putString(PPUConstants.SUBSCRIPTION_VALIDITYDTAE, "");
                pref.putString(PPUConstants.SUBSCRIPTION_SERVERYDTAE, "");
                pref.putString(PPUConstants.SUBSCRIPTION_PACKAGENAME, "");
                pref.putString(PPUConstants.ISFREEPACKACTIVE, "");
                pref.putString(PPUConstants.ISIBALL_USER, "no");
                pref.putString(PPUConstants.IS90DAYSIBALL_USER, "no");
                pref.putString(PPUConstants.IS_7DAYSIBALL_USER, "no");
                pref.commit();
                e.printStackTrace();
            }
            // The result is always null and onPostExecute does nothing beyond the base call, so
            // callers learn the outcome only from the stored values.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }
}
