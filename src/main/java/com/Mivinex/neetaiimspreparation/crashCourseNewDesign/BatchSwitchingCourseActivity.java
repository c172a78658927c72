/*
 * Lists batches fetched from the server and lets the user either enroll in a free demo batch or
 * move from their current batch to another, depending on the "from_screen" extra. onCreate reads
 * the intent extras, then intilizeview picks the mode, attaches the matching button listener and
 * starts GetBatchDetailTask. The task's JSON arrives in itemListener, which builds BatchModel
 * objects with nested time tables, collects guideline text into batch_instruction, drops the
 * user's current batch and fills the RecyclerView. SwitchBatchAdapter reports each pick through
 * batchItemListener, which stores the selected id, date and language and enables the button. The
 * click listeners then read those fields to run the enroll or switch task.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.CheckSubscriptionStatus;
import com.Mivinex.neetaiimspreparation.buymodel.tasks.EnrollDemoBatchTask;
import com.Mivinex.neetaiimspreparation.calendar.model.BatchinstructionModel;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.DialogCallbackListener;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.adapters.SwitchBatchAdapter;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.fragments.BatchSwitchConfirmationDialog;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models.BatchModel;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models.BatchTimeTableDetailModel;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models.BatchTimeTableModel;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.BatchSelectedListener;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.ChangeBatchDetailTask;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.GetBatchDetailTask;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.GetResponse;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the GetResponse for the batch fetch, so its itemListener receives that result, and as
 * the BatchSelectedListener passed to SwitchBatchAdapter.
 */
public class BatchSwitchingCourseActivity extends AppCompatActivity implements GetResponse, BatchSelectedListener {

    private RecyclerView recycler_batch_option;
    private Button btn_continue_batch;
    private ProgressBar pb_switch;
    /**
     * Falls back to 0 when the "Course_type" extra is absent, and is passed unchanged to both the
     * fetch task and the switch task.
     */
    private int Course_type = 0;
    private String fromScreen, select_section_date, select_section_language;
    /**
     * The empty default is replaced by getStringExtra in onCreate, which yields null when the
     * extra is absent.
     */
    private String user_package_id = "";
    /**
     * Guideline messages collected by itemListener and handed to the confirmation dialog before a
     * switch; nothing here clears it, so each parsed response adds to it.
     */
    private ArrayList<BatchinstructionModel> batch_instruction;
    /**
     * select_section_id stays null until the adapter reports a pick, and both click listeners
     * refuse to proceed while it is null or empty. currentbatchId starts as the "batch_id" extra;
     * in demo mode batchItemListener overwrites it with the adapter's value.
     */
    String select_section_id, currentbatchId;
    /**
     * Set in intilizeview before get_batch_data runs, because GetBatchDetailTask receives it at
     * construction.
     */
    private boolean isDemoBatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the window is set up before any content is drawn.
        new PreventScreenCapture(BatchSwitchingCourseActivity.this);
        setContentView(R.layout.activity_batch_switching_course);

