/*
 * Fetches the user's doubt-session list, grouped by subject, from the dashboard endpoint and turns
 * the JSON reply into DoubtSubjectListModel objects. The constructor loads board, class and user
 * ids from shared preferences and then immediately calls submitRequest, so creating an instance is
 * what starts the request. submitRequest checks connectivity and gives GetDataFromPostAPI a
 * listener. That listener builds its body with createJsonToPost, which signs it through
 * createChecksum, and passes the reply through parseData to the SendRaisedRequest callback. As a
 * side effect, parseData also writes the day's doubt count and live-session count into static
 * fields on PPUConstants.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.ConvertTimeZone;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SendRaisedRequest;
import com.Mivinex.neetaiimspreparation.doubtsession.models.DoubtListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.DoubtSubjectListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.RelatedTopicVideoModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SessionDetailsModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SessionInfoModel;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRaisedRequest {
    private Context context;
    private String boardId;
    private String classId;
    private String userId;
    /**
     * Sent as the type field of the request body; the constructor sets it once and nothing changes
     * it afterwards.
     */
    private String requestType;
    private String videoCategory;
    /**
     * Copied from PPUConstants.LANGUAGE_ID_VALUE at construction, so a later reassignment of that
     * static value does not affect an instance that is already built.
     */
    private String languageId;

    /**
     * Receives the parsed subject list each time onPostExecute runs. The list is empty when the
     * reply has a failure status or is not valid JSON.
     */
    private SendRaisedRequest raisedRequestCallback;

    /**
     * Reads the ids stored under the USER_OLD_* and USERID preference keys, each defaulting to an
     * empty string, and starts the request before returning. Every field the request body needs is
     * assigned before the submitRequest call, so that call must stay last.
     */
    public GetRaisedRequest(Context context, String requestType, SendRaisedRequest raisedRequestCallback, boolean isMyRequest) {
        this.context = context;
        this.requestType = requestType;
        this.raisedRequestCallback = raisedRequestCallback;

        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        this.boardId = preferences.getString(PPUConstants.USER_OLD_BOARD_ID, "");
        this.classId = preferences.getString(PPUConstants.USER_OLD_CLASS_ID, "");
        userId = preferences.getString(PPUConstants.USERID, "");
        this.languageId = PPUConstants.LANGUAGE_ID_VALUE;
        submitRequest();
    }


    /**
     * When CheckConnection reports no network, this only shows a long toast. The callback is never
     * invoked in that case, so callers must not wait on it.
     */
    private void submitRequest() {
        boolean checkNetWorkConnection = CheckConnection
                .checkingMyNetworkConncetion(context);

        if (checkNetWorkConnection) {
            // The body is built only when GetDataFromPostAPI calls returnJSONStringToPost, using
            // the action get_all_session, so it reflects the field values at that moment.
            new GetDataFromPostAPI(context,
                    PPUConstants.DASHBOARD_IIT_JEE_ADVANCE,
                    new GetDataFromPostAPIListener() {

                        @Override
                        public String returnJSONStringToPost() {
                            String jsonObjectRequest = createJsonToPost(
                                    "get_all_session").toString();

                            return jsonObjectRequest;
                        }

                        @Override
                        public void onPostExecute(String result) {

                            // parseData never returns null, so the callback always receives a
                            // list, possibly an empty one.
                            List<DoubtSubjectListModel> subjects = parseData(result);

                            raisedRequestCallback.raisedRequestData(subjects);



                        }
                    });

        } else {
            Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Walks subject_list, then each subject's doubts array, then each doubt's optional
     * related_content and session_detail objects, building one model per JSON object. Missing
     * string fields become empty strings because optString is used throughout. Only the JSONObject
     * constructor throws JSONException here; on malformed text the exception is caught and the
     * still-empty list is returned.
     */
    private List<DoubtSubjectListModel> parseData(String result) {
        List<DoubtSubjectListModel> subjects = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            // The two daily counters are written before the status check, so they are refreshed
            // even when the server reports failure. A missing key resets a counter to 0 rather
            // than keeping its previous value.
            if (jsonObject.has("today_doubt_count")){
                PPUConstants.today_doubt_count = jsonObject.optInt("today_doubt_count");

            }else {
                PPUConstants.today_doubt_count = 0;
            }
            if (jsonObject.has("today_live_session_count")){
                PPUConstants.today_live_session_count = jsonObject.optInt("today_live_session_count");

            }else {
                PPUConstants.today_live_session_count = 0;
            }


            // A status of false or 0, compared without case, counts as failure: the whole reply is
            // logged and no subjects are parsed. Any other status falls through to parsing,
            // including a missing one, for which optString gives an empty string.
            if (status.equalsIgnoreCase("false") || status.equalsIgnoreCase("0")) {
                String message = jsonObject.toString();

                Log.e("debug", message);
            } else {
                if (result == null || result.equalsIgnoreCase("")) {

                } else {
                    // Subjects are added in array order. subject_order is only stored on the model
                    // and is not used for sorting here.
                    JSONArray subject_list = jsonObject.optJSONArray("subject_list");
                    for (int j = 0; j < subject_list.length(); j++) {
                        JSONObject subjectJson = subject_list.optJSONObject(j);
                        DoubtSubjectListModel subject = new DoubtSubjectListModel();
                        subject.setSubjectId(subjectJson.optString("subject_id"));
                        subject.setSubjectName(subjectJson.optString("subject_name"));
                        subject.setColorCode(subjectJson.optString("color_code"));
                        subject.setSubjectIcon(subjectJson.optString("subject_icon"));
                        subject.setSubjectOrder(subjectJson.optString("subject_order"));
                        JSONArray jsonArray = subjectJson.optJSONArray("doubts");
                        // A fresh list is made for each subject, so doubts never carry over from
                        // one subject to the next.
                        List<DoubtListModel> doubtList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject doubtJson = jsonArray.optJSONObject(i);
                            DoubtListModel doubtListModel = new DoubtListModel();
                            doubtListModel.setDoubtId(doubtJson.optString("doubt_id"));
                            doubtListModel.setChapterName(doubtJson.optString("chapter_name"));
                            doubtListModel.setChapterId(doubtJson.optString("chapter_id"));
                            doubtListModel.setTopicId(doubtJson.optString("topic_id"));
                            doubtListModel.setTopicName(doubtJson.optString("topic_name"));
                            doubtListModel.setQueryText(doubtJson.optString("query_text"));
                            doubtListModel.setChapterIcon(doubtJson.optString("chapter_icon"));
                            doubtListModel.setRequestDate(doubtJson.optString("request_date"));
                            doubtListModel.setRequestType(doubtJson.optString("request_type"));
                            doubtListModel.setLiveStatus(doubtJson.optString("live_status"));
                            doubtListModel.setQuestionImage(doubtJson.optString("question_image"));
                            doubtListModel.setSuggestedAnswerUrl(doubtJson.optString("suggested_answer_url"));
                            doubtListModel.setAnswerImage(doubtJson.optString("answer_image"));
                            doubtListModel.setMentorMessage(doubtJson.optString("mentor_message"));
                            doubtListModel.setFacultyName(doubtJson.optString("faculty_name"));
                            doubtListModel.setRecordedLectureUrl(doubtJson.optString("recorded_lecture_url"));
                            // related_content is optional. When it is absent, the setter is not
                            // called and the doubt keeps whatever related-video list
                            // DoubtListModel starts with.
                            JSONObject relatedContentJson = doubtJson.optJSONObject("related_content");
                            if (relatedContentJson != null) {
                                JSONArray related_topic_videos = relatedContentJson.optJSONArray("topic_video");
                                ArrayList<RelatedTopicVideoModel> relatedTopicVideos = new ArrayList<>();
                                for (int ii = 0; ii < related_topic_videos.length(); ii++) {
                                    JSONObject relatedTopicVideo = related_topic_videos.optJSONObject(ii);
                                    RelatedTopicVideoModel model = new RelatedTopicVideoModel();
                                    model.setVideo_id(relatedTopicVideo.optString("video_id"));
                                    model.setTitle(relatedTopicVideo.optString("title"));
                                    model.setFaculty_id(relatedTopicVideo.optString("faculty_id"));
                                    model.setFaculty_name(relatedTopicVideo.optString("faculty_name"));
                                    model.setLecture_date_time(relatedTopicVideo.optString("lecture_date_time"));
                                    model.setVideo_rating(relatedTopicVideo.optString("video_rating"));
                                    model.setVideo_type(relatedTopicVideo.optString("video_type"));
                                    model.setVideo_path(relatedTopicVideo.optString("video_path"));
                                    model.setPdf_path(relatedTopicVideo.optString("pdf_path"));
                                    // The file path is taken from the JSON key mob_file_path, not
                                    // from a key named file_path.
                                    model.setFile_path(relatedTopicVideo.optString("mob_file_path"));
                                    relatedTopicVideos.add(model);
                                }
                                doubtListModel.setRelatedTopicVideoList(relatedTopicVideos);

                            }
                            // session_detail is also optional. When present, it produces one
                            // SessionInfoModel that holds the live-session fields plus its own
                            // nested list.
                            JSONObject session_detail = doubtJson.optJSONObject("session_detail");
                            if (session_detail != null) {
                                SessionInfoModel infoModel = new SessionInfoModel();
                                infoModel.setSubject_id(session_detail.optString("subject_id"));
                                infoModel.setSubject_name(session_detail.optString("subject_name"));
                                infoModel.setColor(session_detail.optString("color"));
                                infoModel.setMaster_class_id(session_detail.optString("master_class_id"));
                                infoModel.setTitle(session_detail.optString("title"));
                                infoModel.setDuration(session_detail.optString("duration"));
                                infoModel.setFaculty_name(session_detail.optString("faculty_name"));
                                infoModel.setFaculty_code(session_detail.optString("faculty_code"));
                                infoModel.setPresenter_url(session_detail.optString("presenter_url"));
                                infoModel.setRecording_url(session_detail.optString("recording_url"));
                                infoModel.setIcon(session_detail.optString("icon"));
                                // When IS_JEE_UAE is set, both timestamps are passed through
                                // ConvertTimeZone.changeTimeZone before they are stored; otherwise
                                // the server strings are kept as received. The same flag governs
                                // the nested detail timestamps below, so all of them are treated
                                // alike.
                                if(PPUConstants.IS_JEE_UAE){
                                    infoModel.setDate_time(ConvertTimeZone.changeTimeZone(session_detail.optString("date_time")));
                                    infoModel.setCurrent_server_time(ConvertTimeZone.changeTimeZone(session_detail.optString("current_server_time")));
                                }else{
                                    infoModel.setDate_time(session_detail.optString("date_time"));
                                    infoModel.setCurrent_server_time(session_detail.optString("current_server_time"));
                                }
                                infoModel.setSession_id(session_detail.optString("session_id"));
                                // These keys are checked with has so that an absent key leaves the
                                // model's existing value untouched, instead of overwriting it with
                                // the empty string optString would give.
                                if (session_detail.has("video_source")){
                                    infoModel.setVideo_source(session_detail.optString("video_source"));
                                }
                                if (session_detail.has("video_id")){
                                    infoModel.setVideo_id(session_detail.optString("video_id"));
                                }
                                if (session_detail.has("youtube_url")){
                                    infoModel.setYoutube_url(session_detail.optString("youtube_url"));
                                }
                                if (session_detail.has("youtube_obs_key")){
                                    infoModel.setYoutube_obs_key(session_detail.optString("youtube_obs_key"));
                                }
                                if (session_detail.has("alarm_status")){
                                    infoModel.setAlarm_status(session_detail.optString("alarm_status"));

                                }
                                if (session_detail.has("session_type")){
                                    infoModel.setSession_type(session_detail.optString("session_type"));

                                }
                                if (session_detail.has("inhouse_teacher_url")){
                                    infoModel.setInhouse_teacher_url(session_detail.optString("inhouse_teacher_url"));

                                }
                                if (session_detail.has("inhouse_student_url")){
                                    infoModel.setInhouse_student_url(session_detail.optString("inhouse_student_url"));

                                }
                                if (session_detail.has("lecture_path")){
                                    infoModel.setLecture_path(session_detail.optString("lecture_path"));

                                }
                                // The nested array uses the same key name, session_detail, as its
                                // parent object. optJSONArray returns null when that key is
                                // missing or not an array, and the guard below then leaves the
                                // list empty.
                                JSONArray session_details = session_detail.optJSONArray("session_detail");
                                ArrayList<SessionDetailsModel> sessionDetailsModelArrayList = new ArrayList<>();
                                if (session_details != null && session_details.length() > 0){
                                    for(int s=0;s<session_details.length();s++){
                                        JSONObject detailJson = session_details.optJSONObject(s);
                                        SessionDetailsModel detailsModel = new SessionDetailsModel();
                                        detailsModel.setQuestion_text(detailJson.optString("question_text"));
                                        detailsModel.setDoubt_id(detailJson.optString("doubt_id"));
                                        if(PPUConstants.IS_JEE_UAE){
                                            detailsModel.setDate_time(ConvertTimeZone.changeTimeZone(detailJson.optString("date_time")));
                                        }else{
                                            detailsModel.setDate_time(detailJson.optString("date_time"));
                                        }
                                        detailsModel.setImage_url(detailJson.optString("image_url"));
                                        detailsModel.setAsked_by(detailJson.optString("asked_by"));
                                        sessionDetailsModelArrayList.add(detailsModel);
                                    }
                                }
                                // The list passed here is never null, even when the nested array
                                // was missing or empty.
                                infoModel.setSessionDetailsModels(sessionDetailsModelArrayList);
                                doubtListModel.setSessionDetailList(infoModel);
                            }
                            doubtList.add(doubtListModel);
                        }
                        subject.setDoubts(doubtList);
                        subjects.add(subject);

                    }

                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return subjects;
    }


    /**
     * Builds the request body. Every key name comes from a string resource, so the field names
     * sent to the server are set in resources rather than here. The action argument is written as
     * the action field and also handed to createChecksum.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.video_category), videoCategory);
            jsonObject.put(context.getString(R.string.language_code), languageId);
            jsonObject.put(context.getString(R.string.type), requestType);
            jsonObject.put(context.getString(R.string.action), action);
            // The checksum is computed from fields set at construction, not from the entries
            // above, so its position in the object does not affect its value.
            jsonObject.put(context.getString(R.string.checksum),
                    createChecksum(action));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Joins board id, class id, salt and API key with colons, upper-cases the whole string and
     * hashes it with WebUtils.getMD5EncryptedString. For boardId "b1" and classId "c2", the hashed
     * input starts with "B1:C2:" and continues with the upper-cased salt and key.
     */
    private String createChecksum(String action) {
        String salt = PPUConstants.SALT_EMSCC;
        String apiKey = PPUConstants.API_KEY_EMSCC;
        String checksum = WebUtils.getMD5EncryptedString((boardId + ":" + classId
                + ":" + salt + ":" + apiKey).toUpperCase());
        return checksum;
    }
}
