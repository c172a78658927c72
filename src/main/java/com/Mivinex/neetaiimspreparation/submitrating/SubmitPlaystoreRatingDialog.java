/*
 * Builds a star-rating dialog and shows it only when the app has not yet been marked as rated. The
 * constructor does all the work. It inflates the layout, fills the texts from LanguageConstants,
 * and wires three listeners that share rating_val, rating_val_feedback, edt_feedback and
 * txt_submit. Ratings of three or fewer reveal a feedback box and hand the rating and text to
 * SubmitRatingAsyntask. Higher ratings store IS_USERRATE_APP as "yes" and open the Play Store
 * page. Every rating change is also saved under USER_RATING, which the not-now button can reset to
 * 0.
 */
package com.Mivinex.neetaiimspreparation.submitrating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import org.json.JSONObject;

public class SubmitPlaystoreRatingDialog {

     private TextView txt_submit, txtcreate;
     private ImageView circle_img;
     /**
      * rating_val holds the stars from the latest change. On a valid submit it is moved into
      * rating_val_feedback and zeroed, so rating_val_feedback keeps the last nonzero rating.
      */
     private int rating_val, rating_val_feedback;
     private Context cn = null;
     private Dialog dialog;
    private EditText edt_feedback;
    /**
     * Selects the not-now branch: "Video" clears the video flags and "Test" clears the test-count
     * flag. Any other value, including this initial empty string, resets the stored rating to 0.
     */
    private String is_from_which_screen1 = "";


