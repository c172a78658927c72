/*
 * Shows one FAQ question and its answer, both passed in by intent, and lets the user rate it good
 * or bad with a comment. A send tap posts that feedback through GetDataFromPostAPI, which calls
 * back into returnJSONStringToPost and onPostExecute. A success status shows a thank-you dialog
 * and closes the screen after three seconds. Any other status shows the server message. The screen
 * also links to a callback request and to the dialer.
 */
package com.Mivinex.neetaiimspreparation.faq;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.faq.model.ModelQuestionListResponse;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.RequestCallBackActivity;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ActivityFAQFeedBack extends BaseActivityFAQFeedBack {
    private ImageView iv_good, iv_bad, back;
    private HtmlTextView html_tv_text;
    /**
     * At most one of these flags is true at a time, because each tap on one rating clears the
     * other.
     */
    private boolean goodClicked, badClicked;
    private int prePosition;
    private EditText et_comment;
    private ModelQuestionListResponse modelQuestionListResponse;
    private int position;
    /**
     * callOn is the number used for the dialer. title is read from the intent but not used in this
     * class.
     */
    private String callOn, title;
    UtilCommon utilCommon;
    private ArrayList<ModelQuestionListResponse> modelQuestionListResponses;
    private LinearLayout linear_feedback;
    TextView txt_help;
    Dialog dialog;
    TextView tvHeader, tvSubHeader, txt_title;
    TextView txt_this_might_help, txt_or;

    @Override
    void findViewByIds() {
        html_tv_text = findViewById(R.id.html_tv_text);
        tvHeader = findViewById(R.id.tvHeader);
        tvSubHeader = findViewById(R.id.tvSubHeader);
        et_comment = findViewById(R.id.et_comment);
        iv_good = findViewById(R.id.iv_good);
        iv_bad = findViewById(R.id.iv_bad);
        back = findViewById(R.id.back);
        linear_feedback = findViewById(R.id.linear_feedback);
        txt_this_might_help = findViewById(R.id.txt_this_might_help);
        txt_or = findViewById(R.id.txt_or);
        txt_title = findViewById(R.id.txt_title);
        txt_help = findViewById(R.id.txt_help);


        tvHeader.setText("Help");
        tvSubHeader.setText("Get your queries resolved here!");
    }

    @Override
    void initialize() {
        UtilCommon.setConfigurations(this);
        utilCommon = new UtilCommon(this);
        // The position extra defaults to 0 and must index into the passed list, or get throws.
        modelQuestionListResponses = (ArrayList<ModelQuestionListResponse>) getIntent().getSerializableExtra("modelQuestionListResponses");
        position = getIntent().getIntExtra("position", 0);
        callOn = getIntent().getStringExtra("callOn");
        title = getIntent().getStringExtra("title");
        modelQuestionListResponse = modelQuestionListResponses.get(position);
        // Tablets render the text through HtmlTextView at a larger size. Phones use Html.fromHtml
        // with compact mode on API 24 and above and the legacy call below that. On phones, the
        // question is bolded and separated from the answer by two line breaks.
        if (Device_info.isTablet(ActivityFAQFeedBack.this)) {
            // Display html data in text view
            html_tv_text.setTextSize(26);
            html_tv_text.setHtml("<font color=#000000><b>" + modelQuestionListResponse.getQuestion() + "</b></font>\n" + modelQuestionListResponse.getAnswer());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                html_tv_text.setText(Html.fromHtml("<font color=#000000><b>" + modelQuestionListResponse.getQuestion() + "</b></font><br/><br/>" + modelQuestionListResponse.getAnswer(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                html_tv_text.setText(Html.fromHtml("<font color=#000000><b>" + modelQuestionListResponse.getQuestion() + "</b></font><br/><br/>" + modelQuestionListResponse.getAnswer()));
            }
        }
        //dynamically change views data according to the client
        if (PPUConstants.IS_JEE_UAE) {
            // For this build flag, the number from the intent is replaced with a fixed one.
            callOn = " (00)000000";
        }
    }

    @Override
    void onClickListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tvRequestCallback).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.iv_good:
                // Choosing good clears bad. A second tap on good deselects it and hides the
                // comment panel, so the panel is visible only while one rating is selected.
                badClicked = false;
                iv_bad.setImageResource(R.drawable.ic_feedback_unfilled);
                if (goodClicked) {
                    iv_good.setImageResource(R.drawable.ic_feedback_unfilled);
                    linear_feedback.setVisibility(View.GONE);
                } else {
                    iv_good.setImageResource(R.drawable.ic_feedback_filled);
                    linear_feedback.setVisibility(View.VISIBLE);
                }
                goodClicked = !goodClicked;
                break;
            case R.id.iv_bad:
                // This mirrors the good case, with the roles swapped.
                goodClicked = false;
                iv_good.setImageResource(R.drawable.ic_feedback_unfilled);
                if (badClicked) {
                    iv_bad.setImageResource(R.drawable.ic_feedback_unfilled);
                    linear_feedback.setVisibility(View.GONE);
                } else {
                    iv_bad.setImageResource(R.drawable.ic_feedback_filled);
                    linear_feedback.setVisibility(View.VISIBLE);
                }
                badClicked = !badClicked;
                break;
            case R.id.btn_send:
                // Sending does nothing without a rating. With a rating but a blank or
                // whitespace-only comment, the field shows an error instead.
                if (goodClicked || badClicked) {
                    if (et_comment.getText().toString().trim().isEmpty()) {
                        et_comment.setError(LanguageConstants.type_some_comment);
                    } else {
                        new GetDataFromPostAPI(ActivityFAQFeedBack.this, PPUConstants.URL_FAQ_DASHBOARD_IIT_JEE,

                                ActivityFAQFeedBack.this);
                    }
                }
                break;

            case R.id.tvRequestCallback:
                Intent intent = new Intent(ActivityFAQFeedBack.this, RequestCallBackActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.tv_number:
                try {
                    PackageManager packageManager = getPackageManager();
                    // The device is checked for telephony before dialing. ACTION_DIAL only opens
                    // the dialer with the number filled in, so it needs no call permission.
                    boolean isCallingSupported = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);

                    if (isCallingSupported) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:" + callOn));
                        startActivity(dialIntent);
                    } else {
                        Custom_Toast.sucess_pop_up(ActivityFAQFeedBack.this, LanguageConstants.no_calling_feature_available, 3, 0);
                    }
                } catch (Exception e) {
                    Custom_Toast.sucess_pop_up(ActivityFAQFeedBack.this, LanguageConstants.no_suitable_application_found, 3, 0);
                    e.printStackTrace();
                }
                break;


        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String returnJSONStringToPost() {
        try {
            // The rating is sent as 1 for good and 0 otherwise. A selected bad rating therefore
            // sends 0, since sending requires one of the two.
            return getPostData(modelQuestionListResponse.getQuestion_id(), (goodClicked ? 1 : 0),
                    et_comment.getText().toString());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // When the post data cannot be built, an empty string is posted.
        return "";
    }

    @Override
    public void onPostExecute(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optString turns a numeric status into text, so both 1 and "1" pass the check below.
            String status = jsonObject.optString("status");
            String message = jsonObject.optString("message");
            if (status.equalsIgnoreCase("1")) {
                if (Device_info.isTablet(ActivityFAQFeedBack.this)) {
                    // The dialog style depends on whether the device is a tablet.
                    dialog = new Dialog(ActivityFAQFeedBack.this, R.style.Instruction_Dialog_tab2);
                } else {
                    dialog = new Dialog(ActivityFAQFeedBack.this, R.style.Instruction_Dialog);
                }
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.setCanceledOnTouchOutside(false);

                LayoutInflater inflater = getLayoutInflater();
                View views = inflater.inflate(R.layout.dialog_sucess_request, null);
                dialog.setContentView(views);

                TextView thamk_for_submit_feedback = (TextView) dialog.findViewById(R.id.thamk_for_submit_feedback);
                TextView tv_heading_thanks = (TextView) dialog.findViewById(R.id.tv_heading_thanks);
                thamk_for_submit_feedback.setText(LanguageConstants.thanks_you_feedback);
                tv_heading_thanks.setText(LanguageConstants.thank_you);

                // The activity finishes and the dialog is dismissed together after 3000 ms, so the
                // thank-you message stays up for three seconds.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                        utilCommon.dismissDialog(dialog);
                    }
                }, 3000);
                utilCommon.showDialog(dialog);

            } else {
                Custom_Toast.sucess_pop_up(ActivityFAQFeedBack.this, message, 2, 0);
            }

        } catch (JSONException je) {
            je.printStackTrace();
        }
    }
}
