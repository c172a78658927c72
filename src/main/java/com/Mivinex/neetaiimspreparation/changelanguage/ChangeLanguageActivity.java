/*
 * Lets the user choose English or Hindi and saves that choice on the server and on the device. A
 * radio group sets the language code ("01" or "02") and the label texts. Continue calls syncData,
 * which reloads the user, board and class ids from preferences and starts SyncDataToServer. That
 * task posts a "language_update" request with a checksum. When the reply has status "1", it stores
 * the language id in PPUConstants.LANGUAGE_ID_VALUE and in preferences, may reload the language
 * strings, and then runs an "app_invoke" log task. If that task succeeds, the dashboard listener
 * is refreshed and a confirmation popup is shown.
 */
package com.Mivinex.neetaiimspreparation.changelanguage;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.CheckSubscriptionStatus;
import com.Mivinex.neetaiimspreparation.changelanguage.interfaces.DashboardRefreshListener;
import com.Mivinex.neetaiimspreparation.changelanguage.interfaces.InvokeListener;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.tasks.UserLogStatusAsyncTask;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeLanguageActivity extends AppCompatActivity {
    private SharedPreferences pref;
    private RadioGroup radiogroup;
    private RadioButton english, hindi;
    private ImageView img_btn_back;
    private TextView txt_title, txt_video_will_place_selected_lang, continueTV;
    /**
     * selected_lang is the code sent as language_code ("01" English, "02" Hindi); selectedlanguage
     * is the matching display name, passed along with it.
     */
    private String selected_lang = "01", selectedlanguage = "English";
    /**
     * All three ids are replaced by getDataFromPref before any request is built, so these start
     * values are never sent.
     */
    private String uId = "", classId = "", board_id = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        RelativeLayout rel = (RelativeLayout) findViewById(R.id.rel);
        new PreventScreenCapture(this, rel);
        radiogroup = (RadioGroup) findViewById(R.id.radiogroupforlanguagechange);
        hindi = (RadioButton) findViewById(R.id.hindi);
        english = (RadioButton) findViewById(R.id.english);
        txt_video_will_place_selected_lang = findViewById(R.id.txt_video_will_place_selected_lang);
        pref = SharedPrefrences.getPreferences(ChangeLanguageActivity.this);
        // Needs pref to be set first; syncData reloads these ids anyway.
        getDataFromPref();
        setBuDefaultLanguage();
        img_btn_back = (ImageView) findViewById(R.id.img_btn_back);
        txt_title = (TextView) findViewById(R.id.txt_title);
        continueTV = (TextView) findViewById(R.id.continueTV);
        txt_title.setText(LanguageConstants.choose_your_language);
        // The starting labels and code follow the loaded UI string set: a Devanagari Hindi label
        // selects Hindi, anything else selects English. This is separate from the radio check made
        // from LANGUAGE_ID_VALUE.
        if (LanguageConstants.hindi.equalsIgnoreCase("हिंदी")) {
            continueTV.setText(getResources().getString(R.string.continue_hi));
            txt_video_will_place_selected_lang.setText(getResources().getString(R.string.lang_text_hi));
            selected_lang = "02";
            selectedlanguage = "Hindi";
        } else {
            continueTV.setText(getResources().getString(R.string.continue_eng));
            txt_video_will_place_selected_lang.setText(getResources().getString(R.string.lang_text_eng));
            selected_lang = "01";
            selectedlanguage = "English";
        }
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.english:
                        continueTV.setText(getResources().getString(R.string.continue_eng));
                        txt_video_will_place_selected_lang.setText(getResources().getString(R.string.lang_text_eng));
                        selected_lang = "01";
                        selectedlanguage = "English";
                        break;
                    case R.id.hindi:
                        continueTV.setText(getResources().getString(R.string.continue_hi));
                        txt_video_will_place_selected_lang.setText(getResources().getString(R.string.lang_text_hi));
                        selected_lang = "02";
                        selectedlanguage = "Hindi";
                        break;
                }
            }
        });
        img_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        continueTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 1 is passed through to the success popup; with a null listener, nothing is
                // refreshed from this screen.
                syncData(ChangeLanguageActivity.this, selected_lang, selectedlanguage, 1, null);
            }
        });
    }

    /**
     * Public and driven by its Context argument, so other screens can call it with their own
     * listener; it rereads the ids from that context's preferences before starting the task.
     */
    public void syncData(Context context, String selected_language, String selectedlanguage, int flag, DashboardRefreshListener listener) {
        pref = SharedPrefrences.getPreferences(context);
        getDataFromPref();
        new SyncDataToServer(context, selected_language, selectedlanguage, flag, listener).execute();

    }

    private void setBuDefaultLanguage() {
        // Only "1" counts as English; any other stored id, including an empty one, checks Hindi.
        if (PPUConstants.LANGUAGE_ID_VALUE.equalsIgnoreCase("1")) {
            english.setChecked(true);
            hindi.setChecked(false);
        } else {
            english.setChecked(false);
            hindi.setChecked(true);
        }
    }

    /**
     * Missing keys give empty strings, which are then sent as-is in userinfo and the checksum.
     */
    private void getDataFromPref() {
        uId = pref.getString(PPUConstants.USERID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
    }

    /**
     * Runs the update request off the main thread and handles the reply on the main thread; it
     * reads the outer uId, classId and board_id when doInBackground runs.
     */
    class SyncDataToServer extends AsyncTask<String, String, String> {

        private Context context;
        private Dialog pDialog;

        /**
         * The profile fields from name through school_name are never assigned here; they only add
         * empty segments to the checksum.
         */
        private String name = "";

        private String gender = "";

        private String postalcode = "";

        private String phonecode = "";
        private String selected_language, selectedlanguage;
        private String phonenumber = "";

        private String country_id = "";

        private String city = "";

        private String state_id = "";

        /**
         * Not used in the request; only forwarded to the success popup.
         */
        private int flag = 0;
        private String school_name = "";
        private DashboardRefreshListener listener;

        public SyncDataToServer(Context context, String selected_language, String selectedlanguage, int flag, DashboardRefreshListener listener) {
            this.selected_language = selected_language;
            this.selectedlanguage = selectedlanguage;
            this.context = context;
            this.listener = listener;
            this.flag = flag;
        }

        @Override
        protected void onPreExecute() {
            // Shown before the request starts; onPostExecute hides it once the reply's status has
            // been read.
            pDialog = UtilCommon.showProgressLoader(context);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            JSONObject out = new JSONObject();
            try {


                // The body has four parts: action, language_details (code and app base code),
                // userinfo (user, board, class) and api_details (key and checksum).
                out.put("action", "language_update");

                JSONObject lang_details = new JSONObject();
                lang_details.put("language_code", selected_language);
                lang_details.put("language_app_name", PPUConstants.IIT_APP_BASE_CODE);

                out.put("language_details", lang_details);

                JSONObject userinfo = new JSONObject();
                userinfo.put("user_id", uId);
                userinfo.put("board_id", board_id);
                userinfo.put("class_id", classId);
                out.put("userinfo", userinfo);


                JSONObject api_details = new JSONObject();
                api_details.put("apikey", PPUConstants.API_KEY_NAME);
                // MD5 of fields joined by colons. For example, uId "42", board "3", class "11",
                // key K and salt S give "42:::::::::3:11::K:S", where each empty profile field
                // becomes an empty segment.
                api_details.put("checksum", (WebUtils.getMD5EncryptedString(uId + ":" + name + ":" + gender + ":" + postalcode + ":" + phonecode
                        + ":" + phonenumber + ":" + country_id + ":" + city + ":" + state_id + ":" + board_id + ":" + classId + ":"+school_name +
                        ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME)));

                out.put("api_details", api_details);

                // Posts to the V1 domain plus "profileupdate" and returns whatever body WebUtils
                // returns.
                return WebUtils.getPostResponce(out.toString(), PPUConstants.fetchDomainNameV1(context) + "profileupdate");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached only if building the JSON fails; an empty result makes onPostExecute skip
            // all handling.
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            if (null != s && !s.isEmpty()) {
                try {
                    // Runs for any non-empty reply, before the status is checked.
                    new CheckSubscriptionStatus(context, uId, classId, "");

                  JSONObject jsonObject = new JSONObject(s);
                    // A missing "status" key throws JSONException, which is caught below, and no
                    // preferences are written.
                    if(jsonObject.getString("status").equals("1")){
                        StaticUtilCommon.setFireBaseEvents("video_language_change", "When user changes the video language from profile", context.getClass().getSimpleName(), "");
                        // Maps the two-digit codes to the stored ids: "01" becomes "1" and "02"
                        // becomes "2"; any other code is stored unchanged.
                        if (selected_language.equalsIgnoreCase("01")) {
                            PPUConstants.LANGUAGE_ID_VALUE = "1";
                        } else if (selected_language.equalsIgnoreCase("02")) {
                            PPUConstants.LANGUAGE_ID_VALUE = "2";
                        } else {
                            PPUConstants.LANGUAGE_ID_VALUE = selected_language;
                        }
                        // The same id is saved under USER_APP_LANGUAGE so that it can be reused
                        // later.
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                        editor.putString(PPUConstants.USER_APP_LANGUAGE, PPUConstants.LANGUAGE_ID_VALUE);
                        editor.apply();
                        editor.commit();
                        if (WebUtils.checkWebGatePermission(528)) {
                            // Loads the string file named after the code, for example "02.txt",
                            // but only when web-gate permission 528 is granted.
                            LanguageConstants.parseLanguageDataOnline(selected_language + ".txt", context);
                        }
                        // The listener refresh and the popup wait until the app_invoke log reports
                        // success; on failure the language is still saved, but no confirmation
                        // appears.
                        new UserLogStatusAsyncTask(context, "app_invoke", new InvokeListener() {
                            @Override
                            public void completeTask(boolean success) {
                                if (success) {
                                    if (listener != null) {
                                        listener.RefreshData();
                                    }
                                    if (PPUConstants.LANGUAGE_ID_VALUE == "1") {
                                        Custom_Toast.sucess_pop_up(context, context.getResources().getString(R.string.english_set_defaul), 1, flag, context.getResources().getString(R.string.english_got_it));
                                    } else {
                                        Custom_Toast.sucess_pop_up(context, context.getResources().getString(R.string.hindi_set_defaul), 1, flag, context.getResources().getString(R.string.hindi_got_it));
                                    }
                                }
                            }
                        }).execute();
                        // Hidden right after the log task starts, without waiting for its
                        // callback.
                        UtilCommon.hideProgressLoader(pDialog);
                    }else{
                        UtilCommon.hideProgressLoader(pDialog);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            super.onPostExecute(s);
        }
    }
}
