/*
 * Robolectric tests for the rating dialog and the exam information screen, both backed by a
 * StubServer started once for the class. The rating test fills the dialog and submits it. It then
 * polls the server's olddash data until the feedback arrives and the stored IS_USERRATE_APP flag
 * becomes yes. signIn clears that flag first, so each test starts as a user who has not rated.
 */
package com.Mivinex.neetaiimspreparation.submitrating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.examinformation.ExamInfoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Rating the app with feedback, and the exam information pages. */
@RunWith(RobolectricTestRunner.class)
public class RateAndExamInfoTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "u-1001")
                .putString(PPUConstants.IS_USERRATE_APP, "").commit();
    }

    @Test
    public void aLowRatingSendsTheFeedback() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog is fetched from ShadowDialog rather than from a return value, since only the
        // constructor is called here.
        new SubmitPlaystoreRatingDialog(host, "u-1001");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating)).setRating(2);
        ((EditText) dialog.findViewById(R.id.edt_feedback)).setText("Videos buffer a lot");
        dialog.findViewById(R.id.txt_submit).performClick();
        // Read before submitting; the test polls this same array's length, so it sees the entry
        // once the submission reaches the server.
        JSONArray stored = server.data("olddash").getJSONArray("rating_feedback");
        assertTrue(TestServer.await(() -> stored.length() > 0));
        // The last entry is taken, since earlier tests may have added feedback to the shared
        // server.
        JSONObject feedback = stored.getJSONObject(stored.length() - 1).getJSONObject("feedback_detail");
        assertEquals("2", feedback.getString("rating"));
        assertEquals("Videos buffer a lot", feedback.getString("feedback_text"));
        // os_version must equal the platform release string of the Robolectric SDK in use.
        assertEquals(android.os.Build.VERSION.RELEASE, feedback.getString("os_version"));
        assertTrue(TestServer.await(() -> "yes".equals(SharedPrefrences.getPreferences(context).getString(PPUConstants.IS_USERRATE_APP, ""))));
    }

    @Test
    public void examInformationHasOnePagePerTopic() throws Exception {
        ExamInfoActivity activity = Robolectric.buildActivity(ExamInfoActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // The test waits for the pager adapter because it is set only once the exam info reply is
        // handled; two pages match the two topics in the stub data.
        assertTrue(TestServer.await(() -> pager.getAdapter() != null));
        assertEquals(2, pager.getAdapter().getCount());
    }
}
