/*
 * Robolectric test that runs the dashboard's Get_Practice_Test_Report_Data task against a
 * StubServer and follows it to OverAllPerformanceActivity. The task is executed with an empty
 * string argument and waited on. The main looper is then idled so that the task's main-thread
 * result handling can start the next activity. That recorded intent is used to build the
 * performance screen, whose recent-tests list must show two rows. The h3000dp qualifier makes the
 * screen 3000dp tall, which gives the list room to lay out both rows checked below.
 */
package com.Mivinex.neetaiimspreparation.overallperformance;

import static com.Mivinex.neetaiimspreparation.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Practice_Test.Tasks.Get_Practice_Test_Report_Data;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Overall performance: the dashboard's progress task fetches the analysis and opens the screen with the recent tests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class OverallPerformanceTest {

    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void progressOpensTheAnalysisOfTheTakenTests() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "101").commit();
        // The activity is built without setup(), so no lifecycle method runs; it only serves as
        // the task's host activity.
        BaseActivityDashboard dashboard = Robolectric.buildActivity(BaseActivityDashboard.class).get();
        Get_Practice_Test_Report_Data task = new Get_Practice_Test_Report_Data(dashboard, "");
        task.execute();
        // get blocks the test thread until the background work ends, or throws a TimeoutException
        // after 10 seconds.
        task.get(10, TimeUnit.SECONDS);
        // Idling runs the work the task posted to the main thread; only after that can the started
        // intent be read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(OverAllPerformanceActivity.class.getName(), started.getComponent().getClassName());

        OverAllPerformanceActivity screen = Robolectric.buildActivity(OverAllPerformanceActivity.class, started).setup().get();
        RecyclerView recent = screen.findViewById(R.id.recycler_view);
        assertTrue(await(() -> recent.getChildCount() == 2));
        // the latest, JEE Advanced Mock Paper 2: 2 right (+8), 1 wrong (-1): 7 of 12 marks, 58 %
        TextView first = recent.getChildAt(0).findViewById(R.id.txt_weekly_test_name);
        assertEquals("JEE Advanced Mock Paper 2", first.getText().toString());
        // 7 of 12 marks is 58.3 percent, so the whole number shown is 58 whether it is cut or
        // rounded.
        assertEquals("58%", ((TextView) recent.getChildAt(0).findViewById(R.id.txt_progress)).getText().toString());
    }
}
