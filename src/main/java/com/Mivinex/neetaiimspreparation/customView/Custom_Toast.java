/*
 * Shows short messages in two forms: Snackbars anchored on a caller's layout, and modal card
 * dialogs with an icon picked by a type code and a single button. Each card dialog follows the
 * same path. It wraps the context as an Activity in a UtilCommon and shows nothing unless that
 * activity is running. It then picks a tablet or phone style, inflates a layout, and fills the
 * text and icon. Finally it routes the button click to a dismiss plus an optional finish,
 * navigation or relogin callback. Every method except showImage casts the context to Activity, so
 * callers must pass one. All methods are static and keep no state between calls.
 */
package com.Mivinex.neetaiimspreparation.customView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.LogoutListener;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusDashboardActivity;
import com.Mivinex.neetaiimspreparation.loginprocess.SignInAndUserSignUpActivity;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

public class Custom_Toast {

	/**
	 * Shows a Snackbar that never times out, so it stays until the OK action dismisses it.
	 */
	public static void showCustomAlert(String message,CoordinatorLayout view){

        final Snackbar snackbar = Snackbar.make(view,message, Snackbar.LENGTH_INDEFINITE).setDuration(Snackbar.LENGTH_INDEFINITE);
		View snackbarView = snackbar.getView();
		// Looks up the Snackbar's message TextView by the material library's own id to force white
		// text and allow up to three lines.
		TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
		textView.setTextColor(Color.parseColor("#FFFFFF"));
		textView.setMaxLines(3);

        snackbar.show();
        snackbar.setAction(LanguageConstants.ok, new View.OnClickListener(){
            @Override
            public void onClick(View v) {
               snackbar.dismiss();
            }
        });

        snackbar.show();
	}


	/**
	 * Same as the CoordinatorLayout overload, but anchored on a RelativeLayout. Snackbar.make
	 * walks up from the given view to find a parent to attach to.
	 */
	public static void showCustomAlert(String message,RelativeLayout view){

        final Snackbar snackbar = Snackbar.make(view,message, Snackbar.LENGTH_INDEFINITE).setDuration(Snackbar.LENGTH_INDEFINITE);
		View snackbarView = snackbar.getView();
		TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
		textView.setTextColor(Color.parseColor("#FFFFFF"));
		textView.setMaxLines(3);

        snackbar.show();
        snackbar.setAction(LanguageConstants.ok, new View.OnClickListener(){
            @Override
            public void onClick(View v) {
               snackbar.dismiss();
            }
        });

        snackbar.show();
	}
	
	
	 /**
	  * Shows a long-duration Snackbar whose Ok action does not dismiss it directly; the library
	  * closes a Snackbar after its action listener runs.
	  */
	 public static void showCustomAlert(final String mess, final Context cn, final RelativeLayout view){
	        final Snackbar snackbar = Snackbar.make(view, mess, Snackbar.LENGTH_LONG).setDuration(Snackbar.LENGTH_LONG);
	        View snackbarView = snackbar.getView();
	        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
	        textView.setTextColor(Color.parseColor("#FFFFFF"));
	        textView.setMaxLines(3);

	        snackbar.setAction("Ok", new View.OnClickListener(){
	            @Override
	            public void onClick(View v) {
	                // The text must match this exact sentence apart from case. Only then, and only
	                // with application code 5, does the click start OTP sign-up, and cn must then
	                // be a SignInAndUserSignUpActivity or the cast throws.
	                if(mess.equalsIgnoreCase("Mobile number is already registered with us. Please Login via OTP.")){
	                	if(PPUConstants.APPLICATION_CODE == 5){
	                		((SignInAndUserSignUpActivity)cn).signUpWithOTP();
	                	}
	                }
	            }
	        });
	        snackbar.show();
	    }
	 
