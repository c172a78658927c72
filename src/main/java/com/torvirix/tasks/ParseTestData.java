/*
 * Turns the JSON reply for a test paper into a TestEngineModel tree. The top-level model holds ids
 * and times, and a PaperJsonModel holds the paper settings together with lists of languages,
 * question categories and questions, each question carrying its options. parseJeeNormaMode copies
 * keys one to one onto setters using optString, so absent string keys become empty strings rather
 * than errors. When status is "0", it shows a toast and returns a model holding only the status.
 * Any exception makes it return null.
 */
package com.torvirix.tasks;

import android.content.Context;
import android.widget.Toast;

import com.torvirix.interfaces.QuestionState;
import com.torvirix.models.ModernDataModel;
import com.torvirix.models.OptionsModel;
import com.torvirix.models.PaperJsonModel;
import com.torvirix.models.PaperLanguageModel;
import com.torvirix.models.QuestionCategoriesModel;
import com.torvirix.models.TestEngineModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseTestData {

    /**
     * There are three possible results: a filled model, a status-only model after a toast, or
     * null. Every statement sits inside a catch of Exception, so the declared JSONException is
     * never actually thrown to the caller, although callers still have to handle it to compile.
     */
    public static TestEngineModel parseJeeNormaMode(Context context, String response) throws JSONException {

        TestEngineModel testEngineModel = new TestEngineModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            testEngineModel.setStatus(jsonObject.optString("status"));
            // optString gives an empty string for a missing status, never null, so a reply without
            // a status is parsed as a paper. Only the text "0" selects the message branch, and a
            // numeric 0 also reads as "0".
            String status = jsonObject.optString("status");
            if (status != null && !status.equals("0")) {
                testEngineModel.setAssign_auto_id(jsonObject.optString("assign_auto_id"));
                testEngineModel.setPaper_id(jsonObject.optString("paper_id"));
                testEngineModel.setCurrentTime(jsonObject.optString("currentTime"));
                testEngineModel.setBankPoEngine(jsonObject.optString("bankPoEngine"));
                testEngineModel.setPaperAttemptedTime(jsonObject.optString("paper_attempted_time"));
                // If paperJson is missing or not an object, this is null. The user read has its
                // own try, but the services read that follows throws NullPointerException, so the
                // method returns null.
                JSONObject paperJson = jsonObject.optJSONObject("paperJson");
                PaperJsonModel paperJsonModel = new PaperJsonModel();
                try {
                    paperJsonModel.setUser(paperJson.optString("user"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                paperJsonModel.setServices(paperJson.optString("services"));
                String timeDuration = paperJson.optString("timeDuration");
                if (timeDuration != null && !timeDuration.equals("")) {
                    // The duration is read as minutes and stored as milliseconds. For example,
                    // "90" becomes 90 × 60000 = 5,400,000. A non-integer such as "90.5" makes
                    // parseInt throw, so the method returns null. An empty or absent value leaves
                    // the duration unset.
                    paperJsonModel.setTimeDuration(TimeUnit.MINUTES.toMillis(Integer.parseInt(timeDuration)));
                }
                paperJsonModel.setTitle(paperJson.optString("title"));
                paperJsonModel.setEndtest(paperJson.optString("endtest"));
                paperJsonModel.setReset(paperJson.optString("reset"));
                paperJsonModel.setReview(paperJson.optString("review"));
                paperJsonModel.setTimeout(paperJson.optString("timeout"));
                paperJsonModel.setRightAnswer(paperJson.optString("rightAnswer"));
                paperJsonModel.setTimeTaken(paperJson.optString("timeTaken"));
                paperJsonModel.setTimeRemaining(paperJson.optString("timeRemaining"));
                paperJsonModel.setMaxMarks(paperJson.optString("maxMarks"));
                paperJsonModel.setShowReport(paperJson.optString("showReport"));
                paperJsonModel.setJeePaperId(paperJson.optString("jeePaperId"));
                paperJsonModel.setNegativeMarking(paperJson.optString("negativeMarking"));
                paperJsonModel.setBoardCourse(paperJson.optString("boardCourse"));
                paperJsonModel.setIsSubSection(paperJson.optString("isSubSection"));
                paperJsonModel.setPaperService(paperJson.optString("paperService"));
                paperJsonModel.setPaperSet(paperJson.optString("paperSet"));
                paperJsonModel.setPaperYear(paperJson.optString("paperYear"));
                paperJsonModel.setPaperType(paperJson.optString("paper_type"));
                // The instruction is read from the top-level reply, not from paperJson like the
                // surrounding fields.
                paperJsonModel.setInstruction(jsonObject.optString("paper_instruction"));
                paperJsonModel.setIsAdaptiveTest(paperJson.optString("isAdaptiveTest"));


                JSONArray paperLanguageArray = paperJson.optJSONArray("paperLanguage");
                // The language, category, question and option lists stay null, not empty, when
                // their array is missing or has no elements. Code reading these lists has to allow
                // null.
                List<PaperLanguageModel> paperLanghuageList = null;
                if (paperLanguageArray != null && paperLanguageArray.length() > 0) {
                    paperLanghuageList = new ArrayList<>();
                    for (int j = 0; j < paperLanguageArray.length(); j++) {
                        // optJSONObject returns null for an element that is not an object, and the
                        // next line then throws, so the whole parse returns null. The category,
                        // question and option loops below behave the same way.
                        JSONObject paperLanguageData = paperLanguageArray.optJSONObject(j);
                        PaperLanguageModel paperLanguageModel = new PaperLanguageModel();
                        // optLong yields 0 when language_id is missing or cannot be read as a
                        // number.
                        paperLanguageModel.setLanguage_id(paperLanguageData.optLong("language_id"));
                        paperLanguageModel.setLanguage_name(paperLanguageData.optString("language_name"));
                        paperLanghuageList.add(paperLanguageModel);
                    }

                }
                paperJsonModel.setPaperLanguageList(paperLanghuageList);

                JSONArray questionCategoriesArray = paperJson.optJSONArray("questioncategories");
                List<QuestionCategoriesModel> questionCategoriesModelList = null;
                if (questionCategoriesArray != null && questionCategoriesArray.length() > 0) {

                    questionCategoriesModelList = new ArrayList<QuestionCategoriesModel>();

                    for (int k = 0; k < questionCategoriesArray.length(); k++) {
                        JSONObject questionCategoriesData = questionCategoriesArray.optJSONObject(k);
                        QuestionCategoriesModel questionCategoriesModel = new QuestionCategoriesModel();
                        questionCategoriesModel.setCategoryId(questionCategoriesData.optString("categoryId"));
                        questionCategoriesModel.setCategoryName(questionCategoriesData.optString("categoryName"));
                        questionCategoriesModel.setCategoryTime(questionCategoriesData.optString("categoryTime"));
                        questionCategoriesModel.setCategoryTotalQuestion(questionCategoriesData.optString("categoryTotalQuestion"));
                        questionCategoriesModel.setCategoryInstruction(questionCategoriesData.optString("categoryInstruction"));
                        questionCategoriesModel.setCategoryTotalMarks(questionCategoriesData.optString("categoryTotalMarks"));
                        questionCategoriesModel.setCategoryIsBound(questionCategoriesData.optString("categoryIsBound"));
                        questionCategoriesModel.setCategoryDisableSectionChange(questionCategoriesData.optString("categoryDisableSectionChange"));
                        questionCategoriesModelList.add(questionCategoriesModel);
                    }
                }
                paperJsonModel.setQuestionCategoriesList(questionCategoriesModelList);

                JSONArray data = paperJson.optJSONArray("data");
                List<ModernDataModel> dataList = null;
                if (data != null && data.length() > 0) {
                    dataList = new ArrayList<ModernDataModel>();
                    for (int i = 0; i < data.length(); i++) {
                        ModernDataModel modernDataModel = new ModernDataModel();
                        JSONObject dataObj = data.optJSONObject(i);
                        JSONObject question = dataObj.optJSONObject("questionData");
                        // Questions are numbered from 1 in array order, so the third element gets
                        // index "3", whatever its questionId is.
                        int index = i + 1;
                        modernDataModel.setQuestionIndex(String.valueOf(index));
                        modernDataModel.setParentQuestionFlag(question.optString("parentQuestionFlag"));
                        modernDataModel.setQuestionId(question.optString("questionId"));
                        modernDataModel.setQuestionTime(question.optString("questionTime"));
                        modernDataModel.setQuestionType(question.optString("questionType"));
                        modernDataModel.setQuestionTypeId(question.optString("questionTypeId"));
                        modernDataModel.setQuestionMarks(question.optString("questionMarks"));
                        modernDataModel.setNegativeMarks(question.optString("negativeMarks"));
                        modernDataModel.setPartialMarks(question.optString("partialMarks"));
                        modernDataModel.setQuestionCategoryId(question.optString("questionCategoryId"));
                        modernDataModel.setQuestionCategoryName(question.optString("questionCategoryName"));
                        modernDataModel.setDifficultyMasterId(question.optString("difficultyMasterId"));
                        modernDataModel.setQuestionServiceId(question.optString("questionServiceId"));
                        modernDataModel.setQuestionTemplateId(question.optString("questionTemplateId"));
                        // The question text comes from the key question1.
                        modernDataModel.setQuestion(question.optString("question1"));
                        modernDataModel.setQStatus(question.optString("qStatus"));
                        modernDataModel.setSubSubjectName(question.optString("subSubjectName"));
                        modernDataModel.setDbtype(question.optString("dbtype"));
                        modernDataModel.setStudentCategoryId(question.optString("studentCategoryId"));
                        modernDataModel.setQuestionSubjectId(question.optString("questionSubjectId"));
                        modernDataModel.setQuestionSubjectName(question.optString("questionSubjectName"));
                        modernDataModel.setQuestionChapterId(question.optString("questionChapterId"));
                        modernDataModel.setQuestionChapterName(question.optString("questionChapterName"));
                        modernDataModel.setQuestionTopicId(question.optString("questionTopicId"));
                        modernDataModel.setQuestionTopicName(question.optString("questionTopicName"));
                        // Every question starts as QUESTION_NOT_VISITED, even though qStatus is
                        // read just above.
                        modernDataModel.setQuestionState(QuestionState.QUESTION_NOT_VISITED);


                        JSONObject optionData = dataObj.optJSONObject("optionData");
                        // Options are attached only when optionData is a non-empty object.
                        // Otherwise setOptions is never called for that question. If optionData
                        // exists but has no usable options array, the options are set to null.
                        if (optionData != null && optionData.length() > 0) {

                            JSONArray optionArray = optionData.optJSONArray("options");
                            List<OptionsModel> optionList = null;
                            if (optionArray != null && optionArray.length() > 0) {
                                optionList = new ArrayList<OptionsModel>();
                                for (int m = 0; m < optionArray.length(); m++) {
                                    JSONObject optionObj = optionArray.optJSONObject(m);
                                    OptionsModel optionsModel = new OptionsModel();
                                    optionsModel.setOptionId(optionObj.optString("optionId"));
                                    optionsModel.setOptionText1(optionObj.optString("optionText1"));
                                    optionsModel.setAnswerOrder(optionObj.optString("answerOrder"));
                                    optionList.add(optionsModel);
                                }
                            }
                            modernDataModel.setOptions(optionList);
                        }

                        dataList.add(modernDataModel);
                    }
                }

                // The total is the count of parsed questions; for example, 25 data entries give
                // "25". With no questions, the total is not set.
                if (dataList != null && dataList.size() > 0) {
                    paperJsonModel.setTotalQuestion(String.valueOf(dataList.size()));
                }

                if (paperJson.optJSONObject("rightAnsDetails") != null) {
                    // rightAnsDetails is stored as its JSON text rather than as parsed fields.
                    // When it is absent, the field stays unset.
                    paperJsonModel.setRightAnswerObject(paperJson.optJSONObject("rightAnsDetails").toString());
                }
                paperJsonModel.setDataList(dataList);
                testEngineModel.setPaperJsonModel(paperJsonModel);


            } else {
                // Shows the server's message, or a generic text when message is missing or empty.
                // The model returned afterwards carries only the status.
                String message = jsonObject.optString("message");
                if (message != null && message.length() > 0) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT)
                            .show();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return testEngineModel;
    }

}
