package com.Mivinex.neetaiimspreparation.chatbot;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.ChangeBoardClassActivity;
import com.Mivinex.neetaiimspreparation.ConvertTimeZone;
import com.Mivinex.neetaiimspreparation.Practice_Test.ChangePrecticeTestFragment;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardImprovementArea;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardPerformanceInfoModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardSubjectPerformanceInfo;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelDashboardComponent;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelMainDashboard;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelPracticeTestServices;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.ChatBoatLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.FreshDeskLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.PYPListInterface;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.TextExtractionCompleteListener;
import com.Mivinex.neetaiimspreparation.chatbot.adapter.ChatBoatSUggestionAdapter;
import com.Mivinex.neetaiimspreparation.chatbot.model.ChatAutoSuggestion;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customtest.CustomTestActivity;
import com.Mivinex.neetaiimspreparation.password.CreateNewPasswordDialog;
import com.Mivinex.neetaiimspreparation.profile.ProfileActivity;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextActivity extends FragmentActivity implements View.OnClickListener,ChatBoatLinstener,TextExtractionCompleteListener, InternetConnectionReceiver.ConnectionReceiverListener,FreshDeskLinstener,PYPListInterface,ChangePrecticeTestFragment {

    private MediaPlayer mPlayer;
     /**
      * arr_recent_search may be null. Both list builders check for that before sizing or binding
      * the recycler.
      */
     private ArrayList<ChatAutoSuggestion> arr_recent_search,arr_top_searches,arr_suggestion_phrase;
private EditText userTextInput;
/**
 * Both master lists are replaced on every rebuild, never appended to, so each rebuild reflects
 * only the current phrases and top searches.
 */
private ArrayList<ChatAutoSuggestion> arr_master_list,arr_master_list_temp;

/**
 * mPlayer must already hold a player before the first call. A stopped MediaPlayer cannot start
 * again without being prepared, so a tone that is still playing is released and replaced with a
 * freshly created one. A finished or idle player is started again as it is.
 */
public void playAudio(){
    if (mPlayer.isPlaying()) {
        mPlayer.stop();
        mPlayer.release();
        mPlayer = MediaPlayer.create(TextActivity.this, R.raw.chat_bot_tone);
    }
    mPlayer.start();
}
/**
 * Builds one suggestion per (phrase, top search) pair. For example, 3 phrases and 4 top searches
 * give 12 entries. Each entry's text is phrase + " " + title, its id, action, order and status
 * come from the phrase, and its title and keyword come from the top search. If either list is
 * empty, the master list is empty.
 */
private void createMasterSearchlist(){
    arr_master_list=new ArrayList<>();
    for (int i=0;i<arr_suggestion_phrase.size();i++){
        for (int j=0;j<arr_top_searches.size();j++){
            ChatAutoSuggestion newObj=new ChatAutoSuggestion(arr_suggestion_phrase.get(i).getId(),
                    arr_suggestion_phrase.get(i).getPhrase()+" "+arr_top_searches.get(j).getTitle(),
                    arr_suggestion_phrase.get(i).getAction(),
                    arr_suggestion_phrase.get(i).getOrder_sequence(),
                    arr_suggestion_phrase.get(i).getStatus(),
                    arr_top_searches.get(j).getTitle(),
                    arr_top_searches.get(j).getKeyword());

            arr_master_list.add(newObj);
        }
    }
    // More than 2 recent searches gives 650 px, and 0–2 gives 150 px. When the recent list is
    // null, the height is left as it was.
    if(arr_recent_search!=null){
        if (arr_recent_search.size()>2){
            setRecyclerHeight(650);
        }else {
            setRecyclerHeight(150);
        }
    }
    try {
        chatBoatSUggestionAdapter = new ChatBoatSUggestionAdapter(TextActivity.this,arr_recent_search,arr_master_list,arr_suggestion_phrase,arr_top_searches);
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(TextActivity.this,RecyclerView.VERTICAL,false);
        rv_suggestion.setLayoutManager(mLayoutManager);
        rv_suggestion.setAdapter(chatBoatSUggestionAdapter);
    }catch (Exception e){
        e.printStackTrace();
    }

}
/**
 * The height is in raw pixels, not dp, and so are the 45 px side margins. The same number
 * therefore looks different across screen densities. The params are LinearLayout ones, so they
 * apply as intended only while rv_suggestion sits in a LinearLayout.
 */
public void setRecyclerHeight(final int height){
    LinearLayout.LayoutParams paramsNotification = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    paramsNotification.setMargins(45, 0, 45, 0);
    paramsNotification.height =height; // height in pixels
    // Posting to the UI thread lets callers on other threads resize the list. paramsNotification
    // is captured here, built on the caller's thread.
    TextActivity.this.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            rv_suggestion.setLayoutParams(paramsNotification);
        }
    });
}
/**
 * Creates a new FetchData for every url and keeps no reference to it, so an earlier fetch is not
 * cancelled when a new one starts.
 */
