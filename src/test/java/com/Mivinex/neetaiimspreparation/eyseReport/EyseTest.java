/*
 * Robolectric tests of the scholarship exam screens against a shared StubServer, whose JSON data
 * the tests read to check what was stored and, in one test, change for a while. Before each test
 * user 101 signs in through preferences, and some tests switch to another id. Screens are built
 * from hand-made intents. Loads that finish later are awaited with TestServer.await, and the main
 * looper is idled where spinner selections or delayed responses must settle. home and start chain
 * the dashboard card, the paper details dialog and TakeTestActivity, so the last test can take
 * part of a paper, resume it and open its report.
 */
package com.Mivinex.neetaiimspreparation.eyseReport;

import static com.Mivinex.neetaiimspreparation.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Dashboard.models.EnrolledPaperInfoModel;
import com.Mivinex.neetaiimspreparation.Dashboard.models.EyseEnrollmentInfoModel;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TakeTest.TakeTestActivity;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.eyseReport.dialog.SlotSwitchConfirmationDialog;
import com.Mivinex.neetaiimspreparation.eyseReport.models.AvailableSlotsModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.ChangeSlotModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.SlotModel;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** The scholarship exam: enrolment screen, slot change, preparation material and the report. */
@RunWith(RobolectricTestRunner.class)
public class EyseTest {

