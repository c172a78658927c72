package com.Mivinex.neetaiimspreparation.loginprocess;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import org.json.JSONObject;

/**
 * FetchCityArea is used for download City Area from Server.
 *
 */
class FetchCityArea {
    private DbManager dbhlpr;

    /**
     * Constructor that starts a background download of the city list and stores it in the database.
     *
     * @param context   the current context
     * @param action    the action sent to the server
     * @param typeData  "country" to filter the cities by country
     * @param countryId the country id used when filtering by country
     */
    public FetchCityArea(final Context context, final String action, final String typeData, final int countryId) {
        dbhlpr = new DbManager(context);
        // Network and database work run on a new thread, so the constructor returns at once. Any
        // failure is only printed.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    String url = "";
                    // A null typeData throws inside the try and is only logged.
                    if (typeData.equalsIgnoreCase("country")) {
                        // Example: countryId 5 gives "city:::5:<key>:<salt>". The other branch
                        // leaves the country slot empty ("city::::"), keeping the same field
                        // positions.
                        String md5key = WebUtils.getMD5EncryptedString("city:::" + countryId + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                        url = (PPUConstants.fetchDomainName(context) + "getcitydetails?action=" + action + "&state_id=&city_id=&country_id=" + countryId + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + md5key);
                    } else {
                        String md5key = WebUtils.getMD5EncryptedString("city::::" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                        url = (PPUConstants.fetchDomainName(context) + "getcitydetails?action=" + action + "&state_id=&city_id=&country_id=&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + md5key);
                    }
                    StaticUtilCommon.printLog("Fetchcity", "url " + url);
                    HttpConnector con = new HttpConnector(url);
                    String json = con.fetchData(context, "City Area");
                    JSONObject responseJson = new JSONObject(json);

                    String status = responseJson.optString("status");

                    // Only status "1" replaces the stored cities. Otherwise the previous rows stay
                    // as they are.
                    if (status != null && status.equalsIgnoreCase("1")) {
                        // Clears existing rows first, so the table holds only this response.
                        // truncateCityArea runs only when rows exist.
                        if (!(dbhlpr.getCityArea() == null || dbhlpr.getCityArea().getCount() <= 0)) {
                            if (dbhlpr.truncateCityArea() != null) {
                                dbhlpr.truncateCityArea().getCount();
                            }
                        }
                        // The whole raw JSON is stored, and ModelCityArea parses it when it is
                        // read.
                        dbhlpr.insertCityArea(json);
                    } else {
                        StaticUtilCommon.printLog("v", "city_not_found_server");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

}
