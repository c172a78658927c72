/*
 * Robolectric tests of the subscribed-packages screen, run against a StubServer that is started
 * once for the whole class. The class setup seeds one non-recurring order for user 2002 and passes
 * it to Purchase.setPaid. Each test commits a user id and class name to shared preferences, builds
 * MyPackagesActivity, and polls with TestServer.await until the list has a laid-out row. From that
 * row a test either follows the recorded intent into PackageDetailsActivity, or goes through the
 * cancel button's confirmation dialog and checks the server's stored order and its last recorded
 * call.
 */
package com.Mivinex.neetaiimspreparation.mypackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.models.MySubscriptionModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Purchase;
import stubserver.StubServer;

/** My packages: the user's active subscriptions and a package's subject / chapter / topic tree. */
@RunWith(RobolectricTestRunner.class)
public class MyPackagesTest {

    /**
     * Static and started once, so orders added by one test stay in the server data that later
     * tests see.
     */
    static StubServer server;
    Context context = org.robolectric.RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // The order is written straight into the server's "purchase" data, unpaid and in state
        // "created", then handed to Purchase.setPaid by its id. The tests expect user 2002 to see
        // exactly one package from it.
        JSONArray orders = server.data("purchase").getJSONArray("orders");
        orders.put(new JSONObject().put("order_id", "ORD9001").put("subscription_id", "sub_9001").put("user_id", "2002")
                .put("package_id", "301").put("payment_type", "paytm").put("amount", 4999).put("recurring", false)
                .put("paid", false).put("state", "created").put("reports", new JSONArray()).put("created_ms", System.currentTimeMillis()));
        Purchase.setPaid(server, "ORD9001");
    }

    @Test
    public void paidPackageIsListedWithItsSubjects() throws Exception {
        // The preferences are committed before the activity is built, because setup() runs the
        // lifecycle and the screen's first load has to find user 2002 already stored.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "2002").putString(PPUConstants.USER_CLASS_NAME, "Class XI").commit();
        Activity activity = Robolectric.buildActivity(MyPackagesActivity.class).setup().get();
        // This one-element array lets the lambda passed to await store the list it finds, since a
        // lambda can only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(TestServer.await(() -> {
            list[0] = findList(activity);
            // The adapter holding one item is not enough; the row view must also exist as a child,
            // or getChildAt(0) below would return null.
            return list[0] != null && list[0].getAdapter().getItemCount() == 1 && list[0].getChildCount() == 1;
        }));
        // Robolectric records the intent that the click starts instead of launching the activity,
        // so the test can read it back from the shadow.
        list[0].getChildAt(0).findViewById(R.id.cardview_validity_based).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageDetailsActivity.class.getName(), started.getComponent().getClassName());

        // The recorded intent is reused to build the details screen, so the screen receives
        // exactly the extras the list sent.
        Activity details = Robolectric.buildActivity(PackageDetailsActivity.class, started).setup().get();
        ExpandableListView tree = details.findViewById(R.id.expandible_listview_mypkg);
        // The package's subject tree has two groups, and the first of them is Physics.
        assertEquals(2, tree.getExpandableListAdapter().getGroupCount());
        assertEquals("Physics", tree.getExpandableListAdapter().getGroup(0));
    }

    /** Dates that come without their time part (e.g. "2026-03-31") still open the details, with the dates left blank. */
    @Test
    public void packageDetailsOpenWhenTheDatesHaveNoTime() throws Exception {
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "2002").putString(PPUConstants.USER_CLASS_NAME, "Class XI").commit();
        Activity activity = Robolectric.buildActivity(MyPackagesActivity.class).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        // Only the laid-out row count is waited on here, which is enough to click the first row.
        assertTrue(TestServer.await(() -> (list[0] = findList(activity)) != null && list[0].getChildCount() == 1));
        TestServer.tap(list[0].getChildAt(0).findViewById(R.id.cardview_validity_based));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The model comes back as the serialized extra so that its dates can be replaced with
        // date-only strings before the details screen reads them.
        MySubscriptionModel sent = (MySubscriptionModel) started.getSerializableExtra("packageDetail");
        sent.setOrder_date("2025-03-31");
        sent.setValid_till("2026-03-31");
        // putExtra replaces the "packageDetail" entry in the same intent, so everything else the
        // list sent stays unchanged.
        Activity details = Robolectric.buildActivity(PackageDetailsActivity.class, started.putExtra("packageDetail", sent)).setup().get();
        assertEquals("ORD9001", ((TextView) details.findViewById(R.id.tv_ref_no_value)).getText().toString());
        assertEquals("", ((TextView) details.findViewById(R.id.tv_expired_value)).getText().toString());
    }

    @Test
    public void recurringSubscriptionIsCancelledAfterTheConfirmations() throws Exception {
        // This recurring order belongs to user 2003. It is appended after ORD9001 from the class
        // setup, so it sits at index 1 of the orders array, which the wait below reads.
        server.data("purchase").getJSONArray("orders").put(new JSONObject().put("order_id", "ORD9002").put("subscription_id", "sub_9002")
                .put("user_id", "2003").put("package_id", "302").put("payment_type", "razorpay").put("amount", 499).put("recurring", true)
                .put("paid", false).put("state", "created").put("reports", new JSONArray()).put("created_ms", System.currentTimeMillis()));
        Purchase.setPaid(server, "ORD9002");
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "2003").putString(PPUConstants.USER_CLASS_NAME, "Class XI").commit();
        Activity activity = Robolectric.buildActivity(MyPackagesActivity.class).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(TestServer.await(() -> (list[0] = findList(activity)) != null && list[0].getChildCount() == 1));
        list[0].getChildAt(0).findViewById(R.id.cancelsub).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The same dialog object is clicked three times, once for each confirmation step named in
        // the trailing comment.
        for (int step = 0; step < 3; step++) confirm.findViewById(R.id.yes_button).performClick();   // message, date, send
        // The test polls until the server has cleared the recurring flag of the order at index 1,
        // which is ORD9002.
        assertTrue(TestServer.await(() -> !server.data("purchase").getJSONArray("orders").getJSONObject(1).getBoolean("recurring")));
        // The last request to the payment path must carry the subscription id of the cancelled
        // order, not the one seeded in the class setup.
        assertEquals("sub_9002", server.lastCall("/api/v1.0/paymentprocess", null).json.getString("subscription_id"));
    }

    /**
     * Walks the view tree breadth-first from the decor view and returns the first RecyclerView
     * with an adapter set. It returns null when no list has an adapter yet, so await keeps
     * retrying until one does.
     */
    static RecyclerView findList(Activity activity) {
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) return (RecyclerView) v;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }
}
