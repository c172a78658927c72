/*
 * Builds the virtual classroom introduction screen from one server reply. onCreate binds the views
 * and fills their fixed labels, then shows a progress loader, creates four empty lists and starts
 * GetVirtualLongTermDetailTask, passing this activity as its GetResponse. itemListener parses the
 * response string into those lists: the about text, sample live classes, classroom highlights,
 * faculty, and batches with nested time tables. It then fills the highlight text views, attaches
 * adapters to three RecyclerViews, hides each section whose list stayed empty, and closes the
 * loader. The free trial row opens the batch screen only after at least one batch has been parsed.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.GetResponse;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter.JeeClassesInfoLiveClassAdapter;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter.JeeVirtualClassroomBatchAdapter;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter.JeeVirtualInfoFacultyAdapter;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.BatchModelForVirtualClass;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.BatchTimeTableDetailModelForVirtualClass;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.BatchTimeTableModelForVirtualClasses;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.ClassRoomHighlightsForVirtualClass;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.VirtualClassesInfoLiveClasses;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.VirtualClassfoFacultyDetailsModel;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.GetVirtualLongTermDetailTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for the back arrow and the free trial row, both registered in
 * initView, and as the GetResponse receiver whose itemListener turns the reply into screen
 * content.
 */
public class VirtualClassroomEnrolActivity extends AppCompatActivity implements View.OnClickListener, GetResponse {
    private RecyclerView recyler_foundation_demoFaculty, recyler_virtual_liveClass,recyler_virtual_batch;
    private TextView tv_jee_long_term, tv_live_classes,tv_live_classes_detail,tv_worksheet,tv_worksheet_detail,tv_homework,tv_homework_detail,tv_weekly_test,tv_weekly_test_detail,txt_foundation_learn_faculty_detail;
    /**
     * Starts empty so that a missing response, a status other than "1" or an absent info block
     * leaves it empty, which makes itemListener hide tv_jee_long_term.
     */
    private String about_live_class = "";
    private LinearLayout linear_free_trail,lnr_virtual_faculty,lnr_virtual_live_classes,lnr_virtual_available_batch;
    /**
     * Stays null until getDatafromServer runs and is filled only by itemListener, so onClick
     * checks both null and size before navigating.
     */
    private ArrayList<BatchModelForVirtualClass> batchModelArrayList;
    private ArrayList<VirtualClassesInfoLiveClasses> foundationInfoLiveClasses;
    private ArrayList<ClassRoomHighlightsForVirtualClass> classroomHighlightsList;
    private ArrayList<VirtualClassfoFacultyDetailsModel> facultyDetailsModels;
    /**
     * Loader dialog created in getDatafromServer and dismissed at the end of itemListener once
     * every section has been filled or hidden.
     */
    private Dialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jee_virtual_classroom_main);
        // The instance is not stored; it is created only for its effect on this activity.
        new PreventScreenCapture(this);
        UtilCommon.setConfigurations(this);

        // initView must come before getDatafromServer because itemListener writes to the bound
        // fields outside its try block, so an unbound view there would throw and escape.
        initView();
        getDatafromServer();


    }


    /**
     * Looks up every view, keeps as fields only those that itemListener or onClick touch later,
     * and sets fixed texts from LanguageConstants on the rest through locals.
     */
    private void initView() {
        recyler_foundation_demoFaculty = (RecyclerView) findViewById(R.id.recyler_foundation_demoFaculty);
        recyler_virtual_liveClass = (RecyclerView) findViewById(R.id.recyler_virtual_liveClass);
        recyler_virtual_batch = (RecyclerView)findViewById(R.id.recyler_virtual_batch);
        ImageView back = (ImageView) findViewById(R.id.back);
        txt_foundation_learn_faculty_detail = (TextView)findViewById(R.id.txt_foundation_learn_faculty_detail);
        TextView txt_classroom_highlights = (TextView)findViewById(R.id.tvHeader);
        tv_jee_long_term = (TextView)findViewById(R.id.tv_jee_long_term);
        TextView tv_classroom_highlights = (TextView)findViewById(R.id.tv_classroom_highlights);
        linear_free_trail = (LinearLayout)findViewById(R.id.linear_free_trail);
        // The row's visibility is set later by itemListener according to batch_data; the listener
        // is attached here regardless.
        linear_free_trail.setOnClickListener(this);
        tv_live_classes = (TextView)findViewById(R.id.tv_live_classes);
        tv_live_classes_detail = (TextView)findViewById(R.id.tv_live_classes_detail);
        tv_worksheet = (TextView)findViewById(R.id.tv_worksheet);
        tv_worksheet_detail = (TextView)findViewById(R.id.tv_worksheet_detail);
        tv_homework = (TextView)findViewById(R.id.tv_homework);
        tv_homework_detail = (TextView)findViewById(R.id.tv_homework_detail);
        tv_weekly_test = (TextView)findViewById(R.id.tv_weekly_test);
        tv_weekly_test_detail = (TextView)findViewById(R.id.tv_weekly_test_detail);
        RelativeLayout main_content = (RelativeLayout) findViewById(R.id.main_content);
        TextView tvSubHeader = (TextView) findViewById(R.id.tvSubHeader);
        lnr_virtual_faculty = (LinearLayout)findViewById(R.id.lnr_virtual_faculty);
        lnr_virtual_live_classes = (LinearLayout)findViewById(R.id.lnr_virtual_live_classes);
        lnr_virtual_available_batch = (LinearLayout)findViewById(R.id.lnr_virtual_available_batch);
        TextView txt_virtual_available_txt = (TextView)findViewById(R.id.txt_virtual_available_txt);
        TextView txt_virtual_available = (TextView)findViewById(R.id.txt_virtual_available);
        TextView txt_virtual_expirence_live = (TextView)findViewById(R.id.txt_virtual_expirence_live);
        TextView txt_virtual_expirence = (TextView)findViewById(R.id.txt_virtual_expirence);
        TextView txt_foundation_learn_faculty = (TextView)findViewById(R.id.txt_foundation_learn_faculty);
        txt_foundation_learn_faculty_detail = (TextView)findViewById(R.id.txt_foundation_learn_faculty_detail);

        // These labels come from LanguageConstants and do not depend on the server reply, so they
        // show while the loader is still up.
        txt_classroom_highlights.setText(LanguageConstants.jee_virtual_class);
        tv_classroom_highlights.setText(LanguageConstants.jee_classroom_highlights);
        txt_foundation_learn_faculty.setText(LanguageConstants.txt_learn_from_faculty);
        txt_foundation_learn_faculty_detail.setText(LanguageConstants.txt_classes_faculty);
        txt_virtual_expirence_live.setText(LanguageConstants.txt_exp_live_classes);
        txt_virtual_expirence.setText(LanguageConstants.txt_exp_live_classes_detail);
        txt_virtual_available.setText(LanguageConstants.txt_available_batch);
        txt_virtual_available_txt.setText(LanguageConstants.txt_exp_live_classes_detail);
        tvSubHeader.setText(LanguageConstants.jee_virtual_classes_subheading);
        back.setOnClickListener(this);
    }


    /**
     * Recreates all four lists before the task starts, so a repeated call begins from empty lists
     * rather than appending to earlier results. Any exception is printed and the task is not
     * started.
     */
    private void getDatafromServer() {
        try {
            progressBar = UtilCommon.showProgressLoader(this);
            batchModelArrayList = new ArrayList<>();
            foundationInfoLiveClasses = new ArrayList<>();
            facultyDetailsModels = new ArrayList<>();
            classroomHighlightsList = new ArrayList<>();
             // Passes this activity twice, once as the context and once as the GetResponse that
             // receives the result string in itemListener.
             new GetVirtualLongTermDetailTask(this, "demo", this).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.onBackPressed();
                break;


            case R.id.linear_free_trail:
                // A tap does nothing until itemListener has added at least one batch, which also
                // covers taps before the reply arrives.
                if (batchModelArrayList != null && batchModelArrayList.size() > 0) {
                    Intent intent = new Intent(this, VirtualClassroomCouseBatchActivity.class);
                    // The "0" section and batch ids and batchForCase 1 match the "0", "0" and 1
                    // given to JeeVirtualClassroomBatchAdapter in itemListener.
                    intent.putExtra("section_id", "0");
                    intent.putExtra("batch_id", "0");
                    intent.putExtra("batchForCase", 1);
                    startActivity(intent);
                    // Called right after startActivity so the slide animations apply to this
                    // transition.
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
                break;
        }
    }

    /**
     * Parsing runs only for a non-empty string whose status is "1". The display part that follows
     * runs in every case, so an empty or rejected reply still hides each empty section and closes
     * the loader. Any exception during parsing is logged under "EM", and the lists keep whatever
     * was added before the failure.
     */
    @Override
    public void itemListener(String response) {
        if (response != null && !response.isEmpty()) {
            try {
                JSONObject mainData = new JSONObject(response);
                // optString returns "" when status is missing, so nothing is parsed then. A
                // numeric 1 is turned into "1" and also passes.
                if (mainData.optString("status").equalsIgnoreCase("1")) {
                    if (mainData.has("info")) {
                        JSONObject infoObj = mainData.optJSONObject("info");
                        if (infoObj != null && infoObj.has("about_live_class")) {
                            about_live_class = infoObj.optString("about_live_class");
                        }
                    }

                    // Each entry becomes one live class model: subject_name, Lecture_title as
                    // session title, schedule as date and time, and faculty as faculty name.
                    // Missing keys become "".
                    if (mainData.has("dummy_live_classes")) {
                        JSONArray dummy_live_classes = mainData.optJSONArray("dummy_live_classes");
                        if (dummy_live_classes != null && dummy_live_classes.length() > 0) {
                            for (int d = 0; d < dummy_live_classes.length(); d++) {
                                JSONObject dataObject = dummy_live_classes.optJSONObject(d);
                                VirtualClassesInfoLiveClasses data = new VirtualClassesInfoLiveClasses();
                                data.setSubject_name(dataObject.optString("subject_name"));
                                data.setSession_title(dataObject.optString("Lecture_title"));
                                data.setSession_date_time(dataObject.optString("schedule"));
                                data.setSession_faculty_name(dataObject.optString("faculty"));
                                foundationInfoLiveClasses.add(data);
                            }
                        }
                    }


                    // getJSONObject throws for an entry that is not an object, which jumps to the
                    // catch and skips the faculty and batch sections as well. Each kept entry
                    // stores title, icon and subtitle.
                    if (mainData.has("classroom_highlights")) {
                        JSONArray classroom_highlights = mainData.optJSONArray("classroom_highlights");
                        if (classroom_highlights != null && classroom_highlights.length() > 0) {
                            for (int c = 0; c < classroom_highlights.length(); c++) {
                                JSONObject classroom_highlights_Obj = classroom_highlights.getJSONObject(c);
                                if (classroom_highlights_Obj != null) {
                                    ClassRoomHighlightsForVirtualClass classRoomHighlightsForVirtualClass = new ClassRoomHighlightsForVirtualClass();
                                    classRoomHighlightsForVirtualClass.setTitle(classroom_highlights_Obj.optString("title"));
                                    classRoomHighlightsForVirtualClass.setIcon(classroom_highlights_Obj.optString("icon"));
                                    classRoomHighlightsForVirtualClass.setSubtitle(classroom_highlights_Obj.optString("subtitle"));
                                    classroomHighlightsList.add(classRoomHighlightsForVirtualClass);
                                }
                            }
                        }
                    }

                    // Same pattern as the highlights: five string fields per faculty entry, and a
                    // non-object entry ends parsing through the catch.
                    if (mainData.has("faculty_details")) {
                        JSONArray faculty_details = mainData.optJSONArray("faculty_details");
                        if (faculty_details != null && faculty_details.length() > 0) {
                            for (int f = 0; f < faculty_details.length(); f++) {
                                JSONObject faculty_details_Obj = faculty_details.getJSONObject(f);
                                if (faculty_details_Obj != null) {
                                    VirtualClassfoFacultyDetailsModel virtualClassfoFacultyDetailsModel = new VirtualClassfoFacultyDetailsModel();
                                    virtualClassfoFacultyDetailsModel.setFaculty_user_id(faculty_details_Obj.optString("faculty_user_id"));
                                    virtualClassfoFacultyDetailsModel.setFaculty_name(faculty_details_Obj.optString("faculty_name"));
                                    virtualClassfoFacultyDetailsModel.setFaculty_profile_pic(faculty_details_Obj.optString("faculty_profile_pic"));
                                    virtualClassfoFacultyDetailsModel.setTeaching_experience(faculty_details_Obj.optString("teaching_experience"));
                                    virtualClassfoFacultyDetailsModel.setHighest_qualification(faculty_details_Obj.optString("highest_qualification"));
                                    facultyDetailsModels.add(virtualClassfoFacultyDetailsModel);
                                }
                            }
                        }
                    }

                    // The free trial row is shown for a non-empty batch_data array and hidden when
                    // the key is missing, not an array or empty. When status is not "1", its
                    // visibility stays as the layout defines it.
                    if (mainData.has("batch_data")) {
                        JSONArray batch_data = mainData.optJSONArray("batch_data");
                        if (batch_data != null && batch_data.length() > 0) {
                            linear_free_trail.setVisibility(View.VISIBLE);
                            for (int b = 0; b < batch_data.length(); b++) {
                                JSONObject dataObject = batch_data.optJSONObject(b);
                                // Null or empty objects are skipped, so the row can be visible
                                // while the list is smaller than the array. For example, [{},
                                // {"batch_id":"7"}] yields one batch.
                                if (dataObject != null && dataObject.length() > 0) {
                                    BatchModelForVirtualClass batchModel = new BatchModelForVirtualClass();
                                    // Every parsed batch starts collapsed.
                                    batchModel.setExpanded_batch(false);
                                    batchModel.setBatch_home_school_id(dataObject.optString("home_school_id"));
                                    batchModel.setBatch_home_section_id(dataObject.optString("home_section_id"));
                                    batchModel.setBatchID(dataObject.optString("batch_id"));
                                    // Set only when the key exists, so otherwise the model keeps
                                    // its own default and does not get "".
                                    if (dataObject.has("is_filling_fast")) {
                                        batchModel.setIs_filling_fast(dataObject.optString("is_filling_fast"));
                                    }
                                    batchModel.setBatch_home_section_name(dataObject.optString("home_section_name"));
                                    // Any case of "English Medium" is shortened to "English".
                                    // Other values pass through unchanged, and a missing key gives
                                    // "".
                                    if ("English Medium".equalsIgnoreCase(dataObject.optString("batch_language"))) {
                                        batchModel.setBatch_language("English");
                                    } else {
                                        batchModel.setBatch_language(dataObject.optString("batch_language"));
                                    }
                                    batchModel.setBatch_start_msg(dataObject.optString("batch_start_msg"));
                                    batchModel.setBatch_section_end_date(dataObject.optString("section_end_date"));
                                    batchModel.setBatch_subjects(dataObject.optString("subjects"));
                                    batchModel.setBatch_frequency_of_classes(dataObject.optString("frequency_of_classes"));
                                    batchModel.setBatch_days(dataObject.optString("days"));
                                    batchModel.setBatch_total_sessions_per_week(dataObject.optString("total_sessions_per_week"));
                                    batchModel.setBatch_per_session_duration_mins(dataObject.optString("per_session_duration_mins"));

                                    // The time table nests two levels: each day entry holds a
                                    // day_index and a list of timings, and each timing holds start
                                    // time, end time and subject. Null or empty objects at either
                                    // level are skipped.
                                    ArrayList<BatchTimeTableModelForVirtualClasses> tableModelArrayList = new ArrayList<>();
                                    if (dataObject.has("time_table")) {
                                        JSONArray time_table = dataObject.optJSONArray("time_table");
                                        if (time_table != null && time_table.length() > 0) {
                                            for (int t = 0; t < time_table.length(); t++) {
                                                JSONObject timetableObj = time_table.optJSONObject(t);
                                                if (timetableObj != null && timetableObj.length() > 0) {
                                                    BatchTimeTableModelForVirtualClasses batchTimeTableModel = new BatchTimeTableModelForVirtualClasses();
                                                    batchTimeTableModel.setDay_index(timetableObj.optString("day_index"));
                                                    ArrayList<BatchTimeTableDetailModelForVirtualClass> batchTimeTableDetailModelArrayList = new ArrayList<>();
                                                    if (timetableObj.has("timings")) {
                                                        JSONArray timings = timetableObj.optJSONArray("timings");
                                                        if (timings != null && timings.length() > 0) {
                                                            for (int tm = 0; tm < timings.length(); tm++) {
                                                                JSONObject timingsObj = timings.optJSONObject(tm);
                                                                if (timingsObj != null && timingsObj.length() > 0) {
                                                                    BatchTimeTableDetailModelForVirtualClass timeTableDetailModel = new BatchTimeTableDetailModelForVirtualClass();
                                                                    timeTableDetailModel.setClass_start_time(timingsObj.optString("class_start_time"));
                                                                    timeTableDetailModel.setClass_end_time(timingsObj.optString("class_end_time"));
                                                                    timeTableDetailModel.setClass_subject(timingsObj.optString("subject"));
                                                                    batchTimeTableDetailModelArrayList.add(timeTableDetailModel);
                                                                }
                                                            }
                                                            // Attached only when the timings array is non-empty.
                                                            // A day without timings keeps the model's default
                                                            // list, but the day is still added at 260.
                                                            batchTimeTableModel.setTableDetailModelArrayList(batchTimeTableDetailModelArrayList);
                                                        }
                                                    }
                                                    tableModelArrayList.add(batchTimeTableModel);
                                                }
                                            }
                                        }
                                        // Inside the time_table check, so a batch without that key
                                        // keeps the model's default, while a present but empty or
                                        // non-array value gets an empty list.
                                        batchModel.setTimeTableModelArrayList(tableModelArrayList);
                                    }
                                    batchModelArrayList.add(batchModel);

                                }
                            }
                        } else {
                            linear_free_trail.setVisibility(View.GONE);
                        }
                    } else {
                        linear_free_trail.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                Log.e("EM", e.getMessage());
            }
        }

        // Shows the about text only when info supplied a non-empty value. Otherwise the view is
        // removed from the layout.
        if (about_live_class != null && !about_live_class.isEmpty()) {
            tv_jee_long_term.setText(about_live_class);
        } else {
            tv_jee_long_term.setVisibility(View.GONE);
        }

        // Each highlight is matched by title, ignoring case, against four LanguageConstants
        // titles, and fills that title and subtitle pair. Titles matching none are ignored. When
        // two entries share a title, the later one wins because the loop overwrites.
        if(classroomHighlightsList != null && classroomHighlightsList.size() > 0){
            for(int chl = 0;chl<classroomHighlightsList.size();chl++){
                if(classroomHighlightsList.get(chl).getTitle().equalsIgnoreCase(LanguageConstants.txt_live_classes)){
                    tv_live_classes.setText(classroomHighlightsList.get(chl).getTitle());
                    tv_live_classes_detail.setText(classroomHighlightsList.get(chl).getSubtitle());
                }
                if(classroomHighlightsList.get(chl).getTitle().equalsIgnoreCase(LanguageConstants.work_sheet)){
                    tv_worksheet.setText(classroomHighlightsList.get(chl).getTitle());
                    tv_worksheet_detail.setText(classroomHighlightsList.get(chl).getSubtitle());
                }
                if(classroomHighlightsList.get(chl).getTitle().equalsIgnoreCase(LanguageConstants.txt_homework)){
                    tv_homework.setText(classroomHighlightsList.get(chl).getTitle());
                    tv_homework_detail.setText(classroomHighlightsList.get(chl).getSubtitle());
                }
                if(classroomHighlightsList.get(chl).getTitle().equalsIgnoreCase(LanguageConstants.txt_weekly_test)){
                    tv_weekly_test.setText(classroomHighlightsList.get(chl).getTitle());
                    tv_weekly_test_detail.setText(classroomHighlightsList.get(chl).getSubtitle());
                }
            }
        }

        // Faculty cards scroll horizontally. An empty list hides the whole faculty section,
        // including its heading.
        if(facultyDetailsModels != null && facultyDetailsModels.size()>0){
            JeeVirtualInfoFacultyAdapter jeeVirtualInfoFacultyAdapter = new JeeVirtualInfoFacultyAdapter(this,facultyDetailsModels,1);
            recyler_foundation_demoFaculty.setAdapter(jeeVirtualInfoFacultyAdapter);
            recyler_foundation_demoFaculty.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // Stops this list from taking part in nested scrolling with a scrolling parent.
            recyler_foundation_demoFaculty.setNestedScrollingEnabled(false);
            txt_foundation_learn_faculty_detail.setVisibility(View.VISIBLE);
            recyler_foundation_demoFaculty.setVisibility(View.VISIBLE);
        }else{
            lnr_virtual_faculty.setVisibility(View.GONE);
        }

        if (batchModelArrayList != null && batchModelArrayList.size()>0){
            // Batches are laid out vertically. The "0", "0" and 1 arguments match the extras that
            // onClick sends to VirtualClassroomCouseBatchActivity.
            JeeVirtualClassroomBatchAdapter jeeVirtualClassroomBatchAdapter = new JeeVirtualClassroomBatchAdapter(this,batchModelArrayList,"0","0",false,1,null,true);
            recyler_virtual_batch.setAdapter(jeeVirtualClassroomBatchAdapter);
            recyler_virtual_batch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyler_virtual_batch.setNestedScrollingEnabled(false);
        }else{
            lnr_virtual_available_batch.setVisibility(View.GONE);
        }

        // Sample live classes use the same horizontal layout as faculty. An empty list hides the
        // live classes section.
        if (foundationInfoLiveClasses != null && foundationInfoLiveClasses.size()>0){
            JeeClassesInfoLiveClassAdapter jeeClassesInfoLiveClassAdapter = new JeeClassesInfoLiveClassAdapter(this,foundationInfoLiveClasses,1);
            recyler_virtual_liveClass.setAdapter(jeeClassesInfoLiveClassAdapter);
            recyler_virtual_liveClass.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyler_virtual_liveClass.setNestedScrollingEnabled(false);
        }else{
            lnr_virtual_live_classes.setVisibility(View.GONE);
        }

        // Hidden last so the loader covers the screen until every section has been filled or
        // hidden. The null check covers a failure in getDatafromServer before the dialog was
        // assigned.
        try {
            if (progressBar != null) {
                UtilCommon.hideProgressLoader(progressBar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only delegates to the superclass. The back arrow in onClick calls this method, so the arrow
     * and the system back key behave the same.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
