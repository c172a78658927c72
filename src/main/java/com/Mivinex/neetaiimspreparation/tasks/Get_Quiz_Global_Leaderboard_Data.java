/*
 * Fetches the user's quiz challenge leaderboard from the server in the background and opens
 * ViewAllListGlobalActivity with the parsed result. The constructor reads the user, board and
 * class ids from shared preferences and picks a service id. onPreExecute shows a progress loader,
 * and doInBackground builds a checksummed GET URL and stores the raw response in resultt.
 * onPostExecute hides the loader, checks status and message, and hands the summary object to
 * getLeaderboard_Data, which builds a ModelQuizGlobalSummary: the user's own rank plus today, this
 * week and last week sections, each with global, state and city rank lists. An empty or
 * unsuccessful response shows a pop-up instead.
 */
package com.Mivinex.neetaiimspreparation.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.leaderboard.Activity.ViewAllListGlobalActivity;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelGlobalStateWise;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizGlobalSummary;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizRankList;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//Global Leaderboard

public class Get_Quiz_Global_Leaderboard_Data extends AsyncTask<String, Void, String>
{
    /**
     * Raw response body, written by doInBackground on the worker thread and read by onPostExecute
     * on the UI thread; the task's own result value does not carry it.
     */
    private String resultt = "";
    /**
     * Value from the caller, only forwarded as the "from_where" extra to the leaderboard screen.
     */
    private String from_where = "";

    /**
     * Loader dialog created in onPreExecute and dismissed at the start of onPostExecute.
     */
    private Dialog progress;
    SharedPreferences pref;
    /**
     * Captured once in the constructor, so preference changes made after construction are not seen
     * by this task; each defaults to an empty string when its key is absent, and that empty value
     * then goes into both the checksum and the URL.
     */
    private String uId = "", boardId = "", classId = "", service_id = "";
    /**
     * API action name; it is both the first checksum field and the action query parameter, so the
     * two always carry the same text.
     */
    private String action = "";
    private Context context;

    /**
     * The context is kept for the task's whole life and is used to read preferences, show the
     * loader and pop-up, and start the activity.
     */
    public Get_Quiz_Global_Leaderboard_Data(Context context,String from_where)
    {
        this.context = context;
        this.from_where = from_where;
        pref = SharedPrefrences.getPreferences(context);
        action = "tp_quiz_challenge_leaderboard";

        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId = pref.getString(PPUConstants.USERID, "");

        // service_id is chosen from PPUConstants.APPLICATION_CODE and is sent both in the query
        // string and inside the checksum, so the value chosen here must be one the server accepts
        // for this leaderboard.
        if (PPUConstants.APPLICATION_CODE == 5)
            service_id = "44814";
        else if (PPUConstants.APPLICATION_CODE == 5)
            service_id = "44246";
        else
            service_id = "2310";
    }

