/*
 * Sends a profile update (name, phone, date of birth, email) to the server off the UI thread, then
 * saves the result and moves the user on. On the worker thread the profile fields, API key and
 * salt are joined with colons and MD5-hashed into checksumm, which profile_postData then places
 * beside the fields in the JSON body, so the hash must come first. On the UI thread onPostExecute
 * checks the status, saves email, user id and date of birth to shared preferences, and lets
 * from_where pick what happens next. That is opening the dashboard, routing by board and class
 * through check_junior_data, or broadcasting that the profile is complete.
 */
package com.Mivinex.neetaiimspreparation.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Dashboard.interfaces.EmailUpdateSuccessListener;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.SelectBoardAndClassActivity;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.loginprocess.SignInAndUserSignUpActivity;
import com.Mivinex.neetaiimspreparation.models.ModelFetchBoardData;
import com.Mivinex.neetaiimspreparation.models.ModelForUserLoginData;
import com.Mivinex.neetaiimspreparation.models.ModelclassData;
import com.Mivinex.neetaiimspreparation.models.UserPreferencesModel;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance can be executed only once, as with any AsyncTask, so a new task is needed for
 * every update attempt.
 */
public class Update_Profile_Task extends AsyncTask<Void,Void,String>
{
    private String mobile_no="";
    /**
     * Written in doInBackground and read by profile_postData into api_details, so it stays empty
     * if profile_postData is called on its own first.
     */
    private String checksumm="";
    private String user_id="";
    private String name="";
    /**
     * Selects the success path in onPostExecute: 2 opens the dashboard, 1 routes by board and
     * class, 3 broadcasts completion; any other value only saves preferences and closes the
     * profile dialog.
     */
    private int from_where;
    private String dob;
    /**
     * The constructor never sets gender, postal_code, city, board_id, class_id or schoolname, so
     * they keep their empty initial values and go into both the checksum and the request as empty
     * fields.
     */
    private String gender="";
    private String postal_code="";
    /**
     * Sign-in or sign-up response JSON; it is read only on the from_where 1 path, where it drives
     * routing and fills the user models.
     */
    private JSONObject object_detail;
    private String phone_code="";
    private String city="";
    private String board_id="";
    private String class_id="";
    private String schoolname="";
    private String email="";
    Context context;
    /**
     * Progress loader shown in onPreExecute and hidden at the start of onPostExecute.
     */
    private Dialog dialog;
    SharedPreferences pref;
    /**
     * Dismissed once the server reports success, so callers must pass a non-null dialog.
     */
    private Dialog profile_dialog;
    SharedPreferences.Editor editor;
    /**
     * Anchor view for the error snackbar shown when the server rejects the update.
     */
    private View dialogView;
    private ArrayList<ModelForUserLoginData> user_info_list;

    /**
     * Optional; when non-null it is told about success before any preferences are written or
     * screens change.
     */
    private EmailUpdateSuccessListener listener;
    /**
     * Runs on the calling thread. When from_where is 1 or 2, context must be an Activity, because
     * onPostExecute casts it to Activity to finish it and set the transition.
     */
    public Update_Profile_Task(Context context, String mobile_no, String name, String email, String dob, View viewDialog
    , Dialog profile_dialog, String user_id, int from_where, JSONObject detail_Onject, EmailUpdateSuccessListener listener)
    {
        this.context=context;
        this.mobile_no=mobile_no;
        this.name=name;
        this.email=email;
        this.dob=dob;
        this.listener = listener;
        this.from_where=from_where;
        this.object_detail=detail_Onject;
        pref=SharedPrefrences.getPreferences(context);
        // The country code comes from preferences, not from the caller, and defaults to an empty
        // string if it was never stored.
        phone_code = pref.getString(PPUConstants.COUNTY_CODE,"");
        this.profile_dialog=profile_dialog;
        this.dialogView=viewDialog;
        this.user_id=user_id;

    }

