/*
 * Lists the virtual classroom batches fetched from the server and forwards the one the user picks
 * to VirtualClassroomBatchDetail. onCreate reads section_id, batch_id and batchForCase from the
 * extras, initView binds the views, and setBatchData shows a loader and starts
 * GetVirtualLongTermDetailTask with this activity as its GetResponse. itemListener then parses the
 * JSON into batch models with nested day and timing lists, gives them to
 * JeeVirtualClassroomBatchAdapter and hides the loader. The adapter reports selections through
 * batchitemListener, and the continue button sends the selected batch onward or asks the user to
 * select one.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.GetResponse;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter.JeeVirtualClassroomBatchAdapter;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.BatchModelForVirtualClass;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.BatchTimeTableDetailModelForVirtualClass;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.BatchTimeTableModelForVirtualClasses;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.BatchSelectedListenerForVirtualClass;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.GetVirtualLongTermDetailTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VirtualClassroomCouseBatchActivity extends AppCompatActivity implements View.OnClickListener, BatchSelectedListenerForVirtualClass, GetResponse {
    ImageView back_button;
    /**
     * Created in setBatchData and hidden at the end of itemListener, so these two calls share the
     * loader through this field.
     */
    Dialog progressBar;
    /**
     * Both stay null when the extras lack the keys; they are passed to the batch adapter
     * unchanged.
     */
    private String section_id, batch_id;
    private TextView tv_username, tv_available_batch, tv_choose_suits_batch, tv_continue_foundation_batch, tv_found_detail;
    private RecyclerView recyler_batch_data;
    private int batchForCase = 0;
    /**
     * Null until the adapter reports a batch; ShowBatchDetail refuses to continue while it is
     * null.
     */
    private BatchModelForVirtualClass batchModel_Selected;
    private LinearLayout linear_all_batch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foundation_couse_batch);
        new PreventScreenCapture(this);
        UtilCommon.setConfigurations(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (bundle.containsKey("section_id")) {
                // Because of the containsKey guard, the "0" default applies only when the key maps
                // to null; a missing key leaves the field null.
                section_id = bundle.getString("section_id", "0");
            }
            if (bundle.containsKey("batch_id")) {
                batch_id = bundle.getString("batch_id", "0");
            }
            // Defaults to 0 and is passed both to the adapter and to the detail screen.
            batchForCase = bundle.getInt("batchForCase", 0);
        }
        Log.e("EM", "VirtualClassroomCouseBatchActivity  batch_id " + batch_id);
        Log.e("EM", "VirtualClassroomCouseBatchActivity  section_id " + section_id);
        Log.e("EM", "VirtualClassroomCouseBatchActivity  batchForCase " + batchForCase);
        // initView must come first because setBatchData writes text into the views it binds.
        initView();
        setBatchData();
    }


    private void initView() {
        recyler_batch_data = findViewById(R.id.recyler_batch_data);
        tv_username = findViewById(R.id.tv_username);
        linear_all_batch = findViewById(R.id.linear_all_batch);
        tv_available_batch = findViewById(R.id.tv_available_batch);
        tv_choose_suits_batch = findViewById(R.id.tv_choose_suits_batch);
        tv_continue_foundation_batch = findViewById(R.id.tv_continue_foundation_batch);
        tv_found_detail = findViewById(R.id.tv_found_detail);
        back_button = findViewById(R.id.back);
        TextView tvHeader = findViewById(R.id.tvHeader);
        TextView tvSubHeader = findViewById(R.id.tvSubHeader);
        tv_continue_foundation_batch.setOnClickListener(this);
        back_button.setOnClickListener(this);
        tvHeader.setText(LanguageConstants.jee_virtual_class);
        tvSubHeader.setText(LanguageConstants.jee_virtual_classes_subheading);
    }

    private void setBatchData() {
        // Created before the request starts so that itemListener has a loader to hide when the
        // response arrives.
        progressBar = UtilCommon.showProgressLoader(this);
        try {

            linear_all_batch.setVisibility(View.VISIBLE);
            tv_continue_foundation_batch.setVisibility(View.VISIBLE);

            // With no stored name, the greeting reads "Hey ,".
            String userName = SharedPrefrences.getPreferences(VirtualClassroomCouseBatchActivity.this)
                    .getString(PPUConstants.USERNAME, "");
            tv_username.setText("Hey " + userName + ",");
            tv_available_batch.setText(LanguageConstants.txt_available_batch);
            tv_choose_suits_batch.setText(LanguageConstants.choose_batch_txt);
            tv_found_detail.setText(LanguageConstants.enrol_long_term);
            tv_continue_foundation_batch.setText(LanguageConstants.txt_continue);

            // Passing this as the GetResponse routes the server reply into itemListener below.
            new GetVirtualLongTermDetailTask(VirtualClassroomCouseBatchActivity.this, "demo", this).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.tv_continue_foundation_batch) {
            ShowBatchDetail();
        }
    }

    @Override
    public void batchitemListener(boolean isSelected, BatchModelForVirtualClass batchModel) {
        if (batchModel != null) {
            Log.e("EM", "Batch section ID " + batchModel.getBatch_home_section_id());
            Log.e("EM", "Batch section Name " + batchModel.getBatch_home_section_name());
            Log.e("EM", "Batch ID " + batchModel.getBatchID());
            Log.e("EM", "Batch Language " + batchModel.getBatch_language());
            batchModel_Selected = batchModel;
        }
    }

    @Override
    public void itemListener(String data) {
        // Null or empty data skips parsing, but the loader below is still hidden.
        if (data != null && !data.isEmpty()) {
            // Declared outside the try so that batches parsed before an exception are still shown.
            ArrayList<BatchModelForVirtualClass> batchModelForVirtualClassArrayList = new ArrayList<>();
            try {
                JSONObject dataObject = new JSONObject(data);
                // The status must equal "1" (case ignored) and batch_data must be present;
                // otherwise the list stays empty.
                if (dataObject.optString("status").equalsIgnoreCase("1") && dataObject.has("batch_data")) {
                    JSONArray batchDataArray = dataObject.optJSONArray("batch_data");
                    if (batchDataArray != null && batchDataArray.length() > 0) {
                        for (int i = 0; i < batchDataArray.length(); i++) {
                            JSONObject batchObject = batchDataArray.optJSONObject(i);
                            // Null or empty batch entries are skipped, so the list can be shorter
                            // than batchDataArray.
                            if (batchObject != null && batchObject.length() > 0) {
                                BatchModelForVirtualClass batchModelForVirtualClass = new BatchModelForVirtualClass();
                                // Every batch starts collapsed in the list.
                                batchModelForVirtualClass.setExpanded_batch(false);
                                batchModelForVirtualClass.setBatch_home_school_id(batchObject.optString("home_school_id"));
                                batchModelForVirtualClass.setBatch_home_section_id(batchObject.optString("home_section_id"));
                                batchModelForVirtualClass.setBatchID(batchObject.optString("batch_id"));
                                // Set only when the key exists; otherwise the model keeps its own
                                // default.
                                if (batchObject.has("is_filling_fast")) {
                                    batchModelForVirtualClass.setIs_filling_fast(batchObject.optString("is_filling_fast"));
                                }
                                batchModelForVirtualClass.setBatch_home_section_name(batchObject.optString("home_section_name"));
                                // "English Medium" in any case becomes "English"; all other
                                // language values pass through verbatim.
                                if ("English Medium".equalsIgnoreCase(batchObject.optString("batch_language"))) {
                                    batchModelForVirtualClass.setBatch_language("English");
                                } else {
                                    batchModelForVirtualClass.setBatch_language(batchObject.optString("batch_language"));
                                }
                                batchModelForVirtualClass.setBatch_start_msg(batchObject.optString("batch_start_msg"));
                                batchModelForVirtualClass.setBatch_section_end_date(batchObject.optString("section_end_date"));
                                batchModelForVirtualClass.setBatch_subjects(batchObject.optString("subjects"));
                                batchModelForVirtualClass.setBatch_frequency_of_classes(batchObject.optString("frequency_of_classes"));
                                batchModelForVirtualClass.setBatch_days(batchObject.optString("days"));
                                batchModelForVirtualClass.setBatch_total_sessions_per_week(batchObject.optString("total_sessions_per_week"));
                                batchModelForVirtualClass.setBatch_per_session_duration_mins(batchObject.optString("per_session_duration_mins"));
                                ArrayList<BatchTimeTableModelForVirtualClasses> batchTimeTableModelForVirtualClassesArrayList = new ArrayList<>();
                                // The timetable list is attached only when time_table exists; an
                                // empty or non-array value attaches an empty list, and the detail
                                // screen then hides its timetable section.
                                if (batchObject.has("time_table")) {
                                    JSONArray timeTableArray = batchObject.optJSONArray("time_table");
                                    if (timeTableArray != null && timeTableArray.length() > 0) {
                                        for (int j = 0; j < timeTableArray.length(); j++) {
                                            JSONObject timeTableObject = timeTableArray.optJSONObject(j);
                                            // Null or empty day entries are dropped, so each day
                                            // kept has at least one field.
                                            if (timeTableObject != null && timeTableObject.length() > 0) {
                                                BatchTimeTableModelForVirtualClasses batchTimeTableModelForVirtualClasses = new BatchTimeTableModelForVirtualClasses();
                                                batchTimeTableModelForVirtualClasses.setDay_index(timeTableObject.optString("day_index"));
                                                ArrayList<BatchTimeTableDetailModelForVirtualClass> batchTimeTableDetailModelForVirtualClassArrayList = new ArrayList<>();
                                                if (timeTableObject.has("timings")) {
                                                    JSONArray timingsArray = timeTableObject.optJSONArray("timings");
                                                    // The timings list is attached to a day only when
                                                    // the array is non-empty; otherwise that day carries
                                                    // no timings list.
                                                    if (timingsArray != null && timingsArray.length() > 0) {
                                                        for (int k = 0; k < timingsArray.length(); k++) {
                                                            JSONObject singleTimingObject = timingsArray.optJSONObject(k);
                                                            if (singleTimingObject != null && singleTimingObject.length() > 0) {
                                                                BatchTimeTableDetailModelForVirtualClass batchTimeTableDetailModelForVirtualClass = new BatchTimeTableDetailModelForVirtualClass();
                                                                batchTimeTableDetailModelForVirtualClass.setClass_start_time(singleTimingObject.optString("class_start_time"));
                                                                batchTimeTableDetailModelForVirtualClass.setClass_end_time(singleTimingObject.optString("class_end_time"));
                                                                batchTimeTableDetailModelForVirtualClass.setClass_subject(singleTimingObject.optString("subject"));
                                                                batchTimeTableDetailModelForVirtualClassArrayList.add(batchTimeTableDetailModelForVirtualClass);
                                                            }
                                                        }
                                                        batchTimeTableModelForVirtualClasses.setTableDetailModelArrayList(batchTimeTableDetailModelForVirtualClassArrayList);
                                                    }
                                                }

                                                // A day is added even when it has no timings.
                                                batchTimeTableModelForVirtualClassesArrayList.add(batchTimeTableModelForVirtualClasses);
                                            }
                                        }
                                    }
                                    batchModelForVirtualClass.setTimeTableModelArrayList(batchTimeTableModelForVirtualClassesArrayList);
                                }

                                batchModelForVirtualClassArrayList.add(batchModelForVirtualClass);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Parse failures are only logged; whatever was built before the failure is
                // displayed.
                Log.e("EM", e.getMessage());
            }
            // The adapter is set only when at least one batch was parsed; otherwise the recycler
            // keeps no adapter and shows nothing.
            if (batchModelForVirtualClassArrayList.size() > 0) {
                // This activity is passed to the adapter as the listener whose batchitemListener
                // receives selections.
                JeeVirtualClassroomBatchAdapter jeeVirtualClassroomBatchAdapter = new JeeVirtualClassroomBatchAdapter(VirtualClassroomCouseBatchActivity.this, batchModelForVirtualClassArrayList, section_id, batch_id, true, batchForCase, this, false);
                recyler_batch_data.setAdapter(jeeVirtualClassroomBatchAdapter);
                recyler_batch_data.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                recyler_batch_data.setNestedScrollingEnabled(false);


            }


        }
        // Runs on every path, including empty data and parse failures, so the loader never
        // outlives the response.
        try {
            if (progressBar != null) {
                UtilCommon.hideProgressLoader(progressBar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the selected model as a serializable extra under "batchModel", which
     * VirtualClassroomBatchDetail reads with getSerializableExtra; the key names on both sides
     * must match.
     */
    private void ShowBatchDetail() {
        try {
            if (batchModel_Selected != null) {

                Intent intent = new Intent(VirtualClassroomCouseBatchActivity.this, VirtualClassroomBatchDetail.class);
                intent.putExtra("batchForCase", batchForCase);
                intent.putExtra("batchModel", batchModel_Selected);
                // This activity is not finished, so back from the detail screen (at level 0)
                // returns here and keeps the selection.
                startActivity(intent);
            } else {
                Toast.makeText(this, "Please select Batch", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the default behaviour only; unlike the detail screen, no enrollment state changes the
     * back destination here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
