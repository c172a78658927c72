/*
 * Shows a dialog where the user types a voucher code, sends that code to the server and acts on
 * the reply. Tapping apply validates the field and checks connectivity, then runs
 * RequestToApplyVoucher. That task builds a checksummed GET URL from the code and from the user,
 * board and class ids read from shared preferences when the dialog opened. The input dialog closes
 * before the request starts, and a progress loader covers the wait. A "QR code" reply saves offer
 * markers to preferences and collects its offers into list. Any other successful reply passes the
 * coupon details to the dashboard activity's redeemPaymentProcessAndUpdate.
 */
package com.Mivinex.neetaiimspreparation.voucher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.widgets.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedeemVoucherDialog_N_IN {
    BaseActivityDashboard cn;
    Dialog dialog;
    CircleImageView circle_img;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private ImageView imgClose;
    private EditText et_voucher_code;

    private TextView txt_cancel;
    private TextView btn_apply;
    private CardView mainCard;

    /**
     * These ids start empty and are filled from preferences when the dialog is built. coupon_id
     * and coupon_amount are set only from a successful non-QR reply, and coupon_name from the text
     * field on each apply tap.
     */
    private String user_id = "";
    private String board_id = "";
    private String class_id = "";
    private String coupon_id = "";
    private String coupon_amount = "";
    private String coupon_name = "";
    private String subject_id = "";
    private String resultVoucherApplied = "";
    private CardView cardView;

    /**
     * Filled only by the QR code branch of the reply handling, with the same field mapping as
     * Model_carousel.fetchList. Entries are appended, and nothing in this class clears them.
     */
    private ArrayList<Model_carousel> list = new ArrayList<>();

    /**
     * Creates and shows a Dialog, so it has to run on the UI thread. The dashboard activity is
     * kept in cn, and it later receives the coupon result.
     */
    public void redeemVoucherDialog_N_IN(final BaseActivityDashboard context) {
        try {

            cn = context;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.voucher_code_activation_n_in);
            // Touches outside the card do not close the dialog. It closes through the cancel text,
            // the close icon or the back key, or when a request starts.
            dialog.setCanceledOnTouchOutside(false);

            mainCard = (CardView) dialog.findViewById(R.id.cardview2);
            sharedPreferences = SharedPrefrences.getPreferences(context);
            editor = SharedPrefrences.setPreferences(context);

            imgClose = dialog.findViewById(R.id.imgClose);
            et_voucher_code = dialog.findViewById(R.id.edt_voucher_code);
            et_voucher_code.setHint(LanguageConstants.enterVoucher);
            txt_cancel  = dialog.findViewById(R.id.btnVoucherCancel);
            txt_cancel.setText(LanguageConstants.txt_msg_cancel);
            btn_apply = dialog.findViewById(R.id.btnVoucherApply);
            btn_apply.setText(LanguageConstants.apply);

            ((TextView)dialog.findViewById(R.id.heading)).setText(LanguageConstants.redeemVoucher);

            // The ids are read once here, so the request built later uses the values stored when
            // the dialog opened.
            SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(cn);
            user_id = sharedPreferences.getString(PPUConstants.USERID, "");
            board_id = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
            class_id = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");

            btn_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (isValidation()) {
                            if (CheckConnection.checkingMyNetworkConncetion(context)) {
                                // coupon_name takes the text as typed, without trimming; for
                                // example " AB12 " keeps its spaces. The URL and the checksum also
                                // read the field untrimmed.
                                coupon_name = et_voucher_code.getText().toString();

                                // A new task is created for each tap. Its checksum and URL are
                                // fixed by its field initializers when it is constructed, before
                                // execute runs.
                                if (!TextUtils.isEmpty(coupon_name))
                                    new RequestToApplyVoucher(context).execute();
                                else
                                    Toast.makeText(context, LanguageConstants.please_enter_voucher_code, Toast.LENGTH_SHORT).show();
                            } else
                                Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Percent-encodes the value as UTF-8 form data; for example "AB 12&x" becomes "AB+12%26x", so
     * spaces or & in a code cannot split the query string. The platform always supports UTF-8, so
     * the fallback of returning the raw value is not reached.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Returns false and shows a toast when the trimmed text is empty, so "   " counts as missing.
     */
    private boolean isValidation() {
        if (et_voucher_code.getText().toString().trim().length() <= 0) {
            Toast.makeText(cn, LanguageConstants.please_enter_voucher_code, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Builds a request body with request_type freevoucher and one package entry. Price and
     * discount fields are fixed at "0", and most other fields are blank. coupon_id holds the value
     * stored by the last successful non-QR reply, or "" before any such reply. package_id comes
     * from the shared Singleton instance.
     */
    public JSONObject getJOBJECTVoucher() {
        JSONObject jsonObjectMain = new JSONObject();
        try {
            jsonObjectMain.put("request_type", "freevoucher");
            jsonObjectMain.put("category_type_id", "");
            jsonObjectMain.put("category_name", "");
            jsonObjectMain.put("transaction_amount", "0");
            jsonObjectMain.put("QR_CODE", "");
            jsonObjectMain.put("coupon_id", coupon_id);
            jsonObjectMain.put("coupon_code", coupon_name);
            jsonObjectMain.put("apikey", "apikey");

            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("package_id", Singleton.getInstance().package_id);
            jsonObject.put("purchase_date", "");
            jsonObject.put("pkg_payment_type", "");
            jsonObject.put("pkg_payment_details", "");
            jsonObject.put("pkg_activation_date", "");
            jsonObject.put("discount_amount", "0");
            jsonObject.put("package_price", "0");
            jsonObject.put("paid_price", "0");

            // Currency follows the build flag: AED when IS_JEE_UAE is true, otherwise INR.
            if (PPUConstants.IS_JEE_UAE){
                jsonObject.put("currency", "AED");
            }else {
                jsonObject.put("currency", "INR");
            }

            jsonObject.put("package_name", "");
            jsonObject.put("board_id", board_id);
            jsonObject.put("class_id", class_id);
            jsonObject.put("subject_id", subject_id);
            jsonObject.put("unique_package_id", "");
            jsonObject.put("valid_till", "");
            jsonObject.put("days", "");
            jsonObject.put("status", "");
            // purchase_id carries the user id read from preferences.
            jsonObject.put("purchase_id", user_id);
            jsonObject.put("transaction_product_type", "");
            jsonObject.put("ip", "");
            jsonObject.put("package_category_type", "");
            jsonArray.put(jsonObject);

            jsonObjectMain.put("package", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns an object in every case; if a put failed, only the keys put before the failure
        // are present.
        return jsonObjectMain;
    }

    /**
     * Runs the apply request in three steps. onPreExecute, on the UI thread, closes the input
     * dialog and shows a loader. doInBackground makes the HTTP call off the UI thread.
     * onPostExecute, back on the UI thread, hides the loader and branches on the reply.
     */
    private class RequestToApplyVoucher extends AsyncTask<String, Void, String> {

        /**
         * Holds the raw reply, and stays null if the HTTP call threw. onPostExecute parses this
         * field rather than its parameter; both carry the same value.
         */
        String response;
        Context context;
        Dialog progress;


        public RequestToApplyVoucher(Context context) {
            this.context = context;
        }

        // Request checksum: MD5 over the request parameters joined with ':' plus the salt
        String checkSum = WebUtils.getMD5EncryptedString(PPUConstants.API_KEY_NAME + ":" + et_voucher_code.getText().toString() + ":" + user_id + ":freevoucher" + ":" + board_id + ":" + class_id + ":ess" + ":" + PPUConstants.SALT_NAME);

        /**
         * Built when the task is constructed, reading the text field at that moment. Only the
         * voucher code is URL-encoded; the ids go in as stored in preferences. The checksum above
         * covers the same code, user, board, class and flag values, so changing a value here
         * without changing it there makes the two disagree.
         */
        String urlValidateVoucherCode = PPUConstants.Fetch_domainname(cn) + "applyvouchercode?" + "apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checkSum +
                "&voucher_code=" + encodeQueryValue(et_voucher_code.getText().toString()) + "&user_id=" + user_id + "&flag=freevoucher&board_id=" + board_id + "&class_id=" + class_id + "&offer_for=ess";

        @Override
        protected String doInBackground(String... params) {
            try {
                // An exception here leaves response null and is only printed, and the task still
                // goes on to onPostExecute.
                response = new HttpConnector(urlValidateVoucherCode.trim()).fetchData(cn, "Progress module", "Progress Graph Page");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The voucher dialog closes before the request runs, so after an invalid-code
                // reply only a toast remains, and the user must reopen the dialog to try again.
                dialog.dismiss();
                progress = UtilCommon.showProgressLoader(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The loader is hidden first, so it disappears in every outcome, including a null or
            // unparsable reply that ends in the catch below.
            if (progress != null && progress.isShowing())
                UtilCommon.hideProgressLoader(progress);
            try {
                // If response is null or not JSON this throws, and the catch only prints the stack
                // trace.
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("status")) {
                    // status is compared as the string "1". Any other value shows the
                    // invalid-voucher toast, while a reply with no status shows the generic error
                    // toast.
                    if (jsonObject.getString("status").equals("1")) {

                        // Flagtype must be present when status is "1", or getString throws into
                        // the catch. The QR code branch stores is_offer as "1" together with the
                        // reply's category name and type id, then reads offer_list.offer, which
                        // must also exist.
                        if (jsonObject.getString("Flagtype").equals("QR code")) {
                            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(cn);
                            editor.putString("is_offer", "1");
                            editor.putString("qr_type", jsonObject.getString("category_name"));
                            editor.putString("qr_value", jsonObject.getString("category_type_id"));
                            // commit writes the three keys synchronously, before the offers are
                            // parsed.
                            editor.commit();

                            JSONObject jsonObject1 = jsonObject.getJSONObject("offer_list");
                            JSONArray jsonArray = jsonObject1.optJSONArray("offer");

                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject2 = jsonArray.optJSONObject(i);

                                    Model_carousel model_carousel = new Model_carousel();

                                    model_carousel.setOffer_id(jsonObject2.optString("offer_id"));
                                    model_carousel.setOffer_name(jsonObject2.optString("offer_name"));
                                    model_carousel.setOffer_type(jsonObject2.optString("offer_type"));
                                    model_carousel.setOffer_for(jsonObject2.optString("offer_for"));
                                    model_carousel.setAccess_type(jsonObject2.optString("access_type"));
                                    model_carousel.setOffer_validity(jsonObject2.optString("offer_validity"));
                                    model_carousel.setOffer_description(jsonObject2.optString("offer_description"));
                                    model_carousel.setOffer_image(jsonObject2.optString("offer_image"));

                                    list.add(model_carousel);
                                }
                            }
                            int list_size = list.size();
                        } else {
                            JSONObject jsonObjectOffer = null;
                            String validity = "";

                            // validity stays "" when subjects is absent or empty, and it is passed
                            // on as read.
                            if (jsonObject.has("subjects")) {
                                jsonObjectOffer = jsonObject.getJSONObject("subjects");
                                if (jsonObjectOffer != null && jsonObjectOffer.length() > 0) {
                                    validity = jsonObjectOffer.optString("validity");
                                }
                            }

                            // Connectivity is checked again here. When offline, nothing from the
                            // reply is stored and only the toast appears.
                            if (CheckConnection.checkingMyNetworkConncetion(cn)) {
                                // getString throws if coupon_id or coupon_amount is missing, which
                                // ends in the catch before the activity is called.
                                coupon_id = jsonObject.getString("coupon_id");
                                coupon_amount = jsonObject.getString("coupon_amount");

                                Intent intent = new Intent(context, VoucherCodeDetails_N_IN.class);
                                intent.putExtra("coupon_id", coupon_id);
                                intent.putExtra("coupon_name", coupon_name);
                                intent.putExtra("coupon_amount", coupon_amount);
                                intent.putExtra("validity", validity);
                                intent.putExtra("boardId", board_id);
                                intent.putExtra("userID", user_id);

                                // Passes the coupon id, the typed code, the amount, the validity
                                // and the preference ids to the dashboard activity, in this
                                // argument order.
                                cn.redeemPaymentProcessAndUpdate(coupon_id, coupon_name, coupon_amount, validity, board_id, user_id, class_id);
                            } else
                                Toast.makeText(cn, LanguageConstants.internet_problem, Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(cn, LanguageConstants.invalidVoucherCode, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(cn, LanguageConstants.something_went_wrong_text, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
