/*
 * Robolectric tests of the help screens against a shared StubServer. Before each test the user
 * u-1001 signs in, with a name and a mobile number. Results are checked by reading lists in the
 * server's "olddash" data: last returns the final entry of a named list, or null when the list is
 * empty. The feedback and call-back tests each cause a validation error first and then await a
 * valid submission to be stored.
 */
package com.Mivinex.neetaiimspreparation.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.RequestHomeDemoActivity;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.faq.model.ModelQuestionListResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubserver.StubServer;

/** Help: the FAQ list, feedback on an answer, and a call-back request. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndCallBackTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "u-1001")
                .putString(PPUConstants.USERNAME, "Riya").putString(PPUConstants.USER_MOBILE_NUMBER, "9876543210").commit();
    }

    /**
     * Returns the final element of the named array, the one added last; getJSONArray throws
     * JSONException when the list is missing, which fails the test.
     */
    static JSONObject last(String list) throws Exception {
        JSONArray items = server.data("olddash").getJSONArray(list);
        return items.length() == 0 ? null : items.getJSONObject(items.length() - 1);
    }

    @Test
    public void faqSectionsAreListed() throws Exception {
        ActivityFAQ activity = Robolectric.buildActivity(ActivityFAQ.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The FAQ sections load after the screen starts, so the test polls until the adapter
        // exists and holds both sections.
        assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
    }

    @Test
    public void feedbackOnAnAnswerIsStored() throws Exception {
        ArrayList<ModelQuestionListResponse> questions = new ArrayList<>();
        questions.add(new ModelQuestionListResponse(3, "When is the weekly test?", "Every Sunday."));
        // Position 0 picks the only question, id 3, whose answer text "Every Sunday." the screen
        // must show.
        Intent intent = new Intent(context, ActivityFAQFeedBack.class).putExtra("modelQuestionListResponses", questions)
                .putExtra("position", 0).putExtra("callOn", "+910000000000");
        ActivityFAQFeedBack activity = Robolectric.buildActivity(ActivityFAQFeedBack.class, intent).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.html_tv_text)).getText().toString().contains("Every Sunday."));

        // Marking the answer as not helpful is what later stores is_helpful as 0.
        activity.findViewById(R.id.iv_bad).performClick();
        EditText comment = activity.findViewById(R.id.et_comment);
        activity.findViewById(R.id.btn_send).performClick();
        // Sending with an empty comment must set an error on the comment field.
        assertTrue(comment.getError() != null);
        comment.setText("Please add the time");
        activity.findViewById(R.id.btn_send).performClick();
        assertTrue(TestServer.await(() -> last("faq_feedback") != null));
        // The question id goes in as the int 3 and is stored as the string "3".
        assertEquals("3", last("faq_feedback").getString("question_id"));
        assertEquals(0, last("faq_feedback").getInt("is_helpful"));
        assertEquals("Please add the time", last("faq_feedback").getString("comment"));
    }

    @Test
    public void callBackRequestIsStoredAndNeedsACity() throws Exception {
        RequestHomeDemoActivity empty = Robolectric.buildActivity(RequestHomeDemoActivity.class).setup().get();
        empty.findViewById(R.id.submit_request_btn).performClick();
        // With no city saved, submitting sets this error on the city field and stores no request.
        assertEquals("Please enter your city.", ((TextView) empty.findViewById(R.id.city_edt)).getError().toString());
        assertNull(last("call_back_requests"));

        // The city lives in the separate location-info preferences, and a new screen is built
        // after saving it so it is in place when the screen sets up.
        SharedPrefrences.setPreferences__LocationInfo(context).putString(PPUConstants.CITY, "Pune").commit();
        RequestHomeDemoActivity activity = Robolectric.buildActivity(RequestHomeDemoActivity.class).setup().get();
        activity.findViewById(R.id.submit_request_btn).performClick();
        assertTrue(TestServer.await(() -> last("call_back_requests") != null));
        JSONObject request = last("call_back_requests");
        // The mobile number comes from the preferences written in signIn.
        assertEquals("9876543210", request.getString("mobile_no"));
        assertEquals("Pune", request.getString("city"));
        assertEquals("Request a Call Back", request.getString("request_type"));
    }
}
