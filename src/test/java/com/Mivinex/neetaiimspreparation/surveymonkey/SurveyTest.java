/*
 * Robolectric tests for the survey flow against a StubServer. The first test runs
 * CheckDisplayStatusOfSurvey for event 7 and session s-1, whose callback gives the survey URL when
 * it should be shown and an empty string otherwise. Taking the survey through
 * SurveyActionBottomSheet records a submission and opens DisplaySurveyActivity, after which the
 * same check returns empty. The second test fills the static PPUConstants survey list and starts
 * the app survey. It checks the URL the page loads, and that finishing an EYSE survey page sets a
 * stored flag.
 */
package com.Mivinex.neetaiimspreparation.surveymonkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.surveymonkey.Task.CheckDisplayStatusOfSurvey;
import com.Mivinex.neetaiimspreparation.surveymonkey.model.ServeyModelAction;
import com.Mivinex.neetaiimspreparation.surveymonkey.model.SurveyModel;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubserver.StubServer;

/** In-app surveys: the event survey offered once per session, the app survey page, the EYSE survey flag. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        // Only the user id is set; it appears as User_id in the survey URL below.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "u-1001").commit();
    }

    @Test
    public void anEventSurveyIsOfferedUntilAnswered() throws Exception {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that the Material components used by the bottom sheet
        // can inflate in a plain AppCompatActivity.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar_Bridge);
        AppCompatActivity host = controller.setup().get();
        // A one-element array so the lambda can write the result; null means no answer yet, and
        // empty means the survey is not offered.
        String[] offered = new String[1];
        new CheckDisplayStatusOfSurvey(host, "7", "s-1", (show, url) -> offered[0] = show ? url : "").execute();
        assertTrue(TestServer.await(() -> offered[0] != null));
        assertTrue(offered[0].endsWith("/survey/LIVE1"));

        ServeyModelAction action = new ServeyModelAction();
        action.setSurvey_event_id(7);
        action.setSurvey_name("Live class feedback");
        // Set to the same s-1 the check used, since the sheet is not given a session id directly.
        PPUConstants.SURVEY_MONKEY_SESSION_ID = "s-1";
        SurveyActionBottomSheet sheet = new SurveyActionBottomSheet(host, action, offered[0]);
        sheet.show(host.getSupportFragmentManager(), sheet.getTag());
        // Idling runs the pending fragment transaction so that getView() returns the inflated
        // sheet.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        sheet.getView().findViewById(R.id.btn_take_survey).performClick();
        assertTrue(TestServer.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(DisplaySurveyActivity.class.getName(), page.getComponent().getClassName());
        JSONArray submissions = server.data("olddash").getJSONArray("survey_submissions");
        // The latest submission has is_submitted set to 1 once the survey button is tapped.
        assertEquals(1, submissions.getJSONObject(submissions.length() - 1).getInt("is_submitted"));

        // Reset to null so the await below waits for this second answer, not the first.
        offered[0] = null;
        new CheckDisplayStatusOfSurvey(host, "7", "s-1", (show, url) -> offered[0] = show ? url : "").execute();
        assertTrue(TestServer.await(() -> offered[0] != null));
        assertEquals("", offered[0]);
    }

    @Test
    public void theAppSurveyOpensItsPageAndAnEyseSurveyIsRemembered() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SurveyModel model = new SurveyModel();
        model.setSurveyId("S1");
        model.setSurveyBaseUrl(PPUConstants.SERVER_ADDRESS + "/survey/");
        model.setEmbed_code("EXIT1");
        // Replaced here so that takeSurvey sees exactly this one model.
        PPUConstants.surveyModels = new ArrayList<>();
        PPUConstants.surveyModels.add(model);
        LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        DisplaySurveyActivity page = Robolectric.buildActivity(DisplaySurveyActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webview_survey);
        // The URL is the base plus the embed code, with the user id and the platform added as
        // query parameters.
        assertEquals(PPUConstants.SERVER_ADDRESS + "/survey/EXIT1?User_id=u-1001&Platform=testprep_android",
                shadowOf(web).getLastLoadedUrl());

        Intent eyse = new Intent(context, DisplaySurveyActivity.class).putExtra("IS_EYSE_TEST_SURVEY", true)
                .putExtra("serveyModelURL", PPUConstants.SERVER_ADDRESS + "/survey/EYSE");
        DisplaySurveyActivity eysePage = Robolectric.buildActivity(DisplaySurveyActivity.class, eyse).setup().get();
        WebView eyseWeb = eysePage.findViewById(R.id.webview_survey);
        assertFalse(SharedPrefrences.getPreferences(context).getBoolean(PPUConstants.EYSE_TEST_SURVEY, false));
        // The page-finished callback is invoked by hand, because the shadow WebView loads nothing;
        // this is the call that sets EYSE_TEST_SURVEY.
        shadowOf(eyseWeb).getWebViewClient().onPageFinished(eyseWeb, PPUConstants.SERVER_ADDRESS + "/survey/EYSE/done");
        assertTrue(SharedPrefrences.getPreferences(context).getBoolean(PPUConstants.EYSE_TEST_SURVEY, false));
    }
}
