/*
 * Receives a broadcast carrying a "referrer" extra and splits it on '&' into key=value pieces. Six
 * UTM values are extracted and saved to the main preferences with a synchronous commit, with ""
 * stored for any key that is absent. Any exception is printed and swallowed, in which case nothing
 * is saved.
 */
package com.Mivinex.neetaiimspreparation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    static final String CAMPAIGN_KEY = "referrer";
    SharedPreferences pref;

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            String campaignid = intent.getStringExtra(CAMPAIGN_KEY);
            pref = SharedPrefrences.getPreferences(context);

            // A null or empty referrer skips parsing, but the raw value is still logged below.
            if(campaignid != null && !campaignid.equals("")) {
                // For example, "a=1&b=2" yields the pieces "a=1" and "b=2".
                String[] data = campaignid.split("&");

                String utmSource = getData(PPUConstants.KEY_UTM_SOURCE,data);
                String utmContent = getData(PPUConstants.KEY_UTM_CONTENT,data);
                String utmCampaign = getData(PPUConstants.KEY_UTM_CAMPAIGN,data);
                String utmMedium = getData(PPUConstants.KEY_UTM_MEDIUM,data);
                String utmTerm = getData(PPUConstants.KEY_UTM_TERM,data);
                String utmAnid = getData(PPUConstants.KEY_UTM_ANID,data);

                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                editor.putString(PPUConstants.KEY_UTM_SOURCE, utmSource);
                editor.putString(PPUConstants.KEY_UTM_CONTENT, utmContent);
                editor.putString(PPUConstants.KEY_UTM_CAMPAIGN, utmCampaign);
                editor.putString(PPUConstants.KEY_UTM_MEDIUM, utmMedium);
                editor.putString(PPUConstants.KEY_UTM_TERM, utmTerm);
                editor.putString(PPUConstants.KEY_UTM_ANID, utmAnid);
                editor.commit();

                Log.e("CampaignTracking", "utmSource:: " + utmSource+" utmContent:: "+utmContent+
                        " utmCampaign:: "+utmCampaign+" utmMedium:: "+utmMedium+
                        " utmTerm:: "+utmTerm+" utmAnid:: "+utmAnid);
            }
            Log.e("CampaignTracking", "campaignid:::::::::::" +campaignid);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the text between the first and second '=' of the first piece that contains the key
     * anywhere in it, or "" if no piece matches. For example, "k=v=w" gives "v". A matching piece
     * with no '=' throws, and onReceive catches that.
     */
    private String getData(String key,String[] data){
        for (String node: data) {
            if (node.contains(key)){
                String[] d = node.split("=");
                return d[1];
            }
        }
        return "";
    }
}
