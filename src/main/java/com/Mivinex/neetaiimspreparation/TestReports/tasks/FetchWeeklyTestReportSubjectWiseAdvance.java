/*
 * Requests one test's subject-wise report over HTTP POST and turns the reply into a list of
 * ModelReportSubjectWise rows, one per subject, handed to a ChangeWeeklyTestResultListener. Each
 * constructor starts the whole flow: preferences() loads the user identity, then
 * getSubjectReport() posts a JSON body that createJsonToPost() builds, with a createChecksum()
 * hash inside it. The paper type picks both the endpoint and the salt and key pair, so the two
 * branches must stay in step. The reply is first parsed into the subjectWise model tree, then
 * flattened into the TestReports view models. When there is no network, the listener is never
 * called; the user only sees a toast.
 */
package com.Mivinex.neetaiimspreparation.TestReports.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.Mivinex.neetaiimspreparation.Interface.ChangeWeeklyTestResultListener;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.Model_Chapter_Detail;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.Model_Topic_Detail;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.Model_Video_Detail;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.ChapterDetailsModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.ExpertAdviceModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.MasteryModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.MasteryTopicModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.PerformanceDifficultyModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.RankInfoModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.ScoreInfoModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.SectionWiseAnalysisModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.SubjectWiseReportMainModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.SubjectWiseReportModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.TopicDetailsModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.TopicVideoModel;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelMastery;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelPerfromanceDifficulty;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelReportSubjectWise;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelSubjectWiseExpert;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single-use fetcher. Building an instance fires the request, and there is no other public entry
 * point, so a fresh instance is needed for each fetch.
 */
public class FetchWeeklyTestReportSubjectWiseAdvance {

   /**
    * Receives the parsed list on success, or null when the status is 0, the status is unexpected,
    * or the reply is not valid JSON.
    */
   private ChangeWeeklyTestResultListener changeWeeklyTestResultFragment_interface;
    /**
     * Sent as the assign_auto_id field and used as the first part of the checksum string.
     */
    private String mTestAssignId;
    /**
     * Set only by the five-argument constructor. While it is null, the res_auto_id key is left out
     * of the request body.
     */
    private String resAutoId;
    private Context context;
    /**
     * The values "21" and "23" select the common salt and the CUSTOM_TEST_BASE_URL_OLD endpoint.
     * Any other value selects the EMSCC2 salt and key and DASHBOARD_IIT_JEE_ADVANCE2.
     */
    private String paper_type;
    /**
     * When this is 1, rank_info is read with its batch and class blocks. Any other value,
     * including the default 0 when the preference is absent, reads only the four top-level rank
     * fields.
     */
    private int isEMSCCUser;
    /**
     * The id sent to the server. For a Parent profile, preferences() swaps in the stored child id.
     */
    private String userId;
    private String profile_type;

    /**
     * Leaves resAutoId null, so the request carries no res_auto_id. preferences() must run before
     * getSubjectReport() because the checksum and the body both read userId.
     */
    public FetchWeeklyTestReportSubjectWiseAdvance(Context context, String paperType, String testAssignId, ChangeWeeklyTestResultListener changeWeeklyTestResultListener) {
        this.context=context;
        this.paper_type=paperType;
        this.mTestAssignId = testAssignId;
        this.changeWeeklyTestResultFragment_interface = changeWeeklyTestResultListener;
        preferences();
        getSubjectReport();
    }

    /**
     * Same flow as the four-argument constructor, but also sends res_auto_id. A null resAutoId
     * here behaves exactly like the shorter constructor.
     */
    public FetchWeeklyTestReportSubjectWiseAdvance(Context context, String paper_type, String mTestAssignId, String resAutoId, ChangeWeeklyTestResultListener changeWeeklyTestResultListener) {
        this.context=context;
        this.paper_type=paper_type;
        this.mTestAssignId = mTestAssignId;
        this.resAutoId = resAutoId;
        this.changeWeeklyTestResultFragment_interface = changeWeeklyTestResultListener;
        preferences();
        getSubjectReport();
    }