        // Each missing extra becomes null, except Course_type; "from_screen" must be present
        // because intilizeview calls equalsIgnoreCase on it.
        if (getIntent() != null) {
            Course_type = getIntent().getIntExtra("Course_type", 0);
            user_package_id = getIntent().getStringExtra("user_package_id");
            currentbatchId = getIntent().getStringExtra("batch_id");
            fromScreen = getIntent().getStringExtra("from_screen");
        }
        intilizeview();
    }

    /**
     * Order matters here: the mode, listener and isDemoBatch are all set before get_batch_data, so
     * the task and any later tap see the chosen mode.
     */
    private void intilizeview() {
        batch_instruction = new ArrayList<>();
        btn_continue_batch = findViewById(R.id.btn_continue_batch);
        pb_switch = findViewById(R.id.pb_switch);
        // Stays visible until itemListener hides it at its end, whatever the response.
        pb_switch.setVisibility(View.VISIBLE);
        TextView txt_batch_select_text = findViewById(R.id.txt_batch_select_text);
        TextView subToolbar_batch = findViewById(R.id.subToolbar_batch);
        recycler_batch_option = findViewById(R.id.recycler_batch_option);
        ImageView backBtn_batch = findViewById(R.id.backBtn_batch);

        // Only the exact value "dashboard_demo_batch" (any letter case) selects demo enrollment;
        // every other value selects batch switching.
        if (fromScreen.equalsIgnoreCase("dashboard_demo_batch")) {
            SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(BatchSwitchingCourseActivity.this);
            String name = sharedPreferences.getString(PPUConstants.USERNAME, "");

            btn_continue_batch.setText("Submit");
            txt_batch_select_text.setText("Hi " + name + "!\n\nFREE LIVE CLASSES only for you! \nEnroll for the batch and get to know about Foundation courses.");
            txt_batch_select_text.setTypeface(null, Typeface.NORMAL);
            subToolbar_batch.setText("Select Batch");
            btn_continue_batch.setOnClickListener(demoBatchClickListener);
            isDemoBatch = true;
        } else {
            btn_continue_batch.setText("Continue");
            txt_batch_select_text.setText("Select the batch and switch to the new batch");
            subToolbar_batch.setText("Switch Batch");
            btn_continue_batch.setOnClickListener(batchSwitchListener);
            isDemoBatch = false;
        }

        // Nothing can be submitted until batchItemListener passes status true to
        // continuebuttoncase.
        btn_continue_batch.setEnabled(false);

        // Runs asynchronously; the batches appear only once the task calls itemListener.
        get_batch_data();

        backBtn_batch.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Demo mode: needs a selected batch, then enrolls with currentbatchId, which batchItemListener
     * has replaced with the adapter's id for the pick, not with select_section_id. The callback
     * ignores the response body, saves that id as the subscribed batch and shows the success
     * dialog.
     */
    private View.OnClickListener demoBatchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (select_section_id != null && !select_section_id.isEmpty()) {
                new EnrollDemoBatchTask(BatchSwitchingCourseActivity.this, currentbatchId, response -> {
                    // apply() writes the preference in the background, so the dialog opens without
                    // waiting for the disk write.
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(BatchSwitchingCourseActivity.this);
                    editor.putString(PPUConstants.batch_id_subscription, currentbatchId);
                    editor.apply();
                    showDemoBatchSuccessfullyDialog();
                });
            } else {
                Toast.makeText(BatchSwitchingCourseActivity.this, "Please select batch ", Toast.LENGTH_SHORT).show();

            }
        }
    };

    /**
     * Builds a success dialog sized by a tablet or phone style. It cannot be dismissed by back or
     * an outside tap, so its OK button, which also finishes the activity, is the only way out.
     */
    final void showDemoBatchSuccessfullyDialog() {


        Dialog dialog;
        if (Device_info.isTablet(this)) {
            dialog = new Dialog(this, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(this, R.style.Instruction_Dialog);
        }
        if (dialog.getWindow() != null) {
            // The window's own background is made transparent so only the inflated layout's
            // drawing is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.demo_batch_purchase_success_dailog, null));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView succes_text = dialog.findViewById(R.id.success_text);
        // select_section_date comes from the adapter; if DateUtility cannot parse it, the
        // ParseException falls back to a message without a date.
        try {
            succes_text.setText("You have successfully enrolled for " + DateUtility.parseDateformate(select_section_date) + " Batch.");
        } catch (ParseException e) {
            e.printStackTrace();
            succes_text.setText("You have successfully enrolled for this Batch.");

        }
        Button successOKayBtn = dialog.findViewById(R.id.ok_btn);

        successOKayBtn.setOnClickListener(v -> {
            // Acts only while this activity's window is still shown; otherwise the tap leaves both
            // the dialog and the screen as they are.
            if (BatchSwitchingCourseActivity.this.getWindow().getDecorView().getRootView().isShown()) {
                dialog.dismiss();
                BatchSwitchingCourseActivity.this.finish();
            }

        });

        // If the window is not shown at this moment, the dialog is never displayed and this screen
        // stays open.
        if (BatchSwitchingCourseActivity.this.getWindow().getDecorView().getRootView().isShown()) {
            dialog.show();
        }

    }

    /**
     * Switch mode. Picking the current batch is refused. Otherwise the user confirms against
     * batch_instruction before ChangeBatchDetailTask runs. A status of "1" refreshes the licence
     * and shows the success dialog, which then opens the dashboard and finishes this screen. Any other or missing status
     * shows a toast. An empty response or bad JSON does nothing visible.
     */
    private View.OnClickListener batchSwitchListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if ((select_section_id != null && !select_section_id.isEmpty())) {
                // The comparison ignores letter case, so ids differing only in case count as the
                // same batch.
                if (select_section_id.equalsIgnoreCase(currentbatchId)) {
                    Toast.makeText(BatchSwitchingCourseActivity.this, "Already Selected batch , Please select another ", Toast.LENGTH_SHORT).show();
                } else {
                    BatchSwitchConfirmationDialog batchSwitchConfirmationDialog = new BatchSwitchConfirmationDialog();
                    batchSwitchConfirmationDialog.batchChangeConfirmation(BatchSwitchingCourseActivity.this, batch_instruction, new DialogCallbackListener() {
                        @Override
                        public void proceedtobuy(Boolean result) {
                            if (result) {

                                // Arguments are the old batch id, the chosen batch id, the package
                                // id and the course type; the anonymous GetResponse receives the
                                // switch result instead of this activity's itemListener.
                                new ChangeBatchDetailTask(BatchSwitchingCourseActivity.this, currentbatchId, select_section_id, user_package_id, Course_type, new GetResponse() {
                                    @Override
                                    public void itemListener(String response) {
                                        if ((response != null && !response.isEmpty())) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                if (jsonObject.has("status")) {

                                                    if (jsonObject.getString("status").equalsIgnoreCase("1")) {

                                                        // Constructed with the stored user id, or an empty
                                                        // string if none is saved, before the success dialog
                                                        // appears.
                                                        new CheckSubscriptionStatus(BatchSwitchingCourseActivity.this, SharedPrefrences.getPreferences(BatchSwitchingCourseActivity.this).getString(PPUConstants.USERID, ""), "");
                                                        BatchSwitchConfirmationDialog batchSwitchConfirmationDialog = new BatchSwitchConfirmationDialog();
                                                        batchSwitchConfirmationDialog.sucessbatchChange(BatchSwitchingCourseActivity.this, select_section_date, select_section_language, new DialogCallbackListener() {
                                                            @Override
                                                            public void proceedtobuy(Boolean result) {
                                                                // start in the dashboard
                                                                Intent intent = new Intent(BatchSwitchingCourseActivity.this, BaseActivityDashboard.class);
                                                                BatchSwitchingCourseActivity.this.startActivity(intent);
                                                                BatchSwitchingCourseActivity.this.finish();

                                                            }
                                                        });

                                                    } else {
                                                        Toast.makeText(BatchSwitchingCourseActivity.this, LanguageConstants.something_went_wrong, Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Toast.makeText(BatchSwitchingCourseActivity.this, LanguageConstants.something_went_wrong, Toast.LENGTH_SHORT).show();
                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }).execute();


                            }
                        }
                    });
                }
            } else {
                Toast.makeText(BatchSwitchingCourseActivity.this, "Please select batch ", Toast.LENGTH_SHORT).show();
            }
        }


    };

    /**
     * Passes this activity as the GetResponse, so the result is handled by itemListener below.
     */
    private void get_batch_data() {
        GetBatchDetailTask getBatchDetailTask = new GetBatchDetailTask(BatchSwitchingCourseActivity.this, this.Course_type, isDemoBatch, this);
        getBatchDetailTask.execute();
    }


    /**
     * Keeps the enabled state and background colour in step, choosing one of two fixed colours for
     * each state.
     */
    private void continuebuttoncase(boolean enabled) {
        if (enabled) {
            btn_continue_batch.setEnabled(true);
            btn_continue_batch.setBackgroundColor(Color.parseColor("#FFAE1F"));
        } else {
            btn_continue_batch.setEnabled(false);
            btn_continue_batch.setBackgroundColor(Color.parseColor("#D3D3D3"));
        }

    }

    /**
     * Handles the batch list response. A null or empty response skips all parsing, so no list
     * appears and the button stays visible but disabled. Any status other than "1" shows the
     * server's message as a toast. In every case the progress bar is hidden at the end.
     */
    @Override
    public void itemListener(String response) {
        if ((response != null && !response.isEmpty())) {
            // Built locally and filled only on the status "1" path; it stays empty on every other
            // path, which hides the button further down.
            ArrayList<BatchModel> batchploadModel = new ArrayList<>();

            String status = "";
            try {
                JSONObject json = new JSONObject(response);

                String message = "";

                status = json.optString("status");
                message = json.optString("message");
                String total_batch_switched = json.optString("total_batch_switched");
                String server_date = json.optString("server_date");

                if (status.equalsIgnoreCase("1")) {

                    if (json.has("batch_data")) {
                        JSONArray batch_dataArray = json.optJSONArray("batch_data");

                        // A missing, non-array or empty "batch_data" leaves the list empty.
                        if (batch_dataArray != null && batch_dataArray.length() > 0) {
                            for (int i = 0; i < batch_dataArray.length(); i++) {
                                BatchModel batchModel = null;
                                JSONObject jsonObject = batch_dataArray.optJSONObject(i);
                                // Null or empty entries are skipped, so a position in the list
                                // need not match the position in the JSON array.
                                if (jsonObject != null && jsonObject.length() > 0) {
                                    batchModel = new BatchModel();

                                    // Each batch starts collapsed in the list.
                                    batchModel.setExpanded_batch(false);
                                    String home_school_id = jsonObject.optString("home_school_id");
                                    batchModel.setBatch_home_school_id(home_school_id);

                                    String home_section_id = jsonObject.optString("home_section_id");
                                    batchModel.setBatch_home_section_id(home_section_id);

                                    String batch_id = jsonObject.optString("batch_id");
                                    batchModel.setBatch_id(batch_id);

                                    String home_section_name = jsonObject.optString("home_section_name");
                                    batchModel.setBatch_home_section_name(home_section_name);

                                    String batch_language = jsonObject.optString("batch_language");
                                    batchModel.setBatch_language(batch_language);

                                    String batch_start_msg = jsonObject.optString("batch_start_msg");
                                    batchModel.setBatch_start_msg(batch_start_msg);


                                    String section_end_date = jsonObject.optString("section_end_date");
                                    batchModel.setBatch_section_end_date(section_end_date);

                                    String subjects = jsonObject.optString("subjects");
                                    batchModel.setBatch_subjects(subjects);

                                    String frequency_of_classes = jsonObject.optString("frequency_of_classes");
                                    batchModel.setBatch_frequency_of_classes(frequency_of_classes);

                                    String days = jsonObject.optString("days");
                                    batchModel.setBatch_days(days);

                                    String total_sessions_per_week = jsonObject.optString("total_sessions_per_week");
                                    batchModel.setBatch_total_sessions_per_week(total_sessions_per_week);

                                    String per_session_duration_mins = jsonObject.optString("per_session_duration_mins");
                                    batchModel.setBatch_per_session_duration_mins(per_session_duration_mins);

                                    // The time table is attached only when the "time_table" key
                                    // exists; otherwise this code leaves it unset on the model.
                                    ArrayList<BatchTimeTableModel> batchTimeTableModelArrayList = new ArrayList<>();
                                    if (jsonObject.has("time_table")) {
                                        JSONArray time_table = jsonObject.optJSONArray("time_table");

                                        if (time_table != null && time_table.length() > 0) {

                                            for (int t = 0; t < time_table.length(); t++) {
                                                BatchTimeTableModel batchTimeTableModel = null;
                                                JSONObject time_tableobj = time_table.optJSONObject(t);
                                                // Empty day objects are skipped, but a day whose
                                                // "timings" is missing or empty is still added,
                                                // holding only its day_index.
                                                if (time_tableobj != null && time_tableobj.length() > 0) {
                                                    batchTimeTableModel = new BatchTimeTableModel();
                                                    String day_index = time_tableobj.optString("day_index");
                                                    batchTimeTableModel.setDay_index(day_index);
                                                    ArrayList<BatchTimeTableDetailModel> batchTimeTableDetailModelArrayList = new ArrayList<>();
                                                    if (time_tableobj.has("timings")) {
                                                        JSONArray timings = time_tableobj.optJSONArray("timings");

                                                        if (timings != null && timings.length() > 0) {
                                                            for (int ti = 0; ti < timings.length(); ti++) {
                                                                BatchTimeTableDetailModel batchTimeTableDetailModel = null;
                                                                JSONObject timingsobj = timings.optJSONObject(ti);
                                                                if (timingsobj != null && timingsobj.length() > 0) {
                                                                    batchTimeTableDetailModel = new BatchTimeTableDetailModel();
                                                                    String class_start_time = timingsobj.optString("class_start_time");
                                                                    batchTimeTableDetailModel.setClass_start_time(class_start_time);
                                                                    String class_end_time = timingsobj.optString("class_end_time");
                                                                    batchTimeTableDetailModel.setClass_end_time(class_end_time);
                                                                    String subject = timingsobj.optString("subject");
                                                                    batchTimeTableDetailModel.setClass_subject(subject);
                                                                    batchTimeTableDetailModelArrayList.add(batchTimeTableDetailModel);
                                                                }
                                                            }
                                                            // Attached only when "timings" has entries; for
                                                            // example a day with two timing objects, one of them
                                                            // empty, gets a list of one.
                                                            batchTimeTableModel.setTableDetailModelArrayList(batchTimeTableDetailModelArrayList);
                                                        }
                                                    }
                                                    batchTimeTableModelArrayList.add(batchTimeTableModel);
                                                }
                                            }
                                        }
                                        batchModel.setTimeTableModelArrayList(batchTimeTableModelArrayList);
                                    }
                                    batchploadModel.add(batchModel);
                                }
                            }
                        }
                    }
                    // Each non-empty "message" from the guideline objects is appended in array
                    // order; entries without a message are skipped.
                    if (json.has("batch_switch_guidelines")) {
                        JSONArray batch_switch_guidelines = json.optJSONArray("batch_switch_guidelines");

                        if (batch_switch_guidelines != null && batch_switch_guidelines.length() > 0) {
                            for (int j = 0; j < batch_switch_guidelines.length(); j++) {
                                JSONObject jsonObject = batch_switch_guidelines.optJSONObject(j);
                                if (jsonObject != null && jsonObject.length() > 0) {
                                    String guideline = jsonObject.optString("message");
                                    if (guideline != null && !guideline.isEmpty()) {
                                        batch_instruction.add(new BatchinstructionModel(guideline));
                                    }
                                }
                            }
                        }
                    }
                    // Added after the per-item guidelines, so it is the last instruction the
                    // confirmation dialog receives.
                    if (json.has("non_recurring_guideline")) {
                        String non_recurring_guideline = json.optString("non_recurring_guideline");
                        if (non_recurring_guideline != null && !non_recurring_guideline.isEmpty()) {
                            batch_instruction.add(new BatchinstructionModel(non_recurring_guideline));
                        }
                    }
                } else {

                    // optString returns an empty string for a missing "message", so the toast may
                    // be blank.
                    Toast.makeText(BatchSwitchingCourseActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Removes the first batch whose home_section_id equals currentbatchId, ignoring case,
            // so the current batch cannot be picked. For example, ids A, B and C with
            // currentbatchId B leave A and C listed.
            if (batchploadModel.size() > 0) {
                for (int i = 0; i < batchploadModel.size(); i++) {
                    if (currentbatchId.equalsIgnoreCase(batchploadModel.get(i).getBatch_home_section_id())) {
                        batchploadModel.remove(i);
                        break;
                    }
                }
                // If the current batch was the only one, nothing is left to pick and the button is
                // hidden.
                if (batchploadModel.size() > 0) {
                    // The activity is passed as the BatchSelectedListener, so taps in the list
                    // reach batchItemListener.
                    SwitchBatchAdapter switchBatchAdapter = new SwitchBatchAdapter(this, batchploadModel, this);
                    recycler_batch_option.setLayoutManager(new LinearLayoutManager(BatchSwitchingCourseActivity.this, LinearLayoutManager.VERTICAL, false));
                    recycler_batch_option.setNestedScrollingEnabled(false);
                    recycler_batch_option.setAdapter(switchBatchAdapter);
                    switchBatchAdapter.notifyDataSetChanged();
                } else {
                    btn_continue_batch.setVisibility(View.GONE);
                }
            } else {
                btn_continue_batch.setVisibility(View.GONE);
            }
        }

        // Reached on every path, including a null or empty response, so the spinner never stays up
        // after the callback.
        pb_switch.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Only defers to the default back behaviour; the toolbar back icon also routes here.
        super.onBackPressed();
    }

    @Override
    public void batchItemListener(boolean status, String batchSection_id, String batchSectionName, String strdate, String strlanguage, String currentbatchId) {
        StaticUtilCommon.printLoge("EM", "Batch section" + batchSection_id);
        StaticUtilCommon.printLoge("EM", "Batch section" + batchSectionName);

        if (fromScreen.equalsIgnoreCase("dashboard_demo_batch")) {
            this.currentbatchId = currentbatchId;
        }
        select_section_id = batchSection_id;
        select_section_date = strdate;
        select_section_language = strlanguage;

        // The adapter's status alone decides whether the button is enabled, so a false status
        // disables it even after an earlier pick.
        continuebuttoncase(status);
    }
}
