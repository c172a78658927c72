/*
 * Turns the city JSON cached in the database into an array of city names for display. While
 * parsing, it also fills the Singleton maps from name to id and from name to targetable flag.
 * getCityNameId reads the cursor rows and hands each raw JSON string to getCityName, which builds
 * the array.
 */
package com.Mivinex.neetaiimspreparation.loginprocess;

import android.content.Context;
import android.database.Cursor;

import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.utility.Singleton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModelCityArea {

    private String city_id = "";
    /**
     * Replaced with a new DbManager on each getCityNameId call.
     */
    DbManager dbhelper;

    /**
     * set the city id
     *
     * @param city_id the city id
     */
    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    /**
     * get the city id
     *
     * @return the city id
     */
    public String getCity_id() {
        return city_id;
    }

    /**
     * This method is used for fetching city names from database
     *
     * @param context the current context
     * @return the city names, or null if none are stored
     */
    public String[] getCityNameId(Context context) {
        dbhelper = new DbManager(context);
        String[] cityArr = null;
        try {
            // A null cursor throws NullPointerException here, which is caught below and turned
            // into a null result.
            Cursor CURSOR = dbhelper.getCityArea();
            if (CURSOR.getCount() > 0) {
                CURSOR.moveToFirst();
                // Each row replaces cityArr, so with several rows only the last row's names are
                // returned; the cursor is closed only when it had rows.
                while (!CURSOR.isAfterLast()) {
                    cityArr = getCityName(CURSOR.getString(CURSOR.getColumnIndex("cityarea_raw_data")), context);
                    CURSOR.moveToNext();
                }
                CURSOR.close();
            }
            return cityArr;
        } catch (NullPointerException ne) {
            ne.printStackTrace();
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null unless status is "1" and content is non-empty; otherwise one trimmed name per
     * entry, so two entries give a two-element array.
     */
    public String[] getCityName(String rawJsonStr, Context context) {
        String[] cityName = null;
        ArrayList<String> aList = new ArrayList<String>();
        try {
            JSONObject responseJson = new JSONObject(rawJsonStr);
            String status = responseJson.optString("status");
            if (status.equalsIgnoreCase("1")) {
                JSONArray organizationDetails = responseJson.optJSONArray("content");
                boolean termDetailsavailable = false;

                if (organizationDetails != null && organizationDetails.length() > 0)
                    termDetailsavailable = true;

                if (termDetailsavailable) {
                    cityName = new String[organizationDetails.length()];
                    for (int i = 0; i < organizationDetails.length(); i++) {

                        JSONObject organizationDt = organizationDetails.optJSONObject(i);
                        ModelCityArea model_org = new ModelCityArea();
                        cityName[i] = organizationDt.optString("city_name").toString().trim();
                        // Names are the keys in both maps, so a repeated city name keeps the last
                        // entry's id and targetable value while the array lists it twice.
                        Singleton.getInstance().city_id.put(organizationDt.optString("city_name").toString().trim(), organizationDt.optString("id").toString().trim());
                        Singleton.getInstance().city_targetable.put(organizationDt.optString("city_name").toString().trim(), organizationDt.optString("targetable").toString().trim());

                    }
                }
            }
        } catch (Exception ex) {
            // After an exception, the array built so far is returned, with unfilled slots null.
            ex.printStackTrace();
        }
        return cityName;
    }

}
