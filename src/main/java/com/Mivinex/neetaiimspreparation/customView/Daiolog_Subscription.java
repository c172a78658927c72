/*
 * Builds and shows the modal dialogs that follow a payment or an expired trial, as static methods
 * that each take the calling Context. The payment variants first report the package held in the
 * Singleton through UserLogStatusAsyncTask. They then fill a layout with text from
 * LanguageConstants and wire buttons that send an analytics event, notify a
 * ManagePaymentBackInterface and restart a dashboard activity in a cleared task. Three variants
 * cast the Context to that interface, and the JSON variant takes the listener from
 * PPUConstants.packageDetailPayment_context; the payment click handlers cast the Context to
 * Activity to finish it. Flags on Singleton and PPUConstants are written here, and the
 * expired-trial dialog sends only some boards to BuyPackageActivity.
 */
package com.Mivinex.neetaiimspreparation.customView;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Interface.ManagePaymentBackInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusDashboardActivity;
import com.Mivinex.neetaiimspreparation.models.ModelpackageSubject;
import com.Mivinex.neetaiimspreparation.tasks.UserLogStatusAsyncTask;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONObject;

/*
 * Payment Dialog 
 * All Dialog of Payment
 */

public class Daiolog_Subscription {
	/**
	 * Shared by all methods and reassigned from SharedPrefrences.getPreferences whenever a method
	 * needs preferences, so it holds whatever the latest call loaded.
	 */
	static SharedPreferences sharedPreferences;
	static TextView txt_notifi;
	static View mDialogView;
	static RecyclerView list;
	public static ArrayList<ModelpackageSubject> list_data;
	static ProgressBar progressBar1;