public void getDataFromSolor(String url){
    FetchData fd = new FetchData(url);
    fd.execute();
}
/**
 * Rebuilds the same phrase × top-search product as createMasterSearchlist into the temp list, then
 * filters it by the current input. The adapter is replaced only when there is at least one recent
 * search. Otherwise the new list is built, but the recycler keeps its old adapter.
 */
private void createMasterSearchlistTemp(){
    arr_master_list_temp.clear();
    arr_master_list_temp=new ArrayList<>();
    for (int i=0;i<arr_suggestion_phrase.size();i++){
        for (int j=0;j<arr_top_searches.size();j++){
            ChatAutoSuggestion newObj=new ChatAutoSuggestion(arr_suggestion_phrase.get(i).getId(),
                    arr_suggestion_phrase.get(i).getPhrase()+" "+arr_top_searches.get(j).getTitle(),
                    arr_suggestion_phrase.get(i).getAction(),
                    arr_suggestion_phrase.get(i).getOrder_sequence(),
                    arr_suggestion_phrase.get(i).getStatus(),
                    arr_top_searches.get(j).getTitle(),
                    arr_top_searches.get(j).getKeyword());

            arr_master_list_temp.add(newObj);
        }
    }

    if(arr_recent_search!=null){
        if (arr_recent_search.size()>0){
            try {
                chatBoatSUggestionAdapter= new ChatBoatSUggestionAdapter(TextActivity.this,arr_recent_search,arr_master_list_temp,arr_suggestion_phrase,arr_top_searches);
                LinearLayoutManager mLayoutManager=new LinearLayoutManager(TextActivity.this,RecyclerView.VERTICAL,false);
                rv_suggestion.setLayoutManager(mLayoutManager);
                rv_suggestion.setAdapter(chatBoatSUggestionAdapter);
                // This touches views directly, unlike showRecyclerView, so this method has to run
                // on the main thread.
                rv_suggestion.setVisibility(View.VISIBLE);
                String textSearch=userTextInput.getText().toString().trim();
                // Filter.filter publishes its results asynchronously. The refresh on the next line
                // can therefore run before the filtered rows arrive.
                chatBoatSUggestionAdapter.getFilter().filter(textSearch);
                chatBoatSUggestionAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }



}
/**
 * A null action throws. Any value other than "show", in any case, hides the list. Both branches
 * change only GONE↔VISIBLE, so an INVISIBLE list is left as it is. The work is posted to the UI
 * thread, so this can be called from any thread.
 */
public void showRecyclerView(String action){
    if (action.equalsIgnoreCase("show")){
        TextActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rv_suggestion.getVisibility()==View.GONE){
                    rv_suggestion.setVisibility(View.VISIBLE);
                }
            }
        });

    }else {
        TextActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rv_suggestion.getVisibility()==View.VISIBLE){
                    rv_suggestion.setVisibility(View.GONE);
                }
            }
        });
    }
}
    /**
     * This must be bound to its view before any suggestion method runs, because they dereference
     * it without a null check.
     */
    RecyclerView rv_suggestion;
    ChatBoatSUggestionAdapter chatBoatSUggestionAdapter;
    protected JSONObject submit_advanced_data_object(String apiUserId,String apiStudentType,String apiCourseFlag,String apiPaperType) throws JSONException {

        String check_status = pref.getString(PPUConstants.COURSE_MODE_ID, "");
        String course_start_date = pref.getString(PPUConstants.BATCH_START_DATE_ID,
                "");
        String temp = pref.getString(PPUConstants.TLE_PROFILETYPE, "");
        // A missing profile type reads as "" and keeps the caller's id. Only "Parent", in any
        // case, switches to the child's user id.
        if( temp !=null && temp.equalsIgnoreCase("Parent")) {
            // This updates the activity field board_id as a side effect. The body below reads the
            // board from prefs directly, not from this field.
            board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
            apiUserId = pref.getString(PPUConstants.CHILD_USER_ID, "");
        }
        JSONObject jsonobject = new JSONObject();
        // checksum is the MD5 of the upper-cased, colon-joined request fields
        String checksum = WebUtils
                .getMD5EncryptedString((pref.getString(PPUConstants.USERID, "") + ":" + apiStudentType + ":"
                        + pref.getString(PPUConstants.USER_BOARD_ID, "") + ":"
                        + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + "weekly_test_dashboard"
                        + ":" + apiPaperType + ":" + 2 + ":" + PPUConstants.SALT_EMSCC + ":"
                        + PPUConstants.API_KEY_EMSCC).toUpperCase());
        // For a parent, user_id here is the child's id, while the checksum above always uses the
        // USERID pref. Any value that appears in both places must be changed in both, or they no
        // longer agree.
        jsonobject.put("user_id", apiUserId);
        jsonobject.put("student_type", apiStudentType);
        jsonobject.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
        jsonobject.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
        jsonobject.put("action", "weekly_test_dashboard");
        jsonobject.put("course_flag", apiCourseFlag);
        jsonobject.put("paper_type", apiPaperType);
        jsonobject.put("language_id", PPUConstants.LANGUAGE_ID_VALUE);
        jsonobject.put("salt", PPUConstants.SALT_EMSCC);
        jsonobject.put("api_key", PPUConstants.API_KEY_EMSCC);
        jsonobject.put("checksum", checksum);

        return jsonobject;
    }
    private ModelDashboardComponent model_dashboard_componentUpcoming;
    /**
     * Always returns a model, never null. When dashboard_component is missing or not an object, or
     * the JSON cannot be parsed, the model comes back empty. A JSONException partway through
     * returns whatever was filled in up to that point.
     */
    private DashboardPerformanceInfoModel parse_performance_data(String response_data){
        DashboardPerformanceInfoModel dashboardPerformanceInfoModel=new DashboardPerformanceInfoModel();
        try {
            JSONObject jsonObject = new JSONObject(response_data);
            if (jsonObject.has("dashboard_component") && jsonObject.optJSONObject("dashboard_component") != null) {
                dashboardPerformanceInfoModel  = new DashboardPerformanceInfoModel();
                String user_id=jsonObject.optString("user_id");
                JSONObject jsonObjectComponantDetails=jsonObject.optJSONObject("dashboard_component");
                ModelDashboardComponent modelDashboardComponent=new ModelDashboardComponent();
                modelDashboardComponent.setComponent_Id(jsonObjectComponantDetails.optString("component_id"));
                modelDashboardComponent.setComponent_name(jsonObjectComponantDetails.optString("component_name"));
                // Dates are run through ConvertTimeZone only when IS_JEE_UAE is set. A missing key
                // becomes "", so callers can test for empty instead of null.
                if (jsonObjectComponantDetails.has("start_date")) {
                    if (PPUConstants.IS_JEE_UAE) {
                        modelDashboardComponent.setStart_date(ConvertTimeZone.changeTimeZone(jsonObjectComponantDetails.optString("start_date")));
                    } else {
                        modelDashboardComponent.setStart_date(jsonObjectComponantDetails.optString("start_date"));
                    }
                } else {
                    modelDashboardComponent.setStart_date("");
                }
                if (jsonObjectComponantDetails.has("end_date")) {
                    if (PPUConstants.IS_JEE_UAE) {
                        modelDashboardComponent.setEnd_date(ConvertTimeZone.changeTimeZone(jsonObjectComponantDetails.optString("end_date")));
                    } else {
                        modelDashboardComponent.setEnd_date(jsonObjectComponantDetails.optString("end_date"));
                    }
                } else {
                    modelDashboardComponent.setEnd_date("");
                }
                if (jsonObjectComponantDetails.has("currentTime")) {
                    if (PPUConstants.IS_JEE_UAE) {
                        modelDashboardComponent.setCurrentTime(ConvertTimeZone.changeTimeZone(jsonObjectComponantDetails.optString("currentTime")));
                    } else {
                        modelDashboardComponent.setCurrentTime(jsonObjectComponantDetails.optString("currentTime"));
                    }
                } else {
                    modelDashboardComponent.setCurrentTime("");
                }
                modelDashboardComponent.setComponent_icon(jsonObjectComponantDetails.optString("component_icon"));
                modelDashboardComponent.setComponent_tagline(jsonObjectComponantDetails.optString("component_tagline"));
                modelDashboardComponent.setStart_timer_sec(jsonObjectComponantDetails.optString("start_timer_sec"));
                modelDashboardComponent.setTestEntry_EndTime(jsonObjectComponantDetails.optString("end_timer_sec"));
                modelDashboardComponent.setWeeklyTestId(jsonObjectComponantDetails.optString("assign_auto_id"));
                modelDashboardComponent.setTestPaperId(jsonObjectComponantDetails.optString("test_paper_id"));
                modelDashboardComponent.setPaperName(jsonObjectComponantDetails.optString("paper_name"));
                modelDashboardComponent.setPaperDuration(jsonObjectComponantDetails.optString("paper_duration"));
                modelDashboardComponent.setFreeCount(jsonObjectComponantDetails.optString("weeklytest_freecount"));
                // This overwrites the global FREE_COUNT every time a component is parsed, so later
                // screens see the latest response's value.
                PPUConstants.FREE_COUNT = Integer.parseInt(jsonObjectComponantDetails.optString("weeklytest_freecount"));
                dashboardPerformanceInfoModel.setModelDashboardComponent(modelDashboardComponent);
                JSONObject jsonObjectPerformace=jsonObject.optJSONObject("performance_info");
                // user_id is stored only inside this branch, so a response without
                // performance_info leaves it unset even though it was read above.
                if (jsonObjectPerformace!=null){
                    String total_test_attempted=jsonObjectPerformace.optString("total_test_attempted");
                    String total_Average_percentage=jsonObjectPerformace.optString("total_average_percentage");
                    String percentage_title=jsonObjectPerformace.optString("percentage_title");
                    dashboardPerformanceInfoModel.setUser_id(user_id);
                    dashboardPerformanceInfoModel.setTotal_test_attempted(total_test_attempted);
                    dashboardPerformanceInfoModel.setTotal_Average_percentage(total_Average_percentage);
                    dashboardPerformanceInfoModel.setPercentage_title(percentage_title);
                    JSONArray jsonArray_subject_info=jsonObjectPerformace.optJSONArray("subjects_performance_info");
                    // The subject list is set only when the array has entries; an empty array
                    // leaves the model's default.
                    if (jsonArray_subject_info!=null&&jsonArray_subject_info.length()>0){
                        ArrayList<DashboardSubjectPerformanceInfo> subjectPerformanceInfosList =new ArrayList<>();
                        for (int i=0;i<jsonArray_subject_info.length();i++){
                            JSONObject subject_info=jsonArray_subject_info.getJSONObject(i);
                            DashboardSubjectPerformanceInfo subjectPerformanceInfo=new DashboardSubjectPerformanceInfo();
                            subjectPerformanceInfo.setSubject_id(subject_info.optString("subject_id"));
                            subjectPerformanceInfo.setSubject_name(subject_info.optString("subject_name"));
                            subjectPerformanceInfo.setSubject_icon(subject_info.optString("subject_icon"));
                            subjectPerformanceInfo.setSubject_Percentage(subject_info.optString("subject_percentage"));
                            subjectPerformanceInfo.setSubject_color(subject_info.optString("color_code").trim());
                            subjectPerformanceInfo.setImprove_message(subject_info.optString("improve_message"));
                            subjectPerformanceInfo.setImprove_status(subject_info.optString("improve_status"));
                            JSONArray improvement_areas=subject_info.optJSONArray("improve_area");
                            if (improvement_areas != null && improvement_areas.length() > 0) {
                                ArrayList<DashboardImprovementArea> modelImprovementAreasList = new ArrayList<>();
                                for (int j = 0; j < improvement_areas.length(); j++) {
                                    JSONObject improvement_area = improvement_areas.optJSONObject(j);
                                    DashboardImprovementArea dashboardImprovementArea = new DashboardImprovementArea();
                                    dashboardImprovementArea.setChapter_id(improvement_area.optString("chapter_id"));
                                    dashboardImprovementArea.setChapter_Name(improvement_area.optString("chapter_name"));
                                    modelImprovementAreasList.add(dashboardImprovementArea);
                                }
                                subjectPerformanceInfo.setModelImprovementAreas_list(modelImprovementAreasList);
                            }
                            subjectPerformanceInfosList.add(subjectPerformanceInfo);
                        }
                        dashboardPerformanceInfoModel.setSubject_performance_infos_list(subjectPerformanceInfosList);
                    }
                }
                if (jsonObject.has("learning")) {
                    JSONObject learningObj = jsonObject.optJSONObject("learning");
                    // optInt also accepts a numeric string, so both 1 and "1" pass. If "learning"
                    // is present but status is not 1, the subject list is reset to empty. If
                    // "learning" is absent, or status is 1 with an empty subject_list, the list
                    // from an earlier call stays untouched.
                    if (learningObj != null && learningObj.has("status") && 1 == learningObj.optInt("status")) {
                        JSONArray subject_list = learningObj.optJSONArray("subject_list");
                        if (subject_list != null && subject_list.length() > 0) {
                            modelPracticeTestServices_listForSubject = new ArrayList<>();
                            for (int i = 0; i < subject_list.length(); i++) {
                                // Only id, name, icon and colour come from the response. The six
                                // blank strings fill the constructor slots between icon and
                                // colour.
                                ModelPracticeTestServices model_practice_test_servicesTemp1 = new ModelPracticeTestServices(subject_list.optJSONObject(i).optString("subject_id"),
                                        subject_list.optJSONObject(i).optString("subject_name"),
                                        subject_list.optJSONObject(i).optString("subject_icon"),
                                        "", "", "", "", "", "", subject_list.optJSONObject(i).optString("color_code"));
                                modelPracticeTestServices_listForSubject.add(model_practice_test_servicesTemp1);
                            }
                        }
                    } else {
                        modelPracticeTestServices_listForSubject = new ArrayList<>();
                        StaticUtilCommon.printLog("learning", "learning");
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dashboardPerformanceInfoModel;
    }
    ArrayList<ModelPracticeTestServices> modelPracticeTestServices_listForSubject;
    private ModelPracticeTestServices model_practice_test_servicesSubject;
    /**
     * Unlike parse_performance_data, a malformed response or a non-object array element throws
     * JSONException to the caller. Names are matched lower-cased, and "upcoming" is tested before
     * "practice", so a name holding both words goes to the upcoming slot.
     */
    private ModelMainDashboard parse_dashboard_data(String response_data) throws JSONException {
        ModelMainDashboard modelMainDashboard = new ModelMainDashboard();
        JSONObject jsonObjectAll = new JSONObject(response_data);

        // An empty JSON object yields an empty model, with neither list set.
        if (jsonObjectAll.length() > 0) {
            JSONArray modelDashboardComponents_arr = jsonObjectAll.optJSONArray("dashboard_component");
            if (modelDashboardComponents_arr != null && modelDashboardComponents_arr.length() > 0) {
                ArrayList<ModelDashboardComponent> modelDashboardComponent_list = new ArrayList<ModelDashboardComponent>();
                for (int i = 0; i < modelDashboardComponents_arr.length(); i++) {
                    JSONObject model_dashboard_component_obj = modelDashboardComponents_arr.getJSONObject(i);
                    if (model_dashboard_component_obj.optString("component_name").toLowerCase().contains("upcoming")) {
                        // Writes into the shared field rather than a new object, so that field
                        // must already hold an instance. With several upcoming entries the last
                        // one's values win.
                        model_dashboard_componentUpcoming.setComponent_name(model_dashboard_component_obj.optString("component_name"));
                        model_dashboard_componentUpcoming.setComponent_Id(model_dashboard_component_obj.optString("component_id"));
                        model_dashboard_componentUpcoming.setComponent_icon(model_dashboard_component_obj.optString("component_icon"));
                        model_dashboard_componentUpcoming.setComponent_tagline(model_dashboard_component_obj.optString("component_tagline"));
                        model_dashboard_componentUpcoming.setStart_timer_sec(model_dashboard_component_obj.optString("start_timer_sec"));
                        model_dashboard_componentUpcoming.setWeeklyTestId(model_dashboard_component_obj.optString("weekly_test_id"));
                        model_dashboard_componentUpcoming.setTestPaperId(model_dashboard_component_obj.optString("test_paper_id"));
                        model_dashboard_componentUpcoming.setPaperName(model_dashboard_component_obj.optString("paper_name"));
                    } else if (!model_dashboard_component_obj.optString("component_name")
                            .toLowerCase().contains("practice")) {
                        ModelDashboardComponent modelDashboardComponent = new ModelDashboardComponent();
                        modelDashboardComponent.setComponent_name(model_dashboard_component_obj.optString("component_name"));
                        modelDashboardComponent.setComponent_Id(model_dashboard_component_obj.optString("component_id"));
                        modelDashboardComponent.setComponent_icon(model_dashboard_component_obj.optString("component_icon"));
                        modelDashboardComponent.setComponent_tagline(model_dashboard_component_obj.optString("component_tagline"));
                        modelDashboardComponent.setStart_timer_sec(model_dashboard_component_obj.optString("start_timer_sec"));
                        modelDashboardComponent.setWeeklyTestId(model_dashboard_component_obj.optString("weekly_test_id"));
                        modelDashboardComponent.setTestPaperId(model_dashboard_component_obj.optString("test_paper_id"));
                        modelDashboardComponent.setPaperName(model_dashboard_component_obj.optString("paper_name"));
                        modelDashboardComponent_list.add(modelDashboardComponent);
                    }
                }
                // Set only when the array is non-empty. With no components, the model keeps its
                // default list.
                modelMainDashboard.setModelDashboardComponent_list(modelDashboardComponent_list);

            }
            JSONArray modelPracticeTestServices_arr = jsonObjectAll.optJSONArray("practice_test_service");
            if (modelPracticeTestServices_arr != null && modelPracticeTestServices_arr.length() > 0) {

                ArrayList<ModelPracticeTestServices> modelPracticeTestServices_list = new ArrayList<ModelPracticeTestServices>();
                for (int i = 0; i < modelPracticeTestServices_arr.length(); i++) {
                    JSONObject model_practice_test_service_obj = modelPracticeTestServices_arr.getJSONObject(i);
                    // Services whose name contains "chapter" are kept out of the list and stored
                    // only in model_practice_test_servicesSubject.
                    if (!model_practice_test_service_obj.optString("service_name").toLowerCase().contains("chapter")) {
                        ModelPracticeTestServices model_practice_test_services = new ModelPracticeTestServices();
                        model_practice_test_services.setService_id(model_practice_test_service_obj.optString("service_id"));
                        model_practice_test_services.setSct_service_id(model_practice_test_service_obj.optString("sct_service_id"));
                        model_practice_test_services.setMct_service_id(model_practice_test_service_obj.optString("mct_service_id"));
                        model_practice_test_services.setService_name(model_practice_test_service_obj.optString("service_name"));
                        model_practice_test_services.setService_icon(model_practice_test_service_obj.optString("service_icon"));
                        model_practice_test_services.setService_tagline(model_practice_test_service_obj.optString("service_tagline"));
                        model_practice_test_services.setSct_service_instruction(model_practice_test_service_obj.optString("service_instruction"));
                        if (model_practice_test_service_obj.has("paper_id1"))
                            model_practice_test_services.setPaper_id1(model_practice_test_service_obj.optString("paper_id1"));
                        if (model_practice_test_service_obj.has("paper_id2"))
                            model_practice_test_services.setPaper_id2(model_practice_test_service_obj.optString("paper_id2"));
                        modelPracticeTestServices_list.add(model_practice_test_services);
                    } else {
                        // Every service whose name contains "chapter" overwrites the one shared
                        // subject object, and the last match wins. paper_id1 and paper_id2 are set
                        // only when present, so values from an earlier parse stay when the key is
                        // absent.
                        model_practice_test_servicesSubject.setService_id(model_practice_test_service_obj.optString("service_id"));
                        model_practice_test_servicesSubject.setSct_service_id(model_practice_test_service_obj.optString("sct_service_id"));
                        model_practice_test_servicesSubject.setMct_service_id(model_practice_test_service_obj.optString("mct_service_id"));
                        model_practice_test_servicesSubject.setService_name(model_practice_test_service_obj.optString("service_name"));
                        model_practice_test_servicesSubject.setService_icon(model_practice_test_service_obj.optString("service_icon"));
                        model_practice_test_servicesSubject.setService_tagline(model_practice_test_service_obj.optString("service_tagline"));
                        model_practice_test_servicesSubject.setSct_service_instruction(model_practice_test_service_obj.optString("service_instruction"));
                        if (model_practice_test_service_obj.has("paper_id1"))
                            model_practice_test_servicesSubject.setPaper_id1(model_practice_test_service_obj.optString("paper_id1"));
                        if (model_practice_test_service_obj.has("paper_id2"))
                            model_practice_test_servicesSubject.setPaper_id2(model_practice_test_service_obj.optString("paper_id2"));

                    }

                }
                // Set only when practice_test_service has entries.
                modelMainDashboard.setModelPracticeTestServices_list(modelPracticeTestServices_list);
            }
        }
        return modelMainDashboard;
    }
    /**
     * finish() removes this screen after starting the board/class picker, so returning from there
     * does not come back here. class1 is passed as it is, even when null.
     */
    private void createClassPopupActivity() {
        Intent intent = new Intent(this,
                ChangeBoardClassActivity.class);
        intent.putExtra("class_selected", class1);
        intent.putExtra("SCREEN","PROFILE_UPDATE");
        startActivity(intent);
        finish();
    }
    String class1;
    SharedPreferences pref;
    String board_id;
    /**
     * The dialog is shown from the UI thread, so this can be called from a network callback.
     */
    private void CreatePassword() {
        TextActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                CreateNewPasswordDialog createNewPassword = new CreateNewPasswordDialog();
                createNewPassword.create_Password_Dialog(TextActivity.this, "dashboard");
            }
        });

    }
    /**
     * The empty Bundle adds no extras. The only value CustomTestActivity gets is service_id_key.
     */
    private void CreatemyTestRedirection(String serviceId) {

        Intent intent = new Intent(this, CustomTestActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.putExtra("service_id_key", serviceId);
        startActivity(intent);
    }
    private void ProfileRedirection() {
        Intent intent = new Intent(this, ProfileActivity.class);
        // isFromScreen is sent as the string "1", not as an int, so the receiver must read it as a
        // String.
        intent.putExtra("isFromScreen", "1");
        startActivity(intent);
    }


}
