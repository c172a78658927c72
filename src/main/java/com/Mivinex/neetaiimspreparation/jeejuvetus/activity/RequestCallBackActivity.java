/*
 * Shows a form for requesting a counsellor call back, prefilled from stored user and location
 * preferences, and posts it to the server. Submitting checks connectivity, validates the form in
 * checkStatus, then RequestCallAsyncTask sends the JSON built by createJson and either opens a
 * success dialog or shows the server's message. The chosen time slot travels through the static
 * PPUConstants.CALL_BACK_TIMER, which resetyear writes and createJson reads. Network failures
 * switch the screen to a no-internet or server-error layout whose retry button restarts the
 * activity with its own intent. A clickable line also offers a support phone call, guarded by the
 * CALL_PHONE runtime permission, and an email draft.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Interface.NoInternetInterface;
import com.Mivinex.neetaiimspreparation.Interface.ServerNotRespondingInterface;
import com.Mivinex.neetaiimspreparation.NoInternetListenerClass;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.Target_Year;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.CallBackTimerAdapter;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestCallBackActivity extends AppCompatActivity implements View.OnClickListener, NoInternetInterface, ServerNotRespondingInterface {

    /**
     * Holds this activity; the congratulations dialog inflates its layout from this field rather
     * than from the method's parameter.
     */
    private Context context = RequestCallBackActivity.this;
    private Dialog dialog;
    private ServerNotRespondingInterface serverNotRespondingInterface;
    private String uId = "";
    private String name = "";
    private String phone = "";
    /**
     * Sent unchanged as request_type, so the server sees every submission from this screen as the
     * same request kind.
     */
    private String demoText = "Request a Call Back";
    private SharedPreferences pref;
    /**
     * Location preferences supply city, area, latitude and longitude for both the read-only city
     * field and the request body.
     */
    private SharedPreferences prefLocation;
    private TextView toolbar_txt;
    private TextView tvSubHeader;
    private TextView city;
    private List<Target_Year> targetYrList;
    private CallBackTimerAdapter callBackTimerAdapter;
    private TextView tv_submit_request;
    private TextView txt;
    private TextView mobile_no;
    private TextView request_demo_txt;
    private TextView txt_redirect_profile;
    private TextView city_edt;
    private RelativeLayout gifLayout, serverLayout, requestDemoLayout;
    private Button tryAgainNoInternet, tryAgainServer;
    private LinearLayout submit_request_btn;
    NestedScrollView nested_scroll;
    private TextView tvNameValue, tv_message2;
    private ImageView close_btn;
    EditText txt_req_mobilenumber, txt_req_altermobilenumber, edt_message;
    LinearLayout lin_alternate;
    RecyclerView recyclTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_a_callback_new);
        UtilCommon.setConfigurations(this);
        new PreventScreenCapture(this);
        StaticUtilCommon.setFireBaseEvents("request_callback", "User has requested for a callback", RequestCallBackActivity.class.getName(), "7fr18n");
        context = this;

        // The cast succeeds because this activity implements ServerNotRespondingInterface; the
        // background task reports failures through this reference.
        serverNotRespondingInterface = (ServerNotRespondingInterface) context;
        inItView();

        // Touching the message box stops the outer NestedScrollView from intercepting the gesture,
        // so the box can scroll its own text; returning false leaves normal EditText handling such
        // as focus and cursor placement intact.
        edt_message.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                nested_scroll.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }


    private void inItView() {
        mobile_no = findViewById(R.id.mobile_no);
        nested_scroll = findViewById(R.id.nested_scroll);
        request_demo_txt = findViewById(R.id.request_demo_txt);
        tryAgainNoInternet = findViewById(R.id.tryAgain_button);
        tryAgainServer = findViewById(R.id.tryAgain_buttonServer);
        gifLayout = findViewById(R.id.gifLayout);
        serverLayout = findViewById(R.id.serverLayout);
        requestDemoLayout = findViewById(R.id.requestDemoLayout);
        edt_message = findViewById(R.id.edt_message);
        // Scroller, max lines and ScrollingMovementMethod together make long messages scroll
        // inside a four-line box instead of growing the form.
        edt_message.setScroller(new Scroller(this));
        edt_message.setMaxLines(4);
        edt_message.setVerticalScrollBarEnabled(true);
        edt_message.setMovementMethod(new ScrollingMovementMethod());
        close_btn = findViewById(R.id.back);
        toolbar_txt = findViewById(R.id.tvHeader);
        tvSubHeader = findViewById(R.id.tvSubHeader);
        submit_request_btn = findViewById(R.id.submit_request_btn);
        city_edt = findViewById(R.id.city_edt);
        txt_req_mobilenumber = findViewById(R.id.txt_req_mobilenumber);
        txt_req_altermobilenumber = findViewById(R.id.txt_req_altermobilenumber);
        lin_alternate = findViewById(R.id.lin_alternate);
        tvNameValue = findViewById(R.id.tvNameValue);
        txt_redirect_profile = findViewById(R.id.txt_redirect_profile);
        tv_message2 = findViewById(R.id.tv_message2);

        SpannableString spannable = new SpannableString("Request a call back 1800-000-0000 or mail us at customersupport@helpme.example");

        // The mail body ends with the stored user name, read from pref at click time; pref is
        // assigned further down this method, which works because clicks only arrive after setup.
        // The message/rfc822 type narrows the chooser to mail apps, and with none installed the
        // ActivityNotFoundException becomes a toast.
        ClickableSpan emailClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");

                String receiverId = "customersupport@helpme.example";
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{receiverId});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme Learning - Request a callback");
                String resume_gift = "Dear Concern,\n\nI want to discuss something with Acme Learning team. Please call me back.\n\nRegards\n"
                        +pref.getString(PPUConstants.USERNAME,"");
                emailIntent.putExtra(Intent.EXTRA_TEXT, resume_gift);

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(RequestCallBackActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        };

        ClickableSpan phoneClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Dials only when permission is already held; on the tap that triggers the
                // permission prompt nothing is dialled, so the user must tap again after granting.
                if(isPermissionGranted())
                call_action("1800-000-0000");
            }
        };
        // e-mail address and phone number inside the message are clickable
        spannable.setSpan(emailClickableSpan, 48, 78, 0);
        // Offsets are counted in the literal above: "Request a call back " is 20 characters, so
        // the 13-character number spans 20 to 33; adding the 15 characters " or mail us at " puts
        // the 30-character address at 48 to 78, the end of the string. Any change to the text
        // requires recomputing both ranges.
        spannable.setSpan(phoneClickableSpan, 20, 33, 0);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        tv_message2.setMovementMethod(LinkMovementMethod.getInstance());
        tv_message2.setText(spannable, TextView.BufferType.SPANNABLE);
        tv_message2.setSelected(true);
        recyclTimer = findViewById(R.id.recyclTimer);
        // Must run after recyclTimer is found, since prepareYear attaches the adapter to it.
        setTargetYear();
        tv_submit_request = findViewById(R.id.tv_submit_request);
        city = findViewById(R.id.city);
        txt = findViewById(R.id.txt);

        pref = SharedPrefrences.getPreferences(this);
        prefLocation = SharedPrefrences.getPreferences_LocationInfo(this);
        uId = pref.getString(PPUConstants.USERID, "");

        name = pref.getString(PPUConstants.USERNAME, "");
        // Stored in the shared static so createJson can send it as city_id.
        PPUConstants.CITY_ID = (pref.getString(PPUConstants.USER_CITY_ID, ""));

        // UAE builds show the stored number as is; other builds strip a leading country code and
        // also fill in the name.
        if (PPUConstants.IS_JEE_UAE){
           phone=     pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");
           txt_req_mobilenumber.setText(phone);
        }else {

            // Example: a stored "919876543210" (12 characters, starts with 91) becomes
            // "9876543210"; a 10-digit number beginning with 91 is kept whole. With no stored
            // number the "0" default fails the prefix test, so the else branch shows "0".
            if (pref.getString(PPUConstants.USER_MOBILE_NUMBER, "0").startsWith("91") && (pref.getString(PPUConstants.USER_MOBILE_NUMBER, "")).length() != 10) {

                phone = (pref.getString(PPUConstants.USER_MOBILE_NUMBER, "").substring(2));
                txt_req_mobilenumber.setText(phone);
            } else {
            phone = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "0");
            txt_req_mobilenumber.setText(phone);
            }
            tvNameValue.setText("" + name);
        }
        tvSubHeader.setVisibility(View.VISIBLE);
        request_demo_txt.setText(LanguageConstants.request_demo_txt_);
        toolbar_txt.setText(LanguageConstants.Request_a_call_back);
        tvSubHeader.setText(LanguageConstants.Talk_to_our_expert_counsellors);
        mobile_no.setText(LanguageConstants.mobile_no);
        city.setText(LanguageConstants.city);
        tv_submit_request.setText(LanguageConstants.submit_request_);
        tv_submit_request.setOnClickListener(this);
        // The city cannot be typed; it comes only from the location preferences, so the city check
        // in checkStatus fails only when no city was stored.
        city_edt.setEnabled(false);

        String cityName = prefLocation.getString(PPUConstants.CITY, "");
        city_edt.setText(cityName);

        close_btn.setOnClickListener(this);
        txt_redirect_profile.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Before validating, the form layout is brought back in case an earlier failure had
            // replaced it with an error layout.
            case R.id.tv_submit_request:
                if (CheckConnection.checkingMyNetworkConncetion(context)) {
                    gifLayout.setVisibility(View.GONE);
                    serverLayout.setVisibility(View.GONE);
                    requestDemoLayout.setVisibility(View.VISIBLE);
                    if (checkStatus()) {
                        new RequestCallAsyncTask().execute();
                    }
                } else {

                    // Below API 21 a toast stands in for the listener-based no-internet handling.
                    if (Build.VERSION.SDK_INT >= 21) {
                        try {
                            new NoInternetListenerClass(RequestCallBackActivity.this).listenerMethod();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        Custom_Toast.sucess_pop_up(RequestCallBackActivity.this, LanguageConstants.internet_problem, 5, 0);
                }
                break;

            case R.id.back:
                onBackPressed();
                break;

            // The first tap reveals the alternate-number row and hides this link, and from then on
            // checkStatus requires that row to be filled.
            case R.id.txt_redirect_profile:
                if (lin_alternate.getVisibility()==View.VISIBLE){
                    lin_alternate.setVisibility(View.GONE);}
                else {
                    lin_alternate.setVisibility(View.VISIBLE);
                    txt_redirect_profile.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Returns false at the first failed rule, so the user sees one message at a time. Example
     * alternate numbers: "" fails as empty, "98765" fails the 10-character minimum, "5123456789"
     * fails the first-digit rule, "9876543210" passes.
     */
    private boolean checkStatus() {
        // An empty or whitespace-only city blocks submission.
        if (city_edt.getText().toString().trim().length() == 0) {
            txt_req_mobilenumber.setError("Please enter your city.");
            return false;
        }
        // The alternate number is checked only while its row is shown; otherwise whatever it holds
        // is sent without validation.
        if (lin_alternate.getVisibility() == View.VISIBLE) {
            if (txt_req_altermobilenumber.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(RequestCallBackActivity.this, "Please enter alternate number.", Toast.LENGTH_SHORT).show();
                return false;
            }
            // The length is measured on the raw text while the prefix test below trims it, so
            // surrounding spaces count toward the ten characters.
            if (txt_req_altermobilenumber.getText().toString().length() < 10) {
                Toast.makeText(RequestCallBackActivity.this, "Please enter correct number.", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Only numbers whose first non-space character is not a digit from 0 to 5 get past
            // this test, e.g. those starting with 6, 7, 8 or 9.
            if (txt_req_altermobilenumber.getText().toString().trim().startsWith("0") || txt_req_altermobilenumber.getText().toString().trim().startsWith("1") ||
                    txt_req_altermobilenumber.getText().toString().trim().startsWith("2") || txt_req_altermobilenumber.getText().toString().trim().startsWith("3") ||
                    txt_req_altermobilenumber.getText().toString().trim().startsWith("4") || txt_req_altermobilenumber.getText().toString().trim().startsWith("5")) {
                Toast.makeText(RequestCallBackActivity.this, "Please enter correct number.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    //region NoInternetInterface
    @Override
    public void noInternet() {
        // Swaps the form for the no-internet layout; retry finishes this activity and starts it
        // again with the same intent, so all fields are rebuilt from preferences and typed text is
        // lost.
        gifLayout.setVisibility(View.VISIBLE);
        serverLayout.setVisibility(View.GONE);
        requestDemoLayout.setVisibility(View.GONE);
        tryAgainNoInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
        });
    }
    //endregion

    //region Server Not Responding
    @Override
    public void serverNotResponding() {
        // Posted to the UI thread because doInBackground calls this from the worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                serverLayout.setVisibility(View.VISIBLE);
                gifLayout.setVisibility(View.GONE);
                requestDemoLayout.setVisibility(View.GONE);
                tryAgainServer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    }
                });
            }
        });
    }
    //endregion


    private JSONObject createJson() {
        JSONObject json = null;

        String yourmobilenumber = txt_req_mobilenumber.getText().toString();
        String alternetnummber = txt_req_altermobilenumber.getText().toString();
        String id = uId;
        String adress = city_edt.getText().toString().trim();

        try {
            // The checksum is the MD5 of "save_request:" plus API key and salt, so it depends only
            // on the action and credentials, not on the field values.
            String md5FormatString = "save_request:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
            String checkSumString = WebUtils.getMD5EncryptedString(md5FormatString);

            json = new JSONObject();
            json.put("action", "save_request");
            json.put("mobile_no", yourmobilenumber);
            json.put("name", pref.getString(PPUConstants.USERNAME, "0"));
            json.put("pin_code", "".trim());
            json.put("address", adress.trim());
            json.put("city", prefLocation.getString(PPUConstants.CITY, ""));
            json.put("user_id", id.trim());
            // demo_date carries the static CALL_BACK_TIMER as last written by resetyear; because
            // it is static, an earlier value survives until overwritten.
            json.put("demo_date", PPUConstants.CALL_BACK_TIMER);
            json.put("optional_message", edt_message.getText().toString());
            json.put("alternate_number", alternetnummber);

            json.put("city_id", PPUConstants.CITY_ID);
            json.put("city_area", prefLocation.getString(PPUConstants.Area, ""));
            json.put("city_area_id", PPUConstants.CITY_AREA_ID);
            json.put("app_name", StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE));
            json.put("request_type", demoText);
            json.put("latitude", prefLocation.getString(PPUConstants.latitude, ""));
            json.put("longitude", prefLocation.getString(PPUConstants.longitude, ""));

            json.put("apikey", PPUConstants.API_KEY_NAME);
            json.put("checksum", checkSumString);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Runs in the standard AsyncTask order: onPreExecute shows a loader on the UI thread,
     * doInBackground posts the request on a worker thread, and onPostExecute hides the loader and
     * reads the reply.
     */
    public class RequestCallAsyncTask extends AsyncTask<String, Void, String> {
        private String resultt = "";
        private Dialog pDialog;

        @Override
        protected String doInBackground(String... params) {

            // The endpoint is the domain from fetchDomainName followed by "chatsectiondata".
            try {
                resultt = WebUtils.getPostResponce(createJson().toString(), PPUConstants.fetchDomainName(RequestCallBackActivity.this) + "chatsectiondata");
            } catch (Exception e) {
                serverNotRespondingInterface.serverNotResponding();
                e.printStackTrace();
            }
            return resultt;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = UtilCommon.showProgressLoader(RequestCallBackActivity.this);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UtilCommon.hideProgressLoader(pDialog);

            // Only status "1" (case-insensitive compare) counts as success; any other status shows
            // the server's message over the form. A reply that is not a JSON object lands in the
            // catch and shows the server error layout.
            if (resultt != null) {
                JSONObject json_request_callback;
                try {
                    json_request_callback = new JSONObject(resultt);
                    String status = json_request_callback.optString("status");
                    String message = json_request_callback.optString("message");
                    if (status.equalsIgnoreCase("1")) {
                        Dailog_Congrtz(RequestCallBackActivity.this);
                    } else {
                        Custom_Toast.showCustomAlertinfo(message, RequestCallBackActivity.this, requestDemoLayout);

                    }

                } catch (JSONException e) {
                    serverNotRespondingInterface.serverNotResponding();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the success dialog: tablets get a separate style, the background is transparent, and
     * outside taps don't dismiss it. Both the close button and the back key log the same analytics
     * event, finish the activity and play a slide-out transition.
     */
    public void Dailog_Congrtz(Context context) {
        if (Device_info.isTablet(this)) {
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab);
        } else {
            dialog = new Dialog(context, R.style.Instruction_Dialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Inflated with the field context, not the parameter; both refer to this activity when
        // called from the task.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_congratz_layout, null);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        TextView txt_close = dialog.findViewById(R.id.txt_close);

        txt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtilCommon.setFireBaseEvents("generate_lead_call", "user has submitted request to call back\u200b\u200b by click on submit request button", RequestCallBackActivity.this.getClass().getSimpleName(), "");

                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        // Reacting only on ACTION_UP handles one back press once; returning true stops the
        // dialog's default back handling from also dismissing it before finish runs.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK &&
                        event.getAction() == KeyEvent.ACTION_UP) {

                    StaticUtilCommon.setFireBaseEvents("generate_lead_call", "user has submitted request to call back\u200b\u200b by click on submit request button", RequestCallBackActivity.this.getClass().getSimpleName(), "");

                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                    return true;
                }
                return false;
            }
        });

        dialog.show();
    }

    /**
     * Stores the selected call-back slot label in the static that createJson sends as demo_date.
     */
    public void resetyear(String callBackTimer) {
        PPUConstants.CALL_BACK_TIMER = callBackTimer;
    }


    //region Target Year Set
    private void setTargetYear() {
        targetYrList = new ArrayList<>();
        prepareYear();
    }

    /**
     * Six slot labels from 3 to 72 hours are shown in a horizontal list; the adapter receives this
     * activity and the list.
     */
    private void prepareYear() {
        Target_Year target_year = new Target_Year("Next 3 Hours", "");
        targetYrList.add(target_year);

        target_year = new Target_Year("Next 6 Hours", "");
        targetYrList.add(target_year);

        target_year = new Target_Year("Next 12 Hours", "");
        targetYrList.add(target_year);

        target_year = new Target_Year("Next 24 Hours", "");
        targetYrList.add(target_year);

        target_year = new Target_Year("Next 48 Hours", "");
        targetYrList.add(target_year);

        target_year = new Target_Year("Next 72 Hours", "");
        targetYrList.add(target_year);

        callBackTimerAdapter = new CallBackTimerAdapter(this, targetYrList);
        recyclTimer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclTimer.setItemAnimator(new DefaultItemAnimator());
        recyclTimer.setAdapter(callBackTimerAdapter);
    }
    //endregion

    private void setStatusBarGradiant(Activity activity, String colorCode) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(colorCode));
        }
    }

    /**
     * Sets or clears the given flag bits on the window attributes; e.g. flags 0b0101 with bits
     * 0b0100 and on false gives 0b0001. The attributes must be written back with setAttributes for
     * the change to apply.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * ACTION_CALL dials directly rather than opening the dialer, which is why CALL_PHONE must be
     * held; without it on API 23 and above the method returns silently.
     */
    private void call_action(String num) {
        Intent phoneIntent = new Intent(Intent.ACTION_CALL);
        phoneIntent.setData(Uri.parse("tel:" + num));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        startActivity(phoneIntent);
    }

    /**
     * Requests CALL_PHONE with request code 1 when it is missing and returns false meanwhile;
     * below API 23 the permission comes with installation, so it returns true.
     */
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {

                Log.v("TAG", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }
}
