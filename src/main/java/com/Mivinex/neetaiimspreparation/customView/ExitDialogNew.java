/*
 * Shows the newer exit confirmation dialog, which greets the user by name. On yes, it logs a
 * firebase event, resets the stored app-in time to "0", and then finishes the calling activity or
 * opens a pending survey. When Singleton's is_erp_app is false, it first cancels a
 * RateBroadcastReceiver alarm, closes the dialog and launches the home screen. The survey runs
 * only when the shared survey list is non-empty, BaseActivityDashboard.surveyMonkeyValue is 3, the
 * first survey's display status is 1 and IsSurveyComplete is false.
 */
package com.Mivinex.neetaiimspreparation.customView;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.RateBroadcastReceiver;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.surveymonkey.LASurveyMonkey;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

public class ExitDialogNew {
	/**
	 * The context must be an Activity, because each yes path casts it to finish it or to start the
	 * survey.
	 */
	public void exit(final Context context, String user_name) {
		Dialog exitDialog;
		// Tablets and phones get different dialog styles. The window background is made
		// transparent so only the layout shows.
		if (Device_info.isTablet(context))
			exitDialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
		else
			exitDialog = new Dialog(context, R.style.Instruction_Dialog);
		if (exitDialog.getWindow() != null) {
			exitDialog.getWindow().setBackgroundDrawableResource(
					android.R.color.transparent);
		}
		View view = LayoutInflater.from(context).inflate(
				R.layout.app_exit_new_design, null);

		exitDialog.setContentView(view);
		exitDialog.setCanceledOnTouchOutside(false);
		TextView yes = (TextView) exitDialog.findViewById(R.id.yes_button);
		TextView no = (TextView) exitDialog.findViewById(R.id.btn_cancel);
		final TextView txtUserName = (TextView) exitDialog.findViewById(R.id.tvUserName);
		// Example: user_name "student" gives "Hey student!". A null name is concatenated as the
		// text "null".
		txtUserName.setText("Hey "+ user_name + "!");
		final Dialog dialog = exitDialog;
		yes.setOnClickListener(new View.OnClickListener() {

			/**
			 *call Home Screen and finish current activity on click of this Yes button
			 */
			@Override
			public void onClick(View v) {
				StaticUtilCommon.setFireBaseEvents("app_out", "When user exits the app",ExitDialogNew.this.getClass().getSimpleName(),"");
				SharedPreferences.Editor appInTimeSharedPreference = context.getSharedPreferences(PPUConstants.APPIN_PREFEREANCES,
						Context.MODE_PRIVATE).edit();
				appInTimeSharedPreference.putString(PPUConstants.APP_IN_TIME_FIREBASE_EVENT, "0");
				// Synchronous commit, so the reset value is saved before the activity can finish.
				appInTimeSharedPreference.commit();
				Log.e("Exit Dialog","=exit====="+SharedPrefrences.getPreferences(context).getString(PPUConstants.APP_IN_TIME_FIREBASE_EVENT, "0"));

				if (Singleton.getInstance().is_erp_app) {
					// Opens the survey only if all four conditions hold. Otherwise, or when the
					// survey is already complete, the activity finishes.
					if(PPUConstants.surveyModels != null && PPUConstants.surveyModels.size()>0  && BaseActivityDashboard.surveyMonkeyValue == 3){
						if (PPUConstants.surveyModels.get(0).getSurveyDisplayStatus()==1){
							if (!PPUConstants.IsSurveyComplete) {
								LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey((Activity) context);
							} else {
								((Activity) context).finish();
							}
						} else {
							((Activity)context).finish();
						}
					} else {
						((Activity)context).finish();
					}
				} else {
					// The alarm is matched by receiver class and request code 123456 and must
					// equal the one that was scheduled. An absent alarm makes cancel a no-op.
					AlarmManager alarmManager = (AlarmManager) context
							.getSystemService(Context.ALARM_SERVICE);
					Intent myIntent = new Intent(context,
							RateBroadcastReceiver.class);
					PendingIntent pendingIntent = PendingIntent.getBroadcast(
							context, 123456, myIntent,
							PendingIntent.FLAG_UPDATE_CURRENT);
					if (null != alarmManager) {
						alarmManager.cancel(pendingIntent);
					}
					// Closes the dialog before the home screen is launched.
					if (dialog.isShowing()) {
						dialog.dismiss();
						dialog.cancel();
					}
					Intent	intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					// setFlags overwrites rather than adds, so the home intent ends up with only
					// NEW_TASK and CLEAR_TASK.
					intent.setFlags(
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setFlags(
							Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.setFlags(
							Intent.FLAG_ACTIVITY_NEW_TASK|
									Intent.FLAG_ACTIVITY_CLEAR_TASK);
					context.startActivity(intent);

					// After the home screen starts, this repeats the erp survey decision. The
					// survey is taken only while IsSurveyComplete is false.
					if(PPUConstants.surveyModels != null && PPUConstants.surveyModels.size()>0 && BaseActivityDashboard.surveyMonkeyValue == 3) {
						if (PPUConstants.surveyModels.get(0).getSurveyDisplayStatus()==1){
							if (!PPUConstants.IsSurveyComplete) {
								LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey((Activity) context);
							} else {
								((Activity) context).finish();
							}
						} else {
							((Activity)context).finish();
						}
					}
					else {
						((Activity)context).finish();
					}
				}
			}
		});
		no.setOnClickListener(new View.OnClickListener() {

			/**
			 *this called on when Cancel button clicked and dismissed the dialog
			 */
			@Override
			public void onClick(View v) {
				// Dismisses the dialog with no other effect.
				dialog.cancel();
			}
		});
		// Avoids calling show on a dialog that is already visible.
		if (!exitDialog.isShowing())
			exitDialog.show();

	}
}
