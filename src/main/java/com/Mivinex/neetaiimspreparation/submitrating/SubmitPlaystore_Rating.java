/*
 * Builds an alternative rating dialog in its constructor, on a plain Dialog held in a static
 * field. Ratings above three relabel the action button "Submit" and hide the feedback box; three
 * or fewer relabel it "Feedback" and show the box. A click branches on that label: "Submit"
 * records IS_USERRATE_APP as "yes" and opens the Play Store, trying the store app before the web
 * page. The dialog is shown only when no rated flag is stored, and any exception during setup is
 * printed and swallowed.
 */
package com.Mivinex.neetaiimspreparation.submitrating;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

public class SubmitPlaystore_Rating {
    private EditText edt_feedback;
    private int rating_val_feedback;
    private Context cn;
    private PackageInfo pInfo;
    /**
     * Filled from the package versionName, not the OS release, and left empty if the package
     * lookup fails.
     */
    private String os_version = "";


    /**
     * Being static, this holds the dialog from the latest construction. The click handler
     * dismisses whichever instance that is.
     */
    public static Dialog dialog;
    private TextView btn_feedback_fedbck;
    private String user_id="";


    /**
     * The whole setup sits in one try, so a failure at any step skips the remaining wiring and the
     * show.
     */
    public SubmitPlaystore_Rating(Context context, String userId) {
        try {
            cn = context;
            try {
                pInfo = cn.getPackageManager().getPackageInfo(cn.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            try {
                PackageInfo pInfo = cn.getPackageManager().getPackageInfo(cn.getPackageName(), 0);
                os_version = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            user_id=userId;

            // The title feature must be requested before setContentView, or Android throws.
            dialog = new Dialog(context);
            // Hiding the title for the dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog != null) {
                if (dialog.getWindow() != null) {
                    dialog.getWindow()
                            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            // Setting the layout for the dialog
            dialog.setContentView(R.layout.dialog_rateus);
            dialog.setCanceledOnTouchOutside(false);

            // Getting reference to the RatingBar
            RatingBar r = (RatingBar) dialog.findViewById(R.id.rating);

            TextView txt_heading = (TextView) dialog.findViewById(R.id.txt_heading);
            TextView tvInstruction_one = (TextView) dialog.findViewById(R.id.txtcreate);
            TextView show_dialog_viewpager = (TextView) dialog.findViewById(R.id.show_txt);
            btn_feedback_fedbck = (TextView) dialog.findViewById(R.id.btn_feedback_fedbck);
            edt_feedback = (EditText) dialog.findViewById(R.id.edt_feedback);
            btn_feedback_fedbck = (TextView) dialog.findViewById(R.id.btn_feedback_fedbck);

            TextView btn_nt_nw_fedback = (TextView) dialog.findViewById(R.id.btn_nt_nw_fedback);

            // Rating above 3 offers the store, otherwise asks for feedback
            r.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The float is truncated, so 3.5 counts as 3 and gets the "Feedback" label.
                    rating_val_feedback = (int) ratingBar.getRating();
                    System.out.println("Rate for Module is" + rating_val_feedback);
                    // For example, 4 stars sets "Submit" and shows the instruction text, while 3
                    // stars sets "Feedback" and shows the edit box.
                    if (rating_val_feedback > 3) {
                        btn_feedback_fedbck.setText("Submit");

                        tvInstruction_one.setVisibility(View.VISIBLE);
                        edt_feedback.setVisibility(View.GONE);
                    } else {
                        tvInstruction_one.setVisibility(View.GONE);
                        edt_feedback.setVisibility(View.VISIBLE);
                        btn_feedback_fedbck.setText("Feedback");
                    }
                }
            });

            btn_feedback_fedbck.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    // The branch depends on the button text, so this literal must match the one
                    // set in the rating listener.
                    if (btn_feedback_fedbck.getText().toString().equalsIgnoreCase("Submit")) {
                        SharedPreferences.Editor userDetailsEditor = SharedPrefrences.setPreferences(cn);
                        userDetailsEditor.putString(PPUConstants.IS_USERRATE_APP, "yes");
                        userDetailsEditor.commit();
                        // Storing "yes" before leaving keeps the show check at the end of this
                        // constructor from reopening the dialog later.
                        dialog.dismiss();
                        Uri uri = Uri.parse("market://details?id=" + cn.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        // The store-app intent goes first. If no activity handles it,
                        // ActivityNotFoundException triggers the web-page fallback.
                        try {
                            cn.startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            cn.startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id="
                                            + cn.getPackageName())));
                        }

                    } else if (rating_val_feedback > 0) {
                        String edt_text = edt_feedback.getText().toString().trim();
                    }

                }
            });

            String show_dialog = "";
            SharedPreferences prefs = SharedPrefrences.getPreferences(cn);
            show_dialog = prefs.getString(PPUConstants.IS_USERRATE_APP, "");
            // The dialog shows only when the rated flag is missing or blank.
            if (show_dialog == null || show_dialog.trim().length() == 0) {
                dialog.show();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
