/*
 * Fetches the signed-in user's quiz leaderboard summary from the server on a background thread and
 * hands the parsed result to the hosting screen. The constructor reads the user, board and class
 * ids from shared preferences and picks a service id. doInBackground signs the request with an MD5
 * checksum and stores the raw response in a field. onPostExecute then runs on the UI thread: it
 * hides the loader, checks the status and message, and either shows a "not available" toast or
 * passes the model built by getLeaderboard_Data to ReplaceGlobalFragmentInterface.
 */
package com.Mivinex.neetaiimspreparation.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.Interface.ReplaceGlobalFragmentInterface;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelGlobalStateWise;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizGlobalSummary;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizRankList;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The task is meant to be executed once per instance. The response travels from doInBackground to
 * onPostExecute through the resultt field, not through the AsyncTask result value.
 */
public class GetQuizGlobalViewAllListLeaderboardData extends AsyncTask<String, Void, String> {

    /**
     * Used for preferences, the base domain, the network call, the loader and toasts. It is also
     * cast to the callback interface, so it must be a Context that implements
     * ReplaceGlobalFragmentInterface.
     */
    Context context;
    SharedPreferences pref;
    /**
     * Created in onPreExecute and dismissed at the start of onPostExecute.
     */
    Dialog progress;
    /**
     * Raw response body written on the worker thread and read in onPostExecute. It starts as "",
     * so an unstarted or failed fetch goes down the "no data" branch.
     */
    private String resultt = "";
    /**
     * Not sent to the server; it is only passed back unchanged to replaceGlobalFragment so the
     * caller can tell where the request came from.
     */
    private String from_where = "";
    private String uId = "";
    private String boardId = "";
    private String classId = "";
    private String service_id = "";
    private String action = "";
    /**
     * Sent to the server as list_type, included in the checksum, and passed back to the callback
     * together with the parsed model.
     */
    private String list_type = "";
    private ReplaceGlobalFragmentInterface replaceGlobalFragmentInterface;

    /**
     * All request parameters except list_type are read here, so later changes to preferences do
     * not affect an instance that was already built.
     */
    public GetQuizGlobalViewAllListLeaderboardData(Context context,String list_type,String from_where) {
        this.context = context;
        this.from_where = from_where;
        this.list_type = list_type;
        // Missing preference keys fall back to "", so the request is still sent, with empty user,
        // board or class ids.
        pref = SharedPrefrences.getPreferences(context);

        // The same action string goes into both the checksum and the query string; the two must
        // match for the request to be accepted.
        action = "tp_quiz_challenge_leaderboard_all";
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId = pref.getString(PPUConstants.USERID, "");

        // The service id is chosen from the build-wide application code, and any other code falls
        // through to the final value.
        if (PPUConstants.APPLICATION_CODE == 5)
            service_id = "44814";
        else if (PPUConstants.APPLICATION_CODE == 5)
            service_id = "44246";
        else
            service_id = "2310";

        // The cast happens here, not at delivery time, so a Context without the interface throws
        // ClassCastException when the task is built.
        replaceGlobalFragmentInterface=(ReplaceGlobalFragmentInterface)context;
    }