    /**
     * Every read has a default: "" for strings and 0 for the EMSCC flag. That keeps the later
     * equalsIgnoreCase calls and string concatenation from meeting a null.
     */
    private void preferences() {
        SharedPreferences prefs = SharedPrefrences.getPreferences(context);
        userId = prefs.getString(PPUConstants.USERID,"");
        isEMSCCUser = prefs.getInt(PPUConstants.SP_IS_EMSCC_USER, 0);
        profile_type = prefs.getString(PPUConstants.TLE_PROFILETYPE,"");
        // The profile type comparison ignores case, so "parent" and "PARENT" also switch to
        // CHILD_USER_ID. If no child id is stored, userId becomes "".
        if(profile_type.equalsIgnoreCase("Parent")){
            userId =  prefs.getString(PPUConstants.CHILD_USER_ID,"");
        }
  }

    /**
     * Joins seven parts with ':' in a fixed order, uppercases the whole string (salt and key
     * included), and returns its MD5 from WebUtils. For example, assign id "a1", user "u9" and
     * paper type "21" give "A1:U9:<STUDENT_TYPE>:SUBJECT_WISE_JEE_REPORT:21:<SALT>:<KEY>" before
     * hashing. Reordering the parts or changing their case changes the hash.
     */
    private String createChecksum(){
        String salt,api_key;
        // This must match the paper-type test in getSubjectReport(). Otherwise the salt would
        // belong to a different endpoint than the one the request is sent to.
        if (paper_type.equalsIgnoreCase("21") || paper_type.equalsIgnoreCase("23"))   {
            salt= PPUConstants.COMMON_SALT;
            api_key= "YOUR_API_KEY";
        }else {
            salt= PPUConstants.SALT_EMSCC2;api_key= PPUConstants.API_KEY_EMSCC2;
        }
        // The action text here must stay identical to the "action" value put into the body in
        // createJsonToPost().
        String checkSumUnhashed =  mTestAssignId+":"+userId+":"+ PPUConstants.student_type+":subject_wise_jee_report:"+paper_type+":"+salt+":"+api_key;
        return WebUtils.getMD5EncryptedString(checkSumUnhashed.toUpperCase());
    }


    /**
     * Key names come from string resources rather than literals, so renaming a resource changes
     * the wire format. A JSONException is only printed, and the object built up to that point is
     * still returned, which could be partial.
     */
    private JSONObject createJsonToPost(){
        JSONObject preferencesObject = new JSONObject();
        try {
            preferencesObject.put(context.getString(R.string.assign_auto_id),mTestAssignId);
            preferencesObject.put(context.getString(R.string.user_id), userId);
            preferencesObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
            preferencesObject.put(context.getString(R.string.action),"subject_wise_jee_report");
            preferencesObject.put(context.getString(R.string.paper_type),paper_type);
            // Optional field; it is added only when the five-argument constructor supplied it. It
            // is not part of the checksum string.
            if(resAutoId!=null)
                preferencesObject.put(context.getString(R.string.res_auto_id),resAutoId);
            // The checksum is computed last, but it reads the fields directly, not the JSON, so
            // its position in the body does not affect its value.
            preferencesObject.put(context.getString(R.string.checksum),createChecksum());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return preferencesObject;
    }


    /**
     * Checks connectivity first. When offline, it shows the internet_problem toast and returns
     * without calling the listener, so callers waiting on the listener get no callback in that
     * case.
     */
    private void getSubjectReport() {
        if(CheckConnection.checkingMyNetworkConncetion(context)){
            String Url;
            if(paper_type.equalsIgnoreCase("21") || paper_type.equalsIgnoreCase("23")){
            Url=  PPUConstants.CUSTOM_TEST_BASE_URL_OLD;
            }
            else {
                Url = PPUConstants.DASHBOARD_IIT_JEE_ADVANCE2;
            }
        // GetDataFromPostAPI pulls the body lazily through returnJSONStringToPost(), so the
        // checksum is built at send time from the fields as they are then.
        new GetDataFromPostAPI(context, Url,new GetDataFromPostAPIListener(){
            @Override public String returnJSONStringToPost() {return createJsonToPost().toString();}
            // Any JSONException from parsing the text or from the model walk is turned into a null
            // callback. Only JSONException is caught here.
            @Override public void onPostExecute(String s) {
                try {
                    changeWeeklyTestResultFragment_interface.changeWeeklySubjectwiseReport(onPostExecutePreviousPaperReportWork(new JSONObject(s)));
                } catch (JSONException e) {
                    e.printStackTrace();
                    changeWeeklyTestResultFragment_interface.changeWeeklySubjectwiseReport(null);
                }
            }
        });
        }else{
            Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 5, 0);
        }
    }

