/*
 * Sends a request to change the stored user's exam date and slot as soon as it is constructed. The
 * constructor stores the date, slot and callback, reads the user id from shared preferences, and
 * then calls submitRequest. If the network is up, GetDataFromPostAPI asks the listener for the
 * body. That body is built by createJsonToPost and carries a checksum from createChecksum. The raw
 * reply goes to the SuccessResponseDialog callback. If the network is down, only a toast is shown.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateEyseExamSlot {


    private Context context;
    private String date;
    private String slot;
    private String userId;
    private SuccessResponseDialog successResponseDialog;
    /**
     * Doing the work in the constructor means the caller just instantiates the class. Every field
     * must be assigned before submitRequest runs, because the listener reads them.
     */
    public UpdateEyseExamSlot(Context context, String date,String slot,  SuccessResponseDialog  successResponsedialog) {
        this.context=context;
        this.date=date;
        this.slot=slot;
        this.successResponseDialog=successResponsedialog;
        SharedPreferences preferences= SharedPrefrences.getPreferences(context);
        // The user id falls back to an empty string when none is stored, and it is still sent.
        userId=preferences.getString(PPUConstants.USERID,"");
        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            // The body is built only when GetDataFromPostAPI calls returnJSONStringToPost, not
            // when the request is set up.
            new GetDataFromPostAPI(context, PPUConstants.URL_FAQ_DASHBOARD_IIT_JEE, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {


                    JSONObject json =createJsonToPost("create_playlist");

                    return json.toString();
                }

                @Override
                public void onPostExecute(String res) {

                            // The reply string goes to the callback without parsing, so the caller
                            // must check its status itself.
                            successResponseDialog.onSuccess(res);

                }
            });
        } else {
            Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
        }
    }


    private JSONObject createJsonToPost(String key) {
        JSONObject json=new JSONObject();

        try {
            json.put("user_id",userId);
            json.put("date",date);
            json.put("slot",slot);
            json.put("action","update_eyse_slot");
            json.put("apikey", PPUConstants.API_KEY_NAME);
            // The checksum key name comes from a string resource, so the server field name is set
            // in resources.
            json.put(context.getString(R.string.checksum), createChecksum());
        } catch (JSONException e) {
            // On a JSONException the partly filled object is still returned and posted.
            e.printStackTrace();
        }
        return json;
    }

    private String createChecksum() {
        // The hashed text joins only the action name, the API key and the salt with colons, so it
        // is the same for every slot update whatever the user, date or slot.
        String checksoString = "update_eyse_slot" + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
        return WebUtils.getMD5EncryptedString(checksoString);
    }

}