    /**
     * Static and started once, so the enrolments and paper data are shared; a test that changes
     * them must restore them.
     */
    static StubServer server;
    Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        context = ApplicationProvider.getApplicationContext();
        // Id "101" is the key under which the slot-change test later reads the stored enrolment.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "101").commit();
    }

    @Test
    public void enrolShowsTheFeeAndGoesOnToPayment() throws Exception {
        EyseEnrollmentInfoModel info = new EyseEnrollmentInfoModel();
        // The three parts separated by "%%" become three rows, which is what the recycler_enroll
        // count of 3 checks.
        info.setBuy_page_msg("Win scholarships%%Compete nationally%%Get a certificate");
        info.setEnrollment_fee("499");
        info.setEnrollment_discounted_price("199");
        EnrolledPaperInfoModel paper = new EnrolledPaperInfoModel();
        paper.setOpen_slot_start_date("2020-11-22");
        Intent intent = new Intent(context, EyseEnrollActivity.class).putExtra("eyse_enrollment_info", info).putExtra("eyse_paper_info", paper);
        EyseEnrollActivity enrol = Robolectric.buildActivity(EyseEnrollActivity.class, intent).setup().get();
        // Both prices are shown as the rupee sign, a space, then the amount from the model.
        assertEquals("\u20B9 499", ((TextView) enrol.findViewById(R.id.txt_enrollment_fee)).getText().toString());
        assertEquals("\u20B9 199", ((TextView) enrol.findViewById(R.id.txt_discnt_price)).getText().toString());
        assertEquals(3, ((RecyclerView) enrol.findViewById(R.id.recycler_enroll)).getAdapter().getItemCount());

        enrol.findViewById(R.id.txt_next).performClick();
        // Next starts the payment screen and passes the discounted price and the paper's open-slot
        // start date on as string extras.
        Intent next = shadowOf(enrol).getNextStartedActivity();
        assertEquals(EyseProceedPaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("199", next.getStringExtra("enrollment_discounted_price"));
        assertEquals("2020-11-22", next.getStringExtra("open_slot_start_date"));
    }

    @Test
    public void slotChangeAsksFirstThenStoresTheNewSlot() throws Exception {
        // Stays null until the dialog calls proceed::set, so assertTrue(proceed.get()) shows the
        // callback ran with true.
        AtomicReference<Boolean> proceed = new AtomicReference<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new SlotSwitchConfirmationDialog().batchChangeConfirmation(host,
                new ArrayList<>(Arrays.asList(new ChangeSlotModel("A slot can be changed once"))), proceed::set);
        Dialog guidelines = ShadowDialog.getLatestDialog();
        assertEquals(1, ((RecyclerView) guidelines.findViewById(R.id.recycler_batch_instruction)).getAdapter().getItemCount());
        // Confirming the guidelines dialog must call the callback with true.
        guidelines.findViewById(R.id.confirm_now).performClick();
        assertTrue(proceed.get());

        AvailableSlotsModel date = new AvailableSlotsModel();
        date.setExam_date("2020-11-29");
        date.setSlotModels(new ArrayList<>(Arrays.asList(new SlotModel("10:00 AM - 1:00 PM"), new SlotModel("3:00 PM - 6:00 PM"))));
        Intent intent = new Intent(context, EyseChangeExamSlotActivity.class).putExtra("availableSlotsModels", new ArrayList<>(Arrays.asList(date)))
                .putExtra("start_date", "2020-11-22 10:00:00").putExtra("end_date", "2020-11-22 13:00:00");
        EyseChangeExamSlotActivity screen = Robolectric.buildActivity(EyseChangeExamSlotActivity.class, intent).setup().get();
        View confirm = screen.findViewById(R.id.confirm_now);
        // The confirm button stays disabled until both a date and a slot have been chosen.
        assertFalse(confirm.isEnabled());
        Spinner dates = screen.findViewById(R.id.spinner_date);
        // Only one date is supplied, yet index 1 selects it, so position 0 of the date spinner is
        // an extra entry; the same holds below, where index 2 picks the second slot, "3:00 PM -
        // 6:00 PM".
        dates.setSelection(1);
        // Spinner selection callbacks run through the main looper, so idling here delivers the
        // date choice before the slot spinner is used.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Spinner slots = screen.findViewById(R.id.spinner_exam_slot);
        slots.setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        // After confirming, the screen sends the change and then shows a dialog holding
        // tv_batch_lang; the wait polls until that dialog exists.
        assertTrue(await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_batch_lang) != null));
        // Reading the stub server's data directly checks what was stored, apart from what the
        // screen displays.
        JSONObject enrolment = server.data("eyse").getJSONObject("enrolments").getJSONObject("101");
        assertEquals("2020-11-29", enrolment.getString("exam_date"));
        assertEquals("3:00 PM - 6:00 PM", enrolment.getString("slot"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("3:00 PM - 6:00 PM", ((TextView) done.findViewById(R.id.tv_batch_lang)).getText().toString());
        done.findViewById(R.id.confirm_now).performClick();
        // The button on the done dialog must close the whole slot screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void preparationMaterialIsListed() throws Exception {
        EysePreparationActivity screen = Robolectric.buildActivity(EysePreparationActivity.class).setup().get();
        RecyclerView tips = screen.findViewById(R.id.tips_trick_recycler);
        assertTrue(await(() -> tips.getAdapter() != null));
        // Once the tips list has an adapter, the other two lists are checked without another wait,
        // so all three must be filled by the time the first one is.
        assertEquals(2, tips.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.doubt_solving_recycler)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.previous_year_paper_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void preparationMaterialOnlyForEnrolledStudents() throws Exception {
        // User 999 is the case where the test expects no material to be shown.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "999").commit();
        EysePreparationActivity screen = Robolectric.buildActivity(EysePreparationActivity.class).setup().get();
        // The request is awaited first, then the sleep and idle let its response be handled, so a
        // null adapter means the screen got the reply and still filled nothing.
        assertTrue(await(() -> server.lastCall("/eyse/preparation", "eyse_preparation_material") != null));
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, ((RecyclerView) screen.findViewById(R.id.tips_trick_recycler)).getAdapter());
    }

    @Test
    public void reportShowsScoreThenSubjectAndQuestionWiseAnalysis() throws Exception {
        Intent intent = new Intent(context, EyseReportActivity.class).putExtra("board_id", "439").putExtra("class_id", "12");
        EyseReportActivity report = Robolectric.buildActivity(EyseReportActivity.class, intent).setup().get();
        TextView score = report.findViewById(R.id.tvScoreValue);
        // 5 right (+20), 1 wrong (-1), 2 skipped of 8 questions
        assertTrue(await(() -> score.getText().toString().equals("19/32")));
        // 19 of 32 is 0.59375, shown as "59.4%" with one decimal.
        assertEquals("59.4%", ((TextView) report.findViewById(R.id.tvPercentileValue)).getText().toString());

        report.findViewById(R.id.tvDetailedSubjectAnalysis).performClick();
        assertTrue(await(() -> report.findViewById(R.id.subject_text) != null
                && ((TextView) report.findViewById(R.id.subject_text)).getText().toString().equals("Physics")));

        report.findViewById(R.id.question_wise_analysis_button).performClick();
        assertTrue(await(() -> report.findViewById(R.id.tabs_layout) != null));
        TabLayout tabs = report.findViewById(R.id.tabs_layout);
        // There are three question tabs; the counts of the first two, 5 and 1, match the right and
        // wrong answers described above.
        assertEquals(3, tabs.getTabCount());
        assertEquals("5", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_txt_tab_question_count)).getText().toString());
        assertEquals("1", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_txt_tab_question_count)).getText().toString());
        ViewPager pager = report.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "h3000dp")   // the whole report on one screen
    public void subjectWithoutBloomsDataStillShowsItsAnalysis() throws Exception {
        // Removing the skills for q1 and q2 changes the shared server data in place; the finally
        // block puts the same objects back so later tests see the original paper.
        JSONObject skills = server.data("eyse").getJSONObject("paper").getJSONObject("skills");
        Object q1 = skills.remove("q1"), q2 = skills.remove("q2");   // Physics's two questions carry no skill
        try {
            Intent intent = new Intent(context, EyseReportActivity.class).putExtra("board_id", "439").putExtra("class_id", "12");
            EyseReportActivity report = Robolectric.buildActivity(EyseReportActivity.class, intent).setup().get();
            TextView score = report.findViewById(R.id.tvScoreValue);
            assertTrue(await(() -> score.getText().toString().equals("19/32")));
            TestServer.tap(report.findViewById(R.id.tvDetailedSubjectAnalysis));
            assertTrue(await(() -> report.findViewById(R.id.subject_text) != null
                    && ((TextView) report.findViewById(R.id.subject_text)).getText().toString().equals("Physics")));
            // isShown is false when the card or any ancestor is not visible. The taller screen
            // puts the card's place within the report, so false means the card is hidden rather
            // than off screen.
            assertFalse(report.findViewById(R.id.cardViewBloomsAnalysis).isShown());
        } finally {
            skills.put("q1", q1).put("q2", q2);
        }
    }

    /** Opens the home screen and waits for the scholarship card's button. */
    BaseActivityDashboard home() throws Exception {
        // take_test_text being shown means the scholarship card has loaded, which the clicks on it
        // in the last test depend on.
        BaseActivityDashboard home = Robolectric.buildActivity(BaseActivityDashboard.class).setup().get();
        assertTrue(await(() -> home.findViewById(R.id.take_test_text).isShown()));
        return home;
    }

    /** Presses Start on the paper's details and opens the test screen it starts. */
    static TakeTestActivity start(Activity from) throws Exception {
        // The paper details dialog must already be showing. Robolectric does not launch started
        // activities, so TakeTestActivity is built from the intent that from started, and the
        // method waits for its question pager to get an adapter.
        assertTrue(await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.start_test) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.start_test).performClick();
        TakeTestActivity test = Robolectric.buildActivity(TakeTestActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertTrue(await(() -> ((ViewPager) test.findViewById(R.id.questions_viewpager)).getAdapter() != null));
        return test;
    }

    @Test
    public void testTakenFromTheCardResumesThenItsReportFollows() throws Exception {
        // Paired with the finishTasks calls made after each stage, before a fresh dashboard is
        // built.
        TestServer.trackTasks();
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "u-eyse").putString(PPUConstants.USER_CLASS_NAME, "Class 12")
                .putString(PPUConstants.USER_OLD_BOARD_ID, "439")
                .putString(PPUConstants.USER_OLD_CLASS_ID, "12").putBoolean(PPUConstants.DASHBOARD_INSTRUCTION, true).commit();
        java.util.Calendar clock = java.util.Calendar.getInstance();
        // From 23:57 on, it sleeps until the next hour; for example, at 23:58 it waits (60 - 58) *
        // 60000 = 120000 ms, so the test runs after midnight in a new day.
        if (clock.get(java.util.Calendar.HOUR_OF_DAY) == 23 && clock.get(java.util.Calendar.MINUTE) >= 57) {
            Thread.sleep((60 - clock.get(java.util.Calendar.MINUTE)) * 60000L);   // the day's slot ends at 11:59 PM: run in the next day's
        }
        // Locale.US keeps the date in ASCII digits so it matches the exam_date format the server
        // stores.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Enrols u-eyse in schedule 3133 for today with a slot covering the whole day, so the card
        // offers the paper right away.
        server.data("eyse").getJSONObject("enrolments").put("u-eyse", new JSONObject().put("enrolled_schedule_id", "3133")
                .put("exam_date", today).put("slot", "12:00 AM - 11:59 PM"));   // the paper is on now

        BaseActivityDashboard home = home();
        home.findViewById(R.id.take_test_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_skip_start).performClick();   // no demo
        TakeTestActivity test = start(home);
        test.onAnswerSelected("1");                       // 9001 right
        test.findViewById(R.id.next_button).performClick();
        // Next submits the answer; the wait checks that eyes_submit_question reached the server
        // before the paper is left.
        assertTrue(await(() -> server.lastCall("/eyse", "eyes_submit_question") != null));
        test.finish();                                    // leave the paper
        TestServer.finishTasks();

        home = home();
        // The card's label follows the paper's state: "Resume paper" after leaving part-way, and
        // "Result Analysis" after ending it.
        assertEquals("Resume paper", ((TextView) home.findViewById(R.id.take_test_text)).getText().toString());
        home.findViewById(R.id.take_test_text).performClick();
        TakeTestActivity resumed = start(home);
        // The resumed test must get a positive remaining time through the PAPER_LEFT_TIME extra.
        assertTrue(resumed.getIntent().getLongExtra("PAPER_LEFT_TIME", 0) > 0);
        // On resume the screen asks for the question status, which is how the earlier answer is
        // brought back.
        assertTrue(await(() -> server.lastCall("/eyse", "eyes_get_question_status") != null));
        resumed.findViewById(R.id.btn_end_test).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();   // thank-you dialog
        // Ending the paper sends the final submission to /stagelearning as submit_jee_test.
        assertTrue(await(() -> server.lastCall("/stagelearning", "submit_jee_test") != null));
        TestServer.finishTasks();

        home = home();
        assertEquals("Result Analysis", ((TextView) home.findViewById(R.id.take_test_text)).getText().toString());
        home.findViewById(R.id.take_test_text).performClick();
        EyseReportActivity report = Robolectric.buildActivity(EyseReportActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView score = report.findViewById(R.id.tvScoreValue);
        // 4 is one correct answer, at the +4 per right answer that 5 right giving +20 implies in
        // the report test.
        assertTrue(await(() -> score.getText().toString().equals("4/12")));   // the restored answer counts
        TestServer.finishTasks();
    }
}
