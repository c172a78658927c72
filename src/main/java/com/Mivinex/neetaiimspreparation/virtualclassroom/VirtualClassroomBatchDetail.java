/*
 * Shows the details of one virtual classroom batch passed in through the launching Intent and lets
 * the user enroll in it. onCreate reads the batch and its case number, initView binds the views
 * and click handlers, and ShowBatchDetail fills the fields, the day-wise timetable list and the
 * shared start date. Tapping the enrol row runs VirtualRoomBatchSelectionTask; on a "success"
 * status GetDashboardDataTask runs next, and the non-cancelable success dialog appears only when
 * that task reports true. The level field records whether the dialog has appeared, and that
 * decides where the back button leads.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.DialogCallbackListener;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.GetResponse;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusDashboardActivity;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter.VirtualRoomBatchDaysAdapter;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.BatchModelForVirtualClass;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.BatchTimeTableModelForVirtualClasses;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.GetDashboardDataTask;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.VirtualRoomBatchSelectionTask;

import java.util.ArrayList;

import org.json.JSONObject;

public class VirtualClassroomBatchDetail extends AppCompatActivity implements View.OnClickListener, SuccessResponseDialog {
    private TextView tv_batch_name, tv_batch_start, tv_batch_language, tv_enroll_batch;
    private TextView txt_batch_subject_value, txt_batch_frequency_value, txt_batch_days_value, txt_batch_days_session_week_value,
            txt_batch_days_session_duration_value;
    private TextView txt_daywise_summary, tv_batch_days;
    private RecyclerView recycler_day_wise;
    private BatchModelForVirtualClass batchModel;
    /**
     * progressBar covers the initial rendering of the batch details; progress is created anew for
     * each enrollment request.
     */
    private Dialog progressBar, progress;
    /**
     * Forwarded from the batch list screen to the timetable adapter; stays 0 when the extra is
     * missing.
     */
    private int batchForCase = 0;
    /**
     * 0 until enrollment succeeds, 1 once the success dialog has been shown; onBackPressed reads
     * it to choose the destination.
     */
    private int level = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtualroom_batch_detail);
        new PreventScreenCapture(this);
        UtilCommon.setConfigurations(this);
        Intent intent = getIntent();
        if (intent != null) {
            batchForCase = intent.getIntExtra("batchForCase", 0);
            // If the extra is absent, batchModel stays null and ShowBatchDetail fills nothing.
            batchModel = (BatchModelForVirtualClass) intent.getSerializableExtra("batchModel");
        }
        // initView must run first because ShowBatchDetail writes to the views it binds and hides
        // the loader it creates.
        initView();
        ShowBatchDetail();
    }

    private void initView() {
        // Shown immediately and hidden at the end of ShowBatchDetail once every field is filled.
        progressBar = UtilCommon.showProgressLoader(this);
        tv_enroll_batch = findViewById(R.id.tv_enroll_batch);
        LinearLayout lnr_enrol_batch = findViewById(R.id.lnr_enrol_batch);
        ImageView back = findViewById(R.id.back);
        tv_batch_days = findViewById(R.id.tv_batch_days);
        TextView tvSubHeader = findViewById(R.id.tvSubHeader);
        TextView tvHeader = findViewById(R.id.tvHeader);
        tv_batch_name = findViewById(R.id.tv_batch_name);
        tv_batch_start = findViewById(R.id.tv_batch_start);
        tv_batch_language = findViewById(R.id.tv_batch_language);
        txt_batch_subject_value = findViewById(R.id.txt_batch_subject_value);
        txt_batch_frequency_value = findViewById(R.id.txt_batch_frequency_value);
        txt_batch_days_value = findViewById(R.id.txt_batch_days_value);
        txt_batch_days_session_week_value = findViewById(R.id.txt_batch_days_session_week_value);
        txt_batch_days_session_duration_value = findViewById(R.id.txt_batch_days_session_duration_value);
        recycler_day_wise = findViewById(R.id.recycler_day_wise);
        txt_daywise_summary = findViewById(R.id.txt_daywise_summary);
        TextView txt_batch_suits = findViewById(R.id.txt_batch_suits);
        txt_batch_suits.setText(LanguageConstants.choose_batch_txt);
        tvSubHeader.setText(LanguageConstants.jee_virtual_classes_subheading);
        tvHeader.setText(LanguageConstants.jee_virtual_class);
        // The listener sits on the enclosing row, so onClick matches on lnr_enrol_batch and not on
        // tv_enroll_batch.
        lnr_enrol_batch.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.lnr_enrol_batch) {
            // Enrollment is attempted only for a non-empty batch ID; otherwise the tap has no
            // effect.
            if (batchModel.getBatchID() != null && !batchModel.getBatchID().isEmpty()) {
                progress = UtilCommon.showProgressLoader(this);
                new VirtualRoomBatchSelectionTask(VirtualClassroomBatchDetail.this, batchModel.getBatchID(), new GetResponse() {
                    @Override
                    public void itemListener(String data) {
                        if (data != null && !data.isEmpty()) {
                            try {
                                JSONObject dataObject = new JSONObject(data);
                                // A response without a status key is treated as a failure and
                                // shows the generic error toast.
                                if (dataObject.has("status")) {
                                    // The check ignores case, so "SUCCESS" also passes; dashboard
                                    // data is then refreshed before any success UI is shown.
                                    if (dataObject.optString("status").equalsIgnoreCase("success")) {
                                        new GetDashboardDataTask(VirtualClassroomBatchDetail.this, false, new DialogCallbackListener() {
                                            @Override
                                            public void proceedtobuy(Boolean status) {
                                                // The loader is hidden whatever the dashboard task
                                                // reports; only true goes on to the success dialog,
                                                // so false closes the loader silently.
                                                UtilCommon.hideProgressLoader(progress);
                                                if (status) {
                                                    ShowBatchSucess();
                                                }
                                            }
                                        }).execute();
                                    } else {
                                        UtilCommon.hideProgressLoader(progress);
                                        // On a non-success status, the server's own "output" text
                                        // is what the user sees.
                                        String response = dataObject.optString("output");
                                        Toast.makeText(VirtualClassroomBatchDetail.this, "" + response, Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    UtilCommon.hideProgressLoader(progress);
                                    Toast.makeText(VirtualClassroomBatchDetail.this, LanguageConstants.something_went_wrong, Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                UtilCommon.hideProgressLoader(progress);
                                Toast.makeText(VirtualClassroomBatchDetail.this, LanguageConstants.something_went_wrong, Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                            }
                        }
                        // Runs on every path, including null or empty data where none of the
                        // branches above executes.
                        UtilCommon.hideProgressLoader(progress);
                    }
                }).execute();
            }
        }
    }

    /**
     * Copies the batch model into the views, replacing missing values with "NA", and builds the
     * timetable list or hides it when there is none.
     */
    private void ShowBatchDetail() {
        try {
            if (batchModel != null) {
                level = 0;
                tv_enroll_batch.setVisibility(View.VISIBLE);
                // Cleared first so that a start date left by an earlier batch cannot appear in
                // this batch's success dialog.
                PPUConstants.virtualBatchBuyPackageDate = "";
                if (batchModel.getBatch_start_msg() != null && !batchModel.getBatch_start_msg().isEmpty()) {
                    try {
                        // The shared date is stored only after formatting succeeds; a parse
                        // failure is logged and the remaining fields are still filled.
                        tv_batch_start.setText(LanguageConstants.starting_from_txt + " " + DateUtility.parseDateformate(batchModel.getBatch_start_msg()));
                        PPUConstants.virtualBatchBuyPackageDate = batchModel.getBatch_start_msg();
                    } catch (Exception e) {
                        Log.e("EM", e.getMessage());
                    }
                }
                tv_batch_name.setText(retrunFinalString(batchModel.getBatch_home_section_name()));
                tv_batch_language.setText(retrunFinalString("Language: " + batchModel.getBatch_language()));
                txt_batch_subject_value.setText(retrunFinalString(batchModel.getBatch_subjects()));
                txt_batch_frequency_value.setText(retrunFinalString(batchModel.getBatch_frequency_of_classes()));
                txt_batch_days_value.setText(retrunFinalString(batchModel.getBatch_days()));
                txt_batch_days_session_week_value.setText(retrunFinalString(batchModel.getBatch_total_sessions_per_week()));
                txt_batch_days_session_duration_value.setText(retrunFinalString(batchModel.getBatch_per_session_duration_mins()));
                tv_batch_days.setText(retrunFinalString(batchModel.getBatch_days()));
                if (batchModel.getTimeTableModelArrayList() != null && batchModel.getTimeTableModelArrayList().size() > 0) {
                    recycler_day_wise.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                    // A fresh ArrayList is handed to the adapter, so the adapter's list is
                    // separate from the model's list object.
                    ArrayList<BatchTimeTableModelForVirtualClasses> timeTableList = new ArrayList<>(batchModel.getTimeTableModelArrayList());
                    VirtualRoomBatchDaysAdapter virtualRoomBatchDaysAdapter = new VirtualRoomBatchDaysAdapter(this, timeTableList, batchForCase, "batch");
                    recycler_day_wise.setAdapter(virtualRoomBatchDaysAdapter);
                    virtualRoomBatchDaysAdapter.notifyDataSetChanged();
                } else {
                    // With no timetable entries, both the list and its summary heading are hidden
                    // instead of leaving an empty section.
                    recycler_day_wise.setVisibility(View.GONE);
                    txt_daywise_summary.setVisibility(View.GONE);
                }
                UtilCommon.hideProgressLoader(progressBar);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the enrollment confirmation; both of its controls open the virtual classroom dashboard
     * and close this screen.
     */
    private void ShowBatchSucess() {
        // Set before the dialog is built so that back navigation from here on goes to the
        // dashboard and not to the batch list.
        level = 1;
        try {
            Dialog dialog = new Dialog(this);
            if (dialog.getWindow() != null) {
                // The transparent window background lets the inflated layout define the dialog's
                // visible shape.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            View view = LayoutInflater.from(this).inflate(R.layout.virtual_classroom_success, null);
            // Not cancelable, so touching outside the dialog does not close it; only the two
            // buttons wired below do.
            dialog.setCancelable(false);
            dialog.setContentView(view);
            dialog.show();
            TextView tv_btach_sucees_startFrom = dialog.findViewById(R.id.tv_btach_sucees_startFrom);
            TextView tv_congre = dialog.findViewById(R.id.tv_congre);
            TextView tv_meassage_foundation = dialog.findViewById(R.id.tv_meassage_foundation);
            TextView tv_free_trail = dialog.findViewById(R.id.tv_free_trail);
            TextView tv_goToDashboard = dialog.findViewById(R.id.tv_goToDashboard);
            LinearLayout virtualClassroomCrossIcon = dialog.findViewById(R.id.virtualClassroomCrossIcon);
            tv_congre.setText(LanguageConstants.txt_congratulations);
            tv_meassage_foundation.setText(LanguageConstants.txt_successfully_enrolled);
            tv_free_trail.setText(LanguageConstants.txt_enroll_for_free);
            tv_goToDashboard.setText(LanguageConstants.txt_go_to_dashboard);
            // Reads the start date stored by ShowBatchDetail; when that date was empty or failed
            // to parse, the line keeps its layout text.
            if (PPUConstants.virtualBatchBuyPackageDate != null && !PPUConstants.virtualBatchBuyPackageDate.isEmpty()) {
                try {
                    // The date is rendered bold in a dark colour through HTML markup inside the
                    // label.
                    tv_btach_sucees_startFrom.setText(Html.fromHtml("Batch starting from: <font color ='#333333'><b>" + DateUtility.parseDateformate(PPUConstants.virtualBatchBuyPackageDate) + "</b></font>"));
                } catch (Exception e) {
                    Log.e("EM", e.getMessage());
                }
            }
            // Dismisses the dialog, opens the dashboard and finishes this activity so that back
            // does not return to the enrolled batch.
            tv_goToDashboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(VirtualClassroomBatchDetail.this, VirtualClassroomDashboardActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            // Closing with the cross icon leads to the same place as the dashboard button.
            virtualClassroomCrossIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(VirtualClassroomBatchDetail.this, VirtualClassroomDashboardActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onSuccess(String batchId) {

    }

    /**
     * Treats null, empty and the literal text "null" in any case as missing: null, "" and "NULL"
     * all give "NA", while "Physics" is returned unchanged.
     */
    private String retrunFinalString(String value) {
        return value == null || value.isEmpty() || value.equalsIgnoreCase("null") ? "NA" : value;
    }


    /**
     * level 0 gives the default back behaviour; level 1, reached after a successful enrollment,
     * opens JuvetusDashboardActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Log.e("EM", "Foundation level  " + level);
        if (level == 0) {
            super.onBackPressed();
        } else if (level == 1) {
            Intent intent = new Intent(this, JuvetusDashboardActivity.class);
            startActivity(intent);
            finish();
        }

    }
}
