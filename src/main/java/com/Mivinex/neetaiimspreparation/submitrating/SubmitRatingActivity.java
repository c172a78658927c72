/*
 * Hosts the rating dialog: once creation completes it reads the user id extra and builds
 * SubmitPlaystoreRatingDialog with this activity, which passes that dialog's Activity check.
 */
package com.Mivinex.neetaiimspreparation.submitrating;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;

public class SubmitRatingActivity  extends AppCompatActivity
{
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
       super.onPostCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            String userId = intent.getStringExtra(PPUConstants.USERID);
            new SubmitPlaystoreRatingDialog(this, userId);
        }
    }
}
