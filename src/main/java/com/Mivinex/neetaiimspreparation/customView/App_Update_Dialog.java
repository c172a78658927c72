/*
 * Shows an in-app prompt to update the application. dialog_app_update moves to the UI thread,
 * builds a dialog from the update layout with texts from LanguageConstants, saves today's date
 * under APP_UPDATE_DIALOG_TIMESTAMP in shared preferences and shows the dialog. Its button opens
 * the store page for this package and then cancels the dialog.
 */
package com.Mivinex.neetaiimspreparation.customView;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class App_Update_Dialog {

    /**
     * Set on each call inside run and read by the button listener to cancel; a second call
     * replaces the reference.
     */
    private Dialog dialog;

    public void dialog_app_update(final Context context) {

        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {

                dialog = new Dialog(context, R.style.Instruction_Dialog);

                if (dialog.getWindow() != null)
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.app_update_dialog_layout, null);
                // Must precede setContentView, because Android rejects window feature requests
                // after content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(view);
                dialog.setCanceledOnTouchOutside(true);



                TextView txt_new_vsers = (TextView) dialog.findViewById(R.id.txt_new_versi);
                TextView txt_force_update = (TextView) dialog.findViewById(R.id.txt_force_update);
                TextView btn_update = (TextView) dialog.findViewById(R.id.update_btn);

                txt_new_vsers.setText(LanguageConstants.force_update_new_version);
                btn_update.setText(LanguageConstants.force_update_now);
                txt_force_update.setText(LanguageConstants.force_update_txt_neet);




                Date c = Calendar.getInstance().getTime();

                // The pattern yields a two-digit day and month and a four-digit year. The date is
                // saved when the dialog is built, before the user taps anything, and commit writes
                // synchronously.
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");

                String formattedDate = df.format(c);

                System.out.println("TIME MILLI 24 " + formattedDate);
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                editor.putString(PPUConstants.APP_UPDATE_DIALOG_TIMESTAMP, formattedDate.trim());
                editor.commit();

                btn_update.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        final String appPackageName = context.getPackageName();
                        try {
                            // Tries the market: scheme first. If no app handles it, the
                            // ActivityNotFoundException falls back to the web store URL, whose own
                            // failure is not caught.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }

                        dialog.cancel();

                    }
                });


                dialog.show();

            }
        });


    }


}
