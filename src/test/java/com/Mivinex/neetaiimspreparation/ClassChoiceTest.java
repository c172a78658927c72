/*
 * Checks class selection on the sign-up screen and the change screen against a StubServer. Each
 * test seeds a user, marks it signed in and verified, and waits for rows in the class list. It
 * then picks a position and confirms. Positions follow the server order given in the class
 * comment: 4 is JEE Mains XII and 1 is Medical XII. The started dashboard is checked, then the
 * returned user object is read again after the request, so the class id it holds then is what the
 * server stored.
 */
package com.Mivinex.neetaiimspreparation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusDashboardActivity;
import com.Mivinex.neetaiimspreparation.loginprocess.SignInAndUserSignUpActivityTest;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Choosing the class after sign-up and changing it later: the server keeps the class and the
 * dashboard its board names opens. The server lists Medical XI, XII, XII+, then JEE Mains XI, XII.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassChoiceTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    JSONObject signedIn(String userId, String boardId, String boardName, String classId) throws Exception {
        // The phone number is "90000" followed by the id, e.g. 900001401, with password secret12.
        JSONObject user = SignInAndUserSignUpActivityTest.seedUser(userId, "90000" + userId, "secret12", boardId, boardName, classId);
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, userId)
                .putString(PPUConstants.IS_OTP_VARIFAI, "varifai").commit();
        return user;
    }

    static void awaitClasses(Activity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycleclass);
        // Waits until the adapter holds at least one row, so the positions passed to
        // onClassSelected exist.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    static Intent nextStarted(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        // A one-slot array lets the lambda keep the intent it polled. Because reading consumes the
        // queue, the first activity started is returned, whichever it is.
        TestServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void classChosenAfterSignUpIsStoredAndItsDashboardOpens() throws Exception {
        JSONObject user = signedIn("1401", "439", "JEE Mains", "425770");
        Intent intent = new Intent(context, SelectBoardAndClassActivity.class).putExtra("from_signup", "sign_up");
        SelectBoardAndClassActivity activity = Robolectric.buildActivity(SelectBoardAndClassActivity.class, intent).setup().get();
        awaitClasses(activity);
        // Position 4 in the server's list is JEE Mains XII, moving the user from 425770 to 425771.
        activity.onClassSelected(4);
        activity.findViewById(R.id.relative_lets).performClick();

        Intent next = nextStarted(activity);
        assertEquals(JuvetusDashboardActivity.class.getName(), next.getComponent().getClassName());
        // The class id may be stored after the dashboard has already started, so it is awaited
        // before the plain assertion.
        TestServer.await(() -> "425771".equals(user.optString("class_id")));
        assertEquals("425771", user.getString("class_id"));
        assertEquals("4", user.optString("course_type_id")); // NEET, the course the screen preselects
    }

    @Test
    public void changedClassIsStoredAndItsDashboardOpens() throws Exception {
        JSONObject user = signedIn("1402", "445", "Medical", "425766");
        Intent intent = new Intent(context, ChangeBoardClassActivity.class).putExtra("SCREEN", "PROFILE_UPDATE");
        ChangeBoardClassActivity activity = Robolectric.buildActivity(ChangeBoardClassActivity.class, intent).setup().get();
        awaitClasses(activity);
        // Position 1 is Medical XII, moving the user from 425766 to 425767.
        activity.onClassSelected(1);
        activity.findViewById(R.id.btngetstarted).performClick();

        Intent next = nextStarted(activity);
        assertEquals(BaseActivityDashboard.class.getName(), next.getComponent().getClassName());
        assertEquals("425767", user.getString("class_id"));
        // The new class id must also reach the local preferences, not only the server record.
        assertEquals("425767", SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_CLASS_ID, ""));
    }
}