    /**
     * Dispatches on the top-level status. For example, {"status":1,...} is parsed into rows;
     * {"status":0} returns null silently; {"status":2} or a body with no status key shows the
     * something_went_wrong toast and returns null.
     */
    private ArrayList<ModelReportSubjectWise> onPostExecutePreviousPaperReportWork(JSONObject jsonObject) throws JSONException {
        // The has() check is needed because optInt returns 0 for a missing key, which would
        // otherwise look the same as an explicit status 0.
        if (jsonObject.has("status") && jsonObject.optInt("status") == 1) {
            return addReportListModels(jsonObject);
        }
        else if(!jsonObject.has("status")||jsonObject.optInt("status")!=0){
            Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 7, 0);
        }
        return null;
    }

    /**
     * Works in two passes. First it builds one SubjectWiseReportModel per entry of
     * subject_wise_report, then it copies each into a ModelReportSubjectWise. Row order follows
     * the array order in the response.
     */
    private ArrayList<ModelReportSubjectWise> addReportListModels(JSONObject jsonObject) throws JSONException {

        // The loop below reads length() straight away, so a response with status 1 is expected to
        // carry this array.
        JSONArray jsonArray=jsonObject.optJSONArray("subject_wise_report");
        ArrayList<SubjectWiseReportModel> subjectWiseReportModels=new ArrayList<>();
        for(int i=0;i<jsonArray.length();i++){
            // These four start as null for every subject. Each stays null when its key is missing,
            // and the second pass later turns a null list into an empty one.
            RankInfoModel rankInfoModel = null;
            ArrayList<PerformanceDifficultyModel> performanceDifficultyModels = null;
            ArrayList<MasteryModel> masteryModels = null;
            ArrayList<ExpertAdviceModel> expertAdviceModels = null;


            JSONObject subjectWiseResult=jsonArray.optJSONObject(i);
            // score_info is read without a presence check, so every subject entry is expected to
            // carry it. Missing numeric keys inside it become 0 through optInt.
            JSONObject score= subjectWiseResult.optJSONObject("score_info");
            ScoreInfoModel scoreInfoModel=new ScoreInfoModel(score.optInt("total_score"),
                    score.optInt("correct_que"), score.optInt("incorrect_que"), score.optInt("skipped_que"),
                    score.optInt("partial_que"), score.optInt("score_obtained"));


            // The broad catch means a malformed rank_info leaves rankInfoModel null for this
            // subject only. The subject is still added, and its rank strings come out as "" later.
            try{
                if(subjectWiseResult.has("rank_info")) {
                    JSONObject rank = subjectWiseResult.optJSONObject("rank_info");

                    // Example for an EMSCC user:
                    // {"total_rank":500,"get_rank":12,"percentile":97.6,"accuracy":80.5,"batch_wise_rank":{"get_rank":3}}
                    // gives batch get rank 3, batch total 0, batch percentile 0, and 0 for all
                    // three class values. Batch and class percentiles are read with optInt, so
                    // 88.7 becomes 88, while the top-level percentile keeps its decimals.
                    if(isEMSCCUser==1){
                        rankInfoModel=new RankInfoModel(rank.optInt("total_rank"),
                                rank.optInt("get_rank"),
                                rank.optDouble("percentile"),
                                rank.optDouble("accuracy"),
                                rank.has("batch_wise_rank") && rank.optJSONObject("batch_wise_rank").has("total_rank")?rank.optJSONObject("batch_wise_rank").optInt("total_rank"):0,
                                rank.has("batch_wise_rank") && rank.optJSONObject("batch_wise_rank").has("get_rank")?rank.optJSONObject("batch_wise_rank").optInt("get_rank"):0,
                                rank.has("batch_wise_rank") && rank.optJSONObject("batch_wise_rank").has("percentile")?rank.optJSONObject("batch_wise_rank").optInt("percentile"):0,
                                rank.has("class_wise_rank") && rank.optJSONObject("class_wise_rank").has("total_rank")?rank.optJSONObject("class_wise_rank").optInt("total_rank"):0,
                                rank.has("class_wise_rank") && rank.optJSONObject("class_wise_rank").has("get_rank")?rank.optJSONObject("class_wise_rank").optInt("get_rank"):0,
                                rank.has("class_wise_rank") && rank.optJSONObject("class_wise_rank").has("percentile")?rank.optJSONObject("class_wise_rank").optInt("percentile"):0);
                    }
                    else{
                        // A missing percentile or accuracy here yields NaN from optDouble, and
                        // String.valueOf later renders it as "NaN".
                        rankInfoModel = new RankInfoModel(rank.optInt("total_rank"),
                                rank.optInt("get_rank"),
                                rank.optDouble("percentile"),
                                rank.optDouble("accuracy"));
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // The key is matched exactly as spelled in the response. Inside each entry, question
            // counts stay strings, total_score is an int and score_obtained a double.
            if(subjectWiseResult.has("perfromance_difficulty")) {
                JSONArray perfomanceJsonArray = subjectWiseResult.optJSONArray("perfromance_difficulty");
                performanceDifficultyModels = new ArrayList<>();
                for (int j = 0; j < perfomanceJsonArray.length(); j++) {
                    JSONObject perfomance_jsonObject = perfomanceJsonArray.optJSONObject(j);

                    PerformanceDifficultyModel performanceDifficultyModel = new PerformanceDifficultyModel(perfomance_jsonObject.optString("question_type"),
                            perfomance_jsonObject.optString("color_code"), perfomance_jsonObject.optString("total_questions"),
                            perfomance_jsonObject.optString("correct_questions"), perfomance_jsonObject.optString("incorrect_questions"),
                            perfomance_jsonObject.optString("skipped_questions"),perfomance_jsonObject.optString("partial_questions"),
                            perfomance_jsonObject.optInt("total_score"), perfomance_jsonObject.optDouble("score_obtained"));
                    performanceDifficultyModels.add(performanceDifficultyModel);
                }
            }
            // Each mastery entry is one chapter with a nested topic array. The inner loop reads
            // topic without a null check, so every chapter entry is expected to include it, even
            // if empty.
            if(subjectWiseResult.has("mastery")){
                JSONArray masteryJsonArray = subjectWiseResult.optJSONArray("mastery");
                masteryModels = new ArrayList<>();
                for(int j  = 0;j<masteryJsonArray.length();j++){
                    JSONObject mastery_jsonObject = masteryJsonArray.optJSONObject(j);
                    JSONArray topicJsonArray = mastery_jsonObject.optJSONArray("topic");
                    ArrayList<MasteryTopicModel> masteryTopicModelArrayList=new ArrayList<>();
                    for(int k = 0;k<topicJsonArray.length();k++){
                        JSONObject topic_jsonObject = topicJsonArray.optJSONObject(k);
                       MasteryTopicModel masteryTopicModel = new MasteryTopicModel(topic_jsonObject.optString("topic_name"),
                                topic_jsonObject.optString("performance_upon_weightage_percentage"),
                                topic_jsonObject.optString("weightage_in_jee"));

                        masteryTopicModelArrayList.add(masteryTopicModel);
                    }
                    MasteryModel masteryModel = new MasteryModel(mastery_jsonObject.optString("total_score"),
                            mastery_jsonObject.optString("score_obtained"),
                            mastery_jsonObject.optString("total_question"), mastery_jsonObject.optString("chapter_name"),
                            mastery_jsonObject.optString("performance_upon_weightage_percentage"),
                            mastery_jsonObject.optString("weightage_in_jee"), masteryTopicModelArrayList);
                    masteryModels.add(masteryModel);
                }
            }

           // Unlike the blocks above, every level here is null-checked. A present but empty array
           // gives an empty, non-null list, and null advice or chapter objects are skipped without
           // adding anything.
           if(subjectWiseResult.has("expert_advice")){
              JSONArray expertAdvice=subjectWiseResult.optJSONArray("expert_advice");
               expertAdviceModels = new ArrayList<>();
               if(expertAdvice!=null&&expertAdvice.length()>0) {
                   for (int j = 0; j < expertAdvice.length(); j++) {
                       JSONObject adviceJson = expertAdvice.optJSONObject(j);
                       if(adviceJson!=null){
                       JSONArray chapterDetailsArray = adviceJson.optJSONArray("chapter_details");

                       ArrayList<ChapterDetailsModel> chapterDetailsModelArrayList=new ArrayList<>();

                       if (chapterDetailsArray!= null && chapterDetailsArray.length() > 0) {
                           for (int k = 0; k < chapterDetailsArray.length(); k++) {
                               JSONObject chapterDetail = chapterDetailsArray.optJSONObject(k);
                               if(chapterDetail!=null){
                               JSONArray topicDetails=chapterDetail.optJSONArray("topic_details");
                               ArrayList<TopicDetailsModel> topicDetailsModelArrayList = new ArrayList<>();

                                   // A chapter without topic_details still gets a
                                   // ChapterDetailsModel, with an empty topic list.
                                   if(topicDetails!=null&&topicDetails.length()>0) {

                                   for (int l = 0; l < topicDetails.length(); l++) {
                                       JSONObject topicDetail = topicDetails.optJSONObject(l);
                                       // This reads the same object as topicDetail just above. A
                                       // topic with no topic_video array gets an empty video list.
                                       JSONArray topicVideoArray = topicDetails.optJSONObject(l).optJSONArray("topic_video");
                                       ArrayList<TopicVideoModel> topicVideoModelArrayList=new ArrayList<>();
                                       if(topicVideoArray!=null) {
                                           for (int m = 0; m < topicVideoArray.length(); m++) {
                                               JSONObject videoJson = topicVideoArray.optJSONObject(m);
                                               // The four stream variants (m3u8 and mp4, each in
                                               // 4:3 and 16:9) are set through setters, not the
                                               // constructor. Missing ones become "" through
                                               // optString.
                                               TopicVideoModel pushData = new TopicVideoModel(videoJson.optString("title"),
                                                       videoJson.optString("faculty_id"),
                                                       videoJson.optString("faculty_name"),
                                                       videoJson.optString("lecture_date_time"),
                                                       videoJson.optString("video_path"));
                                                       pushData.setHls4_3(videoJson.optString("m3u8_4_3"));
                                                       pushData.setHls_16_9(videoJson.optString("m3u8_16_9"));
                                                       pushData.setmP4_4_3(videoJson.optString("mp4_4_3"));
                                                       pushData.setmP4_16_9(videoJson.optString("mp4_16_9"));

                                               topicVideoModelArrayList.add(pushData);
                                           }
                                       }


                                       TopicDetailsModel topicDetailsModel = new TopicDetailsModel(topicDetail.optString("topic_name"),
                                               topicDetail.optString("topic_id"), topicDetail.optString("your_score"),
                                               topicDetail.optString("target"), topicVideoModelArrayList);
                                        topicDetailsModelArrayList.add(topicDetailsModel);
                                   }
                               }

                                   // The Context is passed into each chapter model together with
                                   // its parsed topics.
                                   ChapterDetailsModel chapterDetailsModel = new ChapterDetailsModel(chapterDetail.optString("chapter_name"),
                                           chapterDetail.optString("chapter_id"), chapterDetail.optString("your_score"),
                                           chapterDetail.optString("target"), context, topicDetailsModelArrayList);
                                   chapterDetailsModelArrayList.add(chapterDetailsModel);
                           }
                               }
                       }
                       // The advice entry is added even when it has no chapters, so the screen can
                       // still show its title and comment.
                       ExpertAdviceModel expertAdviceModel = new ExpertAdviceModel(adviceJson.optString("title"),
                               adviceJson.optString("expert_comment"), chapterDetailsModelArrayList);

                           expertAdviceModels.add(expertAdviceModel);
                       }
                   }
               }
           }
            // The array is fetched before the has() test. When the key is absent, the list stays
            // empty but is never null, unlike the three lists built above.
            JSONArray sectionWiseJsonArray = subjectWiseResult.optJSONArray("section_wise_analysis");
            ArrayList<SectionWiseAnalysisModel> sectionWiseAnalysisModels = new ArrayList<>();
               if(subjectWiseResult.has("section_wise_analysis")) {
                    for (int j = 0; j < sectionWiseJsonArray.length(); j++) {
                        JSONObject sectionWise_jsonObject = sectionWiseJsonArray.optJSONObject(j);
                        SectionWiseAnalysisModel sectionWiseAnalysisModel = new SectionWiseAnalysisModel(sectionWise_jsonObject.optString("percentage"), sectionWise_jsonObject.optString("name"));
                        sectionWiseAnalysisModels.add(sectionWiseAnalysisModel);

                    }
                }


            // subject_id is read as an int, so a missing or non-numeric id becomes 0 and is shown
            // later as "0".
            SubjectWiseReportModel subjectWiseReportModel=new SubjectWiseReportModel(subjectWiseResult.optString("subject_name"),
                    subjectWiseResult.optString("color_code"),subjectWiseResult.optInt("subject_id"),scoreInfoModel, rankInfoModel, performanceDifficultyModels, masteryModels, expertAdviceModels, sectionWiseAnalysisModels);


            subjectWiseReportModels.add(subjectWiseReportModel);
        }

        // Built from the top-level fields of the reply. The second pass uses only its user_id,
        // assign_auto_id and paper_id, copying them into every row.
        SubjectWiseReportMainModel subjectWiseReportMainModel = new SubjectWiseReportMainModel(jsonObject.optString("status"), jsonObject.optString("user_id"),
                jsonObject.optString("assign_auto_id"), jsonObject.optString("paper_id"), jsonObject.optString("paper_name"),
                jsonObject.optString("paper_type"), jsonObject.optString("graph_title"), jsonObject.optString("info_text"),
                jsonObject.optString("sub_heading"), subjectWiseReportModels);


        //Value setting on new models on subject wise report on interface
        ArrayList<ModelReportSubjectWise> models = new ArrayList<>();

        // Second pass. Each row repeats the shared ids, then copies the score, rank, difficulty,
        // mastery, advice and section data from its SubjectWiseReportModel, turning numbers into
        // strings.
        for (int n =0;n<subjectWiseReportModels.size();n++) {
           ModelReportSubjectWise data = new ModelReportSubjectWise();
            data.setUser_id(subjectWiseReportMainModel.getUser_id());
            data.setAssign_auto_id(subjectWiseReportMainModel.getAssign_auto_id());
            data.setPaper_id(subjectWiseReportMainModel.getPaper_id());
// Score Info
            data.setSubject_name(subjectWiseReportModels.get(n).getSubject_name());
            data.setSubject_id(String.valueOf(subjectWiseReportModels.get(n).getSubject_id()));
            data.setSubject_color(subjectWiseReportModels.get(n).getColor_code());
            data.setScore_info_total_score(String.valueOf(subjectWiseReportModels.get(n).getScoreInfoModel().getTotal_score()));
            data.setScore_info_get_score(String.valueOf(subjectWiseReportModels.get(n).getScoreInfoModel().getScore_obtained()));
            data.setScore_info_correct_que(String.valueOf(subjectWiseReportModels.get(n).getScoreInfoModel().getCorrect_que()));
            data.setScore_info_incorrect_que(String.valueOf(subjectWiseReportModels.get(n).getScoreInfoModel().getIncorrect_que()));
            data.setScore_info_skipped_que(String.valueOf(subjectWiseReportModels.get(n).getScoreInfoModel().getSkipped_que()));
            data.setScore_info_partial_que(String.valueOf(subjectWiseReportModels.get(n).getScoreInfoModel().getPartial_que()));
            // The percentage title and the rank status below are always set to "" here, because
            // the response parsed above carries no field for them.
            data.setScore_info_percentage_title("");
//Rank Info
            data.setRank_info_total_rank(subjectWiseReportModels.get(n).getRankInfoModel()!=null ? String.valueOf(subjectWiseReportModels.get(n).getRankInfoModel().getTotal_rank()) : "");
            data.setRank_info_get_rank(subjectWiseReportModels.get(n).getRankInfoModel()!=null ? String.valueOf(subjectWiseReportModels.get(n).getRankInfoModel().getGet_rank()) : "");
            data.setRank_info_percentile(subjectWiseReportModels.get(n).getRankInfoModel()!=null ? String.valueOf(subjectWiseReportModels.get(n).getRankInfoModel().getPercentile()) : "");
            data.setRank_info_rank_status("");
            data.setBatchWiseGetRank(subjectWiseReportModels.get(n).getRankInfoModel() != null ? String.valueOf(subjectWiseReportModels.get(n).getRankInfoModel().getBatchWiseGetRank()) : "");
            data.setBatchWiseTotalRank(subjectWiseReportModels.get(n).getRankInfoModel() != null ? String.valueOf(subjectWiseReportModels.get(n).getRankInfoModel().getBatchWiseTotalRank()) : "");
            data.setBatchWisePercentile(subjectWiseReportModels.get(n).getRankInfoModel() != null ? String.valueOf(subjectWiseReportModels.get(n).getRankInfoModel().getBatchWisePercentile()) : "");
            data.setClassWiseGetRank(subjectWiseReportModels.get(n).getRankInfoModel() != null ? String.valueOf(subjectWiseReportModels.get(n).getRankInfoModel().getClassWiseGetRank()) : "");
            data.setClassWiseTotalRank(subjectWiseReportModels.get(n).getRankInfoModel() != null ? String.valueOf(subjectWiseReportModels.get(n).getRankInfoModel().getClassWiseTotalRank()) : "");
            data.setClassWisePercentile(subjectWiseReportModels.get(n).getRankInfoModel() != null ? String.valueOf(subjectWiseReportModels.get(n).getRankInfoModel().getClassWisePercentile()) : "");
//Perfromance Difficulties
            ArrayList<ModelPerfromanceDifficulty> perfromance_difficulties_list = new ArrayList<>();

            // A null difficulty list, meaning the key was absent, still gives an empty list on the
            // row, so the row never holds null here.
            if(subjectWiseReportModels.get(n).getPerformanceDifficultyModels()!=null){

            for (int m = 0;m<subjectWiseReportModels.get(n).getPerformanceDifficultyModels().size();m++) {
                ModelPerfromanceDifficulty performanceDifficulty = new ModelPerfromanceDifficulty();
                // total_score and score_obtained are turned into strings. The question counts are
                // copied through as the strings they were parsed as.
                performanceDifficulty.setTotal_score(String.valueOf(subjectWiseReportModels.get(n).getPerformanceDifficultyModels().get(m).getTotal_score()));
                performanceDifficulty.setGet_score(String.valueOf(subjectWiseReportModels.get(n).getPerformanceDifficultyModels().get(m).getScore_obtained()));
                performanceDifficulty.setQuestion_type(subjectWiseReportModels.get(n).getPerformanceDifficultyModels().get(m).getQuestion_type());
                performanceDifficulty.setSubject_color(subjectWiseReportModels.get(n).getPerformanceDifficultyModels().get(m).getColor_code());
                performanceDifficulty.setTotalQuestions(subjectWiseReportModels.get(n).getPerformanceDifficultyModels().get(m).getTotal_questions());
                performanceDifficulty.setCorrectQuestions(subjectWiseReportModels.get(n).getPerformanceDifficultyModels().get(m).getCorrect_questions());
                performanceDifficulty.setInCorrectQuestions(subjectWiseReportModels.get(n).getPerformanceDifficultyModels().get(m).getIncorrect_questions());
                performanceDifficulty.setSkippedQuestions(subjectWiseReportModels.get(n).getPerformanceDifficultyModels().get(m).getSkipped_questions());
                performanceDifficulty.setPartial_question(subjectWiseReportModels.get(n).getPerformanceDifficultyModels().get(m).getPartial_questions());
                perfromance_difficulties_list.add(performanceDifficulty);
            }}
                data.setPerfromance_difficulties_list(perfromance_difficulties_list);

//masteries
            ArrayList<ModelMastery> masteries_list = new ArrayList<>();
            // The mastery entries carry no chapter id or subject data, so those fields are filled
            // with "" rather than left unset. The topic list from the parsed model is handed over
            // as is.
            if(subjectWiseReportModels.get(n).getMasteryModels()!=null){

            for (int m = 0;m<subjectWiseReportModels.get(n).getMasteryModels().size();m++) {
                ModelMastery mastery = new ModelMastery();
                mastery.setTotal_score(subjectWiseReportModels.get(n).getMasteryModels().get(m).getTotal_score());
                mastery.setGet_score(subjectWiseReportModels.get(n).getMasteryModels().get(m).getScore_obtained());
                mastery.setTotal_question(subjectWiseReportModels.get(n).getMasteryModels().get(m).getTotal_question());
                mastery.setChapter_name(subjectWiseReportModels.get(n).getMasteryModels().get(m).getChapter_name());
                mastery.setChapter_id("");
                mastery.setJEEWeightage(subjectWiseReportModels.get(n).getMasteryModels().get(m).getWeightage_in_jee());
                mastery.setPerformanceUponWeightage(subjectWiseReportModels.get(n).getMasteryModels().get(m).getPerformance_upon_weightage_percentage());

                mastery.setSubject_name("");
                mastery.setSubject_id("");
                mastery.setSubject_color("");
                mastery.setMasteryTopicModels(subjectWiseReportModels.get(n).getMasteryModels().get(m).getMasteryTopicModel());
            masteries_list.add(mastery);
            }
            }

            data.setMasteries_list(masteries_list);
//ExperAdvice
            ArrayList<ModelSubjectWiseExpert> expert_advices_list  = new ArrayList<>();
           // Walks advice, then chapters, then topics, then videos. The chapter and topic counts
           // come from the parsed lists, which the first pass always fills with non-null lists, so
           // the nested size() calls need no null checks.
           if(subjectWiseReportModels.get(n).getExpertAdviceModels()!=null){

            for (int m = 0;m<subjectWiseReportModels.get(n).getExpertAdviceModels().size();m++) {
                ModelSubjectWiseExpert subjectWiseExpert = new ModelSubjectWiseExpert();
                subjectWiseExpert.setExpert_Title(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getTitle());
                subjectWiseExpert.setExpert_comment(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getExpert_comment());

                // Each ChapterDetailsModel becomes a Model_Chapter_Detail carrying the name, id,
                // target and score, along with its parsed TopicDetailsModel list.
                ArrayList<Model_Chapter_Detail> chapter_details_list = new ArrayList<>();
                for (int h = 0;h<subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().size();h++) {
                    Model_Chapter_Detail cd = new Model_Chapter_Detail();
                    cd.setChapter_name(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getChapter_name());
                    cd.setChapter_id(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getChapter_id());
                    cd.setTarget(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getTarget());
                    cd.setYour_score(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getYour_score());
                    cd.setModel_topic_details(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getTopicDetailsModels());

                    ArrayList<Model_Topic_Detail> topic_details_list = new ArrayList<>();
                    // For each topic, a Model_Topic_Detail receives the id, name, target and
                    // score, plus the parsed TopicVideoModel list.
                    for (int order = 0;order<subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getTopicDetailsModels().size();order++) {
                        Model_Topic_Detail td =  new Model_Topic_Detail();
                        td.setTopic_id(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getTopicDetailsModels().get(order).getTopicId());
                        td.setTopic_name(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getTopicDetailsModels().get(order).getTopicName());
                        td.setTarget(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getTopicDetailsModels().get(order).getTarget());
                        td.setYour_score(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getTopicDetailsModels().get(order).getYourScore());
                        td.setModel_topic_details(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getTopicDetailsModels().get(order).getTopicVideoModels());


                        ArrayList<Model_Video_Detail> video_detail_list = new ArrayList<>();
                        for (int video = 0; video < subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getTopicDetailsModels().get(order).getTopicVideoModels().size(); video++) {
                            Model_Video_Detail vd = new Model_Video_Detail();
                            vd.setFaculty_id(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getTopicDetailsModels().get(order).getTopicVideoModels().get(video).getFacultyId());
                            vd.setFaculty_name(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getTopicDetailsModels().get(order).getTopicVideoModels().get(video).getFacultyName());
                            topic_details_list.add(td);

                            vd.setTitle(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getTopicDetailsModels().get(order).getTopicVideoModels().get(video).getTitle());
                            vd.setLecture_date_time(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getTopicDetailsModels().get(order).getTopicVideoModels().get(video).getLectureDteTime());
                            vd.setVideo_path(subjectWiseReportModels.get(n).getExpertAdviceModels().get(m).getChapterDetailsModels().get(h).getTopicDetailsModels().get(order).getTopicVideoModels().get(video).getVideoPath());
                            video_detail_list.add(vd);
                        }
                        topic_details_list.add(td);
                    }
                    chapter_details_list.add(cd);
                }
                // The chapter list is attached after all chapters of this advice entry have been
                // built, and then the advice entry is added to the row.
                subjectWiseExpert.setChapter_details_list(chapter_details_list);
                expert_advices_list.add(subjectWiseExpert);
            }}
             data.setExpert_advices_list(expert_advices_list);




//SectionWiseAnalysis
            ArrayList<SectionWiseAnalysisModel> sectionWiseAnalysisModels = new ArrayList<>();
           // Copies each section entry into a new SectionWiseAnalysisModel with the same
           // percentage and name. The source list is never null, so an absent section block gives
           // an empty list.
           if(subjectWiseReportModels.get(n).getSectionWiseAnalysisModels()!=null){

            for (int m = 0;m<subjectWiseReportModels.get(n).getSectionWiseAnalysisModels().size();m++) {
                SectionWiseAnalysisModel s = new SectionWiseAnalysisModel(subjectWiseReportModels.get(n).getSectionWiseAnalysisModels().get(m).getPercentage(),subjectWiseReportModels.get(n).getSectionWiseAnalysisModels().get(m).getName());
                sectionWiseAnalysisModels.add(s);
            }}
            data.setSectionWiseAnalysisModels(sectionWiseAnalysisModels);
            // Exactly one row is added per parsed subject, so the returned size equals the length
            // of subject_wise_report.
            models.add(data);
        }

        // If the array was present but empty, an empty list is returned rather than null. The
        // listener can therefore tell "no subjects" apart from a failed request.
        return models;

    }


}
