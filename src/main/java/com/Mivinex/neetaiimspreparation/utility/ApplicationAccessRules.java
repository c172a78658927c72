/*
 * Decides whether the current user may open papers, videos, tests, doubt solving, live classes and
 * crash-course or long-term batches. The inputs are subscription flags kept in shared preferences,
 * a few static fields and counters on PPUConstants, and per-user paper counts from DbManager.
 * Nearly every public method takes a Context, reloads the preferences into instance fields and
 * then checks grants in a fixed order, returning true at the first one that holds.
 * isTestOnlyPackActive takes no Context, so it reads preferences through the context saved by
 * whichever method ran before it on the same instance, and another method must be called first.
 * The video rules also write back: they change static watch counters and persist lists of watched
 * video ids.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.Video_info;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApplicationAccessRules {

    /**
     * Used only by the Log.e calls in the long-term batch methods; the other methods log through
     * StaticUtilCommon with their own literal tags.
     */
    private final String TAG = "ApplicationAccessRules";

    /**
     * Hold the subscribe-pack and free-pack flag strings as read by the last method that loaded
     * them. Only "1" counts as active, and a missing key reads as "0". Each method overwrites them
     * before use, so no value carries meaning from one call to the next.
     */
    private String isActivePackUser, isfreePackUser;
    private SharedPreferences preferences;
    /**
     * Set on entry by most public methods and read later by isTestOnlyPackActive, which receives
     * no Context of its own.
     */
    private Context context;

    public ApplicationAccessRules() {

    }


    /**
     * Only test_type 2 can pass. Papers 13, 21 and 23 need the subscribe or free pack flag to be
     * "1", paper 15 is open to everyone, and any other paper id or test type is refused. Example:
     * test_type 2, paperid 21, subscribe "0", free "1" gives true through the free pack branch.
     */
    public boolean accessRulesPaper(Context context, int test_type, int paperid) {
        this.context = context;
        preferences = SharedPrefrences.getPreferences(this.context);
        // Both flags are reread on every call, so a subscription change saved to preferences takes
        // effect at the next check without rebuilding this object.
        isActivePackUser = preferences.getString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0");
        isfreePackUser = preferences.getString(PPUConstants.ISFREEPACKACTIVE, "0");
        if (test_type == 2) {
            if (paperid == 13 || paperid == 21 || paperid == 23) {
                if (isActivePackUser.equalsIgnoreCase("1")) {
                    return true;
                } else {
                    if (isfreePackUser.equalsIgnoreCase("1")) {
                        return true;
                    } else {
                        return false;
                    }
                }
            } else if (paperid == 15) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * A CHAMPION test series, an active subscribe pack or an active free pack unlocks every video.
     * Otherwise free videos (type 1) and premium videos (type 2) are rationed with static counters
     * on PPUConstants and watched-id lists persisted through SharedPrefrences.
     */
    public boolean accessRulesVideo(Context context, int video_type, int master_video_ID) {
        this.context = context;
        preferences = SharedPrefrences.getPreferences(this.context);
        isActivePackUser = preferences.getString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0");
        isfreePackUser = preferences.getString(PPUConstants.ISFREEPACKACTIVE, "0");
        // Comparing ordinals of the same enum gives the same answer as comparing the constants
        // directly.
        PPUConstants.TestSeries testSeries = isTestSeriesActive(this.context);
        if (testSeries.ordinal() == PPUConstants.TestSeries.CHAMPION.ordinal()) {
            return true;
        }

        if (isActivePackUser.equalsIgnoreCase("1")) {
            return true;
        } else if (isfreePackUser.equalsIgnoreCase("1")) {
            return true;
        } else {
            if (video_type == 1) {
                if (PPUConstants.FreeVideoWatched < 2) {
                    // The first free video starts a new one-element list holding only this id. The
                    // save replaces whatever list was stored before, and the static counter
                    // becomes 1.
                    if (PPUConstants.FreeVideoWatched == 0) {
                        Video_info video_info = new Video_info(master_video_ID);
                        ArrayList<Video_info> arrayList = new ArrayList<>();
                        arrayList.add(video_info);
                        SharedPrefrences.savedfreevideodetail(this.context, arrayList);
                        PPUConstants.FreeVideoWatched = 1;
                        return true;
                    } else if (PPUConstants.FreeVideoWatched == 1) {
                        ArrayList<Video_info> arrayList = SharedPrefrences.getfreevideodetail(this.context);
                        if (arrayList != null) {
                            for (Video_info video_info : arrayList) {
                                if (video_info.getMaster_video_id() == master_video_ID) {
                                    return true;
                                } else {
                                    Video_info d_video_info = new Video_info(master_video_ID);
                                    arrayList.add(d_video_info);
                                    SharedPrefrences.savedfreevideodetail(this.context, arrayList);
                                    PPUConstants.FreeVideoWatched = PPUConstants.FreeVideoWatched + 1;
                                    return true;
                                }
                            }
                        }
                    }
                } else {
                    // Once two free videos are counted, only ids already in the saved list can
                    // replay. Example: saved ids [5, 9] with a request for 9 gives true, while a
                    // request for 12 gives false. A missing or empty list also gives false.
                    if (PPUConstants.FreeVideoWatched >= 2) {
                        ArrayList<Video_info> arrayList = SharedPrefrences.getfreevideodetail(this.context);
                        if (arrayList != null && arrayList.size() > 0) {
                            for (Video_info video_info : arrayList) {
                                if (video_info.getMaster_video_id() == master_video_ID) {
                                    return true;
                                }
                            }
                            return false;
                        } else {
                            return false;
                        }
                    }
                }
            } else if (video_type == 2) {
                if (PPUConstants.PremimumVideoWatched < 1) {
                    // The first premium video is saved as the only entry of a new list, and the
                    // premium counter becomes 1.
                    Video_info video_info = new Video_info(master_video_ID);
                    ArrayList<Video_info> arrayList = new ArrayList<>();
                    arrayList.add(video_info);
                    SharedPrefrences.savedpremimumvideodetail(this.context, arrayList);
                    PPUConstants.PremimumVideoWatched = 1;
                    ArrayList<Video_info> arrayList1 = SharedPrefrences.getpremimumvideodetail(this.context);
                    if (arrayList1 != null && arrayList1.size() > 0) {
                        for (Video_info video_info1 : arrayList1) {
                            if (video_info1.getMaster_video_id() == master_video_ID) {
                                return true;
                            } else {
                                return true;
                            }
                        }
                    } else {
                        return false;
                    }
                } else {
                    if (PPUConstants.PremimumVideoWatched >= 1) {
                        ArrayList<Video_info> arrayList = SharedPrefrences.getpremimumvideodetail(this.context);
                        if (arrayList != null && arrayList.size() > 0) {
                            for (Video_info video_info : arrayList) {
                                if (video_info.getMaster_video_id() == master_video_ID) {
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        // Reached for any video_type other than 1 or 2, and for branches above whose saved list is
        // null or whose loop body never runs.
        return false;
    }

    /**
     * Without an active pack, only an exam_count of zero or less is allowed. Example: a user with
     * no pack who has taken one exam (exam_count 1) is refused.
     */
    public boolean accessRulescount(Context context, int exam_count) {
        this.context = context;
        preferences = SharedPrefrences.getPreferences(this.context);
        isActivePackUser = preferences.getString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0");
        isfreePackUser = preferences.getString(PPUConstants.ISFREEPACKACTIVE, "0");

        if (isActivePackUser.equalsIgnoreCase("1")) {
            return true;
        } else {
            if (isfreePackUser.equalsIgnoreCase("1")) {
                return true;
            } else {
                if (exam_count >= 1) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Downloads need the subscribe pack or the CHAMPION tier; the free pack alone does not unlock
     * them.
     */
    public boolean isVideoDownload(Context context) {
        this.context = context;
        preferences = SharedPrefrences.getPreferences(context);
        isActivePackUser = preferences.getString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0");
        return isActivePackUser.equalsIgnoreCase("1") || isTestSeriesActive(context).ordinal() == PPUConstants.TestSeries.CHAMPION.ordinal();
    }

    /**
     * The main crash course counts as active only when its stored string equals "1", ignoring
     * case. A missing key reads as "0" and gives false.
     */
    public boolean IscrashcourseMainActive(Context context) {
        this.context = context;
        preferences = SharedPrefrences.getPreferences(context);

        String Crash_course_subscription = preferences.getString(PPUConstants.Crash_course_subscription, "0");
        StaticUtilCommon.printLog("ApplicationAccessRules", "Crash course main  " + Crash_course_subscription);
        return Crash_course_subscription.equalsIgnoreCase("1");
    }


    /**
     * Same test as the main crash course, but on the separate advance subscription key, so each
     * course is unlocked on its own.
     */
    public boolean IscrashcourseAdvanceActive(Context context) {
        this.context = context;
        preferences = SharedPrefrences.getPreferences(context);
        String Crash_course_subscription_advance = preferences.getString(PPUConstants.Crash_course_subscription_advance, "0");
        StaticUtilCommon.printLog("ApplicationAccessRules", "Crash course advance  " + Crash_course_subscription_advance);
        return Crash_course_subscription_advance.equalsIgnoreCase("1");
    }


    /**
     * The stored subscription holds either a single batch id or a comma-separated list of ids. A
     * null context or a null or empty batch_id returns false before preferences are touched.
     */
    public boolean IsLongTermPackageActive(Context context, String batch_id) {
        Log.e(TAG," IsLongTermPackageActive  batch_id " + batch_id);
        if (context == null || batch_id == null || batch_id.isEmpty()){
            return false;
        }

        this.context = context;
        preferences = SharedPrefrences.getPreferences(context);


        String longterm_batch_subscription_id = preferences.getString(PPUConstants.batch_id_subscription, "0");
        StaticUtilCommon.printLog("ApplicationAccessRules", "Crash course long term  " + longterm_batch_subscription_id);
        if (longterm_batch_subscription_id != null && !longterm_batch_subscription_id.isEmpty()) {
            // In the list case the match is exact and case-sensitive, with no trimming, so a
            // stored " 7" would not match "7". The single-id case ignores case. Example: stored
            // "3,7,12" with batch "7" gives true, and stored "7" with batch "7" also gives true.
            if (longterm_batch_subscription_id.contains(",")) {
                List< String > split_batch_subscription = Arrays.asList(longterm_batch_subscription_id.split(","));
                return split_batch_subscription.contains(batch_id);
            } else {
                return batch_id.equalsIgnoreCase(longterm_batch_subscription_id);
            }
        } else {
            return false;
        }
    }

    /**
     * @param batch_id hold batch id for long term content access in case of free or paid user
     */
    public boolean IsLongTermContentAccess(Context context, String batch_id) {
        // A paid batch subscription is checked first. Only if it fails does demo access decide,
        // and that check ignores batch_id entirely.
        Log.e(TAG," IsLongTermContentAccess  batch_id " + batch_id);
        boolean user_access = false;

        user_access = IsLongTermPackageActive(context, batch_id);

        if (user_access){
            return true;
        }else {
            //check for demo batch access
            return CheckLongTermDemoBatchAccess( );
        }
    }


    /**
     * Reads only static PPUConstants fields, so the result reflects whatever values were last
     * stored there. If any of the three fields is null or empty, the answer is false.
     */
    private boolean CheckLongTermDemoBatchAccess( ){
        Log.e(TAG," CheckLongTermDemoBatchAccess  Access ");
        if (PPUConstants.long_term_batch_enrol_state == null || PPUConstants.long_term_batch_enrol_state.isEmpty()
            || PPUConstants.long_term_batch_validation == null || PPUConstants.long_term_batch_validation.isEmpty()
                || PPUConstants.long_term_server_current_time == null || PPUConstants.long_term_server_current_time.isEmpty()){
            return false;
        }

        // Only enrol state "2" counts as a demo enrollment. DateUtility.IsDemoBatchActive then
        // decides from the validation value and the server's current time, both passed as strings.
        if (PPUConstants.long_term_batch_enrol_state.equalsIgnoreCase("2")) {
            //demo enrollment state
            if ( DateUtility.IsDemoBatchActive(PPUConstants.long_term_batch_validation , PPUConstants.long_term_server_current_time)) {
                //check here validity against server current time
                return true;
            } else {
                return false;
            }
        }else {
            return false;
        }
    }

    /**
     * Matches batch ids the same way as IsLongTermPackageActive but has no null or empty guard.
     * When the stored value has no comma, batch_id must be non-null because equalsIgnoreCase is
     * called on it.
     */
    public boolean isCrashCourseBatchActive(Context context, String batch_id) {
        this.context = context;
        preferences = SharedPrefrences.getPreferences(context);
        String longterm_batch_subscription_id = preferences.getString(PPUConstants.batch_id_subscription, "0");
        StaticUtilCommon.printLog("ApplicationAccessRules", "Crash course long term  " + longterm_batch_subscription_id);

        if (longterm_batch_subscription_id.contains(",")) {
            List< String > split_batch_subscription = Arrays.asList(longterm_batch_subscription_id.split(","));
            boolean ans = split_batch_subscription.contains(batch_id);

            return ans;
        } else {
            return batch_id.equalsIgnoreCase(longterm_batch_subscription_id);
        }
    }

    /**
     * Maps three stored booleans to a tier, and the highest tier wins: CHAMPION, then PREMIUM,
     * then PRIME, else NOT_PURCHASE. Example: prime and premium both true gives PREMIUM. Missing
     * keys read as false.
     */
    public PPUConstants.TestSeries isTestSeriesActive(Context context) {
        this.context = context;
        preferences = SharedPrefrences.getPreferences(context);
        boolean prime_subscription = preferences.getBoolean(PPUConstants.PRIME_SUBSCRIPTION, false);
        boolean premium_subscription = preferences.getBoolean(PPUConstants.PREMIUM_SUBSCRIPTION, false);
        boolean gold_subscription = preferences.getBoolean(PPUConstants.CHAMPION_SUBSCRIPTION, false);
        if (gold_subscription) {
            return PPUConstants.TestSeries.CHAMPION;
        } else if (premium_subscription) {
            return PPUConstants.TestSeries.PREMIUM;
        } else if (prime_subscription) {
            return PPUConstants.TestSeries.PRIME;
        } else {
            return PPUConstants.TestSeries.NOT_PURCHASE;
        }
    }

    /**
     * The first weekly test is free while the static taken count is 0. After that, either pack or
     * any of the three test-series tiers grants access. The "" default here behaves like "0"
     * elsewhere, because only "1" matches.
     */
    public boolean isWeeklyTestAccess(Context context) {
        this.context = context;
        preferences = SharedPrefrences.getPreferences(context);
        if (PPUConstants.WEEKLY_TEST_TAKEN_COUNT == 0) {
            return true;
        } else if (preferences.getString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "").equals("1")) {
            return true;
        } else if (preferences.getString(PPUConstants.ISFREEPACKACTIVE, "").equals("1")) {
            return true;
        } else if (isTestSeriesActive(context).ordinal() == PPUConstants.TestSeries.PRIME.ordinal()) {
            return true;
        } else if (isTestSeriesActive(context).ordinal() == PPUConstants.TestSeries.PREMIUM.ordinal()) {
            return true;
        } else {
            return isTestSeriesActive(context).ordinal() == PPUConstants.TestSeries.CHAMPION.ordinal();
        }

    }

    /**
     * Mock tests need a pack or the PREMIUM or CHAMPION tier. Unlike weekly tests, the PRIME tier
     * alone is refused.
     */
    public boolean isMockTestAccess(Context context) {
        this.context = context;
        preferences = SharedPrefrences.getPreferences(context);
        isActivePackUser = preferences.getString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0");
        isfreePackUser = preferences.getString(PPUConstants.ISFREEPACKACTIVE, "0");

        if (isActivePackUser.equals("1")) {
            return true;
        } else if (isfreePackUser.equals("1")) {
            return true;
        } else if (isTestSeriesActive(context).ordinal() == PPUConstants.TestSeries.PREMIUM.ordinal()) {
            return true;
        } else {
            return isTestSeriesActive(context).ordinal() == PPUConstants.TestSeries.CHAMPION.ordinal();
        }
    }

    public boolean isPreviousYearPaperTestAccess(Context context) {
        this.context = context;
        preferences = SharedPrefrences.getPreferences(context);
        isActivePackUser = preferences.getString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0");
        isfreePackUser = preferences.getString(PPUConstants.ISFREEPACKACTIVE, "0");

        return true;

    }

    /**
     * The first custom test is free when the database count for paper id 21 is zero for this user.
     * After that the rules match mock tests. A missing user id is looked up as "".
     */
    public boolean isCustomTestAccess(Context context) {
        this.context = context;
        preferences = SharedPrefrences.getPreferences(context);
        isActivePackUser = preferences.getString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0");
        isfreePackUser = preferences.getString(PPUConstants.ISFREEPACKACTIVE, "0");
        DbManager dbManager = new DbManager(context);

        String userId = preferences.getString(PPUConstants.USERID, "");

        //for custom test
        int customTestCount = dbManager.getpaperaccesscount(userId, String.valueOf(21));

        if (customTestCount == 0) {
            return true;
        } else if (isActivePackUser.equals("1")) {
            return true;
        } else if (isfreePackUser.equals("1")) {
            return true;
        } else if (isTestSeriesActive(context).ordinal() == PPUConstants.TestSeries.PREMIUM.ordinal()) {
            return true;
        } else {
            return isTestSeriesActive(context).ordinal() == PPUConstants.TestSeries.CHAMPION.ordinal();
        }
    }


    /**
     * Same rule as custom tests, but the free first attempt is counted against paper id 23.
     */
    public boolean isPredefinedTestAccess(Context context) {
        this.context = context;
        preferences = SharedPrefrences.getPreferences(context);
        isActivePackUser = preferences.getString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0");
        isfreePackUser = preferences.getString(PPUConstants.ISFREEPACKACTIVE, "0");
        DbManager dbManager = new DbManager(context);

        String userId = preferences.getString(PPUConstants.USERID, "");
        int customTestCount = dbManager.getpaperaccesscount(userId, String.valueOf(23));
        if (customTestCount == 0) {
            return true;
        } else if (isActivePackUser.equals("1")) {
            return true;
        } else if (isfreePackUser.equals("1")) {
            return true;
        } else if (isTestSeriesActive(context).ordinal() == PPUConstants.TestSeries.PREMIUM.ordinal()) {
            return true;
        } else {
            return isTestSeriesActive(context).ordinal() == PPUConstants.TestSeries.CHAMPION.ordinal();
        }
    }

    /**
     * A doubt_count of zero always passes. After that a pack or the PREMIUM or CHAMPION tier is
     * needed, just as for mock tests.
     */
    public boolean doubtSolvingAccessRule(Context context, int doubt_count) {
        this.context = context;
        preferences = SharedPrefrences.getPreferences(this.context);
        isActivePackUser = preferences.getString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0");
        isfreePackUser = preferences.getString(PPUConstants.ISFREEPACKACTIVE, "0");

        if (doubt_count == 0) {
            return true;
        } else if (isActivePackUser.equals("1")) {
            return true;
        } else if (isfreePackUser.equals("1")) {
            return true;
        } else if (isTestSeriesActive(this.context).ordinal() == PPUConstants.TestSeries.PREMIUM.ordinal()) {
            return true;
        } else {
            return isTestSeriesActive(this.context).ordinal() == PPUConstants.TestSeries.CHAMPION.ordinal();
        }
    }

    /**
     * Access is granted for either pack, or when LiveSession matches the stored session id
     * ignoring case, or when the stored count flag is false or missing. LiveSession must be
     * non-null. Example: with no pack, stored session "A", request "B" and the count flag true,
     * the result is false.
     */
    public boolean isNormalLiveClassAccess(Context context, String LiveSession) {
        this.context = context;
        preferences = SharedPrefrences.getPreferences(context);

        if (preferences.getString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "").equals("1")) {
            return true;
        } else if (preferences.getString(PPUConstants.ISFREEPACKACTIVE, "").equals("1")) {
            return true;
        } else if (LiveSession.equalsIgnoreCase(preferences.getString(PPUConstants.NORMAL_LIVE_SESSION, ""))) {
            return true;
        } else {
            return !preferences.getBoolean(PPUConstants.NORMAL_LIVE_SESSION_COUNT, false);
        }
    }


    /**
     * Looks up the user's class id, defaulting to "0", in the static test_package_status map; a
     * stored value of 1 means the test-only pack is active. If the map is null, empty or lacks the
     * key, the result is false.
     */
    public boolean isTestOnlyPackActive() {
        StaticUtilCommon.printLoge("EM", "isTestOnlyPackActive Access");
        preferences = SharedPrefrences.getPreferences(context);
        String userclassId = preferences.getString(PPUConstants.USER_CLASS_ID, "0");
        if (PPUConstants.test_package_status != null && PPUConstants.test_package_status.size() > 0) {
            if (PPUConstants.test_package_status.containsKey(userclassId)) {
                if (PPUConstants.test_package_status.get(userclassId) == 1) {
                    return true;
                }
            }
        }


        return false;
    }


    /**
     * Checks only the subscribe-pack flag and ignores the free pack and test-series tiers.
     */
    public boolean checkPackSubscribed(Context context) {
        StaticUtilCommon.printLoge("EM", "subscribe");
        preferences = SharedPrefrences.getPreferences(context);
        String isSubscribePackActive = preferences.getString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0");
        return isSubscribePackActive.equalsIgnoreCase("1");
    }

    /**
     * Checks only the free-pack flag, with a missing key treated as "0".
     */
    public boolean checkIsFreemiumUser(Context context) {
        StaticUtilCommon.printLoge("EM", "subscribe");
        preferences = SharedPrefrences.getPreferences(context);
        String isFriemiumUser = preferences.getString(PPUConstants.ISFREEPACKACTIVE, "0");
        return isFriemiumUser.equalsIgnoreCase("1");
    }



}
