/*
 * Shows each question of a topic-wise paper report as a RecyclerView row, with the question, the
 * student's answer, the correct answer, the explanation, the difficulty and the time taken
 * rendered as HTML in a WebView. Each row's report link opens a dialog that lists report options
 * from TestPrepDashboardFragment's shared list. The option adapter passes the chosen text back
 * through getUserQuestionareText, and the submit button stays blocked until that text is set.
 * Submitting posts the option, the typed comment and a checksum through GetDataFromPostAPI. A
 * reply with status "1" swaps the dialog for a confirmation popup that shows the server's message.
 */
package com.Mivinex.neetaiimspreparation.TestReports.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.TestPrepDashboardFragment;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.ReportQuestionare.Adapter.ReportQuestionareOptionAdapter;
import com.Mivinex.neetaiimspreparation.TakeTest.WebViewHtml;
import com.Mivinex.neetaiimspreparation.TestReports.models.ReportinnerData;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PypTopicQuestionWiseReportAdapter extends RecyclerView.Adapter<PypTopicQuestionWiseReportAdapter.ViewHolder> implements ReportQuestionareOptionAdapter.ReportQuestionareListener{

    /**
     * Rows are read by position both when binding and when building the report body; binding also
     * writes "NA" into blank answer and explanation fields of these same objects.
     */
    private ArrayList<ReportinnerData> listData;
    private int courseTypeId;
    /**
     * Sent in the report body and also hashed into the checksum, so both must hold the same value
     * for a given report.
     */
    private String paperId = "";
    private String assignment_id = "";

    //Reportquestionare Dialog
    Dialog reportQuestionareDialog;
    /**
     * Confirmation popup shown after a successful report; a new Dialog replaces this reference on
     * each success.
     */
    Dialog submitReportQuestionareDialog;
    /**
     * Set only by the option adapter's callback and reset to "" each time the report dialog opens,
     * so a choice from an earlier dialog does not carry over.
     */
    private String reportQuestionareSelectedText = "";
    /**
     * Overwritten from the edit text when submit is pressed, just before the body is built.
     */
    private String questionareComment = "";
    private String language = "";
    private String subject_id = "";
    private Context context;
    /**
     * Assigned on every bind and later read by createJsonToPost and createChecksum, so at least
     * one row must have been bound before a report can be sent.
     */
    SharedPreferences pref;
    /**
     * Points to the views of the most recently opened report dialog; getUserQuestionareText and
     * the submit handler act on these.
     */
    private Button btn_submit;
    private EditText edtText;
    TextView question_text, report_text,text_message;
    private String mTestAssignId;

    /**
     * Constructor of the Class
     *
     * @param answerData Array list of Object (Answer Data) of the Student
     * @param courseType Course type
     * @param paper_id paper id
     * @param assign_id assignment id
     */
    public PypTopicQuestionWiseReportAdapter(Context context, ArrayList<ReportinnerData> answerData, int courseType,
                                             String lang,String paper_id,String assign_id) {
        // Keeps the caller's list reference, so changes made here (the "NA" values) are visible to
        // the caller and the reverse.
        this.listData = answerData;
        this.courseTypeId = courseType;
        this.language = lang;
        this.paperId = paper_id;
        this.assignment_id = assign_id;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //Creating view from xml
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pyp_topic_question_wise_report_item_layout, parent, false);

        // The holder's constructor configures its WebView once, so recycled rows reuse those
        // settings and only reload content in onBindViewHolder.
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Fetched here rather than in the constructor; createJsonToPost depends on this having
        // run.
        pref = SharedPrefrences.getPreferences(context);
        ReportinnerData object = listData.get(position);
        // Refers to the same element as object, so the "NA" values set through innerData are what
        // object passes to the HTML builder below.
        final ReportinnerData innerData = listData.get(position);
        //Updating the question marks at the top of the web view
        holder.question_marks.setText(listData.get(position).getQuestionMarks() != null ?listData.get(position).getQuestionMarks()+" "+LanguageConstants.marks: "Marks");

        // A missing or empty question number falls back to the 1-based row position, e.g. position
        // 0 shows "1".
        if (innerData.getQuestionNumber() == null || innerData.getQuestionNumber().equalsIgnoreCase("")) {
            holder.question_no_txt.setText("" + (position + 1));     //Setting up seral number for questions.
        } else {
            holder.question_no_txt.setText(innerData.getQuestionNumber());
        }

        // A null or empty answer becomes "NA" so the HTML shows a placeholder; the change is
        // stored in the list item, so later binds already see "NA".
        if (innerData.getYourAnswer1()!=null){
            if (innerData.getYourAnswer1().equals("")){
                innerData.setYourAnswer1("NA");
            }
        } else {
            innerData.setYourAnswer1("NA");
        }

        // Same normalisation for the explanation, which is passed as the solution text.
        if (innerData.getExplanatation1()!=null){
            if (innerData.getExplanatation1().equals("")){
                innerData.setExplanatation1("NA");
            }
        } else {
            innerData.setExplanatation1("NA");
        }


        // The arguments are positional: course type, question, student answer, correct answer,
        // solution, difficulty, time taken, then the type label derived from the service ID.
        String URL = WebViewHtml.setPypTopicQuestionWiseReportItem(//course type
                courseTypeId,
                //question
                object.getQuestion1(), //studentAns
                object.getYourAnswer1(), //correctAns
                object.getCorrectAnswer1(), //solution
                object.getExplanatation1(),  //complexity
                object.getQuestionDifficulty(),
                //Time Taken
                object.getTimetaken(),
                getQuetionType(object.getQuestionServiceId()));

        // Loading with the server as base URL lets relative links and images in the generated HTML
        // resolve against it.
        holder.webview_ques.loadDataWithBaseURL(PPUConstants.SERVER_NAME, URL, "text/html", "UTF-8", "");
        holder.reportissue.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time selects which item's IDs go into the report.
                showPopupForReportQuestionare(position);
            }
        });

    }

    /**
     * Builds a fresh report dialog on each call and replaces the field reference, so cancel,
     * submit and the network callback always act on the latest dialog.
     */
    private void showPopupForReportQuestionare(final int position) {
        try {
            reportQuestionareDialog = new Dialog(context);
            if (reportQuestionareDialog.getWindow() != null) {
                // A transparent window background lets the layout's own background shape show
                // without the default dialog frame.
                reportQuestionareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            reportQuestionareDialog.setCanceledOnTouchOutside(true);
            reportQuestionareDialog.setCancelable(true);
            View dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.report_questionare, null);
            RecyclerView recycleView = (RecyclerView) dialogView.findViewById(R.id.recycletextview);
            recycleView.setLayoutManager(new LinearLayoutManager(FacebookSdk.getApplicationContext()));
            // The option list only appears when the dashboard's shared list has been loaded;
            // otherwise the dialog opens with an empty list and submit cannot pass its check.
            if (TestPrepDashboardFragment.ReportQuestionareOptionModellist != null) {
                ReportQuestionareOptionAdapter reportQuestionareOptionAdapter = new ReportQuestionareOptionAdapter(context, TestPrepDashboardFragment.ReportQuestionareOptionModellist, this);
                recycleView.setAdapter(reportQuestionareOptionAdapter);
            }
            Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
            btn_submit = (Button) dialogView.findViewById(R.id.btn_submit);
            edtText = (EditText) dialogView.findViewById(R.id.edtText);
            report_text = (TextView) dialogView.findViewById(R.id.report_text);

            report_text.setText(LanguageConstants.Report_An_Issue);
            btn_cancel.setText(LanguageConstants.txt_msg_cancel);
            btn_submit.setText(LanguageConstants.submit);
            // Clears state from any earlier dialog before this one is used.
            questionareComment = "";
            reportQuestionareSelectedText = "";

            // This runs before the user can type, so it captures only the field's initial content;
            // the real comment is read again in the submit handler.
            if(edtText.getText().toString() != null && edtText.getText().toString() != ""){
                questionareComment = edtText.getText().toString();
            } else{
                questionareComment = "";
            }
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reportQuestionareDialog != null && reportQuestionareDialog.isShowing()) {
                        reportQuestionareDialog.dismiss();
                    }
                }
            });
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit goes ahead only once an option has been chosen through the callback;
                    // otherwise a toast asks for a selection.
                    if (reportQuestionareSelectedText != null  && reportQuestionareSelectedText != "") {
                        //Take the comment the user typed before submitting
                        questionareComment = edtText.getText().toString();
                        sendReportQuestionareData(position);
                    } else {
                        Toast.makeText(context, "Kindly select any option", Toast.LENGTH_LONG).show();
                    }
                }
            });
            reportQuestionareDialog.setContentView(dialogView);
            // requireNonNull throws if the dialog has no window; the catch below then logs it and
            // the dialog is not shown.
            Objects.requireNonNull(reportQuestionareDialog.getWindow()).setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams
                    .WRAP_CONTENT);
            reportQuestionareDialog.show();

        } catch (Exception e) {
            // Any failure while building the dialog is only logged, and the user sees nothing.
            e.printStackTrace();
        }
    }

    /**
     * Posts the report for the item at the given position; the body is built lazily by
     * returnJSONStringToPost when the request runs.
     */
    private void sendReportQuestionareData(final int position) {

        new GetDataFromPostAPI(context, PPUConstants.REPORT_QUESTIONARE,
                new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        try {
                            // Builds the body from the current selection and comment, so they must
                            // be set before this request is started.
                            return createJsonToPost(position).toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A JSON build failure sends an empty string as the body.
                        return "";
                    }

                    @Override
                    public void onPostExecute(String response) {
                        try {
                            // A null or empty reply closes the dialog with no confirmation; a
                            // reply whose status is not "1" leaves the dialog open.
                            if (response != null && !response.isEmpty()) {
                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.has("status") && jsonObject.optString("status").equals("1")) {
                                    reportQuestionareDialog.dismiss();
                                    String message = jsonObject.optString("message");
                                    // The confirmation shows whatever message text the server
                                    // returned, or "" if the reply has none.
                                    showPopupAfterSubmitReport(message);
                                }
                            } else {
                                reportQuestionareDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, false);
    }

    /**
     * Builds a new confirmation dialog on each call, with a localised title, the server message
     * and a close icon.
     */
    private void showPopupAfterSubmitReport(String message) {
        try {
            submitReportQuestionareDialog = new Dialog(context);
            if (submitReportQuestionareDialog.getWindow() != null) {
                submitReportQuestionareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            submitReportQuestionareDialog.setCanceledOnTouchOutside(true);
            submitReportQuestionareDialog.setCancelable(true);
            View dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.report_questionare_submit, null);
            ImageView close_dialog_btn = (ImageView) dialogView.findViewById(R.id.close_dialog_icon);

            TextView submit_text = (TextView) dialogView.findViewById(R.id.submit_text);
            submit_text.setText(LanguageConstants.Report_Submitted);
            text_message = (TextView) dialogView.findViewById(R.id.text_message);
            text_message.setText(message);

            close_dialog_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (submitReportQuestionareDialog != null && submitReportQuestionareDialog.isShowing()) {
                        submitReportQuestionareDialog.dismiss();
                    }
                }
            });

            submitReportQuestionareDialog.setContentView(dialogView);
            // getWindow is not null-checked here; a null would throw and be caught below.
            submitReportQuestionareDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams
                    .WRAP_CONTENT);
            submitReportQuestionareDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects user, device and question identifiers into the report body; preference values
     * default to "" when missing.
     */
    private JSONObject createJsonToPost(int position) throws JSONException {

        JSONObject jsonObject = new JSONObject();
        // The checksum is computed from the same fields that go into the body, so it must be built
        // with the same position.
        String checksum = createChecksum(position);
        jsonObject.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
        jsonObject.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
        jsonObject.put("action", "report_error");
        jsonObject.put("user_id", pref.getString(PPUConstants.USERID, ""));
        // The question, subject and container IDs are taken from the item at this position, not
        // from the adapter's fields.
        jsonObject.put("question_id", listData.get(position).getQuestionId());
        jsonObject.put("questionnaire_selected", reportQuestionareSelectedText);
        jsonObject.put("comments", questionareComment);
        jsonObject.put("paper_id", paperId);
        jsonObject.put("subject_id", listData.get(position).getSubjectID());
        jsonObject.put("container_id", listData.get(position).getContainerId());
        jsonObject.put("user_name", pref.getString(PPUConstants.USERNAME, ""));
        jsonObject.put("mobile_no", pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""));
        jsonObject.put("student_type", PPUConstants.student_type);
        jsonObject.put("course_flag", courseTypeId);
        jsonObject.put("language_id", language);
        jsonObject.put("app_name_code", StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE));
        jsonObject.put("app_version", UtilCommon.getPackageName(context));
        // The device's SDK level is sent as a string, e.g. "30".
        int apiLevel = Build.VERSION.SDK_INT;
        jsonObject.put("user_phone_api_level", "" + apiLevel);
        jsonObject.put("user_device", "Android");
        Device_info device_info = new Device_info();
        jsonObject.put("user_model", device_info.getDeviceName());
        jsonObject.put("assignment_id",assignment_id);
        jsonObject.put("checksum", checksum);
        return jsonObject;
    }

    /**
     * Joins twelve values with ":" in a fixed order, upper-cases the result and returns its MD5
     * string; for example, an assignment "a1" and user "u7" make the text start "A1:U7:".
     * Upper-casing means differences in letter case do not change the hash, but any change in the
     * order or in a value does.
     */
    private String createChecksum(int position) {
        StringBuffer checkSumBuffer = new StringBuffer();
        checkSumBuffer.append(assignment_id).append(":")
                .append(pref.getString(PPUConstants.USERID, "")).append(":")
                .append(PPUConstants.student_type).append(":")
                .append(pref.getString(PPUConstants.USER_BOARD_ID, "")).append(":")
                .append(pref.getString(PPUConstants.USER_CLASS_ID, "")).append(":")
                .append("report_error").append(":")
                .append(paperId).append(":")
                .append(listData.get(position).getContainerId()).append(":")
                .append(courseTypeId).append(":")
                .append(language).append(":")
                .append(PPUConstants.COMMON_SALT).append(":")
                .append("<CHECKSUM_SALT>");

        return WebUtils.getMD5EncryptedString(checkSumBuffer.toString().toUpperCase());
    }

    /**
     * Called by the option adapter when an option is chosen; it relies on btn_submit already being
     * set, which holds only after a report dialog has been opened.
     */
    @Override
    public void getUserQuestionareText(String questionareText) {
        reportQuestionareSelectedText = questionareText;
        if (reportQuestionareSelectedText != null && reportQuestionareSelectedText != "") {
            // Changes the submit button's background once an option is chosen, as a sign that
            // submit is now allowed.
            btn_submit.setBackgroundResource(R.drawable.subject_wise_analysis_btn_bgnew);
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list directly, so the caller must notify the adapter after
        // changing that list.
        return listData.size();
    }

    //Visual component in the Recycler view.
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * question_text gets a fixed localised label, and the question content itself comes only
         * from the WebView.
         */
        public TextView question_no_txt, question_text, question_marks, reportissue;
        public WebView webview_ques;
        public LinearLayout lay_row;

        //Initializing the Recycler View Components.
        public ViewHolder(View itemView) {
            super(itemView);
            question_no_txt = (TextView) itemView.findViewById(R.id.question_no_txt);
            question_text = (TextView) itemView.findViewById(R.id.question_text);
            webview_ques = (WebView) itemView.findViewById(R.id.webview_ques);
            question_marks = (TextView) itemView.findViewById(R.id.question_marks);
            lay_row = (LinearLayout) itemView.findViewById(R.id.lay_row);
            reportissue = (TextView) itemView.findViewById(R.id.reportissue);
            // Set once per holder because the label is the same for every row.
            question_text.setText(LanguageConstants.question_);

            setWebView();   //Setting the web view.
        }

        /**
         * Configures the row's WebView once for rendering report HTML, with no caching, a hardware
         * layer where supported and hidden scroll bars.
         */
        private void setWebView() {
            WebSettings webSettings = webview_ques.getSettings();
            // JavaScript is enabled so scripts in the generated HTML can run; LOAD_NO_CACHE makes
            // each load bypass the cache.
            webSettings.setJavaScriptEnabled(true);//To enable java script in browser
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // KitKat and later use a hardware layer, while older versions fall back to software
            // rendering.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webview_ques.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                //For older versions
                webview_ques.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            webview_ques.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // After each page load the row is given a minimum height of 50 pixels so short
                    // content does not collapse it.
                    lay_row.setMinimumHeight(50);
                }
            });

            webview_ques.requestFocus();
            webview_ques.setClickable(true);
            webview_ques.setFocusableInTouchMode(true);
            webview_ques.setFocusable(true);
            webview_ques.setScrollbarFadingEnabled(true);
            // Scroll bars are hidden in both directions; scrolling itself is left enabled.
            webview_ques.setVerticalScrollBarEnabled(false);//Hide vertical scroll bar
            webview_ques.setHorizontalScrollBarEnabled(false);//Hide horizontal scroll bar
            webview_ques.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webview_ques.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        }
    }

    //get Question type based on Question Service ID
    private String getQuetionType(int serviceId) {
        // Defaults to "Single Choice", so any service ID not listed here, e.g. 12345, is labelled
        // single choice; 49062 and 34021 both give "Integer Type".
        String questionType = "Single Choice";
        if (serviceId == 34017) {
            questionType = "Multiple Choice";
        }
        else if (serviceId == 34020) {
            questionType = "Comprehension Type";
        } else if (serviceId == 34021
                || serviceId == 49062) {
            questionType = "Integer Type";
        }
        else if (serviceId == 34018) {
            questionType = "Paragraph Type";
        }
        else if (serviceId == 44319) {
            questionType = "Match the column type";
        } else if (serviceId == 44303
                || serviceId == 34019) {
            questionType = "Single Choice";
        }

        return questionType;
    }
}
