/*
 * Fetches the subject-wise quiz leaderboard for the signed-in user on a background thread and
 * sends the parsed result to one of three places. Each constructor reads the board, class and user
 * ids from shared preferences and picks a service id. doInBackground then builds a checksummed
 * request URL and stores the raw response in a field, and onPostExecute parses that response on
 * the UI thread. The from_where string chooses where the result goes: "from_quiz_panel" opens
 * LeaderBoardActivity, "from_broadcast" hands the model to a given fragment, and any other value
 * restyles two tab views and asks the host context to show a new quiz fragment.
 */
package com.Mivinex.neetaiimspreparation.tasks;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.Interface.FragmentReplaceInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.leaderboard.Activity.LeaderBoardActivity;
import com.Mivinex.neetaiimspreparation.leaderboard.Fragments.LeaderboardQuizFragment;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizRankList;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizSubjectRank;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizleaderboardSummary;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The String parameters passed to execute are not read; every request value comes from preferences
 * and constants captured in the constructor, so a task reflects the user stored at construction
 * time.
 */
public class Get_Quiz_Leaderboard_Data extends AsyncTask<String, Void, String> {

    /**
     * resultt carries the raw response from doInBackground to onPostExecute, because
     * doInBackground always returns null; an empty or null value there makes onPostExecute show
     * the data-not-available popup.
     */
    private String resultt = "", from_where = "", uId = "", boardId = "" , classId = "",  service_id = "", action = "";
    /**
     * Tab views restyled after a successful load; both stay null with the two-argument
     * constructor, so each use is guarded by a null check.
     */
    private TextView mock_txt, quiz_txt;
    /**
     * Set only by the last two constructors, by casting the context, and used only in the default
     * branch of onPostExecute.
     */
    private FragmentReplaceInterface fragment_replace_interface;
    /**
     * Set only by the first constructor and used only by the "from_broadcast" branch, so that
     * caller must use this constructor.
     */
    private LeaderboardQuizFragment leaderboardQuizFragment;
    /**
     * Used both on the background thread for the preference-backed domain and HTTP call and on the
     * UI thread for dialogs, resources and starting an activity.
     */
    @SuppressLint("StaticFieldLeak")
    private Context context;
    SharedPreferences pref;
    /**
     * Created in onPreExecute and hidden first in onPostExecute, before any parsing, so the loader
     * is dismissed even when the JSON fails to parse.
     */
    Dialog progress;

    /**
     * Constructor for the "from_broadcast" path: it stores the fragment that receives the parsed
     * model and does not cast the context to the replace interface.
     */
    public Get_Quiz_Leaderboard_Data(Context context,
                                     LeaderboardQuizFragment leaderboardQuizFragment, String from_where) {
        this.context = context;
        this.from_where = from_where;
        pref = SharedPrefrences.getPreferences(context);
        action = "tp_quiz_challenge_leaderboard";
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId = pref.getString(PPUConstants.USERID, "");
        this.leaderboardQuizFragment = leaderboardQuizFragment;

        // service id depends on the application build
        if (PPUConstants.APPLICATION_CODE == 5) {
            service_id = "44814";
        }
        else if (PPUConstants.APPLICATION_CODE == 5) {
            service_id = "44246";
        }
        else {
            service_id = "2310";
        }

    }

    /**
     * Unless from_where is "from_quiz_panel", the context must implement FragmentReplaceInterface,
     * or the cast below throws ClassCastException during construction.
     */
    public Get_Quiz_Leaderboard_Data(Context context, String from_where) {

        this.context = context;
        this.from_where = from_where;
        pref = SharedPrefrences.getPreferences(context);
        action = "tp_quiz_challenge_leaderboard";
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId = pref.getString(PPUConstants.USERID, "");
        mock_txt = null;
        quiz_txt = null;
        if (PPUConstants.APPLICATION_CODE == 5) {
            service_id = "44814";
        }
        else if (PPUConstants.APPLICATION_CODE == 5) {
            service_id = "44246";
        }
        else {
            service_id = "2310";
        }
        if (!from_where.equalsIgnoreCase("from_quiz_panel"))
            fragment_replace_interface = (FragmentReplaceInterface) context;
    }

