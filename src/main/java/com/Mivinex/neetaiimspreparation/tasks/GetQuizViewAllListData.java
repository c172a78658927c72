/*
 * Fetches the subject-wise quiz leaderboard for one subject in the background and opens
 * ViewAllListGlobalActivity with the parsed result. The constructor reads the user, board and
 * class ids from shared preferences and picks a service id. doInBackground hashes those same
 * values into a checksum, calls the server, and stores the raw body in the resultt field instead
 * of returning it. onPostExecute runs on the UI thread after that; it hides the loader shown in
 * onPreExecute, checks status and message, and either passes the summary built by
 * getLeaderboardData to the activity as an extra or shows a not-available pop-up.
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
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizRankList;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizSubjectRank;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizleaderboardSummary;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetQuizViewAllListData extends AsyncTask<String, Void, String>
{
    /**
     * Raw server body, written by doInBackground and read by onPostExecute; the response reaches
     * the UI thread only through this field.
     */
    private String resultt = "";
    private String uId = "";
    private String boardId = "";
    private String classId = "";
    private String service_id="";
    private String action="";
    private String subject_id = "";
    private String subject_name = "";
    private Context context;

    /**
     * Loader dialog created in onPreExecute and dismissed at the start of onPostExecute, so both
     * calls work on this one instance.
     */
    private Dialog progress;
    private SharedPreferences pref;

    /**
     * Captures the subject to query and reads the stored ids. Missing preferences become empty
     * strings, which are then hashed as empty segments and sent as empty query parameters.
     */
    public  GetQuizViewAllListData(Context context, String subject_id, String subject_name)
    {
        this.context = context;
        this.subject_id = subject_id;
        this.subject_name = subject_name;

        pref = SharedPrefrences.getPreferences(context);

        action = "tp_quiz_challenge_leaderboard_all";
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId = pref.getString(PPUConstants.USERID, "");

        // Selects service_id from the application code: a code of 5 takes the first value, and any
        // code the earlier tests do not match gets the default.
        if (PPUConstants.APPLICATION_CODE==5)
        {
            service_id = "44814";
        }else if(PPUConstants.APPLICATION_CODE==5)
        {
            service_id = "44246";
        }else
        {
            service_id = "2310";
        }
    }

    @Override
    protected String doInBackground(String... strings)
    {

        String checkSum = "";

        // The checksum joins action, the literal subject_wise, subject, user, board, class and
        // service ids, the API key name and the salt with colons, in that order. The URL below
        // carries the same values in the same order, so keep the two strings in step when either
        // changes.
        checkSum= WebUtils.getMD5EncryptedString(action+":subject_wise:"+subject_id+":"+uId+":"+boardId+":"+classId+":"+service_id+":"+PPUConstants.API_KEY_NAME+":"+PPUConstants.SALT_NAME);

        Log.e("Quiz leader checkSum ", checkSum);

       // Values are concatenated without URL encoding, so each id is sent exactly as stored.
       String url = PPUConstants.fetchPrefixDomainName(context)+"api/v1.0/leaderboard?action="+action+"&type=subject_wise&subject_id="+subject_id+"&user_id="+uId+"&board_id="+boardId+"&class_id="+classId+"&service_id="+service_id+"&apikey="+PPUConstants.API_KEY_NAME+"&checksum="+checkSum;

       Log.e("Quiz leader url ", url);

        HttpConnector httpConnector = new HttpConnector(url.trim());
        // fetchData runs on the background thread. Its result goes into the field and null is
        // returned, so the s parameter that onPostExecute receives is always null.
        resultt = httpConnector.fetchData(context,"Quiz leaderboard");
        return null;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground starts, so the loader is visible for the
        // whole request.
        progress = UtilCommon.showProgressLoader(context);
    }

    @Override
    protected void onPostExecute(String s)
    {
        super.onPostExecute(s);



        Log.e("Quiz leader response ", resultt);


        try
        {
            // Placed first inside the try so that the success path, both not-available paths and
            // any later parse failure all close the loader.
            UtilCommon.hideProgressLoader(progress);

            // A null or empty body, such as one from a failed connection, goes straight to the
            // not-available pop-up.
            if (resultt != null && resultt.length() > 0)
            {
                // The JSONObject constructor throws on malformed text. The catch below only prints
                // the error, so in that case neither the activity nor the pop-up appears.
                JSONObject responseJson = new JSONObject(resultt);
                String msg = responseJson.optString("message");
                String status = responseJson.optString("status");

                ModelQuizleaderboardSummary modelQuizleaderboardSummary = new ModelQuizleaderboardSummary();

                // Both conditions must hold and are compared case-insensitively. For example,
                // status "1" with message "Success" passes, while status "0" with "success" shows
                // the pop-up.
                if (status.equalsIgnoreCase("1") && msg.equalsIgnoreCase("success"))
                {
                    // optJSONObject gives null when the key is missing or is not an object.
                    // getLeaderboardData then returns null, and the activity is still started with
                    // a null summary extra.
                    JSONObject challengeLeaderData = responseJson.optJSONObject("user_leasderboard_summary");

                    modelQuizleaderboardSummary  = getLeaderboardData(challengeLeaderData);

                    Intent intent = new Intent(context, ViewAllListGlobalActivity.class);
                    intent.putExtra("Subject_id", subject_id);
                    intent.putExtra("Subject_name", subject_name);
                    // The summary travels as an Intent extra, so its model class must be a type
                    // Intent can carry, such as Serializable or Parcelable.
                    intent.putExtra("View_All_List_Data", modelQuizleaderboardSummary);
                    intent.putExtra("from_where","view_all_list");
                    context.startActivity(intent);
                }else
                {
                    Custom_Toast.sucess_pop_up(context, LanguageConstants.quiz_data_not_availabe, 5, 0);
                }
            }else
            {
                Custom_Toast.sucess_pop_up(context, LanguageConstants.quiz_data_not_availabe, 5, 0);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    /**
     * Converts the summary JSON into a ModelQuizleaderboardSummary. It copies the user's own
     * fields, then reads three sections, rank_today, rank_this_week and rank_last_week, each an
     * array of subjects holding a rank_list of users. Each section has its own try, so a bad entry
     * abandons only that section. A null input returns null.
     */
    public ModelQuizleaderboardSummary getLeaderboardData(JSONObject leaderboardSummary)
    {
        ModelQuizleaderboardSummary challengeLeaderboardBean = new ModelQuizleaderboardSummary();
        ArrayList<ModelQuizSubjectRank> thisWeekLeaderboardList = new ArrayList<>();
        ArrayList<ModelQuizSubjectRank> lastWeekLeaderboardList = new ArrayList<>();
        ArrayList<ModelQuizSubjectRank> todayLeaderboardList = new ArrayList<>();
        if (leaderboardSummary != null)
        {
            // optString yields an empty string for a missing key, so absent fields are stored as
            // "" rather than null.
            challengeLeaderboardBean.setUser_idd(leaderboardSummary.optString("user_id"));
            challengeLeaderboardBean.setUser_rank(leaderboardSummary.optString("user_rank"));
            challengeLeaderboardBean.setUser_name(leaderboardSummary.optString("user_name"));
            challengeLeaderboardBean.setPoints_gained(leaderboardSummary.optString("points_gained"));
            challengeLeaderboardBean.setTotal_marks(leaderboardSummary.optString("total_marks"));
            challengeLeaderboardBean.setUser_profile_pic(leaderboardSummary.optString("user_profile_pic"));

            // If getJSONObject throws partway through, the loop stops before setTodayRankList. The
            // bean then holds no today list at all, not a partial one.
            try
            {
                JSONArray todayRankArray = leaderboardSummary.optJSONArray("rank_today");

                // A missing or non-array rank_today leaves the bean's today list unset rather than
                // empty.
                if (todayRankArray!=null)
                {
                    for(int i=0;i<todayRankArray.length();i++)
                    {
                        // getJSONObject throws when an element is not an object, unlike the opt
                        // calls around it, which fall back to defaults.
                        JSONObject todayRankObject = todayRankArray.getJSONObject(i);

                        ModelQuizSubjectRank challengeSubjectRankBean = new ModelQuizSubjectRank();
                        challengeSubjectRankBean.setSubjectName(todayRankObject.optString("subject_name"));
                        challengeSubjectRankBean.setSubjectId(todayRankObject.optString("subject_id"));

                        JSONArray todayRankListArray = todayRankObject.optJSONArray("rank_list");

                        // Without a rank_list, the subject is still added below, just with no rank
                        // list set.
                        if (todayRankListArray!=null)
                        {
                            ArrayList<ModelQuizRankList> challengeLeaderboardList = new ArrayList<>();
                            for(int j=0;j<todayRankListArray.length();j++)
                            {
                                JSONObject todayRankListObject = todayRankListArray.getJSONObject(j);
                                ModelQuizRankList quizRank = new ModelQuizRankList();
                                quizRank.setUser_id(todayRankListObject.optString("user_id"));
                                quizRank.setUser_name(todayRankListObject.optString("user_name"));
                                quizRank.setUser_rank(todayRankListObject.optString("user_rank"));
                                quizRank.setCity(todayRankListObject.optString("city"));
                                quizRank.setTotal_marks(todayRankListObject.optString("total_marks"));
                                quizRank.setTotal_points(todayRankListObject.optString("total_points"));
                                quizRank.setUser_profile_pic(todayRankListObject.optString("user_profile_pic"));
                                // Users are kept in the order the server sent them; nothing here
                                // sorts by rank.
                                challengeLeaderboardList.add(quizRank);
                            }
                            challengeSubjectRankBean.setQuizRankList(challengeLeaderboardList);
                        }
                        // For example, a rank_today of two subjects with three and zero users adds
                        // two subject beans: the first with three entries and the second with an
                        // empty list.
                        todayLeaderboardList.add(challengeSubjectRankBean);
                    }
                    challengeLeaderboardBean.setTodayRankList(todayLeaderboardList);
                }

            }catch (Exception e)
            {
                e.printStackTrace();
            }

            // Same shape as the today block, for rank_this_week. Because it has its own try, a
            // failure here leaves the today list already set on the bean.
            try
            {
                JSONArray thisWeekRankArray = leaderboardSummary.optJSONArray("rank_this_week");

                if (thisWeekRankArray!=null)
                {
                    for(int i=0;i<thisWeekRankArray.length();i++)
                    {
                        JSONObject thisWeekRankObject = thisWeekRankArray.getJSONObject(i);

                        ModelQuizSubjectRank challengeSubjectRankBean = new ModelQuizSubjectRank();
                        challengeSubjectRankBean.setSubjectName(thisWeekRankObject.optString("subject_name"));
                        challengeSubjectRankBean.setSubjectId(thisWeekRankObject.optString("subject_id"));

                        JSONArray thisWeekRankListArray = thisWeekRankObject.optJSONArray("rank_list");

                        if (thisWeekRankListArray!=null)
                        {
                            ArrayList<ModelQuizRankList> challengeLeaderboardList = new ArrayList<>();
                            for(int j=0;j<thisWeekRankListArray.length();j++)
                            {
                                JSONObject thisWeekRankListObject = thisWeekRankListArray.getJSONObject(j);
                                ModelQuizRankList quizRank = new ModelQuizRankList();
                                quizRank.setUser_id(thisWeekRankListObject.optString("user_id"));
                                quizRank.setUser_name(thisWeekRankListObject.optString("user_name"));
                                quizRank.setUser_rank(thisWeekRankListObject.optString("user_rank"));
                                quizRank.setCity(thisWeekRankListObject.optString("city"));
                                quizRank.setTotal_marks(thisWeekRankListObject.optString("total_marks"));
                                quizRank.setTotal_points(thisWeekRankListObject.optString("total_points"));
                                quizRank.setUser_profile_pic(thisWeekRankListObject.optString("user_profile_pic"));
                                challengeLeaderboardList.add(quizRank);
                            }
                            challengeSubjectRankBean.setQuizRankList(challengeLeaderboardList);
                        }
                        thisWeekLeaderboardList.add(challengeSubjectRankBean);
                    }
                    challengeLeaderboardBean.setThisWeekRankList(thisWeekLeaderboardList);
                }

            }catch (Exception e)
            {
                e.printStackTrace();
            }

            // Same again for rank_last_week, independent of the two sections above.
            try
            {
                JSONArray lastWeekRankArray = leaderboardSummary.optJSONArray("rank_last_week");

                if (lastWeekRankArray!=null)
                {
                    for(int i=0;i<lastWeekRankArray.length();i++)
                    {
                        JSONObject lastWeekRankObject = lastWeekRankArray.getJSONObject(i);

                        ModelQuizSubjectRank challengeSubjectRankBean = new ModelQuizSubjectRank();
                        challengeSubjectRankBean.setSubjectName(lastWeekRankObject.optString("subject_name"));
                        challengeSubjectRankBean.setSubjectId(lastWeekRankObject.optString("subject_id"));

                        JSONArray lastWeekRankListArray = lastWeekRankObject.optJSONArray("rank_list");

                        if (lastWeekRankListArray!=null)
                        {
                            ArrayList<ModelQuizRankList> challengeLeaderboardList = new ArrayList<>();
                            for(int j=0;j<lastWeekRankListArray.length();j++)
                            {
                                JSONObject lastWeekRankListObject = lastWeekRankListArray.getJSONObject(j);
                                ModelQuizRankList quizRank = new ModelQuizRankList();
                                quizRank.setUser_id(lastWeekRankListObject.optString("user_id"));
                                quizRank.setUser_name(lastWeekRankListObject.optString("user_name"));
                                quizRank.setUser_rank(lastWeekRankListObject.optString("user_rank"));
                                quizRank.setCity(lastWeekRankListObject.optString("city"));
                                quizRank.setTotal_marks(lastWeekRankListObject.optString("total_marks"));
                                quizRank.setTotal_points(lastWeekRankListObject.optString("total_points"));
                                quizRank.setUser_profile_pic(lastWeekRankListObject.optString("user_profile_pic"));
                                challengeLeaderboardList.add(quizRank);
                            }
                            challengeSubjectRankBean.setQuizRankList(challengeLeaderboardList);
                        }
                        lastWeekLeaderboardList.add(challengeSubjectRankBean);
                    }
                    challengeLeaderboardBean.setLastWeekRankList(lastWeekLeaderboardList);
                }

            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }else
        {
            // A null summary, from a missing or non-object user_leasderboard_summary key, makes
            // the method return null instead of an empty bean.
            challengeLeaderboardBean = null;
        }

        return challengeLeaderboardBean;
    }
}
