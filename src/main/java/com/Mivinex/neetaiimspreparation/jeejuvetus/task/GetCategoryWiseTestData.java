/*
 * Fetches one page of category-wise test papers from a POST endpoint and hands them to the caller
 * as a list of CategoryWiseTestModel objects. The constructor stores the class, paper type and
 * index range and reads the user id from shared preferences. It then sends the request at once, so
 * creating an instance is the whole call. The post helper asks for the body through a callback;
 * createJsonToPost builds it and signs it with an MD5 checksum. The raw response is parsed by
 * getCategoryWiseTestList before GetCategoryWiseTestList.onSuccess receives it.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.practice_test_models.CategoryWiseTestModel;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCategoryWiseTestData {

    /**
     * Receives whatever getCategoryWiseTestList returns, which can be null, so implementations
     * must handle a null list.
     */
    private GetCategoryWiseTestList listener;
    private Context context;
    private String boardId;
    private String userId;
    private String classId;
    private String paperType;
    /**
     * Paging bounds sent with the request; they are not part of the checksum.
     */
    private int startIndex;
    private int endIndex;

    public GetCategoryWiseTestData(Context context, String classId, String paperType, int startIndex, int endIndex, GetCategoryWiseTestList listener) {
        this.context = context;
        this.classId = classId;
        this.paperType = paperType;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.listener = listener;
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        // Falls back to an empty string when no user id has been stored; the value is sent as-is.
        userId = preferences.getString(PPUConstants.USERID, "");
        this.boardId = PPUConstants.JUVETUS_BOARD_ID;
        // Must stay last in the constructor, because building the request body reads every field
        // assigned above.
        submitRequest();
    }

    private void submitRequest() {

        // When the network check fails, only a toast is shown and the listener is never called.
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            String url = PPUConstants.JUVETUS_BASE_URL + "/get_category_wise_tests";
            String actionName = "get_category_wise_tests";

            new GetDataFromPostAPI(context, url, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    // The body is built only when the helper asks for it, so it uses the field
                    // values at that moment.
                    return createJsonToPost(actionName).toString();
                }

                @Override
                public void onPostExecute(String result) {
                    // The paper type doubles as the dynamic category id that the parser checks.
                    listener.onSuccess(getCategoryWiseTestList(result, paperType));
                }
            }, false);
        } else {
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String actionName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.action), actionName);
            jsonObject.put(context.getString(R.string.paper_type), paperType);
            // The indexes are sent as strings by appending "", so 0 becomes "0", whereas
            // GetMoreQuestionTask puts them in as numbers.
            jsonObject.put("start_index", startIndex + "");
            jsonObject.put("end_index", endIndex + "");
            jsonObject.put(context.getString(R.string.checksum), createChecksum(actionName));

        } catch (JSONException e) {
            // On a JSONException the object is returned with only the fields put before the
            // failure.
            e.printStackTrace();
        }
        return jsonObject;
    }


    private String createChecksum(String actionName) {
        String checkSumpwd = "CHECKSUM_PASSWORD_PLACEHOLDER";
        String key = "CHECKSUM_KEY_PLACEHOLDER";
        // Only board, class, action and paper type are signed; user id and indexes are left out.
        // For example, board "b1", class "11" and paper type "56" give
        // "b1:11:get_category_wise_tests:56:" followed by the key and the password.
        String value = boardId + ":" + classId + ":" + actionName + ":"+ paperType +":" + key + ":" + checkSumpwd;
        // The hash is taken over the uppercased string, so "b1" and "B1" produce the same
        // checksum.
        String uppercaseValue = value.toUpperCase();
        return WebUtils.getMD5EncryptedString(uppercaseValue);
    }

    /**
     * Returns null for a null or empty response, a status other than "1", a missing or empty
     * "papers" array, or a parse error; otherwise it returns one model per array entry, in array
     * order.
     */
    private List<CategoryWiseTestModel> getCategoryWiseTestList(String response, String dynamicCategId) {

        if (response != null && response.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optString yields "" for a missing key and turns a numeric 1 into "1", so both
                // the string and the number pass the check.
                String status = jsonObject.optString("status");
                if (status != null && status.equals("1")) {
                    JSONArray jsonArray = jsonObject.optJSONArray("papers");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        List<CategoryWiseTestModel> categoryWiseTestModelList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CategoryWiseTestModel categoryWiseTestModel = new CategoryWiseTestModel();
                            JSONObject paperObj = jsonArray.optJSONObject(i);
                            categoryWiseTestModel.setPaper_name(paperObj.optString("paper_name"));
                            categoryWiseTestModel.setPaper_id(paperObj.optString("paper_id"));
                            categoryWiseTestModel.setAssign_auto_id(paperObj.optString("assign_auto_id"));
                            categoryWiseTestModel.setUserClass(paperObj.optString("class"));
                            categoryWiseTestModel.setSubject(paperObj.optString("subject"));
                            categoryWiseTestModel.setClass_id(paperObj.optString("class_id"));
                            categoryWiseTestModel.setSubject_id(paperObj.optString("subject_id"));
                            categoryWiseTestModel.setPaper_duration_mins(paperObj.optString("paper_duration_mins"));
                            categoryWiseTestModel.setTotal_ques(paperObj.optString("total_ques"));
                            categoryWiseTestModel.setStatus(paperObj.optString("status"));
                            // optInt gives 0 when the key is missing or not numeric, and the same
                            // holds for paper_status below.
                            categoryWiseTestModel.setTest_type(paperObj.optInt("test_type"));
                            categoryWiseTestModel.setPaper_status(paperObj.optInt("paper_status"));
                            // Only paper type "56" tags each model with a fixed id and the name
                            // "Trending Question"; for any other type both are left unset.
                            if(dynamicCategId.equals("56")){
                                categoryWiseTestModel.setDynamicCategId("56");
                                categoryWiseTestModel.setDynamicCategNmae("Trending Question");
                            }
                            categoryWiseTestModel.setEvaluation_category_id(paperObj.optString("evaluation_category_id"));
                            categoryWiseTestModel.setEvaluation_category_name(paperObj.optString("evaluation_category_name"));

                            // Papers with status 1 use their own paper id as the
                            // start-similar-test id; for every other status it stays unset.
                            if(categoryWiseTestModel.getPaper_status() ==1)
                            {
                                categoryWiseTestModel.setStartSimilarTestPaperId(categoryWiseTestModel.getPaper_id());
                            }
                            categoryWiseTestModelList.add(categoryWiseTestModel);
                        }
                        return categoryWiseTestModelList;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Callback through which the parsed list, or null, is delivered.
     */
    public interface GetCategoryWiseTestList {
        void onSuccess(List<CategoryWiseTestModel> categoryWiseTestList);
    }
}