    /**
     * instraction_txt is accepted but not stored; only mock_txt and quiz_txt are restyled later.
     */
    public Get_Quiz_Leaderboard_Data(Context context, String from_where, TextView mock_txt, TextView quiz_txt, TextView instraction_txt) {
        this.context = context;
        this.from_where = from_where;
        pref = SharedPrefrences.getPreferences(context);
        this.mock_txt = mock_txt;
        this.quiz_txt = quiz_txt;
        action = "tp_quiz_challenge_leaderboard";
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId = pref.getString(PPUConstants.USERID, "");

        if (PPUConstants.APPLICATION_CODE == 5) {
            service_id = "44814";
        }
        else if (PPUConstants.APPLICATION_CODE == 5) {
            service_id = "44246";
        }
        else {
            service_id = "2310";
        }
        // Same precondition as the two-argument constructor: any from_where other than
        // "from_quiz_panel" needs a context implementing FragmentReplaceInterface.
        if (!from_where.equalsIgnoreCase("from_quiz_panel"))
            fragment_replace_interface = (FragmentReplaceInterface) context;
    }

    @Override
    protected String doInBackground(String... strings) {
        // checksum over the request parameters, api key and salt
        String cheksm = WebUtils.getMD5EncryptedString("subject_wise" + ":"+action+":" + uId + ":" + boardId + ":" + classId + ":" +
                service_id + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);

        // For example, with user 7, board 2, class 11 and the default service id, the query reads
        // type=subject_wise&action=tp_quiz_challenge_leaderboard&user_id=7&board_id=2&class_id=11&service_id=2310
        // followed by the apikey and checksum.
        String url = PPUConstants.fetchPrefixDomainName(context) + "api/v1.0/leaderboard?type=subject_wise&action="+action+"&user_id=" + uId + "&board_id=" + boardId +
                "&class_id=" + classId + "&service_id=" + service_id + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + cheksm;
        // The label string passed along is only a tag for the connector; the response body, or
        // whatever the connector returns on failure, goes straight into resultt.
        resultt = new HttpConnector(url.trim()).fetchData(context, "Quiz leaderboard");
        StaticUtilCommon.printLog("Quiz leader url",url);
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progress = UtilCommon.showProgressLoader(context);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Log.e("Quiz leader response ", resultt);
        try {
            UtilCommon.hideProgressLoader(progress);
            // The length check keeps new JSONObject from parsing an empty body; non-JSON text
            // still throws and lands in the outer catch.
            if (resultt != null && resultt.length() > 0) {
                String message = "", status;
                JSONObject jsonObject = new JSONObject(resultt);
                message = jsonObject.optString("message");
                status = jsonObject.optString("status");
                ModelQuizleaderboardSummary quiz_leaderboard_model = new ModelQuizleaderboardSummary();
                // Both conditions must match, ignoring case: status "1" and message "success"; any
                // other combination shows the not-available popup and leaves the screen unchanged.
                if (status.equalsIgnoreCase("1") && message.equalsIgnoreCase("success")) {
                    // The summary key is spelled exactly as the response uses it; a missing key
                    // yields a null model, which is still passed on to the chosen destination.
                    quiz_leaderboard_model = getLeaderboard_Data(jsonObject.optJSONObject("user_leasderboard_summary"));
                    if (from_where.equalsIgnoreCase("from_quiz_panel")) {
                        StaticUtilCommon.setFireBaseEvents("leaderboard_button", "when a user lands on quiz screen and click on leaderboard button", getClass().getSimpleName(), "");
                        Intent leaderboard_activity_intent = new Intent(context, LeaderBoardActivity.class);
                        // The model travels as an intent extra under QUIZ_DATA, so
                        // LeaderBoardActivity must read the same key, along with FROM_WHERE.
                        leaderboard_activity_intent.putExtra("QUIZ_DATA", quiz_leaderboard_model);
                        leaderboard_activity_intent.putExtra("FROM_WHERE", from_where);
                        context.startActivity(leaderboard_activity_intent);
                    } else if (from_where.equalsIgnoreCase("from_broadcast")) {
                        leaderboardQuizFragment.setData(quiz_leaderboard_model);
                    } else {
                        try {
                            // Selected styling: the mock tab gets the rounded drawable with white
                            // text and the quiz tab a white background with blue text, the same
                            // styling the outer catch applies for "from_mock_to_quiz".
                            if(mock_txt!=null) {
                                mock_txt.setBackground(context.getResources().getDrawable(R.drawable.leaderboard_inner_rounded_btn));
                                mock_txt.setTextColor(Color.parseColor("#FFFFFF"));
                            }
                            if(quiz_txt!=null) {
                                quiz_txt.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                quiz_txt.setTextColor(Color.parseColor("#4782CD"));
                            }
                            // A fresh LeaderboardQuizFragment is handed over together with the
                            // model; any failure here, such as a null interface, is caught and
                            // only logged, and the tabs keep their new styling.
                            fragment_replace_interface.quizFragmentReplaceInterface(new LeaderboardQuizFragment(), quiz_leaderboard_model, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Custom_Toast.sucess_pop_up(context, LanguageConstants.data_not_available, 6, 0);
                }
            } else {
                Custom_Toast.sucess_pop_up(context, LanguageConstants.data_not_available, 6, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try{
                if (from_where.equalsIgnoreCase("from_mock_to_quiz")) {
                    if(mock_txt!=null) {
                        mock_txt.setBackground(context.getResources().getDrawable(R.drawable.leaderboard_inner_rounded_btn));
                        mock_txt.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    if(quiz_txt!=null) {
                        quiz_txt.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        quiz_txt.setTextColor(Color.parseColor("#4782CD"));
                    }
                }
            }catch (Exception e1){

                e1.printStackTrace();
            }


        }
    }

    /**
     * Returns null when json_data is null; otherwise a summary whose today, this-week and
     * last-week lists are each set only if that array exists and parses without error.
     */
    public ModelQuizleaderboardSummary getLeaderboard_Data(JSONObject json_data) {
        ModelQuizSubjectRank mock_subject_rank_mdl;
        ArrayList<ModelQuizSubjectRank> mock_subject_rank_mdl_list;
        ModelQuizleaderboardSummary quiz_leaderboard_model;
        ModelQuizRankList leaderboard_mdl;
        ArrayList<ModelQuizRankList> leaderboard_mdl_list;
        JSONObject object;
        JSONArray ranks_array, rank_list_array;
        quiz_leaderboard_model = new ModelQuizleaderboardSummary();
        mock_subject_rank_mdl_list = new ArrayList<>();
        leaderboard_mdl_list = new ArrayList<>();

        // The six top-level fields use optString, so absent keys become empty strings instead of
        // throwing.
        if (json_data != null) {
            quiz_leaderboard_model.setUser_idd(json_data.optString("user_id"));
            quiz_leaderboard_model.setUser_rank(json_data.optString("user_rank"));
            quiz_leaderboard_model.setUser_name(json_data.optString("user_name"));
            quiz_leaderboard_model.setPoints_gained(json_data.optString("points_gained"));
            quiz_leaderboard_model.setTotal_marks(json_data.optString("total_marks"));
            quiz_leaderboard_model.setUser_profile_pic(json_data.optString("user_profile_pic"));
                // Each period sits in its own try, so a malformed entry in rank_today drops only
                // the today list, because the setter below is skipped, while the week lists are
                // still parsed.
                try {
                    ranks_array = json_data.optJSONArray("rank_today");
                    if (ranks_array != null) {
                        // A new outer list for each period and a new inner list for each subject
                        // keep subjects and periods from sharing list instances.
                        mock_subject_rank_mdl_list = new ArrayList<>();
                        for (int i = 0; i < ranks_array.length(); i++) {

                            object = ranks_array.getJSONObject(i);
                            mock_subject_rank_mdl = new ModelQuizSubjectRank();
                            mock_subject_rank_mdl.setSubjectName(object.optString("subject_name"));
                            mock_subject_rank_mdl.setSubjectId(object.optString("subject_id"));
                            // A subject without a rank_list array is still added, but with no rank
                            // list set on it.
                            rank_list_array = object.optJSONArray("rank_list");
                            if (rank_list_array != null) {
                                leaderboard_mdl_list = new ArrayList<>();
                                for (int j = 0; j < rank_list_array.length(); j++) {
                                    // object is reused for the inner entries; the outer loop
                                    // reassigns it at the start of each subject, so the subject
                                    // fields read above are not affected.
                                    object = rank_list_array.getJSONObject(j);
                                    leaderboard_mdl = new ModelQuizRankList();
                                    leaderboard_mdl.setUser_id(object.optString("user_id"));
                                    leaderboard_mdl.setUser_name(object.optString("user_name"));
                                    leaderboard_mdl.setUser_rank(object.optString("user_rank"));
                                    leaderboard_mdl.setCity(object.optString("city"));
                                    leaderboard_mdl.setTotal_marks(object.optString("total_marks"));
                                    leaderboard_mdl.setTotal_points(object.optString("total_points"));
                                    leaderboard_mdl.setUser_profile_pic(object.optString("user_profile_pic"));
                                    leaderboard_mdl_list.add(leaderboard_mdl);
                                }
                                mock_subject_rank_mdl.setQuizRankList(leaderboard_mdl_list);
                            }
                            mock_subject_rank_mdl_list.add(mock_subject_rank_mdl);
                        }
                        // For example, two subjects in rank_today, the first with three rank
                        // entries, give a list of two subject models, the first holding three rank
                        // models.
                        quiz_leaderboard_model.setTodayRankList(mock_subject_rank_mdl_list);

                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                }

            try {
                // Same parsing as the today block; a getJSONObject failure partway through
                // discards the whole this-week list.
                ranks_array = json_data.optJSONArray("rank_this_week");
                if (ranks_array != null) {
                    mock_subject_rank_mdl_list = new ArrayList<>();
                    for (int i = 0; i < ranks_array.length(); i++) {
                        object = ranks_array.getJSONObject(i);
                        mock_subject_rank_mdl = new ModelQuizSubjectRank();
                        mock_subject_rank_mdl.setSubjectName(object.optString("subject_name"));
                        mock_subject_rank_mdl.setSubjectId(object.optString("subject_id"));

                        rank_list_array = object.optJSONArray("rank_list");
                        if (rank_list_array != null) {
                            leaderboard_mdl_list = new ArrayList<>();
                            for (int j = 0; j < rank_list_array.length(); j++) {
                                object = rank_list_array.getJSONObject(j);
                                leaderboard_mdl = new ModelQuizRankList();
                                leaderboard_mdl.setUser_id(object.optString("user_id"));
                                leaderboard_mdl.setUser_name(object.optString("user_name"));
                                leaderboard_mdl.setUser_rank(object.optString("user_rank"));
                                leaderboard_mdl.setCity(object.optString("city"));
                                leaderboard_mdl.setTotal_marks(object.optString("total_marks"));
                                leaderboard_mdl.setTotal_points(object.optString("total_points"));
                                leaderboard_mdl.setUser_profile_pic(object.optString("user_profile_pic"));
                                leaderboard_mdl_list.add(leaderboard_mdl);
                            }
                            mock_subject_rank_mdl.setQuizRankList(leaderboard_mdl_list);
                        }
                        mock_subject_rank_mdl_list.add(mock_subject_rank_mdl);

                    }
                    quiz_leaderboard_model.setThisWeekRankList(mock_subject_rank_mdl_list);

                }

            }
            catch (Exception e){
                e.printStackTrace();
            }

            try {
                // Last-week ranks are parsed the same way and stored through setLastWeekRankList.
                ranks_array = json_data.optJSONArray("rank_last_week");
                if (ranks_array != null) {
                    mock_subject_rank_mdl_list = new ArrayList<>();
                    for (int i = 0; i < ranks_array.length(); i++) {
                        object = ranks_array.getJSONObject(i);
                        mock_subject_rank_mdl = new ModelQuizSubjectRank();
                        mock_subject_rank_mdl.setSubjectName(object.optString("subject_name"));
                        mock_subject_rank_mdl.setSubjectId(object.optString("subject_id"));

                        rank_list_array = object.optJSONArray("rank_list");
                        if (rank_list_array != null) {
                            leaderboard_mdl_list = new ArrayList<>();
                            for (int j = 0; j < rank_list_array.length(); j++) {
                                object = rank_list_array.getJSONObject(j);
                                leaderboard_mdl = new ModelQuizRankList();
                                leaderboard_mdl.setUser_id(object.optString("user_id"));
                                leaderboard_mdl.setUser_name(object.optString("user_name"));
                                leaderboard_mdl.setUser_rank(object.optString("user_rank"));
                                leaderboard_mdl.setCity(object.optString("city"));
                                leaderboard_mdl.setTotal_marks(object.optString("total_marks"));
                                leaderboard_mdl.setTotal_points(object.optString("total_points"));
                                leaderboard_mdl.setUser_profile_pic(object.optString("user_profile_pic"));
                                leaderboard_mdl_list.add(leaderboard_mdl);
                            }
                            mock_subject_rank_mdl.setQuizRankList(leaderboard_mdl_list);
                        }
                        mock_subject_rank_mdl_list.add(mock_subject_rank_mdl);
                    }
                    quiz_leaderboard_model.setLastWeekRankList(mock_subject_rank_mdl_list);

                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            // A null summary object gives a null result rather than an empty model, so callers
            // receive null.
            quiz_leaderboard_model = null;
        }

        return quiz_leaderboard_model;
    }

}
