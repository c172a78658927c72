/*
 * Loads the recorded lectures for one subject and batch, flattens the nested JSON response into
 * OnlineClasses items, and shows them in a vertical list, or a "no data" label when nothing is
 * left to show. Each onResume clears both lists, constructs GetRecordedList with this fragment as
 * the callback, and registers the fragment as a listener on the host pager activity. onSuccess
 * parses the response into recordedVideoArrayList and collects distinct faculty names and titles.
 * callSubjectWiseData turns those names into models for the filter dialog, whose choices come back
 * through apply_filter or reset_filter. recordedVideoArrayList always keeps the full set, while
 * filteredrecordedVideoArrayList is the list handed to a freshly built adapter by UpdateFilterUI.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.GetRecordedList;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter.VirtualclassRecordedAdapter;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Dialog.FilterDialogForActivity;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.FacultyFilterModel;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.TopicFilterModel;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.ApplyRecordedFilterListener;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.CallSubjectWiseFilterData;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordedSessionFragment extends Fragment implements View.OnClickListener, CallSubjectWiseFilterData, SuccessResponseDialog, ApplyRecordedFilterListener {

    /**
     * Read from the fragment arguments in onCreate and passed unchanged to GetRecordedList; both
     * stay null if the fragment was built without arguments.
     */
    private String subjectId, batchId;
    private RecyclerView rv_recorded_school_home;
    private TextView  no_data_found;
    /**
     * The first list holds every parsed lecture and is only replaced on a new load; the second is
     * the displayed subset and is cleared and refilled in place by apply_filter and
     * UpdateFilterUI.
     */
    private ArrayList<OnlineClasses> recordedVideoArrayList,filteredrecordedVideoArrayList;
    /**
     * Distinct faculty names in order of first appearance, rebuilt by every onSuccess and read by
     * setDataForFilter to build the faculty choices.
     */
    private ArrayList<String> faculty_list;
    /**
     * Distinct lecture titles in order of first appearance, collected alongside faculty_list and
     * used for the topic choices in the filter dialog.
     */
    private ArrayList<String> title_list;

    /**
     * The framework recreates fragments through this no-argument constructor, so ids must travel
     * in the arguments bundle rather than through constructor parameters.
     */
    public RecordedSessionFragment() {

    }

    /**
     * Stores both ids in the arguments bundle so they are still there when the system recreates
     * the fragment, and onCreate reads them back under the same keys.
     */
    public static RecordedSessionFragment newInstance(String subjectId, String batchId) {

        Bundle args = new Bundle();
        args.putString("subjectId", subjectId);
        args.putString("batchId", batchId);
        RecordedSessionFragment fragment = new RecordedSessionFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Guards the case where the fragment was created without newInstance; the ids then stay
        // null and are passed to the loader as null.
        if(getArguments() != null){
            batchId = getArguments().getString("batchId");
            subjectId = getArguments().getString("subjectId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout must be inflated and its views bound by init before the fragment is returned,
        // because onResume and the response callbacks touch the RecyclerView and the label
        // directly.
        View view = inflater.inflate(R.layout.activity_recorded_school_at_home,container,false);
        init(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // ===========================================================
    // METHOD: init(View view)
    // ===========================================================
    private void init(View view) {

        // Only binds views when inflation produced a view; later visibility changes assume both
        // views were found.
        if (view != null){

            rv_recorded_school_home = view.findViewById(R.id.rv_recorded_school_home);
            no_data_found = view.findViewById(R.id.no_data_found);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_recorded_school_home.getItemAnimator())).setSupportsChangeAnimations(false);
            // Rows are stacked vertically and not reversed.
            rv_recorded_school_home.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        }
    }

    // ===========================================================
    // METHOD: getRecordeLecture()
    // ===========================================================
    private void getRecordeLecture() {

        // Fresh lists are created on every resume, so any filter from an earlier visit is dropped
        // and onSuccess appends into empty lists.
        recordedVideoArrayList = new ArrayList<>();
        filteredrecordedVideoArrayList = new ArrayList<>();
        // Passes this fragment, which implements the response and filter callback interfaces,
        // together with both ids and the same "4" value the adapter later receives.
        GetRecordedList getRecordedList = new GetRecordedList(getContext(), this, subjectId, "4", batchId);
    }



    @Override
    public void callSubjectWiseData() {
        // Builds the dialog from whatever faculty and title lists the latest onSuccess collected;
        // before any response they are null and the dialog gets empty choice lists.
        setDataForFilter();
    }

    @Override
    public void onSuccess(String data) {

        Log.e("DEBUG_RESPONSE",data);
        // Both distinct lists are recreated per response, so names from an earlier load never
        // carry over.
        faculty_list = new ArrayList<>();
        title_list = new ArrayList<>();
        // Check the data can be successfully parsed or not
        try {

            JSONArray subjectObject, subjectVideo;

            // new JSONObject and getJSONArray throw JSONException on malformed text or a missing
            // "subject_list"; the catch below only logs it, and the emptiness check after the try
            // then picks the view.
            JSONObject mainObject = new JSONObject(data);
            // Subject name and id come from the top level and are copied onto every lecture,
            // whichever subject_list entry it sits in.
            String subject_name = mainObject.optString("subject_name");
            String subject_id = mainObject.optString("subject_id");
            subjectObject = mainObject.getJSONArray("subject_list");

            if (subjectObject != null) {
                for (int i = 0; i < subjectObject.length(); i++) {

                    // getJSONArray throws if any entry lacks "subject_video", which ends parsing
                    // early; lectures added before that point stay in the list and are still
                    // shown.
                    subjectVideo = subjectObject.getJSONObject(i).getJSONArray("subject_video");

                    if (subjectVideo != null && subjectVideo.length() > 0) {
                        for (int j = 0; j < subjectVideo.length(); j++) {

                            JSONObject sessionObj = subjectVideo.getJSONObject(j);

                            OnlineClasses onlineModelClass = new OnlineClasses();
                            onlineModelClass.setSubject_name(subject_name);
                            onlineModelClass.setSubject_id(subject_id);

                            onlineModelClass.setMaster_video_id(sessionObj.optString("master_video_id"));
                            onlineModelClass.setContainer_video_id(sessionObj.optString("container_video_id"));
                            onlineModelClass.setTopic_id(sessionObj.optString("topic_id"));
                            onlineModelClass.setVideo_id(sessionObj.optString("video_id"));

                            // A title is stored, and added to the distinct list, only when the key
                            // exists; optString yields "" for a null value, and that empty string
                            // can enter title_list, though setDataForFilter drops it later.
                            if (sessionObj.has("title")){
                                onlineModelClass.setTitle(sessionObj.optString("title"));
                                // contains keeps title_list free of duplicates while preserving
                                // first-seen order: titles A, B, A yield [A, B].
                                if (!title_list.contains(sessionObj.optString("title"))){
                                    title_list.add(sessionObj.optString("title"));
                                }

                            }

                            // optString returns "" when "faculty_id" is absent, so the faculty
                            // code is never null.
                            onlineModelClass.setFaculty_code(sessionObj.optString("faculty_id"));

                            // The same distinct-collection rule as for titles: the name is stored
                            // and listed only when the key exists, and repeats are skipped.
                            if (sessionObj.has("faculty_name")){
                                onlineModelClass.setFaculty_name(sessionObj.optString("faculty_name"));
                                if (!faculty_list.contains(sessionObj.optString("faculty_name"))){
                                    faculty_list.add(sessionObj.optString("faculty_name"));
                                }
                            }
                            onlineModelClass.setDate_time(sessionObj.optString("lecture_date_time"));
                            // This value, not lecture_date_time, is what every date filter in
                            // apply_filter splits on to get the day.
                            onlineModelClass.setLecture_date_time_ios(sessionObj.optString("lecture_date_time_ios"));

                            onlineModelClass.setVideo_rating(sessionObj.optString("video_rating"));
                            onlineModelClass.setVideo_category(sessionObj.optString("video_type"));
                            onlineModelClass.setVideo_path(sessionObj.optString("video_path"));
                            onlineModelClass.setPdf_path(sessionObj.optString("pdf_path"));
                            onlineModelClass.setPdf_path_extension(sessionObj.optString("pdf_path_extension"));

                            onlineModelClass.setLanguage_id(sessionObj.optString("language_id"));
                            onlineModelClass.setLanguage_name(sessionObj.optString("language_name"));


                            // Each video becomes one entry, so a subject with three videos
                            // contributes three items.
                            recordedVideoArrayList.add(onlineModelClass);


                        }
                    }
                }
            }
            Log.d("FILTER_ISSUE",faculty_list.toString());

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // Any parsed lecture shows the full list through the reset path; an empty result,
        // including one caused by a parse failure, switches to the no-data label.
        if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0){

            UpdateFilterUI(true);

        }else {

            rv_recorded_school_home.setVisibility(View.GONE);
            no_data_found.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Converts the distinct faculty and title strings into filter models and opens the filter
     * dialog with this fragment as its listener.
     */
    private void setDataForFilter(){

        Bundle bundleObject = new Bundle()    ;
        bundleObject.putSerializable("allData", "1");
        try {
            // The screen measurement sits in a try block so that a failure, such as
            // requireActivity throwing when detached, is only logged and does not stop the dialog
            // from opening.
            Display newDisplay = requireActivity().getWindowManager().getDefaultDisplay();
            if (newDisplay != null) {
                Point mdispSize = new Point();
                newDisplay.getSize(mdispSize);
                bundleObject.putInt("height", mdispSize.y);
            }
        } catch (Exception ex) {
            Log.e("EM ", "SchoolAtHomeSessionList " + ex.getMessage());
        }

        ArrayList<FacultyFilterModel> faculty_filteredrecordedVideoArrayList = new ArrayList<>();
        if(faculty_list!=null && faculty_list.size() > 0){
            for (int i = 0; i< faculty_list.size(); i++){
                // Null or empty names are skipped so the dialog never lists a blank faculty entry.
                if(faculty_list.get(i)!=null && !faculty_list.get(i).isEmpty()){

                    // Every faculty model starts with false as its second argument, whatever was
                    // chosen the last time the dialog was open.
                    FacultyFilterModel facultyFilterModel=new FacultyFilterModel(faculty_list.get(i),false);
                    faculty_filteredrecordedVideoArrayList.add(facultyFilterModel);
                }

            }

        }

        ArrayList<TopicFilterModel> topic_filteredrecordedVideoArrayList = new ArrayList<>();

        if(title_list!=null && title_list.size() > 0){
            for (int i = 0; i< title_list.size(); i++){
                // Same rule as for faculty: blank titles, which onSuccess can collect from a null
                // "title", never reach the topic list.
                if(title_list.get(i)!=null && !title_list.get(i).isEmpty()){
                    TopicFilterModel topicFilterModel=new TopicFilterModel(title_list.get(i),false);
                    topic_filteredrecordedVideoArrayList.add(topicFilterModel);
                }

            }

        }

       // The dialog receives the two model lists and this fragment as its
       // ApplyRecordedFilterListener, so the user's choice returns through apply_filter or
       // reset_filter.
       FilterDialogForActivity recordedFilterDialog= new FilterDialogForActivity(getActivity(),this,faculty_filteredrecordedVideoArrayList,topic_filteredrecordedVideoArrayList);
    }


    /**
     * Narrows recordedVideoArrayList into filteredrecordedVideoArrayList according to which of the
     * three criteria were supplied. Within a criterion any listed value matches, and all supplied
     * criteria must match together.
     */
    @Override
    public void apply_filter(ArrayList<String> facultyList, ArrayList<String> topicsList, String startDate, String endDate) {

        Log.e("EM","RecordedSchoolAtHome startDate "+startDate);
        Log.e("EM","RecordedSchoolAtHome Enddate "+endDate);
        Log.e("EM","RecordedSchoolAtHome size "+recordedVideoArrayList.size());

        boolean is_filter_applied=false;
        // The displayed list is emptied before the case is chosen; each case refills it from the
        // full list.
        filteredrecordedVideoArrayList.clear();

        // Encodes which criteria are present as digits appended in fixed order: 1 for faculty, 2
        // for topics, 3 for a date range. Picking faculty and dates but no topics gives "13", and
        // the order means strings such as "21" never occur.
        String caseNumber="";

        if( facultyList!= null && facultyList.size() > 0){
            Log.e("EM","RecordedSchoolAtHome size faculty "+facultyList.size());
            caseNumber+="1";
        }

        if( topicsList!= null && topicsList.size() > 0){
            Log.e("EM","RecordedSchoolAtHome size topic "+topicsList.size());
            caseNumber+="2";
        }

        // A date range counts only when both ends are non-empty; a start date with no end date
        // adds no digit, so dates are ignored.
        if(startDate!=null && !startDate.isEmpty() && endDate!=null && !endDate.isEmpty()){
            caseNumber+="3";
        }

        Log.e("EM", "ImplemetFilter case "+caseNumber);

        // caseNumber starts as "" and is never null; it stays empty when nothing was selected, and
        // the else branch then shows the full list without a toast.
        if(caseNumber!=null && !caseNumber.isEmpty()){

            switch (caseNumber) {
                // Faculty only: matching uses the list's contains, so names must equal exactly,
                // case included; lectures without a faculty name are never kept.
                case "1": {
                    is_filter_applied=true;
                    filteredrecordedVideoArrayList.clear();
                    Log.e("EM", "Teacher Filter called ");
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                        if(facultyList!= null && facultyList.size() > 0){


                            for (int p = 0; p < recordedVideoArrayList.size(); p++) {
                                if(recordedVideoArrayList.get(p).getFaculty_name()!=null && !recordedVideoArrayList.get(p).getFaculty_name().isEmpty()){

                                    if(facultyList.contains(recordedVideoArrayList.get(p).getFaculty_name()) )
                                    {
                                        Log.e("EM", "TeacherFilter contain in list " + recordedVideoArrayList.get(p).getFaculty_name());
                                        filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(p));

                                    }
                                }

                            }

                        }


                    }
                    break;
                }
                // Topics only: a lecture is kept when its exact title is among the chosen topics;
                // untitled lectures are skipped.
                case "2": {
                    is_filter_applied=true;
                    filteredrecordedVideoArrayList.clear();
                    Log.e("EM", "topic Filter called ");
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {
                        if(topicsList!= null && topicsList.size() > 0){


                            for (int p = 0; p < recordedVideoArrayList.size(); p++) {
                                if (recordedVideoArrayList.get(p).getTitle() != null && !recordedVideoArrayList.get(p).getTitle().isEmpty()) {

                                    if(topicsList.contains(recordedVideoArrayList.get(p).getTitle())){
                                        Log.e("EM","getTitle contain in list "+recordedVideoArrayList.get(p).getTitle());
                                        filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(p));
                                    }
                                }

                            }

                        }


                    }
                    break;
                }
                // Dates only: the day is the text before the first space of lecture_date_time_ios,
                // and a value with no space is skipped entirely. DateUtility.DateInRange decides
                // inclusion from that day and the two bounds.
                case "3": {
                    is_filter_applied=true;
                    filteredrecordedVideoArrayList.clear();
                    Log.e("EM", "Date Range Filter called ");
                    Log.e("EM", "Date Range Filter startDate "+startDate);
                    Log.e("EM", "Date Range Filter Enddate "+endDate);

                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {

                        for (int p = 0; p < recordedVideoArrayList.size(); p++) {
                            if(recordedVideoArrayList.get(p).getLecture_date_time_ios()!=null && recordedVideoArrayList.get(p).getLecture_date_time_ios().contains(" ")){

                                String[] date_day=recordedVideoArrayList.get(p).getLecture_date_time_ios().split(" ");

                                // split always returns at least one element, so date_day[0] is the
                                // text before the first space.
                                if (date_day != null && date_day.length > 0) {
                                    String date = date_day[0];
                                    Log.d("EM", "Attendence Filter Selected date " + date + "");

                                    if (DateUtility.DateInRange(date,startDate,endDate)){
                                        Log.e("EM", "Attendence Filter Added date " + date);
                                        filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(p));
                                    }

                                }
                            }
                        }


                    }

                    break;
                }

                // Faculty and topic: a lecture needs a non-empty faculty name and title, and both
                // must appear in their lists. Faculty [X] with topics [T] keeps X teaching T but
                // not X teaching U.
                case "12": {
                    is_filter_applied=true;
                    filteredrecordedVideoArrayList.clear();
                    Log.e("EM", "Teacher + topic Filter called ");
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {

                        for (int p = 0; p < recordedVideoArrayList.size(); p++) {


                            if( facultyList!= null && facultyList.size() > 0 && recordedVideoArrayList.get(p).getFaculty_name()!=null && !recordedVideoArrayList.get(p).getFaculty_name().isEmpty()) {

                                if (recordedVideoArrayList.get(p).getTitle() != null && !recordedVideoArrayList.get(p).getTitle().isEmpty()) {

                                    if (topicsList != null && topicsList.size() > 0) {

                                        if(facultyList.contains(recordedVideoArrayList.get(p).getFaculty_name()) && topicsList.contains(recordedVideoArrayList.get(p).getTitle())){
                                            filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(p));

                                        }
                                    }
                                }
                            }


                        }
                    }
                    break;
                }

                // Faculty and dates: the lecture must carry a day part, a non-empty faculty name
                // in facultyList, and a day that DateInRange accepts.
                case "13": {
                    is_filter_applied=true;
                    filteredrecordedVideoArrayList.clear();
                    Log.e("EM", "Teacher + Range called ");
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {

                        for (int p = 0; p < recordedVideoArrayList.size(); p++) {
                            if(recordedVideoArrayList.get(p).getLecture_date_time_ios()!=null && recordedVideoArrayList.get(p).getLecture_date_time_ios().contains(" ")) {
                                if( facultyList!= null && facultyList.size() > 0){
                                    if(recordedVideoArrayList.get(p).getFaculty_name()!=null && !recordedVideoArrayList.get(p).getFaculty_name().isEmpty() ){

                                        String[] date_day = recordedVideoArrayList.get(p).getLecture_date_time_ios().split(" ");

                                        if (date_day != null && date_day.length > 0) {
                                            String date = date_day[0];
                                            Log.d("EM", "Attendence Filter Selected date " + date + "");

                                            if (DateUtility.DateInRange(date, startDate, endDate) && facultyList.contains(recordedVideoArrayList.get(p).getFaculty_name())) {
                                                Log.e("EM", "Attendence Filter Added date " + date);
                                                filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(p));
                                            }

                                        }

                                    }
                                }


                            }



                        }
                    }

                    break;
                }
                // Topic and dates: the same day extraction as the date-only case, combined with an
                // exact title match against topicsList.
                case "23": {
                    is_filter_applied=true;
                    filteredrecordedVideoArrayList.clear();
                    Log.e("EM", "topic + Range Filter called ");
                    Log.d("EM", "topic Filter Selected start date " + startDate + "");
                    Log.d("EM", "topic Filter Selected end date " + endDate + "");
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {

                        for (int p = 0; p < recordedVideoArrayList.size(); p++) {

                            if(recordedVideoArrayList.get(p).getLecture_date_time_ios()!=null && recordedVideoArrayList.get(p).getLecture_date_time_ios().contains(" ")) {

                                if (recordedVideoArrayList.get(p).getTitle() != null && !recordedVideoArrayList.get(p).getTitle().isEmpty()) {

                                    if (topicsList != null && topicsList.size() > 0) {


                                        String[] date_day = recordedVideoArrayList.get(p).getLecture_date_time_ios().split(" ");

                                        if (date_day != null && date_day.length > 0) {
                                            String date = date_day[0];
                                            Log.d("EM", "Attendence Filter Selected date " + date + "");

                                            if (DateUtility.DateInRange(date, startDate, endDate) && topicsList.contains(recordedVideoArrayList.get(p).getTitle())) {
                                                Log.e("EM", "Attendence Filter Added date " + date);
                                                filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(p));
                                            }

                                        }
                                    }
                                }
                            }


                        }
                    }
                    break;
                }

                // All three criteria: the lecture needs a spaced date string, a faculty name and a
                // title, and must pass the range check and both list lookups at once.
                case "123": {
                    is_filter_applied=true;
                    Log.e("EM", "Teacher + topic+ Range  Filter called ");
                    filteredrecordedVideoArrayList.clear();
                    if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {

                        for (int p = 0; p < recordedVideoArrayList.size(); p++) {

                            if(recordedVideoArrayList.get(p).getLecture_date_time_ios()!=null && recordedVideoArrayList.get(p).getLecture_date_time_ios().contains(" ")){

                                if( facultyList!= null && facultyList.size() > 0 && recordedVideoArrayList.get(p).getFaculty_name()!=null && !recordedVideoArrayList.get(p).getFaculty_name().isEmpty()) {
                                    if(recordedVideoArrayList.get(p).getTitle()!=null && !recordedVideoArrayList.get(p).getTitle().isEmpty()){

                                        if(topicsList!= null && topicsList.size() > 0) {

                                            String[] date_day=recordedVideoArrayList.get(p).getLecture_date_time_ios().split(" ");

                                            if (date_day != null && date_day.length > 0) {
                                                String date = date_day[0];
                                                Log.d("EM", "Attendence Filter Selected date " + date + "");

                                                if (DateUtility.DateInRange(date, startDate, endDate) && facultyList.contains(recordedVideoArrayList.get(p).getFaculty_name())
                                                        && topicsList.contains(recordedVideoArrayList.get(p).getTitle())) {
                                                    Log.e("EM", "Attendence Filter Added date " + date);
                                                    filteredrecordedVideoArrayList.add(recordedVideoArrayList.get(p));
                                                }

                                            }
                                        }
                                    }


                                }

                            }



                        }
                    }
                    break;
                }
                default:

                    break;
            }

        }
        else {
            UpdateFilterUI(true);
        }


        // Every non-empty case sets the flag, so the toast shows and the filtered list is
        // displayed even when nothing matched, in which case the no-data label appears instead.
        if(is_filter_applied) {


            Toast.makeText(getActivity(), "Filter applied successfully", Toast.LENGTH_SHORT).show();
            UpdateFilterUI(false);

        }
    }

    /**
     * Restores the display to the full set by copying recordedVideoArrayList back into the
     * filtered list.
     */
    @Override
    public void reset_filter() {

        UpdateFilterUI(true);
    }

    /**
     * With reset true, copies the full list into the filtered list and shows it; with false, shows
     * the filtered list as it stands. Either way a new adapter is built over the same
     * filteredrecordedVideoArrayList object, and an empty source switches to the no-data label.
     */
    private void UpdateFilterUI(boolean reset){

        Log.d("EM","UpdateFilterUI  called reset"+reset);

        if(reset){
            // An empty full list shows the no-data label even on reset, so a failed load cannot be
            // undone by reset_filter.
            if (recordedVideoArrayList != null && recordedVideoArrayList.size() > 0) {

                filteredrecordedVideoArrayList.clear();
                filteredrecordedVideoArrayList.addAll(recordedVideoArrayList);

                rv_recorded_school_home.setVisibility(View.VISIBLE);
                no_data_found.setVisibility(View.GONE);
                VirtualclassRecordedAdapter virtualclassRecordedAdapter = new VirtualclassRecordedAdapter(getContext(), filteredrecordedVideoArrayList,"4");
                rv_recorded_school_home.setAdapter(virtualclassRecordedAdapter);
            }else{
                rv_recorded_school_home.setVisibility(View.GONE);
                no_data_found.setVisibility(View.VISIBLE);
            }

        }else {

            if (filteredrecordedVideoArrayList != null && filteredrecordedVideoArrayList.size() > 0) {

                rv_recorded_school_home.setVisibility(View.VISIBLE);
                no_data_found.setVisibility(View.GONE);
                VirtualclassRecordedAdapter virtualclassRecordedAdapter = new VirtualclassRecordedAdapter(getContext(),  filteredrecordedVideoArrayList,"4");
                rv_recorded_school_home.setAdapter(virtualclassRecordedAdapter);
            }
            else {
                rv_recorded_school_home.setVisibility(View.GONE);
                no_data_found.setVisibility(View.VISIBLE);

            }

        }

    }

    /**
     * Runs on every return to the foreground: lists are recreated, the loader is constructed
     * again, and the fragment registers itself with the host.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("FILTER_ISSUE","On resume");
          // requireActivity throws when the fragment is detached, and the cast throws
          // ClassCastException unless the host is RecordedSchoolAtHomePagerActivity.
          getRecordeLecture();
          ((RecordedSchoolAtHomePagerActivity)requireActivity()).setActivityListener(this);
    }
}