    @Override
    protected String doInBackground(Void... voids)
    {
        // Fields are joined with ':' in a fixed order, with empty fields leaving adjacent colons.
        // For user_id 42, name " Ana ", code 91 and number 98765 the input starts
        // "42:Ana:::91:98765:99::" and ends with STATE_ID, four colons, the API key name, ':' and
        // the salt.
        StringBuilder builder=new StringBuilder();
         builder.append(user_id).append(":")
                .append(name.trim()).append(":")
                .append(gender).append(":")
                .append(postal_code).append(":")
                .append(phone_code.trim()).append(":")
                .append(mobile_no.trim()).append(":")
                .append("99").append(":")
                .append(city).append(":")
                .append(PPUConstants.STATE_ID).append(":")
                .append(board_id).append(":")
                .append(class_id).append(":")
                .append(schoolname).append(":")
                .append(PPUConstants.API_KEY_NAME).append(":")
                .append(PPUConstants.SALT_NAME);

        // The hex digest goes to the server as the request checksum, so the field order and
        // trimming above must match what the server expects.
        String checksum = WebUtils.getMD5EncryptedString(builder.toString());

        // This must be set before profile_postData runs, since that method copies checksumm into
        // api_details.
        checksumm=checksum;
        JSONObject requestJson=profile_postData();
        String url = PPUConstants.fetchPrefixDomainName(context) + "api/v1.1/profileupdate";
        // Blocking network call on the worker thread; its return value is handed unchanged to
        // onPostExecute.
        String postResponce = WebUtils.getPostResponce(requestJson.toString(),url);
        StaticUtilCommon.printLog("update_profile_task","url"+PPUConstants.fetchPrefixDomainName(context) + "api/v1.1/profileupdate");
        StaticUtilCommon.printLog("update_profile_task","request"+requestJson);
        return  postResponce;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
            // Runs on the UI thread before doInBackground starts, so the loader is visible during
            // the request.
            dialog= UtilCommon.showProgressLoader(context);
    }

