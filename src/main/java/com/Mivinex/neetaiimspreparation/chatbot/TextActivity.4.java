package com.Mivinex.neetaiimspreparation.chatbot;
import android.view.View;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.Practice_Test.ChangePrecticeTestFragment;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.ChatBoatLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.FreshDeskLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.PYPListInterface;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.TextExtractionCompleteListener;
import com.Mivinex.neetaiimspreparation.chatbot.adapter.ChatBotChapterNameListAdapter;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Chapter;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.PaperData;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Topic;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Videolanguageoption;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextActivity extends FragmentActivity implements View.OnClickListener, ChatBoatLinstener,
        TextExtractionCompleteListener, InternetConnectionReceiver.ConnectionReceiverListener, FreshDeskLinstener,
        PYPListInterface, ChangePrecticeTestFragment {
    String class_id, user_id, board_id;
    private int courseTypeId;
    private int paperType;
    private String subject_Id;
    private String chapter_Id;
    private Chapter chapter;
    private ArrayList<Chapter> chapters;
    private ArrayList<Topic> topics;
    private ArrayList<TopicVideo> topicVideoArrayList;
    private RecyclerView.Adapter mAdapter;
    private ProgressBar progress;
    private RecyclerView mRecyclerView;
    private String internalImageFileURL;
    private void getAllChapterList() {
        progress.setVisibility(View.VISIBLE);
        new GetDataFromPostAPI(this, PPUConstants.DASHBOARD_IIT_JEE_ADVANCE, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                return createJsonToPost("recorded_session_chapter_list").toString();
            }

            @Override
            public void onPostExecute(String result) {

                if (result == null || result.equals("")) {
                    saveMsgToDb(LanguageConstants.no_chapter_data, 0, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);
                } else {
                    try {
                        JSONObject mainObj = new JSONObject(result);
                        String status = mainObj.optString("status");
                        if (status.equals("1")) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            JSONArray chapterArray = mainObj.optJSONArray("chapter_list");
                            for (int i = 0; i < chapterArray.length(); i++) {
                                chapter = new Chapter();
                                JSONObject chapterdetailsobj = chapterArray.optJSONObject(i);
                                chapter.setIcon(chapterdetailsobj.optString("chapter_icon"));
                                chapter.setChapterId(chapterdetailsobj.optString("chapter_id"));
                                chapter.setChapterName(chapterdetailsobj.optString("chapter_name"));
                                chapters.add(chapter);
                            }

                            if (chapters != null && chapters.size() > 0) {
                                mAdapter = new ChatBotChapterNameListAdapter(chapters, TextActivity.this, TextActivity.this);
                                mRecyclerView.setAdapter(mAdapter);
                            }

                        } else {
                            saveMsgToDb(LanguageConstants.no_chapter_data, 0, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                progress.setVisibility(View.GONE);
            }
        });
    }

    private JSONObject createJsonToPost(String acttion) {
        JSONObject jsonObject = new JSONObject();
        String checksum = createChecksum(acttion);
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("student_type", PPUConstants.student_type);
            jsonObject.put("board_id", board_id);
            jsonObject.put("class_id", class_id);
            jsonObject.put("action", acttion);
            jsonObject.put("course_flag", courseTypeId);
            jsonObject.put("language_id", PPUConstants.LANGUAGE_ID_VALUE);
            jsonObject.put("subject_id", subject_Id);
            jsonObject.put("checksum", checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // The request fields are joined with ':', upper-cased and then MD5-hashed.
    private String createChecksum(String acttion) {
        String stringToEncrypt = user_id + ":" + PPUConstants.student_type + ":" + board_id + ":" + class_id + ":" + acttion + ":" + courseTypeId +
                ":" + PPUConstants.LANGUAGE_ID_VALUE + ":" + subject_Id + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC;

        String newString = WebUtils.getMD5EncryptedString(stringToEncrypt.toUpperCase());

        return newString;
    }

    private void getAllTopicList(String intentName) {
        progress.setVisibility(View.VISIBLE);
        new GetDataFromPostAPI(this, PPUConstants.DASHBOARD_IIT_JEE_ADVANCE, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                return createJsonToPostt("recorded_session_topic_list").toString();
            }

            @Override
            public void onPostExecute(String result) {
                if (result == null || result.equals("")) {
                    saveMsgToDb(LanguageConstants.no_topic_data, 0, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);
                } else {
                    StaticUtilCommon.printLog("TextActivity", "intent " + intentName);

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.optString("status");
                        if (status.equals("1")) {
                            mRecyclerView.setVisibility(View.GONE);
                            parseData(result);
                            Topic topic = null;
                            TopicVideo topicVideo = null;
                            ArrayList<TopicVideo> topicVideos = null;
                            ArrayList<ChatMultiDataModelDetails> chatDataList = new ArrayList<>();
                            ChatMultiDataModelDetails chatDataModel = null;
                            if (intentName.equalsIgnoreCase("TP_LearnIntent")) {
                                if (topics != null && topics.size() > 0) {
                                    for (int i = 0; i < topics.size(); i++) {
                                        topic = topics.get(i);
                                        topicVideos = topic.getTopicVideo();
                                        if (topicVideos != null && topicVideos.size() > 0) {
                                            for (int j = 0; j < topicVideos.size(); j++) {
                                                topicVideo = topicVideos.get(j);
                                                chatDataModel = new ChatMultiDataModelDetails();
                                                chatDataModel.setMessageId(String.valueOf(topicVideo.getVideo_id()));
                                                chatDataModel.setMessageType(15);
                                                chatDataModel.setMessageText(String.valueOf(topicVideo.getTitle()));
                                                chatDataModel.setExtraData1(topicVideo.getVideoPath());
                                                chatDataModel.setExtraData2(topicVideo.getVideoThumbnail());
                                                chatDataModel.setSubject_id(topic.getSubject_id());
                                                chatDataModel.setSubject_name(topic.getSubject_name());
                                                chatDataModel.setClass_id(class_id);
                                                chatDataModel.setBoard_id(board_id);
                                                chatDataModel.setUserId(user_id);
                                                chatDataModel.setChatDataType(0);
                                                chatDataModel.setContainer_id("1");
                                                chatDataModel.setTimeStamp(Calendar.getInstance().getTimeInMillis());
                                                chatDataModel.setMediaUrlThumb(internalImageFileURL);
                                                chatDataModel.setMediaUrl("");
                                                chatDataList.add(chatDataModel);
                                            }
                                        }
                                    }
                                }
                                saveMsgToDb("", 15, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, chatDataList, 0);
                            } else if (intentName.equalsIgnoreCase("TP_TopicTest")) {

                                if (topics != null && topics.size() > 0) {
                                    for (int i = 0; i < topics.size(); i++) {
                                        topic = topics.get(i);
                                        topicVideos = topic.getTopicVideo();
                                        if (topicVideos != null && topicVideos.size() > 0) {
                                            for (int j = 0; j < topicVideos.size(); j++) {
                                                topicVideo = topicVideos.get(j);
                                                if (topicVideo.getPaperData() != null && topicVideo.getPaperData().getPaperId() != null && !topicVideo.getPaperData().getPaperId().isEmpty()) {
                                                    chatDataModel = new ChatMultiDataModelDetails();
                                                    chatDataModel.setMessageId(String.valueOf(topicVideo.getVideo_id()));
                                                    chatDataModel.setMessageType(12);
                                                    chatDataModel.setMessageText(String.valueOf(topicVideo.getTitle()));

                                                    chatDataModel.setPaper_id(topicVideo.getPaperData().getPaperId());
                                                    chatDataModel.setPaper_title(topicVideo.getPaperData().getPaperTitle());
                                                    chatDataModel.setMax_marks(topicVideo.getPaperData().getMaxMarks());
                                                    chatDataModel.setMax_time(topicVideo.getPaperData().getMaxTime());
                                                    chatDataModel.setTotal_question(topicVideo.getPaperData().getTotalQuestion());
                                                    chatDataModel.setInstruction(topicVideo.getPaperData().getInstruction());
                                                    chatDataModel.setIsAdaptiveTest(topicVideo.getPaperData().getIsAdaptiveTest());
                                                    chatDataModel.setSubject_id(topic.getSubject_id());
                                                    chatDataModel.setSubject_name(topic.getSubject_name());
                                                    chatDataModel.setClass_id(class_id);
                                                    chatDataModel.setBoard_id(board_id);
                                                    chatDataModel.setUserId(user_id);
                                                    chatDataModel.setChatDataType(0);
                                                    chatDataModel.setContainer_id("1");
                                                    chatDataModel.setTimeStamp(Calendar.getInstance().getTimeInMillis());
                                                    chatDataModel.setMediaUrlThumb(internalImageFileURL);
                                                    chatDataModel.setMediaUrl("");
                                                    chatDataList.add(chatDataModel);
                                                }
                                            }
                                        }
                                    }
                                }
                                if (chatDataList.size() > 0) {
                                    saveMsgToDb("", 12, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, chatDataList, 0);
                                } else {
                                    saveMsgToDb(LanguageConstants.no_topic_test_data, 0, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);
                                }

                            }
                            playAudio();
                        } else {
                            saveMsgToDb(LanguageConstants.no_topic_data, 0, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                progress.setVisibility(View.GONE);
            }

        }, false);
    }

    private String createChecksumm(String acttion) {
        try{
        String stringToEncrypt = user_id + ":" + PPUConstants.student_type + ":" + board_id + ":" + class_id + ":" + acttion + ":" + paperType + ":" + courseTypeId +
                ":" + PPUConstants.LANGUAGE_ID_VALUE + ":" + Integer.parseInt(subject_Id) + ":" +Integer.parseInt(chapter_Id) + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC;
        String newString = WebUtils.getMD5EncryptedString(stringToEncrypt.toUpperCase());

        return newString;
    } catch (Exception e)
    {
        e.printStackTrace();
        return "";
    }
    }

    private JSONObject createJsonToPostt(String acttion) {
        JSONObject jsonObject = new JSONObject();
        String checksum = createChecksumm(acttion);
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("student_type", PPUConstants.student_type);
            jsonObject.put("board_id", board_id);
            jsonObject.put("class_id", class_id);
            jsonObject.put("action", acttion);
            jsonObject.put("paper_type", paperType);
            jsonObject.put("course_flag", courseTypeId);
            jsonObject.put("language_id", PPUConstants.LANGUAGE_ID_VALUE);
            jsonObject.put("subject_id", subject_Id);
            jsonObject.put("chapter_id", chapter_Id);
            jsonObject.put("checksum", checksum);
            jsonObject.put("app_version", UtilCommon.getPackageName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void parseData(String result) {
        topics = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.optJSONArray("topic_list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                Topic topic = new Topic();
                topic.setTopicId(jsonObject1.optString("topic_id"));
                topic.setTopicName(jsonObject1.optString("topic_name"));
                topic.setIcon(jsonObject1.optString("icon"));
                topic.setColorCode(jsonObject1.optString("color_code"));
                topicVideoArrayList = new ArrayList<>();
                JSONArray jsonArray1 = jsonObject1.optJSONArray("topic_video");
                if(jsonArray1 != null && jsonArray1.length() > 0) {
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        JSONObject jsonObject2 = jsonArray1.optJSONObject(j);
                        TopicVideo topicVideo = new TopicVideo();
                        if (jsonObject2.has("master_video_id"))
                            topicVideo.setMaster_video_id(jsonObject2.optString("master_video_id"));
                        else
                            topicVideo.setMaster_video_id(jsonObject2.optString("video_id"));
                        topicVideo.setContent_type_id(String.valueOf(5));
                        topicVideo.setVideo_id(jsonObject2.optInt("video_id"));
                        topicVideo.setTitle(jsonObject2.optString("title"));
                        topicVideo.setHls4_3(jsonObject2.optString("m3u8_4_3"));
                        topicVideo.setHls_16_9(jsonObject2.optString("m3u8_16_9"));
                        topicVideo.setmP4_4_3(jsonObject2.optString("mp4_4_3"));
                        topicVideo.setmP4_16_9(jsonObject2.optString("mp4_16_9"));
                        topicVideo.setFacultyId(jsonObject2.optString("faculty_id"));
                        topicVideo.setFacultyName(jsonObject2.optString("faculty_name"));
                        topicVideo.setLecDateTime(jsonObject2.optString("lecture_date_time"));
                        topicVideo.setVideo_rating(jsonObject2.optString("video_rating"));
                        topicVideo.setVideo_type(jsonObject2.optInt("video_type"));
                        topicVideo.setVideoPath(jsonObject2.optString("video_path"));
                        if (jsonObject2.has("pdf_path")) {
                            topicVideo.setPdfpath(jsonObject2.optString("pdf_path"));
                        }
                        if (Device_info.isTablet(this))
                            topicVideo.setVideoThumbnail(jsonObject2.optString("tab_file_path"));
                        else
                            topicVideo.setVideoThumbnail(jsonObject2.optString("mob_file_path"));

                        if (jsonObject2.has("language_id")) {
                            topicVideo.setLanguage_id(jsonObject2.optString("language_id"));
                        } else {
                            topicVideo.setLanguage_id(PPUConstants.Video_language_deafult_code);
                        }
                        if (jsonObject2.has("language_name")) {
                            topicVideo.setLanguage_name(jsonObject2.optString("language_name"));
                        } else {
                            topicVideo.setLanguage_name(PPUConstants.Video_language_deafult);
                        }
                        if (jsonObject2.has("like_status")) {
                            topicVideo.setLike_status(jsonObject2.optString("like_status"));
                        }

                        if (jsonObject2.has("watch_later")) {
                            topicVideo.setWatch_later(jsonObject2.optString("watch_later"));
                        }

                        if (jsonObject2.has("assign_auto_id")) {
                            topicVideo.setAssignAutoId(jsonObject2.optString("assign_auto_id"));
                        }

                        if (jsonObject2.has("item_playlist_tagging")) {
                            HashMap<String, String> playListsTaggingPlaylistItemId = new HashMap<>();
                            JSONArray jsonArray2 = jsonObject2.optJSONArray("item_playlist_tagging");
                            if(jsonArray2 != null && jsonArray2.length() > 0) {
                                for (int k = 0; k < jsonArray2.length(); k++) {
                                    JSONObject jsonObject3 = jsonArray2.getJSONObject(k);
                                    playListsTaggingPlaylistItemId.put(jsonObject3.optString("playlist_id"),
                                            jsonObject3.optString("playlist_item_id"));
                                }
                            }
                            topicVideo.setPlaylistTagging(playListsTaggingPlaylistItemId);
                        }

                        JSONArray paperdataJsonArray = jsonObject2.optJSONArray("paper_data");
                        if (paperdataJsonArray != null && paperdataJsonArray.length() > 0) {
                            for (int k = 0; k < paperdataJsonArray.length(); k++) {
                                JSONObject jsonObject3 = paperdataJsonArray.getJSONObject(k);
                                PaperData paperData = new PaperData();
                                paperData.setPaperId(jsonObject3.optString("paper_id"));
                                paperData.setPaperTitle(jsonObject3.optString("paper_title"));
                                paperData.setMaxMarks(jsonObject3.optString("max_marks"));
                                paperData.setMaxTime(jsonObject3.optString("max_time"));
                                paperData.setTotalQuestion(jsonObject3.optString("total_question"));
                                paperData.setInstruction(jsonObject3.optString("instruction"));
                                if (jsonObject3.has("isAdaptiveTest") && jsonObject3.optString("isAdaptiveTest") != null && !jsonObject3.optString("isAdaptiveTest").isEmpty()) {
                                    paperData.setIsAdaptiveTest(jsonObject3.optInt("isAdaptiveTest"));
                                } else {
                                    paperData.setIsAdaptiveTest(0);
                                }
                                topicVideo.setPaperData(paperData);
                            }
                        }
                        topicVideoArrayList.add(topicVideo);

                        ArrayList<Videolanguageoption> videolanguageoptionArrayList = new ArrayList<>();
                        if (jsonObject2.has("other_language")) {
                            JSONArray jsonArray2 = jsonObject2.getJSONArray("other_language");
                            if(jsonArray2 != null && jsonArray2.length() > 0) {
                                for (int k = 0; k < jsonArray2.length(); k++) {
                                    JSONObject jsonObject3 = jsonArray2.getJSONObject(k);
                                    Videolanguageoption videolanguageoption = new Videolanguageoption();
                                    videolanguageoption.setVideo_id(jsonObject3.optInt("video_id"));
                                    videolanguageoption.setVideo_rating(jsonObject3.optString("video_rating"));
                                    videolanguageoption.setVideo_type(jsonObject3.optString("video_type"));
                                    videolanguageoption.setVideo_path(jsonObject3.optString("video_path"));
                                    videolanguageoption.setHls4_3(jsonObject2.optString("m3u8_4_3"));
                                    videolanguageoption.setHls_16_9(jsonObject2.optString("m3u8_16_9"));
                                    videolanguageoption.setmP4_4_3(jsonObject2.optString("mp4_4_3"));
                                    videolanguageoption.setmP4_16_9(jsonObject2.optString("mp4_16_9"));
                                    videolanguageoption.setPdf_path(jsonObject3.optString("pdf_path"));
                                    videolanguageoption.setWeb_file_path(jsonObject3.optString("web_file_path"));
                                    videolanguageoption.setMob_file_path(jsonObject3.optString("mob_file_path"));
                                    videolanguageoption.setTab_file_path(jsonObject3.optString("tab_file_path"));
                                    videolanguageoption.setLanguage_id(jsonObject3.optString("language_id"));
                                    videolanguageoption.setLanguage_name(jsonObject3.optString("language_name"));
                                    if (jsonObject3.has("like_status")) {
                                        videolanguageoption.setLike_status(jsonObject3.optString("like_status"));
                                    }
                                    if (jsonObject3.has("watch_later")) {
                                        videolanguageoption.setWatch_later(jsonObject3.optString("watch_later"));
                                    }
                                    videolanguageoption.setAssignAutoId(jsonObject3.optString("assign_auto_id"));
                                    if (jsonObject3.has("faculty_id"))
                                        videolanguageoption.setFacultyId(jsonObject3.optString("faculty_id"));
                                    if (jsonObject3.has("faculty_name"))
                                        videolanguageoption.setFacultyName(jsonObject3.optString("faculty_name"));
                                    if (jsonObject3.has("title"))
                                        videolanguageoption.setTitle(jsonObject3.optString("title"));
                                    videolanguageoptionArrayList.add(videolanguageoption);
                                }
                            }
                            topicVideo.setLanguage(videolanguageoptionArrayList);
                        }
                    }
                }
                if(jsonArray1 != null && jsonArray1.length() > 0) {
                    topic.setTopicVideo(topicVideoArrayList);
                    topics.add(topic);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
