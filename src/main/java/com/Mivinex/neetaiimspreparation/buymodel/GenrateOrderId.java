/*
 * Creates a server-side order for a package purchase, then runs a Paytm payment for it.
 * Constructing the object starts a background thread. That thread builds a JSON payload from the
 * arguments, stored preferences and the shared Singleton purchase state, posts it to the
 * paymentprocess endpoint and stores any returned order id in Singleton. Back on the UI thread, a
 * non-empty order id starts the Paytm transaction; otherwise a server-not-responding pop-up is
 * shown. The transaction callback records analytics, updates chapter unlock flags in the local
 * database, shows a result dialog and resyncs subscription status.
 */
package com.Mivinex.neetaiimspreparation.buymodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.customView.Daiolog_Subscription;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.tasks.UserLogStatusAsyncTask;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.facebook.appevents.AppEventsLogger;
import com.paytm.pgsdk.PaytmMerchant;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenrateOrderId {
	String result = "";
	/**
	 * These three fields keep copies of the Singleton chapter, category and subject values,
	 * because Singleton is cleared right after the payload is built but the payment callback needs
	 * them later.
	 */
	String content_level_chapter_id = "";
	String content_level_cat_name = "";
	String subject_id_ppu = "";
	/**
	 * Read for UTM referrer values and the EMSCC user flag; set in the constructor before the
	 * thread starts, so the thread and the callback can rely on it.
	 */
	SharedPreferences pref;

	String device_id = "";
	String manacture_name = "";

	/**
	 * All work starts from the constructor: the caller only needs to create the object, and the
	 * result arrives through UI pop-ups and dialogs, not a return value.
	 */
	public GenrateOrderId(final Activity activity, final int transaction_discount,
			final String transaction_amount,final String board_id,final String class_id,
			final String subject_id,final Dialog progressBar1,
			final String user_mobile, final String user_email,
						  final String user_id,
			final String coupon_code,String coupun_id,String unique_package_id,final EditText txt_discount) {

			pref = SharedPrefrences.getPreferences(activity);

			device_id = Settings.Secure.getString(activity.getContentResolver(), "android_id");

			Device_info device_info=new Device_info();
			manacture_name=device_info.getDeviceName();


		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				JSONObject jsonObject = new JSONObject();
				try {
					// An empty coupon code clears the shared Singleton coupon id. The payload
					// below still sends the coupun_id argument as passed.
					if(coupon_code.length() <= 0){
						Singleton.getInstance().coupun_id = "";
					}
					jsonObject.put("transaction_discount", transaction_discount);
					jsonObject.put("transaction_amount", transaction_amount);
					jsonObject.put("coupon_id", coupun_id);
					jsonObject.put("coupon_code", coupon_code);
					jsonObject.put("apikey", PPUConstants.API_KEY_NAME);

					jsonObject.put("device_id", device_id);
					jsonObject.put("manufacturer", manacture_name);

					// Referrer data is optional: a failure here is logged and the order request
					// still goes out without the referrer object.
					try {
						JSONObject jsonOb = new JSONObject();
						jsonOb.put("utm_source", pref.getString(PPUConstants.KEY_UTM_SOURCE, ""));
						jsonOb.put("utm_campaign", pref.getString(PPUConstants.KEY_UTM_CAMPAIGN, ""));
						jsonOb.put("utm_medium", pref.getString(PPUConstants.KEY_UTM_MEDIUM, ""));
						jsonOb.put("utm_term", pref.getString(PPUConstants.KEY_UTM_TERM, ""));
						jsonOb.put("utm_content", pref.getString(PPUConstants.KEY_UTM_CONTENT, ""));


						jsonObject.put("referrer", jsonOb);
					}catch (Exception e){
						e.printStackTrace();
					}

					JSONArray jsonArray = new JSONArray();
						// The loop runs exactly once, so the package array always holds a single
						// entry.
						for(int i=0;i<1;i++){
							JSONObject jsonObject2 = new JSONObject();
							jsonObject2.put("package_id", Singleton.getInstance().package_id);
							jsonObject2.put("purchase_date", "");
							jsonObject2.put("pkg_payment_type", "paytm");
							jsonObject2.put("pkg_payment_details", "Processing");
							jsonObject2.put("pkg_activation_date", "");
							jsonObject2.put("discount_amount",transaction_discount);
							jsonObject2.put("package_price",  Singleton.getInstance().package_amount);
							jsonObject2.put("paid_price", transaction_amount);
							if(PPUConstants.IS_JEE_UAE==true){
								jsonObject2.put("currency", "AED");
							}else{
								jsonObject2.put("currency", "INR");
							}

							jsonObject2.put("package_name", Singleton.getInstance().package_name);
							jsonObject2.put("board_id", board_id);
							jsonObject2.put("class_id", class_id);
							jsonObject2.put("subject_id", subject_id);
							jsonObject2.put("unique_package_id", unique_package_id);
							jsonObject2.put("valid_till",  Singleton.getInstance().package_valid_till);
							jsonObject2.put("days", "");
							jsonObject2.put("status", "0");
							jsonObject2.put("purchase_id", user_id);
							jsonObject2.put("transaction_product_type", "");
							jsonObject2.put("ip", "");
							// org.json put replaces an existing key, so this Singleton value is
							// what is sent as subject_id, not the subject_id argument put above.
							jsonObject2.put("subject_id", Singleton.getInstance().subject_is_for_ppu);
							jsonObject2.put("chapter_id", Singleton.getInstance().chapter_id_ppu);
							//if not is full chapter then pass category type or pass full chapter type
							jsonObject2.put("package_category_type", Singleton.getInstance().category_ppu);
							jsonObject2.put("topic_id", Singleton.getInstance().buy_topic_id);

							jsonArray.put(jsonObject2);
						}
						jsonObject.put("package", jsonArray);

					System.out.println("package"+jsonArray);

					// For not reset the data and use the data for set the response in database for lpt.
					content_level_chapter_id=Singleton.getInstance().chapter_id_ppu;
					content_level_cat_name=Singleton.getInstance().category_ppu;
					subject_id_ppu=Singleton.getInstance().subject_is_for_ppu;

					// Clearing happens only after the values are copied into the fields; without
					// that copy the success callback would see empty strings and skip the LPT
					// update.
					Singleton.getInstance().subject_is_for_ppu="";
					Singleton.getInstance().chapter_id_ppu="";
					Singleton.getInstance().category_ppu="";
					Singleton.getInstance().buy_topic_id="";

				} catch (JSONException e) {

					e.printStackTrace();
				}
				// The post runs even after a JSONException, sending whatever keys were added
				// before the failure.
				result = WebUtils.getPostResponce(jsonObject.toString(),
                        PPUConstants.fetchPrefixDomainName(activity)+"api/v1.0/paymentprocess");
				// Reset first, so an unparsable or non-success reply leaves order_id empty, which
				// the UI branch below treats as a server failure.
				Singleton.getInstance().order_id="";
				try {
					JSONObject jsonObject2 = new JSONObject(result);
					if(jsonObject2.optString("status").equalsIgnoreCase("success")){
						Singleton.getInstance().order_id=jsonObject2.optString("order_id");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}


				// The progress loader and the discount field are view objects, so they are updated
				// back on the UI thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						UtilCommon.hideProgressLoader(progressBar1);
						// The discount field is enabled again whether or not an order id came
						// back.
						txt_discount.setEnabled(true);

						if(!Singleton.getInstance().order_id.equalsIgnoreCase("")){
							onStartTransaction(activity, transaction_amount,user_mobile,user_email,user_id);
							activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
						}else {
							Custom_Toast.sucess_pop_up(activity, LanguageConstants.server_not_responding, 2, 0);
						}
					}
				});
			}
		};
		// The network call runs off the UI thread; the constructor returns before the order
		// exists.
		new Thread(runnable).start();
	}

	public void onStartTransaction(final Activity activity,String transaction_amount,String user_mobile,String user_email,final String user_id) {
		Random rand = new Random(System.currentTimeMillis());
		// Builds the customer id by string concatenation, not addition: nextInt(2) gives 0 or 1,
		// so the middle part is 10000 or 20000, followed by 0 to 9999. For example, 1 and 42 give
		// "CUST_id2000042".
		String cus_id = "CUST_id" + ((rand.nextInt(2) + 1) * 10000) + rand.nextInt(10000);
		PaytmPGService Service = PaytmPGService.getProductionService();



		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("CHANNEL_ID" , MerchantDetail.CHANNEL_ID);
		paramMap.put("CUST_ID" , cus_id);

		// EMSCC users always send an empty email. Otherwise a null email, or the literal text
		// "null", is sent as empty.
		if(pref.getInt(PPUConstants.SP_IS_EMSCC_USER,0)==1){
			paramMap.put("EMAIL", "");
		}else{
			paramMap.put("EMAIL", (user_email == null || user_email.equalsIgnoreCase("null")) ? "" : user_email);
		}

		paramMap.put("INDUSTRY_TYPE_ID" , MerchantDetail.INDUSTRY_TYPE_ID);
		paramMap.put("MID" , MerchantDetail.MID);
		paramMap.put("MOBILE_NO" , user_mobile);
		paramMap.put("ORDER_ID" , Singleton.getInstance().order_id);
		paramMap.put("THEME" ,MerchantDetail.THEME);
		paramMap.put("TXN_AMOUNT" , transaction_amount);
		paramMap.put("WEBSITE" , MerchantDetail.WEBSITE);

		PaytmOrder Order = new PaytmOrder(paramMap);
		// The order and the checksum generate and verify endpoints are given to the service before
		// the transaction is started on the next line.
		Service.initialize(Order, new PaytmMerchant(MerchantDetail.GENRATE_CHECKSUM_URL, MerchantDetail.VERIFY_CHECKSUM_URL), null);
		Service.startPaymentTransaction(activity, true, true, new PaytmPaymentTransactionCallback() {
			@Override
			public void onTransactionSuccess(Bundle inResponse) {
				// Package type "1" logs the crash-course purchase event; any other value,
				// including null or empty, logs the generic purchase event.
				if(Singleton.getInstance().package_type != null && !Singleton.getInstance().package_type.isEmpty()) {
					if (Singleton.getInstance().package_type.equalsIgnoreCase("1")) {
						StaticUtilCommon.setFireBaseEvents("jee_crashcourse_final_purchase", "JEE Crash Course - Subscribed Package", GenrateOrderId.this.getClass().getSimpleName(), "");
					}else{
						StaticUtilCommon.setFireBaseEvents("ecommerce_purchase","when a user completes purchase",GenrateOrderId.this.getClass().getSimpleName(),"lnzjdy");
					}
				}else{
					StaticUtilCommon.setFireBaseEvents("ecommerce_purchase","when a user completes purchase",GenrateOrderId.this.getClass().getSimpleName(),"lnzjdy");
				}
				System.out.println("content_level_cat_name "+content_level_cat_name);
					try{
						// An empty category means nothing is unlocked locally. Any exception in
						// this block is logged and the rest of the success path still runs.
						if(content_level_cat_name!=null && content_level_cat_name.length()>0){
							if(content_level_cat_name.equalsIgnoreCase("full_chapter")){
								new DbManager(activity).update_FullChapterLptStatus(subject_id_ppu,"1,1,1");
							}else {
								// The LPT status is a comma-separated triple such as "0,0,0", so
								// characters 0, 2 and 4 are the learn, practice and test flags.
								// For example, "practice" turns "0,0,0" into "0,1,0". A status
								// shorter than five characters throws here and is caught below.
								String priviousLptstatus=DbManager.fetchLptStatus(content_level_chapter_id, activity);
									StringBuilder stringBuilder=new StringBuilder(priviousLptstatus);
									if(content_level_cat_name.equalsIgnoreCase("learn")){
										stringBuilder.setCharAt(0, '1');
									}else
										if(content_level_cat_name.equalsIgnoreCase("practice")){
											stringBuilder.setCharAt(2, '1');
									}else
										if(content_level_cat_name.equalsIgnoreCase("test")){
											stringBuilder.setCharAt(4, '1');
									}else
										if(content_level_cat_name.equalsIgnoreCase("learn_practice_test")){
										stringBuilder.setCharAt(0, '1');
										stringBuilder.setCharAt(2, '1');
										stringBuilder.setCharAt(4, '1');
									}

										System.out.println("lptstatus"+stringBuilder.toString());
										new DbManager(activity).update_ChapterLptStatus(content_level_chapter_id,stringBuilder.toString());

								}
							// The fields are cleared only after a successful update, so a repeated
							// callback does not apply the same unlock again.
							content_level_cat_name="";
                            // Set value empty after completion when package buy.
                            subject_id_ppu="";
                            content_level_chapter_id="";

						}
					}catch (Exception e){
						e.printStackTrace();
					}

				try {
					Singleton.getInstance().coupun_id = "";

					System.out.println("onTransactionSuccess "+inResponse);

					// Broadcasts that the purchase completed, for any receiver registered for this
					// action string.
					Intent intent1=new Intent("OnUpdateSlideNavigation");
					activity.sendBroadcast(intent1);



					// With ORDERID present, the dialog gets the order id and invoice URL;
					// otherwise the whole response bundle's text is passed for both.
					if(inResponse.containsKey("ORDERID")) {
						if(PPUConstants.fromOldDashboard)
					Daiolog_Subscription.Dailog_payment_success_old(activity,
							inResponse.getString("ORDERID"),inResponse.getString("INVOICE_URL"));
						else
							Daiolog_Subscription.Dailog_payment_success(activity,
									inResponse.getString("ORDERID"),inResponse.getString("INVOICE_URL"));


					}else{
						if(PPUConstants.fromOldDashboard)
					Daiolog_Subscription.Dailog_payment_success_old(activity,
							inResponse.toString(),inResponse.toString());
						else
							Daiolog_Subscription.Dailog_payment_success(activity,
									inResponse.toString(),inResponse.toString());
					}

					// Runs after the dialog is shown. An exception anywhere in this try block
					// skips it and logs the payment-fail event instead.
					SyncSubscription(activity,user_id);

				}catch (Exception e){
					e.printStackTrace();
					try{
						AppEventsLogger logger = AppEventsLogger.newLogger(activity);
						logger.logEvent(PPUConstants.FIREBASE_BUY_PAYMENT_FAIL_EVENT);
					}catch (Exception e2){
						e2.printStackTrace();
					}

				}
			}

			@Override
			public void onTransactionFailure(String inErrorMessage,
											 Bundle inResponse) {

				// Sets a static Singleton field to record the failure source, then logs the fail
				// event.
				Singleton.firebase_payment_source="Paytm Transaction Failed";
				StaticUtilCommon.setFireBaseEvents("fail_payment","transaction failed",GenrateOrderId.this.getClass().getSimpleName(),"");

				try{
					String package_name = Singleton.getInstance().package_name;
					String package_days = Singleton.getInstance().package_days;
					String package_price = Singleton.getInstance().package_price;
					// Logs the price-page status with the package name, days and price taken from
					// Singleton.
					new UserLogStatusAsyncTask(activity,"checked_price_page",5,package_name,
							package_days,package_price).execute(new JSONObject[0]);
				}catch (Exception e){
					e.printStackTrace();
				}

				System.out.println("onTransactionFailure"+inErrorMessage);
				Log.d("LOG", "Payment Transaction Failed " + inErrorMessage);
				Custom_Toast.sucess_pop_up(activity,LanguageConstants.payment_transection_failed+inErrorMessage, 2, 0);
			}
			@Override
			public void networkNotAvailable() {
				Custom_Toast.sucess_pop_up(activity,LanguageConstants.network_not_available, 2, 0);
			}

			@Override
			public void someUIErrorOccurred(String inErrorMessage) {
				// UI errors are only printed; the user sees no message.
				System.out.println("someUIErrorOccurred"+inErrorMessage);
			}

			@Override
			public void onErrorLoadingWebPage(int iniErrorCode,
											  String inErrorMessage, String inFailingUrl) {
				System.out.println("onErrorLoadingWebPage"+inErrorMessage);
				Custom_Toast.sucess_pop_up(activity,LanguageConstants.payment_transection_failed, 2, 0);

				StaticUtilCommon.setFireBaseEvents("fail_payment","transaction failed",GenrateOrderId.this.getClass().getSimpleName(),"");
			}

			@Override
			public void onBackPressedCancelTransaction() {
				// A cancel by back press shows a pop-up only; no analytics event is logged.
				Custom_Toast.sucess_pop_up(activity,LanguageConstants.payment_transection_cancel, 2, 0);
			}

			@Override
			public void clientAuthenticationFailed(String inErrorMessage) {
				StaticUtilCommon.setFireBaseEvents("fail_payment","transaction failed",GenrateOrderId.this.getClass().getSimpleName(),"");
				Custom_Toast.sucess_pop_up(activity,LanguageConstants.payment_transection_failed, 2, 0);
			}
		});
	}

	/**
	 * Hands the resync to CheckSubscriptionStatus with an empty third argument; the created
	 * instance is not kept.
	 */
	protected void SyncSubscription(Activity activity2, String user_id) {

		new CheckSubscriptionStatus(activity2,user_id,"");
	}
}