	 /**
	  * Shows a long-duration Snackbar with an Ok action that dismisses it. With application code
	  * 5, a timer also closes it after 5000 ms.
	  */
	 public static void showCustomAlertinfo(final String message, final Context context, final RelativeLayout view){
	        final Snackbar snackbar = Snackbar.make(view,message, Snackbar.LENGTH_LONG).setDuration(Snackbar.LENGTH_LONG);
	        View snackbarView = snackbar.getView();
	        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
	        textView.setTextColor(Color.parseColor("#FFFFFF"));
	        textView.setMaxLines(3);
	        // The label here is the literal "Ok" rather than LanguageConstants.ok, so it is not
	        // taken from the language constants.
	        snackbar.setAction("Ok", new View.OnClickListener(){
	            @Override
	            public void onClick(View v) {
	               snackbar.dismiss();
	            }
	        });
	        if(PPUConstants.APPLICATION_CODE == 5){
	        	// Handler() with no looper argument binds to the calling thread's looper, so this
	        	// method must be called from a thread that has one, such as the main thread.
	        	new Handler().postDelayed(new Runnable() {
		  			@Override
		  			public void run() {
		  				  snackbar.dismiss();
		  			}
		  		}, 5000);
	        }
	       
	        snackbar.show();
	    }

	/**
	 * Shows a plain long-duration Snackbar on any View. The OK listener is empty, so a tap only
	 * triggers the library's own dismissal.
	 */
	public static void showCustomAlertSnack(String message, View mView){
		Snackbar snackbar = Snackbar.make(mView, message, Snackbar.LENGTH_LONG).setAction(LanguageConstants.ok, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//Not needed
			}
		});
		snackbar.show();
	}



	/**
	 * Shows a minimal long-duration Snackbar with no action and no text styling.
	 */
	public static void showCustomAlertSnackOTP(View view,String msg){
		final Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
		snackbar.show();
	}

	
	/**
	 * Shows a card dialog whose OK button only dismisses it. This method never finishes the
	 * activity or navigates, whatever type or flag is passed.
	 */
	public static void sucess_pop_up_old(final Context context, String message, final int type, final int flag)
  	{
  		final UtilCommon utilCommon=new UtilCommon((Activity) context);
  		// When utilCommon.isActivityRunning reports false, the method returns without building
  		// anything.
  		if(utilCommon.isActivityRunning((Activity) context)){
  		final Dialog dialog;
  		if(Device_info.isTablet(context))
  			dialog  = new Dialog(context, R.style.Instruction_Dialog_tab2);
  		else
  			dialog  = new Dialog(context, R.style.Instruction_Dialog);
  		// The window background is made transparent so the card layout's own shape shows instead
  		// of the default dialog frame.
  		if(dialog.getWindow()!=null)
  			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  		// Inflates with a null root because the dialog has no parent yet. As a result, the layout_
  		// attributes on the layout's root are ignored, which is why InflateParams lint is
  		// suppressed.
  		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
  		@SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.sucess_card_layout, null);
  		dialog.setContentView(dialogView);
  		// Touching outside and pressing back are both disabled, so the OK button is the only way
  		// to close the dialog.
  		dialog.setCanceledOnTouchOutside(false);
  		dialog.setCancelable(false);

  		TextView text =  dialog.findViewById(R.id.text);
  		ImageView img_success =  dialog.findViewById(R.id.img_success);
  		text.setText(message);
  		// Maps the type code to an icon: 1 shows verified, 2 and 7 show error, 3 and 8 show info,
  		// and 5 shows no-internet. Codes 4 and 6, and any other value, hide the icon.
  		switch (type) {
  		case 1:
  			img_success.setImageResource(R.drawable.verified_nw);
  			break;
  		case 2:
  			img_success.setImageResource(R.drawable.error);
  			break;
  		case 3:
  			img_success.setImageResource(R.drawable.info);
  			break;
  		case 4:
  			img_success.setVisibility(View.GONE);
  			break;
  		case 5:
  			img_success.setImageResource(R.drawable.ic_no_internet_connection);
  			break;
  		case 6:
  			img_success.setVisibility(View.GONE);
  			break;
		case 7:
			img_success.setImageResource(R.drawable.error);
			break;
		case 8:
			img_success.setImageResource(R.drawable.info);
			break;
		default:img_success.setVisibility(View.GONE);
  			break;
  		}
  		TextView txt_okay_dialog = dialog.findViewById(R.id.txt_okay_dialog);
  		txt_okay_dialog.setText(LanguageConstants.ok);
  		
  		txt_okay_dialog.setOnClickListener(new OnClickListener() {
  			@Override
  			public void onClick(View arg0) {
  				utilCommon.dismissDialog(dialog);
  			}
  		});
  		utilCommon.showDialog(dialog);
  		}
  	}

	/**
	 * Shows a card dialog whose OK button can also leave the screen. Type 1 opens
	 * JuvetusDashboardActivity and finishes the current activity, and type 111 finishes it. For
	 * any other type, the activity finishes only when flag is 1. For example, type 2 with flag 1
	 * finishes, while type 2 with flag 0 leaves the activity open.
	 */
	@SuppressLint("InflateParams")
	public static void sucess_pop_up(final Context context, String message, final int type, final int flag)
	{
		final UtilCommon utilCommon=new UtilCommon((Activity) context);
		if(utilCommon.isActivityRunning((Activity) context)){
			final Dialog dialog;
			if(Device_info.isTablet(context))
				dialog  = new Dialog(context, R.style.Instruction_Dialog_tab2);
			else
				dialog  = new Dialog(context, R.style.Instruction_Dialog);
			if(dialog.getWindow()!=null)
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			View dialogView = inflater.inflate(R.layout.sucess_card_layout, null);
			dialog.setContentView(dialogView);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			TextView text =  dialog.findViewById(R.id.text);
			ImageView img_success =  dialog.findViewById(R.id.img_success);
			text.setText(message);
			switch (type) {
				case 1:
					img_success.setImageResource(R.drawable.verified_nw);
					break;
				case 2:
					img_success.setImageResource(R.drawable.error);
					break;
				case 3:
					img_success.setImageResource(R.drawable.info);
					break;
				case 4:
					img_success.setVisibility(View.GONE);
					break;
				case 5:
					img_success.setImageResource(R.drawable.ic_no_internet_connection);
					break;
				case 6:
					img_success.setVisibility(View.GONE);
					break;
				case 7:
					img_success.setImageResource(R.drawable.error);
					break;
				case 8:
					img_success.setImageResource(R.drawable.info);
					break;
				default:img_success.setVisibility(View.GONE);
					break;
			}
			TextView txt_okay_dialog = dialog.findViewById(R.id.txt_okay_dialog);
			txt_okay_dialog.setText(LanguageConstants.ok);

			txt_okay_dialog.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The dialog is dismissed first so its window is gone before the activity is
					// started or finished.
					utilCommon.dismissDialog(dialog);
					if (type == 1) {
						Intent browse = new Intent(context,JuvetusDashboardActivity.class);
						context.startActivity(browse);
						((Activity) context).finish();
					} else {
						// Type 111 falls into the switch default, so its icon is hidden, yet it
						// finishes the activity whatever flag holds.
						if (type == 111) {
							((Activity) context).finish();
						} else {
							if (flag == 1) {
								((Activity) context).finish();
							}
						}
					}
				}
			});
			utilCommon.showDialog(dialog);
		}
	}


	/**
	 * Same flow as sucess_pop_up, but with the coupon layout and the coupon icon for type 1. The
	 * OK button finishes the activity only when flag is 1, and never navigates.
	 */
	public static void sucess_pop_up_CoupanAPplied(final Context context, String message, final int type, final int flag)
	{
		final UtilCommon utilCommon=new UtilCommon((Activity) context);
		if(utilCommon.isActivityRunning((Activity) context)){
			final Dialog dialog;
			if(Device_info.isTablet(context))
				dialog  = new Dialog(context, R.style.Instruction_Dialog_tab2);
			else
				dialog  = new Dialog(context, R.style.Instruction_Dialog);
			if(dialog.getWindow()!=null)
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			View dialogView = inflater.inflate(R.layout.sucess_card_layout_coupan_applied, null);
			dialog.setContentView(dialogView);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);

			TextView text =  dialog.findViewById(R.id.text);
			ImageView img_success =  dialog.findViewById(R.id.img_success);
			text.setText(message);
			switch (type) {
				case 1:
					img_success.setImageResource(R.drawable.ic_coupan_applied);
					break;
				case 2:
					img_success.setImageResource(R.drawable.error);
					break;
				case 3:
					img_success.setImageResource(R.drawable.info);
					break;
				case 4:
					img_success.setVisibility(View.GONE);
					break;
				case 5:
					img_success.setImageResource(R.drawable.ic_no_internet_connection);
					break;
				case 6:
					img_success.setVisibility(View.GONE);
					break;
				case 7:
					img_success.setImageResource(R.drawable.error);
					break;
				case 8:
					img_success.setImageResource(R.drawable.info);
					break;
				default:img_success.setVisibility(View.GONE);
					break;
			}
			TextView txt_okay_dialog = dialog.findViewById(R.id.txt_okay_dialog);
			txt_okay_dialog.setText(LanguageConstants.ok);

			txt_okay_dialog.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					utilCommon.dismissDialog(dialog);
					if (flag == 1) {
						((Activity) context).finish();
					}
				}
			});
			utilCommon.showDialog(dialog);
		}
	}



	/**
	 * This boolean overload shows the success drawable for type 1 and finishes the activity when
	 * isFinishActivity is true.
	 */
	public static void sucess_pop_up(final Context context, String message, final int type, final boolean isFinishActivity)
  	{
  		final UtilCommon utilCommon=new UtilCommon((Activity) context);
  		if(utilCommon.isActivityRunning((Activity) context)){
  		final Dialog dialog;
  		if(Device_info.isTablet(context))
  			dialog  = new Dialog(context, R.style.Instruction_Dialog_tab2);
  		else
  			dialog  = new Dialog(context, R.style.Instruction_Dialog);
  		if(dialog.getWindow()!=null)
  			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
  		View dialogView = inflater.inflate(R.layout.sucess_card_layout, null);
  		dialog.setContentView(dialogView);
  		dialog.setCanceledOnTouchOutside(false);
  		dialog.setCancelable(false);

  		TextView text =  dialog.findViewById(R.id.text);
  		ImageView img_success =  dialog.findViewById(R.id.img_success);
  		text.setText(message);
  		switch (type) {
  		case 1:
  			img_success.setImageResource(R.drawable.success);
  			break;
  		case 2:
  			img_success.setImageResource(R.drawable.error);
  			break;
  		case 3:
  			img_success.setImageResource(R.drawable.info);
  			break;
  		case 4:
  			img_success.setVisibility(View.GONE);
  			break;
  		case 5:
  			img_success.setImageResource(R.drawable.ic_no_internet_connection);
  			break;
  		case 6:
  			img_success.setVisibility(View.GONE);
  			break;
		case 7:
			img_success.setImageResource(R.drawable.error);
			break;
		case 8:
			img_success.setImageResource(R.drawable.info);
			break;
		default:img_success.setVisibility(View.GONE);
  			break;
  		}
  		TextView txt_okay_dialog =  dialog.findViewById(R.id.txt_okay_dialog);
  		txt_okay_dialog.setText(LanguageConstants.ok);
  		
  		txt_okay_dialog.setOnClickListener(new OnClickListener() {
  			@Override
  			public void onClick(View arg0) {
			  // finish is requested before dismissDialog. Both run in the same click, so the
			  // dialog is still closed when the activity finishes.
			  if (isFinishActivity)
					((Activity) context).finish();
  				utilCommon.dismissDialog(dialog);
  			}
  		});
  		utilCommon.showDialog(dialog);
  		}
  	}



	/**
	 * Shows a card dialog from the password-changed layout. OK dismisses it and, when flag is 1,
	 * calls reLogin on the listener. With a null listener or any other flag, the dialog just
	 * closes.
	 */
	public static void passwordRelogin(final Context context, String message, final int type, final int flag,final LogoutListener logoutListener)
	{
		final UtilCommon utilCommon=new UtilCommon((Activity) context);
		if(utilCommon.isActivityRunning((Activity) context)){
			final Dialog dialog;
			if(Device_info.isTablet(context))
				dialog  = new Dialog(context, R.style.Instruction_Dialog_tab2);
			else
				dialog  = new Dialog(context, R.style.Instruction_Dialog);
			if(dialog.getWindow()!=null)
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			View dialogView = inflater.inflate(R.layout.password_changed_success_popup, null);
			dialog.setContentView(dialogView);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);

			TextView text =  dialog.findViewById(R.id.text);
			ImageView img_success =  dialog.findViewById(R.id.img_success);
			text.setText(message);
			switch (type) {
				case 1:
					img_success.setImageResource(R.drawable.success);
					break;
				case 2:
					img_success.setImageResource(R.drawable.error);
					break;
				case 3:
					img_success.setImageResource(R.drawable.info);
					break;
				case 4:
					img_success.setVisibility(View.GONE);
					break;
				case 5:
					img_success.setImageResource(R.drawable.ic_no_internet_connection);
					break;
				case 6:
					img_success.setVisibility(View.GONE);
					break;
				case 7:
					img_success.setImageResource(R.drawable.error);
					break;
				case 8:
					img_success.setImageResource(R.drawable.info);
					break;
				default:img_success.setVisibility(View.GONE);
					break;
			}
			TextView txt_okay_dialog =  dialog.findViewById(R.id.txt_okay_dialog);
			txt_okay_dialog.setText(LanguageConstants.ok);

			txt_okay_dialog.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					utilCommon.dismissDialog(dialog);
					if (flag == 1) {
						if(logoutListener!=null){
							logoutListener.reLogin();

						}
					}
				}
			});
			utilCommon.showDialog(dialog);
		}
	}

	/**
	 * Takes the button label from btnText. setCancelable is not called here, so the Dialog default
	 * of cancelable applies and back still closes the dialog.
	 */
	public static void sucess_pop_up(final Context context, String message, final int type, final int flag, String btnText)
	{
		final UtilCommon utilCommon=new UtilCommon((Activity) context);
		if(utilCommon.isActivityRunning((Activity) context)){
			final Dialog dialog;
			if(Device_info.isTablet(context))
				dialog  = new Dialog(context, R.style.Instruction_Dialog_tab2);
			else
				dialog  = new Dialog(context, R.style.Instruction_Dialog);
			if(dialog.getWindow()!=null)
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			@SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.sucess_card_layout, null);
			dialog.setContentView(dialogView);
			dialog.setCanceledOnTouchOutside(false);

			TextView text =  dialog.findViewById(R.id.text);
			ImageView img_success =  dialog.findViewById(R.id.img_success);
			text.setText(message);
			switch (type) {
				case 1:
					img_success.setImageResource(R.drawable.success);
					break;
				case 2:
					img_success.setImageResource(R.drawable.error);
					break;
				case 3:
					img_success.setImageResource(R.drawable.info);
					break;
				case 4:
					img_success.setVisibility(View.GONE);
					break;
				case 5:
					img_success.setImageResource(R.drawable.ic_no_internet_connection);
					break;
				case 6:
					img_success.setVisibility(View.GONE);
					break;
				case 7:
					img_success.setImageResource(R.drawable.error);
					break;
				case 8:
					img_success.setImageResource(R.drawable.info);
					break;
				default:img_success.setVisibility(View.GONE);
					break;
			}
			TextView txt_okay_dialog = dialog.findViewById(R.id.txt_okay_dialog);
			txt_okay_dialog.setText(btnText);

			txt_okay_dialog.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					utilCommon.dismissDialog(dialog);
					if (flag == 1) {
						((Activity) context).finish();
					}
				}
			});
			utilCommon.showDialog(dialog);
			// After 5500 ms, runs the same dismiss and optional finish as the OK button. The timer
			// is not cancelled when OK is tapped first, so with flag 1 these steps run a second
			// time.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					utilCommon.dismissDialog(dialog);
					if (flag == 1) {
						((Activity) context).finish();
					}
				}
			}, 5500);
		}
	}

	/**
	 * Shows a dialog with an image loaded from uri and a close icon that cancels it. Unlike the
	 * card dialogs, it neither checks that the activity is running nor casts the context.
	 */
	@SuppressLint("InflateParams")
	public static void showImage(Context context, String uri) {
		final Dialog dialog;
		if (Device_info.isTablet(context))
			dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
		else
			dialog = new Dialog(context, R.style.Instruction_Dialog);
		if (dialog.getWindow() != null)
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogView = inflater.inflate(R.layout.dialog_imageview, null);
		dialog.setContentView(dialogView);
		dialog.setCanceledOnTouchOutside(false);
		ImageView close_dilog_att = dialog.findViewById(R.id.close_dilog_att);
		ImageView diaplay_imageview = dialog.findViewById(R.id.diaplay_imageview);
		// Picasso reports a failed download by showing upload_icon. Exceptions thrown at once,
		// such as for an empty path, land in the catch instead and leave the image blank.
		try {
			Picasso.with(context).load(uri).error(R.drawable.upload_icon).into(diaplay_imageview);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		close_dilog_att.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
			}
		});
		dialog.show();
	}

	/**
	 * Shows a card dialog with a title and a subtitle, using the same icon mapping as the first
	 * sucess_pop_up. OK finishes the activity for type 1, for type 111, or for any type when flag
	 * is 1, and never navigates.
	 */
	@SuppressLint("InflateParams")
	public static void sucess_pop_up_new(final Context context, String title, String subText, final int type, final int flag)
	{
		final UtilCommon utilCommon=new UtilCommon((Activity) context);
		if(utilCommon.isActivityRunning((Activity) context)){
			final Dialog dialog;
			if(Device_info.isTablet(context))
				dialog  = new Dialog(context, R.style.Instruction_Dialog_tab2);
			else
				dialog  = new Dialog(context, R.style.Instruction_Dialog);
			if(dialog.getWindow()!=null)
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			View dialogView = inflater.inflate(R.layout.sucess_card_layout_new, null);
			dialog.setContentView(dialogView);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);

			TextView text =  dialog.findViewById(R.id.text);
			TextView text2 =  dialog.findViewById(R.id.text2);
			ImageView img_success =  dialog.findViewById(R.id.img_success);
			text.setText(title);
			text2.setText(subText);
			switch (type) {
				case 1:
					img_success.setImageResource(R.drawable.verified_nw);
					break;
				case 2:
					img_success.setImageResource(R.drawable.error);
					break;
				case 3:
					img_success.setImageResource(R.drawable.info);
					break;
				case 4:
					img_success.setVisibility(View.GONE);
					break;
				case 5:
					img_success.setImageResource(R.drawable.ic_no_internet_connection);
					break;
				case 6:
					img_success.setVisibility(View.GONE);
					break;
				case 7:
					img_success.setImageResource(R.drawable.error);
					break;
				case 8:
					img_success.setImageResource(R.drawable.info);
					break;
				default:img_success.setVisibility(View.GONE);
					break;
			}
			TextView txt_okay_dialog =  dialog.findViewById(R.id.txt_okay_dialog);
			txt_okay_dialog.setText(LanguageConstants.ok);

			txt_okay_dialog.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					utilCommon.dismissDialog(dialog);
					if (type == 1) {
						((Activity) context).finish();
					} else {
						if (type == 111) {
							((Activity) context).finish();
						} else {
							if (flag == 1) {
								((Activity) context).finish();
							}
						}
					}
				}
			});
			utilCommon.showDialog(dialog);
		}
	}

}