    @Override
    protected String doInBackground(String... params)
    {
        // Field order and colon separators must match what the server hashes. For example, user
        // 12, board 3, class 4 and service 2310 give "tp_quiz_challenge_leaderboard:12:3:4:2310:"
        // followed by the API key name, a colon and the salt name; the salt is hashed but never
        // sent in the URL.
        String checkSumStr = action + ":" + uId + ":" + boardId + ":" + classId + ":" + service_id + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;

        // The digest is sent as the checksum parameter so the server can recompute it from the
        // same fields.
        String checkSumEncrypt = WebUtils.getMD5EncryptedString(checkSumStr);
        Log.e("Quiz leader checkSum ", checkSumEncrypt);

        String domainName = PPUConstants.fetchPrefixDomainName(context);
        // Values are appended without URL encoding, so they are expected to contain no reserved
        // characters such as & or spaces.
        String url = domainName + "api/v1.0/leaderboard?action=" + action + "&user_id=" + uId + "&board_id=" + boardId + "&class_id=" + classId + "&service_id=" + service_id + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checkSumEncrypt;
        Log.e("Quiz leader url ",url);

        // trim() removes whitespace only at the two ends of the whole URL, such as a trailing
        // newline on the domain prefix; inner whitespace stays.
        HttpConnector deviceRegConnector = new HttpConnector(url.trim());
        // fetchData's return value is stored as it is; onPostExecute treats null and empty the
        // same way.
        resultt = deviceRegConnector.fetchData(context, "Quiz leaderboard");
        // The response travels through resultt instead of the return value, so onPostExecute never
        // reads its parameter.
        return null;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown on the UI thread before doInBackground starts, so the loader covers the whole
        // request.
        progress = UtilCommon.showProgressLoader(context);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Log.e("Quiz leader response ", resultt);

        try
        {
            // Hidden first, before any parsing, so the loader closes even when the JSON is
            // malformed and the catch below only prints the error.
            UtilCommon.hideProgressLoader(progress);
            // A null or empty body goes straight to the not-available pop-up.
            if(resultt != null && resultt.length() > 0)
            {
                // Throws JSONException for text that is not a JSON object; the outer catch only
                // prints it, so neither the pop-up nor the new screen appears in that case.
                JSONObject jsonObject = new JSONObject(resultt);

                String message = jsonObject.optString("message");
                String status = jsonObject.optString("status");
                ModelQuizGlobalSummary modelLeaderboardData = new ModelQuizGlobalSummary();
                // Both checks ignore case and both must pass: status "1" with message "Success"
                // opens the screen, while status "1" with any other message shows the pop-up.
                if(status.equalsIgnoreCase("1") && message.equalsIgnoreCase("success"))
                {
                    // optJSONObject gives null when the key is absent or not an object;
                    // getLeaderboard_Data then returns null and the activity receives a null
                    // Global_Data extra.
                    JSONObject root = jsonObject.optJSONObject("user_leasderboard_summary");
                    modelLeaderboardData = getLeaderboard_Data(root);

                    Intent intent = new Intent(context ,ViewAllListGlobalActivity.class);
                    intent.putExtra("from_where" ,from_where);
                    // The parsed model is passed whole as an extra, so its type must be one an
                    // Intent can carry.
                    intent.putExtra("Global_Data" ,modelLeaderboardData);
                    context.startActivity(intent);
                }
                else
                Custom_Toast.sucess_pop_up(context , LanguageConstants.quiz_data_not_availabe ,6,0);
            }
            else
                Custom_Toast.sucess_pop_up(context, LanguageConstants.quiz_data_not_availabe,6,0);

        }catch (Exception e){e.printStackTrace();}
    }

