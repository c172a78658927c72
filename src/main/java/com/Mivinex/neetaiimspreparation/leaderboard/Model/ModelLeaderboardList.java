/*
 * Turns leaderboard JSON responses into model objects. One method builds a summary of the current
 * user plus today, this-week and last-week rank lists; the other builds a single flat rank list.
 * Both use org.json and accept a response only when status is "1" and message is "success",
 * ignoring case, and both build each ModelLeaderboardUser with the same field mapping. On a
 * JSONException neither throws: each raises the shared static flag and returns whatever it had
 * built so far, so callers must check flag to tell a parse failure from an empty leaderboard.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Model;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelLeaderboardList {

    /**
     * Static, so every instance and both parse methods share it. It is set to true on any
     * JSONException and is cleared by nothing in this class except setFlag, so a caller must reset
     * it before parsing if it wants it to reflect only that call.
     */
    public static boolean flag = false;

    public static boolean isFlag() {
        return flag;
    }

    public static void setFlag(boolean flag) {
        ModelLeaderboardList.flag = flag;
    }

    /**
     * Summary fields for the requesting user start as empty strings, so an unsuccessful response
     * leaves the getters returning "" rather than null.
     */
    private String user_id_L = "", user_rank_L = "", user_name_L = "", marks_obtained_L = "", points_L = "", time_taken_L = "";
    private String user_profile_pic_L = "";
    /**
     * Per-period rank lists start empty; the parser replaces one only when the matching JSON array
     * exists and has at least one element.
     */
    private ArrayList<ModelLeaderboardUser> rank_today_list = new ArrayList<>();
    private ArrayList<ModelLeaderboardUser> rank_this_week_list = new ArrayList<>();
    private ArrayList<ModelLeaderboardUser> rank_last_week_list = new ArrayList<>();

    public String getUser_id_L() {
        return user_id_L;
    }

    public void setUser_id_L(String user_id_L) {
        this.user_id_L = user_id_L;
    }

    public String getUser_rank_L() {
        return user_rank_L;
    }

    public void setUser_rank_L(String user_rank_L) {
        this.user_rank_L = user_rank_L;
    }

    public String getUser_name_L() {
        return user_name_L;
    }

    public void setUser_name_L(String user_name_L) {
        this.user_name_L = user_name_L;
    }

    public String getMarks_obtained_L() {
        return marks_obtained_L;
    }

    public void setMarks_obtained_L(String marks_obtained_L) {
        this.marks_obtained_L = marks_obtained_L;
    }

    public String getPoints_L() {
        return points_L;
    }

    public void setPoints_L(String points_L) {
        this.points_L = points_L;
    }

    public String getTime_taken_L() {
        return time_taken_L;
    }

    public void setTime_taken_L(String time_taken_L) {
        this.time_taken_L = time_taken_L;
    }

    public String getUser_profile_pic_L() {
        return user_profile_pic_L;
    }

    public void setUser_profile_pic_L(String user_profile_pic_L) {
        this.user_profile_pic_L = user_profile_pic_L;
    }

    public ArrayList<ModelLeaderboardUser> getRank_today_list() {
        return rank_today_list;
    }

    public void setRank_today_list(ArrayList<ModelLeaderboardUser> rank_today_list) {
        this.rank_today_list = rank_today_list;
    }

    public ArrayList<ModelLeaderboardUser> getRank_this_week_list() {
        return rank_this_week_list;
    }

    public void setRank_this_week_list(ArrayList<ModelLeaderboardUser> rank_this_week_list) {
        this.rank_this_week_list = rank_this_week_list;
    }

    public ArrayList<ModelLeaderboardUser> getRank_last_week_list() {
        return rank_last_week_list;
    }

    public void setRank_last_week_list(ArrayList<ModelLeaderboardUser> rank_last_week_list) {
        this.rank_last_week_list = rank_last_week_list;
    }

    /**
     * Builds a fresh object rather than filling this one. The user fields come from the
     * user_leasderboard_summary object, with the key spelled as shown, and the three lists come
     * from its rank_today, rank_this_week and rank_last_week arrays.
     */
    public ModelLeaderboardList getLeader_board_data_model(Context c, String response) {
        // This empty object is returned as-is when the status check fails or when reading the
        // summary object throws, because the reassignment below runs only after that read
        // succeeds.
        ModelLeaderboardList leaderboardListModelLv2 = new ModelLeaderboardList();
        ArrayList<ModelLeaderboardUser> rankTodayList = new ArrayList<>();
        ArrayList<ModelLeaderboardUser> rankThisWeekList = new ArrayList<>();
        ArrayList<ModelLeaderboardUser> rankLastWeekList = new ArrayList<>();
        Log.e("Leaderboard response ", response);
        try {
            JSONObject jsonObjectLV1 = new JSONObject(response);
            // optString yields "" for a missing key, so a response without status or message fails
            // this check. For example, status "1" with message "SUCCESS" passes, while status "0"
            // leaves the empty object.
            if (jsonObjectLV1.optString("status").equalsIgnoreCase("1") && jsonObjectLV1.optString("message").equalsIgnoreCase("success")) {
                // getJSONObject throws if the key is missing or its value is not an object, which
                // jumps to the catch block and sets the flag.
                JSONObject jsonObjectLV2 = jsonObjectLV1.getJSONObject("user_leasderboard_summary");
                leaderboardListModelLv2 = new ModelLeaderboardList();
                leaderboardListModelLv2.setUser_id_L(jsonObjectLV2.optString("user_id"));
                leaderboardListModelLv2.setUser_rank_L(jsonObjectLV2.optString("user_rank"));
                leaderboardListModelLv2.setUser_name_L(jsonObjectLV2.optString("user_name"));
                leaderboardListModelLv2.setMarks_obtained_L(jsonObjectLV2.optString("marks_obtained"));
                leaderboardListModelLv2.setPoints_L(jsonObjectLV2.optString("points"));
                leaderboardListModelLv2.setTime_taken_L(jsonObjectLV2.optString("time_taken"));
                leaderboardListModelLv2.setUser_profile_pic_L(jsonObjectLV2.optString("user_profile_pic"));
                JSONArray jsonArrayLV2rank_today = jsonObjectLV2.optJSONArray("rank_today");
                // A missing or empty array leaves the default empty list in place, so this parser
                // never stores null in a rank list.
                if (jsonArrayLV2rank_today != null && jsonArrayLV2rank_today.length() > 0) {
                    rankTodayList = new ArrayList<>();
                    for (int i = 0; i < jsonArrayLV2rank_today.length(); i++) {
                        // getJSONObject(i) throws on an element that is not an object. Lists
                        // finished earlier stay attached, but this list is lost, because it is set
                        // only after the loop.
                        JSONObject jsonObjectrank_today = jsonArrayLV2rank_today.getJSONObject(i);
                        ModelLeaderboardUser modelTodayRank = new ModelLeaderboardUser();
                        modelTodayRank.setUser_idd(jsonObjectrank_today.optString("user_id"));
                        modelTodayRank.setUser_rank(jsonObjectrank_today.optString("user_rank"));
                        modelTodayRank.setUser_name(jsonObjectrank_today.optString("user_name"));
                        // An entry may carry its score under marks or marks_obtained, and marks
                        // wins when both exist. For example, {"marks":"40","marks_obtained":"45"}
                        // stores "40", {"marks_obtained":"45"} stores "45", and an entry with
                        // neither key stores "".
                        if (jsonObjectrank_today.has("marks")) {
                            modelTodayRank.setMarks(jsonObjectrank_today.optString("marks"));
                        } else
                            modelTodayRank.setMarks(jsonObjectrank_today.optString("marks_obtained"));
                        modelTodayRank.setTime_taken(jsonObjectrank_today.optString("time_taken"));
                        modelTodayRank.setUser_profile_pic(jsonObjectrank_today.optString("user_profile_pic"));

                        rankTodayList.add(modelTodayRank);
                    }
                    leaderboardListModelLv2.setRank_today_list(rankTodayList);
                }
                JSONArray jsonArrayLV2rank_this_week = jsonObjectLV2.optJSONArray("rank_this_week");
                if (jsonArrayLV2rank_this_week != null && jsonArrayLV2rank_this_week.length() > 0) {
                    rankThisWeekList = new ArrayList<>();
                    for (int i = 0; i < jsonArrayLV2rank_this_week.length(); i++) {
                        JSONObject jsonObjectrank_this_week = jsonArrayLV2rank_this_week.getJSONObject(i);
                        ModelLeaderboardUser modelThisWeekRank = new ModelLeaderboardUser();
                        modelThisWeekRank.setUser_idd(jsonObjectrank_this_week.optString("user_id"));
                        modelThisWeekRank.setUser_rank(jsonObjectrank_this_week.optString("user_rank"));
                        modelThisWeekRank.setUser_name(jsonObjectrank_this_week.optString("user_name"));
                        if (jsonObjectrank_this_week.has("marks"))
                            modelThisWeekRank.setMarks(jsonObjectrank_this_week.optString("marks"));
                        else
                            modelThisWeekRank.setMarks(jsonObjectrank_this_week.optString("marks_obtained"));
                        modelThisWeekRank.setTime_taken(jsonObjectrank_this_week.optString("time_taken"));
                        modelThisWeekRank.setUser_profile_pic(jsonObjectrank_this_week.optString("user_profile_pic"));
                        rankThisWeekList.add(modelThisWeekRank);
                    }
                    leaderboardListModelLv2.setRank_this_week_list(rankThisWeekList);
                }
                // Last-week entries are parsed the same way. Because the three arrays are read in
                // this order, an exception in the this-week array skips this one entirely.
                JSONArray jsonArrayLV2rank_last_week = jsonObjectLV2.optJSONArray("rank_last_week");
                if (jsonArrayLV2rank_last_week != null && jsonArrayLV2rank_last_week.length() > 0) {
                    rankLastWeekList = new ArrayList<>();
                    for (int i = 0; i < jsonArrayLV2rank_last_week.length(); i++) {
                        JSONObject jsonObjectrank_last_week = jsonArrayLV2rank_last_week.getJSONObject(i);
                        ModelLeaderboardUser modelLastWeekRank = new ModelLeaderboardUser();
                        modelLastWeekRank.setUser_idd(jsonObjectrank_last_week.optString("user_id"));
                        modelLastWeekRank.setUser_rank(jsonObjectrank_last_week.optString("user_rank"));
                        modelLastWeekRank.setUser_name(jsonObjectrank_last_week.optString("user_name"));
                        if (jsonObjectrank_last_week.has("marks"))
                            modelLastWeekRank.setMarks(jsonObjectrank_last_week.optString("marks"));
                        else
                            modelLastWeekRank.setMarks(jsonObjectrank_last_week.optString("marks_obtained"));
                        modelLastWeekRank.setTime_taken(jsonObjectrank_last_week.optString("time_taken"));
                        modelLastWeekRank.setUser_profile_pic(jsonObjectrank_last_week.optString("user_profile_pic"));
                        rankLastWeekList.add(modelLastWeekRank);
                    }
                    leaderboardListModelLv2.setRank_last_week_list(rankLastWeekList);
                }
            }
        } catch (JSONException e) {
            // A parse error does not discard the object. The caller receives whatever fields and
            // lists were set before the failing read and learns of the failure only through flag.
            flag = true;
            e.printStackTrace();
        }
        return leaderboardListModelLv2;
    }

    /**
     * Reads the top-level GetUserLeaderBoardRankDetails array into a flat list of users. It uses
     * the same status check and per-entry mapping as getLeader_board_data_model, including the
     * marks fallback.
     */
    public ArrayList<ModelLeaderboardUser> getUserLeaderBoardRankDetails_Periodically(Context c, String response) {
        ArrayList<ModelLeaderboardUser> modelTodayRankList = new ArrayList<>();
        Log.e("Leaderboard response ", response);
        try {
            JSONObject jsonObjectLV1 = new JSONObject(response);
            if (jsonObjectLV1.optString("status").equalsIgnoreCase("1") && jsonObjectLV1.optString("message").equalsIgnoreCase("success")) {
                // A missing array here is not an error: optJSONArray returns null, and the method
                // returns an empty list with flag untouched.
                JSONArray jsonArraylv2 = jsonObjectLV1.optJSONArray("GetUserLeaderBoardRankDetails");
                if (jsonArraylv2 != null && jsonArraylv2.length() > 0) {
                    modelTodayRankList = new ArrayList<>();
                    for (int i = 0; i < jsonArraylv2.length(); i++) {
                        JSONObject jsonObjectrank_today = jsonArraylv2.getJSONObject(i);
                        ModelLeaderboardUser modelTodayRank = new ModelLeaderboardUser();
                        modelTodayRank.setUser_idd(jsonObjectrank_today.optString("user_id"));
                        modelTodayRank.setUser_rank(jsonObjectrank_today.optString("user_rank"));
                        modelTodayRank.setUser_name(jsonObjectrank_today.optString("user_name"));
                        if (jsonObjectrank_today.has("marks")) {
                            modelTodayRank.setMarks(jsonObjectrank_today.optString("marks"));
                        } else
                            modelTodayRank.setMarks(jsonObjectrank_today.optString("marks_obtained"));
                        modelTodayRank.setTime_taken(jsonObjectrank_today.optString("time_taken"));
                        modelTodayRank.setUser_profile_pic(jsonObjectrank_today.optString("user_profile_pic"));
                        // Entries are added one at a time, so if element i fails to parse, the
                        // returned list still holds elements 0 to i-1. For example, a failure at
                        // index 2 returns two users.
                        modelTodayRankList.add(modelTodayRank);
                    }
                }
            }
        } catch (JSONException e) {
            // This sets the same shared flag as the summary parser, and this method never clears
            // it.
            flag = true;
            e.printStackTrace();
        }
        return modelTodayRankList;
    }
}
