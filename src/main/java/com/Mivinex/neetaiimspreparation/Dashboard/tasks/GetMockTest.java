/*
 * Fetches the current mock test paper for a course and, when the server offers one, opens the test
 * dialog for it. Creating the object does all the work: the constructor shows a progress loader
 * and posts the request at once. The response callback parses the JSON, logs an analytics event,
 * passes the paper fields to TakeTestCommon.mockTestDialog and then hides the loader. The course
 * id is kept in one field that both the request body and the dialog read, so a fallback chosen
 * before posting reaches both.
 */
package com.Mivinex.neetaiimspreparation.Dashboard.tasks;

import android.app.Dialog;
import android.content.Context;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.recordedLecture.TakeTestCommon;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMockTest {
    private Context context;
    private Dialog progress;
    private int courseTypeId;

    /**
     * A courseTypeid of 0 means no course was given, and submitRequest then substitutes the stored
     * one.
     */
    public GetMockTest(Context context, int courseTypeid) {

        this.context = context;
        this.courseTypeId = courseTypeid;
        progress = UtilCommon.showProgressLoader(context);
        submitRequest();

    }

    private void submitRequest() {
        // Fall back to the user's stored course when none was given
        if (this.courseTypeId == 0) {
            this.courseTypeId = SharedPrefrences.getUserCourseID(context);
        }
        System.out.println(" courseTypeId: " + this.courseTypeId);

        new GetDataFromPostAPI(context, PPUConstants.DASHBOARD_IIT_JEE_ADVANCE, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {

                // Runs when GetDataFromPostAPI builds its body, so it sees courseTypeId after any
                // fallback to the stored course.
                return TakeTestCommon.createJsonMockTestMains(context, "mock_test_instructions", courseTypeId).toString();

            }

            @Override
            public void onPostExecute(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // optString turns a numeric status into text, so both 1 and "1" match here.
                    if (jsonObject.optString("status").equalsIgnoreCase("1")) {

                        if (jsonObject.has("mock_test_paper")) {
                            JSONObject mock_test_paper = jsonObject.optJSONObject("mock_test_paper");
                            StaticUtilCommon.setFireBaseEvents("mock_test", "when user clicks on Mock Test card under Dashboard", context.getClass().getSimpleName(), "7fui0w");

                            TakeTestCommon.mockTestDialog(context,
                                    mock_test_paper.optString("paper_id"),
                                    mock_test_paper.optString("no_of_question"),
                                    mock_test_paper.optString("max_time"),
                                    mock_test_paper.optString("instruction"),
                                    mock_test_paper.optString("isAdaptiveTest"),
                                    courseTypeId);

                        }

                    } else {
                        // optInt also yields 0 when status is missing or not a number, so a reply
                        // with no status but with a message lands here too. The fixed text is
                        // shown rather than the server's message.
                        if (jsonObject.optInt("status")==0){
                            if (jsonObject.has("message")) {
                                Custom_Toast.sucess_pop_up(context, "Raising the bar! We're adding more questions to Mock Tests. Return after some time!", 4, 0);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Also reached after a JSON parse failure, so a malformed reply still closes the
                // loader.
                UtilCommon.hideProgressLoader(progress);
            }
        });


    }
}