    @Override
    protected String doInBackground(String... strings) {

        // The checksum is the MD5 of the colon-joined action, list_type, user id, board id, class
        // id, service id, API key name and salt, in exactly that order. For example, list_type "L"
        // and user "7" give a string that begins "tp_quiz_challenge_leaderboard_all:L:7:". The
        // salt goes into the hash but not into the URL, so reordering the fields or adding one on
        // only one side breaks verification.
        String checkSum = WebUtils.getMD5EncryptedString(action + ":" + list_type + ":" + uId + ":" + boardId + ":" + classId + ":" + service_id
                + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
            Log.e("Quiz leader checkSum ", checkSum);

        // The query parameters repeat the checksum fields, minus the salt, and are appended
        // without URL encoding. Values are expected to be plain ids.
        String url = PPUConstants.fetchPrefixDomainName(context) + "api/v1.0/leaderboard" + "?action=" +
                action + "&list_type=" + list_type + "&user_id=" + uId + "&board_id=" + boardId + "&class_id=" + classId + "&service_id=" + service_id
                + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checkSum;

            Log.e("Quiz leader url ", url);
            // The blocking fetch runs on the worker thread. Its result is kept in resultt, which
            // onPostExecute reads after this method returns.
            HttpConnector con = new HttpConnector(url.trim());
            resultt = con.fetchData(context, "Quiz leaderboard");

        // The return value is never used; onPostExecute ignores its argument and reads resultt
        // instead.
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The loader is shown on the UI thread before the background work starts, and it is stored
        // so onPostExecute can dismiss it.
        progress = UtilCommon.showProgressLoader(context);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
            // resultt is logged before the null check below.
            Log.e("Quiz leader response ", resultt);
        try {
            // The loader is hidden first, inside the try, so it is dismissed before the response
            // is parsed. If JSON parsing later throws, no toast is shown; the exception is only
            // printed.
            UtilCommon.hideProgressLoader(progress);

            // Covers both a null response and an empty string; either one leads to the "data not
            // available" toast.
            if (resultt != null && resultt.length() > 0) {
                JSONObject leading = new JSONObject(resultt);
                String message = leading.optString("message");
                String success = leading.optString("status");
                ModelQuizGlobalSummary model=new ModelQuizGlobalSummary();
                // Both checks must pass, and both ignore case: status must be "1" and message must
                // be "success". Any other pair, such as status "1" with message "failed", shows
                // the toast.
                if (success.equalsIgnoreCase("1") && message.equalsIgnoreCase("success")) {
                    // The key is read exactly as the server spells it. If the object is missing,
                    // getLeaderboard_Data returns null.
                    model=getLeaderboard_Data(leading.optJSONObject("user_leasderboard_summary"));
                    // The callback receives the model, which may be null, along with the same
                    // from_where and list_type this task was built with.
                    replaceGlobalFragmentInterface.replaceGlobalFragment(model,from_where,list_type);

                } else {
                    // Shown when the server answers but reports a non-success status or message.
                    Custom_Toast.sucess_pop_up(context, LanguageConstants.quiz_data_not_availabe, 6, 0);
                }

            } else {
                // Shown when no response body came back at all.
                Custom_Toast.sucess_pop_up(context, LanguageConstants.quiz_data_not_availabe, 6, 0);
            }
        } catch (Exception e) {
            // A malformed response body lands here, after the loader has already been hidden, and
            // nothing is shown to the user.
            e.printStackTrace();
        }

    }

    /**
     * Builds a summary model from the user's own fields plus three periods: today, this week and
     * last week. Each period holds global, state and city rank lists. A null input returns null;
     * otherwise a model is always returned. Each period and each list is parsed inside its own
     * try, so one bad section does not stop the others from loading.
     */
    public ModelQuizGlobalSummary getLeaderboard_Data(JSONObject userLeasderboardSummary){
        ModelQuizGlobalSummary model=new ModelQuizGlobalSummary();
        ModelGlobalStateWise modelGlobalStateWiseThisWeek = new ModelGlobalStateWise();
        ModelGlobalStateWise modelGlobalStateWiseLastWeek = new ModelGlobalStateWise();
        ModelGlobalStateWise modelGlobalStateWiseToday = new ModelGlobalStateWise();

        // Only a missing summary object gives null. An empty object still yields a model, with ""
        // values from optString and empty period holders.
        if (userLeasderboardSummary!=null) {
            // optString turns a missing key into "" rather than throwing, so these top-level
            // fields never fail the parse.
            model.setUser_idd(userLeasderboardSummary.optString("user_id"));
            model.setUser_rank(userLeasderboardSummary.optString("user_rank"));
            model.setUser_name(userLeasderboardSummary.optString("user_name"));
            model.setPoints_gained(userLeasderboardSummary.optString("points_gained"));
            model.setTotal_marks(userLeasderboardSummary.optString("total_marks"));
            model.setUser_profile_pic(userLeasderboardSummary.optString("user_profile_pic"));

            try {
                // optJSONObject returns null when "rank_today" is missing or is not an object, and
                // that case is handled just below.
                JSONObject rankToday = userLeasderboardSummary.optJSONObject("rank_today");
                modelGlobalStateWiseToday = new ModelGlobalStateWise();
                // If today's block is missing, the three lists stay unset, but an empty holder is
                // still attached to the model at the end of this block.
                if(rankToday!=null) {
                    try {
                        // getJSONArray throws JSONException when the key is missing or is not an
                        // array. The catch below swallows it, so only the global list stays unset.
                        JSONArray arrayGlobalData = rankToday.getJSONArray("global_rank_detail");
                        if (arrayGlobalData != null) {
                            ArrayList<ModelQuizRankList> globalList = new ArrayList<>();
                            // Entries keep the server's order; nothing is sorted here. A
                            // non-object element makes getJSONObject throw, and the entries
                            // collected so far are discarded, because the list is only attached
                            // after the loop.
                            for (int j = 0; j < arrayGlobalData.length(); j++) {
                                JSONObject objGlobal = arrayGlobalData.getJSONObject(j);
                                ModelQuizRankList modelGlobal = new ModelQuizRankList();
                                // Each entry copies the same eight string fields. Missing fields
                                // become "".
                                modelGlobal.setUser_id(objGlobal.optString("user_id"));
                                modelGlobal.setUser_name(objGlobal.optString("user_name"));
                                modelGlobal.setUser_rank(objGlobal.optString("user_rank"));
                                modelGlobal.setCity(objGlobal.optString("city"));
                                modelGlobal.setCountry_name(objGlobal.optString("country_name"));
                                modelGlobal.setTotal_marks(objGlobal.optString("total_marks"));
                                modelGlobal.setTotal_points(objGlobal.optString("total_points"));
                                modelGlobal.setUser_profile_pic(objGlobal.optString("user_profile_pic"));
                                globalList.add(modelGlobal);
                            }

                            // The list is attached only after every entry has parsed, so the
                            // holder gets either the whole array or nothing.
                            modelGlobalStateWiseToday.setGlobalRankDetailList(globalList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The state list is parsed separately, so a bad global array does not prevent
                    // it from loading.
                    try {
                        JSONArray arrayStateData = rankToday.getJSONArray("state_rank_detail");
                        if (arrayStateData != null) {
                            ArrayList<ModelQuizRankList> stateList = new ArrayList<>();
                            for (int k = 0; k < arrayStateData.length(); k++) {
                                JSONObject stateRankJson = arrayStateData.getJSONObject(k);
                                ModelQuizRankList stateRank = new ModelQuizRankList();
                                stateRank.setUser_id(stateRankJson.optString("user_id"));
                                stateRank.setUser_name(stateRankJson.optString("user_name"));
                                stateRank.setUser_rank(stateRankJson.optString("user_rank"));
                                stateRank.setCity(stateRankJson.optString("city"));
                                stateRank.setCountry_name(stateRankJson.optString("country_name"));
                                stateRank.setTotal_marks(stateRankJson.optString("total_marks"));
                                stateRank.setTotal_points(stateRankJson.optString("total_points"));
                                stateRank.setUser_profile_pic(stateRankJson.optString("user_profile_pic"));
                                stateList.add(stateRank);
                            }

                            modelGlobalStateWiseToday.setStateRankDetailList(stateList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // The city list follows the same rules: a missing key or a bad element
                        // leaves only this list unset.
                        JSONArray cityRankArray = rankToday.getJSONArray("city_rank_detail");
                        if (cityRankArray != null) {
                            ArrayList<ModelQuizRankList> cityList = new ArrayList<>();
                            for (int k = 0; k < cityRankArray.length(); k++) {
                                JSONObject cityRankJson = cityRankArray.getJSONObject(k);
                                ModelQuizRankList cityRank = new ModelQuizRankList();
                                cityRank.setUser_id(cityRankJson.optString("user_id"));
                                cityRank.setUser_name(cityRankJson.optString("user_name"));
                                cityRank.setUser_rank(cityRankJson.optString("user_rank"));
                                cityRank.setCity(cityRankJson.optString("city"));
                                cityRank.setCountry_name(cityRankJson.optString("country_name"));
                                cityRank.setTotal_marks(cityRankJson.optString("total_marks"));
                                cityRank.setTotal_points(cityRankJson.optString("total_points"));
                                cityRank.setUser_profile_pic(cityRankJson.optString("user_profile_pic"));
                                cityList.add(cityRank);
                            }

                            modelGlobalStateWiseToday.setCityRankDetailList(cityList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }



                // Always reached unless something above throws outside the inner catches, so
                // callers get a non-null holder for today even when the server sent no data for
                // it.
                model.setTodayRankList(modelGlobalStateWiseToday);
            } catch (Exception e) {

                e.printStackTrace();
            }

            try {
                // This week's block is handled the same way as today's. The outer try ensures a
                // failure here does not skip last week.
                JSONObject rankThisWeek = userLeasderboardSummary.optJSONObject("rank_this_week");
                modelGlobalStateWiseThisWeek = new ModelGlobalStateWise();
                // A missing "rank_this_week" leaves the three lists unset but still attaches an
                // empty holder below.
                if(rankThisWeek!=null) {
                    try {
                        // Global, state and city arrays each have their own catch, so any one of
                        // them can be absent without affecting the rest.
                        JSONArray arrayGlobalData = rankThisWeek.getJSONArray("global_rank_detail");
                        if (arrayGlobalData != null) {
                            ArrayList<ModelQuizRankList> globalList = new ArrayList<>();
                            for (int j = 0; j < arrayGlobalData.length(); j++) {
                                JSONObject objGlobal = arrayGlobalData.getJSONObject(j);
                                ModelQuizRankList modelGlobal = new ModelQuizRankList();
                                modelGlobal.setUser_id(objGlobal.optString("user_id"));
                                modelGlobal.setUser_name(objGlobal.optString("user_name"));
                                modelGlobal.setUser_rank(objGlobal.optString("user_rank"));
                                modelGlobal.setCity(objGlobal.optString("city"));
                                modelGlobal.setCountry_name(objGlobal.optString("country_name"));
                                modelGlobal.setTotal_marks(objGlobal.optString("total_marks"));
                                modelGlobal.setTotal_points(objGlobal.optString("total_points"));
                                modelGlobal.setUser_profile_pic(objGlobal.optString("user_profile_pic"));
                                globalList.add(modelGlobal);
                            }

                            modelGlobalStateWiseThisWeek.setGlobalRankDetailList(globalList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        JSONArray arrayStateData = rankThisWeek.getJSONArray("state_rank_detail");
                        if (arrayStateData != null) {
                            ArrayList<ModelQuizRankList> stateList = new ArrayList<>();
                            for (int k = 0; k < arrayStateData.length(); k++) {
                                JSONObject stateRankJson = arrayStateData.getJSONObject(k);
                                ModelQuizRankList stateRank = new ModelQuizRankList();
                                stateRank.setUser_id(stateRankJson.optString("user_id"));
                                stateRank.setUser_name(stateRankJson.optString("user_name"));
                                stateRank.setUser_rank(stateRankJson.optString("user_rank"));
                                stateRank.setCity(stateRankJson.optString("city"));
                                stateRank.setCountry_name(stateRankJson.optString("country_name"));
                                stateRank.setTotal_marks(stateRankJson.optString("total_marks"));
                                stateRank.setTotal_points(stateRankJson.optString("total_points"));
                                stateRank.setUser_profile_pic(stateRankJson.optString("user_profile_pic"));
                                stateList.add(stateRank);
                            }

                            modelGlobalStateWiseThisWeek.setStateRankDetailList(stateList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        JSONArray cityRankArray = rankThisWeek.getJSONArray("city_rank_detail");
                        if (cityRankArray != null) {
                            ArrayList<ModelQuizRankList> cityList = new ArrayList<>();
                            for (int k = 0; k < cityRankArray.length(); k++) {
                                JSONObject cityRankJson = cityRankArray.getJSONObject(k);
                                ModelQuizRankList cityRank = new ModelQuizRankList();
                                cityRank.setUser_id(cityRankJson.optString("user_id"));
                                cityRank.setUser_name(cityRankJson.optString("user_name"));
                                cityRank.setUser_rank(cityRankJson.optString("user_rank"));
                                cityRank.setCity(cityRankJson.optString("city"));
                                cityRank.setCountry_name(cityRankJson.optString("country_name"));
                                cityRank.setTotal_marks(cityRankJson.optString("total_marks"));
                                cityRank.setTotal_points(cityRankJson.optString("total_points"));
                                cityRank.setUser_profile_pic(cityRankJson.optString("user_profile_pic"));
                                cityList.add(cityRank);
                            }

                            modelGlobalStateWiseThisWeek.setCityRankDetailList(cityList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }



                // Attaches this week's holder, which may be partly filled if some arrays failed to
                // parse.
                model.setThisWeekRankList(modelGlobalStateWiseThisWeek);
            } catch (Exception e) {

                e.printStackTrace();
            }

            try {
                // Last week's block uses the same scheme as the two before it, but is read from
                // the "rank_last_week" key.
                JSONObject rankLastWeek = userLeasderboardSummary.optJSONObject("rank_last_week");
                modelGlobalStateWiseLastWeek = new ModelGlobalStateWise();
           if(rankLastWeek!=null) {
                    try {
                        // A missing or non-array global entry is caught and leaves only this list
                        // unset.
                        JSONArray arrayGlobalData = rankLastWeek.getJSONArray("global_rank_detail");
                        if (arrayGlobalData != null) {
                            ArrayList<ModelQuizRankList> globalList = new ArrayList<>();
                            for (int j = 0; j < arrayGlobalData.length(); j++) {
                                JSONObject objGlobal = arrayGlobalData.getJSONObject(j);
                                ModelQuizRankList modelGlobal = new ModelQuizRankList();
                                modelGlobal.setUser_id(objGlobal.optString("user_id"));
                                modelGlobal.setUser_name(objGlobal.optString("user_name"));
                                modelGlobal.setUser_rank(objGlobal.optString("user_rank"));
                                modelGlobal.setCity(objGlobal.optString("city"));
                                modelGlobal.setCountry_name(objGlobal.optString("country_name"));
                                modelGlobal.setTotal_marks(objGlobal.optString("total_marks"));
                                modelGlobal.setTotal_points(objGlobal.optString("total_points"));
                                modelGlobal.setUser_profile_pic(objGlobal.optString("user_profile_pic"));
                                globalList.add(modelGlobal);
                            }

                            modelGlobalStateWiseLastWeek.setGlobalRankDetailList(globalList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // State entries parse independently of the global list above.
                        JSONArray arrayStateData = rankLastWeek.getJSONArray("state_rank_detail");
                        if (arrayStateData != null) {
                            ArrayList<ModelQuizRankList> stateList = new ArrayList<>();
                            for (int k = 0; k < arrayStateData.length(); k++) {
                                JSONObject stateRankJson = arrayStateData.getJSONObject(k);
                                ModelQuizRankList stateRank = new ModelQuizRankList();
                                stateRank.setUser_id(stateRankJson.optString("user_id"));
                                stateRank.setUser_name(stateRankJson.optString("user_name"));
                                stateRank.setUser_rank(stateRankJson.optString("user_rank"));
                                stateRank.setCity(stateRankJson.optString("city"));
                                stateRank.setCountry_name(stateRankJson.optString("country_name"));
                                stateRank.setTotal_marks(stateRankJson.optString("total_marks"));
                                stateRank.setTotal_points(stateRankJson.optString("total_points"));
                                stateRank.setUser_profile_pic(stateRankJson.optString("user_profile_pic"));
                                stateList.add(stateRank);
                            }

                            modelGlobalStateWiseLastWeek.setStateRankDetailList(stateList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // City entries parse independently of the global and state lists.
                        JSONArray cityRankArray = rankLastWeek.getJSONArray("city_rank_detail");
                        if (cityRankArray != null) {
                            ArrayList<ModelQuizRankList> cityList = new ArrayList<>();
                            for (int k = 0; k < cityRankArray.length(); k++) {
                                JSONObject cityRankJson = cityRankArray.getJSONObject(k);
                                ModelQuizRankList cityRank = new ModelQuizRankList();
                                cityRank.setUser_id(cityRankJson.optString("user_id"));
                                cityRank.setUser_name(cityRankJson.optString("user_name"));
                                cityRank.setUser_rank(cityRankJson.optString("user_rank"));
                                cityRank.setCity(cityRankJson.optString("city"));
                                cityRank.setCountry_name(cityRankJson.optString("country_name"));
                                cityRank.setTotal_marks(cityRankJson.optString("total_marks"));
                                cityRank.setTotal_points(cityRankJson.optString("total_points"));
                                cityRank.setUser_profile_pic(cityRankJson.optString("user_profile_pic"));
                                cityList.add(cityRank);
                            }

                            modelGlobalStateWiseLastWeek.setCityRankDetailList(cityList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
}



                // Attaches last week's holder; a model that comes back here always carries all
                // three period holders.
                model.setLastWeekRankList(modelGlobalStateWiseLastWeek);
            } catch (Exception e) {

                e.printStackTrace();
            }

        }else {
            // Set to null so a missing summary is passed on to the callback instead of an empty
            // model.
            model=null;
        }
        return model;
    }
}
