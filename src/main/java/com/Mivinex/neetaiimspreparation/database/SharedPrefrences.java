/*
 * Static helpers that open named private SharedPreferences stores and hand back either the store
 * or a new editor. They also save Gson-encoded video lists and referral and attribution values.
 * Almost every method reassigns the single static prefs field, and set methods also reassign the
 * static editor. Because of this, setUserCourseId, setUserCourseName and getUserCourseName act on
 * whichever store was opened most recently. Callers open the course store first through
 * setCoursePreferences or getUserCourseID.
 */
package com.Mivinex.neetaiimspreparation.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.Video_info;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.adjust.sdk.AdjustAttribution;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedPrefrences {
	/**
	 * Null until the first open. After that it refers to the store opened by the latest call of
	 * any method here.
	 */
	static SharedPreferences prefs;
	public static String USER_COURSE_PREF="user_course_pref";
	public static String USER_COURSE_ID="user_course_id";
	public static String USER_COURSE_NAME = "user_course_name" ;
	/**
	 * Returns a fresh editor on the login store. The caller must commit or apply it.
	 */
	public static SharedPreferences.Editor setPreferences(Context context) {
		prefs = context.getSharedPreferences(PPUConstants.LOGIN_PREFEREANCES,
				Context.MODE_PRIVATE);
		editor = prefs.edit();
		return editor;
	}

	public static SharedPreferences getPreferences(Context context) {
		// With a null context, nothing is reopened and the last opened store is returned. That may
		// be a different file, or null if none was opened.
		if(context!=null)
			prefs = context.getSharedPreferences(PPUConstants.LOGIN_PREFEREANCES,
				Context.MODE_PRIVATE);
		return prefs;
	}

	public static SharedPreferences getPreferences_SubscritionInfo(
			Context context) {
		prefs = context.getSharedPreferences(
				PPUConstants.SUBSCRIPTION_PREFEREANCES, Context.MODE_PRIVATE);
		return prefs;
	}

	public static SharedPreferences.Editor setRecentAvatar(Context context) {
		prefs = context.getSharedPreferences(PPUConstants.TEMP_AVATAR,
				Context.MODE_PRIVATE);
		editor = prefs.edit();
		return editor;
	}

	public static SharedPreferences getRecentAvatar(Context context) {
		if(context!=null)
			prefs = context.getSharedPreferences(PPUConstants.TEMP_AVATAR, Context.MODE_PRIVATE);
		return prefs;
	}

	public static SharedPreferences getPreferencesShowCase(Context context) {
		if(context!=null)
			prefs = context.getSharedPreferences(PPUConstants.SHOW_CASE, Context.MODE_PRIVATE);
		return prefs;
	}

	public static SharedPreferences.Editor setPreferencesShowCase(Context context) {
		prefs = context.getSharedPreferences(PPUConstants.SHOW_CASE,
				Context.MODE_PRIVATE);
		editor = prefs.edit();
		return editor;
	}


	//for location

	public static SharedPreferences getPreferences_LocationInfo(Context context) {
		prefs = context.getSharedPreferences(PPUConstants.LOCATION_PREFEREANCES,
				Context.MODE_PRIVATE);
		return prefs;
	}

	public static SharedPreferences.Editor setPreferences__LocationInfo(Context context) {
		prefs = context.getSharedPreferences(PPUConstants.LOCATION_PREFEREANCES,
				Context.MODE_PRIVATE);
		editor = prefs.edit();
		return editor;
	}

	//for temp


	public static SharedPreferences getPreferences_temp(Context context) {
		prefs = context.getSharedPreferences(PPUConstants.TEMP_PREFERENCES,
				Context.MODE_PRIVATE);
		return prefs;
	}

	public static SharedPreferences.Editor setPreferences__temp(Context context) {
		prefs = context.getSharedPreferences(PPUConstants.TEMP_PREFERENCES,
				Context.MODE_PRIVATE);
		editor = prefs.edit();
		return editor;
	}



	public static SharedPreferences getpreferences_challenge(Context context) {
		prefs = context.getSharedPreferences(PPUConstants.CHALLANGE_PREFEREANCES,
				Context.MODE_PRIVATE);
		return prefs;
	}

	public static SharedPreferences.Editor setpreferences__challenge(Context context) {
		prefs = context.getSharedPreferences(PPUConstants.CHALLANGE_PREFEREANCES,
				Context.MODE_PRIVATE);
		editor = prefs.edit();
		return editor;
	}

	/**
	 * Opens the same location store file as setPreferences__LocationInfo.
	 */
	public static SharedPreferences.Editor setPreferences__ForOtpAction(Context context) {
		prefs = context.getSharedPreferences(PPUConstants.LOCATION_PREFEREANCES,
				Context.MODE_PRIVATE);
		editor = prefs.edit();
		return editor;
	}

	/**
	 * Despite the name, this only opens the course store and makes it current. A null context
	 * leaves prefs unchanged.
	 */
	public static SharedPreferences setCoursePreferences(Context context){
		if(context!=null)
			prefs = context.getSharedPreferences(USER_COURSE_PREF, Context.MODE_PRIVATE);
		return prefs;
	}
	/**
	 * Writes asynchronously via apply to the current prefs. It is correct only after the course
	 * store has been opened.
	 */
	public static void setUserCourseId(int userCourseId){
		prefs.edit().putInt(USER_COURSE_ID,userCourseId).apply();
	}

	/**
	 * Reopens the course store before reading, so it also makes that store current. Returns 0 when
	 * no id was saved.
	 */
	public static int getUserCourseID(Context context){
		setCoursePreferences(context);
		return prefs.getInt(USER_COURSE_ID,0);
	}

	public static SharedPreferences getpreferences_customtest(Context context) {
		prefs = context.getSharedPreferences(PPUConstants.all_chapter_check,
				Context.MODE_PRIVATE);
		return prefs;
	}

	public static SharedPreferences.Editor setpreferences__customtest(Context context) {
		prefs = context.getSharedPreferences(PPUConstants.all_chapter_check,
				Context.MODE_PRIVATE);
		editor = prefs.edit();
		return editor;
	}
	/**
	 * Holds the editor created most recently by any method here.
	 */
	static SharedPreferences.Editor editor;

	/**
	 * Reads from the current prefs and returns null when the key is absent.
	 */
	public static String getUserCourseName(){
		return prefs.getString(USER_COURSE_NAME,null);
	}

	public static void setUserCourseName(String userCourseName){
		prefs.edit().putString(USER_COURSE_NAME,userCourseName).apply();

	}

	/**
	 * Saves the list as JSON in the login store. parseUserData clears that store, which also drops
	 * this key.
	 */
	public static void savedfreevideodetail(Context context, ArrayList<Video_info> videoinfofree ){
		SharedPreferences.Editor preEditor = SharedPrefrences
				.setPreferences(context);
		Gson gson = new Gson();
		String json = gson.toJson(videoinfofree);
		preEditor.putString("videoinfofree" , json);
		preEditor.commit();
	}
	public static ArrayList<Video_info> getfreevideodetail(Context context){
		SharedPreferences preferences = SharedPrefrences.getPreferences(context);

		ArrayList<Video_info> videoinfofree = null;
		Gson gson = new Gson();
		String json = preferences.getString("videoinfofree", "");
		Type type = new TypeToken<List<Video_info>>(){}.getType();
		// Gson returns null for the empty default, so this is null when nothing was saved.
		videoinfofree = gson.fromJson(json, type);

		return videoinfofree;

	}
	/**
	 * Same as the free list but under the key "videoinfopre".
	 */
	public static void savedpremimumvideodetail(Context context , ArrayList<Video_info> values){
		SharedPreferences.Editor preEditor = SharedPrefrences
				.setPreferences(context);
		Gson gson = new Gson();
		String json = gson.toJson(values);
		preEditor.putString("videoinfopre" , json);
		preEditor.commit();
	}
	public static ArrayList<Video_info> getpremimumvideodetail(Context context){
		SharedPreferences preferences = SharedPrefrences.getPreferences(context);

		ArrayList<Video_info> videoinfofree = null;
		Gson gson = new Gson();
		String json = preferences.getString("videoinfopre", "");
		Type type = new TypeToken<List<Video_info>>(){}.getType();
		// Returns null when nothing was saved under "videoinfopre".
		videoinfofree = gson.fromJson(json, type);

		return videoinfofree;
	}

	//For New app logo
	public static SharedPreferences getNewLogoPreferences(Context context) {
		if(context!=null)
			prefs = context.getSharedPreferences(PPUConstants.NEW_LOGO_PREFEREANCES, Context.MODE_PRIVATE);
		return prefs;
	}

	public static SharedPreferences.Editor setNewLogoPreferences(Context context) {
		prefs = context.getSharedPreferences(PPUConstants.NEW_LOGO_PREFEREANCES,
				Context.MODE_PRIVATE);
		editor = prefs.edit();
		return editor;
	}


	//for school detail

	public static SharedPreferences getSchoolIconDetail(Context context) {
		if(context!=null)
			prefs = context.getSharedPreferences(PPUConstants.school_detail, Context.MODE_PRIVATE);
		return prefs;
	}

	public static SharedPreferences.Editor setSchoolDetail(Context context) {
		prefs = context.getSharedPreferences(PPUConstants.school_detail,
				Context.MODE_PRIVATE);
		editor = prefs.edit();
		return editor;
	}

	/**
	 * Stores only the click and install times, asynchronously, in the separate "referrer_prefs"
	 * store. It also repoints the static prefs and editor.
	 */
	public void saveReferrerData(Context con, String referrer, long clickTime, long installTime) {
		prefs = con.getSharedPreferences("referrer_prefs", Context.MODE_PRIVATE);
		editor = prefs.edit();
		editor.putLong("referrer_click_time", clickTime);
		editor.putLong("referrer_install_time", installTime);
		editor.apply();
	}

	/**
	 * Copies the attribution network, campaign, adgroup, creative, tracker token and adid into
	 * "referrer_prefs" under fixed keys and applies them asynchronously.
	 */
	public void saveAttributionData(Context con, AdjustAttribution attribution) {
		prefs = con.getSharedPreferences("referrer_prefs", Context.MODE_PRIVATE);
		editor = prefs.edit();
		editor.putString("referrer_source", attribution.network);
		editor.putString("referrer_campaign", attribution.campaign);
		editor.putString("referrer_content", attribution.adgroup);
		editor.putString("referrer_term", attribution.creative);
		editor.putString("adjust_ref_tag", attribution.trackerToken);
		editor.putString("adjust_device_id", attribution.adid);
		editor.apply();
	}
}
