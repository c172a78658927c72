/*
 * Drives the school homework screens under Robolectric against one StubServer that is started once
 * and shared by every test in the class. Each test first seeds preferences, and where needed
 * server data, then builds an activity. It waits with TestServer.await for the asynchronous load
 * and checks both the views and what the server recorded, as request parameters or stored records.
 * signedIn puts the same token and user pair on both sides, so the detail and reply screens start
 * already signed in as a student.
 */
package com.Mivinex.neetaiimspreparation.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.homework.view.activity.HomeworkActivity;
import com.Mivinex.neetaiimspreparation.homework.view.activity.HomeworkDetailActivity;
import com.Mivinex.neetaiimspreparation.homework.view.activity.ReplyActivity;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** School homework: sign in and list by subject, one homework with the teacher's remark, a reply with a photo. */
@RunWith(RobolectricTestRunner.class)
public class SchoolHomeworkTest {

    /**
     * Static and started once in startServer, so data a test writes into the server, such as a
     * stored submission, stays there for the tests that run after it.
     */
    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /**
     * Maps token tok-erp-77 to user erp-77 in the server's erp_tokens data and stores that same
     * pair in preferences, so both sides agree on who is signed in; the Student profile type set
     * here is what replyIsOfferedToStudentsOnly later overrides.
     */
    private void signedIn() throws Exception {
        server.data("olddash").getJSONObject("erp_tokens").put("tok-erp-77", "erp-77");
        SharedPrefrences.setPreferences(context).putString(PPUConstants.SP_EMSCC_USER_ID, "erp-77")
                .putString("auth_access_token", "tok-erp-77").putString(PPUConstants.TLE_PROFILETYPE, "Student").commit();
    }

    @Test
    public void signInAndListHomeworkBySubject() throws Exception {
        // A blank token and user id, together with a username and password, leave the screen to
        // sign in by itself; the assertions below check that the sign-in stored erp-77.
        SharedPrefrences.setPreferences(context).putString("auth_access_token", "").putString(PPUConstants.SP_EMSCC_USER_ID, "")
                .putString(PPUConstants.SP_APP_USERNAME, "9876500003").putString(PPUConstants.SP_EMSCC_USER_PASSWORD, "pass123").commit();
        HomeworkActivity activity = Robolectric.buildActivity(HomeworkActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs_layout);
        // Two subject tabs appearing is the signal that the homework list has loaded.
        assertTrue(TestServer.await(() -> tabs.getTabCount() == 2));
        // Token, then the school user, then the homework of that user only (Biology belongs to another student).
        assertEquals("erp-77", SharedPrefrences.getPreferences(context).getString(PPUConstants.SP_EMSCC_USER_ID, ""));
        // The homework request must carry the user id obtained at sign-in, erp-77, not some other
        // user's id.
        assertEquals("erp-77", server.lastCall("/erp/homework", null).param("user_id"));
    }

    @Test
    public void homeworkDetailShowsSubmissionAndRemark() throws Exception {
        signedIn();
        Intent intent = new Intent(context, HomeworkDetailActivity.class).putExtra(PPUConstants.HOMEWORK_ID, "902");
        HomeworkDetailActivity activity = Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup().get();
        // rl_reply turning visible marks the detail as loaded, so the remark and reply-button
        // checks below see filled-in content.
        assertTrue(TestServer.await(() -> activity.findViewById(R.id.rl_reply).getVisibility() == View.VISIBLE));
        assertTrue(((TextView) activity.findViewById(R.id.txtRemarkContent)).getText().toString().contains("Good work"));
        // Remarked homework offers no reply.
        assertEquals(View.GONE, activity.findViewById(R.id.tviReply).getVisibility());
    }

    @Test
    public void replyWithTextAndPhoto() throws Exception {
        signedIn();
        // Homework 901 carries no remark, unlike 902, so here the reply button is expected to
        // show.
        Intent intent = new Intent(context, HomeworkDetailActivity.class).putExtra(PPUConstants.HOMEWORK_ID, "901");
        HomeworkDetailActivity detail = Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup().get();
        View reply = detail.findViewById(R.id.tviReply);
        assertTrue(TestServer.await(() -> reply.getVisibility() == View.VISIBLE));
        reply.performClick();
        // The click is captured by Robolectric rather than launched; building ReplyActivity with
        // this same intent keeps whatever extras the detail screen put on it.
        Intent toReply = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReplyActivity.class.getName(), toReply.getComponent().getClassName());

        ReplyActivity activity = Robolectric.buildActivity(ReplyActivity.class, toReply).setup().get();
        // A real three-byte file in the cache directory gives the upload something to read.
        File photo = new File(context.getCacheDir(), "answer.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // attachment_name and file_name are static lists on ReplyActivity; the test adds the path
        // and the name at the same position instead of going through a file picker.
        ReplyActivity.attachment_name.add(photo.getAbsolutePath());
        ReplyActivity.file_name.add(photo.getName());
        ((EditText) activity.findViewById(R.id.edtEmailMessagebody)).setText("Solved all ten");
        activity.findViewById(R.id.send_mail).performClick();
        // Waiting until the screen finishes lets the send complete before the server data is read.
        assertTrue(TestServer.await(activity::isFinishing));

        JSONObject stored = null;
        // Scans the server's school homework array for id 901; if it is missing, stored stays null
        // and the getString below fails the test with a NullPointerException.
        for (int i = 0; i < server.data("school").getJSONArray("homework").length(); i++) {
            JSONObject h = server.data("school").getJSONArray("homework").getJSONObject(i);
            if (h.getString("homework_id").equals("901")) stored = h.getJSONObject("submission");
        }
        assertEquals("Solved all ten", stored.getString("content"));
        assertEquals(1, stored.getJSONArray("attachments").length());
        assertEquals(HomeworkDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void replyIsOfferedToStudentsOnly() throws Exception {
        signedIn();
        // Changes only the profile type to Parent, on top of what signedIn stored.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.TLE_PROFILETYPE, "Parent").commit();
        Intent intent = new Intent(context, HomeworkDetailActivity.class).putExtra(PPUConstants.HOMEWORK_ID, "905");
        HomeworkDetailActivity activity = Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup().get();
        // Waits both for rl_create and for a remark request naming 905, so the reply-button check
        // runs only after the screen has asked for the remark.
        assertTrue(TestServer.await(() -> activity.findViewById(R.id.rl_create).getVisibility() == View.VISIBLE
                && server.lastCall("/erp/homework/remark", null) != null && "905".equals(server.lastCall("/erp/homework/remark", null).param("homework_id"))));
        assertEquals(View.GONE, activity.findViewById(R.id.tviReply).getVisibility());
    }
}
