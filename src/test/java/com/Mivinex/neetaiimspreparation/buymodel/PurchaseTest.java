/*
 * Robolectric tests of browsing, coupons and payment against a StubServer that is started again
 * before every test, as the user 1001 with board 445 and class 425766. pick fetches the package
 * list over HTTP, parses it as the package screen does, and fills the Singleton fields and intent
 * extras that PackagePaymentDetailActivity reads. Payment tests check the server's latest order
 * and the licence status endpoint; the licence turns to "1" only after Purchase.setPaid marks the
 * order paid. storeClass writes the class row into the local database that the buy screens read.
 */
package com.Mivinex.neetaiimspreparation.buymodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.Interface.OnPaymentStatus;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageModel;
import com.Mivinex.neetaiimspreparation.buymodel.tasks.EnrollDemoBatchTask;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.razorpay.Checkout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubserver.Licence;
import stubserver.Purchase;
import stubserver.StubServer;

/** Browsing packages, coupons, paying (always unpaid unless the test's gateway call says paid), free packs, demo batch. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Reassigned in signIn before every test, so lastOrder and licenceStatus read the server of
     * the current test.
     */
    static StubServer server;
    Context context = org.robolectric.RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();            // orders and licences seeded anew
        // The old board and class keys repeat the board and class, so screens that read either
        // pair send the same ids.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USERNAME, "Asha Verma")
                .putString(PPUConstants.USER_BOARD_ID, "445").putString(PPUConstants.USER_CLASS_ID, "425766")
                .putString(PPUConstants.USER_OLD_BOARD_ID, "445").putString(PPUConstants.USER_OLD_CLASS_ID, "425766")   // as app_invoke stores them
                .putString(PPUConstants.USER_MOBILE_NUMBER, "9876543210").putString(PPUConstants.USER_EMAIL, "asha@example.com").commit();
        // A static field, cleared before each test so a value left by earlier code does not change
        // how screens open.
        PPUConstants.PUSH_NOTIFICATION_TYPE = "";
    }

    /** The packages as the package screen parses them, and the pick it makes (Singleton + PACK_DETAIL). */
    Intent pick(int index) throws Exception {
        // Uses the same user, board and class ids as signIn. get(index) throws if the parsed list
        // is shorter than the index asked for.
        String reply = new com.Mivinex.neetaiimspreparation.connection.HttpConnector("")
                .fetchData(PPUConstants.fetchDomainName(context) + "allpackagelist?user_id=1001&board_id=445&class_id=425766");
        PackageModel p = new PackageModel().getPackageInfo(reply, context, "").get(index);
        // The Singleton fields are set as the package screen sets them; amount and price both take
        // the package price, since no coupon is applied yet.
        Singleton.getInstance().package_id = p.getDetail_id();
        Singleton.getInstance().package_type = p.getPackage_type();
        Singleton.getInstance().package_valid_till = p.getValid_till();
        Singleton.getInstance().package_days = p.getDays();
        Singleton.getInstance().package_name = p.getDetail_name();
        Singleton.getInstance().package_subject_id = p.getUnique_package_id();
        Singleton.getInstance().package_amount = p.getPrice();
        Singleton.getInstance().package_price = p.getPrice();
        Singleton.getInstance().payment_mode = p.getPayment_mode();
        // An empty VOUCHER_CODE means the payment screen opens without a coupon.
        return new Intent(context, PackagePaymentDetailActivity.class).putExtra("PACK_DETAIL", p).putExtra("is_crash", false).putExtra("VOUCHER_CODE", "");
    }

    static JSONObject lastOrder() throws Exception {
        JSONArray orders = server.data("purchase").getJSONArray("orders");
        // null when no order exists yet, otherwise the order added last.
        return orders.length() == 0 ? null : orders.getJSONObject(orders.length() - 1);
    }

    /** The class the dashboard stores for the user. */
    void storeClass(int classId) {
        // The class id should match USER_CLASS_ID, or the buy screens ask for another class's
        // packages.
        android.content.ContentValues userClass = new android.content.ContentValues();
        userClass.put("test_rack_id", classId);
        userClass.put("test_rack_name", "Class XI");
        userClass.put("test_remark", "1");
        new com.Mivinex.neetaiimspreparation.database.DbManager(context).insertIntoTestPrepInfo(userClass);
    }

    static String text(android.view.View v) {
        // A space follows each text so that neighbouring texts do not run together for the
        // contains checks. Groups are walked depth first, and views of other kinds add nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(text(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void drawersBuyShowsTheClassesPackagesWithTheirPrices() throws Exception {
        storeClass(425766);
        Activity activity = Robolectric.buildActivity(BuyPackageActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.kk_pager);
        // The first tab shows two packages; selecting tab 1 switches to the other pair.
        assertTrue(TestServer.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));   // Monthly: 302, 303
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();                                                                              // Yearly: 301, 311
        assertTrue(TestServer.await(() -> text(pager).contains("\u20b9 4999") && text(pager).contains("\u20b9 5999")));   // 301: price, struck full price
    }

    @Test
    public void cartListsTheLongTermPackages() throws Exception {
        storeClass(425766);
        Activity activity = Robolectric.buildActivity(OldBuyPackageActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.kk_pager);
        assertTrue(TestServer.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1));
        assertTrue(TestServer.await(() -> text(pager).contains("NEET Long Term Live 1 Year")));
    }

    @Test
    public void anotherBoardsClassIsOfferedNoneOfThesePackages() throws Exception {
        // Moves the stored board and class to another board, and stores that class locally as
        // well.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USER_OLD_BOARD_ID, "439").putString(PPUConstants.USER_OLD_CLASS_ID, "425770").commit();
        storeClass(425770);
        // All AsyncTasks are tracked and finished before the checks, so an empty pager means the
        // load has completed with nothing to show, not that it has not finished yet.
        TestServer.trackTasks();
        Activity activity = Robolectric.buildActivity(BuyPackageActivity.class).setup().get();
        TestServer.finishTasks();
        // The board sent is the one from the old board key set above.
        assertEquals("439", server.lastCall("/api/v1.0/allpackagelist", null).param("board_id"));
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.kk_pager);
        assertTrue(pager.getAdapter() == null || pager.getAdapter().getCount() == 0);
    }

    @Test
    public void packagesAreListedAndOnePicked() throws Exception {
        storeClass(425766);
        Activity activity = Robolectric.buildActivity(NewPackageActivity.class).setup().get();
        assertTrue(TestServer.await(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_package_list);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 4;
        }));
        RecyclerView list = activity.findViewById(R.id.rv_package_list);
        // Measuring and laying out gives the RecyclerView real children, so getChildAt(0) is not
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        list.getChildAt(0).findViewById(R.id.tv_pack_months).performClick();    // the first duration tab
        activity.findViewById(R.id.buy_now).performClick();
        // Read right away, without waiting: the click starts the payment screen directly.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackagePaymentDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("301", ((PackageModel) started.getSerializableExtra("PACK_DETAIL")).getDetail_id());
        assertEquals("301", Singleton.getInstance().package_id);
    }

    @Test
    public void couponTakesItsDiscountOffAndABadOneIsRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(PackagePaymentDetailActivity.class, pick(0)).setup().get();
        EditText code = activity.findViewById(R.id.txt_discount);
        TextView pay = activity.findViewById(R.id.txt_pay);
        code.setText("SAVE20");
        activity.findViewById(R.id.discount_btn1).performClick();
        assertTrue(TestServer.await(() -> pay.getText().toString().equals("Rs. 4000")));     // 4999 less 20% (999)
        code.setText("OLD10");                                                                 // expired
        activity.findViewById(R.id.discount_btn1).performClick();
        // Checks that the request carried OLD10 as well as that the field was cleared, so clearing
        // without any request would not pass.
        assertTrue(TestServer.await(() -> server.lastCall("/api/v1.0/applyvouchercode", null).param("voucher_code").equals("OLD10")
                && code.getText().toString().isEmpty()));
    }

    @Test
    public void paytmPaymentLeavesTheOrderUnpaidUntilTheGatewaySaysPaid() throws Exception {
        Activity activity = Robolectric.buildActivity(PackagePaymentDetailActivity.class, pick(0)).setup().get();
        // The terms must be accepted before the payment button acts.
        activity.findViewById(R.id.termAndCondition).performClick();
        activity.findViewById(R.id.paytm_radiobtn).performClick();
        activity.findViewById(R.id.payment_btn).performClick();
        // The order exists on the server with the paytm type, and the app has received an order id
        // for it.
        assertTrue(TestServer.await(() -> lastOrder() != null && lastOrder().getString("payment_type").equals("paytm")
                && !Singleton.getInstance().order_id.isEmpty()));
        assertTrue(TestServer.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && text(org.robolectric.shadows.ShadowDialog
                .getLatestDialog().getWindow().getDecorView()).contains(LanguageConstants.payment_transection_failed)));   // the gateway's answer
        JSONObject order = lastOrder();
        assertEquals("created", order.getString("state"));
        // The order stays in the created state and unpaid, so the licence status is still "0".
        assertFalse(order.getBoolean("paid"));
        assertEquals("0", licenceStatus());

        Purchase.setPaid(server, order.getString("order_id"));     // the test's own gateway answer
        // Only the paid flag, set here, turns the licence on.
        assertEquals("1", licenceStatus());
    }

    String licenceStatus() throws Exception {
        // Asks the licence endpoint directly, for the user and class used throughout.
        return new JSONObject(new com.Mivinex.neetaiimspreparation.connection.HttpConnector("")
                .fetchData(server.address() + Licence.PATH + "?user_id=1001&class_id=425766")).getString("status");
    }

    @Test
    public void razorpayErrorLeavesTheSubscriptionOrderUnpaid() throws Exception {
        // The controller is kept so the test can pause and resume the screen as the gateway's
        // return would.
        ActivityController<PackagePaymentDetailActivity> screen = Robolectric.buildActivity(PackagePaymentDetailActivity.class, pick(1)).setup();
        PackagePaymentDetailActivity activity = screen.get();
        assertTrue(activity.findViewById(R.id.termAndCondition).isShown());   // the terms to accept show without a coupon
        activity.findViewById(R.id.termAndCondition).performClick();
        activity.findViewById(R.id.rb_razorpay).performClick();
        activity.findViewById(R.id.payment_btn).performClick();
        // The subscription id the fragment holds statically must match the one recorded on the
        // order.
        assertTrue(TestServer.await(() -> lastOrder() != null && lastOrder().getString("payment_type").equals("razorpay")
                && PackagePaymentListBuyFragment.subscriptionId.equals(lastOrder().getString("subscription_id"))));
        assertNull(shadowOf(activity).getNextStartedActivity());          // no gateway key here: Checkout opens nothing

        screen.pause().resume();                                            // back from the gateway, which reports an error
        // The error callback is called directly, as Checkout would call it: the screen stays open
        // and the coupon field is enabled again.
        activity.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled");
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.txt_discount).isEnabled());
        assertFalse(lastOrder().getBoolean("paid"));

        activity.onPaymentSuccess("pay_1");                                 // even the app's own success report pays nothing
        // The success report is stored as one report on the order. Its purchase_id is 1001, the
        // signed-in user's id, yet the order stays unpaid.
        assertTrue(TestServer.await(() -> lastOrder().getJSONArray("reports").length() == 1));
        assertEquals("1001", server.lastCall("/api/v1.0/paymentprocess", null).json.getJSONArray("package").getJSONObject(0).getString("purchase_id"));
        assertFalse(lastOrder().getBoolean("paid"));
        assertEquals("0", licenceStatus());
    }

    @Test
    public void webPaymentPageIsLoadedFromTheServerAndReportsBack() throws Exception {
        // With ZA as the stored country, the payment button opens a web page instead of the in-app
        // gateway, and the URL carries ZAR.
        context.getSharedPreferences(PPUConstants.LOCATION_PREFEREANCES, 0).edit().putString(PPUConstants.LOCATION_COUNTRY, "ZA").commit();
        Activity activity = Robolectric.buildActivity(PackagePaymentDetailActivity.class, pick(0)).setup().get();
        activity.findViewById(R.id.termAndCondition).performClick();
        activity.findViewById(R.id.paytm_radiobtn).performClick();
        activity.findViewById(R.id.payment_btn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        WebView page = Robolectric.buildActivity(PaymentWebViewActivity.class, started).setup().get().findViewById(R.id.mybrowser);
        String url = shadowOf(page).getLastLoadedUrl();
        // The URL is passed as the assertion message, so a failure shows the address that was
        // actually loaded.
        assertTrue(url, url.startsWith(server.address() + "/paymentapp/1001/0/197/0/0/0/9876543210/Asha%20Verma/iverilite/0/0/0/301/0/ZAR/"));

        ((OnPaymentStatus) shadowOf(page).getJavascriptInterface("Android")).redirectpayment("failed");     // as the page reports
        TextView shown = ShadowDialog.getLatestDialog().findViewById(R.id.text);
        assertEquals(LanguageConstants.your_payment_has_been + "failed", shown.getText().toString());
        assertEquals("0", licenceStatus());
    }

    @Test
    public void hdfcPaymentIsReportedBackUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(PackagePaymentDetailActivity.class, pick(0)).setup().get();
        activity.findViewById(R.id.termAndCondition).performClick();
        // The credit option records the order with the ebs_new payment type.
        activity.findViewById(R.id.credit_radiobtn).performClick();
        activity.findViewById(R.id.payment_btn).performClick();
        assertTrue(TestServer.await(() -> lastOrder() != null && lastOrder().getString("payment_type").equals("ebs_new")
                && lastOrder().getJSONArray("reports").length() == 1));
        assertFalse(lastOrder().getBoolean("paid"));
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.txt_discount).isEnabled());
        assertEquals("0", licenceStatus());
    }

    @Test
    public void freePackageIsTakenWithoutPayment() throws Exception {
        // Index 2 is package 303; taking it creates an active order for 0 with no payment step.
        Activity activity = Robolectric.buildActivity(PackagePaymentDetailActivity.class, pick(2)).setup().get();
        activity.findViewById(R.id.termAndCondition).performClick();
        activity.findViewById(R.id.paytm_radiobtn).performClick();
        activity.findViewById(R.id.payment_btn).performClick();
        assertTrue(TestServer.await(() -> lastOrder() != null && lastOrder().getString("package_id").equals("303")));
        assertEquals("active", lastOrder().getString("state"));
        assertEquals(0, lastOrder().getInt("amount"));
    }

    @Test
    public void demoBatchEnrolmentIsStored() throws Exception {
        String[] reply = new String[1];
        // No execute call follows; the test waits on the callback to fill reply.
        new EnrollDemoBatchTask(context, "81", response -> reply[0] = response);      // the long-term batch's demo
        assertTrue(TestServer.await(() -> reply[0] != null));
        assertEquals("success", new JSONObject(reply[0]).getString("status"));
        // The server stores the enrolment under the user id 1001, with batch 81.
        assertEquals("81", server.data("courses").getJSONObject("demo_enrolments").getJSONObject("1001").getString("batch_id"));
    }
}
