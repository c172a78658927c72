/*
 * Binds a list of MySubscriptionModel subscriptions into RecyclerView rows, showing each package's
 * name, image and validity line, with colors chosen by whether its status is "1". Tapping a row
 * opens PackageDetailsActivity with that row's model as a serializable extra. Tapping the cancel
 * label opens a dialog that steps through messages and, on the last confirmation, starts
 * UpdateVoucherActivationNewCheck. That task posts the JSON from getJOBJECTVoucherNewCheck to the
 * payment process endpoint and keeps the raw reply in the adapter field
 * resultVoucherAppliedNewCheck. Its main-thread step then shows a success or error popup based on
 * the reply's "status".
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.models.MySubscriptionModel;
import com.Mivinex.neetaiimspreparation.mypackages.PackageDetailsActivity;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyPackageSubjectBasedTestPrepAdapter extends RecyclerView.Adapter<MyPackageSubjectBasedTestPrepAdapter.MyViewHolder> {

    /**
     * Receives the same constructor argument as mContext; this one is used to start the details
     * activity and is handed to the cancel task, while mContext serves colors, the dialog and
     * Picasso.
     */
    private Context context;
    private ArrayList<MySubscriptionModel> values;
    private Context mContext;
    /**
     * Raw server reply written by the cancel task's background step and read by its main-thread
     * step; one field is shared by every task this adapter starts.
     */
    private String resultVoucherAppliedNewCheck;

    /**
     * The list is kept by reference, so edits made to it elsewhere reach the screen only once the
     * adapter is notified.
     */
    public MyPackageSubjectBasedTestPrepAdapter(Context context, ArrayList<MySubscriptionModel> values) {
        this.mContext = context;
        this.context = context;
        this.values = values;
    }


    @Override
    public int getItemCount() {
        // An empty list gives zero rows; the list itself must not be null.
        return (values.size() > 0) ? values.size() : 0;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MyViewHolder holder) {
        // Stops any animation still running on the row's root view when the row leaves the window.
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // Rows whose status is empty get no text, image or listeners here, so a recycled holder
        // keeps what it showed last; a null status would throw.
        if (values.get(position).getStatus().length() > 0) {

            // Status "1" is the active case: black validity text, blue name, and a cancel label
            // governed by recurring_status; any other non-empty status shows the expired text
            // instead.
            if (values.get(position).getStatus().equals("1")) {

                // Both branches resolve the same color resources; API 23 and later use
                // ContextCompat, older versions Resources.getColor.
                if (Build.VERSION.SDK_INT >= 23) {

                    holder.tv_valid.setTextColor(ContextCompat.getColor(mContext, R.color.Black));
                    holder.tv_package_name.setTextColor(ContextCompat.getColor(mContext, R.color.blue));

                } else {

                    holder.tv_valid.setTextColor(mContext.getResources().getColor(R.color.Black));
                    holder.tv_package_name.setTextColor(mContext.getResources().getColor(R.color.blue));
                }

                // substring(0, 10) throws StringIndexOutOfBoundsException if valid_till is shorter
                // than ten characters, ending the bind for this row.
                String dateSepreted = values.get(position).getValid_till().substring(0, 10);

                // The label text is reset on every bind so a recycled holder does not keep the
                // cancelled wording; recurring_status 2 overrides it just below.
                holder.cancelsub.setText(LanguageConstants.cancel_request_);

                StaticUtilCommon.printLog("value", values.get(position).getPackage_validity());

                // parseInt throws NumberFormatException when package_validity is not an integer
                // after trimming, which also aborts the bind.
                int r = Integer.parseInt(values.get(position).getPackage_validity().trim());

                // recurring_status 1 shows the cancel-request label, 2 shows it with the cancelled
                // text in red, and any other value hides it.
                if (values.get(position).getRecurring_status() == 1) {
                    holder.cancelsub.setVisibility(View.VISIBLE);
                } else if (values.get(position).getRecurring_status() == 2) {
                    holder.cancelsub.setVisibility(View.VISIBLE);
                    holder.cancelsub.setText(LanguageConstants.subscription_cancelled);
                    holder.cancelsub.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_red));
                } else {
                    holder.cancelsub.setVisibility(View.GONE);
                }

                // Keeps only the text before the first space of valid_till, the date part; without
                // a space the whole value is shown.
                String dateSepreted1[] = values.get(position).getValid_till().split(" ");
                holder.tv_valid.setText(LanguageConstants.valid_till + " " + dateSepreted1[0] + " " + LanguageConstants.full_access_in_bracket);

            } else {

                if (Build.VERSION.SDK_INT >= 23) {

                    holder.tv_valid.setTextColor(ContextCompat.getColor(mContext, R.color.textunselected));
                    holder.tv_package_name.setTextColor(ContextCompat.getColor(mContext, R.color.black));

                } else {

                    holder.tv_valid.setTextColor(mContext.getResources().getColor(R.color.textunselected));
                    holder.tv_package_name.setTextColor(mContext.getResources().getColor(R.color.black));
                }

                // Expired rows get no cancel-label handling here, so its visibility and text stay
                // as the holder last had them.
                holder.tv_valid.setText(LanguageConstants.expired_pkg);
            }

            holder.tv_package_name.setText(values.get(position).getPackage_name());

            // Picasso loads the image asynchronously and shows the background drawable while
            // loading and when the load fails.
            Picasso.with(mContext)
                    .load(values.get(position).getPackage_image())
                    .placeholder(R.drawable.background)
                    .error(R.drawable.background)
                    .into(holder.img_pkg);

            // The position is read at click time through getAdapterPosition, so the model sent
            // matches the row's current place in the list.
            holder.card_view_validity_based.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StaticUtilCommon.setFireBaseEvents("package_click", "When user clicks on any package", MyPackageSubjectBasedTestPrepAdapter.this.getClass().getSimpleName(), "");

                    Intent intent = new Intent(context, PackageDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // putSerializable requires MySubscriptionModel to be Serializable; the model
                    // travels under the key packageDetail.
                    bundle.putSerializable("packageDetail", values.get(holder.getAdapterPosition()));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            holder.cancelsub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Returns without building a dialog when the label reads exactly "Subscription
                    // Cancelled".
                    if (holder.cancelsub.getText().equals("Subscription Cancelled")) {
                        return;
                    }

                    // A new dialog is built from subscription_dialog on every tap; the views found
                    // below are captured by the listeners that drive its steps.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view1 = mInflater.inflate(R.layout.subscription_dialog, null);
                    builder.setView(view1);
                    TextView btncancel = (TextView) view1.findViewById(R.id.btn_cancel);
                    TextView btnok = (TextView) view1.findViewById(R.id.yes_button);
                    ImageView cross_btn = (ImageView) view1.findViewById(R.id.cross_btnsub);
                    TextView txt_title = (TextView) view1.findViewById(R.id.txt_title);
                    final AlertDialog dialog = builder.create();
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();

                    // The close icon dismisses the dialog at whatever step it has reached.
                    cross_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialog.dismiss();
                        }
                    });

                    // First tap shows the cancel message, second shows the confirmation with the end date, third sends the request
                    btnok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // A visible cancel button marks the first step; hiding it here
                                // makes the next tap take the else branch.
                                if (btncancel.getVisibility() == View.VISIBLE) {

                                    try {

                                        txt_title.setText(LanguageConstants.meassage_cancel_sub);
                                        btncancel.setVisibility(View.GONE);
                                        btnok.setText(LanguageConstants.ok);
                                        cross_btn.setVisibility(View.VISIBLE);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {

                                    try {

                                        // The date part of valid_till is split on "-" as year,
                                        // month, day; a value without three such fields throws, is
                                        // caught, and the tap does nothing.
                                        String[] Timings = values.get(position).getValid_till().split(" ")[0].split("-");
                                        String date = Timings[2];
                                        String month = Timings[1];
                                        String fMonth = "";
                                        String year = Timings[0];

                                        // Maps the two-digit month to a name, so "03" becomes
                                        // "March" and "11" becomes "November"; a month outside
                                        // "01" to "12" leaves fMonth empty.
                                        if (month.equals("01")) {

                                            fMonth = "Jan";

                                        } else if (month.equals("02")) {

                                            fMonth = "Feb";

                                        } else if (month.equals("03")) {

                                            fMonth = "March";

                                        } else if (month.equals("04")) {

                                            fMonth = "April";

                                        } else if (month.equals("05")) {

                                            fMonth = "May";

                                        } else if (month.equals("06")) {

                                            fMonth = "June";

                                        } else if (month.equals("07")) {

                                            fMonth = "July";

                                        } else if (month.equals("08")) {

                                            fMonth = "August";

                                        } else if (month.equals("09")) {

                                            fMonth = "September";

                                        } else if (month.equals("10")) {

                                            fMonth = "October";

                                        } else if (month.equals("11")) {

                                            fMonth = "November";
                                        }

                                        if (month.equals("12")) {

                                            fMonth = "December";
                                        }

                                        // The title text records the step: if it already equals
                                        // the confirmation sentence built from this date, the
                                        // request is sent; otherwise that sentence is shown and
                                        // the close icon hidden.
                                        if (txt_title.getText().equals(LanguageConstants.cancel_subscription + " " + date + " " + fMonth + " " + year + LanguageConstants.miss_you)) {

                                            // Arguments are the row's recurring subscription id
                                            // and then its order id; execute returns at once and
                                            // the network call runs on a worker thread.
                                            new MyPackageSubjectBasedTestPrepAdapter.UpdateVoucherActivationNewCheck(context, values.get(position).getRecurring_subscription_id(), values.get(position).getOrder_id()).execute();
                                            // The dialog is hidden right after the task is queued;
                                            // the result appears later as a popup.
                                            dialog.hide();

                                        } else {
                                            txt_title.setText(LanguageConstants.cancel_subscription + " " + date + " " + fMonth + " " + year + LanguageConstants.miss_you);
                                            cross_btn.setVisibility(View.GONE);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // The cancel button closes the dialog during the first step, the only step
                    // where it is visible.
                    btncancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * Builds the cancel_subscription request; only subscription_id, order_id and the Singleton's
     * package_id carry data, and the rest are blank, "0" or fixed values. If a put fails, the
     * exception is caught and the partly filled object is still returned.
     */
    public JSONObject getJOBJECTVoucherNewCheck(String subid, String orderId) {

        JSONObject authObject = new JSONObject();

        try {
            authObject.put("request_type", "cancel_subscription");
            authObject.put("category_type_id", "");
            authObject.put("category_name", "");
            authObject.put("transaction_amount", "0");
            authObject.put("coupon_id", "");
            authObject.put("subscription_id", subid);
            authObject.put("coupon_code", "");
            authObject.put("order_id", orderId);
            authObject.put("apikey", "apikey");

            // The single package entry is wrapped in a one-element array under the "package" key.
            JSONArray ParentPackageObjectArray = new JSONArray();
            JSONObject packageObjectFinal = new JSONObject();
            // package_id comes from the shared Singleton at the time this runs, not from the
            // tapped row's model.
            packageObjectFinal.put("package_id", Singleton.getInstance().package_id);
            packageObjectFinal.put("purchase_date", "");
            packageObjectFinal.put("pkg_payment_type", "razorpay");
            packageObjectFinal.put("pkg_payment_details", "");
            packageObjectFinal.put("pkg_activation_date", "");
            packageObjectFinal.put("discount_amount", "0");
            packageObjectFinal.put("package_price", "0");
            packageObjectFinal.put("paid_price", "0");

            // The currency is "AED" when PPUConstants.IS_JEE_UAE is set and "INR" otherwise.
            if (PPUConstants.IS_JEE_UAE) {
                packageObjectFinal.put("currency", "AED"); // For UAE A/C
            } else {
                packageObjectFinal.put("currency", "INR");
            }

            packageObjectFinal.put("package_name", "");
            packageObjectFinal.put("board_id", "");
            packageObjectFinal.put("class_id", "");
            packageObjectFinal.put("subject_id", "");
            packageObjectFinal.put("unique_package_id", "");
            packageObjectFinal.put("valid_till", "");
            packageObjectFinal.put("days", "");
            packageObjectFinal.put("status", "success");
            packageObjectFinal.put("purchase_id", "");
            packageObjectFinal.put("transaction_product_type", "");
            packageObjectFinal.put("ip", "");
            packageObjectFinal.put("package_category_type", "");

            ParentPackageObjectArray.put(packageObjectFinal);
            authObject.put("package", ParentPackageObjectArray);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return authObject;
    }


    /**
     * An inner, non-static task, so it can call getJOBJECTVoucherNewCheck and write the adapter's
     * shared reply field. doInBackground runs on a worker thread and onPostExecute on the main
     * thread.
     */
    private class UpdateVoucherActivationNewCheck extends AsyncTask<String, Void, String> {

        Context context;
        String subId;
        String orderId;
        String response;

        public UpdateVoucherActivationNewCheck(Context context, String subId, String orderId) {
            this.context = context;
            this.subId = subId;
            this.orderId = orderId;
        }

        @Override
        protected String doInBackground(String... strings) {

            try {

                // The URL is the prefix from Fetch_Prefixdomainname followed by
                // "api/v1.0/paymentprocess"; an exception is caught and leaves the field with its
                // earlier value, or null.
                resultVoucherAppliedNewCheck = WebUtils.getPostResponce(context, getJOBJECTVoucherNewCheck(subId, orderId), PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/paymentprocess", "Reedem Voucher", "Voucher");

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The reply is passed through the shared field, not through this return value, so
            // onPostExecute always receives null.
            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {

                // A null or non-JSON reply, or one without "status", throws here; the exception is
                // caught and no popup appears.
                JSONObject jsonObject = new JSONObject(resultVoucherAppliedNewCheck);
                String newStatus = jsonObject.getString("status");

                // Only the exact status "success" gives the success popup; any other value shows
                // the generic error text.
                if (newStatus.equals("success")) {

                    Custom_Toast.sucess_pop_up(context, LanguageConstants.subscription_cancel_sucessfully, 1, 4);
                } else {

                    Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 1, 4);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the tag stores the
        // view type, which stays 0 since getItemViewType is not overridden.
        View holderView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nd_tab_validity_based_row_test_prep, parent, false);
        holderView.setTag(viewType);
        return new MyViewHolder(holderView);
    }

    /**
     * Caches the row's views once, so binds skip repeated findViewById lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_valid, tv_package_name, cancelsub;
        private ImageView img_pkg;
        private CardView card_view_validity_based;

        public MyViewHolder(final View view) {
            super(view);

            tv_valid = (TextView) view.findViewById(R.id.tv_valid);
            card_view_validity_based = (CardView) view.findViewById(R.id.cardview_validity_based);
            tv_package_name = (TextView) view.findViewById(R.id.tv_package_name);
            img_pkg = (ImageView) view.findViewById(R.id.img_pkg);
            cancelsub = (TextView) view.findViewById(R.id.cancelsub);
        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }
    }

    /**
     * Returns without touching the view when url is null or empty; otherwise it loads with the
     * same placeholder and error drawable used during binding.
     */
    public void setImage(String url, ImageView imageView) {
        if (url == null || url.isEmpty()) return;
        Picasso.with(mContext)
                .load(url)
                .placeholder(R.drawable.background)
                .error(R.drawable.background)
                .into(imageView);
    }

}
