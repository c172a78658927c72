/*
 * Shows a modal dialog in which the user types a new password twice and submits it. Either public
 * entry point stores the context, a caller tag and an optional phone number in fields, then builds
 * the dialog. Text watchers on both fields enable the create button when the edited field has more
 * than five characters and the two entries match, and disable it otherwise. On click, the input is
 * validated again and the network is checked. The password then goes to GetMobileInfoAsyncTask
 * when the tag is "GetMobileinfo", or to CreateNewpasswordAsyntask otherwise.
 */
package com.Mivinex.neetaiimspreparation.password;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.tasks.GetMobileInfoAsyncTask;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

public class CreateNewPasswordDialog {
	private    Context cn;
	private    View mDialogView;
	private    EditText create_password_edt,re_pasword_edt;
	private ImageView show_re_pass_txt,show_txt;
	/**
	 * Decides which way the next togglePassVisability call goes: false means the next tap reveals
	 * the text. It flips after every tap.
	 */
	private boolean isPasswordVisible = false;
	private Dialog dialog;
	private    Boolean isvalidpass = false;
	private TextView btn_create;
	/**
	 * Caller tag, compared case-insensitively; only "GetMobileinfo" changes the submit path.
	 */
	private String where = "";
	/**
	 * Stays empty unless the three-argument entry point is used; it is forwarded to
	 * GetMobileInfoAsyncTask.
	 */
	private String Phonenumber = "";
	private LinearLayout create_new_password_layout,pass_succesful_layout;

	private CoordinatorLayout cordinatelayout;
	/**
	 * Leaves Phonenumber unchanged, which is empty on a new instance, then builds and shows the
	 * dialog.
	 */
	public void create_Password_Dialog(Context cn2,String Where){
		cn=cn2;
		where = Where;

		initilizeUI();
	}


