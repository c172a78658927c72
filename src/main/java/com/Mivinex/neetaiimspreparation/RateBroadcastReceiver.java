/*
 * Shows the Play Store rating dialog when this broadcast fires, unless IS_USERRATE_APP holds yes;
 * in that case it cancels the alarm that targets this receiver.
 */
package com.Mivinex.neetaiimspreparation;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.submitrating.SubmitPlaystoreRatingDialog;

/**
 * rateus dialog
 */
public class RateBroadcastReceiver extends BroadcastReceiver {
  /**
   * @param context context
   * @param intent intent*/
  @Override
  public void onReceive(Context context, Intent intent) {

    SharedPreferences pref = SharedPrefrences.getPreferences(context);
    String isUserRate = pref.getString(PPUConstants.IS_USERRATE_APP, "");
    // Any stored value other than yes, including the empty default, resets the flag to empty and
    // shows the dialog with the stored user id.
    if (isUserRate != null && !isUserRate.equalsIgnoreCase("yes")) {
      SharedPreferences.Editor edit = SharedPrefrences.setPreferences(context);
      edit.putString(PPUConstants.IS_USERRATE_APP, "");
      edit.commit();
      new SubmitPlaystoreRatingDialog(context,pref.getString(PPUConstants.USERID,""));
    }
    else {
      AlarmManager alarmManager = ((AlarmManager)context.getSystemService(Context.ALARM_SERVICE));
      Intent intentToStartRep=new Intent(context, RateBroadcastReceiver.class);
      // Request code 123456 and an intent for this receiver must match the alarm's PendingIntent
      // for cancel to remove it.
      PendingIntent pendingIntent=PendingIntent.getBroadcast(context, 123456, intentToStartRep, PendingIntent.FLAG_UPDATE_CURRENT);
      alarmManager.cancel(pendingIntent);
    }
  }
}