	/**
	 * Shows the compact success dialog with an order id line and an invoice link; its OK button
	 * always returns to BaseActivityDashboard.
	 */
	public static void Dailog_payment_success_old(final Context _mContext,
			final String orderId, final String pdf_url) {
		try {
			String package_name = "";
			String package_days = "";
			String package_price = "";

			try {

				package_name = Singleton.getInstance().package_name;
				package_days = Singleton.getInstance().package_days;
				package_price = Singleton.getInstance().package_price;

				// Reports the package as "checked_price_page" with code 5; a failure here is
				// printed and swallowed so the dialog is still built.
				new UserLogStatusAsyncTask(_mContext,
						"checked_price_page", 5, package_name,
						package_days, package_price).execute();

			} catch (Exception e) {
				e.printStackTrace();
			}

			final Dialog dialog = new Dialog(_mContext);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			if (dialog.getWindow() != null) {
				// A ColorDrawable of 0 is fully transparent, so no default window background shows
				// around the layout.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			}

			dialog.setContentView(R.layout.dailog_successfully_payment);
			// Only outside taps are blocked; setCancelable is left alone, so the back key can
			// still dismiss this dialog without running the OK handler.
			dialog.setCanceledOnTouchOutside(false);
			final TextView txt_title = (TextView) dialog
					.findViewById(R.id.txt_title);
			final TextView txt_orderid = (TextView) dialog
					.findViewById(R.id.txt_orderid);
			Button ok_small = (Button) dialog.findViewById(R.id.btn_ok);

			ok_small.setText(LanguageConstants.ok);

			TextView payment_invoice = (TextView) dialog
					.findViewById(R.id.txt_title_invoice);
			payment_invoice.setText(LanguageConstants.payment_invoice);

			String title_text = "";

			// orderId must not be null: a null throws here, the outer catch prints it and no
			// dialog appears. An empty id gives the plain success title with no transaction-id
			// label.
			if (orderId.length() > 0) {
				title_text = LanguageConstants.transaction_sucess
						+ LanguageConstants.transcation_id;
			} else {
				title_text = LanguageConstants.transaction_sucess;
			}

			sharedPreferences = SharedPrefrences.getPreferences(_mContext);
			// The cast happens before any listener is set, so a Context that does not implement
			// the interface fails now, inside the outer catch, instead of on a later click.
			final ManagePaymentBackInterface manage_payment_back_interface = (ManagePaymentBackInterface) _mContext;

			txt_title.setText(title_text);
			txt_orderid.setVisibility(View.VISIBLE);
			txt_orderid.setText(orderId + " .");
			// Both flags are written while the dialog is built, not on click, so they hold even if
			// the user leaves with the back key.
			Singleton.getInstance().is_from_payment_success = true;
			PPUConstants.fromOldDashboard = false;

			ok_small.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {

					try {

						StaticUtilCommon.printLog("eclipse ok_small transaction::", "clicked");
						Log.e("TESTTTTTTTTTTTTTTTTT", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&ONPROJECT");
						// package_type "1", compared without case, sends the crash-course purchase
						// event; null, empty or any other value sends the generic purchase event.
						if (Singleton.getInstance().package_type != null && !Singleton.getInstance().package_type.isEmpty()) {
							if (Singleton.getInstance().package_type.equalsIgnoreCase("1")) {
								StaticUtilCommon.setFireBaseEvents("jee_crashcourse_final_purchase",
										"JEE Crash Course - Subscribed Package",
										_mContext.getClass().getSimpleName(),"");
							}
							else {
								StaticUtilCommon.setFireBaseEvents("ecommerce_purchase",
										"when a user completes purchase",
										_mContext.getClass().getSimpleName(),"lnzjdy");
							}
						}
						else {
							StaticUtilCommon.setFireBaseEvents("ecommerce_purchase",
									"when a user completes purchase",
									_mContext.getClass().getSimpleName(),"lnzjdy");
						}
						// The host is told with an empty status. A failure in the analytics or the
						// callback is printed, and the dashboard still opens below.
						manage_payment_back_interface.managePaymentBackDialog("");

					} catch (Exception e) {

						e.printStackTrace();
					}
					dialog.dismiss();
					dialog.cancel();

					Intent intent = new Intent(_mContext,
							BaseActivityDashboard.class);
					// NEW_TASK together with CLEAR_TASK wipes the existing back stack, so pressing
					// back from the dashboard cannot return to the payment screens.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					_mContext.startActivity(intent);
					((Activity) _mContext).finish();
					((Activity) _mContext).finish();
				}

			});

			payment_invoice.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Uri.fromFile(new File(pdf_url));

					try {
						// Opens pdf_url, appended as-is to a web viewer address, with an
						// ACTION_VIEW intent typed text/html.
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(
								Uri.parse("http://docs.google.com/viewer?url="
										+ pdf_url), "text/html");
						_mContext.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						// When no installed app can handle the intent, a pdf_reader toast is shown
						// instead.
						Custom_Toast.sucess_pop_up(_mContext,
								LanguageConstants.pdf_reader, 2, 0);

					}
				}

			});
			if (!dialog.isShowing()) {
				dialog.show();
			}

		} catch (Exception e) {

			// Any other failure while building is only printed, so the caller gets no sign that
			// the dialog never showed.
			System.out
					.println("Exception" + e.getMessage());
		}
	}

	/**
	 * Shows the full-screen success page with package duration and validity. OK goes to one of two
	 * dashboards, chosen by PPUConstants.fromOldDashboard, and the back arrow always goes to
	 * JuvetusDashboardActivity.
	 */
	public static void Dailog_payment_success(final Context _mContext,
			final String orderId, String pdf_url) {

		try {
			String package_name = "";
			String package_days = "";
			String package_price = "";

			try {

				package_name = Singleton.getInstance().package_name;
				package_days = Singleton.getInstance().package_days;
				package_price = Singleton.getInstance().package_price;

				new UserLogStatusAsyncTask(_mContext,
						"checked_price_page", 5, package_name,
						package_days, package_price).execute();

			} catch (Exception e) {
				e.printStackTrace();
			}

			final Dialog dialog = new Dialog(_mContext);
			final Activity activity = (Activity) _mContext;
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			// From Lollipop on, the dialog window draws its own system-bar backgrounds, and
			// StaticUtilCommon styles the host activity's bars to match.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

				dialog.getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				StaticUtilCommon.setFullSatusBarNewGradiantAndNav(activity);
			}

			if (dialog.getWindow() != null) {
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			}

			dialog.setContentView(R.layout.dialog_successfully_payment_new);
			dialog.setCanceledOnTouchOutside(false);
			// Because the dialog cannot be cancelled, the back key and outside taps do nothing;
			// the OK button and the back image are its only exits.
			dialog.setCancelable(false);
			// The layout is sized after setContentView so that the window fills the whole screen.
			dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT);
			final TextView txt_title = (TextView) dialog
					.findViewById(R.id.txt_title);
			final TextView txt_orderid = (TextView) dialog
					.findViewById(R.id.txt_orderid);
			final TextView txt_tvHeader = (TextView) dialog
					.findViewById(R.id.tvHeader);
			ImageView back = (ImageView) dialog.findViewById(R.id.back);

			final TextView txt_tvSubHeader = (TextView) dialog
					.findViewById(R.id.tvSubHeader);
			final TextView txt_tv_package_activated = (TextView) dialog
					.findViewById(R.id.tv_package_activated);
			final TextView txt_tv_months_duration = (TextView) dialog
					.findViewById(R.id.tv_months_duration);
			final TextView txt_txtValidity = (TextView) dialog
					.findViewById(R.id.txtValidity);

			txt_tvHeader.setText(LanguageConstants.txt_payment);
			txt_tvSubHeader.setText(LanguageConstants.just_a_step_away);
			txt_tv_package_activated.setText(LanguageConstants.payment_activated_successful);
			txt_tv_months_duration.setText(LanguageConstants.package_duration+": "+ PPUConstants.PACKAGE_DURATION);


			String date = null;
			try {

				// The valid-till text from the Singleton is reformatted by DateUtility into "dd
				// MMM yyyy" and prefixed with a space and the valid_till_new label. Only
				// ParseException is caught here, leaving the layout's default validity text; other
				// exceptions reach the outer catch.
				String validTillDate = Singleton.getInstance().package_valid_till;
				validTillDate = DateUtility.convertDateFormat("dd-mm-yyyy", "dd MMM yyyy", validTillDate);

				date=" "+LanguageConstants.valid_till_new+": "+validTillDate;
				txt_txtValidity.setText(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			Button ok_small = (Button) dialog.findViewById(R.id.btn_ok);
			ok_small.setText(LanguageConstants.txt_go_to_dashboard);

			String title_text;

			sharedPreferences = SharedPrefrences.getPreferences(_mContext);
			final ManagePaymentBackInterface manage_payment_back_interface = (ManagePaymentBackInterface) _mContext;

			title_text = LanguageConstants.payment_successful;
			txt_title.setText(title_text);
			// This layout hides the order id line whatever orderId holds.
			txt_orderid.setVisibility(View.GONE);
			Singleton.getInstance().is_from_payment_success = true;

			ok_small.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {

					try {

						StaticUtilCommon.printLog("eclipse ok_small transaction::", "clicked");
						Log.e("TESTTTTTTTTTTTTTTTTT", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&ONPROJECT");
						// Same event choice as in the other success dialog: type "1" sends the
						// crash-course event, anything else the generic purchase event.
						if (Singleton.getInstance().package_type != null
								&& !Singleton.getInstance().package_type.isEmpty()) {
							if (Singleton.getInstance().package_type.equalsIgnoreCase("1")) {
								StaticUtilCommon.setFireBaseEvents("jee_crashcourse_final_purchase",
										"JEE Crash Course - Subscribed Package",
										_mContext.getClass().getSimpleName(),"");
							}
							else {
								StaticUtilCommon.setFireBaseEvents("ecommerce_purchase",
										"when a user completes purchase",
										_mContext.getClass().getSimpleName(),"lnzjdy");
							}
						}
						else {
							StaticUtilCommon.setFireBaseEvents("ecommerce_purchase",
									"when a user completes purchase",
									_mContext.getClass().getSimpleName(),"lnzjdy");
						}
						manage_payment_back_interface.managePaymentBackDialog("");

					} catch (Exception e) {

						e.printStackTrace();
					}

					Intent intent = null;
					// fromOldDashboard picks the destination and is then reset to false, so the
					// next success dialog opens JuvetusDashboardActivity unless some code sets the
					// flag again.
					if (PPUConstants.fromOldDashboard) {
						intent = new Intent(_mContext, BaseActivityDashboard.class);
					} else {
						intent = new Intent(_mContext, JuvetusDashboardActivity.class);
					}
					PPUConstants.fromOldDashboard = false;
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					_mContext.startActivity(intent);
					((Activity) _mContext).finish();
				}

			});
			// Showing the dialog before the back listener is attached does no harm, because both
			// run on the UI thread before any tap is handled.
			if (!dialog.isShowing()) {
				dialog.show();
			}

			// Sends the same analytics and callback as OK, but it always opens
			// JuvetusDashboardActivity and neither reads nor resets fromOldDashboard.
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {

						StaticUtilCommon.printLog("eclipse ok_small transaction::", "clicked");
						Log.e("TESTTTTTTTTTTTTTTTTT", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&ONPROJECT");
						if (Singleton.getInstance().package_type != null
								&& !Singleton.getInstance().package_type.isEmpty()) {
							if (Singleton.getInstance().package_type.equalsIgnoreCase("1")) {
								StaticUtilCommon.setFireBaseEvents("jee_crashcourse_final_purchase",
										"JEE Crash Course - Subscribed Package",
										_mContext.getClass().getSimpleName(),"");
							}
							else {
								StaticUtilCommon.setFireBaseEvents("ecommerce_purchase",
										"when a user completes purchase",
										_mContext.getClass().getSimpleName(),"lnzjdy");
							}
						}
						else {
							StaticUtilCommon.setFireBaseEvents("ecommerce_purchase",
									"when a user completes purchase",
									_mContext.getClass().getSimpleName(),"lnzjdy");
						}
						manage_payment_back_interface.managePaymentBackDialog("");

					} catch (Exception e) {

						e.printStackTrace();
					}

					Intent intent = new Intent(_mContext,
							JuvetusDashboardActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					_mContext.startActivity(intent);
					((Activity) _mContext).finish();
				}
			});


		} catch (Exception e) {

			System.out
					.println("Exception" + e.getMessage());
		}

	}

	/**
	 * Shows the enrolment dialog that states the day, month name and year taken from
	 * date_transaction. Its start-learning text and the back key both lead to
	 * BaseActivityDashboard; no package report is sent.
	 */
	public static void Dailog_payment_success_eyse(final Context _mContext,
			final String orderId, String pdf_url, String date_transaction) {

		try {
			final Dialog dialog = new Dialog(_mContext);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			if (dialog.getWindow() != null) {
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			}

			dialog.setContentView(R.layout.dialog_eyse_start_learning);
			dialog.setCanceledOnTouchOutside(false);
			TextView txt_start_learning_eyse = (TextView) dialog
					.findViewById(R.id.Start_learning_eyse);

			TextView txt_enrolled_eyse = (TextView) dialog
					.findViewById(R.id.txt_successfully_enrolled);

			TextView txt_text_get_webinar = (TextView) dialog
					.findViewById(R.id.text_get_webinar);
			TextView txt_start_prep_eyse = (TextView) dialog
					.findViewById(R.id.start_prep);

			TextView txt_text_title_eyse = (TextView) dialog
					.findViewById(R.id.txt_title_dialog);

			String day = "";
			String year = "";
			String month = "";
			try {
				if (date_transaction != null) {
					if (date_transaction != "") {
						// date_transaction is expected as yyyy-MM-dd
						String[] ar_date_tansaction = date_transaction
								.split("-");
						// Part 0 becomes the year and part 2 the day; part 1 is mapped to a month
						// label, so "03" gives txt_mar. An unmatched month such as "3" leaves the
						// month empty, and fewer than three parts throws at the day, leaving all
						// three empty.
						day = ar_date_tansaction[2];
						year = ar_date_tansaction[0];
						String month1 = ar_date_tansaction[1];
						if (month1.equals("01")) {
							month = LanguageConstants.txt_jan;
						} else if (month1.equals("02")) {
							month = LanguageConstants.txt_feb;
						} else if (month1.equals("03")) {
							month = LanguageConstants.txt_mar;
						} else if (month1.equals("04")) {
							month = LanguageConstants.txt_apr;
						} else if (month1.equals("05")) {
							month = LanguageConstants.txt_may;
						} else if (month1.equals("06")) {
							month = LanguageConstants.txt_jun;
						} else if (month1.equals("07")) {
							month = LanguageConstants.txt_jul;
						} else if (month1.equals("08")) {
							month = LanguageConstants.txt_aug;
						} else if (month1.equals("09")) {
							month = LanguageConstants.txt_sept;
						} else if (month1.equals("10")) {
							month = LanguageConstants.txt_oct;
						} else if (month1.equals("11")) {
							month = LanguageConstants.txt_nov;
						} else if (month1.equals("12")) {
							month = LanguageConstants.txt_dec;
						}
					}
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			String title_text = "";
			txt_start_learning_eyse.setText(LanguageConstants.start_learning_eyse);
			// The parts are joined with single spaces, so any empty part leaves a blank gap in the
			// sentence.
			txt_enrolled_eyse
					.setText(LanguageConstants.success_enrolled_txt
							+ " "
							+ day
							+ " "
							+ month
							+ " "
							+ year);
			txt_text_get_webinar.setText(LanguageConstants.webinar_txt);
			txt_start_prep_eyse.setText(LanguageConstants.txt_start_prep);

			txt_text_title_eyse.setText(LanguageConstants.congrats);

			// A null orderId throws here after the texts are set, so the dialog is never shown.
			if (orderId.length() > 0) {
				title_text = LanguageConstants.transaction_sucess
						+ LanguageConstants.transcation_id;
			} else {
				title_text = LanguageConstants.transaction_sucess;
			}

			final ManagePaymentBackInterface manage_payment_back_interface = (ManagePaymentBackInterface) _mContext;

			txt_start_learning_eyse
					.setOnClickListener(new android.view.View.OnClickListener() {

						@Override
						public void onClick(View v) {

							try {
								StaticUtilCommon.printLog("eclipse ok_small transaction::", "clicked");
								Log.e("TESTTTTTTTTTTTTTTTTT", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&ONPROJECT");
								manage_payment_back_interface
										.managePaymentBackDialog("");

							} catch (Exception e) {

								e.printStackTrace();
							}
							// The dialog is closed before the dashboard starts, so it is not left
							// attached to the finishing activity.
							dialog.dismiss();
							dialog.cancel();

							Intent intent = new Intent(_mContext,
									BaseActivityDashboard.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							_mContext.startActivity(intent);
							((Activity) _mContext).finish();
							((Activity) _mContext).finish();
						}

					});

			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface arg0, int keyCode,
						KeyEvent event) {
					// Returning true for every key consumes all key events. The back key opens the
					// dashboard instead of cancelling the dialog, and other keys do nothing.
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						dialog.dismiss();
						dialog.cancel();

						Intent intent = new Intent(_mContext,
								BaseActivityDashboard.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						_mContext.startActivity(intent);
						((Activity) _mContext).finish();
						((Activity) _mContext).finish();
					}
					return true;
				}
			});
			if (!dialog.isShowing()) {
				dialog.show();
			}

		} catch (Exception e) {

			System.out
					.println("Exception" + e.getMessage());

		}
	}

	/**
	 * Shows the compact dialog for either outcome, read from PaymentStatus in jsonObject. The
	 * status sets the title, the Singleton flag and the analytics event, and it is passed on to
	 * PPUConstants.packageDetailPayment_context.
	 */
	public static void Dailog_payment_success(final Context _mContext,
			final String orderId, String pdf_url, JSONObject jsonObject) {

		try {
			String package_name = "";
			String package_days = "";
			String package_price = "";

			try {

				package_name = Singleton.getInstance().package_name;
				package_days = Singleton.getInstance().package_days;
				package_price = Singleton.getInstance().package_price;

				new UserLogStatusAsyncTask(_mContext,
						"checked_price_page", 5, package_name,
						package_days, package_price).execute();

			} catch (Exception e) {
				e.printStackTrace();
			}

			final Dialog dialog = new Dialog(_mContext);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			if (dialog.getWindow() != null) {
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			}

			dialog.setContentView(R.layout.dailog_successfully_payment);
			dialog.setCanceledOnTouchOutside(false);
			final TextView txt_title = (TextView) dialog
					.findViewById(R.id.txt_title);
			final TextView txt_orderid = (TextView) dialog
					.findViewById(R.id.txt_orderid);
			Button ok_small = (Button) dialog.findViewById(R.id.btn_ok);

			TextView payment_invoice = (TextView) dialog
					.findViewById(R.id.txt_title_invoice);
			// This overload shows fixed underlined English text for the invoice link, not a
			// LanguageConstants string.
			String content = "Your payment invoice.";
			SpannableString spanString = new SpannableString(content);
			spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
			payment_invoice.setText(spanString);

			String title_text = "";
			String status = "";
			// When jsonObject is null or empty, status stays "" and the payment is treated as
			// successful.
			if (jsonObject != null && jsonObject.length() > 0) {
				status = jsonObject.getString("PaymentStatus");
			}
			final String transStatus = status;
			new SpannableStringBuilder();
			// The check is a case-sensitive substring match, so "Payment Failed" takes the failure
			// path and "failed" takes the success path. With an order id, the failure title reads
			// ResponseMessage; if that key is missing, getString throws, the outer catch prints it
			// and nothing is shown.
			if (status.contains("Failed")) {

				if (orderId.length() > 0) {
					title_text = jsonObject.getString("ResponseMessage")
							+ " " + LanguageConstants.transcation_id;
				} else {
					title_text = LanguageConstants.transcation_failed;
				}
				// The flag is set to false on failure and true on success, so it reflects this
				// result and not an earlier one.
				Singleton.getInstance().is_from_payment_success = false;
			} else {
				if (orderId.length() > 0) {
					title_text = LanguageConstants.transaction_sucess
							+ LanguageConstants.transcation_id;
				} else {
					title_text = LanguageConstants.transaction_sucess;
				}
				Singleton.getInstance().is_from_payment_success = true;
			}


			sharedPreferences = SharedPrefrences.getPreferences(_mContext);
			// The listener comes from a static in PPUConstants, not from the Context. If it is
			// null, the call in the click handler throws, is printed, and the dashboard still
			// opens.
			final ManagePaymentBackInterface manage_payment_back_interface = PPUConstants.packageDetailPayment_context;

			txt_title.setText(title_text);
			txt_orderid.setVisibility(View.VISIBLE);
			txt_orderid.setText(orderId);

			ok_small.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {

					try {
						// transStatus is captured as final so the click handler sees the status
						// read when the dialog was built; a failure sends the fail_payment event.
						if (!transStatus.contains("Failed")) {
							if (Singleton.getInstance().package_type != null
									&& !Singleton.getInstance().package_type.isEmpty()) {
								if (Singleton.getInstance().package_type.equalsIgnoreCase("1")) {
									StaticUtilCommon.setFireBaseEvents("jee_crashcourse_final_purchase",
											"JEE Crash Course - Subscribed Package",
											_mContext.getClass().getSimpleName(), "");
								} else {
									StaticUtilCommon.setFireBaseEvents("ecommerce_purchase",
											"when a user completes purchase",
											_mContext.getClass().getSimpleName(), "lnzjdy");
								}
							}
							else {
								StaticUtilCommon.setFireBaseEvents("ecommerce_purchase",
										"when a user completes purchase",
										_mContext.getClass().getSimpleName(), "lnzjdy");
							}
						}
						else {
							StaticUtilCommon.setFireBaseEvents("fail_payment",
									"transaction failed",
									_mContext.getClass().getSimpleName(), "");
						}
						// The raw status string is passed on, so the listener can tell a failure
						// from a success, whose status may be an empty string.
						manage_payment_back_interface
								.managePaymentBackDialog(transStatus);

					} catch (Exception e) {

						e.printStackTrace();
					}
					dialog.dismiss();
					dialog.cancel();

					Intent intent = new Intent(_mContext,
							BaseActivityDashboard.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					_mContext.startActivity(intent);
					((Activity) _mContext).finish();
				}

			});

			payment_invoice.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Uri.fromFile(new File(pdf_url));

					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(
								Uri.parse("http://docs.google.com/viewer?url="
										+ pdf_url), "text/html");
						_mContext.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						Custom_Toast.sucess_pop_up(_mContext,
								LanguageConstants.pdf_reader, 2, 0);
					}
				}

			});
			if (!dialog.isShowing()) {
				dialog.show();
			}

		} catch (Exception e) {
			System.out
					.println("Exception" + e.getMessage());
		}

	}

	/**
	 * Shows the expired-trial dialog with the given message, using a tablet or phone style. The
	 * close image only dismisses. The buy button and the voucher row both dismiss and then open
	 * BuyPackageActivity for matching boards.
	 */
	public static void ShowDailog_forAssessment(
			final Context _mContext, final String message) {

		try {
			final Dialog dialog;
			if (Device_info.isTablet(_mContext)) {
				dialog = new Dialog(_mContext, R.style.Instruction_Dialog_tab2);
			} else {
				dialog = new Dialog(_mContext, R.style.Dialog_pre);
			}

			if (dialog.getWindow() != null) {
				// A transparent window background lets only the inflated layout show.
				dialog.getWindow().setBackgroundDrawableResource(
						android.R.color.transparent);
			}

			LayoutInflater inflater = LayoutInflater.from(_mContext);
			View root = inflater.inflate(R.layout.dialog_package_expire, null);
			dialog.setContentView(root);
			dialog.setCanceledOnTouchOutside(false);
			TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
			TextView header_title = (TextView) dialog
					.findViewById(R.id.header_title);
			header_title
					.setText(LanguageConstants.your_free_trial_has_expired);
			Button btn_buy = (Button) dialog.findViewById(R.id.btn_buy);
			btn_buy.setText(LanguageConstants.buy_package);
			TextView txt_i_have = (TextView) dialog
					.findViewById(R.id.txt_i_have);
			TextView txt_vocher = (TextView) dialog
					.findViewById(R.id.txt_vocher);

			txt_i_have.setText(LanguageConstants.i_have_txt);
			txt_vocher.setText(LanguageConstants.voucher_code_txt);
			txt_title.setText(message);

			LinearLayout cancel_dialog = (LinearLayout) dialog
					.findViewById(R.id.linear_vocher_code);
			ImageView cancelDialogImageView = (ImageView) dialog
					.findViewById(R.id.cancel_dialog);

			// Dismisses only if the dialog is showing, which avoids a second dismiss on repeated
			// taps.
			cancelDialogImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			});

			btn_buy.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (dialog.isShowing()) {
						dialog.dismiss();
					}
					Intent intent;

					sharedPreferences = SharedPrefrences
							.getPreferences(_mContext);

					// The stored board name is lowercased and searched for "iit", "med", "ca "
					// (with its trailing space), "main" or "jee". For example "IIT JEE" matches,
					// while a missing name defaults to "" and matches none, so the dialog closes
					// and nothing opens.
					if (sharedPreferences
							.getString(PPUConstants.USER_BOARD_NAME, "")
							.toLowerCase().contains("iit")
							|| sharedPreferences
							.getString(PPUConstants.USER_BOARD_NAME,
									"").toLowerCase().contains("med")
							|| sharedPreferences
							.getString(PPUConstants.USER_BOARD_NAME,
									"").toLowerCase().contains("ca ")
							|| sharedPreferences
							.getString(PPUConstants.USER_BOARD_NAME,
									"").toLowerCase().contains("main")
							|| sharedPreferences
							.getString(PPUConstants.USER_BOARD_NAME,
									"").toLowerCase().contains("jee")) {

						intent = new Intent(_mContext,
								BuyPackageActivity.class);
						_mContext.startActivity(intent);
						((Activity) _mContext).overridePendingTransition(
								R.anim.slide_in, R.anim.slide_out);

					}
				}
			});
			// Despite its name, this listener is on the voucher-code row and acts exactly like the
			// buy button.
			cancel_dialog.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (dialog.isShowing()) {
						dialog.dismiss();
					}

					Intent intent = null;
					sharedPreferences = SharedPrefrences
							.getPreferences(_mContext);

					if (sharedPreferences
							.getString(PPUConstants.USER_BOARD_NAME, "")
							.toLowerCase().contains("iit")
							|| sharedPreferences
							.getString(PPUConstants.USER_BOARD_NAME,
									"").toLowerCase().contains("med")
							|| sharedPreferences
							.getString(PPUConstants.USER_BOARD_NAME,
									"").toLowerCase().contains("ca ")
							|| sharedPreferences
							.getString(PPUConstants.USER_BOARD_NAME,
									"").toLowerCase().contains("main")
							|| sharedPreferences
							.getString(PPUConstants.USER_BOARD_NAME,
									"").toLowerCase().contains("jee")) {

						intent = new Intent(_mContext,
								BuyPackageActivity.class);
						_mContext.startActivity(intent);
						((Activity) _mContext).overridePendingTransition(
								R.anim.slide_in, R.anim.slide_out);

					}

				}
			});

			// Shown at once; a new dialog is never already showing, so no isShowing check is
			// needed.
			dialog.show();
		} catch (Exception e) {
			// Any failure while building is printed, and no dialog appears.
			e.printStackTrace();
		}
	}

}
