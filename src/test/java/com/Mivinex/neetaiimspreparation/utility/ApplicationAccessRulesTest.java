/*
 * Checks that CheckSubscriptionStatus writes a user's subscription into shared preferences and
 * that ApplicationAccessRules then grants or refuses mock tests, weekly tests and videos from that
 * state. syncSubscription removes the status key, starts the check for a user and polls until the
 * key comes back, so each test reads a fresh answer. Licence.setSubscription gives a user an
 * active package on the server before the check runs.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.Mivinex.neetaiimspreparation.buymodel.CheckSubscriptionStatus;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Licence;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The licence source (CheckSubscriptionStatus against the stand-in server) and the access rules that read it. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationAccessRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences syncSubscription(String userId) throws InterruptedException {
        SharedPreferences prefs = SharedPrefrences.getPreferences(context);
        // Removing the key first lets the loop below tell a new answer from one left by an earlier
        // test.
        prefs.edit().remove(PPUConstants.SUBSCRIPTION_STATUS).commit();
        new CheckSubscriptionStatus(context, userId, "11", "");
        long end = System.currentTimeMillis() + 10000;
        // Polls every 20 ms for up to 10 seconds; on timeout it returns anyway, so the asserts
        // fail instead of the test hanging.
        while (!prefs.contains(PPUConstants.SUBSCRIPTION_STATUS) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return prefs;
    }

    @Test
    public void unpaidAnswerClosesPaidGateAndTestSetPaidAccountOpensIt() throws Exception {
        SharedPreferences prefs = syncSubscription("501");
        // "0" is what an unpaid user gets for the active-pack flag, and it closes the mock test
        // gate.
        assertEquals("0", prefs.getString(PPUConstants.ISSUBSCRIBEPACKACTIVE, null));
        assertFalse(new ApplicationAccessRules().isMockTestAccess(context));

        Licence.setSubscription(StubServer.get(), "502", new JSONObject()
                .put("validity_date_in_ms", System.currentTimeMillis() + 86400000L).put("package_name", "Full course"));
        prefs = syncSubscription("502");
        assertEquals("Full course", prefs.getString(PPUConstants.SUBSCRIPTION_PACKAGENAME, null));
        assertTrue(new ApplicationAccessRules().isMockTestAccess(context));
    }

    @Test
    public void onlyTheFirstWeeklyTestIsFree() throws Exception {
        syncSubscription("503");
        // The taken count is a static read straight by the rule, so the test sets it directly: 0
        // taken is allowed, 1 is refused.
        PPUConstants.WEEKLY_TEST_TAKEN_COUNT = 0;
        assertTrue(new ApplicationAccessRules().isWeeklyTestAccess(context));
        PPUConstants.WEEKLY_TEST_TAKEN_COUNT = 1;
        assertFalse(new ApplicationAccessRules().isWeeklyTestAccess(context));
    }

    @Test
    public void twoFreeVideosThenOnlyThoseAgain() throws Exception {
        syncSubscription("504");
        // A fresh sync for a new user starts with no free videos watched.
        assertEquals(0, PPUConstants.FreeVideoWatched);
        ApplicationAccessRules rules = new ApplicationAccessRules();
        // With first argument 1, videos 10 and 11 use the two free plays, 12 is refused and 10
        // replays. With first argument 2, video 20 is allowed and 21 refused, so the limit of two
        // applies per first argument.
        assertTrue(rules.accessRulesVideo(context, 1, 10));
        assertTrue(rules.accessRulesVideo(context, 1, 11));
        assertFalse(rules.accessRulesVideo(context, 1, 12));
        assertTrue(rules.accessRulesVideo(context, 1, 10));
        assertTrue(rules.accessRulesVideo(context, 2, 20));
        assertFalse(rules.accessRulesVideo(context, 2, 21));
    }
}
