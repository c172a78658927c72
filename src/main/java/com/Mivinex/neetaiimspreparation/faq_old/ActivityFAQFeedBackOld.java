/*
 * Shows one FAQ question with its answer and collects helpful or not-helpful feedback on it. The
 * question list, the selected index and the call number arrive as intent extras in initialize,
 * which picks the entry and renders it as HTML. Two thumb icons act as a mutually exclusive
 * toggle, and their flags, goodClicked and badClicked, decide whether the comment box is shown and
 * which is_helpful value is posted. Send posts through GetDataFromPostAPI, with this activity
 * building the body in returnJSONStringToPost and handling the reply in onPostExecute. On success
 * it shows a thank-you dialog and then closes the screen, and tapping the number opens the dialer.
 */
package com.Mivinex.neetaiimspreparation.faq_old;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.faq_old.model.ModelQuestionListResponseOld;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ActivityFAQFeedBackOld extends BaseActivityFAQFeedBackOld {
    
    private HtmlTextView html_tv_text;
    
    private TextView tv_number;
    
    private EditText et_comment;
    
    private ImageView iv_good;
    
    private ImageView iv_bad;
    
    private Button btn_send;
    
    private LinearLayout linear_feedback;
    
    /**
     * True while the helpful icon is selected; it is never true together with badClicked, because
     * each icon's handler clears the other flag first.
     */
    private boolean goodClicked;
    
    private boolean badClicked;
    
    private ArrayList<ModelQuestionListResponseOld> modelQuestionListResponses;
    
    /**
     * The entry at the intent's position index; its question id goes into the feedback request.
     */
    private ModelQuestionListResponseOld modelQuestionListResponse;
    private int position;
    /**
     * The number shown and dialed; it comes from the callOn extra unless PPUConstants.IS_JEE_UAE
     * replaces it.
     */
    private String callOn;
    private int prePosition;
    Dialog dialog;
    TextView txt_help, txt_title, txt_this_might_help, txt_or;
    
    UtilCommon utilCommon;
    
    @Override
    void findViewByIds() {
        html_tv_text = findViewById(R.id.html_tv_text);
        tv_number = findViewById(R.id.tv_number);
        et_comment = findViewById(R.id.et_comment);
        iv_good = findViewById(R.id.iv_good);
        iv_bad = findViewById(R.id.iv_bad);
        btn_send = findViewById(R.id.btn_send);
        linear_feedback = findViewById(R.id.linear_feedback);
        txt_this_might_help = (TextView) findViewById(R.id.txt_this_might_help);
        txt_or = (TextView) findViewById(R.id.txt_or);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_help = (TextView) findViewById(R.id.txt_help);
        txt_help.setText(LanguageConstants.was_this_helpful);
        txt_title.setText(LanguageConstants.help);
        txt_this_might_help.setText(LanguageConstants.this_might_help);
        txt_or.setText(LanguageConstants.or);
        
        et_comment.setHint(LanguageConstants.type_your_feedback_here_and_send);
        btn_send.setText(LanguageConstants.send);
    }
    
    @Override
    void initialize() {
        utilCommon = new UtilCommon(ActivityFAQFeedBackOld.this);
        
        // The list and the index are read before the entry lookup needs them; the index defaults
        // to 0 when no position extra is present, so the first entry is shown.
        modelQuestionListResponses = (ArrayList<ModelQuestionListResponseOld>) getIntent().getSerializableExtra("modelQuestionListResponses");
        position = getIntent().getIntExtra("position", 0);
        callOn = getIntent().getStringExtra("callOn");
        modelQuestionListResponse = modelQuestionListResponses.get(position);
        
        // Both branches render the question in bold, then a line break, then the answer HTML;
        // tablets only get the larger text size of 26.
        if (Device_info.isTablet(ActivityFAQFeedBackOld.this)) {
            html_tv_text.setTextSize(26);
            html_tv_text.setHtml("<b>" + modelQuestionListResponse.getQuestion() + "</b>" + "<br/>" + modelQuestionListResponse.getAnswer());
        } else {
            html_tv_text.setHtml("<b>" + modelQuestionListResponse.getQuestion() + "</b>" + "<br/>" + modelQuestionListResponse.getAnswer());
        }
        if (PPUConstants.IS_JEE_UAE) {
            callOn = " (04)555010";
        }
        // The %s%s pattern joins the label and the number with no separator.
        tv_number.setText(String.format(Locale.getDefault(), "%s%s", LanguageConstants.call_on, callOn));
        
    }
    
    @Override
    void onClickListeners() {
        findViewById(R.id.img_btn_back).setOnClickListener(this);
        iv_good.setOnClickListener(this);
        iv_bad.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        findViewById(R.id.tv_number).setOnClickListener(this);
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            
            // Worked toggle: with both flags false, a tap here fills this icon, shows the comment
            // box and sets goodClicked true; a second tap empties the icon, hides the box and sets
            // it false. The bad icon is always reset first, so only one choice stays selected.
            case R.id.iv_good:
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
            
            // Mirrors the good case: it clears the good selection, then toggles the bad icon and
            // the comment box.
            case R.id.iv_bad:
                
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
            
            case R.id.img_btn_back:
                onBackPressed();
                break;
            
            case R.id.btn_send:
                // Nothing is sent unless one icon is selected; a comment that is blank after
                // trimming puts an error on the field and stops there.
                if (goodClicked || badClicked) {
                    if (et_comment.getText().toString().trim().isEmpty()) {
                        et_comment.setError(LanguageConstants.type_some_comment);
                        break;
                    } else {
                        // Passes this activity as the listener, so returnJSONStringToPost and
                        // onPostExecute below build the body and handle the reply.
                        new GetDataFromPostAPI(ActivityFAQFeedBackOld.this, PPUConstants.URL_FAQ_DASHBOARD_IIT_JEE, this);
                    }
                }
                
                break;
            
            case R.id.tv_number:
                try {
                    final PackageManager pm = this.getPackageManager();
                    // Devices without telephony get a toast instead of a dial intent; any
                    // exception, such as no app being able to handle ACTION_DIAL, shows a
                    // different toast.
                    if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        intent.setData(Uri.parse("tel:" + callOn));
                        startActivity(intent);
                    } else {
                        Custom_Toast.sucess_pop_up(ActivityFAQFeedBackOld.this, LanguageConstants.no_calling_feature_available, 3, 0);
                    }
                    
                } catch (Exception e) {
                    Custom_Toast.sucess_pop_up(ActivityFAQFeedBackOld.this, LanguageConstants.no_suitable_application_found, 3, 0);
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
            return getPostData(modelQuestionListResponse.getQuestion_id(), (goodClicked) ? 1 : 0, et_comment.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
    
    @Override
    public void onPostExecute(String response) {
        try {
            // status is read with optString, so a numeric 1 and the string "1" both reach the
            // success case; a missing status gives an empty string and falls to default, which
            // toasts the server message.
            JSONObject jsonRootObject = new JSONObject(response);
            String status_text = jsonRootObject.optString("status");
            String message = jsonRootObject.optString("message");
            switch (status_text) {
                default:
                    Custom_Toast.sucess_pop_up(ActivityFAQFeedBackOld.this, message, 2, 0);
                    break;
                case "1":
                    
                    if (Device_info.isTablet(ActivityFAQFeedBackOld.this)) {
                        dialog = new Dialog(ActivityFAQFeedBackOld.this, R.style.Instruction_Dialog_tab2);
                    } else {
                        dialog = new Dialog(ActivityFAQFeedBackOld.this, R.style.Instruction_Dialog);
                    }
                    
                    // getWindow may return null, so the transparent background is only set when a
                    // window exists.
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    }
                    
                    // Outside taps do not close the dialog, so it stays up until the delayed
                    // runnable dismisses it.
                    dialog.setCanceledOnTouchOutside(false);
                    LayoutInflater inflater = getLayoutInflater();
                    View convertView = inflater.inflate(R.layout.dialog_sucess_request, null);
                    dialog.setContentView(convertView);
                    
                    TextView txt_thamk_for_submit_feedback = (TextView) dialog.findViewById(R.id.thamk_for_submit_feedback);
                    TextView tv_heading_thanks = (TextView) dialog.findViewById(R.id.tv_heading_thanks);
                    txt_thamk_for_submit_feedback.setText(LanguageConstants.thanks_you_feedback);
                    tv_heading_thanks.setText(LanguageConstants.thank_you);
                    
                    // Close the screen and the thank-you dialog after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityFAQFeedBackOld.this.finish();
                            utilCommon.dismissDialog(dialog);
                            
                        }
                    }, 3000);
                    // The dialog is shown right after the delayed task is posted, so it stays
                    // visible for about three seconds before the activity finishes.
                    utilCommon.showDialog(dialog);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
