/*
 * Shows the user's active and inactive packages. inItView finds and labels the views, sets up both
 * RecyclerViews and, when a network connection is detected, starts
 * AsyncTaskRequestToServerMyPackage with those views, the stored user id and two empty lists for
 * it to fill; without a connection it shows the subscribe button and an internet-problem message
 * instead. If the launching Intent carries a redeem_msg JSON string, a status of "1" with a
 * non-empty message opens a SuccessfulRedeemDialog. The back button returns with a slide
 * animation, and the subscribe button opens BuyPackageActivity.
 */
package com.Mivinex.neetaiimspreparation.mypackages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.SuccessfulRedeemDialog;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.models.MySubscriptionModel;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Activity itself is the click listener for the back and subscribe buttons, and onClick tells
 * them apart by view id.
 */
public class MyPackagesActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        UtilCommon.setConfigurations(this);
        setContentView(R.layout.nd_tab_validity_based_for_testprep);
        // All setup, the network request included, starts here, so the list is loaded again each
        // time the Activity is created.
        inItView();

    }

    public void inItView() {

        LinearLayout llMainPkg = findViewById(R.id.ll_main_pkg);
        LinearLayout llInactivePkg = findViewById(R.id.ll_inactive_pkg);
        LinearLayout llActivePkg = findViewById(R.id.ll_active_pkg);
        // Both sections start hidden; the task reveals only those whose lists end up non-empty.
        llActivePkg.setVisibility(View.GONE);
        llInactivePkg.setVisibility(View.GONE);
        LinearLayout layProgress = (LinearLayout) findViewById(R.id.lay_progress);
        TextView showMessageTextView = findViewById(R.id.show_message);
        TextView txt_title = findViewById(R.id.txt_title);
        TextView active_package = findViewById(R.id.active_package);
        TextView inactive_package = findViewById(R.id.inactive_package);
        active_package.setText(LanguageConstants.active_package);
        inactive_package.setText(LanguageConstants.inactive_package);
        txt_title.setText(LanguageConstants.my_package);
        RecyclerView rvActivePackages = findViewById(R.id.tab_validity_recycler);
        // Each list gets its layout manager here, before the task attaches an adapter in
        // onPostExecute.
        rvActivePackages.setLayoutManager(new LinearLayoutManager(this));
        rvActivePackages.setItemAnimator(new DefaultItemAnimator());
        RecyclerView rvInactivePackage = findViewById(R.id.rv_inactive_package);
        rvInactivePackage.setLayoutManager(new LinearLayoutManager(this));
        rvInactivePackage.setItemAnimator(new DefaultItemAnimator());
        Button btnSubscription = findViewById(R.id.btn_subscrption);
        // New empty lists on each setup, because the task appends into them rather than replacing
        // them.
        ArrayList<MySubscriptionModel> activeList = new ArrayList<>();
        ArrayList<MySubscriptionModel> inActiveList = new ArrayList<>();
        btnSubscription.setText(LanguageConstants.click_here_to_subscribe);
        btnSubscription.setOnClickListener(this);
        // Both lists are kept out of nested scrolling with their parent.
        ViewCompat.setNestedScrollingEnabled(rvActivePackages, false);
        ViewCompat.setNestedScrollingEnabled(rvInactivePackage, false);
        findViewById(R.id.back_btn_my_pckg).setOnClickListener(this);

        SharedPreferences pref = SharedPrefrences.getPreferences(this);
        // Falls back to an empty user id when none is stored, and the request is still sent with
        // it.
        String userId = pref.getString(PPUConstants.USERID, "");
        new PreventScreenCapture(this);

        // The task runs only when a connection is detected; from then on its onPostExecute drives
        // the visibility of the sections, button and message.
        if (CheckConnection.checkingMyNetworkConncetion(MyPackagesActivity.this)) {
            new AsyncTaskRequestToServerMyPackage(this, showMessageTextView, rvActivePackages,
                    rvInactivePackage, llMainPkg, llActivePkg, llInactivePkg,layProgress,
                    btnSubscription , userId, pref, activeList, inActiveList).execute();
        } else {
            // Offline, the subscribe button stays reachable and the progress layout holds the
            // internet-problem message.
            btnSubscription.setVisibility(View.VISIBLE);
            layProgress.setVisibility(View.VISIBLE);
            showMessageTextView.setVisibility(View.VISIBLE);
            showMessageTextView.setText(LanguageConstants.internet_problem);
        }


        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);
        // The redeem message is handled right after the load is started and does not wait for its
        // result.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("redeem_msg")) {
            String msgRedeem = getIntent().getExtras().getString("redeem_msg");
            try {
                // Malformed JSON lands in the catch below, and no dialog is shown.
                JSONObject jsonObject = new JSONObject(msgRedeem);

                String satusRedemResposen = jsonObject.optString("status");
                String msg_text = "";
                // The text comes from "message" when that key exists, otherwise from "msg_text";
                // optString gives "" for a missing key, so e.g. {"status":"1"} leaves msg_text
                // empty and no dialog appears.
                if (jsonObject.has("message")) {
                    msg_text = jsonObject.optString("message");
                } else {
                    msg_text = jsonObject.optString("msg_text");
                }
                String orderId = jsonObject.optString("order_id");
                // Only status "1" can open a dialog; its third argument is "order_id_null" when
                // order_id is absent or empty and "" otherwise.
                if (satusRedemResposen.equalsIgnoreCase("1")) {

                    if (orderId.isEmpty()) {
                        if (msg_text != null && !msg_text.equalsIgnoreCase("")) {
                            new SuccessfulRedeemDialog().show_create_new_password_Dialog(MyPackagesActivity.this, msg_text, "order_id_null");
                        }
                    } else {
                        if (msg_text != null && !msg_text.equalsIgnoreCase("")) {
                            new SuccessfulRedeemDialog().show_create_new_password_Dialog(MyPackagesActivity.this, msg_text, "");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the slide animation applies to the closing transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn_my_pckg: {
                onBackPressed();
                break;
            }
            case R.id.btn_subscrption: {
                Intent i = new Intent(this, BuyPackageActivity.class);
                // BuyPackageActivity receives pos = 1 as an int extra.
                int pos = 1;
                i.putExtra("pos", pos);
                startActivity(i);
                // Applied right after startActivity so it governs this forward transition.
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            }
        }
    }
}