    /**
     * With a null context nothing is built or shown and dialog stays null.
     */
    public SubmitPlaystoreRatingDialog(Context context, String userId) {
        cn = context;
        if (cn != null) {

            // Device_info.isTablet picks between the tablet and phone dialog styles.
            if (Device_info.isTablet(cn)) {
                dialog = new Dialog(cn, R.style.Instruction_Dialog_tab);
            } else {
                dialog = new Dialog(cn, R.style.Instruction_Dialog);
            }

            // The transparent window background leaves only what the layout itself draws visible.
            if (dialog.getWindow() != null) {
                dialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Setting the layout for the dialog
            dialog.setContentView(R.layout.dialog_rateus_juvetus);
            // Outside taps do not close the dialog, so a touch outside cannot dismiss it without
            // going through not-now or submit.
            dialog.setCanceledOnTouchOutside(false);

            // Getting reference to the RatingBar
            RatingBar r = (RatingBar) dialog.findViewById(R.id.rating);
            r.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            edt_feedback = (EditText) dialog.findViewById(R.id.edt_feedback);
            TextView btn_nt_nw_fedback = (TextView) dialog.findViewById(R.id.txt_notnow);

             circle_img = (ImageView) dialog.findViewById(R.id.circle_img);
                 // The image is hidden here and again on every rating change, so it never appears.
                 circle_img.setVisibility(View.GONE);
            // Getting reference to the submit button of the dialog
            txt_submit = (TextView) dialog.findViewById(R.id.txt_submit);

            txtcreate = (TextView) dialog.findViewById(R.id.txtcreate);

            ((TextView) dialog.findViewById(R.id.txt_heading)).setText(LanguageConstants.experience_matter);
            txtcreate.setText(LanguageConstants.rate_txt_juvetus);
                ((TextView) dialog.findViewById(R.id.txt_enjoy_learning)).setText(LanguageConstants.rate_us);
                btn_nt_nw_fedback.setText(LanguageConstants.not_now);
                txt_submit.setText(LanguageConstants.submit);
                edt_feedback.setHint(LanguageConstants.enter_feedback);

                // Before any star is chosen, the feedback box is hidden and submit is disabled, so
                // the user must rate first.
                edt_feedback.setVisibility(View.GONE);
                txt_submit.setEnabled(false);


            // Low ratings ask for written feedback, high ratings go straight to the store
            r.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

                public void onRatingChanged(RatingBar ratingBar, float rating,
                                            boolean fromUser) {

                    // The float rating is truncated, so 3.5 becomes 3 and takes the feedback path.
                    rating_val = (int) ratingBar.getRating();
                    // The rating is written synchronously on every change, even if the dialog is
                    // later dismissed with not-now.
                    SharedPreferences.Editor userDetailsEditor = SharedPrefrences.setPreferences(cn);
                    userDetailsEditor.putInt(PPUConstants.USER_RATING, rating_val);
                    userDetailsEditor.commit();


                    txtcreate.setVisibility(View.GONE);
                    circle_img.setVisibility(View.GONE);
                        // These set the low-rating state first; the branch below overrides it only
                        // for ratings above three.
                        edt_feedback.setVisibility(View.VISIBLE);
                        txt_submit.setEnabled(false);

                        // For 1 to 3 stars, submit stays disabled until the TextWatcher sees text.
                        // For 4 or 5 it is enabled at once, and because the box is gone, submit
                        // takes the store branch.
                        if (rating_val <= 3) {

                            edt_feedback.setVisibility(View.VISIBLE);
                            txt_submit.setEnabled(false);
                        } else {
                            edt_feedback.setVisibility(View.GONE);
                            txt_submit.setEnabled(true);
                        }
                }
            });

            btn_nt_nw_fedback.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    // The dialog closes first; the flags or stored rating are then reset depending
                    // on the caller marker.
                    dialog.dismiss();

                    if (is_from_which_screen1.equalsIgnoreCase("Video")) {///from video player or video list item
                        Singleton.is_from_PlayerActivity = false;
                        Singleton.is_from_Learn_video = false;
                    } else if (is_from_which_screen1.equalsIgnoreCase("Test")) {////from test (sct/mct type question)
                        Singleton.is_from_sct_mct_test_count = false;
                    } else { // reset the stored rating when "not now" is clicked
                        SharedPreferences.Editor userDetailsEditor = SharedPrefrences.setPreferences(cn);
                        userDetailsEditor.putInt(PPUConstants.USER_RATING, 0);
                        userDetailsEditor.commit();
                    }
                }
            });

            edt_feedback.addTextChangedListener(new TextWatcher() {


                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Any non-empty text enables submit, including spaces only. For example, "   "
                    // enables it here but fails the trimmed check in the submit handler, so the
                    // tap does nothing.
                    if (editable.toString().length() > 0) {
                        txt_submit.setEnabled(true);
                    } else {
                        txt_submit.setEnabled(false);
                    }
                }
            });
            txt_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Visibility of the feedback box encodes the path: visible means the last
                    // rating was three or fewer.
                    if (edt_feedback.getVisibility() == View.VISIBLE) {
                        if (edt_feedback.getText().toString().isEmpty()) {
                            // The error is shown on the field and the dialog stays open for
                            // another try.
                            edt_feedback.setError(LanguageConstants.enter_feedback_txt);

                        } else {
                            // This moves the rating so a repeat tap, after rating_val was zeroed,
                            // still has a nonzero value to send.
                            if (rating_val != 0) {
                                rating_val_feedback = rating_val;
                                rating_val = 0;
                            }
                            // Both a positive rating and trimmed non-empty text are required.
                            // Otherwise nothing happens and the dialog stays open.
                            if (rating_val_feedback > 0 && edt_feedback.getText().toString().trim().length() > 0) {

                                dialog.dismiss();
                                // The task receives the trimmed text, shows its own loader, and
                                // posts the feedback.
                                new SubmitRatingAsyntask(context, userId, rating_val_feedback, edt_feedback.getText().toString().trim()).execute();
                            }
                        }
                    } else { //go for playStore full Rating

                        // Storing "yes" makes the show check at the end of this constructor skip
                        // the dialog on later constructions.
                        SharedPreferences.Editor userDetailsEditor = SharedPrefrences.setPreferences(cn);
                        userDetailsEditor.putString(PPUConstants.IS_USERRATE_APP, "yes");
                        userDetailsEditor.commit();

                        // Logs the rating event through StaticUtilCommon before leaving the app.
                        StaticUtilCommon.setFireBaseEvents("rate_review","when an user rate us (hamburger menu)",
                                SubmitPlaystoreRatingDialog.this.getClass().getSimpleName(),"");
                        dialog.dismiss();
                        Uri uri = Uri.parse("market://details?id=" + cn.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        // Opens the app's store web page, built from the package name, with a
                        // plain ACTION_VIEW intent.
                        cn.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + cn.getPackageName())));
                    }

                }
            });


            // The dialog is shown only when the stored rated flag is blank and the context is an
            // Activity. A "yes" from the store branch or a successful feedback upload suppresses
            // it.
            String show_dialog = "";
            SharedPreferences prefs = SharedPrefrences.getPreferences(cn);
            show_dialog = prefs.getString(PPUConstants.IS_USERRATE_APP, "");
            try {
                if(cn!=null) {
                    if (cn instanceof Activity) {
                        if (show_dialog != null) {
                            if (show_dialog.trim().length() == 0) {
                                if (dialog != null) {
                                    dialog.show();
                                }
                            }
                        }
                    }
                }


            } catch (Exception e) {
                // A failure while showing is printed and swallowed, leaving the dialog unshown.
                e.printStackTrace();
            }


        }
    }

}
