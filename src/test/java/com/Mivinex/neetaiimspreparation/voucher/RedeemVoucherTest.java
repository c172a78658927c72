package com.Mivinex.neetaiimspreparation.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Redeeming a voucher from the dashboard: a QR-code voucher turns the offer on; an unknown code is refused. */
@RunWith(RobolectricTestRunner.class)
public class RedeemVoucherTest {

    Context context = RuntimeEnvironment.getApplication();

    /** The dashboard's loads end within their own test, so none of their work reaches the next. */
    @After
    public void finishTasks() throws Exception {
        TestServer.finishTasks();
    }

    @Before
    public void signIn() throws Exception {
        TestServer.trackTasks();
        StubServer.start();
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "445")
                .putString(PPUConstants.USER_CLASS_ID, "425766").putString(PPUConstants.USER_CLASS_NAME, "Class XI")
                .putBoolean(PPUConstants.DASHBOARD_INSTRUCTION, true).commit();
    }

    Dialog redeem(String code) {
        BaseActivityDashboard dashboard = Robolectric.buildActivity(BaseActivityDashboard.class).setup().get();
        new RedeemVoucherDialog_N_IN().redeemVoucherDialog_N_IN(dashboard);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_voucher_code)).setText(code);
        dialog.findViewById(R.id.btnVoucherApply).performClick();
        return dialog;
    }

    @Test
    public void qrCodeVoucherTurnsItsOfferOn() throws Exception {
        redeem("QRNEET7");
        SharedPreferences prefs = SharedPrefrences.getPreferences(context);
        assertTrue(TestServer.await(() -> "1".equals(prefs.getString("is_offer", ""))));
        assertEquals("neet_trial", prefs.getString("qr_type", ""));
        assertEquals("7", prefs.getString("qr_value", ""));
    }

    @Test
    public void unknownVoucherIsRefused() throws Exception {
        redeem("NOSUCH1");
        assertTrue(TestServer.await(() -> LanguageConstants.invalidVoucherCode.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", SharedPrefrences.getPreferences(context).getString("is_offer", ""));
    }
}
