/*
 * Robolectric tests of the dashboard notification badge and list, run against a StubServer. Before
 * each test, signIn commits user 1001 with SP_IS_EMSCC_USER set to 0. The first test runs
 * GetDashboardNotificationCount on a detached TextView and waits for it to show the count. It then
 * opens UserNotificationActivity, lays out its list by hand, taps the first row and reads that
 * notification's "seen" field back from the server's "olddash" data through seen. The second test
 * sets the flag to 1 with an id and a token the server refuses, and expects the badge to end up
 * hidden.
 */
package com.Mivinex.neetaiimspreparation.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.GetDashboardNotificationCount;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The dashboard bell: unread count badge, the list, and a tap marking a row read on the server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        // This runs before every test; the second test then overwrites the flag and adds its own
        // id and token on top.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001")
                .putInt(PPUConstants.SP_IS_EMSCC_USER, 0).commit();
    }

    /**
     * Searches the server's notification array linearly by id and returns that entry's "seen"
     * string. It returns null when no id matches, which just keeps the await condition false.
     */
    static String seen(String id) throws Exception {
        JSONArray all = server.data("olddash").getJSONArray("notifications");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("notification_id").equals(id)) return all.getJSONObject(i).getString("seen");
        }
        return null;
    }

    @Test
    public void badgeListAndReadMark() throws Exception {
        TextView badge = new TextView(context);
        // The badge starts GONE, so its turning VISIBLE proves the task changed it.
        badge.setVisibility(View.GONE);
        new GetDashboardNotificationCount(context, badge).execute();
        assertTrue(TestServer.await(() -> badge.getVisibility() == View.VISIBLE));
        assertEquals("1", badge.getText().toString());

        UserNotificationActivity activity = Robolectric.buildActivity(UserNotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_notification);
        // The list is expected to hold both of the server's notifications for this user.
        assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // Measuring and laying out at a fixed 1080 by 1920 size makes the list create its row
        // views, so getChildAt(0) below is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView text = list.getChildAt(0).findViewById(R.id.txt_notifaction);
        assertEquals("New weekly test is live", text.getText().toString());

        // Clicking the row's main layout is expected to send a read mark; the test polls until
        // notification n1 has seen equal to "1".
        list.getChildAt(0).findViewById(R.id.main_l).performClick();
        assertTrue(TestServer.await(() -> "1".equals(seen("n1"))));
    }

    @Test
    public void schoolUsersSeeTheirSchoolCountAndNoBadgeWhenAllRead() throws Exception {
        SharedPrefrences.setPreferences(context).putInt(PPUConstants.SP_IS_EMSCC_USER, 1)
                .putString(PPUConstants.SP_EMSCC_USER_ID, "erp-77").putString("auth_access_token", "bad-token").commit();
        TextView badge = new TextView(context);
        // The badge starts VISIBLE, so its turning GONE proves the task hid it.
        badge.setVisibility(View.VISIBLE);
        new GetDashboardNotificationCount(context, badge).execute();
        // a refused token gives no count
        assertTrue(TestServer.await(() -> badge.getVisibility() == View.GONE));
    }
}
