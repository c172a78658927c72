/*
 * Maps a drawer item id to the screen or dialog it opens, working from any Activity. Callers pass
 * the password flag, user id and subject list, which only some items use. It returns false for ids
 * it does not know, so each dashboard can handle its own extra items first or afterwards.
 */
package com.Mivinex.neetaiimspreparation.Dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.RequestHomeDemoActivity;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.changelanguage.ChangeLanguageActivity;
import com.Mivinex.neetaiimspreparation.doubtsession.RaisedRequestActivity;
import com.Mivinex.neetaiimspreparation.download.DownloadActivity;
import com.Mivinex.neetaiimspreparation.examinformation.ExamInfoActivity;
import com.Mivinex.neetaiimspreparation.faq.ActivityFAQ;
import com.Mivinex.neetaiimspreparation.password.ChangePasswordDialog;
import com.Mivinex.neetaiimspreparation.password.CreateNewPasswordDialog;
import com.Mivinex.neetaiimspreparation.referfriend.ReferFriendActivity;
import com.Mivinex.neetaiimspreparation.sessionSchedule.SessionListActivity;
import com.Mivinex.neetaiimspreparation.submitrating.SubmitPlaystoreRatingDialog;

import java.io.Serializable;

/** The drawer items both dashboards share, each opening the same screen. */
public class DashboardDrawerItems {

    /** Opens the screen of a shared drawer item; false when the id is not one of them. */
    public static boolean open(Activity activity, int id, String userPass, String userId, Serializable subjects) {
        if (id == R.id.nav_buy) {
            activity.startActivity(new Intent(activity, BuyPackageActivity.class));
        } else if (id == R.id.tab_refer) {
            activity.startActivity(new Intent(activity, ReferFriendActivity.class));
        } else if (id == R.id.tab_chng_pass) {
            // Only "1", in any letter case, opens the change-password dialog, which asks for the
            // old password. Any other value, including null (equalsIgnoreCase on the literal is
            // null-safe), opens the create-password dialog, tagged with "dashboard".
            if ("1".equalsIgnoreCase(userPass)) {
                new ChangePasswordDialog().old_Password_Dialog(activity);
            } else {
                new CreateNewPasswordDialog().create_Password_Dialog(activity, "dashboard");
            }
        } else if (id == R.id.tab_rate_review) {
            // Built only for what its constructor does; the instance is not kept.
            new SubmitPlaystoreRatingDialog(activity, userId);
        } else if (id == R.id.nav_examinfo) {
            activity.startActivity(new Intent(activity, ExamInfoActivity.class));
        } else if (id == R.id.nav_request_demo) {
            activity.startActivity(new Intent(activity, RequestHomeDemoActivity.class));
        } else if (id == R.id.nav_help) {
            activity.startActivity(new Intent(activity, ActivityFAQ.class));
        } else if (id == R.id.nav_request_doubt_session || id == R.id.nav_request_live_lecture) {
            Intent intent = new Intent(activity, RaisedRequestActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("screen_key", id == R.id.nav_request_doubt_session
                    ? "request_doubt_session" : "request_live_lecture");
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (id == R.id.nav_session_schedule) {
            Bundle bundle = new Bundle();
            // The subject list travels in the bundle under the screen's own key, and the screen
            // number is 1.
            bundle.putSerializable(SessionListActivity.SUBJECT_LIST_DATA_KEY, subjects);
            activity.startActivity(new Intent(activity, SessionListActivity.class).putExtras(bundle).putExtra("screen_number", 1));
        } else if (id == R.id.nav_my_download) {
            activity.startActivity(new Intent(activity, DownloadActivity.class));
        } else if (id == R.id.nav_change_language) {
            activity.startActivity(new Intent(activity, ChangeLanguageActivity.class));
        } else {
            // This is the only false result; every branch above returns true after opening its
            // screen or dialog.
            return false;
        }
        return true;
    }
}
