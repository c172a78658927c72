/*
 * Shows a dialog saying a mobile number or user id is already registered, with a sign-in button
 * and a cancel button. Constructing the class builds and shows the dialog at once, so callers only
 * create it with a context and a type string. The dialog is kept in a field that both button
 * handlers close.
 */
package com.Mivinex.neetaiimspreparation.customView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.loginprocess.SignInAndUserSignUpActivity;
import com.Mivinex.neetaiimspreparation.utility.Device_info;

public class Dailog_Register_Number_Already {

	private Dialog dialog;

	public Dailog_Register_Number_Already(final Context context, String value) {

		number_registered_Dialog(context, value);
	}

	/**
	 * Any setup exception is printed and leaves the dialog unshown. A null type fails at the
	 * equalsIgnoreCase check in the same way.
	 */
	@SuppressWarnings("deprecation")
	public void number_registered_Dialog(final Context context, String type) {

		try {

			if (Device_info.isTablet(context))
				dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
			else
				dialog = new Dialog(context, R.style.Instruction_Dialog);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			if (dialog.getWindow() != null) {
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
			}
			dialog.setContentView(R.layout.register_no_dialog);
			dialog.setCanceledOnTouchOutside(false);

			TextView txtcreate = (TextView) dialog.findViewById(R.id.txtcreate);
			TextView btn_cancel = (TextView) dialog
					.findViewById(R.id.txt_cancel);
			TextView btn_login_now = (TextView) dialog
					.findViewById(R.id.btn_login_otp);

			btn_cancel.setText("Cancel");
			btn_login_now.setText(LanguageConstants.Sign_in);
			// Matching ignores case. "user_id" or "USER_ID" picks the already-registered text,
			// while "mobile_no" and any other value, such as "email", get the mobile-number text.
			if (type.equalsIgnoreCase("mobile_no")) {
				txtcreate.setText(LanguageConstants.mob_already_register);

			} else if (type.equalsIgnoreCase("user_id")) {
				txtcreate.setText(LanguageConstants.already_register);
			} else {
				txtcreate.setText(LanguageConstants.mob_already_register);

			}
			btn_login_now.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {
						// Sets the global LOGINTYPE to "Login" before the sign-in screen is
						// started.
						PPUConstants.LOGINTYPE = "Login";
						Intent i = new Intent(context,
								SignInAndUserSignUpActivity.class);
						// The context must be an Activity, because the transition and finish calls
						// cast it. Finishing the current screen means back does not return to it.
						context.startActivity(i);
						((Activity) context).overridePendingTransition(
								R.anim.slide_in, R.anim.slide_out);
						dialog.dismiss();
						((Activity) context).finish();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					// Cancel only closes the dialog; no screen change and no flag is set.
					dialog.cancel();
				}
			});
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