    @Override
    protected void onPostExecute(String s)
    {
        super.onPostExecute(s);
        // The loader is hidden before the response is parsed, so it closes even when the response
        // is null or malformed.
        UtilCommon.hideProgressLoader(dialog);
        Log.d("OldSignInNew","LOGIN response "+s);

        // A null response ends handling here, so the user sees no message and the profile dialog
        // stays open.
        if (s!=null)
        {
            try {
                JSONObject responseJson=new JSONObject(s);
                // getString throws when "status" or "message" is missing, which sends control to
                // the catch below with nothing shown to the user.
                String status=responseJson.getString("status");
                String message=responseJson.getString("message");
                // Only the exact value "1", ignoring case, counts as success; any other status
                // shows the server's message instead.
                if (status.equalsIgnoreCase("1"))
                {
                    if (listener != null){
                        listener.onSuccess();
                    }
                    StaticUtilCommon.setFireBaseEvents("popup_email",
                            "Popup for email update", getClass().getSimpleName(), "");
                    // Saves the submitted email, user id and date of birth locally, and commit
                    // writes them synchronously before any screen change.
                    editor=SharedPrefrences.setPreferences(context);
                    editor.putString(PPUConstants.USER_EMAIL,email);
                    editor.putString(PPUConstants.USERID,user_id);
                    editor.putString(PPUConstants.DOB,dob);
                    editor.commit();
                    profile_dialog.dismiss();
                    // After sign-up the user goes straight to the dashboard, and the current
                    // activity is finished.
                    if (from_where==2)
                    {
                        StaticUtilCommon.setFireBaseEvents("popup_email",
                                "Popup for email update", getClass().getSimpleName(), "");

                        StaticUtilCommon.setFireBaseEvents("dashboard_registered", "When user land on dashboard first time after sign up", getClass().getSimpleName(), "");
                        Intent homeIntent = new Intent(context, BaseActivityDashboard.class);
                        // setFlags replaces the flags rather than adding to them, so only the last
                        // call counts: NEW_TASK with CLEAR_TASK, which starts the dashboard in a
                        // fresh task with earlier activities removed.
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(homeIntent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        ((Activity) context).finish();
                    }
                    else if (from_where==1)
                    {
                        // This is a substring test on the whole serialized JSON, so it also
                        // matches if that text appears inside any value, not only as a key.
                        if (object_detail.toString().contains("test_prep_details"))
                        {
                            JSONArray test_prep_details=null;
                            try {
                                // On a JSONException the array stays null and the length check
                                // below dereferences it.
                                test_prep_details = object_detail.getJSONArray("test_prep_details");
                            }catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Intent intent;
                            // An empty test_prep_details array leads to the board and class
                            // selection screen, after the response is parsed into user models.
                            if (test_prep_details.length() == 0) {
                                //save whole json response in datamodels
                                user_info_list = new ArrayList<ModelForUserLoginData>();
                                if (PPUConstants.APPLICATION_CODE == 5) {
                                    user_info_list = new ModelForUserLoginData().getAllUserInfo(object_detail, context);
                                } else {
                                    user_info_list = new ModelForUserLoginData().getAllUserInfo(object_detail, context);
                                }
                                // Both APPLICATION_CODE branches open the same screen with the
                                // same "not_junior" extra.
                                if (PPUConstants.APPLICATION_CODE == 5) {
                                    intent = new Intent(context, SelectBoardAndClassActivity.class);
                                    intent.putExtra("FROM_JUNIOR", "not_junior");
                                } else {
                                    intent = new Intent(context, SelectBoardAndClassActivity.class);
                                    intent.putExtra("FROM_JUNIOR", "not_junior");
                                }
                            } else {
                                // True when the user's board and class exist in the local board
                                // table; check_junior_data also records selection indices for the
                                // selection screen.
                                if (check_junior_data(object_detail)) {
                                    user_info_list = new ArrayList<ModelForUserLoginData>();
                                    user_info_list = new ModelForUserLoginData().getAllUserInfo(object_detail, context);
                                    if (PPUConstants.APPLICATION_CODE == 5) {
                                        // This is a case-insensitive substring test on the stored
                                        // board name. For APPLICATION_CODE 5 a name containing
                                        // "med" reopens selection and any other name opens the
                                        // dashboard; other app codes test "iit" the same way.
                                        if (pref.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().contains(("MED").toLowerCase())) {
                                            intent = new Intent(context, SelectBoardAndClassActivity.class);
                                            intent.putExtra("FROM_JUNIOR", "not_junior");
                                        } else {
                                            intent = new Intent(context, BaseActivityDashboard.class);
                                        }
                                    } else {
                                        if (pref.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().contains(("IIT").toLowerCase())) {
                                            intent = new Intent(context, SelectBoardAndClassActivity.class);
                                            intent.putExtra("FROM_JUNIOR", "not_junior");
                                        } else {
                                            intent = new Intent(context, BaseActivityDashboard.class);

                                        }
                                    }
                                } else {
                                    // Board or class not found locally, so selection opens with
                                    // the "junior" extra.
                                    intent = new Intent(context, SelectBoardAndClassActivity.class);
                                    intent.putExtra("FROM_JUNIOR", "junior");
                                }
                            }
                            // As above, the last setFlags call wins, leaving NEW_TASK with
                            // CLEAR_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            ((Activity) context).finish();
                        }
                        else
                        {
                            //save whole json response in datamodels
                            user_info_list = new ArrayList<ModelForUserLoginData>();
                            // There is no test_prep_details text in the response: the user models
                            // are filled, and then selection opens with "not_junior".
                            user_info_list = new ModelForUserLoginData().getAllUserInfo(object_detail, context);
                            Intent intent;
                            if (PPUConstants.APPLICATION_CODE == 5) {
                                intent = new Intent(context, SelectBoardAndClassActivity.class);
                                intent.putExtra("FROM_JUNIOR", "not_junior");
                            } else {
                                intent = new Intent(context, SelectBoardAndClassActivity.class);
                                intent.putExtra("FROM_JUNIOR", "not_junior");
                            }
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            dialog.dismiss();
                            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            ((Activity) context).finish();
                        }
                    }
                    else if (from_where==3)
                    {
                        // Updates static flags read elsewhere in the app; no screen is changed on
                        // this path.
                        PPUConstants.NOT_PROFILE_UPDATE=0;
                        //sending message broadcast to activity to know profile completed
                        Intent profile_not_updated_service = new Intent("OnUpdateNotifai");
                        // Two plain broadcasts by action name tell registered receivers that the
                        // profile is now complete.
                        context.sendBroadcast(profile_not_updated_service);
                        Intent profile_updated_service = new Intent("OnUpdateSlideNavigation");
                        context.sendBroadcast(profile_updated_service);
                        PPUConstants.PROFILE_UPDATE_DATA=1;
                    }

                }
                else
                {
                    // The server message is shown on dialogView and the profile dialog stays open
                    // so the user can correct the input.
                    Custom_Toast.showCustomAlertSnackOTP(dialogView,message);
                }
            } catch (JSONException e) {
                // A malformed response is only logged, so the UI stays as it was apart from the
                // hidden loader.
                e.printStackTrace();
            }

        }

    }
    /**
     * Decides whether the user's board and class exist in the local board table. With a
     * "user_preferences" array it checks each CBSE or ICSE entry by boardId and classId, setting
     * the static selection indices. Other boards go into mytest_detailList. Each entry overwrites
     * the result, so the last entry decides. For [matched CBSE, other board] it returns false.
     * Without that key it checks the stored board and class ids.
     */
    public  boolean check_junior_data(JSONObject response_json)
    {
        ArrayList<ModelFetchBoardData> data_list=new ArrayList<>();
        data_list=DbManager.getBoardFrom_db(context);
        pref=SharedPrefrences.getPreferences(context);
        boolean check_me=false;
        // The shared static list is reset on every call, so entries from an earlier check never
        // carry over.
        SignInAndUserSignUpActivity.mytest_detailList=new ArrayList<>();

        try {
            // Substring test on the serialized JSON; optJSONArray below returns null if the key is
            // present but not an array.
            if (response_json.toString().contains("user_preferences"))
            {
                JSONArray user_preferences = response_json.optJSONArray("user_preferences");
                if (user_preferences != null) {
                    if (user_preferences.length() > 0) {
                        check_me = false;
                        for (int i = 0; i < user_preferences.length(); i++) {
                            JSONObject test_detail = user_preferences.getJSONObject(i);
                            // Board names are matched case-insensitively; only these two are
                            // looked up in the local table.
                            if (test_detail.optString("board_name").equalsIgnoreCase("CBSE") || test_detail.optString("board_name").equalsIgnoreCase("ICSE")) {
                                    if (data_list.size() > 0)
                                    {
                                        for (int j1 = 0; j1 < data_list.size(); j1++) {
                                            // Board ids are compared case-insensitively. Each
                                            // non-matching board before a match sets the board
                                            // index to -1, so the index is -1 whenever no board
                                            // matches.
                                            if (data_list.get(j1).getId().equalsIgnoreCase(test_detail.optString("boardId")))
                                            {
                                                // Index of the matched board in the list from
                                                // DbManager, used later by the selection screen.
                                                SelectBoardAndClassActivity.selected_board_index = j1;
                                                System.out.println("LOGIN Board id "+test_detail.optString("boardId")+"  "+data_list.get(j1).getId());
                                                check_me = true;
                                                if (data_list.get(j1).getList() != null) {
                                                    if (data_list.get(j1).getList().size() > 0) {
                                                        for (int k = 0; k < data_list.get(j1).getList().size(); k++) {
                                                            // The class index ends as the first matching rack
                                                            // id, or -1 with false if none matches.
                                                            if (data_list.get(j1).getList().get(k).getRack_id().equalsIgnoreCase(test_detail.optString("classId"))) {
                                                                SelectBoardAndClassActivity.selected_class_index = k;
                                                                System.out.println("LOGIN class id "+test_detail.optString("classId")+"  "+data_list.get(j1).getList().get(k).getRack_id());
                                                                check_me = true;
                                                                break;
                                                            } else {
                                                                SelectBoardAndClassActivity.selected_class_index = -1;
                                                                check_me = false;
                                                                continue;
                                                            }
                                                        }
                                                        // After the class search the board loop stops, since
                                                        // at most one board is meant to match.
                                                        break;
                                                    }
                                                    else
                                                        check_me = false;
                                                }
                                                else
                                                    check_me = false;
                                                break;

                                            }
                                            else {
                                                // Reset before moving on, so a board matched in an
                                                // earlier preference entry does not survive an entry
                                                // that finds none.
                                                SelectBoardAndClassActivity.selected_board_index=-1;
                                                check_me = false;
                                                continue;
                                            }
                                        }
                                    }
                            }
                            else
                            {
                                //add data that are not saved in database maintain a parallel list
                                UserPreferencesModel model = new UserPreferencesModel();
                                // Boards other than CBSE and ICSE are kept as a parallel list for
                                // the sign-in screen, with the user id taken from the response.
                                model.setUser_boardId(test_detail.optString("boardId"));
                                model.setUser_classId(test_detail.optString("classId"));
                                model.setUser_class_name(test_detail.optString("class_name"));
                                model.setUser_board_name(test_detail.optString("board_name"));
                                model.setUser_board_type(test_detail.optString("board_type"));
                                model.setUser_id(response_json.optString("user_id"));
                                SignInAndUserSignUpActivity.mytest_detailList.add(model);
                                // A non-CBSE/ICSE entry always makes the result false unless a
                                // later entry sets it back to true.
                                check_me = false;
                            }
                        }
                    }
                }
            }
            else
            {
                // No "user_preferences" key: the stored USER_BOARD_ID and USER_CLASS_ID are
                // checked instead, and the static selection indices are left unchanged.
                if (data_list != null)
                {
                    if (data_list.size() > 0) {
                         for (int j1 = 0; j1 < data_list.size(); j1++)
                         {
                             if (data_list.get(j1).getId().equalsIgnoreCase(pref.getString(PPUConstants.USER_BOARD_ID, "")))
                             {
                                 System.out.println("LOGIN Board id user "+pref.getString(PPUConstants.USER_BOARD_ID, "" )+"  "+data_list.get(j1).getId());
                                 check_me = true;
                                 if (data_list.get(j1).getList() != null) {
                                     if (data_list.get(j1).getList().size() > 0)
                                     {
                                         for (int k = 0; k < data_list.get(j1).getList().size(); k++) {
                                             // True only when the stored class id is among the
                                             // matched board's rack ids; otherwise the loop ends
                                             // with false.
                                             if (data_list.get(j1).getList().get(k).getRack_id().equalsIgnoreCase(pref.getString(PPUConstants.USER_CLASS_ID, ""))) {
                                                 System.out.println("LOGIN class id user "+pref.getString(PPUConstants.USER_CLASS_ID, "")+"  "+data_list.get(j1).getList().get(k).getRack_id());
                                                 check_me = true;
                                                 break;
                                            } else {
                                                 check_me = false;
                                                 continue;
                                             }
                                         }
                                     }
                                     else
                                     {
                                         check_me = false;
                                         break;
                                     }
                                 }
                                 else
                                 {
                                     check_me = false;
                                     break;
                                 }
                                 // Stops after the first matching board whatever the class result.
                                 break;
                             }
                             else {
                                 check_me = false;
                                 continue;
                             }
                         }
                     }
                 }
                else {
                    // A null board table means nothing can match.
                    check_me = false;
                }
            }
        } catch (Exception e) {
                // Any exception, including a null board list in the first branch, is printed, and
                // the result computed so far is returned.
                e.printStackTrace();
        }
        return check_me;
    }

    /**
     * Builds {"userinfo": {...}, "api_details": {"apikey", "checksum"}}. From user_id through
     * school_name the values follow the checksum order and use the same trimming. dob, email and
     * the extra keys are sent but are not hashed.
     */
    public JSONObject profile_postData() {

        JSONObject requestJson=new JSONObject();
        try {
            JSONObject userInfo=new JSONObject();

            userInfo.put("user_id",user_id);
            userInfo.put("name",name.trim());
            userInfo.put("gender",gender);
            userInfo.put("postalcode",postal_code);
            userInfo.put("phonecode",phone_code.trim());
            userInfo.put("phonenumber",mobile_no.trim());
            // country_id takes the constant COUNTRY_ID_VALUE, while the checksum input uses the
            // fixed literal "99" in this position.
            userInfo.put("country_id",PPUConstants.COUNTRY_ID_VALUE);
            userInfo.put("city",city);
            userInfo.put("state_id",PPUConstants.STATE_ID);
            userInfo.put("boardId",board_id);
            userInfo.put("classId",class_id);
            userInfo.put("school_name",schoolname);
            // These keys are always sent empty.
            userInfo.put("boardName","");
            userInfo.put("address","");
            userInfo.put("dob",dob);
            userInfo.put("email",email);
            userInfo.put("city_id","");
            userInfo.put("city_area","");
            userInfo.put("city_area_id","");


            requestJson.put("userinfo",userInfo);


            JSONObject apiDetails=new JSONObject();
            apiDetails.put("apikey",PPUConstants.API_KEY_NAME);
            // Uses the checksum computed in doInBackground, so this method must run after it.
            apiDetails.put("checksum",checksumm);
            requestJson.put("api_details",apiDetails);
            Log.d("OldSignInNew","LOGIN OBJ "+requestJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put throws, the partly built object is returned and still sent.
        return  requestJson;

    }
}
