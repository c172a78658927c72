/*
 * Turns a JSON report string into a list of subject results, each with its own list of chapter
 * results. getMockReport_Data walks the subjectWiseReport array and builds one ModelPypTopicReport
 * per subject. For each subject it builds one ModelPypTopicReportChapterInfo per entry of that
 * subject's Chapter_data array. The subjects are returned in array order. Counts are kept as
 * strings with JSON nulls rewritten to "0", and malformed JSON yields an empty list instead of an
 * exception.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelPypTopicReport {
    /**
     * Subject-level values, all strings defaulting to "", so an unparsed report reads as empty
     * text rather than null.
     */
    String Subjcet_name = "", Total_question = "", Correct_question = "", Wrong_question = "", Skipped_question = "", Partial_correct_question = "", Score = "";
    ArrayList<ModelPypTopicReportChapterInfo> list_chapter = new ArrayList<ModelPypTopicReportChapterInfo>();

    public String getSubjcet_name() {
        return Subjcet_name;
    }

    public void setSubjcet_name(String subjcet_name) {
        Subjcet_name = subjcet_name;
    }

    public String getTotal_question() {
        return Total_question;
    }

    public void setTotal_question(String total_question) {
        Total_question = total_question;
    }

    public String getCorrect_question() {
        return Correct_question;
    }

    public void setCorrect_question(String correct_question) {
        Correct_question = correct_question;
    }

    public String getWrong_question() {
        return Wrong_question;
    }

    public void setWrong_question(String wrong_question) {
        Wrong_question = wrong_question;
    }

    public String getSkipped_question() {
        return Skipped_question;
    }

    public void setSkipped_question(String skipped_question) {
        Skipped_question = skipped_question;
    }

    public String getPartial_correct_question() {
        return Partial_correct_question;
    }

    public void setPartial_correct_question(String partial_correct_question) {
        Partial_correct_question = partial_correct_question;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public ArrayList<ModelPypTopicReportChapterInfo> getList_chapter() {
        return list_chapter;
    }

    public void setList_chapter(ArrayList<ModelPypTopicReportChapterInfo> list_chapter) {
        this.list_chapter = list_chapter;
    }


    /**
     * Builds new objects rather than filling the instance it is called on, so that instance's own
     * fields stay unchanged.
     */
    public ArrayList<ModelPypTopicReport> getMockReport_Data(
            String mockResultResponse , Context ctx) {

        ArrayList<ModelPypTopicReport> mockTestSubjectsModelList =
                new ArrayList<ModelPypTopicReport>();
        ArrayList<ModelPypTopicReportChapterInfo> mockTestChapterInfoModelList =
                new ArrayList<ModelPypTopicReportChapterInfo>();
        try
        {

            // Only this constructor can throw JSONException here, since every later read uses opt
            // methods that return null or empty values instead of throwing. So when the catch
            // runs, the result list is still empty.
            JSONObject jsonObject = new JSONObject(mockResultResponse);
            // Logs the whole response at debug level under the tag response.
            Log.d("response",mockResultResponse);

            // A missing key or a non-array value gives null, which the check below treats like an
            // empty array, and the method then returns an empty list.
            JSONArray get_report = jsonObject.optJSONArray("subjectWiseReport");

            if ((null != get_report) && (get_report.length() > 0))
            {
                for (int i = 0; i < get_report.length(); i++)
                {


                    JSONObject subjectInfoResultJSON = get_report.optJSONObject(i);

                    ModelPypTopicReport mockTestSubjectsModel = new ModelPypTopicReport();

                    mockTestSubjectsModel.setSubjcet_name(subjectInfoResultJSON.optString("Subjcet_name"));
                    // optString returns the text "null" for a JSON null and "" for a missing key.
                    // replace turns "null" into "0", so null counts become "0" while missing ones
                    // stay empty. The subject name and Score are not rewritten and can read
                    // "null".
                    mockTestSubjectsModel.setTotal_question(subjectInfoResultJSON.optString("Total_question").replace("null","0"));
                    mockTestSubjectsModel.setCorrect_question(subjectInfoResultJSON.optString("Correct_question").replace("null","0"));
                    mockTestSubjectsModel.setWrong_question(subjectInfoResultJSON.optString("Wrong_question").replace("null","0"));
                    mockTestSubjectsModel.setSkipped_question(subjectInfoResultJSON.optString("Skipped_question").replace("null","0"));
                    // This key is lowercase, unlike the capitalised subject keys around it.
                    // Lookups are case-sensitive, so each key must match the JSON exactly as
                    // written.
                    mockTestSubjectsModel.setPartial_correct_question(subjectInfoResultJSON.optString("partial_correct_question").replace("null","0"));
                    mockTestSubjectsModel.setScore(subjectInfoResultJSON.optString("Score"));

                    // Chapter fields below are read with all-lowercase keys, unlike the subject
                    // fields.
                    JSONArray get_report_chapter = subjectInfoResultJSON.optJSONArray("Chapter_data");
                    // each subject gets its own chapter list, empty when it has no chapter data
                    mockTestChapterInfoModelList =
                            new ArrayList<ModelPypTopicReportChapterInfo>();
                    if ((null != get_report_chapter) && (get_report_chapter.length() > 0))
                    {
                        for (int j = 0; j < get_report_chapter.length(); j++)
                        {

                            JSONObject chapterJson =
                                    get_report_chapter.optJSONObject(j);

                            ModelPypTopicReportChapterInfo mockTestChapterInfoModel =
                                    new ModelPypTopicReportChapterInfo();

                            mockTestChapterInfoModel.setChapter_name(chapterJson.optString("chapter_name"));
                            // Same rewrite as at subject level: a JSON null count becomes "0" and
                            // a missing one stays "".
                            mockTestChapterInfoModel.setTotal_question(chapterJson.optString("total_question").replace("null","0"));
                            mockTestChapterInfoModel.setCorrect_question(chapterJson.optString("correct_question").replace("null","0"));
                            mockTestChapterInfoModel.setWrong_question(chapterJson.optString("wrong_question").replace("null","0"));
                            mockTestChapterInfoModel.setSkipped_question(chapterJson.optString("skipped_question").replace("null","0"));
                            mockTestChapterInfoModel.setPartial_correct_question(chapterJson.optString("partial_correct_question").replace("null","0"));
                            mockTestChapterInfoModel.setScore(chapterJson.optString("score"));
                            mockTestChapterInfoModelList.add(mockTestChapterInfoModel);
                        }
                    }

                    // Attaches the finished chapter list; appending the subject afterwards keeps
                    // the output in subjectWiseReport order.
                    mockTestSubjectsModel.setList_chapter(mockTestChapterInfoModelList);
                    mockTestSubjectsModelList.add(mockTestSubjectsModel);


                }
            }
        }
        catch (JSONException e)
        {
            // Prints the stack trace and falls through, so callers get the empty list rather than
            // an exception and cannot tell bad JSON from an empty report.
            e.printStackTrace();
            System.out.println();
        }
        return mockTestSubjectsModelList;
    }
}
