/*
 * Robolectric tests open AttendanceActivity as an ERP user, identified by the user id and access
 * token stored in preferences, against a StubServer whose erp_tokens data maps each token to its
 * user. The first test checks the totals for the whole session and then drives the filter dialog's
 * CalendarView through its accessibility node provider. It picks two days, applies them, and
 * checks both the refreshed totals and the dates sent to the server. The second test uses a user
 * with no records and checks that the lecture card is hidden and the progress bar reads zero.
 */
package com.Mivinex.neetaiimspreparation.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import stubserver.StubServer;

/** School attendance: the session's totals on opening, then a date range picked in the filter dialog. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // Registers the token for user erp-77 before any test, so the attendance requests sent
        // with it are matched to that user.
        server.data("olddash").getJSONObject("erp_tokens").put("tok-erp-77", "erp-77");
    }

    private AttendanceActivity open() {
        // The session start date is stored with the credentials, so the first totals cover the
        // session from that date.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.SP_EMSCC_USER_ID, "erp-77")
                .putString("auth_access_token", "tok-erp-77").putString(PPUConstants.session_start_date, "2024-04-01").commit();
        return Robolectric.buildActivity(AttendanceActivity.class).setup().get();
    }

    @Test
    public void sessionTotalsThenADateRange() throws Exception {
        AttendanceActivity activity = open();
        TextView overall = activity.findViewById(R.id.txt_overall_classes);
        TextView present = activity.findViewById(R.id.txt_total_present);
        // Waits because the totals arrive from a background request; present is checked only once
        // overall shows the session's value.
        assertTrue(TestServer.await(() -> "5".equals(overall.getText().toString())));
        assertEquals("4", present.getText().toString());

        // Filter on 1-2 July 2024: four lectures, the request carries server dates.
        activity.findViewById(R.id.linear_calender_attendance).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The user pages the calendar to July 2024, taps the 1st and then the 2nd.
        CalendarView month = (CalendarView) ((ViewGroup) dialog.findViewById(R.id.calendar)).getChildAt(0);
        Calendar july = Calendar.getInstance();
        july.set(2024, Calendar.JULY, 1);
        // setDate pages the calendar to July 2024, and the idle lets that page draw before its
        // days are tapped.
        month.setDate(july.getTimeInMillis());
        shadowOf(Looper.getMainLooper()).idle();
        // tapDay checks each day's content description first, so a calendar left on the wrong
        // month fails here instead of selecting another date.
        assertTrue(tapDay(month, 1, "01 July 2024"));
        assertTrue(tapDay(month, 2, "02 July 2024"));
        dialog.findViewById(R.id.apply).performClick();
        assertTrue(TestServer.await(() -> "4".equals(overall.getText().toString())));
        StubServer.Request last = server.lastCall("/erp/attendance", null);
        // The filter shows dates as "01 July 2024", but the request carries them as
        // year-month-day.
        assertEquals("2024-07-01", last.param("from_date"));
        assertEquals("2024-07-02", last.param("to_date"));
        // Lecture-wise and batch-wise tabs of the picked range.
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
    }

    /** Taps a day of the month page that shows it, as a user's tap on that day does. */
    private static boolean tapDay(View view, int day, String date) {
        // Searches the view tree depth first for a node provider whose virtual view numbered by
        // the day has the expected description, then clicks that virtual view. It returns false if
        // no view in the tree has such a node.
        AccessibilityNodeProvider days = view.getAccessibilityNodeProvider();
        if (days != null && date.equals(String.valueOf(days.createAccessibilityNodeInfo(day).getContentDescription()))) {
            return days.performAction(day, AccessibilityNodeInfo.ACTION_CLICK, null);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapDay(((ViewGroup) view).getChildAt(i), day, date)) return true;
        }
        return false;
    }

    @Test
    public void noRecordsHideTheLectureCard() throws Exception {
        // A second token and user are registered, for a user with no attendance records in the
        // server's data.
        server.data("olddash").getJSONObject("erp_tokens").put("tok-erp-99", "erp-99");
        SharedPrefrences.setPreferences(context).putString(PPUConstants.SP_EMSCC_USER_ID, "erp-99")
                .putString("auth_access_token", "tok-erp-99").putString(PPUConstants.session_start_date, "2024-04-01").commit();
        AttendanceActivity activity = Robolectric.buildActivity(AttendanceActivity.class).setup().get();
        // The request must be for erp-99, because lastCall can still hold the first test's request
        // from the shared server.
        assertTrue(TestServer.await(() -> server.lastCall("/erp/attendance", null) != null
                && "erp-99".equals(server.lastCall("/erp/attendance", null).param("user_id"))
                && activity.findViewById(R.id.linear_lacturewise).getVisibility() == android.view.View.GONE));
        // With no records, the overall progress bar stays at 0.
        assertEquals(0, ((android.widget.ProgressBar) activity.findViewById(R.id.txt_overall_progressBar)).getProgress());
    }
}
