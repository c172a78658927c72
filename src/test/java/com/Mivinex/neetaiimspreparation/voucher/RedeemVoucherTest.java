/*
 * Drives voucher redemption through the dashboard's navigation drawer against the stub server. It
 * then checks what redemption leaves behind: offer flags in shared preferences, a toast, or an
 * order the stub server recorded. Each test signs a user in through shared preferences before any
 * screen is built. It then calls redeem, which opens the dashboard, finds the drawer row by its
 * text, types the code into the dialog and applies it. Replies arrive off the main thread, so
 * results are polled through TestServer.await rather than read at once.
 */
package com.Mivinex.neetaiimspreparation.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** Redeeming a voucher from the dashboard's drawer: a QR-code voucher turns the offer on; an unknown code is refused. */
@RunWith(RobolectricTestRunner.class)
public class RedeemVoucherTest {

    /**
     * Application context used to read and write the same shared preferences the app under test
     * uses.
     */
    Context context = RuntimeEnvironment.getApplication();

    /** The dashboard's loads end within their own test, so none of their work reaches the next. */
    @After
    public void finishTasks() throws Exception {
        TestServer.finishTasks();
    }

    /**
     * Runs before each test, paired with the finishTasks call after it. The user, board and class
     * must be committed before redeem builds the dashboard, so the dashboard starts signed in.
     */
    @Before
    public void signIn() throws Exception {
        TestServer.trackTasks();
        StubServer.start();
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "445")
                .putString(PPUConstants.USER_CLASS_ID, "425766").putString(PPUConstants.USER_CLASS_NAME, "Class XI")
                .putBoolean(PPUConstants.DASHBOARD_INSTRUCTION, true).commit();
    }

    /** The drawer row that shows the text. */
    static View row(View view, String text) {
        // Depth-first search. A TextView whose whole text equals the label yields its parent, the
        // row, rather than the label itself. The match must be exact, so a row with extra text is
        // not found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (View) view.getParent();
        // The instanceof check in the loop condition makes leaves skip the loop. Children are
        // searched in order and the first hit wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        // Null when no descendant holds the text, which makes the click in redeem throw.
        return null;
    }

    /**
     * Set by redeem so that tests can later read the activities the dashboard started.
     */
    BaseActivityDashboard dashboard;

    Dialog redeem(String code) {
        // setup runs the activity through create, start and resume, so the drawer and its list
        // exist before they are used.
        dashboard = Robolectric.buildActivity(BaseActivityDashboard.class).setup().get();
        dashboard.drawerLayout.openDrawer(GravityCompat.START);
        RecyclerView drawer = (RecyclerView) ((ViewGroup) dashboard.findViewById(R.id.navigation_view)).getChildAt(0);
        // RecyclerView only creates views for positions on screen, so the list is scrolled to its
        // last entry to make the final rows exist as children before searching.
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        // Half a second of main-looper time lets the drawer opening and the scroll finish, so the
        // row is laid out and clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        row(drawer, LanguageConstants.redeemVoucher).performClick();
        // Assumes the click opened the voucher dialog and that it is the newest dialog. The code
        // is typed into its field before Apply is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_voucher_code)).setText(code);
        dialog.findViewById(R.id.btnVoucherApply).performClick();
        // Returned right after Apply. The request's outcome arrives later and callers wait for it.
        return dialog;
    }

    @Test
    public void qrCodeVoucherTurnsItsOfferOn() throws Exception {
        // Success shows only in shared preferences, so the test waits until is_offer turns 1, then
        // checks the type and value stored with it.
        redeem("QRNEET7");
        SharedPreferences prefs = SharedPrefrences.getPreferences(context);
        assertTrue(TestServer.await(() -> "1".equals(prefs.getString("is_offer", ""))));
        assertEquals("neet_trial", prefs.getString("qr_type", ""));
        assertEquals("7", prefs.getString("qr_value", ""));
    }

    @Test
    public void thirtyDayVoucherIsRedeemedOnItsDetailsScreen() throws Exception {
        com.Mivinex.neetaiimspreparation.utility.Singleton.getInstance().package_id = "303";   // the free Starter picked earlier in the session
        redeem("NEET30");
        Intent[] next = new Intent[1];   // the dashboard's city pop-up was started first
        // Each poll takes the next started intent from the dashboard, so earlier launches are
        // consumed and passed over. The one-element array lets the lambda hand the matching intent
        // back.
        assertTrue(TestServer.await(() -> (next[0] = shadowOf(dashboard).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(VoucherCodeDetails_N_IN.class.getName())));
        // The details screen is built from the dashboard's own intent, so it sees the same extras.
        VoucherCodeDetails_N_IN details = Robolectric.buildActivity(VoucherCodeDetails_N_IN.class, next[0]).setup().get();
        details.findViewById(R.id.img_condition).performClick();
        assertTrue(details.findViewById(R.id.txt_next).isClickable());   // ticking the box enables Redeem
        details.findViewById(R.id.txt_next).performClick();
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtVoucherMSg) != null));
        // The first order in the stub server's purchase data. Its four fields are joined so that
        // one assertion reports them all on failure.
        JSONObject order = StubServer.get().data("purchase").getJSONArray("orders").getJSONObject(0);
        assertEquals("1001 302 0 active", order.getString("user_id") + " " + order.getString("package_id") + " " + order.getInt("amount") + " " + order.getString("state"));
    }

    @Test
    public void unknownVoucherIsRefused() throws Exception {
        redeem("NOSUCH1");
        assertTrue(TestServer.await(() -> LanguageConstants.invalidVoucherCode.equals(ShadowToast.getTextOfLatestToast())));
        // An empty default shows that no offer flag was written at all.
        assertEquals("", SharedPrefrences.getPreferences(context).getString("is_offer", ""));
    }

    @Test
    public void voucherIsRedeemedForTheClassPicked() throws Exception {
        // Two classes are stored so the details screen's spinner has a second entry to pick. Index
        // 1 is Class XII, with id 425767.
        for (String[] c : new String[][]{{"425766", "Class XI"}, {"425767", "Class XII"}}) {
            android.content.ContentValues row = new android.content.ContentValues();
            row.put("test_rack_id", Integer.parseInt(c[0]));
            row.put("test_rack_name", c[1]);
            row.put("test_remark", "1");
            new com.Mivinex.neetaiimspreparation.database.DbManager(context).insertIntoTestPrepInfo(row);
        }
        com.Mivinex.neetaiimspreparation.utility.Singleton.getInstance().package_id = "303";
        redeem("NEET30");
        Intent[] next = new Intent[1];
        assertTrue(TestServer.await(() -> (next[0] = shadowOf(dashboard).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(VoucherCodeDetails_N_IN.class.getName())));
        VoucherCodeDetails_N_IN details = Robolectric.buildActivity(VoucherCodeDetails_N_IN.class, next[0]).setup().get();
        // Idling before the selection lets the screen fill its spinner. Idling after it lets the
        // selection's listener run before the box is ticked.
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.Spinner) details.findViewById(R.id.spinner)).setSelection(1);   // Class XII
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.img_condition).performClick();
        details.findViewById(R.id.txt_next).performClick();
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtVoucherMSg) != null));
        // The order line sent to the payment process endpoint, read from the JSON body of the
        // latest such call. Its class id must be that of the picked class, not the signed-in class
        // 425766.
        JSONObject line = StubServer.get().lastCall("/api/v1.0/paymentprocess", null).json.getJSONArray("package").getJSONObject(0);
        assertEquals("425767", line.getString("class_id"));
    }
}
