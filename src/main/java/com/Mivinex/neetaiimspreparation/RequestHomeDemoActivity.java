/*
 * Shows a request-a-call-back screen that fills in the user's phone number and city from stored
 * preferences, then posts a save_request JSON body to the server. A tap on submit checks the
 * connection and switches which of three overlapping layouts is visible. It then validates the
 * city and starts RequestCallAsyncTask, which builds the body with createJson on a background
 * thread. A reply status of "1" opens a success dialog that finishes the activity when closed, and
 * any other status shows the server's message. The offline and failed-request paths show error
 * layouts whose try-again buttons relaunch this activity with its own intent.
 */
package com.Mivinex.neetaiimspreparation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.Interface.NoInternetInterface;
import com.Mivinex.neetaiimspreparation.Interface.ServerNotRespondingInterface;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.profile.ProfileActivity;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHomeDemoActivity extends AppCompatActivity implements View.OnClickListener, NoInternetInterface,ServerNotRespondingInterface{

    private ImageView close_btn;

    private LinearLayout submit_request_btn;
    private TextView request_demo_txt,mobile_no,txt_req_mobilenumber,txt_redirect_profile,tv_submit_request, city, txt,
            toolbar_txt,city_edt;
    /**
     * Reassigned to this in onCreate; used for the connectivity check and for inflating the
     * success dialog's layout.
     */
    private Context context = this;
    private Button  tryAgainNoInternet, tryAgainServer;
    private RelativeLayout gifLayout, serverLayout, requestDemoLayout;
    private Dialog dialog;
    /**
     * demoText is sent as the request_type field; phone holds the number shown on screen, after
     * any prefix cut made in inItView.
     */
    private String uId= "",name="",phone= "",demoText = "Request a Call Back";
    private ServerNotRespondingInterface serverNotRespondingInterface;
    private SharedPreferences pref,prefLocation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_home_demo);
        new PreventScreenCapture(this);
        StaticUtilCommon.setFullSatusBarNewGradiantAndNavOld(this);
        context = this;
        // The activity itself implements ServerNotRespondingInterface; holding it in a field lets
        // RequestCallAsyncTask report failures back to this screen.
        serverNotRespondingInterface = (ServerNotRespondingInterface) context;
        inItView();
    }

    /**
     * Binds the views, reads the user id, name, mobile number and city id from the main
     * preferences and the city name from the location preferences, then sets the localized labels
     * and click listeners. Nothing here touches the network.
     */
    private void inItView() {
        mobile_no = findViewById(R.id.mobile_no);
        request_demo_txt = findViewById(R.id.request_demo_txt);
        tryAgainNoInternet = findViewById(R.id.tryAgain_button);
        tryAgainServer = findViewById(R.id.tryAgain_buttonServer);
        gifLayout = findViewById(R.id.gifLayout);
        serverLayout = findViewById(R.id.serverLayout);
        requestDemoLayout = findViewById(R.id.requestDemoLayout);
        close_btn = findViewById(R.id.close_btn);
        toolbar_txt = findViewById(R.id.toolbar_txt);
        submit_request_btn = findViewById(R.id.submit_request_btn);
        city_edt = findViewById(R.id.city_edt);
        txt_req_mobilenumber = findViewById(R.id.txt_req_mobilenumber);
        txt_redirect_profile =findViewById(R.id.txt_redirect_profile);
        tv_submit_request = findViewById(R.id.tv_submit_request);
        city = findViewById(R.id.city);
        txt = findViewById(R.id.txt);
        pref = SharedPrefrences.getPreferences(RequestHomeDemoActivity.this);
        prefLocation = SharedPrefrences.getPreferences_LocationInfo(RequestHomeDemoActivity.this);
        uId = pref.getString(PPUConstants.USERID, "");
        name = pref.getString(PPUConstants.USERNAME, "");
        // Copies the user's city id into a shared static so that createJson can send it as
        // city_id.
        PPUConstants.CITY_ID = pref.getString(PPUConstants.USER_CITY_ID, "");

        if(PPUConstants.IS_JEE_UAE){
            phone = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");
            txt_req_mobilenumber.setText(phone);
        }else {
            // Strip the "91" country prefix from stored Indian numbers
            if (pref.getString(PPUConstants.USER_MOBILE_NUMBER, "0").startsWith("91") && pref.getString(PPUConstants.USER_MOBILE_NUMBER, "").length() != 10 ){
                // Reached when the stored value starts with 91 and is not exactly ten characters:
                // a 12-character value made of 91 and ten digits keeps only the last ten. A
                // 10-digit number that happens to begin with 91 fails the length test and is kept
                // whole.
                phone = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "").substring(2);
                txt_req_mobilenumber.setText(phone);
            }else {
                // The first read in the test defaults to "0", so a missing number fails
                // startsWith, lands here and is shown as "0".
                phone = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "0");
                txt_req_mobilenumber.setText(phone);
            }
        }

        request_demo_txt.setText(LanguageConstants.request_demo_txt_);
        toolbar_txt.setText(LanguageConstants.Request_a_call_back);
        mobile_no.setText(LanguageConstants.mobile_no);
        txt_redirect_profile.setText(LanguageConstants.change_phone_profile_);
        city.setText(LanguageConstants.city);
        tv_submit_request.setText(LanguageConstants.submit_request_);
        // The city field cannot be edited, so checkStatus can only fail when the stored location
        // city is empty.
        city_edt.setEnabled(false);
        String cityName = prefLocation.getString(PPUConstants.CITY,"");
        city_edt.setText(cityName);
        submit_request_btn.setOnClickListener(this);
        close_btn.setOnClickListener(this);
        txt_redirect_profile.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close_btn :
                onBackPressed();
                break;
            case R.id.submit_request_btn :
                if (CheckConnection.checkingMyNetworkConncetion(context)) {
                    // Resetting all three layouts first clears any error layout left from an
                    // earlier failed attempt before a new request starts.
                    gifLayout.setVisibility(View.GONE);
                    serverLayout.setVisibility(View.GONE);
                    requestDemoLayout.setVisibility(View.VISIBLE);
                    // The task starts only when checkStatus passes; otherwise the error stays on
                    // the city view and nothing is sent.
                    if(checkStatus())
                        new RequestCallAsyncTask().execute();
                } else {
                    // On API 21 and above, a NoInternetListenerClass built with this activity
                    // handles the offline case, and any exception from it is only printed; older
                    // versions just show a toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        try {
                            NoInternetListenerClass listenerClass = new NoInternetListenerClass(RequestHomeDemoActivity.this);
                            listenerClass.listenerMethod();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Custom_Toast.sucess_pop_up(RequestHomeDemoActivity.this, LanguageConstants.internet_problem, 5, 0);
                    }
                }
                break;
            case R.id.txt_redirect_profile :
                // Calling finish after starting the profile screen takes this screen off the back
                // stack, so going back from the profile does not return here.
                Intent intent = new Intent(RequestHomeDemoActivity.this, ProfileActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Only the city is validated; empty or whitespace-only text blocks the request. The error is
     * attached to the city view.
     */
    private boolean checkStatus() {
        if(city_edt.getText().toString().trim().length() == 0){
            city_edt.setError("Please enter your city.");
            return false;
        }else {
            return true;
        }
    }

    /**
     * Shows the offline layout and arms its try-again button. Calling finish and then
     * startActivity with getIntent restarts the screen, so inItView reads the preferences again.
     */
    @Override
    public void noInternet() {
        gifLayout.setVisibility(View.VISIBLE);
        serverLayout.setVisibility(View.GONE);
        requestDemoLayout.setVisibility(View.GONE);
        tryAgainNoInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
        });
    }

    @Override
    public void serverNotResponding() {
        // This is called from doInBackground on a worker thread, so the view changes are posted to
        // the UI thread. When onPostExecute calls it, already on the UI thread, runOnUiThread runs
        // the block at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                serverLayout.setVisibility(View.VISIBLE);
                gifLayout.setVisibility(View.GONE);
                requestDemoLayout.setVisibility(View.GONE);
                tryAgainServer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    }
                });
            }
        });

    }

    /**
     * Builds the save_request body. Both address and city come from the city: address from the
     * on-screen city text, city from the location preferences. pin_code and demo_date are always
     * empty strings. If a put throws JSONException, the trace is printed and the fields added so
     * far are still returned.
     */
    private JSONObject createJson() {

        String phone_no = txt_req_mobilenumber.getText().toString();
        String userId = uId;
        String messsage = city_edt.getText().toString().trim();

        JSONObject json =null;
        try {
            // The checksum is the MD5 text of the action name, API key name and salt joined by
            // colons. It covers none of the user fields, so it is the same for every request.
            String checksum = WebUtils.getMD5EncryptedString("save_request"+":"+ PPUConstants.API_KEY_NAME+":"+PPUConstants.SALT_NAME);

            json = new JSONObject();
            json.put("action","save_request");
            json.put("mobile_no",phone_no);
            json.put("name",pref.getString(PPUConstants.USERNAME, "0"));
            json.put("pin_code","".trim());
            json.put("address",messsage.trim());
            json.put("city",prefLocation.getString(PPUConstants.CITY,""));
            json.put("user_id",userId.trim());
            json.put("demo_date","".trim());
            json.put("city_id",PPUConstants.CITY_ID);
            json.put("city_area",prefLocation.getString(PPUConstants.Area,""));
            json.put("city_area_id",PPUConstants.CITY_AREA_ID);
            json.put("app_name",StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE));
            json.put("request_type",demoText);
            json.put("latitude",prefLocation.getString(PPUConstants.latitude,""));
            json.put("longitude",prefLocation.getString(PPUConstants.longitude,""));
            json.put("apikey",PPUConstants.API_KEY_NAME);
            json.put("checksum",checksum);

        }catch (JSONException e){
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds and shows the success dialog, choosing a tablet or phone style through
     * Device_info.isTablet. Both exits, the close text and the back key, log the same Firebase
     * event and finish the activity with a slide animation. Touching outside only dismisses the
     * dialog: no event is logged and the activity stays open.
     */
    public void Dailog_Congrtz(Context context1){

        if (Device_info.isTablet(RequestHomeDemoActivity.this)){
            dialog = new Dialog(context1, R.style.Instruction_Dialog_tab);
        }else {
            dialog = new Dialog(context1, R.style.Instruction_Dialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow can return null, so the transparent background is set only when a window
        // exists.
        if(dialog.getWindow() != null){
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_req_demo_sucess, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        TextView txt_close = dialog.findViewById(R.id.txt_close);
        txt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtilCommon.setFireBaseEvents("generate_lead_call","user has submitted request to call back\u200b\u200b by click on submit request button",RequestHomeDemoActivity.this.getClass().getSimpleName(),"");
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
                RequestHomeDemoActivity.this.finish();
                RequestHomeDemoActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP makes one back press act once rather than on both key
                // down and key up. Returning true consumes the key, so the dialog's own back
                // handling does not run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    StaticUtilCommon.setFireBaseEvents("generate_lead_call","user has submitted request to call back\u200b\u200b by click on submit request button",RequestHomeDemoActivity.this.getClass().getSimpleName(),"");
                    RequestHomeDemoActivity.this.finish();
                    RequestHomeDemoActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    return true;
                }
                return false;
            }
        });
        dialog.show();

    }

    /**
     * Sends the request off the UI thread, with a progress loader shown in onPreExecute and hidden
     * in onPostExecute. The reply is kept in resultt, which starts as an empty string.
     */
    public class RequestCallAsyncTask extends AsyncTask<String, Void, String> {

        private String resultt ="";
        private Dialog pDialog;

        @Override
        protected String doInBackground(String... strings) {
            try {

                String resp = createJson().toString();
                // Any exception thrown while building or posting the body calls
                // serverNotResponding and leaves resultt as an empty string.
                resultt = WebUtils.getPostResponce(resp, PPUConstants.fetchDomainName(RequestHomeDemoActivity.this) +"chatsectiondata");

            } catch (Exception e) {
                serverNotRespondingInterface.serverNotResponding();
                e.printStackTrace();
            }
            return resultt;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = UtilCommon.showProgressLoader(RequestHomeDemoActivity.this);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UtilCommon.hideProgressLoader(pDialog);
            // resultt is read here rather than the parameter s; both hold the same value. A null
            // reply only hides the loader. An empty reply left by a failed request cannot be
            // parsed, so it reaches the JSONException branch and serverNotResponding.
            if (resultt != null) {
                try {
                    JSONObject jsonObject = new JSONObject(resultt);
                    String status = jsonObject.optString("status");
                    String message = jsonObject.optString("message");

                    // "1" in any letter case counts as success. Any other status, including a
                    // missing one that optString turns into an empty string, shows the server's
                    // message over requestDemoLayout.
                    if (status.equalsIgnoreCase("1")){
                        Dailog_Congrtz(RequestHomeDemoActivity.this);
                    }else {
                        Custom_Toast.showCustomAlertinfo(message,RequestHomeDemoActivity.this,requestDemoLayout);
                    }

                } catch (JSONException e) {
                    serverNotRespondingInterface.serverNotResponding();
                    e.printStackTrace();
                }
            }

        }
    }
}