	public void create_Password_Dialog(Context cn2,String Phonenumber1,String Where){
		cn=cn2;
		where = Where;
		Phonenumber = Phonenumber1;
		initilizeUI();
	}
	private void initilizeUI() {

		// Tablets get a different dialog style from phones; both branches assign the same dialog
		// field, so later code does not depend on the device type.
		if(Device_info.isTablet(cn)) {
			dialog = new Dialog(cn, R.style.Instruction_Dialog_tab);
		}
		else{
			dialog = new Dialog(cn, R.style.DialogThemefullScree);
		}

		// The context must be an Activity, because of the cast; any other Context throws
		// ClassCastException before the dialog exists.
		mDialogView = ((Activity)cn).getLayoutInflater().inflate(R.layout.dialog_create_password, null);
		dialog.setContentView(mDialogView);
		// Taps outside the dialog do not close it, so it closes only through the cancel controls,
		// a dismiss or the task paths.
		dialog.setCanceledOnTouchOutside(false);

		create_new_password_layout = (LinearLayout) dialog.findViewById(R.id.create_new_password_layout);
		pass_succesful_layout = (LinearLayout) dialog.findViewById(R.id.pass_succesful_layout);
		//ui component initilization -start

		TextView textpass = (TextView) dialog.findViewById(R.id.textpass);
		show_txt = (ImageView) dialog.findViewById(R.id.show_txt);
		show_re_pass_txt = (ImageView) dialog.findViewById(R.id.show_re_pass_txt);
		re_pasword_edt = (EditText) dialog.findViewById(R.id.re_pasword_edt);
		// Both fields start masked with asterisks rather than the platform's default dots.
		re_pasword_edt.setTransformationMethod(new AsteriskPasswordTransformationMethod());

		ImageView imgCancels = (ImageView) dialog.findViewById(R.id.img_cancels);
		create_password_edt = (EditText) dialog.findViewById(R.id.create_password_edt);
		create_password_edt.setTransformationMethod(new AsteriskPasswordTransformationMethod());

		LinearLayout Txt_cancel = (LinearLayout) dialog.findViewById(R.id.txt_cancel);
		btn_create	= (TextView) dialog.findViewById(R.id.btn_create);
		btn_create	.setText("Create Password");

		cordinatelayout	= (CoordinatorLayout) dialog.findViewById(R.id.cordinatelayout);
		TextView txtcreate  = (TextView) dialog.findViewById(R.id.txtcreate);
		TextView Errorchar  = (TextView) dialog.findViewById(R.id.errorchar) ;
		TextView txt_no_thanks  = (TextView) dialog.findViewById(R.id.txt_no_thanks) ;
		TextView txt_next_time  = (TextView) dialog.findViewById(R.id.txt_next_time) ;
		//ui component initilization -end
		txtcreate.setText("Create a simple password for you");
		Errorchar.setText(LanguageConstants.six_char_min);
		txt_no_thanks.setText(LanguageConstants.no_thanks_dot);
		txt_next_time.setText(LanguageConstants.next_time_dot);
		textpass.setText(LanguageConstants.Create_password);

		// Runs the same check in onTextChanged and afterTextChanged, so the button state matches
		// the text after every edit.
		create_password_edt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The length of this field must exceed five. For example, "abc123" (6 characters)
				// goes on to the match test, while "abc12" (5 characters) disables the button.
				if(s.length() > 5){
					// This field's watcher compares untrimmed and ignores case. For example,
					// "Secret1" against "secret1" gives true here.
					isvalidpass = create_password_edt.getText().toString().equalsIgnoreCase(re_pasword_edt.getText().toString());
					StaticUtilCommon.printLog("isValidPass",""+isvalidpass);
					if(isvalidpass){
						btn_create.setBackgroundResource(R.drawable.blue_round_corner_drawable);
						btn_create.setEnabled(true);
						btn_create.setClickable(true);
					}
					else{
						btn_create.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
						btn_create.setEnabled(false);
						btn_create.setClickable(false);
					}
				}
				else{
					// A short entry always clears the match flag, so the button cannot stay
					// enabled from an earlier longer value.
					isvalidpass = false;
					btn_create.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
					btn_create.setEnabled(false);
					btn_create.setClickable(false);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(s.length() > 5){
					isvalidpass = create_password_edt.getText().toString().equalsIgnoreCase(re_pasword_edt.getText().toString());
					StaticUtilCommon.printLog("isValidPass",""+isvalidpass);
					if(isvalidpass) {
						btn_create.setBackgroundResource(R.drawable.blue_round_corner_drawable);
						btn_create.setEnabled(true);
						btn_create.setClickable(true);
					}
					else{
						btn_create.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
						btn_create.setEnabled(false);
						btn_create.setClickable(false);
					}
				}
				else{
					isvalidpass = false;
					btn_create.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
					btn_create.setEnabled(false);
					btn_create.setClickable(false);
				}
			}
		});

		// This watcher compares trimmed text and is case-sensitive. For example, "Secret1" against
		// "secret1" gives false here, and "abc123 " against "abc123" gives true.
		re_pasword_edt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.length() > 5){
					isvalidpass = create_password_edt.getText().toString().trim().equals(re_pasword_edt.getText().toString().trim());
					StaticUtilCommon.printLog("isValidPass",""+isvalidpass);
					if(isvalidpass){
						btn_create.setBackgroundResource(R.drawable.blue_round_corner_drawable);
						btn_create.setEnabled(true);
						btn_create.setClickable(true);
					}
					else{
						btn_create.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
						btn_create.setEnabled(false);
						btn_create.setClickable(false);
					}
				}
				else{
					btn_create.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
					btn_create.setEnabled(false);
					btn_create.setClickable(false);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(s.length() > 5){
					isvalidpass = create_password_edt.getText().toString().trim().equals(re_pasword_edt.getText().toString().trim());

					StaticUtilCommon.printLog("isValidPass",""+isvalidpass);
					if(isvalidpass){
						btn_create.setBackgroundResource(R.drawable.blue_round_corner_drawable);
						btn_create.setEnabled(true);
						btn_create.setClickable(true);
					}
					else{
						btn_create.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
						btn_create.setEnabled(false);
						btn_create.setClickable(false);
					}
				}
				else{
					btn_create.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
					btn_create.setEnabled(false);
					btn_create.setClickable(false);
				}
			}
		});


		// The click re-validates instead of trusting the button state, because the button may have
		// been enabled by either watcher's rule.
		btn_create.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Any failed check shows its own message through isValidation, and nothing
					// else happens.
					if (isValidation()) {
						if(CheckConnection.checkingMyNetworkConncetion(cn)) {
							// On this path the dialog is not dismissed here; the dialog, its root
							// view and both layouts are handed to the task.
							if (where.equalsIgnoreCase("GetMobileinfo")) {

								new GetMobileInfoAsyncTask(cn,Phonenumber,"reset_password","forgot_password",4,create_password_edt.getText().toString().trim(),dialog,mDialogView,create_new_password_layout,pass_succesful_layout).execute();
							}
							else{
								// Dismisses first, then starts the task with the trimmed password.
								dialog.dismiss();
								new CreateNewpasswordAsyntask(cn, create_password_edt.getText().toString().trim()).execute();
							}
						}
						else{
							// With no connection, the dialog stays open so the user can retry.
							Custom_Toast.showCustomAlert(LanguageConstants.internet_problem, cordinatelayout);
						}
					}
				}catch (Exception e){
					// Any exception from validation or from starting a task is printed, and the
					// dialog is left as it was.
					e.printStackTrace();
				}
			}
		});
		Txt_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// cancel() also notifies any cancel listener before dismissing, whereas the image
				// control below only dismisses.
				dialog.cancel();
			}
		});


		show_txt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each eye icon toggles its own field, but both use the single isPasswordVisible
				// flag for direction.
				togglePassVisability(create_password_edt, show_txt);
			}
		});
		show_re_pass_txt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				togglePassVisability(re_pasword_edt, show_re_pass_txt);
			}
		});

		imgCancels.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}

		});

		// Shown only after every view is bound and every listener attached, so the first keystroke
		// is already watched.
		dialog.show();


	}

	/**
	 * The checks run in this order: empty first field, empty second field, then a trimmed exact
	 * match. The first failure shows its message and returns false.
	 */
	private boolean isValidation() {
		// The emptiness test is untrimmed, so "   " passes here but then trims to "" for the match
		// test.
		if (create_password_edt.getText().toString().equalsIgnoreCase("")) {
			Custom_Toast.showCustomAlert(LanguageConstants.enter_password_txt, cordinatelayout);
			return false;
		}
		else if (re_pasword_edt.getText().toString().equalsIgnoreCase("")) {
			Custom_Toast.showCustomAlert(LanguageConstants.re_enter_password_txt, cordinatelayout);
			return false;
		}
		else if(!create_password_edt.getText().toString().trim().equals(re_pasword_edt.getText().toString().trim())){
			Custom_Toast.showCustomAlert(LanguageConstants.pwd_not_matched, cordinatelayout);
			return false;
		}

		return true;
	}

	/**
	 * Swaps the transformation and input type, then rewrites the text so that the view re-renders
	 * under the new mode.
	 */
	private void togglePassVisability(EditText edtPass, ImageView imgShow) {
		if(isPasswordVisible){
			// The text is trimmed before it is written back, so surrounding spaces are dropped.
			// Because setText fires the field's watcher, the button state is recomputed.
			String oldPass = edtPass.getText().toString().trim();
			imgShow.setImageResource(R.drawable.hide_password);
			// Set the TransformationMethod to hide password.
			edtPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
			// Set inputType to Password so Other Views know this entry is Password.
			edtPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			edtPass.setText(oldPass);
			// Moves the cursor to the end; without this, setText would leave it at the start.
			edtPass.setSelection(oldPass.length());

		}
		else{
			String oldPass = edtPass.getText().toString().trim();
			imgShow.setImageResource(R.drawable.show_password);
			// Set the Transformation Method to show password
			edtPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			// Set inputType to TEXT so Other Views know that this EditText is non-Password now.
			edtPass.setInputType(InputType.TYPE_CLASS_TEXT);
			edtPass.setText(oldPass);
			edtPass.setSelection(oldPass.length());
		}
		isPasswordVisible = !isPasswordVisible;
	}


	/**
	 * Masks text by wrapping it in a CharSequence whose characters all read as '*'.
	 */
	public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
		@Override
		public CharSequence getTransformation(CharSequence source, View view) {
			return new PasswordCharSequence(source);
		}

		private class PasswordCharSequence implements CharSequence {
			private CharSequence mSource;
			public PasswordCharSequence(CharSequence source) {
				mSource = source; // Store char sequence
			}



			@Override
			public int length() {
				// The length stays the source length, so the masked text lines up with the real
				// text character for character.
				return mSource.length(); // Return default
			}

			@Override
			public CharSequence subSequence(int start, int end) {
				// subSequence delegates to the source, so only charAt is masked.
				return mSource.subSequence(start, end); // Return default
			}


			@Override
			public char charAt(int index) {
				return '*'; // Every character is shown as an asterisk
			}
		}
	}

	/**
	 * Makes the status bar transparent on API 21 and above; on older versions it does nothing.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void setStatusBarGradiant(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			// The system bar background is drawn only with this flag set; without it,
			// setStatusBarColor has no effect.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
		}
	}


}
