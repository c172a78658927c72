package com.Mivinex.neetaiimspreparation.testReportAdaptive;

import static com.Mivinex.neetaiimspreparation.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The adaptive test report: percentile, score and the time figures of the attempt. */
@RunWith(RobolectricTestRunner.class)
public class AdaptiveTestReportTest {

    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void reportShowsPercentileScoreAndTimes() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "101").commit();
        Intent intent = new Intent(context, AdaptiveTestReportActivity.class).putExtra("AUTO_ASSIGN_ID", 9003).putExtra("PAPER_ID", 503);
        AdaptiveTestReportActivity report = Robolectric.buildActivity(AdaptiveTestReportActivity.class, intent).setup().get();
        TextView score = report.findViewById(R.id.tvScoreValue);
        assertTrue(await(() -> score.getText().toString().equals("7")));
        assertEquals("16", ((TextView) report.findViewById(R.id.tvTotalScore)).getText().toString());
        // one of two attempts, and the other scored more
        assertEquals("0", ((TextView) report.findViewById(R.id.tvPercentileValue)).getText().toString());
        // 215 s in all over three answered questions
        assertEquals("03 Min 35 Sec", ((TextView) report.findViewById(R.id.tvAccuracyValue)).getText().toString());
        assertEquals("01 Min 11 Sec", ((TextView) report.findViewById(R.id.tvTimeSpeedValue)).getText().toString());
    }
}
