/*
 * Looks up the device's public IP address, then asks the server for location settings tied to that
 * address. The constructor fetches the address text from the checkip endpoint on the calling
 * thread and reduces it to the part after the first colon. Only after that does it start a
 * background task, so ip_add holds its final value before the task reads it. The task signs the
 * address with an MD5 checksum and calls the location API. It rebuilds the shared banner list from
 * the reply, then either clears the stored country or writes server, CDN, socket and city values
 * into static constants and location preferences.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.banner.Onboarding_banner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckLocation {

    /**
     * Stays empty when the lookup throws or the reply has no colon, and the location request is
     * then sent with an empty address.
     */
    private String ip_add = "";
    private Context cn;
    /**
     * Null until the first reply that parses as JSON. Each such reply replaces it with a new list,
     * which stays empty when the reply carries no banner array.
     */
    public static ArrayList<Onboarding_banner> onboarding_banners;

    public CheckLocation(Context context) {
        this.cn = context;
        try {
            ip_add = getIPP();
            if (ip_add.contains("//")) {
                ip_add = ip_add.replace("//", "").trim();
            } else {
                ip_add = ip_add.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new RequestToServer().execute();

    }

    /**
     * Returns the text after the first colon of the stripped reply. A reply containing "time out"
     * gives the fixed fallback address, and any other reply without a colon gives an empty string.
     */
    private String getIPP() {
        String ipAddress = "";
        String ipResponse = new HttpConnector(cn, PPUConstants.SERVER_ADDRESS + "/checkip", 1).fetchData(cn, "location");
        System.out.println("IPP response " + Html.fromHtml(ipResponse));
        String ipText = stripHtml(ipResponse);
        System.out.println("IPP final_result " + ipAddress);
        if (ipText.contains(("time out"))) {
            ipAddress = "203.0.113.10";
        } else if (ipText != null) {
            String[] final_result = ipText.split(":");
            if (final_result != null && final_result.length > 0 && final_result.length > 1) {
                ipAddress = final_result[1];
                System.out.println("IPP final_result " + ipAddress);
            }
        } else {
            ipAddress = "203.0.113.10";
        }
        return ipAddress;
    }

    /**
     * The flag form of fromHtml exists only from API 24, so older devices use the one-argument
     * form.
     */
    private String stripHtml(String html) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(html).toString();
        }
    }

    private class RequestToServer extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String contentServerName;
                String serverName;
                String checksum;
                // The checksum is the MD5 of address, API key and salt joined by colons. It is
                // sent beside the address and the key, but the salt itself is not sent.
                checksum = WebUtils.getMD5EncryptedString(ip_add.trim() + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                String url_temp = PPUConstants.fetchDomainName(cn) + "iplocationapi?IPREFERENCE=" + ip_add.trim() + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checksum;
                String res_temp = new HttpConnector(cn, url_temp, 1).fetchData(cn, "location");
                StaticUtilCommon.printLog("CheckLocation", "url " + url_temp);
                System.out.println("IP ADDRESS res " + res_temp);
                android.util.Log.e("EM", "contentServerName response :::: " + res_temp);

                if (res_temp != null && !TextUtils.isEmpty(res_temp)) {
                    JSONObject jsonObject = new JSONObject(res_temp);

                    JSONArray arrOnboarding_banner = jsonObject.optJSONArray("onboarding_banners");
                    onboarding_banners = new ArrayList<>();
                    // The null check sits in the loop condition, so a reply without the array
                    // leaves the freshly created list empty instead of failing.
                    for (int i = 0; arrOnboarding_banner != null && i < arrOnboarding_banner.length(); i++) {
                        JSONObject bannerJson = arrOnboarding_banner.getJSONObject(i);
                        String banner_url_temp = bannerJson.optString("banner_url");
                        // Key "01" holds the English text, "02" the Hindi and "03" the Bengali, as
                        // the setters below show. Missing keys give empty strings.
                        String msg_hindi_temp = bannerJson.optString("02");
                        String msg_english_temp = bannerJson.optString("01");
                        String msg_bengali_temp = bannerJson.optString("03");

                        Onboarding_banner banner = new Onboarding_banner();
                        banner.setBanner_url(banner_url_temp);
                        banner.setMsg_english(msg_english_temp);
                        banner.setMsg_hindi(msg_hindi_temp);
                        banner.setMsg_bengali(msg_bengali_temp);
                        // Index i always equals the list's current size here, so this appends
                        // banners in array order.
                        onboarding_banners.add(i,banner);
                    }


                    String status = jsonObject.optString("status");
                    // optString returns an empty string for a missing status, so only an explicit
                    // "0" clears the country; any other value takes the else branch.
                    if (status.equalsIgnoreCase("0")) {
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences__LocationInfo(cn);
                        editor.putString(PPUConstants.LOCATION_COUNTRY, null);
                        editor.commit();
                    } else {
                        String country = jsonObject.optString("countrySHORT");
                        serverName = jsonObject.optString("serverName");
                        String city = jsonObject.optString("city");
                        contentServerName = jsonObject.optString("contentServerName");
                        PPUConstants.CDN_PATH = contentServerName;
                        PPUConstants.USER_IPLOCATION_CITY_REQUEST = jsonObject.optString("city");
                        // The socket URL is kept only in this static constant and is not saved to
                        // preferences like the server, country, content server and city.
                        PPUConstants.SOCKET_SERVER_URL = jsonObject.optString("socketServerName");
                        android.util.Log.e("check_location", "contentServerName::::" + PPUConstants.CDN_PATH
                                + "     " + serverName);
                        android.util.Log.e("check_location", "Socket server url  ::::" + PPUConstants.SOCKET_SERVER_URL
                                );
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences__LocationInfo(cn);
                        PPUConstants.SERVER_NAME = serverName;
                        PPUConstants.DOMAIN_NAME = serverName;
                        editor.putString(PPUConstants.LOCATION_SERVERNAME, serverName);
                        editor.putString(PPUConstants.LOCATION_COUNTRY, country);
                        editor.putString(PPUConstants.LOCATION_CONTENT_SERVERNAME, contentServerName);
                        editor.putString(PPUConstants.USER_CITY, city);
                        editor.commit();
                    }
                }
            } catch (Exception e) {
                // A network, JSON or preference failure clears the stored country, just as a
                // status of "0" does. The banner list keeps whatever it last held.
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences__LocationInfo(cn);
                editor.putString(PPUConstants.LOCATION_COUNTRY, null);
                editor.commit();
                e.printStackTrace();
            }
            // The result is always null and onPostExecute does nothing beyond super, so all
            // effects come from the fields and preferences written above.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }
}
