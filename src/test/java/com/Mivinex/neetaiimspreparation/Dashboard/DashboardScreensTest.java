/*
 * Opens three screens reached from the home dashboard, sharing one StubServer per class. The
 * language dialog is shown on a bare activity; the test picks the HiRl row and continues. The
 * server then must hold language code "02" for user 1001, the local preference "2", and
 * NOT_LANG_UPDATED 1. The exam screen's captions come from PPUConstants, and its not-appearing
 * button must load ExamNextYearDetailFragment. The refer screen must send a share intent
 * containing the user's referral path.
 */
package com.Mivinex.neetaiimspreparation.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.examDetails.ExamDetailDashboard;
import com.Mivinex.neetaiimspreparation.examDetails.fragment.ExamNextYearDetailFragment;
import com.Mivinex.neetaiimspreparation.referfriend.ReferFriendActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Screens the home dashboard opens: the language pop-up, exam details, refer a friend. */
@RunWith(RobolectricTestRunner.class)
public class DashboardScreensTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void theLanguagePopUpStoresTheChosenLanguage() throws Exception {
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001").commit();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare activity is enough to host the dialog; the second argument is passed as null.
        new Create_Profile_Dialog_New().showLangDialog(host, null);
        // getLatestDialog returns the most recently shown dialog, which here is the language
        // dialog just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.HiRl).performClick();
        dialog.findViewById(R.id.continueLangTV).performClick();
        assertTrue(TestServer.await(() -> "02".equals(server.data("accounts").getJSONObject("users")
                .getJSONObject("1001").optString("language_code"))));
        assertTrue(TestServer.await(() -> "2".equals(SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_APP_LANGUAGE, ""))));
        assertEquals(1, PPUConstants.NOT_LANG_UPDATED);
    }

    @Test
    public void examDetailsAskTheDashboardsQuestionAndLeadOn() {
        // Set before the screen is built, because the asserted caption is the one in place when
        // the screen is created.
        PPUConstants.MESSAGE_APPEAR_IN_EXAM = "Yes, I am appearing";
        PPUConstants.NO_MESSAGE_APPEAR_IN_EXAM = "No, next year";
        ExamDetailDashboard screen = Robolectric.buildActivity(ExamDetailDashboard.class).setup().get();
        assertEquals("Yes, I am appearing", ((Button) screen.findViewById(R.id.btn_appearing)).getText().toString());
        screen.findViewById(R.id.btn_not_appearing).performClick();
        // Idling the main looper runs pending work, so the fragment is in the container before
        // findFragmentById looks it up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container_exam_detail) instanceof ExamNextYearDetailFragment);
    }

    @Test
    public void referAFriendSharesTheUsersLink() {
        // This id appears in the link as "userreferral/u-1001/" followed by the app's refer code.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "u-1001").commit();
        ReferFriendActivity screen = Robolectric.buildActivity(ReferFriendActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.pager);
        // The pager is given an exact 1080 by 1920 size before the invite button is tapped.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.findViewById(R.id.btn_invite_firend).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("userreferral/u-1001/" + PPUConstants.APP_REFER_CODE));
    }
}
