package com.Mivinex.neetaiimspreparation.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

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
        server.data("olddash").getJSONObject("erp_tokens").put("tok-erp-77", "erp-77");
    }

    private AttendanceActivity open() {
        SharedPrefrences.setPreferences(context).putString(PPUConstants.SP_EMSCC_USER_ID, "erp-77")
                .putString("auth_access_token", "tok-erp-77").putString(PPUConstants.session_start_date, "2024-04-01").commit();
        return Robolectric.buildActivity(AttendanceActivity.class).setup().get();
    }

    @Test
    public void sessionTotalsThenADateRange() throws Exception {
        AttendanceActivity activity = open();
        TextView overall = activity.findViewById(R.id.txt_overall_classes);
        TextView present = activity.findViewById(R.id.txt_total_present);
        assertTrue(TestServer.await(() -> "5".equals(overall.getText().toString())));
        assertEquals("4", present.getText().toString());

        // Filter on 1-2 July 2024: four lectures, the request carries server dates.
        activity.findViewById(R.id.linear_calender_attendance).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        DateRangeCalendarView calendar = dialog.findViewById(R.id.calendar);
        DateRangeCalendarView.CalendarListener listener = ReflectionHelpers.getField(calendar, "calendarListener");
        Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
        from.set(2024, Calendar.JULY, 1);
        to.set(2024, Calendar.JULY, 2);
        listener.onDateRangeSelected(from, to);
        dialog.findViewById(R.id.apply).performClick();
        assertTrue(TestServer.await(() -> "4".equals(overall.getText().toString())));
        StubServer.Request last = server.lastCall("/erp/attendance", null);
        assertEquals("2024-07-01", last.param("from_date"));
        assertEquals("2024-07-02", last.param("to_date"));
        // Lecture-wise and batch-wise tabs of the picked range.
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void noRecordsHideTheLectureCard() throws Exception {
        server.data("olddash").getJSONObject("erp_tokens").put("tok-erp-99", "erp-99");
        SharedPrefrences.setPreferences(context).putString(PPUConstants.SP_EMSCC_USER_ID, "erp-99")
                .putString("auth_access_token", "tok-erp-99").putString(PPUConstants.session_start_date, "2024-04-01").commit();
        AttendanceActivity activity = Robolectric.buildActivity(AttendanceActivity.class).setup().get();
        assertTrue(TestServer.await(() -> server.lastCall("/erp/attendance", null) != null
                && "erp-99".equals(server.lastCall("/erp/attendance", null).param("user_id"))
                && activity.findViewById(R.id.linear_lacturewise).getVisibility() == android.view.View.GONE));
        assertEquals(0, ((android.widget.ProgressBar) activity.findViewById(R.id.txt_overall_progressBar)).getProgress());
    }
}
