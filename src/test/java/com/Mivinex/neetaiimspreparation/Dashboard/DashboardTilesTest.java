/*
 * Builds DashboardItemAdapter rows inside a plain RecyclerView on a bare activity and taps them to
 * see where each tile leads. Before each test the user has no subscription ("0") and a free-pack
 * state of "3". In that state the mock test must show the package-expired dialog and make no
 * mock_test_instructions call. Previous papers must still call the server and open
 * PYPTestListActivity, and create-your-test must open CustomTestActivity with its service id. With
 * the free pack at "1", the mock tile shows the server's paper instead. A subject tile passes its
 * id and free flag to ChapterSelectionActivity.
 */
package com.Mivinex.neetaiimspreparation.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Dashboard.adapter.DashboardItemAdapter;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelPracticeTestServices;
import com.Mivinex.neetaiimspreparation.Practice_Test.PYPTestListActivity;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customtest.CustomTestActivity;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.recordedLecture.ChapterSelectionActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubserver.StubServer;

/** The dashboard test tiles behind their access rules: mock test needs a pack, the others do not. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTilesTest {

    static StubServer server;
    Activity host;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Subscription "0" with free state "3" is the combination the first test expects to block
        // the mock test.
        SharedPrefrences.setPreferences(host).putString(PPUConstants.USERID, "u-1001")
                .putString(PPUConstants.USER_BOARD_ID, "445").putString(PPUConstants.USER_CLASS_ID, "425767")
                .putString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0").putString(PPUConstants.ISFREEPACKACTIVE, "3").commit();
        // Course preferences are opened before setUserCourseId, which then sets the user's course
        // to 1.
        SharedPrefrences.setCoursePreferences(host);
        SharedPrefrences.setUserCourseId(1);
    }

    static ModelPracticeTestServices service(String name, String id) {
        ModelPracticeTestServices service = new ModelPracticeTestServices();
        service.setService_name(name);
        service.setService_id(id);
        service.setService_icon("");
        return service;
    }

    /**
     * Width is exact at 1080, but height is UNSPECIFIED, so every row is measured. Layout at the
     * measured height makes every row a child, so child index equals adapter position; three
     * services give three children.
     */
    RecyclerView tiles(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    static void tap(RecyclerView list, int position) {
        // The click goes to the row's ll_test_name view, which is where the tile's tap is expected
        // to be handled.
        list.getChildAt(position).findViewById(R.id.ll_test_name).performClick();
    }

    /**
     * Drains started intents until one targets the given screen, or returns null. Skipped intents
     * are consumed, so a later call only sees later starts.
     */
    Intent started(Class<?> screen) {
        Intent intent;
        do {
            intent = shadowOf(host).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(screen.getName()));
        return intent;
    }

    @Test
    public void mockTestNeedsAPackWhilePreviousPapersAndCreateYourTestOpen() throws Exception {
        ArrayList<ModelPracticeTestServices> services = new ArrayList<>();
        // Upper case here and "Mock Test" in the next test; both are expected to act as the mock
        // tile.
        services.add(service("MOCK TEST", "48490"));
        services.add(service("Previous Year Papers", "48491"));
        services.add(service("Create Your Test", "48497"));
        RecyclerView list = tiles(new DashboardItemAdapter(host, services, new ArrayList<>()));

        tap(list, 0);
        Dialog expired = ShadowDialog.getLatestDialog();
        assertEquals(LanguageConstants.Package_expire, ((TextView) expired.findViewById(R.id.text_meassage)).getText().toString());
        // lastCall is null when the server never received that action, so no request for the mock
        // instructions was made.
        assertNull(server.lastCall("/dashboard/advance", "mock_test_instructions"));

        tap(list, 1);
        Intent[] papers = new Intent[1];
        // The one-slot array lets the awaited lambda keep the intent it found. The list opens only
        // after the server call, hence the wait.
        assertTrue(TestServer.await(() -> (papers[0] = started(PYPTestListActivity.class)) != null));
        assertNotNull(server.lastCall("/dashboard/advance", "previous_year_paper_list"));
        tap(list, 2);
        // Read without waiting: create-your-test is expected to start its screen directly on the
        // tap.
        Intent custom = started(CustomTestActivity.class);
        assertNotNull(custom);
        assertEquals("48497", custom.getStringExtra("service_id_key"));
    }

    @Test
    public void withATrialTheMockTileShowsTheServersMockPaper() throws Exception {
        // Switches the free pack from "3" to "1" for this test only; the @Before step sets it back
        // to "3" for the next test.
        SharedPrefrences.setPreferences(host).putString(PPUConstants.ISFREEPACKACTIVE, "1").commit();
        ArrayList<ModelPracticeTestServices> services = new ArrayList<>();
        services.add(service("Mock Test", "48490"));
        RecyclerView list = tiles(new DashboardItemAdapter(host, services, new ArrayList<>()));
        tap(list, 0);
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_total_questions) != null));
        // "5" is the question count of the stub server's mock paper.
        assertEquals("5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_total_questions)).getText().toString());
    }

    @Test
    public void aSubjectTileOpensItsChaptersMarkedFreeOrNot() {
        ArrayList<ModelPracticeTestServices> subjects = new ArrayList<>();
        subjects.add(service("Physics", "11"));
        // Keys are int subject ids, so 11 matches the service id "11"; its true value must reach
        // the subjectFree extra.
        SparseBooleanArray free = new SparseBooleanArray();
        free.put(11, true);
        tap(tiles(new DashboardItemAdapter(host, subjects, free)), 0);
        Intent chapters = started(ChapterSelectionActivity.class);
        assertEquals("11", chapters.getStringExtra("SubjectId"));
        assertTrue(chapters.getBooleanExtra("subjectFree", false));
    }
}
