/*
 * Shows an exit confirmation dialog. On yes, it logs a firebase event, resets the stored app-in
 * time to "0", and then finishes the calling activity or opens a pending survey. Singleton's
 * is_erp_app flag picks the path. The erp path only chooses between survey and finish. The other
 * path first cancels a RateBroadcastReceiver alarm, closes the dialog and sends the user to the
 * home screen. The survey is offered only when the shared survey list is non-empty,
 * BaseActivityDashboard.surveyMonkeyValue is 3, the first survey's display status is 1 and
 * IsSurveyComplete is false.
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
import android.widget.Button;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.RateBroadcastReceiver;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.surveymonkey.LASurveyMonkey;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

public class ExitDailog {
	/**
	 * The context must be an Activity, because every yes path casts it to finish it or to start
	 * the survey.
	 */
	public void exit(final Context context) {
		Dialog exitDialog;
		// Tablets use Instruction_Dialog_tab2, phones use Dialog_pre.
		if (Device_info.isTablet(context))
			exitDialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
		else
			exitDialog = new Dialog(context, R.style.Dialog_pre);
		if (exitDialog.getWindow() != null) {
			exitDialog.getWindow().setBackgroundDrawableResource(
					android.R.color.transparent);
		}
		View view = LayoutInflater.from(context).inflate(
				R.layout.app_exit_dialog, null);

		exitDialog.setContentView(view);
		exitDialog.setCanceledOnTouchOutside(false);
		Button yes = (Button) exitDialog.findViewById(R.id.yes_button);
		Button no = (Button) exitDialog.findViewById(R.id.btn_cancel);
		no.setText(LanguageConstants.no);
		yes.setText(LanguageConstants.yes);
		final TextView textView = (TextView) exitDialog
				.findViewById(R.id.exit_text);
		final TextView text = (TextView) exitDialog.findViewById(R.id.txt_title);

		// A question mark is appended to both translated texts.
		textView.setText(LanguageConstants.ext_txt+"?");

		text.setText(LanguageConstants.ext_confirm_txt+"?");
		final Dialog dialog = exitDialog;
		yes.setOnClickListener(new View.OnClickListener() {

			/**
			 *call Home Screen and finish current activity on click of this Yes button
			 */
			@Override
			public void onClick(View v) {
				StaticUtilCommon.setFireBaseEvents("app_out", "When user exits the app",ExitDailog.this.getClass().getSimpleName(),"");
				// commit writes synchronously, so the "0" reset is stored before any finish or
				// survey call below.
				SharedPreferences.Editor appInTimeSharedPreference = context.getSharedPreferences(PPUConstants.APPIN_PREFEREANCES,
						Context.MODE_PRIVATE).edit();
				appInTimeSharedPreference.putString(PPUConstants.APP_IN_TIME_FIREBASE_EVENT, "0");
				appInTimeSharedPreference.commit();
				Log.e("Exit Dialog","=exit====="+SharedPrefrences.getPreferences(context).getString(PPUConstants.APP_IN_TIME_FIREBASE_EVENT, "0"));

				if (Singleton.getInstance().is_erp_app) {

					// Example: a list of two surveys, surveyMonkeyValue 3, first status 1 and
					// IsSurveyComplete false runs takeSurvey and leaves the activity open. Any
					// other combination finishes the activity.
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

					// Cancelling needs a PendingIntent equal to the one that set the alarm, hence
					// the same receiver class and request code 123456. If no such alarm exists,
					// cancel does nothing.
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
					// Each setFlags call replaces the earlier flags, so only the last call's
					// NEW_TASK and CLEAR_TASK stay on the home intent.
					intent.setFlags(
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setFlags(
							Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.setFlags(
							Intent.FLAG_ACTIVITY_NEW_TASK|
									Intent.FLAG_ACTIVITY_CLEAR_TASK);
					// Launching the home category takes the user to the launcher. The same survey
					// check as the erp path then runs.
					context.startActivity(intent);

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
				// Only closes the dialog; nothing is stored or logged.
				dialog.cancel();
			}
		});
		// Shows the dialog unless it is already visible.
		if (!exitDialog.isShowing())
			exitDialog.show();

	}

}
