/*
 * Copies a user profile JSON object into the app's shared preference stores. The login store is
 * cleared and refilled, and location fields are also written to a separate location store. Every
 * text value has the "-NA-" marker removed. Board id and name, class, target years, parent/child
 * data and, when the application code is 5, the course preference are resolved from the JSON and
 * from static fields in PPUConstants and Singleton. PPUConstants.selectedYear and
 * PPUConstants.SELECTED_YEAR_FOR_EDIT are read and then reset. The course step depends on the
 * SharedPrefrences call order described there.
 */
package com.Mivinex.neetaiimspreparation.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.Target_Year;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SavePrefrenceValues {

    /**
     * An instance field that is never emptied here, so a second parseUserData call on the same
     * object appends to the entries from the first call.
     */
    List<Target_Year> targetYrList = new ArrayList<Target_Year>();
    private MySharedPreference sharedPreference;
    /**
     * Keeps its previous value when display_name is empty. On a fresh instance that value is "",
     * so an empty name is stored as "".
     */
    private String output = "";
    private Gson gson;

    /**
     * Fills both editors and commits them near the end. otpVerified is stored as given under
     * IS_OTP_VARIFAI.
     */
    public void parseUserData(JSONObject jobj, Context context, String otpVerified) {
        System.out.println("SavePrefrenceValues.parseUserData " + jobj);
        SharedPreferences.Editor preEditor = SharedPrefrences
                .setPreferences(context);
        // Android applies a clear before any puts when the editor commits, so every login-store
        // key not re-put below is deleted at the commit further down.
        preEditor.clear();
        sharedPreference = new MySharedPreference(context);
        gson = new Gson();
        // The location editor is not cleared. Location keys that this method does not write keep
        // their old values.
        SharedPreferences.Editor locationPrefs = SharedPrefrences.setPreferences__LocationInfo(context);
        // An empty object skips the whole profile block. The class, OTP flag, image, session and
        // password keys below are still written.
        if (jobj.length() > 0) {
            String username = jobj
                    .optString("display_name").replaceAll("-NA-", "");
            boolean isTargetNotYrMatched = false;
            if (username != null
                    && jobj
                    .optString("display_name")
                    .replaceAll("-NA-", "").length() > 0) {
                // Upper-cases only the first character, so "ravi-NA-" becomes "ravi" and then
                // "Ravi".
                output = jobj
                        .optString("display_name")
                        .replaceAll("-NA-", "")
                        .substring(0, 1)
                        .toUpperCase()
                        + jobj.optString("display_name")
                        .replaceAll("-NA-", "").substring(1);
            }

            preEditor.putString(PPUConstants.USERNAME, output);
            preEditor.putString(PPUConstants.SP_APP_USERNAME,
                    jobj.optString("username").replaceAll("-NA-", ""));
            preEditor.putString(PPUConstants.USERID,
                    "");
            preEditor.putString(PPUConstants.USERID,
                    jobj.optString("user_id").replaceAll("-NA-", ""));
            preEditor.putString(PPUConstants.LEAD_ID,
                    jobj.optString("lead_id").replaceAll("-NA-", ""));
            preEditor.putString(PPUConstants.USER_EMAIL,
                    jobj.optString("email").replaceAll("-NA-", ""));
            preEditor.putString(PPUConstants.USER_GENDER,
                    jobj.optString("gender").replaceAll("-NA-", ""));
            preEditor.putBoolean(PPUConstants.IS_LOGIN, true);
            String dob = jobj.optString("dob").replaceAll("-NA-", "");
            // Removes the literal 30-11--0001 from the date, so a dob with that exact value is
            // stored as empty.
            preEditor.putString(PPUConstants.DOB,
                    dob.replaceAll("30-11--0001", ""));


            preEditor.putString(PPUConstants.USER_CITY, jobj
                    .optString("city").replaceAll("-NA-", ""));
            locationPrefs.putString(PPUConstants.CITY, jobj.optString("city").replaceAll("-NA-", ""));

            preEditor.putString(PPUConstants.COUNTRY, jobj
                    .optString("country").replaceAll("-NA-", ""));
            locationPrefs.putString(PPUConstants.COUNTRY, jobj.optString("country").replaceAll("-NA-", ""));

            preEditor.putString(PPUConstants.COUNTY_CODE, jobj
                    .optString("county_code").replaceAll("-NA-", ""));
            locationPrefs.putString(PPUConstants.COUNTRY_CODE, jobj.optString("county_code").replaceAll("-NA-", ""));

            preEditor.putString(PPUConstants.POSTAL_CODE, jobj
                    .optString("postalcode").replaceAll("-NA-", ""));
            locationPrefs.putString(PPUConstants.POSTAL_CODE, jobj.optString("postalcode").replaceAll("-NA-", ""));

            preEditor.putString(PPUConstants.USER_MOBILE_NUMBER,
                    jobj.optString("mobile").replaceAll("-NA-", ""));
            preEditor.putString(PPUConstants.SCHOOL_NAME,
                    jobj.optString("school_name").replaceAll("-NA-", ""));

            preEditor.putString(PPUConstants.ADDRESS,
                    jobj.optString("address").replaceAll("-NA-", ""));
            locationPrefs.putString(PPUConstants.FORMATTED_ADDRESS, jobj.optString("address").replaceAll("-NA-", ""));


            preEditor.putString(PPUConstants.USER_TYPE, jobj
                    .optString("user_type").replaceAll("-NA-", ""));
            preEditor.putString(PPUConstants.USER_COUNTRY_ID,
                    jobj.optString("country_id").replaceAll("-NA-", ""));
            preEditor.putString(PPUConstants.USER_CITY_ID,
                    jobj.optString("user_city_id").replaceAll("-NA-", ""));
            locationPrefs.putString(PPUConstants.USER_CITY_ID, jobj.optString("user_city_id").replaceAll("-NA-", ""));

            preEditor.putString(PPUConstants.USER_AREA,
                    jobj.optString("city_area").replaceAll("-NA-", ""));
            locationPrefs.putString(PPUConstants.Area, jobj.optString("city_area").replaceAll("-NA-", ""));

            preEditor.putString(PPUConstants.USER_AREA_ID, jobj
                    .optString("city_area_id").replaceAll("-NA-", ""));
            // optInt returns 0 when the key is missing. The state and state id below are stored
            // only when this flag is 1.
            preEditor.putInt(PPUConstants.PREF_CITY_STATUS, jobj.optInt("is_city_updated"));
            preEditor.putString(PPUConstants.TLE_PROFILETYPE, jobj.optString("tle_profileType").replaceAll("-NA-", ""));
            if (jobj.has("parent_name") && !jobj.optString("parent_name").isEmpty())
                preEditor.putString(PPUConstants.PARENT_NAME, jobj.optString("parent_name").replaceAll("-NA-", ""));
            // Sets a process-wide static. It is never set back here when the flag is not 1.
            if (jobj.optInt("is_tleProfile") == 1)
                PPUConstants.student_type = "1";
            if (jobj.optInt("is_city_updated") == 1) {
                preEditor.putInt(PPUConstants.PREF_CITY_STATUS, 1);
                preEditor.putString(PPUConstants.USER_STATE, jobj.optString("state").replaceAll("-NA-", ""));
                locationPrefs.putString(PPUConstants.STATE, jobj.optString("state").replaceAll("-NA-", ""));
                preEditor.putString(PPUConstants.USER_STATE_ID, jobj.optString("state_id").replaceAll("-NA-", ""));
                locationPrefs.putString(PPUConstants.STATE_ID_value, jobj.optString("state_id").replaceAll("-NA-", ""));
            }


            // Board id cases are checked in order: name CBSE gives "180" and name ICSE gives
            // "404". Otherwise, if boardId is not exactly "-NA-" and not empty, name substrings
            // IIT, MED and "CA " map to fixed ids. Failing those, application code 5 takes
            // customBoardId, code 6 takes "508", and any other code takes boardId. Example: name
            // "JEE IIT", boardId "12" gives "300".
            if (jobj.optString("boardName").replaceAll("-NA-", "").equalsIgnoreCase("CBSE"))
                preEditor.putString(PPUConstants.USER_BOARD_ID, "180");
            else if (jobj.optString("boardName").replaceAll("-NA-", "").equalsIgnoreCase("ICSE"))
                preEditor.putString(PPUConstants.USER_BOARD_ID, "404");
            else if (!jobj.optString("boardId").equalsIgnoreCase("-NA-")) {
                // When StringHandler judges the stripped id empty, no board id is written. The
                // earlier clear then leaves the key absent.
                if (!new StringHandler().isStringEmptyOrNull(jobj.optString("boardId")
                        .replaceAll("-NA-", ""))) {

                    if (jobj.optString("boardName").replaceAll("-NA-", "").contains("IIT")) {
                        preEditor.putString(PPUConstants.USER_BOARD_ID, "300");
                    } else if (jobj.optString("boardName").replaceAll("-NA-", "").contains("MED")) {
                        preEditor.putString(PPUConstants.USER_BOARD_ID, "445");
                    } else if (jobj.optString("boardName").replaceAll("-NA-", "").contains("CA ")) {
                        preEditor.putString(PPUConstants.USER_BOARD_ID, "438");
                    } else if (PPUConstants.APPLICATION_CODE == 5) {
                        preEditor.putString(PPUConstants.USER_BOARD_ID, jobj
                                .optString("customBoardId").replaceAll("-NA-", ""));
                    } else if (PPUConstants.APPLICATION_CODE == 6) {
                        preEditor.putString(PPUConstants.USER_BOARD_ID, "508");
                    } else
                        preEditor.putString(PPUConstants.USER_BOARD_ID, jobj
                                .optString("boardId").replaceAll("-NA-", ""));
                }

            } else {
                // Reached only when boardId is exactly "-NA-". The fallback comes from Singleton
                // unless the application code is 6.
                System.out.println("dbg USER_BOARD_ID" + Singleton.getInstance().dummy_board_id);
                if (PPUConstants.APPLICATION_CODE == 6)
                    preEditor.putString(PPUConstants.USER_BOARD_ID, "508");
                else
                    preEditor.putString(PPUConstants.USER_BOARD_ID, Singleton.getInstance().dummy_board_id);
            }

            // An exact "-NA-" name falls back to the Singleton dummy name. Otherwise the name is
            // stored with the marker stripped.
            if (!jobj.optString("boardName").equalsIgnoreCase("-NA-"))
                preEditor.putString(PPUConstants.USER_BOARD_NAME,
                        jobj.optString("boardName").replaceAll("-NA-", ""));
            else {
                System.out.println("dbg USER_BOARD_NAME" + Singleton.getInstance().dummy_board_name);
                preEditor.putString(PPUConstants.USER_BOARD_NAME, Singleton.getInstance().dummy_board_name);
            }

            // Any exception inside this block, such as an array element that is not an object and
            // gives a null targetUear, is caught. It skips the rest of the target-year saving.
            try {
                // When target_year is an array, optString returns the array's text, so this test
                // passes and the array is parsed below.
                if (!jobj.optString("target_year").equalsIgnoreCase("-NA-")) {
                    JSONObject targetUear = null;

                    JSONArray target_year_Array = jobj.optJSONArray("target_year");
                    if (target_year_Array != null && target_year_Array.length() > 0) {
                        for (int j = 0; j < target_year_Array.length(); j++) {
                            targetUear = target_year_Array.optJSONObject(j);
                            // Each array element becomes one entry carrying its year and its
                            // is_selected flag as strings.
                            Target_Year data = new Target_Year("", "");
                            data.setTargetYear(targetUear.optString("target_year"));
                            data.setIsTarget(targetUear.optString("is_selected"));
                            targetYrList.add(data);
                        }
                    }
                }

                // Becomes true as soon as any entry's year differs from the selected one, not only
                // when none match. Example: entries 2024 and 2025 with "2025" selected gives true
                // at 2024.
                if (!PPUConstants.selectedYear.equalsIgnoreCase("")) {
                    for (int i = 0; i < targetYrList.size(); i++) {
                        if (!PPUConstants.selectedYear.equalsIgnoreCase(targetYrList.get(i).getTargetYear())) {
                            isTargetNotYrMatched = true;
                            break;
                        }
                    }
                } else {
                    isTargetNotYrMatched = false;
                }

                if (isTargetNotYrMatched) {
                    // In edit mode the selected year is appended flagged "1" and existing flags
                    // stay unchanged. Then the edit marker is reset.
                    if (PPUConstants.SELECTED_YEAR_FOR_EDIT.equalsIgnoreCase("edit")) {
                        Target_Year data = new Target_Year("", "");
                        data.setTargetYear(PPUConstants.selectedYear);
                        data.setIsTarget("1");
                        targetYrList.add(data);
                        PPUConstants.SELECTED_YEAR_FOR_EDIT = "";
                    } else {
                        // Re-flags the list so the entries whose year equals selectedYear get "1"
                        // and all others get "0". Example: 2024 "1" and 2025 "0" with "2025"
                        // selected become "0" and "1".
                        for (int j = 0; j < targetYrList.size(); j++) {
                            if (PPUConstants.selectedYear.equalsIgnoreCase(targetYrList.get(j).getTargetYear())) {
                                targetYrList.get(j).setIsTarget("1");
                            } else {
                                targetYrList.get(j).setIsTarget("0");
                            }
                        }
                    }
                } else {
                    // With selectedYear empty this branch runs and sets every entry to "0", unless
                    // an entry's year is also empty.
                    for (int j = 0; j < targetYrList.size(); j++) {
                        if (PPUConstants.selectedYear.equalsIgnoreCase(targetYrList.get(j).getTargetYear())) {
                            targetYrList.get(j).setIsTarget("1");
                        } else {
                            targetYrList.get(j).setIsTarget("0");
                        }
                    }
                }
                // A second editor on the login store, committed immediately and separately from
                // preEditor.
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                editor.putString("target_year", PPUConstants.selectedYear);
                editor.commit();
                // The whole list, including entries appended by earlier calls on this instance, is
                // stored as Gson JSON through MySharedPreference.
                String targetYearsJson = gson.toJson(targetYrList);
                sharedPreference.saveHighScoreList(targetYearsJson);
                // Reset so the next parse does not reapply this selection.
                PPUConstants.selectedYear = "";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An exact "-NA-" class id falls back to Singleton. A stripped value judged empty writes
        // nothing.
        if (!jobj.optString("classId").equalsIgnoreCase("-NA-")) {
            if (!new StringHandler().isStringEmptyOrNull(jobj
                    .optString("classId").replaceAll("-NA-", "")))
                preEditor.putString(PPUConstants.USER_CLASS_ID,
                        jobj.optString("classId").replaceAll("-NA-", ""));
        } else
            preEditor.putString(PPUConstants.USER_CLASS_ID,
                    Singleton
                            .getInstance().dummy_class_id);

        if (!jobj.optString("class_name").equalsIgnoreCase("-NA-"))
            preEditor.putString(PPUConstants.USER_CLASS_NAME,
                    jobj.optString("class_name").replaceAll("-NA-", ""));
        else
            preEditor.putString(PPUConstants.USER_CLASS_NAME,
                    Singleton
                            .getInstance().dummy_class_name);
        // Logs the Singleton dummy class name whichever class value was actually stored.
        StaticUtilCommon.printLog("ClassId::::::::::::::" + Singleton
                        .getInstance().dummy_class_name,
                "saved4");

        preEditor.putString(PPUConstants.IS_OTP_VARIFAI, otpVerified);
        preEditor.putString(
                PPUConstants.USER_IMAGE,
                jobj.optString("user_photo").replaceAll("-NA-", ""));
        preEditor.putString(PPUConstants.SESSION_ID,
                jobj.optString("session_id").replaceAll("-NA-", ""));
        preEditor.putString(PPUConstants.PASSWORD,
                jobj.optString("is_password_created").replaceAll("-NA-", ""));
        // For a Parent, the first child overrides the board and class ids set above. The child's
        // display name is stored without removing "-NA-".
        if (jobj.optString("user_type").equals("Parent")) {
            try {
                if (jobj.optJSONArray("child_user_data").length() > 0) {
                    JSONObject jsonObject = jobj.optJSONArray("child_user_data").getJSONObject(0);
                    preEditor.putString(PPUConstants.CHILD_USER_ID, jsonObject.optString("user_id").replaceAll("-NA-", ""));
                    preEditor.putString(PPUConstants.USERID,
                            jobj.optString("user_id").replaceAll("-NA-", ""));

                    preEditor.putString(PPUConstants.USER_BOARD_ID, jsonObject.optString("customBoardId").replaceAll("-NA-", ""));
                    preEditor.putString(PPUConstants.USER_CLASS_ID, jsonObject.optString("classId").replaceAll("-NA-", ""));
                    preEditor.putString(PPUConstants.ChildUSERNAME, jsonObject.optString("display_name"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Commits the clear and every put made above to the login store.
        preEditor.commit();
        locationPrefs.apply();
        locationPrefs.commit();

        //course preference
        if (PPUConstants.APPLICATION_CODE == 5) {
            // Parse or number errors in the course step, including a non-numeric course_type_id,
            // are caught and leave the course store as it was.
            try {
                JSONArray courseJsonArray;
                JSONObject courseJsonobject;
                String course_type_id = "";
                courseJsonArray = jobj.optJSONArray("test_prep_details");

                // Only the last entry's course_type_id survives the loop. Example: entries with
                // ids 4 then 5 give "5".
                if (courseJsonArray != null && courseJsonArray.length() > 0) {
                    for (int i = 0; i < courseJsonArray.length(); i++) {
                        courseJsonobject = courseJsonArray.optJSONObject(i);
                        course_type_id = courseJsonobject.optString("course_type_id");
                    }
                }
                // Points the shared static prefs at the course store. setUserCourseId and
                // setUserCourseName write to whichever store was opened last, so this call must
                // come first.
                SharedPrefrences.setCoursePreferences(context);
                // With no id in the JSON, a stored id is kept and only an unset one (read as 0) is
                // defaulted to 4 with name "NEET".
                if (course_type_id.equals("")) {
                    if (SharedPrefrences.getUserCourseID(context) == 0) {
                        SharedPrefrences.setUserCourseId(4);
                        SharedPrefrences.setUserCourseName("NEET");
                    }
                } else {
                    // An id of "4" gets the name "NEET", and any other number gets "AIIMS".
                    SharedPrefrences.setUserCourseId(Integer.parseInt(course_type_id));
                    if (course_type_id.equals("4")) {
                        SharedPrefrences.setUserCourseName("NEET");
                    } else {
                        SharedPrefrences.setUserCourseName("AIIMS");
                    }
                }
                Log.d("ADVANCE_TESTING", SharedPrefrences.getUserCourseID(context) + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
