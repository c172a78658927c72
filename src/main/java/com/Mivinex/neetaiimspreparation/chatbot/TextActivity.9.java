package com.Mivinex.neetaiimspreparation.chatbot;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.Practice_Test.ChangePrecticeTestFragment;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelPracticeTestServices;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.ChatBoatLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.FreshDeskLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.PYPListInterface;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.TextExtractionCompleteListener;
import com.Mivinex.neetaiimspreparation.chatbot.adapter.ChatBotServiceNameListAdapter;
import com.Mivinex.neetaiimspreparation.chatbot.adapter.ChatBotSubjectNameListAdapter;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatModel;
import com.Mivinex.neetaiimspreparation.chatbot.model.ChatAutoSuggestion;
import com.Mivinex.neetaiimspreparation.chatbot.model.ChatViewModel;
import com.Mivinex.neetaiimspreparation.chatbot.model.ModelMcqOptionData;
import com.Mivinex.neetaiimspreparation.chatbot.model.Model_For_Adaptive_Question_Data;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextActivity extends FragmentActivity implements
        View.OnClickListener, ChatBoatLinstener, TextExtractionCompleteListener,
        InternetConnectionReceiver.ConnectionReceiverListener, FreshDeskLinstener, PYPListInterface,  ChangePrecticeTestFragment {
    public ChatViewModel chatViewModel;

    String board_id,class_id;

    private String ticketsIds;

    private boolean firstTimeData,isFirstTimeQuestion;


    private Dialog firstTimeDialog;

    private String intentName;

    private RecyclerView.Adapter mAdapter;

    private RecyclerView mRecyclerView;

    ArrayList<ModelPracticeTestServices> modelPracticeTestServices;

    ArrayList<ModelPracticeTestServices> modelPracticeTestServices_listForSubject;

    private LinearLayout txtType;

    private String internalImageFileURL;

    private String next_action;

    private String parentId;

    private String parentChapterId;

    private String finalSearchText;

    private ArrayList<ChatAutoSuggestion> arr_recent_search;

    private ArrayList<ChatAutoSuggestion> arr_suggestion_phrase;

    private ArrayList<ChatAutoSuggestion> arr_top_searches;

    ArrayList<Model_For_Adaptive_Question_Data> questionOfTheDayQuestionList;

    SharedPreferences pref;

    String user_id;

    private class ParseData extends AsyncTask<Void, Void, Integer> {

        private String searchTxt;
        private String slotToElicit = "";

        @Override
        protected Integer doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // The typing layout is hidden before any branch runs.
            txtType.setVisibility(View.GONE);

            // The "sma" action is matched case-insensitively and takes precedence over
            // slotToElicit.
            if (next_action != null && next_action.equalsIgnoreCase("sma")) {
                // An empty or null searchTxt falls back to the last final search text.
                if (searchTxt == null || searchTxt.length() <= 0) {
                    searchTxt = finalSearchText;
                }

                Log.e("EM", "::::::::::::slotToElicit::::::::" + slotToElicit);
                Log.e("EM", "::::::::::::Connect with mentor::::::::" + board_id + ":::::" + class_id + ":::::" + user_id);
                saveMsgToDb("", 4, "", "", internalImageFileURL, "", parentId, "", "", searchTxt, "", "", class_id, "", board_id, "", "", "", "", "", "", parentChapterId, "", user_id, null,0);
                // Both values are cleared after saving, so a later completion does not store the
                // same message again.
                finalSearchText = "";
                next_action = "";
                playAudio();

            } else {
                // slotToElicit defaults to "", which falls through to hiding the list. Matching is
                // case-insensitive.
                if (slotToElicit != null && slotToElicit.equalsIgnoreCase("Subject")) {

                    Log.e("e", ":::::::::::::Subject List:::::::" + modelPracticeTestServices_listForSubject);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    mAdapter = new ChatBotSubjectNameListAdapter(modelPracticeTestServices_listForSubject, TextActivity.this, TextActivity.this);
                    mRecyclerView.setAdapter(mAdapter);

                    playAudio();

                } else if (slotToElicit != null && slotToElicit.equalsIgnoreCase("Chapter")) {
                    getAllChapterList();
                } else if (slotToElicit != null && slotToElicit.equalsIgnoreCase("Topic")) {
                    getAllTopicList(intentName);
                } else if (slotToElicit != null && slotToElicit.equalsIgnoreCase("testService")) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAdapter = new ChatBotServiceNameListAdapter(modelPracticeTestServices, TextActivity.this, TextActivity.this);
                    mRecyclerView.setAdapter(mAdapter);

                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }

            }

        }
    }

    // Get Tiket Through userID and boardID
    private class GetAllTiketData extends AsyncTask<String, Void, String> {

        String response = "";

        /**
         * This builds the request from stored preferences and returns the raw response text for
         * onPostExecute.
         */
        @Override
        protected String doInBackground(String... params) {

            try {
                String user_id = pref.getString(PPUConstants.USERID, "");
                String class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
                // Only board_id is written to the activity field here; user_id and class_id are
                // locals that shadow the fields. Later lines using TextActivity.this.class_id or
                // user_id see the field values, not these.
                board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");

                // The checksum joins the action name, board, class and user ids, the key name and
                // the salt with colons in this order. The URL carries the same action and ids, so
                // both lines must read the same preferences or they stop matching.
                String md5CheckSum = WebUtils.getMD5EncryptedString("get_resolved_ticket" + ":" + board_id + ":" + class_id + ":" + user_id + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                String Ticket_URL = PPUConstants.Fetch_domain_WithoutVersion(TextActivity.this) + "/api/v1.0/search?action=get_resolved_ticket&board_id=" + board_id + "&class_id=" + class_id + "&user_id=" + user_id + "&" + "apikey" + "=" + PPUConstants.API_KEY_NAME + "&checksum=" + md5CheckSum;
                HttpConnector upDataAPI = new HttpConnector(Ticket_URL.trim());
                // If the request throws, response stays "". onPostExecute then skips parsing but
                // still runs its final steps.
                response = upDataAPI.fetchData(TextActivity.this, "Text Activity");

            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The loader is shown only while firstTimeData is set.
                if (firstTimeData) {
                    firstTimeDialog = UtilCommon.showProgressLoader(TextActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null or empty result skips all parsing and leaves ticketsIds and the lists
            // unchanged.
            if (result != null && result.length() > 0) {
                try {
                    JSONObject object = new JSONObject(result);

                    // The init message is honoured only on the first load. When it is taken,
                    // nothing else in the response is parsed, and ticketsIds keeps whatever value
                    // it had before.
                    if (object.has("init_message") && firstTimeData) {
                        String noData = object.optString("init_message");
                        saveMsgToDb(noData, 0, "", "", "", "", "", "", "", "", "", "", TextActivity.this.class_id, "", TextActivity.this.board_id, "", "", "", "", "", "", "", "", TextActivity.this.user_id, null,0);
                        playAudio();
                        firstTimeData = false;

                    } else {
                        // This is reset before collecting, so the list holds only this response's
                        // unread ids.
                        ticketsIds = "";
                        String jsonArrayValue = object.optString("resolved_tickets");
                        JSONArray jsonArray = new JSONArray(jsonArrayValue);
                        if (jsonArray.length() > 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {
                                // getString throws when a key is absent. That jumps to the outer
                                // catch and skips suggestions, recent searches and the question of
                                // the day, but the ticket update, loader hiding and search list
                                // build below still run.
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String user_id = jsonObject.getString("user_id");
                                String question_id = jsonObject.getString("question_id");
                                String content_thumbnail_url = jsonObject.getString("thumb_path");
                                String message = jsonObject.getString("html_data");
                                String content_type = jsonObject.getString("file_type");
                                String ticket_id = jsonObject.getString("ticket_id");
                                String isRead = jsonObject.getString("read_status");
                                String question = jsonObject.getString("question");
                                String content_internal_url = jsonObject.getString("question_file_path");

                                // Only read_status "0" counts as unread. For example, unread
                                // tickets 11, 12 and 15 give "11,12,15".
                                if (isRead != null && isRead.equalsIgnoreCase("0")) {
                                    if (ticketsIds != null && ticketsIds.length() > 0) {
                                        ticketsIds = ticketsIds + "," + ticket_id;
                                    } else {
                                        ticketsIds = ticket_id;
                                    }
                                    Log.e("EM", "::::::Mentor Question data:::::::::" + question_id + ":::::opt::::" + message);

                                    // user_id is the per-ticket value from the loop, while
                                    // class_id here is the activity field.
                                    saveMsgToDb("Mentor reply", 7, "", "", content_thumbnail_url, content_type, "", "", "", message, question, content_internal_url, class_id, "", TextActivity.this.board_id, "", "", "", "", "", "", question_id, "", user_id, null,0);

                                }

                            }
                        }

                        // getJSONObject throws if suggestion_list is missing, which ends parsing
                        // at the outer catch.
                        JSONObject suggestionObject = object.getJSONObject("suggestion_list");
                        String jsonArray_suggestion_phrase = suggestionObject.optString("suggestion_phrase");
                        JSONArray suggestion_array = null;
                        // This has its own catch because optString returns "" for a missing key
                        // and new JSONArray("") throws. A bad phrase list only leaves
                        // suggestion_array null instead of aborting the rest.
                        try {
                            suggestion_array = new JSONArray(jsonArray_suggestion_phrase);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (suggestion_array != null && suggestion_array.length() > 0) {


                            for (int i = 0; i < suggestion_array.length(); i++) {
                                JSONObject jsonObject = suggestion_array.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String phrase = jsonObject.getString("phrase");
                                String action = jsonObject.getString("action");
                                String order_sequence = jsonObject.getString("order_sequence");
                                String status = jsonObject.getString("status");
                                ChatAutoSuggestion chatAutoSuggestion = new ChatAutoSuggestion(id, phrase, action, order_sequence, status, "", "");
                                // arr_suggestion_phrase and arr_top_searches are appended to and
                                // not cleared here, so each call adds to what earlier calls
                                // stored. arr_recent_search is rebuilt below.
                                arr_suggestion_phrase.add(chatAutoSuggestion);
                            }
                        }
                        String jsonArray_top_searches = suggestionObject.optString("top_searches");

                        JSONArray top_search = null;
                        try {
                            top_search = new JSONArray(jsonArray_top_searches);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (top_search != null && top_search.length() > 0) {
                            for (int i = 0; i < top_search.length(); i++) {
                                JSONObject jsonObject = top_search.getJSONObject(i);
                                String title = jsonObject.getString("title");
                                String group_name = jsonObject.getString("group_name");
                                ChatAutoSuggestion chatAutoSuggestion = new ChatAutoSuggestion("", "", "", "", "", title, group_name);
                                arr_top_searches.add(chatAutoSuggestion);
                            }
                        }

                        arr_recent_search = new ArrayList<>();
                        // Unlike the suggestion lists, a missing recent_search_results key throws
                        // and skips the question of the day.
                        JSONArray array_recent_search = object.getJSONArray("recent_search_results");

                        if (array_recent_search != null && array_recent_search.length() > 0) {

                            for (int i = 0; i < array_recent_search.length(); i++) {
                                JSONObject jsonObject = array_recent_search.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String phrase = jsonObject.getString("phrase");
                                String action = jsonObject.getString("action");
                                String status = jsonObject.getString("status");
                                String search_keyword = jsonObject.getString("search_keyword");
                                ChatAutoSuggestion chatAutoSuggestion = new ChatAutoSuggestion(id, phrase, action, "", status, "", search_keyword);
                                arr_recent_search.add(chatAutoSuggestion);
                            }
                        }



                        /*-----------------------------------  Question of the Day Model Data--------------------------------------*/
                        JSONObject question_of_day_Obj = object.optJSONObject("question_of_day");
                        // optJSONObject returns null when the key is absent, so the question of
                        // the day is optional.
                        if(question_of_day_Obj != null)
                        {
                            // Question Model Object Data
                            Model_For_Adaptive_Question_Data question_data = new Model_For_Adaptive_Question_Data();

                            String subject_id_v  = question_of_day_Obj.optString("subject_id");
                            String class_id_v  = question_of_day_Obj.optString("class_id");
                            String custom_board_id_v  = question_of_day_Obj.optString("custom_board_id");
                            String title_v  = question_of_day_Obj.optString("title");
                            String board_id_v  = question_of_day_Obj.optString("board_id");
                            String leaf_rack_name_v  = question_of_day_Obj.optString("leaf_rack_name");
                            String content_id_v  = question_of_day_Obj.optString("content_id");
                            String board_name_v  = question_of_day_Obj.optString("board_name");
                            String subject_name_v  = question_of_day_Obj.optString("subject_name");
                            String question_id_v  = question_of_day_Obj.optString("question_id");
                            String right_answer_id_v  = question_of_day_Obj.optString("right_answer_id");
                            String teacher_desc_v  = question_of_day_Obj.optString("teacher_desc");

                            question_data.setAnswerid(right_answer_id_v);
                            question_data.setExplanatation(teacher_desc_v);



                            JSONObject question_Obj = question_of_day_Obj.optJSONObject("question");

                            if(question_Obj != null)
                            {
                                String questionid  = question_Obj.optString("questionid");
                                String questiontype  = question_Obj.optString("questiontype");
                                String questionmarks  = question_Obj.optString("questionmarks");
                                String questionallowtime  = question_Obj.optString("questionallowtime");

                                String knowledgeAndUnderstanding  = question_Obj.optString("knowledgeAndUnderstanding");
                                String skillAndApplication  = question_Obj.optString("skillAndApplication");
                                String explanatation = question_Obj.optString("explanatation");
                                String service_name = question_Obj.optString("service_name");
                                String explanatation_type = question_Obj.optString("explanatation_type");
                                String question  = question_Obj.optString("question");
                                String ques_difficulty  = question_Obj.optString("ques_difficulty");
                                String difficulty_category  = question_Obj.optString("difficulty_category");
                                String user_time_taken  = question_Obj.optString("user_time_taken");

                                question_data.setQuestion(question);
                                question_data.setQuestionid(questionid);

                            }

                            JSONObject options_Obj = question_of_day_Obj.optJSONObject("options");
                            if(options_Obj != null)
                            {
                                JSONArray optionsArray = options_Obj.optJSONArray("options");
                                ArrayList<ModelMcqOptionData> list_option_data  = new ArrayList<>();

                                if(optionsArray != null && optionsArray.length() > 0)
                                {
                                    for (int v = 0; v <optionsArray.length(); v++) {
                                        JSONObject optionDataObject = optionsArray.optJSONObject(v);

                                        ModelMcqOptionData option_data = new ModelMcqOptionData();


                                        String o_option_id = optionDataObject.optString("optionid");
                                        String o_anstype = optionDataObject.optString("anstype");
                                        String optionorder = optionDataObject.optString("optionorder");
                                        String o_optiontext = optionDataObject.optString("optiontext");
                                        // Line breaks are removed from option text, so "A\r\nB"
                                        // becomes "AB".
                                        o_optiontext = o_optiontext.replaceAll("(\r\n|\n)", "");

                                        option_data.setOptionid(o_option_id);
                                        option_data.setAnstype(o_anstype);
                                        option_data.setOptiontext(o_optiontext);
                                        list_option_data.add(option_data);
                                    }
                                    // The option list is set only when at least one option was
                                    // read.
                                    question_data.setList_option_data(list_option_data);
                                }





                            }
                            // Entries are appended to questionOfTheDayQuestionList and not cleared
                            // here.
                            questionOfTheDayQuestionList.add(question_data);


                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("EM", ":::::::::::::::::Total Size::::::::" + ticketsIds);
            }

            // Marking unread tickets takes priority. The question of the day sheet opens only when
            // no unread ids were found and isFirstTimeQuestion is set.
            if (ticketsIds != null && ticketsIds.length() > 0) {
                new UpDateTiketData().execute();
            }
            else if(questionOfTheDayQuestionList != null && questionOfTheDayQuestionList.size() > 0 && isFirstTimeQuestion)
            {
                questionOfTheDayBottomSheet(questionOfTheDayQuestionList,true);
            }

            try {
                // The loader is hidden whether or not parsing succeeded, and only if one was
                // shown.
                if (firstTimeDialog != null) {
                    UtilCommon.hideProgressLoader(firstTimeDialog);
                }
            } catch (Exception e) {

            }

            // The master search list is built on every completion, including when the response was
            // empty or parsing failed.
            createMasterSearchlist();
        }
    }

    // Inserts a chat message through the view model in the background
    private class AgentAsyncTask extends AsyncTask<Void, Void, Integer> {

        /**
         * A weak reference is held so the task does not keep a finished activity in memory.
         * onPostExecute returns early once it has been collected.
         */
        private WeakReference<Activity> weakActivity;
        private ChatModel chatModel;

        public AgentAsyncTask(Activity activity, ChatModel todo) {
            weakActivity = new WeakReference<>(activity);
            this.chatModel = todo;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            // The insert runs on the background thread, away from the UI thread.
            chatViewModel.insertChat(chatModel);
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            Activity activity = weakActivity.get();

            if(activity == null)
            {
                return;
            }

        }
    }


}
