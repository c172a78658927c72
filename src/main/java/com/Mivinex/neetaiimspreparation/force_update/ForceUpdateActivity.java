/*
 * Inflates the update layout, fills its three texts from LanguageConstants and sets the button to
 * open the app's store listing by package name. Pressing back closes the task instead of returning
 * to an earlier screen.
 */
package com.Mivinex.neetaiimspreparation.force_update;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

/**
 * Blocking update screen opened by onboarding when the force-update file says "1": the texts of
 * customView.App_Update_Dialog, an update button that opens the store page, and no way back into
 * the app.
 */
public class ForceUpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_update_dialog_layout);
        TextView txt_new_vsers = findViewById(R.id.txt_new_versi);
        TextView txt_force_update = findViewById(R.id.txt_force_update);
        TextView btn_update = findViewById(R.id.update_btn);
        txt_new_vsers.setText(LanguageConstants.force_update_new_version);
        btn_update.setText(LanguageConstants.force_update_now);
        txt_force_update.setText(LanguageConstants.force_update_txt_neet);
        btn_update.setOnClickListener(v -> {
            final String appPackageName = getPackageName();
            try {
                // The market scheme is tried first; if no app on the device handles it,
                // startActivity throws ActivityNotFoundException and the web address below is used
                // instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity, so back leaves the app.
        finishAffinity();
    }
}
