/*
 * Shows one subject's scheduled live classes as a list, fetched from the common POST endpoint and
 * filtered on request from the host activity. onCreateView and the host's sendVideoList callback
 * both call getLiveSessionData, which posts the body built by createJsonToPost with its MD5
 * checksum. A response with status "1" goes to parseData, which rebuilds
 * sessionSchduleSubjectsArrayList and then calls refresh to bind a new adapter. refresh and both
 * passDataToFragment filters read only the first subject's online classes, and the filters reuse
 * the adapter refresh created. The host must be a SessionListActivity, and a local "TAG_REFRESH"
 * broadcast received between onResume and onPause re-runs refresh.
 */
package com.Mivinex.neetaiimspreparation.sessionSchedule.Fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.ConvertTimeZone;
import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.ModelClassLiveSessionForHashMap;
import com.Mivinex.neetaiimspreparation.Practice_Test.interfaces.FragmentCommunicator;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.UpdateVideoList;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SessionDetailsModel;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Adapter.SubjectListLiveSessionAdapter;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.SessionScheduleSubjectsModel;
import com.Mivinex.neetaiimspreparation.sessionSchedule.SessionListActivity;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveChapterListFragment extends Fragment implements FragmentCommunicator, UpdateVideoList {
    private SharedPreferences pref;
    private Dialog progress;
    private RecyclerView mRecyclerView;
    private TextView tv_norecords;
    /**
     * Mirrors the pager's visible hint from setUserVisibleHint; onStart reads it so that only a
     * page marked visible re-binds its list when it starts.
     */
    private boolean isVisibleToUser=false;
    /**
     * Set by parseData to the last class, in response order, whose end time is still after the
     * server time, along with its start minus the server time in milliseconds. Both keep their
     * values across subjects and across reloads, so a response with no such class leaves the
     * earlier values in place.
     */
    private OnlineClasses onlineClassesRecent;
    private long timeLeftForRecent;
    /**
     * Rebuilt by parseData only when the response has a non-empty "subjects" array. refresh and
     * the filters use only element 0 and its online classes list.
     */
    public ArrayList<SessionScheduleSubjectsModel> sessionSchduleSubjectsArrayList;
    /**
     * Created afresh on each refresh that finds classes. The filter methods call setItems on it
     * only when their result is non-empty, which can happen only after such a refresh has run.
     */
    private SubjectListLiveSessionAdapter subjectListLiveSessionAdapter;
    private  MyReceiver refreshList;
    private Context context;
    private String subject_id;
    private String videoCategoryId;
    /**
     * One instance per fragment that parseData fills with the class selected in
     * onlineClassesRecent, its time left and the duration in milliseconds of the last class
     * parsed.
     */
    private ModelClassLiveSessionForHashMap modelClassLiveSessionForHashMap = new ModelClassLiveSessionForHashMap();
    private boolean isCrashCourse;
    private boolean isBatchPurchase ;
    /**
     * Default to empty so that createJsonToPost can leave out "batch_id" when no batch was passed;
     * onCreate reads the arguments with the same empty default.
     */
    private String batchId = "", batchName = "";


    /**
     * Packs every value into the argument bundle under the keys onCreate reads back, so the values
     * survive the fragment being recreated by the framework.
     */
    public static  LiveChapterListFragment newInstance(String subject_id, String videoCategoryId, String batchId, String batchName, boolean isCrashCourse, boolean isBatchPurchase) {

        LiveChapterListFragment myFragment = new LiveChapterListFragment();
        Bundle args = new Bundle();
        args.putString("subject_id", subject_id);
        args.putString("video_category_id", videoCategoryId);
        args.putString("batch_id_key", batchId);
        args.putString("batch_name_key", batchName);
        args.putBoolean("is_crash_course",isCrashCourse);
        args.putBoolean("is_batch_purchase", isBatchPurchase);
        myFragment.setArguments(args);
        return myFragment;

    }

    /**
     * The context must be a SessionListActivity, because the casts would otherwise throw. The
     * fragment registers itself there as the filter communicator and video-list callback, which
     * makes the last attached page the one the host talks to. It also keeps the context for the
     * adapter, broadcasts and host lookups.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SessionListActivity)context).fragmentCommunicatorObj=this;
        ((SessionListActivity)context).videoListCallback = this;
        this.context=context;
    }

    public interface showFilterOption{
        public void showFilterOption(boolean showOption);
    }

    /**
     * Builds a new adapter with the fragment's course and batch flags and hands it the first
     * subject's online classes. This resets any filter result shown before. With no subjects, or
     * no classes in the first one, it hides the list, shows the no-schedule text and asks the host
     * to hide the filter option.
     */
    public void refresh(){
        if(sessionSchduleSubjectsArrayList !=null && sessionSchduleSubjectsArrayList.size()>0){
            if(sessionSchduleSubjectsArrayList.get(0).getOnlineClassesArrayList()!=null && sessionSchduleSubjectsArrayList.get(0).getOnlineClassesArrayList().size()>0){
                subjectListLiveSessionAdapter = new SubjectListLiveSessionAdapter(isCrashCourse, isBatchPurchase, videoCategoryId, batchId , batchName);
                mRecyclerView.setAdapter(subjectListLiveSessionAdapter);
                subjectListLiveSessionAdapter.setItems(context,sessionSchduleSubjectsArrayList.get(0).getOnlineClassesArrayList(),1);
                mRecyclerView.setVisibility(View.VISIBLE);
                subjectListLiveSessionAdapter.notifyDataSetChanged();
                tv_norecords.setVisibility(View.GONE);
                showFilterOnScreen(true);
            }else{
                mRecyclerView.setVisibility(View.GONE);
                tv_norecords.setText(LanguageConstants.no_schedule_found);
                tv_norecords.setVisibility(View.VISIBLE);
                showFilterOnScreen(false);
            }
        }else{
            mRecyclerView.setVisibility(View.GONE);
            tv_norecords.setText(LanguageConstants.no_schedule_found);
            tv_norecords.setVisibility(View.VISIBLE);
            showFilterOnScreen(false);
        }
    }

    /** Only the page on screen sets the host's filter button; the pager's other pages load at the same time. */
    private void showFilterOnScreen(boolean show) {
        SessionListActivity host = (SessionListActivity) context;
        // Before the host has its pager adapter the filter button is left unchanged; afterward,
        // only the fragment registered at the current pager position passes its show or hide
        // choice on.
        if (host.adapter != null && host.adapter.getRegisteredFragment(host.viewPager.getCurrentItem()) == this) host.showFilterOption(show);
    }

    /**
     * Reads the values newInstance stored. Without arguments every field keeps its default, so
     * subject_id and videoCategoryId stay null and both flags stay false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subject_id = getArguments().getString("subject_id");
            videoCategoryId = getArguments().getString("video_category_id");
            batchId = getArguments().getString("batch_id_key","");
            batchName= getArguments().getString("batch_name_key","");
            StaticUtilCommon.printLoge("EM","LiveChapterListFragment  batchId  " + batchId
                    + "  batchName   "+batchName);
            isCrashCourse = getArguments().getBoolean("is_crash_course");
            isBatchPurchase = getArguments().getBoolean("is_batch_purchase");
        }
    }

    /**
     * Called by the host through videoListCallback to reload from the server; the reply then goes
     * through parseData and refresh exactly like the first load.
     */
    @Override
    public void sendVideoList() {
        getLiveSessionData(subject_id);
    }

    /**
     * Only re-binds data that is already parsed, with no network call. Before the first response
     * arrives, refresh finds no list and shows the empty state.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(isVisibleToUser)
        {
            refresh();
        }
    }

    /**
     * A new receiver is registered on every resume and removed in onPause, so broadcasts reach the
     * fragment only while it is resumed, and each pause unregisters the same receiver that resume
     * created.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshList = new MyReceiver();
        LocalBroadcastManager.getInstance(context).registerReceiver(
                refreshList, new IntentFilter("TAG_REFRESH"));

    }
    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(refreshList);
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Sets up the empty text and a vertical list, then starts the load at once. Every recreation
     * of the view, for example when the pager rebuilds the page, fetches again.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_chapter_rv_new_design, container, false);
        pref = SharedPrefrences.getPreferences(getActivity());
        tv_norecords=(TextView) view.findViewById(R.id.tv_norecords);
        tv_norecords.setText(LanguageConstants.no_records_found);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_chapter);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        getLiveSessionData(subject_id);
        return view;
    }


    /**
     * Only records the flag; nothing is loaded or refreshed here, and the value takes effect on
     * the next onStart.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    /**
     * Shows a loader, then posts the request. GetDataFromPostAPI asks the listener for the body
     * and hands the response text back to onPostExecute, where the loader is hidden.
     */
    private void getLiveSessionData(final String subject_id) {
        progress = UtilCommon.showProgressLoader(getActivity());
        new GetDataFromPostAPI(getActivity(), PPUConstants.COMMON_BASE_URL, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                JSONObject json = null;
                try {
                    json = createJsonToPost(subject_id);
                    return json.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If building the JSON throws, an empty string is posted as the body.
                return "";
            }
            @Override
            public void onPostExecute(String jsonString) {
                // Parses only a non-empty response whose "status" is the string "1". Any other
                // status, or a JSON or date parse error, leaves the current list and screen as
                // they were.
                if(jsonString!=null && !jsonString.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        String status = jsonObject.optString("status");
                        if ("1".equals(status)) {
                            parseData(jsonString);
                        }
                    } catch (JSONException | ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after the try block, so the loader is dismissed whether parsing succeeded,
                // failed or was skipped.
                UtilCommon.hideProgressLoader(progress);
            }
        });
    }

    /**
     * The body always carries action, board id from preferences, subject id, user id and checksum.
     * The checksum covers only the board id and the subject id, not the optional fields.
     */
    private JSONObject createJsonToPost(String subject_id) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        String checksum = createChecksum(subject_id);
        jsonObject.put("action", "get_schedule_classes_v2");
        jsonObject.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
        jsonObject.put("subject_id", subject_id);

        // "video_category" and "batch_id" are sent only when non-empty, so a null or empty value
        // leaves the key out of the request.
        if (videoCategoryId != null && !videoCategoryId.equalsIgnoreCase("")) {
            jsonObject.put("video_category", videoCategoryId);
        }
        if (batchId != null && !batchId.equalsIgnoreCase("")) {
            jsonObject.put("batch_id", batchId);
        }
        jsonObject.put("user_id", pref.getString(PPUConstants.USERID, ""));
        jsonObject.put("checksum", checksum);
        return jsonObject;
    }

    /**
     * Joins board id, subject id, the common salt and a fixed key with colons, uppercases the
     * whole string and returns its MD5 through WebUtils. A missing board id makes the string start
     * with a colon.
     */
    private String createChecksum(String subject_id) {
        String checksum = "";
        String checksumString = pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + subject_id + ":" + PPUConstants.COMMON_SALT + ":YOUR_CHECKSUM_KEY";
        checksumString = checksumString.toUpperCase();
        checksum = WebUtils.getMD5EncryptedString(checksumString);
        return checksum;
    }
    /**
     * Inner class so that it can call the fragment's refresh, which re-binds the parsed list and
     * so clears any filter result on each "TAG_REFRESH" broadcast.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    }

    /**
     * Builds one SessionScheduleSubjectsModel per element of "subjects" and ends with refresh. If
     * optString gives a value that dateToMillis cannot parse, a ParseException goes back to
     * onPostExecute before refresh runs. Missing string keys become empty strings, and empty times
     * convert to 0.
     */
    private void parseData(String jsonString) throws JSONException, ParseException {
        JSONArray tempJsonArray;
        JSONObject rootJson = new JSONObject(jsonString);
        JSONArray subjectsJsonArray = rootJson.optJSONArray("subjects");

        SessionScheduleSubjectsModel sessionSchduleSubjectsModel;
        ArrayList<OnlineClasses> onlineClassesArrayList;
        OnlineClasses onlineClasses;
        ArrayList<SessionDetailsModel> sessionDetailsModelArrayList;
        SessionDetailsModel sessionDetailsModel;
        // With no subjects the earlier list is kept, and the refresh at the end redraws it
        // unchanged.
        if (subjectsJsonArray != null && subjectsJsonArray.length() > 0) {
            sessionSchduleSubjectsArrayList = new ArrayList<>();
            for (int i = 0; i < subjectsJsonArray.length(); i++) {
                // Cleared for each subject because the same variable holds both the session_detail
                // and the past_live_lectures arrays.
                tempJsonArray= null;
                JSONObject subjectsJsonObj = subjectsJsonArray.optJSONObject(i);
                sessionSchduleSubjectsModel = new SessionScheduleSubjectsModel();
                sessionSchduleSubjectsModel.setColor(subjectsJsonObj.optString("color"));
                sessionSchduleSubjectsModel.setSubject_id(subjectsJsonObj.optString("subject_id"));
                sessionSchduleSubjectsModel.setSubject_name(subjectsJsonObj.optString("subject_name"));

                JSONArray onlineClassesArray = subjectsJsonObj.optJSONArray("online_classes");
                if (onlineClassesArray != null && onlineClassesArray.length() > 0) {
                    onlineClassesArrayList = new ArrayList<>();
                    for (int j = 0; j < onlineClassesArray.length(); j++) {
                        JSONObject onlineClassesObj = onlineClassesArray.optJSONObject(j);
                        onlineClasses = new OnlineClasses();
                        onlineClasses.setMaster_class_id(onlineClassesObj.optString("master_class_id"));
                        onlineClasses.setTitle(onlineClassesObj.optString("title"));
                        // When IS_JEE_UAE is set, every time string goes through
                        // ConvertTimeZone.changeTimeZone before it is stored and before it is
                        // turned into milliseconds, so the stored text and the arithmetic use the
                        // same converted value.
                        if(PPUConstants.IS_JEE_UAE) {
                            onlineClasses.setDate_time(ConvertTimeZone.changeTimeZone(onlineClassesObj.optString("date_time")));
                        }else {
                            onlineClasses.setDate_time(onlineClassesObj.optString("date_time"));
                        }
                        onlineClasses.setFaculty_name(onlineClassesObj.optString("faculty_name"));
                        onlineClasses.setFaculty_code(onlineClassesObj.optString("faculty_code"));
                        // A class without "video_source" gets "1", and one without "lecture_type"
                        // gets "1" further down. The optional video and in-house URL fields are
                        // set only when the key is present, so the model keeps its own defaults
                        // for them.
                        if(onlineClassesObj.has("video_source")){
                            onlineClasses.setVideo_source(onlineClassesObj.optString("video_source"));
                        } else {
                            onlineClasses.setVideo_source("1");
                        }
                        if(onlineClassesObj.has("video_id")){
                            onlineClasses.setVideo_id(onlineClassesObj.optString("video_id"));
                        }
                        if(onlineClassesObj.has("youtube_url")){
                            onlineClasses.setYoutube_url(onlineClassesObj.optString("youtube_url"));
                        }
                        if(onlineClassesObj.has("youtube_obs_key")) {
                            onlineClasses.setYoutube_obs_key(onlineClassesObj.optString("youtube_obs_key"));
                        }
                        if (onlineClassesObj.has("inhouse_teacher_url")) {
                            onlineClasses.setInhouse_teacher_url(onlineClassesObj.optString("inhouse_teacher_url"));
                        }
                        if (onlineClassesObj.has("inhouse_student_url")) {
                            onlineClasses.setInhouse_student_url(onlineClassesObj.optString("inhouse_student_url"));
                        }
                        onlineClasses.setLecture_path(onlineClassesObj.optString("lecture_path"));
                        onlineClasses.setPresenter_url(onlineClassesObj.optString("presenter_url"));
                        onlineClasses.setSession_icon(onlineClassesObj.optString("icon"));
                        onlineClasses.setRecording_url(onlineClassesObj.optString("recording_url"));
                        onlineClasses.setDuration(onlineClassesObj.optString("duration"));
                        if(PPUConstants.IS_JEE_UAE) {
                            onlineClasses.setCurrent_server_time(ConvertTimeZone.changeTimeZone(onlineClassesObj.optString("current_server_time")));
                        }else {
                            onlineClasses.setCurrent_server_time(onlineClassesObj.optString("current_server_time"));
                        }
                        onlineClasses.setSession_id(onlineClassesObj.optString("session_id"));
                        onlineClasses.setAlarm_status(onlineClassesObj.optString("alarm_status"));
                        if(onlineClassesObj.has("lecture_type")){
                            onlineClasses.setLecture_type(onlineClassesObj.optString("lecture_type"));
                        } else {
                            onlineClasses.setLecture_type("1");
                        }


                        // The server time is taken from each class object, so every class is
                        // compared against the time sent with it rather than the device clock.
                        long currentServerTime  = 0;
                        if(PPUConstants.IS_JEE_UAE){
                            currentServerTime = dateToMillis(ConvertTimeZone.changeTimeZone(onlineClassesObj.optString("current_server_time")));
                        }else{
                            currentServerTime = dateToMillis(onlineClassesObj.optString("current_server_time"));
                        }
                        // A present "session_detail" array becomes the class's doubt list, even
                        // when it is empty. When the key is absent no list is set on the class.
                        tempJsonArray = onlineClassesObj.optJSONArray("session_detail");
                        if (tempJsonArray != null) {
                            sessionDetailsModelArrayList = new ArrayList<>();
                            for (int k = 0; k < tempJsonArray.length(); k++) {
                                JSONObject tempJsonObj = tempJsonArray.optJSONObject(k);
                                sessionDetailsModel = new SessionDetailsModel();
                                sessionDetailsModel.setQuestion_text(tempJsonObj.optString("question_text"));
                                sessionDetailsModel.setDoubt_id(tempJsonObj.optString("doubt_id"));
                                if(PPUConstants.IS_JEE_UAE){
                                    sessionDetailsModel.setDate_time(ConvertTimeZone.changeTimeZone(tempJsonObj.optString("date_time")));
                                }else{
                                    sessionDetailsModel.setDate_time(tempJsonObj.optString("date_time"));
                                }
                                sessionDetailsModel.setImage_url(tempJsonObj.optString("image_url"));
                                sessionDetailsModel.setAsked_by(tempJsonObj.optString("asked_by"));
                                sessionDetailsModelArrayList.add(sessionDetailsModel);
                            }
                            onlineClasses.setSessionDetailsModelArrayList(sessionDetailsModelArrayList);
                        }
                        onlineClassesArrayList.add(onlineClasses);

                        // Duration is read as whole minutes and stored in milliseconds, for
                        // example "45" becomes 45 × 60 × 1000 = 2,700,000.
                        modelClassLiveSessionForHashMap.setTillDuration(Integer.parseInt(onlineClassesObj.optString("duration")) * 60 * 1000);
                        long scheduleClassTime =0;
                        if (PPUConstants.IS_JEE_UAE){
                            scheduleClassTime = dateToMillis(ConvertTimeZone.changeTimeZone(onlineClassesObj.optString("date_time")));
                        }else {
                            scheduleClassTime = dateToMillis(onlineClassesObj.optString("date_time"));
                        }

                        // A class counts as recent while its end is after the server time. For
                        // example, with a start of 10:00, a duration of 45 minutes and a server
                        // time of 10:30, the end of 10:45 is later, so the class is kept and
                        // timeLeftForRecent is −1,800,000 ms. A negative value means the class has
                        // already started.
                        if (modelClassLiveSessionForHashMap.getTillDuration() + scheduleClassTime > currentServerTime) {
                            onlineClassesRecent = onlineClasses;
                                timeLeftForRecent = scheduleClassTime - currentServerTime;
                        }
                    }

                    // Written once per subject after the loop. Later classes overwrite earlier
                    // ones, so the model ends up with the last qualifying class across all
                    // subjects parsed so far.
                    modelClassLiveSessionForHashMap.setOnline_classes(onlineClassesRecent);
                    modelClassLiveSessionForHashMap.setTimeLeftForRecent(timeLeftForRecent);
                    sessionSchduleSubjectsModel.setOnlineClassesArrayList(onlineClassesArrayList);
                }

                // Past lectures are parsed into the same class model and put through the same
                // recent-class check. Any qualifying past lecture can therefore replace the class
                // chosen from online_classes in the shared model.
                tempJsonArray = subjectsJsonObj.optJSONArray("past_live_lectures");
                if (tempJsonArray != null && tempJsonArray.length() > 0) {
                    onlineClassesArrayList = new ArrayList<>();
                    for (int j = 0; j < tempJsonArray.length(); j++) {
                        JSONObject onlineClassesObj = tempJsonArray.optJSONObject(j);
                        onlineClasses = new OnlineClasses();
                        onlineClasses.setMaster_class_id(onlineClassesObj.optString("master_class_id"));
                        onlineClasses.setTitle(onlineClassesObj.optString("title"));
                        if(PPUConstants.IS_JEE_UAE) {
                            onlineClasses.setDate_time(ConvertTimeZone.changeTimeZone(onlineClassesObj.optString("date_time")));
                        }else {
                            onlineClasses.setDate_time(onlineClassesObj.optString("date_time"));
                        }
                        onlineClasses.setFaculty_name(onlineClassesObj.optString("faculty_name"));
                        onlineClasses.setFaculty_code(onlineClassesObj.optString("faculty_code"));
                        onlineClasses.setPresenter_url(onlineClassesObj.optString("presenter_url"));
                        onlineClasses.setRecording_url(onlineClassesObj.optString("recording_url"));
                        onlineClasses.setSession_icon(onlineClassesObj.optString("icon"));
                        onlineClasses.setDuration(onlineClassesObj.optString("duration"));
                        if(PPUConstants.IS_JEE_UAE) {
                            onlineClasses.setCurrent_server_time(ConvertTimeZone.changeTimeZone(onlineClassesObj.optString("current_server_time")));
                        }else {
                            onlineClasses.setCurrent_server_time(onlineClassesObj.optString("current_server_time"));
                        }
                        onlineClasses.setSession_id(onlineClassesObj.optString("session_id"));
                        onlineClasses.setAlarm_status(onlineClassesObj.optString("alarm_status"));
                        JSONArray session_detail = onlineClassesObj.optJSONArray("session_detail");
                        if (session_detail != null) {
                            sessionDetailsModelArrayList = new ArrayList<>();
                            for (int k = 0; k < session_detail.length(); k++) {
                                JSONObject tempJsonObj = session_detail.optJSONObject(k);
                                sessionDetailsModel = new SessionDetailsModel();
                                sessionDetailsModel.setQuestion_text(tempJsonObj.optString("question_text"));
                                sessionDetailsModel.setDoubt_id(tempJsonObj.optString("doubt_id"));
                                if(PPUConstants.IS_JEE_UAE){
                                    sessionDetailsModel.setDate_time(ConvertTimeZone.changeTimeZone(tempJsonObj.optString("date_time")));
                                }else{
                                    sessionDetailsModel.setDate_time(tempJsonObj.optString("date_time"));
                                }
                                sessionDetailsModel.setImage_url(tempJsonObj.optString("image_url"));
                                sessionDetailsModel.setAsked_by(tempJsonObj.optString("asked_by"));
                                sessionDetailsModelArrayList.add(sessionDetailsModel);
                            }
                            onlineClasses.setSessionDetailsModelArrayList(sessionDetailsModelArrayList);
                        }

                        if (onlineClassesObj.has("lecture_type")) {
                            onlineClasses.setLecture_type(onlineClassesObj.optString("lecture_type"));
                        } else {
                            onlineClasses.setLecture_type("1");
                        }

                        long currentServerTime = 0;
                        if (PPUConstants.IS_JEE_UAE) {
                           currentServerTime  = dateToMillis(ConvertTimeZone.changeTimeZone(onlineClassesObj.optString("current_server_time")));
                        }else {
                            currentServerTime = dateToMillis(onlineClassesObj.optString("current_server_time"));
                        }


                        onlineClassesArrayList.add(onlineClasses);

                        modelClassLiveSessionForHashMap.setTillDuration(Integer.parseInt(onlineClassesObj.optString("duration")) * 60 * 1000);
                        long scheduleClassTime = 0;
                        if (PPUConstants.IS_JEE_UAE) {
                            scheduleClassTime = dateToMillis(ConvertTimeZone.changeTimeZone(onlineClassesObj.optString("date_time")));
                        }else {
                            scheduleClassTime = dateToMillis(onlineClassesObj.optString("date_time"));
                        }

                        if (modelClassLiveSessionForHashMap.getTillDuration() + scheduleClassTime > currentServerTime) {
                            onlineClassesRecent = onlineClasses;
                            timeLeftForRecent = scheduleClassTime - currentServerTime;
                        }
                    }

                    modelClassLiveSessionForHashMap.setOnline_classes(onlineClassesRecent);
                    modelClassLiveSessionForHashMap.setTimeLeftForRecent(timeLeftForRecent);
                }
                // Every subject is added, including one with no online classes; such a subject
                // keeps whatever list its model starts with.
                sessionSchduleSubjectsArrayList.add(sessionSchduleSubjectsModel);
            }
        }
        refresh();
    }


    /**
     * Filters the first subject's classes. A non-empty lectureType is first matched with contains,
     * so a value such as "1,2" keeps classes of type "1" or "2". The other criteria then apply in
     * a fixed priority: all three, date with faculty, time with faculty, date with time, and then
     * date, time or faculty alone. Faculty names are compared with all whitespace removed and
     * without regard to case, so "A  B" matches "ab".
     */
    @Override
    public void passDataToFragment(String dateText, String timeText, String dateTimeText, String facultyText,String lectureType, Context context) {
        ArrayList<OnlineClasses> onlineClassesArrayList = new ArrayList<>();
        if(sessionSchduleSubjectsArrayList !=null && sessionSchduleSubjectsArrayList.size()>0) {
            if (sessionSchduleSubjectsArrayList.get(0).getOnlineClassesArrayList() != null && sessionSchduleSubjectsArrayList.get(0).getOnlineClassesArrayList().size() > 0) {
                for (OnlineClasses onlineClasses : sessionSchduleSubjectsArrayList.get(0).getOnlineClassesArrayList()) {
                    if (!lectureType.isEmpty()) {
                        if (lectureType.contains(onlineClasses.getLecture_type().trim())) {
                            if (!dateText.isEmpty() && !timeText.isEmpty() && !facultyText.isEmpty()) {

                                // The date is the first whitespace-separated token of date_time.
                                // The time goes through timeMatches, which handles both two-token
                                // and four-token values.
                                if (onlineClasses.getDate_time().split("\\s+")[0].equalsIgnoreCase(dateText) && timeMatches(onlineClasses.getDate_time(), timeText) &&
                                        onlineClasses.getFaculty_name().replaceAll("\\s+", "").trim().equalsIgnoreCase(facultyText.replaceAll("\\s+", ""))) {
                                    onlineClassesArrayList.add(onlineClasses);
                                }
                            } else if (!dateText.isEmpty() && !facultyText.isEmpty()) {

                                if (onlineClasses.getDate_time().split("\\s+")[0].equalsIgnoreCase(dateText) &&
                                        onlineClasses.getFaculty_name().replaceAll("\\s+", "").trim().equalsIgnoreCase(facultyText.replaceAll("\\s+", ""))) {
                                    onlineClassesArrayList.add(onlineClasses);
                                }
                            } else if (!timeText.isEmpty() && !facultyText.isEmpty()) {
                                if (timeMatches(onlineClasses.getDate_time(), timeText) && onlineClasses.getFaculty_name().replaceAll("\\s+", "").trim().equalsIgnoreCase(facultyText.replaceAll("\\s+", ""))) {
                                    onlineClassesArrayList.add(onlineClasses);
                                }
                            } else if (!timeText.isEmpty() && !dateText.isEmpty()) {
                                // With date and time but no faculty, the whole trimmed date_time
                                // is compared with the combined dateTimeText instead of the
                                // separate parts.
                                if (onlineClasses.getDate_time().trim().equalsIgnoreCase(dateTimeText)) {
                                    onlineClassesArrayList.add(onlineClasses);
                                }
                            } else if (!dateText.isEmpty()) {
                                String[] dateSplitArray = onlineClasses.getDate_time().split("\\s+");
                                if (dateSplitArray[0] != null && dateSplitArray[0].trim().equals(dateText)) {
                                    onlineClassesArrayList.add(onlineClasses);
                                }
                            } else if (!timeText.isEmpty()) {
                                if (timeMatches(onlineClasses.getDate_time(), timeText)) {
                                    onlineClassesArrayList.add(onlineClasses);
                                }
                            } else if (!facultyText.isEmpty()) {
                                if (onlineClasses.getFaculty_name().replaceAll("\\s+", "").trim().equalsIgnoreCase(facultyText.replaceAll("\\s+", ""))) {
                                    onlineClassesArrayList.add(onlineClasses);
                                }
                            } else {

                                // With no date, time or faculty, every class that passed the outer
                                // type check is kept, so the result is all classes of the chosen
                                // types.
                                if (lectureType.contains(onlineClasses.getLecture_type().trim())) {
                                    onlineClassesArrayList.add(onlineClasses);
                                }
                            }
                        }
                    } else {
                        // Without a lecture type the same priority of criteria applies. When all
                        // filters are empty no branch matches, so the result is empty and the
                        // no-records view is shown.
                        if (!dateText.isEmpty() && !timeText.isEmpty() && !facultyText.isEmpty()) {

                            if (onlineClasses.getDate_time().split("\\s+")[0].equalsIgnoreCase(dateText) && timeMatches(onlineClasses.getDate_time(), timeText) &&
                                    onlineClasses.getFaculty_name().replaceAll("\\s+", "").trim().equalsIgnoreCase(facultyText.replaceAll("\\s+", ""))) {
                                onlineClassesArrayList.add(onlineClasses);
                            }
                        } else if (!dateText.isEmpty() && !facultyText.isEmpty()) {

                            if (onlineClasses.getDate_time().split("\\s+")[0].equalsIgnoreCase(dateText) &&
                                    onlineClasses.getFaculty_name().replaceAll("\\s+", "").trim().equalsIgnoreCase(facultyText.replaceAll("\\s+", ""))) {
                                onlineClassesArrayList.add(onlineClasses);
                            }
                        } else if (!timeText.isEmpty() && !facultyText.isEmpty()) {
                            if (timeMatches(onlineClasses.getDate_time(), timeText) && onlineClasses.getFaculty_name().replaceAll("\\s+", "").trim().equalsIgnoreCase(facultyText.replaceAll("\\s+", ""))) {
                                onlineClassesArrayList.add(onlineClasses);
                            }
                        } else if (!timeText.isEmpty() && !dateText.isEmpty()) {
                            if (onlineClasses.getDate_time().trim().equalsIgnoreCase(dateTimeText)) {
                                onlineClassesArrayList.add(onlineClasses);
                            }
                        } else if (!dateText.isEmpty()) {
                            String[] dateSplitArray = onlineClasses.getDate_time().split("\\s+");
                            if (dateSplitArray[0] != null && dateSplitArray[0].trim().equals(dateText)) {
                                onlineClassesArrayList.add(onlineClasses);
                            }
                        } else if (!timeText.isEmpty()) {
                            if (timeMatches(onlineClasses.getDate_time(), timeText)) {
                                onlineClassesArrayList.add(onlineClasses);
                            }
                        } else if (!facultyText.isEmpty()) {
                            if (onlineClasses.getFaculty_name().replaceAll("\\s+", "").trim().equalsIgnoreCase(facultyText.replaceAll("\\s+", ""))) {
                                onlineClassesArrayList.add(onlineClasses);
                            }
                        }
                    }

                }
            }
        }
        // A non-empty result replaces the adapter items and shows the host's filter bar. An empty
        // one hides the list and the bar and shows whichever no-records text was last set. The
        // adapter is touched only when results exist.
        if (onlineClassesArrayList.size()>0){
            mRecyclerView.setVisibility(View.VISIBLE);
            tv_norecords.setVisibility(View.GONE);
            subjectListLiveSessionAdapter.setItems(context, onlineClassesArrayList, 1);
            subjectListLiveSessionAdapter.notifyDataSetChanged();
            ((SessionListActivity) context).ll_filter.setVisibility(View.VISIBLE);
            tv_norecords.setVisibility(View.GONE);
        }else {
            tv_norecords.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            tv_norecords.setVisibility(View.VISIBLE);
            ((SessionListActivity) context).ll_filter.setVisibility(View.GONE);
        }
    }

    /**
     * A variant in which the lecture type must equal the class's trimmed type, ignoring case,
     * rather than be contained in it. Dates are compared case-sensitively on the first token.
     * Faculty is trimmed but internal spaces are kept. With all three filters empty nothing is
     * added and the empty view is shown.
     */
    public void passDataToFragment(String dateText, String facultyText, String lectureType, Context context) {
        ArrayList<OnlineClasses> onlineClassesArrayList = new ArrayList<>();
        if(sessionSchduleSubjectsArrayList !=null && sessionSchduleSubjectsArrayList.size()>0) {
            if (sessionSchduleSubjectsArrayList.get(0).getOnlineClassesArrayList() != null && sessionSchduleSubjectsArrayList.get(0).getOnlineClassesArrayList().size() > 0) {
                for (OnlineClasses onlineClasses : sessionSchduleSubjectsArrayList.get(0).getOnlineClassesArrayList()) {
                    // The branches run from most to fewest filters. The first branch whose inputs
                    // are all non-empty decides, so a class must match every filter given.
                    if(!dateText.isEmpty() && !facultyText.isEmpty() && !lectureType.isEmpty()){
                    if (onlineClasses.getDate_time().split("\\s+")[0].trim().equals(dateText) &&
                            onlineClasses.getFaculty_name().trim().equalsIgnoreCase(facultyText) &&
                            onlineClasses.getLecture_type().trim().equalsIgnoreCase(lectureType)) {
                        onlineClassesArrayList.add(onlineClasses);
                    }
                    }
                    else if(!dateText.isEmpty() && !facultyText.isEmpty()){
                        if (onlineClasses.getDate_time().split("\\s+")[0].trim().equals(dateText) &&
                                onlineClasses.getFaculty_name().trim().equalsIgnoreCase(facultyText)
                        ) {
                            onlineClassesArrayList.add(onlineClasses);
                        }
                    }
                    else if(!dateText.isEmpty() && !lectureType.isEmpty()){
                        if (onlineClasses.getDate_time().split("\\s+")[0].trim().equals(dateText) &&
                                onlineClasses.getLecture_type().trim().equalsIgnoreCase(lectureType)) {
                            onlineClassesArrayList.add(onlineClasses);
                        }
                    }
                    else if(!facultyText.isEmpty() && !lectureType.isEmpty()){
                        if (onlineClasses.getFaculty_name().trim().equalsIgnoreCase(facultyText) &&
                                onlineClasses.getLecture_type().trim().equalsIgnoreCase(lectureType)) {
                            onlineClassesArrayList.add(onlineClasses);
                        }
                    }
                    else if(!dateText.isEmpty()){
                        if(onlineClasses.getDate_time().split("\\s+")[0].trim().equals(dateText)) {
                            onlineClassesArrayList.add(onlineClasses);
                        }
                    }
                    else if (!facultyText.isEmpty()){
                        if (onlineClasses.getFaculty_name().trim().equalsIgnoreCase(facultyText)){
                            onlineClassesArrayList.add(onlineClasses);
                        }
                    }
                    else if (!lectureType.isEmpty()){
                        if (onlineClasses.getLecture_type().trim().equalsIgnoreCase(lectureType)){
                            onlineClassesArrayList.add(onlineClasses);
                        }
                    }
                }
            }
        }
        // Unlike the other overload, this one leaves the host's filter bar as it is.
        if (onlineClassesArrayList.size()>0){
            mRecyclerView.setVisibility(View.VISIBLE);
            tv_norecords.setVisibility(View.GONE);
            subjectListLiveSessionAdapter.setItems(context, onlineClassesArrayList, 1);
            subjectListLiveSessionAdapter.notifyDataSetChanged();
        }else {
            tv_norecords.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        // Sets the no-records text to the same visibility already chosen just above.
        if (onlineClassesArrayList.size() > 0) {
            tv_norecords.setVisibility(View.GONE);
        } else {
            tv_norecords.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares the time part of date_time with timeText: the third and fourth tokens of a
     * four-token value, else the last of two or more tokens. Every time filter uses it.
     */
    private static boolean timeMatches(String dateTime, String timeText) {
        String[] dateSplitArray = dateTime.split("\\s+");
        // For example "A B 10:30 AM" gives "10:30 AM" and "A 10:30" gives "10:30". With one token
        // nothing matches, and with three tokens only the last one is compared.
        if (dateSplitArray.length == 4) {
            return (dateSplitArray[2] + " " + dateSplitArray[3]).trim().equals(timeText);
        }
        return dateSplitArray.length >= 2 && dateSplitArray[dateSplitArray.length - 1].trim().equals(timeText);
    }

    /**
     * Null or empty input gives 0, and the recent-class check in parseData then works with that 0.
     * Text that does not fit the pattern throws ParseException up to onPostExecute.
     */
    private long dateToMillis(String dateTime) throws ParseException {
        long milis = 0;
        if (dateTime != null && !dateTime.isEmpty()) {
            // SimpleDateFormat parses in the device's default time zone, so the server time and
            // the class time are both read in the same zone and their difference does not depend
            // on it.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date dateTempCurrentTime = sdf.parse(dateTime);
            milis = dateTempCurrentTime.getTime();
        }

        return milis;
    }
}
