/*
 * Marks notifications of one module type as read on the server in the background, then opens the
 * matching screen on the UI thread. The constructor reads the user id and access token from shared
 * preferences. doInBackground passes them, with the type, to postModuleRead_data. onPostExecute
 * then navigates without looking at the server reply.
 */
package com.Mivinex.neetaiimspreparation.notification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.attendance.AttendanceActivity;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.homework.view.activity.HomeworkDetailActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadEmsccNotificationTask extends AsyncTask<JSONObject, Void, String> {

    private Context mContext;
    private SharedPreferences pref;
    private String typeofModule,module_key_id,title;

    public ReadEmsccNotificationTask(Context mContext, String typeofModule, String module_key_id ,String title) {
        this.typeofModule=typeofModule;
        this.module_key_id=module_key_id;
        this.title=title;
        this.mContext = mContext;
        pref = SharedPrefrences.getPreferences(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }


    @Override
    protected String doInBackground(JSONObject... params) {
        String response = "";
        try {
            // The array is positional: index 0 is the user id, 1 is the module type and 2 is the
            // token, and postModuleRead_data reads them by these indexes. A missing preference
            // becomes an empty string rather than null.
            response = postModuleRead_data(PPUConstants.UPDATE_NOTIFICATION_USER, new String[]{pref.getString(PPUConstants.SP_EMSCC_USER_ID, ""),typeofModule,
                            pref.getString("auth_access_token", "")});

        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
       // Runs on the UI thread after the request, whatever the reply, including an empty string
       // from a failed call. Types other than 4 and 6 open no screen.
       if(typeofModule.equalsIgnoreCase("4")){    //NOTIFICATION_TYPE_HOMEWORK

           Intent intent=new Intent(mContext, HomeworkDetailActivity.class);

           // The homework screen receives module_key_id as the homework id and the fixed string
           // "subject" as its title.
           intent.putExtra(PPUConstants.HOMEWORK_ID,module_key_id);
           intent.putExtra(PPUConstants.SUBJECT_TITLE,"subject");

           mContext.startActivity(intent);



      }

       else  if(typeofModule.equalsIgnoreCase("6")){  //NOTIFICATION_TYPE_ATTENDANCE


           Intent intent = new Intent(mContext, AttendanceActivity.class);

           mContext.startActivity(intent);


       }


    }

    private String postModuleRead_data(final String URL, final String[] moduleId) throws JSONException {
        String jsonData_WithInvoice = "";
        try {
            JSONObject finalRequest = new JSONObject();
            JSONArray jsonArray =new JSONArray();

                // Types 1, 2 and 3 are marked read together
                switch (moduleId[1]) {
                    // Example: type "2" sends the array [1,2,3], while type "5" sends [5]. An
                    // unmatched type such as "7" leaves the array empty, and the request is still
                    // sent.
                    case "1":
                        jsonArray.put(1);jsonArray.put(2);jsonArray.put(3); break;

                    case "2": jsonArray.put(1);jsonArray.put(2);jsonArray.put(3); break;
                    case"3":  jsonArray.put(1);jsonArray.put(2);jsonArray.put(3); break;
                    case"4": jsonArray.put(4);break;
                    case"5": jsonArray.put(5);break;
                    case"6": jsonArray.put(6);break;

                }

            try {
                finalRequest.put("user_id", moduleId[0]);

                finalRequest.put("type", jsonArray);

                finalRequest.put("token", moduleId[2]);
                // Sends a body like {"user_id":…,"type":[4],"token":…}. Any exception is printed
                // and leaves the return value as the empty string.
                jsonData_WithInvoice = WebUtils.getPostResponce(finalRequest.toString(), URL);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonData_WithInvoice;
    }

}
