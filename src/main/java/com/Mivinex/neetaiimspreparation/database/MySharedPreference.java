package com.Mivinex.neetaiimspreparation.database;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the list of target years (a Gson JSON list of Target_Year) the user picks from. */
public class MySharedPreference {

    private static final String PREFS_NAME = "target_year_prefs";
    private static final String KEY_TARGET_YEARS = "target_year_list";

    private final SharedPreferences prefs;

    public MySharedPreference(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored JSON list, or "" when none was saved. */
    public String getHighScoreList() {
        return prefs.getString(KEY_TARGET_YEARS, "");
    }

    public void saveHighScoreList(String json) {
        prefs.edit().putString(KEY_TARGET_YEARS, json).commit();
    }
}
