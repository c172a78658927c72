/*
 * Opens the adaptive test report for assignment 9003 and paper 503 as user 101, against a
 * StubServer shared by the class, and checks its figures and the screens it leads to. Every test
 * starts from open(), which builds the activity and waits until the score reads "7", the sign that
 * the report reply has been applied. Later screens are built from the intent the report started,
 * read through its shadow. Their counts therefore follow from the same server data as the report.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive;

import static com.Mivinex.neetaiimspreparation.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment.OptionalAnswerKeyFragment;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schooltests.SchoolAnswerDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The adaptive test report: percentile, score and the time figures of the attempt; its answer key. */
@RunWith(RobolectricTestRunner.class)
public class AdaptiveTestReportTest {

    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    static AdaptiveTestReportActivity open() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "101").commit();
        Intent intent = new Intent(context, AdaptiveTestReportActivity.class).putExtra("AUTO_ASSIGN_ID", 9003).putExtra("PAPER_ID", 503);
        AdaptiveTestReportActivity report = Robolectric.buildActivity(AdaptiveTestReportActivity.class, intent).setup().get();
        TextView score = report.findViewById(R.id.tvScoreValue);
        // The report loads asynchronously; await returns false after its limit, so a reply that
        // never comes fails here instead of in a later assert.
        assertTrue(await(() -> score.getText().toString().equals("7")));
        return report;
    }

    @Test
    public void reportShowsPercentileScoreAndTimes() throws Exception {
        AdaptiveTestReportActivity report = open();
        assertEquals("16", ((TextView) report.findViewById(R.id.tvTotalScore)).getText().toString());
        // one of two attempts, and the other scored more
        assertEquals("0", ((TextView) report.findViewById(R.id.tvPercentileValue)).getText().toString());
        // 215 s in all over three answered questions
        assertEquals("03 Min 35 Sec", ((TextView) report.findViewById(R.id.tvAccuracyValue)).getText().toString());
        // 215 s over three questions is 71.67 s each, shown as 01 Min 11 Sec, so the per-question
        // time drops the fraction of a second.
        assertEquals("01 Min 11 Sec", ((TextView) report.findViewById(R.id.tvTimeSpeedValue)).getText().toString());
    }

    @Test
    public void answerKeyCountsTheRightAndWrongAnswers() throws Exception {
        AdaptiveTestReportActivity report = open();
        report.findViewById(R.id.tvSeeAnswerKey).performClick();
        // A one-element array lets the lambda below store the started intent, since a lambda
        // cannot assign a local variable.
        Intent[] started = new Intent[1];
        // Polls until the click has started an activity, then keeps its intent to build the answer
        // detail screen.
        assertTrue(await(() -> (started[0] = shadowOf(report).getNextStartedActivity()) != null));
        SchoolAnswerDetailActivity answers = Robolectric.buildActivity(SchoolAnswerDetailActivity.class, started[0]).setup().get();
        // q2 and q4 right, q6 wrong, q8 skipped
        assertEquals("2", ((TextView) answers.findViewById(R.id.txt_circle_correct)).getText().toString());
        // The skipped question counts as neither right nor wrong, so 2 correct and 1 wrong.
        assertEquals("1", ((TextView) answers.findViewById(R.id.txt_circle_wrong)).getText().toString());
    }

    @Test
    public void criticalQuestionOpensTheCriticalTabWithTheSameCount() throws Exception {
        AdaptiveTestReportActivity report = open();
        // the skipped question (Q4) is the one critical question, in the report and on the detail's Critical tab
        assertEquals("1", ((TextView) report.findViewById(R.id.tvCriticalQuestionsCount)).getText().toString());
        ((RecyclerView) report.findViewById(R.id.rvCritical)).getChildAt(0).findViewById(R.id.tvCategorizationQuestion).performClick();
        CategorizationReportQuestionDetailActivity detail = Robolectric.buildActivity(CategorizationReportQuestionDetailActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        TextView critical = detail.findViewById(R.id.txt_circle_correct);
        // The detail loads its questions asynchronously; optionalAnswerList is a static on the
        // detail class, and its first entry must be question 9004.
        assertTrue(await(() -> critical.getText().toString().equals("1") && CategorizationReportQuestionDetailActivity.optionalAnswerList.get(0).getQuestionId().equals("9004")));
    }

    @Test
    public void skippedCriticalQuestionShowsNoAttemptedAnswer() throws Exception {
        AdaptiveTestReportActivity report = open();
        ((RecyclerView) report.findViewById(R.id.rvCritical)).getChildAt(0).findViewById(R.id.tvCategorizationQuestion).performClick();
        CategorizationReportQuestionDetailActivity detail = Robolectric.buildActivity(CategorizationReportQuestionDetailActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        TextView critical = detail.findViewById(R.id.txt_circle_correct);
        assertTrue(await(() -> critical.getText().toString().equals("1")));
        // Idling lets the pager attach its fragments and lay out their lists before they are
        // searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView answers = null;
        // Keeps the list of the last OptionalAnswerKeyFragment found; with none, answers stays
        // null and the next lookup throws.
        for (androidx.fragment.app.Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof OptionalAnswerKeyFragment) answers = page.getView().findViewById(R.id.recycler_last_seen);
        }
        WebView row = answers.getChildAt(0).findViewById(R.id.txt__expl_val);
        // The row's WebView content is read from its last loadDataWithBaseURL call.
        String html = shadowOf(row).getLastLoadDataWithBaseURL().data;
        // Q4 was skipped: no letter follows "Attempted Answer"
        assertTrue(html.contains(LanguageConstants.attempted_answer + " : \n</b></div>"));
    }
}