    // Returns null when there is no summary object
    private ModelQuizGlobalSummary getLeaderboard_Data(JSONObject jsonObjects)
    {
        // Always replaced just below; the method returns null only through the else branch when
        // jsonObjects is null.
        ModelQuizGlobalSummary modelLeaderboardData = null;
        ModelGlobalStateWise modelTodayRankListState = null, modelThisWeekRankListState = null, modelLastWeekRankListState = null;

        modelLeaderboardData = new ModelQuizGlobalSummary();
        // Each period gets its own holder up front, so a period whose JSON section is absent still
        // gets an empty holder attached.
        modelTodayRankListState = new ModelGlobalStateWise();
        modelThisWeekRankListState = new ModelGlobalStateWise();
        modelLastWeekRankListState = new ModelGlobalStateWise();

        // Scratch reference shared by all nine loops; each iteration overwrites it before reading.
        JSONObject jsonObject = null;

        if(jsonObjects != null)
        {
            // optString yields an empty string for a missing key, so absent fields become ""
            // rather than null or an exception.
            modelLeaderboardData.setUser_idd(jsonObjects.optString("user_id"));
            modelLeaderboardData.setUser_rank(jsonObjects.optString("user_rank"));
            modelLeaderboardData.setUser_name(jsonObjects.optString("user_name"));
            modelLeaderboardData.setPoints_gained(jsonObjects.optString("points_gained"));
            modelLeaderboardData.setTotal_marks(jsonObjects.optString("total_marks"));
            modelLeaderboardData.setUser_profile_pic(jsonObjects.optString("user_profile_pic"));

//Today Rank Start
            try
            {
                // A missing or non-object "rank_today" skips all three lists, but the empty holder
                // is still set on the summary below. This block catches only JSONException, while
                // the two weekly blocks catch any Exception.
                JSONObject rankSectionJson = jsonObjects.optJSONObject("rank_today");

//Global Rank List
                if(rankSectionJson != null)
                {
                    // getJSONArray throws when the key is missing or not an array, which jumps to
                    // the catch and skips the state and city lists and the setTodayRankList call,
                    // leaving today's rank list unset on the summary.
                    JSONArray globalRankJsonArray = rankSectionJson.getJSONArray("global_rank_detail");

                    if(globalRankJsonArray != null)
                    {
                        ArrayList<ModelQuizRankList> globalRankList = new ArrayList<>();
                        // Entries keep server order; for a three-element array i runs 0, 1, 2 and
                        // the list ends with three models in that order.
                        for(int i = 0 ; i < globalRankJsonArray.length() ; i++)
                        {
                            // getJSONObject throws if an element is not an object, which ends the
                            // whole section the same way.
                            jsonObject = globalRankJsonArray.getJSONObject(i);
                            ModelQuizRankList globalRankModel = new ModelQuizRankList();
                            globalRankModel.setUser_id(jsonObject.optString("user_id"));
                            globalRankModel.setUser_name(jsonObject.optString("user_name"));
                            globalRankModel.setUser_rank(jsonObject.optString("user_rank"));
                            globalRankModel.setCity(jsonObject.optString("city"));
                            globalRankModel.setCountry_name(jsonObject.optString("country_name"));
                            globalRankModel.setTotal_marks(jsonObject.optString("total_marks"));
                            globalRankModel.setTotal_points(jsonObject.optString("total_points"));
                            globalRankModel.setUser_profile_pic(jsonObject.optString("user_profile_pic"));

                            globalRankList.add(globalRankModel);
                        }
                        // Set only after the whole array parses; a failure inside the loop leaves
                        // this list unset.
                        modelTodayRankListState.setGlobalRankDetailList(globalRankList);
                    }



//State Rank List
                    JSONArray stateRankJsonArray = rankSectionJson.getJSONArray("state_rank_detail");

                    // State ranks are read only after global ranks succeed, so the order of the
                    // three arrays decides which lists survive a partly bad response.
                    if(stateRankJsonArray != null)
                    {
                        ArrayList<ModelQuizRankList> stateRankList = new ArrayList<>();
                        for(int j = 0 ; j < stateRankJsonArray.length() ; j++)
                        {
                            jsonObject = stateRankJsonArray.getJSONObject(j);
                            ModelQuizRankList stateRankModel = new ModelQuizRankList();

                            stateRankModel.setUser_id(jsonObject.optString("user_id"));
                            stateRankModel.setUser_name(jsonObject.optString("user_name"));
                            stateRankModel.setUser_rank(jsonObject.optString("user_rank"));
                            stateRankModel.setCity(jsonObject.optString("city"));
                            stateRankModel.setCountry_name(jsonObject.optString("country_name"));
                            stateRankModel.setTotal_marks(jsonObject.optString("total_marks"));
                            stateRankModel.setTotal_points(jsonObject.optString("total_points"));
                            stateRankModel.setUser_profile_pic(jsonObject.optString("user_profile_pic"));
                            stateRankList.add(stateRankModel);
                        }
                        modelTodayRankListState.setStateRankDetailList(stateRankList);
                    }


//City Rank
                    JSONArray cityRankJsonArray = rankSectionJson.getJSONArray("city_rank_detail");
                    // City ranks come last; a failure here still drops setTodayRankList, because
                    // that call follows inside the same try.
                    if(cityRankJsonArray != null)
                    {
                        ArrayList<ModelQuizRankList> cityRankList = new ArrayList<>();
                        for(int k = 0 ; k < cityRankJsonArray.length() ; k++)
                        {
                            jsonObject = cityRankJsonArray.getJSONObject(k);
                            ModelQuizRankList cityRankModel = new ModelQuizRankList();

                            cityRankModel.setUser_id(jsonObject.optString("user_id"));
                            cityRankModel.setUser_name(jsonObject.optString("user_name"));
                            cityRankModel.setUser_rank(jsonObject.optString("user_rank"));
                            cityRankModel.setCity(jsonObject.optString("city"));
                            cityRankModel.setCountry_name(jsonObject.optString("country_name"));
                            cityRankModel.setTotal_marks(jsonObject.optString("total_marks"));
                            cityRankModel.setTotal_points(jsonObject.optString("total_points"));
                            cityRankModel.setUser_profile_pic(jsonObject.optString("user_profile_pic"));

                            cityRankList.add(cityRankModel);
                        }
                        modelTodayRankListState.setCityRankDetailList(cityRankList);
                    }
                }
                // Reached only when all three arrays parsed, or when rank_today was absent
                // altogether.
                modelLeaderboardData.setTodayRankList(modelTodayRankListState);

            }catch (JSONException e) {e.printStackTrace();  }
// Today Rank End

//This Week Rank Start
            try
            {
                // Same layout as today's section, read from "rank_this_week"; it runs even when
                // today's section failed, because each period has its own try.
                JSONObject rankSectionJson = jsonObjects.optJSONObject("rank_this_week");

//Global Rank List
                if(rankSectionJson != null)
                {
                    // As for today, a missing "global_rank_detail" here ends this week's section
                    // before the state and city lists are read.
                    JSONArray globalRankJsonArray = rankSectionJson.getJSONArray("global_rank_detail");

                    if(globalRankJsonArray != null)
                    {
                        ArrayList<ModelQuizRankList> globalRankList = new ArrayList<>();
                        for(int i = 0 ; i < globalRankJsonArray.length() ; i++)
                        {
                            // Same eight fields per entry as today's lists; missing keys become
                            // empty strings.
                            jsonObject = globalRankJsonArray.getJSONObject(i);
                            ModelQuizRankList globalRankModel = new ModelQuizRankList();
                            globalRankModel.setUser_id(jsonObject.optString("user_id"));
                            globalRankModel.setUser_name(jsonObject.optString("user_name"));
                            globalRankModel.setUser_rank(jsonObject.optString("user_rank"));
                            globalRankModel.setCity(jsonObject.optString("city"));
                            globalRankModel.setCountry_name(jsonObject.optString("country_name"));
                            globalRankModel.setTotal_marks(jsonObject.optString("total_marks"));
                            globalRankModel.setTotal_points(jsonObject.optString("total_points"));
                            globalRankModel.setUser_profile_pic(jsonObject.optString("user_profile_pic"));

                            globalRankList.add(globalRankModel);
                        }
                        // Attached to this week's holder only; the today and last week holders are
                        // separate objects.
                        modelThisWeekRankListState.setGlobalRankDetailList(globalRankList);
                    }



//State Rank List
                    JSONArray stateRankJsonArray = rankSectionJson.getJSONArray("state_rank_detail");

                    if(stateRankJsonArray != null)
                    {
                        ArrayList<ModelQuizRankList> stateRankList = new ArrayList<>();
                        for(int j = 0 ; j < stateRankJsonArray.length() ; j++)
                        {
                            jsonObject = stateRankJsonArray.getJSONObject(j);
                            ModelQuizRankList stateRankModel = new ModelQuizRankList();

                            stateRankModel.setUser_id(jsonObject.optString("user_id"));
                            stateRankModel.setUser_name(jsonObject.optString("user_name"));
                            stateRankModel.setUser_rank(jsonObject.optString("user_rank"));
                            stateRankModel.setCity(jsonObject.optString("city"));
                            stateRankModel.setCountry_name(jsonObject.optString("country_name"));
                            stateRankModel.setTotal_marks(jsonObject.optString("total_marks"));
                            stateRankModel.setTotal_points(jsonObject.optString("total_points"));
                            stateRankModel.setUser_profile_pic(jsonObject.optString("user_profile_pic"));
                            stateRankList.add(stateRankModel);
                        }
                        modelThisWeekRankListState.setStateRankDetailList(stateRankList);
                    }


//City Rank
                    JSONArray cityRankJsonArray = rankSectionJson.getJSONArray("city_rank_detail");
                    // The city array is the last step before this week's holder is attached, so an
                    // error here leaves this week's rank list unset.
                    if(cityRankJsonArray != null)
                    {
                        ArrayList<ModelQuizRankList> cityRankList = new ArrayList<>();
                        for(int k = 0 ; k < cityRankJsonArray.length() ; k++)
                        {
                            jsonObject = cityRankJsonArray.getJSONObject(k);
                            ModelQuizRankList cityRankModel = new ModelQuizRankList();

                            cityRankModel.setUser_id(jsonObject.optString("user_id"));
                            cityRankModel.setUser_name(jsonObject.optString("user_name"));
                            cityRankModel.setUser_rank(jsonObject.optString("user_rank"));
                            cityRankModel.setCity(jsonObject.optString("city"));
                            cityRankModel.setCountry_name(jsonObject.optString("country_name"));
                            cityRankModel.setTotal_marks(jsonObject.optString("total_marks"));
                            cityRankModel.setTotal_points(jsonObject.optString("total_points"));
                            cityRankModel.setUser_profile_pic(jsonObject.optString("user_profile_pic"));

                            cityRankList.add(cityRankModel);
                        }
                        modelThisWeekRankListState.setCityRankDetailList(cityRankList);
                    }
                }
                // Set only if all three arrays parsed or the section was absent; since this block
                // catches any Exception, runtime errors while parsing this week are also contained
                // here.
                modelLeaderboardData.setThisWeekRankList(modelThisWeekRankListState);

            } catch (Exception e) {e.printStackTrace(); }
// This Week Rank End

//Last Week Rank Start
            try
            {
                // Last week's parse mirrors the other two periods under "rank_last_week" and runs
                // regardless of how they ended.
                JSONObject rankSectionJson = jsonObjects.optJSONObject("rank_last_week");

//Global Rank List
                if(rankSectionJson != null)
                {
                    JSONArray globalRankJsonArray = rankSectionJson.getJSONArray("global_rank_detail");

                    if(globalRankJsonArray != null)
                    {
                        ArrayList<ModelQuizRankList> globalRankList = new ArrayList<>();
                        for(int i = 0 ; i < globalRankJsonArray.length() ; i++)
                        {
                            jsonObject = globalRankJsonArray.getJSONObject(i);
                            ModelQuizRankList globalRankModel = new ModelQuizRankList();
                            globalRankModel.setUser_id(jsonObject.optString("user_id"));
                            globalRankModel.setUser_name(jsonObject.optString("user_name"));
                            globalRankModel.setUser_rank(jsonObject.optString("user_rank"));
                            globalRankModel.setCity(jsonObject.optString("city"));
                            globalRankModel.setCountry_name(jsonObject.optString("country_name"));
                            globalRankModel.setTotal_marks(jsonObject.optString("total_marks"));
                            globalRankModel.setTotal_points(jsonObject.optString("total_points"));
                            globalRankModel.setUser_profile_pic(jsonObject.optString("user_profile_pic"));

                            globalRankList.add(globalRankModel);
                        }
                        // Holds last week's global entries in server order.
                        modelLastWeekRankListState.setGlobalRankDetailList(globalRankList);
                    }



//State Rank List
                    JSONArray stateRankJsonArray = rankSectionJson.getJSONArray("state_rank_detail");

                    if(stateRankJsonArray != null)
                    {
                        ArrayList<ModelQuizRankList> stateRankList = new ArrayList<>();
                        for(int j = 0 ; j < stateRankJsonArray.length() ; j++)
                        {
                            jsonObject = stateRankJsonArray.getJSONObject(j);
                            ModelQuizRankList stateRankModel = new ModelQuizRankList();

                            stateRankModel.setUser_id(jsonObject.optString("user_id"));
                            stateRankModel.setUser_name(jsonObject.optString("user_name"));
                            stateRankModel.setUser_rank(jsonObject.optString("user_rank"));
                            stateRankModel.setCity(jsonObject.optString("city"));
                            stateRankModel.setCountry_name(jsonObject.optString("country_name"));
                            stateRankModel.setTotal_marks(jsonObject.optString("total_marks"));
                            stateRankModel.setTotal_points(jsonObject.optString("total_points"));
                            stateRankModel.setUser_profile_pic(jsonObject.optString("user_profile_pic"));
                            stateRankList.add(stateRankModel);
                        }
                        // As in the other periods, the state list is set only when its whole array
                        // parsed.
                        modelLastWeekRankListState.setStateRankDetailList(stateRankList);
                    }


//City Rank
                    JSONArray cityRankJsonArray = rankSectionJson.getJSONArray("city_rank_detail");
                    if(cityRankJsonArray != null)
                    {
                        ArrayList<ModelQuizRankList> cityRankList = new ArrayList<>();
                        for(int k = 0 ; k < cityRankJsonArray.length() ; k++)
                        {
                            jsonObject = cityRankJsonArray.getJSONObject(k);
                            ModelQuizRankList cityRankModel = new ModelQuizRankList();

                            cityRankModel.setUser_id(jsonObject.optString("user_id"));
                            cityRankModel.setUser_name(jsonObject.optString("user_name"));
                            cityRankModel.setUser_rank(jsonObject.optString("user_rank"));
                            cityRankModel.setCity(jsonObject.optString("city"));
                            cityRankModel.setCountry_name(jsonObject.optString("country_name"));
                            cityRankModel.setTotal_marks(jsonObject.optString("total_marks"));
                            cityRankModel.setTotal_points(jsonObject.optString("total_points"));
                            cityRankModel.setUser_profile_pic(jsonObject.optString("user_profile_pic"));

                            cityRankList.add(cityRankModel);
                        }
                        // Set only after every city entry parses; an error inside the loop leaves
                        // it unset and skips the call below.
                        modelLastWeekRankListState.setCityRankDetailList(cityRankList);
                    }
                }
                // Same rule as the other periods: reached only when all arrays parsed or the
                // section was absent.
                modelLeaderboardData.setLastWeekRankList(modelLastWeekRankListState);
            }catch (Exception e) {e.printStackTrace();}
        }
        else
            modelLeaderboardData = null;
        // Returns the summary with whichever periods parsed; a period whose parse failed has no
        // rank list set on it, while an absent period carries an empty holder.
        return modelLeaderboardData;
    }

    //Global Leaderboard END
}
